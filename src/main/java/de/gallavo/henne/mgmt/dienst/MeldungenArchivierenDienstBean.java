package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Archiviert die Ausgangsmeldungen und Anwendungsmeldung. In das Archivverzeichnis, wird kein Unterverzeichnis angelegt.
 */
public class MeldungenArchivierenDienstBean implements MeldungenArchivierenDienst {

	@Override
	public void archiviereMeldungen(AnwendungKontext kontext) {
		// The messages are moved before the error file. An IOException stops the process at the
		// first file that fails, and files already moved stay in the archive.
		File meldungsverzeichnis = kontext.getParameter().getMeldungsverzeichnis();
		File archivverzeichnis = kontext.getParameter().getMeldungArchivVerzeichnis();
		archiviereMeldungenImMedungsverzeichnis(meldungsverzeichnis, archivverzeichnis);
		archiviereAnwendungFehlerDateiImRootVerzeichnis(archivverzeichnis);
	}

	/**
	 * Listet alle Dateien im Meldungsverzeichnis auf und verschiebt diese.
	 * 
	 * @param meldungsverzeichnis
	 * @param archivverzeichnis
	 */
	private void archiviereMeldungenImMedungsverzeichnis(File meldungsverzeichnis, File archivverzeichnis) {
		// listFiles returns null when the directory is missing or cannot be read, which raises a
		// NullPointerException here. Subdirectories are skipped and not searched.
		for (File datei : meldungsverzeichnis.listFiles()) {
			if (datei.isFile()) {
				archiviereMeldung(datei, archivverzeichnis);
			}
		}
	}

	/**
	 * Verschiebt eine vorhandene Anwendungsfehlerdatei im Rootverzeichnis der
	 * Anwendung in das Archivverzeichnis.
	 * 
	 * @param archivverzeichnis
	 */
	private void archiviereAnwendungFehlerDateiImRootVerzeichnis(File archivverzeichnis) {
		// The relative path is resolved against the working directory of the process, not the
		// message directory.
		File anwendungFehlerDateiImRootVerzeichnis = new File("Fehler_Anwendung.txt");
		if (anwendungFehlerDateiImRootVerzeichnis.exists() && anwendungFehlerDateiImRootVerzeichnis.isFile()) {
			archiviereMeldung(anwendungFehlerDateiImRootVerzeichnis, archivverzeichnis);
		}
	}

	/**
	 * 
	 * Verschiebt die im Parameter uebergebene Datei nach Archiv.
	 * 
	 * @param datei
	 * @param archivverzeichnis
	 */
	private void archiviereMeldung(File datei, File archivverzeichnis) {

		try {
			File newFile = new File(archivverzeichnis, datei.getName());
			// A file with the same name already in the archive is overwritten. The archive
			// directory must exist, or the move fails.
			Files.move(datei.toPath(), newFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new HenneException("Konnte Meldungsdatei " + datei + " nicht archivieren.", e);
		}
	}
}
