/*
 * Maps a three-field ADIS record under entity number 880001: two 15-wide Long identifiers and a
 * one-wide Integer. getItems lists the items in record order, setWerte reads werte[0] to werte[2]
 * in that order, and getWerte writes the entity number followed by the three fields, 31 characters
 * by the widths passed. erzeugeInstanz returns a new empty object of this type.
 */
package de.gallavo.henne.adisentities;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisItem;

public class Vit880001HBAdisEntity extends AdisEntity {

    private Long betriebsidentifikation;         // 800004, 15, 0,
    private Long euNummer;                       // 820054, 15, 0,
    private Integer betriebSchluesselart;        // 800001,  1, 0,

    public Long getBetriebsidentifikation() {
        return betriebsidentifikation;
    }

    public void setBetriebsidentifikation(Long betriebsidentifikation) {
        this.betriebsidentifikation = betriebsidentifikation;
    }

    public Long getEuNummer() {
        return euNummer;
    }

    public void setEuNummer(Long euNummer) {
        this.euNummer = euNummer;
    }

    public Integer getBetriebSchluesselart() {
        return betriebSchluesselart;
    }

    public void setBetriebSchluesselart(Integer betriebSchluesselart) {
        this.betriebSchluesselart = betriebSchluesselart;
    }

    @Override
    protected AdisEntity erzeugeInstanz() {
        return new Vit880001HBAdisEntity();
    }

    @Override
    public String getWerte() throws AdisFehler {
        return formatiereEntitynummer() +
                formatiereAttribut(betriebsidentifikation, 15) + formatiereAttribut(euNummer, 15) +
                formatiereAttribut(betriebSchluesselart, 1);
    }

    /**
     * werte needs at least three entries; werte[2] goes through erzeugeInteger under item 800001.
     */
    @Override
    protected void setWerte(String[] werte) {
        betriebsidentifikation = erzeugeLong(werte[0], 800004, "betriebsidentifikation");
        euNummer = erzeugeLong(werte[1], 820054, "euNummer");
        betriebSchluesselart = erzeugeInteger(werte[2], 800001, "betriebSchluesselart");
    }

    /**
     * nachkommastellen is not read; the assignments are the same as in the one-argument overload
     * and must stay so.
     */
    @Override
    protected void setWerte(String[] werte, Integer[] nachkommastellen) {
        betriebsidentifikation = erzeugeLong(werte[0], 800004, "betriebsidentifikation");
        euNummer = erzeugeLong(werte[1], 820054, "euNummer");
        betriebSchluesselart = erzeugeInteger(werte[2], 800001, "betriebSchluesselart");
    }

    /**
     * Same entity number as Vit880001AdisEntity, so the item list, not this number, tells the two
     * layouts apart.
     */
    @Override
    protected int getEntitynummer() {
        return 880001;
    }

    @Override
    protected AdisItem[] getItems() {
        return new AdisItem[]{
                new AdisItem(800004, 15, 0),
                new AdisItem(820054, 15, 0),
                new AdisItem(800001, 1, 0)
        };
    }
}
