/*
 * Holds three extreme-value shares, for milk, fat and protein, each stored through ZahlTyp.runde
 * with 1 rather than the 2 used by ProbenahmeDatenDto and NachkontrollErgebnisDto.
 */
package de.gallavo.henne.mgmt.dto;

import de.gallavo.framework.werttyp.ZahlTyp;

public class ProbenahmeDatenBraDto {

    private Double anteilExtremwerteMilchProzent;

    private Double anteilExtremwerteFettProzent;

    private Double anteilExtremwerteEiweissProzent;

    public ProbenahmeDatenBraDto() {

    }

    public Double getAnteilExtremwerteMilchProzent() {
        return anteilExtremwerteMilchProzent;
    }

    /**
     * Every setter here passes null straight to ZahlTyp.runde, unlike the morning and evening
     * setters in ProbenahmeDatenDto, which skip null.
     */
    public void setAnteilExtremwerteMilchProzent(Double anteilExtremwerteMilchProzent) {
        this.anteilExtremwerteMilchProzent = ZahlTyp.runde(anteilExtremwerteMilchProzent, 1);
    }

    public Double getAnteilExtremwerteFettProzent() {
        return anteilExtremwerteFettProzent;
    }

    public void setAnteilExtremwerteFettProzent(Double anteilExtremwerteFettProzent) {
        this.anteilExtremwerteFettProzent = ZahlTyp.runde(anteilExtremwerteFettProzent, 1);
    }

    public Double getAnteilExtremwerteEiweissProzent() {
        return anteilExtremwerteEiweissProzent;
    }

    public void setAnteilExtremwerteEiweissProzent(Double anteilExtremwerteEiweissProzent) {
        this.anteilExtremwerteEiweissProzent = ZahlTyp.runde(anteilExtremwerteEiweissProzent, 1);
    }
}
