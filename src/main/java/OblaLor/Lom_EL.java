/*
 * Handles Greek LOM numbers under code 300 without a check digit. encodeLomDigits accepts numeric
 * input of 12 digits, or of 17 digits whose last five repeat positions 7-11 (otherwise -10). The
 * 17-digit form is cut to its first 12 digits, so 12345678901289012 keeps 123456789012, and
 * objBaueLom stores the result. decodeLomDigits prints it as 2, 5 and 5 digits.
 */
package OblaLor;

import java.sql.Date;

public final class Lom_EL
	extends	LomEU
{
	////////////////////////////////////////////////////////////////////
	@Override
	public int isCountryEU( Date pobjDate)
	{
		return ( 1 );
	}
		
	////////////////////////////////////////////////////////////////////
	// Format -> 12-stellig / 17-stellig mit wiederholten Stellen 8 bis 12
	////////////////////////////////////////////////////////////////////
	@Override
	protected int encodeLomDigits(String	strRelevantDigits,
								  LomNumber	objLom,
								  Date		objLomDate)
	{
		////////////////////
		try	{ Long.parseLong(strRelevantDigits); }
		catch ( NumberFormatException nfe )
			{ return ( -9 ); }

		////////////////////
		int rc = pruefeLomLaenge( strRelevantDigits, 12, 17 );
		if ( rc != 0 ) return ( rc );

		////////////////////
		if ( strRelevantDigits.length() == 17 )
		{
			////////////
			if ( !strRelevantDigits.substring( 7, 12 ).equals( strRelevantDigits.substring( 12, 17 ) ) )
				return ( -10 );

			////////////
			strRelevantDigits = strRelevantDigits.substring( 0, 12 );
		}

		////////////////////
		String strCheck = strRelevantDigits.substring( strRelevantDigits.length() - 12);

		////////////////////
		if ( !objBaueLom( objLom, strCheck, getCountryCode() ) )
			return ( -7 );

		////////////////////
		return ( rc );

	}

	////////////////////////////////////////////////////////////////////
	// Format -> 12-stellig, Ausgabe 2 / 5 / 5 Stellen
	////////////////////////////////////////////////////////////////////
	@Override
	protected String decodeLomDigits(LomNumber	objLom)
	{
		////////////////////
		String strLokLom  = sstrToString( objLom );
		// The country prefix is dropped and the whole twelve-digit rest is shown, so rest
		// "123456789012" prints as "12 34567 89012".
		String strRestLom = strLokLom.substring( 3 );
	
		////////////////////
		return ( "" + getCountryId() + " "
				+ strRestLom.substring( 0, 2  ) + " "
				+ strRestLom.substring( 2, 7  ) + " "
				+ strRestLom.substring( 7, 12 )
			);
	}

	////////////////////////////////////////////////////////////////////
	@Override
	public  boolean hasCheckdigit()		{ return ( false ); }

	////////////////////////////////////////////////////////////////////
	public	Lom_EL() { setCountryParameters( "EL", 300 ); }
}
// = = = = = = = = = = = = = = = = = = = = = = =
// E-O-F :   - = 0 = -
