package OblaLor;

import java.sql.Date;

/** Slowenien
 */
public final class Lom_SI extends LomEU 
{
	/** Konstruktor
	 */
	public Lom_SI()
	{
		setLomValidFrom( scobjDate01052004 );
		setCountryParameters( "SI", 705 );
	}
	
	/** Gibt an, ob das Land zum angegebenen Datum zur EU gehört oder nicht
	 */

	public int isCountryEU( Date pobjDate )
	{
		return isValidEULom( pobjDate );
	}
	
	/** LOM auf Gültigkeit prüfen und verschlüsseln
	 */

	protected int encodeLomDigits( String pstrRelevantDigits, LomNumber pobjLom, Date pobjLomDate )
	{
		//auf numerisch testen
		try
		{
			// Only a numeric check; a value too long for a long is rejected here as non-numeric
			// with -9.
			Long.parseLong( pstrRelevantDigits );
		} 
		catch ( NumberFormatException nfe )
		{
			return -9;
		}
		int rc;
		//Länge prüfen
		rc = pruefeLomLaenge( pstrRelevantDigits, 6, 7, 8 );
		if ( rc != 0 ) return rc;

		if ( !objBaueLom( pobjLom, pstrRelevantDigits, getCountryCode() ) )
		{
			return -7;
		}
		return 0;
	}
	/** Decodieren + lesbare Darstellung liefern
	 */

	protected String decodeLomDigits( LomNumber pobjLom ) 
	{
		int intCheck;
		String strLokLom = sstrToString( pobjLom );
		
		// Skips the first three characters; the rest must hold at least 12 characters for the
		// substrings below.
		String strRestLom = strLokLom.substring( 3 );
		
			/*
			 * Slowenien: Prüfziffer ist vorhanden
			 */
			intCheck = calcCheckdigitFor( strRestLom.substring( 5, 12 ) );
			
		    // If the digit at position 4 matches the check digit of positions 5 to 11, the number
		    // is shown in two groups of four; otherwise it is shown as one block of eight.
		    if ( intCheck == Integer.parseInt( strRestLom.substring( 4, 5 ) ) )
		    	return getCountryId() + " " + strRestLom.substring( 4, 8 ) + " " + strRestLom.substring( 8, 12 );
			//else fall through
			 
		return getCountryId() + " " + strRestLom.substring( 4, 12 );	
	}
	/** Prüfen, ob das Land eine Prüfziffer ausweist
	 */

	public boolean hasCheckdigit()
	{
		return true;
	}
	
	/** Checkdigit für den relevanten Teil berechnen
	 */
	 
	protected int calcCheckdigitFor( String pstrRelevantDigits )
    {
		int intLokSum = 0; 
		// Exactly seven digits are weighted; any other length yields -4, which never equals a
		// parsed single digit.
		if ( pstrRelevantDigits.length() != 7 ) return -4; 
		try
		{
			intLokSum += 3 * Integer.parseInt( pstrRelevantDigits.substring( 0, 1 ) );
			intLokSum += 7 * Integer.parseInt( pstrRelevantDigits.substring( 1, 2 ) );
			intLokSum += 9 * Integer.parseInt( pstrRelevantDigits.substring( 2, 3 ) );
			intLokSum += 11 * Integer.parseInt( pstrRelevantDigits.substring( 3, 4 ) );
			intLokSum += 13 * Integer.parseInt( pstrRelevantDigits.substring( 4, 5 ) );
			intLokSum += 17 * Integer.parseInt( pstrRelevantDigits.substring( 5, 6 ) );
			intLokSum += 19 * Integer.parseInt( pstrRelevantDigits.substring( 6, 7 ) );
			
			// Weighted sum modulo 10, e.g. "1000000" gives 3 % 10 = 3.
			return intLokSum % 10;
	    }
		catch (NumberFormatException nfe)
		{
			return -11;
		}
    }

}
