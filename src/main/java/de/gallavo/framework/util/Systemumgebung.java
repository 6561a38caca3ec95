package de.gallavo.framework.util;

/**
 * Die verwendeten Systemumgebungen.
 */
public enum Systemumgebung {
	
	/**
	 * Entwicklung.
	 */
	ENTW,
	/**
	 * Test.
	 */
	TEST,
	/**
	 * Demonstration.
	 */
	DEMO,
	/**
	 * Produktion.
	 */
	PROD;
}
