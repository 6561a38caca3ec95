package de.gallavo.framework.util;

/**
 * Parameter aus Name und Wert.
 */
public class Parameter {
	/**
	 * Both values are fixed at construction; null is accepted for either.
	 */
	private final String name;
	private final String wert;

	/**
	 * Konstruktor.
	 * 
	 * @param name
	 *            Name.
	 * @param wert
	 *            Wert.
	 */
	public Parameter(final String name, final String wert) {
		this.name = name;
		this.wert = wert;
	}

	public String getName() {
		return this.name;
	}

	public String getWert() {
		return this.wert;
	}
}
