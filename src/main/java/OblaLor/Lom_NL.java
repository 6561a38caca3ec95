package OblaLor;

import java.sql.Date;

/**
 * <p/>
 * In this class l.o.m. numbers are checked and encoded for NL.<br/>
 * Every instance of this class is related to one specific country.
 * </p>
 */
public final class Lom_NL extends LomEU {

// *********************************************************************************************************************
// * Constructors
// *********************************************************************************************************************
    /**
     * constructor function
     */
    public Lom_NL() {
        super();

        // set country parameters of NL
        setCountryParameters("NL", 528);
    }

// *********************************************************************************************************************
// * Getter and Setter
// *********************************************************************************************************************
    /**
     * return whether this country belongs to EU at the given date.
     *
     * @param pobjDate The related date in SQL format
     * @return always 1
     */
    @Override
    public int isCountryEU(Date pobjDate) {
        // NL is reported as an EU country for every date, including null.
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
// * Protected methods and -functions
// *********************************************************************************************************************
    /**
     * Builds an l.o.m. by verifying the given forms; the original l.o.m. is set during process
     *
     * @param strRelevantDigits The number for l.o.m. building as string in pure digits without country code or checkdigit.
     * @param objLom            Prepared empty l.o.m. data type to build on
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

        // The length must be between 9 and 13
        int rc = pruefeLomLaenge(strRelevantDigits, 9, 13);
        if (rc != 0) {
            return rc;
        }
        // check an eventually existing second relevant block
        if (strRelevantDigits.length() == 13) {
            // A 13-digit input must repeat digits 4 to 7 at its end, e.g. "123456785" + "5678";
            // otherwise -10.
            if (!strRelevantDigits.substring(4, 8).equals(strRelevantDigits.substring(9, 13))) {
                return -10;
            }
            // truncate existing trailing digits
            strRelevantDigits = strRelevantDigits.substring(0, 9);
        }
        // The check is always made over the last nine digits.
        String strCheck = strRelevantDigits.substring(strRelevantDigits.length() - 9);

        int intCheckDigit = this.calcCheckdigitFor(strCheck);
        if (intCheckDigit < 0) {
            return intCheckDigit;
        }
        // test "PZ" at the last of the 9 digits
        int intTmpCheck = Integer.parseInt(strCheck.substring(8, 9));
        if (intTmpCheck != intCheckDigit) {
            return -6;
        }
        // the l.o.m. is of new format, perform Lom-contructor using l.o.m.-list
        if (!objBaueLom(objLom, strCheck, getCountryCode())) {
            return -7;
        } else {
            // rc is 0 here since the length check passed.
            return rc;
        }
    }

    /**
     * return an human readable string of the given l.o.m.
     *
     * @param objLom the l.o.m. to be formatted
     * @return a string of the given l.o.m. in human-readable format without country code
     */
    @Override
    protected String decodeLomDigits(LomNumber objLom) {
        String strLokLom = sstrToString(objLom);
        String strRestLom = strLokLom.substring(3);

        //[ddd] [ddd] [ddd]
        return getCountryId() + " " + strRestLom.substring(3, 6) + " " + strRestLom.substring(6, 9) + " " + strRestLom
                .substring(9, 12);
    }

// *********************************************************************************************************************
// * Public methods and functions
// *********************************************************************************************************************
    /**
     * Calculate the checkdigit for a given string; calculation is due to the L.o.M.-list
     * for the netherlands<br/>
     * Only the first 8 digits are weighted (9, 3, 1, 7, 9, 3, 1, 7); the checkdigit is the smallest value that makes
     * the sum plus 9 times the checkdigit a multiple of 10.
     *
     * @param relevantDigits the 9-digit string with no country-code and no separation signs
     * @return a value to be used as checkdigit for this string.<br/>
     *         Errors: -4, -7
     */
    public int calcCheckdigitFor(String relevantDigits) {
        // return -4 if len != 9
        if (relevantDigits.length() != 9) {
            return -4;
        }

        int intLokSum = 0;
        int intLokCheck = 0;

        try {
            // The ninth digit is not read here; it is the one being checked.
            intLokSum += 9 * Integer.parseInt(relevantDigits.substring(0, 1));
            intLokSum += 3 * Integer.parseInt(relevantDigits.substring(1, 2));
            intLokSum += 1 * Integer.parseInt(relevantDigits.substring(2, 3));
            intLokSum += 7 * Integer.parseInt(relevantDigits.substring(3, 4));
            intLokSum += 9 * Integer.parseInt(relevantDigits.substring(4, 5));
            intLokSum += 3 * Integer.parseInt(relevantDigits.substring(5, 6));
            intLokSum += 1 * Integer.parseInt(relevantDigits.substring(6, 7));
            intLokSum += 7 * Integer.parseInt(relevantDigits.substring(7, 8));
            //calc checkdigit
            while (((intLokSum + 9 * intLokCheck) % 10) != 0) {
                intLokCheck++;
            }
        } catch (NumberFormatException nfe) {
            return -7;
        }
        return intLokCheck;
    }
}
