/*
 * Read-only JPA mapping of table verzeichnisse keyed by column zaehler; pfad has no @Column and so
 * uses the default column name, and bezeichnung has no getter.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mapping der Daten in <code>verzeichnisse</code>.
 */
@Entity
@Table(name = "verzeichnisse")
public class Verzeichnis {

	@Id
	@Column(name = "zaehler")
	private int id;

	@Column
	private String bezeichnung;

	private String pfad;

	public int getId() {
		return id;
	}

	public String getPfad() {
		return pfad;
	}

}
