/*
 * Base for entity DAOs: every lookup uses the EntityManager that the transaction proxy bound to
 * the current thread, and fails with PersistenceFehler when none is bound, so DAO calls only work
 * inside a transactional service call.
 */
package de.gallavo.henne.persistence.dao;

import de.gallavo.henne.persistence.exception.PersistenceFehler;
import de.gallavo.henne.persistence.transaction.EntityManagerKontext;

import javax.persistence.EntityManager;

/**
 * Basisklasse für Daos einer Entity-Klasse.
 *
 * @param <T> der Entity-Typ
 */
public abstract class AbstractDao<T> implements Dao {

    protected EntityManager getEntityManager() {
        EntityManager entityManager = EntityManagerKontext.getEntityManager();
        if (entityManager == null) {
            throw new PersistenceFehler("Es gibt keine Transaction. Mögliche Ursache: Die Annotation "
                    +
                    "@Transactional fehlt im DienstInterface an der benutzten Methode.");
        }
        return entityManager;
    }

    public T findById(Long id) {
        // JPA find returns null when no entity has this id.
        return getEntityManager().find(getEntityClass(), id);
    }

    /**
     * Subclasses supply the entity class that find uses.
     */
    protected abstract Class<T> getEntityClass();
}
