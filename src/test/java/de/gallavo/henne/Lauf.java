/*
 * Prepares and runs the packaged programs for integration tests. Each instance owns a working
 * folder with the expected run directories and a settings map taken from the example properties,
 * with the database and web service addresses pointed at local endpoints. starte writes the map
 * out and launches a class from the jar. The static helpers start the AT conversion stub and run
 * SQL against the local MySQL server as root.
 */
package de.gallavo.henne;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * Ein Lauf der Programme aus target/henne.jar in einem eigenen Arbeitsverzeichnis mit eigener
 * Datenbank auf 127.0.0.1:3306 (root ohne Passwort).
 */
public class Lauf {

	public static final String SERVER = "jdbc:mysql://127.0.0.1:3306/";
	public static final File JAR = new File("target/henne.jar").getAbsoluteFile();
	/** Port des Stand-ins für den AT-Umrechnungsdienst in den Tests. */
	public static final int STUB_PORT = 18089;

	public final Path ordner;
	public final String datenbank;
	public final Map<String, String> einstellungen = new HashMap<String, String>();

	/**
	 * Files.copy without a replace option fails if anschreiben.txt is already there, so each
	 * instance needs a fresh folder.
	 */
	public Lauf(Path ordner, String datenbank) throws Exception {
		this.ordner = ordner;
		this.datenbank = datenbank;
		for (String verzeichnis : new String[] { "configuration", "run/nachkontrolle", "run/adis", "run/pdf", "run/csv",
				"run/meldung", "run/archiv" }) {
			Files.createDirectories(ordner.resolve(verzeichnis));
		}
		Files.copy(Path.of("example/configuration/anschreiben.txt"), ordner.resolve("configuration/anschreiben.txt"));
		for (String zeile : Files.readAllLines(Path.of("example/configuration/anwendungskonfigurator.properties"))) {
			// Splits at the first '=' and keeps both sides untrimmed; lines beginning with '#' are
			// skipped, and a later line with the same key wins.
			if (zeile.contains("=") && !zeile.startsWith("#")) {
				einstellungen.put(zeile.substring(0, zeile.indexOf('=')), zeile.substring(zeile.indexOf('=') + 1));
			}
		}
		einstellungen.put("db.url", SERVER + datenbank + "?useSSL=false&characterEncoding=UTF-8");
		einstellungen.put("webservice.url", "http://127.0.0.1:" + STUB_PORT + "/");
	}

	/** Startet stubs/ATUmrechnungStub.java wie im README und wartet, bis er lauscht. */
	public static Process starteStub() throws Exception {
		Process stub = new ProcessBuilder(Programm.JAVA, "-cp",
				"target/lib/*", "stubs/ATUmrechnungStub.java", String.valueOf(STUB_PORT)).redirectErrorStream(true).start();
		// Blocks until the stub prints its first line; if it exits silently, readLine returns null
		// and the process is destroyed before the exception is thrown.
		String zeile = new BufferedReader(new InputStreamReader(stub.getInputStream(), StandardCharsets.UTF_8)).readLine();
		if (zeile == null || !zeile.startsWith("AT-Umrechnung-Stand-in")) {
			stub.destroy();
			throw new IllegalStateException("Stand-in startet nicht: " + zeile);
		}
		return stub;
	}

	/** Legt die Datenbank leer neu an. */
	public Lauf leereDatenbank() throws Exception {
		sql(null, "drop database if exists " + datenbank, "create database " + datenbank + " character set utf8mb4");
		return this;
	}

	/** Leere Datenbank, DbUpdateApp und die Host-Tabellen aus stubs/host_tabellen.sql. */
	public Lauf bereiteDatenbankVor() throws Exception {
		leereDatenbank();
		starte("de.gallavo.henne.dbmigration.util.DbUpdateApp");
		String skript = Files.readString(Path.of("stubs/host_tabellen.sql"), StandardCharsets.UTF_8);
		// Removes whole-line -- comments and splits at each ';', so the script must not hold
		// semicolons inside literals; sql skips the blank pieces this leaves.
		sql(datenbank, skript.replaceAll("(?m)^--.*$", "").split(";"));
		return this;
	}

	/** Kopiert die Beispieldateien in das Eingangsverzeichnis. */
	public Lauf mitBeispiel() throws Exception {
		for (File datei : new File("example").listFiles((d, name) -> name.endsWith(".ads"))) {
			Files.copy(datei.toPath(), ordner.resolve("run/nachkontrolle/" + datei.getName()),
					StandardCopyOption.REPLACE_EXISTING);
		}
		return this;
	}

	/** Schreibt die Einstellungen und startet die Klasse aus dem Jar. */
	public String starte(String klasse) throws Exception {
		// The properties file is rewritten from the map on every start, so changes to
		// einstellungen between calls reach the next program run.
		StringBuilder inhalt = new StringBuilder();
		for (Map.Entry<String, String> eintrag : einstellungen.entrySet()) {
			inhalt.append(eintrag.getKey()).append('=').append(eintrag.getValue()).append('\n');
		}
		Files.writeString(ordner.resolve("configuration/anwendungskonfigurator.properties"), inhalt);
		// Passes the configuration folder and the jar joined by the path separator, with the
		// configuration folder first.
		return Programm.starte(ordner.toFile(), "configuration" + File.pathSeparator + JAR, klasse);
	}

	public String lese(String datei) throws Exception {
		return Files.readString(ordner.resolve(datei), StandardCharsets.UTF_8);
	}

	/** Führt die Anweisungen aus; liefert die erste Spalte der letzten Abfrage. */
	public static String sql(String datenbank, String... anweisungen) throws Exception {
		String ergebnis = null;
		try (Connection verbindung = DriverManager.getConnection(
				SERVER + (datenbank == null ? "" : datenbank) + "?useSSL=false&characterEncoding=UTF-8", "root", "");
				Statement statement = verbindung.createStatement()) {
			for (String anweisung : anweisungen) {
				if (anweisung.isBlank()) {
					continue;
				}
				// execute returns true only for statements with a result set. Update statements
				// leave ergebnis as it was, and a query with no rows sets it to null.
				if (statement.execute(anweisung)) {
					try (ResultSet rs = statement.getResultSet()) {
						ergebnis = rs.next() ? rs.getString(1) : null;
					}
				}
			}
		}
		return ergebnis;
	}
}
