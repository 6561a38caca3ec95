package de.gallavo.rind.utils;

public class DatenHelfer
{
	/**
	 * Static helpers only; no instances.
	 */
	private DatenHelfer()
	{
	}

	/**
	 * Castet einen Double-NULL wert zu 0 und gibt einen primitiven Wert zur&uuml;ck
	 * @param value Wert
	 * @return <code>double</code>
	 */
	public static double catchNull(Double value)
	{
		return value == null ? 0 : value.doubleValue();
	}

	/**
	 * Castet einen Integer-NULL wert zu 0 und gibt einen primitiven Wert zur&uuml;ck
	 * @param value Wert
	 * @return <code>int</code>
	 */
	public static int catchNull(Integer value)
	{
		return value == null ? 0 : value.intValue();
	}

	/**
	 * Inverse of catchNull: 0 becomes null.
	 */
	public static Integer catchZero(int value)
	{
		return value == 0 ? null : Integer.valueOf(value);
	}

	public static Double catchZero(double value)
	{
		// Both 0.0 and -0.0 compare equal to 0, so either yields null; NaN is not equal to 0 and
		// is returned boxed.
		return value == 0 ? null : Double.valueOf(value);
	}

	public static final long catchLongNull(Long value)
	{
		return value == null ? 0 : value.longValue();
	}

	/**
	 * Gibt f&uuml;r NULL und 0 jeweils NULL zur&uuml;ck, sonst den Wert
	 * @param value Wert
	 * @return <code>Integer</code>
	 */
	public static Integer catchZeroNull(Integer value)
	{
		// Null is first mapped to 0, so null and 0 both come back as null.
		return catchZero(catchNull(value));
	}
}
