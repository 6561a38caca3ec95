package de.gallavo.henne.persistence.dao;

/**
 * Dao classes are created through this factory, so a test can swap in its own implementation via
 * DaoFabrikRegistry.
 */
public interface DaoFabrik {

    /**
     * Erzeugt ein Daoobjekt der übergebenen Klasse.
     *
     * @param <T> der Klassentyp
     * @param typ die Klasse des gewünschten Daos
     * @return eine Daoinstanz der übergebenen Klasse
     */
    <T extends Dao> T erzeuge(Class<T> typ);
}
