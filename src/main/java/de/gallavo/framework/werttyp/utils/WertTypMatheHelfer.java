package de.gallavo.framework.werttyp.utils;

import de.gallavo.framework.werttyp.ZahlTyp;

import java.math.BigDecimal;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Static rounding and division helpers. Divisions return null rather than throwing when either
 * operand is null or the divisor is zero.
 */
public class WertTypMatheHelfer {

    private static final Logger LOGGER = Logger.getLogger(WertTypMatheHelfer.class);

    /**
     * Only static methods, so no instances.
     */
    private WertTypMatheHelfer() {
    }

    /**
     * Rundet einen "ungerundeten" Double auf den übergebenen Wert
     * nachkommastellen.<br>
     * <br>
     * Beim Runden wird kaufmännisch gerundet (ROUND_HALF_UP). Das heißt, -0,5
     * wird zu -1.
     *
     * @param ungerundeteZahl
     * @param nachkommastellen
     * @return
     */
    public static Double runde(Double ungerundeteZahl, int nachkommastellen) {

        // A null input gives a null result.
        Double gerundeteZahl = null;

        if (ungerundeteZahl != null) {

            // Building the BigDecimal from toString() rounds the printed decimal, not the binary
            // value. For example, 2.675 with 2 places gives 2.68, whereas new BigDecimal(2.675)
            // would give 2.67.
            BigDecimal bigDecimal = new BigDecimal(ungerundeteZahl.toString());

            // HALF_UP rounds ties away from zero, so -2.5 with 0 places becomes -3 and 2.5 becomes
            // 3.
            bigDecimal = bigDecimal.setScale(nachkommastellen, BigDecimal.ROUND_HALF_UP);

            gerundeteZahl = Double.valueOf(bigDecimal.doubleValue());
        }

        return gerundeteZahl;
    }

    /**
     * Rundet einen Fließkommawert nach den mathematischen Regeln auf eine
     * Ganzzahl (also ohne Nachkommstellen).
     *
     * @param ungerundeteZahl
     * @return
     */
    public static Integer runde(Number ungerundeteZahl) {



        Integer gerundeteZahl = null;

        if (ungerundeteZahl != null) {

            // Using toString() keeps the printed digits of any Number subclass, so Float 2.5f and
            // Double 2.5 both round to 3.
            BigDecimal bigDecimal = new BigDecimal(ungerundeteZahl.toString());

            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);

            // intValue() keeps only the low 32 bits, so values beyond the int range come back
            // wrapped.
            gerundeteZahl = Integer.valueOf(bigDecimal.intValue());
        }

        return gerundeteZahl;
    }

    /**
     * Ermittelt den Prozentsatz durch teilen des übergebenen dividenten und
     * divisorn in Prozent.<br>
     * <br>
     * Die Berechnung erfolgt folgendermaßen: prozentsatz = 100 * dividend /
     * divisor.
     *
     * @param dividend
     * @param divisor
     * @param zahltyp
     */
    public static String rundeProzentsatz(Number dividend, Number divisor, ZahlTyp zahltyp) {

        // zahltyp is read before the null checks, so it must not be null even when the result is
        // null.
        int nachkomastellen = zahltyp.getNachkommaStellen();

        String formatierterQuotient = null;

        if ((dividend != null) && (divisor != null) && (divisor.doubleValue() != 0.0d)) {

            Double quotient = Double.valueOf(100.0d * dividend.doubleValue() / divisor.doubleValue());

            // With decimal places the ZahlTyp formats the value. With none, the value is rounded
            // HALF_UP and printed without separators, e.g. 1/3 gives "33".
            if (nachkomastellen != 0) {

                formatierterQuotient = zahltyp.formatiere(quotient);
            } else {

                formatierterQuotient = Long.valueOf(runde(quotient, 0).longValue()).toString();
            }
        }

        return formatierterQuotient;
    }

    /**
     * Ermittelt den Prozentsatz durch teilen des übergebenen dividenten und
     * divisorn in Prozent.<br>
     * <br>
     * Die Berechnung erfolgt folgendermaßen: prozentsatz = 100 * dividend /
     * divisor. Dieser Wert wird gerundet, so dass er nur eine Ganzzahl darstellt.
     *
     * @param dividend
     * @param divisor
     */
    public static Integer rundeProzentsatz(Number dividend, Number divisor) {

        // The whole calculation uses float precision. For example, 1 of 8 gives 12.5 and rounds to
        // 13.
        if ((dividend != null) && (divisor != null) && (divisor.floatValue() != 0.0f)) {

            return runde(Float.valueOf(100.0f * dividend.floatValue() / divisor.floatValue()));
        }

        return null;
    }

    /**
     * Ermittelt den Prozentsatz durch teilen des übergebenen dividenten und
     * divisorn in Prozent.<br>
     * <br>
     * Um Genauigkeiten zu erhöhen, wird der Wert zuerst mit 100 Prozent
     * multipliziert und dann gerundet.
     *
     * @param dividend
     * @param divisor
     */
    public static Double rundeProzentsatz(Number dividend, Number divisor, int nachkommastellen) {

        if ((dividend != null) && (divisor != null) && (divisor.floatValue() != 0.0f)) {

            // Scaling by 100 before rounding keeps the requested places on the percentage, e.g.
            // 1/3 with 1 place gives 33.3 rather than 0.3 * 100.
            double d = 100.0d * dividend.doubleValue() / divisor.doubleValue();

            return runde(Double.valueOf(d), nachkommastellen);
        }

        return null;
    }

    /**
     * Rundet den Quotienten aus dividend und divisor auf die übergebene Anzahl
     * Nachkommastellen.
     *
     * @param dividend
     * @param divisor
     * @param nachkommastellen
     * @return
     */
    public static Double rundeQuotient(Number dividend, Number divisor, int nachkommastellen) {

        // Zero is tested as a float, so a divisor small enough to become 0.0f also yields null.
        if ((dividend != null) && (divisor != null) && (divisor.floatValue() != 0.0f)) {

            double d = dividend.doubleValue() / divisor.doubleValue();

            return runde(Double.valueOf(d), nachkommastellen);
        }

        return null;
    }

    /**
     * Ermittelt einen kaufmännischen gerundeten Quotienten durch teilen von dividend und divisorn
     * Der Quotient wird ohne Nachkommastellen gespeichert
     *
     * @param dividend
     * @param divisor
     */
    public static Integer rundeQuotient(Number dividend, Number divisor) {

        Integer gerundeterQuotient = null;

        if ((dividend != null) && (divisor != null) && (divisor.doubleValue() != 0.0)) {

            double quotient = dividend.doubleValue() / divisor.doubleValue();
            // The double quotient is boxed and rounded HALF_UP to an integer, e.g. 7/2 = 3.5 gives
            // 4.
            gerundeterQuotient = runde(quotient);
        }

        return gerundeterQuotient;
    }

    /**
     * Ermittelt einen kaufmännisch richtigen Quotienten durch teilen von dividend und divisorn.
     * Für Drucke wo nur Ganzzahlige Beträge angegeben werden müssen.
     *
     * @param dividend
     * @param divisor
     */
    public static Integer rundeQuotientGenauer(Number dividend, Number divisor) {

        Integer gerundeterQuotient = null;

        if ((dividend != null) && (divisor != null) && (divisor.doubleValue() != 0.0)) {
            // Both operands go through toString() into exact decimals, so there is no binary error
            // before rounding, e.g. 5/2 gives exactly 2.5 and then 3.
            BigDecimal bdividend = new BigDecimal(dividend.toString());
            BigDecimal bdivisor = new BigDecimal(divisor.toString());

            // Scale 0 with HALF_UP divides and rounds in one step. A non-terminating quotient such
            // as 1/3 therefore needs no MathContext.
            BigDecimal bquotient = bdividend.divide(bdivisor, 0, BigDecimal.ROUND_HALF_UP);

            gerundeterQuotient = Integer.valueOf(bquotient.intValue());
        }

        return gerundeterQuotient;
    }

    /**
     * Wandelt null-Werte (z.B. Creatinin-Clearence) in Null, also 0 um.<br>
     * Wird benötigt, um null ohne NulPointerException im Programmcode umwandeln
     * zu durfen
     *
     * @param wert null oder Integer.
     * @return
     */
    public static int wandleNullZu0(Integer wert) {

        // Null counts as 0, so callers cannot tell "no value" from a real zero.
        if (wert != null) {

            return wert.intValue();
        }

        return 0;
    }

    /**
     * Wandelt eine Zahl mit bis zu zehn Stellen in einen Integer um.
     *
     * @param zahl Eine Zahl mit bis zu zehn Stellen soll umgewandelt werden
     * @return a Integer mit dem Wert der eingelesenen Zahl, oder <code>null</code>
     * wenn die Eingangszahl <code>null</code>war oder die Eingangszahl nicht in
     * einen Integer umgewandelt werden konnte.
     */
    public static Integer wandleZuInteger(Number zahl) {
        Integer ergebnis = null;

        if (zahl != null) {
            // Only the upper bound is checked against longValue(). Any fractional part is dropped
            // by intValue().
            if (zahl.longValue() < Integer.MAX_VALUE) {
                ergebnis = Integer.valueOf(zahl.intValue());
            } else {
                LOGGER.debug("Der Wert " + zahl + " kann nicht nach Integer gewandelt werden.");
            }
        }

        return ergebnis;
    }

    /**
     * Findet das Maximum in einem Vektor von Integern.
     *
     * @param zahlen Liste der verglichenen Integer
     * @return Den größten Wert
     */
    public static int max(int... zahlen) {
        // Recursion copies the tail on each call. At least one argument is required: an empty call
        // fails on zahlen[0].
        if (zahlen.length > 1) {
            return Math.max(zahlen[0], max(Arrays.copyOfRange(zahlen, 1, zahlen.length)));
        }
        // The single remaining element is the maximum of a one-element array.
        return zahlen[0];
    }
}
