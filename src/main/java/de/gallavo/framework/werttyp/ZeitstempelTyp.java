package de.gallavo.framework.werttyp;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Wertetyp fuer eine komplette Zeitangabe, standardmaessig im Format
 * dd.MM.yyyy HH:mm:ss. Als Objekt wird ein {@link Zeitstempel}-Objekt
 * erzeugt. <br>
 * 
 */
public class ZeitstempelTyp extends WertTyp {
	/**
	 * Formater fuer Zeitpunkt.
	 */
	private SimpleDateFormat zeitpunktFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss"); //$NON-NLS-1$

	/**
	 * Sind die Werte dieses Typs aenderbar?
	 */
	private boolean aenderbar;

	/**
	 * Liefert die Maximale Breite des WertTyps, also
	 * <code>dd.MM.yyyy HH:mm</code>, also 16 Stellen.
	 * @return Breite des WertTyps
	 */
	@Override
	public int getMaximaleBreite() {
		// This value is fixed and does not depend on the configured output format.
		return 16;
	}

	/**
	 * Initialisiert den Typ mit einem eigenen Ausgabeformat.
	 */
	public ZeitstempelTyp(String ausgabeFormat) {
		// null or empty keeps the default format. This constructor leaves aenderbar false.
		if (ausgabeFormat != null && !ausgabeFormat.isEmpty()) {
			zeitpunktFormat = new SimpleDateFormat(ausgabeFormat);
		} // ende wenn nicht null und nicht leer
	}

	/**
	 * Initialisiert den Typ mit dem Standardformat.
	 */
	public ZeitstempelTyp(boolean aenderbar) {
		super();
		this.aenderbar = aenderbar;
	}

	/**
	 * Initialisiert einen aenderbaren Typ mit dem Standardformat.
	 */
	public ZeitstempelTyp() {
		aenderbar = true;
	}

	/**
	 * Sind die Werte dieses Typs aenderbar?
	 * @return true Werte sind aenderbar
	 */
	@Override
	public boolean istAenderbar() {
		return aenderbar;
	}

	/**
	 * Gibt die Klasse der gespeicherten Objekte zurueck
	 * @return Objekt Klasse
	 */
	@Override
	public Class getObjektKlasse() {
		return Zeitstempel.class;
	}

	/**
	 * Erzeugt einen ZeitstempelWert aus einem String (Formate siehe
	 * {@link Zeitstempel#Zeitstempel(String)}), Rueckgabe als
	 * {@link Zeitstempel}.
	 * @param s
	 *            String der den Wert enthaelt
	 * @return Zeitstempel-Objekt
	 */
	@Override
	public Object erzeugeWert(String s) {
		// Only the empty string yields null. Whitespace reaches the Zeitstempel parser and fails
		// there.
		if (s == null || "".equals(s)) {
			return null;
		}
		return new Zeitstempel(s);
	}

	/**
	 * Formatiert ein Objekt wie {@link #formatiere(Object)}.
	 * @param o
	 *            Objekt
	 * @return Formatierter String
	 */
	@Override
	public String formatiereAufFesteBreite(Object o) {
		// The value is not padded or cut to getMaximaleBreite.
		return formatiere(o);
	}

	/**
	 * Formatiert ein Objekt vom Typ {@link Date} oder {@link Zeitstempel}.
	 * @param o
	 *            {@link Zeitstempel} oder {@link Date}
	 * @return Formatierter String
	 */
	@Override
	public String formatiere(Object o) {
		if (o == null) {
			return "";
		}

		try {
			// Date is checked first. Any other type than Zeitstempel then fails the cast and is
			// reported as DatentypFehler.
			if (o instanceof Date) {
				return zeitpunktFormat.format(o);
			}
			// andere Typen fuehren zu einer ClassCastException
			return zeitpunktFormat.format(( (Zeitstempel) o ).getCalendar().getTime());
		} catch ( ClassCastException e ) {
			throw new DatentypFehler("Kein g\u00fcltiges Zeitstempel-Objekt: " + o + " : " //$NON-NLS-1$ //$NON-NLS-2$
					+ o.getClass().getName());
		}
	}
}
