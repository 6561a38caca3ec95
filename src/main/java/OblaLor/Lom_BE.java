package OblaLor;

import java.sql.Date;

/**
 * Livestock object number (LOM) of Belgium, with check digit.
 */
public final class Lom_BE extends LomEU {

   /**
     * Sets the country parameters for Belgium.
      */
    public Lom_BE() {
        super();
        setCountryParameters("BE", 56);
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
	    // a twelve-digit number starting with 1 gets a leading 0 instead
	    String lomDigits = ascLomDigits.substring(0);
	    // A twelve-digit input starting with 1 is treated as if it started with 0 before the
	    // length check.
	    if (lomDigits.startsWith("1") && lomDigits.length()==12)
	        lomDigits = "0" + ascLomDigits.substring(1);

		// for Belgium 8 or 9 digits are okay
        int rc = pruefeLomLaenge(lomDigits, 8, 9);
        if (rc != 0) return rc;
        
		// the check digit is calculated over the last eight digits
        String checkDigits = lomDigits.substring(lomDigits.length()-8);
		int lObtainedDigit = calcCheckdigitFor(checkDigits);
        if (lObtainedDigit < 0) return lObtainedDigit;

		// A nine-digit number carries its own check digit in front of the last eight, except a
		// twelve-digit input whose fourth digit is '0', which is handled as if it had none.
		if ((pruefeLomLaenge(lomDigits, 9) == 0) &&
		    ((lomDigits.length() != 12) ||
		     (lomDigits.charAt(3) != '0'))) {
			// the check digit is given in front of the last eight digits
			int lKrugZiffer = Integer.parseInt(lomDigits.substring(lomDigits.length()-9, lomDigits.length()-8));
			if (lKrugZiffer != lObtainedDigit) return -6;
            checkDigits = lomDigits.substring(lomDigits.length()-9);	
		}
		else {
        	// no check digit given; the calculated one is prepended
        	checkDigits = lObtainedDigit + checkDigits;
        	// Without a given check digit the result is -14, unless the calculated digit is 0 and
        	// the input was longer than eight digits; the LOM is still built in both cases.
        	rc = ((lObtainedDigit == 0) && (ascLomDigits.length() > 8)) ? 0 : -14;
		}
        if (!objBaueLom(olomToWork, checkDigits, getCountryCode())) return -7;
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
		str += " " + restLom.substring(3, 4);
		str += " " + restLom.substring(4, 8);
		str += " " + restLom.substring(8, 12);
		return str;
	} // decodeLomDigits
	
			
    /**
     * Returns whether LOMs of this country contain a check digit.
     * @return true (if this lom has a check digit)
     */
    public boolean hasCheckdigit() {  return true;  }


    /**
     * Calculates the check digit over eight digits.
     * @return The check digit or a negative error code.
     */
  public int calcCheckdigitFor(String ascLomDigits) {
	   int lObtainedDigit = -1;
	   if (ascLomDigits.length() != 8) return -4;

	   int ln2er;
	   ln2er = 0;
	try { 
	   ln2er += 3 * Integer.parseInt(ascLomDigits.substring(0, 1));
	   ln2er += 2 * Integer.parseInt(ascLomDigits.substring(1, 2));
	   ln2er += 7 * Integer.parseInt(ascLomDigits.substring(2, 3));
	   ln2er += 6 * Integer.parseInt(ascLomDigits.substring(3, 4));
	   ln2er += 5 * Integer.parseInt(ascLomDigits.substring(4, 5));
	   ln2er += 4 * Integer.parseInt(ascLomDigits.substring(5, 6));
	   ln2er += 3 * Integer.parseInt(ascLomDigits.substring(6, 7));
	   ln2er += 2 * Integer.parseInt(ascLomDigits.substring(7, 8));

	   // Weights 3,2,7,6,5,4,3,2; the digit is |sum mod 11 - 9|, e.g. sum 20 gives |9-9| = 0, sum
	   // 10 gives |10-9| = 1.
	   lObtainedDigit = Math.abs((ln2er % 11) - 9);
	}
	catch (NumberFormatException nfe) { return -11; }
	
	   return lObtainedDigit;
	  } // calcCheckdigitFor


} // Lom_BE
