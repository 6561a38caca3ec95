package OblaLor;

import java.sql.Date;

/**
 * Livestock object number (LOM) of Bulgaria, without check digit.
 */
public class Lom_BG extends LomEU {

   /**
     * Sets the validity date and the country parameters for Bulgaria.
      */
    public Lom_BG() {
        super();
        setLomValidFrom(scobjDate01012007);  
        setCountryParameters("BG", 100);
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

		// 8 relevant digits
        int rc = pruefeLomLaenge(ascLomDigits, 8);
        if (rc != 0) return rc;

		// no check digit; the last eight digits are used as they are
		String check = ascLomDigits.substring(ascLomDigits.length()-8);
    	if (objBaueLom(olomToWork, check, getCountryCode()) == false)  return -7;
		return 0;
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
		// Skips the leading zeros of the remainder and shows the eight digits as 2+6.
		str += " " + restLom.substring(4, 6);
		str += " " + restLom.substring(6, 12);
		return str;
	} // decodeLomDigits
	
			
    /**
     * Returns whether LOMs of this country contain a check digit.
     * @return true (if this lom has a check digit)
     */
    public boolean hasCheckdigit() {  return false;  }

} // Lom_BG
