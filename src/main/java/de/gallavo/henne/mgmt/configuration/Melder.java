package de.gallavo.henne.mgmt.configuration;

import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneDatei;
import de.gallavo.henne.mgmt.datentyp.HenneDateiPaar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Meldet Erfolg und Fehler der Verarbeitung in Meldedateien.
 * 
 */
public class Melder {

    private static final Logger LOGGER = Logger.getLogger(Melder.class);

    private Anwendungsparameter parameter;
    /**
     * The two flags together let writeNoFilesMessageIfNecessary tell whether any file pair was
     * handled at all.
     */
    private boolean hasVerarbeitungFehler = false;
    private boolean hasVerarbeitungOk = false;

    /**
     * Konstruktor.
     * 
     * @param parameter
     *            - Anwendungsparameter
     */
    public Melder(final Anwendungsparameter parameter) {
        this.parameter = parameter;
    }

    /**
     * Schreibt Infos nach erfolgreicher Verarbeitung der Original- und Nachkontrolldatei in eine Meldedatei.
     * 
     * @param dateiPaar
     *            - Original- und Nachkontrolldatei
     * @param kontext
     *            - Verarbeitungskontext
     */
    public void ok(final HenneDateiPaar dateiPaar, final VerarbeitungKontext kontext) {
        this.hasVerarbeitungOk = true;
        final int anzahlGemeinsameTiere = kontext.getGemeinsameTiere().size();

        final List<String> messages = new ArrayList<String>();
        messages.add("Adis-Dateien " + dateiPaar.getOriginalkontrollDatei() + " und " + dateiPaar.getNachkontrollDatei() + " erfolgreich verarbeitet.");
        messages.add("Anzahl Tiere in Adis-Ausgabedatei: " + kontext.getAusgangDatenDto().getProbenahmeDtos().size());
        messages.add("Anzahl gemeinsame Tiere: " + kontext.getGemeinsameTiere().size());
        // With fewer than two shared animals no control result is possible, so the report says no
        // PDF was produced; for example, one shared animal gives this extra line.
        if (anzahlGemeinsameTiere < VerarbeitungKontext.MINDESTANZAHL_TIERE) {
            messages.add("Aufgrund der geringen Anzahl gemeinsamer Tiere konnte kein Kontrollergebnis ermittelt werden. Es wurde kein PDF erzeugt.");
        }

        // The ok file is named after the follow-up control file, the customer number and the
        // report directory.
        final File okDatei = dateiPaar.getNachkontrollDatei().createOkDatei(parameter.getKundenNummer(), parameter.getMeldungsverzeichnis());
        writeDatei(okDatei, messages);
    }

    /**
     * Schreibt Fehlermeldung nach einem Fehler in die Verarbeitung der Original- und Nachkontrolldatei in eine Meldedatei.
     * 
     * @param dateiPaar
     *            - Original- und Nachkontrolldatei
     * @param e
     *            - Exception
     */
    public void error(final HenneDateiPaar dateiPaar, final HenneException e) {
        // Setting the flag first keeps the failure recorded even if writing the report file fails.
        this.hasVerarbeitungFehler = true;

        final String message = "Fehler beim Verarbeiten der Adis-Dateien " + dateiPaar.getOriginalkontrollDatei() + " und "
                + dateiPaar.getNachkontrollDatei() + ".";
        Melder.LOGGER.error(message, e);
        final File errorDatei = dateiPaar.getNachkontrollDatei().createErrorDatei(parameter.getKundenNummer(), parameter.getMeldungsverzeichnis());
        writeDatei(errorDatei, getHenneMessages(message, e));
    }

    /**
     * Schreibt Fehlermeldung bei der Bestimmung der Original- bzw. Nachkontrolldatei in eine Meldedatei.
     * 
     * @param henneDatei
     *            - weiss nicht ob Adis Orig. oder Adis Nach
     * @param e
     *            - Exception
     */
    public void error(final HenneDatei henneDatei, final HenneException e) {
        this.hasVerarbeitungFehler = true;

        final String message = "Fehler beim Bestimmen der Zuordnung Original- und Nachkontrolle. Fehler bei: " + henneDatei + ".";
        Melder.LOGGER.error(message, e);
        final File errorDatei = henneDatei.createErrorDatei(parameter.getKundenNummer(), parameter.getMeldungsverzeichnis());
        writeDatei(errorDatei, getHenneMessages(message, e));
    }

    /**
     * Schreibt Meldedatei bei Fehler in der Anwendung.
     * 
     * @param e
     *            - Exception
     */
    public void error(final HenneException e) {
        final String message = "Fehler beim Start der Anwendung.";
        Melder.LOGGER.error(message, e);
        final File errorDatei = HenneDatei.createErrorAnwendungDatei(parameter.getMeldungsverzeichnis());
        writeDatei(errorDatei, getHenneMessages(message, e));
    }

    /**
     * Liefert ob es Fehler bei der Verarbeitung gab.
     * 
     * @return true oder false
     */
    public boolean hasVerarbeitungFehler() {
        return this.hasVerarbeitungFehler;
    }

    /**
     * Wenn es noch keine Fehler oder Ok gab, wurden keine Dateien verarbeitet. Den User informieren.
     */
    public void writeNoFilesMessageIfNecessary() {
        // Writes the notice only when neither ok nor a file-related error has occurred; a startup
        // error alone still lets it be written.
        if (!this.hasVerarbeitungFehler && !this.hasVerarbeitungOk) {
            final String message = "Keine Adis-Dateien im Eingangsverzeichnis gefunden: " + parameter.getEingangsverzeichnisAdis().getAbsolutePath();
            final File okDatei = HenneDatei.createOkAnwendungDatei(parameter.getMeldungsverzeichnis());

            writeDatei(okDatei, Arrays.asList(message));
        }
    }

    /**
     * Only messages of HenneException links in the cause chain are added; other exception types in
     * between are skipped but still followed.
     */
    private List<String> getHenneMessages(final String message, final Exception e) {
        final List<String> messages = new ArrayList<String>();
        messages.add(message);

        // um Endlosschleife zu vermeiden: Durchlaeufe zaehlen
        int i = 0;
        final int maxIterations = 100;
        Throwable cause = e;
        // The limit of 100 steps stops the walk even if the cause chain loops back on itself.
        while (cause != null && i < maxIterations) {
            if (cause instanceof HenneException) {
                messages.add(cause.getMessage());
            }
            cause = cause.getCause();

            i++;
        }
        return messages;
    }

    /**
     * An existing report file is overwritten. A failed open is only logged, so the caller
     * continues without the report.
     */
    private void writeDatei(final File datei, final List<String> messages) {
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(datei);
            for (final String message : messages) {
                printWriter.println(message);
            }
        }
        catch (final FileNotFoundException ex) {
            final String message = "Fehler beim Schreiben in die Datei '" + datei + "'.";
            Melder.LOGGER.error(message, ex);
        }
        finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }
    }

}
