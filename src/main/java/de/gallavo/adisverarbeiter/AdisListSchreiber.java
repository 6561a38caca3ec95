package de.gallavo.adisverarbeiter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementierung von {@link AdisSchreiber} zum Schreiben von Adismeldungen in eine Liste von Zeilen.
 */
public class AdisListSchreiber implements AdisSchreiber {

	/**
	 * The list is created once and never replaced, so getList returns the live list and later
	 * writes show up in it.
	 */
	private List<String> zeilen = new ArrayList<String>();

	/**
	 * Liefert die geschriebenen Zeilen.
	 * @return Liste der Zeilen
	 */
	public List<String> getList() {
		return zeilen;
	}

	/**
	 * Schließt die Verbindung
	 */
	@Override
	public void schliesse() throws IOException {

	}

	/**
	 * Schreibt Zeile in die Liste
	 * @throws IOException bei Ein-/Ausgabefehler
	 * @param zeile die zu schreibende Adis Zeile
	 */
	@Override
	public void schreibeZeile(String zeile) throws IOException {
		// Null lines are dropped, so the list only ever holds written text.
		if (zeile != null) {
			zeilen.add(zeile);
		}
	}

}
