package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.dao.AdrPunkteDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.entity.AdrMerkmal;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

public class ErmittleAdrPunkteKommando implements Kommando<VerarbeitungKontext> {

	AdrPunkteDao dao = DaoFabrikRegistry.getFabrik().erzeuge(AdrPunkteDao.class);

	@Override
	public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
		// hole mit Hilfe des AdrPunkteDao zu den Differenzen die Punkte
		ProbenahmeDatenDto mittelwertPunkte = ermittleMittelwertPunkte(kontext.getMittelwertDifferenz());
		// This needs the mean and standard deviation of the differences, which the difference
		// statistics command sets earlier in the chain.
		ProbenahmeDatenDto standardabweichungPunkte = ermittleStandardabweichungPunkte(
				kontext.getStandardabweichungDifferenz());
		kontext.setMittelwertPunkte(mittelwertPunkte);
		kontext.setStandardabweichungPunkte(standardabweichungPunkte);
		return Ergebnis.KETTE_FORTSETZEN;
	}

	/**
	 * Ermittle Mittelwert der Punkte. Es werden zu den Mittelwerten der Differenzen mit Hilfe
	 * des Dao die Punkte ermittelt
	 * @param mittelwert Mittelwerte der Differenzen
	 * @return Mittelwert der Punkte
	 */
	private ProbenahmeDatenDto ermittleMittelwertPunkte(ProbenahmeDatenDto mittelwert) {
		ProbenahmeDatenDto mittelwertPunkte = new ProbenahmeDatenDto();
		// Each feature has its own points table, chosen by its AdrMerkmal key. A mean must never
		// be looked up with a standard deviation key, or the other way round.
		mittelwertPunkte.setMilchKg(dao.getPunkte(mittelwert.getMilchKg(),
				AdrMerkmal.MILCH_MITTELWERT));
		mittelwertPunkte.setFettProzent(dao.getPunkte(mittelwert.getFettProzent(),
				AdrMerkmal.FETT_MITTELWERT));
		mittelwertPunkte.setEiweissProzent(dao.getPunkte(mittelwert.getEiweissProzent(),
				AdrMerkmal.EIWEISS_MITTELWERT));

		// Evening milk points are set only when an evening difference exists; otherwise the field
		// stays null. ErmittleAdrErgebnisKommando relies on hasMilchAbends to skip it.
		if (mittelwert.getMilchKgAbends() != null) {
			mittelwertPunkte.setMilchKgAbends(dao.getPunkte(mittelwert.getMilchKgAbends(),
					AdrMerkmal.MILCH_ABENDS_MITTELWERT));
		}

		return mittelwertPunkte;
	}

	/**
	 * Ermittle Standardabweichung der Punkte. Es werden zu den Standardabweichungen der Differenzen mit Hilfe
	 * des Dao die Punkte ermittelt
	 * @param standardabweichung Standardabweichungen der Differenzen
	 * @return Standardabweichung der Punkte
	 */
	private ProbenahmeDatenDto ermittleStandardabweichungPunkte(ProbenahmeDatenDto standardabweichung) {
		ProbenahmeDatenDto standardabweichungPunkte = new ProbenahmeDatenDto();
		standardabweichungPunkte.setMilchKg(dao.getPunkte(standardabweichung.getMilchKg(),
				AdrMerkmal.MILCH_STANDARDABWEICHUNG));
		standardabweichungPunkte.setFettProzent(dao.getPunkte(standardabweichung.getFettProzent(),
				AdrMerkmal.FETT_STANDARDABWEICHUNG));
		standardabweichungPunkte.setEiweissProzent(dao.getPunkte(standardabweichung.getEiweissProzent(),
				AdrMerkmal.EIWEISS_STANDARDABWEICHUNG));

		// The same null rule as for the mean: with no evening difference, no points are looked up.
		if (standardabweichung.getMilchKgAbends() != null) {
			standardabweichungPunkte.setMilchKgAbends(dao.getPunkte(standardabweichung.getMilchKgAbends(),
					AdrMerkmal.MILCH_ABENDS_STANDARDABWEICHUNG));
		}

		return standardabweichungPunkte;
	}

}
