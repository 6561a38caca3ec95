package de.gallavo.adisverarbeiter;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Erzeugt DTOs für die Adis-Informationen aus Definitionszeilen, Datenzeilen und Query-Antwortzeilen.
 */
class AdisUnmarshaller {

	/**
	 * Menge der zu parsenden Entities.
	 * {@link AdisVerarbeiter#leseAlleEntities(String, Set)} erwartet, beim Aufruf die erwarteten Entities mitzugeben. Da
	 * {@link #parseDefinitionHeader(String)} nur einen String, aber keine Entities übergeben bekommt, muss die Menge hier
	 * als Instanz-Attribut gehalten werden.
	 */
	private Set<AdisEntity> entities;

	/**
	 * Leser für die Adiszeilen.
	 */
	AdisLeser adisLeser = null;

	/**
	 * Reader für die Adiszeilen.
	 */

	BufferedReader reader = null;

	/**
	 * Anzahl der fehlerhaft eingelesenen Entities.
	 */
	private int anzahlFehler = 0;

	/**
	 * Konstruktor für eine Adisimportverarbeitung.
	 * @param reader Verarbeitung, die später gelesen wird
	 */
	protected AdisUnmarshaller(BufferedReader reader) {
		this.reader = reader;
	}

	/**
	 * Konstruktor für eine Adisimportverarbeitung.
	 * @param adisLeser Verarbeitung, die später gelesen wird
	 */
	protected AdisUnmarshaller(AdisLeser adisLeser) {
		this.adisLeser = adisLeser;
	}

	/**
	 * Liest alle Zeilen aus dem Datenfile aus.
	 * @param zuParsendeEntities Menge von zuParsendeEntities, die zu parsen sind. (es können auch mehrere unterschiedliche
	 *        Arten sein.)
	 * @return List von {@link AdisEntity} mit allen in der Verarbeitung geforderten Entities
	 * @throws AdisFehler bei Fehlern mit den gelesenen Entities
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	protected List<AdisEntity> leseAlleEntities(Set<AdisEntity> zuParsendeEntities) throws AdisFehler, IOException {
		this.entities = zuParsendeEntities;
		List<AdisEntity> liste = new ArrayList<AdisEntity>();
		int zeilenZaehler = 0;
		AdisEntity vorlage = null;
		List<AdisItem> zuLesendeItems = null;
		try {
			while (true) {
				// The counter also counts definition and skipped lines, so it is the physical line
				// number stored in item errors.
				zeilenZaehler += 1;
				String zeile = null;
				if (reader != null) {
					zeile = reader.readLine();
				}
				else if (adisLeser != null) {
					zeile = adisLeser.leseZeile();
				}

				// End of input closes the source before leaving the loop; with neither source set
				// this path would reach a null adisLeser.
				if (zeile == null) {
					if (reader != null) {
						reader.close();
					}
					else {
						adisLeser.schliesse();
					}
					break;
				}

				String getrimmteZeile = zeile.trim();

				// A definition line replaces the current template; an unknown entity number sets
				// it to null, so the data lines that follow are skipped until the next known
				// definition.
				if (getrimmteZeile.startsWith("DN") || getrimmteZeile.startsWith("DH")) {
					if (getrimmteZeile.startsWith("DH")) {
						vorlage = parseDefinitionHeader(getrimmteZeile);
					}
					else {
						vorlage = parseDefinitionEntity(getrimmteZeile);
					}

					if (vorlage != null) {
						List<AdisItem> items = parseDefinitionItems(getrimmteZeile);
						zuLesendeItems = items;
					}
				}
				else if (getrimmteZeile.startsWith("V")) {
					if (vorlage != null) {
						liste.add(parseDatenzeile(zeilenZaehler, getrimmteZeile, vorlage, zuLesendeItems));
					}
				}
			}
		}
		catch (IOException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AdisFehler(e);
		}

		// Entities with item errors are still collected, and the exception carries the whole list
		// so callers can get at the parsed data.
		werfeFehler(liste);
		return liste;
	}

	/**
	 * Prüft, ob die Liste fehlerhafte Entites enthält.
	 * @param liste Liste von Entites
	 * @throws AdisFehler wenn die Liste fehlerhafte Entites enthält.
	 */
	private void werfeFehler(List<AdisEntity> liste) throws AdisFehler {
		if (anzahlFehler > 0) {
			throw new AdisEntityParseFehler(anzahlFehler + " Entitäten sind fehlerhaft eingelesen", liste);
		}
	}

	/**
	 * Liest alle Zeilen der zu parsenden Query. In der Query wird auch definiert, welche Items zu parsen sind.
	 * @param zuParsendeQuery Query
	 * @return List von {@link AdisEntity} mit allen in der Verarbeitung geforderten Entities.
	 * @throws AdisFehler bzw. {@link AdisFehler} mit den bei der Verarbeitung erkannten Fehlern
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	protected List<AdisEntity> leseAlleQueries(final AdisQuery zuParsendeQuery) throws AdisFehler, IOException {
		List<AdisEntity> liste = new ArrayList<AdisEntity>();
		AdisEntity vorlage = null;
		List<AdisItem> zuLesendeItems = null;
		int zeilenZaehler = 0;
		try {
			while (true) {
				zeilenZaehler += 1;
				String zeile = null;
				if (reader != null) {
					zeile = reader.readLine();
				}
				else if (adisLeser != null) {
					zeile = adisLeser.leseZeile();
				}

				if (zeile == null) {
					if (reader != null) {
						reader.close();
					}
					else {
						adisLeser.schliesse();
					}
					werfeFehler(liste);
					return liste;
				}

				String getrimmteZeile = zeile.trim();

				// Here only DH counts as a definition and only VH as data; DN and V lines with
				// other tags are ignored.
				if (getrimmteZeile.startsWith("DH")) {
					vorlage = parseDefinitionHeader(getrimmteZeile);
					if (vorlage != null) {
						List<AdisItem> items = parseDefinitionItems(getrimmteZeile);
						zuLesendeItems = items;
					}
				}
				else if (getrimmteZeile.startsWith("VH")) {
					if (vorlage != null) {
						liste.add(parseDatenzeile(zeilenZaehler, getrimmteZeile, vorlage, zuLesendeItems));
					}
				}
				else if (getrimmteZeile.startsWith("QN") || getrimmteZeile.startsWith("QS")
						|| getrimmteZeile.startsWith("QF")) {
					/*
					 * eine Query bekommen. Also die Inhalte der Query-Zeile in
					 * eine neue Instanz der Query-Vorlage eintragen.
					 */
					AdisQuery adisQuery = null;
					adisQuery = parseQueryzeile(zuParsendeQuery, getrimmteZeile);
					if (adisQuery != null) {
						liste.add(adisQuery);
					}
				}
			}
		}
		catch (IOException e) {
			throw e;
		}
		catch (Exception e) {
			throw new AdisFehler(e);
		}
	}

	/**
	 * Parst die Datenzeilen.
	 * @param zeilennummer Aktuelle Zeilennummer
	 * @param zeile aktuelle zu parsende Zeile
	 * @param vorlage Vorlage der Entität
	 * @param zuLesendeItems Liste von {@link AdisItem}
	 * @return instanziierte Entity
	 * @throws AdisFehler bei Fehlern mit der Entity
	 */
	private AdisEntity parseDatenzeile(int zeilennummer, String zeile, AdisEntity vorlage, List<AdisItem> zuLesendeItems) throws AdisFehler {
		List<AdisItem> gefundeneItems = new ArrayList<AdisItem>();
		if (zuLesendeItems != null) {
			gefundeneItems.addAll(zuLesendeItems);
		}

		List<String> gefundeneWerte = new Vector<String>();

		// Items der Definition in die Wertemap schreiben
		int positionStart = 8;
		for (AdisItem item : gefundeneItems) {
			String wert = null;
			// A line that is too short is clipped; items beyond its end get a null value instead
			// of an exception.
			int positionEnde = Math.min(positionStart + item.getLaenge(), zeile.length());

			if (positionStart < positionEnde) {
				wert = zeile.substring(positionStart, positionEnde);
			}

			gefundeneWerte.add(wert);
			positionStart = positionEnde;
		}

		AdisEntity entity = vorlage.erzeugeInstanz();

		AdisItem[] vorlageItems = vorlage.getItems();
		String[] werte = new String[vorlageItems.length];
		Integer[] nachkommastellen = new Integer[vorlageItems.length];
		Arrays.fill(nachkommastellen, 0);

		for (int i = 0; i < vorlageItems.length; i++) {
			AdisItem item = vorlageItems[i];
			int igef = 0;
			// Matched entries are removed, so if an item number appears twice in the definition,
			// the second one goes to the next template item with that number.
			while (igef < gefundeneItems.size()) {
				AdisItem gefItem = gefundeneItems.get(igef);
				if (gefItem.getItemnummer() == item.getItemnummer()) {
					String wert = gefundeneWerte.get(igef);
					Integer nachkommastelle = gefundeneItems.get(igef).getNachkommastellen();

					// prüfen, ob ungültiger Eintrag "??..??" vorhanden ist,
					// dann Wert auf Leerstring setzen
					if (wert != null) {
						wert = wert.trim();
						// A value made only of question marks counts as empty, e.g. "???" becomes
						// "".
						if (wert.matches("\\?{" + wert.length() + "}")) {
							wert = "";
						}
						// wenn der Wert laenger als die Laenge der Definition ist, wird versucht, diese durch Entfernung
						// von fuehrenden Nullen auszugleichen. Falls dies gelingen sollte, fuehrt das nicht zum Fehler.

						int maxLaenge = item.getLaenge() + item.getNachkommastellen();
						// A too-long value is an error only if it is still too long after leading
						// zeros are stripped; e.g. "0042" fits a length of 2, but "123" does not.
						if (wert.length() > item.getLaenge()) {
							String wertCopy = wert.replaceAll("^0*", "");
							if (wertCopy.length() > item.getLaenge()) {
								entity.erzeugeAdisItemFehler(item.getItemnummer(), AdisFehlerTyp.LAENGE_UNGUELTIG, null, wertCopy);
							}
						}
					}
					werte[i] = wert;
					nachkommastellen[i] = nachkommastelle;
					gefundeneWerte.remove(igef);
					gefundeneItems.remove(igef);
					break;
				}
				igef++;
			}
		}

		// in Text kopierten Werte in Objekt-Werte umwandeln
		entity.setWerte(werte, nachkommastellen);
		// The status character is the second character of the line; this needs the line to have at
		// least two characters.
		entity.setStatuszeichen(zeile.substring(1, 2));

		if (entity.getAdisItemFehlerSet() != null) {
			for (AdisItemFehler fehler : entity.getAdisItemFehlerSet()) {
				fehler.setZeilennummer(zeilennummer);
			}

			// The count goes up once per faulty entity, not once per faulty item.
			anzahlFehler += 1;
		}
		return entity;
	}

	/**
	 * Parst Zeilen der Query. Der Unterschied zu einer herkömmlichen DH ist, dass hier alle Angaben ins Item
	 * zusammengefasst sind.<br>
	 * <br>
	 *
	 * Struktur ab Offset 8, je Item:<br>
	 * Itemnummer 8<br>
	 * ItemLänge 2<br>
	 * Nachkommastellen 1<br>
	 * Wert ItemLänge<br>
	 * @param zuParsendeQuery Vorlage der Query
	 * @param zeile betreffende Queryzeile
	 * @return neue Instanz der Query mit den gelesenen Werten
	 */
	private AdisQuery parseQueryzeile(AdisQuery zuParsendeQuery, String zeile) {
		AdisQuery query = (AdisQuery) zuParsendeQuery.erzeugeInstanz();
		List<AdisItem> gefundeneItems = new ArrayList<AdisItem>();
		List<String> gefundeneWerte = new Vector<String>();
		int laenge;

		// Each item takes 11 header characters plus its value length; e.g. length 15 moves i on by
		// 26. The loop stops once fewer than 11 characters remain.
		for (int i = 8; zeile.length() >= i + 11; i += 11 + laenge) {
			int itemnummer = Integer.parseInt(zeile.substring(i, i + 8));
			laenge = Integer.parseInt(zeile.substring(i + 8, i + 10));
			int nachkommastellen = Integer.parseInt(zeile.substring(i + 10, i + 11));
			gefundeneItems.add(new AdisItem(itemnummer, laenge, nachkommastellen));
			String wert = "";
			if (laenge > 0) {
				// A declared length that runs past the end of the line throws, and the caller
				// wraps that in AdisFehler.
				wert = zeile.substring(i + 11, i + 11 + laenge);
			}
			gefundeneWerte.add(wert);
		}

		AdisItem[] vorlageItems = query.getItems();
		String[] werte = new String[vorlageItems.length];
		for (int i = 0; i < vorlageItems.length; i++) {
			AdisItem item = vorlageItems[i];
			for (int igef = 0; igef < gefundeneItems.size(); igef++) {
				AdisItem gefItem = gefundeneItems.get(igef);
				if (gefItem.getItemnummer() == item.getItemnummer()) {
					werte[i] = gefundeneWerte.get(igef);
					gefundeneWerte.remove(igef);
					gefundeneItems.remove(igef);
					break;
				}
			}
		}

		query.setWerte(werte);
		// QF marks the query as faulty even when no error code was read.
		if (zeile.startsWith("QF")) {
			query.setFehlerhaft(true);
		}
		return query;
	}

	/**
	 * Parst Zeilen der Definition.
	 * @param zeile aktuelle Definitionszeile
	 * @return
	 * List von {@link AdisItem}
	 */
	private List<AdisItem> parseDefinitionItems(final String zeile) {
		List<AdisItem> liste = new ArrayList<AdisItem>();
		int i = 8;
		int position = 8;
		// Each definition entry is 11 characters: item number 8, length 2, decimals 1; the running
		// position adds up the value lengths from offset 8.
		while (zeile.length() > i) {
			int itemnummer = Integer.parseInt(zeile.substring(i, i + 8).trim());
			int laenge = Integer.parseInt(zeile.substring(i + 8, i + 10).trim());
			int nachkommastellen = Integer.parseInt(zeile.substring(i + 10, i + 11).trim());

			liste.add(new AdisItem(itemnummer, laenge, nachkommastellen, position));
			i += 11;
			position += laenge;
		}

		return liste;
	}

	/**
	 * Parst Zeilen des Definitionsheaders
	 * @return Header Definition from DH
	 * @param zeile aktuelle Definitionszeile
	 */
	private AdisEntity parseDefinitionHeader(String zeile) {
		int entitynummer = Integer.parseInt(zeile.substring(2, 8));

		// Da die Menge der Entities nicht notwendigerweise die Header-Entity 990001 enthält, muss
		// sie an dieser Stelle hier zusätzlich aufgenommen werden.
		Set<AdisEntity> headerEntities = new LinkedHashSet<AdisEntity>();
		if (entities != null) {
			headerEntities.addAll(entities);
		}
		// The default header is added last, so its DH is recognised when the caller's set does not
		// contain one, and the caller's own 990001 entity wins when it does.
		headerEntities.add(new AdisHeader990001Min());

		for (AdisEntity entity : headerEntities) {
			int en = entity.getEntitynummer();
			if (entitynummer == en) {
				return entity;
			}
		}
		System.out.println("Unbekannten Header gelesen: " + entitynummer);

		return null;
	}

	/**
	 * Parst Zeilen der Definitionsentity
	 * @return parsed Definition
	 * @param zeile aktuelle Definitionszeile
	 */
	private AdisEntity parseDefinitionEntity(String zeile) {
		int entitynummer = Integer.parseInt(zeile.substring(2, 8));
		// A DN line that comes before any entity set is given would fail here on null, since only
		// the header path checks for it.
		for (AdisEntity entity : entities) {
			int en = entity.getEntitynummer();
			if (entitynummer == en) {
				return entity;
			}
		}
		System.out.println("Unbekannte Entity gelesen: " + entitynummer);

		return null;
	}
}
