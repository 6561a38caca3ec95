/*
 * Carries the working state for processing one input data set: the input and output DTOs, an
 * address, two animal lists, and computed aggregates such as means, sums, standard deviations,
 * relative deviations and extreme-value shares and counts. The aggregate DTOs start as empty
 * instances and the counters start at zero, so readers get non-null objects before any step fills
 * them. Only adresse, eingangDatenDto and ausgangDatenDto start as null. The site number and key
 * are read through the input DTO's original-control part, so eingangDatenDto must be set before
 * those getters run.
 */
package de.gallavo.henne.mgmt.daten;

import de.gallavo.henne.kette.KommandoKontext;
import de.gallavo.henne.mgmt.dto.BetriebsstaetteDto;
import de.gallavo.henne.mgmt.dto.EingangDatenDto;
import de.gallavo.henne.mgmt.dto.NachkontrollErgebnisDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenBraDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenNdsDto;
import de.gallavo.henne.mgmt.dto.TierDto;
import de.gallavo.henne.mgmt.dto.VergleichswerteDto;
import de.gallavo.henne.mgmt.entity.Adresse;

import java.util.ArrayList;
import java.util.List;

/**
 * Enthält alle für die Verarbeitung eines
 * Adis-Eingangsdatensatzes erforderlichen Daten.
 */
public class VerarbeitungKontext implements KommandoKontext {

    /**
     * Mindestanzahl von Tieren.
     */
	public static final int MINDESTANZAHL_TIERE = 2;


    /**
     * Starts as null and is only filled through setAdresse.
     */
    private Adresse adresse;

    private EingangDatenDto eingangDatenDto;

    private BetriebsstaetteDto ausgangDatenDto;

    /**
     * Has no setter, so callers fill this list in place through the getter.
     */
    private List<TierDto> gemeinsameTiere = new ArrayList<TierDto>();

    /**
     * Like gemeinsameTiere, this list is mutated only through the list returned by its getter.
     */
    private List<TierDto> nichtBewerteteTiere = new ArrayList<TierDto>();

    private ProbenahmeDatenDto mittelwertOriginalkontrolle = new ProbenahmeDatenDto();

    private ProbenahmeDatenDto mittelwertNachkontrolle = new ProbenahmeDatenDto();

    private ProbenahmeDatenDto summeOriginalkontrolle = new ProbenahmeDatenDto();

    private ProbenahmeDatenDto summeNachkontrolle = new ProbenahmeDatenDto();

    /**
     * Also serves as the indicator for hasMilchAbends and hasMilchMorgens. Replacing it with null
     * would make both of those checks throw NullPointerException.
     */
    private ProbenahmeDatenDto mittelwertDifferenz = new ProbenahmeDatenDto();

    private ProbenahmeDatenDto standardabweichungDifferenz = new ProbenahmeDatenDto();

    private ProbenahmeDatenDto mittelwertPunkte = new ProbenahmeDatenDto();

    private ProbenahmeDatenDto standardabweichungPunkte = new ProbenahmeDatenDto();

    private NachkontrollErgebnisDto ergebnis = new NachkontrollErgebnisDto();

    private VergleichswerteDto vergleichswerteDto = new VergleichswerteDto();

    /**
     * Uses the Nds DTO type rather than the ProbenahmeDatenDto type shared by the other
     * aggregates.
     */
    private ProbenahmeDatenNdsDto relativeAbweichnung = new ProbenahmeDatenNdsDto();

    /**
     * Uses the Bra DTO type, unlike the mean and sum aggregates above.
     */
    private ProbenahmeDatenBraDto anteilExtremwerte = new ProbenahmeDatenBraDto();

    /**
     * These three boxed counters start at zero, but their setters accept any Integer, including
     * null.
     */
    private Integer anzahlMilchExtremwerte = new Integer(0);

    private Integer anzahlFettExtremwerte = new Integer(0);

    private Integer anzahlEiweissExtremwerte = new Integer(0);


	public ProbenahmeDatenNdsDto getRelativeAbweichnung() {
		return relativeAbweichnung;
	}

	public void setRelativeAbweichnung(ProbenahmeDatenNdsDto relativeAbweichnung) {
		this.relativeAbweichnung = relativeAbweichnung;
	}

	public ProbenahmeDatenBraDto getAnteilExtremwerte() {
		return anteilExtremwerte;
	}

	public void setAnteilExtremwerte(ProbenahmeDatenBraDto anteilExtremwerte) {
		this.anteilExtremwerte = anteilExtremwerte;
	}

	
	/**
	 * Dereferences eingangDatenDto directly, so it throws NullPointerException if
	 * setEingangDatenDto has not been called.
	 */
	public Integer getBetriebsstaette() {
		return eingangDatenDto.getOriginalkontrolle().getBetriebsstaette();
	}

	public Long getLdwuSchluessel() {
		return eingangDatenDto.getOriginalkontrolle().getLdwuSchluessel();
	}

	/**
	 * Treats the evening milking as present when the mean difference carries an evening milk
	 * value. The result therefore depends on that aggregate having been computed first.
	 */
	public boolean hasMilchAbends() {
    	return mittelwertDifferenz.getMilchKgAbends() != null;
    }

	public boolean hasMilchMorgens() {
    	return mittelwertDifferenz.getMilchKgMorgens() != null;
    }

    public Adresse getAdresse() {
        return adresse;
    }

    public void setAdresse(Adresse adresse) {
        this.adresse = adresse;
    }

    public EingangDatenDto getEingangDatenDto() {
        return eingangDatenDto;
    }

    public void setEingangDatenDto(EingangDatenDto eingangDatenDto) {
        this.eingangDatenDto = eingangDatenDto;
    }

    public BetriebsstaetteDto getAusgangDatenDto() {
        return ausgangDatenDto;
    }

    public void setAusgangDatenDto(BetriebsstaetteDto ausgangDatenDto) {
        this.ausgangDatenDto = ausgangDatenDto;
    }

    /**
     * Returns the live list rather than a copy; additions through it change this context.
     */
    public List<TierDto> getGemeinsameTiere() {
        return gemeinsameTiere;
    }

    public List<TierDto> getNichtBewerteteTiere() {
        return nichtBewerteteTiere;
    }

    public ProbenahmeDatenDto getMittelwertDifferenz() {
		return mittelwertDifferenz;
	}

	/**
	 * The new object also decides what hasMilchAbends and hasMilchMorgens report.
	 */
	public void setMittelwertDifferenz(ProbenahmeDatenDto mittelwert) {
		this.mittelwertDifferenz = mittelwert;
	}

	public ProbenahmeDatenDto getMittelwertOriginalkontrolle() {
        return mittelwertOriginalkontrolle;
    }

    public void setMittelwertOriginalkontrolle(ProbenahmeDatenDto mittelwertOriginalkontrolle) {
        this.mittelwertOriginalkontrolle = mittelwertOriginalkontrolle;
    }

    public ProbenahmeDatenDto getMittelwertNachkontrolle() {
        return mittelwertNachkontrolle;
    }

    public void setMittelwertNachkontrolle(ProbenahmeDatenDto mittelwertNachkontrolle) {
        this.mittelwertNachkontrolle = mittelwertNachkontrolle;
    }

    public ProbenahmeDatenDto getSummeOriginalkontrolle() {
        return summeOriginalkontrolle;
    }

    public void setSummeOriginalkontrolle(ProbenahmeDatenDto summeOriginalkontrolle) {
        this.summeOriginalkontrolle = summeOriginalkontrolle;
    }

    public ProbenahmeDatenDto getSummeNachkontrolle() {
        return summeNachkontrolle;
    }

    public void setSummeNachkontrolle(ProbenahmeDatenDto summeNachkontrolle) {
        this.summeNachkontrolle = summeNachkontrolle;
    }

    public ProbenahmeDatenDto getStandardabweichungDifferenz() {
        return standardabweichungDifferenz;
    }

    public void setStandardabweichungDifferenz(ProbenahmeDatenDto standardabweichungDifferenz) {
        this.standardabweichungDifferenz = standardabweichungDifferenz;
    }

    public ProbenahmeDatenDto getMittelwertPunkte() {
        return mittelwertPunkte;
    }

    public void setMittelwertPunkte(ProbenahmeDatenDto mittelwertPunkte) {
        this.mittelwertPunkte = mittelwertPunkte;
    }

    public ProbenahmeDatenDto getStandardabweichungPunkte() {
        return standardabweichungPunkte;
    }

    public void setStandardabweichungPunkte(ProbenahmeDatenDto standardabweichungPunkte) {
        this.standardabweichungPunkte = standardabweichungPunkte;
    }

    public NachkontrollErgebnisDto getErgebnis() {
        return ergebnis;
    }

    public void setErgebnis(NachkontrollErgebnisDto ergebnis) {
        this.ergebnis = ergebnis;
    }

    public VergleichswerteDto getVergleichswerteDto() {
        return vergleichswerteDto;
    }

    public void setVergleichswerteDto(VergleichswerteDto vergleichswerteDto) {
        this.vergleichswerteDto = vergleichswerteDto;
    }


	public Integer getAnzahlMilchExtremwerte() {
		return anzahlMilchExtremwerte;
	}


	public void setAnzahlMilchExtremwerte(Integer anzahlMilchExtremwerte) {
		this.anzahlMilchExtremwerte = anzahlMilchExtremwerte;
	}


	public Integer getAnzahlFettExtremwerte() {
		return anzahlFettExtremwerte;
	}


	public void setAnzahlFettExtremwerte(Integer anzahlFettExtremwerte) {
		this.anzahlFettExtremwerte = anzahlFettExtremwerte;
	}


	public Integer getAnzahlEiweissExtremwerte() {
		return anzahlEiweissExtremwerte;
	}


	public void setAnzahlEiweissExtremwerte(Integer anzahlEiweissExtremwerte) {
		this.anzahlEiweissExtremwerte = anzahlEiweissExtremwerte;
	}


}
