/*
 * Lists every key that AnwendungProperties validates, with its name in the properties file and
 * whether it may be left out. Keys built with the one-argument constructor are required, because
 * optional keeps its default of false.
 */
package de.gallavo.henne.mgmt.configuration;

public enum AnwendungPropertyKey {
	DB_USERNAME("db.username"),
	DB_PASSWORD("db.password", true),
	DB_URL("db.url"),
	ADIS_AUSGANGSVERZEICHNIS("adis.ausgangsverzeichnis"),
	PDF_AUSGANGSVERZEICHNIS("pdf.ausgangsverzeichnis"),
	MELDUNG_VERZEICHNIS("meldung.verzeichnis"),
	CSV_AUSGANGSVERZEICHNIS("csv.ausgangsverzeichnis", true),
	ARCHIV_VERZEICHNIS("archiv.verzeichnis"),
	WEBSERVICE_URL("webservice.url"),
	BEWERTUNGSMODELLE("bewertungsmodelle", true);


	private String key;
	private boolean optional;


	private AnwendungPropertyKey(String key) {
		this.key = key;
	}


	private AnwendungPropertyKey(String key, boolean optional) {
		this.key = key;
		this.optional = optional;
	}


	public String getKey() {
		return key;
	}


	public boolean isOptional() {
		return optional;
	}

}
