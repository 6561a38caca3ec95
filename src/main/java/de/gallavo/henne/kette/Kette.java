/*
 * A chain of commands run in order against one shared context; both add methods return the chain
 * so calls can be chained.
 */
package de.gallavo.henne.kette;

public interface Kette<T extends Kommando, U extends KommandoKontext> {

  Ergebnis ausfuehren(U kontext);

  Kette<T, U> addKommando(Class<? extends T> kommando);

  Kette<T, U> addKette(Kette<? extends Kommando, ? extends KommandoKontext> kette);
}
