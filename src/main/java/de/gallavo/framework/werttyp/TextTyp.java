/*
 * Holds plain text limited to a maximum number of characters. Input is trimmed, blank input
 * becomes null, and trimmed text longer than the limit is rejected. Fixed-width output pads on the
 * right with blanks to exactly the limit; longer values either throw or, after
 * kuerzungAufMaximaleBreiteZulassen, are cut.
 */
package de.gallavo.framework.werttyp;

import java.util.Arrays;

public class TextTyp extends WertTyp {
	private int maximaleBreite;
	private boolean aenderbar;
	private boolean kuerzungAufMaxBreiteDurchfuehren = false;

	public TextTyp(final int maximaleBreite) {
		this(maximaleBreite, true);
	}

	public TextTyp(final String maximaleBreite) {
		// Non-numeric text makes Integer.parseInt throw NumberFormatException rather than
		// DatentypFehler.
		this(Integer.parseInt(maximaleBreite), true);
	}

	public TextTyp(final int maximaleBreite, final boolean aenderbar) {
		this.maximaleBreite = maximaleBreite;
		this.aenderbar = aenderbar;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class getObjektKlasse() {
		return String.class;
	}

	@Override
	public int getMaximaleBreite() {
		return this.maximaleBreite;
	}

	@Override
	public boolean istAenderbar() {
		return this.aenderbar;
	}

	/**
	 * Es wird nicht beim erzeugen des Wertes, sondern erst bei der formatierung gekuerzt.
	 */
	public void kuerzungAufMaximaleBreiteZulassen() {
		this.kuerzungAufMaxBreiteDurchfuehren = true;
	}

	@Override
	public Object erzeugeWert(final String s) {
		if (s == null || s.trim().isEmpty()) {
			return null;
		} else {
			// The limit applies after trimming: with width 3, "  abc  " is accepted and stored as
			// "abc".
			if (s.trim().length() > this.maximaleBreite) {
				throw new DatentypFehler("Text(" + this.maximaleBreite + ") ist zu lang:" + s
						+ " (" + s.trim().length() + ")");
			}
			return s.trim();
		}
	}

	@Override
	public String formatiere(final Object o) {
		if (o == null) {
			return "";
		} else {
			return "" + o;
		}
	}

	@Override
	public String formatiereAufFesteBreite(final Object o) {

		char[] leerchars = new char[getMaximaleBreite()];
		Arrays.fill(leerchars, ' ');
		String leerstring = new String(leerchars);

		if (o == null) {
			return leerstring;
		} else {
			String wert = o.toString();
			if (wert.length() == this.maximaleBreite) {
				return wert;
			} else if (wert.length() < this.maximaleBreite) {
				// wert ist kürzer als maximale Breite -> mit Leerzeichen auffüllen
				return wert + leerstring.substring(wert.length());
			} else {
				// wert ist länger als max. Breite -> Exception oder kürzen?
				if (this.kuerzungAufMaxBreiteDurchfuehren) {
					// With width 3, "abcdef" becomes "abc".
					return wert.substring(0, this.maximaleBreite);
				}
				throw new DatentypFehler("Formatierter Wert zu lang. Typ Text("
						+ this.maximaleBreite + "), Wert:" + wert + " (" + wert.trim().length() + ")");
			}
		}
	}

	@Deprecated
	public String formatiereAufFesteBreite(final String s, final int breite) {
		// maximaleBreite auf eine andere Breite setzen, um nach der Operation wieder auf die
		// ursprüngliche Breite zurückzusetzen
		int maxBreite = this.maximaleBreite;
		// The field is swapped for the call and restored afterwards, so the instance's own limit
		// is unchanged once this returns normally.
		this.maximaleBreite = breite;
		String wert = formatiereAufFesteBreite(s);
		this.maximaleBreite = maxBreite;
		return wert;
	}
}
