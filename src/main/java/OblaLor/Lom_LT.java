package OblaLor;

import java.sql.Date;

/** Diese Klasse enthält die Eigenschaften zu den Lom-Nummern von Litauen.
 *  Die Lom-Nummer besteht aus der "440" und danach 8 Ziffern.
 */
public final class Lom_LT extends LomEU {
   
   
   /**
    * Konstruktor der Klasse.
    */
   public Lom_LT() {
      super();
      // Valid only from the date held in scobjDate01052004.
      setLomValidFrom(scobjDate01052004);
      setCountryParameters("LT", 440);
   }
   
   /**
    * Liefert ob das Land, zu dem dieses Lom-Objekt gehört am
    * pobjDatum Mitglied der EU ist.
    * @param pobjDate Datum, das zu prüfen ist
    * @return Statuscode<br>
    * 1 = Land ist EU-Mitglied<br>
    * 0 = Land ist kein EU-Mitglied<br>
    * < 0 = Das Datum kann nicht geprüft werden
    */
   public int isCountryEU(Date pobjDate) {
      return isValidEULom(pobjDate);
   }
   
   /**
    * Erledigt die Anteile einer Lom-Nummer, die spezifisch für dieses Land sind.
    * @param pstrRelevantDigits Spezifische Ziffern der Nummer, die für das Erzeugen
    *             der Lom-Nummer herangezogen werden sollen. Die Methode bekommt
    *             die Lom-Nummer in einer beliebigen Länge übergeben. Ist die
    *             jedoch zu lang, so sind nur die rechten Ziffern für die Erzeugung
    *             der Lom-Nummer relevant.
    * @param pobjLom Lom-Nummer, in der der kodierte Wert abgelegt wird
    * @param pobjLomDate Gültigkeitsdatum der Lom-Nummer
    * @return Statuscode (0 == OK, < 0 == Fehler mit entsprechendem Wert)
    */
   protected int encodeLomDigits(String pstrRelevantDigits, 
                                 LomNumber pobjLom, 
                                 Date pobjLomDate) {
      int rc = 0;
      long longSeq;
   
      // relevante Teile aus Nummer ziehen
      try {
         Long.parseLong(pstrRelevantDigits);
      }
      catch (NumberFormatException nfe) {
         return -9;  
      }
   
      // Länge der Nummer prüfen
      rc = pruefeLomLaenge(pstrRelevantDigits, 8);
      if (rc != 0) return rc;
   
      // von rechts 8 Stellen für Lom rauspicken
      pstrRelevantDigits = 
         pstrRelevantDigits.substring(pstrRelevantDigits.length() - 8);
   
      // 1010001 - 99999999 sind gueltige Bereiche
      longSeq = Long.parseLong(pstrRelevantDigits);
      // The rightmost eight digits must lie between 1010001 and 99999999, so leading zeros below
      // that limit are rejected with -9.
      if ((longSeq < 1010001) || (longSeq > 99999999)) return -9;
   
      // einfacher Aufbau mit dem Vorsatz und Seq-Nr ...
      if (!objBaueLom(pobjLom, pstrRelevantDigits, getCountryCode())) {
         return -7;
      }
      return 0;
   }
   
   /**
    * Erzeugt aus der Lom-Nummer einen String, in dem das Land und das
    * Lom lesbar kodiert sind.<br>
    * Die Methode wird nur aufgerufen, wenn das Land übereinstimmt.
    * @param pobjLom Lom-Nummer, die zu enträtseln ist
    * @return decodierte Lom-Nummer, als String formatiert 
    */
   protected String decodeLomDigits(LomNumber pobjLom) {
      String strLokLom = sstrToString(pobjLom);
      // Skips the three-digit prefix 440.
      String strRestLom = strLokLom.substring(3);
      // The first four digits of the remainder are not shown; the eight-digit sequence prints as
      // two groups of four.
      return  getCountryId()   + " " + 
              strRestLom.substring(4, 8) + " " + 
              strRestLom.substring(8, 12);
   }
   
   /**
    * Liefert Auskunft darüber, ob für das Land die Lom einen Prüfsumme
    * hat, oder nicht
    * @return true  = Land hat Prüfsumme für die Lom
    * false = Land hat keine Prüfsumme für die Lom
    */
   public boolean hasCheckdigit() {
      return false;
   }
}
