/*
 * Lists the configured input directory, parses each candidate into HenneDatei, and sorts the
 * results into original-control and follow-up lists. It then pairs them by key and site number,
 * reporting each missing, duplicate or unmatched file to Melder. Names that do not parse are
 * logged and skipped, while an unreadable directory raises HenneException. Pairing removes matched
 * follow-up files from the list. A second call on the same instance therefore finds them gone and
 * reports those originals as lacking a follow-up file.
 */
package de.gallavo.henne.mgmt.datentyp;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.configuration.Melder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Liste der Adis-Eingangsdateien für die Henne-Anwendung.
 */
public class HenneDateien {

	protected static final String MESSAGE_MEHRERE_NACHKONTROLLDATEIEN=
							"Mehr als eine Nachkontrolldatei zur Originalkontrolldatei gefunden.";

	protected static final String MESSAGE_KEINE_NACHKONTROLLDATEI=
							"Keine Nachkontrolldatei zur Originalkontrolldatei gefunden.";

	protected static final String MESSAGE_MEHRERE_ORIGINALKONTROLLDATEIEN=
							"Mehr als eine Originalkontrolldatei gefunden.";

	protected static final String MESSAGE_KEINE_ORIGINALKONTROLLDATEI=
							"Keine Originalkontrolldatei zur Nachkontrolldatei gefunden.";

	private static final Logger LOGGER= Logger.getLogger(HenneDateien.class);


	public static HenneDateien valueOf(AnwendungKontext anwendungKontext) {
		File eingangsVerzeichnis= anwendungKontext.getParameter().getEingangsverzeichnisAdis();
		HenneDateien henneDateien= new HenneDateien(anwendungKontext.getMelder());
		
		for(File file : HenneDateien.listFiles(eingangsVerzeichnis) ) {
			try {
				henneDateien.add(HenneDatei.valueOf(file));
			} 
			catch(IllegalArgumentException e) {
				HenneDateien.LOGGER.info("Die Datei '" + file + "' im Verzeichnis '" + eingangsVerzeichnis + "'  " +
										 "entspricht nicht der Dateinamenskonvention für Henne-Dateien." +
										 "Datei wird ignoriert.");
			}
		}
		
		return henneDateien;
	}
	
	
	private List<HenneDatei> originalkontrollDateien= new ArrayList<HenneDatei>();
	private List<HenneDatei> nachkontrollDateien= new ArrayList<HenneDatei>();
	
	private Melder melder;


	private HenneDateien(Melder melder) {
		super();
		this.melder= melder;
	}
	
	/**
	 * Builds the lists from a given collection without reading any directory.
	 */
	HenneDateien(List<HenneDatei> henneDateien, Melder melder) {
		super();
		this.melder= melder;
		for(HenneDatei henneDatei : henneDateien) {
			add(henneDatei);
		}
	}


	/**
	 * An original that is not unique is skipped without looking up its follow-up files. Those
	 * follow-up files stay in the list and are later reported as having no original.
	 */
	public List<HenneDateiPaar> ermittleDateiPaare() {
		List<HenneDateiPaar> dateiPaare= new ArrayList<HenneDateiPaar>();
		for(HenneDatei henneDatei : originalkontrollDateien) {
			if(henneDatei.isOriginalkontrollFile() && originalkontrollDateiIsUnique(henneDatei) ) {
				HenneDatei nachkontrollDatei= ermittleNachkontrollDatei(henneDatei);
				if(nachkontrollDatei != null) {
					dateiPaare.add(new HenneDateiPaar(henneDatei, nachkontrollDatei));
				}
			}
		}
		
		// Whatever ermittleNachkontrollDatei did not remove had no matching original.
		for(HenneDatei nachkontrollDatei : nachkontrollDateien) {
			melder.error(nachkontrollDatei, new HenneException(MESSAGE_KEINE_ORIGINALKONTROLLDATEI));
		}
		
		return dateiPaare;
	}

	
	/**
	 * File.listFiles returns null on an I/O error, which is turned into HenneException. An empty
	 * array is only logged.
	 */
	private static File[] listFiles(File verzeichnis) {
		File[] files=null;
		try {
			files= verzeichnis.listFiles(HenneDatei.fileFilter());
			if(files==null) {
				throw new HenneException("Die Dateien im Verzeichnis '" + verzeichnis + "' konnten nicht ermittelt werden.");
			}
		}
		catch(SecurityException e) {
			throw new HenneException("Wegen fehlender Leseberechtigung konnten die Dateien im Verzeichnis '" + verzeichnis + "' nicht ermittelt werden.",e);
		}
		if(files.length == 0) {
			LOGGER.info("Keine Henne-Adis-Dateien im Verzeichnis '" + verzeichnis + "' gefunden.");
		}
		return files;
	}
	
	
	/**
	 * Any file that is not flagged as original goes into the follow-up list. valueOf only produces
	 * the flags "o" and "n".
	 */
	private void add(HenneDatei henneDatei) {
		if(henneDatei.isOriginalkontrollFile()) {
			originalkontrollDateien.add(henneDatei);
		}
		else {
			nachkontrollDateien.add(henneDatei);
		}
	}

	/**
	 * The count includes the file itself, so unique means exactly one. Two original files for one
	 * site with different timestamps give a count of two, and each of them gets reported when its
	 * own turn comes.
	 */
	private boolean originalkontrollDateiIsUnique(HenneDatei henneDatei) {
		List<HenneDatei> uniqueList= new ArrayList<HenneDatei>();
		for(HenneDatei datei : originalkontrollDateien) {
			if(datei.isOriginalkontrollFile() && datei.isLdwuSchluesselUndBstNummerGleich(henneDatei)) {
				uniqueList.add(datei);
			}
		}
		boolean unique= uniqueList.size() == 1;
		if(!unique) {
			melder.error(henneDatei, new HenneException(MESSAGE_MEHRERE_ORIGINALKONTROLLDATEIEN));
		}
		return unique;
	}
	
	private HenneDatei ermittleNachkontrollDatei(HenneDatei originalkontrollDatei) {
		List<HenneDatei> ergebnisListe= new ArrayList<HenneDatei>();
		
		for(HenneDatei datei : nachkontrollDateien) {
			if(datei.isNachkontrollFile() && datei.isLdwuSchluesselUndBstNummerGleich(originalkontrollDatei)) {
				ergebnisListe.add(datei);
			}
		}
		
		// All matches are removed before the count is judged. With two matches, only the original
		// gets the "several" error, and neither follow-up file is later reported as orphaned.
		for(HenneDatei henneDatei : ergebnisListe) {
			nachkontrollDateien.remove(henneDatei);
		}
		
		if(ergebnisListe.size() == 1) {
			return ergebnisListe.get(0);
		}
		
		if(ergebnisListe.isEmpty()) {
			melder.error(originalkontrollDatei, new HenneException(MESSAGE_KEINE_NACHKONTROLLDATEI));
			return null;
		}

		melder.error(originalkontrollDatei, new HenneException(MESSAGE_MEHRERE_NACHKONTROLLDATEIEN));
		return null;
	}

}
