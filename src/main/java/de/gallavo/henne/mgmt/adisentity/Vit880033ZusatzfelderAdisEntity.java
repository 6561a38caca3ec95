/*
 * Extends the base entity by three additional fields whose decimal places are set per instance
 * instead of being fixed. getWerte joins every attribute into one fixed-width text in a fixed
 * order. getItems lists one item descriptor per attribute, with the same widths and decimal places
 * in the same order, so both lists must be changed together. The three constructor values feed
 * both methods and keep text format and descriptors in step.
 */
package de.gallavo.henne.mgmt.adisentity;

import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisItem;
import de.gallavo.henne.adisentities.Vit880033AdisEntity;

public class Vit880033ZusatzfelderAdisEntity extends Vit880033AdisEntity {

  /**
   * Read on every call of getWerte and getItems; the fields are neither private nor final, so a
   * later change affects both outputs at once.
   */
  int nachkommastellenZusatzfeld1;
  int nachkommastellenZusatzfeld2;
  int nachkommastellenZusatzfeld3;


  /**
   * Example: passing 2, 0, 1 formats Zusatzfeld1 with width 10 and 2 decimal places and lists it
   * as AdisItem(133, 10, 2), with Zusatzfeld3 likewise using 1.
   */
  public Vit880033ZusatzfelderAdisEntity(int nachkommastellenZusatzfeld1, int nachkommastellenZusatzfeld2,
                                         int nachkommastellenZusatzfeld3) {
    super();

    this.nachkommastellenZusatzfeld1 = nachkommastellenZusatzfeld1;
    this.nachkommastellenZusatzfeld2 = nachkommastellenZusatzfeld2;
    this.nachkommastellenZusatzfeld3 = nachkommastellenZusatzfeld3;
  }


  /**
   * The entity number comes first, followed by 37 attributes whose width arguments add up to 218.
   * Calls with only a width correspond to items with 0 decimal places; calls with a second number
   * match that item's decimal count, e.g. getMilchKg with 3 and 1 against AdisItem(800044, 3, 1).
   */
  @Override
  public String getWerte() throws AdisFehler {
    return formatiereEntitynummer() + formatiereAttribut(getLom(), 15) + formatiereAttribut(getBetriebsidentifikation(), 15)
           + formatiereAttribut(getBetriebsstaette(), 2) + formatiereAttribut(getBetriebSchluesselart(), 1)
           + formatiereAttribut(getStallnummer(), 15) + formatiereAttribut(getName(), 24) + formatiereAttribut(getMilchKg(), 3, 1)
           + formatiereAttribut(getFettProzent(), 4, 2) + formatiereAttribut(getEiweissProzent(), 3, 2)
           + formatiereAttribut(getLaktoseProzent(), 3, 2) + formatiereAttribut(getZellzahl(), 5) + formatiereAttribut(getHarnstoff(), 3)
           + formatiereAttribut(getMilchmengeGemelk(), 3, 1) + formatiereAttribut(getMilchmengeAbends(), 3, 1)
           + formatiereAttribut(getMilchmengeMorgens(), 3, 1) + formatiereAttribut(getMilchmengeMittags(), 3, 1)
           + formatiereAttribut(getPruefdatum(), 8) + formatiereAttribut(getPruefkennzeichen(), 1)
           + formatiereAttribut(getLeistungsminderndeUrsache(), 2) + formatiereAttribut(getPruefmethode(), 1)
           + formatiereAttribut(getPruefschema(), 1) + formatiereAttribut(getPruefintervall(), 1)
           + formatiereAttribut(getMelkfrequenz(), 1) + formatiereAttribut(getMelkbeginnzeitAbends(), 14)
           + formatiereAttribut(getMelkbeginnzeitMorgens(), 14) + formatiereAttribut(getKastennummer(), 10)
           + formatiereAttribut(getFlaschennummer(), 10) + formatiereAttribut(getKennzeichenFourier(), 1)
           + formatiereAttribut(getKennzeichenUmrechnung(), 1) + formatiereAttribut(getKennzeichenNachkontrolle(), 1)
           + formatiereAttribut(getUntersuchungsdatum(), 8) + formatiereAttribut(getPhWert(), 3, 2)
           + formatiereAttribut(getZusatzfeld1(), 10, nachkommastellenZusatzfeld1)
           + formatiereAttribut(getZusatzfeld2(), 10, nachkommastellenZusatzfeld2)
           + formatiereAttribut(getZusatzfeld3(), 10, nachkommastellenZusatzfeld3)
           + formatiereAttribut(getZusatzfeld_eiweissProzent(), 3, 2) + formatiereAttribut(getZusatzfeld_laktoseProzent(), 3, 2);
  }


  /**
   * Builds a new array on each call; its 37 entries follow getWerte position by position, so the
   * three entries taking nachkommastellenZusatzfeld1 to 3 belong to getZusatzfeld1 to 3.
   */
  @Override
  protected AdisItem[] getItems() {
    return new AdisItem[] {
                           new AdisItem(900080, 15, 0),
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
                           new AdisItem(133, 10, nachkommastellenZusatzfeld1),
                           new AdisItem(134, 10, nachkommastellenZusatzfeld2),
                           new AdisItem(135, 10, nachkommastellenZusatzfeld3),
                           new AdisItem(800046, 3, 2),
                           new AdisItem(800047, 3, 2)
    };
  }
}
