/*
 * Summarises the per-animal differences between follow-up and original control for all common
 * animals and stores a mean DTO and a spread DTO in the context. fuelleStatisticsMitDifferenzen
 * feeds each tier's differenz into one Statistics object. The mean step uses that object only for
 * sample counts and otherwise subtracts the context's original-control mean from its follow-up
 * mean. The spread step takes square roots of its population variances. Each tier's differenz and
 * both mean DTOs must therefore already be in the context, as ErmittleDifferenzenKommando and the
 * two control statistic commands set them.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.Statistics;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.dto.TierDto;

public class ErmittleDifferenzStatistikKommando implements Kommando<VerarbeitungKontext> {

    /**
     * Minimum count (2) of collected evening or morning differences; below it the matching fields
     * of the result DTOs are left unset.
     */
    private static final long MINDESTANZAHL_MILCH = 2L;

    @Override
    public Ergebnis ausfuehren(final VerarbeitungKontext kontext) {
        ermittleStatistiken(kontext);

        return Ergebnis.KETTE_FORTSETZEN;
    }

    private void ermittleStatistiken(final VerarbeitungKontext kontext) {
        final Statistics statistics = fuelleStatisticsMitDifferenzen(kontext);

        schreibeMittelwert(kontext, statistics);
        schreibeStandardabweichung(kontext, statistics);
    }

    /**
     * Milk, fat, protein and milk-percent differences are added for every animal, but evening and
     * morning differences only where the tier has them, so their counts can be lower than the
     * animal count.
     */
    private Statistics fuelleStatisticsMitDifferenzen(final VerarbeitungKontext kontext) {
        final Statistics statistics = new Statistics();

        for (TierDto tier : kontext.getGemeinsameTiere()) {
            statistics.getMilchKg().addValue(tier.getDifferenz().getMilchKg());
            statistics.getFettProzent().addValue(tier.getDifferenz().getFettProzent());
            statistics.getEiweissProzent().addValue(tier.getDifferenz().getEiweissProzent());
            statistics.getMilchProzent().addValue(tier.getDifferenz().getMilchProzent());
            if (tier.getDifferenz().getMilchKgAbends() != null) {
                statistics.getMilchKgAbends().addValue(tier.getDifferenz().getMilchKgAbends());
            }
            if (tier.getDifferenz().getMilchKgMorgens() != null) {
                statistics.getMilchKgMorgens().addValue(tier.getDifferenz().getMilchKgMorgens());
            }
        }

        return statistics;
    }

    private void schreibeMittelwert(final VerarbeitungKontext kontext, final Statistics statistics) {
        final ProbenahmeDatenDto mittelwert = berechneMittelwert(statistics, kontext);

        kontext.setMittelwertDifferenz(mittelwert);
    }

    /**
     * Mean differences are the difference of the two control means, not the mean of the per-animal
     * differences collected in statistics.
     */
    private ProbenahmeDatenDto berechneMittelwert(final Statistics statistics, final VerarbeitungKontext kontext) {
        final ProbenahmeDatenDto mittelwertOrig = kontext.getMittelwertOriginalkontrolle();
        final ProbenahmeDatenDto mittelwertNach = kontext.getMittelwertNachkontrolle();
        final ProbenahmeDatenDto mittelwertDifferenz = new ProbenahmeDatenDto();

        mittelwertDifferenz.setMilchKg(mittelwertNach.getMilchKg() - mittelwertOrig.getMilchKg());
        mittelwertDifferenz.setFettProzent(mittelwertNach.getFettProzent() - mittelwertOrig.getFettProzent());
        mittelwertDifferenz.setEiweissProzent(mittelwertNach.getEiweissProzent() - mittelwertOrig.getEiweissProzent());
        // Relative change of mean milk in percent of the original mean, e.g. original 25.0 kg and
        // follow-up 27.0 kg give 100 * 2.0 / 25.0 = 8.0.
        mittelwertDifferenz.setMilchProzent(100 * (mittelwertNach.getMilchKg() - mittelwertOrig.getMilchKg()) / mittelwertOrig
                .getMilchKg());
        // With a single evening difference (n = 1) the evening mean difference is left unset.
        if (statistics.getMilchKgAbends().getN() >= MINDESTANZAHL_MILCH) {
            mittelwertDifferenz.setMilchKgAbends(mittelwertNach.getMilchKgAbends() - mittelwertOrig
                .getMilchKgAbends());
        }
        // The morning mean difference needs both a milking frequency of "2" in at least one of the
        // two controls and at least two morning differences.
        if (("2".equals(kontext.getEingangDatenDto().getOriginalkontrolle().getMelkfrequenz()) || "2"
                .equals(kontext.getEingangDatenDto().getNachkontrolle().getMelkfrequenz()))
            && (statistics.getMilchKgMorgens().getN() >= MINDESTANZAHL_MILCH)) {
            mittelwertDifferenz.setMilchKgMorgens(mittelwertNach.getMilchKgMorgens() - mittelwertOrig
                .getMilchKgMorgens());
        }

        return mittelwertDifferenz;
    }

    /**
     * Standard deviations are the square roots of the population variances of the per-animal
     * differences; the evening value is only written from two values on.
     */
    private void schreibeStandardabweichung(final VerarbeitungKontext kontext, final Statistics statistics) {
        final ProbenahmeDatenDto standardabweichung = new ProbenahmeDatenDto();

        standardabweichung.setMilchKg(Math.sqrt(statistics.getMilchKg().getPopulationVariance()));
        standardabweichung.setFettProzent(Math.sqrt(statistics.getFettProzent().getPopulationVariance()));
        standardabweichung.setEiweissProzent(Math.sqrt(statistics.getEiweissProzent().getPopulationVariance()));
        if (statistics.getMilchKgAbends().getN() >= MINDESTANZAHL_MILCH) {
            standardabweichung.setMilchKgAbends(Math.sqrt(statistics.getMilchKgAbends().getPopulationVariance()));
        }

        kontext.setStandardabweichungDifferenz(standardabweichung);
    }
}
