/*
 * Registry of command chains, stored under a name and fetched back by that name with types chosen
 * by the caller.
 */
package de.gallavo.henne.kette;

public interface Katalog {

  void addKette(String name, Kette<? extends Kommando<KommandoKontext>, ? extends KommandoKontext> kette);

  <T extends Kommando<KommandoKontext>, U extends KommandoKontext> Kette<T, U> getKette(String name);
}
