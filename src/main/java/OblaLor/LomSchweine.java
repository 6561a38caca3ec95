package OblaLor;

/**
 * Livestock Object Number (LOM) of a pig farm.
 *<br>
 * Only farm LOMs are validated: 'DE', one to three letters
 * (A-Z, &Auml;, &Ouml;, &Uuml;) and seven digits.
 *
 */
public class LomSchweine {

	// true if the input is a valid farm LOM
	protected boolean valid;

	// The UI input
	protected String lomInput;

	// The normalized LOM
	protected String lomNormalized;
	// The denormalized LOM, formatted for display
	protected String lomDenormalized;
	
	/** If true, no DE prefix is added during normalization */
	protected boolean forceDE = false;

	/**
	 * The constructor for a farm LOM<br>
	 * Blanks, tabs, line breaks, '-' and '_' are ignored, a missing 'DE' is added.
	 * @param alom A farm LoM
	 */
	protected LomSchweine(String alom) {
		// Stays false unless the check below succeeds, so the getters return null for invalid
		// input.
		valid = false;
		lomInput = alom;
		pruefeLom(alom);
	} // constructor
	

	/**
	 * The "named" farm LoM constructor
	 * @param alom A farm LoM
	 */
	public static LomSchweine fuerBetrieb(String alom) {
		return new LomSchweine(alom);
	} // fuerBetrieb
	

	/**
	 * Returns whether the input is a valid farm LOM
	 */
	public boolean istBetriebsLom() {  return valid;  }
	
	/**
	 * Returns the original input
	 */
	public String getInput() {  return lomInput;  }
	
	/**
	 * Returns the normalized LOM
	 * @returns Null if the LOM was not valid, else the normalized LOM.
	 */
	public String getNormalizedBetrieb() {  return lomNormalized;  }
	
	/**
	 * The denormalization function. 
	 * @returns The string in a format readable for humans<br>
	 * Null is returned if the LOM was not valid
	 */
	public String getDenormalizedBetrieb() {
		return lomDenormalized;
	}
	
	/**
	 * Validates and normalizes the LOM.
	 * In the case of a valid LOM, the normalized LOM is stored in "lomNormalized",
	 * the class instance is valid after that.
	 * @see LomSchafeZiegen#pruefeBetriebsLom(String)
	 */
	protected void pruefeLom(String alomBetrieb) {
		String loknormalizedBetrieb = normalizeBetrieb(alomBetrieb);
		if (loknormalizedBetrieb == null)
		  return;
		if (isValidBetriebsLom(loknormalizedBetrieb)) {
			lomNormalized = loknormalizedBetrieb;
			// Here also the denormalized information is generated
			lomDenormalized =
				loknormalizedBetrieb.substring(0,2)
				+ " "
				+ loknormalizedBetrieb.substring(2,
					loknormalizedBetrieb.length()-7)
				+ " "
				+ loknormalizedBetrieb.substring(
					loknormalizedBetrieb.length()-7);
			// We now can say, we have a valid LOM
			valid = true;
		}
	} // pruefeLom


	/**
	 * Validates a normalized farm LoM. If successful then true is returned.
	 * @return true or false
	 */
	protected boolean isValidBetriebsLom(String lom) {
		if (lom == null)  return false;
		try {
			// Same farm-number rules as the sheep-and-goat class; any exception, including a
			// too-short string, yields false.
			if (!lom.startsWith("DE"))     throw new Exception();
			Long.parseLong(lom.substring(lom.length()-7));
				// parallel: Fails here if not numeric...

			String str = lom.substring(2,
				lom.length()-7).toUpperCase();
			if ((str.length() < 1) ||
				(str.length() > 3))  throw new Exception();

			for (int i = 0; i < str.length(); i++) {
				char c;
				c = str.charAt(i);
				// only letters A-Z and the German umlauts
				if (( ! (true == (c >= 'A' && c <= 'Z') ||
						 (c == '\u00c4') ||
						 (c == '\u00d6') ||
						 (c == '\u00dc'))))  throw new Exception();
			} // alle Buchstaben
		} catch (Exception e) {
			return false;
		}
		return true;
	} // isValidBetriebsLom

	
	/**
	 * Normalizes a farm LoM: removes blanks, tabs, line breaks, '-' and '_',
	 * prefixes 'DE' if missing and converts to upper case.
	 * @return Das normalized lom oder null, if the input is null
	 */
	protected String normalizeBetrieb(String lom) {
		if (lom == null) return null;
		StringBuffer str = new StringBuffer();
		char cseps[] = { ' ', (char)0x0d, (char)0x0a, (char)0x09, '-', '_' };
		for (int i = 0; i < lom.length(); i++) {
			char c = lom.charAt(i);
			boolean pass = true;
			for (int ii = 0; ii < cseps.length; ii++)
				if (c == cseps[ii])  { pass = false; break; }
			if (pass)  str.append(c);
		} // while all characters

		// prefix DE unless already present
		if ((forceDE == false)  && (str.toString().toUpperCase().startsWith("DE") == false))
			str.insert(0, "DE");
		return str.toString().toUpperCase();
	} // normalizeBetrieb


} // class LomSchweine
