package OblaLor;

import java.sql.Date;

/**
 * <p/>
 * In this class l.o.m. numbers are checked and encoded for PL.<br/>
 * Every instance of this class is related to one specific country.
 * </p>
 */
public final class Lom_PL extends LomEU {
// *********************************************************************************************************************
// * Constructors
// *********************************************************************************************************************
    /**
     * constructor function that will init the date of EU-entrance
     */
    public Lom_PL() {
        super();

        // the l.o.m. considers EU-regulations
        setLomValidFrom(scobjDate01052004);

        // set country parameters of PL
        setCountryParameters("PL", 616);
    }

// *********************************************************************************************************************
// * Getter and Setter
// *********************************************************************************************************************
    /**
     * return whether this country belongs to EU at the given date.
     * "Valid from" date is set in constructor.
     *
     * @param pobjDate The related date in SQL format
     * @return the result of {@link #isValidEULom(java.sql.Date)} for the given date
     */
    @Override
    public int isCountryEU(Date pobjDate) {
        return isValidEULom(pobjDate);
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
// * Protected methods and -functions
// *********************************************************************************************************************
    /**
     * Builds an l.o.m. by verifying the given forms; the original l.o.m. is set during process
     *
     * @param pstrRelevantDigits The number for l.o.m. building as string in pure digits without country code or checkdigit.
     * @param pobjLom            a prepared empty l.o.m. datatype to build on
     * @param pobjLomDate        : the related date in SQL format (java.sql.Date)
     * @return an error code after verifying the given forms; = 0 if the function was successful otherwise an error identifier
     */
    @Override
    protected int encodeLomDigits(String pstrRelevantDigits, LomNumber pobjLom, Date pobjLomDate) {
        try {
            Long.parseLong(pstrRelevantDigits);
        } catch (NumberFormatException nfe) {
            return -9;
        }

        // The length must be 12
        int rc = pruefeLomLaenge(pstrRelevantDigits, 12);
        if (rc != 0) {
            return rc;
        }

        // the l.o.m. must start with "00"
        if (pstrRelevantDigits.substring(0, 2).compareTo("00") != 0) {
            return -9;
        }

        // digits 3 to 11 decide which formula is used
        long longSubseq = Long.parseLong(pstrRelevantDigits.substring(2, 11));
        // Take the checkdigit as lastmost digit and use everything before it as check sequence
        int intCheckDigit;
        // The first eleven digits are checked; the twelfth is the check digit.
        String strCheck = pstrRelevantDigits.substring(0, 11);
        // Numbers in these closed ranges use formula 2; all others use formula 1.
        if ((longSubseq >= 501369726 && longSubseq <= 501681125) || (longSubseq >= 501913026 && longSubseq <= 502066375) || (longSubseq >= 502326376 && longSubseq <= 502357425) || (longSubseq >= 502376526 && longSubseq <= 502384225) || (longSubseq >= 502386076 && longSubseq <= 502516975) || (longSubseq >= 502524626 && longSubseq <= 502568525) || (longSubseq >= 503693526 && longSubseq <= 503744925) || (longSubseq >= 504186926 && longSubseq <= 504252075) || (longSubseq >= 504390426 && longSubseq <= 504392425) || (longSubseq >= 504394726 && longSubseq <= 504395725) || (longSubseq >= 504405176 && longSubseq <= 504407025) || (longSubseq >= 504413026 && longSubseq <= 504416625) || (longSubseq >= 505693526 && longSubseq <= 505841325)) {
            //find checkdigit by formula 2
            intCheckDigit = this.calcCheckdigitFormula2For(strCheck);
        } else {
            //find checkdigit by formula 1
            intCheckDigit = this.calcCheckdigitFormula1For(strCheck);
        }
        if (intCheckDigit < 0) {
            return intCheckDigit;
        }
        // A formula 2 result of 10 cannot occur, since it gives 1 to 7; the mapping of 10 to 0
        // only guards against such values.
        if (intCheckDigit == 10) {
            intCheckDigit = 0;
        }
        // A result above 9 cannot come from either formula, but it is rejected rather than
        // compared.
        if (intCheckDigit > 9) {
            return -9;
        }
        // test "PZ"
        int intCheck = Integer.parseInt(pstrRelevantDigits.substring(pstrRelevantDigits.length() - 1));
        if (intCheck != intCheckDigit) {
            return -6;
        }
        // perform Lom-contructor
        if (!objBaueLom(pobjLom, pstrRelevantDigits, getCountryCode())) {
            return -7;
        } else {
            return 0;
        }
    }

    /**
     * return an human readable string of the given l.o.m.
     *
     * @param pobjLom the l.o.m. to be formatted
     * @return a string of the given l.o.m. in human-readable format without country code
     */
    @Override
    protected String decodeLomDigits(LomNumber pobjLom) {
        String strLokLom = sstrToString(pobjLom);
        String strRestLom = strLokLom.substring(3);

        // Shows the rest as blocks of 2, 5, 4 and 1 digits.
        return getCountryId() + " " + strRestLom.substring(0, 2) + " " + strRestLom.substring(2, 7) + " " + strRestLom
                .substring(7, 11) + " " + strRestLom.substring(11, 12);
    }

// *********************************************************************************************************************
// * Protected methods and functions
// *********************************************************************************************************************
    /**
     * Calculate the checkdigit for a given string without the checkdigit itself;<p>Calculation is due to the L.o.M.-list
     * for POLEN using FORMULA1: the digits are weighted alternately with 3 and 1.<br/>
     *
     * @param pstrRelevantDigits the string with no country-code, no checkdigit and no separation signs
     * @return A value to be used as checkdigit for this string.<br/> If any error occurs, a value < 0 is returned.<br/>
     *         Errors: -4, -11
     */
    protected int calcCheckdigitFormula1For(String pstrRelevantDigits) {
        // return -4 if len != 11
        if (pstrRelevantDigits.length() != 11) {
            return -4;
        }

        // Compute sum of digits;
        int intLokSum = 0;
        try {
            intLokSum += 3 * Integer.parseInt(pstrRelevantDigits.substring(0, 1));
            intLokSum += 1 * Integer.parseInt(pstrRelevantDigits.substring(1, 2));
            intLokSum += 3 * Integer.parseInt(pstrRelevantDigits.substring(2, 3));
            intLokSum += 1 * Integer.parseInt(pstrRelevantDigits.substring(3, 4));
            intLokSum += 3 * Integer.parseInt(pstrRelevantDigits.substring(4, 5));
            intLokSum += 1 * Integer.parseInt(pstrRelevantDigits.substring(5, 6));
            intLokSum += 3 * Integer.parseInt(pstrRelevantDigits.substring(6, 7));
            intLokSum += 1 * Integer.parseInt(pstrRelevantDigits.substring(7, 8));
            intLokSum += 3 * Integer.parseInt(pstrRelevantDigits.substring(8, 9));
            intLokSum += 1 * Integer.parseInt(pstrRelevantDigits.substring(9, 10));
            intLokSum += 3 * Integer.parseInt(pstrRelevantDigits.substring(10, 11));
            //calc checkdigit
            return (10 - (intLokSum % 10)) % 10;
        } catch (NumberFormatException nfe) {
            return -11;
        }
    }

    /**
     * Calculate the checkdigit for a given string without the checkdigit itself;<p>Calculation is due to the L.o.M.-list
     * for POLEN using FORMULA2: PZ = 1 + (5 * N + A) mod 7, with N = digits 3 to 7 and A = digits 8 to 11.<br/>
     *
     * @param pstrRelevantDigits The string with no country-code, no checkdigit and no separation signs
     * @return A value to be used as checkdigit for this string.<br/> If any error occurs, a value < 0 is returned.<br/>
     *         Errors: -4, -11
     */
    protected int calcCheckdigitFormula2For(String pstrRelevantDigits) {
        // return -4 if len != 11
        if (pstrRelevantDigits.length() != 11) {
            return -4;
        }

        try {
            // Five digits of at most 99999 times 5 plus four digits stay well inside int.
            int intFN = Integer.parseInt(pstrRelevantDigits.substring(2, 7));
            int intAN = Integer.parseInt(pstrRelevantDigits.substring(7, 11));
            // Gives a value from 1 to 7, e.g. N = 1, A = 2 gives 1 + 7 % 7 = 1.
            return (1 + ((5 * intFN + intAN) % 7));
        } catch (NumberFormatException nfe) {
            return -11;
        }
    }
}
