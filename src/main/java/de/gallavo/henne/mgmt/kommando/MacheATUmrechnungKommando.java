/*
 * Runs the AT conversion first for the original check and then for the Nachkontrolle, each only if
 * that check's conversion flag is set. For each check, the samples that have values are copied
 * into an ATUmrechnungDto together with the settings that apply to the whole check. That DTO goes
 * to the ATUmrechnungDienst, and the returned per-animal values are written back to the samples
 * with the same LOM. Write-back clears the check's flag, so a second run on the same context skips
 * that check. The chain always continues.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.Anwendungskonfigurator;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dienst.ATUmrechnungDienst;
import de.gallavo.henne.mgmt.dienst.DienstLocator;
import de.gallavo.henne.mgmt.dto.ATUmrechnungDto;
import de.gallavo.henne.mgmt.dto.ATUmrechnungDtoTier;
import de.gallavo.henne.mgmt.dto.BetriebsstaetteDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;
import de.gallavo.henne.mgmt.util.FormatMapper;

import java.util.List;

/**
 * Führt die AT-Umrechnung für Original- und Nachkontrolle durch, sofern bei der jeweiligen Kontrolle das
 * Kennzeichen Umrechnung gesetzt ist.
 */
public class MacheATUmrechnungKommando implements Kommando<VerarbeitungKontext> {
    
    /**
     * Compared with the Melkfrequenz after it is parsed as an Integer, in the first write-back
     * branch.
     */
    private static final int ZWEI = Integer.valueOf(2);

    /**
     * Looked up once in the constructor and used for both checks.
     */
    ATUmrechnungDienst atUmrechnungDienst;
    
    public MacheATUmrechnungKommando() {
        atUmrechnungDienst = DienstLocator.getAtUmrechnungDienst();
    }
    
    @Override
    public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
        AnwendungKontext anwendungKontext = Anwendungskonfigurator.getAnwendungKontext();
        macheUmrechnung(anwendungKontext, kontext.getEingangDatenDto().getOriginalkontrolle());
        macheUmrechnung(anwendungKontext, kontext.getEingangDatenDto().getNachkontrolle());
        return Ergebnis.KETTE_FORTSETZEN;
    }

    private void macheUmrechnung(AnwendungKontext kontext, BetriebsstaetteDto kontrolle) {
        if(kontrolle.getKennzeichenUmrechnung()) {
            ATUmrechnungDto atUmrechnungDtoVorUmrechnung = extractAtUmrechnungDtos(kontrolle, kontext);
            ATUmrechnungDto atUmrechnungDtoNachUmrechnung = atUmrechnungDienst.macheUmrechnung(kontext, atUmrechnungDtoVorUmrechnung);
            injectUmrechnungDtos(kontrolle, atUmrechnungDtoNachUmrechnung);
        }
    }
    
    /**
     * Only samples for which hatWerte holds become animal entries. Each entry also repeats the
     * check-wide Pruefschema, frequency, date, Gemelk flag and milking start times shortened to
     * hours and minutes.
     */
    private ATUmrechnungDto extractAtUmrechnungDtos(BetriebsstaetteDto kontrolle, AnwendungKontext kontext) {
        ATUmrechnungDto atDto = new ATUmrechnungDto();
    
        List<ProbenahmeDto> probenahmeDtos = kontrolle.getProbenahmeDtos();
        for (ProbenahmeDto probenahmeDto : probenahmeDtos) {
            if (probenahmeDto.hatWerte()) {
                ATUmrechnungDtoTier atDtoTier = new ATUmrechnungDtoTier();
                atDtoTier.setPruefschema(kontrolle.getPruefschema());
                atDtoTier.setMelkfrequenz(kontrolle.getMelkfrequenz());
                // Turns the framework Datum into a java.util.Date through its Calendar.
                atDtoTier.setPruefDatum(kontrolle.getPruefDatum().getCalendar().getTime());
                atDtoTier.setKennzeichenGemelk(kontrolle.getGemelkAlternierendeProbenahme());
                atDtoTier.setMelkbeginnMorgens(FormatMapper.stundenMinutenSekundenToStundenMinuten(kontrolle.getMelkbeginnzeitMorgens()));
                atDtoTier.setMelkbeginnAbends(FormatMapper.stundenMinutenSekundenToStundenMinuten(kontrolle.getMelkbeginnzeitAbends()));
                atDtoTier.setMilchKg(probenahmeDto.getMilchKg());
                if(atDtoTier.getMilchKg() == null) {
                    atDtoTier.setMilchKg(probenahmeDto.getMilchmengeGemelk());
                }
                atDtoTier.setFettProzent(probenahmeDto.getFettProzent());
                atDtoTier.setEiweissProzent(probenahmeDto.getEiweissProzent());
                atDtoTier.setLom(probenahmeDto.getLom());
                // Every entry starts with return code 0.
                atDtoTier.setReturnCode(0);
                atDto.getTierDto().add(atDtoTier);
            }
            // These are set on every iteration with the same values. With no samples at all, they
            // stay unset.
            atDto.setKundenNummer(kontext.getParameter().getKundenNummer());
            atDto.setLdwuSchluessel(kontrolle.getLdwuSchluessel().toString());
        }
        
        return atDto;
    }
    
    /**
     * If the service returns no animals and samples exist, only the first sample is flagged for
     * conversion and given the check-wide times. Otherwise every returned animal is matched to
     * samples by LOM.
     */
    @SuppressWarnings("boxing")
    private void injectUmrechnungDtos(BetriebsstaetteDto kontrolle, ATUmrechnungDto atUmrechnungDto) {
        // Kennzeichen Umrechnung zurücksetzen
        kontrolle.setKennzeichenUmrechnung(false);
        // Keine Tiere in atUmrechnungDTO
        if (atUmrechnungDto.getTierDto().size() == 0 && !kontrolle.getProbenahmeDtos().isEmpty()) {
            // Daher Melkbeginnzeit vom global eingetragenen Wert übernehmen
            ProbenahmeDto probenahmeDto = kontrolle.getProbenahmeDtos().get(0);
            probenahmeDto.setKennzeichenUmrechnung(true);
            probenahmeDto.setKennzeichenNachkontrolle(kontrolle.getKennzeichenNachkontrolle());
            // Uhrzeit setzen
            probenahmeDto.setMelkbeginnzeitAbends(kontrolle.getMelkbeginnzeitAbends());
            probenahmeDto.setMelkbeginnzeitMorgens(kontrolle.getMelkbeginnzeitMorgens());
        } else {
            // The outer loop runs over the returned animals and the inner loop over the samples.
            // Each break ends only the inner scan for the current animal.
            for (int i = 0; i < atUmrechnungDto.getTierDto().size(); i++) {
                for (int k = 0; k < kontrolle.getProbenahmeDtos().size(); k++) {
                    ProbenahmeDto probenahmeDto = kontrolle.getProbenahmeDtos().get(k);
                    // This runs for every sample visited, matching or not, so samples scanned
                    // before a match also receive the check's Nachkontrolle flag.
                    probenahmeDto.setKennzeichenNachkontrolle(kontrolle.getKennzeichenNachkontrolle());
                    ATUmrechnungDtoTier atDtoTier = atUmrechnungDto.getTierDto().get(i);
                    // The LOM comes from the entry built in extractAtUmrechnungDtos. A sample with
                    // a null LOM is never matched here.
                    if (atDtoTier.getLom().equals(probenahmeDto.getLom())) {
                        // Updates auf die Ursprungswerte
                        probenahmeDto.setKennzeichenUmrechnung(false);
                        // The last OR term makes the Gemelk part true whenever Gemelk is non-null.
                        // A null Gemelk with null MilchKg makes the Gemelk part false.
                        if(new Integer(probenahmeDto.getMelkfrequenz()).intValue() > (ZWEI) && "P".equals(probenahmeDto.getPruefschema().toUpperCase()) && 
                                ((probenahmeDto.getMilchmengeGemelk() == null && probenahmeDto.getMilchKg() != null) || (probenahmeDto.getMilchmengeGemelk() != null && !probenahmeDto.getMilchmengeGemelk().equals(atDtoTier.getMilchKg()))  ||
                                        probenahmeDto.getMilchmengeGemelk() != null)) {
                            
                            // Reached when the frequency parses above 2 and the Pruefschema is P
                            // in any case, and the Gemelk part holds. That part reduces to Gemelk
                            // non-null or MilchKg non-null. Example: frequency "3", schema "p",
                            // Gemelk 20.0 enters this branch. If the service values are
                            // incomplete, there is no break and the scan goes on.
                            if(atUmrechnungErfolgreich(atDtoTier)) {
                                ermittleSterneFuerMkg(probenahmeDto);
                                ermittleMilchmengeAbendsUndMorgens(probenahmeDto, atDtoTier);
                                // The stars and the morning/evening split are set before these
                                // values are written. The split reads the service MilchKg
                                // directly, so it does not depend on this assignment.
                                probenahmeDto.setMilchKg(atDtoTier.getMilchKg());
                                probenahmeDto.setFettProzent(atDtoTier.getFettProzent());
                                probenahmeDto.setEiweissProzent(atDtoTier.getEiweissProzent());
                                break;
                            }
                            
                        } else if("3".equals(probenahmeDto.getMelkfrequenz()) && 
                                "N".equals(probenahmeDto.getPruefschema().toUpperCase())) {
                            // Reached only when the first branch fails, for frequency "3" with
                            // schema N. The fat percentage is scaled by 0.99, for example 4.00
                            // becomes 3.96. There is no break here.
                            probenahmeDto.setFettProzent(probenahmeDto.getFettProzent() * 0.99);
                            probenahmeDto.setKennzeichenUmrechnung(false);
                            // Uhrzeit setzen
                            probenahmeDto.setMelkbeginnzeitAbends(kontrolle.getMelkbeginnzeitAbends());
                            probenahmeDto.setMelkbeginnzeitMorgens(kontrolle.getMelkbeginnzeitMorgens());
                        } else if ((probenahmeDto.getMilchmengeGemelk() == null && probenahmeDto.getMilchKg() != null) || (probenahmeDto.getMilchmengeGemelk() != null && !probenahmeDto.getMilchmengeGemelk().equals(atDtoTier.getMilchKg())) || 
                                (probenahmeDto.getMilchmengeGemelk() != null && "M".equals(probenahmeDto.getPruefschema().toUpperCase()) && probenahmeDto.getMilchmengeGemelk().equals(atDtoTier.getMilchKg()))) {
                            // Third branch, under one of three conditions: Gemelk is null while
                            // MilchKg is set; Gemelk differs from the service MilchKg; or Gemelk
                            // equals it under schema M.
                            if(atUmrechnungErfolgreich(atDtoTier)) {
                                ermittleSterneFuerMkg(probenahmeDto);
                                ermittleMilchmengeAbendsUndMorgens(probenahmeDto, atDtoTier);
                                probenahmeDto.setMilchKg(atDtoTier.getMilchKg());
                                probenahmeDto.setFettProzent(atDtoTier.getFettProzent());
                                probenahmeDto.setEiweissProzent(atDtoTier.getEiweissProzent());
                                break;
                            }
                            // Reached when the service result is incomplete. The sample is flagged
                            // for conversion again and given the check-wide times before the scan
                            // stops.
                            probenahmeDto.setKennzeichenUmrechnung(true);
                            // Uhrzeit setzen
                            probenahmeDto.setMelkbeginnzeitAbends(kontrolle.getMelkbeginnzeitAbends());
                            probenahmeDto.setMelkbeginnzeitMorgens(kontrolle.getMelkbeginnzeitMorgens());
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Stars are set only for schema T. Flag "O" marks the original star and "N" the Nachkontrolle
     * star, and any other flag sets none. The flag was copied onto the sample during the
     * write-back loop.
     */
    private void ermittleSterneFuerMkg(ProbenahmeDto probenahmeDto) {
        if("T".equals(probenahmeDto.getPruefschema().toUpperCase())) {
            if("O".equals(probenahmeDto.getKennzeichenNachkontrolle().toUpperCase())) {
                probenahmeDto.setMilchKgSternO(true);
            } else if("N".equals(probenahmeDto.getKennzeichenNachkontrolle().toUpperCase())) {
                probenahmeDto.setMilchKgSternN(true);
            }
        }
    }
    
    /**
     * Only for frequency "2": the missing half is the service total minus the known half, with
     * evening preferred. Example: total 30.0 and evening 12.0 give morning 18.0. If both halves
     * are null or 0, nothing changes.
     */
    @SuppressWarnings("boxing")
    private void ermittleMilchmengeAbendsUndMorgens(ProbenahmeDto probenahmeDto, ATUmrechnungDtoTier atDtoTier) {
        if("2".equals(probenahmeDto.getMelkfrequenz())) {
            if(probenahmeDto.getMilchmengeAbends() != null && !Double.valueOf(0).equals(probenahmeDto.getMilchmengeAbends())) {
                probenahmeDto.setMilchmengeMorgens(atDtoTier.getMilchKg() - probenahmeDto.getMilchmengeAbends());
            } else if(probenahmeDto.getMilchmengeMorgens() != null && !Double.valueOf(0).equals(probenahmeDto.getMilchmengeMorgens())) {
                probenahmeDto.setMilchmengeAbends(atDtoTier.getMilchKg() - probenahmeDto.getMilchmengeMorgens());
            }
        }
    }
    
    /**
     * Every one of the three values must be non-null; otherwise the sample keeps its original
     * values.
     */
    private boolean atUmrechnungErfolgreich(ATUmrechnungDtoTier atDtoTier) {
        return atDtoTier.getMilchKg() != null && atDtoTier.getFettProzent() != null && atDtoTier.getEiweissProzent() != null;
    }

}
