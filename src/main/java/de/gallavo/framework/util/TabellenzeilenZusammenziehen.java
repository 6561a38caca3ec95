package de.gallavo.framework.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tabellenzeilen zusammenziehen soll mehrere Spalten der Eingabezeile
 * zusammenziehen. Die Konfigurationszeile gibt, durch Leerzeichen getrennt, an,
 * wie viele Eingabespalten jeweils zu einer Ausgabespalte zusammengezogen werden;
 * zusammengezogene Spalten werden durch ein Leerzeichen verbunden.
 * Beispiel: Konfiguration "1 2 2"
 * Original: ba\tbb\tbc\tt\tc
 * Resultat: ba\tbb bc\tt c
 */
public class TabellenzeilenZusammenziehen {

	private static final String LEERESPALTE = "\t";

	/**
	 * Konstruktor.
	 * 
	 */
	private TabellenzeilenZusammenziehen() {

	}

	/**
	 * Hauptprogramm.
	 * 
	 * @param args
	 *            Argumente.
	 */
	public static void main(final String[] args) {
		if (args.length < 1) {
			System.err.println("Konfigurationszeile fehlt !!!");
			return;
		}

		String konfigZeile = args[0];
		// Each entry is a column count; a value that is not a number throws here inside the loop
		// and ends the run.
		String[] anzahlFelder = konfigZeile.split(" ");

		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
			String zeile = "";

			while ((zeile = br.readLine()) != null) {

				StringBuffer neueZeile = new StringBuffer();
				int indexAnzahlFelder = 0;
				int indexNeuesFeld = 0;

				String[] spalten = zeile.split(LEERESPALTE);

				for (int i = 0; i < spalten.length; i++) {
					// "DE <Kennung>" über einen Platzhalter für ein schmales Leerzeichen verbinden
					Pattern p = Pattern.compile(".*(DE) ([3-5][A-Z0-9]{9,11}).*");
					Matcher m = p.matcher(spalten[i]);
					if (m.matches()) {
						// Nur "DE <Kennung>" ersetzen, der Text davor und danach bleibt
						spalten[i] = spalten[i].substring(0, m.start(1)) + m.group(1)
								+ "-schmalesLeerzeichen-"
								+ m.group(2) + spalten[i].substring(m.end(2));
					}

					// Moves to the next output column once the current one holds its count; if
					// there are more input columns than configured, this throws an
					// ArrayIndexOutOfBoundsException.
					if (indexNeuesFeld >= Integer.parseInt(anzahlFelder[indexAnzahlFelder])) {
						neueZeile.append(LEERESPALTE);
						indexNeuesFeld = 0;
						indexAnzahlFelder++;
					}

					if (indexNeuesFeld != 0) {
						neueZeile.append(" ");
					}

					neueZeile.append(spalten[i]);
					indexNeuesFeld++;
				}

				// Leere Felder anhängen
				for (int i = indexAnzahlFelder; i < (anzahlFelder.length - 1); i++) {
					neueZeile.append(LEERESPALTE);
				}

				System.out.println(neueZeile.toString());
			}

		} catch (Exception e) {
			System.err.println(e.toString());
			e.printStackTrace(System.err);
		}
	}

}
