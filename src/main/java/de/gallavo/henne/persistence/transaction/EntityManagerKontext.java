package de.gallavo.henne.persistence.transaction;

import javax.persistence.EntityManager;

/**
 * Kontext für den Lebenszyklus eines EntityManagers bzw. einer Transaktion.
 */
public class EntityManagerKontext {

    private EntityManagerKontext() {
    }

    /**
     * One EntityManager per thread; TransaktionHandler sets it at the start of a transaction and
     * clears it to null at the end.
     */
    private static ThreadLocal<EntityManager> entityManagerLocal
            = new ThreadLocal<EntityManager>();

    public static EntityManager getEntityManager() {
        return entityManagerLocal.get();
    }

    public static void setEntityManager(EntityManager entityManager) {
        entityManagerLocal.set(entityManager);
    }

    /**
     * Prüft ob eine Transaktion aktiv ist.
     *
     * @return true, wenn eine Transaktion aktiv ist
     */
    public static boolean isEntityManagerActive() {
        // A manager that is still bound but already closed counts as inactive, so a new
        // transaction would be opened.
        if (getEntityManager() != null && getEntityManager().isOpen()) {
            return true;
        }
        return false;
    }
}
