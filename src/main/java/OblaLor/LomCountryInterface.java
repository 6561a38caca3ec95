package OblaLor;

import java.sql.Date;

/**
 * Schnittstelle der Länder-Kodierer, die LomCoder2 der Reihe nach befragt.
 */
public interface LomCountryInterface
{
	/**
	 * Marken-Nummer codieren.
	 * @return Fehlercode, scintRC_UNZULAESSIGES_LAND wenn nicht dieses Land
	 */
	public int encodeLom (String pstrAlpha, LomNumber pobjLom, Date pobjLomDate);

	/**
	 * LOM als formatierten String ausgeben.
	 * @return Marke als String, null wenn nicht dieses Land
	 */
	public String decodeLom (LomNumber pobjLom);

	/**
	 * Numerischer ISO-Code zur Alpha-Kennung.
	 * @return scintRC_UNZULAESSIGES_LAND wenn nicht dieses Land
	 */
	public int getCountry_CodeFromAlpha (String pstrAlphaCountry);

	/**
	 * Alpha-Kennung zum numerischen ISO-Code.
	 * @return null wenn nicht dieses Land
	 */
	public String getCountry_AlphaFromCode (int pintCountryCode);

	/**
	 * Eigener numerischer ISO-Code.
	 */
	public int getCountryCode();

	/**
	 * Ob dieses Land zum angegebenen Datum EU-Land ist.
	 */
	public int isCountryEU (Date pobjDate);
}
