/*
 * Converts the extreme-value counts from the counting step into percentages of the animals common
 * to both controls, and stores them in the context's share object, one field per feature.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

public class ErmittleAnteilExtremwerteKommando implements Kommando<VerarbeitungKontext> {

	@Override
	public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
		fuelleAnteilExtremwerteMilch(kontext);
		fuelleAnteilExtremwerteFett(kontext);
		fuelleAnteilExtremwerteEiweiss(kontext);
		return Ergebnis.KETTE_FORTSETZEN;
	}

	private void fuelleAnteilExtremwerteMilch(VerarbeitungKontext kontext) {
		// The cast to double avoids integer division: 3 extremes among 20 animals give 3 / 20.0 *
		// 100 = 15.0 instead of 0. With no common animals the result is NaN.
		Double anteilMilch = new Double(
				kontext.getAnzahlMilchExtremwerte().intValue() / (double) kontext.getGemeinsameTiere().size() * 100);
		kontext.getAnteilExtremwerte().setAnteilExtremwerteMilchProzent(anteilMilch);
	}

	private void fuelleAnteilExtremwerteFett(VerarbeitungKontext kontext) {
		Double anteilFett = new Double(
				kontext.getAnzahlFettExtremwerte().intValue() / (double) kontext.getGemeinsameTiere().size() * 100);
		kontext.getAnteilExtremwerte().setAnteilExtremwerteFettProzent(anteilFett);
	}

	private void fuelleAnteilExtremwerteEiweiss(VerarbeitungKontext kontext) {
		Double anteilEiweiss = new Double(
				kontext.getAnzahlEiweissExtremwerte().intValue() / (double) kontext.getGemeinsameTiere().size() * 100);
		kontext.getAnteilExtremwerte().setAnteilExtremwerteEiweissProzent(anteilEiweiss);
	}

}
