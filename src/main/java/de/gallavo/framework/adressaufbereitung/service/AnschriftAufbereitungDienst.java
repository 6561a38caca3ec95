/*
 * Defines the patterns used to build address text. Each pattern is an array of rows, and each row
 * is an array of key strings taken from the two nested enums and from
 * Adressdaten.PatternAttribute. One row also holds a literal separator. Country- and
 * purpose-specific patterns reuse shared row arrays. The declared operations take an Adressdaten
 * and return strings, failing with AnschriftAufbereitungFehler.
 */
package de.gallavo.framework.adressaufbereitung.service;

import java.util.List;

import org.apache.commons.lang.ArrayUtils;

import de.gallavo.framework.adressaufbereitung.service.Adressdaten.PatternAttribute;

/**
 * The interface holds no state beyond these constants, and every field is implicitly public static
 * final. The arrays themselves stay mutable, so a write to an element shows up in every pattern
 * that embeds that array by reference.
 */
public interface AnschriftAufbereitungDienst {

	/**
	 * Liste mit Mustern für "Adressdaten"
	 */
	public static final String ZEILE_ADRESSE_OHNE_STRASSE[] = {
			PatternFeldSelection.PATTERN_FELD_SELEKTION_INTKFZ.getKey(),
			PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_ORT.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() };

	/**
	 * ArrayUtils.addAll copies both arrays into a new one: 4 + 1 = 5 keys, with the street
	 * selection last. The cast holds because the result takes the first array's component type,
	 * String. This must stay below ZEILE_ADRESSE_OHNE_STRASSE, since a forward reference in a
	 * static initializer would not compile.
	 */
	public static final String ZEILE_ADRESSE[] = (String[]) ArrayUtils.addAll( ZEILE_ADRESSE_OHNE_STRASSE, new String[] {
			PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() });

	/**
	 * Six name keys, from AKADEMISCHERTITEL to NACHSATZWORT, in this order. The array is embedded
	 * by reference in three row sets and in MUSTER_STANDARD_RUSSISCH.
	 */
	public static final String ZEILE_NAME[] = {
			PatternAttribute.PATTERN_ATTRIBUT_AKADEMISCHERTITEL.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_VORNAME.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_ADELSTITEL.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_VORSATZWORT.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_NAME.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_NACHSATZWORT.getKey() };

	/**
	 * Same six keys in the same order as ZEILE_NAME, but a separate array, so a write to one does
	 * not reach the other.
	 */
	public static final String ZEILE_NAME_OHNE_UMBRUCH[] = {
			PatternAttribute.PATTERN_ATTRIBUT_AKADEMISCHERTITEL.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_VORNAME.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_ADELSTITEL.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_VORSATZWORT.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_NAME.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_NACHSATZWORT.getKey() };
	/**
	 * für Listen z.B. Nachname, Vorname
	 */
	public static final String ZEILE_NAME_LISTE[] = {
			PatternAttribute.PATTERN_ATTRIBUT_NAME.getKey(),
			", ",
			PatternAttribute.PATTERN_ATTRIBUT_AKADEMISCHERTITEL.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_VORNAME.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_ADELSTITEL.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_VORSATZWORT.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_NACHSATZWORT.getKey() };


	/**
	 * A single row with NAME2 and NAME3 side by side. It is shared by reference with all three
	 * natural-person row sets and with MUSTER_STANDARD_RUSSISCH.
	 */
	public static final String ZEILE_NAME_2UND3[] = {
			PatternAttribute.PATTERN_ATTRIBUT_NAME2.getKey(),
			PatternAttribute.PATTERN_ATTRIBUT_NAME3.getKey() };


	/**
	 * Three rows: a one-key ANREDE row, then ZEILE_NAME, then ZEILE_NAME_2UND3.
	 */
	public static final String ZEILEN_NAME_NATUERLICHE_PERSON[][] = {
			{ PatternFeldSelection.PATTERN_FELD_ANREDE.getKey() },
			ZEILE_NAME, ZEILE_NAME_2UND3 };

	/**
	 * Two rows. ZEILE_NAME_LISTE puts NAME first, then the literal ", " (the only entry that is
	 * not a key), then the remaining name keys.
	 */
	public static final String ZEILEN_NAME_NATUERLICHE_PERSON_LISTE[][] = {
			ZEILE_NAME_LISTE, ZEILE_NAME_2UND3 };

	/**
	 * NAME2 and NAME3 each get their own row first, and ZEILE_NAME comes last; there is no ANREDE
	 * row.
	 */
	public static final String ZEILEN_NAME_JURISTISCHE_PERSON[][] = {
			{ PatternAttribute.PATTERN_ATTRIBUT_NAME2.getKey() },
			{ PatternAttribute.PATTERN_ATTRIBUT_NAME3.getKey() }, ZEILE_NAME };

	/**
	 * Same as ZEILEN_NAME_NATUERLICHE_PERSON without the ANREDE row, so two rows instead of three.
	 */
	public static final String ZEILEN_NAME_NATUERLICHE_PERSON_KOMPRIMIERT[][] = {
			ZEILE_NAME, ZEILE_NAME_2UND3 };

	/**
	 * Muster für Herstellung einer Anschrift
	 */
	public static final String[][] MUSTER_STANDARD_DEUTSCH = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN
					.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT
									.getKey() } };

	/**
	 * Runs opposite to MUSTER_STANDARD_DEUTSCH: LAND first, then uppercase PLZ_ORT, the street row
	 * and ORTSTEIL. ANREDE, ZEILE_NAME and ZEILE_NAME_2UND3 are inlined as rows instead of the
	 * NAMENSZEILEN key, giving 7 rows in all.
	 */
	public static final String[][] MUSTER_STANDARD_RUSSISCH = {
			{ PatternFeldSelection.PATTERN_FELD_LAND.getKey() },
			{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE
					.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_ANREDE.getKey() }, ZEILE_NAME,
							ZEILE_NAME_2UND3 };

	/**
	 * ORT_UPPERCASE comes directly after the name row, ahead of ORTSTEIL and the street row.
	 * PLZ_POSTFACH_STRASSE gets its own row before LAND.
	 */
	public static final String[][] MUSTER_STANDARD_UNGARN = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN
					.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_ORT_UPPERCASE.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE
									.getKey() },
									{ PatternFeldSelection.PATTERN_FELD_LAND.getKey() } };

	/**
	 * Same six rows as MUSTER_STANDARD_UNGARN, except that ORT_UPPERCASE moves below ORTSTEIL and
	 * the street row.
	 */
	public static final String[][] MUSTER_STANDARD_GROSSBRITAIN = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN
					.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_ORT_UPPERCASE.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE
									.getKey() },
									{ PatternFeldSelection.PATTERN_FELD_LAND.getKey() } };

	/**
	 * Matches MUSTER_STANDARD_GROSSBRITAIN, except that PLZ_POSTFACH_STRASSE and LAND share the
	 * last row, giving 5 rows instead of 6.
	 */
	public static final String[][] MUSTER_STANDARD_JAPAN_SUEDAFRIKA = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN
					.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_ORT_UPPERCASE.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE
									.getKey(),
									PatternFeldSelection.PATTERN_FELD_LAND.getKey() } };

	/**
	 * Differs from MUSTER_STANDARD_DEUTSCH only by the uppercase PLZ_ORT key and a closing LAND
	 * row.
	 */
	public static final String[][] MUSTER_STANDARD_AUSLAND = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN
					.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_LAND.getKey() } };


	/**
	 * A single row: KURZNAME prepended to the five ZEILE_ADRESSE keys, six keys in all. addAll
	 * builds a fresh array, so later writes to ZEILE_ADRESSE do not reach it.
	 */
	public static final String[][] MUSTER_ADRESSZEILE = { (String[]) ArrayUtils
			.addAll(
					new String[] { PatternAttribute.PATTERN_ATTRIBUT_KURZNAME
							.getKey() }, ZEILE_ADRESSE) };

	/**
	 * A single row: KURZNAME plus the four ZEILE_ADRESSE_OHNE_STRASSE keys, five keys in all,
	 * again a fresh copy.
	 */
	public static final String[][] MUSTER_ADRESSZEILE_OHNESTRASSE = {
		(String[]) ArrayUtils
				.addAll(
						new String[] { PatternAttribute.PATTERN_ATTRIBUT_KURZNAME
								.getKey() }, ZEILE_ADRESSE_OHNE_STRASSE) };


	/**
	 * Three rows: the compressed name key, the street row, and one row joining INTKFZ,
	 * PLZ_POSTFACH_STRASSE and ORT_AUSLAND_UPPERCASE.
	 */
	public static final String[][] MUSTER_ADRESSZEILEN_KOMPRIMIERT = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN_KOMPRIMIERT
					.getKey() },

					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELEKTION_INTKFZ.getKey(),
								PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE
									.getKey(),
							PatternFeldSelection.PATTERN_FELD_SELECTION_ORT_AUSLAND_UPPERCASE.getKey() } };


	/**
	 * Matches MUSTER_STANDARD_AUSLAND row for row, but starts with NAMENSZEILEN_LISTE and ends
	 * with SELEKTION_AUSLAND instead of LAND.
	 */
	public static final String[][] MUSTER_LISTE_STANDARD = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN_LISTE
					.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE
									.getKey() },
									{ PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND
											.getKey() } };

	/**
	 * Mirrors MUSTER_STANDARD_GROSSBRITAIN with the list name key, ORT_AUSLAND_UPPERCASE in place
	 * of ORT_UPPERCASE, and SELEKTION_AUSLAND in place of LAND.
	 */
	public static final String[][] MUSTER_LISTE_GREAT_BRITAIN = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN_LISTE
					.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_ORT_AUSLAND_UPPERCASE
									.getKey() },
									{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE
											.getKey() },
											{ PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() } };

	/**
	 * Mirrors MUSTER_STANDARD_UNGARN with the same three substitutions as
	 * MUSTER_LISTE_GREAT_BRITAIN.
	 */
	public static final String[][] MUSTER_LISTE_UNGARN = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN_LISTE
					.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_ORT_AUSLAND_UPPERCASE
							.getKey() },
							{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
									.getKey() },
									{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE
											.getKey() },
											{ PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() } };

	/**
	 * Mirrors MUSTER_STANDARD_JAPAN_SUEDAFRIKA with the list name key and ORT_AUSLAND_UPPERCASE,
	 * but keeps plain LAND in the shared last row.
	 */
	public static final String[][] MUSTER_LISTE_JAPAN_UND_SUEDAFRIKA = {
			{ PatternZeilenSelection.PATTERN_ZEILEN_SELECTION_NAMENSZEILEN_LISTE
					.getKey() },
					{ PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
					{ PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE
							.getKey() },
							{ PatternFeldSelection.PATTERN_FELD_SELECTION_ORT_AUSLAND_UPPERCASE
									.getKey() },
									{ PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE
											.getKey(),
											PatternFeldSelection.PATTERN_FELD_LAND.getKey() } };

	/**
	 * All seven operations take one Adressdaten: the five List-returning ones give several
	 * strings, the last two a single String. Any of them may throw AnschriftAufbereitungFehler.
	 */
	public List<String> erzeugeAnschriftNachMuster(Adressdaten adress) throws AnschriftAufbereitungFehler;
	public List<String> erzeugeAnschriftenzeilen(Adressdaten adress) throws AnschriftAufbereitungFehler;

	public List<String> erzeugeAnschriftenzeilenKomprimiert(Adressdaten adress) throws AnschriftAufbereitungFehler;
	public List<String> erzeugeAnschriftenzeilenDVFreimachung(Adressdaten adress) throws AnschriftAufbereitungFehler;
	public List<String> erzeugeAnschriftenzeilenListe(Adressdaten adress) throws AnschriftAufbereitungFehler;

	public String erzeugeAnschriftenzeileOhneStrasse(Adressdaten adress) throws AnschriftAufbereitungFehler;

	public String erzeugeAnschriftenzeile(Adressdaten adress) throws AnschriftAufbereitungFehler;

	/**
	 * The patterns above store the getKey() strings, not the constants. Renaming a constant leaves
	 * them intact, but changing a string changes every pattern that uses it.
	 */
	public static enum PatternFeldSelection {
		PATTERN_FELD_SELECTION_PLZ_POSTFACH_STRASSE("ermittlePlzPostfachOderStrasse"),
		PATTERN_FELD_SELECTION_POSTFACH_STRASSE("ermittlePostfachOderStrasse"),
		PATTERN_FELD_SELEKTION_LKZ("ermittleLaenderKennzeichen"),
		PATTERN_FELD_SELEKTION_INTKFZ("ermittleInternationalesKfzKz"),
		PATTERN_FELD_LAND("erstelleLand"),
		PATTERN_FELD_SELEKTION_AUSLAND("erstelleLandWennAusland"),
		PATTERN_FELD_ORT_UPPERCASE("erstelleOrtUppercase"),
		PATTERN_FELD_SELECTION_ORT_AUSLAND_UPPERCASE("erstelleOrtAuslandUppercase"),
		PATTERN_FELD_ANREDE("erstelleAnrede"),
		PATTERN_FELD_SELECTION_PLZ_ORT("erstellePlzUndOrt"),
		PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE("erstellePlzUndOrtUppercase"),
		PATTERN_KOMMA("setzeKomma");

		/**
		 * Set once in the constructor and never reassigned by the shown code.
		 */
		private String key;

		PatternFeldSelection(String wert) {
			key = wert;
		}

		public String getKey() {
			return key;
		}

		/**
		 * A substring test, not equality: it is true as soon as any key contains wert. For
		 * example, "Land" first matches "erstelleLand" at PATTERN_FELD_LAND, and the full key
		 * "erstelleLand" also lies inside "erstelleLandWennAusland". A null wert makes
		 * String.contains throw NullPointerException.
		 */
		public static boolean containsValue(String wert) {
			boolean bRet = false;
			for (PatternFeldSelection pattern : values()) {
				if (pattern.getKey().contains(wert)) {
					bRet = true;
					// Stops at the first match; the result does not say which constant matched.
					break;
				}
			}
			return bRet;
		}

	}

	/**
	 * Each of these keys appears above only as the single key of a pattern's first row.
	 */
	public static enum PatternZeilenSelection {
		PATTERN_ZEILEN_SELECTION_NAMENSZEILEN("erstelleNamenszeilen"),
		PATTERN_ZEILEN_SELECTION_NAMENSZEILEN_LISTE("erstelleNamenszeilenListe"),
		PATTERN_ZEILEN_SELECTION_NAMENSZEILEN_KOMPRIMIERT("erstelleNamenszeilenKomprimiert");

		private String key;

		PatternZeilenSelection(String wert) {
			key = wert;
		}

		public String getKey() {
			return key;
		}

		/**
		 * Same substring rule as PatternFeldSelection.containsValue. For example,
		 * "erstelleNamenszeilen" lies in all three keys, so it returns true at the first.
		 */
		public static boolean containsValue(String wert) {
			boolean bRet = false;
			for (PatternZeilenSelection pattern : values()) {
				if (pattern.getKey().contains(wert)) {
					bRet = true;
					break;
				}
			}
			return bRet;
		}
	}
}
