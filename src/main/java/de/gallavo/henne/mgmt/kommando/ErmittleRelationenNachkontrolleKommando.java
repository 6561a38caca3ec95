/*
 * Derives relative figures for the follow-up against the original control and writes them into the
 * object returned by kontext.getRelativeAbweichnung(). Milk, fat and protein ratios are always
 * computed from the two sum DTOs. Milking intervals follow only when all four milking start times
 * are present, and per-hour yields and their ratios only when all four evening and morning sums
 * are also positive. istMelkzeitAbendsUndMorgensVorhanden loads the start times into instance
 * fields, which setzeZMZ and setztMilchMengenAbendsMorgens then read, so it must run before them.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.util.FormatMapper;

public class ErmittleRelationenNachkontrolleKommando implements Kommando<VerarbeitungKontext> {

    /**
     * Milking start times of original (O) and follow-up (N) control, held between method calls and
     * filled only by istMelkzeitAbendsUndMorgensVorhanden.
     */
    Long melkbeginnzeitAbendsO;
    Long melkbeginnzeitMorgensO;
    Long melkbeginnzeitAbendsN;
    Long melkbeginnzeitMorgensN;

    @Override
    public Ergebnis ausfuehren(final VerarbeitungKontext kontext) {
        ermittleRelation(kontext);

        return Ergebnis.KETTE_FORTSETZEN;
    }

    /**
     * Returns true only when all four start times are non-null, and as a side effect stores them
     * in the fields.
     */
    private boolean istMelkzeitAbendsUndMorgensVorhanden(final VerarbeitungKontext kontext) {
        // initialisieren
        melkbeginnzeitAbendsO = kontext.getEingangDatenDto().getOriginalkontrolle().getMelkbeginnzeitAbends();
        melkbeginnzeitMorgensO = kontext.getEingangDatenDto().getOriginalkontrolle().getMelkbeginnzeitMorgens();
        melkbeginnzeitAbendsN = kontext.getEingangDatenDto().getNachkontrolle().getMelkbeginnzeitAbends();
        melkbeginnzeitMorgensN = kontext.getEingangDatenDto().getNachkontrolle().getMelkbeginnzeitMorgens();
        if ((melkbeginnzeitAbendsO != null) && (melkbeginnzeitMorgensO != null) && (melkbeginnzeitAbendsN != null)
            && (melkbeginnzeitMorgensN != null)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Each of the four evening and morning sums must be non-null and above 0; the first failing
     * check ends with false.
     */
    private boolean istSummeMilchKgAbendsUndMorgensVorhanden(final VerarbeitungKontext kontext) {
        if (!((kontext.getSummeOriginalkontrolle().getMilchKgAbends() != null)
            && (kontext.getSummeOriginalkontrolle().getMilchKgAbends() > 0))) {
            return false;
        }
        if (!((kontext.getSummeNachkontrolle().getMilchKgAbends() != null) && (kontext.getSummeNachkontrolle().getMilchKgAbends() > 0))) {
            return false;
        }
        if (!((kontext.getSummeOriginalkontrolle().getMilchKgMorgens() != null)
            && (kontext.getSummeOriginalkontrolle().getMilchKgMorgens() > 0))) {
            return false;
        }
        if (!((kontext.getSummeNachkontrolle().getMilchKgMorgens() != null) && (kontext.getSummeNachkontrolle().getMilchKgMorgens() > 0))) {
            return false;
        }
        return true;

    }

    private void ermittleRelation(final VerarbeitungKontext kontext) {
        setztInhaltstoffe(kontext);
        // The per-hour block is nested inside the start-time check because it divides by intervals
        // built from those fields.
        if (istMelkzeitAbendsUndMorgensVorhanden(kontext)) {
            setzeZMZ(kontext);
            if (istSummeMilchKgAbendsUndMorgensVorhanden(kontext)) {
                setztMilchMengenAbendsMorgens(kontext);
                setztMilckKgStd(kontext);
            }
        }

    }

    /**
     * Ratios in percent, follow-up over original, e.g. 27.0 kg after 30.0 kg milk gives 90.0.
     */
    private void setztInhaltstoffe(final VerarbeitungKontext kontext) {
        kontext.getRelativeAbweichnung().setRelMilch(
            kontext.getSummeNachkontrolle().getMilchKg() / kontext.getSummeOriginalkontrolle().getMilchKg() * 100);
        kontext.getRelativeAbweichnung().setRelFettKg(
            kontext.getSummeNachkontrolle().getFettKg() / kontext.getSummeOriginalkontrolle().getFettKg() * 100);
        kontext.getRelativeAbweichnung().setRelEiweissKg(
            kontext.getSummeNachkontrolle().getEiweissKg() / kontext.getSummeOriginalkontrolle().getEiweissKg() * 100);
    }

    /**
     * Reads the per-hour yields, so it depends on setztMilchMengenAbendsMorgens having run first;
     * a result of 100 means no change.
     */
    private void setztMilckKgStd(final VerarbeitungKontext kontext) {
        kontext.getRelativeAbweichnung().setRelMkgStdMorgens(
            kontext.getRelativeAbweichnung().getMilchKgProStdMorgensN() / kontext.getRelativeAbweichnung().getMilchKgProStdMorgensO()
                * 100);
        kontext.getRelativeAbweichnung().setRelMkgStdAbends(
            kontext.getRelativeAbweichnung().getMilchKgProStundeAbendsN() / kontext.getRelativeAbweichnung().getMilchKgProStundeAbendsO()
                * 100);

    }

    private void setztMilchMengenAbendsMorgens(final VerarbeitungKontext kontext) {

        // Yield per hour is 60 times the sum divided by the interval from FormatMapper, which is
        // truncated to an int first, e.g. 18.0 kg over an interval of 720 gives 60 * 18.0 / 720 =
        // 1.5.
        kontext.getRelativeAbweichnung().setMilchKgProStundeAbendsO(
            60 * kontext.getSummeOriginalkontrolle().getMilchKgAbends()
                / FormatMapper
                    .melkzeitInZMZAbends(melkbeginnzeitAbendsO, melkbeginnzeitMorgensO)
                    .intValue());
        kontext.getRelativeAbweichnung().setMilchKgProStundeAbendsN(
            60 * kontext.getSummeNachkontrolle().getMilchKgAbends()
                / FormatMapper.melkzeitInZMZAbends(melkbeginnzeitAbendsN, melkbeginnzeitMorgensO).intValue());
        kontext.getRelativeAbweichnung().setMilchKgProStdMorgensO(
            60 * kontext.getSummeOriginalkontrolle().getMilchKgMorgens()
                / FormatMapper.melkzeitInZMZMorgens(melkbeginnzeitAbendsO, melkbeginnzeitMorgensO).intValue());
        kontext.getRelativeAbweichnung().setMilchKgProStdMorgensN(
            60 * kontext.getSummeNachkontrolle().getMilchKgMorgens()
                / FormatMapper.melkzeitInZMZMorgens(melkbeginnzeitAbendsN, melkbeginnzeitMorgensN).intValue());
    }

    /**
     * Stores the intervals as FormatMapper returns them, without the int truncation used for the
     * per-hour yields.
     */
    private void setzeZMZ(final VerarbeitungKontext kontext) {
        kontext.getRelativeAbweichnung().setZmzAbendsOrig(
            FormatMapper.melkzeitInZMZAbends(melkbeginnzeitAbendsO, melkbeginnzeitMorgensO));

        kontext.getRelativeAbweichnung().setZmzAbendsNachk(
            FormatMapper.melkzeitInZMZAbends(melkbeginnzeitAbendsN, melkbeginnzeitMorgensN));

        kontext.getRelativeAbweichnung().setZmzMorgensOrig(
            FormatMapper.melkzeitInZMZMorgens(melkbeginnzeitAbendsO, melkbeginnzeitMorgensO));

        kontext.getRelativeAbweichnung().setZmzMorgensNachk(
            FormatMapper.melkzeitInZMZMorgens(melkbeginnzeitAbendsN, melkbeginnzeitMorgensN));

        // An extra evening interval built from the follow-up evening start and the original
        // morning start.
        kontext.getRelativeAbweichnung().setZmzAbendsNachkNds(
            FormatMapper.melkzeitInZMZAbends(melkbeginnzeitAbendsN, melkbeginnzeitMorgensO));
    }

}
