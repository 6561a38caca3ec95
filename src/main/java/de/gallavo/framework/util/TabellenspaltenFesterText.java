package de.gallavo.framework.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Ergänzt die Spalten einer tabulatorgetrennten Eingabe ab der zweiten Zeile um festen Text.
 * Jedes Argument beschreibt die gleichnamige Spalte in der Form "vorne$hinten";
 * der Teil ab "$" ist optional. Leere Spalten bleiben unverändert.
 * 
 * Beispiel: 
 * Argumente: "#$#" "<"
 * Original: ba\tbbb\tcc
 * Resultat: #ba#\t<bbb\tcc
 */
public class TabellenspaltenFesterText {

	/**
	 * Konstruktor.
	 * 
	 */
	private TabellenspaltenFesterText() {

	}

	/**
	 * Hauptprogramm.
	 * 
	 * @param args
	 *            Argumente.
	 */
	public static void main(final String[] args) {
		// At least one argument is required; only the first args.length columns are changed.
		if (args.length < 1) {
			System.err.println("Konfigurationszeile fehlt !!!");
			return;
		}

		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
			String zeile = "";

			boolean ersteZeile = true;
			while ((zeile = br.readLine()) != null) {
				// The header line is passed on unchanged.
				if (ersteZeile) {
					System.out.println(zeile);
					ersteZeile = false;
					continue;
				}
				String[] spalten = zeile.split("\t");

				for (int i = 0; i < args.length; i++) {
					if (i >= spalten.length || spalten[i].length() == 0) {
						continue;
					} else {
						// Text vor und hinter den Spaltenwert setzen
						String[] festerText = args[i].split("\\$");
						String hinten = "";
						if (festerText.length > 1) {
							hinten = festerText[1];
						}
						// An argument like "$x" gives an empty prefix and "x" as the suffix.
						spalten[i] = festerText[0] + spalten[i] + hinten;
					}
				}

				StringBuffer neueZeile = new StringBuffer();
				for (int i = 0; i < spalten.length; i++) {
					if (i > 0) {
						neueZeile.append("\t");
					}
					neueZeile.append(spalten[i]);
				}
				// von split abgeschnittene leere Spalten am Ende wieder anhängen
				for (int i = spalten.length; i < zeile.replaceAll("[^\t]*", "").length() + 1; i++) {
					neueZeile.append("\t");
				}

				System.out.println(neueZeile.toString());
			}

		} catch (Exception e) {
			System.err.println(e.toString());
			e.printStackTrace(System.err);
		}
	}

}
