package de.gallavo.framework.util;

/**
 * Einzelnes {@linkplain Meldung Durchführungsfehler} von Methoden.
 */
public class Meldung implements Comparable<Meldung> {
	/** Schweregrad Info. */
	public static final int INFO = MeldungSchwere.INFO.getSchwereAlsZahl();
	/** Schweregrad Warnung. */
	public static final int WARNUNG = MeldungSchwere.WARNUNG.getSchwereAlsZahl();
	/** Schweregrad Fehler. */
	public static final int FEHLER = MeldungSchwere.FEHLER.getSchwereAlsZahl();

	/**
	 * Starts at NULL, the lowest level, so a message without a set level never raises the highest
	 * level found in a MeldungKontext.
	 */
	private MeldungSchwere schwere = MeldungSchwere.NULL;
	private String alias;
	/**
	 * Starts as an empty array, so getAttribut returns null and toString prints "[]" until
	 * attributes are set.
	 */
	private String[] attribute = new String[]{};
	private String text;
	private String code;	
	private boolean fixiert;

	/**
	 * Konstruktor.
	 * 
	 */
	public Meldung() {
	}

	@Deprecated
	public Meldung(final int schwereInt, final String text) {
		this.setSchwere(schwereInt);
		this.setText(text);
	}

	/**
	 * Konstruktor.
	 * 
	 * @param schwere
	 *            Schweregrad.
	 * @param text
	 *            Text.
	 */
	public Meldung(final MeldungSchwere schwere, final String text) {
		this.setSchwere(schwere);
		this.setText(text);
	}

	/**
	 * Schweregrad setzen.
	 * 
	 * @param schwereInt
	 *            Schwere.
	 */
	@Deprecated
	public void setSchwere(final int schwereInt) {
		// An int with no matching level (outside 0..4) leaves the level null, and getSchwere then
		// throws a NullPointerException.
		this.schwere = MeldungSchwere.getMeldungSchwere(schwereInt);
	}
	/**
	 * Schweregrad setzen.
	 * 
	 * @param schwere
	 *            Schwere.
	 */
	public void setSchwere(final MeldungSchwere schwere) {
		this.schwere = schwere;
	}

	/**
	 * Schweregrad ermitteln.
	 * 
	 * @return Schweregrad.
	 */
	public int getSchwere() {
		return this.schwere.getSchwereAlsZahl();
	}
	/**
	 * Schweregrad ermitteln.
	 * 
	 * @return Schweregrad.
	 */
	public MeldungSchwere getMeldungSchwere() {
		return this.schwere;
	}

	/**
	 * Attribut setzen.
	 * 
	 * @param attribute
	 *            Attribut.
	 */
	public void setAttribute(final String... attribute) {
		// Keeps the caller's array itself; only element 0 is read back through getAttribut.
		this.attribute = attribute;
	}

	/**
	 * Attribut ermitteln.
	 * 
	 * @return Attribut;
	 */
	public String getAttribut() {
		// Handles both a null array and an empty varargs call by returning null.
		return (this.attribute != null && this.attribute.length > 0) ? this.attribute[0] : null;
	}

	/**
	 * Objektalias setzen.
	 * 
	 * @param alias
	 *            Objektalias.
	 */
	public void setAlias(final String alias) {
		this.alias = alias;
	}

	/**
	 * Objektalias ermitteln.
	 * 
	 * @return Objektalias.
	 */
	public String getAlias() {
		return this.alias;
	}

	/**
	 * Meldetext setzen.
	 * 
	 * @param text
	 *            Meldetext;
	 */
	public void setText(final String text) {
		this.text = text;
	}

	/**
	 * Meldetext ermitteln.
	 * 
	 * @return Meldetext;
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * Fehlercode auslesen.
	 * 
	 * @return Fehlercode.
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * Fehlercode setzen.
	 * 
	 * @param code
	 *            Fehlercode.
	 */
	public void setCode(final String code) {
		this.code = code;
	}

	/**
	 * Prüft, ob diese Meldung eine Fehlermeldung ist.
	 * 
	 * @return <code>true</code>, wenn die Meldung eine Fehlermeldung ist.
	 */
	public boolean istFehlermeldung() {
		return this.schwere == MeldungSchwere.FEHLER;
	}

	/**
	 * Prüft, ob diese Meldung eine Warnmeldung ist.
	 * 
	 * @return <code>true</code>, wenn die Meldung eine Warnmeldung ist.
	 */
	public boolean istWarnmeldung() {
		return this.schwere == MeldungSchwere.WARNUNG;
	}
	
	/**
	 * Setzt die Meldung auf "fixiert".
	 */
	public void setFixiert() {
		this.fixiert = true;
	}
	
	/**
	 * Prüft, ob die Meldung fixiert ist.
	 * @return <code>true</code> wenn die Meldung fixiert ist, ansonsten <code>false</code>.
	 */
	public boolean istFixiert() {
		return this.fixiert;
	}
	
	/**
	 * Liefert den Kurzbezeichner der Meldung (Alias + Attribut).
	 * 
	 * @return Der Kurzbezeichner der Meldung.
	 */
	public String getIdentifier() {
		// An empty alias and an empty attribute give "", an alias alone gives "alias", and both
		// give "alias->attribut".
		StringBuffer identifier = new StringBuffer("");
		identifier.append(VitUtils.istGefuellt(getAlias()) ? getAlias() : "");
		identifier.append(VitUtils.istGefuellt(getAttribut()) ? ("->" + getAttribut()) : "");
		return identifier.toString();
	}

	@Override
	public String toString() {
		// Fields are printed as they are, so a null alias or text shows as "null".
		StringBuilder sb = new StringBuilder(this.schwere + ":" + this.alias + ":[");
		if (null != this.attribute) {
			for (int i = 0; i < this.attribute.length; ++i) {
				sb.append(this.attribute[i]);
				if (i < this.attribute.length - 1) {
					sb.append(',');
				}
			}
		}
		sb.append(']').append(':').append(this.text);
		return sb.toString();
	}

	@Override
	public int compareTo(final Meldung meldung) {
		// Reversed order: higher levels sort first, e.g. FEHLER (3) before INFO (1) because 1 - 3
		// < 0.
		return meldung.getSchwere() - this.getSchwere();
	}
}
