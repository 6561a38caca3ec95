/*
 * Handles Spanish LOM numbers under code 724. encodeLomDigits accepts only a numeric 12-digit
 * string and stores it through objBaueLom, and decodeLomDigits prints the twelve-digit rest in
 * groups of 1, 1, 2, 4 and 4 digits.
 */
package OblaLor;

import java.sql.Date;

public final class Lom_ES
	extends	LomEU
{
	////////////////////////////////////////////////////////////////////
	@Override
	public int isCountryEU( Date pobjDate)
	{
		// Spain counts as an EU country for every date, null included.
		return ( 1 );
	}
		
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
		int rc = pruefeLomLaenge( strRelevantDigits, 12 );
		if ( rc != 0 ) return ( rc );

		////////////////////
		String strCheck = strRelevantDigits.substring( strRelevantDigits.length() - 12);

		////////////////////
		if ( !objBaueLom( objLom, strCheck, getCountryCode() ) )
			return ( -7 );

		////////////////////
		return ( rc );
	}

	////////////////////////////////////////////////////////////////////
	// Format -> 12-stellig
	////////////////////////////////////////////////////////////////////
	@Override
	protected String decodeLomDigits(LomNumber	objLom)
	{
		////////////////////
		String strLokLom  = sstrToString( objLom );
		// All twelve rest digits are shown, so rest "123456789012" prints as "1 2 34 5678 9012"
		// after the country id.
		String strRestLom = strLokLom.substring( 3 );
	
		////////////////////
		return ( "" + getCountryId() + " "
				+ strRestLom.substring( 0, 1  ) + " "
				+ strRestLom.substring( 1, 2  ) + " "
				+ strRestLom.substring( 2, 4  ) + " "
				+ strRestLom.substring( 4, 8  ) + " "
				+ strRestLom.substring( 8, 12 )
			);
	}

	////////////////////////////////////////////////////////////////////
	@Override
	public  boolean hasCheckdigit()		{ return ( true ); }

	////////////////////////////////////////////////////////////////////
	public	Lom_ES() { setCountryParameters( "ES", 724 ); }
}
// = = = = = = = = = = = = = = = = = = = = = = =
// E-O-F :   - = 0 = -
