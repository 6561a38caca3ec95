/*
 * Loads stored comparison results for the same holding and the same pair of check dates, adds them
 * one by one to a VergleichswerteStatistic, and stores that statistic's DTO in the processing
 * context for later commands in the chain. The query uses four filters: the number of samples in
 * the original check, both check dates, the LdwuBst built from the LDWU key and Betriebsstaette,
 * and whether evening milk values exist.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.dao.NachkontrollErgebnisDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.LdwuBst;
import de.gallavo.henne.mgmt.datentyp.VergleichswerteStatistic;
import de.gallavo.henne.mgmt.entity.NachkontrollErgebnis;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

import java.util.List;

public class ErmittleVergleichswerteKommando implements Kommando<VerarbeitungKontext> {

    /**
     * Set by the field initializer through the DAO factory registry, so every new instance gets
     * its DAO when it is constructed.
     */
    private NachkontrollErgebnisDao nachkontrollErgebnisDao = DaoFabrikRegistry.getFabrik().erzeuge(NachkontrollErgebnisDao.class);

    public ErmittleVergleichswerteKommando() {

    }

    @Override
    public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
        List<NachkontrollErgebnis> nachkontrollErgebnisse = findeVergleiche(kontext);
        VergleichswerteStatistic vergleichswerteStatistic = erzeugeUndFuelleVergleichswerteStatictic(nachkontrollErgebnisse);
        // Only the DTO is kept, and the statistic object is dropped. The chain always continues,
        // even when no results are found and the statistic stays empty.
        kontext.setVergleichswerteDto(vergleichswerteStatistic.getVergleichswerteDto());

        return Ergebnis.KETTE_FORTSETZEN;
    }

    private List<NachkontrollErgebnis> findeVergleiche(VerarbeitungKontext kontext) {
        Datum datumOriginalkontrolle = kontext.getEingangDatenDto().getOriginalkontrolle().getPruefDatum();
        Datum datumNachkontrolle = kontext.getEingangDatenDto().getNachkontrolle().getPruefDatum();
        boolean mitAbendWerten = kontext.hasMilchAbends();
        LdwuBst ldwuBst = new LdwuBst(kontext.getLdwuSchluessel(), kontext.getBetriebsstaette());
        // The first argument is the size of the original check's sample list, not a value read
        // from the context.
        return nachkontrollErgebnisDao.findVergleiche(kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos().size(), datumOriginalkontrolle, datumNachkontrolle, ldwuBst, mitAbendWerten);
    }

    private VergleichswerteStatistic erzeugeUndFuelleVergleichswerteStatictic(List<NachkontrollErgebnis> nachkontrollErgebnisse) {
        VergleichswerteStatistic vergleichswerteStatistic = new VergleichswerteStatistic();

        // Results are added in the order the DAO returns them.
        for (NachkontrollErgebnis nachkontrollErgebnis : nachkontrollErgebnisse) {
            vergleichswerteStatistic.addNachkontrollErgebnis(nachkontrollErgebnis);
        }
        return vergleichswerteStatistic;
    }
}
