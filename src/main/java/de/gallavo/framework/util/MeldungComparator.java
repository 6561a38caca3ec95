package de.gallavo.framework.util;

import java.util.Comparator;

/**
 * Vergleichsklasse für Meldungen.
 */
public class MeldungComparator implements Comparator<Meldung> {
	/**
	 * Meldungen vergleichen.
	 * 
	 * @param p_m1
	 *            Element bei linksseitigem Operanden.
	 * @param p_m2
	 *            Element bei rechtsseitigem Operanden.
	 */
	public int compare(final Meldung p_m1, final Meldung p_m2) {
		// Compares the levels as strings, then reverses the result; for the one-digit levels 0..4
		// this gives the same descending order as Meldung.compareTo.
		return String.valueOf(p_m1.getSchwere()).compareTo(String.valueOf(p_m2.getSchwere())) * -1;

	}
}
