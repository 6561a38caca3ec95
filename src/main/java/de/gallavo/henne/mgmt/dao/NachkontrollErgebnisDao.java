/*
 * Stores NachkontrollErgebnis records and finds comparable ones. merge looks for a stored record
 * of the same Betrieb, first by the date of the original check and otherwise by the follow-up
 * date, and reuses its id so the row is updated. findVergleiche resolves the herd's size class
 * through a BetriebsgroesseDao obtained from DaoFabrikRegistry in the constructor. It then selects
 * records with the same evening-milk flag, an original herd size within that class and a follow-up
 * date in the year up to the given one, leaving out the given Betrieb's own check.
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.mgmt.datentyp.LdwuBst;
import de.gallavo.henne.mgmt.entity.Betriebsgroesse;
import de.gallavo.henne.mgmt.entity.NachkontrollErgebnis;
import de.gallavo.henne.persistence.dao.AbstractDao;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

import java.util.Date;
import java.util.List;

import javax.persistence.TypedQuery;

public class NachkontrollErgebnisDao extends AbstractDao<NachkontrollErgebnis> {

    private final BetriebsgroesseDao betriebsgroesseDao;

    public NachkontrollErgebnisDao() {
        super();

        this.betriebsgroesseDao = DaoFabrikRegistry.getFabrik().erzeuge(BetriebsgroesseDao.class);
    }

    /**
     * Changes the passed entity: when a match exists, its id is overwritten before
     * EntityManager.merge, so the returned managed copy replaces the stored row instead of adding
     * a second one. Without a match the id stays as given.
     */
    public NachkontrollErgebnis merge(NachkontrollErgebnis ergebnis) {

        // Ist der Datensatz schon gespeichert, wird dessen Id uebernommen
        NachkontrollErgebnis ergebnisInDb = find(ergebnis);
        if (ergebnisInDb != null) {
            ergebnis.setId(ergebnisInDb.getId());
        }

        return getEntityManager().merge(ergebnis);
    }

    public List<NachkontrollErgebnis> findVergleiche(int anzahlTiere,
        Datum datumOriginalkontrolle, Datum datumNachkontrolle,
        LdwuBst betrieb, boolean milchAbends) {

        // Throws a HenneException from BetriebsgroesseDao when no size class, or more than one,
        // contains anzahlTiere, before any NachkontrollErgebnis is queried.
        Betriebsgroesse betriebsgroesse = betriebsgroesseDao.getBetriebsgroesse(Integer.valueOf(anzahlTiere));

        return findVergleiche(betriebsgroesse, datumOriginalkontrolle, datumNachkontrolle, betrieb, milchAbends);
    }

    private Date datumAlsDate(Datum datum) {
        // Converts a Datum into the java.util.Date that is bound as a query parameter, using the
        // cal field of a Datum constructed from the given one.
        return new Datum(datum).cal.getTime();
    }

    protected List<NachkontrollErgebnis> findVergleiche(Betriebsgroesse betriebsgroesse,
        Datum datumOriginalkontrolle,
        Datum datumNachkontrolle,
        LdwuBst betrieb,
        boolean milchAbends) {

        // Verglichen werden Nachkontrollen aus dem Jahr vor der eigenen Nachkontrolle
        Date minDate = datumAlsDate(datumNachkontrolle.zaehleJahreWeiter(-1));

        // The parenthesised OR excludes a row only when ldwuSchluessel and betriebsstaette both
        // equal the given Betrieb and at least one of its two dates equals the given one; checks
        // of the same Betrieb on other dates stay comparable. The herd-size bounds and the date
        // window are inclusive, so a follow-up exactly one year earlier still counts. The boolean
        // is mapped to the stored character 'J' or 'N' before binding.
        TypedQuery<NachkontrollErgebnis> query = getEntityManager()
            .createQuery("from NachkontrollErgebnis "
                             + "where milchAbends=:milchAbends "
                             + "and (ldwuSchluessel<>:ldwuSchluessel "
                             + "or betriebsstaette<>:betriebsstaette "
                             + "or (datumOriginalkontrolle<>:datumOriginalkontrolle and datumNachkontrolle<>:datumNachkontrolle)"
                             + ") "
                             + "and anzahlTiereOriginalkontrolle>=:von "
                             + "and anzahlTiereOriginalkontrolle<=:bis "
                             + "and datumNachkontrolle>=:minDate "
                             + "and datumNachkontrolle<=:maxDate", NachkontrollErgebnis.class)
            .setParameter("ldwuSchluessel", betrieb.getLdwuSchluessel())
            .setParameter("betriebsstaette", betrieb.getBetriebsstaette())
            .setParameter("datumOriginalkontrolle", datumAlsDate(datumOriginalkontrolle))
            .setParameter("datumNachkontrolle", datumAlsDate(datumNachkontrolle))
            .setParameter("von", betriebsgroesse.getVon())
            .setParameter("bis", betriebsgroesse.getBis())
            .setParameter("milchAbends", Character.valueOf(milchAbends
                ? 'J'
                : 'N'))
            .setParameter("minDate", minDate)
            .setParameter("maxDate", datumAlsDate(datumNachkontrolle));

        return query.getResultList();
    }

    /**
     * Sucht den Datensatz anhand von Betrieb und Datum der Original- bzw. Nachkontrolle.
     *
     * @param input
     * @return Der zuletzt gefundene Datensatz, oder <tt>null</tt>, wenn keiner gefunden wurde
     */
    protected NachkontrollErgebnis find(NachkontrollErgebnis input) {
        // The result is the last element of the list in the order returned.
        List<NachkontrollErgebnis> resultList = findByDatumOriginalkontrolle(input);

        // Bei mehreren Treffern wird der letzte verwendet
        if (resultList.isEmpty()) {
            // Reached only when no record matches by original date. A null result makes merge keep
            // the entity's own id.
            resultList = findByDatumNachkontrolle(input);
            if (resultList.isEmpty()) {
                return null;
            }
            return resultList.get(resultList.size() - 1);
        }
        return resultList.get(resultList.size() - 1);
    }


    private List<NachkontrollErgebnis> findByDatumNachkontrolle(NachkontrollErgebnis input) {
        TypedQuery<NachkontrollErgebnis> query = getEntityManager()
            .createQuery("SELECT n from NachkontrollErgebnis n where ldwuSchluessel=:ldwuSchluessel and betriebsstaette=:betriebsstaette and datumNachkontrolle=:datumNachkontrolle",
                NachkontrollErgebnis.class)
            .setParameter("ldwuSchluessel", input.getLdwuSchluessel())
            .setParameter("betriebsstaette", input.getBetriebsstaette())
            .setParameter("datumNachkontrolle", input.getDatumNachkontrolle());

        return query.getResultList();
    }


    private List<NachkontrollErgebnis> findByDatumOriginalkontrolle(NachkontrollErgebnis input) {
        TypedQuery<NachkontrollErgebnis> query = getEntityManager()
            .createQuery("SELECT n from NachkontrollErgebnis n where ldwuSchluessel=:ldwuSchluessel and betriebsstaette=:betriebsstaette and datumOriginalkontrolle=:datumOriginalkontrolle",
                NachkontrollErgebnis.class)
            .setParameter("ldwuSchluessel", input.getLdwuSchluessel())
            .setParameter("betriebsstaette", input.getBetriebsstaette())
            .setParameter("datumOriginalkontrolle", input.getDatumOriginalkontrolle());

        return query.getResultList();
    }

    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<NachkontrollErgebnis> getEntityClass() {
        return NachkontrollErgebnis.class;
    }
}
