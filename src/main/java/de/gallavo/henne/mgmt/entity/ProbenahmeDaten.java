/*
 * Working copy of one sample's milk, fat, protein, evening and morning milk values used during
 * processing. It is filled from a ProbenahmeDatenDto, from five Doubles, or left empty and then
 * filled through setters. Rounding happens only in the setters, so the same value can be stored
 * rounded or unrounded depending on the path taken.
 */
package de.gallavo.henne.mgmt.entity;

import de.gallavo.framework.werttyp.ZahlTyp;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;

/**
 * Fachliche Hilfsklasse fuer die Aufnahme von ProbenahmeDaten, wie sie intern bei der Verarbeitung benutzt wird.
 */
public class ProbenahmeDaten {

	private Double milch;

	private Double fett;

	private Double eiweiss;

	private Double milchAbends;

	private Double milchMorgens;

	public ProbenahmeDaten(ProbenahmeDatenDto probenahmeDatenDto) {
		this.milch = probenahmeDatenDto.getMilchKg();
		this.fett = probenahmeDatenDto.getFettProzent();
		this.eiweiss = probenahmeDatenDto.getEiweissProzent();
		// A missing evening value becomes 0.0 here, in the five-value constructor and in
		// setMilchAbends, so getMilchAbends returns null only after the no-argument constructor.
		this.milchAbends = (probenahmeDatenDto.getMilchKgAbends() == null) ? 0d : probenahmeDatenDto.getMilchKgAbends();
		this.milchMorgens = probenahmeDatenDto.getMilchKgMorgens();
	}

	public ProbenahmeDaten(Double milch, Double fett, Double eiweiss, Double milchAbends, Double milchMorgens) {
		this.milch = milch;
		this.fett = fett;
		this.eiweiss = eiweiss;
		this.milchAbends = (milchAbends == null) ? 0d : milchAbends;
		this.milchMorgens = milchMorgens;
	}

	public ProbenahmeDaten() {
	}

	public void setMilch(Double milch) {
		this.milch = milch;
	}

	public void setFett(Double fett) {
		// ZahlTyp.runde with 2 is applied to fat, protein, evening and morning milk, while
		// setMilch stores total milk unchanged.
		this.fett = ZahlTyp.runde(fett, 2);
	}

	public void setEiweiss(Double eiweiss) {
		this.eiweiss = ZahlTyp.runde(eiweiss, 2);
	}

	public void setMilchAbends(Double milchAbends) {
		this.milchAbends = (milchAbends == null) ? 0d : ZahlTyp.runde(milchAbends, 2);
	}

	public void setMilchMorgens(Double milchMorgens) {
		this.milchMorgens = ZahlTyp.runde(milchMorgens, 2);
	}

	public Double getMilch() {
		return milch;
	}

	public Double getFett() {
		return fett;
	}

	public Double getEiweiss() {
		return eiweiss;
	}

	public Double getMilchAbends() {
		return milchAbends;
	}

	public Double getMilchMorgens() {
		return milchMorgens;
	}

}
