/*
 * Carries one comparison's input: the BetriebsstaetteDto of the original check and of the
 * follow-up check, each next to the HenneDatei it came from. It has plain accessors with no
 * validation, and each of the four fields stays null until set.
 */
package de.gallavo.henne.mgmt.dto;

import de.gallavo.henne.mgmt.datentyp.HenneDatei;

public class EingangDatenDto {
	private BetriebsstaetteDto nachkontrolle;

	private BetriebsstaetteDto originalkontrolle;

	private HenneDatei originalkontrolleDatei;

	private HenneDatei nachkontrolleDatei;

	public BetriebsstaetteDto getNachkontrolle() {
		return nachkontrolle;
	}

	public void setNachkontrolle(BetriebsstaetteDto nachkontrolle) {
		this.nachkontrolle = nachkontrolle;
	}

	public BetriebsstaetteDto getOriginalkontrolle() {
		return originalkontrolle;
	}

	public void setOriginalkontrolle(BetriebsstaetteDto originalkontrolle) {
		this.originalkontrolle = originalkontrolle;
	}

	public HenneDatei getOriginalkontrolleDatei() {
		return originalkontrolleDatei;
	}

	public void setOriginalkontrolleDatei(HenneDatei originalkontrolleDatei) {
		this.originalkontrolleDatei = originalkontrolleDatei;
	}

	public HenneDatei getNachkontrolleDatei() {
		return nachkontrolleDatei;
	}

	/**
	 * Despite the parameter's name, this sets the follow-up check's file.
	 */
	public void setNachkontrolleDatei(HenneDatei henneDatei) {
		this.nachkontrolleDatei = henneDatei;
	}
}
