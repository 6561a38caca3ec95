/*
 * Converts one record with entity number 880001 to and from fourteen typed fields. The two
 * setWerte overloads take an array of strings and fill each field by its position, through the
 * inherited erzeuge helpers. Each helper call gets a numeric item code and the field's name.
 * getWerte goes the other way: it joins the entity number with every field, each formatted to a
 * fixed width. getItems lists the same fourteen codes and widths in the same order, so the field
 * order in getWerte, both setWerte overloads and getItems must stay aligned.
 */
package de.gallavo.henne.adisentities;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisItem;
import de.gallavo.framework.werttyp.Datum;

/**
 * Holds one record's values as plain mutable fields; every field starts null until setWerte or a
 * setter assigns it.
 */
public class Vit880001ReduziertAdisEntity extends AdisEntity {
   /**
    * The first four Integer fields are written with widths 3, 3, 1 and 3, in declaration order.
    */
   private Integer kve;
   private Integer lkv;
   private Integer bkv;
   private Integer kkv;
   private Integer betriebSchluesselart;
   /**
    * These three identifiers are Long because their 15-digit width exceeds the ten digits an
    * Integer can hold; for example, 999999999999999 would overflow an int.
    */
   private Long betriebsidentifikation;
   private Long probenehmernummer;
   private Long personalnummerKA;
   private Integer betriebsstaette;
   /**
    * Each of these four String fields is formatted to a width of one character.
    */
   private String pruefmethode;
   private String pruefschema;
   private String pruefintervall;
   private String melkfrequenz;
   /**
    * Formatted last, with a width of 8.
    */
   private Datum pruefdatum;

   public Integer getKve() {
      return this.kve;
   }

   public void setKve(Integer kve) {
      this.kve = kve;
   }

   public Integer getLkv() {
      return this.lkv;
   }

   public void setLkv(Integer lkv) {
      this.lkv = lkv;
   }

   public Integer getBkv() {
      return this.bkv;
   }

   public void setBkv(Integer bkv) {
      this.bkv = bkv;
   }

   public Integer getKkv() {
      return this.kkv;
   }

   public void setKkv(Integer kkv) {
      this.kkv = kkv;
   }

   public Integer getBetriebSchluesselart() {
      return this.betriebSchluesselart;
   }

   public void setBetriebSchluesselart(Integer betriebSchluesselart) {
      this.betriebSchluesselart = betriebSchluesselart;
   }

   public Long getBetriebsidentifikation() {
      return this.betriebsidentifikation;
   }

   public void setBetriebsidentifikation(Long betriebsidentifikation) {
      this.betriebsidentifikation = betriebsidentifikation;
   }

   public Long getProbenehmernummer() {
      return this.probenehmernummer;
   }

   public void setProbenehmernummer(Long probenehmernummer) {
      this.probenehmernummer = probenehmernummer;
   }

   public Long getPersonalnummerKA() {
      return this.personalnummerKA;
   }

   public void setPersonalnummerKA(Long personalnummerKA) {
      this.personalnummerKA = personalnummerKA;
   }

   public Integer getBetriebsstaette() {
      return this.betriebsstaette;
   }

   public void setBetriebsstaette(Integer betriebsstaette) {
      this.betriebsstaette = betriebsstaette;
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

   public Datum getPruefdatum() {
      return this.pruefdatum;
   }

   public void setPruefdatum(Datum pruefdatum) {
      this.pruefdatum = pruefdatum;
   }

   @Override
   protected AdisEntity erzeugeInstanz() {
      // Returns a new, empty instance of this concrete class, with all fields null, so inherited
      // code that works on AdisEntity can create objects of this subtype.
      return new Vit880001ReduziertAdisEntity();
   }

   @Override
   public String getWerte() throws AdisFehler {
      // Field order here sets the column layout of the output. The widths add up to 70 characters
      // after the entity number: 3+3+1+3+1 = 11, plus 3×15 = 56, plus 2 = 58, plus 4×1 = 62, plus
      // 8 = 70.
      return this.formatiereEntitynummer() + this.formatiereAttribut(this.kve, 3) + this.formatiereAttribut(this.lkv, 3) + this.formatiereAttribut(this.bkv, 1) + this.formatiereAttribut(this.kkv, 3) + this.formatiereAttribut(this.betriebSchluesselart, 1) + this.formatiereAttribut(this.betriebsidentifikation, 15) + this.formatiereAttribut(this.probenehmernummer, 15) + this.formatiereAttribut(this.personalnummerKA, 15) + this.formatiereAttribut(this.betriebsstaette, 2) + this.formatiereAttribut(this.pruefmethode, 1) + this.formatiereAttribut(this.pruefschema, 1) + this.formatiereAttribut(this.pruefintervall, 1) + this.formatiereAttribut(this.melkfrequenz, 1) + this.formatiereAttribut(this.pruefdatum, 8);
   }

   @Override
   protected void setWerte(String[] werte) {
      // Reads werte[0] through werte[13] by fixed index, so an array shorter than 14 elements
      // throws ArrayIndexOutOfBoundsException; any extra elements are ignored. Each call passes
      // the item code and field name that match the same position in getItems.
      this.kve = this.erzeugeInteger(werte[0], 602, "kve");
      this.lkv = this.erzeugeInteger(werte[1], 605, "lkv");
      this.bkv = this.erzeugeInteger(werte[2], 606, "bkv");
      this.kkv = this.erzeugeInteger(werte[3], 607, "kkv");
      this.betriebSchluesselart = this.erzeugeInteger(werte[4], 800001, "betriebSchluesselart");
      this.betriebsidentifikation = this.erzeugeLong(werte[5], 800004, "betriebsidentifikation");
      this.probenehmernummer = this.erzeugeLong(werte[6], 800027, "probenehmernummer");
      this.personalnummerKA = this.erzeugeLong(werte[7], 800028, "personalnummerKA");
      this.betriebsstaette = this.erzeugeInteger(werte[8], 800043, "betriebsstaette");
      this.pruefmethode = this.erzeugeString(werte[9], 800136, "pruefmethode");
      this.pruefschema = this.erzeugeString(werte[10], 800138, "pruefschema");
      this.pruefintervall = this.erzeugeString(werte[11], 800139, "pruefintervall");
      this.melkfrequenz = this.erzeugeString(werte[12], 800140, "melkfrequenz");
      this.pruefdatum = this.erzeugeDatum(werte[13], 900032, "pruefdatum");
   }

   @Override
   protected void setWerte(String[] werte, Integer[] nachkommastellen) {
      // Uses the same positional mapping as the single-argument overload. A change to either
      // overload must be copied to the other, or the two ways of loading a record will disagree.
      this.kve = this.erzeugeInteger(werte[0], 602, "kve");
      this.lkv = this.erzeugeInteger(werte[1], 605, "lkv");
      this.bkv = this.erzeugeInteger(werte[2], 606, "bkv");
      this.kkv = this.erzeugeInteger(werte[3], 607, "kkv");
      this.betriebSchluesselart = this.erzeugeInteger(werte[4], 800001, "betriebSchluesselart");
      this.betriebsidentifikation = this.erzeugeLong(werte[5], 800004, "betriebsidentifikation");
      this.probenehmernummer = this.erzeugeLong(werte[6], 800027, "probenehmernummer");
      this.personalnummerKA = this.erzeugeLong(werte[7], 800028, "personalnummerKA");
      this.betriebsstaette = this.erzeugeInteger(werte[8], 800043, "betriebsstaette");
      this.pruefmethode = this.erzeugeString(werte[9], 800136, "pruefmethode");
      this.pruefschema = this.erzeugeString(werte[10], 800138, "pruefschema");
      this.pruefintervall = this.erzeugeString(werte[11], 800139, "pruefintervall");
      this.melkfrequenz = this.erzeugeString(werte[12], 800140, "melkfrequenz");
      this.pruefdatum = this.erzeugeDatum(werte[13], 900032, "pruefdatum");
   }

   @Override
   protected int getEntitynummer() {
      // Fixed number for this record type, kept apart from the per-field item codes used in
      // setWerte and getItems.
      return 880001;
   }

   @Override
   protected AdisItem[] getItems() {
      // One entry per field, in the same order as getWerte and setWerte. Each entry's first two
      // arguments repeat the item code and width used there, and the third argument is 0 in all
      // fourteen.
      return new AdisItem[]{new AdisItem(602, 3, 0), new AdisItem(605, 3, 0), new AdisItem(606, 1, 0), new AdisItem(607, 3, 0), new AdisItem(800001, 1, 0), new AdisItem(800004, 15, 0), new AdisItem(800027, 15, 0), new AdisItem(800028, 15, 0), new AdisItem(800043, 2, 0), new AdisItem(800136, 1, 0), new AdisItem(800138, 1, 0), new AdisItem(800139, 1, 0), new AdisItem(800140, 1, 0), new AdisItem(900032, 8, 0)};
   }
}
