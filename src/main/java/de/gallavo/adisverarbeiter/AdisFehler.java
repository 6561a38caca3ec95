/*
 * Checked exception for ADIS processing errors, built from a message or a cause.
 */
package de.gallavo.adisverarbeiter;

public class AdisFehler extends Exception {

	private static final long serialVersionUID = 1L;

	protected AdisFehler(String string) {
		super(string);
	}

	public AdisFehler(Throwable cause) {
		super(cause);
	}	
	
	
}
