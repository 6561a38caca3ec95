package de.gallavo.framework.werttyp.utils;

import de.gallavo.framework.werttyp.Datum;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Null-tolerant padding, trimming, formatting and parsing helpers for fixed-width and German-style
 * text.
 */
public class WertTypStringUtils {

    private static final Logger LOGGER = Logger.getLogger(WertTypStringUtils.class);

    /**
     * Only static methods, so no instances.
     */
    private WertTypStringUtils() {
    }


    /**
     * Erzeuge einen String, der auf die übergebene Länge
     * "stellen" bringt. Dabei wird die Zahl linksbündig zu
     * einem String umgewandelt und auf die übergebene Länge
     * aufgefüllt. Wenn die übergebene Zahl
     * null ist wird eine Anzahl Leerzeichen nach hinten gepackt
     *
     * @param zahl
     * @param stellen
     * @return
     */
    public static String fuelleStringRechts(Number zahl, int stellen) {

        String string = "";

        if (zahl != null) {
            string = String.valueOf(zahl);
        }

        // A string already longer than stellen is returned unchanged, because gibLeerzeichen
        // yields "" for a count of zero or less.
        return string + gibLeerzeichen(stellen - string.length());
    }

    /**
     * Erzeuge einen String, der "stellen" Leerzeichen enthält.
     *
     * @param stellen
     * @return
     */
    public static String gibLeerzeichen(final int stellen) {

        return gibZeichen(stellen, ' ');
    }

    /**
     * Erzeuge einen String, der "stellen" Nullen enthält.
     *
     * @param stellen
     * @return
     */
    public static String gibNullen(int stellen) {

        return gibZeichen(stellen, '0');
    }

    /**
     * Erzeuge einen String, der "stellen"-mal das Zeichen "zeichen"
     * enthält. Stellen wird nur interpretiert, wenn es
     * größer als Null ist
     *
     * @param stellen
     * @return
     */
    public static String gibZeichen(int stellen, char zeichen) {

        char[] leerzeichen = null;

        // A count of zero or less yields "", which the padding helpers rely on when the text is
        // already long enough.
        if (stellen > 0) {

            leerzeichen = new char[stellen];

            Arrays.fill(leerzeichen, zeichen);
        } else {
            leerzeichen = new char[0];
        }

        return String.valueOf(leerzeichen);
    }


    /**
     * Erzeuge einen String, der auf die übergebene Länge
     * "stellen" bringt. Dabei wird die Zahl rechtsbündig zu
     * einem String umgewandelt und auf die übergebene Länge
     * aufgefüllt. Wenn die übergebene Zahl
     * null ist wird eine Anzahl Nullen nach vorne gepackt
     *
     * @param zahl
     * @param stellen
     * @return
     */
    public static String fuelleStringMitNullen(Number zahl, int stellen) {

        String string = "";

        if (zahl != null) {
            string = String.valueOf(zahl);
        }

        // Padding goes in front of the sign, so -5 with 4 places becomes "00-5".
        return gibNullen(stellen - string.length()) + string;
    }

    /**
     * Stellt sicher, dass ein String eine gewisse Länge hat durch Hinzufügen von null-en von vorne.<br>
     * Ist der eingelesene String <code>null</code> (oder leer), wird ein String der richtigen Länge mit null-en erzeugt.
     *
     * @param text    der String, von dem sichergestellt werden soll, dass er eine gewisse Länge hat.
     * @param stellen Die gewünschte minimale Anzahl an Stellen.
     */
    public static String fuelleStringMitNullen(String text, int stellen) {
        String ergebnis = "";
        if (text != null) {
            ergebnis = text;
        }
        // A null or empty text yields stellen zeros. A longer text is not cut.
        return gibNullen(stellen - ergebnis.length()) + ergebnis;
    }

    /**
     * Erzeuge einen String, der auf die übergebene Länge
     * "stellen" bringt. Dabei wird die Zahl rechtsbündig zu
     * einem String umgewandelt und auf die übergebene Länge
     * aufgefüllt. Wenn die übergebene Zahl
     * null ist wird eine Anzahl Leerzeichen nach vorne gepackt
     *
     * @param zahl
     * @param stellen
     * @return
     */
    public static String fuelleString(Number zahl, int stellen) {

        String string = "";

        if (zahl != null) {
            string = String.valueOf(zahl);
        }

        return gibLeerzeichen(stellen - string.length()) + string;
    }

    /**
     * Erzeuge einen String, der auf die übergebene Länge
     * "stellen" bringt. Dabei wird der string rechtsbündig zu
     * einem String umgewandelt und auf die übergebene Länge
     * aufgefüllt. Wenn string null ist wird eine Anzahl Leerzeichen
     * nach vorne gepackt
     *
     * @param string
     * @param stellen
     * @param fix
     * @return
     */
    public static String fuelleString(String string, int stellen, boolean fix) {

        String rueckgabeString = string;

        if (rueckgabeString == null) {

            rueckgabeString = "";
        } else if (fix && (string.length() > stellen)) {

            rueckgabeString = string.substring(0, stellen);
        }

        return gibLeerzeichen(stellen - rueckgabeString.length()) + rueckgabeString;
    }

    /**
     * Erzeuge einen String, der auf die übergebene Länge
     * "stellen" bringt. Dabei wird der string rechtsbündig zu
     * einem String umgewandelt und auf die übergebene Länge
     * aufgefüllt. Wenn string null ist wird eine Anzahl Leerzeichen
     * nach vorne gepackt
     *
     * @param string
     * @param stellen
     * @return
     */
    public static String fuelleString(String string, int stellen) {

        return fuelleString(string, stellen, false);
    }

    /**
     * Erzeuge einen String, der auf die übergebene Länge
     * "stellen" bringt. Dabei wird der string linksbündig zu
     * einem String umgewandelt und auf die übergebene Länge
     * aufgefüllt. Wenn string null ist wird eine Anzahl Leerzeichen
     * nach hinten gepackt
     *
     * @param string
     * @param stellen
     * @param fix
     * @return
     */
    public static String fuelleStringRechts(String string, int stellen, boolean fix) {

        String rueckgabeString = string;

        if (rueckgabeString == null) {

            rueckgabeString = "";
        } else if (fix && (string.length() > stellen)) {

            rueckgabeString = string.substring(0, stellen);
        }

        return rueckgabeString + gibLeerzeichen(stellen - rueckgabeString.length());
    }

    /**
     * Erzeuge einen String, der auf die übergebene Länge
     * "stellen" bringt. Dabei wird der string linksbündig zu
     * einem String umgewandelt und auf die übergebene Länge
     * aufgefüllt. Wenn string null ist wird eine Anzahl Leerzeichen
     * nach hinten gepackt
     *
     * @param string
     * @param stellen
     * @return
     */
    public static String fuelleStringRechts(String string, int stellen) {

        return fuelleStringRechts(string, stellen, false);
    }

    /**
     * Prüft ob der übergebenen Text mit der Buchstabenfolge anfang beginnt (Groß- und Kleinschreibung wird ignoriert).
     *
     * @return true - wenn zuUntersuchenderText mit dem übergebenen Text beginnt<br>
     *         false - wenn einer der Eingangstexte null ist, oder der zuUntersuchedenderText
     *         nicht mit anfang beginnt.<br>
     *
     */
    public static boolean beginntMit(String zuUntersuchenderString, String anfang) {
        boolean istAnfang = false;

        if ((zuUntersuchenderString != null) && (anfang != null)) {
            // Both sides are upper-cased with the default locale before comparing, so "abc" begins
            // with "AB".
            istAnfang = zuUntersuchenderString.toUpperCase().startsWith(anfang.toUpperCase());
        }

        return istAnfang;

    }

    /**
     * Überprüft ob ein String Element null oder Leerstring ist.
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is empty or null
     */
    public static boolean isEmpty(String str) {

        return (str == null) || (str.length() == 0);
    }

    /**
     * Überprüft ob ein String Element weder null noch Leerstring ist.
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null
     */
    public static boolean isNotEmpty(String str) {

        return !isEmpty(str);
    }
    
    /**
     * Überprüft ob ein String Element null or Leerstring ist, nachdem führende und folgende Leerzeichen und/oder Zeilenumbrüche
     * entfernt wurden (the String "\n\r    \n" returns false).
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null
     */
    public static boolean isTrimmedNotEmpty(String str) {

        // trim() removes all characters up to U+0020, so a text made only of spaces and line
        // breaks counts as empty.
        return (str != null) && (!isEmpty(str.trim()));
    }

    /**
     * Gibt einen String zurück, der eindeutig klassifizierbar ist. Im Gegensatz zur toString-Methode wird null nun nicht
     * "null" sondern null zurückgeliefert.<br>
     * <br>
     * Datum-Werte werden im Format dd.MM.yyyy ausgegeben.
     */
    public static String toNullOrString(Object o) {

        String s = null;

        if (o != null) {

            // Datum gets a fixed day.month.year pattern instead of its toString().
            if (o instanceof Datum) {
                s = ((Datum) o).formatiere("dd.MM.yyyy");
            } else {
                s = o.toString();
            }
        }

        return s;
    }

    /**
     * Gibt einen String zurück, der eindeutig klassifizierbar ist. Im Gegensatz zur toString-Methode wird null nun nicht
     * "null" sondern "" zurückgeliefert.<br>
     * <br>
     * Datum-Werte werden im Format dd.MM.yyyy ausgegeben.
     */
    public static String toBlankOrString(Object o) {

        String s = "";

        if (o != null) {

            // Same rule as toNullOrString, except null maps to "".
            if (o instanceof Datum) {
                s = ((Datum) o).formatiere("dd.MM.yyyy");
            } else {
                s = o.toString();
            }
        }

        return s;
    }

    /**
     * Ersetzt in einem sonst unveränderten String bestimmte Zeichenfolgen durch andere Zeichenfolgen.
     *
     * @param text Der String, in dem ersetzt werden soll
     * @param alt  Der zu ersetzende String (als regulärer Ausdruck)
     * @param neu  Der String, mit dem er ersetzt werden soll
     * @return Wenn der eingelesene Text null war, null, sonst den ersetzten String
     */
    public static String ersetzeMit(String text, String alt, String neu) {
        String ersetzt = null;
        if (text != null) {

            // alt is a regular expression, so characters such as "." or "[" act as regex syntax.
            // neu may treat "$" and "\" specially.
            ersetzt = text.replaceAll(alt, neu);
        }
        return ersetzt;
    }

    /**
     * Füllt einen String mit einem bliebigen Zeichen auf.
     *
     * @param value   Der aufzufüllende String
     * @param anzahl  Anzahl der Zeichen, auf die der String aufgefüllt werden soll
     * @param zeichen Das Zeichen, mit dem aufgefüllt werden soll
     * @return Der aufgefüllte String
     */
    public static String fuelleStringMitZeichenAuf(final String value, int anzahl, char zeichen) {
        // A null value, or one already at least anzahl long, comes back unchanged. Padding is
        // added in front.
        if (value != null && value.length() < anzahl) {
            StringBuffer result = new StringBuffer(anzahl);
            for (int i = anzahl - value.length(); i > 0; i--) {
                result.append(zeichen);
            }
            result.append(value);
            return result.toString();
        }
        return value;
    }

    /**
     * Füllt einen String rechts mit einem bliebigen Zeichen auf.
     *
     * @param value   Der aufzufüllende String
     * @param anzahl  Anzahl der Zeichen, auf die der String aufgefüllt werden soll
     * @param zeichen Das Zeichen, mit dem aufgefüllt werden soll
     * @return Der aufgefüllte String
     */
    public static String fuelleStringRechtsMitZeichenAuf(String value, int anzahl, char zeichen) {

        // A null value, or one already at least anzahl long, comes back unchanged. Padding is
        // appended.
        if ((value != null) && (value.length() < anzahl)) {

            return value + gibZeichen(anzahl - value.length(), zeichen);
        }

        return value;
    }

    /**
     * Plappert das übergebene Zahlenformat "nachkommaStellen" in einen String ohne
     * Vorzeichen.<br>
     * <br>
     * Beispiele (bei nachkommaStellen 2):<br>
     * a. 0.15 -> 0,15<br>
     * b. 1.12345 -> 1,12<br>
     * <br>
     * return "" wenn
     * <code>zuFormatierenderWert</code> null ist.
     *
     * @param nachkommaStellen
     * @param zuFormatierenderWert
     * @return
     */
    public static String formatiereNachkommastellen(int nachkommaStellen, Double zuFormatierenderWert) {

        if (zuFormatierenderWert == null) {
            return "";
        }

        // Rounding HALF_UP first is needed because DecimalFormat rounds HALF_EVEN by default. For
        // example, 0.125 with 2 places gives "0,13" here rather than "0,12".
        Double gerundeterZuFormatierenderWert = WertTypMatheHelfer.runde(zuFormatierenderWert, nachkommaStellen);

        /***************************************************************************
         * Formatstring erzeugen. Bei nachkommaStellen "2" ist als Formatstring 0.00
         * benötigt
         **************************************************************************/
        StringBuilder formatBuilder = new StringBuilder("0");
        // The decimal point is added only for positive places. Zero places gives the pattern "0",
        // so 2.5 prints as "3".
        if (nachkommaStellen > 0) {
            formatBuilder.append(".");
        }
        for (int i = 0; i < nachkommaStellen; i++) {
            formatBuilder.append("0");
        }

        // The German locale makes the pattern's "." print as ",", e.g. 1.5 becomes "1,5".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
        DecimalFormat format = ((DecimalFormat) nf);
        format.applyPattern(formatBuilder.toString());

        return format.format(gerundeterZuFormatierenderWert);
    }

    /**
     * Plappert das übergebene Zahlenformat "nachkommaStellen" in einen String mit
     * Vorzeichen.<br>
     * <br>
     * Beispiele (bei nachkommaStellen 2):<br>
     * a. 0.15 -> +0,15<br>
     * b. -2.15 -> -2,15<br>
     * <br>
     * return "" wenn
     * <code>zuFormatierenderWert</code> null ist.
     *
     * @param nachkommaStellen
     * @param zuFormatierenderWert
     * @return
     */
    public static String formatiereNachkommastellenMitVorzeichen(int nachkommaStellen, Double zuFormatierenderWert) {

        if (zuFormatierenderWert == null) {

            return "";
        }

        // Zero and positive values get "+". Negative values already carry "-" from the formatter.
        String signum = (zuFormatierenderWert.doubleValue() < 0) ? "" : "+";

        return signum + formatiereNachkommastellen(nachkommaStellen, zuFormatierenderWert);
    }

    /**
     * Gibt eine Zahl mit Vorzeichen aus, bspw. 4 als +4 und -4 als -4.
     * Ist die Zahl null, wird "" zurückgegeben.
     *
     * @param zahl
     * @return
     */
    public static <T extends Number> String formatiereMitVorzeichen(T zahl) {

        if (zahl == null) {
            return "";
        }

        // The sign is decided from longValue(), so any fraction is dropped before the comparison.
        String signum = (zahl.longValue() < 0) ? "" : "+";

        return signum + toBlankOrString(zahl);
    }

    /**
     * Sorgt dafür, dass Umlaute in einem beliebigen String ersetzt werden.<br>
     * Ersetzt wird: <br>
     * <ul>
     * <li>ä -> ae</li>
     * <li>ö -> oe</li>
     * <li>ü -> ue</li>
     * <li>ß -> ss</li>
     * <li>Ä -> Ae</li>
     * <li>Ö -> Oe</li>
     * <li>Ü -> Ue</li>
     * </ul>
     *
     * @param umlautString
     * @return
     */
    public static String ersetzeUmlaute(Object umlautString) {
        String ersetzterString = null;

        // Any non-String argument, including null, yields null.
        if (umlautString instanceof String) {

            ersetzterString = (String) umlautString;

            String[] sonderzeichen = {"\u00E4", // ä
                    "\u00F6", // ö
                    "\u00FC", // ü
                    "\u00DF", // ß
                    "\u00C4", // Ä
                    "\u00D6", // Ö
                    "\u00DC", // Ü
            };

            String[] ersetzung = {"ae", // ä
                    "oe", // ö
                    "ue", // ü
                    "ss", // ß
                    "Ae", // Ä
                    "Oe", // Ö
                    "Ue", // Ü
            };

            // The two arrays are matched by index and must stay the same length and order.
            for (int i = 0; i < sonderzeichen.length; i++) {

                ersetzterString = ersetzterString.replaceAll(sonderzeichen[i], ersetzung[i]);
            }
        }

        return ersetzterString;
    }

    /**
     * Schreibt den übergebenen Text in Großbuchstaben. Sorgt dafür, dass <code>null</code>-Eingangswerte als <code>null</code> zurückgegeben werden.
     *
     * @param gemeldeterText Der Text, der groß geschrieben werden soll.
     * @return in Großbuchstaben umgewandelter Gemeldeter Text, oder <code>null</code>, wenn <code>gemeldeterText</code> <code>null</code> war.
     */
    public static String toUpperCase(String gemeldeterText) {
        String text = gemeldeterText;

        if (text != null) {
            text = text.toUpperCase();
        }

        return text;
    }

    /**
     * Sorgt dafür, dass ein eingehender String auf eine gewisse Anzahl an Zeichen gekürzt wird (oder nicht).
     *
     * @param text              Der String, der gekürzt werden soll. Wenn dieser <code>null</code> ist, bleibt alles so wie es ist.
     * @param maximaleLaenge    Die maximale Anzahl an zurückzugebenden Zeichen. Wenn der Text kürzer ist, bleibt er so wie er ist.
     * @return ein String der Länge <code>maximaleLaenge</code>, wenn dieser vorher länger war, oder der Eingangstext, sonst. Wenn <code>text</code>
     *         <code>null</code> war, wird <code>null</code> zurückgegeben.
     */
    public static String kuerzeString(String text, int maximaleLaenge) {
        String ergebnis = text;
        if ((text != null) && (text.length() > maximaleLaenge)) {

            ergebnis = text.substring(0, maximaleLaenge);
        }
        return ergebnis;
    }

    /**
     * Entfernt führende Nullen aus einem Text. Wenn der eingelesene Text nur Nullen enthält, bleibt eine 0 erhalten
     *
     * @param text Der Text, der gekürzt werden soll.
     * @return der Text ohne führende Nullen bzw. "0", wenn alles nur Nullen waren. Oder <code>null</code>, wenn <code>text</code> null ist.
     */
    public static String kuerzeVornullen(String text) {
        String ergebnis = text;
        if ((text != null) && (!text.isEmpty())) {

            // The lookahead (?!$) stops the match before the last character, so "000" becomes "0"
            // and "0070" becomes "70".
            ergebnis = text.replaceFirst("^0+(?!$)", "");
        }

        return ergebnis;
    }

    /**
     * Parses text with the given format after optionally mapping every character in dezimaltrenner
     * to the German decimal comma. It returns null for blank text or when parsing fails. The
     * passed format is altered to German symbols.
     */
    public static Number interpretiereAlsZahl(String text, DecimalFormat df, String dezimaltrenner) {

        Number ergebnis = null;

        if (isTrimmedNotEmpty(text)) {
            String manipuliert = text;

            // Without separators to unify, the text is parsed exactly as given with the format's
            // own symbols.
            if (isTrimmedNotEmpty(dezimaltrenner)) {
                manipuliert = vereinheitlicheKomma(text, df, dezimaltrenner);
            }
            try {
                // DecimalFormat.parse stops at the first unparsable character, so trailing garbage
                // is ignored rather than failing.
                ergebnis = df.parse(manipuliert);
            } catch (ParseException e) {
                // Keine Fehlerbehandlung, Rückgabe null ist so in Ordnung
                LOGGER.error("Konnte aus " + text + " und " + manipuliert + " keine Zahl interpretieren");
                LOGGER.info("DecimalFormat" + df);
            }
        }

        return ergebnis;
    }

    /**
     * Nimmt einen String, der eine Zahl beinhalten soll entgegen, das Zahlenformat kann dem übergebenen Decimalformat entsprechen. Wenn nicht:
     * <ul>
     * <li>(a) funktioniert die Decimalumwandlung nicht oder</li>
     * <li>(b) es wird ein Ergebnis geliefert, das nicht richtig/eindeutig ist (Bsp: aus 2,45 wird 245!!)</li>
     * </ul>
     * Deswegen zuerst Versuch mit festem Format mit zwei Nachkommastellen, danach mit dem Standardformat.
     *
     * @param text eine Zahl, die als String vorliegt.
     * @return die interpretierte Zahl, oder <code>null</code>, wenn der String leer ist oder nicht als Zahl interpretiert werden konnte.
     *
     */
    public static Number interpretiereAlsZahl(String text) {
        // The fixed two-decimal format is tried first because with grouping symbols a text like
        // "2,45" could otherwise parse as 245. The last "." or "," is turned into the decimal comma.
        Number ergebnis = interpretiereAlsZahl(text, new DecimalFormat("+00000000000.00;-00000000000.00"), ",.");

        if (ergebnis == null) {
            // Fallback with the default pattern once German symbols are set. Again the last "." or
            // "," becomes the decimal comma, so "1.5" and "1,5" both give 1.5.
            ergebnis = interpretiereAlsZahl(text, new DecimalFormat(), ".,");
        }

        return ergebnis;
    }

    /**
     * Vereinheitlicht (falsche) Komma-Abtrennungen in einem String auf das deutsche Dezimaltrennzeichen und setzt
     * die deutschen Zahlsymbole im übergebenen Dezimalformat.<br>
     *
     * @param text
     *
     * @param df
     *
     * @param dezimaltrenner Zeichen die anstatt des Komas akzeptiert werden sollen, z.Bsp. ".,". Das letzte dieser Zeichen im Text wird durch das deutsche Dezimaltrennzeichen ersetzt, davor stehende trennen Tausender und entfallen
     *
     * @return der einglesene String mit vereinheitlichten Komma-Abtrennungen.
     */
    private static String vereinheitlicheKomma(String text, DecimalFormat df, String dezimaltrenner) {
        // Das Format in Deutsch
        DecimalFormatSymbols deutscheZahlSymbole = new DecimalFormatSymbols(Locale.GERMAN);

        // This changes the caller's DecimalFormat instance, so later use of it parses and formats
        // with German symbols.
        df.setDecimalFormatSymbols(deutscheZahlSymbole);

        // dezimaltrenner is placed inside a regex character class. Separators followed by another
        // one are thousands separators and dropped, so with ",." the text "1.234,5" becomes "1234,5".
        String trenner = "[" + dezimaltrenner + "]";
        String ohneTausender = text.replaceAll(trenner + "(?=.*" + trenner + ")", "");
        String manipuliert = ohneTausender.replaceAll(trenner, String.valueOf(deutscheZahlSymbole.getDecimalSeparator()));

        return manipuliert;
    }

}
