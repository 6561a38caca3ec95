package OblaLor;

import java.sql.Date;

/**
 * Diese Klasse beinhaltet die Eigenschaften zu den Lom-Nummern von Ungarn
 *
 */
public final class Lom_HU extends LomEU {
   
   
   /**
    * Konstruktor der Klasse.
    */
   public Lom_HU() {
      super();
      // Unlike France, the number is only valid from the date held in scobjDate01052004;
      // isCountryEU depends on that date.
      setLomValidFrom(scobjDate01052004);
      setCountryParameters("HU", 348);
   }
   
 /**
    * Liefert ob das Land, zu dem dieses Lom-Objekt gehört am
    *  pobjDatum Mitglied der EU ist.
    * @param pobjDate Datum, das zu prüfen ist
    * @return Statuscode<br>
    *    1 = Land ist EU-Mitglied<br>
    *    0 = Land ist kein EU-Mitglied<br>
    *    < 0 = Das Datum kann nicht geprüft werden
    */
   public int isCountryEU(Date pobjDate) {
      // Membership is decided by the base class against the validity date set in the constructor.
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
   protected int encodeLomDigits(String pstrRelevantDigits, LomNumber pobjLom, Date pobjLomDate) {
      int rc = 0;
    
      // relevante Teile aus Nummer ziehen
      try {
         Long.parseLong(pstrRelevantDigits);
      }
      catch (NumberFormatException nfe) {
         return -9;  
      }
   
      // Länge der Nummer prüfen
      rc = pruefeLomLaenge(pstrRelevantDigits, 10, 14);
      if (rc != 0) return rc;
   
      // Spezialfall bei 14-stelliger Nummer
      if (pstrRelevantDigits.length() == 14) {
         // Ziff. 6-9 müssen mit Ziff. 11-14 übereinstimmen
         if (!pstrRelevantDigits.substring(5, 9).equals(
              pstrRelevantDigits.substring(10, 14))) {
            // -10 reports a mismatch of the repeated block.
            return -10;
         }
         else {
            // Keeps the left ten digits, not the right ten, so the repeated block is dropped and
            // digit 10 goes with it.
            pstrRelevantDigits = pstrRelevantDigits.substring(0, 10);
         }
      }
   
      // von rechts 10 Stellen für Lom rauspicken
      pstrRelevantDigits =  
             pstrRelevantDigits.substring(pstrRelevantDigits.length() - 10);
      // For inputs of 11 to 13 digits, only the rightmost ten digits remain at this point.
      if (!objBaueLom(pobjLom, pstrRelevantDigits, getCountryCode())) {
         return -7;
      }
      return rc;
   }
   
   /**
    * Erzeugt aus der Lom-Nummer einen String, in dem das Land und das
    *    Lom lesbar kodiert sind.<br>
    * Die Methode wird nur aufgerufen, wenn das Land übereinstimmt.
    * @param pobjLom Lom-Nummer, die zu enträtseln ist
    * @return decodierte Lom-Nummer, als String formatiert 
    */
   protected String decodeLomDigits(LomNumber pobjLom) {
      String strLokLom = sstrToString(pobjLom);
      // Skips the three-digit country prefix, such as 348.
      String strRestLom = strLokLom.substring(3);
      // Splits the remainder as 2-3-4-1 digits after two leading ones, for example "001234567890"
      // gives "HU 12 345 6789 0".
      return getCountryId()   + " " +
             strRestLom.substring(2, 4) + " " + 
             strRestLom.substring(4, 7) + " " + 
             strRestLom.substring(7, 11) + " " + 
             strRestLom.substring(11, 12);
   }
   
   /**
    * Liefert Auskunft darüber, ob für das Land die Lom einen Prüfsumme
    * hat, oder nicht
    * @return true  = Land hat Prüfsumme für die Lom
    *         false = Land hat keine Prüfsumme für die Lom
    */
   public boolean hasCheckdigit() {
      return false;
   }
}
