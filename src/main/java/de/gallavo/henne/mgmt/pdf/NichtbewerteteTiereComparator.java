/*
 * Orders ProbenahmeDto objects by their lom text, placing null objects and null lom values before
 * any present lom. compare resets the instance field compareValue through compareByLom and returns
 * it, so each instance keeps state between calls.
 */
package de.gallavo.henne.mgmt.pdf;

import de.gallavo.henne.mgmt.dto.ProbenahmeDto;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class NichtbewerteteTiereComparator implements Comparator<ProbenahmeDto> {
    private final static Collator GERMAN_COLLATOR = Collator.getInstance(Locale.GERMAN);

    static {
        GERMAN_COLLATOR.setStrength(Collator.PRIMARY);
    }

    int compareValue;

    String nachkontrolleOderOriginalkontrolle = "N";

    @Override
    public int compare(ProbenahmeDto dto1, ProbenahmeDto dto2) {
            compareByLom(dto1, dto2);
        return compareValue;
    }

    private void compareByLom(ProbenahmeDto dto1, ProbenahmeDto dto2) {
        compareValue = 0;

        String lom1 = dto1 != null ? dto1.getLom() != null ? dto1.getLom() : null : null;
        String lom2 = dto2 != null ? dto2.getLom() != null ? dto2.getLom() : null : null;

        // Two nulls compare as equal. Otherwise String.compareTo orders by UTF-16 code units, so
        // "DE1" sorts after "DE09" because '1' is greater than '0'.
        if (lom1 != null && lom2 == null) {
            compareValue = 1;
        } else if (lom1 == null && lom2 != null) {
            compareValue = -1;
        } else if (lom1 != null && lom2 != null) {
            compareValue = lom1.compareTo(lom2);
        }
    }
}
