/*
 * Static helpers with no per-call state, so they can be called in any order; the only shared data
 * are the public constants at the top. The parsers read numbers leniently, and the comparisons
 * treat null, empty and missing values in set ways. A percent-quoting scheme (sstrHexQuote and
 * sstrHexUnquote) escapes the separator characters of ';'-joined records and uses "%--" for null
 * and "%KA" for a lone NUL character; sstrVectStrToStr and sblnIsEmptyBlankOrProzStrich use the
 * same markers. Other helpers do URL and HTML escaping, check and split 15-digit numbers whose
 * leading digits hold 276 and a two-digit region code, and count age classes from two dates
 * through HitSimpleDTS. The rest are file reading and number formatting.
 */
package OblaLor;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.Vector;

public class HitHelpers
{
	public static final String	scstrCrLf			= "\r\n";
	public static final String	scstrCr				= "\r";
	public static final String	scstrLf				= "\n";
	/**
	 * A string made of the single NUL character. sstrHexQuote and sstrVectStrToStr write such a
	 * string as "%KA", and sstrHexUnquote turns "%KA" back into it.
	 */
	public static final String	scstrKA				= "\0";
	public static final char	scchrCr				= '\r';
	public static final char	scchrLf				= '\n';
	/**
	 * Powers of ten as shared BigDecimal values. The suffix gives the exponent, so scobjBig10E6
	 * holds 1000000.
	 */
	public static BigDecimal	scobjBig0			= new BigDecimal( 0 );
	public static BigDecimal	scobjBig1			= new BigDecimal( 1 );
	public static BigDecimal	scobjBig10			= new BigDecimal( 10 );
	public static BigDecimal	scobjBig10E2		= new BigDecimal( 100 );
	public static BigDecimal	scobjBig10E3		= new BigDecimal( 1000 );
	public static BigDecimal	scobjBig10E4		= new BigDecimal( 10000 );
	public static BigDecimal	scobjBig10E5		= new BigDecimal( 100000 );
	public static BigDecimal	scobjBig10E6		= new BigDecimal( 1000000 );
	public static BigDecimal	scobjBig10E7		= new BigDecimal( 10000000 );
	public static BigDecimal	scobjBig10E8		= new BigDecimal( 100000000 );
	public static BigDecimal	scobjBig10E9		= new BigDecimal( 1000000000 );
	public static BigDecimal	scobjBig10E10		= new BigDecimal( 10000000000L );
	public static BigDecimal	scobjBig10E11		= new BigDecimal( 100000000000L );
	public static BigDecimal	scobjBig10E12		= new BigDecimal( 1000000000000L );
	public static BigDecimal	scobjBig10E15		= new BigDecimal( 1000000000000000L );

	public static BigDecimal	scobjZaAktionBnrUgAbsolut	= new BigDecimal( 900000000000000L );

	/**
	 * Modes for the pintWhatIfNull argument of both sintCompareOrMiss overloads. Low sorts a null
	 * before any value, High sorts it after any value, and Nothing makes it equal to anything.
	 */
	public static final int		scintWhatIfNull_Low		= -1;
	public static final int		scintWhatIfNull_Nothing	= 0;
	public static final int		scintWhatIfNull_High	= 1;

	/**
	 * Parses an int after trimming padding. Blanks and commas are cut from the end; blanks, '+'
	 * and '0' are cut from the start. Cutting the leading zeros keeps Integer.decode from reading
	 * unsigned input such as "0012" as octal, so it gives 12. Example: " +0042 ,," keeps indexes 4
	 * to 5, which is "42". A null input throws NullPointerException.
	 */
	public static final Integer sobjInteger( String pstrInput ) throws NumberFormatException
	{
		int intLen;
		int intIdx;
		//---- Blanks und Kommas am Ende, Blanks, '+' und Nullen am Anfang weg:
		intLen = pstrInput.length( );
		intIdx = intLen - 1;
		// Stops at index 0, so the first character always survives the trailing cut.
		while( intIdx > 0 )
		{
			switch( pstrInput.charAt( intIdx ) )
			{
				case ' ':
				case ',':
					intIdx--;
					continue;
				default:
					break;
			}
			break;
		}
		int i0 = 0;
		// Stops one before intIdx, so at least one character remains. "000" becomes "0", not an
		// empty string.
		while( i0 < intIdx )
		{
			switch( pstrInput.charAt( i0 ) )
			{
				case ' ':
				case '0':
				case '+':
					i0++;
					continue;
				default:
					break;
			}
			break;
		}
		// The original string is passed when nothing was cut. An empty input reaches decode as ""
		// and throws NumberFormatException.
		return Integer.decode( ( i0 > 0 || intIdx < intLen - 1 ) ? pstrInput.substring( i0, intIdx + 1 ) : pstrInput );
	}

	/**
	 * Same trimming as sobjInteger, then parsed with the Double(String) constructor. Example: "
	 * +07.5 ," keeps indexes 4 to 6, which is "7.5". Only commas at the end are cut, so a comma
	 * inside the number stays and reaches the parser.
	 */
	public static final Double sobjDouble( String pstrInput ) throws NumberFormatException
	{
		int intLen;
		int intIdx;
		//---- Blanks und Kommas am Ende, Blanks, '+' und Nullen am Anfang weg:
		intLen = pstrInput.length( );
		intIdx = intLen - 1;
		while( intIdx > 0 )
		{
			switch( pstrInput.charAt( intIdx ) )
			{
				case ' ':
				case ',':
					intIdx--;
					continue;
				default:
					break;
			}
			break;
		}
		int i0 = 0;
		while( i0 < intIdx )
		{
			switch( pstrInput.charAt( i0 ) )
			{
				case ' ':
				case '0':
				case '+':
					i0++;
					continue;
				default:
					break;
			}
			break;
		}
		return new Double( ( i0 > 0 || intIdx < intLen - 1 ) ? pstrInput.substring( i0, intIdx + 1 ) : pstrInput );
	}

	/**
	 * Maps the time from a birth date to an end date onto classes 0 to 14. Both dates are turned
	 * into day numbers by HitSimpleDTS.slngDaySinceBegin. Class 1 runs up to the limit
	 * HitSimpleDTS.sobjDateAddMonthsAndYears gives for 24 months. Each later class adds 6 months
	 * (30, 36 … 96), and anything past the 96-month limit is class 14. An end date exactly on a
	 * limit still falls into the lower class, because the test is <=.
	 */
	public static int sintGetAKX( java.sql.Date pobjGebDate, java.sql.Date pobjEndDate )
	{
		long lngEndDate, lng00Monate;

		int intTmpUntsAKX = 0;
		if( pobjGebDate != null && pobjEndDate != null )
		{
			lngEndDate = HitSimpleDTS.slngDaySinceBegin( pobjEndDate );
			lng00Monate = HitSimpleDTS.slngDaySinceBegin( pobjGebDate );
			// An end date before the birth date gives 0, the same result as a null date. Callers
			// cannot tell these two cases apart.
			if( lngEndDate < lng00Monate )
				intTmpUntsAKX = 0;
			else
				if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 24, 0, -1 ) ) )
					intTmpUntsAKX = 1;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 30, 0, -1 ) ) )
					intTmpUntsAKX = 2;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 36, 0, -1 ) ) )
					intTmpUntsAKX = 3;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 42, 0, -1 ) ) )
					intTmpUntsAKX = 4;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 48, 0, -1 ) ) )
					intTmpUntsAKX = 5;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 54, 0, -1 ) ) )
					intTmpUntsAKX = 6;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 60, 0, -1 ) ) )
					intTmpUntsAKX = 7;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 66, 0, -1 ) ) )
					intTmpUntsAKX = 8;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 72, 0, -1 ) ) )
					intTmpUntsAKX = 9;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 78, 0, -1 ) ) )
					intTmpUntsAKX = 10;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 84, 0, -1 ) ) )
					intTmpUntsAKX = 11;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 90, 0, -1 ) ) )
					intTmpUntsAKX = 12;
				else if( lngEndDate <= HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, 96, 0, -1 ) ) )
					intTmpUntsAKX = 13;
				else
					intTmpUntsAKX = 14;
		}
		return intTmpUntsAKX;
	}

	/**
	 * Counts half-years from birth to end date. The result is 1 to 60 for the first 6-month limit
	 * the end date does not pass, 61 beyond 60 half-years, and 0 for null dates or an end date
	 * before birth.
	 */
	public static int sintGetAKHJ( java.sql.Date pobjGebDate, java.sql.Date pobjEndDate )
	{
		long lngEndDate, lngJx6Monate;

		int intTmpUntsAKHJ = 0;
		if( pobjGebDate != null && pobjEndDate != null )
		{
			lngEndDate = HitSimpleDTS.slngDaySinceBegin( pobjEndDate );
			lngJx6Monate = HitSimpleDTS.slngDaySinceBegin( pobjGebDate );
			if( lngEndDate < lngJx6Monate )
				intTmpUntsAKHJ = 0;
			else
			{

				// The loop condition stops at the first match. Example: for an end date about 10
				// months after birth, the limit for 6 months is passed but the limit for 12 months
				// is not, so the result is 2.
				for( int intHalbJahr = 1; intHalbJahr <= 60 && intTmpUntsAKHJ == 0; intHalbJahr++ )
				{
					lngJx6Monate = HitSimpleDTS.slngDaySinceBegin( HitSimpleDTS.sobjDateAddMonthsAndYears( pobjGebDate, intHalbJahr * 6, 0, -1 ) );
					if( lngEndDate <= lngJx6Monate )
						intTmpUntsAKHJ = intHalbJahr;
				}
				// No limit up to 360 months was reached, so the value goes into the overflow class
				// 61.
				if( intTmpUntsAKHJ == 0 )
					intTmpUntsAKHJ = 61;
			}
		}
		return intTmpUntsAKHJ;
	}

	/**
	 * Only null or zero length counts as empty; a string of blanks does not.
	 */
	public static final boolean sblnIsEmpty( String pstrObj )
	{
		if( pstrObj == null || pstrObj.length( ) == 0 )
			return true;
		else
			return false;
	}

	/**
	 * "%--" is the null marker written by sstrHexQuote, so a quoted null counts as empty here, and
	 * so does a string made only of blanks.
	 */
	public static final boolean sblnIsEmptyBlankOrProzStrich( String pstrObj )
	{
		if( pstrObj == null || pstrObj.trim( ).length( ) == 0 || pstrObj.equals( "%--" ) )
			return true;
		else
			return false;
	}

	/**
	 * blnLokRC starts as true for null. The toString call then throws NullPointerException, which
	 * the empty catch swallows, so a null input still returns true.
	 */
	public static final boolean sblnIsEmpty( Object pstrObj )
	{
		boolean blnLokRC = ( pstrObj == null );
		try
		{
			if( pstrObj.toString( ).length( ) == 0 )
				blnLokRC = true;
		}
		catch( Exception e )
		{
		}
		return blnLokRC;
	}

	/**
	 * Null-safe equals: two nulls match, and a null never matches a non-null.
	 */
	public static final boolean sblnEquals( Object pobj1, Object pobj2 )
	{
		if( pobj1 == null && pobj2 == null )
			return true;
		else if( pobj1 == null || pobj2 == null )
			return false;
		else
			return pobj1.equals( pobj2 );
	}

	/**
	 * Null counts as zero, so null and 0 compare equal. The values are widened to long before
	 * comparing.
	 */
	public static final boolean sblnEqualsNullEq0( Integer pobj1, Integer pobj2 )
	{
		long lng1, lng2;

		lng1 = ( pobj1 == null ? 0 : pobj1.longValue( ) );
		lng2 = ( pobj2 == null ? 0 : pobj2.longValue( ) );
		if( lng1 == lng2 )
			return true;
		return false;
	}

	/**
	 * Compares through doubleValue, so the scale is ignored: 1.0 and 1.00 are equal here, while
	 * BigDecimal.equals would reject them. Values that round to the same double also match.
	 */
	public static final boolean sblnEquals( BigDecimal pobj1, BigDecimal pobj2 )
	{
		if( pobj1 == null && pobj2 == null )
			return true;
		else if( pobj1 == null || pobj2 == null )
			return false;
		else
		{
			if( pobj1.doubleValue( ) == pobj2.doubleValue( ) )
				return true;
			else
				return false;
		}
	}

	/**
	 * Combines the null-as-zero rule with the double comparison, so null equals 0.00.
	 */
	public static final boolean sblnEqualsNullEq0( BigDecimal pobj1, BigDecimal pobj2 )
	{
		double dbl1, dbl2;

		dbl1 = ( pobj1 == null ? 0 : pobj1.doubleValue( ) );
		dbl2 = ( pobj2 == null ? 0 : pobj2.doubleValue( ) );
		if( dbl1 == dbl2 )
			return true;
		return false;
	}

	/**
	 * Compares with blanks at both ends trimmed, so " a" equals "a "; null only equals null.
	 */
	public static final boolean sblnEqualsIgnoreBlank( String pobj1, String pobj2 )
	{
		if( pobj1 == null && pobj2 == null )
			return true;
		else if( pobj1 == null || pobj2 == null )
			return false;
		else
			return pobj1.trim( ).equals( pobj2.trim( ) );
	}

	/**
	 * Null and "" are the same here. A blank " " is not empty, so " " against null gives false.
	 */
	public static final boolean sblnEqualsNullEqEmpty( String pobj1, String pobj2 )
	{
		boolean blnEmpty1 = ( pobj1 == null || pobj1.length( ) == 0 );
		boolean blnEmpty2 = ( pobj2 == null || pobj2.length( ) == 0 );
		if( blnEmpty1 && blnEmpty2 )
			return true;
		else if( blnEmpty1 || blnEmpty2 )
			return false;
		else
			return pobj1.equals( pobj2 );
	}

	/**
	 * Only zero length counts as empty; trimming happens only when both strings are non-empty. So
	 * "a " equals "a", but " " against "" gives false.
	 */
	public static final boolean sblnEqualsNullEqEmptyIgnoreBlank( String pobj1, String pobj2 )
	{
		boolean blnEmpty1 = ( pobj1 == null || pobj1.length( ) == 0 );
		boolean blnEmpty2 = ( pobj2 == null || pobj2.length( ) == 0 );
		if( blnEmpty1 && blnEmpty2 )
			return true;
		else if( blnEmpty1 || blnEmpty2 )
			return false;
		else
			return pobj1.trim( ).equals( pobj2.trim( ) );
	}

	/**
	 * A null or empty value on either side acts as a wildcard and matches anything. Only two
	 * present values go to equals.
	 */
	public static final boolean sblnEqualsOrMiss( Object pobj1, Object pobj2 )
	{
		if( pobj1 == null || pobj2 == null || pobj1.toString( ).length( ) == 0 || pobj2.toString( ).length( ) == 0 )
			return true;
		else
			return pobj1.equals( pobj2 );
	}

	/**
	 * Returns -1, 0 or 1. A null on one side is ordered by pintWhatIfNull; any mode value other
	 * than the three constants leaves the result at 0.
	 */
	public static final int sintCompareOrMiss( Integer pobj1, Integer pobj2, int pintWhatIfNull )
	{
		int intLokRC = 0;
		if( pobj1 == null && pobj2 == null )
			intLokRC = 0;
		else if( pobj1 == null )
		{
			switch( pintWhatIfNull )
			{
				case scintWhatIfNull_Low:
					intLokRC = -1;
					break;
				case scintWhatIfNull_Nothing:
					intLokRC = 0;
					break;
				case scintWhatIfNull_High:
					intLokRC = 1;
					break;
			}
		}
		else if( pobj2 == null )
		{
			// Mirrors the branch above: with Low, a null second argument makes the first one
			// greater (result 1).
			switch( pintWhatIfNull )
			{
				case scintWhatIfNull_Low:
					intLokRC = 1;
					break;
				case scintWhatIfNull_Nothing:
					intLokRC = 0;
					break;
				case scintWhatIfNull_High:
					intLokRC = -1;
					break;
			}
		}
		else
		{
			// Both values are unboxed here, since neither is null on this path.
			int intTmpV1 = pobj1;
			int intTmpV2 = pobj2;
			if( intTmpV1 < intTmpV2 )
				intLokRC = -1;
			else if( intTmpV1 > intTmpV2 )
				intLokRC = 1;
		}
		return intLokRC;
	}

	/**
	 * Same null handling as the Integer overload. Present values go to BigDecimal.compareTo, which
	 * ignores scale and returns -1, 0 or 1.
	 */
	public static final int sintCompareOrMiss( BigDecimal pobj1, BigDecimal pobj2, int pintWhatIfNull )
	{
		int intLokRC = 0;
		if( pobj1 == null && pobj2 == null )
			intLokRC = 0;
		else if( pobj1 == null )
		{
			switch( pintWhatIfNull )
			{
				case scintWhatIfNull_Low:
					intLokRC = -1;
					break;
				case scintWhatIfNull_Nothing:
					intLokRC = 0;
					break;
				case scintWhatIfNull_High:
					intLokRC = 1;
					break;
			}
		}
		else if( pobj2 == null )
		{
			switch( pintWhatIfNull )
			{
				case scintWhatIfNull_Low:
					intLokRC = 1;
					break;
				case scintWhatIfNull_Nothing:
					intLokRC = 0;
					break;
				case scintWhatIfNull_High:
					intLokRC = -1;
					break;
			}
		}
		else
		{
			intLokRC = pobj1.compareTo( pobj2 );
		}
		return intLokRC;
	}

	/**
	 * Only zero length counts as missing; a blank " " is present. So " " against "x" gives false,
	 * and "x " against " x" gives true.
	 */
	public static final boolean sblnEqualsOrMissIgnoreBlank( String pobj1, String pobj2 )
	{
		if( pobj1 == null || pobj2 == null || pobj1.length( ) == 0 || pobj2.length( ) == 0 )
			return true;
		else
			return pobj1.trim( ).equals( pobj2.trim( ) );
	}

	/**
	 * True when every character is a digit or one of , . / - . The order of the characters is not
	 * checked, so "--,," passes, and an empty string is true. A null input throws
	 * NullPointerException.
	 */
	public static final boolean sblnIsZahlOrDate( String pstrToken )
	{
		int intLen = pstrToken.length( );
		for( int i = 0; i < intLen; i++ )
		{
			switch( pstrToken.charAt( i ) )
			{
				case ',':
				case '.':
				case '/':
				case '-':
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					break;
				default:
					return false;
			}
		}
		return true;
	}

	public static String sstrGetWordAfter( String pstrSource, String pstrKeyword )
	{
		return "????";
	}

	/**
	 * Replaces every occurrence of pstrSource, scanning left to right without overlap. Example:
	 * "a--b--c" with "--" and "+" gives "a+b+c"; "aaa" with "aa" and "X" gives "Xa". The input is
	 * returned unchanged when nothing matches.
	 */
	public static String sstrTranslate( String pstrIn, String pstrSource, String pstrTarget )
	{
		StringBuffer objTmpStringBuffer;

		int intLenSource = pstrSource.length( );
		// An empty source must return early: indexOf("", k) returns k, so intOld would never
		// advance and the loop would not end.
		if( intLenSource == 0 )
			return pstrIn;

		int intOld = 0;
		int intPos = pstrIn.indexOf( pstrSource );
		if( intPos < 0 )
			return pstrIn;
		objTmpStringBuffer = new StringBuffer( pstrIn.length( ) + 20 );
		// indexOf returns -1 once no match is left, and that fails the test intPos >= intOld.
		while( intPos >= intOld )
		{
			objTmpStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( pstrTarget );
			intOld = intPos + intLenSource;
			intPos = pstrIn.indexOf( pstrSource, intOld );
		}
		objTmpStringBuffer.append( pstrIn.substring( intOld ) );
		return objTmpStringBuffer.toString( );
	}

	public static String sstrTranslateWrong1Char( String pstrIn, char pchrSource, char pchrTarget )
	{
		StringBuffer objTmpStringBuffer;

		int intLen = pstrIn.length( );
		if( intLen == 0 )
			return pstrIn;

		int intOld = 0;
		int intPos = pstrIn.indexOf( pstrIn );
		if( intPos < 0 )
			return pstrIn;
		objTmpStringBuffer = new StringBuffer( intLen );
		while( intPos >= intOld )
		{
			objTmpStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( pchrTarget );
			intOld = intPos + 1;
			intPos = pstrIn.indexOf( pchrSource, intOld );
		}
		objTmpStringBuffer.append( pstrIn.substring( intOld ) );
		return objTmpStringBuffer.toString( );
	}

	/**
	 * Replaces every occurrence of one character. Example: "a.b.c" with '.' and ',' gives "a,b,c".
	 * An empty input, or one without pchrSource, comes back unchanged.
	 */
	public static String sstrTranslate( String pstrIn, char pchrSource, char pchrTarget )
	{
		StringBuffer objTmpStringBuffer;

		int intLen = pstrIn.length( );
		if( intLen == 0 )
			return pstrIn;

		int intOld = 0;
		int intPos = pstrIn.indexOf( pchrSource );
		if( intPos < 0 )
			return pstrIn;
		objTmpStringBuffer = new StringBuffer( intLen );
		while( intPos >= intOld )
		{
			objTmpStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( pchrTarget );
			intOld = intPos + 1;
			intPos = pstrIn.indexOf( pchrSource, intOld );
		}
		objTmpStringBuffer.append( pstrIn.substring( intOld ) );
		return objTmpStringBuffer.toString( );
	}

	/**
	 * Applies the character pairs one after another, so a later pair can rewrite an earlier
	 * result: sources {'a','b'} with targets {'b','c'} turn "a" into "c". Arrays of different
	 * length give null.
	 */
	public static String sstrTranslate( String pstrIn, char[] pachrSource, char[] pachrTarget )
	{
		int intLokSize = pachrSource.length;
		if( intLokSize != pachrTarget.length )
			return null;

		for( int intTmpIdx = 0; intTmpIdx < intLokSize; intTmpIdx++ )
		{
			pstrIn = sstrTranslate( pstrIn, pachrSource[intTmpIdx], pachrTarget[intTmpIdx] );
		}
		return pstrIn;
	}

	/**
	 * Quotes the characters '%', ';', ':', CR and LF as %25, %3B, %3A, %0D and %0A. This keeps ';'
	 * and ':' free to act as separators, and sstrHexUnquote reverses it. Null becomes "%--" and a
	 * lone NUL character becomes "%KA". Example: "a;b%" becomes "a%3Bb%25". An empty string comes
	 * back unchanged.
	 */
	public static String sstrHexQuote( String pstrIn )
	{

		if( pstrIn == null )
			return "%--";
		if( pstrIn.length( ) == 1 && pstrIn.charAt( 0 ) == 0 )
			return "%KA";
		StringBuffer objLokStringBuffer = new StringBuffer( pstrIn.length( ) + 20 );

		//---- pstrIn %-Quoten: % %25, ; %3B, : %3A, CR %0D, LF %0A
		final char achrChar[] = { '%', ';', ':', scchrCr, scchrLf };
		// aintPos keeps the next position of each of the five characters. The extra slot at the
		// end holds length+1 as a sentinel, so the minimum search always has a start value, and
		// intIdxMin == intTmpMagicAnz means nothing is left to quote.
		final int intTmpMagicAnz = achrChar.length;
		final int aintPos[] = new int[intTmpMagicAnz + 1];
		int intOld = 0;
		int intInLen = pstrIn.length( ) + 1;
		int intIdxMin = intTmpMagicAnz;
		aintPos[intIdxMin] = intInLen;
		int i;
		for( i = 0; i < intTmpMagicAnz; i++ )
		{
			aintPos[i] = pstrIn.indexOf( achrChar[i] );
			if( aintPos[i] > -1 && aintPos[intIdxMin] > aintPos[i] )
			{
				//---- Minimum-Index der Code-Positionen finden
				intIdxMin = i;
			}
		}

		// None of the five characters occurs, so the input itself is returned.
		if( intIdxMin == intTmpMagicAnz )
			return pstrIn;
		//---- Solange noch Kodierbedarf:
		while( intIdxMin < intTmpMagicAnz && aintPos[intIdxMin] >= intOld )
		{
			try
			{

				objLokStringBuffer.append( pstrIn.substring( intOld, aintPos[intIdxMin] ) );
				switch( intIdxMin )
				{
					case 0:
						objLokStringBuffer.append( "%25" );
						break;
					case 1:
						objLokStringBuffer.append( "%3B" );
						break;
					case 2:
						objLokStringBuffer.append( "%3A" );
						break;
					case 3:
						objLokStringBuffer.append( "%0D" );
						break;
					case 4:
						objLokStringBuffer.append( "%0A" );
						break;
				}
				intOld = aintPos[intIdxMin] + 1;
			}
			catch( Exception e )
			{
				//---- falls Position des Suchtextes außerhalb der Zeichenkette war
				objLokStringBuffer.append( pstrIn.substring( intOld, aintPos[intIdxMin] ) ).append( '%' );
				intOld = aintPos[intIdxMin] + 1;
			}
			//---- nun Suche nach dem nächsten Suchstring ab intOld:
			aintPos[intIdxMin] = pstrIn.indexOf( achrChar[intIdxMin], intOld );
			intIdxMin = intTmpMagicAnz;
			//---- und Minimum-Index der Code-Positionen finden
			for( i = 0; i < intTmpMagicAnz; i++ )
			{
				if( aintPos[i] > -1 && aintPos[intIdxMin] > aintPos[i] )
				{
					intIdxMin = i;
				}
			}
		}

		objLokStringBuffer.append( pstrIn.substring( intOld ) );
		return objLokStringBuffer.toString( );
	}

	public static String sstrHexQuote_Wrong( String pstrIn )
	{
		if( pstrIn == null )
			return "%--";
		if( pstrIn.length( ) == 1 && pstrIn.charAt( 0 ) == 0 )
			return "%KA";
		StringBuffer objLokStringBuffer = new StringBuffer( pstrIn.length( ) + 20 );

		//---- pstrIn %-Quoten: % %25, ; %3B, : %3A, CR %0D, LF %0A
		final int aintPos[] = new int[6];
		final char achrChar[] = { '%', ';', ':', scchrCr, scchrLf };
		int intOld = 0;
		int intInLen = pstrIn.length( ) + 1;
		int intIdxMin = 5;
		aintPos[intIdxMin] = intInLen;
		int i;
		for( i = 0; i < 5; i++ )
		{
			aintPos[i] = pstrIn.indexOf( achrChar[i] );
			if( aintPos[i] > -1 && aintPos[intIdxMin] > aintPos[i] )
			{
				//---- Minimum-Index der Code-Positionen finden
				intIdxMin = i;
			}
		}
		if( aintPos[intIdxMin] < 0 )
			return pstrIn;
		//---- Solange noch Kodierbedarf:
		while( intIdxMin < 5 && aintPos[intIdxMin] >= intOld )
		{
			try
			{

				objLokStringBuffer.append( pstrIn.substring( intOld, aintPos[intIdxMin] ) );
				switch( intIdxMin )
				{
					case 0:
						objLokStringBuffer.append( "%25" );
						break;
					case 1:
						objLokStringBuffer.append( "%3B" );
						break;
					case 2:
						objLokStringBuffer.append( "%3A" );
						break;
					case 3:
						objLokStringBuffer.append( "%0D" );
						break;
					case 4:
						objLokStringBuffer.append( "%0A" );
						break;
				}
				intOld = aintPos[intIdxMin] + 1;
			}
			catch( Exception e )
			{
				//---- falls Position des Suchtextes außerhalb der Zeichenkette war
				objLokStringBuffer.append( pstrIn.substring( intOld, aintPos[intIdxMin] ) ).append( '%' );
				intOld = aintPos[intIdxMin] + 1;
			}
			//---- nun Suche nach dem nächsten Suchstring ab intOld:
			aintPos[intIdxMin] = pstrIn.indexOf( achrChar[intIdxMin], intOld );
			intIdxMin = 5;
			//---- und Minimum-Index der Code-Positionen finden
			for( i = 0; i < 5; i++ )
			{
				if( aintPos[i] > -1 && aintPos[intIdxMin] > aintPos[i] )
				{
					intIdxMin = i;
				}
			}
		}
		objLokStringBuffer.append( pstrIn.substring( intOld ) );
		return objLokStringBuffer.toString( );
	}

	/**
	 * Reverses sstrHexQuote. Each '%' followed by two hex digits (either case) becomes that
	 * character, so any code such as "%41" also decodes, to "A". A '%' without two valid hex
	 * digits stays as it is. A null input throws NullPointerException.
	 */
	public static String sstrHexUnquote( String pstrIn )
	{
		StringBuffer objLokStringBuffer;
		int intOld;
		int intPos;
		char chrTarget;
		int hi, lo;

		objLokStringBuffer = new StringBuffer( pstrIn.length( ) );
		intOld = 0;
		intPos = pstrIn.indexOf( '%' );
		if( intPos < 0 )
			return pstrIn;
		// The markers apply only to the whole string: "%--" gives null and "%KA" gives the NUL
		// string. Inside longer text they are treated as ordinary quotes.
		if( pstrIn.length( ) == 3 )
		{
			if( pstrIn.charAt( 0 ) == '%' && pstrIn.charAt( 1 ) == '-' && pstrIn.charAt( 2 ) == '-' )
				return null;
			if( pstrIn.charAt( 0 ) == '%' && pstrIn.charAt( 1 ) == 'K' && pstrIn.charAt( 2 ) == 'A' )
				return "\0";
		}
		// Trace for "a%3Bb%25": the '%' at 1 decodes to ';' and intOld becomes 4; the '%' at 5
		// decodes to '%' and intOld becomes 8; the result is "a;b%". For "%zz", sintHexcharToInt
		// throws and the catch keeps the '%'. For a trailing "%4", charAt runs past the end and
		// the catch keeps the '%' as well.
		while( intPos >= intOld )
		{
			try
			{
				hi = sintHexcharToInt( pstrIn.charAt( intPos + 1 ) );
				lo = sintHexcharToInt( pstrIn.charAt( intPos + 2 ) );
				chrTarget = (char)( 16 * hi + lo );
				objLokStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( chrTarget );
				intOld = intPos + 3;
			}
			catch( Exception e )
			{
				//---- etwa bei 'ungeradem' oder ungültigem Quote
				objLokStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( '%' );
				intOld = intPos + 1;
			}
			intPos = pstrIn.indexOf( '%', intOld );
		}
		objLokStringBuffer.append( pstrIn.substring( intOld ) );
		return objLokStringBuffer.toString( );
	}

	/**
	 * Writes a character as '%' plus two uppercase hex digits, from its value divided by 16 and
	 * its value modulo 16. Example: ';' (59) gives 3 and 11, which is "%3B". A character of 256 or
	 * above gives a first digit over 15 and becomes "%??".
	 */
	public static String sstrIntToHexquote( char pchrIn )
	{
		char chrB1 = (char)( pchrIn / 16 );
		char chrB2 = (char)( pchrIn % 16 );
		if( chrB1 < 0 || chrB1 > 15 || chrB2 < 0 || chrB2 > 15 )
		{
			chrB1 = '?';
			chrB2 = '?';
		}
		else
		{
			chrB1 = schrNumToHex( chrB1 );
			chrB2 = schrNumToHex( chrB2 );
		}
		return "%" + chrB1 + chrB2;
	}

	/**
	 * Form-style encoding. A space becomes '+', ASCII digits and letters pass through, and every
	 * other character goes through sstrIntToHexquote. Example: "a b/1é" gives "a+b%2F1%E9". '-'
	 * and '_' are quoted as well (%2D, %5F), and characters above 255 become "%??".
	 */
	public static String sstrUrlEncode( String pstrIn )
	{
		StringBuffer objLokStringBuffer;
		char chrB;
		if( pstrIn == null )
			return null;
		int intInLen = pstrIn.length( );

		objLokStringBuffer = new StringBuffer( intInLen * 2 );
		int i = 0;
		while( i < intInLen )
		{
			chrB = pstrIn.charAt( i );
			if( chrB == ' ' )
				objLokStringBuffer.append( '+' );
			else if( chrB < '0' )
				objLokStringBuffer.append( sstrIntToHexquote( chrB ) );
			else if( chrB < ':' )
				objLokStringBuffer.append( chrB );
			else if( chrB < 'A' )
				objLokStringBuffer.append( sstrIntToHexquote( chrB ) );
			else if( chrB < '[' )
				objLokStringBuffer.append( chrB );
			else if( chrB < 'a' )
				objLokStringBuffer.append( sstrIntToHexquote( chrB ) );
			else if( chrB < '{' )
				objLokStringBuffer.append( chrB );
			else
				objLokStringBuffer.append( sstrIntToHexquote( chrB ) );
			i++;
		}
		return objLokStringBuffer.toString( );
	}

	public static String sstrUrlDecode( String pstrIn )
	{

		StringBuffer objLokStringBuffer;
		int intOld;
		int intPos;
		char chrTarget;
		int hi, lo;
		if( pstrIn == null )
			return null;
		objLokStringBuffer = new StringBuffer( pstrIn.length( ) );
		// The '+' signs are turned into spaces before the %XY codes are decoded. That way an
		// encoded "%2B" ends as '+' and not as a space: "a+b%2B" gives "a b+".
		pstrIn = sstrTranslate( pstrIn, '+', ' ' );

		//---- Non-Hex-Quotes hinter '%' nicht dekodieren
		//---- Runde 1: '+' ersetzen
		//---- Runde 2: übrige '%'-Quotes ersetzen:
		intOld = 0;
		intPos = pstrIn.indexOf( '%' );
		if( intPos < 0 )
			return pstrIn;
		// Same decode loop as sstrHexUnquote. An invalid or cut-off quote keeps its '%' literally.
		while( intPos >= intOld )
		{
			try
			{
				hi = sintHexcharToInt( pstrIn.charAt( intPos + 1 ) );
				lo = sintHexcharToInt( pstrIn.charAt( intPos + 2 ) );
				chrTarget = (char)( 16 * hi + lo );
				objLokStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( chrTarget );
				intOld = intPos + 3;
			}
			catch( Exception e )
			{
				//---- etwa bei 'ungeradem' oder ungültigem Quote
				objLokStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( '%' );
				intOld = intPos + 1;
			}
			intPos = pstrIn.indexOf( '%', intOld );
		}
		objLokStringBuffer.append( pstrIn.substring( intOld ) );
		return objLokStringBuffer.toString( );
	}

	/**
	 * Only '<' and '>' are escaped. sstrHtmlDecode gives back the input only if the input held no
	 * literal "&lt;" or "&gt;".
	 */
	public static String sstrHtmlEncode( String pstrIn )
	{
		StringBuffer objLokStringBuffer;
		char chrB;
		if( pstrIn == null )
			return null;
		int intInLen = pstrIn.length( );

		objLokStringBuffer = new StringBuffer( intInLen * 2 );
		int i = 0;
		while( i < intInLen )
		{
			chrB = pstrIn.charAt( i );
			switch( chrB )
			{
				case '<':
					objLokStringBuffer.append( "&lt;" );
					break;
				case '>':
					objLokStringBuffer.append( "&gt;" );
					break;
				default:
					objLokStringBuffer.append( chrB );
					break;
			}
			i++;
		}
		return objLokStringBuffer.toString( );
	}

	/**
	 * Decodes only "&lt;" and "&gt;", matched without regard to case, so "&LT;" also works. Every
	 * other '&' stays as it is. Example: "x&LT;y&amp;" gives "x<y&amp;".
	 */
	public static String sstrHtmlDecode( String pstrIn )
	{
		StringBuffer objLokStringBuffer;
		int intOld;
		int intPos;
		char chrTarget;
		int intTmpSrcLen;

		if( pstrIn == null )
			return null;
		objLokStringBuffer = new StringBuffer( pstrIn.length( ) );
		//---- nur &lt; und &gt; dekodieren, übrige '&' bleiben stehen
		intOld = 0;
		intPos = pstrIn.indexOf( '&' );
		if( intPos < 0 )
			return pstrIn;
		while( intPos >= intOld )
		{
			try
			{
				intTmpSrcLen = 0;
				chrTarget = ' ';
				// When fewer than four characters follow the '&', this substring throws, and the
				// catch writes the '&' literally.
				String strTmpSrc4 = pstrIn.substring( intPos, intPos + 4 );
				if( strTmpSrc4.equalsIgnoreCase( "&lt;" ) )
				{
					intTmpSrcLen = 4;
					chrTarget = '<';
				}
				else if( strTmpSrc4.equalsIgnoreCase( "&gt;" ) )
				{
					intTmpSrcLen = 4;
					chrTarget = '>';
				}
				else
				{
					intTmpSrcLen = 1;
					chrTarget = '&';
				}
				objLokStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( chrTarget );
				intOld = intPos + intTmpSrcLen;
			}
			catch( Exception e )
			{
				//---- etwa bei zu kurzem Rest hinter '&'
				objLokStringBuffer.append( pstrIn.substring( intOld, intPos ) ).append( '&' );
				intOld = intPos + 1;
			}
			intPos = pstrIn.indexOf( '&', intOld );
		}
		objLokStringBuffer.append( pstrIn.substring( intOld ) );
		return objLokStringBuffer.toString( );
	}

	/**
	 * Reads one hex digit, in either case, as 0 to 15. It throws HitException for anything else;
	 * sstrHexUnquote and sstrUrlDecode depend on that exception to keep invalid quotes literal.
	 */
	public static int sintHexcharToInt( char pchrHex ) throws HitException
	{
		switch( pchrHex )
		{
			case '0':
				return 0;
			case '1':
				return 1;
			case '2':
				return 2;
			case '3':
				return 3;
			case '4':
				return 4;
			case '5':
				return 5;
			case '6':
				return 6;
			case '7':
				return 7;
			case '8':
				return 8;
			case '9':
				return 9;
			case 'A':
			case 'a':
				return 10;
			case 'B':
			case 'b':
				return 11;
			case 'C':
			case 'c':
				return 12;
			case 'D':
			case 'd':
				return 13;
			case 'E':
			case 'e':
				return 14;
			case 'F':
			case 'f':
				return 15;
			default :
				throw new HitException( "Kein Hex-Char: '" + pchrHex + "'" );
		}
	}

	/**
	 * Inverse of sintHexcharToInt with uppercase output; throws HitException outside 0 to 15.
	 */
	public static char schrIntToHexchar( int pintDec ) throws HitException
	{
		switch( pintDec )
		{
			case 0:
				return '0';
			case 1:
				return '1';
			case 2:
				return '2';
			case 3:
				return '3';
			case 4:
				return '4';
			case 5:
				return '5';
			case 6:
				return '6';
			case 7:
				return '7';
			case 8:
				return '8';
			case 9:
				return '9';
			case 10:
				return 'A';
			case 11:
				return 'B';
			case 12:
				return 'C';
			case 13:
				return 'D';
			case 14:
				return 'E';
			case 15:
				return 'F';
			default :
				throw new HitException( "Keine Hex-Nummer: " + pintDec );
		}
	}

	/**
	 * Takes a char holding a value from 0 to 15 and returns its uppercase hex digit. Any other
	 * value gives '?' instead of an exception, so sstrIntToHexquote never throws.
	 */
	public static char schrNumToHex( char pchrIn )
	{
		switch( pchrIn )
		{
			case 0:
				return '0';
			case 1:
				return '1';
			case 2:
				return '2';
			case 3:
				return '3';
			case 4:
				return '4';
			case 5:
				return '5';
			case 6:
				return '6';
			case 7:
				return '7';
			case 8:
				return '8';
			case 9:
				return '9';
			case 10:
				return 'A';
			case 11:
				return 'B';
			case 12:
				return 'C';
			case 13:
				return 'D';
			case 14:
				return 'E';
			case 15:
				return 'F';
			default :
				return '?';
		}
	}

	/**
	 * Returns -2 for null, -1 for an empty string, 1 when the length is over pblnLaenge, and 0
	 * otherwise. A length equal to the limit gives 0.
	 */
	public static int sintTestStringSyntax( String pstrInput, int pblnLaenge )
	{
		int intLokRC = 0;
		if( pstrInput == null )
			intLokRC = -2;
		else
		{
			int intLen = pstrInput.length( );
			if( intLen == 0 )
				intLokRC = -1;
			else if( intLen > pblnLaenge )
				intLokRC = 1;
		}
		return intLokRC;
	}

	/**
	 * Normalises a number entry. Blanks and '_' are dropped; digits and signs are copied where
	 * they stand; the first ',' or '.' becomes '.', and only if pblnKomma allows it. Example: "-1
	 * 234,50" with pblnKomma gives "-1234.50". Any other character, or a second point, throws an
	 * Exception naming pstrName. A null input returns null.
	 */
	public static String sstrTestNumberSyntax( String pstrInput, boolean pblnKomma, int pintAnzMin, int pintAnzMax, String pstrName ) throws Exception
	{
		int intLokAnzVK = -1;
		if( pstrInput == null )
			return null;
		pstrName = ( pstrName == null ) ? ( "" ) : ( " in " + pstrName );
		StringBuffer objOut = new StringBuffer( 16 );
		int i, intLen;

		intLen = pstrInput.length( );
		for( i = 0; i < intLen; i++ )
		{
			switch( pstrInput.charAt( i ) )
			{
				case '-':
					objOut.append( '-' );
					break;
				case '+':
					objOut.append( '+' );
					break;
				case ' ':
				case '_':
					break;
				case '0':
					objOut.append( '0' );
					break;
				case '1':
					objOut.append( '1' );
					break;
				case '2':
					objOut.append( '2' );
					break;
				case '3':
					objOut.append( '3' );
					break;
				case '4':
					objOut.append( '4' );
					break;
				case '5':
					objOut.append( '5' );
					break;
				case '6':
					objOut.append( '6' );
					break;
				case '7':
					objOut.append( '7' );
					break;
				case '8':
					objOut.append( '8' );
					break;
				case '9':
					objOut.append( '9' );
					break;
				case ',':
				case '.':

					// intLokAnzVK records how many characters came before the point, counting any
					// sign. That count is what the length limits test later.
					if( pblnKomma )
					{
						if( intLokAnzVK < 0 )
						{
							intLokAnzVK = objOut.length( );
							objOut.append( '.' );
						}
						else
							throw new Exception( "Mehrere Dezimalpunkte nicht erlaubt" + pstrName );
					}
					else
						throw new Exception( "Dezimalpunkt nicht erlaubt" + pstrName );
					break;
				default :
					throw new Exception( "Falsches Zeichen " + pstrInput.charAt( i ) + pstrName );
			}
		}
		//---- intLokAnzVK -1 :  keine Dezimalstellen
		//---- intLokAnzVK >=0 : Anzahl VK
		intLen = ( intLokAnzVK < 0 ) ? objOut.length( ) : intLokAnzVK;
		// With a point, only the part before it is measured: "-1234.50" counts 5. Without a point,
		// the whole normalised string is measured.
		if( intLen < pintAnzMin )
			throw new Exception( "Eingabe kürzer als " + pintAnzMin + " Stellen" );
		else if( intLen > pintAnzMax )
			throw new Exception( "Eingabe länger als " + pintAnzMax + " Stellen" );
		return objOut.toString( );
	}

	/**
	 * Keeps only the digits; '-', '_', '.', blanks and ',' are dropped, and any other character
	 * throws. The digit count must be 12, 14 or 15, and 14 digits must not start with "276". A
	 * 12-digit number gets the prefix "276" and comes back with 15 digits. Example: "09 123 456
	 * 7890" gives "276091234567890".
	 */
	public static String sstrTestBnrSyntax( String pstrInput ) throws Exception
	{
		if( pstrInput == null )
			return null;
		StringBuffer objOut = new StringBuffer( 16 );
		int i, intLen;

		intLen = pstrInput.length( );
		for( i = 0; i < intLen; i++ )
		{
			switch( pstrInput.charAt( i ) )
			{
				case '0':
					objOut.append( '0' );
					break;
				case '1':
					objOut.append( '1' );
					break;
				case '2':
					objOut.append( '2' );
					break;
				case '3':
					objOut.append( '3' );
					break;
				case '4':
					objOut.append( '4' );
					break;
				case '5':
					objOut.append( '5' );
					break;
				case '6':
					objOut.append( '6' );
					break;
				case '7':
					objOut.append( '7' );
					break;
				case '8':
					objOut.append( '8' );
					break;
				case '9':
					objOut.append( '9' );
					break;
				case '-':
				case '_':
				case '.':
				case ' ':
				case ',':
					break;
				default :
					throw new Exception( "Falsches Zeichen in Betriebsnummer" );
			}
		}

		intLen = objOut.length( );

		if( intLen < 12 )
			throw new Exception( "Betriebsnummer kürzer als 12 Stellen" );
		if( intLen > 15 )
			throw new Exception( "Betriebsnummer länger als 15 Stellen" );
		else if( intLen == 13 )
			throw new Exception( "Betriebsnummer hat falsche Länge" );
		else if( intLen == 14 && objOut.charAt( 0 ) == '2' && objOut.charAt( 1 ) == '7' && objOut.charAt( 2 ) == '6' )
			throw new Exception( "Betriebsnummer hat falsche Länge" );

		//----- 12, 14 oder 15 Stellen

		int intBLand = 0;

		// The two-digit region code is checked only for a 15-digit number starting with "276" (its
		// digits 4 and 5) and for a 12-digit number (its first two digits). For 14 digits, or 15
		// digits with another prefix, intBLand stays 0 and always passes.
		if( intLen == 15 && objOut.charAt( 0 ) == '2' && objOut.charAt( 1 ) == '7' && objOut.charAt( 2 ) == '6' )
		{
			intBLand = ( objOut.charAt( 3 ) - 48 ) * 10 + ( objOut.charAt( 4 ) - 48 );
		}
		else if( intLen == 12 )
			intBLand = ( objOut.charAt( 0 ) - 48 ) * 10 + ( objOut.charAt( 1 ) - 48 );

		// A region code over 16 throws, so "171234567890" is rejected.
		if( intBLand > 16 )
			throw new Exception( "Betriebsnummer, für DE nur Land 0-16 erlaubt" );

		if( intLen == 12 )
			return "276" + objOut.toString( );
		else
			return objOut.toString( ); //---- 15 oder 14
	}

	/**
	 * Keeps only the digits, dropping the same separators as sstrTestBnrSyntax. The result must
	 * have 14 or 15 digits, and 14 digits must not start with "276".
	 */
	public static String sstrTestTrnSyntax( String pstrInput ) throws Exception
	{
		if( pstrInput == null )
			return null;
		StringBuffer objOut = new StringBuffer( 16 );
		int i, intLen;

		intLen = pstrInput.length( );
		for( i = 0; i < intLen; i++ )
		{
			switch( pstrInput.charAt( i ) )
			{
				case '0':
					objOut.append( '0' );
					break;
				case '1':
					objOut.append( '1' );
					break;
				case '2':
					objOut.append( '2' );
					break;
				case '3':
					objOut.append( '3' );
					break;
				case '4':
					objOut.append( '4' );
					break;
				case '5':
					objOut.append( '5' );
					break;
				case '6':
					objOut.append( '6' );
					break;
				case '7':
					objOut.append( '7' );
					break;
				case '8':
					objOut.append( '8' );
					break;
				case '9':
					objOut.append( '9' );
					break;
				case '-':
				case '_':
				case '.':
				case ' ':
				case ',':
					break;
				default :
					throw new Exception( "Falsches Zeichen in Transponder" );
			}
		}

		// Only 12 digits starting "02" are extended, with the prefix "276": "02 1234567890" gives
		// "276021234567890". Any other 12-digit input fails the length check below.
		intLen = objOut.length( );

		//---- 12 Stellen mit "02" am Anfang: "276" voranstellen
		if( intLen == 12 && ( objOut.charAt( 0 ) == '0' && objOut.charAt( 1 ) == '2' ) )
		{
			intLen = 15;
			objOut.insert( 0, "276" );
		}

		if( intLen < 14 )
			throw new Exception( "Transponder kürzer als 14 Stellen" );
		if( intLen > 15 )
			throw new Exception( "Transponder länger als 15 Stellen" );
		else if( intLen == 13 )
			throw new Exception( "Transponder hat falsche Länge" );
		else if( intLen == 14 && ( objOut.charAt( 0 ) == '2' && objOut.charAt( 1 ) == '7' && objOut.charAt( 2 ) == '6' ) )
			throw new Exception( "Transponder hat falsche Länge" );

		return objOut.toString( );
	}

	/**
	 * Sorts a 15-digit number into groups 0 to 4, with -1 for null. longValue drops any fraction.
	 * The checks run in order, and the 276 ranges of groups 0 and 1 lie inside the wider 276 range
	 * of group 4, so they must be tested first. Example: 276093412345678 is group 1,
	 * 276051234567890 is group 4, and a number outside all listed ranges is group 3.
	 */
	public static int sintGetTrnGruppe( BigDecimal pobjTrn15 )
	{
		int intLokGruppe = -1;
		if( pobjTrn15 != null )
		{
			long lngTmpTrn = pobjTrn15.longValue( );

			if( ( lngTmpTrn >= 276020000000000L && lngTmpTrn <= 276029999999999L ) )
			//---- Gruppe 0: Trn von 276020000000000 bis 276029999999999
			{
				intLokGruppe = 0;
			}
			//---- Gruppe 1: feste Trn-Bereiche mit 27609...
			else if( ( 276093400000000L <= lngTmpTrn && lngTmpTrn <= 276093499999999L ) || ( 276093900000000L <= lngTmpTrn && lngTmpTrn <= 276093999999999L ) || ( 276094100000000L <= lngTmpTrn && lngTmpTrn <= 276094199999999L ) || ( 276094500000000L <= lngTmpTrn && lngTmpTrn <= 276094599999999L ) || ( 276096100000000L <= lngTmpTrn && lngTmpTrn <= 276096199999999L ) || ( 276096700000000L <= lngTmpTrn && lngTmpTrn <= 276096799999999L ) || ( 276096800000000L <= lngTmpTrn && lngTmpTrn <= 276096899999999L ) || ( 276096900000000L <= lngTmpTrn && lngTmpTrn <= 276096999999999L ) || ( 276097200000000L <= lngTmpTrn && lngTmpTrn <= 276097299999999L ) || ( 276097700000000L <= lngTmpTrn && lngTmpTrn <= 276097799999999L ) || ( 276098100000000L <= lngTmpTrn && lngTmpTrn <= 276098199999999L ) || ( 276098200000000L <= lngTmpTrn && lngTmpTrn <= 276098299999999L ) || ( 276098500000000L <= lngTmpTrn && lngTmpTrn <= 276098599999999L ) )
			{
				intLokGruppe = 1;
			}
			//---- Gruppe 2: feste Trn-Bereiche außerhalb von 276
			else if( ( 56098100000000L <= lngTmpTrn && lngTmpTrn <= 56098199999999L ) || ( 208210000000000L <= lngTmpTrn && lngTmpTrn <= 208210099999999L ) || ( 250259000000000L <= lngTmpTrn && lngTmpTrn <= 250259999999999L ) || ( 372141400000000L <= lngTmpTrn && lngTmpTrn <= 372141499999999L ) || ( 380098100000000L <= lngTmpTrn && lngTmpTrn <= 380098199999999L ) || ( 528100000000000L <= lngTmpTrn && lngTmpTrn <= 528100099999999L ) || ( 528210000000000L <= lngTmpTrn && lngTmpTrn <= 528210099999999L ) || ( 528219000000000L <= lngTmpTrn && lngTmpTrn <= 528219099999999L ) || ( 528246000000000L <= lngTmpTrn && lngTmpTrn <= 528246099999999L ) || ( 752098100000000L <= lngTmpTrn && lngTmpTrn <= 752098199999999L ) )
			{
				intLokGruppe = 2;
			}
			//---- Gruppe 4: übrige Trn mit 276
			else if( ( ( lngTmpTrn >= 276000000000000L ) && ( lngTmpTrn <= 276999999999999L ) ) )
			{
				intLokGruppe = 4;
			}
			//---- Falls nicht eine der vorherigen gefunden wurde: lokGruppe == 3
			else
			{
				intLokGruppe = 3;
			}
		}
		return intLokGruppe;
	}

	/**
	 * Keeps the first five characters of the decimal string and appends ten zeros: 276091234567890
	 * gives 276090000000000. A null input or a string shorter than five characters ends in the
	 * catch and returns null.
	 */
	public static BigDecimal sobjGetBnr15Dummy( BigDecimal pobjBnr15In )
	{
		try
		{
			String strTmpBnr = pobjBnr15In.toString( ).substring( 0, 5 );
			strTmpBnr += "0000000000";
			return new BigDecimal( strTmpBnr );
		}
		catch( Exception e )
		{
			//---- z.B. Laufzeitfehler im Substring
		}
		return null;
	}

	/**
	 * True only when the text after the fifth character is exactly ten zeros, so the string must
	 * have 15 characters: "276090000000000" is true, and "2760900000000000" is false.
	 */
	public static boolean sblnIsBnr15Dummy( String pstrInput )
	{
		try
		{
			if( pstrInput != null )
			{
				String strTmp5x0 = pstrInput.substring( 5 ).toString( );
				if( strTmp5x0.equals( "0000000000" ) )
					return true;
			}
		}
		catch( Exception e )
		{
			//---- z.B. Laufzeitfehler im Substring
		}
		return false;
	}

	/**
	 * Same test on BigDecimal.toString. A value carrying a scale, such as 276090000000000.0, has
	 * extra characters and gives false.
	 */
	public static boolean sblnIsBnr15Dummy( BigDecimal pobjBNR15 )
	{
		try
		{
			if( pobjBNR15 != null )
			{
				String strTmp5x0 = pobjBNR15.toString( ).substring( 5 );
				if( strTmp5x0.equals( "0000000000" ) )
					return true;
			}
		}
		catch( Exception e )
		{
			//---- z.B. Laufzeitfehler im Substring
		}
		return false;
	}

	public static String sstrNullIsX( String pstrIn, String pstrX )
	{
		if( pstrIn == null )
			return pstrX;
		else
			return pstrIn;
	}

	/**
	 * Returns 1 when the file has at least one character, 0 when it is empty, -1 when FileReader
	 * throws FileNotFoundException (which also happens for a directory), and -2 for any other
	 * exception.
	 */
	public static int sintTestFile( String pstrFileName )
	{
		int intTestFile = 0;
		BufferedReader objLokReaderData = null;
		try
		{
			objLokReaderData = new BufferedReader( new FileReader( pstrFileName ) );
			if( objLokReaderData.read( ) > -1 )
				intTestFile = 1;
			objLokReaderData.close( );
		}
		catch( FileNotFoundException fe )
		{
			intTestFile = -1;
		}
		catch( Exception e )
		{
			intTestFile = -2;
		}
		return intTestFile;
	}

	/**
	 * Reads the file with the platform default charset of FileReader. readLine strips every kind
	 * of line end, and pstrNewline is appended after each line, the last one too. Example:
	 * "a\r\nb" with "\n" gives "a\nb\n"; a null pstrNewline joins the lines directly. Any
	 * exception returns null, and the finally block closes the reader.
	 */
	public static String sstrReadFile( String pstrFileName, String pstrNewline )
	{
		String strLokOut = null;
		StringBuffer objLokSB = null;

		BufferedReader objLokReader = null;
		try
		{
			objLokReader = new BufferedReader( new FileReader( pstrFileName ) );
			objLokSB = new StringBuffer( );

			while( ( strLokOut = objLokReader.readLine( ) ) != null )
			{
				objLokSB.append( strLokOut );
				if( pstrNewline != null )
					objLokSB.append( pstrNewline );
			}
		}
		catch( Exception e )
		{
			objLokSB = null;
		}
		finally
		{
			try
			{
				if( objLokReader != null )
					objLokReader.close( );
			}
			catch( Exception e )
			{
			}
		}
		return ( objLokSB == null ) ? null : objLokSB.toString( );
	}

	/**
	 * Null-safe toString: null stays null and does not become "null".
	 */
	public static final String sstrToString( Object pobjIn )
	{
		if( pobjIn == null )
			return null;
		else
			return pobjIn.toString( );
	}

	public static final String sstrToString( int pintIn )
	{
		return new Integer( pintIn ).toString( );
	}

	public static final String sstrToString( long plngIn )
	{
		return new Long( plngIn ).toString( );
	}

	/**
	 * Formats with a DecimalFormat pattern; for example "000000" turns 42 into "000042".
	 */
	public static final String sstrToString( long plngIn, String pstrFormat )
	{
		DecimalFormat objDF = new DecimalFormat( pstrFormat );
		return objDF.format( plngIn );
	}

	/**
	 * Treats the value as cents: 12345 gives "123.45" and -5 gives "-0.05".
	 */
	public static final String sstrFormatIntNK2( long plngIn )
	{
		//---- Format in Centbeträgen
		return sstrToString( plngIn / 100.0, 2 );
	}

	public static final String sstrToString( double pdblIn )
	{
		return new Double( pdblIn ).toString( );
	}

	/**
	 * new BigDecimal(double) takes the exact binary value, and that value is then rounded HALF_UP.
	 * So 0.125 gives "0.13", but 2.675, stored slightly below, gives "2.67". NaN or an infinity
	 * makes the constructor throw NumberFormatException, and the error text is returned in place
	 * of a number.
	 */
	public static final String sstrToString( double pdblIn, int pintScale )
	{
		try
		{
			BigDecimal objBD = new BigDecimal( pdblIn ).setScale( pintScale, BigDecimal.ROUND_HALF_UP );
			return objBD.toString( );
		}
		catch( java.lang.NumberFormatException e )
		{
			return "*** Err:" + e.toString( );
		}
	}

	public static final String sstrToString( double pdblIn, String pstrFormat )
	{
		try
		{
			DecimalFormat objDF = new DecimalFormat( pstrFormat );
			return objDF.format( pdblIn );
		}
		catch( java.lang.NumberFormatException e )
		{
			return "*** Err:" + e.toString( );
		}
	}

	public static final String sstrToString( float pfltIn )
	{
		try
		{
			return new Float( pfltIn ).toString( );
		}
		catch( java.lang.NumberFormatException e )
		{
			return "*** Err:" + e.toString( );
		}
	}

	/**
	 * The float is widened exactly before rounding, so 0.1f, stored as 0.100000001…, gives "0.10"
	 * at scale 2.
	 */
	public static final String sstrToString( float pfltIn, int pintScale )
	{
		try
		{
			BigDecimal objBD = new BigDecimal( pfltIn ).setScale( pintScale, BigDecimal.ROUND_HALF_UP );
			return objBD.toString( );
		}
		catch( java.lang.NumberFormatException e )
		{
			return "*** Err:" + e.toString( );
		}
	}

	/**
	 * Joins the values with ';', with no separator at either end: {true,false,true} gives "1;0;1".
	 * An empty array gives "" and null gives null.
	 */
	public static final String sstrToString( boolean[] pablnVal )
	{
		if( pablnVal == null )
			return null;
		StringBuffer objSB = new StringBuffer( );
		int intLen = pablnVal.length;
		for( int i = 0; i < intLen; i++ )
		{
			if( i > 0 )
				objSB.append( ';' );
			objSB.append( ( pablnVal[i] ) ? '1' : '0' );
		}
		return objSB.toString( );
	}

	/**
	 * Same joining as the boolean version: {1,-2,3} gives "1;-2;3".
	 */
	public static final String sstrToString( int[] paintVal )
	{
		if( paintVal == null )
			return null;
		StringBuffer objSB = new StringBuffer( );
		int intLen = paintVal.length;
		for( int i = 0; i < intLen; i++ )
		{
			if( i > 0 )
				objSB.append( ';' );
			objSB.append( paintVal[i] );
		}
		return objSB.toString( );
	}

	public static final String sstrToString( long[] palngVal )
	{
		if( palngVal == null )
			return null;
		StringBuffer objSB = new StringBuffer( );
		int intLen = palngVal.length;
		for( int i = 0; i < intLen; i++ )
		{
			if( i > 0 )
				objSB.append( ';' );
			objSB.append( palngVal[i] );
		}
		return objSB.toString( );
	}

	/**
	 * A null element is appended by StringBuffer as the text "null", and a ';' inside an element
	 * is not escaped.
	 */
	public static final String sstrToString( String[] pastrVal )
	{
		if( pastrVal == null )
			return null;
		StringBuffer objSB = new StringBuffer( );
		int intLen = pastrVal.length;
		for( int i = 0; i < intLen; i++ )
		{
			if( i > 0 )
				objSB.append( ';' );
			objSB.append( pastrVal[i] );
		}
		return objSB.toString( );
	}

	/**
	 * Each java.sql.Date is written by its toString in yyyy-mm-dd form, joined with ';'.
	 */
	public static final String sstrToString( Date[] paobjVal )
	{
		if( paobjVal == null )
			return null;
		StringBuffer objSB = new StringBuffer( );
		int intLen = paobjVal.length;
		for( int i = 0; i < intLen; i++ )
		{
			if( i > 0 )
				objSB.append( ';' );
			objSB.append( paobjVal[i] );
		}
		return objSB.toString( );
	}

	public static final String sstrToString( BigDecimal[] paobjVal )
	{
		if( paobjVal == null )
			return null;
		StringBuffer objSB = new StringBuffer( );
		int intLen = paobjVal.length;
		for( int i = 0; i < intLen; i++ )
		{
			if( i > 0 )
				objSB.append( ';' );
			objSB.append( paobjVal[i] );
		}
		return objSB.toString( );
	}

	/**
	 * Reads the region code from digits 6 and 7 of a 15-digit number, so 276000512345678 gives 5.
	 * Values below 276000100000000 or from 276001700000000 up give 0, and null gives -1.
	 */
	public static final int sintGetBLandFromLom( BigDecimal pobjLom )
	{
		if( pobjLom == null )
			return -1;
		int intTmp = 0;
		long lngTmp = pobjLom.longValue( );
		if( lngTmp < 276000100000000L )
			intTmp = 0;
		else
			if( lngTmp < 276000200000000L )
				intTmp = 1;
			else if( lngTmp < 276000300000000L )
				intTmp = 2;
			else if( lngTmp < 276000400000000L )
				intTmp = 3;
			else if( lngTmp < 276000500000000L )
				intTmp = 4;
			else if( lngTmp < 276000600000000L )
				intTmp = 5;
			else if( lngTmp < 276000700000000L )
				intTmp = 6;
			else if( lngTmp < 276000800000000L )
				intTmp = 7;
			else if( lngTmp < 276000900000000L )
				intTmp = 8;
			else if( lngTmp < 276001000000000L )
				intTmp = 9;
			else if( lngTmp < 276001100000000L )
				intTmp = 10;
			else if( lngTmp < 276001200000000L )
				intTmp = 11;
			else if( lngTmp < 276001300000000L )
				intTmp = 12;
			else if( lngTmp < 276001400000000L )
				intTmp = 13;
			else if( lngTmp < 276001500000000L )
				intTmp = 14;
			else if( lngTmp < 276001600000000L )
				intTmp = 15;
			else if( lngTmp < 276001700000000L )
				intTmp = 16;
		return intTmp;
	}

	/**
	 * Reads the region code from digits 4 and 5 by range steps of 10^10: 276091234567890 gives 9.
	 * Values outside the 276 01 to 16 ranges give 0, and null gives -1.
	 */
	public static final int sintGetBLand( BigDecimal pobjBNR15 )
	{
		if( pobjBNR15 == null )
			return -1;
		int intTmp = 0;
		long lngTmp = pobjBNR15.longValue( );
		if( lngTmp < 276010000000000L )
			intTmp = 0;
		else
			if( lngTmp < 276020000000000L )
				intTmp = 1;
			else if( lngTmp < 276030000000000L )
				intTmp = 2;
			else if( lngTmp < 276040000000000L )
				intTmp = 3;
			else if( lngTmp < 276050000000000L )
				intTmp = 4;
			else if( lngTmp < 276060000000000L )
				intTmp = 5;
			else if( lngTmp < 276070000000000L )
				intTmp = 6;
			else if( lngTmp < 276080000000000L )
				intTmp = 7;
			else if( lngTmp < 276090000000000L )
				intTmp = 8;
			else if( lngTmp < 276100000000000L )
				intTmp = 9;
			else if( lngTmp < 276110000000000L )
				intTmp = 10;
			else if( lngTmp < 276120000000000L )
				intTmp = 11;
			else if( lngTmp < 276130000000000L )
				intTmp = 12;
			else if( lngTmp < 276140000000000L )
				intTmp = 13;
			else if( lngTmp < 276150000000000L )
				intTmp = 14;
			else if( lngTmp < 276160000000000L )
				intTmp = 15;
			else if( lngTmp < 276170000000000L )
				intTmp = 16;
		return intTmp;
	}

	/**
	 * Lowest number of region pintLand: 9 gives 276090000000000. A region outside 0 to 16 gives
	 * -1.
	 */
	public static final BigDecimal sobjGetBLand_UG( int pintLand )
	{
		long lngLokBnr = -1;
		if( pintLand >= 0 && pintLand <= 16 )
			lngLokBnr = 276000000000000L + pintLand * 10000000000L;
		return new BigDecimal( lngLokBnr );
	}

	/**
	 * Highest number of region pintLand: 9 gives 276099999999999, the upper end of the range from
	 * sobjGetBLand_UG.
	 */
	public static final BigDecimal sobjGetBLand_OG( int pintLand )
	{
		long lngLokBnr = -1;
		if( pintLand >= 0 && pintLand <= 16 )
			lngLokBnr = 276000000000000L + pintLand * 10000000000L + 9999999999L;
		return new BigDecimal( lngLokBnr );
	}

	/**
	 * Digits 6 to 8: for 276091234567890, subtracting the prefix leaves 91234567890, dividing by
	 * 10^7 gives 9123, and modulo 1000 gives 123. Values outside regions 01 to 16 give 0.
	 */
	public static final int sintGetKreis( BigDecimal pobjBNR15 )
	{
		if( pobjBNR15 == null )
			return -1;
		int intTmp = 0;
		long lngTmp = pobjBNR15.longValue( );
		if( lngTmp >= 276010000000000L && lngTmp <= 276169999999999L )
			intTmp = (int)( ( ( lngTmp - 276000000000000L ) / 10000000L ) % 1000L );
		return intTmp;
	}

	/**
	 * Digits 9 to 11: 276091234567890 less the prefix, divided by 10^4, is 9123456; modulo 1000
	 * that is 456.
	 */
	public static final int sintGetGemeinde( BigDecimal pobjBNR15 )
	{
		if( pobjBNR15 == null )
			return -1;
		int intTmp = 0;
		long lngTmp = pobjBNR15.longValue( );
		if( lngTmp >= 276010000000000L && lngTmp <= 276169999999999L )
			intTmp = (int)( ( ( lngTmp - 276000000000000L ) / 10000L ) % 1000L );
		return intTmp;
	}

	/**
	 * Digits 6 to 11 as one number, 123456 in the example above.
	 */
	public static final int sintGetKreisGemeinde( BigDecimal pobjBNR15 )
	{
		if( pobjBNR15 == null )
			return -1;
		int intTmp = 0;
		long lngTmp = pobjBNR15.longValue( );
		if( lngTmp >= 276010000000000L && lngTmp <= 276169999999999L )
			//---- 6 Stellen ab Beg Pos 6
			intTmp = (int)( ( ( lngTmp - 276000000000000L ) / 10000L ) % 1000000L );
		return intTmp;
	}

	/**
	 * Digits 4 to 11 as one number. The example gives 9123456, since the leading zero of the
	 * region code is lost in the int.
	 */
	public static final int sintGetLandKreisGemeinde( BigDecimal pobjBNR15 )
	{
		if( pobjBNR15 == null )
			return -1;
		int intTmp = 0;
		long lngTmp = pobjBNR15.longValue( );
		if( lngTmp >= 276010000000000L && lngTmp <= 276169999999999L )
			//---- 8 Stellen ab Beg Pos 4
			intTmp = (int)( ( ( lngTmp - 276000000000000L ) / 10000L ) );
		return intTmp;
	}

	/**
	 * Integer division by 10^12 leaves the leading three digits of a 15-digit number:
	 * 276091234567890 gives 276 and 56098100000000 gives 56. A result outside 10 to 999, such as
	 * from a 12-digit number, becomes -1.
	 */
	public static final int sintGetILand( BigDecimal pobjBNR15 )
	{
		if( pobjBNR15 == null )
			return -1;
		int intTmpILand = (int)( pobjBNR15.longValue( ) / 1000000000000L );
		if( intTmpILand < 10 || intTmpILand > 999 )
			intTmpILand = -1;
		return intTmpILand;
	}

	/**
	 * Joins the strings with ';', writing a null element as "%--" and a lone NUL string as "%KA".
	 * All other elements are appended as they are. Elements that are not Strings throw
	 * ClassCastException, and a null vector returns null.
	 */
	public static final String sstrVectStrToStr( Vector pobjVectStr )
	{
		StringBuffer objSB = new StringBuffer( );
		if( pobjVectStr == null )
			return null;
		for( int i = 0; i < pobjVectStr.size( ); i++ )
		{
			String strTmp;
			if( i > 0 )
				objSB.append( ';' );
			strTmp = (String)pobjVectStr.elementAt( i );
			if( strTmp == null )
				objSB.append( "%--" );
			else
					if( strTmp.length( ) == 1 && strTmp.charAt( 0 ) == 0 )
				objSB.append( "%KA" );
			else
				objSB.append( strTmp );
		}
		return objSB.toString( );
	}

	/**
	 * True when the first two characters are "01" to "16"; further characters are not checked, so
	 * "012" is true. "00", null, or a string shorter than two characters gives false, the last two
	 * through the catch.
	 */
	public static final boolean sblnIsBLand( String pstrBLand )
	{
		boolean blnRC = false;
		try
		{
			char chr1 = pstrBLand.charAt( 1 );
			switch( pstrBLand.charAt( 0 ) )
			{
				case '0':
					//---- zweistellig 01 ... 16
					blnRC = ( chr1 >= '1' && chr1 <= '9' );
					break;
				case '1':
					blnRC = ( chr1 >= '0' && chr1 <= '6' );
					break;
			}
		}
		catch( Exception e )
		{
			blnRC = false;
		}
		return blnRC;
	}

	/*****************************************
	 * Cluster nach Bundesland bzw. Todesjahr bestimmen
	 */
	public static final int sintSysClusterFromBnr( int pintTodesJahr, BigDecimal pobjBNR15 )
	{
		// Without a death year (0), the cluster is the region code 1 to 16 read as in
		// sintGetBLand, and 17 otherwise, including a null number (read as 0). Example:
		// 276091234567890 gives 9.
		int intTmp = 0;
		if( pintTodesJahr == 0 )
		//---- Noch nicht tot, Cluster geht nach BLand
		{
			long lngTmp = ( pobjBNR15 == null ) ? 0 : pobjBNR15.longValue( );
			if( lngTmp < 276010000000000L )
				intTmp = 17;
			else
				if( lngTmp < 276020000000000L )
				intTmp = 1;
			else if( lngTmp < 276030000000000L )
				intTmp = 2;
			else if( lngTmp < 276040000000000L )
				intTmp = 3;
			else if( lngTmp < 276050000000000L )
				intTmp = 4;
			else if( lngTmp < 276060000000000L )
				intTmp = 5;
			else if( lngTmp < 276070000000000L )
				intTmp = 6;
			else if( lngTmp < 276080000000000L )
				intTmp = 7;
			else if( lngTmp < 276090000000000L )
				intTmp = 8;
			else if( lngTmp < 276100000000000L )
				intTmp = 9;
			else if( lngTmp < 276110000000000L )
				intTmp = 10;
			else if( lngTmp < 276120000000000L )
				intTmp = 11;
			else if( lngTmp < 276130000000000L )
				intTmp = 12;
			else if( lngTmp < 276140000000000L )
				intTmp = 13;
			else if( lngTmp < 276150000000000L )
				intTmp = 14;
			else if( lngTmp < 276160000000000L )
				intTmp = 15;
			else if( lngTmp < 276170000000000L )
				intTmp = 16;
			else
				//---- außerhalb der deutschen Länder
				intTmp = 17;
		}
		else
		//---- Tot, Cluster geht nach Todesjahr
		{
			// With a death year, the cluster is the number of years since 1980 times 100: 2005
			// gives 2500, and years before 1980 give negative values.
			intTmp = ( pintTodesJahr - 1980 ) * 100;
		}
		return intTmp;
	}

	public static final Integer sobjIntSysClusterFromBnr( int pintTodesJahr, BigDecimal pobjBNR15 )
	{
		return new Integer( sintSysClusterFromBnr( pintTodesJahr, pobjBNR15 ) );
	}

	/**
	 * Same as sintSysClusterFromBnr, but the region code is read from digits 6 and 7 as in
	 * sintGetBLandFromLom: 276000512345678 gives 5 for a living entry.
	 */
	public static final int sintSysClusterFromLom( int pintTodesJahr, BigDecimal pobjLOM )
	{
		int intTmp = 0;
		if( pintTodesJahr == 0 )
		//---- Noch nicht tot, Cluster geht nach BLand
		{
			long lngTmp = ( pobjLOM == null ) ? 0 : pobjLOM.longValue( );
			if( lngTmp < 276000100000000L )
				intTmp = 17;
			else
				if( lngTmp < 276000200000000L )
				intTmp = 1;
			else if( lngTmp < 276000300000000L )
				intTmp = 2;
			else if( lngTmp < 276000400000000L )
				intTmp = 3;
			else if( lngTmp < 276000500000000L )
				intTmp = 4;
			else if( lngTmp < 276000600000000L )
				intTmp = 5;
			else if( lngTmp < 276000700000000L )
				intTmp = 6;
			else if( lngTmp < 276000800000000L )
				intTmp = 7;
			else if( lngTmp < 276000900000000L )
				intTmp = 8;
			else if( lngTmp < 276001000000000L )
				intTmp = 9;
			else if( lngTmp < 276001100000000L )
				intTmp = 10;
			else if( lngTmp < 276001200000000L )
				intTmp = 11;
			else if( lngTmp < 276001300000000L )
				intTmp = 12;
			else if( lngTmp < 276001400000000L )
				intTmp = 13;
			else if( lngTmp < 276001500000000L )
				intTmp = 14;
			else if( lngTmp < 276001600000000L )
				intTmp = 15;
			else if( lngTmp < 276001700000000L )
				intTmp = 16;
			else
				//---- außerhalb der deutschen Länder
				intTmp = 17;
		}
		else
		//---- Tot, Cluster geht nach Todesjahr
		{
			intTmp = ( pintTodesJahr - 1980 ) * 100;
		}
		return intTmp;
	}

	public static final Integer sobjIntSysClusterFromLom( int pintTodesJahr, BigDecimal pobjLOM )
	{
		return new Integer( sintSysClusterFromLom( pintTodesJahr, pobjLOM ) );
	}

	/**
	 * On a tie the first argument is returned.
	 */
	public static int sintMax( int pintValue, int pintValue2 )
	{
		//---- Maximum zweier Werte
		return ( pintValue >= pintValue2 ) ? pintValue : pintValue2;
	}

	/**
	 * A null second value is ignored, so the result is pintValue.
	 */
	public static int sintMax( int pintValue, Integer pobjValue )
	{
		//---- Maximum zweier Werte, null zählt nicht
		int intTmpCmp = ( pobjValue == null ) ? pintValue : pobjValue.intValue( );
		return ( pintValue >= intTmpCmp ) ? pintValue : intTmpCmp;
	}

	/**
	 * Null becomes Integer.MIN_VALUE as a marker value. An object that is not an Integer throws
	 * ClassCastException.
	 */
	public static int sintGetFromIntegerObject( Object objInt )
	{
		//---- Wandelt Int-Obj. in int um,
		// mit Steuerwert für Objekt == null
		return ( objInt == null ) ? Integer.MIN_VALUE : ( (Integer)objInt ).intValue( );
	}

	/**
	 * Like the one-argument version, but the caller chooses the value for null.
	 */
	public static int sintGetFromIntegerObject( Object pobjInt, int pintDefault )
	{
		//---- Wandelt Int-Obj. in int um,
		// mit Steuerwert für Objekt == null
		return ( pobjInt == null ) ? pintDefault : ( (Integer)pobjInt ).intValue( );
	}

	/**
	 * Prints the optional head line, then each element on its own line through println(Object),
	 * then the optional foot line. Any exception, such as from a null vector or stream, is printed
	 * to System.err and not thrown.
	 */
	public static void svoidDump( PrintStream pobjPrintStream, String pstrHead, String pstrFoot, Vector pobjVectData )
	{
		try
		{
			if( pstrHead != null )
				pobjPrintStream.println( pstrHead );
			int intTmpSize = pobjVectData.size( );
			for( int intTmpIdx = 0; intTmpIdx < intTmpSize; intTmpIdx++ )
				pobjPrintStream.println( pobjVectData.elementAt( intTmpIdx ) );
			if( pstrFoot != null )
				pobjPrintStream.println( pstrFoot );
		}
		catch( Exception e )
		{
			e.printStackTrace( System.err );
			System.err.println( "Exception in voidDump:" + e.toString( ) );
		}
	}

}
