/*
 * Builds the processing catalogue. The constructor creates a single VerarbeitungKette, registers
 * it with the inherited GenericKatalog under the key Kette.ALLGEMEIN, and then appends thirteen
 * command classes to it. The commands share a VerarbeitungKontext, and several read what earlier
 * ones wrote, so their relative order here matters.
 */
package de.gallavo.henne.mgmt.katalog;

import de.gallavo.henne.kette.impl.GenericKatalog;
import de.gallavo.henne.mgmt.kette.VerarbeitungKette;
import de.gallavo.henne.mgmt.kommando.ErmittleAdrErgebnisKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleAdrPunkteKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleAnteilExtremwerteKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleAnzahlExtremwerteKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleDifferenzStatistikKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleDifferenzenKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleNachkontrollStatistikKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleOriginalkontrollStatistikKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleRelationenNachkontrolleKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleVergleichswerteKommando;
import de.gallavo.henne.mgmt.kommando.ErmittleZuBerechnendeTiereKommando;
import de.gallavo.henne.mgmt.kommando.MacheATUmrechnungKommando;
import de.gallavo.henne.mgmt.kommando.PruefePMDatumKommando;

import org.apache.log4j.Logger;

public class VerarbeitungKatalog extends GenericKatalog {

	private static final Logger LOGGER = Logger.getLogger(VerarbeitungKatalog.class);

	/**
	 * Keys under which chains are registered; ALLGEMEIN is the only one.
	 */
	public enum Kette {
		ALLGEMEIN;
	}

	/**
	 * Holds the chain most recently created by erzeugeKette; the constructor appends its commands
	 * through this field.
	 */
	VerarbeitungKette kette;

	/**
	 * Default Konstruktor
	 */
	public VerarbeitungKatalog() {
		// Kette zusammensetzen
		erzeugeKette(Kette.ALLGEMEIN);

		// erzeugeKette above must run first, since it assigns this.kette.
		// ErmittleAdrPunkteKommando sets the points read by ErmittleAdrErgebnisKommando, and
		// ErmittleAnzahlExtremwerteKommando sets the counts read by
		// ErmittleAnteilExtremwerteKommando, so each pair must keep this order.
		this.kette.addKommando(PruefePMDatumKommando.class);
		this.kette.addKommando(MacheATUmrechnungKommando.class);
		this.kette.addKommando(ErmittleZuBerechnendeTiereKommando.class);
		this.kette.addKommando(ErmittleDifferenzenKommando.class);
		this.kette.addKommando(ErmittleOriginalkontrollStatistikKommando.class);
		this.kette.addKommando(ErmittleNachkontrollStatistikKommando.class);
		this.kette.addKommando(ErmittleDifferenzStatistikKommando.class);
		this.kette.addKommando(ErmittleAdrPunkteKommando.class);
		this.kette.addKommando(ErmittleAdrErgebnisKommando.class);
		this.kette.addKommando(ErmittleRelationenNachkontrolleKommando.class);
		this.kette.addKommando(ErmittleVergleichswerteKommando.class);
		this.kette.addKommando(ErmittleAnzahlExtremwerteKommando.class);
		this.kette.addKommando(ErmittleAnteilExtremwerteKommando.class);
	}

	/**
	 * Erzeugt eine neue Kette und registriert sie unter dem angegebenen Schlüssel im Katalog.
	 * @param kette Schlüssel der Kette
	 */
	private void erzeugeKette(Kette kette) {
		// The guard skips building the log message when debug output is off.
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("erzeugeKette: " + kette);
		}

		// Each call replaces the field with a new chain before registering it under the given key.
		this.kette = new VerarbeitungKette();
		addKette(kette, this.kette);
	}

}
