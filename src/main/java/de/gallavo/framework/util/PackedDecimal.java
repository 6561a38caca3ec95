package de.gallavo.framework.util;

/**
 * Klasse zur Konvertierung von Daten im Packed Decimal Format.
 * 
 */

public class PackedDecimal {

	static final int PLUS_SIGN = 0x0c;
	static final int MINUS_SIGN = 0x0d;
	static final int NO_SIGN = 0x0f;
	static final int DROP_HO = 0xff;
	static final int GET_LONIBBLE = 0x0f;

	/**
	 * Privater Konstruktor.
	 * 
	 */
	private PackedDecimal() {
		// Konstruktor
	}

	/**
	 * Liest PackedDecimal Daten aus.
	 * 
	 * @param pdIn
	 *            Eingabebytearray.
	 * @throws Exception
	 *             Ausnahme.
	 * @return Der gelesene Zahlenwert.
	 */
	public static long parse(final byte[] pdIn) throws Exception {
		long val = 0;
		int c;

		// Every byte holds two decimal digits (high nibble first) except the last, which holds one
		// digit and the sign nibble.
		for (int i = 0; i < pdIn.length; i++) {
			// The mask turns the signed byte into 0..255, so shifting right by 4 gives the high
			// nibble and not a sign-extended value.
			int aByte = pdIn[i] & DROP_HO;
			if (i == pdIn.length - 1) {
				c = aByte >> 4;
				// Nibbles are added without a range check, so a value of 10..15 as a digit is
				// taken as it is.
				val = val * 10 + c;
				c = aByte & GET_LONIBBLE;
				// D makes the value negative, C and F leave it positive, and any other sign nibble
				// is rejected.
				if (c == MINUS_SIGN) {
					val = -val;
				} else if ((c != PLUS_SIGN) && (c != NO_SIGN)) {
					throw new Exception("OC7");
				}

			} else {
				c = aByte >> 4;
				val = val * 10 + c;
				c = aByte & GET_LONIBBLE;
				val = val * 10 + c;
			}
		}
		return val;
	}

	/**
	 * PackedDecimal schreiben.
	 * 
	 * @param nbrs
	 *            Eingabezahl.
	 * @throws Exception
	 *             Ausnahme.
	 * @return Byte-Array
	 */
	public static byte[] pack(final String nbrs) throws Exception {
		// Check sign
		int digit = PackedDecimal.PLUS_SIGN;
		int startAt = 0;
		if (nbrs.startsWith("+") || nbrs.startsWith("-")) {
			digit = (nbrs.startsWith("+") ? PackedDecimal.PLUS_SIGN : PackedDecimal.MINUS_SIGN);
			startAt = 1;
		}
		// Prepare
		final byte[] chars = nbrs.getBytes();
		// Room for the digits plus one sign nibble, e.g. "-123" gives 3 digits, 3/2+1 = 2 bytes:
		// 0x12, 0x3D.
		final byte[] packed = new byte[((nbrs.length() - startAt) / 2) + 1];
		int inIdx = chars.length - 1;
		int outIdx = packed.length - 1;
		// The last character becomes the high nibble of the last byte and the sign fills the low
		// nibble; this character is not checked for being a digit.
		int temp = ((chars[inIdx--] & PackedDecimal.GET_LONIBBLE) << 4);
		digit |= temp;
		packed[outIdx--] = (byte) (digit & 0xff);
		// Exchange
		while ((outIdx >= 0) && (inIdx >= 0)) {
			if (chars[inIdx] < '0' || chars[inIdx] > '9') {
				throw new Exception("Not numberic data: " + nbrs + " at " + inIdx);
			}
			digit = chars[inIdx--] & PackedDecimal.GET_LONIBBLE;
			// das Vorzeichen nicht als Ziffer packen
			if (inIdx >= startAt) {
				temp = ((chars[inIdx--] & PackedDecimal.GET_LONIBBLE) << 4);
				digit |= temp;
			}
			packed[outIdx] = (byte) digit;
			outIdx--;
		}
		return packed;
	}
}
