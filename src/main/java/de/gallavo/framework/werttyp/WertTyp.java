package de.gallavo.framework.werttyp;

/**
 * Wertetyp für Parameter und Felder
 * 
 * 
 */
public abstract class WertTyp {

	/**
	 * Number of characters formatiereAufFesteBreite is expected to produce.
	 */
	public abstract int getMaximaleBreite();

	public abstract boolean istAenderbar();

	/**
	 * 
	 * @param wert
	 *            String
	 * @return spezifisches Objekt
	 */
	public abstract Object erzeugeWert(String wert);

	/**
	 * 
	 * @return Zum erzeugeWert() passende Klasse (Integer, String...)
	 */
	@SuppressWarnings("unchecked")
	public abstract Class getObjektKlasse();

	/**
	 * 
	 * @param wert
	 *            zu formatierender Wert
	 * @return formatierter String
	 */
	public abstract String formatiere(Object wert);

	/**
	 * 
	 * @param wert
	 *            zu formatierender Wert
	 * @return formatierter String
	 */
	public abstract String formatiereAufFesteBreite(Object wert);

	public String getTypname() {
		// Removes every "Typ" in the simple name, e.g. "DatumTyp" -> "Datum".
		return this.getClass().getSimpleName().replaceAll("Typ", "");
	}
}
