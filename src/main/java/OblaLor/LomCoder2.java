package OblaLor;

import java.math.BigInteger;
import java.sql.Date;
import java.util.Vector;

/**
 * Shell für Seriennummernkodierer.
 */
public final class LomCoder2
{

	/**
	 * Versionsbezeichnung (Datum).
	 */
	final static public String sstrVersion = "LomCoder Version 30 (20-Apr-2004 12:00)";

	/**
	 * Datum ab dem die 'serial number' Prüfungen ausgeschaltet werden sollen.
	 */
	static public Date scobjDateNoSerCheck = LomEU.scobjDateNoSerCheck;

	/**
	 * Resultat von sintIsEU: Das angegebene Land ist kein EU-Land
	 */
	static final public int scintNICHT_EU = 0;

	/**
	 * Resultat von sintIsEU: Das angegebene Land ist ein EU-Land
	 */
	static final public int scintIST_EU = 1;

	/**
	 * Resultat von sintIsEU: Das angegebene Land ist evtl. ein EU-Land
	 */
	static final public int scintVIELLEICHT_EU = 2;

	/**
	 * LOM-objekte der verschiedenen Länder.
	 */
	static private Vector objThisCountries = null;

	/**
	 * Liste in this. initialisieren
	 */
	static private void initCountries()
	{
		// Only the first call builds the list; later calls reuse it.
		if (null != objThisCountries)
			return;
		objThisCountries = new Vector();

		// Order matters: every lookup below stops at the first country that answers, so an earlier
		// entry shadows later ones for the same input.
		objThisCountries.addElement (new Lom_AT());
		objThisCountries.addElement (new Lom_BE());
		objThisCountries.addElement (new Lom_DK());
		objThisCountries.addElement (new Lom_FI());
		objThisCountries.addElement (new Lom_FR());
		objThisCountries.addElement (new Lom_EL());
		objThisCountries.addElement (new Lom_IE());
		objThisCountries.addElement (new Lom_IT());
		objThisCountries.addElement (new Lom_LU());
		objThisCountries.addElement (new Lom_NL());
		objThisCountries.addElement (new Lom_PT());
		objThisCountries.addElement (new Lom_ES());
		objThisCountries.addElement (new Lom_SE());
		objThisCountries.addElement (new Lom_UK());
		objThisCountries.addElement (new Lom_DY());

		objThisCountries.addElement (new Lom_CY());
		objThisCountries.addElement (new Lom_CZ());
		objThisCountries.addElement (new Lom_EE());
		objThisCountries.addElement (new Lom_HU());
		objThisCountries.addElement (new Lom_LV());
		objThisCountries.addElement (new Lom_LT());
		objThisCountries.addElement (new Lom_MT());
		objThisCountries.addElement (new Lom_PL());
		objThisCountries.addElement (new Lom_SK());
		objThisCountries.addElement (new Lom_SI());

		objThisCountries.addElement (new Lom_BG());
		objThisCountries.addElement (new Lom_RO());

		objThisCountries.addElement (new Lom_CH());
		objThisCountries.addElement (new Lom_DE());
	}

	/**
	 * Kodieren Ohrmarkennummer (mit Nachprüfungen) ohne Datum.
	 * @param pstrAlpha LOM als String
	 * @param pobjLom mit LOM oder Fehlercode, Objekt muß vorhanden sein.
	 * @return Fehlercode
	 * @see OblaLor.LomNumber
	 */
	static public int sintEncodeLom (String pstrAlpha, LomNumber pobjLom)
		throws HitException
	{
		return sintEncodeLom (pstrAlpha, pobjLom, null);
	}

	/**
	 * Kodieren Ohrmarkennummer (mit Nachprüfungen).
	 * @param pstrAlpha LOM als String
	 * @param pobjLomDate Datum, zu dem die Marke gelten soll (wichtig bei
	 * Seriennummern und ggf. nicht mehr gültigen Marken), ggf. null.
	 * @param pobjLom mit LOM oder Fehlercode, Objekt muß vorhanden sein.
	 * @return Fehlercode
	 * @see OblaLor.LomNumber
	 */
	static public int sintEncodeLom (String pstrAlpha, LomNumber pobjLom,
		Date pobjLomDate)
	{
		initCountries();

		// Set before any check, so the version is recorded even when an error code is returned.
		pobjLom.setVersion (sstrVersion);

	// Spezialmarke?
		if (pstrAlpha.toLowerCase().equals ("v?"))
		{
			pobjLom.set (new BigInteger ("0"));
			return LomCoderErrors.scintRC_KEIN_FEHLER;
		}

	// 10-stellige numerische Marke als deutsche Marke behandeln
		try
		{
			// Only a purely numeric string of exactly 10 characters gets the "DE" prefix, e.g.
			// "0123456789" becomes "DE0123456789". Anything else passes through unchanged and the
			// exception is swallowed.
			Long.parseLong (pstrAlpha); // wenn keine Ziffer drin, dann Fehler
			if (pstrAlpha.length() != 10)
				throw new Exception();
			pstrAlpha = "DE" + pstrAlpha;
		}
		catch (Exception e)
		{
		}

	// an jedes Land nach und nach andienen, bis eins antwortet,
	// dann RC verwenden!

		int intRC = LomCoderErrors.scintRC_UNZULAESSIGES_LAND;
		// Starts from scintRC_UNZULAESSIGES_LAND, so an input that no country accepts returns that
		// code.
		for (int i = 0; i < objThisCountries.size(); i++)
		{
			LomCountryInterface objCountry
				= (LomCountryInterface) objThisCountries.elementAt (i);

			intRC = objCountry.encodeLom (pstrAlpha, pobjLom, pobjLomDate);
			// Any other result ends the search, hard errors included, so the first country that
			// recognises the prefix decides the code.
			if (intRC != LomCoderErrors.scintRC_UNZULAESSIGES_LAND)
				break;
		}

		return intRC;
	}

	/**
	 * LOM als String ausgeben.
	 * @param pobjLom mit LOM, Objekt muß vorhanden sein.
	 * @return Marke als String
	 * @see OblaLor.LomNumber
	 */
	static public String sstrToString (LomNumber pobjLom)
	{
		return LomEU.sstrToString (pobjLom);
	}

	/**
	 * LOM decodieren, d.h. als formatierten String ausgeben.
	 * @param pobjLom mit LOM, Objekt muß vorhanden sein.
	 * @return Marke als String. Wenn Länderkennung nicht gefunden oder
	 * Kodierung im Land scheitert, dann wird die LOM als Zahl
	 * mit führendem "#" ausgegeben.
	 * @see OblaLor.LomNumber
	 */
	static public String sstrToFormattedString (LomNumber pobjLom)
	{
		initCountries();

		String strLom = null;
		for (int i = 0; i < objThisCountries.size(); i++)
		{
			LomCountryInterface objCountry
				= (LomCountryInterface) objThisCountries.elementAt (i);

			strLom = objCountry.decodeLom (pobjLom);
			if (strLom != null)
				break;
		}

		// No country claimed the value, so it is shown as the raw number with a leading "#".
		if (strLom == null)
			return "#" + sstrToString (pobjLom);
		return strLom;
	}

	static public String sstrDecodeLom (LomNumber pobjLom)
	{
		return sstrToFormattedString (pobjLom);
	}

	/**
	 * Bilden des numerischen ISO-Ländercodes anhand des 2-stelligen ISO
	 */
	static public int sintAlphaToCode (String pstrAlpha)
	{
		initCountries();

		// Stays -1 only if the list is empty; otherwise an unknown alpha code returns
		// scintRC_UNZULAESSIGES_LAND from the last country.
		int intCountry = -1;
		for (int i = 0; i < objThisCountries.size(); i++)
		{
			LomCountryInterface objCountry
				= (LomCountryInterface) objThisCountries.elementAt (i);

			intCountry = objCountry.getCountry_CodeFromAlpha (pstrAlpha);
			if (intCountry != LomCoderErrors.scintRC_UNZULAESSIGES_LAND)
				break;
		}

		return intCountry;
	}

	/**
	 * Bilden des 2-stelligen ISO-Ländercodes anhand des numerischen ISO
	 */
	static public String sstrCodeToAlpha (int pintLand)
	{
		initCountries();

		String strCountry = null;
		for (int i = 0; i < objThisCountries.size(); i++)
		{
			LomCountryInterface objCountry
				= (LomCountryInterface) objThisCountries.elementAt (i);

			strCountry = objCountry.getCountry_AlphaFromCode (pintLand);
			if (strCountry != null)
				break;
		}

		// Unknown numeric codes give this placeholder rather than null.
		if (strCountry == null)
			strCountry = "<unbekannt>";
		return strCountry;
	}

	/**
	 * Prüfen, ob angegebenes Land EU ist oder nicht.
	 * @param pintLand numerischer ISO-Ländercode
	 * @param pobjDatum Datum, zu dem geprüft werden soll, ggf. null
	 * @return scintNICHT_EU, scintIST_EU oder scintVIELLEICHT_EU;
	 * scintNICHT_EU auch bei unbekanntem Land.
	 */
	static public int sintIsEU (int pintLand, Date pobjDatum)
	{
		initCountries();

		for (int i = 0; i < objThisCountries.size(); i++)
		{
			LomCountryInterface objCountry
				= (LomCountryInterface) objThisCountries.elementAt (i);

			// Matches the numeric ISO code only; a country's Hit code is not considered here.
			if (pintLand == objCountry.getCountryCode())
				return objCountry.isCountryEU (pobjDatum);
		}

		return scintNICHT_EU;
	}

	/**
	 * Prüfen, ob angegebenes Land EU ist oder nicht ohne Datum.
	 * @see LomCoder2#sintIsEU(int,Date)
	 */
	static public int sintIsEU (int pintLand)
	{
		return sintIsEU (pintLand, null);
	}

}
