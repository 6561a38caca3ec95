package de.gallavo.framework.werttyp;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Wrapper-Klasse fuer Werte mit Waehrungs-Eigenschaften auf Basis von BigDecimal. Sie sollte in
 * der Regel fuer alle Berechnungen und Darstellungen mit Waehrungswerten eingesetzt werden.
 * 
 *  
 */
public class Waehrung {
	private static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_UP;
	private static final int NACHKOMMASTELLEN = 6;
	private BigDecimal wert;

	/**
	 * Erzeugt einen neuen Waehrungswert
	 * 
	 * @param wert
	 *            Waehrungswert als double
	 */
	public Waehrung(final Double wert) {
		// valueOf uses the double's shortest text form, so 0.1 gives exactly 0.1; a null argument
		// throws NullPointerException.
		this.wert = BigDecimal.valueOf(wert);
	}

	/**
	 * Erzeugt einen neuen Waehrungswert
	 * 
	 * @param wert
	 *            Waehrungswert als String
	 */
	public Waehrung(final String wert) {
		// BigDecimal akzeptiert kein Komma, deshalb wird es als Dezimaltrenner durch einen
		// Punkt ersetzt
		String wertIntern = wert;
		// Only replaced when the comma is not the first character, so ",5" still reaches
		// BigDecimal and fails. Thousand separators like "1.234,56" become "1.234.56" and are
		// rejected.
		if (wertIntern.indexOf(",") > 0) {
			wertIntern = wertIntern.replaceAll(",", ".");
		}
		this.wert = new BigDecimal(wertIntern);
	}

	/**
	 * Erzeugt einen neuen Waehrungswert
	 * 
	 * @param wert
	 *            Waehrungswert als BigDecimal
	 */
	public Waehrung(final BigDecimal wert) {
		// The BigDecimal is kept as given; BigDecimal itself cannot be changed, so sharing it is
		// harmless.
		this.wert = wert;
	}

	/**
	 * Addiere zum aktuellen Wert einen anderen Waehrungswert hinzu
	 * 
	 * @param wert
	 *            Waehrungswert der addiert werden soll
	 */
	public void addiere(final Waehrung wert) {
		this.wert = this.wert.add(wert.getWert());
	}

	/**
	 * Addiere zum aktuellen Wert einen anderen Waehrungswert als double-Wert hinzu
	 * 
	 * @param wert
	 *            Waehrungswert als double, der addiert werden soll
	 */
	public void addiere(final Double wert) {
		this.wert = this.wert.add(BigDecimal.valueOf(wert));
	}

	/**
	 * Ziehe vom aktuellen Wert einen anderen Waehrungswert ab
	 * 
	 * @param wert
	 *            Waehrungswert, der abgezogen werden soll
	 */
	public void subtrahiere(final Waehrung wert) {
		this.wert = this.wert.subtract(wert.getWert());
	}

	/**
	 * Ziehe vom aktuellen Wert einen anderen Waehrungswert als double-Wert ab
	 * 
	 * @param wert
	 *            Waehrungswert als double, der abgezogen werden soll
	 */
	public void subtrahiere(final Double wert) {
		this.wert = this.wert.subtract(BigDecimal.valueOf(wert));
	}

	/**
	 * Multipliziere den aktuellen Wert mit einem anderen Waehrungswert
	 * 
	 * @param wert
	 *            Waehrungswert, mit dem multipliziert werden soll
	 */
	public void multipliziere(final Waehrung wert) {
		this.wert = this.wert.multiply(wert.getWert());
	}

	/**
	 * Multipliziere den aktuellen Wert mit einem anderen Waehrungswert als double-Wert
	 * 
	 * @param wert
	 *            Waehrungswert als double, mit dem multipliziert werden soll
	 */
	public void multipliziere(final Double wert) {
		this.wert = this.wert.multiply(BigDecimal.valueOf(wert));
	}

	/**
	 * Dividiere den aktuellen Wert durch einen anderen Waehrungswert
	 * 
	 * @param wert
	 *            Waehrungswert, durch den dividiert werden soll
	 */
	public void dividiere(final Waehrung wert) {
		this.dividiere(wert.getWert());
	}

	/**
	 * Dividiere den aktuellen Wert durch einen anderen Waehrungswert als double-Wert
	 * 
	 * @param wert
	 *            Waehrungswert als double, durch den dividiert werden soll
	 */
	public void dividiere(final Double wert) {
		this.dividiere(BigDecimal.valueOf(wert));
	}

	/**
	 * Rechne Prozentangaben in Waehrungswerte um (Bsp. Mehrwertsteuer)
	 * 
	 * @param wert
	 *            Prozentwert als double
	 */
	public void prozent(final Double wert) {
		// Divides by 100 without scale or rounding; this is exact because a division by 100 always
		// ends, e.g. 200 * 19 % -> 2 * 19 = 38.
		this.wert = this.wert.divide(BigDecimal.valueOf(100)).multiply(BigDecimal.valueOf(wert));
	}

	/**
	 * Runde den aktuellen Wert auf 2 Nachkommastellen
	 */
	public void runde() {
		this.runde(2);
	}

	/**
	 * Runde den aktuellen Wert auf bestimmte Anzahl Nachkommastellen
	 * 
	 * @param anzNK
	 *            Anzahl der Nachkommastellen
	 */
	public void runde(final int anzNK) {
		// HALF_UP rounds 2.345 to 2.35 and -2.345 to -2.35, rounding halves away from zero.
		this.wert = this.wert.setScale(anzNK, RoundingMode.HALF_UP);
	}

	/**
	 * @return Wert als String mit Nachkommastellen
	 */
	@Override
	public String toString() {
		return this.wert.toString();
	}

	/**
	 * @return Gerundeter Wert als Double
	 */
	public Double toDouble() {
		// Can lose precision for large values or values with many places.
		return this.wert.doubleValue();
	}

	/**
	 * @return Exakter Wert als BigDecimal
	 */
	public BigDecimal toBigDecimal() {
		// Gives back the internal value itself, without copying.
		return this.wert;
	}

	/**
	 * @return Waehrungswert
	 */
	protected BigDecimal getWert() {
		return this.wert;
	}

	/**
	 * Dividiere den aktuellen Wert durch einen anderen BigDecimal-Wert
	 * 
	 * @param wert
	 *            BigDecimal, durch den dividiert werden soll
	 */
	private void dividiere(final BigDecimal wert) {
		// Always keeps 6 decimal places, e.g. 10 / 3 = 3.333333; dividing by zero throws
		// ArithmeticException.
		this.wert = this.wert.divide(wert, NACHKOMMASTELLEN, ROUNDING_MODE);
	}
}
