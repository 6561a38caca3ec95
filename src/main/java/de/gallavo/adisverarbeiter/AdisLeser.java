package de.gallavo.adisverarbeiter;

import java.io.IOException;

/**
 * Zum Lesen von Adisverarbeitung.
 */
public interface AdisLeser {
	/**
	 * Liest eine Zeile.
	 * @return die gelesene Zeile, oder <code>null</code>
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	String leseZeile() throws IOException;

	/**
	 * Schließt die Verbindung.
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	void schliesse() throws IOException;
}
