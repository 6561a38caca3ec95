/*
 * Aggregates the follow-up control values of all animals common to both controls into one
 * HenneMeanAndSum and writes two DTOs from it into the context: the follow-up means and the
 * follow-up sums. The means are read by ErmittleDifferenzStatistikKommando and the sums by
 * ErmittleRelationenNachkontrolleKommando. Both DTOs are built from the same accumulator, so
 * filling must finish before either is built.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneMeanAndSum;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.dto.TierDto;

public class ErmittleNachkontrollStatistikKommando implements Kommando<VerarbeitungKontext> {

    @Override
    public Ergebnis ausfuehren(final VerarbeitungKontext kontext) {
        ermittleStatistiken(kontext);

        return Ergebnis.KETTE_FORTSETZEN;
    }

    private void ermittleStatistiken(final VerarbeitungKontext kontext) {
        final HenneMeanAndSum mean = fuelleStatisticMitNachkontrolle(kontext);

        schreibeMittelwertNachkontrolle(kontext, mean);

        schreibeSummeNachkontrolle(kontext, mean);
    }

    /**
     * Milk, fat and protein are added for every animal, but evening and morning yields only when
     * present, so their means and sums may rest on fewer animals or be null.
     */
    private HenneMeanAndSum fuelleStatisticMitNachkontrolle(final VerarbeitungKontext kontext) {
       
        final HenneMeanAndSum mean = new HenneMeanAndSum();

        for (final TierDto tier : kontext.getGemeinsameTiere()) {
            mean.addMilchKg(tier.getNachkontrolle().getMilchKg());
            mean.addFettProzent(tier.getNachkontrolle().getFettProzent());
            mean.addEiweissProzent(tier.getNachkontrolle().getEiweissProzent());
            if (tier.getNachkontrolle().getMilchmengeAbends() != null) {
                mean.addMilchKgAbends(tier.getNachkontrolle().getMilchmengeAbends());
            }
            if (tier.getNachkontrolle().getMilchmengeMorgens() != null) {
                mean.addMilchKgMorgens(tier.getNachkontrolle().getMilchmengeMorgens());
            }
        }

        return mean;
    }

    private void schreibeMittelwertNachkontrolle(final VerarbeitungKontext kontext, HenneMeanAndSum mean) {
        final ProbenahmeDatenDto mittelwertNachkontrolle = berechneMittelwert(mean);
        kontext.setMittelwertNachkontrolle(mittelwertNachkontrolle);
        
    }
    private void schreibeSummeNachkontrolle(final VerarbeitungKontext kontext, HenneMeanAndSum sum) {
        final ProbenahmeDatenDto summeNachkontrolle = berechneSumme(sum);
        kontext.setSummeNachkontrolle(summeNachkontrolle);
        
    }
    /**
     * Copies the accumulator's means into a new DTO, including the weighted fat and protein means;
     * evening and morning means are copied as returned.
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
     * Builds the totals. When only one of the evening and morning sums exists, the other is
     * derived as the rest of the total milk, e.g. total 30.0 kg with morning 12.0 kg gives evening
     * 18.0 kg. When neither exists, both stay unset.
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
            // Reads back the evening value just set from the evening sum.
            summe.setMilchKgMorgens(sum.getMilchKgSum() - summe.getMilchKgAbends());
        }
        summe.setFettKg(sum.getFettKg());
        summe.setEiweissKg(sum.getEiweissKg());
        // Fat and protein percent of the total are recomputed from kilograms, e.g. 1.2 kg fat in
        // 30.0 kg milk gives 4.0.
        summe.setFettProzent(100 * summe.getFettKg() / summe.getMilchKg());
        summe.setEiweissProzent(100 * summe.getEiweissKg() / summe.getMilchKg());

        return summe;
    }
}
