package OblaLor;

import java.math.BigInteger;
import java.sql.Date;

/**
 * Diese Klasse beinhaltet die Eigenschaften zu den Lom-Nummern von Irland
 *
 */
public final class Lom_IE extends LomEU {
   
   /**
    * Konstruktor der Klasse.
    */
   public Lom_IE() {
      super();
      // The third value is the alternative prefix that decodeLomDigits compares with
      // getCountryHIT() to recognise alphanumeric numbers encoded by encodeAlphaLom.
      setCountryParameters("IE", 372, 930);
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
      // Always 1, independent of the date.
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
         Long.parseLong(strRelevantDigits);
      }
      catch (NumberFormatException nfe) {
         // A non-numeric input of exactly nine characters is treated as the alphanumeric form
         // (four letters, four digits, one check letter); any other length fails with -9.
         if (strRelevantDigits.length() == 9) {
            return this.encodeAlphaLom(strRelevantDigits, objLom);
         }
         else {
            return -9;  
         }
      }
   
      // Länge der Nummer prüfen
      rc = pruefeLomLaenge(strRelevantDigits, 12);
      if (rc != 0) return rc;
   
      // von rechts 12 Stellen für die Prüfung der Prüfziffer holen
      String strCheck = 
         strRelevantDigits.substring(strRelevantDigits.length() - 12);
   
      // Breche ab, wenn Prüfziffer nicht übereinstimmt
      int intCheckDigit = this.calcCheckdigitFor(strCheck);
      if (intCheckDigit < 0) return intCheckDigit;
      // Position 8 (index 7) holds the check digit, which calcCheckdigitFor leaves out of the sum.
      int intTmpCheck = Integer.parseInt(strCheck.substring(7, 8));
      if (intTmpCheck != intCheckDigit) {
         // -6 is a wrong check digit.
         return -6;
      }
      // End Prüfziffer
   
      // einfacher Aufbau mit dem Länderkennzeichen
      if (!objBaueLom(objLom, strCheck, getCountryCode())) {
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
      // The first three digits are either the country code 372 or the alternative prefix from the
      // constructor.
      int intLokLand = Integer.parseInt(strLokLom.substring(0, 3));;
      String strRestLom = strLokLom.substring(3);
   
      // altes "HIT"-Verfahren unterscheiden von aktuellem
      if (intLokLand == getCountryHIT()) {
         String strDecoded = decodeAlphaLom(strRestLom);
         if (strDecoded == null) {
            // A "#" prefix with the raw number marks a stored value whose check letter index is
            // out of range.
            return "#" + sstrToString(objLom);
         }
         else {
            return strDecoded;
         }
      }
      else {
         // The remainder is formatted as 2-5-1-4 digits, the single digit being the check digit at
         // index 7.
         strRestLom = strLokLom.substring(3);
         return  getCountryId()   + " " + 
                 strRestLom.substring(0, 2) + " " + 
                 strRestLom.substring(2, 7) + " " + 
                 strRestLom.substring(7, 8) + " " + 
                 strRestLom.substring(8, 12);
      }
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
   
   /**
    * Erstellung der Prüfziffer für Irland
    * @param relevantDigits Zeichenkette, über die die Prüfziffer ermittelt werden soll
    * @return Prüfziffer für die übergebene Zeichenkette, bzw. Fehlercode < 0
    */
   public int calcCheckdigitFor(String relevantDigits) {
      // Only exactly twelve characters are accepted, otherwise -4.
      if (relevantDigits.length() != 12) return -4;
   
      int intLokSum = 0;
   
      // Ziffern abwechselnd einfach und doppelt addieren,
      // Ziffer 8 (die Prüfziffer selbst) wird übersprungen
      try {
         // The weights alternate 1 and 2 from the first digit, skipping index 7; a doubled digit
         // is added as its full product, not its digit sum.
         intLokSum += Integer.parseInt(relevantDigits.substring(0, 1));
         intLokSum += (2 *Integer.parseInt(relevantDigits.substring(1, 2)));
         intLokSum += Integer.parseInt(relevantDigits.substring(2, 3));
         intLokSum += (2 *Integer.parseInt(relevantDigits.substring(3, 4)));
         intLokSum += Integer.parseInt(relevantDigits.substring(4, 5));
         intLokSum += (2 *(Integer.parseInt(relevantDigits.substring(5, 6))));
         intLokSum += Integer.parseInt(relevantDigits.substring(6, 7));
         intLokSum += (2 *Integer.parseInt(relevantDigits.substring(8, 9)));
         intLokSum += Integer.parseInt(relevantDigits.substring(9, 10));
         intLokSum += (2 *Integer.parseInt(relevantDigits.substring(10, 11)));
         intLokSum += Integer.parseInt(relevantDigits.substring(11, 12));
      
         // Quersumme bilden, bis die Restsumme <= 9 ist
         int intSum;
         // Repeated digit sum until one digit remains, for example 47 -> 11 -> 2; a sum of 0 stays
         // 0.
         while (intLokSum > 9) {
            intSum = 0;
            for (int i=0; i<Integer.toString(intLokSum).length();i++) {
               intSum += Integer.parseInt(
                  Integer.toString(intLokSum).substring(i, i+1));
            }
            intLokSum = intSum;
         }
      
         return intLokSum;
      }
      catch (NumberFormatException nfe) {
         // nichtnumerische Zeichen
         return -7;
      }
   }
   
   /**
    * Wandelt eine alphanumerische Lom-Nummer (4 Buchstaben, 4 Ziffern,
    * 1 Prüfbuchstabe) in die numerische Darstellung mit dem HIT-Kennzeichen um.
    * @param strRelevantDigits 9-stellige alphanumerische Lom-Nummer
    * @param objLom Lom-Objekt, in das die erzeugte Lom zurücktransportiert wird
    * @return Statuscode (0 == OK, -6 == falscher Prüfbuchstabe, -9 == ungültiger Aufbau)
    */
   private int encodeAlphaLom(String strRelevantDigits, LomNumber objLom) {
      // Upper-casing first lets lower-case letters pass and makes the subtraction of 65 ('A')
      // valid.
      strRelevantDigits = strRelevantDigits.toUpperCase();
      // Positions 5-8 are only checked for not being letters, so other symbols pass here and give
      // odd values in the sums below.
      if (Character.isLetter(strRelevantDigits.charAt(0)) && Character.isLetter(strRelevantDigits.charAt(1))
            && Character.isLetter(strRelevantDigits.charAt(2)) && Character.isLetter(strRelevantDigits.charAt(3))
            && !Character.isLetter(strRelevantDigits.charAt(4)) && !Character.isLetter(strRelevantDigits.charAt(5))
            && !Character.isLetter(strRelevantDigits.charAt(6)) && !Character.isLetter(strRelevantDigits.charAt(7))
            && Character.isLetter(strRelevantDigits.charAt(8))) {
         // gewichtete Summe für den Prüfbuchstaben (Modulo 23)
         int intSum = 0;
         // Letters count A=1 to Z=26 with weights 9 to 6, digits with weights 5 to 2.
         intSum += (strRelevantDigits.charAt(0) - 65 + 1) * 9;
         intSum += (strRelevantDigits.charAt(1) - 65 + 1) * 8;
         intSum += (strRelevantDigits.charAt(2) - 65 + 1) * 7;
         intSum += (strRelevantDigits.charAt(3) - 65 + 1) * 6;
         intSum += (strRelevantDigits.charAt(4) - 48) * 5;
         intSum += (strRelevantDigits.charAt(5) - 48) * 4;
         intSum += (strRelevantDigits.charAt(6) - 48) * 3;
         intSum += (strRelevantDigits.charAt(7) - 48) * 2;
         // The result is in 1..23, since a remainder of 0 gives 23; the table covers indices 1-23.
         int intCheck = 23 - intSum % 23;
         char charCheck = 0;
         try {
            charCheck = caCheckDigits[intCheck];
         }
         catch (ArrayIndexOutOfBoundsException aioobe) {
         }
         if (strRelevantDigits.charAt(8) != charCheck) {
            return -6;
         }
      
         // Buchstabenteil als Zahl zur Basis 26 kodieren
         intSum = 0;
         // The letters are stored as a base-26 value with A=0, at most 456975 (ZZZZ), so six
         // digits are always enough.
         intSum += (strRelevantDigits.charAt(0) - 65) * 26 * 26 * 26;
         intSum += (strRelevantDigits.charAt(1) - 65) * 26 * 26;
         intSum += (strRelevantDigits.charAt(2) - 65) * 26;
         intSum += strRelevantDigits.charAt(3) - 65;
         // Left-pads with zeros to exactly six digits.
         String strSum = "000000" + intSum;
         strSum = strSum.substring(strSum.length() - 6);
         // The check value is stored as its two-digit table index, for example 5 becomes "05".
         String strCheck = "0" + intCheck;
         strCheck = strCheck.substring(strCheck.length() - 2);
         // Layout: alternative prefix, six letter digits, four digits, two check digits;
         // decodeAlphaLom reads these positions back.
         String strNeueLom = getCountryHIT() + strSum + 
                             strRelevantDigits.substring(4, 8) + strCheck;
      
         // Neuer Objektinhalt
         objLom.set(new BigInteger(strNeueLom));
         return 0;
      }
      return -9;
   }
   
   /**
    * Erzeugt aus einer im HIT-Verfahren kodierten Lom-Nummer die
    * alphanumerische Darstellung.
    * @param strRestLom Lom-Nummer ohne Länderkennzeichen als String
    * @return decodierte Lom-Nummer, oder null bei ungültigem Prüfbuchstaben
    */
   private String decodeAlphaLom(String strRestLom) {
      // Buchstabenteil 6-stellig als Zahl zur Basis 26
      int intAlpha = Integer.parseInt(strRestLom.substring(0, 6));
      String strAlpha = "";
   
      // 1. String aus Ganzzahl erzeugen (Zahlenbasis 26 => 26 Buchstaben)
      int intTmp = intAlpha / (26 * 26 * 26);
      intAlpha -= (intTmp * (26 * 26 * 26)); 
      strAlpha += (char)(65 + intTmp);
      
      intTmp = intAlpha / (26*26);
      intAlpha -= (intTmp * (26 * 26)); 
      strAlpha += (char)(65 + intTmp);
      
      intTmp = intAlpha / 26;
      intAlpha -= (intTmp * 26); 
      strAlpha += (char)(65 + intTmp);
      
      strAlpha += (char)(65 + intAlpha);
      
      // 2. Prüfziffer ermitteln		
      char charCheck = 0;
      try {
         // The last two digits are the table index; index 0 gives the unset char 0 rather than
         // null.
         charCheck = caCheckDigits[Integer.parseInt(strRestLom.substring(10))];
      }
      catch (ArrayIndexOutOfBoundsException aioobe) {
         return null;
      }
   
      // 3. Lom zurückliefern
      return "IE " + strAlpha + " " + strRestLom.substring(6, 10) + " " + charCheck;
   }
   
   /**
    * Prüfbuchstaben für alphanumerische irische Lom-Nummern
    */
   private static char[] caCheckDigits = new char[24];
   
   static {
      caCheckDigits[ 1] = 'A';
      caCheckDigits[ 2] = 'B';
      caCheckDigits[ 3] = 'C';
      caCheckDigits[ 4] = 'D';
      caCheckDigits[ 5] = 'E';
      caCheckDigits[ 6] = 'F';
      caCheckDigits[ 7] = 'G';
      caCheckDigits[ 8] = 'H';
      caCheckDigits[ 9] = 'J';
      caCheckDigits[10] = 'K';
      caCheckDigits[11] = 'L';
      caCheckDigits[12] = 'M';
      caCheckDigits[13] = 'N';
      caCheckDigits[14] = 'P';
      caCheckDigits[15] = 'Q';
      caCheckDigits[16] = 'R';
      caCheckDigits[17] = 'S';
      caCheckDigits[18] = 'T';
      caCheckDigits[19] = 'U';
      caCheckDigits[20] = 'V';
      caCheckDigits[21] = 'W';
      caCheckDigits[22] = 'X';
      caCheckDigits[23] = 'Y';
   }

}//class Lom_IE
