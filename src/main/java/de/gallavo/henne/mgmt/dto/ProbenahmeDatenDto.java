/*
 * Holds sample figures: milk, fat and protein amounts, plain and weighted percentages, and evening
 * and morning milk. Every setter stores its value through ZahlTyp.runde with 2, so the getters
 * return the processed value rather than the argument given.
 */
package de.gallavo.henne.mgmt.dto;

import de.gallavo.framework.werttyp.ZahlTyp;

public class ProbenahmeDatenDto {

    public ProbenahmeDatenDto() {

    }

    /**
     * Every field starts null, and its getter returns null until a setter stores a value.
     */
    private Double milchKg;

    private Double fettProzent;

    private Double eiweissProzent;

    private Double fettProzentGewichtet;

    private Double eiweissProzentGewichtet;

    private Double milchProzent;

    private Double fettKg;

    private Double eiweissKg;

    private Double milchKgAbends;

    private Double milchKgMorgens;

    public Double getMilchKg() {
	return milchKg;
    }

    public void setMilchKg(Double milchKg) {
	this.milchKg = ZahlTyp.runde(milchKg, 2);
    }

    public Double getFettProzent() {
	return fettProzent;
    }

    public void setFettProzent(Double fettProzent) {
	this.fettProzent = ZahlTyp.runde(fettProzent, 2);
    }

    public Double getEiweissProzent() {
	return eiweissProzent;
    }

    public void setEiweissProzent(Double eiweissProzent) {
	this.eiweissProzent = ZahlTyp.runde(eiweissProzent, 2);
    }

    public Double getFettProzentGewichtet() {
	return fettProzentGewichtet;
    }

    public void setFettProzentGewichtet(Double fettProzentGewichtet) {
	this.fettProzentGewichtet = ZahlTyp.runde(fettProzentGewichtet, 2);
    }

    public Double getEiweissProzentGewichtet() {
	return eiweissProzentGewichtet;
    }

    public void setEiweissProzentGewichtet(Double eiweissProzentGewichtet) {
	this.eiweissProzentGewichtet = ZahlTyp.runde(eiweissProzentGewichtet, 2);
    }

    public Double getMilchProzent() {
	return milchProzent;
    }

    public void setMilchProzent(Double milchProzent) {
	this.milchProzent = ZahlTyp.runde(milchProzent, 2);
    }

    public Double getFettKg() {
	return fettKg;
    }

    public void setFettKg(Double fettKg) {
	this.fettKg = ZahlTyp.runde(fettKg, 2);
    }

    public Double getEiweissKg() {
	return eiweissKg;
    }

    public void setEiweissKg(Double eiweissKg) {
	this.eiweissKg = ZahlTyp.runde(eiweissKg, 2);
    }

    public Double getMilchKgAbends() {
	return milchKgAbends;
    }

    /**
     * A null argument is ignored, so the earlier evening value stays in place and cannot be
     * cleared by passing null. The setters above instead hand null to ZahlTyp.runde and store
     * whatever it returns.
     */
    public void setMilchKgAbends(Double milchKgAbends) {
	if (milchKgAbends != null) {
	    this.milchKgAbends = ZahlTyp.runde(milchKgAbends, 2);
	}
    }

    public Double getMilchKgMorgens() {
	return milchKgMorgens;
    }

    /**
     * Follows the same rule as the evening setter: null leaves the stored morning value unchanged.
     */
    public void setMilchKgMorgens(Double milchKgMorgens) {
	if (milchKgMorgens != null) {
	    this.milchKgMorgens = ZahlTyp.runde(milchKgMorgens, 2);
	}
    }
}
