package de.gallavo.framework.werttyp;

import de.gallavo.framework.util.RelativeZeitangabe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Datentyp fuer eine Zeitangabe. Aus einem String werden die Formate <br>
 * <ul>
 * <li><b>dd.MM.yyyy HH:mm:ss</b></li>
 * <li>dd.MM.yyyy/HH.mm.ss (ab 21 Zeichen, Rest wird abgeschnitten)</li>
 * <li>dd.MM.yyyy</li>
 * <li>ddMM (aktuelles Jahr)</li>
 * <li>ddMMyy (Bsp: 250209)</li>
 * <li>dd.MM.yy</li>
 * <li>ddMMyyyy (Bsp: 25022009)</li>
 * </ul>
 * erkannt.
 */
public class Zeitstempel implements Comparable<Object> {
	Calendar cal;
	/**
	 * Default output format including milliseconds; the pattern constructor replaces it.
	 */
	SimpleDateFormat eingangsformat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:S"); //$NON-NLS-1$

	/**
	 * Erzeugt einen neuen Zeitstempel von "jetzt"
	 */
	public Zeitstempel() {
		cal = new GregorianCalendar();
	}

	/**
	 * Erzeugt einen Zeitstempel aus einem bestehenden Calendar
	 * 
	 * @param cal
	 */
	public Zeitstempel(Calendar cal) {
		this.cal = cal;
	}

	/**
	 * Erzeugt einen neuen Zeitstempel aus einem String und einem Pattern.
	 */
	public Zeitstempel(String zeitstempel, String format) {
		eingangsformat = new SimpleDateFormat(format);
		cal = new GregorianCalendar();
		// Strict parsing rejects dates such as 31.02.
		eingangsformat.setLenient(false);
		try {
			cal.setTime(eingangsformat.parse(zeitstempel));
		} catch (java.text.ParseException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String toString() {
		// cal stays null only after the String constructor received null or "0".
		if (cal == null) {
			return "";
		}
		return eingangsformat.format(cal.getTime());
	}

	public Calendar getCalendar() {
		return cal;
	}

	/**
	 * Vergleicht Objekte der Klasse Zeitstempel.<br>
	 * 
	 * @param other
	 *            Objekt, dass mit diesem verglichen werden soll
	 * @return true Objekte sind gleich, false sonst
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}

		// Subclasses never equal a Zeitstempel, even with the same time.
		if (!this.getClass().equals(other.getClass())) {
			return false;
		}

		// Der Zeitpunkt zählt, nicht die Ausgabe, deren Format vom Konstruktor abhängt.
		return compareTo(other) == 0;
	}

	@Override
	public int hashCode() {
		return cal == null ? 0 : cal.getTime().hashCode();
	}

	@Override
	public int compareTo(Object other) {
		if (other == null) {
			return 1; // this > null
		}

		if (!(other instanceof Zeitstempel)) {
			throw new RuntimeException("Kann " + this + " nicht mit " + other
					+ " vergleichen");
		}

		Calendar andere = ((Zeitstempel) other).cal;
		if (cal == null || andere == null) {
			return (cal == null ? 0 : 1) - (andere == null ? 0 : 1);
		}
		return cal.getTime().compareTo(andere.getTime());
	}

	public int getJahr() {
		return cal.get(Calendar.YEAR);
	}

	public int getMonat() {
		// 0 basierender Monatswert, also plus eins rechnen
		return cal.get(Calendar.MONTH) + 1;
	}

	public int getTag() {
		return cal.get(Calendar.DATE);
	}

	public String formatiere(String format) {
		SimpleDateFormat f = new SimpleDateFormat(format);
		return f.format(cal.getTime());
	}

	/**
	 * Prueft, ob dieses Zeitstempel-Objekt aktueller bzw. nach dem uebergebenen
	 * Datum liegt.
	 * 
	 * @param sD
	 *            <code>Datum</code>
	 * @return <code>true</code>, wenn dieses Calendar-Objekt aktueller ist bzw.
	 *         <code>false</code>, wenn es gleich oder frueher ist, oder
	 *         <code>true</code>, wenn das uebergebene Datum <code>null</code>
	 *         ist.
	 */
	public boolean istAktueller(Datum sD) {
		if (sD == null) {
			return true;
		}

		// Compares instants in milliseconds, so time-of-day parts take part in the comparison.
		return cal.getTimeInMillis() > sD.cal.getTimeInMillis();
	}

	/**
	 * Prueft, ob dieses Zeitstempel-Objekt neuer als das uebergebene ist.
	 * 
	 * @param sZ
	 *            <code>Zeitstempel</code>
	 * @return <code>true</code>, wenn dieses Calendar-Objekt aktueller ist bzw.
	 *         <code>false</code>, wenn es gleich oder frueher ist, oder
	 *         <code>true</code>, wenn der uebergebene Zeitstempel
	 *         <code>null</code> ist.
	 */
	public boolean istAktueller(Zeitstempel sZ) {
		if (sZ == null) {
			return true;
		}

		return cal.getTimeInMillis() > sZ.cal.getTimeInMillis();
	}

	/**
	 * Prueft, ob dieses Zeitstempel-Objekt aktueller bzw. nach dem uebergebenen
	 * Datum liegt.
	 * 
	 * @param sD
	 *            <code>Datum</code>
	 * @return <code>true</code>, wenn dieses <code>Datum</code>-Objekt aktueller
	 *         oder gleich ist, sonst <code>false</code>. Wenn <code>sD</code>
	 *         <code>null</code> ist, wird <code>true</code> zurueckgegeben.
	 */
	public boolean istAktuellerOderGleich(Datum sD) {
		if (sD == null) {
			return true;
		}

		return cal.getTimeInMillis() >= sD.cal.getTimeInMillis();
	}

	/**
	 * Prueft, ob dieses Zeitstempel-Objekt neuer bzw. gleich dem uebergebenen
	 * ist.
	 * 
	 * @param sZ
	 *            <code>Zeitstempel</code>
	 * @return <code>true</code>, wenn dieses <code>Zeitstempel</code>-Objekt
	 *         aktueller oder gleich ist, sonst <code>false</code>. Wenn
	 *         <code>sZ</code> <code>null</code> ist, wird <code>true</code>
	 *         zurueckgegeben.
	 */
	public boolean istAktuellerOderGleich(Zeitstempel sZ) {
		if (sZ == null) {
			return true;
		}

		return cal.getTimeInMillis() >= sZ.cal.getTimeInMillis();
	}

	public Zeitstempel(String zeitstring) {
		String string = zeitstring;
		// null and "0" leave cal unset, which means the empty timestamp.
		if (string == null || "0".equals(string)) {
			return;
		}
		SimpleDateFormat format = null;

		// Created before the HEUTE check, so HEUTE keeps the current moment unchanged.
		cal = new GregorianCalendar();

		// Spezialwert fuer HEUTE
		if (RelativeZeitangabe.HEUTE.toString().equalsIgnoreCase(string)) {
			return;
		} else if (string.length() == 4) {
			// DDMM -> Zeitstempel im aktuellen Jahr
			format = new SimpleDateFormat("ddMMyyyy");
			// Example: "2502" in the year held by cal becomes "2502" plus that year, parsed as
			// ddMMyyyy.
			string = string + cal.get(Calendar.YEAR);
		} else if (string.length() == 10) {
			// DD.MM.YYYY -> Zeitstempel
			format = new SimpleDateFormat("dd.MM.yyyy");
		} else if (string.length() >= 21 && '/' == string.charAt(10)) {
			// DD.MM.YYYY/HH.MM.SS... -> Zeitstempel, Rest wird abgeschnitten
			string = string.substring(0, 19);
			// Order of the checks matters: length 10 is handled first, so only longer strings with
			// '/' at index 10 get here. They are cut to 19 characters.
			format = new SimpleDateFormat("dd.MM.yyyy/HH.mm.ss");
		} else if (string.length() == 6) {
			// DDMMJJ -> Zeitstempel
			format = new SimpleDateFormat("ddMMyy");
		} else if (string.length() == 8) {
			// Dotted dd.MM.yy has 8 characters like ddMMyyyy. The dots are removed so both share
			// the ddMMyy parser.
			if (".".equals(string.substring(2, 3)) && ".".equals(string.substring(5, 6))) {
				// DD.MM.JJ -> Zeitstempel
				string = string.substring(0, 2) + string.substring(3, 5)
						+ string.substring(6);
				format = new SimpleDateFormat("ddMMyy");
			} else {
				// DDMMJJJJ -> Zeitstempel
				format = new SimpleDateFormat("ddMMyyyy");
			}
		} else {
			// DD.MM.JJJJ HH:MM:SS -> Zeitstempel
			format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		}

		try {
			// Strict parsing makes invalid days or months fail instead of rolling over.
			format.setLenient(false);
			cal.setTime(format.parse(string));
		} catch (ParseException e) {
			throw new DatentypFehler("Kein g\u00fcltiger Zeitstempel: " + string, e);
		}
	}
}
