package OblaLor;

import java.sql.Date;

/** Slowakei
 */
public final class Lom_SK extends LomEU {
	
	/**
	 * Deprecated Date constructor: year is offset from 1900 and month is zero-based, so this is 15
	 * January 2004.
	 */
	public static Date scobjDate15012004 = new Date( 104, 0, 15 );


	/** Konstruktor
	 */
	public Lom_SK()
	{

		setLomValidFrom( scobjDate01052004 );
		setCountryParameters( "SK", 703 );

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
			Long.parseLong( pstrRelevantDigits );
		} 
		catch ( NumberFormatException nfe )
		{
			return -9;
		}
		int rc;
		//Länge prüfen
		rc = pruefeLomLaenge( pstrRelevantDigits, 9, 12 );
		
		if ( rc != 0 ) return rc;
		
		// A null date or the special no-check date skips the cutoff, so 12-digit numbers stay
		// allowed then.
		if ( pobjLomDate != null && !pobjLomDate.equals( scobjDateNoSerCheck ) 
			  && pobjLomDate.after( scobjDate15012004 ) )
		{
			//nach dem 15.01.2004 keine 12-stelligen Nummern mehr zulassen
			
			if ( pstrRelevantDigits.length() == 12 ) return -4;
		}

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
		String strLokLom = sstrToString( pobjLom );
		String strRestLom = strLokLom.substring( 3 );
		/* Slowakei */
		
		if ( strRestLom.substring( 2, 3 ).equals( "0" ) )
		{
			return getCountryId() + " " + strRestLom.substring( 3, 8 ) + " " + strRestLom.substring( 8, 12 );
		}
		else
		{
			return getCountryId() + " " + strRestLom.substring( 0, 4 ) + " " + strRestLom.substring( 4, 12 );
		}
	}
	/** Prüfen, ob das Land eine Prüfziffer ausweist
	 */

	public boolean hasCheckdigit()
	{
		return false;
	}
}
