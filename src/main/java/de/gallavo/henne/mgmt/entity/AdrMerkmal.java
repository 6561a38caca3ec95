/*
 * Persisted by name in AdrPunkte, so renaming a constant stops matching stored rows.
 */
package de.gallavo.henne.mgmt.entity;

public enum AdrMerkmal
{
    MILCH_MITTELWERT, FETT_MITTELWERT, EIWEISS_MITTELWERT, MILCH_STANDARDABWEICHUNG, FETT_STANDARDABWEICHUNG, EIWEISS_STANDARDABWEICHUNG,

    MILCH_ABENDS_MITTELWERT, MILCH_ABENDS_STANDARDABWEICHUNG
}
