package de.gallavo.henne.mgmt.util;

/**
 * Stellt Methoden zur Verfuegung, um zwischen Formaten zu wandeln.
 */
public class FormatMapper {

    private static final String TRUE = "T";
    private static final String FALSE = "F";

    // utility class. Kann nicht instanziiert werden.
    private FormatMapper() {

    }

    /**
     * @return Den boolean-Werte als Uebersetzung des Textes.
     */
    public static boolean stringToBoolean(String s) {

        // Only exactly "T" yields true; null, "F" and any other text give false.
        return TRUE.equals(s);
    }

    /**
     * @return den String als Uebersetzung des boolean-Werts.
     */
    public static String booleanToString(boolean b) {

        return b ? TRUE : FALSE;
    }

    public static Integer stundenMinutenSekundenToStundenMinuten(Long hhmmss) {

        if (hhmmss != null) {
            // Drops the seconds, e.g. 63015 (06:30:15) becomes 630.
            Long hhmm = hhmmss / 100;
            return hhmm.intValue();
        }
        return null;
    }

    public static String stundenMinutenSekundenToStundenMinutenToString(Long hhmmss) {

        if (hhmmss == null) {
            hhmmss = 0L;
        }
        String hhmm = hhmmss.toString();
        // Pads to six digits so hours and minutes sit at fixed positions, e.g. 63015 becomes
        // "063015" and then "06:30". Null is treated as 0 and gives "00:00".
        while (hhmm.length() < 6) {
            hhmm = "0" + hhmm;
        }
        hhmm = hhmm.substring(0, 2) + ":" + hhmm.substring(2, 4);
        return hhmm;
    }

    /*
     * gibt die Anzahl der Minuten fuer die Melkzeit zwischen Melkzeit abends
     * und morgens zurueck
     */
    public static Integer melkzeitInZMZMorgens(Long zeitAbends, Long zeitMorgens) {

        String zmzStrAbends = stundenMinutenSekundenToStundenMinutenToString(zeitAbends);
        String zmzStrMorgens = stundenMinutenSekundenToStundenMinutenToString(zeitMorgens);
        String[] zmzArrAbends = zmzStrAbends.split(":");
        String[] zmzArrMorgens = zmzStrMorgens.split(":");

        // Minutes from the evening milking to the next morning across midnight, e.g. evening 18:00
        // and morning 06:00 give 1440 - 1080 + 360 = 720.
        return 1440 - startzeitInMinuten(zmzArrAbends[0], zmzArrAbends[1])
                        + startzeitInMinuten(zmzArrMorgens[0], zmzArrMorgens[1]);
    }

    /*
     * gibt die Anzahl der Minuten fuer die Melkzeit zwischen Melkzeit morgens
     * und abends zurueck
     */
    public static Integer melkzeitInZMZAbends(Long zeitAbends, Long zeitMorgens) {

        String zmzStrAbends = stundenMinutenSekundenToStundenMinutenToString(zeitAbends);
        String zmzStrMorgens = stundenMinutenSekundenToStundenMinutenToString(zeitMorgens);
        String[] zmzArrAbends = zmzStrAbends.split(":");
        String[] zmzArrMorgens = zmzStrMorgens.split(":");

        // Minutes from morning to evening on the same day, e.g. 18:00 - 06:00 gives 720; a morning
        // time later than the evening time gives a negative result.
        return startzeitInMinuten(zmzArrAbends[0], zmzArrAbends[1])
                        - startzeitInMinuten(zmzArrMorgens[0], zmzArrMorgens[1]);
    }

    /*
     * gibt Melkungszeit in Minuten zurueck
     */
    public static int startzeitInMinuten(String zmzArrHH, String zmzArrMM) {

        // Hours and minutes must be numeric text, or Integer.valueOf throws NumberFormatException.
        return Integer.valueOf(zmzArrHH) * 60 + Integer.valueOf(zmzArrMM);
    }
}
