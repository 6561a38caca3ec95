package de.gallavo.framework.util;

import java.util.List;

/**
 * Kontext der Anwendung, vergibt die Sitzungsnummern und hält die Sitzungen.
 */
public class Anwendungskontext {
	/** Zuletzt vergebene Sitzungsnummer. */
	private int sitzungId = 0;

	/** Registrierte Sitzungen. */
	private final List<Sitzung> sitzungen = VitUtils.erzeugeArrayList();

	/**
	 * Erhöht die Sitzungsnummer und liefert sie.
	 * 
	 * @return <code>int</code>
	 */
	public synchronized int getNaechsteSitzungId() {
		// Synchronized so concurrent callers never receive the same number; the first number
		// handed out is 1.
		this.sitzungId++;
		return this.sitzungId;
	}

	/**
	 * Sitzungen ermitteln.
	 * 
	 * @return Liste der Sitzungen.
	 */
	public List<Sitzung> getSitzungen() {
		// Returns the field itself, so changes by callers change the context's list.
		return this.sitzungen;
	}
}
