package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

import java.io.File;

import javax.transaction.Transactional;

/**
 * Schnittstelle des Dienstes, der die Adis-Daten erzeugt.
 *
 */
public interface AusgabeAdisDienst {


	/**
	 * Erzeugt den Datensatz aus der Nachkontrolle und schreibt ihn in die Adis-Datei.
	 */
	@Transactional
	void erzeugeUndPersistiere(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext);
	/**
	 * Liefert die zuletzt erzeugte Adis-Datei.
	 * 
	 * @return die Adis-Datei
	 */
	File getSRC();


}
