package de.gallavo.henne.persistence.dao;

/**
 * Stellt ein zentrales Fabrikobjekt für die Daos zur Verfügung.
 *
 */
public class DaoFabrikRegistry {
    
    private DaoFabrikRegistry() {
    }

    /**
     * The registry starts with the basis factory, so getFabrik never returns null unless setFabrik
     * was given null.
     */
    private static DaoFabrik fabrik = getBasisFabrik();

    public static DaoFabrik getFabrik() {
        return fabrik;
    }

    /**
     * Zum testen existiert die Möglichkeit die normale Daofabrik gegen eine
     * gemockte Implementierung zu ersetzen.
     * @param fabrikMock gemockte Fabrikimplementation
     */
    public static void setFabrik(DaoFabrik fabrikMock) {
        // The field is static and unsynchronized, so the swap affects every thread and should
        // happen before the code under test runs.
        fabrik = fabrikMock;
    }

    /**
     * Nutze wieder die normale Fabrikimplementation
     */
    public static void setBasisFabrik() {
        fabrik = getBasisFabrik();
    }

    private static DaoBasisFabrik getBasisFabrik() {
        return new DaoBasisFabrik();
    }
}
