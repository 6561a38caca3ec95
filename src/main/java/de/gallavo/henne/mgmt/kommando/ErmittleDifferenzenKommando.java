/*
 * Computes, for each animal present in both controls, the difference follow-up minus original and
 * stores it on the tier as its differenz, which the difference statistics read.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;
import de.gallavo.henne.mgmt.dto.TierDto;

import java.util.List;

public class ErmittleDifferenzenKommando implements Kommando<VerarbeitungKontext> {

    @Override
    public Ergebnis ausfuehren(final VerarbeitungKontext kontext) {
        erzeugeDifferenzen(kontext);

        return Ergebnis.KETTE_FORTSETZEN;
    }

    private void erzeugeDifferenzen(final VerarbeitungKontext kontext) {
        final List<TierDto> tiere = kontext.getGemeinsameTiere();

        for (final TierDto tier : tiere) {
            final ProbenahmeDto nachkontrolle = tier.getNachkontrolle();
            final ProbenahmeDto originalkontrolle = tier.getOriginalkontrolle();
            final ProbenahmeDatenDto differenz = berechneProbenahmeDifferenz(nachkontrolle, originalkontrolle);
            tier.setDifferenz(differenz);
        }
    }

    private ProbenahmeDatenDto berechneProbenahmeDifferenz(final ProbenahmeDto nachkontrolle,
            final ProbenahmeDto originalkontrolle) {
        final ProbenahmeDatenDto dto = new ProbenahmeDatenDto();

        // A missing original milk yield counts as 0.0, so the milk difference then equals the
        // follow-up yield.
        Double oMilchKg = (originalkontrolle == null) || (originalkontrolle.getMilchKg() == null) ? 0.0 : originalkontrolle
            .getMilchKg().doubleValue();

        dto.setMilchKg(nachkontrolle.getMilchKg() - oMilchKg);

        dto.setFettProzent(nachkontrolle.getFettProzent() - originalkontrolle.getFettProzent());
        dto.setEiweissProzent(nachkontrolle.getEiweissProzent() - originalkontrolle.getEiweissProzent());
        
        // Relative milk change in percent of the original yield, e.g. 22.0 kg after 20.0 kg gives
        // 100 * 2.0 / 20.0 = 10.0; with an original of 0.0 it is set to 0.0 instead of dividing by
        // zero.
        if (!oMilchKg.equals(0.0)) {
            dto.setMilchProzent(100 * (nachkontrolle.getMilchKg() - oMilchKg) / oMilchKg);
        } else {
            dto.setMilchProzent(0.0);
        }
        // Evening and morning differences are only set when both controls carry the partial yield;
        // otherwise that field of the new DTO is not touched.
        if ((nachkontrolle.getMilchmengeAbends() != null) && (originalkontrolle.getMilchmengeAbends() != null)) {
            dto.setMilchKgAbends(nachkontrolle.getMilchmengeAbends() - originalkontrolle.getMilchmengeAbends());
        }
        if ((nachkontrolle.getMilchmengeMorgens() != null) && (originalkontrolle.getMilchmengeMorgens() != null)) {
            dto.setMilchKgMorgens(nachkontrolle.getMilchmengeMorgens() - originalkontrolle.getMilchmengeMorgens());
        }

        return dto;
    }
}
