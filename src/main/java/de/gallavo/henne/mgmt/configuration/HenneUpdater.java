/*
 * Prepares an installation folder relative to the working directory: it creates the lib, logs,
 * configuration, sql and docs folders, writes default configuration files only where they do not
 * yet exist, and then moves bundled files from an "update" folder into their target folders. main
 * runs everything through updateConfiguration, whose fixed order matters because every file step
 * needs its folder to exist already. A rerun keeps existing configuration files untouched.
 * Failures inside the steps surface as HenneException or other exceptions and are only printed by
 * main.
 */
package de.gallavo.henne.mgmt.configuration;

import de.gallavo.henne.mgmt.util.SystemOut;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Hilfsklassen, um die HENNE Konfiguration bzw. Installation zu unterstützen.
 * 
 */
public class HenneUpdater {

    protected static final String MYSQL_INFORMATION_SCHEMA_FILENAME = "mysql_information_schema.sql";
    protected static final String HENNE_DB_UPDATE_FILENAME = "henne_db_update.cmd";
    private static final String MUSTER_ANSCHREIBEN_BACKGROUND_PNG = "muster_anschreiben_background.png";

    protected static final String INSTALLATIONSANLEITUNG_FILENAME = "henne_installationsanleitung.txt";

    /**
     * All folder names are relative, so they resolve against the process's working directory, not
     * against the location of the jar.
     */
    protected static final String LIB_PATH = "lib";
    protected static final String LOG_PATH = "logs";
    protected static final String CONFIGURATION_PATH = "configuration";
    protected static final String SQL_PATH = "sql";
    protected static final String DOCS_PATH = "docs";

    /**
     * Konstruktor.
     */
    private HenneUpdater() {
        super();
    }

    /**
     * Klient zum Konfigurieren von HENNE. <br>
     * Aufruf von UpdateSkript, mit welchem die Konfigurationsdateien erstellt werden, wenn nicht vorhanden.
     * 
     * @param args
     *            - gibt es nicht
     */
    public static void main(final String[] args) {
        try {
            // Any exception from the whole run is caught here and printed without being rethrown,
            // so main returns normally even after a failure.
            new HenneUpdater().updateConfiguration();
        }
        catch (final Exception e) {
            SystemOut.println("Fehler beim Installieren / Updaten von HENNE!", e);
        }
    }

    /**
     * - Anwendung Properties<br>
     * - Log4J Logging Properties<br>
     * - Anschreiben (default Text)<br>
     * Klient zum Konfigurieren von HENNE. <br>
     * Aufruf von UpdateSkript, mit welchem die Konfigurationsdateien erstellt werden, wenn nicht vorhanden.
     * 
     */
    private void updateConfiguration() {
        // Must come first: new FileOutputStream fails when the parent folder is missing, so the
        // configuration, sql and docs folders have to exist before later steps write into them.
        initVerzeichnisse();
        initAnwendungProperties();
        initLog4jProperties();
        initAnschreiben();
        initBildFuerAnschreiben();

        // neue Zusatzdateien zum kopieren bereitstellen
        moveInstallationsanleitung();
        moveMysqlInformationSchema();
        moveDbUpdateSkript();
    }

    private void initBildFuerAnschreiben() {
        final File musterBildFile = new File(HenneUpdater.CONFIGURATION_PATH, MUSTER_ANSCHREIBEN_BACKGROUND_PNG);
        // Writing only when the image is absent keeps a background image the user has already
        // replaced.
        if (!musterBildFile.exists()) {
            try {
                final FileOutputStream musterBild = new FileOutputStream(musterBildFile);
                // The image is read from the classpath root. A missing resource yields null, and
                // the failure in the copy that follows is caught by the generic catch below and
                // wrapped.
                final InputStream defaultInputStream = HenneUpdater.class.getResourceAsStream("/" + MUSTER_ANSCHREIBEN_BACKGROUND_PNG);

                IOUtils.copy(defaultInputStream, musterBild);
                SystemOut.println("Muster-Hintergrundbild '" + musterBildFile + "' erstellt.");
            }
            catch (final Exception e) {
                throw new HenneException("Muster-Hintergrundbild konnte nicht erstellt werden.", e);
            }
        }
    }

    private void moveDbUpdateSkript() {
        // A null target folder makes new File(null, name) resolve to the working directory itself,
        // so the script lands in the program's top folder.
        moveFile(HENNE_DB_UPDATE_FILENAME, "update", null);

    }

    private void initAnschreiben() {
        final InputStream defaultInputStream = HenneUpdater.class.getResourceAsStream("/anschreiben_default.txt");
        final File anschreibenDatei = new File(CONFIGURATION_PATH, "anschreiben.txt");
        if (!anschreibenDatei.exists()) {
            try {
                anschreibenDatei.createNewFile();

                final FileOutputStream anschreibenOutputStream = new FileOutputStream(anschreibenDatei);

                // The template is decoded as UTF-8. This copy overload then writes the characters
                // with the platform default encoding.
                final Reader defaultInputReader = new InputStreamReader(defaultInputStream, "UTF-8");
                IOUtils.copy(defaultInputReader, anschreibenOutputStream);

                anschreibenOutputStream.flush();
                anschreibenOutputStream.close();
                SystemOut.println("Default Anschreiben '" + anschreibenDatei + "' erstellt.");
            }
            catch (final IOException e) {
                throw new HenneException("Default-Anschreiben konnte nicht erstellt werden.", e);
            }
        }
    }

    private void initVerzeichnisse() {
        createVerzeichnisWhenNotExists(LIB_PATH, LOG_PATH, CONFIGURATION_PATH, SQL_PATH, DOCS_PATH);
    }

    /**
     * mkdir creates one level only, which is enough here because every name passed in is a single
     * relative folder.
     */
    private void createVerzeichnisWhenNotExists(final String... verzeichnisse) {
        for (final String verzeichnis : verzeichnisse) {
            final File file = new File(verzeichnis);
            if (!file.exists()) {
                file.mkdir();
                SystemOut.println("Verzeichnis " + file + " erstellt.");
            }
        }
    }

    private void moveMysqlInformationSchema() {
        moveFile(MYSQL_INFORMATION_SCHEMA_FILENAME, "update", SQL_PATH);
    }

    private void moveInstallationsanleitung() {
        moveFile(INSTALLATIONSANLEITUNG_FILENAME, "update", DOCS_PATH);
    }

    /**
     * Moves update/<filename> to <outputVerzeichnis>/<filename>. For example,
     * ("henne_installationsanleitung.txt", "update", "docs") moves
     * update/henne_installationsanleitung.txt to docs/henne_installationsanleitung.txt. Only the
     * source's existence is checked beforehand.
     */
    private void moveFile(final String filename, final String inputVerzeichnis, final String outputVerzeichnis) {
        final File inputDatei = new File(inputVerzeichnis, filename);
        if (inputDatei.exists()) {
            final File outputDatei = new File(outputVerzeichnis, filename);
            inputDatei.renameTo(outputDatei);
            SystemOut.println("Datei '" + filename + "' bereitgestellt.");
        }
    }

    /**
     * - Anwendung Properties<br>
     */
    private void initAnwendungProperties() {
        // The application settings are written as raw lines rather than through Properties.store,
        // so the leading comment line and the key order stay exactly as listed.
        final File file = new File(CONFIGURATION_PATH, "anwendungskonfigurator.properties");
        if (!file.exists()) {
            final List<String> properties = createDummyAnwendungProperties();
            createPropertyFile(properties, file);
            SystemOut.println("Datei '" + file + "' mit Anwendungseinstellungen erstellt.");
        }
    }

    /**
     * - Log4J Logging Properties<br>
     */
    private void initLog4jProperties() {
        final File file = new File(CONFIGURATION_PATH, "log4j.properties");
        if (!file.exists()) {
            final Properties properties = createLog4jProperties();
            createPropertyFile(properties, file, "Einstellungen für das Logging");
            SystemOut.println("Log-Einstellungen in Datei '" + file + "' erstellt.");
        }
    }

    private List<String> createDummyAnwendungProperties() {
        final List<String> properties = new ArrayList<String>();
        properties.add("# Zentrale Einstellungen für Datenbank und Verzeichnisse");
        // Values are placeholders that the user has to edit. They only take effect once this file
        // is read by the application.
        properties.add(AnwendungPropertyKey.DB_USERNAME.getKey() + "=user");
        properties.add(AnwendungPropertyKey.DB_PASSWORD.getKey() + "=password");
        properties.add(AnwendungPropertyKey.DB_URL.getKey() + "=jdbc:mysql://localhost:3306/winmilp?useUnicode=true&amp;characterEncoding=UTF-8");
        properties.add(AnwendungPropertyKey.ADIS_AUSGANGSVERZEICHNIS.getKey() + "=pfad/fuer/adis_ausgang_verzeichnis");
        properties.add(AnwendungPropertyKey.PDF_AUSGANGSVERZEICHNIS.getKey() + "=pfad/fuer/pdf_ausgang_verzeichnis");
        properties.add(AnwendungPropertyKey.MELDUNG_VERZEICHNIS.getKey() + "=pfad/fuer/meldung_verzeichnis");
        properties.add(AnwendungPropertyKey.ARCHIV_VERZEICHNIS.getKey() + "=pfad/fuer/archiv_verzeichnis");
        properties.add(AnwendungPropertyKey.WEBSERVICE_URL.getKey() + "=https://webservice.example/");
        // The key is written with an empty value.
        properties.add(AnwendungPropertyKey.BEWERTUNGSMODELLE.getKey() + "=");
        return properties;
    }

    private Properties createLog4jProperties() {
        final Properties properties = new Properties();
        properties.setProperty("log4j.rootLogger", "INFO,RollInfoFile");
        properties.setProperty("log4j.appender.RollInfoFile", "org.apache.log4j.DailyRollingFileAppender");
        // The log file lives in the same logs folder that initVerzeichnisse creates, for example
        // logs/henne.log on any platform separator.
        properties.setProperty("log4j.appender.RollInfoFile.File", HenneUpdater.LOG_PATH + File.separator + "henne.log");
        // The quoted dot and date pattern make the daily appender roll the file once per day,
        // appending a dot and the date to the old file's name.
        properties.setProperty("log4j.appender.RollInfoFile.DatePattern", "'.'yyyy-MM-dd");
        properties.setProperty("log4j.appender.RollInfoFile.layout", "org.apache.log4j.PatternLayout");
        properties.setProperty("log4j.appender.RollInfoFile.layout.ConversionPattern", "[%p] %d{ISO8601} %c %m%n");
        return properties;
    }

    private void createPropertyFile(final Properties properties, final File datei, final String kommentar) {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(datei);
            // Properties.store writes the comment and a timestamp as header lines, escapes
            // characters outside ISO 8859-1, and emits keys in no guaranteed order.
            properties.store(output, kommentar);
        }
        catch (final IOException e) {
            throw new HenneException("Property Datei '" + datei + "' konnte nicht erstellt werden.", e);
        }
        finally {
            // The stream is closed even when store fails. A failing close is also turned into a
            // HenneException, and that one replaces any exception thrown from the try block.
            if (output != null) {
                try {
                    output.close();
                }
                catch (final IOException e) {
                    throw new HenneException("Property Datei konnte nicht ordnungsgemäß geschlossen werden.", e);
                }
            }
        }
    }

    private void createPropertyFile(final List<String> properties, final File datei) {
        try {
            // writeLines puts each list element on its own line, using the platform line separator
            // and default encoding.
            FileUtils.writeLines(datei, properties);
        }
        catch (final IOException e) {
            throw new HenneException("Property Datei '" + datei + "' konnte nicht erstellt werden.", e);
        }
    }
}
