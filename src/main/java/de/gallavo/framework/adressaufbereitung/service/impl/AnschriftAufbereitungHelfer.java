/*
 * Picks address layout patterns and provides the helpers used while the lines are built. A pattern
 * is a String[][] of field keys, with one inner array per output line. getMuster is the entry
 * point. It turns a marker pattern from Adressdaten into a concrete one by delegating to the
 * country switches, or to ermittleMusterFuerDVFreimachung. That method counts the lines the data
 * needs and drops optional lines once the count grows too large. fuegeWertInZeile fills a list of
 * lines value by value, and anpassenZeilenLaenge truncates them afterwards. All members are
 * static, and the only shared state is the country table filled in the static initializer.
 */
package de.gallavo.framework.adressaufbereitung.service.impl;

import static de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungDienst.ZEILE_NAME;
import static de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungDienst.ZEILE_NAME_2UND3;
import static de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungDienst.ZEILE_NAME_OHNE_UMBRUCH;

import de.gallavo.framework.adressaufbereitung.service.Adressdaten;
import de.gallavo.framework.adressaufbereitung.service.Adressdaten.LaenderCode;
import de.gallavo.framework.adressaufbereitung.service.Adressdaten.PatternAttribute;
import de.gallavo.framework.adressaufbereitung.service.Adressdaten.Rechtsform;
import de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungDienst;
import de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungDienst.PatternFeldSelection;
import de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungFehler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Stellt Hilfsmethoden für die Adressaufbereitung bereit. Informationen zu den Ländercodes (Abkürzung, Name Groß,
 * internationales KFZ)
 */
public class AnschriftAufbereitungHelfer {
	private static final transient Logger LOGGER = Logger.getLogger(AnschriftAufbereitungHelfer.class);

	public static final String TEXT_POSTFACH_DE = "Postfach";
	public static final String TEXT_POSTFACH_AUSLAND = "P.O. Box";
	public static final String TEXT_LEERZEICHEN = " ";
	/**
	 * Comma, hyphen and space are treated as separators by fuegeWertInZeile, which inserts no
	 * extra space before such a value or after a line ending in one.
	 */
	public static final String TEXT_KOMMA = ",";
	public static final String TEXT_BINDESTRICH = "-";

	/** Trenner für die Ausgabe im Logfile zur Markierung des Beginns der Ausgabe. */
	public static final String START = " START";
	/** Trenner für die Ausgabe im Logfile zur Markierung des Endes der Ausgabe. */
	public static final String ENDE = " ENDE";

	/**
	 * These are the positions inside each String[] of LAENDERINFOMAP: 0 is the abbreviation, 1 the
	 * upper-case country name and 2 the international vehicle code.
	 */
	public static final int INDEX_LAENDERINFO_LKZ = 0;
	public static final int INDEX_LAENDERINFO_NAME_GROSS = 1;
	public static final int INDEX_LAENDERINFO_INTKFZ = 2;

	// @formatter:off
	private static final Map<Adressdaten.LaenderCode, String[]> LAENDERINFOMAP;
	static {
		// A LaenderCode without an entry here gives null from get(), so lookups through
		// getLaenderinfomap must handle a missing country.
		LAENDERINFOMAP = new HashMap<Adressdaten.LaenderCode, String[]>();
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.DEUTSCHLAND, new String[]{"DEU", "DEUTSCHLAND", "D"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.RUSSLAND, new String[]{"RUS", "RUSSISCHE FÖDERATION", "RUS"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.USA, new String[]{"USA", "USA", "USA"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.GREAT_BRITAIN, new String[]{"GBR", "GROSSBRITANNIEN", "GB"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.NEUSEELAND, new String[]{"NZL", "NEUSEELAND", "NZ"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.IRLAND, new String[]{"IRL", "IRLAND", "IRL"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.AUSTRALIEN, new String[]{"AUS", "AUSTRALIEN", "AUS"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.KANADA, new String[]{"CAN", "KANADA", "CDN"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.SUEDAFRIKA, new String[]{"ZAF", "SÜDAFRIKA", "ZA"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.LUXEMBURG, new String[]{"LUX", "LUXEMBURG", "L"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.FRANKREICH, new String[]{"FRA", "FRANKREICH", "F"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.NIEDERLANDE, new String[]{"NLD", "NIEDERLANDE", "NL"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.SLOWAKEI, new String[]{"SVK", "SLOWAKEI", "SK"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.TSCHECHISCHE_REPUBLIK, new String[]{"CZE", "TSCHECHISCHE REPUBLIK", "CZ"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.UNGARN, new String[]{"HUN", "UNGARN", "H"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.POLEN, new String[]{"POL", "POLEN", "PL"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.JAPAN, new String[]{"JPN", "JAPAN", "J"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.SCHWEIZ, new String[]{"CH", "SCHWEIZ", "CH"});
		LAENDERINFOMAP.put(Adressdaten.LaenderCode.BULGARIEN, new String[]{"BG", "BULGARIEN", "BG"});
	}
	// @formatter:on

	/** Prüft anhand des Ländercodes ob Spezialmuster für Listen vorhanden ist. */
	public static String[][] checkListenAdresseLaenderCode(LaenderCode laenderCode) {
		final String methodName = ".checkListenAdresseLaenderCode()";
		LOGGER.trace(methodName + START);

		String[][] muster = AnschriftAufbereitungDienst.MUSTER_LISTE_STANDARD;
		// The null check is needed because a switch on a null enum throws a NullPointerException;
		// a null code keeps the standard list pattern.
		if (laenderCode != null) {
			switch (laenderCode) {
				case GREAT_BRITAIN :
					muster = AnschriftAufbereitungDienst.MUSTER_LISTE_GREAT_BRITAIN;
					break;
				case UNGARN :
					muster = AnschriftAufbereitungDienst.MUSTER_LISTE_UNGARN;
					break;
				// Japan and South Africa fall through to share one list layout.
				case JAPAN :
				case SUEDAFRIKA :
					muster = AnschriftAufbereitungDienst.MUSTER_LISTE_JAPAN_UND_SUEDAFRIKA;
					break;

				default :
					muster = AnschriftAufbereitungDienst.MUSTER_LISTE_STANDARD;
					break;
			}
		}
		LOGGER.trace(methodName + ENDE + "  Muster:" + muster);
		return muster;
	}

	/** Prüft anhand des Ländercodes ob StandardMuster für das Land vorhanden ist. */
	public static String[][] checkStandardAdresseLaenderCode(LaenderCode laenderCode) {
		final String methodName = ".checkStandardAdresseLaenderCode()";
		LOGGER.trace(methodName + START);

		// Both a null code and any country not named in the switch get the foreign standard
		// pattern, not the German one.
		String[][] muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_AUSLAND;
		if (laenderCode != null) {
			switch (laenderCode) {
				case GREAT_BRITAIN :
					muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_GROSSBRITAIN;
					LOGGER.info(methodName + " Muster Standard Großbritannien gesetzt:");
					break;
				case UNGARN :
					muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_UNGARN;
					LOGGER.info(methodName + " Muster Standard Ungarn gesetzt:");
					break;
				case JAPAN :
				case SUEDAFRIKA :
					muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_JAPAN_SUEDAFRIKA;
					LOGGER.info(methodName + " Muster Standard JAPAN-SÜDAFRIKA gesetzt:");
					break;
				case DEUTSCHLAND :
					LOGGER.info(methodName + " Muster Standard DEUTSCH gesetzt:");
					muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_DEUTSCH;
					break;
				case RUSSLAND :
					muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_RUSSISCH;
					LOGGER.info(methodName + " Muster Standard RUSSISCH gesetzt:");
					break;
				default :
					LOGGER.info(methodName + " Kein Länderspezifisches Muster für Ländercode:" + laenderCode
							+ " STANDARD_AUSLAND gesetzt");
					muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_AUSLAND;
					break;
			}
		}
		else {
			LOGGER.info(methodName + " Kein Ländercode gesetzt! DEFAULT AUSLAND ");
		}
		return muster;
	}

	/** Prüft anhand des Ländercodes ob ein Muster für Deutschland oder das Ausland vorhanden ist. */
	public static String[][] ermittleMusterFuerDVFreimachung(Adressdaten daten) {
		final String methodName = ".checkStandardAdresseLaenderCodeDVFreimachung()";
		LOGGER.trace(methodName + AnschriftAufbereitungHelfer.START);

		String[][] muster = null;
		// The line count decides below whether optional lines (district, salutation, name
		// wrapping) are left out so the address fits.
		int anzahlZeilen = ermittleAnzahlZeilen(daten);

		// A record is treated as German when its LaenderCode is DEUTSCHLAND or, whatever the code,
		// its vehicle code is exactly "D" (case-sensitive here); the code throws if daten is null.
		if (LaenderCode.DEUTSCHLAND == daten.getLaenderCode() || "D".equals(daten.getIntKfz())) { // DE
			// A null legal form is handled as a natural person.
			if (Rechtsform.JURISTISCHE_PERSON == daten.getRechtsform()) {
				LOGGER.info(methodName + " Muster für Deutschland (juristische Person) gesetzt:");

				// More than 6 lines drops the district line. Example: a company with name2, name3,
				// a name wrapping to 2 lines, a district, a street and a postcode/town counts
				// 2+2+1+1+1 = 7, so the district is left out.
				if (anzahlZeilen > 6) {
					//@formatter:off
					muster = new String[][]{
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME2.getKey()	},
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME3.getKey()	},
							ZEILE_NAME,
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT.getKey() }
					};
					//@formatter:on
				}
				else {
					//@formatter:off
					muster = new String[][]{
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME2.getKey()	},
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME3.getKey()	},
							ZEILE_NAME,
							{	PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT.getKey() }
					};
					//@formatter:on
				}

			}
			else {
				// Natürliche Personen
				LOGGER.info(methodName + " Muster für Deutschland (natürliche Person) gesetzt:");

				// For natural persons, the salutation line is dropped first, and the district line
				// is kept.
				if (anzahlZeilen > 6) {
					//@formatter:off
					muster = new String[][]{
							ZEILE_NAME,
							ZEILE_NAME_2UND3,
							{	PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT.getKey() }
					};
					//@formatter:on
				}
				else {
					//@formatter:off
					muster = new String[][]{
							{	PatternFeldSelection.PATTERN_FELD_ANREDE.getKey() },
							ZEILE_NAME,
							ZEILE_NAME_2UND3,
							{	PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT.getKey() }
					};
					//@formatter:on
				}
			}
		}
		else {
			// AUSLAND
			if (Rechtsform.JURISTISCHE_PERSON == daten.getRechtsform()) {
				LOGGER.info(methodName + " Muster für Ausland (juristische Person) gesetzt:");

				// There are three levels for foreign companies. Above 7, the name is not wrapped
				// and the district is dropped. At exactly 7, only the district is dropped. At 6 or
				// fewer, all lines are kept. Example: name2, name3, a 2-line name, a district, a
				// street, a postcode/town and the country line give 8.
				if (anzahlZeilen > 7) {
					//@formatter:off
					muster = new String[][]{
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME2.getKey() },
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME3.getKey() },
							ZEILE_NAME_OHNE_UMBRUCH,
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() }
					};
					//@formatter:on
				}
				else if (anzahlZeilen > 6) {
					//@formatter:off
					muster = new String[][]{
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME2.getKey() },
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME3.getKey() },
							ZEILE_NAME,
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() }
					};
					//@formatter:on
				}
				else {
					// ausreichend Zeilen vorhanden
					//@formatter:off
					muster = new String[][]{
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME2.getKey() },
							{	PatternAttribute.PATTERN_ATTRIBUT_NAME3.getKey() },
							ZEILE_NAME,
							{	PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() }
					};
					//@formatter:on
				}
			}
			else {
				// Natürliche Personen
				LOGGER.info(methodName + " Muster für Ausland (natürliche Person) gesetzt:");

				// Above 7, foreign natural persons lose both the salutation and the district. At
				// exactly 7, only the salutation goes.
				if (anzahlZeilen > 7) {
					//@formatter:off
					muster = new String[][]{
							ZEILE_NAME,
							ZEILE_NAME_2UND3,
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() }
					};
					//@formatter:on
				}
				else if (anzahlZeilen > 6) {
					//@formatter:off
					muster = new String[][]{
							ZEILE_NAME,
							ZEILE_NAME_2UND3,
							{	PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() }
					};
					//@formatter:on
				}
				else {
					// ausreichend Felder
					//@formatter:off
					muster = new String[][]{
							{	PatternFeldSelection.PATTERN_FELD_ANREDE.getKey() },
							ZEILE_NAME,
							ZEILE_NAME_2UND3,
							{	PatternAttribute.PATTERN_ATTRIBUT_ORTSTEIL.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_POSTFACH_STRASSE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELECTION_PLZ_ORT_UPPERCASE.getKey() },
							{	PatternFeldSelection.PATTERN_FELD_SELEKTION_AUSLAND.getKey() }
					};
					//@formatter:on
				}
			}
		}
		// Every branch above assigns a new array, so the result is never null.
		return muster;
	}

	/**
	 * Ermittelt das anzuwendende Muster für die Adressaufbereitung. Bei den Standardmustern bestimmt der Ländercode das
	 * konkrete Muster. Ohne übergebenes Muster wird ein Fehler geworfen.
	 */
	public static String[][] getMuster(Adressdaten daten) throws AnschriftAufbereitungFehler {
		final String methodName = ".getMuster()";
		LOGGER.trace(methodName + START);

		// This default is never returned, because a null pattern throws below.
		String[][] muster = AnschriftAufbereitungDienst.MUSTER_STANDARD_DEUTSCH;

		if (daten.getAdressMuster() != null) {
			muster = daten.getAdressMuster();

			// equals on arrays compares identity, so a marker is only recognized when the caller
			// passed the very same constant array from Adressdaten; an equal copy is used as a
			// custom pattern.
			if (Adressdaten.STANDARD_ADRESSE.equals(muster)) {
				LOGGER.trace(methodName + " Standard-Muster ausgewählt");
				muster = AnschriftAufbereitungHelfer.checkStandardAdresseLaenderCode(daten.getLaenderCode());
			}
			else if (Adressdaten.STANDARD_ADRESSE_DV_FREIMACHUNG.equals(muster)) {
				LOGGER.trace(methodName + " Standard-Muster für DV-Freimachung ausgewählt");
				muster = AnschriftAufbereitungHelfer.ermittleMusterFuerDVFreimachung(daten);
			}
			else if (Adressdaten.STANDARD_ADRESSEZEILE.equals(muster)) {
				muster = AnschriftAufbereitungDienst.MUSTER_ADRESSZEILE;
				LOGGER.trace(methodName + " Muster Adresszeile gesetzt:");
			}
			else if (Adressdaten.STANDARD_ADRESSZEILE_OHNESTRASSE.equals(muster)) {
				muster = AnschriftAufbereitungDienst.MUSTER_ADRESSZEILE_OHNESTRASSE;
				LOGGER.trace(methodName + " Muster Adresszeile_ohnestrasse gesetzt:");
			}
			else if (Adressdaten.STANDARD_ADRESSZEILEN_KOMPRIMIERT.equals(muster)) {
				muster = AnschriftAufbereitungDienst.MUSTER_ADRESSZEILEN_KOMPRIMIERT;
				LOGGER.trace(methodName + " Muster Adresszeile_komprimiert gesetzt:");
			}
			else if (Adressdaten.STANDARD_ADRESSZEILEN_LISTE.equals(muster)) {
				LOGGER.trace(methodName + " Muster Liste ");
				muster = AnschriftAufbereitungHelfer.checkListenAdresseLaenderCode(daten.getLaenderCode());
			}
			else {
				LOGGER.trace(methodName + " Kein Standard-Muster gesetzt");
			}
		}
		else {
			throw new AnschriftAufbereitungFehler("Kein Muster übergeben", null);
		}
		LOGGER.trace(methodName + ENDE);
		return muster;
	}

	/** Formatiert die Postfach-Nr entsprechend der Postfachregelungen. */
	protected static String formatierePostfach(String postfach) {
		try {
			// Non-numeric input throws NumberFormatException, which is caught so the text is
			// returned as given.
			double postf = new Double(postfach);
			// The format follows the default locale, so the grouping separator may be a comma or a
			// dot; both are replaced below.
			NumberFormat format = NumberFormat.getInstance();
			((DecimalFormat) format).applyPattern("##,##,##,##");
			// The pattern groups in pairs from the right and shows no fraction digits. For
			// example, 123456 becomes "12,34,56" or "12.34.56" depending on locale, and 12345
			// becomes "1,23,45".
			String wert = format.format(postf);
			wert = wert.replaceAll(TEXT_KOMMA, TEXT_LEERZEICHEN);
			// The dot is escaped because replaceAll takes a regular expression; after both
			// replacements 123456 reads "12 34 56".
			wert = wert.replaceAll("\\.", TEXT_LEERZEICHEN);
			return wert;
		}
		catch (NumberFormatException e) {
		}
		return postfach;
	}

	/**
	 * Fügt den String/wert in die aktuelle Zeile ein. Wenn die Zeile bereits entsprechend gefüllt ist, so wird ein
	 * neuer Eintrag in die Liste gemacht.
	 */
	protected static void fuegeWertInZeile(
			List<String> zeilen,
			Object result,
			String[] zeilenMuster,
			Integer zeilenLaenge,
			boolean leerzeichenEinfuegen) {
		final String methodName = ".fuegeWertInZeile()";
		LOGGER.trace(methodName + START);

		// Null values are ignored. Values that are neither String nor Integer are ignored too.
		// Integers are only logged, so neither ends up in a line.
		if (result != null) {
			if (result instanceof String) {
				LOGGER.trace(methodName + " result ist String:" + result);
				String wert = (String) result;
				if (wert.length() > 0) {
					String aktuelleZeile = "";
					// An empty list first gets an empty line so that the last entry can always be
					// read and overwritten.
					if (zeilen.size() > 0) {
						aktuelleZeile = zeilen.get(zeilen.size() - 1);
					}
					else {
						zeilen.add(aktuelleZeile);
					}
					// This is the length after appending, counting one joining space when the line
					// already has text.
					int gesamtLaenge = aktuelleZeile.length() + wert.length() + ((aktuelleZeile.length() > 0) ? 1 : 0);

					// Wrapping is only considered for name lines, and only when a line length is
					// given and the new value would overflow it.
					if (AnschriftAufbereitungHelfer.zeilenSplit(zeilenMuster) && zeilenLaenge != null
							&& gesamtLaenge > zeilenLaenge) {

						// At most one overflow line is added, and the value becomes that new last
						// line. Example: with length 20, the line "Dr. Maximilian" (14) plus
						// "Mustermann" (10) plus a space gives 25, so "Mustermann" starts line
						// two. Once two entries exist, further overflowing values are discarded.
						if (zeilen.size() < 2) {
							String neueZeile = wert;
							zeilen.add(neueZeile);
						}
					}
					else {
						// Abstand zwischen den Worten einfügen
						if (leerzeichenEinfuegen
								&& aktuelleZeile.length() > 0
								&& (!TEXT_KOMMA.equals(wert) && !TEXT_BINDESTRICH.equals(wert) && !TEXT_LEERZEICHEN
										.equals(wert))
								&& !aktuelleZeile.endsWith(TEXT_BINDESTRICH) && !aktuelleZeile.endsWith(TEXT_KOMMA)
								&& !aktuelleZeile.endsWith(TEXT_LEERZEICHEN)) {
							// No space is added after a separator or before one. Example: "Müller"
							// then "," gives "Müller,". Then " " gives "Müller, ", and then "Hans"
							// gives "Müller, Hans". Without the " " value it would be
							// "Müller,Hans".
							aktuelleZeile += TEXT_LEERZEICHEN;
						}
						aktuelleZeile += wert;
						LOGGER.trace(methodName + " aktuelle Zeile:" + aktuelleZeile);
						// Strings are immutable, so the extended line has to be written back into
						// the list.
						zeilen.set(zeilen.size() - 1, aktuelleZeile);
					}
				}
			}
			else if (result instanceof Integer) {
				Integer iRes = (Integer) result;
				LOGGER.error(methodName + " Result Wert ist Integer:" + iRes);
			}
		}
		LOGGER.trace(methodName + ENDE);
	}

	/** Prüft anhand des Ländercodes bzw. des Kraftfahrzeugkennzeichens ob das Ausland gemeint ist. */
	protected static boolean istAusland(Adressdaten daten) {
		final String methodName = ".istAusland()";
		LOGGER.trace(methodName + START);

		boolean bRet = false;
		// A set LaenderCode always decides. The vehicle code is only consulted when the code is
		// null, and then it is compared case-insensitively. With both null, the address counts as
		// domestic.
		if (daten.getLaenderCode() != null) {
			if (LaenderCode.DEUTSCHLAND != daten.getLaenderCode()) {
				bRet = true;
			}
		}
		else if (daten.getLaenderCode() == null && daten.getIntKfz() != null) {
			if (!"D".equalsIgnoreCase(daten.getIntKfz())) {
				bRet = true;
			}
		}
		LOGGER.trace(methodName + ENDE + " returnCode:" + bRet);
		return bRet;
	}

	/**
	 * Passt zuletzt die Länge der Zeile an und schneidet ggf. die letzten Zeichen ab. Abhängig von getZeilenlaenge()
	 * (aus Adressdaten)
	 */
	protected static List<String> anpassenZeilenLaenge(List<String> zeilen, Integer laenge) {
		final String methodName = ".anpassenZeilenLaenge()";
		LOGGER.trace(methodName + START);

		LOGGER.trace(methodName + " Zeilenlänge:" + laenge);
		// A new list is returned and the caller's list is left unchanged; a null length just
		// copies the entries.
		List<String> neueZeilen = new ArrayList<String>();
		if (laenge != null) {
			for (String zeile : zeilen) {
				LOGGER.trace(methodName + " Länge/Zeile:" + zeile.length() + "/" + zeile);
				if (zeile.length() > laenge) {
					// The cut is hard at the character limit. A 25-character line with length 20
					// keeps its first 20 characters, without regard to word boundaries.
					zeile = zeile.substring(0, laenge);
					LOGGER.trace(methodName + " Länge/Zeile kurz:" + zeile.length() + "/" + zeile);
				}
				neueZeilen.add(zeile);
			}
		}
		else {
			neueZeilen.addAll(zeilen);
		}
		LOGGER.trace(methodName + ENDE);
		return neueZeilen;
	}

	/** Prüft anhand des Inhaltes der Postfachfelder, ob Adressdatensatz als Postfachadresse zu behandeln ist. */
	protected static boolean istPostfachAdresse(Adressdaten daten) {
		boolean bRet = false;
		// Both the box number and its own postcode must be non-blank after trimming; a box without
		// a postcode is handled as a street address.
		if ((daten.getPostfach() != null && daten.getPostfach().trim().length() > 0)
				&& (daten.getPlzPostfach() != null && daten.getPlzPostfach().trim().length() > 0)) {
			bRet = true;
		}
		return bRet;
	}

	/** Gibt die Länderinfo-Map (Ländername/Kfz/ISO-CODE) zurück. */
	protected static Map<Adressdaten.LaenderCode, String[]> getLaenderinfomap() {
		// The shared map itself is returned, so changes by a caller are seen by every other user.
		return AnschriftAufbereitungHelfer.LAENDERINFOMAP;
	}

	/** Prüft ob der Text in mehrere Zeilen gesplittet werden soll, abhängig vom übergebenen Zeilenmuster. */
	private static boolean zeilenSplit(String[] muster) {
		boolean bRet = false;
		// Array equals is identity, so wrapping is allowed only when the pattern line is the same
		// array object as ZEILE_NAME or ZEILE_NAME_LISTE. The DV patterns reuse ZEILE_NAME and
		// therefore wrap, while ZEILE_NAME_OHNE_UMBRUCH never does.
		if (AnschriftAufbereitungDienst.ZEILE_NAME.equals(muster)
				|| AnschriftAufbereitungDienst.ZEILE_NAME_LISTE.equals(muster)) {
			bRet = true;
		}
		return bRet;
	}

	/** Ermittelt die Anzahl der Zeilen die für eine Standardadresse benötigt werden. */
	private static int ermittleAnzahlZeilen(Adressdaten daten) {
		int anzahl = 0;

		// Name, Anrede, 2+3
		if (Rechtsform.JURISTISCHE_PERSON == daten.getRechtsform()) {
			// For companies, name2 and name3 each need their own line, matching the separate NAME2
			// and NAME3 rows of the DV patterns.
			anzahl += wertVorhanden(daten.getName2()) ? 1 : 0;
			anzahl += wertVorhanden(daten.getName3()) ? 1 : 0;
		}
		else {
			// For natural persons, the salutation has its own line, and name2 and name3 share the
			// single ZEILE_NAME_2UND3 line.
			anzahl += wertVorhanden(daten.getAnrede()) ? 1 : 0;
			anzahl += wertVorhanden(daten.getName2()) || wertVorhanden(daten.getName3()) ? 1 : 0;
		}

		anzahl += ermittleAnzahlNamenszeilen(daten);
		anzahl += wertVorhanden(daten.getOrtsteil()) ? 1 : 0;

		// Adresszeile
		if (istPostfachAdresse(daten)) {
			// A P.O. box address always counts two lines, one for the box and one for its postcode
			// and town.
			anzahl += 2;
		}
		else {
			anzahl += wertVorhanden(daten.getStrasse()) ? 1 : 0;
			// Postcode and town share one line. Example: a German natural person with a
			// salutation, name2, a 1-line name, a street and a postcode/town counts 1+1+1+1+1 = 5.
			anzahl += wertVorhanden(daten.getPlz()) || wertVorhanden(daten.getOrt()) ? 1 : 0;
		}

		// Only the LaenderCode is checked here, so a record marked German only by the vehicle code
		// "D" still counts a country line.
		anzahl += (daten.getLaenderCode() == LaenderCode.DEUTSCHLAND) ? 0 : 1;

		return anzahl;
	}

	/** Ermittelt die Anzahl der benötigten Zeilen für die Namensfelder. */
	private static int ermittleAnzahlNamenszeilen(Adressdaten daten) {
		// The count covers every present name part plus one joining space each; the final
		// decrement removes the surplus trailing space.
		int anzahlZeichen = 0;
		if (wertVorhanden(daten.getAkademischerTitel())) {
			anzahlZeichen += daten.getAkademischerTitel().length() + 1;
		}
		if (wertVorhanden(daten.getVorname())) {
			anzahlZeichen += daten.getVorname().length() + 1;
		}
		if (wertVorhanden(daten.getAdelsTitel())) {
			anzahlZeichen += daten.getAdelsTitel().length() + 1;
		}
		if (wertVorhanden(daten.getVorsatzWort())) {
			anzahlZeichen += daten.getVorsatzWort().length() + 1;
		}
		if (wertVorhanden(daten.getName())) {
			anzahlZeichen += daten.getName().length() + 1;
		}
		if (wertVorhanden(daten.getNachsatzWort())) {
			anzahlZeichen += daten.getNachsatzWort().length() + 1;
		}
		// The guard keeps an empty name at zero instead of going negative.
		if (anzahlZeichen > 0) {
			anzahlZeichen--;
		}
		// Without a line length the name is never split, so it takes at most one line.
		if (daten.getZeilenlaenge() == null) {
			return anzahlZeichen > 0 ? 1 : 0;
		}
		// Returns at most 2, matching fuegeWertInZeile, which adds only one overflow line.
		// Example: "Dr." (3), "Anna" (4) and "Schmidt" (7) give 4+5+8-1 = 16 characters, so 2
		// lines with length 15 and 1 line with length 16.
		if (anzahlZeichen > daten.getZeilenlaenge()) {
			return 2;
		}
		else {
			// With a line length set, a name with no parts at all still counts one line, since 0
			// never exceeds the limit.
			return 1;
		}
	}

	/** Prüft ob der Wert vorhanden ist, d.h. NICHT null bzw. Stringtyp länger 0 ist. */
	private static boolean wertVorhanden(Object object) {
		// The check uses toString(), so a string of only spaces counts as present, unlike the
		// trimmed check in istPostfachAdresse.
		if (object != null && object.toString().length() > 0) {
			return true;
		}
		else {
			return false;
		}
	}
}
