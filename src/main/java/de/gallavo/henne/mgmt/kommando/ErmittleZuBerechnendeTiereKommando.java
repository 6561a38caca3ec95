/*
 * Sorts the sample lists of both checks and places each Nachkontrolle sample into one of the
 * context's two lists over three passes. A local map of LOMs shared by the passes keeps any
 * Nachkontrolle LOM from being placed twice. Only after the context lists are filled does the
 * count check decide whether the chain goes on.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;
import de.gallavo.henne.mgmt.dto.TierDto;
import de.gallavo.henne.mgmt.pdf.NichtbewerteteTiereComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Findet Tiere in Originalkontrolle, welche auch in Nachkontrolle vorhanden sind und zum Berechnen geeignet sind.
 * 
 * Zusätzliche wird ermittelt, welche Tiere in Original und/oder Nachkontrolle unvollständige Werte haben, welche in
 * Originalkontrolle mit PKZ > 0 versehen sind, oder welche lt. Ordnungsmerkmal in Original nicht mit Nachkontrolle
 * übereinstimmen.
 * 
 * Prüft am Ende, ob nötige Anzahl von gemeinsamen Tieren ermittelt wurde
 */
public class ErmittleZuBerechnendeTiereKommando implements Kommando<VerarbeitungKontext> {

    public ErmittleZuBerechnendeTiereKommando() {
    }

    @Override
    public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
        // This must run first, because the count check reads the list that this step fills.
        ermittleGemeinsameTiere(kontext);
        return pruefeAnzahlGemeinsameTiere(kontext);
    }

    private void ermittleGemeinsameTiere(VerarbeitungKontext kontext) {
        List<ProbenahmeDto> originalkontrollen = kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos();
        List<ProbenahmeDto> nachkontrollen = kontext.getEingangDatenDto().getNachkontrolle().getProbenahmeDtos();

        // If a LOM appears twice in either list, a HenneException is thrown before anything is
        // added to the context. Two null LOMs also count as a duplicate, since HashMap accepts a
        // null key.
        pruefeLomsAufEindeutigkeit(originalkontrollen);
        pruefeLomsAufEindeutigkeit(nachkontrollen);

        // The sort works in place on the lists held by the input DTO, so later commands see this
        // order. The order in which animals are added to the context follows it.
        Collections.sort(originalkontrollen, new NichtbewerteteTiereComparator());
        Collections.sort(nachkontrollen, new NichtbewerteteTiereComparator());

        // Holds the LOM of every animal already placed. Each later pass checks it before it adds
        // an animal.
        Map<String, Boolean> loms = new HashMap<String, Boolean>();

        // First pass: each Nachkontrolle sample is paired with the first original sample that has
        // the same non-null LOM, provided both have values. The pair becomes a common animal.
        for (ProbenahmeDto nachkontrolle : nachkontrollen) {
            for (ProbenahmeDto originalkontrolle : originalkontrollen) {
                if (istGemeinsamesTier(originalkontrolle, nachkontrolle)) {
                    String lom = originalkontrolle.getLom();
                    TierDto dto = new TierDto();
                    dto.setNachkontrolle(nachkontrolle);
                    dto.setOriginalkontrolle(originalkontrolle);
                    kontext.getGemeinsameTiere().add(dto);
                    loms.put(lom, true);
                    break;
                }
            }
        }
       
        // Second pass: the check at the top of the inner loop depends only on the Nachkontrolle
        // sample, so an animal that is already placed, or that carries the not-checked flag, ends
        // the inner loop on its first iteration.
        for (ProbenahmeDto nachkontrolle : nachkontrollen) {
           
            for (ProbenahmeDto originalkontrolle : originalkontrollen) {
                String lomO = originalkontrolle.getLom();
                String lomN = nachkontrolle.getLom();
                // Bereits einem gefundenen Tier zugewiesen oder PKZ = 9 ?
                if (loms.containsKey(lomN) || nachkontrolle.hatKennzeichenNichtGeprueft()) {
                    break;
                }
                // Because the LOMs must be equal here, hatUngleicheLom is always false in this
                // test. The sample qualifies through PKZ != 0 in the Nachkontrolle, or through
                // Nachkontrolle values together with PKZ != 0 in the original. Example:
                // Nachkontrolle LOM "A" with PKZ 3 and original "A" without values are skipped in
                // pass one and added here.
                if (istNichtBewertetesTier(originalkontrolle, nachkontrolle) && lomN.equals(lomO)) {
                    TierDto dto = new TierDto();
                    dto.setNachkontrolle(nachkontrolle);
                    dto.setOriginalkontrolle(originalkontrolle);
                    kontext.getNichtBewerteteTiere().add(dto);
                    loms.put(lomN, true);
                    break;
                }
            }
        }

        // Third pass: every Nachkontrolle sample still unplaced and not flagged as not checked is
        // listed as not evaluated, with no original partner.
        for (ProbenahmeDto nachkontrolle : nachkontrollen) {
            if (loms.containsKey(nachkontrolle.getLom()) || nachkontrolle.hatKennzeichenNichtGeprueft()) {
                continue;
            }
            TierDto dto = new TierDto();
            dto.setNachkontrolle(nachkontrolle);
            dto.setOriginalkontrolle(null);
            kontext.getNichtBewerteteTiere().add(dto);
            loms.put(nachkontrolle.getLom(), true);
        }

    }

    /**
     * A null Nachkontrolle LOM never matches, so such a sample can only reach the third pass.
     */
    private boolean istGemeinsamesTier(ProbenahmeDto o, ProbenahmeDto n) {
        return (hatGleicheLom(o, n) && hatWerte(o, n));
    }

    /**
     * The three conditions are ORed, so any one of them is enough.
     */
    private boolean istNichtBewertetesTier(ProbenahmeDto o, ProbenahmeDto n) {
        return (hatPruefkennzeichenGroesser0(n) 
                || hatLeistungInNachAberPrkzGroesser0InOrig(o, n)
                || hatUngleicheLom(o, n)); 
    }
    
    private boolean hatWerte(ProbenahmeDto originalkontrolle, ProbenahmeDto nachkontrolle) {
        return nachkontrolle.hatWerte() && originalkontrolle.hatWerte();
    }

    private boolean hatGleicheLom(ProbenahmeDto originalkontrolle, ProbenahmeDto nachkontrolle) {
        return nachkontrolle.getLom() != null && nachkontrolle.getLom().equals(originalkontrolle.getLom());
    }
    
    private boolean hatUngleicheLom(ProbenahmeDto originalkontrolle, ProbenahmeDto nachkontrolle) {
        return nachkontrolle.getLom() != null && !nachkontrolle.getLom().equals(originalkontrolle.getLom());
    }
    
    private boolean hatPruefkennzeichenGroesser0(ProbenahmeDto nachkontrolle) {
        // Any value other than 0 counts, negative ones and a missing Pruefkennzeichen included.
        return !Integer.valueOf(0).equals(nachkontrolle.getPruefkennzeichen());
    }
    
    /**
     * A missing PKZ in the original counts as different from 0, so it also satisfies this
     * condition.
     */
    private boolean hatLeistungInNachAberPrkzGroesser0InOrig(ProbenahmeDto originalkontrolle, ProbenahmeDto nachkontrolle) {
        return nachkontrolle.hatWerteOhnePruefkennzeichen() && !Integer.valueOf(0).equals(originalkontrolle.getPruefkennzeichen());
    }
    
    private void pruefeLomsAufEindeutigkeit(List<ProbenahmeDto> probenahmen) {
        Map<String, Boolean> loms = new HashMap<String, Boolean>();
        for (ProbenahmeDto probenahmeDto : probenahmen) {
            String lom = probenahmeDto.getLom();
            if(loms.containsKey(lom)) {
                throw new HenneException("Inkonsistente Daten. Das Tier mit der Lom " + lom + 
                        " ist in der Original- und/oder Nachkontrolle doppelt vorhanden.");
            }
            loms.put(lom, true);
        }
    }
    
    /**
     * Only the common animals count toward MINDESTANZAHL_TIERE; not-evaluated animals do not.
     * Below the minimum, the chain ends without an error.
     */
    private Ergebnis pruefeAnzahlGemeinsameTiere(VerarbeitungKontext kontext) {
        if (kontext.getGemeinsameTiere().size() < VerarbeitungKontext.MINDESTANZAHL_TIERE) {
            return Ergebnis.KETTE_BEENDEN;
        }
        return Ergebnis.KETTE_FORTSETZEN;
    }

}
