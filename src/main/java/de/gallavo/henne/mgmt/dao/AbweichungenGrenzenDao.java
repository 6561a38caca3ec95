/*
 * Queries AbweichungenGrenzen rows, each holding a von/bis band for one AbweichungenMerkmal,
 * through the EntityManager from AbstractDao. isExtremwert relies on the private find, which
 * returns only the rows whose band the value lies outside of. getResult loads the one row of a
 * Merkmal.
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.framework.werttyp.ZahlTyp;
import de.gallavo.henne.mgmt.entity.AbweichungenGrenzen;
import de.gallavo.henne.mgmt.entity.AbweichungenMerkmal;
import de.gallavo.henne.persistence.dao.AbstractDao;

import java.util.List;

import javax.persistence.TypedQuery;

public class AbweichungenGrenzenDao extends AbstractDao<AbweichungenGrenzen> {

    public AbweichungenGrenzenDao() {
        super();
    }

    /**
     * Returns true when at least one row of the Merkmal has the value strictly outside its band.
     * With von 10 and bis 20, a value of 25 matches through bis<wert and gives true, while 10 or
     * 20 give false. A Merkmal without any row also gives false.
     */
    public boolean isExtremwert(Double wert, AbweichungenMerkmal merkmal) {
        List<AbweichungenGrenzen> bewertung = find(wert, merkmal);
        return !bewertung.isEmpty();
    }

    /**
     * Getter fuer das Ergebnis der Abweichungen
     *
     * @param merkmal Das {@link AbweichungenMerkmal}
     * @return Das {@link AbweichungenGrenzen} zu dem Merkmal
     */
    public AbweichungenGrenzen getResult(AbweichungenMerkmal merkmal) {
        TypedQuery<AbweichungenGrenzen> query = getEntityManager()
            .createQuery("SELECT c FROM AbweichungenGrenzen c WHERE merkmal=:merkmal",
                AbweichungenGrenzen.class)
            .setParameter("merkmal", merkmal);

        // getSingleResult throws NoResultException when the Merkmal has no row and
        // NonUniqueResultException when it has several; neither is caught here.
        return query.getSingleResult();
    }


    private List<AbweichungenGrenzen> find(Double wert, AbweichungenMerkmal merkmal) {
        Double wertGerundet = ZahlTyp.runde(wert, 2);
        TypedQuery<AbweichungenGrenzen> query = getEntityManager()
            .createQuery("SELECT c FROM AbweichungenGrenzen c WHERE merkmal=:merkmal AND (von>:wert OR bis<:wert)",
                AbweichungenGrenzen.class)
            .setParameter("merkmal", merkmal)
            .setParameter("wert", wertGerundet);

        return query.getResultList();
    }


    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<AbweichungenGrenzen> getEntityClass() {
        return AbweichungenGrenzen.class;
    }

}
