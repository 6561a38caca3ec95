package OblaLor;

/**
 * Livestock Object Number (LOM) for Sheep and Goats<br>
 * Farm LOM:
 *<ul>
 *<li>DE KFZ NNNNNNN
 *<li>DE = 2-character country code
 *<li>KFZ = 1..3 letters (A-Z, &Auml;, &Ouml;, &Uuml;)
 *<li>NNNNNNN = 7 digits
 *</ul>
 * Individual LOM:
 *<ul>
 *<li>276 01 LL NNNNNNNN
 *<li>276 = 3-digit country code for Germany ('DE' is accepted as input instead)
 *<li>01 = fixed
 *<li>LL = 2-digit federal state, from "01" to "16", leading zero necessary
 *<li>NNNNNNNN = 8 digits
 *</ul>
 * Blanks, tabs, line breaks, '-' and '_' are ignored in the input.
 *<p>
 * An instance validates either a farm LOM or an individual LOM, depending on
 * the factory method used.
 * @see LomSchweine
 */
public class LomSchafeZiegen {
	// List of the internal states after validation
	protected final static int LOM_UNGUELTIG = 0, LOM_BETRIEB = 1, LOM_INDIVIDUELL = 2;

	// The current status: LoM invalid, LoM valid for farm, LoM valid as IDC
	protected int status;

	// The UI input
	protected String lomInput;

	// The normalized LOM
	protected String lomNormalized;
	// The denormalized LOM, formatted for display
	protected String lomDenormalized;
	
	// If true, no DE prefix is added during normalization
	protected boolean forceDE = false;

	//////////////////////////////////////////////////////////////////////////
	// Constructor, one for all 
	//////////////////////////////////////////////////////////////////////////

	/**
	 * The common constructor
	 */
	protected LomSchafeZiegen(String aLom, boolean aIsIDC) {
		// Starts invalid; only a successful check below raises the status, so a rejected input
		// leaves the normalized and display strings null.
		status = LOM_UNGUELTIG;
		lomInput = aLom;
		if (aIsIDC) {
			pruefeIndividualLom(aLom);
		}
		else {
			pruefeBetriebsLom(aLom);
		}
	} // constructor

	//////////////////////////////////////////////////////////////////////////
	// THE Static constructors - farm or IDC
	//////////////////////////////////////////////////////////////////////////

	/**
	 * Creates an instance validating a farm LOM.<br>
	 * Pattern: 'DE', one to three letters (A-Z, &Auml;, &Ouml;, &Uuml;), seven digits;
	 * a missing 'DE' is added.
	 * @param alom A farm LoM
	 */
	public static LomSchafeZiegen fuerBetrieb(String alom) {
		return new LomSchafeZiegen(alom, false);
	} // fuerBetrieb
	

	/**
	 * Creates an instance validating an individual LOM.<br>
	 * Pattern: '276' (or 'DE'), '01', federal state '01' to '16', eight digits.
	 * @param alom  An IDC LoM
	 */
	public static LomSchafeZiegen fuerEinzeltier(String alom) {
		return new LomSchafeZiegen(alom, true);
	} // fuerEinzeltier
	

	//////////////////////////////////////////////////////////////////////////
	// Funktionen zum Validieren auf alle "shapes"
	//////////////////////////////////////////////////////////////////////////

	/**
	 * Determines whether the number is a valid farm LOM
	 */
	public boolean istBetriebsLom() {
		if (status == LOM_BETRIEB) {
			return true;
		} else {
			return false;
		}		
	} // istBetriebsLom
	
	/**
	 * Determines whether the number is a valid individual LOM
	 */
	public boolean istIndividualLom() {
		if (status == LOM_INDIVIDUELL) {
			return true;
		} else {
			return false;
		}		
	} // istIndividualLom
	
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
	 * Returns the normalized LOM
	 * @returns Null if the LOM was not valid, else the normalized LOM.
	 */
	public String getNormalizedIndividual() {  return lomNormalized;  }
	
	/**
	 * The denormalization function. 
	 * @returns The string in a format readable for humans<br>
	 * Null is returned if the LOM is not a valid farm LOM
	 */
	public String getDenormalizedBetrieb() {
		if (!istBetriebsLom())  return null;
		return lomDenormalized;
	}
	
	/**
	 * The denormalization function for IDC. 
	 * @returns The string in a format readable for humans<br>
	 * Null is returned if the LOM is not a valid individual LOM
	 */
	public String getDenormalizedIndividual() {
		if (!istIndividualLom())  return null;
		return lomDenormalized;
	}
	
	/**
	 * Validates and normalizes the LOM for farm code.
	 * In the case of a valid LOM, the normalized LOM is stored in "lomNormalized",
	 * the class instance is valid after that.
	 * @see LomSchweine#pruefeLom(String)
	 */
	protected void pruefeBetriebsLom(String alomBetrieb) {
		String loknormalizedBetrieb = normalizeBetrieb(alomBetrieb);
		if (loknormalizedBetrieb == null)  return;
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
			status = LOM_BETRIEB;
		}
	} // pruefeBetriebsLom


	/**
	 * Validates a normalized farm LoM. If successful then true is returned.
	 * @see LomSchweine#isValidBetriebsLom(String)
	 */
	protected boolean isValidBetriebsLom(String lom) {
		if (lom == null)  return false;
		try {
			// Any rule violation is signalled by throwing and mapped to false in the catch, which
			// also swallows the StringIndexOutOfBounds thrown for strings shorter than seven
			// characters.
			if (!lom.startsWith("DE"))     throw new Exception();
			// The last seven characters must parse as a number; Long.parseLong also accepts a
			// leading sign, so "+123456" or "-123456" pass here.
			Long.parseLong(lom.substring(lom.length()-7));

			// Everything between "DE" and the seven digits is the district part; e.g. "DEM1234567"
			// gives "M".
			String str = lom.substring(2,
				lom.length()-7).toUpperCase();
			if ((str.length() < 1) ||
				(str.length() > 3))  throw new Exception();

			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				// Letters A-Z and the upper-case umlauts Ä, Ö, Ü only; the earlier upper-casing
				// already turned lower-case umlauts into these.
				if (( ! (true == (c >= 'A' && c <= 'Z') ||
						 (c == '\u00c4') ||
						 (c == '\u00d6') ||
						 (c == '\u00dc'))))  throw new Exception();
			} // all characters
		} catch (Exception e) {
			return false;
		}
		return true;
	} // isValidBetriebsLom
	
	/**
	 * Normalizes a farm LOM: removes separators, prefixes 'DE' if missing
	 * and converts to upper case
	 * @see LomSchweine#normalizeBetrieb(String)
	 */
	protected String normalizeBetrieb(String lom) {
		if (lom == null) return null;
		StringBuffer str = new StringBuffer();
		// Separators removed: blank, CR, LF, tab, '-' and '_'.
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


	/**
	* Process IDC LOm, that is the LOM with 15 digits (3,2,10)
	* <br>
	* @see #pruefeBetriebsLom(String)
	* @see #istBetriebsLom()
	*/
	protected void pruefeIndividualLom(String alomIndivdual) {
		String loknormalized = normalizeIndividual(alomIndivdual);
		if (loknormalized == null)  return;
		if (isValidIndividualLom(loknormalized)) {
			lomNormalized = loknormalized;
			// denormalized output: DE 01 LL NNN NNNNN
			lomDenormalized = "DE 01";
			// Substring positions refer to the normalized "276" form: 0-2 country, 3-4 the fixed
			// "01", 5-6 federal state, 7-14 the eight-digit number split 3+5.
			lomDenormalized += " " + loknormalized.substring(5, 7); // federal state
			lomDenormalized += " " + loknormalized.substring(7, 10);
			lomDenormalized += " " + loknormalized.substring(10, 15);
			status = LOM_INDIVIDUELL;
		}
	} // pruefeIndividualLom


	/**
	 * Validates a normalized IDC LoM: '276' followed by twelve digits,
	 * starting with '01' and the federal state '01' to '16'.
	 * @return true if the LOM is valid
	 */
	protected boolean isValidIndividualLom(String lom) {
		if (lom == null)  return false;
		try {
			String str = null;
			// Input without "276" (or "DE", mapped in normalization) leaves str null and is
			// rejected below.
			if (lom.startsWith("276"))
				str = lom.substring(3);
		
			if (str == null)  throw new Exception();

			if (str.length() != 12) throw new Exception();
			// Parsed in two halves because twelve digits fit a long but this keeps each part
			// small; a sign character in either half would still pass this check.
			Long.parseLong(str.substring(0, 6));
			Long.parseLong(str.substring(6)); // Parallel: Fails here if not numeric...
			
			// must start with "01"
			if (!str.startsWith("01"))  throw new Exception();
			// federal state only 01..16
			int osd = Integer.parseInt(str.substring(2, 4));
			// Federal state must be 01 to 16; "00" and "17" are rejected.
			if (osd < 1)  throw new Exception();
			if (osd > 16)  throw new Exception();
		} catch (Exception e) { return false; }
		
		// valid IDC found!
		return true;
	} // isValidIndividualLom


	/**
	 * Normalizes an IDC LOM: removes separators, converts to upper case
	 * and replaces a leading 'DE' with '276'.
	 * @see #normalizeBetrieb(String)
	 * @see #pruefeIndividualLom(String)
	 */
	protected String normalizeIndividual(String lom) {
		if (lom == null) return null;
		StringBuffer str = new StringBuffer();
		// Laengenkontrolle kommt spaeter sowieso
		char cseps[] = { ' ', (char)0x0d, (char)0x0a, (char)0x09, '-', '_' };
		for (int i = 0; i < lom.length(); i++) {
			char c = lom.charAt(i);
			boolean pass = true;
			for (int ii = 0; ii < cseps.length; ii++)
				if (c == cseps[ii])  { pass = false; break; }
			if (pass)  str.append(c);
		} // all separators removed
		String lok = str.toString().toUpperCase();
		// Only a leading "DE" is replaced; e.g. "DE 01 09 123 45678" becomes "276010912345678".
		if (lok.startsWith("DE"))
			lok = "276" + lok.substring(2);
		return lok;
	} // normalizeIndividual


} // Class LomSchafeZiegen
