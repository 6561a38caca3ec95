/*
 * One step of a chain, working on the given context and reporting whether the chain should go on.
 */
package de.gallavo.henne.kette;

public interface Kommando<T extends KommandoKontext> {

  Ergebnis ausfuehren(T kontext);
}
