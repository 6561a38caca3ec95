package OblaLor;

import java.sql.Date;

/**
 * <p/>
 * In this class l.o.m. numbers are checked and encoded for LU.<br/>
 * Every instance of this class is related to one specific country.
 * </p>
 */
public final class Lom_LU extends LomEU {
// *********************************************************************************************************************
// * Constructors
// *********************************************************************************************************************
    /**
     * Default constructor
     */
    public Lom_LU() {
        // The base constructor runs first, so the country parameters set below are not overwritten
        // by its defaults.
        super();

        // set country parameters of LU
        setCountryParameters("LU", 442);
    }

// *********************************************************************************************************************
// * Overwritten methods
// *********************************************************************************************************************
    /**
     * return whether this country belongs to EU at the given date.
     *
     * @param pobjDate The related date in SQL format (java.sql.Date)
     * @return the result of {@link #isValidEULom(java.sql.Date)} for the given date
     */
    @Override
    public int isCountryEU(Date pobjDate) {
        return isValidEULom(pobjDate);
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
            // Only the parse result matters: any non-digit text, an empty string or a leading sign
            // outside the long range fails here. A leading minus sign would still pass this check.
            Long.parseLong(strRelevantDigits);
        } catch (NumberFormatException nfe) {
            return -9;
        }

        // if a 12-digit l.o.m. starts with "1" then replace this leading "1" by "0"
        String strRestLom = strRelevantDigits.substring(0);
        // A 12-digit number starting with "1" is treated like the same number starting with "0";
        // shorter numbers keep their leading "1".
        if (strRestLom.startsWith("1") && strRestLom.length() == 12) {
            strRestLom = "0" + strRelevantDigits.substring(1);
        }

        // screen length
        if (strRestLom.length() < 6) {
            return -2;
        }
        // The last six digits are the short form, e.g. "0001234567" gives "234567".
        String strCheck = strRestLom.substring(strRestLom.length() - 6);
        // Exactly six digits is the short form; it gets no check digit test at all.
        int rc = pruefeLomLaenge(strRestLom, 6);
        if (rc == 0) {
            // short l.o.m. of 6 digits, perform Lom-contructor
            if (!objBaueLom(objLom, strCheck, getCountryCode())) {
                return -7;
            }
            return 0;
        }
        // Any other length must lie between 8 and 9 here; a 12-digit input only passes if
        // pruefeLomLaenge accepts it, so the 12-digit branch below depends on that.
        rc = pruefeLomLaenge(strRestLom, 8, 9);
        if (rc != 0) {
            return rc;
        }

        // the l.o.m. is of new EU-format, test internal checkdigit
        strCheck = strRestLom.substring(strRestLom.length() - 8);
        int intCheckDigit = this.calcCheckdigitFor(strCheck);
        if (intCheckDigit < 0) {
            return intCheckDigit;
        }
        // if the length is not 8 and it is not a 12-digit l.o.m. with "0" at position 3, then the PZ is given: test it
        if (pruefeLomLaenge(strRestLom, 8) != 0 && (strRestLom.length() != 12 || strRestLom.charAt(3) != '0')) {
            // For "912345678" this reads "9" and compares it with the digit computed from
            // "12345678".
            int intTmpCheck = Integer.parseInt(strRestLom.substring(strRestLom.length() - 9, strRestLom.length() - 8));
            if (intTmpCheck != intCheckDigit) {
                return -6;
            }
            strCheck = strRestLom.substring(strRestLom.length() - 9);
        } else {
            // otherwise add calculated PZ and return warning after hints
            strCheck = intCheckDigit + strCheck;
            // if PZ = "0" return 0
            rc = (intCheckDigit != 0) ? -14 : 0;
        }

        // the l.o.m. is of new format, perform Lom-contructor using l.o.m.-list
        if (!objBaueLom(objLom, strCheck, getCountryCode())) {
            return -7;
        }
        return rc;
    }

    /**
     * return a string of the given l.o.m. in human-readable format
     *
     * @param objLom the l.o.m. to be foramtted
     * @return a string of the given l.o.m. in human-readable format without country code
     */
    @Override
    protected String decodeLomDigits(LomNumber objLom) {
        // The stored string begins with three characters that are dropped before the digits are
        // cut into blocks.
        String strLokLom = sstrToString(objLom);
        String strRestLom = strLokLom.substring(3);

        // When digits 3 to 5 of the rest are "000" the short form is shown as two blocks of three;
        // otherwise as 1, 4 and 4 digits.
        if (strRestLom.substring(3, 6).equals("000")) {
            return getCountryId() + " " + strRestLom.substring(6, 9) + " " + strRestLom.substring(9, 12);
        }
        return getCountryId() + " " + strRestLom.substring(3, 4) + " " + strRestLom.substring(4, 8) + " " + strRestLom
                .substring(8, 12);
    }

// *********************************************************************************************************************
// * Getter and Setter
// *********************************************************************************************************************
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
// * Public methods
// *********************************************************************************************************************
    /**
     * Calculate the checkdigit for a given string without the checkdigit itself; calculation is due to the L.o.M.-list
     * for luxemburg.<br/> We use here the {@link Lom_BE#calcCheckdigitFor(java.lang.String)} function
     *
     * @param relevantDigits the string with no country-code, no checkdigit and no separation signs
     * @return a value to be used as checkdigit for this string.<br/> If any error occures, a value < 0 is returned.<br/>
     */
    public int calcCheckdigitFor(String relevantDigits) {
        // A new BE instance is made on every call, so LU always follows the BE check digit rule.
        return (new Lom_BE().calcCheckdigitFor(relevantDigits));
    }
}
