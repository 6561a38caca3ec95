/*
 * Embeddable holder for the values found at the follow-up control: three Double relations, evening
 * and morning Integer pairs in Orig and Nachk form, and two further Doubles for evening and
 * morning. Without @Column annotations the columns take the field names under default JPA naming,
 * and every accessor stores and returns its value unchanged.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Embeddable;

/**
 * Diese Klasse dient der Speicherung der ProbenahmeDaten die bei der Nachkontrolle in der NDS ermittelt werden
 */
@Embeddable
public class ProbenahmeDatenNds {

	/**
	 * All fields are wrapper types, so each value may be null until its setter is called, and no
	 * rounding is applied, unlike the ProbenahmeDaten setters.
	 */
	private Double relMilch;

	private Double relFettKg;

	private Double relEiweissKg;

	/**
	 * Each Orig field has a Nachk counterpart for the same time of day, so both values are kept
	 * side by side.
	 */
	private Integer zmzAbendsOrig;

	private Integer zmzAbendsNachk;

	private Integer zmzMorgensOrig;

	private Integer zmzMorgensNachk;

	private Double relMkgStdAbends;

	private Double relMkgStdMorgens;

	public Double getRelMilch() {
		return relMilch;
	}

	public void setRelMilch(Double relMilch) {
		this.relMilch = relMilch;
	}

	public Double getRelFettKg() {
		return relFettKg;
	}

	public void setRelFettKg(Double relFettKg) {
		this.relFettKg = relFettKg;
	}

	public Double getRelEiweissKg() {
		return relEiweissKg;
	}

	public void setRelEiweissKg(Double relEiweissKg) {
		this.relEiweissKg = relEiweissKg;
	}

	public Integer getZmzAbendsOrig() {
		return zmzAbendsOrig;
	}

	public void setZmzAbendsOrig(Integer zmzAbendsOrig) {
		this.zmzAbendsOrig = zmzAbendsOrig;
	}

	public Integer getZmzAbendsNachk() {
		return zmzAbendsNachk;
	}

	public void setZmzAbendsNachk(Integer zmzAbendsNachk) {
		this.zmzAbendsNachk = zmzAbendsNachk;
	}

	public Integer getZmzMorgensOrig() {
		return zmzMorgensOrig;
	}

	public void setZmzMorgensOrig(Integer zmzMorgensOrig) {
		this.zmzMorgensOrig = zmzMorgensOrig;
	}

	public Integer getZmzMorgensNachk() {
		return zmzMorgensNachk;
	}

	public void setZmzMorgensNachk(Integer zmzMorgensNachk) {
		this.zmzMorgensNachk = zmzMorgensNachk;
	}

	public Double getRelMkgStdAbends() {
		return relMkgStdAbends;
	}

	public void setRelMkgStdAbends(Double relMkgStdAbends) {
		this.relMkgStdAbends = relMkgStdAbends;
	}

	public Double getRelMkgStdMorgens() {
		return relMkgStdMorgens;
	}

	public void setRelMkgStdMorgens(Double relMkgStdMorgens) {
		this.relMkgStdMorgens = relMkgStdMorgens;
	}

}
