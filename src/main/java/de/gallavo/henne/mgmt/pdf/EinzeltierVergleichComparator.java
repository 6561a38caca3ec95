/*
 * Orders animals by stall number, then name, then alphanumeric LOM, moving to the next key only
 * while all earlier keys compare equal. A null animal, or one without an original check, counts as
 * having no value for every key, and a missing value sorts before a present one. Names and LOM are
 * compared with a German collator at primary strength, so case and accent differences alone do not
 * separate them.
 */
package de.gallavo.henne.mgmt.pdf;

import de.gallavo.henne.mgmt.dto.TierDto;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Standard-Comparator für Stallnr., Name, Alphanummerischen LOM.
 * 
 */
public class EinzeltierVergleichComparator implements Comparator<TierDto> {

	private static final Collator GERMAN_COLLATOR = Collator
			.getInstance(Locale.GERMAN);

	/**
	 * Carries the running result between the three steps, and compareByStallnr resets it to 0, so
	 * that step must run first on each comparison.
	 */
	int compareValue;

	static {
		GERMAN_COLLATOR.setStrength(Collator.PRIMARY);
	}

	@SuppressWarnings("null")
	@Override
	public int compare(TierDto t1, TierDto t2) {
		compareByStallnr(t1, t2);
		compareByName(t1, t2);
		compareByAlphaLom(t1, t2);

		return compareValue;
	}

	private void compareByStallnr(TierDto t1, TierDto t2) {
		compareValue = 0;
		final Long stn1 = t1 != null ? t1.getOriginalkontrolle() != null ? t1
				.getStallnummer() : null : null;
		final Long stn2 = t2 != null ? t2.getOriginalkontrolle() != null ? t2
				.getStallnummer() : null : null;

		// Example: stall numbers 7 and null give 1, which places the animal without a number
		// first.
		if (stn1 != null && stn2 == null)
			compareValue = 1;
		else if (stn1 == null && stn2 != null)
			compareValue = -1;
		else if (stn1 != null && stn2 != null)
			compareValue = stn1.compareTo(stn2);
	}

	private void compareByName(TierDto t1, TierDto t2) {
		if (compareValue == 0) {
			final String n1 = t1 != null ? t1.getOriginalkontrolle() != null ? t1
					.getName() : null : null;
			final String n2 = t2 != null ? t2.getOriginalkontrolle() != null ? t2
					.getName() : null : null;

			if (n1 != null && n2 == null)
				compareValue = 1;
			else if (n1 == null && n2 != null)
				compareValue = -1;
			else if (n1 != null && n2 != null)
				compareValue = GERMAN_COLLATOR.compare(n1, n2);
		}
	}

	private void compareByAlphaLom(TierDto t1, TierDto t2) {
		if (compareValue == 0) {
			final String a1 = t1 != null ? t1.getOriginalkontrolle() != null ? t1
					.getAlphaLom() : null : null;
			final String a2 = t2 != null ? t2.getOriginalkontrolle() != null ? t2
					.getAlphaLom() : null : null;

			if (a1 != null && a2 == null)
				compareValue = 1;
			else if (a1 == null && a2 != null)
				compareValue = -1;
			else if (a1 != null && a2 != null)
				compareValue = GERMAN_COLLATOR.compare(a1, a2);
		}
	}
}
