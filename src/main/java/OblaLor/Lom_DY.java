/*
 * Handles dummy LOM numbers under country id DY and code 999, which count as non-EU for every
 * date. A numeric 12-digit input is stored through objBaueLom, but encodeLomDigits then returns
 * -15 instead of 0. Callers therefore get -15 for every dummy number that was built, while parse,
 * length and build failures still give -9, the length code or -7. decodeLomDigits prints the whole
 * twelve-digit rest without grouping.
 */
package OblaLor;

import java.sql.Date;

public final class Lom_DY
	extends	LomEU
{
	////////////////////////////////////////////////////////////////////
	@Override
	public int isCountryEU( Date pobjDate)
	{
		return ( 0 );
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
		// 12-stelliger Lom
		////////////////////
		int rc = pruefeLomLaenge( strRelevantDigits, 12 );
		if ( rc != 0 ) return ( rc );

		////////////////////
		String strCheck = strRelevantDigits.substring( strRelevantDigits.length() - 12 );
		
		////////////////////
		if ( !objBaueLom( objLom, strCheck, getCountryCode() ) )
			return ( -7 );

		//////////////////// Dummy-LOM wird immer gesondert gemeldet
		return ( -15 );
	}

	////////////////////////////////////////////////////////////////////
	@Override
	protected String decodeLomDigits(LomNumber	objLom)
	{
		////////////////////
		String strLokLom = sstrToString( objLom ); 
		String strRestLom = strLokLom.substring( 3 );
	
		return ( "" + getCountryId() + " "
				 + strRestLom
		);
	}

	////////////////////////////////////////////////////////////////////
	@Override
	public  boolean hasCheckdigit()		{ return ( false ); }

	////////////////////////////////////////////////////////////////////
	public	Lom_DY() {	setCountryParameters( "DY", 999 ); }
}
// = = = = = = = = = = = = = =
// E-O-F :   - = 0 = -
