/*
 * Stores the result of a follow-up control for one processing context within a transaction.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

import javax.transaction.Transactional;

public interface NachkontrollErgebnisDienst {

  /**
   * Speichert das Nachkontrollergebnis.
   *
   * @param kontext
   *          {@link VerarbeitungKontext}
   */
  @Transactional
  public void persistiereErgebnis(VerarbeitungKontext kontext);
  
}
