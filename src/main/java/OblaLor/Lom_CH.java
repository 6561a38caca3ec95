package OblaLor;

import java.sql.Date;

/**
 * Livestock object number (LOM) of Switzerland.
 */
public final class Lom_CH extends LomEU {

   /**
     * Sets the country parameters for Switzerland.
      */
    public Lom_CH() {
        super();
        setCountryParameters("CH", 756);
    } // constructor


	/**
	 * Returns whether the country is an EU member at the given date.
	 * @param aschDate The date to check
	 * @return 1 means EU membership at aschDate,
	 * 0 no EU membership and negative values are error codes.
	 */
	public int isCountryEU(Date aschDate) {
		return 0;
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

		// 12 or 16 digits
        int rc = pruefeLomLaenge(ascLomDigits, 12, 16);
        if (rc != 0) return rc;
        if (ascLomDigits.length() == 16) {
            // the last four digits have to repeat digits 8 to 11
            if (!ascLomDigits.substring(7, 11).equals(ascLomDigits.substring(12, 16))) return -10;
            // reduce to twelve digits
            ascLomDigits = ascLomDigits.substring(0, 12);
        }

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
		str += " " + restLom.substring(0, 3);
		str += " " + restLom.substring(3, 7);
		str += " " + restLom.substring(7, 11);
		str += " " + restLom.substring(11, 12);
		return str;
	} // decodeLomDigits
	
			
    /**
     * Returns whether LOMs of this country contain a check digit.
     * @return true (if this lom has a check digit)
     */
    public boolean hasCheckdigit() {  return true;  }

} // Lom_CH
