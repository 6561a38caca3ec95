/*
 * Computes the follow-up control result by running the general processing chain of the catalog on
 * the given context, which carries both input and results.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.katalog.VerarbeitungKatalog;

/**
 * 
 * Ergebnisberechnung der Nachkontrollbewertung
 * 
 */
public class ErgebnisBerechnungDienstBean implements ErgebnisBerechnungDienst {

  /**
   * 
   * Führt die allgemeine Verarbeitungskette aus.
   * 
   * @param kontext
   *          {@link VerarbeitungKontext}
   */

  @Override
  public void berechneNachkontrollErgebnis(VerarbeitungKontext kontext) {

	// A new catalog is built on every call, so no chain state is kept between contexts.
	VerarbeitungKatalog verarbeitungKatalog = new VerarbeitungKatalog();
    verarbeitungKatalog.getKette(VerarbeitungKatalog.Kette.ALLGEMEIN).ausfuehren(kontext);
    
  }

}
