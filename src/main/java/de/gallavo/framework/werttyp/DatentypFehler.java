package de.gallavo.framework.werttyp;

/**
 * Exception, die geworfen wird, wenn bei der Umwandlung/Formatierung von Werten ({@link WertTyp})
 * ein Fehler aufgetreten ist.
 * 
 * 
 */
public class DatentypFehler extends RuntimeException {
	private static final long serialVersionUID = 9219259725108541043L;

	public DatentypFehler(final String problemBeschreibung) {
		super(problemBeschreibung);
	}

	/**
	 * Wraps another exception as the cause; the message then comes from that cause.
	 */
	public DatentypFehler(final Exception urspruenglicherFehler) {
		super(urspruenglicherFehler);
	}

	public DatentypFehler(final String problemBeschreibung, final Exception urspruenglicherFehler) {
		super(problemBeschreibung, urspruenglicherFehler);
	}

	/**
	 * @return Beschreibung des Problems
	 */
	public String getProblemBeschreibung() {
		// Only another name for getMessage().
		return this.getMessage();
	}
}
