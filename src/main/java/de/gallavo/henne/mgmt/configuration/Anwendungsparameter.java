/*
 * Holds the application's directory, customer, web-service and evaluation settings that the start
 * sequence fills in. Each directory setter turns a path into a File and requires the directory to
 * exist already, throwing HenneException otherwise. Setting the message directory also derives its
 * "archiv" subdirectory and creates that subdirectory when it is absent. CSV output is switched on
 * only by setting a non-empty CSV directory.
 */
package de.gallavo.henne.mgmt.configuration;

import java.io.File;

public class Anwendungsparameter {


	/**
	 * Name of the subdirectory inside the message directory where messages that were already read
	 * are kept.
	 */
	public static final String MELDUNG_ARCHIV = "archiv";

	private File eingangsverzeichnisAdis;

	private File ausgangsverzeichnisAdis;

	private File ausgangsverzeichnisPdf;

	private File ausgangsverzeichnisCsv;

	private File meldungsverzeichnis;

	private File archivverzeichnis;

	private File meldungArchivVerzeichnis;

	private String kundenNummer;

	private String urlWebservice;
	private String bewertungsmodelle;
	/**
	 * The three zusatzmerkmal values default to 0 and are returned as int by their getters.
	 */
	private Byte zusatzmerkmalDezimal1 = 0;
	private Byte zusatzmerkmalDezimal2 = 0;
	private Byte zusatzmerkmalDezimal3 = 0;


	/**
	 * Entscheidet, ob Ausgabedateien gegen das CSV-Format generiert
	 * werden.
	 * 
	 * @return Ob Ausgabedateien gegen das CSV-Format generiert werden.
	 */
	public boolean istMitCsvAusgabe() {
		// True only after setAusgangsverzeichnisCsv has received a non-empty path.
		return ausgangsverzeichnisCsv != null;
	}


	/**
	 * @return Ordner, in welchem das ADIS-Prämienzahlungs-Update
	 *         hinterlegt wird. Für die Anwendung hält der Eingangsordner
	 *         das ADIS-Prämienzahlungs-Update nur temporär vor.
	 */
	public File getEingangsverzeichnisAdis() {
		return eingangsverzeichnisAdis;
	}


	/**
	 * @param eingangsverzeichnisAdis Setzt {@link #eingangsverzeichnisAdis}.
	 */
	public void setEingangsverzeichnisAdis(String eingangsverzeichnisAdis) {
		this.eingangsverzeichnisAdis = createVerzeichnis(eingangsverzeichnisAdis);
	}


	/** @return {@link #ausgangsverzeichnisAdis}. */
	public File getAusgangsverzeichnisAdis() {
		return ausgangsverzeichnisAdis;
	}


	/**
	 * @param ausgangsverzeichnisAdis Ordner, in welchem es die
	 *            ADIS-Prämienzahlungs-Datei ablegt.
	 */
	public void setAusgangsverzeichnisAdis(String ausgangsverzeichnisAdis) {
		this.ausgangsverzeichnisAdis = createVerzeichnis(ausgangsverzeichnisAdis);
	}


	/**
	 * @return Ordner, in welchem es die PDF-Bescheid-Dateien ablegt.
	 */
	public File getAusgangsverzeichnisPdf() {
		return ausgangsverzeichnisPdf;
	}


	public void setAusgangsverzeichnisPdf(String ausgangsverzeichnisPdf) {
		this.ausgangsverzeichnisPdf = createVerzeichnis(ausgangsverzeichnisPdf);
	}


	public File getAusgangsverzeichnisCsv() {
		return ausgangsverzeichnisCsv;
	}


	/**
	 * @param ausgangsverzeichnisCsv Ordner, in welchem es die
	 *            CSV-Bescheid-Dateien generiert. Hinterlegt Henne
	 *            {@code null}, wird keine CSV-Ausgabe generiert.
	 */
	public void setAusgangsverzeichnisCsv(String ausgangsverzeichnisCsv) {
		// A null or empty path leaves the current value in place, so CSV output stays off if it
		// was never set.
		if (ausgangsverzeichnisCsv != null && !ausgangsverzeichnisCsv.isEmpty()) {
			this.ausgangsverzeichnisCsv = createVerzeichnis(ausgangsverzeichnisCsv);
		}
	}


	/**
	 * @return Ordner für Meldungen der Generierungen.
	 */
	public File getMeldungsverzeichnis() {
		return meldungsverzeichnis;
	}


	/**
	 * @return Unterordner für Anwendungsmeldungen, die bereits gelesen
	 *         sind.
	 */
	public File getMeldungArchivVerzeichnis() {
		return meldungArchivVerzeichnis;
	}


	/**
	 * @param meldungsverzeichnis Setzt {@link #meldungsverzeichnis}.
	 */
	public void setMeldungsverzeichnis(String meldungsverzeichnis) {
		// The archive subdirectory depends on this field, so it is derived only after the field is
		// assigned.
		this.meldungsverzeichnis = createVerzeichnis(meldungsverzeichnis);
		createArchivverzeichnis();
	}


	/**
	 * @return Archivverzeichnis.
	 */
	public File getArchivverzeichnis() {
		return archivverzeichnis;
	}


	public void setArchivverzeichnis(String archivverzeichnis) {
		this.archivverzeichnis = createVerzeichnis(archivverzeichnis);
	}


	public String getKundenNummer() {
		return kundenNummer;
	}


	/**
	 * @param kundenNummer Setzt {@link #kundenNummer}.
	 */
	public void setKundenNummer(String kundenNummer) {
		this.kundenNummer = kundenNummer;
	}


	public String getUrlWebservice() {
		return urlWebservice;
	}


	public void setUrlWebservice(String urlWebservice) {
		this.urlWebservice = urlWebservice;
	}


	public String getBewertungsmodelle() {
		return bewertungsmodelle;
	}


	public void setBewertungsmodelle(String bewertungsmodelle) {
		this.bewertungsmodelle = bewertungsmodelle;
	}


	public int getZusatzmerkmalDezimal1() {
		return zusatzmerkmalDezimal1;
	}


	public void setZusatzmerkmalDezimal1(Byte zusatzmerkmalDezimal1) {
		this.zusatzmerkmalDezimal1 = zusatzmerkmalDezimal1;
	}


	public int getZusatzmerkmalDezimal2() {
		return zusatzmerkmalDezimal2;
	}


	public void setZusatzmerkmalDezimal2(Byte zusatzmerkmalDezimal2) {
		this.zusatzmerkmalDezimal2 = zusatzmerkmalDezimal2;
	}


	public int getZusatzmerkmalDezimal3() {
		return zusatzmerkmalDezimal3;
	}


	public void setZusatzmerkmalDezimal3(Byte zusatzmerkmalDezimal3) {
		this.zusatzmerkmalDezimal3 = zusatzmerkmalDezimal3;
	}


	/**
	 * Despite the name, it creates nothing: it only checks that the path is an existing directory.
	 * For example, a path that points to a regular file is rejected as well.
	 */
	private File createVerzeichnis(String pathname) {
		File verzeichnis = new File(pathname);
		if (!verzeichnis.isDirectory()) {
			throw new HenneException("Das Verzeichnis '" + verzeichnis + "' existiert nicht." + " Bitte legen Sie es an oder passen Sie die Einstellungen an.");
		}
		return verzeichnis;
	}


	private void createArchivverzeichnis() {
		meldungArchivVerzeichnis = new File(meldungsverzeichnis, MELDUNG_ARCHIV);
		// A regular file named "archiv" would block mkdir, so it is reported with its own message.
		if (meldungArchivVerzeichnis.isFile()) {
			throw new HenneException("Das archiv-Verzeichnis im Meldungsverzeichnis konnte nicht erzeugt werden."
					+ " Es existiert schon eine gleichnamige Datei.");
		}
		// An existing archiv directory is reused as it is. mkdir creates a single level, and the
		// parent was already checked to exist.
		if (!meldungArchivVerzeichnis.exists()) {
			try {
				boolean meldungArchivExist = meldungArchivVerzeichnis.mkdir();
				if (!meldungArchivExist) {
					throw new HenneException("Das archiv-Verzeichnis im Meldungsverzeichnis konnte nicht erzeugt werden.");
				}
			} catch (SecurityException e) {
				throw new HenneException(
						"Aufgrund fehlender Rechte konnte das archiv-Verzeichnis im Meldungsverzeichnis konnte nicht erzeugt werden.", e);
			}
		}
	}
}
