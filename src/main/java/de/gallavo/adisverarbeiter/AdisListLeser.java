package de.gallavo.adisverarbeiter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Implementierung von {@link AdisLeser} zum Lesen von Adismeldungen aus einer Liste von Zeilen.
 */
public class AdisListLeser implements AdisLeser {

	/**
	 * Iterator
	 */
	Iterator<String> iterator = null;

	/**
	 * Konstruktor
	 * @param liste Liste der zu lesenden Zeilen
	 */
	public AdisListLeser(List<String> liste) {
		// A null list leaves the iterator null, so leseZeile reports end of input at once instead
		// of failing.
		if (liste != null) {
			iterator = liste.iterator();
		}
	}

	/**
	 * Liest eine Zeile aus der Liste
	 * @return die gelesene Zeile, oder <code>null</code>
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	@Override
	public String leseZeile() throws IOException {
		// Returning null at the end is the end-of-input signal the unmarshaller waits for before
		// it closes the reader.
		if (iterator != null && iterator.hasNext()) {
			return iterator.next();
		}
		return null;
	}

	/**
	 * Schließt die Verbindung
	 */
	@Override
	public void schliesse() throws IOException {

	}

}
