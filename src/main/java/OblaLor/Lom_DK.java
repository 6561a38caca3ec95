/*
 * Handles Danish LOM numbers under code 208 without a check digit. encodeLomDigits checks that the
 * input is numeric and rewrites a 12-digit number starting with 1 to start with 0. It then checks
 * the length of the rewritten string and lets objBaueLom store it. decodeLomDigits prints the
 * stored number in one of two groupings.
 */
package OblaLor;

import java.sql.Date;

public final class Lom_DK
	extends	LomEU
{
	////////////////////////////////////////////////////////////////////
	@Override
	public int isCountryEU( Date pobjDate)
	{
		// Denmark counts as an EU country for every date, null included.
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
		String strRestLom = strRelevantDigits.substring( 0 );

		//////////////////// 12-stellig mit führender 1 -> führende 0
		if ( strRestLom.startsWith( "1" ) && (strRestLom.length() == 12) )
			strRestLom = "0" + strRelevantDigits.substring( 1 );

		////////////////////
		int rc = pruefeLomLaenge( strRestLom, 9, 11 );
		if ( rc != 0 ) return ( rc );

		////////////////////
		if ( !objBaueLom( objLom, strRestLom, getCountryCode() ) )
			return ( -7 );

		////////////////////
		return ( rc );
	}

	////////////////////////////////////////////////////////////////////
	@Override
	protected String decodeLomDigits(LomNumber	objLom)
	{
		////////////////////
		String strLokLom = sstrToString( objLom ); 
		// When rest positions 1-2 are "00", the number is shown as five plus four digits from
		// position 3; otherwise it is shown as six plus five digits from position 1. Position 0 is
		// never shown, so rest "000123456789" prints as "12345 6789".
		String strRestLom = strLokLom.substring( 3 );

		////////////////////
		if (
				strRestLom.substring( 1,3 ).equals( "00" )
				)
		{
			return ( "" + getCountryId() + " "
				+ strRestLom.substring( 3, 8  ) + " "
				+ strRestLom.substring( 8, 12 )
			);
		} else 
		{
			return ( "" + getCountryId() + " "
					 + strRestLom.substring( 1, 7  ) + " "
					 + strRestLom.substring( 7, 12 )
					);
		}
	}

	////////////////////////////////////////////////////////////////////
	@Override
	public  boolean hasCheckdigit()		{ return ( false ); }

	////////////////////////////////////////////////////////////////////
	public	Lom_DK() { setCountryParameters( "DK", 208 ); }
	
	////////////////////////////////////////////////////////////////////
}
// = = = = = = = = = = = = = =
// E-O-F :   - = 0 = -
