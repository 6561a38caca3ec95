/*
 * Starts and stops the application from static methods and keeps one shared AnwendungKontext. The
 * start sequence runs in a fixed order. First the message directory is filled and old messages are
 * archived. Then the properties file is loaded, and, when checks are on, a DB connection and the
 * Flyway migration state are tested. Finally Hibernate is started with the credentials from the
 * properties, and the remaining application parameters are filled. stop closes the
 * EntityManagerFactory that the start sequence created.
 */
package de.gallavo.henne.mgmt.configuration;

import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;

import de.gallavo.henne.mgmt.dienst.AnwendungskonfiguratorDienst;
import de.gallavo.henne.mgmt.dienst.DienstLocator;
import de.gallavo.henne.mgmt.dienst.MeldungenArchivierenDienst;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;
import javax.sql.DataSource;

import org.flywaydb.core.Flyway;
import org.flywaydb.core.api.FlywayException;
import org.flywaydb.core.api.MigrationInfoService;

/**
 * Der Anwendungskonfigurator fährt den DB-ORM Hibernate hoch und sammelt
 * globale Daten, etwa Anwendungsparameter.
 */
public class Anwendungskonfigurator {

	private Anwendungskonfigurator() {
	}

	private static AnwendungKontext anwendungKontext = new AnwendungKontext();

	private static AnwendungProperties anwendungProperties;
	private static EntityManagerFactory factory;

	private final static String PERSISTENCE_UNIT_NAME = "psunit1";


	/**
	 * Startet die komplette Anwendung. Der Methode ist unwichtig, welche
	 * Argumente sie bekommt.
	 * 
	 * @param args Beliebige Argumente.
	 */
	public static void start(String[] args) {
		// A HenneException is reported through the Melder and rethrown unchanged. Any other
		// failure is first wrapped in a HenneException. ExceptionInInitializerError is caught
		// because validation errors in AnwendungProperties surface that way.
		try {
			tryToStart(true);
		} catch (HenneException he) {
			anwendungKontext.getMelder().error(he);
			throw he;
		} catch (Exception | ExceptionInInitializerError e) {
			HenneException he = new HenneException("Fehler beim Initialisieren von HENNE.", e);
			anwendungKontext.getMelder().error(he);
			throw he;
		}
	}


	/**
	 * Startet die Anwendung ohne die beim ersten Start zu erwartenen Checks.
	 * 
	 * @param args Beliebige Argumente.
	 */
	public static void startOhnePruefe(String[] args) {
		// Skips the DB connection and Flyway checks. Failures are neither reported through the
		// Melder nor wrapped.
		tryToStart(false);
	}


	/**
	 * Fährt Hibernate herunter.
	 */
	public static void stop() {
		// Does nothing if the application was never started or was already stopped.
		fahreHibernateHerunter();
	}


	public static AnwendungKontext getAnwendungKontext() {
		return anwendungKontext;
	}


	private static void tryToStart(boolean pruefe) {
		// These two steps run before holeProperties, so they happen even when the properties file
		// is missing or invalid.
		fuelleMeldungsverzeichnis();
		archiviereMeldungen();
		holeProperties();
		if (pruefe) {
			pruefeDataSourceUndFlyway();
		}
		// Needs anwendungProperties set by holeProperties, since getHibernateProperties reads from
		// it.
		fahreHibernateHoch();
		fuelleAnwendungsparameter();
	}


	private static void archiviereMeldungen() {
		MeldungenArchivierenDienst meldungenArchivierenDienst = DienstLocator.getMeldungenArchivierenDienst();
		meldungenArchivierenDienst.archiviereMeldungen(anwendungKontext);
	}


	private static void holeProperties() {
		// The first call loads and validates the properties file and may throw.
		anwendungProperties = AnwendungProperties.getInstance();
	}


	private static void pruefeDataSourceUndFlyway() {
		DataSource dataSource = getDataSource();
		pruefeDataSource(dataSource);

		Flyway flyway = new Flyway();
		flyway.setDataSource(dataSource);
		pruefeAusstehendeFlywaySkripte(flyway);
	}


	/**
	 * Opens one connection only to prove the DB is reachable with the configured settings, then
	 * closes it in finally.
	 */
	private static void pruefeDataSource(DataSource dataSource) {
		Connection connection = null;
		try {
			connection = dataSource.getConnection();
		} catch (SQLException e) {
			throw new HenneException("Konnte keine Verbindung zur Datenbank herstellen."
					+ " Bitte überprüfen Sie die Einstellungen in der Datei 'configuration/" + AnwendungProperties.PROPERTIES_FILENAME + "'.",
					e);
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) {
					throw new HenneException("Konnte Verbindung zur Datenbank nicht schließen."
							+ " Bitte wenden Sie sich an den HenneSupport.", e);
				}
			}
		}
	}


	private static void fahreHibernateHoch() {
		Properties properties = getHibernateProperties();
		try {
			// The username, password and URL given here are passed to the persistence unit named
			// psunit1 as connection properties.
			factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME, properties);
		} catch (PersistenceException e) {
			throw new HenneException("Mappen der Datenbank fehlgeschlagen."
					+ " Die Datenbank ist (möglicherweise) nicht "
					+ " kompatibel mit der Henne-App.", e);
		}
		anwendungKontext.setFactory(factory);
	}


	private static void fuelleAnwendungsparameter() {
		AnwendungskonfiguratorDienst anwendungskonfiguratorDienst = DienstLocator.getAnwendungskonfiguratorDienst();
		anwendungskonfiguratorDienst.fuelleAnwendungsparameter(anwendungKontext);
	}


	private static void fuelleMeldungsverzeichnis() {
		AnwendungskonfiguratorDienst anwendungskonfiguratorDienst = DienstLocator.getAnwendungskonfiguratorDienst();
		anwendungskonfiguratorDienst.fuelleMeldungsverzeichnis(anwendungKontext);
	}


	private static void fahreHibernateHerunter() {
		if (factory != null && factory.isOpen()) {
			factory.close();
		}
	}


	private static Properties getHibernateProperties() {
		Properties properties = new Properties();
		properties.setProperty("hibernate.connection.username", anwendungProperties.getValue(AnwendungPropertyKey.DB_USERNAME));
		properties.setProperty("hibernate.connection.password", anwendungProperties.getValue(AnwendungPropertyKey.DB_PASSWORD));
		properties.setProperty("hibernate.connection.url", anwendungProperties.getValue(AnwendungPropertyKey.DB_URL));
		return properties;
	}


	private static MysqlDataSource getDataSource() {
		String dbUrl = anwendungProperties.getValue(AnwendungPropertyKey.DB_URL);
		String dbUser = anwendungProperties.getValue(AnwendungPropertyKey.DB_USERNAME);
		String dbPassword = anwendungProperties.getValue(AnwendungPropertyKey.DB_PASSWORD);

		MysqlDataSource ds = new MysqlDataSource();
		ds.setURL(dbUrl);
		ds.setUser(dbUser);
		ds.setPassword(dbPassword);
		return ds;
	}


	/**
	 * Prüft, ob alle Flyway-Skripte ausgeführt worden sind.
	 * 
	 * @param flyway Flyway, das den Check tätigt.
	 */
	private static void pruefeAusstehendeFlywaySkripte(Flyway flyway) {
		MigrationInfoService migrationInfo = getMirgationInfo(flyway);
		// Any migration that Flyway reports as pending aborts the start, before Hibernate maps the
		// schema.
		if (migrationInfo.pending().length > 0) {
			throw new HenneException("Die Datenbank ist nicht aktuell."
					+ " Bitte aktualisieren Sie die Datenbank indem Sie 'henne_db_update.cmd' ausführen.");
		}
	}


	private static MigrationInfoService getMirgationInfo(Flyway flyway) {
		try {
			return flyway.info();
		} catch (FlywayException e) {
			throw new HenneException("Die Datenbank-Update-Skripte konnten nicht bestimmt werden."
					+ " Bitte wenden Sie sich an den Henne-Support.", e);
		}
	}
}
