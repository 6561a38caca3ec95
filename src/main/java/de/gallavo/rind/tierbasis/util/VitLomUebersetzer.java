package de.gallavo.rind.tierbasis.util;

import ZenreNex.LomObject;

import OblaLor.LomCoderErrors;

import de.gallavo.framework.werttyp.DatentypFehler;
import de.gallavo.framework.werttyp.utils.WertTypStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * LomUebersetzer ist eine Klasse, die die Übersetzung bei alphanumerischen
 * LOMn ermöglicht. Die Methoden dieser Klasse sind static.
 *
 */
public class VitLomUebersetzer {

    private static final String LEER = " ";
    /**
     * Parallel lists: the entry at index i of numcodes belongs to the entry at index i of
     * alphacodes; addLand keeps them aligned.
     */
    private static List<String> numcodes = new ArrayList<String>();
    private static List<String> alphacodes = new ArrayList<String>();

    private static final Logger LOGGER = Logger.getLogger(VitLomUebersetzer.class);

    // Zuordnung numerischer Ländercodes zu alphabetischen Ländercodes
    static {

        // Germany (276) is not in this table; the formatters handle it separately. Lookups return
        // the first match.
        addLand("010", "AQ");
        addLand("036", "AU");
        addLand("040", "AT");
        addLand("056", "BE");
        addLand("100", "BG");
        addLand("124", "CA");
        addLand("191", "HR");
        addLand("203", "CZ");
        addLand("208", "DK");
        addLand("233", "EE");
        addLand("246", "FI");
        addLand("249", "FX");
        addLand("250", "FR");
        addLand("300", "GR");
        addLand("348", "HU");
        addLand("372", "IE");
        addLand("376", "IL");
        addLand("380", "IT");
        addLand("392", "JP");
        addLand("428", "LV");
        addLand("440", "LT");
        addLand("442", "LU");
        addLand("470", "MT");
        addLand("512", "OM");
        addLand("528", "NL");
        addLand("554", "NZ");
        addLand("578", "NO");
        addLand("616", "PL");
        addLand("620", "PT");
        addLand("642", "RO");
        addLand("643", "RU");
        addLand("703", "SK");
        addLand("705", "SI");
        addLand("710", "ZA");
        addLand("724", "ES");
        addLand("752", "SE");
        addLand("756", "CH");
        addLand("826", "UK");
        addLand("840", "US");
    }

    private static void addLand(String num, String alpha) {
        numcodes.add(num);
        alphacodes.add(alpha);
    }

    /**
     * Konvertiert einen numerische Lom in einem String, der die entsprechende
     * alphanumerische Lom beinhaltet.
     *
     * Als Eingangsstring kann ein Long-Wert beliebiger Größe genommen werden,
     * es wird erst die Lom betrachtet, anschließend formatiert.
     *
     * @param numerischeLom
     * @return alphanumerischer Lom oder den Original-Wert, wenn Umwandlung
     * nicht möglich ist
     */
    public static String longZuString(Long numerischeLom) {
        if (numerischeLom == null) {
            return "";
        }

        // Left-pads with zeros to 15 digits, e.g. 276012345678901 stays as is and 12345 becomes
        // 000000000012345.
        String lom = WertTypStringUtils.fuelleStringMitNullen(numerischeLom, 15);

        // Wenn Lom länger als 15 Stellen ist, werden nur die hinteren benutzt.
        lom = lom.substring(lom.length() - 15);


        String formatierteLom = null;

        // German number, e.g. 276011234567890 gives "DE 01 123 4567890"; without "00" at positions
        // 3–4 the digits are joined without spaces.
        if (lom.startsWith("276")) {
            if (!"00".equals(lom.substring(3, 5))) {
                formatierteLom = "DE " + lom.substring(3, 7) + lom.substring(7, 10) + lom.substring(10);
            } else {
                formatierteLom = "DE " + lom.substring(5, 7) + " " + lom.substring(7, 10) + " " + lom.substring(10);
            }
            return formatierteLom;
        }

        // Wenn die Lom mit "00000" beginnt, wird kein Land angezeigt.
        if (lom.startsWith("00000")) {
            formatierteLom = lom.substring(5, 7) + " " + lom.substring(7, 10) + " " + lom.substring(10);
            return formatierteLom;
        }

        // Sonderfall Dänemark
        if (lom.startsWith("208")) {
            // Checks index 4 and 5, not 3 and 4, so for 208001... the result keeps digits from
            // index 6 on.
            if (lom.charAt(4) == '0' && lom.charAt(5) == '0') {
                formatierteLom = "DK " + lom.substring(6);
            } else {
                formatierteLom = "DK " + lom.substring(4);
            }
            return formatierteLom;
        }

        // For a known country with non-zero digits 3–4, e.g. 040121234567890 gives "AT 12 12 345
        // 67890".
        if (!"00".equals(lom.substring(3, 5))) {
            String alphacode = getLandAlphacodeFuerNum(lom.substring(0, 3));
            if (alphacode != null) {
                formatierteLom = alphacode + " " + lom.substring(3, 5) + " " + lom.substring(5, 7) + " " + lom.substring(7, 10) + " " + lom.substring(10);
                return formatierteLom;
            }
        }

        // Luxembourg with '0' at index 5 and "00" at 3–4 keeps only the tail from index 6 on.
        if (lom.startsWith("442") && lom.charAt(5) == '0') {
            // Bei Luxemburg mit "0" an der sechsten Stelle wird nur der Rest
            // ab der siebten Stelle gezeigt.
            return "LU " + lom.substring(6);
        }

        String alphacode = getLandAlphacodeFuerNum(lom.substring(0, 3));

        if (alphacode != null) {
            // parseLong drops leading zeros, e.g. 040000012345678 gives "AT 12345678".
            formatierteLom = alphacode + " " + Long.parseLong(lom.substring(5));
            return formatierteLom;
        }

        // Unknown country codes come back as the zero-padded 15-digit string.
        return lom;
    }

/**
 * Formatiert die numerische LOM ohne Ländercode als zwei Ziffern, ein
 * Leerzeichen und die restlichen acht Ziffern.
 * <br/>
 * Achtung: falls eine LOM von außerhalb Deutschland kommt, ist das Ergebnis
 * sicherlich nicht korrekt!
 *
 * @param numerischeLom
 * @return formatierte Lom ohne Ländercode oder "" bei <code>null</code>
 */
public static String longZuString11(Long numerischeLom) {
    if (numerischeLom == null) {
        return "";
    }
    String lom = WertTypStringUtils.fuelleStringMitNullen(numerischeLom, 15);
    
    // Drops the first five digits, e.g. 276011234567890 gives "01 1234567890".
    return lom.substring(5, 7) + " " + lom.substring(7);
    }

    /**
     * Konvertiert einen numerische Lom in einem String, der die entsprechende
     * alphanumerische Lom beinhaltet.
     *
     * Als Eingangsstring kann ein Long-Wert beliebiger Größe genommen werden,
     * es wird erst die Lom betrachtet, anschließend formatiert.
     * Evtl. nach dem alphanumerischer Lom wird ein Leerzeichen gesetzt.
     * 
     * 
     * @param numerischeLom
     * @param betriebAusLuxemburg ob der IK-Abgebende Betrieb in Luxemburg liegt
     * @return alphanumerische Lom
     */
    public static String longZuString14(Long numerischeLom, boolean betriebAusLuxemburg) {

        if (numerischeLom == null) {
            // 14 spaces, so callers with fixed-width fields keep their layout for null.
            return "              ";
        }
        
        String result = ""; 

        String lom = WertTypStringUtils.fuelleStringMitNullen(numerischeLom, 15);
        // Wenn Lom länger als 15 Stellen ist, werden nur die hinteren benutzt.
        lom = lom.substring(lom.length() - 15);

        // Deutsche Lom bei nicht luxemburgischem Betrieb: ohne Ländercode
        if (!betriebAusLuxemburg & lom.startsWith("276")) {
            if ("00".equals(lom.substring(3, 5))) {
                result = " ";
            } else {
                result = lom.substring(4, 5);
            }
            // German result: one spare character, then "NN NNN NNNNN " (14 characters), e.g.
            // 276011234567890 gives " 01 234 67890 " pattern from index 5 on.
            return result + lom.substring(5, 7) + LEER + lom.substring(7, 10) + LEER + lom.substring(10) +
                    LEER;
        }

        // Luxemburgische Lom bei luxemburgischem Betrieb
        if (betriebAusLuxemburg & lom.startsWith("442")) {
            // Luxembourg numbers with "98" or "99" at index 7–8 keep one digit from index 6; all
            // others keep two from index 5.
            if (!"98".equals(lom.substring(7, 9)) && !"99".equals(lom.substring(7, 9))) {
                result = "LU" + lom.substring(5, 7);
            } else {
                result = "LU " + lom.substring(6, 7);
            }
            // Pads or cuts to 14 characters on the right via fuelleStringRechts.
            return WertTypStringUtils.fuelleStringRechts(result + LEER + lom.substring(7), 14, true);
        }

        String alphacode = getLandAlphacodeFuerNum(lom.substring(0, 3));
        if (alphacode == null) {
            if (lom.startsWith("276")) {
                alphacode = "DE";
            } else {
                // Two spaces keep the country field two characters wide for unknown codes.
                alphacode = "  ";
            }
        }

        if ("00".equals(lom.substring(3, 5))) {
            result = alphacode + LEER + lom.substring(5);
        } else {
            result = alphacode + lom.substring(3);
        }
        return WertTypStringUtils.fuelleStringRechts(result, 14, true);
    }

    /**
     * Konvertiert einen numerische Lom in einem String, der die entsprechende
     * alphanumerische Lom beinhaltet.
     *
     * Als Eingangsstring kann ein Long-Wert beliebiger Größe genommen werden,
     * es wird erst die Lom betrachtet, anschließend formatiert und
     * außer bei deutschen Lom auf 12 Stellen gefüllt.
     *
     *
     * @param numerischeLom
     * @param betriebAusLuxemburg ob der IK-Abgebende Betrieb in Luxemburg liegt
     * @return alphanumerische Lom oder 12 Leerzeichen bei <code>null</code>
     */
    public static String longZuString12Dicht(Long numerischeLom, boolean betriebAusLuxemburg) {

        String result = "";
        if (numerischeLom == null) {
            result = WertTypStringUtils.gibLeerzeichen(12);
        } else {
            String lomString = "";

            String lom = WertTypStringUtils.fuelleStringMitNullen(numerischeLom, 15);
            // Wenn Lom länger als 15 Stellen ist, werden nur die hinteren benutzt.
            lom = lom.substring(lom.length() - 15);


            // Deutsche Lom bei nicht luxemburgischem Betrieb: ohne Ländercode
            if (!betriebAusLuxemburg & lom.startsWith("276")) {
                // German numbers return early without padding to 12, e.g. 276011234567890 gives
                // "01 123 4567890".
                return lomString + lom.substring(5, 7) + " "  + lom.substring(7, 10) + " " + lom.substring(10);
            }

            // Luxemburgische Lom bei luxemburgischem Betrieb
            if (betriebAusLuxemburg & lom.startsWith("442")) {
                if (!"98".equals(lom.substring(7, 9)) && !"99".equals(lom.substring(7, 9))) {
                    lomString = "LU" + lom.substring(5, 7);
                } else {
                    lomString = "LU " + lom.substring(6, 7);
                }
                result = WertTypStringUtils.fuelleStringRechts(lomString + lom.substring(7), 12, true);
            } else {
                String alphacode = getLandAlphacodeFuerNum(lom.substring(0, 3));
                if (alphacode == null) {
                    if (lom.startsWith("276")) {
                        alphacode = "DE";
                    } else {
                        // wenn die Lom mit "00000" beginnt, ohne Ländercode
                        if (lom.startsWith("00000")) {
                            // Numbers without a country, 00000..., skip the padding and keep
                            // spaces between groups.
                            return lom.substring(5, 7) + " " + lom.substring(7, 10) + " " + lom.substring(10);
                        }

                        alphacode = "  ";
                    }
                }

                // Country code plus the last ten digits with no separators, padded to 12.
                lomString = alphacode  + lom.substring(5);
                result = WertTypStringUtils.fuelleStringRechts(lomString, 12, true);
            }
        }
        return result;
    }

    /**
     * Konvertiert einen numerische Lom in einem String, der die entsprechende
     * alphanumerische RIND-ID beinhaltet.
     *
     * Ist das Ergebnis von longZuString länger als 15 Zeichen, wird
     * longZuString14 mit einem Leerzeichen nach dem Länderkürzel verwendet.
     *
     * @param numerischeLom
     * @return alphanumerischer Lom oder den Original-Wert, wenn Umwandlung
     * der Lom nicht möglich ist
     */
    public static String longZuString15(Long numerischeLom) {

        String lomAlpha = longZuString(numerischeLom);
        // Only the long form longer than 15 characters falls back to the 14-character form.
        if (lomAlpha.length() > 15) {
            lomAlpha = longZuString14(numerischeLom, false).trim();
            if (lomAlpha.length() == 14) {
                // A 14-character result gets a space after the two-letter country code, giving 15
                // characters.
                lomAlpha = lomAlpha.substring(0, 2) + LEER + lomAlpha.substring(2);
            }
        }
        return lomAlpha;
    }

    /**
     * 
     * @param numerischeLom
     * @return <li> "" wenn der Wert <code>null</code> ist, oder</li>
     *  <li>
     * alphabetischer Ländercode (oder zwei Leerzeichen, wenn unbekannt),
     * gefolgt von den Stellen 6-7, 8-10 und 11-15 der Lom, jeweils durch
     * Leerzeichen getrennt</li>
     */
    public static String longZuString15MitNullen(Long numerischeLom) {

        String alphaLom = "";
        if (numerischeLom != null) {
            // Wenn Lom länger als 15 Stellen ist, werden nur die hinteren benutzt.
            String lom = WertTypStringUtils.fuelleStringMitNullen(numerischeLom, 15);
            lom = lom.substring(lom.length() - 15);

            String natCodeNumerisch = lom.substring(0, 3);  // z.B. 276
            // 276 is mapped here because the table holds no German entry.
            String natCodeAlpha = "276".equals(natCodeNumerisch) ? "DE" : getLandAlphacodeFuerNum(natCodeNumerisch);
            // Digits 3–4 are always dropped, e.g. 040121234567890 gives "AT 12 345 67890".
            alphaLom = (natCodeAlpha == null ? "  " : natCodeAlpha) + " " + lom.substring(5, 7) + " " +
                    lom.substring(7, 10) + " " +  lom.substring(10, 15);
        }
        return alphaLom;
    }

    /**
     * Wenn der übergebene numerischer Alphacode in der Liste existiert
     * wird der entsprechende alphanumerischer Code zurückgegeben, sonst null.
     */
    public static String getLandAlphacodeFuerNum(String num) {
        int i = 0;
        // Linear search over about 40 entries; returns null for null or unknown input.
        for (String numcode : numcodes) {
            if (numcode.equals(num)) {
                return alphacodes.get(i);
            }
            i++;
        }
        return null;
    }

    /**
     * Wenn der übergebene alphanumerischer Alphacode in der Liste existiert
     * wird der entsprechende numerische Code zurückgegeben, sonst null.
     */
    public static String getLandNumcodeFuerAlpha(String alpha) {
        int i = 0;
        for (String alphacode : alphacodes) {
            if (alphacode.equals(alpha)) {
                return numcodes.get(i);
            }
            i++;
        }
        return null;
    }

    /**
     * konvertiert einen Stringzahl in einem Long-Wert.
     * Wenn er null oder leer ist, wird null zurückgegeben.
     *
     * @param s
     * @return die numerische Lom oder null
     * @throws DatentypFehler wenn die Lom nicht umgewandelt werden kann
     */
    public static Long stringZuLong(String s) {
        if (s == null || "".equals(s)) {
            return null;
        }

        // wenn die Zahl schon formatiert ist, lassen.
        if (s.matches("[0-9]{3}01[0-9]{10}")) {
            return Long.valueOf(s);
        }

        // Alphacode mit direkt folgenden Ziffern, z.B. zu 276014924081369 umformatiert
        if (s.length() == 14 && ((s.toLowerCase().startsWith("de") || s.toLowerCase().startsWith("be") || 
                s.toLowerCase().startsWith("lu")) && s.substring(2).matches("[0-9]+"))
                && ("01".equals(s.substring(2, 4)))) {
            return Long.valueOf("276" + s.substring(2));
        }

        // Same as above with a space after the two-letter prefix, 15 characters in total.
        if (s.length() == 15 && ((s.toLowerCase().startsWith("de ") || s.toLowerCase().startsWith("be ") || 
                s.toLowerCase().startsWith("lu ")) && s.substring(3).matches("[0-9]+"))
                && ("01".equals(s.substring(3, 5)))) {
            return Long.valueOf("276" + s.substring(3));
        }

        // luxemburgische Lom mit Präfix "50"
        if (s.matches("50 *[0-9]{8}")) {
            // Replaces only the first "50", turning it into the "lu" prefix for HIT.
            s = s.replaceFirst("50" , "lu");
        }
        // österreichische Lom mit Präfix "40" bzw. "040"
        if (s.matches("[0]?40[0-9]{12}")) {
            // Replaces the "40" or "040" prefix with "AT" taken from the table.
            s = s.replaceFirst("[0]?40" , getLandAlphacodeFuerNum("040"));
        }


        // -------------------------- Prüfgang mit HIT------------------
        LomObject zenreNex = new LomObject();
        // HIT decodes the input; without an error its result is the numeric id.
        String rindid = zenreNex.decodeLom(s);
        if (!zenreNex.wasError()) {
            return Long.valueOf(rindid);
        }

        String hitfehler = zenreNex.getError();

        // HIT-Fehler -6 bei Lom, die nicht deutsch, belgisch oder luxemburgisch sind
        if (hitfehler.equals(LomCoderErrors.sstrGetError(-6)) && !(s.toLowerCase().startsWith("de") || 
                s.startsWith("276") || s.toLowerCase().startsWith("be") || s.toLowerCase().startsWith("lu")
                || s.toLowerCase().startsWith("442") || s.startsWith("0000050")
                || s.startsWith("056"))) {
            if (s.matches("[0-9]+")) {
                return Long.valueOf(s);
            } else {
                hitfehler = "";
            }
        }

        // Spaces removed; if the input starts with a digit, it is left-padded to 15 digits.
        rindid = s.replaceAll(LEER, "");
        // Throws StringIndexOutOfBoundsException if the input was only spaces.
        if (rindid.substring(0, 1).matches("[0-9]")) {
            rindid = WertTypStringUtils.fuelleStringMitNullen(rindid, 15);
        }

        // Falls keine gültige Lom, wird die Eingangslom
        // uberprüft, ob sie eine gültige nummerische RIND_ID ist.
        if (hitfehler.equals(LomCoderErrors.sstrGetError(-5))) {
            if (rindid.matches("[0-9]{15}")) {
                if ("000".equals(rindid.substring(0, 3))) {
                    return Long.valueOf(rindid);
                } else {
                    if (getLandAlphacodeFuerNum(rindid.substring(0, 3)) != null) {
                        return Long.valueOf(rindid);
                    }
                }

            } else if (rindid.matches("[a-zA-Z]{2}[0-9]+")) {  // z.B. DE560033777
                    // A two-letter code plus digits, e.g. AT123 gives 040000000000123.
                    String numcode = getLandNumcodeFuerAlpha(rindid.substring(0, 2));
                    String rest = "000000000000" + rindid.substring(2);
                    rest = rest.substring(rest.length() - 12);
                    if (numcode != null) {
                        return Long.valueOf(numcode + rest);
                    }
                }
        } else {
            // Wenn die RIND_ID mit "90" beginnt und die HIT-Fehlernummer auf
            // "-9" weist, wird das Präfix "90" entfernt.
            if (rindid.startsWith("90") && hitfehler.equals(LomCoderErrors.sstrGetError(-9))) {
                return Long.valueOf(rindid.substring(2));
            }
        }

        // Wenn hitfehler leer ("") ist oder auf die HIT-Fehler -3 oder -4
        // weist, wird die Vit-Korrektur-Funktion gestartet
        if (hitfehler.isEmpty() ||
                hitfehler.equals(LomCoderErrors.sstrGetError(-3)) ||
                hitfehler.equals(LomCoderErrors.sstrGetError(-4))) {

            // Returns null for German input, so the HIT error below is thrown instead.
            Long lomLong = vitEinfacheKorrektur(rindid);
            if (lomLong != null) {
                return lomLong;
            }
        }

        // The message is the HIT error text, or empty when error -6 was cleared above.
        throw new DatentypFehler(hitfehler);
    }

    /**
     * Konvertiert einen String in einem Long-Wert ohne die HIT.
     * Die Gültigkeit der Rindnr wird nicht überprüft!
     *
     * 1) der Eingangswert kann Punkte, Minuszeichen, Leerzeichen enthalten;
     * 2) wenn er null oder leer ist, wird null zurückgegeben.
     * 
     * Bei luxemburgischen und belgischen Lom wird mit mitPruefzahl eine
     * neue Prüfziffer berechnet.
     * 
     * @param eingangString
     * @param mitPruefzahl
     * @return die numerische Lom oder null
     */
    public static Long stringZuLongOhneHit(String eingangString, boolean mitPruefzahl) {
        LOGGER.info("---------  mitPruefzahl= " + mitPruefzahl);

        if (eingangString == null || "".equals(eingangString)) {
            return null;
        }

        String s = new String(eingangString);

        // Exactly 15 digits: parsed directly, with only the Lux/Bel check digit recalculated when
        // asked for.
        if (s.matches("[0-9]{15}")) {
            Long lomLong;
            if (lomAusLuxemburgBelgienUndHatPrzSchema(s) && mitPruefzahl) {
                lomLong = getLomLuxemburgBelgien(s);
            } else {
                lomLong = new Long(s);
            }
            return lomLong;
        }

        // Dots, minus signs and spaces are stripped, e.g. "276.01-234 56" becomes "2760123456".
        s = s.replaceAll("\\.", "");
        s = s.replaceAll("-", "");
        s = s.replaceAll(LEER, "");

        // Matches an empty string too when the input was only separators; new Long("") then throws
        // NumberFormatException.
        if (s.matches("[0-9]*")) {
            String rindId = "000000000000000" + s;
            rindId = rindId.substring(rindId.length() - 15);

            Long lomLong;
            if (lomAusLuxemburgBelgienUndHatPrzSchema(rindId) && mitPruefzahl) {
                lomLong = getLomLuxemburgBelgien(rindId);
            } else {
                // Parses s unpadded; leading zeros make no difference to the value.
                lomLong = new Long(s);
            }

            return lomLong;
        } else if (s.matches("[a-zA-Z]{2}[0-9]+")) {
                // Ländercode aus dem Alphacode, Vorgabe ist DE
                String numcode = "276";
                if (!"DE".equals(s.substring(0, 2).toUpperCase())) {
                    numcode = getLandNumcodeFuerAlpha(s.substring(0, 2).toUpperCase());
                    if (numcode == null) {
                        return null;
                    }
                }
                // The digits are left-padded to 12 and the country code is prepended to form 15
                // digits.
                String rest = "000000000000" + s.substring(2);
                rest = rest.substring(rest.length() - 12);

                String rindId = numcode + rest;
                Long lomLong;
                if (lomAusLuxemburgBelgienUndHatPrzSchema(rindId) && mitPruefzahl) {
                    lomLong = getLomLuxemburgBelgien(rindId);
                } else {
                    lomLong = Long.valueOf(rindId);
                }
                return lomLong;
            }

        return null;
    }

    /**
     * Dekodiert den String mit HIT; gelingt das nicht, wird
     * stringZuLongOhneHit verwendet.
     *
     * @param eingangString
     * @param mitPruefzahl
     * @return die numerische Lom oder null
     */
    public static Long stringZuLongOhneHitPruefung(String eingangString, boolean mitPruefzahl) {

        if (eingangString == null || "".equals(eingangString)) {
            return null;
        }

        // -------------------------- Prüfgang mit HIT------------------
        LomObject zenreNex = new LomObject();

        String rindid = zenreNex.decodeLom(eingangString);

        // Goes through stringZuLong again with the HIT output, so stringZuLong's rules apply to
        // it.
        if (!zenreNex.wasError() && !rindid.isEmpty()) {
            return stringZuLong(rindid);
        } else {
            return stringZuLongOhneHit(eingangString, mitPruefzahl);
        }
    }

    /**
     * Versucht, eine nicht deutsche Nummer aus Alphacode und Ziffern
     * in eine numerische Lom umzuwandeln.
     *
     * @param eingangString
     * @return die numerische Lom oder null, wenn keine Umwandlung möglich ist
     */
    public static Long vitEinfacheKorrektur(String eingangString) {
        if (eingangString == null) {
            return null;
        }

        String s = new String(eingangString);
        s = s.replaceAll("\\.", "");
        s = s.replaceAll("-", "");

        // Wenn die RIND_ID mit "DE" anfangt, kann die interne Logik dieser Methode
        // nicht helfen.
        if ("DE".equals(s.substring(0, 2).toUpperCase())) {
            return null;
        }

        if (s.matches("[a-zA-Z]{2}[0-9]+")) {
            // More than 12 digits after the code would not fit the 12-digit rest.
            if (s.length() > 14) {
                return null;
            }
            String numcode = getLandNumcodeFuerAlpha(s.substring(0, 2).toUpperCase());
            String rest = "000000000000" + s.substring(2);

            if (numcode != null) {
                return Long.valueOf(numcode + rest.substring(rest.length() - 12));
            }
        }
        return null;
    }

    /**
     * Prüft, ob es sich um eine Lom aus Luxemburg oder Belgien handelt,
     * deren Prüfziffer nach dem luxemburgisch-belgischen Schema berechnet wird.
     *
     * @return true, wenn es sich um eine solche Lom handelt
     */
    public static boolean lomAusLuxemburgBelgienUndHatPrzSchema(String s) {

        LOGGER.info("***VitLUeb *** LuxBel 1 " + s);

        // Padded to 15 with '0', so shorter inputs are checked as if they had leading zeros.
        String lom = WertTypStringUtils.fuelleStringMitZeichenAuf(s, 15, '0');

        // Luxemburg Lom
        if ("442".equals(lom.substring(0, 3)) &&
                (("98".equals(lom.substring(7, 9)) || "99".equals(lom.substring(7, 9)))
                && !"10".equals(lom.substring(5,7)))) {
            LOGGER.info("***VitLUeb *** LuxBel x1 " + s);
            return true;
        }

        // Luxemburg Lom ohne Ländercode
        if ("000005098".equals(lom.substring(0, 9)) || "000005099".equals(lom.substring(0, 9))) {
            LOGGER.info("***VitLUeb *** LuxBel x2 " + s);
            return true;
        } else {
            // Belgien Lom
            if ("056".equals(lom.substring(0, 3))) {
                LOGGER.info("***VitLUeb *** LuxBel x3 " + s);
                return true;
            } else {
                // Belgien Lom
                if ("0000057".equals(lom.substring(0, 7))) {
                    LOGGER.info("***VitLUeb *** LuxBel x4 " + s);
                    return true;
                }
            }
        }

        return false;
    }

    public static Long getLomLuxemburgBelgien(String om) {
        String lom = WertTypStringUtils.fuelleStringMitZeichenAuf(om, 15, '0');

        // The check digit is derived from the last eight digits and placed in positions 5–6.
        int prz = pruefzifferFuerLomLuxBel(lom.substring(7));
        LOGGER.info("***** getLomLuxemburgBelgien pruefzifferFuerLomLuxBel= " + prz);

        String lc;
        // Two digits: 7 becomes "07".
        if (prz < 10) {
            lc = "0" + prz;
        } else {
            lc = "" + prz;
        }

        String nat;
        // 442 ist Luxemburg
        if ("442".equals(lom.substring(0, 3)) || "0000050".equals(lom.substring(0, 7))) {
            nat = "44200";
        } else {
            nat = "05600";  // 56 ist BE
        }

        LOGGER.info("***** getLomLuxemburgBelgien nat" + nat);
        LOGGER.info("***** getLomLuxemburgBelgien lc" + lc);
        LOGGER.info("***** getLomLuxemburgBelgien sub7 " + lom.substring(7));

        Long lomLuxBel = Long.valueOf(nat + lc + lom.substring(7));

        return lomLuxBel;
    }

    public static int pruefzifferFuerLomLuxBel(String om8) {
        // Weights 3,2,7,6,5,4,3,2 for the eight digits; the last weight applies to the whole rest
        // from index 7.
        int[] fakt = new int[]{3, 2, 7, 6, 5, 4, 3, 2};

        int sum = 0;
        for (int i = 0; i < 7; i++) {
            sum += fakt[i] * Integer.parseInt(om8.substring(i, i + 1));
        }
        // Rest ab der achten Stelle
        sum += fakt[7] * Integer.parseInt(om8.substring(7));

        // sum % 11 lies in 0..10, so pz lies in -9..1 and after the sign flip in 0..9; e.g. sum
        // 100 gives 1 - 9 = -8, so 8.
        int pz = sum % 11 - 9;

        if (pz < 0) {
            pz *= -1;
        }

        return pz;
    }
}
