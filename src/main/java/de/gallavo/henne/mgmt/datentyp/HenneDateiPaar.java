/*
 * An immutable pairing of an original-control file with its matching follow-up-control file,
 * created by HenneDateien when exactly one of each exists for a key and site number.
 */
package de.gallavo.henne.mgmt.datentyp;

public class HenneDateiPaar {

	private final HenneDatei originalkontrollDatei;
	private final HenneDatei nachkontrollDatei;

	public HenneDateiPaar(HenneDatei originalkontrollDatei, HenneDatei nachkontrollDatei) {
		this.originalkontrollDatei = originalkontrollDatei;
		this.nachkontrollDatei = nachkontrollDatei;
	}

	public HenneDatei getOriginalkontrollDatei() {
		return originalkontrollDatei;
	}

	public HenneDatei getNachkontrollDatei() {
		return nachkontrollDatei;
	}

	@Override
	public String toString() {
		return "Originalkontrolldatei=" + originalkontrollDatei + ", Nachkontrolldatei=" +
		nachkontrollDatei;
	}



}
