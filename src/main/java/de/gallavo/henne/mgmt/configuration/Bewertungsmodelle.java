/*
 * Lists the evaluation models A, N, B and NBT as enum constants.
 */
package de.gallavo.henne.mgmt.configuration;

public enum Bewertungsmodelle {
	A, N, B, NBT
}
