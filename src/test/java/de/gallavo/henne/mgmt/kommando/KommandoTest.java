/*
 * Runs the processing commands one after another on a single VerarbeitungKontext loaded by
 * EingabeTest.lieseBeispiel. Each command reads what the earlier ones stored in the context: the
 * common animals, their differences, statistics from those differences, relations and finally the
 * shares of extreme values. The order of the calls is therefore required, and every assertion
 * checks a value the preceding command wrote.
 */
package de.gallavo.henne.mgmt.kommando;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.EingabeTest;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;

import org.junit.jupiter.api.Test;

/**
 * Die Kommandos ohne Datenbank auf dem Beispielpaar; die Sollwerte sind von Hand aus den
 * Eingabedateien gerechnet (gemeinsame Tiere 1 bis 5). Die Morgengemelke der Originalkontrolle werden
 * vorher wie vom Umrechnungsdienst auf den Tag gerechnet (1440 / 640 Minuten = 2,25).
 */
class KommandoTest {

	/**
	 * The tolerance is half of the second decimal place, so values match when they agree to about
	 * two decimals.
	 */
	private static final double GENAU = 0.005;

	@Test
	void kommandosRechnen() {
		VerarbeitungKontext kontext = EingabeTest.lieseBeispiel();
		// For cow 3, 15.2 kg times 2.25 gives 34.2 kg. The evening amount is set to the day total
		// minus the morning amount, so the morning and evening amounts still add up to the day
		// total.
		for (ProbenahmeDto probe : kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos()) {
			probe.setMilchKg(probe.getMilchKg() * 2.25);
			probe.setMilchmengeAbends(probe.getMilchKg() - probe.getMilchmengeMorgens());
		}
		// KETTE_FORTSETZEN tells the caller to continue with the next command.
		assertEquals(Ergebnis.KETTE_FORTSETZEN, new ErmittleZuBerechnendeTiereKommando().ausfuehren(kontext));
		// Tiere 1-5 gemeinsam; Tier 7 nur in der Nachkontrolle, Tier 8 dort mit Prüfkennzeichen 9
		assertEquals(5, kontext.getGemeinsameTiere().size());

		// This fills the difference of every common animal, which the statistics below average.
		new ErmittleDifferenzenKommando().ausfuehren(kontext);
		ProbenahmeDatenDto kuh3 = kontext.getGemeinsameTiere().stream()
				.filter(t -> t.getOriginalkontrolle().getLom().endsWith("3")).findFirst().get().getDifferenz();
		assertEquals(-1.2, kuh3.getMilchKg(), GENAU); // 33,0 - 15,2 * 2,25
		assertEquals(0.10, kuh3.getFettProzent(), GENAU); // 4,00 - 3,90
		assertEquals(-3.51, kuh3.getMilchProzent(), GENAU); // -1,2 / 34,2

		new ErmittleOriginalkontrollStatistikKommando().ausfuehren(kontext);
		new ErmittleNachkontrollStatistikKommando().ausfuehren(kontext);
		new ErmittleDifferenzStatistikKommando().ausfuehren(kontext);
		// Both controls are averaged over the same five common animals.
		assertEquals(29.7, kontext.getMittelwertOriginalkontrolle().getMilchKg(), GENAU); // 148,5 / 5
		assertEquals(29.2, kontext.getMittelwertNachkontrolle().getMilchKg(), GENAU); // 146 / 5
		assertEquals(148.5, kontext.getSummeOriginalkontrolle().getMilchKg(), GENAU);
		assertEquals(-0.5, kontext.getMittelwertDifferenz().getMilchKg(), GENAU);
		assertEquals(0.01, kontext.getMittelwertDifferenz().getFettProzent(), GENAU); // 4,11 - 4,10
		// Differenzen -0,7; 0,3; -1,2; 0,6; -1,5 um -0,5: Quadratsumme 3,38 / 5
		assertEquals(Math.sqrt(3.38 / 5), kontext.getStandardabweichungDifferenz().getMilchKg(), GENAU);

		// 146 / 148.5 is about 98.316, which is stored to one decimal as 98.3.
		new ErmittleRelationenNachkontrolleKommando().ausfuehren(kontext);
		assertEquals(98.3, kontext.getRelativeAbweichnung().getRelMilch(), GENAU); // 146 / 148,5, eine Stelle
		assertEquals(640, kontext.getRelativeAbweichnung().getZmzMorgensOrig().intValue()); // 18:00 -> 04:40
		assertEquals(800, kontext.getRelativeAbweichnung().getZmzAbendsOrig().intValue()); // 04:40 -> 18:00

		// The extreme-value counts are set by hand here. With 5 common animals, 2, 1 and 0 give
		// 40, 20 and 0 percent.
		kontext.setAnzahlMilchExtremwerte(2);
		kontext.setAnzahlFettExtremwerte(1);
		kontext.setAnzahlEiweissExtremwerte(0);
		new ErmittleAnteilExtremwerteKommando().ausfuehren(kontext);
		assertEquals(40.0, kontext.getAnteilExtremwerte().getAnteilExtremwerteMilchProzent(), GENAU);
		assertEquals(20.0, kontext.getAnteilExtremwerte().getAnteilExtremwerteFettProzent(), GENAU);
		assertEquals(0.0, kontext.getAnteilExtremwerte().getAnteilExtremwerteEiweissProzent(), GENAU);
	}
}
