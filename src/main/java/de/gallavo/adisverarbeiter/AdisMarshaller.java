package de.gallavo.adisverarbeiter;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;

/**
 * Klasse, die Adis-DTOs in eine Textdatei schreibt. <br>
 * <br>
 * <table> <tr><th>Attribute</th><th>Beschreibung</th></tr>
 * <tr><td>pw</td><td>erforderlich, um in die zu erzeugende Datei schreiben zu können.</td></tr>
 * <tr><td>adisSchreiber</td><td>Alternativ zu pw</td></tr>
 * <tr><td>ZEILENTRENNER</td><td>Konstante, die jede Adis-Datenzeile trennt. Standard: \r\n</td></tr>
 * </table> <br>
 */
class AdisMarshaller {

	/**
	 * Stream
	 */

	private PrintWriter pw;

	/**
	 * Writer
	 */
	private AdisSchreiber adisSchreiber;

	/**
	 * Konstante, die den Zeilentrenner bestimmt.
	 */
	private static final String ZEILENTRENNER = "\r\n";

	/**
	 * Konstruktor mit Parameter <code>pw</code>.
	 * @param pw Writer, in den die Zeilen geschrieben werden.
	 */
	protected AdisMarshaller(PrintWriter pw) {
		this.pw = pw;
	}

	/**
	 * Konstruktor mit Parameter <code>adisSchreiber</code>.
	 * @param adisSchreiber speichert die Zeilen. See {@link AdisSchreiber}
	 */
	protected AdisMarshaller(AdisSchreiber adisSchreiber) {
		this.adisSchreiber = adisSchreiber;
	}

	/**
	 * Schreibt im ersten Schritt den Header, und generiert danach den Inhalt.
	 * @param header der zu schreibende Header
	 * @param dtos die zu schreibenden Adis-DTOs. Ein Tabulatorname (TN) und ein Definitionsname (DN) werden vor jede
	 *        neue Art von Entität gesetzt.
	 * @throws AdisFehler wenn eine Entity nicht eindeutig zugeordnet werden kann
	 */
	protected void schreibeAlles(AdisEntity header, List<AdisEntity> dtos) throws AdisFehler {
		schreibeHeader(header);
		schreibeInhalt(dtos);
	}

	/**
	 * Schreibt im ersten Schritt den Header, dann alle Queries und am Ende die Entitäten
	 * @param header der zu schreibende Header
	 * @param queries die zu Beginn zu sendenen Queries.
	 * @param dtos Entitäten. Ein Tabulatorname (TN) und ein Definitionsname (DN) vor jede neue Art von Entität.
	 * @throws AdisFehler wenn eine Entity nicht eindeutig zugeordnet werden kann
	 */
	protected void schreibeAlles(AdisEntity header, List<String> queries, List<AdisEntity> dtos) throws AdisFehler {
		schreibeHeader(header);
		schreibeQueryZeile(queries);
		schreibeInhalt(dtos);
	}

	/**
	 * Schreibt DH und VH
	 * @param header der zu schreibende Header
	 * @throws AdisFehler wenn eine Entity nicht eindeutig zugeordnet werden kann
	 */
	private void schreibeHeader(AdisEntity header) throws AdisFehler {
		if (header != null) {
			schreibeZeile("DH" + header.getHeader());
			schreibeZeile("VH" + header.getWerte());
		}
	}

	/**
	 * Schreibt Zeile Query
	 * @param queries Liste von den zu senden Querien, im ADIS STRING Format
	 */
	private void schreibeQueryZeile(List<String> queries) {
		if (queries != null && !queries.isEmpty()) {
			for (String query : queries) {
				schreibeZeile(query);
			}
		}
	}

	/**
	 * Schreibt DN, TN und Entities
	 * @param dtos die zu schreibenden Entities
	 * @throws AdisFehler wenn eine Entity nicht eindeutig zugeordnet werden kann
	 */
	private void schreibeInhalt(List<AdisEntity> dtos) throws AdisFehler {
		if (dtos != null && !dtos.isEmpty()) {
			// Sorting groups entities of one class together, so each class gets a single TN/DN
			// block; this reorders the caller's list in place.
			Collections.sort(dtos);

			Class<? extends AdisEntity> clazz = null;
			for (AdisEntity adisDTO : dtos) {
				// A new TN (and DN) is written only when the class changes from the previous
				// entity, which relies on the sort above.
				if (!adisDTO.getClass().equals(clazz)) {
					clazz = adisDTO.getClass();
					schreibeZeile("TN");
					// Queries get no DN line because their item layout travels inside each Q line.
					if (!(adisDTO instanceof AdisQuery)) {
						schreibeZeile("DN" + adisDTO.getHeader());
					}
				}
				schreibeZeile(adisDTO.getKennung() + adisDTO.getWerte());
			}
		}
		// TN and ZN close the output even when dtos is null or empty, so a header-only file is
		// still terminated.
		schreibeZeile("TN");
		schreibeZeile("ZN");

		// The PrintWriter is only flushed and left open, while the AdisSchreiber is closed here; a
		// closing failure is swallowed.
		if (pw != null) {
			pw.flush();
		}
		else if (adisSchreiber != null) {
			try {
				adisSchreiber.schliesse();
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * Schreibt eine Adiszeile
	 * @param zeile die zu schreibende Zeile
	 */
	private void schreibeZeile(String zeile) {
		// When both targets are set, the PrintWriter wins; write failures on the AdisSchreiber are
		// passed on to the caller as an unchecked exception.
		if (pw != null) {
			pw.write(zeile + ZEILENTRENNER);
		}
		else if (adisSchreiber != null) {
			try {
				adisSchreiber.schreibeZeile(zeile);
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

}
