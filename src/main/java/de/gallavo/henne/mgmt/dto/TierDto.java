package de.gallavo.henne.mgmt.dto;

/**
 * DTO fuer ein Tier mit Original- und Nachkontrolle.
 */
public class TierDto {

	/** Nachkontrolle. */
	private ProbenahmeDto nachkontrolle;

	/** Originalkontrolle. */
	private ProbenahmeDto originalkontrolle;

	/** differenz. */
	private ProbenahmeDatenDto differenz;

	/**
	 * name.
	 * @return the name
	 */
	public String getName() {
		// Reads from originalkontrolle, which must be set first. If it is null, this throws
		// NullPointerException. The same applies to getStallnummer and getAlphaLom.
		return originalkontrolle.getName();
	}

	/**
	 * stallnummer.
	 * @return the stallnummer
	 */
	public Long getStallnummer() {
		return originalkontrolle.getStallnummer();
	}

	/**
	 * Liefert alphanumerische Lebensnummer des Tieres (wenn die ISO-Nummer in einer Prüforganisation erfasst wurde).
	 * @return alphanumerische Lebensnummer des Tieres
	 */
	public String getAlphaLom() {
		// Only the original sample decides the displayed number. The nachkontrolle is never
		// consulted here.
		return originalkontrolle.getAlphaLom();
	}

	/**
	 * Nachkontrolle.
	 * @return nachkontrolle
	 */
	public ProbenahmeDto getNachkontrolle() {
		return nachkontrolle;
	}

	/**
	 * Nachkontrolle.
	 * @param nachkontrolle nachkontrolle
	 */
	public void setNachkontrolle(final ProbenahmeDto nachkontrolle) {
		// Stored as given. No getter in this class dereferences it, so null is allowed.
		this.nachkontrolle = nachkontrolle;
	}

	/**
	 * Originalkontrolle.
	 * @return originalkontrolle
	 */
	public ProbenahmeDto getOriginalkontrolle() {
		return originalkontrolle;
	}

	/**
	 * Originalkontrolle.
	 * @param originalkontrolle originalkontrolle
	 */
	public void setOriginalkontrolle(final ProbenahmeDto originalkontrolle) {
		this.originalkontrolle = originalkontrolle;
	}

	/**
	 * differenz.
	 * @return differenz
	 */
	public ProbenahmeDatenDto getDifferenz() {
		return differenz;
	}

	/**
	 * differenz.
	 * @param differenz differenz
	 */
	public void setDifferenz(final ProbenahmeDatenDto differenz) {
		this.differenz = differenz;
	}

}
