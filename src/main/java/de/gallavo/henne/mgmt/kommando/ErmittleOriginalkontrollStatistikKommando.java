/*
 * Aggregates the original control values of the animals common to both controls into one
 * HenneMeanAndSum and stores a mean DTO and a sum DTO for the original control in the context. It
 * mirrors the follow-up statistics, so the difference and relation steps can compare both controls
 * field by field. A missing original milk yield is added as 0 instead of being read.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneMeanAndSum;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.dto.TierDto;

public class ErmittleOriginalkontrollStatistikKommando implements Kommando<VerarbeitungKontext> {

    @Override
    public Ergebnis ausfuehren(final VerarbeitungKontext kontext) {
        ermittleStatistiken(kontext);

        return Ergebnis.KETTE_FORTSETZEN;
    }

    private void ermittleStatistiken(final VerarbeitungKontext kontext) {
        final HenneMeanAndSum mean = fuelleStatisticMitOriginalkontrolle(kontext);

        schreibeMittelwertOriginalkontrolle(kontext, mean);

        schreibeSummeOriginalkontrolle(kontext, mean);
    }

    private HenneMeanAndSum fuelleStatisticMitOriginalkontrolle(final VerarbeitungKontext kontext) {
       
        final HenneMeanAndSum  mean = new HenneMeanAndSum();

        // A missing original milk yield is added as the value 0, so the animal still takes part in
        // the milk accumulation.
        for (final TierDto tier : kontext.getGemeinsameTiere()) {
            mean.addMilchKg((tier.getOriginalkontrolle() == null) || (tier.getOriginalkontrolle().getMilchKg() == null) ? 0
                : tier.getOriginalkontrolle().getMilchKg().doubleValue());
            mean.addFettProzent(tier.getOriginalkontrolle().getFettProzent());
            mean.addEiweissProzent(tier.getOriginalkontrolle().getEiweissProzent());
            // Partial yields are only added where present, so evening and morning figures may
            // cover fewer animals than the milk total.
            if (tier.getOriginalkontrolle().getMilchmengeAbends() != null) {
                mean.addMilchKgAbends(tier.getOriginalkontrolle().getMilchmengeAbends());
            }
            if (tier.getOriginalkontrolle().getMilchmengeMorgens() != null) {
                mean.addMilchKgMorgens(tier.getOriginalkontrolle().getMilchmengeMorgens());
            }
        }
        return mean;

    }

    private void schreibeMittelwertOriginalkontrolle(final VerarbeitungKontext kontext, HenneMeanAndSum mean) {
        final ProbenahmeDatenDto mittelwertOriginalkontrolle = berechneMittelwert(mean);
        kontext.setMittelwertOriginalkontrolle(mittelwertOriginalkontrolle);

    }
    private void schreibeSummeOriginalkontrolle(final VerarbeitungKontext kontext, HenneMeanAndSum sum) {
        final ProbenahmeDatenDto summeOriginalkontrolle = berechneSumme(sum);
        kontext.setSummeOriginalkontrolle(summeOriginalkontrolle);

    }
    /**
     * Means go one to one into a new DTO, weighted fat and protein means included.
     */
    private ProbenahmeDatenDto berechneMittelwert(HenneMeanAndSum mean) {

        final ProbenahmeDatenDto mittelwert = new ProbenahmeDatenDto();

        mittelwert.setMilchKg(mean.getMilchKgMean());
        mittelwert.setFettProzent(mean.getFettProzentMean());
        mittelwert.setEiweissProzent(mean.getEiweissProzentMean());
        mittelwert.setFettProzentGewichtet(mean.getFettProzentGewichtetMean());
        mittelwert.setEiweissProzentGewichtet(mean.getEiweissProzentGewichtetMean());
        mittelwert.setMilchKgAbends(mean.getMilchKgAbendsMean());
        mittelwert.setMilchKgMorgens(mean.getMilchKgMorgensMean());

        return mittelwert;
    }
    /**
     * If the accumulator has no evening sum but a morning sum, evening is the total minus morning,
     * and vice versa, e.g. 40.0 kg total with 15.0 kg evening gives 25.0 kg morning; with both
     * present each is taken as summed.
     */
    private ProbenahmeDatenDto berechneSumme(HenneMeanAndSum sum) {

        final ProbenahmeDatenDto summe = new ProbenahmeDatenDto();

        summe.setMilchKg(sum.getMilchKgSum());
        if (sum.getMilchKgAbendsSum() != null) {
            summe.setMilchKgAbends(sum.getMilchKgAbendsSum());
        } else if (sum.getMilchKgMorgensSum() != null) {
            summe.setMilchKgAbends(sum.getMilchKgSum() - sum.getMilchKgMorgensSum());
        }
        if (sum.getMilchKgMorgensSum() != null) {
            summe.setMilchKgMorgens(sum.getMilchKgMorgensSum());
        } else if (sum.getMilchKgAbendsSum() != null) {
            summe.setMilchKgMorgens(sum.getMilchKgSum() - summe.getMilchKgAbends());
        }
        summe.setFettKg(sum.getFettKg());
        summe.setEiweissKg(sum.getEiweissKg());
        // Percentages come from the totals, kilograms over milk kilograms times 100, e.g. 1.2 kg
        // protein in 40.0 kg milk gives 3.0.
        summe.setFettProzent(100 * summe.getFettKg() / summe.getMilchKg());
        summe.setEiweissProzent(100 * summe.getEiweissKg() / summe.getMilchKg());

        return summe;
    }
}
