/*
 * Holds the five values of entity 990001, a date, a time and three strings. It fills them from raw
 * strings by position in setWerte and writes them back in the same order and widths in getWerte
 * and getItems.
 */
package de.gallavo.henne.adisentities;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisItem;

public class Vit990001HenneAdisEntity extends AdisEntity {

    /**
     * Kept as an Integer and written with width 8, not as a Datum like the date fields of
     * Vit880033AdisEntity.
     */
    private Integer datum;
    private Integer uhrzeit;
    private String  senderName;
    private String  senderVersion;
    private String  nationalVersion;

    public Integer getDatum() {
        return this.datum;
    }

    public void setDatum(Integer datum) {
        this.datum = datum;
    }

    public Integer getUhrzeit() {
        return this.uhrzeit;
    }

    public void setUhrzeit(Integer uhrzeit) {
        this.uhrzeit = uhrzeit;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderVersion() {
        return this.senderVersion;
    }

    public void setSenderVersion(String senderVersion) {
        this.senderVersion = senderVersion;
    }

    public String getNationalVersion() {
        return this.nationalVersion;
    }

    public void setNationalVersion(String nationalVersion) {
        this.nationalVersion = nationalVersion;
    }

    @Override
    protected AdisEntity erzeugeInstanz() {
        return new Vit990001HenneAdisEntity();
    }

    @Override
    public String getWerte() throws AdisFehler {
        return this.formatiereEntitynummer()
                + this.formatiereAttribut(this.datum, 8)
                + this.formatiereAttribut(this.uhrzeit, 6)
                + this.formatiereAttribut(this.senderName, 24)
                + this.formatiereAttribut(this.senderVersion, 15)
                + this.formatiereAttribut(this.nationalVersion, 8);
    }

    @Override
    protected void setWerte(String[] werte) {
        this.datum = this.erzeugeInteger(werte[0], 900003, "datum");
        this.uhrzeit = this.erzeugeInteger(werte[1], 900004, "uhrzeit");
        this.senderName = this.erzeugeString(werte[2], 900006, "senderName");
        this.senderVersion = this.erzeugeString(werte[3], 900008, "senderVersion");
        this.nationalVersion = this.erzeugeString(werte[4], 900009, "nationalVersion");
    }

    @Override
    protected void setWerte(String[] werte, Integer[] nachkommastellen) {
        this.datum = this.erzeugeInteger(werte[0], 900003, "datum");
        this.uhrzeit = this.erzeugeInteger(werte[1], 900004, "uhrzeit");
        this.senderName = this.erzeugeString(werte[2], 900006, "senderName");
        this.senderVersion = this.erzeugeString(werte[3], 900008, "senderVersion");
        this.nationalVersion = this.erzeugeString(werte[4], 900009, "nationalVersion");
    }

    @Override
    protected int getEntitynummer() {
        return 990001;
    }

    @Override
    protected AdisItem[] getItems() {
        return new AdisItem[]{new AdisItem(900003, 8, 0),
                new AdisItem(900004, 6, 0),
                new AdisItem(900006, 24, 0),
                new AdisItem(900008, 15, 0),
                new AdisItem(900009, 8, 0)};
    }
}
