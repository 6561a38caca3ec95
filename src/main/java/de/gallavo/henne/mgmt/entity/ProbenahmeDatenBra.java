/*
 * Embeddable holder for three percentage shares of extreme values, for milk, fat and protein; it
 * has no key of its own and is stored in the columns of the entity that embeds it.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Embeddable;

/**
 * Diese Klasse dient der Speicherung der
 * Anteile der Extremwerte von Milch, Fett, Eiweiß in Prozent.
 */
@Embeddable
public class ProbenahmeDatenBra {

	/**
	 * Values are percentages rather than fractions, so 15.0 means fifteen percent; null means no
	 * share has been set yet.
	 */
	private Double anteilExtremwerteMilchProzent;

	private Double anteilExtremwerteFettProzent;

	private Double anteilExtremwerteEiweissProzent;

	public Double getAnteilExtremwerteMilchProzent() {
		return anteilExtremwerteMilchProzent;
	}

	public void setAnteilExtremwerteMilchProzent(Double anteilExtremwerteMilchProzent) {
		this.anteilExtremwerteMilchProzent = anteilExtremwerteMilchProzent;
	}

	public Double getAnteilExtremwerteFettProzent() {
		return anteilExtremwerteFettProzent;
	}

	public void setAnteilExtremwerteFettProzent(Double anteilExtremwerteFettProzent) {
		this.anteilExtremwerteFettProzent = anteilExtremwerteFettProzent;
	}

	public Double getAnteilExtremwerteEiweissProzent() {
		return anteilExtremwerteEiweissProzent;
	}

	public void setAnteilExtremwerteEiweissProzent(Double anteilExtremwerteEiweissProzent) {
		this.anteilExtremwerteEiweissProzent = anteilExtremwerteEiweissProzent;
	}

}
