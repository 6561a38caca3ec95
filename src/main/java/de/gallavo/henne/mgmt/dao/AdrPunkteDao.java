/*
 * Looks up the points for a value and an AdrMerkmal among AdrPunkte rows, each covering an
 * inclusive von/bis range for one Merkmal. The value is passed through ZahlTyp.runde(wert, 2)
 * before the query, and only the no-match case is turned into a HenneException.
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.framework.werttyp.ZahlTyp;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.entity.AdrMerkmal;
import de.gallavo.henne.mgmt.entity.AdrPunkte;
import de.gallavo.henne.persistence.dao.AbstractDao;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

public class AdrPunkteDao extends AbstractDao<AdrPunkte> {

    public AdrPunkteDao() {
        super();
    }

    /**
     * Getter fuer die Punkte aus der Bewertungstabelle
     *
     * @param wert Der Wert, dessen Bewertung abgefragt werden soll
     * @param merkmal Das Merkmal, fuer welches der Wert bewertet wurde
     * @return Die Punkte
     */
    public Double getPunkte(Double wert, AdrMerkmal merkmal) {
        AdrPunkte bewertung = find(wert, merkmal);
        return bewertung != null ? bewertung.getPunkte() : null;
    }


    private AdrPunkte find(Double wert, AdrMerkmal merkmal) {
        AdrPunkte bewertung = null;
        // The query binds this adjusted value, but the error message below shows the value as
        // passed in, so the two can differ.
        Double wertGerundet = ZahlTyp.runde(wert, 2);
        try {
            TypedQuery<AdrPunkte> query = getEntityManager()
                .createQuery("SELECT c FROM AdrPunkte c WHERE merkmal=:merkmal AND von<=:wert AND bis>=:wert",
                    AdrPunkte.class)
                .setParameter("merkmal", merkmal)
                .setParameter("wert", wertGerundet);

            // Only NoResultException is caught. A NonUniqueResultException from overlapping ranges
            // of one Merkmal, or any other persistence error, reaches the caller of getPunkte
            // unwrapped.
            bewertung = query.getSingleResult();
        } catch (NoResultException e) {
            throw new HenneException("Die Daten in der Datenbanktabelle 'henne_punkte' sind nicht korrekt. Konnte keine Adr-Punkte für den Wert "
                                         + wert
                                         + " und das Merkmal "
                                         + merkmal
                                         + " finden. Bitte wenden Sie sich an den Support.", e);
        }
        return bewertung;
    }

    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<AdrPunkte> getEntityClass() {
        return AdrPunkte.class;
    }

}
