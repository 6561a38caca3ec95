/*
 * Batch entry point: it prints the version from the jar manifest and starts the application
 * configuration with the command-line arguments. It then stores the version in the application
 * context and has the processing service work through the input files. Success or failure is
 * reported on the console, and the configuration is stopped in every case.
 */
package de.gallavo.henne.batch;

import de.gallavo.henne.mgmt.configuration.Anwendungskonfigurator;
import de.gallavo.henne.mgmt.dienst.DienstLocator;
import de.gallavo.henne.mgmt.dienst.VerarbeitungDienst;
import de.gallavo.henne.mgmt.util.SystemOut;

public class HenneApp {

  private HenneApp() {
    // Verwendung der Utility-Klasse nicht erlaubt
  }


  public static void main(String[] args) {
    try {
      // getImplementationVersion reads the package's manifest entry and gives null when the
      // classes are not loaded from a jar that carries one.
      String henneVersion = HenneApp.class.getPackage().getImplementationVersion();
      SystemOut.println("Henne-Version: " + henneVersion);

      // start has to run before the context is read on the next line and before the service
      // lookup.
      Anwendungskonfigurator.start(args);
      Anwendungskonfigurator.getAnwendungKontext().setHenneVersion(henneVersion);
      VerarbeitungDienst verarbeitungDienst = DienstLocator.getVerarbeitungDienst();
      verarbeitungDienst.verarbeiteEingangsdateien();

      SystemOut.println("HENNE erfolgreich ausgeführt.", "Verarbeitungs-Details: siehe Meldungs-Verzeichnis.");
    } catch (Exception e) {
      SystemOut.println("Fehler beim Ausführen von HENNE.",
              "Fehler-Details: siehe Datei 'Fehler_Anwendung.txt' im Meldungs-Verzeichnis oder im HenneApp-Verzeichnis.");
    } finally {
      // Runs after success and failure alike, so shutdown also happens when start itself threw.
      Anwendungskonfigurator.stop();
    }
  }
}
