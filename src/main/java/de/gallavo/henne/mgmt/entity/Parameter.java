/*
 * Read-only JPA mapping of one row of table paramverarb, keyed by column batchid; because @Id sits
 * on a field, the provider fills the fields directly, and since there are no setters the values
 * come only from loading.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Parameter für die Verarbeitung.
 *
 */
@Entity
@Table(name = "paramverarb")
public class Parameter {

	@Id
	@Column(name = "batchid")
	private int id;

	/**
	 * The three decimal-place settings map to BIT columns and are Byte wrappers, so a NULL column
	 * reads as null rather than 0.
	 */
	@Column(name = "merkmaldezimal1", columnDefinition = "BIT")
	private Byte dezimalstellenZusatzmerkmal1;

	@Column(name = "merkmaldezimal2", columnDefinition = "BIT")
	private Byte dezimalstellenZusatzmerkmal2;

	@Column(name = "merkmaldezimal3", columnDefinition = "BIT")
	private Byte dezimalstellenZusatzmerkmal3;

	@Column(name = "kdnr")
	private String kundennummer;

	public Byte getDezimalstellenZusatzmerkmal1() {
		return dezimalstellenZusatzmerkmal1;
	}

	public Byte getDezimalstellenZusatzmerkmal2() {
		return dezimalstellenZusatzmerkmal2;
	}

	public Byte getDezimalstellenZusatzmerkmal3() {
		return dezimalstellenZusatzmerkmal3;
	}

	public String getKundennummer() {
		return kundennummer;
	}

}
