package OblaLor;

import java.sql.Date;

/**
 * <p/>
 * In this class l.o.m. numbers are checked and encoded for RO.<br/>
 * Every instance of this class is related to one specific country.
 * </p>
 */
public class Lom_RO extends LomEU {
// *********************************************************************************************************************
// * Constructors
// *********************************************************************************************************************
    /**
     * constructor function that will init the date of EU-entrance
     */
    public Lom_RO() {
        super();

        // the l.o.m. considers EU-regulations
        this.setLomValidFrom(scobjDate01012007);

        // set country parameters of RO
        setCountryParameters("RO", 642);
    }

// *********************************************************************************************************************
// * Getter and Setter
// *********************************************************************************************************************
    /**
     * return whether this country belongs to EU at the given date.
     * "Valid from" date is set in constructor.
     *
     * @param pobjDate The related date in SQL format (java.sql.Date)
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
// * Protected methods and functions
// *********************************************************************************************************************
    /**
     * Builds an l.o.m. by verifying the given forms; the original l.o.m. is set during process
     *
     * @param pstrRelevantDigits : the l.o.m. without all sort of checkdigits, country codes and separation signs
     * @param pobjLom            : a prepared empty l.o.m. datatype to build on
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
        // screen the length
        int rc = pruefeLomLaenge(pstrRelevantDigits, 8, 12);
        if (rc != 0) {
            return rc;
        }

        // expand the last 8 digits to 12 digits by inserting "0000" after the third digit
        String strCheck = pstrRelevantDigits.substring(pstrRelevantDigits.length() - 8);
        // E.g. "01234567" becomes "012000034567".
        strCheck = strCheck.substring(0, 3) + "0000" + strCheck.substring(3, 8);
        if (pstrRelevantDigits.length() == 12) {
            // a 12-digit l.o.m. with "0" at position 4 is taken as is
            if (pstrRelevantDigits.charAt(3) == '0') {
                strCheck = pstrRelevantDigits.substring(pstrRelevantDigits.length() - 12);
            } else {
                // Otherwise digits 5 to 8 must repeat at the end; the first eight digits are then
                // expanded like a short number.
                if (!pstrRelevantDigits.substring(4, 8).equals(pstrRelevantDigits.substring(8, 12))) {
                    return -10;
                }
                // the last four digits repeat digits 5 to 8: use the first 8 digits only
                strCheck = pstrRelevantDigits.substring(0, 8);
                strCheck = strCheck.substring(0, 3) + "0000" + strCheck.substring(3, 8);
            }
        }
        // This call has no effect; it only throws if the input is shorter than four characters,
        // which the length check already rules out.
        pstrRelevantDigits.charAt(3);

        // the county code must be between 01 and 42
        int intCounty = Integer.parseInt(strCheck.substring(0, 2));
        if (intCounty < 1 || intCounty > 42) {
            return -12;
        }

        // perform Lom-contructor
        if (!objBaueLom(pobjLom, strCheck, getCountryCode())) {
            return -7;
        } else {
            return 0;
        }
    }

    /**
     * return the human readable representation of the given l.o.m.
     *
     * @param pobjLom : the l.o.m. to be formatted
     * @return a string, which contains the human readable representation without country code
     */
    @Override
    protected String decodeLomDigits(LomNumber pobjLom) {
        String strLokLom = sstrToString(pobjLom);
        String strRestLom = strLokLom.substring(3);

        // Shows the rest as blocks of 3, 4 and 5 digits, which keeps the inserted "0000" visible.
        return getCountryId() + " " + strRestLom.substring(0, 3) + " " + strRestLom.substring(3, 7) + " " + strRestLom
                .substring(7, 12);
    }
}
