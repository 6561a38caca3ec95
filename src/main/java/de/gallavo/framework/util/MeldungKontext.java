package de.gallavo.framework.util;

import java.util.List;

/**
 * Kontext der Meldungen.
 */
public class MeldungKontext {

	/**
	 * setMeldungen can swap this list out, and addMeldung then writes into the caller's list.
	 */
	private List<Meldung> meldungen = VitUtils.erzeugeArrayList();

	/**
	 * Liefert die {@linkplain Meldung Meldungen} im Kontext zurück.
	 * 
	 * @return {@linkplain Meldung Meldungen} im Kontext.
	 */
	public List<Meldung> getMeldungen() {
		return this.meldungen;
	}

	/**
	 * Setzt die {@linkplain Meldung Meldungen} im Kontext neu.
	 * 
	 * @param meldungen
	 *            Meldungen
	 */
	public void setMeldungen(final List<Meldung> meldungen) {
		this.meldungen = meldungen;
	}

	/**
	 * Fügt dem Kontext eine Meldung hinzu.
	 * 
	 * @param meldung
	 *            Meldung
	 */
	public void addMeldung(final Meldung meldung) {
		this.meldungen.add(meldung);
	}

	/**
	 * Prüft, ob im Kontext keine Fehler aufgetreten sind.
	 * 
	 * @return <code>true</code>, wenn im Kontext keine Fehler aufgetreten sind.
	 */
	public boolean istFehlerfrei() {
		// Returns true as long as the highest level is below FEHLER (3), so warnings alone keep
		// the context error-free while FATAL does not.
		return this.getKontextSchwere().getSchwereAlsZahl() < MeldungSchwere.FEHLER.getSchwereAlsZahl();
	}

	/**
	 * Prüft, ob im Kontext keine Warnungen aufgetreten sind.
	 * 
	 * @return <code>true</code>, wenn im Kontext keine Warnungen aufgetreten sind.
	 */
	public boolean istWarnungfrei() {
		// Returns true only if the highest level is NULL or INFO.
		return this.getKontextSchwere().getSchwereAlsZahl() < MeldungSchwere.WARNUNG.getSchwereAlsZahl();
	}

	/**
	 * Die der höchsten {@linkplain Meldung#schwere Meldungsschwere} im Kontext.
	 * 
	 * @return Die {@linkplain Meldung#schwere Meldungsschwere} der {@linkplain Meldung}, welche die höchste
	 *         {@linkplain Meldung#schwere Meldungsschwere} besitzt.
	 */
	public MeldungSchwere getKontextSchwere() {
		// With no messages, or only NULL-level ones, the result is NULL.
		MeldungSchwere hoechsteMeldungSchwere = MeldungSchwere.NULL;

		for (final Meldung meldung : this.meldungen) {
			// The strict comparison keeps the first message found among several with the same
			// level.
			if (meldung.getMeldungSchwere().getSchwereAlsZahl() > hoechsteMeldungSchwere.getSchwereAlsZahl()) {
				hoechsteMeldungSchwere = meldung.getMeldungSchwere();
			}
		}

		return hoechsteMeldungSchwere;
	}
}
