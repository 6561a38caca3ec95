package de.gallavo.henne.mgmt.util;

import de.gallavo.framework.werttyp.Datum;

/**
 * Helps to set the current date manually, e.g. for testing.
 */
public class TagesDatumFabrik {

    /**
     * If set, this date is returned instead of the current system date until setSystem is called;
     * it is shared by the whole JVM.
     */
    private static Datum fixedDatum;

    private TagesDatumFabrik() {

    }

    /**
     * @return current Date with some ability to test
     */
    public static Datum jetzt() {
        return fixedDatum == null ? Datum.jetzt() : fixedDatum;
    }

    /**
     * Can manually set a Date
     *
     * @param datum to be set
     */
    public static void setFixed(Datum datum) {
        fixedDatum = datum;
    }

    /**
     * Revert to system date.
     */
    public static void setSystem() {
        fixedDatum = null;
    }

}
