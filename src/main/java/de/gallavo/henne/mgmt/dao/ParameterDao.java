/*
 * Loads the single processing-parameter record and checks that its customer number and three
 * decimal-place settings are filled. fetch runs tryToFetch first, which turns an empty or
 * multi-row table into a HenneException. It then runs pruefeParameter, which rejects the record if
 * any of these four fields is null, so a returned Parameter has all four set.
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.entity.Parameter;
import de.gallavo.henne.persistence.dao.AbstractDao;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;

public class ParameterDao extends AbstractDao<Parameter> {

    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<Parameter> getEntityClass() {
        return Parameter.class;
    }


    /**
     * Wenn mehr als ein Element gefunden wurde, wird die Methode eine Exception werfen.
     *
     * Wenn kein Element gefunden wurde, wird die Methode eine Exception werfen.
     *
     * @return Das Parameter-Element. Wird nie <tt>null</tt> sein.
     */
    public Parameter fetch() {
        Parameter paramter = tryToFetch();
        pruefeParameter(paramter);
        return paramter;
    }


    private Parameter tryToFetch() {
        try {
            // Only the no-row and several-row cases are caught; any other persistence failure
            // reaches the caller of fetch unwrapped.
            return (Parameter) getEntityManager()
                .createQuery("from Parameter")
                .getSingleResult();
        } catch (NoResultException e) {
            throw new HenneException("Keinen Paramter-Datensatz in der Datenbank-Tabelle 'paramverarb' gefunden. Bitte überprüfen Sie die Datenbank.",
                e);
        } catch (NonUniqueResultException e) {
            throw new HenneException("Mehr als einen Parameter-Datensatz in der Datenbank-Tabelle 'paramverarb' gefunden. Bitte überprüfen Sie die Datenbank.",
                e);
        }
    }


    private void pruefeParameter(Parameter paramter) {
        // The checks run in a fixed order and the first null field aborts. When both Kdnr and
        // MerkmalDezimal2 are empty, only Kdnr is reported; once it is filled, the next run
        // reports MerkmalDezimal2.
        if (paramter.getKundennummer() == null) {
            throw new HenneException("Die Spalte 'Kdnr' in der Datenbank-Tabelle 'paramverarb' ist leer. Bitte überprüfen Sie die Datenbank.");
        }

        if (paramter.getDezimalstellenZusatzmerkmal1() == null) {
            throw new HenneException("Die Spalte 'MerkmalDezimal1' in der Datenbank-Tabelle 'paramverarb' ist leer. Bitte überprüfen Sie die Datenbank.");
        }

        if (paramter.getDezimalstellenZusatzmerkmal2() == null) {
            throw new HenneException("Die Spalte 'MerkmalDezimal2' in der Datenbank-Tabelle 'paramverarb' ist leer. Bitte überprüfen Sie die Datenbank.");
        }

        if (paramter.getDezimalstellenZusatzmerkmal3() == null) {
            throw new HenneException("Die Spalte 'MerkmalDezimal3' in der Datenbank-Tabelle 'paramverarb' ist leer. Bitte überprüfen Sie die Datenbank.");
        }
    }
}
