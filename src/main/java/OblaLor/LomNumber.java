package OblaLor;

import java.math.BigInteger;

/**
 * The class holding a Livestock Object Number (LOM).
 * It holds the LOM internally as a BigInteger and provides the
 * BigInteger operations necessary to "build" a LOM.
 *
 */

public class LomNumber {

	// Internal country numbers with a non-standard prefix length
	public final static int COUNTRY_INTERNAL_IT      = 91;
	public final static int COUNTRY_INTERNAL_UK      = 92;
	public final static int COUNTRY_INTERNAL_IE      = 930;
	// The defaults for the country-code sizes
	public final static int COUNTRY_INTERNAL_SIZE_USUAL = 3;
	public final static int COUNTRY_INTERNAL_SIZE_IT = 2;
	public final static int COUNTRY_INTERNAL_UK_SIZE = 2;
	public final static int COUNTRY_INTERNAL_IE_SIZE = 3;

	
	private BigInteger numeric;
	
	/**
	 * Version string for use in any class;
	 * has to be set and queried explicitly
	 */
	private String versionString;

	/**
	 * Constructor; the Number is initialized with integer &lt;0&gt;
	 */
	public LomNumber() {
		this("0");
	}
	
	/**
	 * Constructor; a new Number is made based
	 * on the given input string. It has to consist of numbers only
	 * @param num A string holding the internal number
	 */
	public LomNumber(String num) {
		// Throws NumberFormatException for anything that is not an optional sign followed by
		// decimal digits, including an empty string.
		numeric = new BigInteger(num);
		versionString = null;
	}
	
	/**
	 * Sets numeric zero.
	 */
	public void setZero() {
		this.set(new BigInteger("0"));
	}

	/**
	 * Sets the internal Number
	 * @param val The new numeric value
	 */
	public void set(BigInteger val) {  numeric = val;  }

	/** 
	 * Returns the internal Number 
	 */
	public BigInteger get() { return numeric; }

	/**
	 * Adds a numeric offset
	 * @param ad Is a numeric offset
	 */
	public void add(BigInteger ad) {  numeric = numeric.add(ad);  }

	/**
	 * Subtracts a numeric offset
	 * @param ad Is a numeric offset
	 */
	public void subtract(BigInteger ad) {  numeric = numeric.subtract(ad);  }

	/**
	 * Returns the number as string to external callers
	 */
	public final String toString() {  return numeric.toString();  };


	/**
	 * Returns true if the numbers are equal
	 */
	public boolean isEqual(LomNumber sstrTest) {
		// Compares by value through compareTo, so scale or representation differences of
		// BigInteger play no role; a null argument throws.
		int compResult = numeric.compareTo(sstrTest.get());
		if (compResult == 0) {
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 * Returns the Country Number
	 */
	public int getCountry()  {

		// split by standard; normal country number length is three digits;
		// special:
		// '91' IT,
		// '92' UK,
		// '930' IE
		int digits=COUNTRY_INTERNAL_SIZE_USUAL;
		String temp = getLom();
		// Only a leading '9' can select a shorter or special prefix; everything else is read as
		// three digits, e.g. "276..." gives 276 and "910..." gives 91.
		if (temp.charAt(0) == '9') {
			if (temp.startsWith("91")) {
				digits = COUNTRY_INTERNAL_SIZE_IT;
			}
			else if (temp.startsWith("92")) {
				digits = COUNTRY_INTERNAL_UK_SIZE;
			}
			else if (temp.startsWith("930")) {
				digits = COUNTRY_INTERNAL_IE_SIZE;
			}
		}
			
		return Integer.parseInt(temp.substring(0,digits));
	}

	/**
	 * Returns the complete Livestock Object Number, all fifteen digits.
	 */
	public String getLom() {
		// Left-pads with fourteen zeros and keeps the last fifteen characters, so any value up to
		// fifteen digits comes out exactly fifteen long; e.g. 27601 becomes 000000000027601.
		// Longer values keep only their last fifteen digits, and a negative value keeps its sign
		// inside the padding.
		String temp = "00000000000000" + numeric.toString();
		temp = temp.substring(temp.length()-15);
		return temp;
	}

	/**
	 * Sets the class-internal version string
	 * @param str Is the string just set (or null)
	 */
	public final void setVersion(String str) {  versionString = str;  }
	
	/**
	 * Returns the class-internal version string or null, if nothing was
	 * previously set
	 */
	public final String strGetVersion() {  return versionString;  }


} // class LomNumber
