/*
 * Builds a NachkontrollErgebnis entity from a fully computed VerarbeitungKontext and stores it
 * through a DAO taken from DaoFabrikRegistry when the bean is constructed. The entity receives
 * identifiers, both check dates, milking flags, animal counts, means, the Nds and Bra evaluations,
 * difference and point statistics and the overall points. Storing only happens when the number of
 * common animals reaches VerarbeitungKontext.MINDESTANZAHL_TIERE.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.dao.NachkontrollErgebnisDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.entity.NachkontrollErgebnis;
import de.gallavo.henne.mgmt.entity.ProbenahmeDaten;
import de.gallavo.henne.mgmt.entity.ProbenahmeDatenBra;
import de.gallavo.henne.mgmt.entity.ProbenahmeDatenNds;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

public class NachkontrollErgebnisDienstBean implements NachkontrollErgebnisDienst {

	/**
	 * Resolved once per bean instance and used only to store the built result.
	 */
	private NachkontrollErgebnisDao ergebnisDao;


	public NachkontrollErgebnisDienstBean() {
		super();
		// DaoFabrikRegistry must already hold a factory when this bean is created, otherwise
		// construction fails.
		ergebnisDao = DaoFabrikRegistry.getFabrik().erzeuge(NachkontrollErgebnisDao.class);
	}


	@Override
	public void persistiereErgebnis(VerarbeitungKontext kontext) {
		// The entity is always built, even when it is then discarded, so missing parts of the
		// context fail here whatever the animal count.
		NachkontrollErgebnis ergebnis = erzeugeErgebnis(kontext);
		// nur persistieren, wenn mindestens 2 gemeinsame Tiere enthalten sind
		if (ergebnis.getAnzahlGemeinsameTiere() >= VerarbeitungKontext.MINDESTANZAHL_TIERE) {
			// Below the minimum nothing is written and no error or message is produced, so callers
			// see the same outcome either way.
			this.ergebnisDao.merge(ergebnis);
		}
	}


	/**
	 * Every nested part read here (eingangDatenDto with both checks, relativeAbweichnung,
	 * anteilExtremwerte, ergebnis) must be non-null, or a NullPointerException ends the processing
	 * of the pair.
	 */
	private NachkontrollErgebnis erzeugeErgebnis(VerarbeitungKontext kontext) {
		NachkontrollErgebnis ergebnis = new NachkontrollErgebnis();

		ergebnis.setLdwuSchluessel(kontext.getLdwuSchluessel());
		ergebnis.setBetriebsstaette(kontext.getBetriebsstaette());

		// Datum
		ergebnis.setDatumOriginalkontrolle(kontext.getEingangDatenDto().getOriginalkontrolle().getPruefDatum());
		ergebnis.setDatumNachkontrolle(kontext.getEingangDatenDto().getNachkontrolle().getPruefDatum());

		ergebnis.setMilchAbends(kontext.hasMilchAbends());
		ergebnis.setMilchMorgens(kontext.hasMilchMorgens());

		// Anzahl
		ergebnis.setAnzahlGemeinsameTiere(kontext.getGemeinsameTiere().size());
		// Three different counts are kept: animals present in both checks, and all samples of each
		// check; 30 original samples, 28 follow-up samples and 27 common animals give 27, 28 and
		// 30.
		ergebnis.setAnzahlTiereNachkontrolle(kontext.getEingangDatenDto().getNachkontrolle().getProbenahmeDtos().size());
		ergebnis.setAnzahlTiereOriginalkontrolle(kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos()
				.size());

		// Mittelwerte
		ProbenahmeDaten probenahmeDaten = new ProbenahmeDaten(kontext.getMittelwertNachkontrolle());
		ergebnis.setMittelwertNachkontrolle(probenahmeDaten);

		// The local variable is only reused; each target field receives its own new
		// ProbenahmeDaten instance.
		probenahmeDaten = new ProbenahmeDaten(kontext.getMittelwertOriginalkontrolle());
		ergebnis.setMittelwertOriginalkontrolle(probenahmeDaten);

		// Bewertung nach Nds
		ProbenahmeDatenNds probenahmeDatenNds = new ProbenahmeDatenNds();
		// The relative deviations for the Nds evaluation are transferred field by field, with the
		// ZMZ values kept separately for evening and morning milking of both checks.
		probenahmeDatenNds.setRelMilch(kontext.getRelativeAbweichnung().getRelMilch());
		probenahmeDatenNds.setRelFettKg(kontext.getRelativeAbweichnung().getRelFettKg());
		probenahmeDatenNds.setRelEiweissKg(kontext.getRelativeAbweichnung().getRelEiweissKg());
		probenahmeDatenNds.setZmzAbendsOrig(kontext.getRelativeAbweichnung().getZmzAbendsOrig());
		probenahmeDatenNds.setZmzAbendsNachk(kontext.getRelativeAbweichnung().getZmzAbendsNachk());
		probenahmeDatenNds.setZmzMorgensOrig(kontext.getRelativeAbweichnung().getZmzMorgensOrig());
		probenahmeDatenNds.setZmzMorgensNachk(kontext.getRelativeAbweichnung().getZmzMorgensNachk());
		probenahmeDatenNds.setRelMkgStdAbends(kontext.getRelativeAbweichnung().getRelMkgStdAbends());
		probenahmeDatenNds.setRelMkgStdMorgens(kontext.getRelativeAbweichnung().getRelMkgStdMorgens());
		ergebnis.setBewertungNachkontrolleNds(probenahmeDatenNds);

		// Bewertung nach Bra
		ProbenahmeDatenBra probenahmeDatenBra = new ProbenahmeDatenBra();
		// The Bra evaluation holds the share of extreme values per component, in percent.
		probenahmeDatenBra.setAnteilExtremwerteMilchProzent(kontext.getAnteilExtremwerte()
				.getAnteilExtremwerteMilchProzent());
		probenahmeDatenBra.setAnteilExtremwerteFettProzent(kontext.getAnteilExtremwerte()
				.getAnteilExtremwerteFettProzent());
		probenahmeDatenBra.setAnteilExtremwerteEiweissProzent(kontext.getAnteilExtremwerte()
				.getAnteilExtremwerteEiweissProzent());
		ergebnis.setBewertungNachkontrolleBra(probenahmeDatenBra);

		// Mittelwert und Standardabweichung der Differenz
		probenahmeDaten = new ProbenahmeDaten(kontext.getMittelwertDifferenz());
		ergebnis.setMittelwertDifferenz(probenahmeDaten);

		probenahmeDaten = new ProbenahmeDaten(kontext.getStandardabweichungDifferenz());
		ergebnis.setStandardabweichungDifferenz(probenahmeDaten);

		// Mittelwert und Standardabweichung der Punkte
		probenahmeDaten = new ProbenahmeDaten(kontext.getMittelwertPunkte());
		ergebnis.setMittelwertPunkte(probenahmeDaten);

		probenahmeDaten = new ProbenahmeDaten(kontext.getStandardabweichungPunkte());
		ergebnis.setStandardabweichungPunkte(probenahmeDaten);

		// ueber alles Parameter
		ergebnis.setMittelwertPunkteGesamt(kontext.getErgebnis().getPunkteMittelwert());
		// These overall values come from the context's ergebnis, not from the per-parameter
		// ProbenahmeDaten set above.
		ergebnis.setStandardAbweichungPunkteGesamt(kontext.getErgebnis().getPunkteStandardabweichung());
		ergebnis.setPunkteGesamt(kontext.getErgebnis().getPunkte());

		return ergebnis;
	}
}
