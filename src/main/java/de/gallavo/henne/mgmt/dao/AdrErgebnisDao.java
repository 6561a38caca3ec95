/*
 * Maps a total value to the comment of the AdrErgebnis row whose inclusive von/bis range contains
 * it. The private find turns every query failure into a HenneException, so getKommentar either
 * receives a row or the exception reaches its own caller.
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.entity.AdrErgebnis;
import de.gallavo.henne.persistence.dao.AbstractDao;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.TypedQuery;

public class AdrErgebnisDao extends AbstractDao<AdrErgebnis> {

    public AdrErgebnisDao() {
        super();
    }

    /**
     * Sucht den Kommentar zu dem gegebenen Wert
     *
     * @param wert Der Wert, zu dem der Kommentar gesucht wird
     * @return Der Kommentar des gefundenen Ergebnisses
     */
    public String getKommentar(Double wert) {
        AdrErgebnis ergebnis = find(wert);
        return ergebnis != null ? ergebnis.getKommentar() : null;
    }


    private AdrErgebnis find(Double wert) {
        AdrErgebnis ergebnis = null;
        try {
            TypedQuery<AdrErgebnis> query = getEntityManager()
                .createQuery("SELECT c FROM AdrErgebnis c WHERE von<=:wert AND bis>=:wert",
                    AdrErgebnis.class)
                .setParameter("wert", wert);

            // Both bounds are inclusive, so the ranges must neither overlap nor leave gaps. With
            // rows 0–49 and 50–100, a value of 49.5 finds nothing and raises the first exception
            // below. If another row also began at 49, a value of 49 would match two rows and raise
            // the second.
            ergebnis = query.getSingleResult();
        } catch (NoResultException e) {
            throw new HenneException("Die Werte in der Datenbank-Tabelle 'henne_ergebnis' sind nicht korrekt. Konnte kein Adr-Ergebnis für den Gesamt-Wert "
                                         + wert
                                         + " finden. Bitte wenden Sie sich an den Support.", e);
        } catch (NonUniqueResultException e) {
            throw new HenneException("Die Werte in der Datenbank-Tabelle 'henne_ergebnis' sind nicht korrekt. Konnte mehr als ein Adr-Ergebnis für den Gesamt-Wert "
                                         + wert
                                         + " finden. Bitte wenden Sie sich an den Support.", e);
        } catch (Exception e) {
            // This clause must follow the two narrower ones, since Java uses the first matching
            // clause; every other failure gets this generic access message instead of a range
            // message.
            throw new HenneException("Zugriffsfehler beim Lesen aus der Datenbanktabelle 'henne_ergebnis'.",
                e);
        }
        return ergebnis;
    }


    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<AdrErgebnis> getEntityClass() {
        return AdrErgebnis.class;
    }

}
