/*
 * Loads the single Verzeichnis whose bezeichnung starts with a given prefix; the public method
 * asks for the prefix "Ausgang".
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.henne.mgmt.entity.Verzeichnis;
import de.gallavo.henne.persistence.dao.AbstractDao;

public class VerzeichnisDao extends AbstractDao<Verzeichnis> {

    public Verzeichnis gebeAusgangsverzeichnisElveZurueck() {
        return sucheVerzeichnis("Ausgang");
    }

    @Override
    protected Class<Verzeichnis> getEntityClass() {
        return Verzeichnis.class;
    }

    private Verzeichnis sucheVerzeichnis(String suche) {
        // getSingleResult throws, uncaught here, when no name or more than one name starts with
        // the prefix.
        Verzeichnis verzeichnis = (Verzeichnis) getEntityManager()
            .createQuery("from Verzeichnis where bezeichnung like '"
                             + suche
                             + "%' ")
            .getSingleResult();

        return verzeichnis;
    }
}
