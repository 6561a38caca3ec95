package de.gallavo.henne.persistence.transaction;

import de.gallavo.henne.persistence.exception.PersistenceFehler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.transaction.Transactional;

import org.apache.log4j.Logger;

/**
 * Klasse, welche die Transaktionssteuerung bereitstellt. Ein Handler wird in
 * Verbindung mit einem Proxy benutzt, der um das interface eines Dienstes
 * generiert wird. Der Handler öffnet eine Transaktion bevor die Methode, die
 * aufgerufen wurde, aufgerufen wird und schließt die Transaktion nach dem
 * Aufruf der Methode (Commit oder Rollback wenn eine Exception geworfen wurde).
 */
public class TransaktionHandler implements InvocationHandler {

    private static final Logger LOGGER = Logger.getLogger(TransaktionHandler.class);
    private Object dienst;
    private EntityManagerFactory factory;

    public TransaktionHandler(Object dienst, EntityManagerFactory factory) {
        this.dienst = dienst;
        this.factory = factory;
    }

    /**
     * <p>
     * Methode wird aufgerufen, wenn eine Methode aus dem DienstInterface
     * aufgerufen wird. Wenn die Methode annotiert ist mit @Transactional
     * und gleichzeitig keine Transaktion aktiv ist, wird eine Transaktion
     * geöffnet. Andernfalls wird mit dem Dienstobjekt die
     * übergebene Methode ausgeführt.</p>
     *
     * <p>
     * Wird eine Transaktion geöffnet, so wird innerhalb der Methode das
     * DienstObjekt mit Hilfe der Reflection API über "Method.invoke()"
     * aufgerufen. Tritt dabei eine InvocationTargetException auf, führt
     * das zum Transaktionsrollback und deren Ursache wird weitergeworfen.</p>
     *
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Nested Transactional calls on the same thread reuse the outer transaction, because the
        // context is already active; only the outermost call commits.
        if (method.isAnnotationPresent(Transactional.class)
                && !EntityManagerKontext.isEntityManagerActive()) {
            return invokeMitTransaction(method, args);
        } else {
            // Without a new transaction, exceptions from the service arrive wrapped in
            // InvocationTargetException and are unwrapped here as well.
            try {
                return method.invoke(dienst, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    private Object invokeMitTransaction(Method method, Object[] args) throws Throwable {

        Object returnValue;
        EntityTransaction transaction = null;
        EntityManager em = null;
        try {
            em = factory.createEntityManager();
            // The manager is bound before begin so that DAOs called by the service find it through
            // EntityManagerKontext.
            EntityManagerKontext.setEntityManager(em);
            transaction = em.getTransaction();
            transaction.begin();
        } catch (Exception e) {
            // If opening fails, the half-created manager is closed, but the context may still hold
            // it until the next set.
            if (em != null) {
                em.close();
            }
            throw new PersistenceFehler("Fehler beim öffnen der Transaktion", e);
        }
        try {
            returnValue = method.invoke(dienst, args);
            // Commit runs only when the service method returned normally; a service exception
            // skips it and rolls back.
            transaction.commit();
        } catch (InvocationTargetException e) {
            rollback(transaction);
            // The original exception from the service is rethrown unwrapped, so callers see their
            // own exception types.
            throw e.getCause();
        } catch (PersistenceException e) {
            // A failed commit is wrapped without an explicit rollback; closing the manager below
            // ends the transaction.
            throw new PersistenceFehler("Fehler beim Commit", e);
        } finally {
            // The context is cleared before closing, so a later call on this thread opens a fresh
            // transaction.
            EntityManagerKontext.setEntityManager(null);
            try {
                em.close();
            }
            catch (Exception e)
            {
                // A close failure is only logged, so it cannot hide the result or the exception
                // from the method.
                LOGGER.error("Fehler beim Schließen EntityManager", e);
            }
        }
        return returnValue;
    }

    private void rollback(EntityTransaction transaction) {
        try {
            // A rollback failure is only logged, so the original service exception is still the
            // one thrown.
            transaction.rollback();
        } catch (Exception e) {
            LOGGER.error("Fehler beim Rollback", e);
        }
    }
}
