package OblaLor;

import java.sql.Date;

/**
 * Diese Klasse beinhaltet die Eigenschaften zu den Lom-Nummern des Vereinigten Königreichs
 * (UK, 6-stellige Herdennummer, Prüfziffer, 5-stellige Tiernummer).
 */
public final class Lom_UK extends LomEU {

   /**
    * Konstruktor der Klasse.
    */
   public Lom_UK() {
      super();
      setCountryParameters("UK", 826, LomNumber.COUNTRY_INTERNAL_UK);
   }

   /**
    * Erster Tag nach der EU-Mitgliedschaft.
    */
   private static final Date AUSTRITT = Date.valueOf("2020-02-01");

   /**
    * Liefert ob das Land am pobjDatum Mitglied der EU ist.
    * @param pobjDate Datum, das zu prüfen ist
    * @return 1 = Land ist EU-Mitglied, 0 = nach dem Austritt
    */
   public int isCountryEU(Date pobjDate) {
      return pobjDate == null || pobjDate.before(AUSTRITT) ? IST_EU : NICHT_EU;
   }

   /**
    * Kodiert die 12 Ziffern (Herdennummer, Prüfziffer, Tiernummer).
    * @return Statuscode (0 == OK, < 0 == Fehler mit entsprechendem Wert)
    */
   protected int encodeLomDigits(String strRelevantDigits,
                                 LomNumber objLom,
                                 Date objLomDate) {
      try {
         Long.parseLong(strRelevantDigits);
      }
      catch (NumberFormatException nfe) {
         return LomCoderErrors.scintRC_FALSCHES_FORMAT;
      }

      int rc = pruefeLomLaenge(strRelevantDigits, 12);
      if (rc != 0) return rc;

      String strCheck =
         strRelevantDigits.substring(strRelevantDigits.length() - 12);
      if (calcCheckdigitFor(strCheck) != Integer.parseInt(strCheck.substring(6, 7))) {
         return LomCoderErrors.scintRC_CHECKDIGIT_FALSCH;
      }

      if (!objBaueLom(objLom, strCheck, getCountryCode())) {
         return LomCoderErrors.scintRC_KEINE_ZIFFER;
      }
      return rc;
   }

   /**
    * Formatiert die Lom als "UK hhhhhh p ttttt".
    * @param objLom Lom-Nummer, die zu enträtseln ist
    * @return decodierte Lom-Nummer, als String formatiert
    */
   protected String decodeLomDigits(LomNumber objLom) {
      String strRestLom = sstrToString(objLom).substring(3);
      return getCountryId() + " " +
             strRestLom.substring(0, 6) + " " +
             strRestLom.substring(6, 7) + " " +
             strRestLom.substring(7, 12);
   }

   /**
    * Die Lom hat eine Prüfziffer.
    */
   public boolean hasCheckdigit() {
      return true;
   }

   /**
    * Prüfziffer: ((Herdennummer * 100000 + Tiernummer) mod 7) + 1.
    * @param relevantDigits 12 Ziffern
    * @return Prüfziffer
    */
   public int calcCheckdigitFor(String relevantDigits) {
      long lngHerde = Long.parseLong(relevantDigits.substring(0, 6));
      long lngTier = Long.parseLong(relevantDigits.substring(7, 12));
      return (int) ((lngHerde * 100000 + lngTier) % 7) + 1;
   }

}//class Lom_UK
