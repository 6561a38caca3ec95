package de.gallavo.framework.util;

import java.util.List;
import java.util.Map;

/**
 * Sitzung mit Id, die sich beim Anwendungskontext registriert.
 */
public class Sitzung {
	/** Sitzungsnummer. */
	public int sitzungId = 0;

	/** Zähler für die fortlaufende Anfrage-Id. */
	int naechsteAnfrageId = 0;

	/** Anwendungskontext fix an der Sitzung. */
	public Anwendungskontext anwendungskontext;

	/** Gespeicherte Werte der Sitzung. */
	Map<String, Object> parameter = VitUtils.erzeugeHashMap();

	/** Meldungen, die ggf. ausgelesen werden müssen. */
	List<String> meldungen = VitUtils.erzeugeArrayList();

	/**
	 * Konstruktor.
	 * 
	 * @param p_anwendungskontext
	 *            Anwendungskontext.
	 */
	public Sitzung(final Anwendungskontext p_anwendungskontext) {
		this.anwendungskontext = p_anwendungskontext;
		// Takes the next id from the context and registers itself there while still being built.
		this.sitzungId = p_anwendungskontext.getNaechsteSitzungId();
		p_anwendungskontext.getSitzungen().add(this);
	}

	/**
	 * Sitzungsid ermitteln.
	 * 
	 * @return Sitzungsid.
	 */
	public int getSitzungId() {
		return this.sitzungId;
	}

	/**
	 * Anwendungskontext ermitteln.
	 * 
	 * @return Anwendungskontext.
	 */
	public Anwendungskontext getAnwendungskontext() {
		return this.anwendungskontext;
	}

	/**
	 * Werte setzen.
	 * 
	 * @param key
	 *            Schlüssel.
	 * @param value
	 *            Wert.
	 */
	public void set(final String key, final Object value) {
		this.parameter.put(key, value);
	}

	/**
	 * Wert ermitteln.
	 * 
	 * @param p_name
	 *            Schlüssel.
	 * @return Wert.
	 */
	public Object get(final String p_name) {
		return this.parameter.get(p_name);
	}

	/**
	 * Meldung hinzufügen.
	 * 
	 * @param meldung
	 *            Meldung.
	 */
	public void addMeldung(final String meldung) {
		this.meldungen.add(meldung);
	}

	/**
	 * Meldungen ermitteln
	 * 
	 * @return Liste von Meldungen.
	 */
	public List<String> getMeldungen() {
		return this.meldungen;
	}

	/**
	 * Meldungen löschen.
	 */
	public void loescheMeldungen() {
		this.meldungen.clear();
	}

	/**
	 * Erhöht die Anfrage-Id und liefert sie.
	 * 
	 * @return <code>int</code>
	 */
	public synchronized int getNaechsteAnfrageId() {
		// Ids start at 1; after neutralisieren the count starts over.
		this.naechsteAnfrageId++;

		return this.naechsteAnfrageId;
	}

	/**
	 * aktuelle Nummer.
	 * 
	 * @return <code>int</code>
	 */
	public int getAktuelleAnfrageId() {
		// Not synchronized, so it can read an older value than getNaechsteAnfrageId has already
		// given out.
		return this.naechsteAnfrageId;
	}

	/**
	 * Setzt Anfragezähler, gespeicherte Werte und Meldungen der Sitzung zurück.
	 */
	public void neutralisieren() {
		// Keeps the id and the registration in the context; only the request counter, stored
		// values and messages are reset.
		this.naechsteAnfrageId = 0;
		this.parameter.clear();
		this.loescheMeldungen();
	}
}
