/*
 * Maps the address master data in table stamm_adr as a JPA entity. The class has no setters and
 * only the default constructor, so its fields are filled by the persistence provider.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mapping der Adressstammdaten in <code>stamm_adr</code>.
 */
@Entity
@Table(name = "stamm_adr")
public class Adresse {

	/**
	 * Primary key of the row, taken from column id.
	 */
	@Id
	@Column(name = "id")
	private Long id;

	/** Betriebsschlüssel (LDWU-Schlüssel) als Text. */
	@Column(name = "betriebsschluessel")
	private String betriebsschluessel;

	/** Betriebsstätte, zweistellig mit führender Null. */
	@Column(name = "betriebsstaette")
	private String betriebsstaetteNummer;

	private String name;

	private String vorname;

	private String strasse;

	private String plz;

	private String ort;

	private String ortsteil;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getVorname() {
		return vorname;
	}

	public String getStrasse() {
		return strasse;
	}

	public String getPlz() {
		return plz;
	}

	public String getOrt() {
		return ort;
	}

	public String getOrtsteil() {
		return ortsteil;
	}

}
