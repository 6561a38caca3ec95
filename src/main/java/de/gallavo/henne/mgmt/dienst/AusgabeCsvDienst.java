package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

/**
 * Service zum Schreiben der csv Datei.
 */
public interface AusgabeCsvDienst {

  /**
   * Erzeugt und schreibt die Csv-Datei.
   * 
   * @param kontext Kontext.
   * @param anwendungKontext Anwendungskontext.
   */
  void schreibeCsv(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext);
}
