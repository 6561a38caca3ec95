/*
 * Exercises framework pieces: value types for dates, numbers, currency and enumerations, address
 * formatting, two stdin-to-stdout table filters, sessions and path evaluation, and packed
 * decimals. It also covers the framework's own test runner, Log4j file logging and screenshots.
 * The filters and the runner print to System.out, so filtere swaps the standard streams around
 * them, and tests that write files use the per-test temporary directory.
 */
package de.gallavo.framework;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gallavo.framework.adressaufbereitung.service.Adressdaten;
import de.gallavo.framework.adressaufbereitung.service.AdressdatenImpl;
import de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungFehler;
import de.gallavo.framework.adressaufbereitung.service.impl.AnschriftAufbereitungDienstImpl;
import de.gallavo.framework.util.Anwendungskontext;
import de.gallavo.framework.util.PackedDecimal;
import de.gallavo.framework.util.Parameter;
import de.gallavo.framework.util.PfadAuswerter;
import de.gallavo.framework.util.Screenshot_O_Mat;
import de.gallavo.framework.util.Sitzung;
import de.gallavo.framework.util.TabellenspaltenFesterText;
import de.gallavo.framework.util.TabellenzeilenZusammenziehen;
import de.gallavo.framework.util.TestSuite;
import de.gallavo.framework.util.VitLog4jKonfiguration;
import de.gallavo.framework.werttyp.AufzaehlungTyp;
import de.gallavo.framework.werttyp.DatentypFehler;
import de.gallavo.framework.werttyp.Datum;
import de.gallavo.framework.werttyp.Waehrung;
import de.gallavo.framework.werttyp.WaehrungTyp;
import de.gallavo.framework.werttyp.ZahlTyp;
import de.gallavo.framework.werttyp.Zeitstempel;
import de.gallavo.framework.werttyp.utils.WertTypStringUtils;
import de.gallavo.framework.werttyp.validator.PastValidatorForDatum;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Werttypen, Anschriften, Filter und Hilfsklassen des Frameworks.
 */
class FrameworkTest {

	@TempDir
	Path temp;

	/**
	 * Redirects System.in and System.out for one run and restores both in finally, so a program
	 * that throws cannot leave the streams redirected for later tests; carriage returns are
	 * dropped so the expectations hold with either line-ending convention.
	 */
	private static String filtere(Runnable programm, String eingabe) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(eingabe.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(puffer, true));
			programm.run();
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return puffer.toString().replace("\r", "");
	}

	@Test
	void tabellenfilter() {
		// Each argument is the template for one column, with $ standing for the cell. The header
		// line passes unchanged and empty cells stay empty, as in A's row with an empty third
		// column and C's row with an empty second column.
		assertEquals("Kopf\tx\ty\n<A>\t[B]\t\n<C>\t\t(D)\n", filtere(
				() -> TabellenspaltenFesterText.main(new String[] { "<$>", "[$]", "($)" }), "Kopf\tx\ty\nA\tB\t\nC\t\tD\n"));
		// The argument lists group sizes: 1 2 2 merges the five columns into a, then b c, then d
		// e, joining the cells of a group with a space.
		assertEquals("a\tb c\td e\n", filtere(() -> TabellenzeilenZusammenziehen.main(new String[] { "1 2 2" }),
				"a\tb\tc\td\te\n"));
		assertEquals("USt DE-schmalesLeerzeichen-3123456789 GmbH\n", filtere(
				() -> TabellenzeilenZusammenziehen.main(new String[] { "1" }), "USt DE 3123456789 GmbH\n"));
	}

	@Test
	void anschrift() throws Exception {
		AdressdatenImpl daten = new AdressdatenImpl();
		daten.setName("Mustermann");
		daten.setVorname("Hans");
		daten.setStrasse("Dorfstraße 12");
		daten.setPlz("26122");
		daten.setOrt("Oldenburg");
		daten.setOrtsteil("Eversten");
		daten.setAdressMuster(Adressdaten.STANDARD_ADRESSE);
		// Expected order: first name before surname, then the district, the street, and the
		// postcode with the city in upper case.
		assertEquals(Arrays.asList("Hans Mustermann", "Eversten", "Dorfstraße 12", "26122 OLDENBURG"),
				new AnschriftAufbereitungDienstImpl().erzeugeAnschriftNachMuster(daten));
		// Land ohne Eintrag in der Ländertabelle: Fehler statt Anschrift ohne Länderzeile
		daten.setLaenderCode(Adressdaten.LaenderCode.DUMMY);
		assertThrows(AnschriftAufbereitungFehler.class,
				() -> new AnschriftAufbereitungDienstImpl().erzeugeAnschriftNachMuster(daten));
	}

	@Test
	void werttypen() {
		Datum datum = new Datum("28.02.2024");
		// 2024 is a leap year, so one day after 28.02 is 29.02 and two days after is 01.03.
		assertEquals("29.02.2024", datum.zaehleTageWeiter(1).toString());
		assertEquals("01.03.2024", datum.zaehleTageWeiter(2).toString());
		assertEquals("2024-02-28", datum.formatiere("yyyy-MM-dd"));
		// January's 31 days plus 27 days of February give 58; the sign is negative when the
		// argument is the earlier date.
		assertEquals(-58, datum.getDifferenzInTagen(new Datum("01.01.2024")));
		assertTrue(datum.zaehleTageWeiter(1).istAktueller(datum));
		assertThrows(DatentypFehler.class, () -> new Datum("31.02.2024"));
		assertEquals(new Zeitstempel("25.02.2009 10:11:12"), new Zeitstempel("25.02.2009 10:11:12", "dd.MM.yyyy HH:mm:ss"));
		// A dot is the thousands separator and a comma the decimal mark; a leading plus and a
		// trailing zero are accepted.
		assertEquals(1234.5, WertTypStringUtils.interpretiereAlsZahl("1.234,5").doubleValue());
		assertEquals(1234.5, WertTypStringUtils.interpretiereAlsZahl("+1.234,50").doubleValue());

		ZahlTyp zahl = new ZahlTyp("7,2");
		// The fixed-width form pads 1234,57 on the left to 10 characters, which is 7 + 1 separator
		// + 2 decimals.
		assertEquals("1234,57", zahl.formatiere(1234.567));
		assertEquals("   1234,57", zahl.formatiereAufFesteBreite(1234.567));
		assertEquals(1234.5, zahl.erzeugeWert("1234,5"));
		assertThrows(DatentypFehler.class, () -> zahl.erzeugeWert("abc"));
		assertEquals(2.35, ZahlTyp.runde(2.345, 2));
		ZahlTyp gross = new ZahlTyp("9,2");
		// Eight integer digits fit "9,2", while three decimals exceed the two allowed and are
		// rejected rather than rounded.
		assertEquals(10000000.0, gross.erzeugeWert("10000000"));
		assertEquals(12345678.5, gross.erzeugeWert("12345678,5"));
		assertThrows(DatentypFehler.class, () -> gross.erzeugeWert("1,234"));
		ZahlTyp ohneKomma = new ZahlTyp("5,2");
		// With this flag the decimal separator is left out, so 123.45 becomes 12345, padded to 5 +
		// 2 = 7 characters.
		ohneKomma.setAufloesungNachkommastellen(true);
		assertEquals("  12345", ohneKomma.formatiereAufFesteBreite(123.45));

		WaehrungTyp waehrung = new WaehrungTyp(5);
		assertEquals("1234,50", waehrung.formatiere(new Waehrung(1234.5)));
		assertEquals(12.34, ((Waehrung) waehrung.erzeugeWert("12,34")).toDouble());

		List<Parameter> werte = Arrays.asList(new Parameter("A", "Alpha"), new Parameter("NBT", "Nicht bewertet"));
		AufzaehlungTyp aufzaehlung = new AufzaehlungTyp(werte);
		// erzeugeWert returns the key for a known key and null for an unknown one, without
		// throwing.
		assertEquals("NBT", aufzaehlung.erzeugeWert("NBT"));
		assertNull(aufzaehlung.erzeugeWert("X"));
		// 14 is the length of the longest text, "Nicht bewertet".
		assertEquals(14, aufzaehlung.getMaximaleBreite());

		PastValidatorForDatum past = new PastValidatorForDatum();
		assertTrue(past.isValid(new Datum("01.01.2000"), null));
		assertFalse(past.isValid(Datum.heute().zaehleTageWeiter(2), null));
	}

	@Test
	void sitzungenUndPfade() {
		Anwendungskontext kontext = new Anwendungskontext();
		Sitzung erste = new Sitzung(kontext);
		Sitzung zweite = new Sitzung(kontext);
		// Session ids are numbered per context from 1 in creation order, and each session is
		// registered with its context.
		assertEquals(1, erste.getSitzungId());
		assertEquals(2, zweite.getSitzungId());
		assertEquals(Arrays.asList(erste, zweite), kontext.getSitzungen());
		// The path steps through properties separated by "->" and yields the very same list
		// instance; an unknown property throws.
		assertSame(kontext.getSitzungen(), PfadAuswerter.wertePfadAus(zweite, "anwendungskontext->sitzungen"));
		assertThrows(RuntimeException.class, () -> PfadAuswerter.wertePfadAus(erste, "gibtsNicht"));
	}

	@Test
	void packedDecimal() throws Exception {
		// Two digits fit in each byte, with the sign C in the last low nibble: 1, 2, 3, 4 plus the
		// sign make five nibbles, so a leading zero nibble pads the result to three bytes.
		assertArrayEquals(new byte[] { 0x01, 0x23, 0x4C }, PackedDecimal.pack("1234"));
		assertEquals(-12345, PackedDecimal.parse(PackedDecimal.pack("-12345")));
	}

	/** Testklasse des Framework-Tests: eine Methode gelingt, eine schlägt fehl. */
	public static class BeispielTest extends de.gallavo.framework.util.Test {
		/**
		 * Set by initialisiereTest; testGelingt fails unless the runner calls it before the test
		 * methods.
		 */
		private boolean vorbereitet;

		@Override
		protected void initialisiereTest() {
			vorbereitet = true;
		}

		public void testGelingt() {
			mussWahrSein(vorbereitet);
			mussGleichSein(2, 1 + 1);
		}

		public void testScheitert() {
			mussGleichSein("a", "b");
		}
	}

	@Test
	void eigenesTestwerkzeug() {
		TestSuite suite = new TestSuite();
		suite.fuegeHinzu(new BeispielTest());
		String ausgabe = filtere(suite::fuehreAlleAus, "");
		// The status words are followed by the ANSI reset sequence, so the expected text includes
		// it along with the padding.
		assertTrue(ausgabe.contains("Ok\033[0m:     " + BeispielTest.class.getName() + ".testGelingt"));
		assertTrue(ausgabe.contains("Fehler\033[0m: " + BeispielTest.class.getName() + ".testScheitert"));
		assertTrue(ausgabe.contains("Erwartet: >a<"));
		// Run directly without a suite, the failing method surfaces as a RuntimeException whose
		// message names it.
		RuntimeException fehler = assertThrows(RuntimeException.class, () -> new BeispielTest().run());
		assertTrue(fehler.getMessage().startsWith("[In testScheitert]"));
	}

	@Test
	void log4jInDatei() throws Exception {
		VitLog4jKonfiguration konfiguration = new VitLog4jKonfiguration();
		konfiguration.setLogsOrdner(temp.toString() + "/");
		konfiguration.konfiguriereDatei(Level.INFO, "test.log");
		Logger.getLogger("de.gallavo.test").info("Hallo Datei");
		// Appenders are removed before the file is read, so the logger has stopped writing to it.
		konfiguration.entferneAlleAppender();
		assertTrue(Files.readString(temp.resolve("test.log")).contains("[INFO]"));
		assertTrue(Files.readString(temp.resolve("test.log")).contains("Hallo Datei"));
	}

	@Test
	void screenshot() throws Exception {
		Screenshot_O_Mat mat = new Screenshot_O_Mat();
		mat.setBilderverzeichnis(temp.toString());
		mat.setScreenshotAufloesung(120, 80);
		mat.screenshot("bild");
		BufferedImage bild = ImageIO.read(temp.resolve("bild.png").toFile());
		assertEquals(120, bild.getWidth());
		assertEquals(80, bild.getHeight());
	}
}
