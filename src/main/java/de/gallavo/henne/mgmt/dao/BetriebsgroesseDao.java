/*
 * Finds the Betriebsgroesse row whose inclusive von/bis range contains a number of animals.
 * getBetriebsgroesse runs the query through tryToGetBetriebsgroesse. Each failure becomes a
 * HenneException built by one of three helpers, which return the exception so the caller can throw
 * it.
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.entity.Betriebsgroesse;
import de.gallavo.henne.persistence.dao.AbstractDao;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.TypedQuery;

public class BetriebsgroesseDao extends AbstractDao<Betriebsgroesse> {

    private Integer von;

    private Integer bis;

    public BetriebsgroesseDao() {
        super();
    }

    public Betriebsgroesse getBetriebsgroesse(Integer anzahlTiere) {
        try {
            return tryToGetBetriebsgroesse(anzahlTiere);
        } catch (NoResultException e) {
            // The helpers return rather than throw so that each catch ends in a throw statement,
            // which lets the compiler see that the method cannot fall through without a value.
            throw noResult(anzahlTiere, e);
        } catch (NonUniqueResultException e) {
            throw nonUniqueResult(anzahlTiere, e);
        } catch (Exception e) {
            // Covers every remaining exception, including runtime failures of the query itself,
            // and reports them all with the generic access message; this clause must follow the
            // two narrower ones.
            throw accessError(e);
        }
    }


    private Betriebsgroesse tryToGetBetriebsgroesse(Integer anzahlTiere) {
        TypedQuery<Betriebsgroesse> query = getEntityManager()
            .createQuery("SELECT c FROM Betriebsgroesse c WHERE von<=:wert AND bis>=:wert",
                Betriebsgroesse.class)
            .setParameter("wert", anzahlTiere);

        // With rows 1–50 and 51–100, 50 animals give the first row. 0 animals match nothing and
        // throw NoResultException, and two ranges sharing a bound make that bound match twice.
        return query.getSingleResult();
    }


    private HenneException accessError(Exception e) {
        return new HenneException("Zugriffsfehler beim Lesen aus der Datenbanktabelle 'henne_betriebsgroesse'. Bitte wenden Sie sich an den Support.",
            e);
    }


    private HenneException nonUniqueResult(Integer anzahlTiere, NonUniqueResultException e) {
        return new HenneException("Die Werte in der Datenbank-Tabelle 'henne_betriebsgroesse' sind nicht korrekt. Es wurden mehrere Betriebsgrößen-Ergebnisse für den Wert "
                                      + anzahlTiere
                                      + " gefunden. Bitte wenden Sie sich an den Support.", e);
    }


    private HenneException noResult(Integer anzahlTiere, NoResultException e) {
        return new HenneException("Die Werte in der Datenbank-Tabelle 'henne_betriebsgroesse' sind nicht korrekt. Es konnte kein Betriebsgrößen-Ergebnis für den Wert "
                                      + anzahlTiere
                                      + " gefunden. Bitte wenden Sie sich an den Support.", e);
    }


    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<Betriebsgroesse> getEntityClass() {
        return Betriebsgroesse.class;
    }

    public Integer getVon() {
        return this.von;
    }

    public Integer getBis() {
        return this.bis;
    }
}
