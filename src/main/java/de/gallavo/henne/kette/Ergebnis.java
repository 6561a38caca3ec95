/*
 * Result of a command or a chain: either end the chain or let it continue with the next command.
 */
package de.gallavo.henne.kette;

public enum Ergebnis {
  KETTE_BEENDEN, KETTE_FORTSETZEN;

  public boolean istFortsetzen() {
    return equals(KETTE_FORTSETZEN);
  }
}
