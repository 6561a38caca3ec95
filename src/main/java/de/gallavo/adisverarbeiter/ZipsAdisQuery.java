/*
 * Maps an ADIS query line onto ten typed fields and back again. When reading, the unmarshaller
 * uses an instance as a template: it calls erzeugeInstanz and then setWerte with the raw strings,
 * ordered by getItems. When writing, AdisQuery.getWerte pairs getItems with getItemWert by
 * position.
 */
package de.gallavo.adisverarbeiter;

/**
 * Zips Query für die Verbindung Adisverarbeitung -> Zips.
 */
public class ZipsAdisQuery extends AdisQuery {

	private String funktion;

	private Long lom;

	private Long betriebSchluessel;

	private Integer ziNummer;

	private String statusNutzungsart;

	private Integer betriebSchluesselart;

	private Integer betriebsstaetteAE;

	private String handle;

	private Integer anzahlGenerationen;

	public String getFunktion() {
		return funktion;
	}

	public void setFunktion(String funktion) {
		this.funktion = funktion;
	}

	public Long getLom() {
		return lom;
	}

	public void setLom(Long lom) {
		this.lom = lom;
	}

	public Long getBetriebSchluessel() {
		return betriebSchluessel;
	}

	public void setBetriebSchluessel(Long betriebSchluessel) {
		this.betriebSchluessel = betriebSchluessel;
	}

	public void setZiNummer(Integer ziNummer) {
		this.ziNummer = ziNummer;
	}

	public Integer getZiNummer() {
		return ziNummer;
	}

	public void setStatusNutzungsart(String statusNutzungsart) {
		this.statusNutzungsart = statusNutzungsart;
	}

	public String getStatusNutzungsart() {
		return statusNutzungsart;
	}

	public void setBetriebSchluesselart(Integer betriebSchluesselart) {
		this.betriebSchluesselart = betriebSchluesselart;
	}

	public Integer getBetriebSchluesselart() {
		return betriebSchluesselart;
	}

	public void setBetriebsstaetteAE(Integer betriebsstaetteAE) {
		this.betriebsstaetteAE = betriebsstaetteAE;
	}

	public Integer getBetriebsstaetteAE() {
		return betriebsstaetteAE;
	}

	public void setHandle(String handle) {
		this.handle = handle;
	}

	public String getHandle() {
		return handle;
	}

	public void setAnzahlGenerationen(Integer anzahlGenerationen) {
		this.anzahlGenerationen = anzahlGenerationen;
	}

	public Integer getAnzahlGenerationen() {
		return anzahlGenerationen;
	}

	/**
	 * funktion,
	 * lom,betriebSchluessel,ziNummer,statusNutzungsart
	 * ,betriebSchluesselart,betriebsstaetteAE,fehlercode,handle,anzahlGenerationen
	 */
	@Override
	protected AdisItem[] getItems() {
		// Array position is the contract: index i here must match werte[i] in setWerte and element
		// i of getItemWert. For example, item 99 at index 7 carries the Fehlercode. Unmatched item
		// numbers in a read line leave that werte slot null.
		return new AdisItem[] {
				new AdisItem(888810, 11, 0),
				new AdisItem(900080, 15, 0),
				new AdisItem(800004, 15, 0),
				new AdisItem(22060, 4, 0),
				new AdisItem(800042, 1, 0),
				new AdisItem(800001, 1, 0),
				new AdisItem(800043, 2, 0),
				new AdisItem(99, 3, 0),
				new AdisItem(22095, 23, 0),
				new AdisItem(6, 1, 0) };
	}

	@Override
	protected void setWerte(String[] werte) {
		funktion = erzeugeString(werte[0], 888810, "funktion");
		lom = erzeugeLong(werte[1], 900080, "lom");
		betriebSchluessel = erzeugeLong(werte[2], 800004, "betriebSchluessel");
		ziNummer = erzeugeInteger(werte[3], 22060, "ziNummer");
		statusNutzungsart = erzeugeString(werte[4], 800042, "statusNutzungsart");
		betriebSchluesselart = erzeugeInteger(werte[5], 800001, "betriebSchluesselart");
		betriebsstaetteAE = erzeugeInteger(werte[6], 800043, "betriebsstaetteAE");
		// Going through setFehlercode means any non-null code also sets the fehlerhaft flag, so a
		// later write uses kennung QF instead of QN. A null code leaves the flag unchanged.
		setFehlercode(erzeugeInteger(werte[7], 99, "setFehlercode"));
		setHandle(erzeugeString(werte[8], 22095, null));
		setAnzahlGenerationen(erzeugeInteger(werte[9], 6, "setAnzahlGenerationen"));
	}

	@Override
	protected void setWerte(String[] werte, Integer[] nachkommastellen) {
		// The decimal places are dropped, since every item above is declared with 0
		// Nachkommastellen.
		setWerte(werte);
	}

	@Override
	protected Object[] getItemWert() {
		// Must follow the getItems order. AdisQuery.getWerte skips null entries, so unset fields
		// are left out of the written line entirely.
		return new Object[] { funktion, lom, betriebSchluessel, ziNummer, statusNutzungsart, betriebSchluesselart, betriebsstaetteAE,
				getFehlercode(), getHandle(), getAnzahlGenerationen() };
	}

	@Override
	protected AdisEntity erzeugeInstanz() {
		// The unmarshaller casts this result to AdisQuery and fills it, leaving the template
		// passed in unchanged.
		return new ZipsAdisQuery();
	}
}
