package de.gallavo.henne;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Startet ein Programm des Projekts in einem eigenen Prozess, wie es der Benutzer startet.
 */
public final class Programm {

	/** Java der laufenden Tests. */
	public static final String JAVA = new File(System.getProperty("java.home"), "bin/java").getPath();

	/**
	 * Only static methods; no instances.
	 */
	private Programm() {
	}

	/**
	 * Startet die Klasse im Arbeitsverzeichnis mit dem gegebenen Klassenpfad.
	 * @return Ausgabe (stdout und stderr)
	 */
	public static String starte(File arbeitsverzeichnis, String klassenpfad, String klasse, String... argumente)
			throws IOException, InterruptedException {
		List<String> befehl = new ArrayList<String>(Arrays.asList(JAVA, "-cp", klassenpfad, klasse));
		befehl.addAll(Arrays.asList(argumente));
		Process prozess = new ProcessBuilder(befehl).directory(arbeitsverzeichnis).redirectErrorStream(true).start();
		// All output is read before waitFor, so a child that fills the pipe cannot block. There is
		// no timeout.
		String ausgabe = new String(prozess.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		prozess.waitFor();
		return ausgabe;
	}

	/** Klassenpfad der Tests (Klassen und Bibliotheken). */
	public static String testKlassenpfad() {
		// The child gets the test JVM's classpath and so sees the test and main classes together
		// with their resources.
		return System.getProperty("java.class.path");
	}
}
