/*
 * Bundles comparison values as a plain mutable bean with no logic of its own. It holds min, max
 * and Punkte slots of type ProbenahmeDatenDto for both the Mittelwert side and the
 * Standardabweichung side, three Double totals and a count of Betriebe. The private fields are
 * reached only through their getter and setter pairs. An instance therefore holds exactly what
 * callers last set, with no checks or derived values between fields.
 */
package de.gallavo.henne.mgmt.dto;

public class VergleichswerteDto
{
    /**
     * Mittelwert slots. Each stays null until its setter runs, and the setters store the passed
     * reference without copying it.
     */
    private ProbenahmeDatenDto mittelwertMin;
    private ProbenahmeDatenDto mittelwertMax;
    private ProbenahmeDatenDto mittelwertPunkte;

    /**
     * Standardabweichung slots, filled independently of the Mittelwert slots above. No setter
     * checks that min lies below max.
     */
    private ProbenahmeDatenDto standardabweichungMin;
    private ProbenahmeDatenDto standardabweichungMax;
    private ProbenahmeDatenDto standardabweichungPunkte;

    /**
     * Boxed Doubles, so an unset total reads back as null. Unboxing a getter result without a null
     * check throws NullPointerException.
     */
    private Double mittelwertPunkteGesamt;
    private Double standardabweichungPunkteGesamt;
    private Double punkteGesamt;

    /**
     * Primitive int, so it reads 0 until set, and an unset count cannot be told apart from an
     * explicit zero.
     */
    private int anzahlBetriebe;

    public VergleichswerteDto()
    {
    }

    public ProbenahmeDatenDto getMittelwertMin()
    {
        return mittelwertMin;
    }

    public void setMittelwertMin(ProbenahmeDatenDto mittelwertMin)
    {
        this.mittelwertMin = mittelwertMin;
    }

    public ProbenahmeDatenDto getMittelwertMax()
    {
        return mittelwertMax;
    }

    public void setMittelwertMax(ProbenahmeDatenDto mittelwertMax)
    {
        this.mittelwertMax = mittelwertMax;
    }

    public ProbenahmeDatenDto getMittelwertPunkte()
    {
        return mittelwertPunkte;
    }

    public void setMittelwertPunkte(ProbenahmeDatenDto mittelwertPunkte)
    {
        this.mittelwertPunkte = mittelwertPunkte;
    }

    public ProbenahmeDatenDto getStandardabweichungMin()
    {
        return standardabweichungMin;
    }

    public void setStandardabweichungMin(ProbenahmeDatenDto standardabweichungMin)
    {
        this.standardabweichungMin = standardabweichungMin;
    }

    public ProbenahmeDatenDto getStandardabweichungMax()
    {
        return standardabweichungMax;
    }

    public void setStandardabweichungMax(ProbenahmeDatenDto standardabweichungMax)
    {
        this.standardabweichungMax = standardabweichungMax;
    }

    public ProbenahmeDatenDto getStandardabweichungPunkte()
    {
        return standardabweichungPunkte;
    }

    public void setStandardabweichungPunkte(ProbenahmeDatenDto standardabweichungPunkte)
    {
        this.standardabweichungPunkte = standardabweichungPunkte;
    }

    public Double getMittelwertPunkteGesamt()
    {
        return mittelwertPunkteGesamt;
    }

    public void setMittelwertPunkteGesamt(Double mittelwertPunkteGesamt)
    {
        this.mittelwertPunkteGesamt = mittelwertPunkteGesamt;
    }

    public Double getStandardabweichungPunkteGesamt()
    {
        return standardabweichungPunkteGesamt;
    }

    public void setStandardabweichungPunkteGesamt(Double standardabweichungPunkteGesamt)
    {
        this.standardabweichungPunkteGesamt = standardabweichungPunkteGesamt;
    }

    public Double getPunkteGesamt()
    {
        return punkteGesamt;
    }

    public void setPunkteGesamt(Double punkteGesamt)
    {
        this.punkteGesamt = punkteGesamt;
    }

    public int getAnzahlBetriebe()
    {
        return anzahlBetriebe;
    }

    public void setAnzahlBetriebe(int anzahlBetriebe)
    {
        this.anzahlBetriebe = anzahlBetriebe;
    }
}
