/*
 * Marker type for the state object handed through all commands of a chain.
 */
package de.gallavo.henne.kette;

public interface KommandoKontext {
	// Marker-Interface
}
