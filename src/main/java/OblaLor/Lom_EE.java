/*
 * Handles Estonian LOM numbers under code 233, with EU membership delegated to isValidEULom using
 * the scobjDate01052004 valid-from date set in the constructor. encodeLomDigits accepts a numeric
 * 10-digit string and stores it through objBaueLom without comparing its check digit.
 * decodeLomDigits prints the number as two groups of five, and calcCheckdigitFor computes the
 * check digit of a 10-digit string.
 */
package OblaLor;

import java.sql.Date;

public final class Lom_EE
	extends	LomEU
{
	////////////////////////////////////////////////////////////////////
	@Override
	public int isCountryEU( Date pobjDate)
	{
		return ( isValidEULom( pobjDate ) );
	}

	////////////////////////////////////////////////////////////////////
	@Override
	protected int encodeLomDigits(String	pstrRelevantDigits,
								  LomNumber	pobjLom,
								  Date		pobjLomDate)
	{
		////////////////////
		try	{ Long.parseLong(pstrRelevantDigits); }
		catch ( NumberFormatException nfe )
			{ return ( -9 ); }
	
		////////////////////
		int rc = pruefeLomLaenge( pstrRelevantDigits, 10 );
		if ( rc != 0 ) return ( rc );
	
		////////////////////
		String strCheck = pstrRelevantDigits.substring( pstrRelevantDigits.length() - 10);
	
		////////////////////
		if ( !objBaueLom( pobjLom, strCheck, getCountryCode() ) )
			return ( -7 );
	
		////////////////////
		rc = 0;
		return ( rc );
	}
	
	////////////////////////////////////////////////////////////////////
	// Format -> 10-stellig
	////////////////////////////////////////////////////////////////////
	@Override
	protected String decodeLomDigits(LomNumber	pobjLom)
	{
		////////////////////
		String strLokLom = sstrToString( pobjLom ); 
		// Positions 0-1 of the twelve-digit rest are not shown; the remaining ten digits print as
		// two groups of five.
		String strRestLom = strLokLom.substring( 3 );
	
		return ( "" + getCountryId() + " "
				 + strRestLom.substring(  2, 7  ) + " "
				 + strRestLom.substring(  7, 12 )
				);
	}

	////////////////////////////////////////////////////////////////////
	// Ziffer 1     = 3
	// Ziffer 2     = 1
	// Ziffer 3     = 3
	// Ziffer 4     = 1
	// Ziffer 5     = 3
	// Ziffer 6     = 1
	// Ziffer 7     = 3
	// Ziffer 8     = 1
	// Ziffer 9     = 3
	// ==> Quersummme
	//     (10 - (Quersumme Mod 10)) Mod 10
	////////////////////////////////////////////////////////////////////
	@Override
	public boolean hasCheckdigit()		{ return ( true ); }

	////////////////////////////////////////////////////////////////////
	public int calcCheckdigitFor( String relevantDigits )
	{
		////////////
		// Kein Check notwendig, wenn die Länge nicht stimmt
		////////////
		if (relevantDigits.length() != 10)
			return ( -4 );

		////////////
		int	intLokSum = 0;
	
		// Weights 3 and 1 alternate over the first nine digits, and the tenth digit is not read.
		// For "1234567890" the sum is 95, so 10 - 5 gives 5; a sum ending in 0 gives 10, which the
		// final % 10 turns into 0. Errors are negative: -4 for a wrong length and -7 for a
		// non-digit.
		try {
	
			//////////// Summe berechnen..
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 0, 1 ) );
			intLokSum += 1 * Integer.parseInt( relevantDigits.substring( 1, 2 ) );
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 2, 3 ) );
			intLokSum += 1 * Integer.parseInt( relevantDigits.substring( 3, 4 ) );
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 4, 5 ) );
			intLokSum += 1 * Integer.parseInt( relevantDigits.substring( 5, 6 ) );
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 6, 7 ) );
			intLokSum += 1 * Integer.parseInt( relevantDigits.substring( 7, 8 ) );
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 8, 9 ) );
	
			//////////// Prüfziffer berechnen ..
			int intLokCheck = 10 - ((intLokSum) % 10);
	
			////////////
			return ( (intLokCheck % 10) );
	
		} catch ( NumberFormatException nfe ) {
			return ( -7 );
		}
	}

	////////////////////////////////////////////////////////////////////
	public	Lom_EE()
	{
		setLomValidFrom( scobjDate01052004 );
		setCountryParameters( "EE", 233 );
	}

	////////////////////////////////////////////////////////////////////
}
// = = = = = = = = = = = = = = = = = = =
// E-O-F :   - = 0 = -
