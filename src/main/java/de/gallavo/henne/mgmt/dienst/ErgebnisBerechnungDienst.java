package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

import javax.transaction.Transactional;

/**
 * The transaction boundary depends on TransaktionHandler around the proxy built by DienstFabrik.
 */
public interface ErgebnisBerechnungDienst {

  /**
   * Die Methode berechnet das Nachkontrollergebnis für den {@link VerarbeitungKontext}.
   *
   * @param kontext
   *          {@link VerarbeitungKontext}
   */
  @Transactional
  public void berechneNachkontrollErgebnis(VerarbeitungKontext kontext);

}
