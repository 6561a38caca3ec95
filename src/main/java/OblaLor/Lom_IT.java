package OblaLor;

import java.math.BigInteger;
import java.sql.Date;

/**
 * Diese Klasse beinhaltet die Eigenschaften zu den Lom-Nummern von Italien
 *
 */
public final class Lom_IT extends LomEU {
   
   
   /**
    * Konstruktor der Klasse.
    */
   public Lom_IT() {
      super();
      // The third value is the alternative prefix used for the alphanumeric encoding.
      setCountryParameters("IT", 380, 91);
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
      return 1;
   }
   
   /**
    * Erledigt die Anteile einer Lom-Nummer, die spezifisch für dieses Land sind.
    * @param strRelevantDigits Spezifische Ziffern der Nummer, die für das Erzeugen
    *             der Lom-Nummer herangezogen werden sollen. Die Methode bekommt
    *             die ir-Nummer in einer beliebigen Länge übergeben. Ist die
    *             jedoch zu lang, so sind nur die rechten Ziffern für die Erzeugung
    *             der LOM-Nummer relevant.
    * @param objLom Nummer, in der der kodierte Wert abgelegt wird
    * @param objLomDate Gültigkeitsdatum der ir-Nummer
    * @return Statuscode (0 == OK, < 0 == Fehler mit entsprechendem Wert)
    */
   protected int encodeLomDigits(String strRelevantDigits, 
                                 LomNumber objLom, 
                                 Date objLomDate) {
      // relevante Teile aus Nummer ziehen
      try {
         Long.parseLong(strRelevantDigits);
      }
      catch (NumberFormatException nfe) {
         // Every non-numeric input goes to the alphanumeric path, whatever its length.
         return this.encodeAlphaLom(strRelevantDigits, objLom, objLomDate);
      }
   
      // Länge der Nummer prüfen
      if (strRelevantDigits.length() < 9) return -2;
   
      // A 13-digit input loses its last digit.
      if (strRelevantDigits.length() == 13) {
         strRelevantDigits = 
            strRelevantDigits.substring(0, strRelevantDigits.length() - 1);
      }
      else if (strRelevantDigits.length() > 12) {
         return -3;
      }
      else if (strRelevantDigits.length() < 12) {
         // Inputs of 9-11 digits keep the three-digit province code and left-pad the rest to nine
         // digits, for example "015123456" gives "015000123456".
         String strHelp = new String("000000000" + 
                                     strRelevantDigits.substring(3));
         strHelp = strHelp.substring(strHelp.length() - 9);
         strRelevantDigits = strRelevantDigits.substring(0, 3) + strHelp;
      }
   
      // The first three digits must be a known province index (1 to table length minus 1),
      // otherwise -12.
      String strLokProvinz = getRegionCode(
         Integer.parseInt(strRelevantDigits.substring(0, 3)));
      if (strLokProvinz == null) return -12;
   
      // Lom aufbauen (einfach mit Vorsatz "380")
      if (!objBaueLom(objLom, strRelevantDigits, getCountryCode())) {
         return -7;
      }
      return 0;
   }
   
   /**
    * Wandelt eine alphanumerische Lom-Nummer mit Provinzkürzel in die
    * numerische Darstellung um.<br>
    * Beginnt die Nummer mit dem Provinzkürzel gefolgt von Ziffern, wird das
    * Kürzel durch den 3-stelligen Provinzcode ersetzt. Sonst muss die Nummer
    * 12 Stellen mit Jahresbuchstabe (A, B, C) an Position 9 haben und wird im
    * HIT-Verfahren kodiert.
    * @param strAlpha Lom-Nummer in alphanumerischer Darstellung
    * @param objLom Lom als LomNumber
    * @param objLomDate Gültigkeitsdatum der ir-Nummer
    * @return Statuscode (0 == OK, < 0 == Fehler mit entsprechendem Wert)
    */
   private int encodeAlphaLom(String strAlpha, LomNumber objLom, Date objLomDate) {
      int intLokNum1 = 0;
      int intLokNum2 = 0;
      int intLokNum3 = 0;
      String strLokRegion = null;
      String strLokTxt2 = null;
      boolean boolNeuerVersuch = true;
   
      // zu kurz
      if (strAlpha.length() < 8) return -2;
      // First form: two letters and then digits only, for example "TO12345678"; the letters are
      // replaced by the province code and the number is encoded again as digits.
      if (boolNeuerVersuch && strAlpha.length() >= 8) {
         boolNeuerVersuch = false;
         try {
            intLokNum1 = Integer.parseInt(strAlpha.substring(2, 7));
            intLokNum2 = Integer.parseInt(strAlpha.substring(7));
         }
         catch (NumberFormatException nfe) {
            boolNeuerVersuch = true;
         }
         if (!boolNeuerVersuch) {
            // Der Provinzcode ergibt sich aus den ersten beiden Kennbuchstaben 
            int intLokProvinz = getRegionCode(strAlpha.substring(0, 2));
            if (intLokProvinz < 0) return intLokProvinz;
   
            // Left-pads the province code to three digits, such as 1 to "001".
            strLokRegion = new String("00" + intLokProvinz);
            strLokRegion = strLokRegion.substring(strLokRegion.length() - 3);
            return encodeLomDigits(strLokRegion + strAlpha.substring(2), 
                                   objLom, objLomDate);
         }
      }
      
      // ansonsten muss die Nummer genau 12 Stellen haben
      if (strAlpha.length() != 12) return -4;
   
      // Aufbau: 3 Ziffern, Provinzkürzel, 3 Ziffern, Jahresbuchstabe, 3 Ziffern
      if (boolNeuerVersuch) {
         boolNeuerVersuch = false;
         try {
            intLokNum1 = Integer.parseInt(strAlpha.substring(0, 3));
            intLokNum2 = Integer.parseInt(strAlpha.substring(5, 8));
            intLokNum3 = Integer.parseInt(strAlpha.substring(9, 12));
         }
         catch (NumberFormatException nfe) {
            boolNeuerVersuch = true;
         }
         // These are assigned even when the parse failed; the next block overwrites them.
         strLokRegion = strAlpha.substring(3, 5);
         strLokTxt2 = strAlpha.substring(8, 9);
      }
   
      // Aufbau: Provinzkürzel, 3+3 Ziffern, Jahresbuchstabe, 3 Ziffern
      if (boolNeuerVersuch) {
         boolNeuerVersuch = false;
         try {
            intLokNum1 = Integer.parseInt(strAlpha.substring(2, 5));
            intLokNum2 = Integer.parseInt(strAlpha.substring(5, 8));
            intLokNum3 = Integer.parseInt(strAlpha.substring(9, 12));
         }
         catch (NumberFormatException nfe) {
            boolNeuerVersuch = true;
         }
         strLokRegion = strAlpha.substring(0, 2);
         strLokTxt2 = strAlpha.substring(8, 9);
      }
   
      if (boolNeuerVersuch) return -9;
   
      int intLokProvinz = getRegionCode(strLokRegion);
      if (intLokProvinz < 0) return intLokProvinz;
   
      switch (strLokTxt2.charAt(0)) {
         case 'A':
         case 'B':
         case 'C':
         {
            // Jahr erkennen, dann erst erzeugen
            int intLokJahr = 0;
            // Year letter A, B or C becomes 0, 1 or 2.
            intLokJahr = (int)(strLokTxt2.charAt(0)) - 65;
         
            String strLokNum1 = new String("00" + intLokNum1);
            strLokNum1 = strLokNum1.substring(strLokNum1.length() - 3, strLokNum1.length());
            String strLokNum2 = new String("00" + intLokNum2);
            strLokNum2 = strLokNum2.substring(strLokNum2.length() - 3, strLokNum2.length());
            String strLokNum3 = new String("00" + intLokNum3);
            strLokNum3 = strLokNum3.substring(strLokNum3.length() - 3, strLokNum3.length());
            strLokRegion = new String("00" + intLokProvinz);
            strLokRegion = strLokRegion.substring(strLokRegion.length() - 3, strLokRegion.length());
            strLokTxt2 = new String(intLokJahr + "");
         
            // Layout: alternative prefix, three-digit province, one year digit, then 3+3+3 digits;
            // decodeAlphaLom relies on these positions.
            String strNeueLom = getCountryHIT() + strLokRegion + strLokTxt2 + strLokNum1 + strLokNum2 + strLokNum3;
         
            // Neuer Objektinhalt
            objLom.set(new BigInteger(strNeueLom));
         
            break;
         }
      
         default:
            return -9;
      }
      return 0;
   }
   
   /**
    * Erzeugt aus der Lom-Nummer einen String, in dem das Land und die 
    * ir-Nummer lesbar kodiert sind.<Br>
    * Die Methode wird nur aufgerufen, wenn das Land übereinstimmt.
    * @param objLom Lom-Nummer, die zu enträtseln ist
    * @return decodierte Lom-Nummer, als String formatiert 
    */
   protected String decodeLomDigits(LomNumber objLom) {
      String strLokLom = objLom.getLom();
      // Reads only two digits because the alternative prefix 91 is two digits long; 380 gives 38
      // and takes the numeric branch.
      int intLokLand = Integer.parseInt(strLokLom.substring(0, 2));
      String strRestLom = strLokLom.substring(2);
   
      // altes "HIT"-Verfahren unterscheiden von aktuellem
      if (intLokLand == getCountryHIT()) {
         String strDecoded = decodeAlphaLom(strRestLom);
         if (strDecoded == null) {
            return "#" + sstrToString(objLom);
         }
         else {
            return strDecoded;
         }
      }
      else {
         // The numeric form drops the three-digit prefix 380 and prints as 3-2-3-4 digits.
         strRestLom = strLokLom.substring(3);
         return  getCountryId()   + " " + 
                 strRestLom.substring(3-3, 6-3) + " " + 
                 strRestLom.substring(6-3, 8-3) + " " + 
                 strRestLom.substring(8-3, 11-3) + " " + 
                 strRestLom.substring(11-3, 15-3);
      }
   }
   
   private  String decodeAlphaLom(String strRestLom) {
      String strJahr;
   
      // Jahreskennung (0 -> A, 1 -> B, 2 -> C)
      switch (Integer.parseInt(strRestLom.substring(3, 4))) {
      case 0: 
         strJahr = "A"; 
         break;
      case 1: 
         strJahr = "B"; 
         break;
      case 2: 
         strJahr = "C"; 
         break;
      default: 
         strJahr = "?"; 
         break;
      }
   
      return getCountryId()   + " " + 
             strRestLom.substring(4, 7) + " " + 
             getRegionCode(Integer.parseInt(strRestLom.substring(0, 3))) + " " + 
             strRestLom.substring(7, 10) + " " + 
             strJahr + " " +
             strRestLom.substring(10, 13);
   }
   
   /**
    * Liefert Auskunft darüber, ob für das Land die Lom einen Prüfsumme
    * hat, oder nicht
    * @return true  = Land hat Prüfsumme für die Lom
    *         false = Land hat keine Prüfsumme für die Lom
    */
   public boolean hasCheckdigit() {
      return true;
   }
   
   private static int getRegionCode(String strRegionCode) {
      if (strRegionCode.length() == 2) {
         // Starts at 1 because index 0 is the "?" placeholder; the match ignores case.
         for (int i = 1; i < saRegionCodes.length; i++) {
            if (saRegionCodes[i].equalsIgnoreCase(strRegionCode)) {
               return i;
            }
         }
         return -12;
      }
      return -12;
   }
   
   private static String getRegionCode(int intRegionCode) {
      // Index 0 and indices past the table return null.
      if ((intRegionCode > 0) && (intRegionCode < saRegionCodes.length)) {
         return saRegionCodes[intRegionCode];
      }
      return null;
   }
   
   // Provinzkürzel, der Index entspricht dem Provinzcode
   private static String[] saRegionCodes = { "?",  "TO", "VC", "NO", "CN", 
                                             "AT", "AL", "AO", "IM", "SV", 
                                             "GE", "SP", "VA", "CO", "SO", 
                                             "MI", "BG", "BS", "PV", "CR", 
                                             "MN", "BZ", "TN", "VR", "VI", 
                                             "BL", "TV", "VE", "PD", "RO", 
                                             "UD", "GO", "TS", "PC", "PR", 
                                             "RE", "MO", "BO", "FE", "RA", 
                                             "FO", "PS", "AN", "MC", "AP", 
                                             "MS", "LU", "PT", "FI", "LI", 
                                             "PI", "AR", "SI", "GR", "PG", 
                                             "TR", "VT", "RI", "RM", "LT", 
                                             "FR", "CE", "BN", "NA", "AV", 
                                             "SA", "AQ", "TE", "PE", "CH", 
                                             "CB", "FG", "BA", "TA", "BR", 
                                             "LE", "PZ", "MT", "CS", "CZ", 
                                             "RC", "TP", "PA", "ME", "AG", 
                                             "CL", "EN", "CT", "RG", "SR", 
                                             "SS", "NU", "CA", "PN", "IS", "OR", 
                                                                   "BI", "LC", "LO", "RN", "PO",
                                                                   "KR", "VV", "VB" };
}//class Lom_IT
