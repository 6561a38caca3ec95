package de.gallavo.adisverarbeiter;

import java.io.IOException;

/**
 * Schnittstelle für einen Schreiber für Adisverarbeitung.
 */

public interface AdisSchreiber {

	/**
	 * Schreibe eine Adiszeile.
	 * @param zeile Zeile, die geschrieben werden soll
	 * @throws IOException wenn die Zeile nicht geschrieben werden kann
	 */
	void schreibeZeile(String zeile) throws IOException;

	/**
	 * Beenden.
	 * @throws IOException wenn nicht beendet werden konnte.
	 */
	void schliesse() throws IOException;

}
