package OblaLor;

import java.sql.Date;

/**
 * <p/>
 * In this class l.o.m. numbers are checked and encoded for SE.<br/>
 * Every instance of this class is related to one specific country.
 * </p>
 */
public final class Lom_SE extends LomEU {
// *********************************************************************************************************************
// * Constructors
// *********************************************************************************************************************
    /**
     * constructor function
     */
    public Lom_SE() {
        super();

        // set country parameters of SE
        setCountryParameters("SE", 752);
    }

// *********************************************************************************************************************
// * Getter and Setter
// *********************************************************************************************************************
    /**
     * return whether this country belongs to EU at the given date.
     *
     * @param pobjDate The related date in SQL format (java.sql.Date)
     * @return always 1
     */
    @Override
    public int isCountryEU(Date pobjDate) {
        // SE is reported as an EU country for every date, including null.
        return 1;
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
// * Protected methods and functions
// *********************************************************************************************************************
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

        // Vorangestellte 1 wird auf 0 gesetzt
        String strRestLom = strRelevantDigits.substring(0);
        // A 12-digit number starting with "1" is treated like the same number starting with "0";
        // it must still pass the length check below.
        if (strRestLom.startsWith("1") && strRestLom.length() == 12) {
            strRestLom = "0" + strRelevantDigits.substring(1);
        }

        // -- L.o.m.-Laenge pruefen --
        int rc = pruefeLomLaenge(strRestLom, 10, 11);
        if (rc != 0) {
            return rc;
        }
        String strCheck = "";
        if (strRestLom.length() == 10) {
            // A 10-digit number is padded to 11 so that the positions below work the same for both
            // lengths.
            strRestLom = "0" + strRestLom;
        }

        // The ten digits before the last one are checked; the last is the check digit.
        strCheck = strRestLom.substring(strRestLom.length() - 11, strRestLom.length() - 1);
        // calculate PZ from the 10 digits before the last one
        int intCheckDigit = calcCheckdigitFor(strCheck);
        if (intCheckDigit < 0) {
            return intCheckDigit;
        }
        // test "PZ" at the last digit
        int intTmpCheck = Integer.parseInt(strRestLom.substring(strRestLom.length() - 1));
        if (intTmpCheck != intCheckDigit) {
            return -6;
        }
        // take the last 11 digits including the checkdigit
        strCheck = strRestLom.substring(strRestLom.length() - 11);

        // perform Lom-contructor
        if (!objBaueLom(objLom, strCheck, getCountryCode())) {
            return -7;
        } else {
            // rc is 0 here since the length check passed.
            return rc;
        }
    }

    /**
     * return a human readable string of the given l.o.m.
     *
     * @param objLom the l.o.m. to be formatted
     * @return a string of the given l.o.m. in human-readable format without country code
     */
    @Override
    protected String decodeLomDigits(LomNumber objLom) {
        String strLokLom = sstrToString(objLom);
        String strRestLom = strLokLom.substring(3);

        // A "0" at index 1 marks a padded number, which is shown with five digits in the first
        // block instead of six.
        if (strRestLom.charAt(1) == '0') {
            // skip the leading zero: 5 digits in block 1
            return getCountryId() + " " + strRestLom.substring(2, 7) + "-" + strRestLom
                    .substring(7, 11) + "-" + strRestLom.substring(11, 12);
        }
        // otherwise 6 digits in block 1
        return getCountryId() + " " + strRestLom.substring(1, 7) + "-" + strRestLom
                .substring(7, 11) + "-" + strRestLom.substring(11, 12);
    }

// *********************************************************************************************************************
// * Public methods and functions
// *********************************************************************************************************************
    /**
     * Calculate the checkdigit for a given string without the checkdigit itself; calculation is due to the L.o.M.-list
     * for sweden.<br/>
     * <p/>
     * The checkdigit is calculated modulo 10: starting from the right, every second digit is doubled (subtracting 9
     * from values above 9), the sum starts with 5.<br/>
     *
     * @param relevantDigits the string with no country-code, no checkdigit and no separation signs
     * @return a value to be used as checkdigit for this string.<br/>
     *         Errors: -4, -7
     */
    public int calcCheckdigitFor(String relevantDigits) {
        // return -4 if len != 10
        if (relevantDigits.length() != 10) {
            return -4;
        }
        // The sum starts at 5 rather than 0, which changes every check digit.
        int intLokSum = 5;
        try {
            int intTmp = 2 * Integer.parseInt(relevantDigits.substring(9, 10));
            // Doubled digits above 9 have 9 subtracted, e.g. 2 × 7 = 14 counts as 5.
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = Integer.parseInt(relevantDigits.substring(8, 9));
            // Undoubled digits are at most 9, so this subtraction never applies.
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = 2 * Integer.parseInt(relevantDigits.substring(7, 8));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = Integer.parseInt(relevantDigits.substring(6, 7));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = 2 * Integer.parseInt(relevantDigits.substring(5, 6));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = Integer.parseInt(relevantDigits.substring(4, 5));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = 2 * Integer.parseInt(relevantDigits.substring(3, 4));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = Integer.parseInt(relevantDigits.substring(2, 3));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = 2 * Integer.parseInt(relevantDigits.substring(1, 2));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            intTmp = Integer.parseInt(relevantDigits.substring(0, 1));
            intLokSum += (intTmp > 9) ? intTmp - 9 : intTmp;
            // Rounds the sum up to the next multiple of ten, so 43 gives 50 and check digit 7; a
            // sum of 40 gives 0.
            int intLokCheck = 10 * ((intLokSum + 9) / 10);
            intLokCheck -= intLokSum;
            return intLokCheck;
        } catch (NumberFormatException nfe) {
            return -7;
        }
    }
}
