package de.gallavo.henne.persistence.dao;

/**
 * <p>
 * Interface, das von allen Daos implementiert werden muss. Darf keine Methoden
 * haben.</p>
 *
 */
public interface Dao {
}
