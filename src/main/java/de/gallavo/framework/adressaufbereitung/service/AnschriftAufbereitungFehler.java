/*
 * A checked exception that stores a problem text and its own message. getMessage returns that
 * stored message, since the constructor never passes it to Exception.
 */
package de.gallavo.framework.adressaufbereitung.service;

public class AnschriftAufbereitungFehler extends Exception {
	private String fehler;
	private String message;
	private static final long serialVersionUID = 1L;
	public static final String FEHLER_KEIN_MUSTER = "Kein Muster übergeben";
	public static final String FEHLER_NOCH_NICHT_IMPLEMENTIERT = "Methode noch nicht implementiert";

	public AnschriftAufbereitungFehler(String problem, String mes) {
		fehler = problem;
		message = mes;
	}

	public String getFehler() {
		return fehler;
	}

	@Override
	public String getMessage() {
		return message;
	}

}
