/*
 * Parses and formats currency amounts as Waehrung objects, limited by a number of integer digits
 * and two decimal places. Each constructor first decides on thousands separators, then applies the
 * resulting pattern to a German-locale DecimalFormat, so output uses a comma for decimals and a
 * dot for groups. Input may use "." or "," as decimal separator and is checked for digit counts
 * before parsing.
 */
package de.gallavo.framework.werttyp;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Darstellen von Waehrungen in Feldern.
 * 
 * 
 * 
 */
public class WaehrungTyp extends WertTyp {

	/**
	 * Only the constructor taking a Boolean sets this; all others leave the type read-only.
	 */
	private boolean aenderbar;
	private boolean mitTausenderTrenner = false;
	private String nullWert = "0.00";
	private String waehrungFormat = "#0.00";
	private Integer vorkommastellen;
	private DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("de", "DE"));

	public WaehrungTyp(final Integer vorkommastellen) {
		this.vorkommastellen = vorkommastellen;
		bildeWaehrungFormat();
		this.decimalFormat.applyPattern(waehrungFormat);
	}

	public WaehrungTyp(final String vorkommastellen) {
		this(Integer.valueOf(Integer.parseInt(vorkommastellen)));
	}

	public WaehrungTyp(final String vorkommastellen, final boolean mitTausenderTrenner) {
		this.mitTausenderTrenner = mitTausenderTrenner;
		this.vorkommastellen = Integer.parseInt(vorkommastellen);
		// mitTausenderTrenner is assigned above so that the grouped pattern "#,##0.00" is chosen
		// before it is applied.
		bildeWaehrungFormat();
		this.decimalFormat.applyPattern(waehrungFormat);
	}

	public WaehrungTyp(final Integer vorkommastellen, final Boolean aenderbar) {
		this.vorkommastellen = vorkommastellen;
		this.aenderbar = aenderbar;
		bildeWaehrungFormat();
		this.decimalFormat.applyPattern(waehrungFormat);
	}

	private void bildeWaehrungFormat() {
		if (isMitTausenderTrenner()) {
			this.waehrungFormat = "#,##0.00";
		}
	}

	public boolean isMitTausenderTrenner() {
		return this.mitTausenderTrenner;
	}

	@Override
	public int getMaximaleBreite() {
		// alle moeglichen vorkommastellen inkl. der moeglichen tausendertrenner
		int addendum = 0;
		if (isMitTausenderTrenner()) {
			// One separator per full group of three after the first: 7 digits give (7-1)/3 = 2, so
			// 2 + 7 + 3 = 12, the length of "1.234.567,89".
			addendum = (this.vorkommastellen.intValue() - 1) / 3;
		}
		// nachkommastellen + komma sind fest 3
		return (addendum + this.vorkommastellen.intValue() + 3);
	}

	public int getVorkommastellen() {
		return this.vorkommastellen;
	}

	@Override
	public boolean istAenderbar() {
		return this.aenderbar;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class getObjektKlasse() {
		return Waehrung.class;
	}

	@Override
	public Object erzeugeWert(final String s) {
		if (s == null || "".equals(s)) {
			return null;
		}

		Integer laenge = s.length();
		Integer kommaPosition = s.indexOf(".");

		// sowohl . als auch , als Nachkommatrenner zulassen
		if (kommaPosition.intValue() == -1) {
			kommaPosition = s.indexOf(",");
		}
		// wenn gar kein Nachkommatrenner, laenge einsetzen
		if (kommaPosition.intValue() == -1) {
			kommaPosition = laenge;
		}

		// Everything before the separator counts, a minus sign included: with 4 integer digits
		// "12345,6" fails here since its separator sits at position 5.
		if (kommaPosition.intValue() > this.vorkommastellen.intValue()) {
			throw new DatentypFehler("Keine gültige Eingabe für Währungs-Typ (zu viele Vorkommastellen): "
					+ s);
		}
		// The separator itself counts, so a difference above 3 means more than two decimal places,
		// e.g. "1,234" gives 5 - 1 = 4.
		if (laenge.intValue() - kommaPosition.intValue() > 3) {
			throw new DatentypFehler("Keine gültige Eingabe für Währungs-Typ (zu viele Nachkommastellen): "
					+ s);
		}

		// Waehrungsobjekt erzeugen um zu testen ob ueberhaupt eine Zahl eingegeben wurde
		try {
			new Waehrung(s);
		} catch (Exception e) {
			throw new DatentypFehler("Keine gültige Eingabe für Währungs-Typ (nur Zahlen und Trenner erlaubt): "
					+ s);
		}

		// alles gut
		return new Waehrung(s);
	}

	@Override
	public String formatiereAufFesteBreite(final Object o) {
		if (o == null) {
			// Fixed-width output of null uses this literal instead of the DecimalFormat used by
			// formatiere.
			return this.nullWert;
		} else {
			return formatiere(o);
		}
	}

	@Override
	public String formatiere(final Object o) {
		if (o == null) {
			return this.decimalFormat.format(0L);
		} else {
			try {
				return this.decimalFormat.format(((Waehrung) o).toDouble());
			} catch (ClassCastException e) {
				throw new DatentypFehler("Kein gültiges Währungs-Objekt: "
						+ o + " : " + o.getClass().getName());
			}
		}
	}
}
