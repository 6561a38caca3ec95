package de.gallavo.henne.mgmt.kommando;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.EingabeTest;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;

import org.junit.jupiter.api.Test;

/**
 * Die Kommandos ohne Datenbank auf dem Beispielpaar; die Sollwerte sind von Hand aus den
 * Eingabedateien gerechnet (gemeinsame Tiere 1 bis 5).
 */
class KommandoTest {

	private static final double GENAU = 0.005;

	@Test
	void kommandosRechnen() {
		VerarbeitungKontext kontext = EingabeTest.lieseBeispiel();
		assertEquals(Ergebnis.KETTE_FORTSETZEN, new ErmittleZuBerechnendeTiereKommando().ausfuehren(kontext));
		// Tiere 1-5 gemeinsam; Tier 7 nur in der Nachkontrolle, Tier 8 dort mit Prüfkennzeichen 9
		assertEquals(5, kontext.getGemeinsameTiere().size());

		new ErmittleDifferenzenKommando().ausfuehren(kontext);
		ProbenahmeDatenDto kuh3 = kontext.getGemeinsameTiere().stream()
				.filter(t -> t.getOriginalkontrolle().getLom().endsWith("3")).findFirst().get().getDifferenz();
		assertEquals(-2.0, kuh3.getMilchKg(), GENAU); // 33,0 - 35,0
		assertEquals(0.10, kuh3.getFettProzent(), GENAU); // 4,00 - 3,90
		assertEquals(-5.71, kuh3.getMilchProzent(), GENAU); // -2 / 35

		new ErmittleOriginalkontrollStatistikKommando().ausfuehren(kontext);
		new ErmittleNachkontrollStatistikKommando().ausfuehren(kontext);
		new ErmittleDifferenzStatistikKommando().ausfuehren(kontext);
		assertEquals(30.0, kontext.getMittelwertOriginalkontrolle().getMilchKg(), GENAU); // 150 / 5
		assertEquals(29.2, kontext.getMittelwertNachkontrolle().getMilchKg(), GENAU); // 146 / 5
		assertEquals(150.0, kontext.getSummeOriginalkontrolle().getMilchKg(), GENAU);
		assertEquals(-0.8, kontext.getMittelwertDifferenz().getMilchKg(), GENAU);
		assertEquals(0.01, kontext.getMittelwertDifferenz().getFettProzent(), GENAU); // 4,11 - 4,10
		// Differenzen -1; 0,5; -2; 0,5; -2 um -0,8: Quadratsumme 6,3 / 5
		assertEquals(Math.sqrt(6.3 / 5), kontext.getStandardabweichungDifferenz().getMilchKg(), GENAU);

		new ErmittleRelationenNachkontrolleKommando().ausfuehren(kontext);
		assertEquals(97.3, kontext.getRelativeAbweichnung().getRelMilch(), GENAU); // 146 / 150, eine Stelle
		assertEquals(720, kontext.getRelativeAbweichnung().getZmzAbendsOrig().intValue()); // 17:30 -> 05:30

		kontext.setAnzahlMilchExtremwerte(2);
		kontext.setAnzahlFettExtremwerte(1);
		kontext.setAnzahlEiweissExtremwerte(0);
		new ErmittleAnteilExtremwerteKommando().ausfuehren(kontext);
		assertEquals(40.0, kontext.getAnteilExtremwerte().getAnteilExtremwerteMilchProzent(), GENAU);
		assertEquals(20.0, kontext.getAnteilExtremwerte().getAnteilExtremwerteFettProzent(), GENAU);
		assertEquals(0.0, kontext.getAnteilExtremwerte().getAnteilExtremwerteEiweissProzent(), GENAU);
	}
}
