package de.gallavo.henne.mgmt.dienst;

import com.lowagie.text.DocumentException;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

import java.io.IOException;

import javax.transaction.Transactional;

/**
 * Schnittstelle des Dienstes, der die PDF-Daten erzeugt.
 * 
 *
 */
public interface AusgabePdfDienst {

	/**
	 * Schreibt die PDF-Ausgabe.
	 */
	@Transactional
	void schreibe(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext);

	/**
	 * Bearbeitet das PDF unter eingabePfad und schreibt das Ergebnis nach ausgabePfad.
	 */
	void manipulatePdf(String eingabePfad, String ausgabePfad, AnwendungKontext anwendungKontext)
			throws IOException, DocumentException;

}
