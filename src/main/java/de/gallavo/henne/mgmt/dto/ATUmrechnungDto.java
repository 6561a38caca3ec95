/*
 * Carries the JSON body sent to and returned by the AT conversion web service: a customer number,
 * an LDWU key and the animals to convert. The animal list starts empty rather than null, but
 * setTierDto can replace it with any list, null included.
 */
package de.gallavo.henne.mgmt.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON-Inhalt der Anfrage und Antwort des Webservice zur AT-Umrechnung.
 */
public class ATUmrechnungDto {
	/** Kundennummer. */
	private String kundenNummer;

	/** LDWU-Schlüssel. */
	private String ldwuSchluessel;

	/** Tiere der Umrechnung. */
	private List<ATUmrechnungDtoTier> tierDto = new ArrayList<ATUmrechnungDtoTier>();

	public List<ATUmrechnungDtoTier> getTierDto() {
		return tierDto;
	}

	public void setTierDto(final List<ATUmrechnungDtoTier> tierDto) {
		this.tierDto = tierDto;
	}

	public String getKundenNummer() {
		return kundenNummer;
	}

	public void setKundenNummer(final String kundenNummer) {
		this.kundenNummer = kundenNummer;
	}

	public String getLdwuSchluessel() {
		return ldwuSchluessel;
	}

	public void setLdwuSchluessel(final String ldwuSchluessel) {
		this.ldwuSchluessel = ldwuSchluessel;
	}
}
