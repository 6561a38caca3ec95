/*
 * Hands out one instance per command class, created on first request and kept in a static
 * concurrent map for as long as the class stays loaded. As a result, all chains share their
 * command instances, and any state a command keeps in fields is seen by every chain that uses it.
 */
package de.gallavo.henne.kette.impl;

import de.gallavo.henne.kette.Kommando;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KommandoFabrik {
  private static Map<Class<? extends Kommando>, Kommando> kommmandos = new ConcurrentHashMap<Class<? extends Kommando>, Kommando>();

  private KommandoFabrik() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends Kommando> T getKommando(Class<T> kommandoKlasse) {

    T kommando = (T) kommmandos.get(kommandoKlasse);
    if (kommando == null) {
      try {
        // newInstance needs an accessible no-argument constructor; a missing one, or an abstract
        // class, surfaces as the wrapped RuntimeException.
        kommando = kommandoKlasse.newInstance();
      } catch (InstantiationException e) {
        throw new RuntimeException("Kommando aus der Klasse " + kommandoKlasse.getName() + " konnte nicht erzeugt werden", e);
      } catch (IllegalAccessException e) {
        throw new RuntimeException("Kommando aus der Klasse " + kommandoKlasse.getName() + " konnte nicht erzeugt werden", e);
      }
      kommmandos.put(kommandoKlasse, kommando);
    }

    return kommando;
  }

}
