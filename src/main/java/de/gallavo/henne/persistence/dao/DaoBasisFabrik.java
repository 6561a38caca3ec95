/*
 * Creates a DAO of the requested class by reflection through its no-argument constructor, and
 * turns any reflective failure into a PersistenceFehler.
 */
package de.gallavo.henne.persistence.dao;

import de.gallavo.henne.persistence.exception.PersistenceFehler;

/**
 * Normale Fabrikimplementation: erzeugt die Daos über ihren parameterlosen Konstruktor.
 */
public class DaoBasisFabrik implements DaoFabrik {

    @Override
    public <T extends Dao> T erzeuge(Class<T> typ) {
        try {
            // A class without a no-argument constructor, or one that cannot be instantiated, ends
            // up in the catch below.
            return typ.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new PersistenceFehler("Dao " + typ.getName() + " konnte nicht erzeugt werden.", e);
        }
    }
}
