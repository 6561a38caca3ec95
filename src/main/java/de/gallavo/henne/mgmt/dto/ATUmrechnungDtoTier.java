/*
 * Holds one animal of the AT conversion. It pairs the animal's sample context (LOM, test scheme,
 * milking frequency, sampled milking, test date and milking start times) with the milk, fat and
 * protein values and a per-animal return code. Every member is a plain field with a getter and
 * setter that check nothing.
 */
package de.gallavo.henne.mgmt.dto;

import java.util.Date;

/**
 * Ein Tier der AT-Umrechnung mit Probe und umgerechneten Werten.
 */
public class ATUmrechnungDtoTier {
	/** Lebensnummer. */
	private String lom;

	/** Prüfschema. */
	private String pruefschema;

	/** Melkfrequenz. */
	private String melkfrequenz;

	/** Kennzeichen des beprobten Gemelks. */
	private String kennzeichenGemelk;

	/** Prüfdatum. */
	private Date pruefDatum;

	/** Melkbeginn morgens (hhmm). */
	private Integer melkbeginnMorgens;

	/** Melkbeginn abends (hhmm). */
	private Integer melkbeginnAbends;

	/** Milch kg. */
	private Double milchKg;

	/** Fett %. */
	private Double fettProzent;

	/** Eiweiß %. */
	private Double eiweissProzent;

	/** Rückgabecode, 0 bei Erfolg. */
	private int returnCode;

	public String getLom() {
		return lom;
	}

	public void setLom(final String lom) {
		this.lom = lom;
	}

	public String getPruefschema() {
		return pruefschema;
	}

	public void setPruefschema(final String pruefschema) {
		this.pruefschema = pruefschema;
	}

	public String getMelkfrequenz() {
		return melkfrequenz;
	}

	public void setMelkfrequenz(final String melkfrequenz) {
		this.melkfrequenz = melkfrequenz;
	}

	public String getKennzeichenGemelk() {
		return kennzeichenGemelk;
	}

	public void setKennzeichenGemelk(final String kennzeichenGemelk) {
		this.kennzeichenGemelk = kennzeichenGemelk;
	}

	/**
	 * Stores and returns the mutable Date object itself, so a caller that changes it afterwards
	 * also changes this animal's test date.
	 */
	public Date getPruefDatum() {
		return pruefDatum;
	}

	public void setPruefDatum(final Date pruefDatum) {
		this.pruefDatum = pruefDatum;
	}

	/**
	 * The hhmm time is held as an Integer, so 05:30 is stored as 530 with the leading zero gone,
	 * and null means no time was given.
	 */
	public Integer getMelkbeginnMorgens() {
		return melkbeginnMorgens;
	}

	public void setMelkbeginnMorgens(final Integer melkbeginnMorgens) {
		this.melkbeginnMorgens = melkbeginnMorgens;
	}

	public Integer getMelkbeginnAbends() {
		return melkbeginnAbends;
	}

	public void setMelkbeginnAbends(final Integer melkbeginnAbends) {
		this.melkbeginnAbends = melkbeginnAbends;
	}

	/**
	 * Boxed Double, so a missing measurement stays null instead of becoming 0.0; the same holds
	 * for fat and protein.
	 */
	public Double getMilchKg() {
		return milchKg;
	}

	public void setMilchKg(final Double milchKg) {
		this.milchKg = milchKg;
	}

	public Double getFettProzent() {
		return fettProzent;
	}

	public void setFettProzent(final Double fettProzent) {
		this.fettProzent = fettProzent;
	}

	public Double getEiweissProzent() {
		return eiweissProzent;
	}

	public void setEiweissProzent(final Double eiweissProzent) {
		this.eiweissProzent = eiweissProzent;
	}

	/**
	 * A primitive int, so a new animal already reports 0, the success value, until setReturnCode
	 * changes it.
	 */
	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(final int returnCode) {
		this.returnCode = returnCode;
	}
}
