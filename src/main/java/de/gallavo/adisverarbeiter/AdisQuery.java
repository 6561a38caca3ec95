package de.gallavo.adisverarbeiter;

/**
 * Abstrakte Vorlage einer Query. Durch {@link #erzeugeInstanz()} wird eine neue Instanz erzeugt.
 */

public abstract class AdisQuery extends AdisEntity {

	/**
	 * Fehlercode: wird bei eingehenden Antworten gesetzt.
	 */
	private Integer fehlercode;

	/**
	 * Gibt den Wert des Fehlercodes zurück.
	 * @return Fehlercode
	 */
	public Integer getFehlercode() {
		return fehlercode;
	}

	/**
	 * Setzt den Fehlercode.
	 * @param fehlercode Zu setzende Wert
	 */
	public void setFehlercode(Integer fehlercode) {
		this.fehlercode = fehlercode;
		// A non-null error code also marks the query as faulty, which switches the line tag to QF;
		// passing null does not reset the flag.
		if (fehlercode != null) {
			fehlerhaft = true;
		}
	}

	/**
	 * Gibt zurück, ob die Query fehlerhaft ist.
	 * @return boolscher Wert, der sagt, ob der Query Fehlerhaft ist oder nicht.
	 */
	public boolean istFehlerhaft() {
		return fehlerhaft;
	}

	/**
	 * Fehlerhaft: Flag, in dem beim Einlesen der Fehlerzustand abgelegt wird.
	 */
	private boolean fehlerhaft;

	/**
	 * Setzt den Wert für fehlerhaft.
	 * @param fehlerhaft Zu setzende Wert
	 */
	public void setFehlerhaft(boolean fehlerhaft) {
		this.fehlerhaft = fehlerhaft;
	}

	/**
	 * Gibt die Entitätsnummer zurück. Achtung: das ist nur mit einer Dummy-Implementierung möglich.
	 * @return 0
	 */
	@Override
	protected int getEntitynummer() {
		return 0;
	}

	/**
	 * Gibt die Kennung zurück.
	 * @return return Kennung, die auf dem boolschen Wert {@link #fehlerhaft} basiert.
	 */
	@Override
	protected String getKennung() {
		if (fehlerhaft) {
			return "QF";
		}
		return "QN";
	}

	/**
	 * Dieses Werte-Konstrukt weicht stark vom üblichen Muster ab: Zu jedem Wert werden die Itemnummer, die Länge und
	 * die Anzahl der Nachkommastellen mit übergeben.
	 */
	@Override
	protected String getWerte() {
		// werte and getItems must have the same length and order, because index i of one is paired
		// with index i of the other.
		Object[] werte = getItemWert();
		StringBuilder builder = new StringBuilder();
		// The query line starts with six zeros; together with the two-letter tag the first item
		// then begins at offset 8, which is where parseQueryzeile reads.
		builder.append("000000");
		AdisItem[] adisItems = getItems();
		for (int i = 0; i < adisItems.length; i++) {
			// Null values are left out completely, so an item with no value does not appear in the
			// line at all.
			if (werte[i] == null) {
				continue;
			}
			String strWert = werte[i].toString();
			int ilaenge = strWert.length();
			AdisItem adisItem = adisItems[i];
			builder.append("00");
			builder.append(adisItem.getFormatierteItemnummer());
			String laenge = String.valueOf(ilaenge);
			// The length is padded to two digits, e.g. 7 becomes "07"; a value of 100 or more
			// characters would give three digits and shift every later field.
			if (laenge.length() < 2) {
				builder.append("0");
			}
			builder.append(laenge);
			builder.append(adisItem.getNachkommastellen());
			builder.append(strWert);
		}
		return builder.toString();
	}

	/**
	 * Liefert die Werte, die zu den Itemnummern gehören.
	 * @return Array von Werten
	 */
	protected abstract Object[] getItemWert();
}
