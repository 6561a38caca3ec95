/*
 * Stored by constant name in entities, so renaming breaks existing rows.
 */
package de.gallavo.henne.mgmt.entity;

public enum AbweichungenMerkmal
{
    MILCH, FETT, EIWEISS
}
