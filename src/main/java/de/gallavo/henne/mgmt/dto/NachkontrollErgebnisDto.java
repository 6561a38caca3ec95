/*
 * Holds a follow-up check's score as a mean and a standard deviation, each stored through
 * ZahlTyp.runde with 2, and derives the total score from them on demand.
 */
package de.gallavo.henne.mgmt.dto;

import de.gallavo.framework.werttyp.ZahlTyp;

public class NachkontrollErgebnisDto {
    private Double punkteMittelwert;
    private Double punkteStandardabweichung;
    private String kommentar;

    public NachkontrollErgebnisDto() {
    }

    /**
     * Die Punkte der Nachkontrolle ergeben sich aus Mittelwert + Standardabweichung
     */
    public Double getPunkte() {
        // Returns null unless both parts are set. Example: 2.5 and 0.25 give 2.75, and the sum is
        // not passed through runde again.
        if (punkteMittelwert != null && punkteStandardabweichung != null) {
            return punkteMittelwert + punkteStandardabweichung;
        }
        return null;
    }

    public Double getPunkteStandardabweichung() {
        return punkteStandardabweichung;
    }

    public void setPunkteStandardabweichung(Double punkteStandardabweichung) {
        this.punkteStandardabweichung = ZahlTyp.runde(punkteStandardabweichung, 2);
    }

    public String getKommentar() {
        return kommentar;
    }

    public void setKommentar(String kommentar) {
        this.kommentar = kommentar;
    }

    public Double getPunkteMittelwert() {
        return punkteMittelwert;
    }

    public void setPunkteMittelwert(Double punkteMittelwert) {
        this.punkteMittelwert = ZahlTyp.runde(punkteMittelwert, 2);
    }

}
