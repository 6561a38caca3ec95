package OblaLor;

import java.sql.Date;

/**
 * <p/>
 * In this class l.o.m. numbers are checked and encoded for LV.<br/>
 * Every instance of this class is related to one specific country.
 * </p>
 * <p>Hint: The LV Lom does not have a checkdigit</p>
 */
public final class Lom_LV extends LomEU {

// *********************************************************************************************************************
// * Constructors
// *********************************************************************************************************************
    /**
     * constructor function that will init the date of EU-entrance
     */
    public Lom_LV() {
        super();

        // the l.o.m. considers EU-regulations
        setLomValidFrom(scobjDate01052004);

        // set country parameters of LV
        setCountryParameters("LV", 428);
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
        return false;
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
            // Only digits within the long range pass; the value itself is not used.
            Long.parseLong(pstrRelevantDigits);
        } catch (NumberFormatException nfe) {
            return -9;
        }

        // The length must be 12
        int rc = pruefeLomLaenge(pstrRelevantDigits, 12);
        if (rc != 0) {
            return rc;
        }
        // the l.o.m. is of new format, perform Lom-contructor using l.o.m.-list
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
        // The first three characters are dropped before formatting.
        String strLokLom = sstrToString(pobjLom);
        String strRestLom = strLokLom.substring(3);

        // Shows the twelve digits as blocks of eight and four, e.g. "123456789012" becomes
        // "12345678 9012".
        return getCountryId() + " " + strRestLom.substring(0, 8) + " " + strRestLom.substring(8, 12);
    }
}
