/*
 * Turns the points from the preceding points step into the overall follow-up result. It adds up
 * the mean-value points and the standard-deviation points and stores both sums in a new
 * NachkontrollErgebnisDto on the context. It then asks AdrErgebnisDao for a comment based on that
 * result's points, and the chain always continues afterwards.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.dao.AdrErgebnisDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.NachkontrollErgebnisDto;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

public class ErmittleAdrErgebnisKommando implements Kommando<VerarbeitungKontext> {

	AdrErgebnisDao dao = DaoFabrikRegistry.getFabrik().erzeuge(AdrErgebnisDao.class);

	@Override
	public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
		// berechne Gesamtzahl an Punkten um aus dieser mittels der AdrErgebnisDao den Kommentar
		// zum Gesamtergebnis der Nachkontrolle zu ermitteln
		ermittlePunkte(kontext);
		// Must follow ermittlePunkte, because it reads the result that ermittlePunkte has just
		// placed on the context.
		ermittleKommentar(kontext);
		return Ergebnis.KETTE_FORTSETZEN;
	}

	private void ermittlePunkte(VerarbeitungKontext kontext) {
		// Milk, fat and protein points are always added, and evening milk is added only when the
		// context reports it; for example 2 + 3 + 1 = 6, or 10 with 4 evening points.
		Double mittelwertPunkte = kontext.getMittelwertPunkte().getMilchKg()
				+ kontext.getMittelwertPunkte().getFettProzent() + kontext.getMittelwertPunkte().getEiweissProzent();
		if (kontext.hasMilchAbends()) {
			mittelwertPunkte += kontext.getMittelwertPunkte().getMilchKgAbends();
		}

		Double standardabweichungPunkte = kontext.getStandardabweichungPunkte().getMilchKg()
				+ kontext.getStandardabweichungPunkte().getFettProzent()
				+ kontext.getStandardabweichungPunkte().getEiweissProzent();
		if (kontext.hasMilchAbends()) {
			standardabweichungPunkte += kontext.getStandardabweichungPunkte().getMilchKgAbends();
		}

		// A fresh result object replaces any result already on the context.
		NachkontrollErgebnisDto ergebnis = new NachkontrollErgebnisDto();
		ergebnis.setPunkteMittelwert(mittelwertPunkte);
		ergebnis.setPunkteStandardabweichung(standardabweichungPunkte);

		kontext.setErgebnis(ergebnis);
	}

	private void ermittleKommentar(VerarbeitungKontext kontext) {
		kontext.getErgebnis().setKommentar(dao.getKommentar(kontext.getErgebnis().getPunkte()));
	}

}
