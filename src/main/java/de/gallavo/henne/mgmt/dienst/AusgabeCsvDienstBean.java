/*
 * Writes an optional CSV summary of a processing run when the application parameters enable CSV
 * output. For each of milk, fat and protein it writes one mean row and one standard deviation row.
 * Each row holds the feature label, the difference value and the points value, separated by
 * semicolons. Evening milk rows are added only when the context has evening milk, followed by the
 * total points and the overall comment. The file name uses the output DTO that
 * AusgabeAdisDienstBean stores in the context, so the ADIS step has to run first.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneDatei;
import de.gallavo.henne.mgmt.entity.AdrMerkmal;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Service zum Schreiben der csv Datei.
 */
public class AusgabeCsvDienstBean implements AusgabeCsvDienst {

  private static final Logger LOGGER = Logger.getLogger(AusgabeCsvDienstBean.class);
  private static final String CSV_TRENNER = ";";

  /**
   * Does nothing when CSV output is disabled, so no file is created.
   */
  @Override
  public void schreibeCsv(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) {
    if (anwendungKontext.getParameter().istMitCsvAusgabe()) {
      File datei = erzeugeDateiname(kontext, anwendungKontext);
      List<String> ausgabe = erzeugeAusgabe(kontext);
      schreibeAusgabeInDatei(ausgabe, datei);
    }
  }

  /**
   * Uses the same inputs as the ADIS file name, but goes through createCsvExportDatei and the CSV
   * output directory. The date is read from the output DTO in the context rather than from the
   * input.
   */
  private File erzeugeDateiname(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) {
    File ausgangsverzeichnis = anwendungKontext.getParameter().getAusgangsverzeichnisCsv();
    String kundenNummer = anwendungKontext.getParameter().getKundenNummer();
    Datum nachkontrolldatum = kontext.getAusgangDatenDto().getPruefDatum();
    HenneDatei csvDatei = kontext.getEingangDatenDto().getOriginalkontrolleDatei();
    return csvDatei.createCsvExportDatei(kundenNummer, nachkontrolldatum, ausgangsverzeichnis);
  }

  /**
   * Builds 8 lines, or 10 when evening milk is present. Values are joined by string concatenation,
   * so each appears in its toString form and a null object appears as "null".
   */
  private List<String> erzeugeAusgabe(VerarbeitungKontext kontext) {
    List<String> output = new ArrayList<>();

    output.add(AdrMerkmal.MILCH_MITTELWERT + CSV_TRENNER + kontext.getMittelwertDifferenz().getMilchKg()
        + CSV_TRENNER + kontext.getMittelwertPunkte().getMilchKg());
    output.add(AdrMerkmal.FETT_MITTELWERT + CSV_TRENNER
        + kontext.getMittelwertDifferenz().getFettProzent() + CSV_TRENNER
        + kontext.getMittelwertPunkte().getFettProzent());
    output.add(AdrMerkmal.EIWEISS_MITTELWERT + CSV_TRENNER
        + kontext.getMittelwertDifferenz().getEiweissProzent() + CSV_TRENNER
        + kontext.getMittelwertPunkte().getEiweissProzent());
    if (kontext.hasMilchAbends()) {
      output.add(AdrMerkmal.MILCH_ABENDS_MITTELWERT + CSV_TRENNER
          + kontext.getMittelwertDifferenz().getMilchKgAbends() + CSV_TRENNER
          + kontext.getMittelwertPunkte().getMilchKgAbends());
    }
    output.add(AdrMerkmal.MILCH_STANDARDABWEICHUNG + CSV_TRENNER
        + kontext.getStandardabweichungDifferenz().getMilchKg() + CSV_TRENNER
        + kontext.getStandardabweichungPunkte().getMilchKg());
    output.add(AdrMerkmal.FETT_STANDARDABWEICHUNG + CSV_TRENNER
        + kontext.getStandardabweichungDifferenz().getFettProzent() + CSV_TRENNER
        + kontext.getStandardabweichungPunkte().getFettProzent());
    output.add(AdrMerkmal.EIWEISS_STANDARDABWEICHUNG + CSV_TRENNER
        + kontext.getStandardabweichungDifferenz().getEiweissProzent() + CSV_TRENNER
        + kontext.getStandardabweichungPunkte().getEiweissProzent());
    if (kontext.hasMilchAbends()) {
      output.add(AdrMerkmal.MILCH_ABENDS_STANDARDABWEICHUNG + CSV_TRENNER
          + kontext.getStandardabweichungDifferenz().getMilchKgAbends() + CSV_TRENNER
          + kontext.getStandardabweichungPunkte().getMilchKgAbends());
    }
    // The two total rows have only two columns, unlike the three-column feature rows above.
    output.add("Punkte Gesamt" + CSV_TRENNER + kontext.getErgebnis().getPunkte());
    output.add("Ergebnis Gesamt" + CSV_TRENNER + kontext.getErgebnis().getKommentar());
    return output;
  }

  private void schreibeAusgabeInDatei(List<String> ausgabe, File datei) {
    Charset charset = Charset.forName("utf-8");
    try {
      // Files.write with no open options creates the file or truncates an existing one, and writes
      // each list entry as one line in UTF-8.
      Files.write(datei.toPath(), ausgabe, charset);
    } catch (UnsupportedEncodingException e) {
      LOGGER.error("UnsupportedEncodingException beim Schreiben der Csv-Datei. Charset = "
                   + charset.displayName(), e);
    } catch (IOException e) {
      throw new HenneException("Fehler beim Schreiben der Csv-Datei " + datei.getAbsolutePath() + ".", e);
    }
  }

}
