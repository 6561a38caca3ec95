package de.gallavo.framework.werttyp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * 
 * Wertetyp fuer eine komplette Zahl. <br>
 * <b>Achtung:</b> Bei Verwendung von Multithreading-Programmierung ist neben
 * der Framework-eigenen Threadsicherheit auf das DecimalFormat zu achten, das
 * nicht threadsicher ist. <br>
 *
 */
public class ZahlTyp extends WertTyp {
	private final int vorkomma;
	private final int nachkomma;
	private boolean vorzeichen;
	private final boolean aenderbar;
	// Werte ohne Komma: beim Einlesen durch 10^nachkomma teilen, beim
	// Formatieren das Komma entfernen
	private boolean aufloesungNachkommastellen;

	private boolean formatGesetzt = false;

	/**
	 * Interner Formatter fuer Zahlen.
	 */
	private final DecimalFormat decimalFormat;

	/** Leerstring um den Wert rechstbuendig zu formatieren */
	private String leerstring = "";
	/**
	 * Verwendete {@link RoundingMode} fuer Zahlenformatierung
	 */
	private static RoundingMode mode = RoundingMode.HALF_UP;

	public DecimalFormat getDecimalFormat() {
		return decimalFormat;
	}

	/**
	 * @param format
	 *            Vorkommastellen und Nachkommastellen, getrennt durch
	 *            &quot;,&quot;
	 * @param ausgabeFormat
	 *            verwendetes Format fuer Ausgabe der Werte. Als
	 *            Dezimaltrennzeichen wird &quot;,&quot; verwendet, das
	 *            Tausendertrennzeichen &quot;.&quot;. Als Patternzeichen fuer
	 *            Zahlen koennen &quot;0&quot; (Vornullen) und &quot;#&quot; (kein
	 *            Vornullen). Beispiel: &quot;###.###,0000&quot;<br>
	 *            Ist kein Format angegeben und gibt es Nachkommastellen, wird
	 *            ein Format mit entsprechend vielen Nachkommastellen generiert.
	 * @param aenderbar
	 */
	public ZahlTyp(String format, String ausgabeFormat, boolean aenderbar) {
		decimalFormat = (DecimalFormat) NumberFormat
				.getNumberInstance(new java.util.Locale("de", "DE"));

		this.aenderbar = aenderbar;
		// format must have the form "vorkomma,nachkomma", e.g. "5,2", otherwise parsing or the
		// index access fails.
		String[] wert = format.split(",");
		vorkomma = Integer.parseInt(wert[0]);
		nachkomma = Integer.parseInt(wert[1]);
		if (ausgabeFormat != null) {
			formatGesetzt = true;
			decimalFormat.applyPattern(ausgabeFormat);
			// Vergleiche auf Signvorzeichen
			if (ausgabeFormat.contains("+")) {
				vorzeichen = true;
			}
		} else if (nachkomma > 0) {
			// Pattern fuer die Zahlenformatierung automatisch erzeugen
			formatGesetzt = true;
			// Builds "0." followed by one zero per decimal place, e.g. nachkomma 2 gives "0.00".
			String pattern = "0.";
			for (; pattern.length() - 2 < nachkomma;) {
				pattern = pattern + "0";
			}
			decimalFormat.applyPattern(pattern);
		}
		// The rounding mode is read once here, so a later setRoundingMode does not change the
		// formatter of existing instances.
		decimalFormat.setRoundingMode(mode);
		// Leerstring auffuellen
		while (this.leerstring.length() < getMaximaleBreite()) {
			this.leerstring = this.leerstring + " ";
		}
	}

	/**
	 * Erzeugt einen neuen Zahlen-typen.
	 * 
	 * @param format
	 */
	public ZahlTyp(String format) {
		this(format, null, true);
	}

	/**
	 * 
	 * @param format
	 * @param ausgabeFormat
	 */
	public ZahlTyp(String format, String ausgabeFormat) {
		this(format, ausgabeFormat, true);
	}

	/**
	 * 
	 * @return
	 */
	public int getNachkommaStellen() {
		return this.nachkomma;
	}

	/**
	 * 
	 * @param aufloesungNachkommastellen
	 *            <code>true</code>, wenn die Werte ohne Komma eingelesen und
	 *            formatiert werden sollen, <code>false</code> sonst.
	 */
	public void setAufloesungNachkommastellen(boolean aufloesungNachkommastellen) {
		this.aufloesungNachkommastellen = aufloesungNachkommastellen;
	}

	/**
	 * 
	 * @return
	 */
	public int getVorkommaStellen() {
		return this.vorkomma;
	}

	/**
	 * Liefert die Maximale Breite des WertTyps, also die Anzahl der Vor- und
	 * Nachkommastellen plus Komma und ggf. Vorzeichen.
	 * 
	 * @return Maximale Breite des WertTyps.
	 */
	@Override
	public int getMaximaleBreite() {
		// Example: vorkomma 5, nachkomma 2 and a sign give 5 + 2 + 1 + 1 = 9 characters.
		int ergebnis = 0;
		int offset = 0;
		if (vorzeichen) {
			offset = 1;
		}

		if (nachkomma == 0) {
			ergebnis = vorkomma + offset;
		} else {
			ergebnis = vorkomma + nachkomma + 1 + offset; // +1 fuer das Komma
		}
		return ergebnis;

	}

	/**
	 * Sind die Werte dieses Typs aenderbar?
	 * 
	 * @return true Werte sind aenderbar
	 */
	@Override
	public boolean istAenderbar() {
		return aenderbar;
	}

	/**
	 * Gibt die Klasse der gespeicherten Objekte zurueck
	 * 
	 * @return Objekt Klasse
	 */
	@Override
	public Class<? extends Number> getObjektKlasse() {
		if (nachkomma > 0) {
			return Double.class;
		} else {
			// Up to 9 digits always fit into an int; longer integers need a long.
			if (vorkomma > 9) {
				// Aufgrund des Datentyps long ([-9223372036854775808 ...
				// 9223372036854775807 ]
				return Long.class;
			}
			return Integer.class;
		}
	}

	/**
	 * Erzeugt einen Zahlenwert zu diesem Typen anhand eines Strings. Der Inhalt
	 * des Strings wird auf Gueltigkeit geprueft und als Integer, Long oder
	 * Double zurueckgegeben.
	 * 
	 * @param s
	 *            String der den Wert enthaelt
	 * @return Object welches den Wert repraesentiert
	 */
	@Override
	public Object erzeugeWert(String s) {
		// Blank input means no value, not an error.
		if (s == null || s.trim().isEmpty()) {
			return null;
		}

		// Ersetzen von "." durch "," da sonst der Dezimalpunkt als
		// Tausendertrennzeichen interpretiert wird.
		String wert = s.replaceAll("\\.", "\\,").trim();

		Object obj;
		ParsePosition pos = new ParsePosition(0);
		obj = decimalFormat.parseObject(wert, pos);

		try {
			// Pruefen, ob der Parser alles auswerten konnte
			if (pos.getIndex() < wert.length()) {
				throw new ParseException("kein g\u00fcltiges Zahlenformat: " + s,
						pos.getIndex());
			}

			if (nachkomma == 0) {
				return erzeugeGanzzahlWert(obj);
			} else {
				Double d = (Double) erzeugeNachkommazahlWert(obj);
				// Input without a decimal separator is scaled, e.g. "12345" with 2 decimal places
				// becomes 123.45.
				if (aufloesungNachkommastellen) {
					d = runde(d / Math.pow(10, nachkomma));
				}
				pruefLaenge(d);
				return d;
			}
		} catch (ParseException e) {
			throw new DatentypFehler("kein g\u00fcltiges Zahlenformat: " + s);
		}
	}

	/**
	 * Prueft, ob die Laenge den Vor- bzw Nachkommastellen entspricht
	 * 
	 * @param d
	 */
	private void pruefLaenge(Double d) {

		// Counts digits in the plain decimal form (no E-notation), so the integer part of a
		// negative value also counts the minus sign.
		String wertOhneExponent = BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
		String[] wert = (wertOhneExponent.contains(".") ? wertOhneExponent : wertOhneExponent + ".0").split("\\.");
		if (wert[0].length() > vorkomma) {
			throw new DatentypFehler("Zahl hat zuviele Vorkommastellen " + d);
		}
		if (wert[1].length() > nachkomma) {
			throw new DatentypFehler("Zahl hat zuviele Nachkommastellen");
		}

	}

	/**
	 * Formatiert ein Objekt dieses Typs auf die Maximale Breite des
	 * Attributtypen.
	 * 
	 * @param o
	 *            Objekt
	 * @return String fester Breite, rechtsbuendig. <b>Achtung:</b> Wenn das
	 *         Objekt nicht in die Maximale Breite passt, wird ein
	 *         {@link DatentypFehler} geworfen.
	 */
	@Override
	public String formatiereAufFesteBreite(Object o) {
		String result = formatiere(o);
		int maxBreite = getMaximaleBreite();
		// Without the comma the value is one character shorter, so the target width shrinks by one
		// when decimals exist.
		if (aufloesungNachkommastellen) {
			String wertOhneKomma = result.replaceAll(",", "");
			result = wertOhneKomma;
			if (nachkomma > 0) {
				maxBreite = maxBreite - 1;
			}
		}

		if (result.length() == maxBreite) {
			return result;
		} else if (result.length() >= maxBreite
				&& result.length() > decimalFormat.toLocalizedPattern().length()) {
			throw new DatentypFehler("formatierter Wert zu lang. Maximale L\u00E4nge: "
					+ maxBreite + " < " + result.length() + ". Pattern: "
					+ decimalFormat.toLocalizedPattern());
		}

		// Left-pads with spaces from leerstring to maxBreite.
		return leerstring.substring(0, maxBreite - result.length()) + result;
	}

	/**
	 * Formatiert ein Objekt dieses Typs.
	 * 
	 * @param o
	 *            Objekt
	 * @return Formatierter String
	 */
	@Override
	public String formatiere(Object o) {
		if (o == null) {
			return ""; // nicht null zurueckgeben
		}
		// Without a pattern the plain toString form is returned, so integers carry no thousands
		// separators.
		if (!formatGesetzt) {
			return o.toString();
		}
		return decimalFormat.format(o);
	}

	/**
	 * Erzeugt einen Wert in abhaengigkeit vom Ganzzahltypen. Bei mehr als 9
	 * Vorkommastellen wird ein Long erzeugt, sonst ein Integer.
	 * 
	 * @param obj
	 *            geparster Wert
	 * @return Wert der Zahl als Object im Typen
	 */
	private Object erzeugeGanzzahlWert(Object obj) {
		// For integral input DecimalFormat yields a Long and otherwise a Double. The cast then
		// fails for fractional input, and that failure is reported as a decimal place error.
		if (vorkomma > 9) {
			try {
				Long l = (Long) obj;

				if (l.toString().length() > vorkomma) {
					throw new DatentypFehler("Zahl ist zu lang");
				}
				return l;

			} catch (RuntimeException e) {
				throw new DatentypFehler("Zahl darf keine Kommastellen haben");
			}
		} else {
			Number number = (Number) obj;
			// intValue drops any fractional part.
			Integer i = new Integer(number.intValue());

			// The length check counts a minus sign as a digit.
			if (i.toString().length() > vorkomma) {
				throw new DatentypFehler("Zahl ist zu lang");
			}
			return i;
		}
	}

	/**
	 * Erzeugt einen Wert in abhaengigkeit vom Nachkommazahltypen.
	 * 
	 * @param obj
	 *            geparster Wert
	 * @return Wert der Zahl als Object im Typen
	 */
	private Object erzeugeNachkommazahlWert(Object obj) {
		Number number = (Number) obj;
		Double d = new Double(number.doubleValue());

		return d;
	}

	/* ===== Hilfsfunktion fuer Rundung von Zahlen ===== */

	/**
	 * Runde einen double-Wert anhand der im WertTyp definierten Zahl an
	 * Nachkommastellen.
	 * 
	 * @param d
	 *            Zahl
	 * @return Gerundete Zahl (oder NAN, wenn uebergebene Zahl NAN war
	 */
	public Double runde(Double d) {
		return runde(d, nachkomma);
	}

	/**
	 * Runde einen double-Wert anhand der im WertTyp definierten Zahl an
	 * Nachkommastellen.
	 * 
	 * @param d
	 *            Zahl
	 * @return Gerundete Zahl (oder NAN, wenn uebergebene Zahl NAN war
	 */
	public double runde(double d) {
		return runde(d, nachkomma);
	}

	/**
	 * Runde einen Double-Wert anhand der uebergebenen Zahl an Nachkommastellen.
	 * 
	 * @param d
	 *            Zahl
	 * @param anzahlStellen
	 *            Anzahl an Nachkommastellen, auf die gerundet werden soll.
	 * @return Gerundete Zahl (oder NAN, wenn uebergebene Zahl NAN war
	 */

	public static Double runde(Double d, int anzahlStellen) {
		if (d == null) {
			return null;
		}
		return runde(d.doubleValue(), anzahlStellen);
	}

	/**
	 * Runde einen Double-Wert anhand der uebergebenen Zahl an Nachkommastellen.
	 * 
	 * @param d
	 *            Zahl
	 * @param anzahlStellen
	 *            Anzahl an Nachkommastellen, auf die gerundet werden soll.
	 * @return Gerundete Zahl (oder NAN, wenn uebergebene Zahl NAN war
	 */
	public static double runde(double d, int anzahlStellen) {
		if (Double.isNaN(d) || Double.isInfinite(d)) {
			return d;
		}
		// A negative number of places is treated as 0.
		int anzahl = Math.max(anzahlStellen, 0);
		// valueOf uses the shortest decimal string of d, so 2.675 rounds to 2.68 with HALF_UP
		// rather than by its binary value.
		BigDecimal bd = BigDecimal.valueOf(d);

		return bd.setScale(anzahl, mode).doubleValue();
	}
	/**
	 * Rundet einen Double-Wert mit dem eingestellten RoundingMode auf einen
	 * Integer.
	 *
	 * @param d
	 * @return int
	 */
	public static int rundeAufInt(double d) {
		if (d > Integer.MAX_VALUE) {
			throw new RuntimeException("Double-Wert: " + d
					+ " zu gro\u00df f\u00fcr int (max: " + Integer.MAX_VALUE + " )");
		}
		return new Double(runde(new Double(d), 0)).intValue();
	}

	/**
	 * Setzt den RoundingMode fuer alle danach erzeugten ZahlTypen und die
	 * Rundungsfunktionen.
	 *
	 * @param mode
	 */
	public static void setRoundingMode(RoundingMode mode) {
		// Takes effect immediately for the static rounding methods, but only for formatters of
		// ZahlTyp instances created afterwards.
		ZahlTyp.mode = mode;
	}
}
