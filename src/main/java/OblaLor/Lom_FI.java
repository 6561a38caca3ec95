/*
 * Handles Finnish LOM numbers under code 246, always stored as nine digits. encodeLomDigits tries
 * the nine-digit layout first and, if its length check fails, the ten-digit layout whose leading
 * digit is a check digit. Either layout may be followed by a repeat of its last four digits, which
 * is compared and cut off. A ten-digit number must match calcCheckdigitFor and then loses its
 * check digit before objBaueLom stores the nine digits, and decodeLomDigits prints them as three
 * groups of three.
 */
package OblaLor;

import java.sql.Date;

public final class Lom_FI
	extends	LomEU
{
	////////////////////////////////////////////////////////////////////
	@Override
	public int isCountryEU( Date pobjDate)
	{
		return ( 1 );
	}
		
	////////////////////////////////////////////////////////////////////
	// Format -> 9-stellig / 10-stellig mit Pruefziffer an erster Stelle,
	//           optional mit wiederholten letzten 4 Stellen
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
		int intLenLom = 9;
		int rc = pruefeLomLaenge( strRelevantDigits, intLenLom, intLenLom + 4 );
		if ( rc != 0 )
		{
			// The ten-digit layout is tried only when the nine-digit check fails, and if it fails
			// too, its error code is the one returned.
			intLenLom = 10;
			rc = pruefeLomLaenge( strRelevantDigits, intLenLom, intLenLom + 4 );
			if ( rc != 0 ) return ( rc );
		}

		////////////////////
		if ( strRelevantDigits.length() == (intLenLom + 4) )
		{
			////////////
			if ( !strRelevantDigits.substring( intLenLom - 4, intLenLom ).equals( strRelevantDigits.substring( intLenLom, intLenLom + 4 ) ) )
				return ( -10 );

			////////////
			strRelevantDigits = strRelevantDigits.substring( 0, intLenLom );
		}

		////////////////////
		String strCheck = strRelevantDigits.substring( strRelevantDigits.length() - intLenLom );

		////////////////////
		if ( intLenLom == 10 )
		{
			////////////
			int intCheckDigit = calcCheckdigitFor( strCheck );
			if ( intCheckDigit < 0 ) return ( intCheckDigit );

			////////////
			int intTmpCheck = Integer.parseInt( strCheck.substring( 0, 1 ) );
			// The leading digit must equal the computed check digit. "7123456789" passes because
			// its computed digit is 7, while "1123456789" gives -6.
			if ( intTmpCheck != intCheckDigit )
				return ( -6 );

			////////////
			intLenLom--;
			// Keeping the last nine digits drops the check digit, so both layouts reach objBaueLom
			// with nine digits.
			strCheck = strRelevantDigits.substring( strRelevantDigits.length() - intLenLom );
		}

		////////////////////
		if ( !objBaueLom( objLom, strCheck, getCountryCode() ) )
			return ( -7 );

		////////////////////
		return ( rc );
	}

	////////////////////////////////////////////////////////////////////
	// Format -> 9-stellig, Ausgabe 3 / 3 / 3 Stellen
	////////////////////////////////////////////////////////////////////
	@Override
	protected String decodeLomDigits(LomNumber	objLom)
	{
		////////////////////
		String strLokLom  = sstrToString( objLom );
		// Positions 0-2 of the twelve-digit rest are not shown; positions 3-11 print as three
		// groups of three.
		String strRestLom = strLokLom.substring( 3 );
	
		////////////////////
		return ( "" + getCountryId() + " "
				+ strRestLom.substring( 3, 6  ) + " "
				+ strRestLom.substring( 6, 9  ) + " "
				+ strRestLom.substring( 9, 12 )
			);
	}

	////////////////////////////////////////////////////////////////////
	// Ziffer 2, 5, 8  = mit  1 multiplizieren
	// Ziffer 3, 6, 9  = mit  3 multiplizieren
	// Ziffer 4, 7, 10 = mit  7 multiplizieren
	// ==> Pruefziffer = Differenz der Summe zum naechsten Vielfachen von 10
	////////////////////////////////////////////////////////////////////
	@Override
	public  boolean hasCheckdigit()		{ return ( true ); }

	////////////////////////////////////////////////////////////////////
	public int calcCheckdigitFor(String relevantDigits)
	{
		////////////
		// Kein Check notwendig, wenn die Länge nicht stimmt
		////////////
		if (relevantDigits.length() != 10)
			return ( -4 );

		/////////
		int	intLokSum = 0;
	
		// Position 0, the check digit itself, is skipped, and positions 1-9 are weighted 1, 3, 7
		// repeating. The sum is rounded up to the next multiple of 10 and the difference is the
		// check digit. For "0123456789" the sum is 183, (183 + 9) / 10 * 10 is 190, giving 7; a
		// sum already divisible by 10 gives 0.
		try {
			////////////
			// Summe berechnen..
			////////////
			intLokSum += 1 * Integer.parseInt( relevantDigits.substring( 1, 2 ) );
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 2, 3 ) );
			intLokSum += 7 * Integer.parseInt( relevantDigits.substring( 3, 4 ) );
			intLokSum += 1 * Integer.parseInt( relevantDigits.substring( 4, 5 ) );
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 5, 6 ) );
			intLokSum += 7 * Integer.parseInt( relevantDigits.substring( 6, 7 ) );
			intLokSum += 1 * Integer.parseInt( relevantDigits.substring( 7, 8 ) );
			intLokSum += 3 * Integer.parseInt( relevantDigits.substring( 8, 9 ) );
			intLokSum += 7 * Integer.parseInt( relevantDigits.substring( 9, 10 ) );
			////////////
			// Prürfziffer berechnen ..
			////////////
			int intLokCheck = 10 * ( (intLokSum + 9) / 10 );
			intLokCheck -= intLokSum;
	
			////////////
			return ( intLokCheck );
	
		} catch ( NumberFormatException nfe ) {
			return ( -7 );
		}
	}

	////////////////////////////////////////////////////////////////////
	public	Lom_FI() { setCountryParameters( "FI", 246 ); }
}
// = = = = = = = = = = = = = = = = = = = = = = =
// E-O-F :   - = 0 = -
