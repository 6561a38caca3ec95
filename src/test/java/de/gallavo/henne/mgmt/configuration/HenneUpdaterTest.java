/*
 * Runs the updater and the unzipper as separate Java processes through Programm.starte in an empty
 * temporary folder, then checks the files they leave behind. The first test puts three files into
 * update, runs the updater twice and checks the created folders, the generated configuration and
 * where the seeded files ended up. The second test builds a one-entry zip and checks that the
 * unzipper extracts it and removes the archive. The temporary folder is the process's working
 * directory, so every relative path below resolves inside it.
 */
package de.gallavo.henne.mgmt.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gallavo.henne.Programm;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * HenneUpdater und HenneUpdateUnzipper im leeren Arbeitsverzeichnis.
 */
class HenneUpdaterTest {

	/**
	 * JUnit injects a new empty directory for each test, so neither test sees folders or files
	 * left by the other.
	 */
	@TempDir
	Path ordner;

	@Test
	void updaterLegtKonfigurationAn() throws Exception {
		// These three seeded files are the inputs whose new places are asserted at the end: the
		// guide goes to docs, the SQL file to sql and the cmd file to the working directory.
		Files.createDirectory(ordner.resolve("update"));
		Files.writeString(ordner.resolve("update/henne_installationsanleitung.txt"), "Anleitung");
		Files.writeString(ordner.resolve("update/mysql_information_schema.sql"), "select 1;");
		Files.writeString(ordner.resolve("update/henne_db_update.cmd"), "java ...");
		// starte reads the output to its end and waits for the process, so the checks below see
		// its final files. The returned output is discarded, so a failing updater shows up only as
		// failed assertions.
		Programm.starte(ordner.toFile(), Programm.testKlassenpfad(), HenneUpdater.class.getName());

		for (String verzeichnis : new String[] { "lib", "logs", "configuration", "sql", "docs" }) {
			assertTrue(Files.isDirectory(ordner.resolve(verzeichnis)), verzeichnis);
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(ordner.resolve("configuration/anwendungskonfigurator.properties").toFile())) {
			properties.load(in);
		}
		// Optional keys may be absent. Every other key must be written, and the key name is the
		// assertion message, so a failure names the missing key.
		for (AnwendungPropertyKey key : AnwendungPropertyKey.values()) {
			assertTrue(key.isOptional() || properties.containsKey(key.getKey()), key.getKey());
		}
		assertTrue(Files.readString(ordner.resolve("configuration/log4j.properties"), StandardCharsets.ISO_8859_1).contains("henne.log"));
		String anschreiben = Files.readString(ordner.resolve("configuration/anschreiben.txt"), StandardCharsets.UTF_8);
		assertTrue(anschreiben.contains("$TAGESDATUM") && anschreiben.contains("$DATUM_ORIG")
				&& anschreiben.contains("$DATUM_NACH"));
		// ImageIO.read returns null when no reader recognises the file, so this checks that the
		// PNG can be decoded, not only that it exists.
		assertNotNull(ImageIO.read(ordner.resolve("configuration/muster_anschreiben_background.png").toFile()));
		assertTrue(Files.exists(ordner.resolve("docs/henne_installationsanleitung.txt")));
		assertTrue(Files.exists(ordner.resolve("sql/mysql_information_schema.sql")));
		assertTrue(Files.exists(ordner.resolve("henne_db_update.cmd")));
		// Together with the previous assertion, this shows the cmd file was moved out of update
		// rather than copied.
		assertFalse(Files.exists(ordner.resolve("update/henne_db_update.cmd")));

		// Ein zweiter Lauf lässt bestehende Dateien stehen
		Files.writeString(ordner.resolve("configuration/anschreiben.txt"), "eigenes Anschreiben");
		// Overwriting anschreiben.txt beforehand lets this run tell a kept file from a regenerated
		// one.
		Programm.starte(ordner.toFile(), Programm.testKlassenpfad(), HenneUpdater.class.getName());
		assertEquals("eigenes Anschreiben", Files.readString(ordner.resolve("configuration/anschreiben.txt")));
	}

	@Test
	void unzipperEntpacktUndLoescht() throws Exception {
		// The archive is closed when the try block ends, before the unzipper starts. Its single
		// entry sits at the archive root, and the assertion expects it inside update.
		try (OutputStream datei = Files.newOutputStream(ordner.resolve("henne_update.zip"));
				ZipOutputStream zip = new ZipOutputStream(datei)) {
			zip.putNextEntry(new ZipEntry("henne_db_update.cmd"));
			zip.write("java -cp henne.jar".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		Programm.starte(ordner.toFile(), Programm.testKlassenpfad(), HenneUpdateUnzipper.class.getName());
		assertEquals("java -cp henne.jar", Files.readString(ordner.resolve("update/henne_db_update.cmd")));
		assertFalse(Files.exists(ordner.resolve("henne_update.zip")));
	}
}
