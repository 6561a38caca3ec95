package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;

/**
 * 
 * Dienst, Archiviert die entstandenen Ausgangsmeldungen 
 *
 */
public interface MeldungenArchivierenDienst {
	
	/**
	 * Archiviert die Ausgangsmeldungen. Alle Dateien im Meldungsverzeichnis werden archiviert.
	 * Zusätzlich wird eine vorhandene Anwendungsfehlerdatei archiviert.
	 * @param kontext
	 *             {@link AnwendungKontext}
	 */
	public void archiviereMeldungen(AnwendungKontext kontext);
}
