/*
 * Tests writing and reading ADIS files with AdisVerarbeiter, and tests the code generator. Sample
 * entities are written to a temporary file, read back and written again so the lines can be
 * compared. A file with a damaged value must fail with collected item errors, and the generator
 * output must compile with the test class path.
 */
package de.gallavo.adisverarbeiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gallavo.adisgenerator.AdisGenerator;
import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.adisentities.HennedatenAdisGruppe;
import de.gallavo.henne.adisentities.Vit880001AdisEntity;
import de.gallavo.henne.adisentities.Vit880033AdisEntity;
import de.gallavo.henne.adisentities.Vit990001HenneAdisEntity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ADIS schreiben und lesen; Code-Generator.
 */
class AdisVerarbeiterTest {

	@TempDir
	Path temp;

	/**
	 * Builds one head record of type 880001 and one sample record of type 880033; in the written
	 * line the sample's LOM appears right after VN880033.
	 */
	private static List<AdisEntity> beispielEntities() {
		Vit880001AdisEntity kopf = new Vit880001AdisEntity();
		kopf.setBetriebsidentifikation(276091234567L);
		kopf.setBetriebsstaette(1);
		kopf.setPruefdatum(new Datum("10.11.2026"));
		kopf.setKennzeichenNachkontrolle("N");
		Vit880033AdisEntity probe = new Vit880033AdisEntity();
		probe.setLom("276000312345671");
		probe.setName("Kuh1");
		probe.setMilchKg(29.5);
		probe.setFettProzent(4.21);
		probe.setPruefkennzeichen(0);
		List<AdisEntity> entities = new ArrayList<AdisEntity>();
		entities.add(kopf);
		entities.add(probe);
		return entities;
	}

	@Test
	void schreibtUndLiestGleich() throws Exception {
		String datei = temp.resolve("a.ads").toString();
		new AdisVerarbeiter().schreibeAlles(datei, new AdisHeader990001Min(), beispielEntities());
		String inhalt = Files.readString(Path.of(datei), StandardCharsets.ISO_8859_1);
		assertTrue(inhalt.startsWith("DH990001"));
		assertTrue(inhalt.contains("VN880033276000312345671"));

		// The header entity is read back too, so it is filtered out to leave exactly the two
		// sample entities.
		List<AdisEntity> gelesen = new AdisVerarbeiter().leseAlleEntities(datei, HennedatenAdisGruppe.getEntities())
				.stream().filter(e -> !(e instanceof AdisHeader990001Min)).collect(Collectors.toList());
		assertEquals(2, gelesen.size());
		Vit880033AdisEntity probe = (Vit880033AdisEntity) gelesen.stream()
				.filter(e -> e instanceof Vit880033AdisEntity).findFirst().get();
		// Decimal values must survive the round trip unchanged, e.g. 29.5 kg of milk and 4.21 %
		// fat.
		assertEquals(Double.valueOf(29.5), probe.getMilchKg());
		assertEquals(Double.valueOf(4.21), probe.getFettProzent());
		String zweite = temp.resolve("b.ads").toString();
		new AdisVerarbeiter().schreibeAlles(zweite, new AdisHeader990001Min(), gelesen);
		// Lines starting with VH990001 are left out, so only the remaining lines must match
		// between the first and the second write.
		assertEquals(ohneKopf(datei), ohneKopf(zweite));
	}

	@Test
	void eigenerKopfsatzGehtVor() throws Exception {
		String datei = temp.resolve("k.ads").toString();
		Vit990001HenneAdisEntity kopf = new Vit990001HenneAdisEntity();
		kopf.setSenderName("HENNE");
		new AdisVerarbeiter().schreibeAlles(datei, kopf, beispielEntities());
		// Each pass builds a new HashSet, whose iteration order may change with hash codes.
		// Reading the written Vit990001HenneAdisEntity header back as the first entity on every
		// pass shows that the result does not hinge on that order.
		for (int i = 0; i < 20; i++) {
			Set<AdisEntity> entities = new HashSet<AdisEntity>(HennedatenAdisGruppe.getEntities());
			entities.add(new Vit990001HenneAdisEntity());
			AdisEntity gelesen = new AdisVerarbeiter().leseAlleEntities(datei, entities).get(0);
			assertEquals("HENNE", ((Vit990001HenneAdisEntity) gelesen).getSenderName().trim());
		}
	}

	private static List<String> ohneKopf(String datei) throws Exception {
		return Files.readAllLines(Path.of(datei), StandardCharsets.ISO_8859_1).stream()
				.filter(z -> !z.startsWith("VH990001")).collect(Collectors.toList());
	}

	@Test
	void falscherWertWirdGemeldet() throws Exception {
		String datei = temp.resolve("a.ads").toString();
		new AdisVerarbeiter().schreibeAlles(datei, new AdisHeader990001Min(), beispielEntities());
		List<String> zeilen = Files.readAllLines(Path.of(datei), StandardCharsets.ISO_8859_1);
		List<String> kaputt = new ArrayList<String>();
		for (String zeile : zeilen) {
			// Milch kg (Spalten 81 bis 83) mit Buchstaben statt Ziffern
			kaputt.add(zeile.startsWith("VN880033") ? zeile.substring(0, 80) + "x9x" + zeile.substring(83) : zeile);
		}
		Files.write(Path.of(datei), kaputt, StandardCharsets.ISO_8859_1);

		// Reading must fail as a whole, and the error carries the parsed entities so that at least
		// one of them can report its item errors.
		AdisEntityParseFehler fehler = assertThrows(AdisEntityParseFehler.class,
				() -> new AdisVerarbeiter().leseAlleEntities(datei, HennedatenAdisGruppe.getEntities()));
		assertTrue(fehler.getAdisEntities().stream()
				.anyMatch(e -> e.getAdisItemFehlerSet() != null && !e.getAdisItemFehlerSet().isEmpty()));
	}

	@Test
	void generatorErzeugtUebersetzbareKlassen() throws Exception {
		Path java = temp.resolve("java");
		Path html = temp.resolve("html");
		// The arguments are the definition file, the Java output folder, the target package and
		// the HTML output folder.
		AdisGenerator.main(new String[] { "example/adis_definition.txt", java.toString(), "de.beispiel.adis",
				html.toString() });
		List<String> quellen;
		try (Stream<Path> dateien = Files.walk(java)) {
			quellen = dateien.filter(p -> p.toString().endsWith(".java")).map(Path::toString)
					.collect(Collectors.toList());
		}
		// The given definition yields exactly three Java sources, plus an HTML page named after
		// its group.
		assertEquals(3, quellen.size());
		assertTrue(new File(html.toFile(), "AdisBeispielGruppeGruppe.html").exists());
		// Compiles the generated sources with the running test class path, so they may refer to
		// the framework classes; a return value of 0 means the compiler reported success.
		List<String> argumente = new ArrayList<String>(List.of("-d", temp.resolve("cls").toString(), "-cp",
				System.getProperty("java.class.path")));
		argumente.addAll(quellen);
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, argumente.toArray(new String[0])));
		assertFalse(Files.readString(Path.of(quellen.get(0))).isEmpty());
	}
}
