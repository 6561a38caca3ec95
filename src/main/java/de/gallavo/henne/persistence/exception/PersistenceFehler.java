package de.gallavo.henne.persistence.exception;

/**
 * Wird geworfen bei Fehlern in der Persistence-Komponente, die vom Client
 * behandelt werden können.
 */
public class PersistenceFehler extends RuntimeException {

    /**
     * Runtime exception, so service methods need not declare it; the cause is kept for commit and
     * open failures.
     */
    private static final long serialVersionUID = 1L;

    public PersistenceFehler(String message) {
        super(message);
    }

    public PersistenceFehler(String message, Throwable cause) {
        super(message, cause);
    }
}
