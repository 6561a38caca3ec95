/*
 * Command-line database migration with Flyway. It reads URL, user and password from the
 * application properties, lists the scripts still pending, then applies them with migrate. A
 * FlywayException from any of these steps is printed with a support hint instead of being
 * rethrown; other runtime exceptions are not caught here.
 */
package de.gallavo.henne.dbmigration.util;

import de.gallavo.henne.mgmt.configuration.AnwendungProperties;
import de.gallavo.henne.mgmt.configuration.AnwendungPropertyKey;
import de.gallavo.henne.mgmt.util.SystemOut;

import org.flywaydb.core.Flyway;
import org.flywaydb.core.api.FlywayException;
import org.flywaydb.core.api.MigrationInfo;
import org.flywaydb.core.api.MigrationInfoService;

public class DbUpdateApp {

  private DbUpdateApp() {
    // Verwendung der Utility-Klasse nicht erlaubt
  }


  public static void main(String[] args) {
    SystemOut.println("Henne Datenbank-Update gestartet.");
    // Configured only through setters on this instance, so the data source must be set before info
    // or migrate is called.
    Flyway flyway = new Flyway();

    try {
      setDataSource(flyway);
      // Listing runs before migrate, so the console shows exactly what is about to be applied.
      printPendingSqls(flyway);
      flyway.migrate();
      SystemOut.println("Henne Datenbank-Update erfolgreich beendet.");
    } catch (FlywayException e) {
      SystemOut.println("Fehler beim Update der Henne-Datenbank. Bitte setzen Sie sich mit dem Henne-Support in Verbindung.", e);
    }
  }


  private static void setDataSource(Flyway flyway) {
    AnwendungProperties henneProperties = AnwendungProperties.getInstance();

    String dbUrl = henneProperties.getValue(AnwendungPropertyKey.DB_URL);
    String dbUser = henneProperties.getValue(AnwendungPropertyKey.DB_USERNAME);
    String dbPassword = henneProperties.getValue(AnwendungPropertyKey.DB_PASSWORD);

    flyway.setDataSource(dbUrl, dbUser, dbPassword);
  }


  /**
   * An empty pending array means no known script is left to apply; otherwise each pending script
   * name is printed, one per line, in the order Flyway reports them.
   */
  private static void printPendingSqls(Flyway flyway) {
    MigrationInfoService service = flyway.info();
    if (service.pending().length > 0) {
      SystemOut.println("Offene SQL-Skripte:");
      for (MigrationInfo info : service.pending()) {
        SystemOut.println(info.getScript());
      }
    } else {
      SystemOut.println("Keine offenen SQL-Skripte. Die Henne-Datenbank ist aktuell.");
    }
  }
}
