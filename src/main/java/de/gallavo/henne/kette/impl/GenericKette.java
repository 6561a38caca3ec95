/*
 * Runs a list of commands in order against one context and stops at the first one that returns
 * KETTE_BEENDEN or null. Commands are added by class and taken from KommandoFabrik, so one
 * instance per class is shared by every chain that uses it. addKette and kopiereKette append
 * another chain's command classes to this one instead of nesting the chain.
 */
package de.gallavo.henne.kette.impl;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kette;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.kette.KommandoKontext;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GenericKette<T extends Kommando, U extends KommandoKontext> implements Kette<T, U>
{
  private static final Logger LOGGER = Logger.getLogger(GenericKette.class);

  private List<T>           kommandos = new ArrayList<T>();

  @Override
  public Ergebnis ausfuehren(U kontext)
  {
    // An empty chain counts as a setup error and is checked first, so with no commands and a null
    // context the RuntimeException is thrown.
    if (kommandos.size() < 1)
    {
      throw new RuntimeException("keine Kommandos vorhanden");
    }
    if (kontext == null)
    {
      throw new IllegalArgumentException("Kontext darf nicht null sein");
    }

    return kommandosAbarbeiten(kontext);
  }

  /**
   * Example: with commands A, B, C where B returns KETTE_BEENDEN, A and B run, C does not, and the
   * result is KETTE_BEENDEN; if all three return KETTE_FORTSETZEN, so does the chain.
   */
  private Ergebnis kommandosAbarbeiten(KommandoKontext kontext) {
    for (T kommando : kommandos) {

      if (LOGGER.isTraceEnabled() && kommando != null) {
        LOGGER.trace("Kommando: " + kommando.getClass().getName());
      }
      Ergebnis ergebnis = kommando.ausfuehren(kontext);

      // ein fehlendes Ergebnis beendet die Kette ebenfalls
      if (ergebnis == null || Ergebnis.KETTE_BEENDEN == ergebnis) {
        if (LOGGER.isTraceEnabled() && kommando != null) {
          LOGGER.trace("Kommando[" + kommando.getClass().getSimpleName() + "] beenden");
        }

        return Ergebnis.KETTE_BEENDEN;
      }
    }

    return Ergebnis.KETTE_FORTSETZEN;
  }

  @Override
  public Kette<T, U> addKommando(Class<? extends T> kommando) {
    // Adding the same class twice puts the same cached instance into the list twice, so it runs
    // twice.
    kommandos.add(KommandoFabrik.getKommando(kommando));

    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Kette<T, U> addKette(Kette<? extends Kommando, ? extends KommandoKontext> kette) {
    // Only GenericKette arguments are supported; any other Kette implementation fails at this cast
    // with a ClassCastException.
    List<Kommando> lokaleKommandos = ((GenericKette) kette).getKommandos();
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace("Add Kette: " + kette.getClass().getName());
    }

    for (Kommando kommando : lokaleKommandos) {
      // Each command is fetched again by its class instead of reusing the object, which through
      // the factory cache gives the shared instance.
      kommandos.add((T) KommandoFabrik.getKommando(kommando.getClass()));
    }

    return this;
  }

  /**
   * Kopiere eine Kette.
   * 
   * @param vorhandeneKette
   */
  @SuppressWarnings("unchecked")
  public void kopiereKette(GenericKette<T, U> vorhandeneKette) {
    for (T kommando : vorhandeneKette.getKommandos()) {
      addKommando((Class<? extends T>) kommando.getClass());
    }
  }


  /**
   * Returns the internal list itself, so a caller that changes it changes this chain.
   */
  public List<T> getKommandos() {
    return kommandos;
  }

}
