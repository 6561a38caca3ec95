package de.gallavo.henne.mgmt.kette;

import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.kette.KommandoKontext;
import de.gallavo.henne.kette.impl.GenericKette;

/**
 * Kette für die Verarbeitung
 */
public class VerarbeitungKette extends GenericKette<Kommando<?>, KommandoKontext> {

}
