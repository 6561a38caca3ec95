package OblaLor;

import java.sql.Date;

/**
 * Diese Klasse beinhaltet die Eigenschaften zu den Lom-Nummern von Frankreich
 *
 */
public final class Lom_FR extends LomEU {
   
   /**
    * Konstruktor der Klasse.
    */
   public Lom_FR() {
      // Registers country id "FR" and numeric code 250; this class calls no super() and sets no
      // validity start date, unlike the Hungarian and Lithuanian classes.
      setCountryParameters("FR", 250);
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
      // Always 1, whatever the date, so a null date is never rejected here.
      return 1;
   }
   
   /**
    * Erledigt die Anteile einer Lom-Nummer, die spezifisch für dieses Land sind.
    * @param strRelevantDigits Spezifische Ziffern der Nummer, die für das Erzeugen
    *             der Lom-Nummer herangezogen werden sollen. Die Methode bekommt
    *             die Lom-Nummer in einer beliebigen Länge übergeben. Ist die
    *             jedoch zu lang, so sind nur die rechten Ziffern für die Erzeugung
    *             der Lom-Nummer relevant.
    * @param objLom Lom-Nummer, in der der kodierte Wert abgelegt wird
    * @param objLomDate Gültigkeitsdatum der Lom-Nummer
    * @return Statuscode (0 == OK, < 0 == Fehler mit entsprechendem Wert)
    */
   protected int encodeLomDigits(String strRelevantDigits, 
                                 LomNumber objLom, 
                                 Date objLomDate) {
      int rc = 0;
    
      // relevante Teile aus Nummer ziehen
      try {
         // Only checks that the whole input is numeric; the parsed value is discarded, and a value
         // beyond the long range is also rejected with -9.
         Long.parseLong(strRelevantDigits);
      }
      catch (NumberFormatException nfe) {
         return -9;  
      }
   
      // Länge der Nummer prüfen
      rc = pruefeLomLaenge(strRelevantDigits, 10);
      // Any non-zero status from the length check is passed on unchanged, before substring below
      // could fail on a short input.
      if (rc != 0) return rc;
   
      // von rechts 10 Stellen für Lom rauspicken
      String strCheck = 
         strRelevantDigits.substring(strRelevantDigits.length() - 10);
   
      // einfacher Aufbau mit dem Länderkennzeichen
      if (!objBaueLom(objLom, strCheck, getCountryCode())) {
         // -7 means the LomNumber could not be built from the ten digits and the country code.
         return -7;
      }
      return rc;
   }
   
   /**
    * Erzeugt aus der Lom-Nummer einen String, in dem das Land und das
    *    Lom lesbar kodiert sind.<br>
    * Die Methode wird nur aufgerufen, wenn das Land übereinstimmt.
    * @param objLom Lom-Nummer, die zu enträtseln ist
    * @return decodierte Lom-Nummer, als String formatiert 
    */
   protected String decodeLomDigits(LomNumber objLom) {
      String strLokLom = sstrToString(objLom);
      // Skips the three-digit country prefix, such as 250.
      String strRestLom = strLokLom.substring(3);
      // Groups digits 3-5, 6-8 and 9-12 of the remainder; the first two digits after the prefix
      // are not shown, so a 12-digit remainder "001234567890" prints as "FR 123 456 7890".
      return getCountryId() + " " +
             strRestLom.substring(2, 5) + " " + 
             strRestLom.substring(5, 8) + " " + 
             strRestLom.substring(8, 12);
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
