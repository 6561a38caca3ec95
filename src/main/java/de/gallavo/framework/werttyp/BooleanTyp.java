/*
 * Converts between text and Boolean: parsing accepts "true"/"false" or the two display words,
 * ignoring case, and formatting prints the display words, "ja" and "nein" unless setAusgabeFormat
 * replaces them. A null string parses as FALSE and a null value formats as the false word, so both
 * directions treat a missing value as false.
 */
package de.gallavo.framework.werttyp;

public class BooleanTyp extends WertTyp {
	private boolean aenderbar;
	private String trueWert = "ja";
	private String falseWert = "nein";

	public BooleanTyp(final boolean aenderbar) {
		this.aenderbar = aenderbar;
	}

	public BooleanTyp() {
		this.aenderbar = true;
	}

	@Override
	public int getMaximaleBreite() {
		// The longer display word sets the width; with the defaults "nein" gives 4, and on equal
		// length the true word's length is used.
		if (trueWert.length() >= falseWert.length()) {
			return trueWert.length();
		} else {
			return falseWert.length();
		}

	}

	@Override
	public boolean istAenderbar() {
		return this.aenderbar;
	}

	@Override
	public Class getObjektKlasse() {
		return Boolean.class;
	}

	@Override
	public Object erzeugeWert(final String s) {
		if (s == null) {
			return Boolean.FALSE;
		}
		if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase(trueWert)) {
			return Boolean.TRUE;
		}
		if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase(falseWert)) {
			return Boolean.FALSE;
		}
		// Any other text, for example an empty string, ends here.
		throw new DatentypFehler("kein gültiges Format für Wahrwert");
	}

	@Override
	public String formatiere(final Object o) {
		if (o == null) {
			return falseWert;
		}
		Boolean b = (Boolean) o;
		if (b) {
			return trueWert;
		} else {
			return falseWert;
		}
	}

	@Override
	public String formatiereAufFesteBreite(final Object o) {
		if (o == null) {
			return falseWert;
		}
		Boolean b = (Boolean) o;
		if (b) {
			return trueWert;
		} else {
			return falseWert;
		}
	}

	/**
	 * @param trueWert
	 *            Ausgabeformat, das bei wahr-Wert benutzt wird
	 * @param falseWert
	 *            Ausgabeformat, das bei falsch-Wert benutzt wird
	 */
	public void setAusgabeFormat(final String trueWert, final String falseWert) {
		if (trueWert == null || trueWert.isEmpty() || falseWert == null || falseWert.isEmpty()) {
			throw new DatentypFehler("Ausgabeformat ist leer oder nicht gesetzt");
		}
		// From here on the previous words no longer parse; only "true"/"false" and this new pair
		// are accepted by erzeugeWert.
		this.trueWert = trueWert;
		this.falseWert = falseWert;
	}
}
