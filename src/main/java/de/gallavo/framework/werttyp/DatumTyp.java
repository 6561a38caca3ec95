/*
 * Parses date text into Datum objects and renders them either with a given SimpleDateFormat
 * pattern or, without one, through Datum's own toString. Parsing delegates entirely to the Datum
 * string constructor, so accepted inputs follow its length-based rules, while an empty or null
 * string yields null. The pattern's length doubles as the field width.
 */
package de.gallavo.framework.werttyp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * {@link WertTyp}, der ein Datum darstellt. Es wird genau ein Datum angegeben.
 * 
 * 
 */
public class DatumTyp extends WertTyp {
	private boolean aenderbar;
	private boolean formatGesetzt;
	private SimpleDateFormat datumFormat = new SimpleDateFormat("dd.MM.yyyy");
	private String nullWert;

	@Override
	public int getMaximaleBreite() {
		return this.datumFormat.toPattern().length();
	}

	public DatumTyp(final String ausgabeFormat) {
		this(ausgabeFormat, true);
		// The null text is cut from a blank literal to the pattern's length, e.g. "dd.MM.yyyy"
		// gives ten blanks.
		this.nullWert = "                                            ".substring(0,
				ausgabeFormat.length());
	}

	public DatumTyp(final String ausgabeFormat, final String nullWert) {
		this(ausgabeFormat, true);
		this.nullWert = nullWert;
	}

	public DatumTyp(final boolean aenderbar) {
		this(null, aenderbar);
	}

	public DatumTyp() {
		this(null, true);
	}

	public DatumTyp(final String ausgabeFormat, final boolean aenderbar) {
		this.aenderbar = aenderbar;
		if (ausgabeFormat != null) {
			formatGesetzt = true;
			datumFormat = new SimpleDateFormat(ausgabeFormat);
		}
	}

	@Override
	public boolean istAenderbar() {
		return this.aenderbar;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class getObjektKlasse() {
		return Datum.class;
	}

	@Override
	public Object erzeugeWert(final String s) {
		if (s == null || "".equals(s)) {
			return null;
		} else {
			return new Datum(s);
		}
	}

	@Override
	public String formatiereAufFesteBreite(final Object o) {
		if (o == null) {
			if (this.nullWert == null) {
				// Without a null text the width is still filled: for the default pattern
				// String.format("%10s", "") returns ten blanks.
				return String.format("%" + getMaximaleBreite() + "s", "");
			}
			return this.nullWert;
		} else {
			return formatiere(o);
		}
	}

	@Override
	public String formatiere(final Object o) {
		if (o == null) {
			// Stays null unless a constructor set a null text, so callers of formatiere must
			// handle a null result.
			return this.nullWert;
		}

		// ohne Ausgabeformat einfach String zurück geben
		if (!formatGesetzt) {
			return "" + o;
		}

		try {
			Calendar cal = ((Datum) o).getCalendar();
			return this.datumFormat.format(cal.getTime());
		} catch (ClassCastException e) {
			// Any value other than a Datum is reported with its class name instead of a raw
			// ClassCastException.
			throw new DatentypFehler("Kein gültiges Datum-Objekt: " + o + " : "
					+ o.getClass().getName());
		}
	}
}
