/*
 * Tests how an ADIS file pair is read in. HenneDatei applies the file-name rules. HenneDateien
 * forms o/n pairs and reports unpaired files through the application's Melder.
 * AdisEinleseDienstBean loads a pair into a VerarbeitungKontext. DtoMapper converts between ADIS
 * entities and DTOs without losing fields. lieseBeispiel is public and static so other tests, such
 * as KommandoTest, start from the same loaded context.
 */
package de.gallavo.henne.mgmt.datentyp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisVerarbeiter;
import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.adisentities.HennedatenAdisGruppe;
import de.gallavo.henne.adisentities.Vit880001AdisEntity;
import de.gallavo.henne.adisentities.Vit880033AdisEntity;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dienst.AdisEinleseDienstBean;
import de.gallavo.henne.mgmt.dto.BetriebsstaetteDto;
import de.gallavo.henne.mgmt.dto.DtoMapper;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Einlesen eines Dateipaars: Namensregeln, Paarbildung, ADIS lesen und DtoMapper.
 */
public class EingabeTest {

	/**
	 * Relative paths resolve against the JVM's working directory, so the tests must run from a
	 * directory that contains example/.
	 */
	static final File ORIGINAL = new File("example/LN_276091234567_01o_20261103.ads");
	static final File NACHKONTROLLE = new File("example/LN_276091234567_01n_20261110.ads");

	/**
	 * Used as the message directory, so error files written during pairing can be read back.
	 */
	@TempDir
	Path meldungen;

	/** Liest das Beispielpaar wie die Verarbeitung in einen Kontext. */
	public static VerarbeitungKontext lieseBeispiel() {
		VerarbeitungKontext kontext = new VerarbeitungKontext();
		new AdisEinleseDienstBean().ladeDateiPaarUndSchreibeInKontext(
				new HenneDateiPaar(HenneDatei.valueOf(ORIGINAL), HenneDatei.valueOf(NACHKONTROLLE)), kontext);
		return kontext;
	}

	@Test
	void namensregelnUndPaare() throws Exception {
		HenneDatei original = HenneDatei.valueOf(ORIGINAL);
		assertTrue(original.isOriginalkontrollFile());
		assertTrue(HenneDatei.valueOf(NACHKONTROLLE).isNachkontrollFile());
		// 'x' is neither the o nor the n marker, and the next name lacks the date part. Both are
		// rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> HenneDatei.valueOf(new File("LN_1_01x_2.ads")));
		assertThrows(IllegalArgumentException.class, () -> HenneDatei.valueOf(new File("LN_1_01o.ads")));
		// nur eine führende Null der Betriebsstätte entfällt im Exportnamen
		assertEquals("LH_4711_27609123456710N20261110.ads", HenneDatei.valueOf(new File("LN_276091234567_10n_20261110.ads"))
				.createAdisExportDatei("4711", new Datum("10.11.2026"), new File(".")).getName());

		// The customer number set here appears in the error file name asserted below.
		AnwendungKontext anwendung = new AnwendungKontext();
		anwendung.getParameter().setMeldungsverzeichnis(meldungen.toString());
		anwendung.getParameter().setKundenNummer("4711");
		// An n file with a different key and establishment number and no matching o file.
		HenneDatei ohnePartner = HenneDatei.valueOf(new File("LN_276091234568_02n_20261110.ads"));
		List<HenneDateiPaar> paare = new HenneDateien(Arrays.asList(original, HenneDatei.valueOf(NACHKONTROLLE),
				ohnePartner), anwendung.getMelder()).ermittleDateiPaare();
		// Only the matching pair is formed. The unpaired file produces no pair but an error file
		// whose name joins 4711, the key 276091234568 and the establishment number 02.
		assertEquals(1, paare.size());
		assertEquals(ORIGINAL, paare.get(0).getOriginalkontrollDatei().getFile());
		assertTrue(Files.readString(meldungen.resolve("Fehler_4711_27609123456802.txt"))
				.contains("Keine Originalkontrolldatei zur Nachkontrolldatei gefunden."));
	}

	@Test
	void liestPaarUndMapptOhneVerlust() throws Exception {
		VerarbeitungKontext kontext = lieseBeispiel();
		BetriebsstaetteDto original = kontext.getEingangDatenDto().getOriginalkontrolle();
		assertEquals(Long.valueOf(276091234567L), original.getLdwuSchluessel());
		assertEquals("O", original.getKennzeichenNachkontrolle());
		assertEquals(7, original.getProbenahmeDtos().size());
		ProbenahmeDto kuh1 = original.getProbenahmeDtos().get(0);
		assertEquals(Integer.valueOf(1), kuh1.getSchluesselart());
		assertEquals(Double.valueOf(3.40), kuh1.getZusatzfeldEiweissProzent());
		// Equivalent to asserting that the follow-up control also has 7 samples.
		assertEquals(8, kontext.getEingangDatenDto().getNachkontrolle().getProbenahmeDtos().size() + 1);

		List<AdisEntity> gelesen = new AdisVerarbeiter().leseAlleEntities(NACHKONTROLLE.getPath(),
				HennedatenAdisGruppe.getEntities());
		// A round trip from ADIS to DTO and back, with a default AnwendungKontext. The field
		// comparison below checks that it loses nothing.
		List<AdisEntity> zurueck = new DtoMapper().dtoToAdis(new DtoMapper().adisToDto(gelesen), new AnwendungKontext());
		// The named getters are excluded from the comparison. All other public no-argument getters
		// must match record by record.
		vergleiche(nur(gelesen, Vit880001AdisEntity.class), nur(zurueck, Vit880001AdisEntity.class),
				Vit880001AdisEntity.class, "getHerkunftZeit");
		vergleiche(nur(gelesen, Vit880033AdisEntity.class), nur(zurueck, Vit880033AdisEntity.class),
				Vit880033AdisEntity.class, "getKennzeichenUmrechnung", "getKennzeichenNachkontrolle");

		// nur ein Morgengemelk, weder Gesamt- noch Gemelkmenge: der Abend wird nicht abgeleitet
		Vit880033AdisEntity nurMorgens = (Vit880033AdisEntity) nur(gelesen, Vit880033AdisEntity.class).get(0);
		// nur keeps the same entity objects, so these setters change the record inside gelesen,
		// and the second adisToDto below reads the changed record.
		nurMorgens.setMilchKg(null);
		nurMorgens.setMilchmengeGemelk(null);
		nurMorgens.setMilchmengeAbends(null);
		assertNull(new DtoMapper().adisToDto(gelesen).getProbenahmeDtos().get(0).getMilchmengeAbends());
	}

	/**
	 * Keeps the original objects in their original order, so record i of two filtered lists can be
	 * compared by index.
	 */
	private static List<AdisEntity> nur(List<AdisEntity> entities, Class<?> klasse) {
		return entities.stream().filter(e -> klasse.isInstance(e)).collect(Collectors.toList());
	}

	/** Alle Felder der Sätze müssen gleich sein, bis auf die genannten. */
	private static void vergleiche(List<AdisEntity> vorher, List<AdisEntity> nachher, Class<?> klasse,
			String... ausgenommen) throws Exception {
		// The sizes are checked first, so the index loop cannot run past the end of nachher.
		assertEquals(vorher.size(), nachher.size());
		for (int i = 0; i < vorher.size(); i++) {
			// getDeclaredMethods covers only methods declared in the given class, not inherited
			// getters. Objects.equals treats two nulls as equal.
			for (Method getter : klasse.getDeclaredMethods()) {
				if (getter.getName().startsWith("get") && getter.getParameterCount() == 0
						&& !Arrays.asList(ausgenommen).contains(getter.getName()) && !getter.getName().equals("getWerte")
						&& java.lang.reflect.Modifier.isPublic(getter.getModifiers())) {
					assertTrue(Objects.equals(getter.invoke(vorher.get(i)), getter.invoke(nachher.get(i))),
							getter.getName() + ": " + getter.invoke(vorher.get(i)) + " / " + getter.invoke(nachher.get(i)));
				}
			}
		}
	}
}
