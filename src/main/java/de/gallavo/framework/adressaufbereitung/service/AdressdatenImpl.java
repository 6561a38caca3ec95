/*
 * A mutable bean that implements Adressdaten by keeping each value in its own private field, with
 * setters storing the given reference and getters returning it unchanged. The one exception is
 * getKurzName, which falls back to getName when no short name is set. No setter validates or
 * converts its input, and every field stays null until its setter is called.
 */
package de.gallavo.framework.adressaufbereitung.service;

/**
 * Bean Fuer Management aller Adressdaten.
 *
 */
public class AdressdatenImpl implements Adressdaten {
    /**
     * The array is stored and returned by reference, so the caller and this bean share the same
     * rows.
     */
    private String[][] adressMuster;
    private String name;
    private String kurzName;
    private String name2;
    private String name3;

    private String vorname;
    private String akademischerTitel;
    private String adelsTitel;
    private String vorsatzWort;
    private String nachsatzWort;
    /**
     * Enum fields hold constants directly; a value obtained through Anrede.get or LaenderCode.get
     * may be null and is stored as such.
     */
    private Anrede anrede;

    private String postfach;
    private String plzPostfach;

    private String plz;
    private String ort;
    private String ortsteil;
    private LaenderCode laenderCode;
    private String strasse;
    /**
     * Stays null until set, so code that unboxes getZeilenlaenge() to int must check for null
     * first.
     */
    private Integer zeilenlaenge;
    private Rechtsform rechtsform;
    private String landBezeichnung;
    private String lkz;
    private String intKfz;

    @Override
    public String[][] getAdressMuster() {
        return this.adressMuster;
    }

    @Override
    public void setAdressMuster(String[][] muster) {
        this.adressMuster = muster;
    }


    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String wert) {
        this.name = wert;
    }

    /**
     * A null or zero-length short name counts as unset: with kurzName "" and name "Muster" the
     * result is "Muster", and with kurzName "MU" it is "MU". A string of spaces has a positive
     * length and is returned as it is, and if both values are unset the result is null.
     */
    @Override
    public String getKurzName() {
        if(null == this.kurzName || 0 >= this.kurzName.length()) {
            return getName();
        } else {
            return this.kurzName;
        }
    }

    @Override
    public void setKurzName(String kname) {
        this.kurzName = kname;
    }

    @Override
    public String getVorname() {
        return this.vorname;
    }

    @Override
    public void setVorname(String wert) {
        this.vorname = wert;
    }

    @Override
    public String getAkademischerTitel() {
        return this.akademischerTitel;
    }

    @Override
    public void setAkademischerTitel(String wert) {
        this.akademischerTitel = wert;
    }

    @Override
    public String getAdelsTitel() {
        return this.adelsTitel;
    }

    @Override
    public void setAdelsTitel(String wert) {
        this.adelsTitel = wert;
    }

    @Override
    public String getVorsatzWort() {
        return this.vorsatzWort;
    }

    @Override
    public void setVorsatzWort(String wert) {
        this.vorsatzWort = wert;
    }

    @Override
    public String getNachsatzWort() {
        return this.nachsatzWort;
    }

    @Override
    public void setNachsatzWort(String wert) {
        this.nachsatzWort = wert;
    }

    @Override
    public Anrede getAnrede() {
        return this.anrede;
    }

    @Override
    public void setAnrede(Anrede wert) {
        this.anrede = wert;
    }

    @Override
    public String getPostfach() {
        return this.postfach;
    }

    @Override
    public void setPostfach(String wert) {
        this.postfach = wert;
    }

    @Override
    public String getPlzPostfach() {
        return this.plzPostfach;
    }

    @Override
    public void setPlzPostfach(String wert) {
        this.plzPostfach = wert;
    }

    @Override
    public String getPlz() {
        return this.plz;
    }

    @Override
    public void setPlz(String wert) {
        this.plz = wert;
    }

    @Override
    public String getOrt() {
        return this.ort;
    }

    @Override
    public void setOrt(String wert) {
        this.ort = wert;
    }

    @Override
    public String getOrtsteil() {
        return this.ortsteil;
    }

    @Override
    public void setOrtsteil(String wert) {
        this.ortsteil = wert;
    }

    @Override
    public LaenderCode getLaenderCode() {
        return this.laenderCode;
    }

    /**
     * To set the country from a numeric code, LaenderCode.get may return null, which this setter
     * stores without complaint.
     */
    @Override
    public void setLaenderCode(LaenderCode code) {
        this.laenderCode = code;
    }

    @Override
    public String getStrasse() {
        return this.strasse;
    }

    @Override
    public void setStrasse(String wert) {
        this.strasse = wert;
    }

    @Override
    public String getName2() {
        return this.name2;
    }

    @Override
    public void setName2(String wert) {
        this.name2 = wert;
    }


    @Override
    public String getName3() {
        return this.name3;
    }

    @Override
    public void setName3(String wert) {
        this.name3 = wert;
    }

    @Override
    public Integer getZeilenlaenge() {
        return this.zeilenlaenge;
    }

    @Override
    public void setZeilenlaenge(Integer laenge) {
        this.zeilenlaenge = laenge;
    }

    @Override
    public Rechtsform getRechtsform() {
        return this.rechtsform;
    }

    @Override
    public void setRechtsform(Rechtsform form) {
        this.rechtsform = form;
    }

    @Override
    public String getLandBezeichnung() {
        return landBezeichnung;
    }

    @Override
    public void setLandBezeichnung(String bez) {
        this.landBezeichnung = bez;
    }

    @Override
    public String getLkz() {
        return lkz;
    }

    /**
     * lkz, intKfz, landBezeichnung and laenderCode are separate fields; nothing here keeps them
     * consistent with one another.
     */
    @Override
    public void setLkz(String wert) {
        this.lkz = wert;
    }

    @Override
    public String getIntKfz() {
        return intKfz;
    }

    /**
     * Stores the value without any check of format or length.
     */
    @Override
    public void setIntKfz(String intKfz) {
        this.intKfz = intKfz;
    }
}
