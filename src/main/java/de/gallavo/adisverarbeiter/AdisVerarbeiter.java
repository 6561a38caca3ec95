package de.gallavo.adisverarbeiter;

import de.gallavo.framework.util.VitUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Verarbeiter für ADIS-Verarbeitungen. Unterstützt Lesen und Schreiben von Daten in ein ADIS (raw) Format, optional mit
 * einem Header und/oder Query-Blöcken. Verarbeitungen können aus einer Datei oder über einen {@link AdisLeser} gelesen
 * werden.
 */

public class AdisVerarbeiter {

	private AdisMarshaller marshaller;

	private AdisUnmarshaller unmarshaller;

	/**
	 * Schreibt den Inhalt in ein ADIS (raw) Format. Mit dem Header und Datenblöcken: Es wird pro Schreiber-Objekt
	 * {@link AdisSchreiber} in einen Writer geschrieben.
	 * @param adisSchreiber enthält die Liste aller geschriebenen Zeilen
	 * @param header zu schreibende Header
	 * @param dtos Entities
	 * @throws AdisFehler Exception, wenn eine Entity nicht eindeutig zugeordnet werden kann
	 */
	public void schreibeAlles(AdisSchreiber adisSchreiber, AdisEntity header, List<AdisEntity> dtos) throws AdisFehler {
		// Each call replaces the stored marshaller, so one instance should not be shared by calls
		// running at the same time.
		marshaller = new AdisMarshaller(adisSchreiber);
		marshaller.schreibeAlles(header, dtos);
	}

	/**
	 * Schreibt den Inhalt in ein ADIS raw Format. Mit Header für die Query und Datenblöcken: Es wird pro Schreiber-Objekt
	 * {@link AdisSchreiber} in einen Writer geschrieben.
	 * @param adisSchreiber enthält die Liste aller geschriebenen Angaben
	 * @param header zu schreibender Header
	 * @param query Query, die im Anschluss zu senden ist.
	 * @param dtos Entitäten, die im Anschluss zu senden sind.
	 * @throws AdisFehler Exception, wenn eine Entity nicht eindeutig zugeordnet werden kann
	 */
	public void schreibeAlles(AdisSchreiber adisSchreiber, AdisEntity header, String query, List<AdisEntity> dtos) throws AdisFehler {
		marshaller = new AdisMarshaller(adisSchreiber);
		// A single query is wrapped in a list so it goes through the same path as several queries;
		// a null query is added as it is and would be written as text.
		List<String> queries = VitUtils.erzeugeArrayList();
		queries.add(query);
		marshaller.schreibeAlles(header, queries, dtos);
	}

	/**
	 * Spezieller Schreiber für die Nutzung von Query-Blöcken
	 * mit Dateiausgabe. Mit Header für die
	 * Query und Datenblöcken: Es wird pro Schreiber-Objekt {@link AdisSchreiber} in einen Writer geschrieben.
	 * @param dateiname Name der zu öffnenden Datei
	 * @param queries Queries, die im Anschluss zu senden sind
	 * @param dtos Entitäten, die im Anschluss zu senden sind.
	 * @throws AdisFehler Exception, wenn eine Entity nicht eindeutig zugeordnet werden kann
	 * @throws FileNotFoundException bei Ein-/Ausgabefehler
	 */
	public void schreibeAlles(String dateiname, List<String> queries, List<AdisEntity> dtos) throws AdisFehler,
			FileNotFoundException {
		// Unlike the other file variants, this one always uses the default header 990001.
		AdisDateiSchreiber adisSchreiber = new AdisDateiSchreiber(dateiname);
		marshaller = new AdisMarshaller(adisSchreiber);
		marshaller.schreibeAlles(new AdisHeader990001Min(), queries, dtos);
	}

	/**
	 * Schreibt den Inhalt in ein ADIS (raw) Format. Mit dem default Header 990001 und Datenblöcken: Es wird pro
	 * Schreiber-Objekt {@link AdisSchreiber} in einen Writer geschrieben.
	 * @param adisSchreiber enthält die Liste aller geschriebenen Angaben
	 * @param dtos Entitäten, die im Anschluss zu senden sind.
	 * @throws AdisFehler Exception, wenn eine Entity nicht eindeutig zugeordnet werden kann
	 */
	public void schreibeAlles(AdisSchreiber adisSchreiber, List<AdisEntity> dtos) throws AdisFehler {
		// The default header 990001 is used, so the output always begins with DH/VH lines.
		schreibeAlles(adisSchreiber, new AdisHeader990001Min(), dtos);
	}

	/**
	 * Spezieller Schreiber für die Nutzung mit Dateiausgabe. Mit Header und Datenblöcken: Es wird pro Schreiber-Objekt {@link AdisSchreiber} in einen Writer geschrieben.
	 * @param dateiname Name der zu öffnenden Datei
	 * @param header Header, der zu schreiben ist.
	 * @param dtos Entitäten, die im Anschluss zu senden sind.
	 * @throws AdisFehler Exception, wenn eine Entity nicht eindeutig zugeordnet werden kann
	 * @throws FileNotFoundException bei Ein-/Ausgabefehler
	 */
	public void schreibeAlles(String dateiname, AdisEntity header, List<AdisEntity> dtos) throws FileNotFoundException,
			AdisFehler {
		schreibeAlles(new AdisDateiSchreiber(dateiname), header, dtos);
	}

	/**
	 * Spezieller Schreiber für die Nutzung mit Dateiausgabe. Mit Datenblöcken:
	 * Es wird pro Schreiber-Objekt {@link AdisSchreiber} in einen Writer geschrieben.
	 * mit standard-header 990001
	 * @param dateiname Name der zu öffnenden Datei
	 * @param dtos Entitäten, die im Anschluss zu senden sind.
	 * @throws AdisFehler Exception, wenn eine Entity nicht eindeutig zugeordnet werden kann
	 * @throws FileNotFoundException bei Ein-/Ausgabefehler
	 */
	public void schreibeAlles(String dateiname, List<AdisEntity> dtos) throws FileNotFoundException, AdisFehler {
		schreibeAlles(new AdisDateiSchreiber(dateiname), new AdisHeader990001Min(), dtos);
	}

	/**
	 * Spezieller Schreiber für die Nutzung mit Dateiausgabe. Mit Queryblöcken:
	 * Es wird pro Schreiber-Objekt {@link AdisSchreiber} in einen Writer geschrieben.
	 * mit standard-header 990001
	 * @param dateiname Name der zu öffnenden Datei
	 * @param query Query, die im Anschluss zu senden sind.
	 * @param dtos Entitäten, die im Anschluss zu senden sind.
	 * @throws AdisFehler Exception, wenn eine Entity nicht eindeutig zugeordnet werden kann
	 * @throws FileNotFoundException bei Ein-/Ausgabefehler
	 */
	public void schreibeAlles(String dateiname, String query, List<AdisEntity> dtos) throws FileNotFoundException, AdisFehler {
		schreibeAlles(new AdisDateiSchreiber(dateiname), new AdisHeader990001Min(), query, dtos);
	}

	/**
	 * Liest die ADIS - Entities.
	 * @param adisLeser benötigt  ein {@link AdisLeser} als Reader
	 * @param zuParsendeEntities Die Menge von zuParsendeEntities, die zu parsen sind.(es können mehrere und auch
	 *        unterschiedliche Entites sein.). Dient der Zuordnung der gelesenen Zeilen.
	 * @return List von {@link AdisEntity} mit allen in der Verarbeitung geforderten Entities.
	 * @throws AdisFehler Exception bei FEHLERN mit den gelesenen Entities
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	public List<AdisEntity> leseAlleEntities(AdisLeser adisLeser, Set<AdisEntity> zuParsendeEntities) throws AdisFehler, IOException {
		// The reader is closed by the unmarshaller only when input runs out normally, not when
		// parsing fails part way.
		unmarshaller = new AdisUnmarshaller(adisLeser);
		return unmarshaller.leseAlleEntities(zuParsendeEntities);
	}

	/**
	 * Liest die Adis - Entities.
	 * @param dateiname Dateiname der ADIS-Datei
	 * @param zuParsendeEntities Menge von zuParsendeEntities, die zu parsen sind.(es können mehrere und auch
	 *        unterschiedliche Entities sein.). Dient der Zuordnung der gelesenen Zeilen.
	 * @return List von {@link AdisEntity} mit allen in der Verarbeitung geforderten Entities.
	 * @throws AdisFehler Exception bei FEHLERN mit den gelesenen Entities
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	public List<AdisEntity> leseAlleEntities(String dateiname, Set<AdisEntity> zuParsendeEntities) throws AdisFehler, IOException {
		return leseAlleEntities(new AdisDateiLeser(dateiname), zuParsendeEntities);
	}

	/**
	 * Liest Queries und Header aus ADIS-Zeilen.
	 * @param adisLeser benötigt  ein {@link AdisLeser} als Reader
	 * @param zuParsendeQuery Query, die die zu lesenden Items beschreibt.
	 * @return List von {@link AdisEntity} mit allen in der Verarbeitung geforderten Entities
	 * @throws AdisFehler bzw. {@link AdisFehler} mit den bei der Verarbeitung erkannten Fehlern
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	public List<AdisEntity> leseAlleQueries(AdisLeser adisLeser, AdisQuery zuParsendeQuery) throws AdisFehler, IOException {
		unmarshaller = new AdisUnmarshaller(adisLeser);
		return unmarshaller.leseAlleQueries(zuParsendeQuery);
	}

	/**
	 * Liest Queries und Header aus einer ADIS-Datei.
	 * @param dateiname Dateiname der ADIS-Datei
	 * @param zuParsendeQuery Query, die die zu lesenden Items beschreibt.
	 * @return List von {@link AdisEntity} mit allen in der Verarbeitung geforderten Entities
	 * @throws AdisFehler bzw. {@link AdisFehler} mit den bei der Verarbeitung erkannten Fehlern.
	 * @throws IOException bei Ein-/Ausgabefehler
	 */
	public List<AdisEntity> leseAlleQueries(String dateiname, AdisQuery zuParsendeQuery) throws AdisFehler, IOException {
		// Same as the AdisLeser variant, but the file reader is created here and closed by the
		// unmarshaller.
		unmarshaller = new AdisUnmarshaller(new AdisDateiLeser(dateiname));
		return unmarshaller.leseAlleQueries(zuParsendeQuery);
	}
}
