package de.gallavo.henne.mgmt.dienst;

/**
 * Top-Level-Dienst, koordiniert die Verarbeitung aller Eingangsdateien.
 * 
 */
public interface VerarbeitungDienst {

	/**
	 * Verarbeitet alle gueltigen Henne-Eingangsdateipaare.
	 */
	void verarbeiteEingangsdateien();
}
