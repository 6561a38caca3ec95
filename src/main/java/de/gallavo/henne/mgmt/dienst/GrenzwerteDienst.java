package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;

import javax.transaction.Transactional;

/**
 * 
 * Prüft vor Ausführung, dass alle Grenzwerte vorhanden und fehlerfrei sind.
 * 
 */
public interface GrenzwerteDienst {

  /**
   * Prüft die Konfiguration bzw. die Grenzwerte in den Tabellen <code>henne_abweichungen_grenzen</code>
   * und <code>henne_abweichungen_urteil</code>, ob sie valide sind.
   * 
   * @param anwendungKontext {@link AnwendungKontext}
   *  
   */
  @Transactional
  public void pruefeGrenzwerte(AnwendungKontext anwendungKontext);

}
