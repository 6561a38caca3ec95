/*
 * Keeps standard output silenced except while its own messages print. A static block opens a
 * temporary file as a bypass stream. Each println switches System.out back to the original stream,
 * writes the framed message, then points both System.out and System.err at the bypass file. The
 * exception variant logs the error and prints the message of the first HenneException in the cause
 * chain.
 */
package de.gallavo.henne.mgmt.util;

import de.gallavo.henne.mgmt.configuration.HenneException;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.log4j.Logger;

public class SystemOut {

    private static final Logger LOGGER = Logger.getLogger(SystemOut.class);

    /**
     * Captured when the class loads, so it holds the console stream from before any redirection
     * done here.
     */
    public static PrintStream originalSysOutStream = System.out;
    public static PrintStream bypassSysOutStream;

    static {
        try {
            File bypassSysOutFile = File.createTempFile("henne", null);
            // The temporary file is removed when the JVM exits.
            bypassSysOutFile.deleteOnExit();
            bypassSysOutStream = new PrintStream(bypassSysOutFile);
        } catch (IOException e) {
            System.out.println("Fehler beim Initialisieren. Bitte wenden Sie sich an den Support.");
            if (loggerIsActive()) {
                LOGGER.error(e);
            }
        }
    }

    private SystemOut() {

    }

    /**
     * Gebe die uebergebene Message aus.
     *
     * @param messages
     */
    public static void println(String... messages) {

        enableSysOut();

        System.out.println("*");
        for (String message : messages) {
            System.out.println("* " + message);
        }
        System.out.println("*");

        // Only System.out is restored on entry, so after the first call System.err stays on the
        // bypass stream.
        disableSysOut();
    }

    /**
     * Gebe die uebergebene Message aus.
     *
     * @param message
     * @param e
     */
    public static void println(String message, Exception e) {

        if (loggerIsActive()) {
            LOGGER.error(message, e);
        } else {
            // Without appenders the trace goes to System.err, which after an earlier println
            // points at the bypass file.
            e.printStackTrace();
        }

        println(message, getHenneMessage(e));
    }

    /**
     * @return true, wenn ein Logger aktiv ist.
     */
    private static boolean loggerIsActive() {

        return LOGGER.getAllAppenders().hasMoreElements();
    }

    /**
     * Gebe die Henne-Message zurueck.
     *
     * @param e
     * @return
     */
    private static String getHenneMessage(Exception e) {

        String message = "";
        int i = 0;
        int maxIterations = 100;
        Throwable cause = e;
        // Walks at most 100 causes and returns the first HenneException message, or empty text if
        // none is found.
        while (cause != null && i < maxIterations) {
            if (cause instanceof HenneException) {
                message = cause.getMessage();
                break;
            }
            cause = cause.getCause();
            i++;
        }

        return message;
    }

    private static void disableSysOut() {

        System.setOut(bypassSysOutStream);
        System.setErr(bypassSysOutStream);
    }

    private static void enableSysOut() {

        System.setOut(originalSysOutStream);
    }

}
