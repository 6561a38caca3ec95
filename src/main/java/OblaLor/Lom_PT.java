package OblaLor;

import java.sql.Date;

/**
 * <p/>
 * In this class l.o.m. numbers are checked and encoded for PT.<br/>
 * Every instance of this class is related to one specific country.
 * </p>
 */
public final class Lom_PT extends LomEU {
// *********************************************************************************************************************
// * Constructors
// *********************************************************************************************************************
    /**
     * constructor function
     */
    public Lom_PT() {
        super();

        // set country parameters of PT
        setCountryParameters("PT", 620);
    }

    /**
     * return whether this country belongs to EU at the given date.
     *
     * @param pobjDate The related date in SQL format (java.sql.Date)
     * @return always 1
     */
    @Override
    public int isCountryEU(Date pobjDate) {
        // PT is reported as an EU country for every date, including null.
        return 1;
    }

    /**
     * Builds an l.o.m. by verifying the given forms; the original l.o.m. is set during process
     *
     * @param strRelevantDigits : the l.o.m. without all sort of checkdigits, country codes and separation signs
     * @param objLom            : a prepared empty l.o.m. datatype to build on
     * @param objLomDate        : the related date in SQL format (java.sql.Date)
     * @return an error code after verifying the given forms; = 0 if the function was successful otherwise an error identifier
     */
    @Override
    protected int encodeLomDigits(String strRelevantDigits, LomNumber objLom, Date objLomDate) {
        try {
            Long.parseLong(strRelevantDigits);
        } catch (NumberFormatException nfe) {
            return -9;
        }

        // screen the length
        int rc = pruefeLomLaenge(strRelevantDigits, 10, 13);
        if (rc != 0) {
            return rc;
        }

        // check an eventually existing second relevant block
        if (strRelevantDigits.length() == 13) {
            // A 13-digit input must repeat digits 8 to 10 at its end; otherwise -10.
            if (!strRelevantDigits.substring(7, 10).equals(strRelevantDigits.substring(10, 13))) {
                return -10;
            }
            // truncate existing trailing digits
            strRelevantDigits = strRelevantDigits.substring(0, 10);
        }

        // The check uses the last ten digits, so 11 or 12 digits lose their leading ones.
        String strCheck = strRelevantDigits.substring(strRelevantDigits.length() - 10);
        int intCheckDigit = calcCheckdigitFor(strCheck);
        if (intCheckDigit < 0) {
            return intCheckDigit;
        }

        // test "PZ" at position 2
        int intTmpCheck = Integer.parseInt(strCheck.substring(1, 2));
        if (intTmpCheck != intCheckDigit) {
            return -6;
        }
        // perform Lom-contructor
        if (!objBaueLom(objLom, strCheck, getCountryCode())) {
            return -7;
        } else {
            // rc is 0 here since the length check passed.
            return rc;
        }
    }

    /**
     * return the human readable representation of the given l.o.m.
     *
     * @param objLom : the l.o.m. to be foramtted
     * @return a string, which contains the human readable representation without country code
     */
    @Override
    protected String decodeLomDigits(LomNumber objLom) {
        String strLokLom = sstrToString(objLom);
        String strRestLom = strLokLom.substring(3);

        // The first two digits of the rest are not shown; the others are shown as blocks of 1, 1,
        // 2 and 6.
        return getCountryId() + " " + strRestLom.substring(2, 3) + " " + strRestLom.substring(3, 4) + " " + strRestLom
                .substring(4, 6) + " " + strRestLom.substring(6, 12);
    }

    /**
     * This is the SWITCHER throughout the whole class. It is true iff this Lom-class supports a checkdigit
     *
     * @return true it this class supports a checkdigit
     */
    @Override
    public boolean hasCheckdigit() {
        return true;
    }

// *********************************************************************************************************************
// * public methods and functions
// *********************************************************************************************************************
    /**
     * Calculate the checkdigit for a given string; calculation is due to the L.o.M.-list
     * for portugal<br/>
     * <p/>
     * The checkdigit is calculated from the digits 3 to 10, weighted alternately with 1 and 2.<br/>
     *
     * @param relevantDigits the 10-digit string with no country-code and no separation signs
     * @return a value to be used as checkdigit for this string.<br/>
     *         Errors: -4, -7
     */
    public int calcCheckdigitFor(String relevantDigits) {
        // return -4 if len != 10
        if (relevantDigits.length() != 10) {
            return -4;
        }

        // CheckDigit = (10 - (sum mod 10)) mod 10
        int intLokSum = 0;
        try {
            // The first two digits are not in the sum; the second is the check digit itself.
            intLokSum += Integer.parseInt(relevantDigits.substring(2, 3));
            intLokSum += 2 * Integer.parseInt(relevantDigits.substring(3, 4));
            intLokSum += Integer.parseInt(relevantDigits.substring(4, 5));
            intLokSum += 2 * Integer.parseInt(relevantDigits.substring(5, 6));
            intLokSum += Integer.parseInt(relevantDigits.substring(6, 7));
            intLokSum += 2 * Integer.parseInt(relevantDigits.substring(7, 8));
            intLokSum += Integer.parseInt(relevantDigits.substring(8, 9));
            intLokSum += 2 * Integer.parseInt(relevantDigits.substring(9, 10));
            // E.g. sum 34 gives 6; sum 30 gives 10, which becomes 0.
            int intLokCheck = 10 - (intLokSum % 10);
            if (intLokCheck == 10) {
                intLokCheck = 0;
            }
            return intLokCheck;
        } catch (NumberFormatException nfe) {
            return -7;
        }
    }
}
