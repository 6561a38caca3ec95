package de.gallavo.framework.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Die verwendeten Schweregrade.
 */
public enum MeldungSchwere {
	/**
	 * NULL.
	 */
	NULL(0),
	/**
	 * INFO.
	 */
	INFO(1),
	/**
	 * WARNUNG.
	 */
	WARNUNG(2),
	/**
	 * FEHLER.
	 */
	FEHLER(3),
	/**
	 * FATAL.
	 */
	FATAL(4);

	/**
	 * Filled in the static block from values(), so it holds exactly one entry for each number
	 * 0..4.
	 */
	private final static Map<Integer, MeldungSchwere> nachSchwereAlsZahl = new TreeMap<Integer, MeldungSchwere>();

	// mapErzeugen
	static {
		for (final MeldungSchwere caPurpose : MeldungSchwere.values()) {
			nachSchwereAlsZahl.put(caPurpose.getSchwereAlsZahl(), caPurpose);
		}
	}

	private final int schwereAlsZahl;

	/**
	 * Konstruktor.
	 * 
	 * @param schwereAlsZahl
	 *            Schwere als Zahl.
	 */
	private MeldungSchwere(final int schwereAlsZahl) {
		this.schwereAlsZahl = schwereAlsZahl;
	}

	/**
	 * Die Schwere der Meldung als Zahl.
	 * 
	 * @return Die Schwere der Meldung als Zahl.
	 */
	public int getSchwereAlsZahl() {
		return this.schwereAlsZahl;
	}

	/**
	 * Liefert die passende {@linkplain MeldungSchwere Meldungsschwere} zu einer Zahl.
	 * 
	 * @param meldungSchwereAlsZahl
	 *            Meldungsschwere als Zahl
	 * @return Die {@linkplain MeldungSchwere Meldungsschwere} zur übergebenen Zahl.
	 */
	public static MeldungSchwere getMeldungSchwere(final int meldungSchwereAlsZahl) {
		// Returns null for a number that has no level.
		return nachSchwereAlsZahl.get(meldungSchwereAlsZahl);
	}
}
