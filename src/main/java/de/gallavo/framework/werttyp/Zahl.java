package de.gallavo.framework.werttyp;

/**
 * Ganze Zahl, deren Ziffern einzeln durchlaufen werden koennen, z.B. zur
 * Berechnung von Pruefziffern.
 */
public class Zahl {
	/**
	 * Read cursor for the digit iterators: -1 means not started, otherwise the index of the last
	 * digit returned in the decimal string.
	 */
	int zahl;
	int position = -1;

	/**
	 * Erzeugt ein Zahlenobjekt. <br/>
	 * Ist i <code>null</code>, so wird 0 als Wert gesetzt.
	 *
	 * @param i
	 */
	public Zahl(Integer i) {
		if (i == null) {
			zahl = 0;
		} else {
			zahl = i;
		}
	}

	/**
	 * Erzeugt ein Zahlenobjekt.
	 *
	 * @param zahl
	 */
	public Zahl(int zahl) {
		this.zahl = zahl;
	}

	/**
	 * Initialisiert das Zahlenobjekt mit dem Wert der angegebenen Zahl
	 *
	 * @param zahl
	 */
	public Zahl(Zahl zahl) {
		this.zahl = zahl.intWert();
	}

	/**
	 * Gibt die Anzahl der Ziffern der Zahl zurueck
	 *
	 * @return
	 */
	public int laenge() {
		return String.valueOf(zahl).length();
	}

	public int intWert() {
		return this.zahl;
	}

	public Integer getInteger() {
		return new Integer(zahl);
	}

	/**
	 * Appends the decimal digits of wert on the right, e.g. 42 and 7 give 427; the result must
	 * still fit into an int.
	 */
	public void anfuegen(int wert) {
		this.zahl = Integer.parseInt(this.zahl + "" + wert);
	}

	/**
	 * Stellt den Wert vor die Zahl: zahl + wert * 10^stellen.
	 *
	 * @param wert
	 * @param stellen
	 */
	public void voranstellen(int wert, int stellen) {
		// Example: zahl 42, wert 7, stellen 3 gives 7 * 1000 + 42 = 7042.
		zahl = new Double(Math.pow(10, stellen)).intValue() * wert + zahl;
	}

	/**
	 * Liefert die naechste Ziffer von links, wenn die Zahl als String
	 * interpretiert wird
	 *
	 * @return
	 */
	public int naechsteRechteZiffer() {
		// The first call starts at the leftmost digit. A call after the last digit throws until
		// position is reset to -1.
		if (position == -1) {
			position = 0;
		} else if (position >= laenge() - 1) {
			throw new RuntimeException("die Ziffern wurden komplett durchlaufen");
		} else {
			position++;
		}

		return Integer.parseInt(String.valueOf(zahl).substring(position, position + 1));
	}

	/**
	 * Liefert die naechste Ziffer von rechts, wenn die Zahl als String
	 * interpretiert wird
	 *
	 * @return
	 */
	public int naechsteLinkeZiffer() {
		// The first call starts at the rightmost digit and then walks leftwards, sharing the
		// cursor with naechsteRechteZiffer.
		if (position == -1) {
			position = laenge() - 1;
		} else if (position <= 0) {
			throw new RuntimeException("die Ziffern wurden komplett durchlaufen");
		} else {
			position--;
		}

		return Integer.parseInt(String.valueOf(zahl).substring(position, position + 1));
	}

	/**
	 * Liefert die Zahl ohne ihre letzte Ziffer, z.B. 4221 -> 422.
	 *
	 * @return
	 */
	public int wertOhneLetzteZiffer() {
		return Integer.parseInt(String.valueOf(zahl).substring(0, laenge() - 1));
	}

	public int letzteZiffer() {
		return Integer.parseInt(String.valueOf(zahl).substring(laenge() - 1, laenge()));
	}

	/**
	 * Berechnet die Pruefziffer fuer eine LDWU-Nummer. Die Ziffern werden von
	 * rechts beginnend mit 4, 8, 16, ... gewichtet, die Pruefziffer mit 2.
	 * Gewaehlt wird die Ziffer, fuer die die Summe modulo 11 den Rest 10 ergibt.
	 *
	 * @return Pruefziffer oder -1, wenn es keine passende gibt
	 */
	public int ermittlePruefzifferFuerLdwuNummer() {
		// Expects position to be -1 on entry, otherwise the digit loop runs past the left end and
		// throws.
		int faktor = 4;
		int summe = 0;

		for (int i = laenge(); i > 0; i--) {
			int aktuelleZiffer = naechsteLinkeZiffer();
			summe = summe + aktuelleZiffer * faktor;
			faktor = faktor * 2;
		}

		// The check digit is weighted with 2, so we search for i with (summe + 2i) mod 11 = 10.
		for (int i = 0; i < 10; i++) {
			if (((summe + 2 * i) % 11) == 10) {
				// Resets the cursor so the digit iterators and later checksum calls start fresh.
				position = -1;
				return i;
			}
		}
		position = -1;
		return -1;
	}

	/**
	 * Berechnet die Pruefziffer fuer eine ganze Zahl nach dem LUHN-Verfahren.
	 *
	 * @return
	 */
	public int ermittlePruefzifferFuerMitgliedsnummer() {
		boolean istFaktor1 = false;
		int summe = 0;

		// Weights alternate 2, 1, 2, ... starting at the rightmost digit. Two-digit products are
		// reduced to their digit sum, e.g. 8 * 2 = 16 gives 7.
		for (int i = laenge(); i > 0; i--) {
			int aktuelleZiffer = naechsteLinkeZiffer();
			int faktor = 2;
			if (istFaktor1) {
				faktor = 1;
			}

			int produkt = aktuelleZiffer * faktor;
			int neuesProdukt = produkt / 10 + produkt % 10;
			summe = summe + neuesProdukt;
			istFaktor1 = !istFaktor1;
		}
		position = -1;
		int pruefziffer = 10 - summe % 10;

		// A sum that is already a multiple of 10 yields 10 here, which maps to the check digit 0.
		if (pruefziffer == 10) {
			pruefziffer = 0;
		}
		return pruefziffer;
	}
}
