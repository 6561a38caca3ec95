/*
 * Checks German LOM digit strings, stores them under country code 276 and formats them back for
 * display. encodeLomDigits checks the digits, the length and the two-digit state code, then lets
 * objBaueLom build the number. After that, pruefeLomBereich applies per-state series rules, some
 * of which depend on the LOM date. Both pruefeLomBereich and the public intBundesland read the
 * state back from the stored number, whose layout is a three-digit country prefix followed by a
 * twelve-digit rest. boolIstInSerie is the shared inclusive range test behind every series rule,
 * and strBundesland turns a state code into its name.
 */
package OblaLor;

import java.math.BigInteger;
import java.sql.Date;

public final class Lom_DE
	extends	LomEU 
{
	////////////////////////////////////////////////////////////////////
	public static final int DE_SCHLESWIG_HOLSTEIN      = 1;
	public static final int DE_HAMBURG                 = 2;
	public static final int DE_NIEDERSACHSEN           = 3;
	public static final int DE_BREMEN                  = 4;
	public static final int DE_NORDRHEIN_WESTFALEN     = 5;
	/**
	 * DE_NRW_WESTFALEN_LIPPE and DE_NRW_RHEINLAND share the value 5 with DE_NORDRHEIN_WESTFALEN,
	 * so a code cannot tell the parts apart, and only one of the three names can label a given
	 * switch case.
	 */
	public static final int DE_NRW_WESTFALEN_LIPPE     = 5;
	public static final int DE_NRW_RHEINLAND           = 5;
	public static final int DE_HESSEN                  = 6;
	public static final int DE_RHEINLAND_PFALZ         = 7;
	public static final int DE_BADEN_WUERTTEMBERG      = 8;
	public static final int DE_BAYERN                  = 9;
	public static final int DE_SAARLAND                = 10;
	public static final int DE_BERLIN                  = 11;
	public static final int DE_BRANDENBURG             = 12;
	public static final int DE_MECKLENBURG_VORPOMMERN  = 13;
	public static final int DE_SACHSEN                 = 14;
	public static final int DE_SACHSEN_ANHALT          = 15;
	public static final int DE_THUERINGEN              = 16;
	/**
	 * intBundesland returns this value for numbers whose twelve-digit rest falls in the 20, 21 or
	 * 22 series; strBundesland has no name for it and gives "???".
	 */
	public static final int DE_SONDERFALL              = 20;

	////////////////////////////////////////////////////////////////////
	@Override
	public int isCountryEU( Date pobjDate)
	{
		// Germany counts as an EU country for every date, null included.
		return ( 1 );
	}
		
	////////////////////////////////////////////////////////////////////
	// Format -> 2 Bundesland 10-stellig -> 1 Basis-LOM
	// Format -> 0 Bundesland 12-stellig -> 2 Basis-LOMs
	// Aufbau der Basis-LOMs:
	//    1 bis  3 Stellen Postleistzahl == 000 Sonderfall [Bundes- / Landesbehörde]
	//    4 bis  5 Stellen Bundesands     == 01 Schlewswig-Holstein
	//    6 bis  8 Stellen steuerl. Bedeutung
	//    9 bis 13 fortlaufende Nummer
	////////////////////////////////////////////////////////////////////
	@Override
	protected int encodeLomDigits(String	pstrRelevantDigits,
								  LomNumber	pobjLom,
								  Date		pobjLomDate)
	{
		////////////////////
		int	rc = 0;
	
		////////////////////
		try	{ Long.parseLong(pstrRelevantDigits); }
		catch ( NumberFormatException nfe )
			{ return ( -9 ); }
	
		////////////////////
		rc = pruefeLomLaenge( pstrRelevantDigits, 10, 12 );
		if ( rc != 0 ) return ( rc );
		
		////////////////////  Format -> 2 Bundesland 10-stellig -> 1 Basis-LOM
										// Format -> 0 Bundesland 12-stellig -> 2 Basis-LOMs
		int intTmpStart = 2;
		// The first two digits decide the layout. Non-zero means a 10-digit number with the state
		// at positions 0-1, and "00" means a 12-digit number with the state at positions 2-3, so
		// "0912345678" and "000912345678" both give state 9. Any other pairing of prefix and
		// length is refused with -9.
		long longTemp = Integer.parseInt( pstrRelevantDigits.substring( 0, 2 ) );
		if ( longTemp == 0 && pstrRelevantDigits.length() == 10 )
			return ( -9 );
		if ( longTemp != 0 && pstrRelevantDigits.length() == 12 )
			return ( -9 );
		if ( longTemp != 0 )
			intTmpStart = 0;
		int intBundesland =
			Integer.parseInt( pstrRelevantDigits.substring( intTmpStart, intTmpStart + 2 ) );
		// State codes 1-16 and the special codes 20-22 pass; 0, 17-19 and anything above 22 give
		// -9.
		if ( !( ( intBundesland > 0 && intBundesland <= 16 )
			  ||( intBundesland >= 20 && intBundesland <= 22 ) ) )
		{
			return ( -9 );
		}

		////////////////////
		if ( !objBaueLom( pobjLom, pstrRelevantDigits, getCountryCode() ) )
			return ( -7 );

		// The series rules run only after objBaueLom has filled pobjLom, because pruefeLomBereich
		// reads the state and value back from the stored number rather than from the input string.
		rc = pruefeLomBereich( pobjLom, pobjLomDate );
		if (rc != 0) return (rc);


		////////////////////
		return ( rc );
	
	}
	
	////////////////////////////////////////////////////////////////////
	// Format -> 2 Bundesland 10-stellig -> 1 Basis-LOM
	// Format -> 0 Bundesland 12-stellig -> 2 Basis-LOMs
	// Aufbau der Basis-LOMs:
	//    1 bis  3 Stellen Postleistzahl == 000 Sonderfall [Bundes- / Landesbehörde]
	//    4 bis  5 Stellen Bundesands     == 01 Schlewswig-Holstein
	//    6 bis  8 Stellen steuerl. Bedeutung
	//    9 bis 13 fortlaufende Nummer
	////////////////////////////////////////////////////////////////////
	@Override
	protected String decodeLomDigits(LomNumber	pobjLom)
	{
		////////////////////
		String strLokLom = sstrToString( pobjLom ); 
		// Drops the three-digit country prefix and prints the twelve-digit rest as state
		// (positions 2-3), three digits and five digits. A rest of "000912345678" comes out as the
		// country id followed by "09 123 45678"; the two leading rest digits are never shown.
		String strRestLom = strLokLom.substring( 3 );
	
		////////////////////
		return ( "" + getCountryId() + " "
				 + strRestLom.substring(  2, 4  ) + " "
				 + strRestLom.substring(  4, 7  ) + " "
				 + strRestLom.substring(  7, 12 )
				);
	}

	////////////////////////////////////////////////////////////////////
	@Override
	public  boolean hasCheckdigit()		{ return ( false ); }

	////////////////////////////////////////////////////////////////////
	public static int intBundesland( LomNumber pobjLomNum )
	{
		////////////////////
		if ( pobjLomNum == null ) return ( -1 );

		String strLokLom = sstrToString( pobjLomNum ); 
		String strRestLom = strLokLom.substring( 3 );
		int	   intLokLand;

		////////////////////
		intLokLand = Integer.parseInt( strLokLom.substring( 0, 3 ) );
		// Numbers without the 276 prefix give -5 before any state is read.
		if ( intLokLand != 276 ) return ( -5 );

		////////////////////
		intLokLand = Integer.parseInt( strLokLom.substring( 5, 7 ) );
		// The state comes from positions 5-6 of the full string (positions 2-3 of the rest), but
		// the series below are tested first and win. As a BigInteger the rest loses its leading
		// zeros, so only rests starting with "00" can fall into these ten-digit series. For
		// example, rest "001001000001" becomes 1001000001 and returns 3 even though its state
		// digits read 10.
		BigInteger objTmpLom = new BigInteger ( strRestLom );

		////////////////////
		if (boolIstInSerie ( objTmpLom, "1001000001", "1009500000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1011000001", "1011559800" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1012000001", "1012350000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1013000001", "1013685000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1014000001", "1014623600" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1015000001", "1015305300" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1020000001", "1021639000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1024000001", "1024023000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1025000001", "1025500060" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1026000001", "1026019000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1031000001", "1031733000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1032000001", "1032669700" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1033000001", "1033334000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1034000001", "1034972000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1035000001", "1037712000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1038000001", "1038715000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "1039000001", "1040000000" ))
			return ( 3 );
		else if (boolIstInSerie ( objTmpLom, "2000000000", "2099999999" ))
			return ( 20 );
		else if (boolIstInSerie ( objTmpLom, "2100000001", "2199999999" ))
			return ( 20 );
		else if (boolIstInSerie ( objTmpLom, "2200000001", "2299999999" ))
			return ( 20 );

		////////////////////
		else if ( ( intLokLand < 1 ) || ( intLokLand > 16 ) )
			return ( -9 );
	
		////////////////////
		return ( intLokLand );
	}

	////////////////////////////////////////////////////////////////////
	public static String strBundesland( int pintBLand )
	{
		String strAusgabeTxt;

		// Any code outside 1-16, including DE_SONDERFALL and the negative error codes from
		// intBundesland, yields "???".
		strAusgabeTxt = "???";
	
		switch ( pintBLand )
		{
			case   1: { strAusgabeTxt = "Schleswig-Holstein"; break; }
			case   2: { strAusgabeTxt = "Hamburg";            break; }
			case   3: { strAusgabeTxt = "Niedersachsen";      break; }
			case   4: { strAusgabeTxt = "Bremen";             break; }
			case   5: { strAusgabeTxt = "Nordrhein-Westfalen";break; }
			case   6: { strAusgabeTxt = "Hessen";             break; }
			case   7: { strAusgabeTxt = "Rheinland-Pfalz";    break; }
			case   8: { strAusgabeTxt = "Baden-Württemberg";  break; }
			case   9: { strAusgabeTxt = "Bayern";             break; }
			case  10: { strAusgabeTxt = "Saarland";           break; }
			case  11: { strAusgabeTxt = "Berlin";             break; }
			case  12: { strAusgabeTxt = "Brandenburg";        break; }
			case  13: { strAusgabeTxt = "Mecklenburg-Vorpommern";break; }
			case  14: { strAusgabeTxt = "Sachsen";            break; }
			case  15: { strAusgabeTxt = "Sachsen-Anhalt";     break; }
			case  16: { strAusgabeTxt = "Thüringen";          break; }
		}
	
		return ( strAusgabeTxt );
	}

	////////////////////////////////////////////////////////////////////
	private int pruefeLomBereich( LomNumber pobjLom, Date pobjLomDate )
	{
		////////////////////
		if ( pobjLomDate != null && pobjLomDate.equals( scobjDateNoSerCheck ) )
		{
			// A LOM date equal to scobjDateNoSerCheck skips every series rule and accepts the
			// number as it is.
			return ( 0 );
		}

		////////////////////
		int intBundesland = intBundesland( pobjLom );
		// When LomCoderErrors.isError flags the result of intBundesland (which signals failure
		// with -1, -5 or -9), that code is returned unchanged.
		if (LomCoderErrors.isError( intBundesland ))
			return ( intBundesland );
	
		////////////////////
		BigInteger objLom  = pobjLom.get();
		long	   longTemp;
	
		////////////////////
		switch ( intBundesland )
		{
			// Bayern is checked whatever the date, even null. The full number must lie between
			// 276000910000000 and 276000999999999, so the digit after the state digits 09 must be
			// non-zero; 276000901234567 fails with -13.
			case	DE_BAYERN:
			{
				if ( !boolIstInSerie( objLom, "276000910000000","276000999999999" ) )
					return ( -13 );
				break;
			}
		}
		
		
		// Datumsabhängige Serienprüfung
		if ( pobjLomDate != null && !pobjLomDate.equals( scobjDate01011900 ) )
		{   
			// These rules apply only when the date is neither null nor scobjDate01011900. Several
			// cases compare the date against the scobjDate28101995 cutoff, and a date for which
			// neither sblnAfter nor sblnBefore holds gets no check in those cases.
			switch ( intBundesland )
			{
				case	DE_NIEDERSACHSEN:
				{
					// After the cutoff, Niedersachsen numbers must lie in the
					// 276000340000001-276000399999999 series. Before it, they must belong to one
					// of the old series that intBundesland already maps to 3, whose state digits
					// read 10 rather than 03.
					if ( HitSimpleDTS.sblnAfter( pobjLomDate, scobjDate28101995 ) )
					{
						if ( !boolIstInSerie( objLom, "276000340000001","276000399999999" ) )
							return ( -13 );
					}
					else if ( HitSimpleDTS.sblnBefore( pobjLomDate, scobjDate28101995 ) )
					{
						if (	boolIstInSerie( objLom,"276001001000001","276001009500000")
								 ||	boolIstInSerie( objLom,"276001011000001","276001011559800")
								 ||	boolIstInSerie( objLom,"276001012000001","276001012350000")
								 ||	boolIstInSerie( objLom,"276001013000001","276001013685000")
								 ||	boolIstInSerie( objLom,"276001014000001","276001014623600")
								 ||	boolIstInSerie( objLom,"276001015000001","276001015305300")
								 ||	boolIstInSerie( objLom,"276001020000001","276001021639000")
								 ||	boolIstInSerie( objLom,"276001024000001","276001024023000")
								 ||	boolIstInSerie( objLom,"276001025000001","276001025500060")
								 ||	boolIstInSerie( objLom,"276001026000001","276001026019000")
								 ||	boolIstInSerie( objLom,"276001031000001","276001031733000")
								 ||	boolIstInSerie( objLom,"276001032000001","276001032669700")
								 ||	boolIstInSerie( objLom,"276001033000001","276001033334000")
								 ||	boolIstInSerie( objLom,"276001034000001","276001034972000")
								 ||	boolIstInSerie( objLom,"276001035000001","276001037712000")
								 ||	boolIstInSerie( objLom,"276001038000001","276001038715000")
								 ||	boolIstInSerie( objLom,"276001039000001","276001040000000")
								)
								;
						else 
							return ( -13 );
					}
					break;
				}
				case	DE_BREMEN:
				{
					// Bremen is restricted only after the cutoff, to
					// 276000416000001-276000499999999; earlier dates accept any Bremen number.
					if (    HitSimpleDTS.sblnAfter( pobjLomDate, scobjDate28101995 )
							&& !boolIstInSerie( objLom,"276000416000001","276000499999999" ) )
						return ( -13 );
					break;
				}
				case	DE_NORDRHEIN_WESTFALEN:
				{
					// For Nordrhein-Westfalen the listed series hold for every dated check, before
					// or after the cutoff; a number outside all of them gives -13.
					if (     boolIstInSerie( objLom,"276000501000001","276000501100000")
								||	 boolIstInSerie( objLom,"276000503000001","276000504000000")
								||	 boolIstInSerie( objLom,"276000505000001","276000506100000")
								||	 boolIstInSerie( objLom,"276000509000001","276000509460000")
								||	 boolIstInSerie( objLom,"276000576100001","276000576600000")
								||	 boolIstInSerie( objLom,"276000576600001","276000577695680")
								||	 boolIstInSerie( objLom,"276000577700001","276000577830650")
								||	 boolIstInSerie( objLom,"276000577900001","276000579100000")
								||	 boolIstInSerie( objLom,"276000579100001","276000581000000")
								||	 boolIstInSerie( objLom,"276000532000001","276000549999999")
								)
								;
						else 
							return ( -13 );
					break;
				}
				case	DE_HESSEN:
				{
					// Hessen is restricted only before the cutoff, and then gives -13 unless the
					// number falls in at least one of the six series.
					if (   HitSimpleDTS.sblnBefore( pobjLomDate, scobjDate28101995 )
						&&  !boolIstInSerie( objLom,"276000600000159","276000609999999")
						&&	!boolIstInSerie( objLom,"276000660000001","276000661500000")
						&&	!boolIstInSerie( objLom,"276000662000001","276000662117000")
						&&	!boolIstInSerie( objLom,"276000663000001","276000663118000")
						&&	!boolIstInSerie( objLom,"276000664000001","276000664060000")
						&&	!boolIstInSerie( objLom,"276000665000001","276000665136000") )
							return ( -13 );

					break;
				}
				case	DE_RHEINLAND_PFALZ:
				{
					// Before the cutoff, Rheinland-Pfalz numbers inside either series are refused
					// when their last digit is 0, so 276000750000010 gives -13. Numbers outside
					// both series are not restricted.
					if (  HitSimpleDTS.sblnBefore( pobjLomDate, scobjDate28101995 ) )
					{
						if (        boolIstInSerie( objLom,"276000750000000","276000767300006" )
								 || boolIstInSerie( objLom,"276000713650016","276000713850007" ))
						{
							longTemp = objLom.longValue();
							if (longTemp % 10 == 0)
								return ( -13 );
						}
					}
					break;
				}
				case	DE_SACHSEN:
				{						
					if ( boolIstInSerie( objLom,"276002120100001","276002149999999") )
						;
					break;
				}
				case	DE_THUERINGEN:
				{						
					if ( boolIstInSerie( objLom,"276002260100001","276002269999999") )
						;
					break;
				}
			}
		}
		// Reaching this point means no rule refused the number, which includes every state that
		// has no case of its own.
		return ( 0 );
	}

	////////////////////////////////////////////////////////////////////
	private static boolean boolIstInSerie(	BigInteger 	pobjLom,
										  	String		pstrVon,
										  	String		pstrBis)
	{
		//////////
		BigInteger 	objVon = new BigInteger( pstrVon );
		// Both bounds are inclusive: the value matches when it equals either bound or lies
		// strictly between them. The bounds are parsed from their strings on every call, and if
		// the lower bound exceeds the upper one, only the two bound values themselves match.
		BigInteger 	objBis = new BigInteger( pstrBis );
		
		//////////
		if (pobjLom.compareTo( objVon ) == 0)
			return ( true );
		
		if (pobjLom.compareTo( objBis ) == 0)
			return ( true );
		
		//////////
		if (pobjLom.compareTo( objVon ) == 1 &&
		    pobjLom.compareTo( objBis ) == -1 )
		{
			return ( true );
		}
		
		//////////
		return ( false );
	}

	////////////////////////////////////////////////////////////////////
	public	Lom_DE() { setCountryParameters( "DE", 276 ); }
	////////////////////////////////////////////////////////////////////
}
// = = = = = = = = = = = = = = = = = = =
// E-O-F :   - = 0 = -
