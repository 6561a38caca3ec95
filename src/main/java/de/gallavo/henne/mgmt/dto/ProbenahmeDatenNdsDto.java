package de.gallavo.henne.mgmt.dto;

import de.gallavo.framework.werttyp.ZahlTyp;

/**
 * Holds values that are derived from a sample. The relative values are rounded to one decimal
 * place when they are set. The milking counts and the milk-per-hour values are stored exactly as
 * given.
 */
public class ProbenahmeDatenNdsDto {

	/** rel. bez. auf Milch */
	private Double relMilch;
	/** rel. bez. auf Fett_Gehalt */
	private Double relFettKg;
	/** rel. bez. auf Eiweiss_Gehalt */
	private Double relEiweissKg;
	/** MZ abends orig. */
	private Integer zmzAbendsOrig;
	/** MZ abends Nachk. */
	private Integer zmzAbendsNachk;
	/** MZ morgens orig. */
	private Integer zmzMorgensOrig;
	/** MZ morgens Nachk. */
	private Integer zmzMorgensNachk;
	/** MZ abends Nachk. (Nds) */
	private Integer zmzAbendsNachkNds;
	/** rel. bez. auf Milchm. / abends */
	private Double relMkgStdAbends;
	/** rel. bez. auf Milchm. / morgens */
	private Double relMkgStdMorgens;
	/** Milchmenge pro Stunde abends orig. */
	private Double milchKgProStundeAbendsO;
	/** Milchmenge pro Stunde abends Nachk. */
	private Double milchKgProStundeAbendsN;
	/** Milchmenge pro Stunde morgens orig. */
	private Double milchKgProStdMorgensO;
	/** Milchmenge pro Stunde morgens Nachk. */
	private Double milchKgProStdMorgensN;

	/**
	 * @return relMilch
	 */
	public Double getRelMilch() {
		return relMilch;
	}

	/**
	 * @param relMilch relMilch
	 */
	public void setRelMilch(final Double relMilch) {
		// Rounds to one decimal place on entry, so the getter never returns more precision than
		// that. For example, 97.46 becomes 97.5.
		this.relMilch = ZahlTyp.runde(relMilch, 1);
	}

	/**
	 * @return relFettKg
	 */
	public Double getRelFettKg() {
		return relFettKg;
	}

	/**
	 * @param relFettKg relFettKg
	 */
	public void setRelFettKg(final Double relFettKg) {
		// Rounded to one decimal place, the same as relMilch.
		this.relFettKg = ZahlTyp.runde(relFettKg, 1);
	}

	/**
	 * @return relEiweissKg
	 */
	public Double getRelEiweissKg() {
		return relEiweissKg;
	}

	/**
	 * @param relEiweissKg relEiweissKg
	 */
	public void setRelEiweissKg(final Double relEiweissKg) {
		// Rounded to one decimal place, the same as relMilch.
		this.relEiweissKg = ZahlTyp.runde(relEiweissKg, 1);
	}

	/**
	 * @return zmzAbendsOrig
	 */
	public Integer getZmzAbendsOrig() {
		return zmzAbendsOrig;
	}

	/**
	 * @param zmzAbendsOrig zmzAbendsOrig
	 */
	public void setZmzAbendsOrig(final Integer zmzAbendsOrig) {
		// Stored as given, with no rounding or checks. The same applies to the other zmz setters.
		this.zmzAbendsOrig = zmzAbendsOrig;
	}

	/**
	 * @return zmzAbendsNachk
	 */
	public Integer getZmzAbendsNachk() {
		return zmzAbendsNachk;
	}

	/**
	 * @param zmzAbendsNachk zmzAbendsNachk
	 */
	public void setZmzAbendsNachk(final Integer zmzAbendsNachk) {
		this.zmzAbendsNachk = zmzAbendsNachk;
	}

	/**
	 * @return zmzMorgensOrig
	 */
	public Integer getZmzMorgensOrig() {
		return zmzMorgensOrig;
	}

	/**
	 * @param zmzMorgensOrig zmzMorgensOrig
	 */
	public void setZmzMorgensOrig(final Integer zmzMorgensOrig) {
		this.zmzMorgensOrig = zmzMorgensOrig;
	}

	/**
	 * @return zmzMorgensNachk
	 */
	public Integer getZmzMorgensNachk() {
		return zmzMorgensNachk;
	}

	/**
	 * @param zmzMorgensNachk zmzMorgensNachk
	 */
	public void setZmzMorgensNachk(final Integer zmzMorgensNachk) {
		this.zmzMorgensNachk = zmzMorgensNachk;
	}

	/**
	 * @return zmzAbendsNachkNds
	 */
	public Integer getZmzAbendsNachkNds() {
		return zmzAbendsNachkNds;
	}

	/**
	 * @param zmzAbendsNachkNds zmzAbendsNachkNds
	 */
	public void setZmzAbendsNachkNds(final Integer zmzAbendsNachkNds) {
		this.zmzAbendsNachkNds = zmzAbendsNachkNds;
	}

	/**
	 * @return relMkgStdAbends
	 */
	public Double getRelMkgStdAbends() {
		return relMkgStdAbends;
	}

	/**
	 * @param relMkgStdAbends relMkgStdAbends
	 */
	public void setRelMkgStdAbends(final Double relMkgStdAbends) {
		// Rounded to one decimal place, unlike the milk-per-hour values it is compared with.
		this.relMkgStdAbends = ZahlTyp.runde(relMkgStdAbends, 1);
	}

	/**
	 * @return relMkgStdMorgens
	 */
	public Double getRelMkgStdMorgens() {
		return relMkgStdMorgens;
	}

	/**
	 * @param relMkgStdMorgens relMkgStdMorgens
	 */
	public void setRelMkgStdMorgens(final Double relMkgStdMorgens) {
		// Rounded to one decimal place, the same as relMkgStdAbends.
		this.relMkgStdMorgens = ZahlTyp.runde(relMkgStdMorgens, 1);
	}

	/**
	 * @return milchKgProStundeAbendsO original Milch pro Stunde
	 */
	public Double getMilchKgProStundeAbendsO() {
		return milchKgProStundeAbendsO;
	}

	/**
	 * @param milchKgProStundeAbendsO milchKgProStundeAbendsO
	 */
	public void setMilchKgProStundeAbendsO(final Double milchKgProStundeAbendsO) {
		// Stored unrounded. Only the relative values are rounded in this class.
		this.milchKgProStundeAbendsO = milchKgProStundeAbendsO;
	}

	/**
	 * @return milchKgProStundeAbendsN
	 */
	public Double getMilchKgProStundeAbendsN() {
		return milchKgProStundeAbendsN;
	}

	/**
	 * @param milchKgProStundeAbendsN milchKgProStundeAbendsN
	 */
	public void setMilchKgProStundeAbendsN(final Double milchKgProStundeAbendsN) {
		this.milchKgProStundeAbendsN = milchKgProStundeAbendsN;
	}

	/**
	 * @return milchKgProStdMorgensO
	 */
	public Double getMilchKgProStdMorgensO() {
		return milchKgProStdMorgensO;
	}

	/**
	 * @param milchKgProStdMorgensO milchKgProStdMorgensO
	 */
	public void setMilchKgProStdMorgensO(final Double milchKgProStdMorgensO) {
		// Stored unrounded, the same as the evening milk-per-hour values.
		this.milchKgProStdMorgensO = milchKgProStdMorgensO;
	}

	/**
	 * @return milchKgProStdMorgensN
	 */
	public Double getMilchKgProStdMorgensN() {
		return milchKgProStdMorgensN;
	}

	/**
	 * @param milchKgProStdMorgensN milchKgProStdMorgensN
	 */
	public void setMilchKgProStdMorgensN(final Double milchKgProStdMorgensN) {
		this.milchKgProStdMorgensN = milchKgProStdMorgensN;
	}

}
