/*
 * Holds the 37 values of entity 880033 and converts them between raw strings and one formatted
 * text line. setWerte fills the fields by array position, and each position goes through one
 * erzeuge* call that gets the item number and the field name. getWerte writes the same fields back
 * in the same order through formatiereAttribut, after formatiereEntitynummer. getItems lists the
 * same item numbers with widths and decimal places, so array index i, the i-th AdisItem and the
 * i-th formatiereAttribut call must all describe the same field.
 */
package de.gallavo.henne.adisentities;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisItem;
import de.gallavo.framework.werttyp.Datum;

/**
 * Every field is a String, Datum or boxed number, so any of them can hold null, and all of them
 * are null until setWerte or a setter assigns them.
 */
public class Vit880033AdisEntity extends AdisEntity {

    /**
     * Read from werte[0] under item 900080 and written back with width 15; every field below
     * follows the same pattern of one index, one item number and one width.
     */
    private String  lom;
    private Long    betriebsidentifikation;
    private Integer betriebsstaette;
    private Integer betriebSchluesselart;
    private Long    stallnummer;
    private String  name;
    /**
     * Written with width 3 and 1 decimal place, as in AdisItem(800044, 3, 1); the first setWerte
     * overload also parses it with 1 decimal place.
     */
    private Double  milchKg;
    /**
     * Unlike eiweissProzent and laktoseProzent, this field is written with width 4 instead of 3,
     * still with 2 decimal places, matching AdisItem(900077, 4, 2).
     */
    private Double  fettProzent;
    private Double  eiweissProzent;
    private Double  laktoseProzent;
    /**
     * Integer fields go through erzeugeInteger and are written with no decimal places; zellzahl
     * uses width 5 under item 900047, and harnstoff uses width 3.
     */
    private Integer zellzahl;
    private Integer harnstoff;
    private Double  milchmengeGemelk;
    /**
     * The three per-milking quantities use the short item numbers 125, 126 and 127 at indexes 13
     * to 15, each with width 3 and 1 decimal place.
     */
    private Double  milchmengeAbends;
    private Double  milchmengeMorgens;
    private Double  milchmengeMittags;
    /**
     * Parsed through erzeugeDatum and written with width 8, in the same way as untersuchungsdatum
     * at index 30.
     */
    private Datum   pruefdatum;
    private Integer pruefkennzeichen;
    private Integer leistungsminderndeUrsache;
    private String  pruefmethode;
    private String  pruefschema;
    private String  pruefintervall;
    private String  melkfrequenz;
    /**
     * Kept as a Long and written with width 14, the same as melkbeginnzeitMorgens, under items
     * 800704 and 800705.
     */
    private Long    melkbeginnzeitAbends;
    private Long    melkbeginnzeitMorgens;
    /**
     * kastennummer and flaschennummer are Longs written with width 10 under items 900024 and
     * 900025.
     */
    private Long    kastennummer;
    private Long    flaschennummer;
    private String  kennzeichenFourier;
    private String  kennzeichenUmrechnung;
    private String  kennzeichenNachkontrolle;
    private Datum   untersuchungsdatum;
    private Double  phWert;
    /**
     * zusatzfeld1 to zusatzfeld3 share width 10 and 1 decimal place, which makes them the widest
     * fields here that carry decimals; their items are 133, 134 and 135.
     */
    private Double  zusatzfeld1;
    private Double  zusatzfeld2;
    private Double  zusatzfeld3;
    /**
     * Parsed under items 800046 and 800047, which are not the items 900031 and 900048 used for
     * eiweissProzent and laktoseProzent, although both pairs are written with width 3 and 2
     * decimal places.
     */
    private Double  zusatzfeld_eiweissProzent;
    private Double  zusatzfeld_laktoseProzent;

    public String getLom() {
        return this.lom;
    }

    /**
     * Setters store what they are given with no width or range check, so an oversized value only
     * meets formatiereAttribut when getWerte runs.
     */
    public void setLom(String lom) {
        this.lom = lom;
    }

    public Long getBetriebsidentifikation() {
        return this.betriebsidentifikation;
    }

    public void setBetriebsidentifikation(Long betriebsidentifikation) {
        this.betriebsidentifikation = betriebsidentifikation;
    }

    public Integer getBetriebsstaette() {
        return this.betriebsstaette;
    }

    public void setBetriebsstaette(Integer betriebsstaette) {
        this.betriebsstaette = betriebsstaette;
    }

    public Integer getBetriebSchluesselart() {
        return this.betriebSchluesselart;
    }

    public void setBetriebSchluesselart(Integer betriebSchluesselart) {
        this.betriebSchluesselart = betriebSchluesselart;
    }

    public Long getStallnummer() {
        return this.stallnummer;
    }

    public void setStallnummer(Long stallnummer) {
        this.stallnummer = stallnummer;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getMilchKg() {
        return this.milchKg;
    }

    public void setMilchKg(Double milchKg) {
        this.milchKg = milchKg;
    }

    public Double getFettProzent() {
        return this.fettProzent;
    }

    public void setFettProzent(Double fettProzent) {
        this.fettProzent = fettProzent;
    }

    public Double getEiweissProzent() {
        return this.eiweissProzent;
    }

    public void setEiweissProzent(Double eiweissProzent) {
        this.eiweissProzent = eiweissProzent;
    }

    public Double getLaktoseProzent() {
        return this.laktoseProzent;
    }

    public void setLaktoseProzent(Double laktoseProzent) {
        this.laktoseProzent = laktoseProzent;
    }

    public Integer getZellzahl() {
        return this.zellzahl;
    }

    public void setZellzahl(Integer zellzahl) {
        this.zellzahl = zellzahl;
    }

    public Integer getHarnstoff() {
        return this.harnstoff;
    }

    public void setHarnstoff(Integer harnstoff) {
        this.harnstoff = harnstoff;
    }

    public Double getMilchmengeGemelk() {
        return this.milchmengeGemelk;
    }

    public void setMilchmengeGemelk(Double milchmengeGemelk) {
        this.milchmengeGemelk = milchmengeGemelk;
    }

    public Double getMilchmengeAbends() {
        return this.milchmengeAbends;
    }

    public void setMilchmengeAbends(Double milchmengeAbends) {
        this.milchmengeAbends = milchmengeAbends;
    }

    public Double getMilchmengeMorgens() {
        return this.milchmengeMorgens;
    }

    public void setMilchmengeMorgens(Double milchmengeMorgens) {
        this.milchmengeMorgens = milchmengeMorgens;
    }

    public Double getMilchmengeMittags() {
        return this.milchmengeMittags;
    }

    public void setMilchmengeMittags(Double milchmengeMittags) {
        this.milchmengeMittags = milchmengeMittags;
    }

    public Datum getPruefdatum() {
        return this.pruefdatum;
    }

    public void setPruefdatum(Datum pruefdatum) {
        this.pruefdatum = pruefdatum;
    }

    public Integer getPruefkennzeichen() {
        return this.pruefkennzeichen;
    }

    public void setPruefkennzeichen(Integer pruefkennzeichen) {
        this.pruefkennzeichen = pruefkennzeichen;
    }

    public Integer getLeistungsminderndeUrsache() {
        return this.leistungsminderndeUrsache;
    }

    public void setLeistungsminderndeUrsache(Integer leistungsminderndeUrsache) {
        this.leistungsminderndeUrsache = leistungsminderndeUrsache;
    }

    public String getPruefmethode() {
        return this.pruefmethode;
    }

    public void setPruefmethode(String pruefmethode) {
        this.pruefmethode = pruefmethode;
    }

    public String getPruefschema() {
        return this.pruefschema;
    }

    public void setPruefschema(String pruefschema) {
        this.pruefschema = pruefschema;
    }

    public String getPruefintervall() {
        return this.pruefintervall;
    }

    public void setPruefintervall(String pruefintervall) {
        this.pruefintervall = pruefintervall;
    }

    public String getMelkfrequenz() {
        return this.melkfrequenz;
    }

    public void setMelkfrequenz(String melkfrequenz) {
        this.melkfrequenz = melkfrequenz;
    }

    public Long getMelkbeginnzeitAbends() {
        return this.melkbeginnzeitAbends;
    }

    public void setMelkbeginnzeitAbends(Long melkbeginnzeitAbends) {
        this.melkbeginnzeitAbends = melkbeginnzeitAbends;
    }

    public Long getMelkbeginnzeitMorgens() {
        return this.melkbeginnzeitMorgens;
    }

    public void setMelkbeginnzeitMorgens(Long melkbeginnzeitMorgens) {
        this.melkbeginnzeitMorgens = melkbeginnzeitMorgens;
    }

    public Long getKastennummer() {
        return this.kastennummer;
    }

    public void setKastennummer(Long kastennummer) {
        this.kastennummer = kastennummer;
    }

    public Long getFlaschennummer() {
        return this.flaschennummer;
    }

    public void setFlaschennummer(Long flaschennummer) {
        this.flaschennummer = flaschennummer;
    }

    public String getKennzeichenFourier() {
        return this.kennzeichenFourier;
    }

    public void setKennzeichenFourier(String kennzeichenFourier) {
        this.kennzeichenFourier = kennzeichenFourier;
    }

    public String getKennzeichenUmrechnung() {
        return this.kennzeichenUmrechnung;
    }

    public void setKennzeichenUmrechnung(String kennzeichenUmrechnung) {
        this.kennzeichenUmrechnung = kennzeichenUmrechnung;
    }

    public String getKennzeichenNachkontrolle() {
        return this.kennzeichenNachkontrolle;
    }

    public void setKennzeichenNachkontrolle(String kennzeichenNachkontrolle) {
        this.kennzeichenNachkontrolle = kennzeichenNachkontrolle;
    }

    public Datum getUntersuchungsdatum() {
        return this.untersuchungsdatum;
    }

    public void setUntersuchungsdatum(Datum untersuchungsdatum) {
        this.untersuchungsdatum = untersuchungsdatum;
    }

    public Double getPhWert() {
        return this.phWert;
    }

    public void setPhWert(Double phWert) {
        this.phWert = phWert;
    }

    public Double getZusatzfeld1() {
        return this.zusatzfeld1;
    }

    public void setZusatzfeld1(Double zusatzfeld1) {
        this.zusatzfeld1 = zusatzfeld1;
    }

    public Double getZusatzfeld2() {
        return this.zusatzfeld2;
    }

    public void setZusatzfeld2(Double zusatzfeld2) {
        this.zusatzfeld2 = zusatzfeld2;
    }

    public Double getZusatzfeld3() {
        return this.zusatzfeld3;
    }

    public void setZusatzfeld3(Double zusatzfeld3) {
        this.zusatzfeld3 = zusatzfeld3;
    }

    public Double getZusatzfeld_eiweissProzent() {
        return this.zusatzfeld_eiweissProzent;
    }

    public void setZusatzfeld_eiweissProzent(Double zusatzfeld_eiweissProzent) {
        this.zusatzfeld_eiweissProzent = zusatzfeld_eiweissProzent;
    }

    public Double getZusatzfeld_laktoseProzent() {
        return this.zusatzfeld_laktoseProzent;
    }

    public void setZusatzfeld_laktoseProzent(Double zusatzfeld_laktoseProzent) {
        this.zusatzfeld_laktoseProzent = zusatzfeld_laktoseProzent;
    }

    @Override
    protected AdisEntity erzeugeInstanz() {
        return new Vit880033AdisEntity();
    }

    @Override
    public String getWerte() throws AdisFehler {
        return this.formatiereEntitynummer()
                + this.formatiereAttribut(this.lom, 15)
                + this.formatiereAttribut(this.betriebsidentifikation, 15)
                + this.formatiereAttribut(this.betriebsstaette, 2)
                + this.formatiereAttribut(this.betriebSchluesselart, 1)
                + this.formatiereAttribut(this.stallnummer, 15)
                + this.formatiereAttribut(this.name, 24)
                + this.formatiereAttribut(this.milchKg, 3, 1)
                + this.formatiereAttribut(this.fettProzent, 4, 2)
                + this.formatiereAttribut(this.eiweissProzent, 3, 2)
                + this.formatiereAttribut(this.laktoseProzent, 3, 2)
                + this.formatiereAttribut(this.zellzahl, 5)
                + this.formatiereAttribut(this.harnstoff, 3)
                + this.formatiereAttribut(this.milchmengeGemelk, 3, 1)
                + this.formatiereAttribut(this.milchmengeAbends, 3, 1)
                + this.formatiereAttribut(this.milchmengeMorgens, 3, 1)
                + this.formatiereAttribut(this.milchmengeMittags, 3, 1)
                + this.formatiereAttribut(this.pruefdatum, 8)
                + this.formatiereAttribut(this.pruefkennzeichen, 1)
                + this.formatiereAttribut(this.leistungsminderndeUrsache, 2)
                + this.formatiereAttribut(this.pruefmethode, 1)
                + this.formatiereAttribut(this.pruefschema, 1)
                + this.formatiereAttribut(this.pruefintervall, 1)
                + this.formatiereAttribut(this.melkfrequenz, 1)
                + this.formatiereAttribut(this.melkbeginnzeitAbends, 14)
                + this.formatiereAttribut(this.melkbeginnzeitMorgens, 14)
                + this.formatiereAttribut(this.kastennummer, 10)
                + this.formatiereAttribut(this.flaschennummer, 10)
                + this.formatiereAttribut(this.kennzeichenFourier, 1)
                + this.formatiereAttribut(this.kennzeichenUmrechnung, 1)
                + this.formatiereAttribut(this.kennzeichenNachkontrolle, 1)
                + this.formatiereAttribut(this.untersuchungsdatum, 8)
                + this.formatiereAttribut(this.phWert, 3, 2)
                + this.formatiereAttribut(this.zusatzfeld1, 10, 1)
                + this.formatiereAttribut(this.zusatzfeld2, 10, 1)
                + this.formatiereAttribut(this.zusatzfeld3, 10, 1)
                + this.formatiereAttribut(this.zusatzfeld_eiweissProzent, 3, 2)
                + this.formatiereAttribut(this.zusatzfeld_laktoseProzent, 3, 2);
    }

    @Override
    protected void setWerte(String[] werte) {
        this.lom = this.erzeugeString(werte[0], 900080, "lom");
        this.betriebsidentifikation = this.erzeugeLong(werte[1], 800004, "betriebsidentifikation");
        this.betriebsstaette = this.erzeugeInteger(werte[2], 800043, "betriebsstaette");
        this.betriebSchluesselart = this.erzeugeInteger(werte[3], 800001, "betriebSchluesselart");
        this.stallnummer = this.erzeugeLong(werte[4], 900070, "stallnummer");
        this.name = this.erzeugeString(werte[5], 900045, "name");
        // erzeugeDouble takes a decimal count as its second argument: 1 for milchKg and the milk
        // quantities, 2 for the ...Prozent fields and phWert, and 1 for zusatzfeld1 to
        // zusatzfeld3.
        this.milchKg = this.erzeugeDouble(werte[6], 1, 800044, "milchKg");
        this.fettProzent = this.erzeugeDouble(werte[7], 2, 900077, "fettProzent");
        this.eiweissProzent = this.erzeugeDouble(werte[8], 2, 900031, "eiweissProzent");
        this.laktoseProzent = this.erzeugeDouble(werte[9], 2, 900048, "laktoseProzent");
        this.zellzahl = this.erzeugeInteger(werte[10], 900047, "zellzahl");
        this.harnstoff = this.erzeugeInteger(werte[11], 900026, "harnstoff");
        this.milchmengeGemelk = this.erzeugeDouble(werte[12], 1, 900042, "milchmengeGemelk");
        // Each item number here must equal the one at the same position in getItems; for example
        // index 13 uses 125 in both places.
        this.milchmengeAbends = this.erzeugeDouble(werte[13], 1, 125, "milchmengeAbends");
        this.milchmengeMorgens = this.erzeugeDouble(werte[14], 1, 126, "milchmengeMorgens");
        this.milchmengeMittags = this.erzeugeDouble(werte[15], 1, 127, "milchmengeMittags");
        // Dates become Datum objects here, while Vit990001HenneAdisEntity keeps its datum as an
        // Integer.
        this.pruefdatum = this.erzeugeDatum(werte[16], 900032, "pruefdatum");
        this.pruefkennzeichen = this.erzeugeInteger(werte[17], 800051, "pruefkennzeichen");
        this.leistungsminderndeUrsache = this.erzeugeInteger(werte[18], 800066, "leistungsminderndeUrsache");
        this.pruefmethode = this.erzeugeString(werte[19], 800136, "pruefmethode");
        this.pruefschema = this.erzeugeString(werte[20], 800138, "pruefschema");
        this.pruefintervall = this.erzeugeString(werte[21], 800139, "pruefintervall");
        this.melkfrequenz = this.erzeugeString(werte[22], 800140, "melkfrequenz");
        this.melkbeginnzeitAbends = this.erzeugeLong(werte[23], 800704, "melkbeginnzeitAbends");
        this.melkbeginnzeitMorgens = this.erzeugeLong(werte[24], 800705, "melkbeginnzeitMorgens");
        this.kastennummer = this.erzeugeLong(werte[25], 900024, "kastennummer");
        this.flaschennummer = this.erzeugeLong(werte[26], 900025, "flaschennummer");
        this.kennzeichenFourier = this.erzeugeString(werte[27], 119, "kennzeichenFourier");
        this.kennzeichenUmrechnung = this.erzeugeString(werte[28], 121, "kennzeichenUmrechnung");
        this.kennzeichenNachkontrolle = this.erzeugeString(werte[29], 800709, "kennzeichenNachkontrolle");
        this.untersuchungsdatum = this.erzeugeDatum(werte[30], 804610, "untersuchungsdatum");
        this.phWert = this.erzeugeDouble(werte[31], 2, 804416, "phWert");
        this.zusatzfeld1 = this.erzeugeDouble(werte[32], 1, 133, "zusatzfeld1");
        this.zusatzfeld2 = this.erzeugeDouble(werte[33], 1, 134, "zusatzfeld2");
        this.zusatzfeld3 = this.erzeugeDouble(werte[34], 1, 135, "zusatzfeld3");
        // These two indexes, 35 and 36, are the last ones read, so they set the minimum array
        // length of 37.
        this.zusatzfeld_eiweissProzent = this.erzeugeDouble(werte[35], 2, 800046, "zusatzfeld_eiweissProzent");
        this.zusatzfeld_laktoseProzent = this.erzeugeDouble(werte[36], 2, 800047, "zusatzfeld_laktoseProzent");
    }

    @Override
    protected void setWerte(String[] werte, Integer[] nachkommastellen) {
        this.lom = this.erzeugeString(werte[0], 900080, "lom");
        this.betriebsidentifikation = this.erzeugeLong(werte[1], 800004, "betriebsidentifikation");
        this.betriebsstaette = this.erzeugeInteger(werte[2], 800043, "betriebsstaette");
        this.betriebSchluesselart = this.erzeugeInteger(werte[3], 800001, "betriebSchluesselart");
        this.stallnummer = this.erzeugeLong(werte[4], 900070, "stallnummer");
        this.name = this.erzeugeString(werte[5], 900045, "name");
        // The count passed here can differ from the 1 that getWerte and getItems use for milchKg,
        // so parsing and writing may use different decimal places.
        this.milchKg = this.erzeugeDouble(werte[6], nachkommastellen[6], 800044, "milchKg");
        this.fettProzent = this.erzeugeDouble(werte[7], nachkommastellen[7], 900077, "fettProzent");
        this.eiweissProzent = this.erzeugeDouble(werte[8], nachkommastellen[8], 900031, "eiweissProzent");
        this.laktoseProzent = this.erzeugeDouble(werte[9], nachkommastellen[9], 900048, "laktoseProzent");
        this.zellzahl = this.erzeugeInteger(werte[10], 900047, "zellzahl");
        this.harnstoff = this.erzeugeInteger(werte[11], 900026, "harnstoff");
        // Indexes 12 to 15 each take their own entry, so nachkommastellen[13] governs
        // milchmengeAbends even when it differs from nachkommastellen[12].
        this.milchmengeGemelk = this.erzeugeDouble(werte[12], nachkommastellen[12], 900042, "milchmengeGemelk");
        this.milchmengeAbends = this.erzeugeDouble(werte[13], nachkommastellen[13], 125, "milchmengeAbends");
        this.milchmengeMorgens = this.erzeugeDouble(werte[14], nachkommastellen[14], 126, "milchmengeMorgens");
        this.milchmengeMittags = this.erzeugeDouble(werte[15], nachkommastellen[15], 127, "milchmengeMittags");
        this.pruefdatum = this.erzeugeDatum(werte[16], 900032, "pruefdatum");
        this.pruefkennzeichen = this.erzeugeInteger(werte[17], 800051, "pruefkennzeichen");
        this.leistungsminderndeUrsache = this.erzeugeInteger(werte[18], 800066, "leistungsminderndeUrsache");
        this.pruefmethode = this.erzeugeString(werte[19], 800136, "pruefmethode");
        this.pruefschema = this.erzeugeString(werte[20], 800138, "pruefschema");
        this.pruefintervall = this.erzeugeString(werte[21], 800139, "pruefintervall");
        this.melkfrequenz = this.erzeugeString(werte[22], 800140, "melkfrequenz");
        this.melkbeginnzeitAbends = this.erzeugeLong(werte[23], 800704, "melkbeginnzeitAbends");
        this.melkbeginnzeitMorgens = this.erzeugeLong(werte[24], 800705, "melkbeginnzeitMorgens");
        this.kastennummer = this.erzeugeLong(werte[25], 900024, "kastennummer");
        this.flaschennummer = this.erzeugeLong(werte[26], 900025, "flaschennummer");
        this.kennzeichenFourier = this.erzeugeString(werte[27], 119, "kennzeichenFourier");
        this.kennzeichenUmrechnung = this.erzeugeString(werte[28], 121, "kennzeichenUmrechnung");
        this.kennzeichenNachkontrolle = this.erzeugeString(werte[29], 800709, "kennzeichenNachkontrolle");
        this.untersuchungsdatum = this.erzeugeDatum(werte[30], 804610, "untersuchungsdatum");
        this.phWert = this.erzeugeDouble(werte[31], nachkommastellen[31], 804416, "phWert");
        this.zusatzfeld1 = this.erzeugeDouble(werte[32], nachkommastellen[32], 133, "zusatzfeld1");
        this.zusatzfeld2 = this.erzeugeDouble(werte[33], nachkommastellen[33], 134, "zusatzfeld2");
        this.zusatzfeld3 = this.erzeugeDouble(werte[34], nachkommastellen[34], 135, "zusatzfeld3");
        this.zusatzfeld_eiweissProzent = this.erzeugeDouble(werte[35], nachkommastellen[35], 800046, "zusatzfeld_eiweissProzent");
        this.zusatzfeld_laktoseProzent = this.erzeugeDouble(werte[36], nachkommastellen[36], 800047, "zusatzfeld_laktoseProzent");
    }

    @Override
    protected int getEntitynummer() {
        return 880033;
    }

    @Override
    protected AdisItem[] getItems() {
        return new AdisItem[]{new AdisItem(900080, 15, 0),
                new AdisItem(800004, 15, 0),
                new AdisItem(800043, 2, 0),
                new AdisItem(800001, 1, 0),
                new AdisItem(900070, 15, 0),
                new AdisItem(900045, 24, 0),
                new AdisItem(800044, 3, 1),
                new AdisItem(900077, 4, 2),
                new AdisItem(900031, 3, 2),
                new AdisItem(900048, 3, 2),
                new AdisItem(900047, 5, 0),
                new AdisItem(900026, 3, 0),
                new AdisItem(900042, 3, 1),
                new AdisItem(125, 3, 1),
                new AdisItem(126, 3, 1),
                new AdisItem(127, 3, 1),
                new AdisItem(900032, 8, 0),
                new AdisItem(800051, 1, 0),
                new AdisItem(800066, 2, 0),
                new AdisItem(800136, 1, 0),
                new AdisItem(800138, 1, 0),
                new AdisItem(800139, 1, 0),
                new AdisItem(800140, 1, 0),
                new AdisItem(800704, 14, 0),
                new AdisItem(800705, 14, 0),
                new AdisItem(900024, 10, 0),
                new AdisItem(900025, 10, 0),
                new AdisItem(119, 1, 0),
                new AdisItem(121, 1, 0),
                new AdisItem(800709, 1, 0),
                new AdisItem(804610, 8, 0),
                new AdisItem(804416, 3, 2),
                new AdisItem(133, 10, 1),
                new AdisItem(134, 10, 1),
                new AdisItem(135, 10, 1),
                new AdisItem(800046, 3, 2),
                new AdisItem(800047, 3, 2)};
    }
}
