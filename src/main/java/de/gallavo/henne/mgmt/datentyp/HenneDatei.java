/*
 * Parses input file names shaped as prefix_key_numberFlag_timestamp.extension into their parts.
 * From the key, the site number and a customer string, it builds names for Ok and Fehler text
 * files and for ads, csv and pdf export files. fileFilter preselects candidates by prefix and
 * ending, then valueOf rejects non-conforming names with IllegalArgumentException. Instances come
 * only from valueOf. Equality and hashing use only the underlying file.
 */
package de.gallavo.henne.mgmt.datentyp;

import de.gallavo.framework.werttyp.Datum;

import java.io.File;
import java.io.FileFilter;

/**
 * Repräsentiert die Adis-Eingangsdateien für die Henne-Anwendung.
 */
public class HenneDatei {

	public static final String DATEINAME_ANWENDUNGSFEHLER= "Fehler_Anwendung.txt";
	public static final String DATEINAME_ANWENDUNG_OK = "Ok_Anwendung.txt";
	
	private static final String EXTENTION_ADIS = "ads";
	private static final String EXTENTION_PDF = "pdf";
	private static final String EXTENTION_CSV = "csv";
	private static final String EXTENTION_TXT = "txt";
	
	private static final String DATEI_PRAEFIX = "LN";
	private static final String DATEITEILE_TRENNER_UNTERSTRICH = "_";

	private static final String KENNZEICHEN_ORIGINALKONTROLLE = "o";
	private static final String KENNZEICHEN_NACHKONTROLLE = "n";
	
	
	private static final String EXPORT_PRAEFIX = "LH";
	
	private static final String OK_PRAEFIX= "Ok";
	private static final String FEHLER_PRAEFIX= "Fehler";
	


	/**
	 * The whole name is lowercased first, so flag, extension and parts compare case-insensitively.
	 * Example "LN_123_0456o_t1.ads": splitting on the dot yields two pieces, and splitting the
	 * base on underscores yields four. That gives key "123", flag "o", site number "0456" and
	 * timestamp "t1". The leading prefix piece is not checked here. An extra dot or underscore
	 * anywhere fails the count checks.
	 */
	public static HenneDatei valueOf(File file) {
		String filename = file.getName().toLowerCase();
		
		String[] filenameTeile= filename.split("\\.");
		if(filenameTeile.length != 2) {
			throw createKeineAdisEingangsDateiException(file);
		}
		
		String filenameOhneExtention= filenameTeile[0];
		filenameTeile= filenameOhneExtention.split(DATEITEILE_TRENNER_UNTERSTRICH);
		
		if(filenameTeile.length != 4) {
			throw createKeineAdisEingangsDateiException(file);
		}
		
		String bstNummer= filenameTeile[2];
		String nachkontrollKennzeichen= null;
		
		// The flag must be the last character of the third piece; "0456x" is rejected.
		if( !(bstNummer.endsWith(KENNZEICHEN_NACHKONTROLLE) ||
			  bstNummer.endsWith(KENNZEICHEN_ORIGINALKONTROLLE)	)) {
			throw createKeineAdisEingangsDateiException(file);
		}

		nachkontrollKennzeichen= bstNummer.substring(bstNummer.length() - 1);
		bstNummer = bstNummer.substring(0, bstNummer.length() - 1);

		String ldwuSchluessel = filenameTeile[1];
		String timestamp = filenameTeile[3];
		
		return new HenneDatei(file, ldwuSchluessel, bstNummer, nachkontrollKennzeichen, timestamp);
	}
	

	/**
	 * Only checks the "ln" start and the "ads" ending, without requiring a dot. So "lnads" passes
	 * here but later fails valueOf, where the caller logs and skips it.
	 */
	public static FileFilter fileFilter() {
		return new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				String filename = pathname.getName().toLowerCase();
				if ((filename.startsWith(DATEI_PRAEFIX.toLowerCase())) &&
					(filename.endsWith(EXTENTION_ADIS))) {
					
					return true;
				}
				return false;
			}
		};
	}
	
	/**
	 * Package-private fields holding the lowercased pieces parsed by valueOf.
	 */
	File file;
	
	String ldwuSchluessel;
	String bstNummer;
	String nachkontrollKennzeichen;
	String timestamp;

	private HenneDatei(File file, String ldwuSchluessel, String bstNummer, String nachkontrollKennzeichen, String timestamp) {
		super();
		this.file = file;
		this.ldwuSchluessel = ldwuSchluessel;
		this.bstNummer = bstNummer;
		this.nachkontrollKennzeichen = nachkontrollKennzeichen;
		this.timestamp = timestamp;
	}
	
	
	public boolean isNachkontrollFile() {
		return KENNZEICHEN_NACHKONTROLLE.equals( this.nachkontrollKennzeichen );
	}
	
	public boolean isOriginalkontrollFile() {
		return KENNZEICHEN_ORIGINALKONTROLLE.equals( this.nachkontrollKennzeichen );
	}
	
	public File getFile() {
		return file;
	}

	
	/**
	 * Compares key and site number with the flag already stripped, so an "o" file and an "n" file
	 * of the same site match regardless of timestamp.
	 */
	public boolean isLdwuSchluesselUndBstNummerGleich(HenneDatei originalkontrollDatei) {
		if(this.bstNummer.equals( originalkontrollDatei.bstNummer ) &&
		   this.ldwuSchluessel.equals(  originalkontrollDatei.ldwuSchluessel  )
		   ) {
			return true;
		}
		return false;
	}

	
	/**
	 * Example: customer "K", key "123", number "0456" gives "Ok_K_1230456.txt". Key and number are
	 * joined without a separator.
	 */
	public File createOkDatei(String kunde, File verzeichnis) {
		String dateiname= HenneDatei.createTxtDateiname(OK_PRAEFIX, ldwuSchluessel, bstNummer, kunde);
		return new File(verzeichnis, dateiname);
	}

	public File createErrorDatei(String kunde, File verzeichnis) {
		String dateiname= HenneDatei.createTxtDateiname(FEHLER_PRAEFIX, ldwuSchluessel, bstNummer, kunde);
		return new File(verzeichnis, dateiname);
	}

	public static File createErrorAnwendungDatei(File verzeichnis) {
		return new File(verzeichnis, HenneDatei.DATEINAME_ANWENDUNGSFEHLER);
	}

	public static File createOkAnwendungDatei(File verzeichnis) {
		return new File(verzeichnis, HenneDatei.DATEINAME_ANWENDUNG_OK);
	}

	/**
	 * The ads, csv and pdf variants share one base name and differ only in extension.
	 */
	public File createAdisExportDatei(String kunde, Datum nachkontrolldatum, File verzeichnis) {
		String dateiname= HenneDatei.this.createExportDateiname(kunde, nachkontrolldatum) + "." + EXTENTION_ADIS;
		return new File(verzeichnis, dateiname);
	}

	public File createCsvExportDatei(String kunde, Datum nachkontrolldatum, File verzeichnis) {
		String dateiname= HenneDatei.this.createExportDateiname(kunde, nachkontrolldatum) + "." + EXTENTION_CSV;
		return new File(verzeichnis, dateiname);
	}

	public File createPdfDateiname(String kunde, Datum nachkontrolldatum, File verzeichnis) {
		String dateiname= HenneDatei.this.createExportDateiname(kunde, nachkontrolldatum) + "." + EXTENTION_PDF;
		return new File(verzeichnis, dateiname);
	}


	@Override
	public String toString() {
		return file.toString();
	}

	/**
	 * Hashes only the file, consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((file == null) ? 0 : file.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		HenneDatei other = (HenneDatei) obj;
		if (file == null) {
			if (other.file != null)
				return false;
		} else if (!file.equals(other.file))
			return false;
		return true;
	}

	private static RuntimeException createKeineAdisEingangsDateiException(File file) {
		return new IllegalArgumentException("Der Dateiname '" + file + "' entspricht nicht der Konvention für Adis-Eingangsdateien.");
	}

	/**
	 * Strips at most one leading zero from the site number. For example "0456" becomes "456" while
	 * "00456" becomes "0456". The result for customer "K", key "123" looks like "LH_K_123456N"
	 * followed by the date as yyyyMMdd.
	 */
	private String createExportDateiname(String kunde, Datum nachkontrolldatum) {
		return HenneDatei.EXPORT_PRAEFIX
				+ HenneDatei.DATEITEILE_TRENNER_UNTERSTRICH
				+ createBasis(ldwuSchluessel, bstNummer.replaceFirst("^0", ""), kunde)
				+ "N"
				+ nachkontrolldatum.formatiere("yyyyMMdd");
	}
	
	private static String createTxtDateiname(String praefix, String ldwuSchluessel, String betriebsstaette, String kunde) {
		return praefix
		       + HenneDatei.DATEITEILE_TRENNER_UNTERSTRICH
		       + createBasis(ldwuSchluessel, betriebsstaette, kunde)
		       + "." + HenneDatei.EXTENTION_TXT;
	}
	
	private static String createBasis(String ldwuSchluessel, String betriebsstaette, String kunde) {
		return kunde
		       + HenneDatei.DATEITEILE_TRENNER_UNTERSTRICH
		       + ldwuSchluessel
		       + betriebsstaette;
	}
	
}
