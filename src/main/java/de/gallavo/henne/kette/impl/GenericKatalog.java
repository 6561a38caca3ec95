/*
 * Map-backed catalog of chains keyed by name, where enum keys are turned into their toString text
 * so string and enum lookups share one map. A lookup for an unknown name falls back to the chain
 * under the default name, if one is set. Adding under an existing name replaces the earlier chain.
 */
package de.gallavo.henne.kette.impl;

import de.gallavo.henne.kette.Katalog;
import de.gallavo.henne.kette.Kette;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.kette.KommandoKontext;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class GenericKatalog implements Katalog {
  
  private static final Logger LOGGER = Logger.getLogger(GenericKatalog.class);
  
  /**
   * A plain HashMap, so it is not synchronized, and a null name is accepted as a key.
   */
  private Map<String, Kette>  ketten = new HashMap<String, Kette>();
  private String              nameDefaultKette;

  @Override
  @SuppressWarnings("unchecked")
	public Kette getKette(String name) {
    Kette<? extends Kommando<KommandoKontext>, ? extends KommandoKontext> kette = ketten.get(name);
    // Falls back only when the name is missing: with default "STANDARD", getKette("X") with no "X"
    // entry returns the "STANDARD" chain, and null if that one is absent too.
    if (kette == null && nameDefaultKette != null) {
      kette = ketten.get(nameDefaultKette);
    }
    return kette;
  }

  @SuppressWarnings("unchecked")
	public <T extends Kommando, U extends KommandoKontext> Kette<T, U> getKette(Enum<?> name) {
    // Uses toString rather than name, so an enum that overrides toString is stored and found under
    // that text.
    return getKette(name.toString());
  }

  @Override
  public void addKette(String name, Kette kette) {
    ketten.put(name, kette);
  }

  @SuppressWarnings("unchecked")
	public <T extends Kommando, U extends KommandoKontext> Kette<T, U> addKette(Enum<?> name, Kette<T, U> kette) {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("addKette: " + name.toString() + " : " + kette.getClass().getName());
    }
    ketten.put(name.toString(), kette);

    return kette;
  }

  public void setDefaultKette(String name) {
    this.nameDefaultKette = name;
  }
  
  /**
   * Returns the live values view of the map, so chains added later also show up in it.
   */
  public Collection<Kette> getKetten()
  {
    return ketten.values();
  }
}
