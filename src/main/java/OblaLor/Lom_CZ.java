package OblaLor;

import java.sql.Date;

/**
 * Livestock object number (LOM) of the Czech Republic, without check digit.
 */
public final class Lom_CZ extends LomEU {

   /**
     * Sets the validity date and the country parameters for the Czech Republic.
      */
    public Lom_CZ() {
        super();
        setLomValidFrom(scobjDate01052004);  
        setCountryParameters("CZ", 203);
    } // constructor


	/**
	 * Returns whether the country is an EU member at the given date.
	 * @param aschDate The date to check
	 * @return 1 means EU membership at aschDate,
	 * 0 no EU membership and negative values are error codes.
	 */
	public int isCountryEU(Date aschDate) {
		return isValidEULom(aschDate);
	}


    /**
     * Encodes the digits that belong to this country
     * in the lom object.
     * @param ascLomDigits The digits relevant for this country
     * @param olomToWork The object with the LoM in work
     * @param aschNewDate The date of the LOM (unused)
     * @return 0 on success, otherwise a negative error code.
     */
	protected int encodeLomDigits(String ascLomDigits, LomNumber olomToWork, Date aschNewDate) {
		// digits only
	    try {  Long.parseLong(ascLomDigits);  }
	    catch (NumberFormatException nfe) { return -9; }

		// 9 relevant digits
        int rc = pruefeLomLaenge(ascLomDigits, 9);
        if (rc != 0) return rc;
        // Keeps the last nine digits; no check digit is calculated for this country.
        ascLomDigits = ascLomDigits.substring(ascLomDigits.length()-9);

		// build the LOM
    	if (objBaueLom(olomToWork, ascLomDigits, getCountryCode()) == false) return -7;
		return rc;
	} // encodeLomDigits
	


    /**
     * Decodes the digits that belong to this country
     * from the lom object.
     * @param alom The object with the LoM in work
     * @return The formatted LoM
     */
	protected String decodeLomDigits(LomNumber alom) {
		String lokLom = sstrToString(alom);
		String restLom = lokLom.substring(3);

		String str = String.valueOf(getCountryId());
		// Shown as six plus three digits after the country id.
		str += " " + restLom.substring(3, 9);
		str += " " + restLom.substring(9, 12);
		return str;
	} // decodeLomDigits
	
			
    /**
     * Returns whether LOMs of this country contain a check digit.
     * @return true (if this lom has a check digit)
     */
    public boolean hasCheckdigit() {  return false;  }

} // Lom_CZ
