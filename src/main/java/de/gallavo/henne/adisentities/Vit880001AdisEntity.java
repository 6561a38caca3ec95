/*
 * Maps one record of ADIS entity 880001 onto 26 typed fields and back. getItems lists each
 * position's item number, width and third value in record order. setWerte takes the raw strings by
 * array index in that same order and converts them with the erzeuge helpers. getWerte concatenates
 * the entity number and the fields, each formatted to its width. erzeugeInstanz returns a new
 * empty object of this type. The three lists are matched only by position, so a field added,
 * removed or moved must change in getItems, both setWerte overloads and getWerte together.
 */
package de.gallavo.henne.adisentities;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisItem;
import de.gallavo.framework.werttyp.Datum;

public class Vit880001AdisEntity extends AdisEntity {

    /**
     * Each trailing comment repeats the matching AdisItem from getItems: item number, width in
     * characters, and a third value that is 0 for every field here.
     */
    private Long betriebsidentifikation;                    //  800004, 15, 0,
    private Integer betriebsstaette;                        //  800043,  2, 0,
    /**
     * Both Datum fields are 8 characters wide and go through erzeugeDatum when read.
     */
    private Datum pruefdatum;                               //  900032,  8, 0,
    private String pruefmethode;                            //  800136,  1, 0,
    private String pruefschema;                             //  800138,  1, 0,
    private String pruefintervall;                          //  800139,  1, 0,
    private String melkfrequenz;                            //  800140,  1, 0,
    /**
     * The four milking times are kept as Long with width 14, not as a date or time type, so any
     * conversion to a time of day happens outside this class.
     */
    private Long melkbeginnzeitAbends;                      //  800704, 14, 0,
    private Long melkbeginnzeitMorgens;                     //  800705, 14, 0,
    private Long melkendezeitAbends;                        //  800707, 14, 0,
    private Long melkendezeitMorgens;                       //  800708, 14, 0,
    private String gemelkAlternierendeProbenahme;           //  800706,  1, 0,
    private String kennzeichenNachkontrolle;                //  800709,  1, 0,
    private Long personalnummerKA;                          //  800028, 15, 0,
    private String herkunftName;                            //  900006, 55, 0,
    private String datenherkunft;                           //   22018,  2, 0,
    private Integer probenahmenummer;                       //  804386,  4, 0,
    private Datum erfassungsdatum;                          //  900003,  8, 0,
    /**
     * The one-character flags below have low item numbers; the number given here, in setWerte and
     * in getItems must be the same for each field.
     */
    private String kennzeichenGetrennteMLP;                 //     123,  1, 0,
    private String kennzeichenZiegenbetrieb;                //     120,  1, 0,
    private String kennzeichenUmrechnung;                   //     121,  1, 0,
    private String artRueckmeldung;                         //     112,  1, 0,
    private Integer labornummer;                            //     113,  2, 0,
    private String kurzbez;                                 //       1, 30, 0,
    private String herkunftZeit;                            //  900004,  6, 0,
    private String deviceId;                                //  901001, 17, 0,

    /**
     * The accessors do no checks, so null or a value too long for its width is accepted here and
     * only reaches formatiereAttribut when getWerte runs.
     */
    public Long getBetriebsidentifikation() {
        return betriebsidentifikation;
    }

    public void setBetriebsidentifikation(Long betriebsidentifikation) {
        this.betriebsidentifikation = betriebsidentifikation;
    }

    public Integer getBetriebsstaette() {
        return betriebsstaette;
    }

    public void setBetriebsstaette(Integer betriebsstaette) {
        this.betriebsstaette = betriebsstaette;
    }

    public Datum getPruefdatum() {
        return pruefdatum;
    }

    public void setPruefdatum(Datum pruefdatum) {
        this.pruefdatum = pruefdatum;
    }

    public String getPruefmethode() {
        return pruefmethode;
    }

    public void setPruefmethode(String pruefmethode) {
        this.pruefmethode = pruefmethode;
    }

    public String getPruefschema() {
        return pruefschema;
    }

    public void setPruefschema(String pruefschema) {
        this.pruefschema = pruefschema;
    }

    public String getPruefintervall() {
        return pruefintervall;
    }

    public void setPruefintervall(String pruefintervall) {
        this.pruefintervall = pruefintervall;
    }

    public String getMelkfrequenz() {
        return melkfrequenz;
    }

    public void setMelkfrequenz(String melkfrequenz) {
        this.melkfrequenz = melkfrequenz;
    }

    public Long getMelkbeginnzeitAbends() {
        return melkbeginnzeitAbends;
    }

    public void setMelkbeginnzeitAbends(Long melkbeginnzeitAbends) {
        this.melkbeginnzeitAbends = melkbeginnzeitAbends;
    }

    public Long getMelkbeginnzeitMorgens() {
        return melkbeginnzeitMorgens;
    }

    public void setMelkbeginnzeitMorgens(Long melkbeginnzeitMorgens) {
        this.melkbeginnzeitMorgens = melkbeginnzeitMorgens;
    }

    public Long getMelkendezeitAbends() {
        return melkendezeitAbends;
    }

    public void setMelkendezeitAbends(Long melkendezeitAbends) {
        this.melkendezeitAbends = melkendezeitAbends;
    }

    public Long getMelkendezeitMorgens() {
        return melkendezeitMorgens;
    }

    public void setMelkendezeitMorgens(Long melkendezeitMorgens) {
        this.melkendezeitMorgens = melkendezeitMorgens;
    }

    public String getGemelkAlternierendeProbenahme() {
        return gemelkAlternierendeProbenahme;
    }

    public void setGemelkAlternierendeProbenahme(String gemelkAlternierendeProbenahme) {
        this.gemelkAlternierendeProbenahme = gemelkAlternierendeProbenahme;
    }

    public String getKennzeichenNachkontrolle() {
        return kennzeichenNachkontrolle;
    }

    public void setKennzeichenNachkontrolle(String kennzeichenNachkontrolle) {
        this.kennzeichenNachkontrolle = kennzeichenNachkontrolle;
    }

    public Long getPersonalnummerKA() {
        return personalnummerKA;
    }

    public void setPersonalnummerKA(Long personalnummerKA) {
        this.personalnummerKA = personalnummerKA;
    }

    public String getHerkunftName() {
        return herkunftName;
    }

    public void setHerkunftName(String herkunftName) {
        this.herkunftName = herkunftName;
    }

    public String getDatenherkunft() {
        return datenherkunft;
    }

    public void setDatenherkunft(String datenherkunft) {
        this.datenherkunft = datenherkunft;
    }

    public Integer getProbenahmenummer() {
        return probenahmenummer;
    }

    public void setProbenahmenummer(Integer probenahmenummer) {
        this.probenahmenummer = probenahmenummer;
    }

    public Datum getErfassungsdatum() {
        return erfassungsdatum;
    }

    public void setErfassungsdatum(Datum erfassungsdatum) {
        this.erfassungsdatum = erfassungsdatum;
    }

    /**
     * Flag accessors hand out the raw String as read, with no mapping to boolean or enum values.
     */
    public String getKennzeichenGetrennteMLP() {
        return kennzeichenGetrennteMLP;
    }

    public void setKennzeichenGetrennteMLP(String kennzeichenGetrennteMLP) {
        this.kennzeichenGetrennteMLP = kennzeichenGetrennteMLP;
    }

    public String getKennzeichenZiegenbetrieb() {
        return kennzeichenZiegenbetrieb;
    }

    public void setKennzeichenZiegenbetrieb(String kennzeichenZiegenbetrieb) {
        this.kennzeichenZiegenbetrieb = kennzeichenZiegenbetrieb;
    }

    public String getKennzeichenUmrechnung() {
        return kennzeichenUmrechnung;
    }

    public void setKennzeichenUmrechnung(String kennzeichenUmrechnung) {
        this.kennzeichenUmrechnung = kennzeichenUmrechnung;
    }

    public String getArtRueckmeldung() {
        return artRueckmeldung;
    }

    public void setArtRueckmeldung(String artRueckmeldung) {
        this.artRueckmeldung = artRueckmeldung;
    }

    public Integer getLabornummer() {
        return labornummer;
    }

    public void setLabornummer(Integer labornummer) {
        this.labornummer = labornummer;
    }

    public String getKurzbez() {
        return kurzbez;
    }

    public void setKurzbez(String kurzbez) {
        this.kurzbez = kurzbez;
    }

    public String getHerkunftZeit() {
        return herkunftZeit;
    }

    public void setHerkunftZeit(String herkunftZeit) {
        this.herkunftZeit = herkunftZeit;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Must return this exact class; another subclass would carry a different item list and field
     * set.
     */
    @Override
    protected AdisEntity erzeugeInstanz() {
        return new Vit880001AdisEntity();
    }

    /**
     * The widths passed here match getItems and add up to 230 characters after the entity number,
     * for example 15 for betriebsidentifikation, 55 for herkunftName and 30 for kurzbez. Any
     * AdisFehler from the formatting calls propagates to the caller unchanged.
     */
    @Override
    public String getWerte() throws AdisFehler {
        return formatiereEntitynummer() +
                formatiereAttribut(betriebsidentifikation, 15) + formatiereAttribut(betriebsstaette, 2) +
                formatiereAttribut(pruefdatum, 8) + formatiereAttribut(pruefmethode, 1) +
                formatiereAttribut(pruefschema, 1) + formatiereAttribut(pruefintervall, 1) +
                formatiereAttribut(melkfrequenz, 1) + formatiereAttribut(melkbeginnzeitAbends, 14) +
                formatiereAttribut(melkbeginnzeitMorgens, 14) + formatiereAttribut(melkendezeitAbends, 14) +
                formatiereAttribut(melkendezeitMorgens, 14) + formatiereAttribut(gemelkAlternierendeProbenahme, 1) +
                formatiereAttribut(kennzeichenNachkontrolle, 1) + formatiereAttribut(personalnummerKA, 15) +
                formatiereAttribut(herkunftName, 55) + formatiereAttribut(datenherkunft, 2) +
                formatiereAttribut(probenahmenummer, 4) + formatiereAttribut(erfassungsdatum, 8) +
                formatiereAttribut(kennzeichenGetrennteMLP, 1) + formatiereAttribut(kennzeichenZiegenbetrieb, 1) +
                formatiereAttribut(kennzeichenUmrechnung, 1) + formatiereAttribut(artRueckmeldung, 1) +
                formatiereAttribut(labornummer, 2) + formatiereAttribut(kurzbez, 30) +
                formatiereAttribut(herkunftZeit, 6) + formatiereAttribut(deviceId, 17);
    }

    /**
     * Reads werte strictly by position, so werte needs at least 26 entries or an
     * ArrayIndexOutOfBoundsException is thrown. For example werte[7] goes through erzeugeLong
     * under item 800704 into melkbeginnzeitAbends, and werte[17] through erzeugeDatum under 900003
     * into erfassungsdatum. Each erzeuge call gets the item number and field name alongside the
     * raw text.
     */
    @Override
    protected void setWerte(String[] werte) {
        betriebsidentifikation = erzeugeLong(werte[0], 800004, "betriebsidentifikation");
        betriebsstaette = erzeugeInteger(werte[1], 800043, "betriebsstaette");
        pruefdatum = erzeugeDatum(werte[2], 900032, "pruefdatum");
        pruefmethode = erzeugeString(werte[3], 800136, "pruefmethode");
        pruefschema = erzeugeString(werte[4], 800138, "pruefschema");
        pruefintervall = erzeugeString(werte[5], 800139, "pruefintervall");
        melkfrequenz = erzeugeString(werte[6], 800140, "melkfrequenz");
        melkbeginnzeitAbends = erzeugeLong(werte[7], 800704, "melkbeginnzeitAbends");
        melkbeginnzeitMorgens = erzeugeLong(werte[8], 800705, "melkbeginnzeitMorgens");
        melkendezeitAbends = erzeugeLong(werte[9], 800707, "melkendezeitAbends");
        melkendezeitMorgens = erzeugeLong(werte[10], 800708, "melkendezeitMorgens");
        gemelkAlternierendeProbenahme = erzeugeString(werte[11], 800706, "gemelkAlternierendeProbenahme");
        kennzeichenNachkontrolle = erzeugeString(werte[12], 800709, "kennzeichenNachkontrolle");
        personalnummerKA = erzeugeLong(werte[13], 800028, "personalnummerKA");
        herkunftName = erzeugeString(werte[14], 900006, "herkunftName");
        datenherkunft = erzeugeString(werte[15], 22018, "datenherkunft");
        probenahmenummer = erzeugeInteger(werte[16], 804386, "probenahmenummer");
        erfassungsdatum = erzeugeDatum(werte[17], 900003, "erfassungsdatum");
        kennzeichenGetrennteMLP = erzeugeString(werte[18], 123, "kennzeichenGetrennteMLP");
        kennzeichenZiegenbetrieb = erzeugeString(werte[19], 120, "kennzeichenZiegenbetrieb");
        kennzeichenUmrechnung = erzeugeString(werte[20], 121, "kennzeichenUmrechnung");
        artRueckmeldung = erzeugeString(werte[21], 112, "artRueckmeldung");
        labornummer = erzeugeInteger(werte[22], 113, "labornummer");
        kurzbez = erzeugeString(werte[23], 1, "kurzbez");
        herkunftZeit = erzeugeString(werte[24], 900004, "herkunftZeit");
        deviceId = erzeugeString(werte[25], 901001, "deviceId");
    }

    /**
     * nachkommastellen is not read, and every assignment matches the one-argument overload line
     * for line, so an edit to one overload has to be copied to the other.
     */
    @Override
    protected void setWerte(String[] werte, Integer[] nachkommastellen) {
        betriebsidentifikation = erzeugeLong(werte[0], 800004, "betriebsidentifikation");
        betriebsstaette = erzeugeInteger(werte[1], 800043, "betriebsstaette");
        pruefdatum = erzeugeDatum(werte[2], 900032, "pruefdatum");
        pruefmethode = erzeugeString(werte[3], 800136, "pruefmethode");
        pruefschema = erzeugeString(werte[4], 800138, "pruefschema");
        pruefintervall = erzeugeString(werte[5], 800139, "pruefintervall");
        melkfrequenz = erzeugeString(werte[6], 800140, "melkfrequenz");
        melkbeginnzeitAbends = erzeugeLong(werte[7], 800704, "melkbeginnzeitAbends");
        melkbeginnzeitMorgens = erzeugeLong(werte[8], 800705, "melkbeginnzeitMorgens");
        melkendezeitAbends = erzeugeLong(werte[9], 800707, "melkendezeitAbends");
        melkendezeitMorgens = erzeugeLong(werte[10], 800708, "melkendezeitMorgens");
        gemelkAlternierendeProbenahme = erzeugeString(werte[11], 800706, "gemelkAlternierendeProbenahme");
        kennzeichenNachkontrolle = erzeugeString(werte[12], 800709, "kennzeichenNachkontrolle");
        personalnummerKA = erzeugeLong(werte[13], 800028, "personalnummerKA");
        herkunftName = erzeugeString(werte[14], 900006, "herkunftName");
        datenherkunft = erzeugeString(werte[15], 22018, "datenherkunft");
        probenahmenummer = erzeugeInteger(werte[16], 804386, "probenahmenummer");
        erfassungsdatum = erzeugeDatum(werte[17], 900003, "erfassungsdatum");
        kennzeichenGetrennteMLP = erzeugeString(werte[18], 123, "kennzeichenGetrennteMLP");
        kennzeichenZiegenbetrieb = erzeugeString(werte[19], 120, "kennzeichenZiegenbetrieb");
        kennzeichenUmrechnung = erzeugeString(werte[20], 121, "kennzeichenUmrechnung");
        artRueckmeldung = erzeugeString(werte[21], 112, "artRueckmeldung");
        labornummer = erzeugeInteger(werte[22], 113, "labornummer");
        kurzbez = erzeugeString(werte[23], 1, "kurzbez");
        herkunftZeit = erzeugeString(werte[24], 900004, "herkunftZeit");
        deviceId = erzeugeString(werte[25], 901001, "deviceId");
    }

    /**
     * Vit880001HBAdisEntity returns the same entity number with a different item list, so this
     * number alone doesn't tell the two layouts apart.
     */
    @Override
    protected int getEntitynummer() {
        return 880001;
    }

    /**
     * Positions here define the record layout: entry i belongs to werte[i] in setWerte and to the
     * i-th formatiereAttribut call in getWerte. A new array is built on each call, so changing a
     * returned array has no effect on later calls.
     */
    @Override
    protected AdisItem[] getItems() {
        return new AdisItem[]{
                new AdisItem(800004, 15, 0),
                new AdisItem(800043, 2, 0),
                new AdisItem(900032, 8, 0),
                new AdisItem(800136, 1, 0),
                new AdisItem(800138, 1, 0),
                new AdisItem(800139, 1, 0),
                new AdisItem(800140, 1, 0),
                new AdisItem(800704, 14, 0),
                new AdisItem(800705, 14, 0),
                new AdisItem(800707, 14, 0),
                new AdisItem(800708, 14, 0),
                new AdisItem(800706, 1, 0),
                new AdisItem(800709, 1, 0),
                new AdisItem(800028, 15, 0),
                new AdisItem(900006, 55, 0),
                new AdisItem(22018, 2, 0),
                new AdisItem(804386, 4, 0),
                new AdisItem(900003, 8, 0),
                new AdisItem(123, 1, 0),
                new AdisItem(120, 1, 0),
                new AdisItem(121, 1, 0),
                new AdisItem(112, 1, 0),
                new AdisItem(113, 2, 0),
                new AdisItem(1, 30, 0),
                new AdisItem(900004, 6, 0),
                new AdisItem(901001, 17, 0)
        };
    }
}
