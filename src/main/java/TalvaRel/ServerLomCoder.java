/*
 * Encodes an alpha LOM through LomCoder2 and, for German numbers, also checks that the resulting
 * number lies in one of the series listed for its Bundesland. sintEncodeLom runs the base encoding
 * first and then pruefeLomBereich. That method resolves the Bundesland via Lom_DE and tests the
 * numeric value against fixed inclusive ranges with boolIstInSerie. The date fields mirror LomEU,
 * so callers can pass scobjDateNoSerCheck to switch the series check off.
 */
package TalvaRel;

import OblaLor.LomCoder2;
import OblaLor.LomCoderErrors;
import OblaLor.LomEU;
import OblaLor.LomNumber;
import OblaLor.Lom_DE;

import java.math.BigInteger;
import java.sql.Date;

/** <strong>Server-Lom-Codierung inkl. Prüfung der Lombereiche deutscher LOMen.</strong><br>
*/
public class ServerLomCoder {

    public static Date scobjDate01011900 = LomEU.scobjDate01011900;
    public static Date scobjDate28101995 = LomEU.scobjDate28101995;
    public static Date scobjDate31121997 = LomEU.scobjDate31121997;
    public static Date scobjDate01011998 = LomEU.scobjDate01011998;
    public static Date scobjDate31121999 = LomEU.scobjDate31121999;
    public static Date scobjDate01012000 = LomEU.scobjDate01012000;
    public static Date scobjDate31122100 = LomEU.scobjDate31122100;
    /**
     * Passing exactly this date (compared with equals) makes pruefeLomBereich return 0 without any
     * series check.
     */
    public static Date scobjDateNoSerCheck = LomEU.scobjDateNoSerCheck;

    /** LOM codieren mit der Option Serienprüfung ohne gültiges Datum */
    public static int sintEncodeLom (String pstrAlpha, LomNumber pobjLom) {
        // A null date still runs the series check, because only a date equal to
        // scobjDateNoSerCheck disables it.
        return sintEncodeLom (pstrAlpha, pobjLom, null);
    }

    /** LOM codieren bzw. Prüfziffer generieren,
    *   bei deutschen LOMen mit Serienprüfung. */
    public static int sintEncodeLom (String pstrAlpha, LomNumber pobjLom, Date pobjLomDate) {
        // The base encoder fills pobjLom; its return code is kept, so non-German numbers pass
        // positive codes through unchanged.
        int intRC = LomCoder2.sintEncodeLom (pstrAlpha, pobjLom, pobjLomDate);

        if (intRC < 0) // LomCoder Fehler
            return intRC;
        // For '#' input even a positive code from the encoder is replaced by 0.
        if (pstrAlpha.startsWith ("#"))  // keine Bereichsprüfung bei '#'-Eingaben
            return 0;
        // For German numbers the range check result replaces intRC, so any positive code from the
        // encoder is lost and the result is 0 or the check's negative code.
        if (pobjLom.getCountry() == 276) // deutsche LOMen
            intRC = pruefeLomBereich (pobjLom, pobjLomDate);
        return intRC;
    }

    public static String sstrToString (LomNumber pobjLom) {
        return LomCoder2.sstrToString (pobjLom);
    }

    public static String sstrDecodeLom (LomNumber pobjLom) {
        return LomCoder2.sstrToFormattedString (pobjLom);
    }

    /** Prüft, ob eine deutsche LOM in einer freigegebenen Serie ihres Bundeslandes liegt. */
    private static int pruefeLomBereich (LomNumber pobjLom, Date pobjLomDate) {

      	if (pobjLomDate != null) {
        	if (pobjLomDate.equals (scobjDateNoSerCheck)) // Serienprüfung abgeschaltet
            	return 0; }

        // Error codes from the Bundesland lookup are passed on unchanged.
        int intBundesland = Lom_DE.intBundesland (pobjLom);
        if (LomCoderErrors.isError(intBundesland))
            return intBundesland;
        BigInteger objLom = pobjLom.get();

        // Only Bundesländer 3, 8 and 9 have series here; any other value leaves the switch and
        // returns 0. A number matching none of the ranges of its case returns -13.
        switch (intBundesland) {
            case 3: // 03
                if (boolIstInSerie (objLom, "276000340000001", "276000350000000")) break;
                if (boolIstInSerie (objLom, "276000350000001", "276000353000000")) break;
                if (boolIstInSerie (objLom, "276000353000001", "276000354000000")) break;
                if (boolIstInSerie (objLom, "276000354000001", "276000355000000")) break;
                if (boolIstInSerie (objLom, "276001000000000", "276001040000000")) break;
                return -13;

            case 8: // 08
                if (boolIstInSerie (objLom, "276000801000001", "276000815000000")) break;
                if (boolIstInSerie (objLom, "276000890000001", "276000893000000")) break;
                return -13;

            case 9: // 09
                if (boolIstInSerie (objLom, "276000910000001", "276000919999999")) break;
                if (boolIstInSerie (objLom, "276000920000001", "276000929999999")) break;
                if (boolIstInSerie (objLom, "276000930000001", "276000947999999")) break;
                // The series are not contiguous: 276000974367000 lies after the end of this series
                // (…974365000) and before the start of the next one (…974370001), so it is
                // rejected.
                if (boolIstInSerie (objLom, "276000971000001", "276000974365000")) break;
                if (boolIstInSerie (objLom, "276000974370001", "276000976184000")) break;
                if (boolIstInSerie (objLom, "276000980000001", "276000989999999")) break;
                return -13;
        }
        return 0;
    }


    /**
     * Both bounds are inclusive: equality with either bound, or a value strictly between them,
     * counts as a match. For example, "276000340000001" itself belongs to the first series of case
     * 3. The bounds are parsed anew on every call.
     */
    private static boolean boolIstInSerie (BigInteger pobjLom, String pstrVon, String pstrBis) {
        BigInteger objVon = new BigInteger (pstrVon);
        BigInteger objBis = new BigInteger (pstrBis);
        if (pobjLom.compareTo (objVon) == 0) // Exaktvergleiche
            return true;
        if (pobjLom.compareTo (objBis) == 0)
            return true;
        if (pobjLom.compareTo (objVon) == 1 && pobjLom.compareTo (objBis) == -1) // Intervallvergleich
            return true;
        return false;
    }

}
