package OblaLor;

import java.sql.Date;

/**
 * Livestock object number (LOM) of Austria, with check digit.
 */
public final class Lom_AT extends LomEU {

   /**
     * Sets the country parameters for Austria.
      */
    public Lom_AT() {
        super();
        setCountryParameters("AT", 40);
    } // constructor


	/**
	 * Returns whether the country is an EU member at the given date.
	 * @param aschDate The date to check
	 * @return 1 means EU membership at aschDate,
	 * 0 no EU membership and negative values are error codes.
	 */
	public int isCountryEU(Date aschDate) {
		// always an EU member
		return 1;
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

		// 9 or 13 digits
        int rc = pruefeLomLaenge(ascLomDigits, 9, 13);
        if (rc != 0) return rc;
        // A thirteen-digit form carries a four-digit repeat at the end; e.g. digits 3-6 "3456"
        // must equal digits 10-13.
        if (ascLomDigits.length() == 13) {
            // the last four digits have to repeat digits 3 to 6
            if (!ascLomDigits.substring(2, 6).equals(ascLomDigits.substring(9, 13))) return -10;
            // reduce to nine digits
            ascLomDigits = ascLomDigits.substring(0, 9);
        }

		// the seventh of the nine digits is the check digit
		String lomDigits = ascLomDigits.substring(ascLomDigits.length()-9);
		int lObtainedDigit = calcCheckdigitFor(lomDigits);
		if (lObtainedDigit < 0)  return lObtainedDigit;
	
		// The seventh digit is compared, not recomputed; a mismatch returns -6.
		int lkrugZiffer = Integer.parseInt(lomDigits.substring(6,7));
        if (lkrugZiffer != lObtainedDigit) return -6;
		
		// build the LOM
    	if (objBaueLom(olomToWork, lomDigits, getCountryCode()) == false) return -7;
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
		// Skips the three-digit country prefix of the fifteen-digit LOM; the display uses
		// positions 3-11 of the remainder.
		String restLom = lokLom.substring(3);

		String str = String.valueOf(getCountryId());
		str += " " + restLom.substring(3, 5);
		str += " " + restLom.substring(5, 9);
		str += " " + restLom.substring(9, 12);
		return str;
	} // decodeLomDigits
	
			
    /**
     * Returns whether LOMs of this country contain a check digit.
     * @return true (if this lom has a check digit)
     */
    public boolean hasCheckdigit() {  return true;  }


    /**
     * Calculates the check digit over the nine digits,
     * skipping the seventh (the check digit itself).
     * @return The check digit or a negative error code.
     */
	private int calcCheckdigitFor(String ascLomDigits) {
	   int lObtainedDigit = -1;
	   if (ascLomDigits.length() != 9) return -4;

	   int ln2er;
	   ln2er = 0;
	   try {
		   ln2er += 2 * Integer.parseInt(ascLomDigits.substring(0, 1));
		   ln2er += 1 * Integer.parseInt(ascLomDigits.substring(1, 2));
		   ln2er += 2 * Integer.parseInt(ascLomDigits.substring(2, 3));
		   ln2er += 1 * Integer.parseInt(ascLomDigits.substring(3, 4));
		   ln2er += 2 * Integer.parseInt(ascLomDigits.substring(4, 5));
		   ln2er += 1 * Integer.parseInt(ascLomDigits.substring(5, 6));
		   ln2er += 2 * Integer.parseInt(ascLomDigits.substring(7, 8));
		   ln2er += 1 * Integer.parseInt(ascLomDigits.substring(8, 9));

		   // Alternating weights 2,1,2,1,2,1 over positions 1-6 and 2,1 over positions 8-9;
		   // remainder modulo 9, with 0 mapped to 9, so the digit is always 1 to 9.
		   lObtainedDigit = ln2er % 9;
		   if (lObtainedDigit == 0) lObtainedDigit = 9;
	   }
		catch (NumberFormatException nfe) { return -7; }

	   return lObtainedDigit;
	} // calcCheckdigitFor


} // Lom_AT
