/*
 * Integration tests that start HenneApp, DbUpdateApp and DbUpdateGenerator from the jar through
 * Lauf against MariaDB databases. They check console output, message files, ADIS, CSV and PDF
 * output, archived files and table contents. The database DB and a stub process serving as the web
 * service are set up once and shared by the class, so a test that changes a table must restore it.
 * Each test gets its own folder, and settings in einstellungen are changed before starte runs the
 * program.
 */
package de.gallavo.henne.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gallavo.henne.Lauf;
import de.gallavo.henne.Programm;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * HenneApp, DbUpdateApp und DbUpdateGenerator aus dem Jar auf MariaDB.
 */
class HenneAppIT {

	/**
	 * The database shared by the tests on the example; the migration tests use their own names so
	 * they start from an empty database.
	 */
	static final String DB = "henne_it";
	/**
	 * Names expected for the example pair: its Ok and error message files, and the base name
	 * shared by the .ads, .csv and .pdf output.
	 */
	static final String OK_DATEI = "run/meldung/Ok_4711_27609123456701.txt";
	static final String FEHLER_DATEI = "run/meldung/Fehler_4711_27609123456701.txt";
	static final String AUSGABE = "LH_4711_2760912345671N20261110";

	@TempDir
	Path ordner;

	static Process stub;

	@BeforeAll
	static void datenbank(@TempDir Path vorbereitung) throws Exception {
		new Lauf(vorbereitung, DB).bereiteDatenbankVor();
		stub = Lauf.starteStub();
	}

	@AfterAll
	static void stoppeStub() {
		// Ends the stub so it does not outlive the test class.
		stub.destroy();
	}

	static String pdfText(Path pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf.toString());
		StringBuilder text = new StringBuilder();
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		// PdfReader counts pages from 1; each page's text is followed by a newline.
		for (int seite = 1; seite <= reader.getNumberOfPages(); seite++) {
			text.append(extractor.getTextFromPage(seite)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	@Test
	void dbUpdateApp() throws Exception {
		// Uses its own emptied database, so the migration sees every script as open.
		Lauf lauf = new Lauf(ordner, "henne_it_update").leereDatenbank();
		String erster = lauf.starte("de.gallavo.henne.dbmigration.util.DbUpdateApp");
		assertTrue(erster.contains("Offene SQL-Skripte:") && erster.contains("V1__henne_tabellen.sql"), erster);
		assertEquals("5", Lauf.sql("henne_it_update", "select count(*) from henne_betriebsgroesse"));
		// A second run on the now migrated database must find nothing left to apply.
		String zweiter = lauf.starte("de.gallavo.henne.dbmigration.util.DbUpdateApp");
		assertTrue(zweiter.contains("Keine offenen SQL-Skripte. Die Henne-Datenbank ist aktuell."), zweiter);
	}

	@Test
	void beispielWirdAusgewertet() throws Exception {
		Lauf lauf = new Lauf(ordner, DB).mitBeispiel();
		String ausgabe = lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(ausgabe.contains("Henne-Version: 1.0.0") && ausgabe.contains("HENNE erfolgreich ausgeführt."), ausgabe);
		assertTrue(lauf.lese(OK_DATEI).contains("Anzahl Tiere in Adis-Ausgabedatei: 8"));

		List<String> adis = Files.readAllLines(ordner.resolve("run/adis/" + AUSGABE + ".ads"));
		// The second line is the header record, carrying the program name and version.
		assertTrue(adis.get(1).startsWith("VH990001") && adis.get(1).contains("HENNE") && adis.get(1).contains("1.0.0"));
		// Characters 8 to 22 of each VN880033 record hold the 15-digit animal number.
		List<String> proben = adis.stream().filter(z -> z.startsWith("VN880033")).map(z -> z.substring(8, 23))
				.collect(Collectors.toList());
		// Nachkontrolle ohne Prüfkennzeichen 9 (1-5, 7), dann Originalproben der fehlenden Tiere 6 und 8
		assertEquals(List.of("276000312345671", "276000312345672", "276000312345673", "276000312345674",
				"276000312345675", "276000312345677", "276000312345676", "276000312345678"), proben);
		// Kopfsatz der Nachkontrolle mit zurückgesetztem Kennzeichen Umrechnung (dritte der vier Kennzeichen ab Spalte 180)
		String kopf = adis.stream().filter(z -> z.startsWith("VN880001")).findFirst().get();
		assertTrue(kopf.startsWith("VN880001   276091234567 120261110"));
		assertEquals("FFFF", kopf.substring(179, 183));
		// Tier 6 nur in der Originalkontrolle: Morgengemelk 8,8 kg * 1440 / 640 Minuten = 19,8 kg
		assertTrue(adis.stream().anyMatch(z -> z.startsWith("VN880033276000312345676") && z.substring(80, 83).equals("198")));

		String csv = lauf.lese("run/csv/" + AUSGABE + ".csv");
		// These CSV values match the database row checked below: a difference of -0.5 and 70
		// points.
		assertTrue(csv.contains("MILCH_MITTELWERT;-0.5;10.0"), csv);
		assertTrue(csv.contains("Punkte Gesamt;70.0"), csv);
		assertTrue(csv.contains("Die Originalkontrolle wird durch die Nachkontrolle bestätigt."), csv);

		String pdf = pdfText(ordner.resolve("run/pdf/" + AUSGABE + ".pdf"));
		assertTrue(pdf.contains("Mustermann") && pdf.contains("vom 03.11.2026 am 10.11.2026"), pdf);
		assertTrue(pdf.contains("Bewertung der Nachkontrolle") && pdf.contains("Vergleich der Einzeltiere"), pdf);
		assertTrue(pdf.contains("Seite 1") && pdf.contains("Version: 1.0.0"), pdf);

		// umgerechnete Originalkontrolle: (29,7 + 25,2 + 34,2 + 27,9 + 31,5) / 5
		assertEquals("29.70|-0.50|70.00", Lauf.sql(DB, "select concat(m_originalkontrolle_milch, '|', m_differenz_milch,"
				+ " '|', punkteGesamt) from henne_nachkontrolle_ergebnis where ldwuSchluessel = 276091234567"));
		// After a successful run the original file is in the archive and the Nachkontrolle file is
		// gone from its input folder.
		assertTrue(Files.exists(ordner.resolve("run/archiv/LN_276091234567_01o_20261103.ads")));
		assertFalse(Files.exists(ordner.resolve("run/nachkontrolle/LN_276091234567_01n_20261110.ads")));
	}

	@Test
	void modelleNBundNbt() throws Exception {
		Lauf lauf = new Lauf(ordner, DB).mitBeispiel();
		lauf.einstellungen.put("bewertungsmodelle", "N,B,NBT");
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		String pdf = pdfText(ordner.resolve("run/pdf/" + AUSGABE + ".pdf"));
		assertTrue(pdf.contains("Fettgehalt in %"), pdf);
		assertTrue(pdf.contains("Extremwerte bei 5 verglichenen Tieren") && pdf.contains("gut"), pdf);
		assertTrue(pdf.contains("Nicht bewertete Tiere"), pdf);
		assertFalse(pdf.contains("Punkte"), pdf);
	}

	/** Startet HenneApp auf dem Beispiel, dessen Nachkontrolldatei vorher geändert wird. */
	private Lauf starteMitNachkontrolle(UnaryOperator<String> aenderung) throws Exception {
		// Reads the example Nachkontrolle file, applies the change and writes it back before the
		// run, so each test varies one detail of otherwise identical input.
		Lauf lauf = new Lauf(ordner, DB).mitBeispiel();
		Path nachkontrolle = ordner.resolve("run/nachkontrolle/LN_276091234567_01n_20261110.ads");
		Files.writeString(nachkontrolle, aenderung.apply(Files.readString(nachkontrolle)));
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		return lauf;
	}

	@Test
	void nachkontrolleEinmalGemolken() throws Exception {
		starteMitNachkontrolle(text -> text.replace("AT42", "AT41"));
		// die Routinekontrolle melkt zweimal: jeder Block mit Abend- und Morgenspalte, jede Kuh auf einer Zeile
		String pdf = pdfText(ordner.resolve("run/pdf/" + AUSGABE + ".pdf"));
		assertTrue(pdf.contains("101 Kuh1  03 123 45671 29.7 16.5 13.2 4.10 3.40 120 29.0 14.0 15.0 4.20 3.45 120"), pdf);
	}

	@Test
	void nachkontrolleOhnePruefkennzeichen() throws Exception {
		// Kuh 1 ohne Prüfkennzeichen: nicht bewertet, mit leerem PRKZ
		Lauf lauf = starteMitNachkontrolle(
				text -> text.replace("25???140150???202611100??AT42", "25???140150???20261110???AT42"));
		// With the flag removed for cow 1, only four animals are counted as shared.
		assertTrue(lauf.lese(OK_DATEI).contains("Anzahl gemeinsame Tiere: 4"));
		String pdf = pdfText(ordner.resolve("run/pdf/" + AUSGABE + ".pdf"));
		assertTrue(pdf.contains("101 Kuh1  03 123 45671 29.7 16.5 13.2 4.1 3.4 120   29.0"), pdf);
	}

	@Test
	void einGemeinsamesTierOhnePdf() throws Exception {
		Lauf lauf = starteMitNachkontrolle(
				text -> text.replaceAll("VN88003327600031234567[2-9][^\\r\\n]*\\r?\\n", ""));
		assertTrue(lauf.lese(OK_DATEI).contains("Anzahl gemeinsame Tiere: 1"));
		// With a single shared animal no PDF is written, yet the Nachkontrolle file is still
		// archived.
		assertFalse(Files.exists(ordner.resolve("run/pdf/" + AUSGABE + ".pdf")));
		assertTrue(Files.exists(ordner.resolve("run/archiv/LN_276091234567_01n_20261110.ads")));
	}

	@Test
	void ausgabeNichtSchreibbar() throws Exception {
		// ein Ordner mit dem Namen der Ausgabedatei: erst ADIS, dann CSV scheitert, das Paar bleibt liegen
		Lauf lauf = new Lauf(ordner, DB).mitBeispiel();
		// A directory in place of the output file makes creating the ADIS file fail.
		Files.createDirectory(ordner.resolve("run/adis/" + AUSGABE + ".ads"));
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(lauf.lese(FEHLER_DATEI).contains("Konnte Adis-Datei zum Schreiben nicht anlegen."));
		// For the second run ADIS can be written again, and the CSV path is blocked the same way.
		Files.delete(ordner.resolve("run/adis/" + AUSGABE + ".ads"));
		Files.createDirectory(ordner.resolve("run/csv/" + AUSGABE + ".csv"));
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(lauf.lese(FEHLER_DATEI).contains("Fehler beim Schreiben der Csv-Datei"));
		assertFalse(Files.exists(ordner.resolve(OK_DATEI)));
		assertTrue(Files.exists(ordner.resolve("run/nachkontrolle/LN_276091234567_01n_20261110.ads")));
	}

	@Test
	void modellBPrueftUrteilstabelle() throws Exception {
		// Shifts one boundary of the FETT rows from 11 to 12 to open a gap; the finally block
		// undoes it because DB is shared with the other tests.
		Lauf.sql(DB, "update henne_abweichungen_urteil set von = 12 where merkmal = 'FETT' and von = 11");
		try {
			Lauf lauf = new Lauf(ordner, DB).mitBeispiel();
			lauf.einstellungen.put("bewertungsmodelle", "B");
			lauf.starte("de.gallavo.henne.batch.HenneApp");
			assertTrue(lauf.lese(FEHLER_DATEI).contains("Lücken oder Überschneidungen in der DB-Tabelle 'henne_abweichungen_urteil'"));
		} finally {
			Lauf.sql(DB, "update henne_abweichungen_urteil set von = 11 where merkmal = 'FETT' and von = 12");
		}
	}

	@Test
	void fehlendesVerzeichnis() throws Exception {
		Lauf lauf = new Lauf(ordner, DB).mitBeispiel();
		// Points the PDF output at a folder that does not exist in the run folder.
		lauf.einstellungen.put("pdf.ausgangsverzeichnis", "run/fehlt");
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(lauf.lese("run/meldung/Fehler_Anwendung.txt").contains("Das Verzeichnis 'run/fehlt' existiert nicht."));
	}

	@Test
	void fehlendeEinstellungsdatei() throws Exception {
		// Starts the jar directly in the bare test folder, without Lauf's preparation, so the
		// settings file is missing. The error file then lands in the folder itself rather than
		// under run/meldung.
		String ausgabe = Programm.starte(ordner.toFile(), Lauf.JAR.getPath(), "de.gallavo.henne.batch.HenneApp");
		assertTrue(ausgabe.contains("Fehler beim Ausführen von HENNE."), ausgabe);
		assertTrue(Files.readString(ordner.resolve("Fehler_Anwendung.txt"))
				.contains("Die Datei 'anwendungskonfigurator.properties' wurde nicht gefunden."));
	}

	@Test
	void ausstehendesFlywaySkript() throws Exception {
		// A fresh empty database with no migrations applied; HenneApp reports it as not up to
		// date.
		Lauf lauf = new Lauf(ordner, "henne_it_leer").leereDatenbank().mitBeispiel();
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(lauf.lese("run/meldung/Fehler_Anwendung.txt").contains("Die Datenbank ist nicht aktuell."));
	}

	@Test
	void nachkontrolleVorOriginalUndFehlenderPartner() throws Exception {
		// Without mitBeispiel, only the files copied below are present.
		Lauf lauf = new Lauf(ordner, DB);
		// vertauschte Inhalte: die Nachkontrolle liegt vor der Originalkontrolle
		Files.copy(Path.of("example/LN_276091234567_01n_20261110.ads"),
				ordner.resolve("run/nachkontrolle/LN_276091234567_01o_20261110.ads"));
		Files.copy(Path.of("example/LN_276091234567_01o_20261103.ads"),
				ordner.resolve("run/nachkontrolle/LN_276091234567_01n_20261103.ads"));
		// A third file for farm key 276091234568, station 02, with no matching Nachkontrolle; it
		// is reported in its own error file.
		Files.copy(Path.of("example/LN_276091234567_01o_20261103.ads"),
				ordner.resolve("run/nachkontrolle/LN_276091234568_02o_20261103.ads"));
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(lauf.lese(FEHLER_DATEI).contains(
				"Prüfdatum Nachkontrolle 03.11.2026 ist nicht aktueller als das der Originalkontrolle 10.11.2026"));
		assertTrue(lauf.lese("run/meldung/Fehler_4711_27609123456802.txt")
				.contains("Keine Nachkontrolldatei zur Originalkontrolldatei gefunden."));
	}

	@Test
	void dbUpdateGeneratorAendertNichts() throws Exception {
		Lauf lauf = new Lauf(ordner, "henne_it_generator").leereDatenbank();
		lauf.starte("de.gallavo.henne.dbmigration.util.DbUpdateGenerator");
		assertTrue(lauf.lese("test.sql").contains("create table henne_nachkontrolle_ergebnis"));
		// The generator only writes the SQL file, and the schema it targets still has no tables; a
		// null database name runs the count against the server.
		assertEquals("0", Lauf.sql(null,
				"select count(*) from information_schema.tables where table_schema = 'henne_it_generator'"));
	}

	/** Zwei Paare: das umzurechnende Beispiel (Betriebsstätte 01) und ein Paar ohne Umrechnung (02). */
	private Lauf zweiPaare() throws Exception {
		Lauf lauf = new Lauf(ordner, DB).mitBeispiel();
		// Station 02 gets the same file as both original and Nachkontrolle, alongside the example
		// pair for station 01.
		Files.copy(Path.of("example/LN_276091234567_01n_20261110.ads"),
				ordner.resolve("run/nachkontrolle/LN_276091234567_02o_20261110.ads"));
		Files.copy(Path.of("example/LN_276091234567_01n_20261110.ads"),
				ordner.resolve("run/nachkontrolle/LN_276091234567_02n_20261110.ads"));
		return lauf;
	}

	@Test
	void dienstNichtErreichbar() throws Exception {
		Lauf lauf = zweiPaare();
		// Nothing listens on port 1, so the request for pair 01 fails, while pair 02 still ends
		// with an Ok file.
		lauf.einstellungen.put("webservice.url", "http://127.0.0.1:1/");
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(lauf.lese(FEHLER_DATEI).contains("Webservice-Anfrage konnte nicht erzeugt werden."));
		assertTrue(Files.exists(ordner.resolve("run/meldung/Ok_4711_27609123456702.txt")));
	}

	@Test
	void dienstMitHttpFehler() throws Exception {
		Lauf lauf = zweiPaare();
		// The stub answers, but the wrong path yields HTTP 404; pair 02 again ends with an Ok
		// file.
		lauf.einstellungen.put("webservice.url", "http://127.0.0.1:" + Lauf.STUB_PORT + "/falsch/");
		lauf.starte("de.gallavo.henne.batch.HenneApp");
		assertTrue(lauf.lese(FEHLER_DATEI).contains("Fehler bei Webservice-Anfrage. HTTP-Statuscode: 404."));
		assertTrue(Files.exists(ordner.resolve("run/meldung/Ok_4711_27609123456702.txt")));
	}
}
