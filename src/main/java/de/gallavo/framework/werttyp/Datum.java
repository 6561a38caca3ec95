package de.gallavo.framework.werttyp;

import de.gallavo.framework.util.RelativeZeitangabe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Datum mit zusätzlicher Funktionalität. Es kapselt einen GregorianCalendar.
 * 
 * <br>
 * 
 * 
 */
public class Datum implements Comparable<Object> {
	public static final Locale DEFAULT_LOCALE = Locale.GERMANY;
	public Calendar cal;
	/**
	 * Only used for toString() and getFormat(); the String constructors parse with their own
	 * formats.
	 */
	SimpleDateFormat eingangsformat = new SimpleDateFormat("dd.MM.yyyy", Datum.DEFAULT_LOCALE);

	/**
	 * Setzt das Datum auf 0 Uhr
	 * 
	 * @param cal
	 * 
	 */
	public Datum(final Calendar cal) {
		// Copies the time into a new calendar, so later changes to the argument do not affect this
		// object.
		this.cal = new GregorianCalendar();
		this.cal.setTime(cal.getTime());
		loescheTageszeit(this.cal);
	}

	public Datum(final Calendar cal, String eingangsFormat) {
		this(cal);
		this.eingangsformat = new SimpleDateFormat(eingangsFormat, DEFAULT_LOCALE);

	}

	public Datum(final Date date) {
		this.cal = new GregorianCalendar();
		// This constructor keeps the time of day and shows it, and parsing with this format is
		// strict.
		this.eingangsformat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", DEFAULT_LOCALE);
		eingangsformat.setLenient(false);
		this.cal.setTime(date);
	}

	public Datum(final Datum datum) {
		this(datum.cal);
		// The format is cloned because SimpleDateFormat can be changed and two Datum objects must
		// not share one.
		this.eingangsformat = (SimpleDateFormat) datum.eingangsformat.clone();
	}

	/**
	 * Erzeugt ein Datum aus einem {@link RelativeZeitangabe}
	 * 
	 * @param relativ
	 */
	public Datum(final RelativeZeitangabe relativ) {
		// A null argument leaves cal null; toString, equals, hashCode and istAktueller accept
		// that, while getJahr, compareTo and the zaehle methods throw NullPointerException.
		if (relativ != null) {
			this.cal = new GregorianCalendar();
			switch (relativ) {
			case JETZT:
				break;
			case HEUTE:
				loescheTageszeit(this.cal);
				break;
			default:
				throw new IllegalArgumentException("Zeitangabe wird nicht unterstützt: " + relativ);
			}
		}
	}

	/**
	 * Erzeugt ein Datum mit dem angegebenen String.
	 * 
	 * <br>
	 * Dabei werden die Formate abhängig von der Stringlänge angenommen.
	 * 
	 * <br>
	 * <code>
	 * 4-stellig: ddMM <br>
	 * 6-stellig: ddMMJJ <br>
	 * 8-stellig: dd.MM.JJ oder ddMMJJJJ <br>
	 * 10-stellig: dd.MM.JJJJ <br>
	 * </code>
	 * 
	 * <br>
	 * Alternativ sind auch die relativen Zeitangaben von {@link RelativeZeitangabe} möglich
	 * 
	 * @param datumstring
	 */
	public Datum(final String datumstring) {
		if (datumstring == null) {
			throw new DatentypFehler("Datumstring darf nicht null sein");
		}

		this.cal = new GregorianCalendar();

		// Test auf relative Zeitangabe
		if (RelativeZeitangabe.JETZT.toString().equalsIgnoreCase(datumstring)) {
			return;
		}
		if (RelativeZeitangabe.HEUTE.toString().equalsIgnoreCase(datumstring)) {
			loescheTageszeit(this.cal);
			return;
		}

		parseDatumstring(datumstring);
	}

	/**
	 * Versucht den Datumstring aufgrund der Länge zu parsen
	 * 
	 * @param datumstring
	 * @throws DatentypFehler
	 */
	private void parseDatumstring(final String datumstring) {
		// The pattern is picked by length alone, e.g. "0103" -> ddMMyyyy with the current year
		// added, "010323" -> ddMMyy, "01.03.23" -> "010323" with ddMMyy, "01032023" -> ddMMyyyy.
		SimpleDateFormat format = null;
		String parsestring = datumstring;
		if (datumstring.length() == 4) {
			format = new SimpleDateFormat("ddMMyyyy", DEFAULT_LOCALE);

			// Jahreszahl muss dem Datum noch angehängt werden.
			parsestring += this.cal.get(Calendar.YEAR);
		}

		else if (datumstring.length() == 10) {
			format = new SimpleDateFormat("dd.MM.yyyy", DEFAULT_LOCALE);
		}

		else if (datumstring.length() == 6) {
			format = new SimpleDateFormat("ddMMyy", DEFAULT_LOCALE);
		}

		else if (datumstring.length() == 8) {
			if (".".equals(datumstring.substring(2, 3)) && ".".equals(datumstring.substring(5, 6))) {
				// zweistelliges Jahr mit . getrennt, Format anpassen
				parsestring = datumstring.substring(0, 2) + datumstring.substring(3, 5)
						+ datumstring.substring(6);
				format = new SimpleDateFormat("ddMMyy", DEFAULT_LOCALE);
			} else {
				format = new SimpleDateFormat("ddMMyyyy", DEFAULT_LOCALE);
			}
		} else {
			throw new DatentypFehler("Kein gültiges Datumsformat: " + datumstring);
		}
		try {
			// Strict parsing, so "31.02.2023" fails instead of rolling into March.
			format.setLenient(false);
			this.cal.setTime(format.parse(parsestring));
		} catch (ParseException e) {
			throw new DatentypFehler("Kein gültiges Datum: " + parsestring, e);
		}
	}

	/**
	 * Erzeuge ein Datum aus einem String
	 * 
	 * @param dateString
	 */
	public Datum(final String dateString, final String eingangsFormat) {
		this.eingangsformat = new SimpleDateFormat(eingangsFormat, DEFAULT_LOCALE);
		this.cal = new GregorianCalendar();
		this.eingangsformat.setLenient(false);
		try {
			this.cal.setTime(this.eingangsformat.parse(dateString));
		} catch (ParseException e) {
			// Unlike the other constructors this one throws a plain RuntimeException, not
			// DatentypFehler.
			throw new RuntimeException(e);
		}
	}

	public static Datum heute() {
		return new Datum(RelativeZeitangabe.HEUTE);
	}

	public static Datum jetzt() {
		return new Datum(RelativeZeitangabe.JETZT);
	}

	@Override
	public String toString() {
		return this.cal != null ? this.eingangsformat.format(this.cal.getTime()) : "";
	}

	public Calendar getCalendar() {
		return this.cal != null ? (Calendar) this.cal.clone() : null;
	}

	@Override
	public boolean equals(final Object other) {
		if (other == null) {
			return false;
		}
		if (!getClass().equals(other.getClass())) {
			return false;
		}
		Datum that = (Datum) other;
		// getCalendar() returns a clone on each call, so this comparison builds several copies.
		if (getCalendar() == null && that.getCalendar() == null) {
			return true;
		}
		// Time of day is ignored here, but compareTo compares milliseconds; two values can be
		// equal and still not compare as 0.
		if (getCalendar() != null && that.getCalendar() != null) {
			// Nur Tag Monat und Jahr vergleichen
			return (getCalendar().get(Calendar.YEAR) == that.getCalendar().get(Calendar.YEAR))
					&& (getCalendar().get(Calendar.MONTH) == that.getCalendar()
							.get(Calendar.MONTH))
					&& (getCalendar().get(Calendar.DAY_OF_MONTH) == that.getCalendar().get(
							Calendar.DAY_OF_MONTH));

		}
		return false; // einer ist null, anderer nicht

	}

	@Override
	public int hashCode() {
		// Built only from year, month and day, so it agrees with equals; e.g. 1 March 2023 ->
		// 2023*10000 + 2*100 + 1 = 20230201 (MONTH counts from 0).
		return (this.cal == null) ? 0
				: this.cal.get(Calendar.YEAR) * 10000 + this.cal.get(Calendar.MONTH) * 100
						+ this.cal.get(Calendar.DATE);
	}

	@Override
	public int compareTo(Object other) {
		if (other == null) {
			return 1;
		}
		if (!(other instanceof Datum)) {
			throw new RuntimeException("Kann " + this + " nicht mit " + other + " vergleichen");
		}
		// Compares down to the millisecond, so the time of day matters here.
		return this.cal.getTime().compareTo(((Datum) other).cal.getTime());
	}

	/**
	 * 
	 * @return Jahr als int
	 */
	public int getJahr() {
		return this.cal.get(Calendar.YEAR);
	}

	/**
	 * setzt die Uhrzeit im übergebenen Kalender auf 0
	 * 
	 * @param cal
	 */
	private void loescheTageszeit(final Calendar cal) {
		cal.clear(Calendar.HOUR);
		cal.clear(Calendar.MINUTE);
		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MILLISECOND);
		// HOUR_OF_DAY is set explicitly because clearing HOUR alone does not reset the hour
		// already computed.
		cal.set(Calendar.HOUR_OF_DAY, 0);
	}

	/**
	 * 
	 * @return Monat als int
	 */
	public int getMonat() {
		// Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
		return this.cal.get(Calendar.MONTH) + 1;
	}

	/**
	 * 
	 * @return Tag im Monat
	 */
	public int getTag() {
		return this.cal.get(Calendar.DATE);
	}

	/**
	 * 
	 * @param pattern
	 * @return formatiertes Datum
	 * @see SimpleDateFormat
	 */
	public String formatiere(final String pattern) {
		return formatiere(pattern, Locale.GERMAN);
	}

	/**
	 * 
	 * @param pattern
	 * @return formatiertes Datum
	 * @see SimpleDateFormat
	 */
	public String formatiere(final String pattern, final Locale locale) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
		return format.format(this.cal.getTime());
	}

	/**
	 * 
	 * @param datum
	 * @return true wenn das gehaltene Datum aktueller als das gegebene ist
	 */
	public boolean istAktueller(final Datum datum) {
		if (datum == null) {
			return true;
		} else if (this.cal != null && datum.getCalendar() == null) {
			return true;
		} else if (this.cal == null) {
			return false;
		} else {
			return this.cal.getTimeInMillis() > datum.getCalendar().getTimeInMillis();
		}
	}

	/**
	 * 
	 * @param dateParam
	 * @return true wenn das gehaltene Datum aktueller oder das gleiche wie das gegebene ist
	 */
	public boolean istAktuellerOderGleich(final Datum dateParam) {
		if (dateParam == null) {
			return true;
		} else {
			// Unlike istAktueller, a null calendar on either side causes a NullPointerException
			// here.
			return this.cal.getTimeInMillis() >= dateParam.getCalendar().getTimeInMillis();
		}
	}

	/**
	 * 
	 * @return true wenn das gehaltene Datum in der Zukunft liegt (Zeit wird ebenfalls betrachtet)
	 */
	public boolean liegtInZukunft() {
		Calendar jetzt = new GregorianCalendar();
		if (this.cal != null && jetzt.getTimeInMillis() < this.cal.getTimeInMillis()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * @param anzahl
	 *            Anzahl Tage, die zum gehaltenen Datum hinzugefügt werden sollen
	 * @return neues {@link Datum} das um anzahl Tage weitergezählt ist
	 */
	public Datum zaehleTageWeiter(final int anzahl) {
		Calendar neuesDatum = new GregorianCalendar();
		neuesDatum.setTime(this.cal.getTime());
		neuesDatum.add(Calendar.DAY_OF_MONTH, anzahl);
		// The new Datum(Calendar) constructor sets the time to midnight, so the result always has
		// no time of day.
		return new Datum(neuesDatum);
	}

	/**
	 * 
	 * @param anzahl
	 *            Anzahl Monate, die zum gehaltenen Datum hinzugefügt werden sollen
	 * @return neues {@link Datum} das um anzahl Monate weitergezählt ist
	 */
	public Datum zaehleMonateWeiter(final int anzahl) {
		Calendar neuesDatum = new GregorianCalendar();
		neuesDatum.setTime(this.cal.getTime());
		neuesDatum.add(GregorianCalendar.MONTH, anzahl);
		return new Datum(neuesDatum);
	}

	/**
	 * 
	 * @param anzahl
	 *            Anzahl Jahre, die zum gehaltenen Datum hinzugefügt werden sollen
	 * @return neues {@link Datum} das um anzahl Jahre weitergezählt ist
	 */
	public Datum zaehleJahreWeiter(final int anzahl) {
		Calendar neuesDatum = new GregorianCalendar();
		neuesDatum.setTime(this.cal.getTime());
		neuesDatum.add(GregorianCalendar.YEAR, anzahl);
		return new Datum(neuesDatum);
	}

	/**
	 * 
	 * @param datum
	 *            Datum relativ dem die Differenz berechnet werden soll
	 * @return Differenz in Tagen vom gehaltenen bis zum übergebenen Datum
	 */
	public int getDifferenzInTagen(final Datum datum) {
		long diffMillisekunden = getCalendar().getTime().getTime() - datum.getCalendar().getTime().getTime();
		// Divides as a double and rounds, so a daylight-saving day of 23 or 25 hours still counts
		// as one day; the sign is then flipped, e.g. this 01.03., argument 05.03. gives +4.
		long tage = Math.round(diffMillisekunden / (24.0d * 60.0d * 60.0d * 1000.0d));
		// The cast binds before the multiplication; an overflowing long is cut to int before the
		// sign is flipped.
		return (int) tage * -1;
	}

	/**
	 * 
	 * @return das für die Eingabe bzw. Ausgabe gesetzte Format. Default: "dd.MM.yyyy"
	 */
	public String getFormat() {
		return this.eingangsformat.toPattern();
	}

}
