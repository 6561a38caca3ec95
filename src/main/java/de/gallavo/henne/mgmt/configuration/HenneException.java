package de.gallavo.henne.mgmt.configuration;

/**
 * App-spezifische Ausprägung einer {@link RuntimeException}.
 */
public class HenneException extends RuntimeException {

	/** Serialisierung. */
	private static final long serialVersionUID = 6177642595195417294L;


	/**
	 * The message is taken from the cause.
	 */
	public HenneException(Exception e) {
		super(e);
	}


	public HenneException(String message) {
		super(message);
	}


	/**
	 * @param message Fehlermeldung.
	 * @param e Ursache der Hennefehlers.
	 */
	public HenneException(String message, Throwable e) {
		super(message, e);
	}

}
