package de.gallavo.henne.mgmt.util;

import de.gallavo.framework.werttyp.ZahlTyp;

import org.apache.log4j.Logger;

public class TimeAndMemory {

    private static final Logger LOGGER = Logger.getLogger(TimeAndMemory.class);

    /** Switches Time and Memory measurement on and off. */
    public static boolean enabled = false;
    private long startTime;

    /**
     * switch time and memory measurement true and start measurement.
     */
    public void testStart() {

        enabled = true;
        start();
    }

    /**
     * start time measurement.
     */
    public void start() {

        if (enabled) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * get time and memory measurement and switch time and memory measurement false.
     */
    public void testStop(String message) {

        stop(message);
        enabled = false;
    }

    /**
     * get time and memory measurement.
     *
     * @param message Task or loop message when measuring time and memory.
     */
    public void stop(String message) {

        if (enabled) {
            printProcessTime(message);
            printMemory();
        }
    }

    private void printProcessTime(String message) {

        // Elapsed milliseconds as seconds, e.g. 2345 ms is 2.345, logged rounded to 2.35.
        double processTimeInSec = Long.valueOf(System.currentTimeMillis() - startTime).doubleValue() / 1000;

        LOGGER.info(message);
        LOGGER.info("Verarbeitungszeit: " + ZahlTyp.runde(processTimeInSec, 2) + " sec.");
    }

    private void printMemory() {

        // KB: 1024
        // MB: 1024^2 vorgegeben.
        final long KB = 1024L;
        // Memory values are whole megabytes from integer division, so remainders below one MB are
        // cut off.
        final long MB = KB * KB;

        Runtime rt = Runtime.getRuntime();

        LOGGER.info("*** Speicherbelegung ***");
        LOGGER.info("Maximal reservierbare Speicher  : " + rt.maxMemory() / MB + " MB");
        LOGGER.info("Reservierter Speicher: " + rt.totalMemory() / MB + " MB");
        LOGGER.info("Freier Speicher: " + rt.freeMemory() / MB + " MB");
        LOGGER.info("Verwendeter Speicher: " + (rt.totalMemory() - rt.freeMemory()) / MB + " MB");
    }

}
