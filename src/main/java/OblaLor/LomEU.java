package OblaLor;

import java.math.BigInteger;
import java.sql.Date;

/**
 * Fundamentaler EU-Country dient als Schablone und Arbeitshilfe
 */
public abstract class LomEU implements LomCountryInterface
{
	/**
	 * Eigener numerischer ISO-Code
	 */
	protected int intThisCountryIsoCode = 0;

	/**
	 * Eigene ISO-Alpha-Kennung
	 */
	protected String strThisCountryIsoId = "??";

	/**
	 * Eigener Hit-Code,
	 * wenn nicht gesetzt dann gleich intThisCountryIsoCode
	 */
	protected int intThisCountryHIT = intThisCountryIsoCode;

	protected Date objThisValidDateBegin = null;

	public static final int NICHT_GUELTIG = 0;
	public static final int IST_GUELTIG = 1;
	public static final int VIELLEICHT_GUELTIG = 2;

	protected static final int NICHT_EU = 0;
	protected static final int IST_EU = 1;
	protected static final int VIELLEICHT_EU = 2;


	/**
	 * Dieses Land kennengelernt
	 */
	protected void setCountryParameters
		(String pstrId, int pintCode, int pintHIT)
	{
		// The two-argument form sets the Hit code to the ISO code, which is read elsewhere as "no
		// own Hit code". Without any call, intThisCountryHIT stays 0.
		strThisCountryIsoId = pstrId;
		intThisCountryIsoCode = pintCode;
		intThisCountryHIT = pintHIT;
	}

	protected void setCountryParameters
		(String pstrId, int pintCode)
	{
		setCountryParameters (pstrId, pintCode, pintCode);
	}

	public int getCountryCode()
	{
		return intThisCountryIsoCode;
	}

	public String getCountryId()
	{
		return strThisCountryIsoId;
	}

	public int getCountryHIT()
	{
		return intThisCountryHIT;
	}

	/**
	 * Ob dieses Land zum angegebenen Datum EU-Land ist.
	 */
	public abstract int isCountryEU (Date pobjDate);

	/**
	 * Ob LOM dieses Landes zum angegebenen Datum als EU-LOM gilt.
	 * @return NICHT_EU, IST_EU, VIELLEICHT_EU
	 */
	protected int isValidEULom (Date pobjDate)
	{
		switch (isLomValidAt (pobjDate))
		{
		case IST_GUELTIG:
			return IST_EU;
		case VIELLEICHT_GUELTIG:
			return VIELLEICHT_EU;
		default:
			return NICHT_EU;
		}
	}

	/**
	 * Datum, ab dem LOM gültig ist.
	 * @param pobjStartDate	null wenn immer gültig
	 */
	protected void setLomValidFrom (Date pobjStartDate)
	{
		objThisValidDateBegin = pobjStartDate;
	}

	/**
	 * Rückgabe, ob LOM zum angegebenen Datum Gültigkeit hat
	 * @return IST_GUELTIG wenn kein Beginndatum gesetzt oder Datum nicht davor
	 * @return VIELLEICHT_GUELTIG wenn Datum nicht angegeben
	 * @return NICHT_GUELTIG wenn Datum vor dem Beginndatum
	 */
	public int isLomValidAt (Date pobjDate)
	{
		// Checked before the date, so a country without a start date is IST_GUELTIG even for a
		// null date.
		if (objThisValidDateBegin == null)
			return IST_GUELTIG;
		if (pobjDate == null)
			return VIELLEICHT_GUELTIG;
		// The start date itself counts as valid.
		return pobjDate.before (objThisValidDateBegin) ? NICHT_GUELTIG : IST_GUELTIG;
	}

	/**
	 * Marken-Nummer codieren
	* @param pstrAlpha LOM als String, ggf. mit Länderkennung
	* @param pobjLomDate Datum, zu dem die Marke gelten soll, ggf. null
	* @param pobjLom nimmt die kodierte LOM auf
	* @return Fehlercode
	*/
	public int encodeLom
		(String pstrAlpha, LomNumber pobjLom, Date pobjLomDate)
	{
		int intRC;

	// Dummy-Lom als Zahl mit führendem '#'

		if (pstrAlpha != null && pstrAlpha.length() > 1 && pstrAlpha.charAt (0) == '#')
		{
			pstrAlpha = pstrAlpha.substring (1);
			// Prüfen daß auch numerisch ist
			try
			{
				Long.parseLong (pstrAlpha); // wenn keine Ziffer drin, dann Fehler
			}
			catch (NumberFormatException nfe)
			{
				return LomCoderErrors.scintRC_FALSCHES_FORMAT;
			}
			pobjLom.set (new BigInteger (pstrAlpha));
			return LomCoderErrors.scintRC_KEIN_FEHLER;
		}

		intRC = LomCoderErrors.scintRC_KEIN_FEHLER;

		if (pstrAlpha == null || pstrAlpha.length() < 3)
			return LomCoderErrors.scintRC_KEINE_LOM; /* Keine Lom da */

		int intRC2 = LomCoderErrors.scintRC_KEIN_FEHLER;
		// NICHT_GUELTIG is reported as an unknown country, so LomCoder2 asks the next one.
		// VIELLEICHT_GUELTIG is kept and replaces success at the end.
		switch (isLomValidAt (pobjLomDate))
		{
		case NICHT_GUELTIG:
			return LomCoderErrors.scintRC_UNZULAESSIGES_LAND;
		case VIELLEICHT_GUELTIG:
			intRC2 = LomCoderErrors.scintRC_LOM_VIELLEICHT_FALSCH;
			break;
		default:
			break;
		}

	// bereits numerisch kodierte LOM?

		boolean boolTmpNumeric;
		boolTmpNumeric = true;
		try
		{
			Long.parseLong (pstrAlpha);
		}
		catch (NumberFormatException nfe)
		{
			boolTmpNumeric = false;
		}
		// A 14 or 15 digit number counts as already encoded only if decodeLom formats it as this
		// country's mark.
		if (boolTmpNumeric && (pstrAlpha.length() == 14
			|| pstrAlpha.length() == 15))
		{
			String strTmpLom = decodeLom (new LomNumber (pstrAlpha));
			if (strTmpLom != null && !strTmpLom.startsWith ("#"))
			{
				pobjLom.set (new BigInteger (pstrAlpha));
				return intRC2;
			}
		}

	// Trennzeichen entfernen, sonst nur Buchstaben und Ziffern

		StringBuffer objStrBuf;
		char c;

		objStrBuf = new StringBuffer ("");
		for (int i = 0; i < pstrAlpha.length(); i++)
		{
			c = pstrAlpha.charAt (i);

			// Only blank, '-' and '.' are dropped as separators; any other character that is not a
			// letter or digit rejects the input.
			if (Character.isLetterOrDigit (c))
				objStrBuf.append (c);
			else
			switch (c)
			{
			case ' ':
			case '-':
			case '.':
				break; // weiter geht es

			default: return LomCoderErrors.scintRC_UNZULAESSIGES_ZEICHEN;
			}
		}

		pstrAlpha = objStrBuf.toString().toUpperCase();

		// null means another country's prefix; the code returned lets the next country try.
		String relevantDigits = getRelevantDigitsForCountry (pstrAlpha);
		if (relevantDigits == null)
			return LomCoderErrors.scintRC_UNZULAESSIGES_LAND;

		intRC = encodeLomDigits (relevantDigits, pobjLom, pobjLomDate);
		// Errors from the country part win. On success, the date warning, if set, replaces
		// scintRC_KEIN_FEHLER.
		return intRC == LomCoderErrors.scintRC_KEIN_FEHLER ? intRC2 : intRC;
	}

	/**
	 * Länderspezifischen Teil der LOM kodieren.
	 */
	protected abstract int encodeLomDigits (String pstrDigits, LomNumber pobjLom, Date pobjLomDate);

	/**
	* LOM decodieren, d.h. als formatierten String ausgeben.
	* Die formatierte LOM wird zur Kontrolle erneut kodiert.
	* @param objLom mit LOM, Objekt muß vorhanden sein.
	* @return Marke als String, null wenn nicht dieses Land. Wenn Kodierung
	* scheitert, dann wird die LOM als Zahl mit führendem "#" ausgegeben.
	* @see OblaLor.LomNumber
	*/
	public String decodeLom (LomNumber objLom)
	{
	// null tells LomCoder2 to ask the next country.
	if (!isCountryOf (objLom))
	return null; // Nicht zuständig für diese Marke

	String strFormatted = decodeLomDigits (objLom);

	// decodeLomDigits must return a non-empty string.
	if (strFormatted.charAt (0) == '#') // bereits als Zahl ausgegeben
	return strFormatted;

	// Gegenprobe: formatierte Marke erneut kodieren

	LomNumber objNewLom = new LomNumber();
	// The far-future date keeps series checks from rejecting the round trip. Warnings pass, but
	// the value must come back identical.
	int rc = encodeLom
	(strFormatted, objNewLom, LomCoder2.scobjDateNoSerCheck);
	if (LomCoderErrors.sintGetFehlerSchwere (rc) < 2)
	{ // Auf keinen Fall schwerwiegend
	if (objNewLom.isEqual (objLom)) // wohl noch Ok
			return strFormatted;
	}

	return "#" + sstrToString (objLom); // ausgeben als Zahl...
	}

	/**
	* decodieren
	* @param objQuelle mit LOM, quelle
	* @return formatierte LOM
	**/
	protected abstract String decodeLomDigits (LomNumber objQuelle);

	/**
	* LOM als String ausgeben.
	* @param objLom mit LOM, Objekt muß vorhanden sein.
	* @return Marke als String
	* @see OblaLor.LomNumber
	*/
	public static String sstrToString (LomNumber objLom)
	{
	return objLom.getLom();
	}

	/**
	* Hat Anwendung Prüfziffer eingebaut?
	*/
	public abstract boolean hasCheckdigit();

	/**
	* Ist die ISO-Alpha-Kennung die dieses Landes?
	*/
	public boolean isSameCountryAs (String pstrLand)
	{
		return pstrLand.equalsIgnoreCase (getCountryId());
	}

	/**
	* Ist der numerische ISO-Code der dieses Landes?
	*/
	public boolean isSameCountryAs (int pintLand)
	{
		if (pintLand == getCountryCode())
			return true;
		return false;
	}

	/**
	 * Prüfen, ob LOM zu diesem Land passt.
	 * @return true wenn Länderkennung der LOM gleich ISO-Code oder Hit-Code
	 */
	public boolean isCountryOf (LomNumber objLom)
	{
		int intLomCountry = objLom.getCountry();

		boolean boolRC = (intLomCountry == getCountryCode());
		// With no own Hit code, only the ISO code matches; otherwise either code does.
		if (getCountryCode() == getCountryHIT()) // kein eigener Hit-Code
			return boolRC;
		if (boolRC)
			return true;

		boolRC = (intLomCountry == getCountryHIT());
		return boolRC;
	}

	/**
	* Bilden des numerischen ISO-Ländercodes anhand des 2-stelligen ISO
	*/
	public int getCountry_CodeFromAlpha (String pstrAlphaCountry)
	{
	if (isSameCountryAs (pstrAlphaCountry))
	return getCountryCode();
	return LomCoderErrors.scintRC_UNZULAESSIGES_LAND; // fall thru
	}

	/**
		* Bilden des 2-stelligen ISO-Ländercodes anhand des numerischen ISO
	*/
	public String getCountry_AlphaFromCode (int pintCountryCode)
	{
	if (isSameCountryAs (pintCountryCode))
	return getCountryId();
	return null; // fall thru
	}


	/**
	* Relevanter Teil der LOM für dieses Land
	*/
	protected String getRelevantDigitsForCountry
	(String fullLOM)
	{
	return getRelevantDigitsForCountry
	(fullLOM, getCountryId(), getCountryCode(), getCountryHIT());
	}

/**
	 * Liefert relevanten Teil der LOM einer bestimmten ISO-Laenderkategorie zurueck,
	 * bzw. null, wenn die LOM fuer diese Kategorie nicht geeignet sein kann
	 * @param fullLOM vollständige LOM
	 * @param isoName ISO-Alpha-Kennung
	 * @param isoNum numerischer ISO-Code
	 * @param hitNum Hit-Code
	 */
	protected String getRelevantDigitsForCountry (String fullLOM,
		String isoName, int isoNum, int hitNum)
	{
		int intLokLand;
		// Tried in turn: an alpha prefix such as "DE", then a 2-digit numeric prefix, then a
		// 3-digit numeric prefix.
		String strLokLand = fullLOM.length() < 2 ? "" : fullLOM.substring (0, 2);
		intLokLand = strLokLand.equals (isoName) ? isoNum : -1;

		String strRestLom = fullLOM.length() < 2 ? fullLOM : fullLOM.substring (2);
		if (intLokLand < 0)
		{ // 2-stellige Nationenkennung lag nicht vor

			try
			{
				intLokLand = fullLOM.length() < 2 ? -1 : Integer.parseInt (fullLOM.substring (0, 2));
				strRestLom = fullLOM.length() < 2 ? fullLOM : fullLOM.substring (2);
			}
			catch (NumberFormatException nfe)
			{
				return null; // nicht numerisch
			}
			// A differing Hit code matches stored LOMs in isCountryOf but is refused as a typed
			// prefix.
			if ((intLokLand == hitNum) && (isoNum != hitNum))
				return null; // Hit-Code ist hier nicht zulässig
			intLokLand = (intLokLand == isoNum) ? isoNum : -1;
			if (intLokLand < 0)
			{ // Oh, kein eigenes Land?

				try // also evtl 3 stellige Nation?
				{
					intLokLand = fullLOM.length() < 3 ? -1 : Integer.parseInt (fullLOM.substring (0, 3));
					strRestLom = fullLOM.length() < 3 ? fullLOM : fullLOM.substring (3);
				}
				catch (NumberFormatException nfe)
				{
					return null; // nicht numerisch
				}
				if ((intLokLand == hitNum) && (isoNum != hitNum))
					return null; // Hit-Code ist hier nicht zulässig
				intLokLand = (intLokLand == isoNum) ? isoNum : -1;

				if (intLokLand < 0)
				{ // Oh, kein eigenes Land?

					// Only for 276: up to 12 characters without a recognised prefix are taken
					// whole as a German number.
					if (isoNum == 276 && fullLOM.length() <= 12)
					{ // deutsche LOM ohne Länderkennung
						intLokLand = 276;
						strRestLom = fullLOM;
					}
					else
					return null;
				}
			}
		}

		return strRestLom;
	}

	/**
	 * Prüfen einer Ohrmarkennummer auf die Länge
	 * @return Scint-Fehler
	 */
	protected int pruefeLomLaenge (String strAlpha, int intSoll)
	{
		// null or empty gives scintRC_FALSCHES_FORMAT whatever the expected length.
		if (strAlpha == null
		|| strAlpha.length() == 0)
		return LomCoderErrors.scintRC_FALSCHES_FORMAT;

// führende Nullen zählen
	int intTmpNullen = 0;
	// The post-increment also counts the first non-zero character, hence the decrement; e.g.
	// "0012" stops at 3, corrected to 2.
	while (strAlpha.length() > intTmpNullen
	&& strAlpha.charAt (intTmpNullen++) == '0')
		;

		intTmpNullen--; ;
boolean boolTmpIsNumber = false;
try
{
Long.parseLong (strAlpha);
boolTmpIsNumber = true;
}
catch (NumberFormatException e)
{
	;
}

	int intTmpLen = strAlpha.length();
	// A zero-padded 12-digit number passes if its significant digits fit: "000001234567" with
	// intSoll 7 gives 12-5 = 7. Fewer significant digits never give ZU_KURZ.
	if (intTmpLen == 12 && boolTmpIsNumber && intSoll <= 12)
	{ // mit führenden Nullen auf 12 Stellen aufgefüllte Marke
if (12 - intTmpNullen > intSoll)
return LomCoderErrors.scintRC_LOM_ZU_LANG;
return LomCoderErrors.scintRC_KEIN_FEHLER;
	}

	if (intTmpLen < intSoll)
		return LomCoderErrors.scintRC_LOM_ZU_KURZ;

	if (intTmpLen > intSoll)
		return LomCoderErrors.scintRC_LOM_ZU_LANG;

	return LomCoderErrors.scintRC_KEIN_FEHLER;
}

/**
* Prüfen einer Ohrmarkennummer auf wenigstens eins der Längen
* @return Scint-Fehler
*/
protected int pruefeLomLaenge (String strAlpha, int intSoll1, int intSoll2)
{
	int intTmp;
	// Sortieren
	if (intSoll1 > intSoll2)
	{
		intTmp = intSoll1;
		intSoll1 = intSoll2;
		intSoll2 = intTmp;
	}
	int rc = pruefeLomLaenge (strAlpha, intSoll1);
	if (rc != LomCoderErrors.scintRC_KEIN_FEHLER)
	{ // noch 1x probier
		rc = pruefeLomLaenge (strAlpha, intSoll2);
		// Failing the shorter length and being too short for the longer one means neither fits.
		// With lengths 8 and 10, 7 or 9 characters give scintRC_LOM_FALSCHE_LAENGE and 11 gives
		// scintRC_LOM_ZU_LANG.
		if (rc == LomCoderErrors.scintRC_LOM_ZU_KURZ)
			rc = LomCoderErrors.scintRC_LOM_FALSCHE_LAENGE;
	}
	return rc;
}

/**
* Prüfen einer Ohrmarkennummer auf wenigstens eins der Längen
* @return Scint-Fehler
*/
protected int pruefeLomLaenge (String strAlpha, int intSoll1, int intSoll2, int intSoll3)
{
int intTmp;
// Sortieren
if (intSoll1 > intSoll2)
{
intTmp = intSoll1;
intSoll1 = intSoll2;
intSoll2 = intTmp;
}
// The three swaps leave intSoll1 <= intSoll2 <= intSoll3.
if (intSoll1 > intSoll3)
{
			intTmp = intSoll1;
				intSoll1 = intSoll3;
				intSoll3 = intTmp;
		}
		if (intSoll2 > intSoll3)
		{
				intTmp = intSoll2;
				intSoll2 = intSoll3;
				intSoll3 = intTmp;
		}

     int rc = pruefeLomLaenge (strAlpha, intSoll1);
  if (rc != LomCoderErrors.scintRC_KEIN_FEHLER)
  { // noch 1x probier
           rc = pruefeLomLaenge (strAlpha, intSoll2);
   if (rc != LomCoderErrors.scintRC_KEIN_FEHLER)
   { // nochmal auf letzter länge
            rc = pruefeLomLaenge (strAlpha, intSoll3);
    if (rc == LomCoderErrors.scintRC_LOM_ZU_KURZ)
								rc = LomCoderErrors.scintRC_LOM_FALSCHE_LAENGE;
				}
		}
		return rc;
}

/**
 * Baut die LOM aus Nummer und Länderkennung
 * (Länderkennung vor den 12 Stellen der Nummer).
 */
protected boolean objBaueLom (LomNumber objLom,
				String strAlpha, int intLand)
{
	try
	{
// Non-numeric input leaves objLom untouched and returns false.
Long.parseLong (strAlpha);
}
catch (NumberFormatException nfe)
{
return false;
}
	BigInteger objTmpLom = new BigInteger (strAlpha);
	// The country code goes in front of 12 digits: 276 and "000001234567" give 276000001234567.
	// Numbers of 10^12 or more spill into the country digits.
	objTmpLom = objTmpLom.add (
new BigInteger (intLand + "000000000000"));
	objLom.set (objTmpLom);
	return true;
}

// ---------------------------------------------------------------------
// Datumskonstanten
// ---------------------------------------------------------------------

/**
 * 01.01.1900
 */
public static Date scobjDate01011900
= new Date (00, 00, 01);

/**
 * 28.10.1995
 */
public static Date scobjDate28101995
= new Date (95, 9, 28);

/**
 * 01.01.1998
 */
public static Date scobjDate01011998
= new Date (98, 0, 1);

/**
 * 31.12.1997
 */
public static Date scobjDate31121997
= new Date (97, 11, 31);

/**
 * 31.12.1999
 */
public static Date scobjDate31121999
= new Date (99, 11, 31);

/**
 * 01.01.2000
 */
public static Date scobjDate01012000
= new Date (100, 0, 1);

/**
 * 31.12.2100
 */
public static Date scobjDate31122100
= new Date (200, 11, 31);

/**
 * 01.05.2004
 */
public static Date scobjDate01052004
= new Date (104, 4, 1);

/**
 * 01.01.2007
 */
public static Date scobjDate01012007
= new Date (107, 0, 1);

/**
 * Datum, ab dem die Seriennummernprüfung ausgeschaltet wird.
 */
public static Date scobjDateNoSerCheck
= LomEU.scobjDate31122100;

}
