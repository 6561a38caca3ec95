/*
 * Runs the whole batch: it finds the valid input file pairs, processes each pair in turn through a
 * fixed chain of services obtained from DienstLocator, and reports success or failure per pair
 * through the application's Melder. An error in one pair is caught and reported so the loop moves
 * on to the next pair, while an error in finding the pairs aborts the run. Per pair, a fresh
 * VerarbeitungKontext is filled step by step: limit check, loading, address, computation, ADIS,
 * CSV and PDF output, page numbering, persisting the result and archiving. After the loop a
 * HenneException is thrown if any pair failed.
 */
package de.gallavo.henne.mgmt.dienst;

import com.lowagie.text.DocumentException;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.Anwendungskonfigurator;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.configuration.Melder;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneDateiPaar;
import de.gallavo.henne.mgmt.util.TimeAndMemory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Top-Level-Dienst zum Verarbeiten der Eingangsdateipaare.
 */
public class VerarbeitungDienstBean implements VerarbeitungDienst {

	/**
	 * One timer serves all pairs: start and stop bracket the processing of a single pair.
	 */
	private TimeAndMemory timeAndMemory = new TimeAndMemory();

	private AdisEinleseDienst adisEinleseDienst;
	private final ErgebnisBerechnungDienst ergebnisBerechnungDienst;
	private final AdresseDienst adresseDienst;
	private final AusgabeAdisDienst ausgabeAdisDienst;
	private final AusgabeCsvDienst ausgabeCsvDienst;
	private final AusgabePdfDienst ausgabePdfDienst;
	private final NachkontrollErgebnisDienst nachkontrollErgebnisDienst;
	private final GrenzwerteDienst grenzwerteDienst;



	/**
	 * All services are resolved once, here, so DienstLocator must be able to supply each of them
	 * at construction time.
	 */
	public VerarbeitungDienstBean() {
		super();

		// Dienste ueber Locator beziehen
		adisEinleseDienst = DienstLocator.getAdisEinleseDienst();
		ergebnisBerechnungDienst = DienstLocator.getErgebnisBerechnungDienst();
		adresseDienst = DienstLocator.getAdressDienst();
		ausgabeAdisDienst = DienstLocator.getAusgabeDienst();
		ausgabeCsvDienst = DienstLocator.getAusgabeCsvDienst();
		ausgabePdfDienst = DienstLocator.getAusgabePdfDienst();
		nachkontrollErgebnisDienst = DienstLocator.getNachkontrollErgebnisDienst();
		grenzwerteDienst = DienstLocator.getGrenzwerteDienst();
	}


	@Override
	public void verarbeiteEingangsdateien() {
		AnwendungKontext anwendungKontext = Anwendungskonfigurator.getAnwendungKontext();

		// An exception here leaves the method, so no pair is processed and no closing messages are
		// written.
		List<HenneDateiPaar> gueltigeDateiPaare = ermittleGueltigeDateiPaare(anwendungKontext);

		for (HenneDateiPaar dateiPaar : gueltigeDateiPaare) {
			versucheEingangsdateiZuVerarbeiten(dateiPaar);
		}

		// Throws when any pair failed, which also skips the no-files message below.
		meldeDateiPaarVerarbeitungsFehler();

		anwendungKontext.getMelder().writeNoFilesMessageIfNecessary();
	}


	// sucht gueltige Eingangsdateinamenspaare
	private List<HenneDateiPaar> ermittleGueltigeDateiPaare(AnwendungKontext anwendungKontext) {

		try {
			return adisEinleseDienst.ermittleGueltigeDateiPaare(anwendungKontext);
		} catch (HenneException e) {
			// The error is reported before rethrowing, and any other exception is wrapped, so
			// callers only ever see a HenneException.
			anwendungKontext.getMelder().error(e);
			throw e;
		} catch (Exception e) {
			HenneException he = new HenneException("Fehler beim Ermitteln der gültigen Dateipaare.", e);
			anwendungKontext.getMelder().error(he);
			throw he;
		}
	}


	// Versucht, die Eingangsdateien zu verarbeiten und meldet ggf. Fehler.
	private void versucheEingangsdateiZuVerarbeiten(HenneDateiPaar dateiPaar) {
		Melder melder = Anwendungskonfigurator.getAnwendungKontext().getMelder();

		// Catching every exception keeps one broken pair from stopping the remaining ones; the
		// check after the loop then asks the Melder whether such errors occurred.
		try {
			VerarbeitungKontext verarbeitungKontext = verarbeiteEingangsdatei(dateiPaar);
			melder.ok(dateiPaar, verarbeitungKontext);
		} catch (HenneException e) {
			melder.error(dateiPaar, e);
		} catch (Exception e) {
			HenneException he = new HenneException("Unerwarteter Fehler beim Verarbeiten des Dateipaars.", e);
			melder.error(dateiPaar, he);
		}
	}


	/**
	 * Greift auf Dienste zu und verarbeitet hier eine Eingangsdatei komplett.
	 * 
	 * Der VerarbeitungKontext wird nach und nach aufgefuellt und enthaelt am Ende alle Berechnungsergebnisse.
	 */
	private VerarbeitungKontext verarbeiteEingangsdatei(HenneDateiPaar dateiPaar) {
		timeAndMemory.start();
		AnwendungKontext anwendungKontext = Anwendungskonfigurator.getAnwendungKontext();
		// The context starts empty, and each following service reads what the earlier ones wrote,
		// so the order of the calls below matters.
		VerarbeitungKontext verarbeitungKontext = new VerarbeitungKontext();

		// Grenzwerte
		this.grenzwerteDienst.pruefeGrenzwerte(anwendungKontext);

		// Verarbeiten
		adisEinleseDienst.ladeDateiPaarUndSchreibeInKontext(dateiPaar, verarbeitungKontext);

		adresseDienst.ladeAdresseUndSchreibeInKontext(verarbeitungKontext);

		// The computation relies on the data and address already loaded into the context.
		ergebnisBerechnungDienst.berechneNachkontrollErgebnis(verarbeitungKontext);

		// Ausgabe
		ausgabeAdisDienst.erzeugeUndPersistiere(verarbeitungKontext, anwendungKontext);

		ausgabeCsvDienst.schreibeCsv(verarbeitungKontext, anwendungKontext);

		ausgabePdfDienst.schreibe(verarbeitungKontext, anwendungKontext);
		// PDF mit Seitenzählung versehen
		String src = anwendungKontext.getParameter().getAusgangsverzeichnisPdf() + "/"
				+ ausgabeAdisDienst.getSRC().getName().substring(0, ausgabeAdisDienst.getSRC().getName().length() - 4)
				+ ".pdf";
		// The PDF path comes from the ADIS output file name minus its last four characters; name
		// "probe.xyz" and output directory "out" give src "out/probe.pdf" and dest
		// "out/probeSeitengezaehlt.pdf".
		String dest = src.replace(".pdf", "Seitengezaehlt.pdf");
		try {
			File file = new File(src);
			// ohne PDF entfällt die Seitenzählung
			if (file.exists() || file.getTotalSpace() != 0L) {
				// The numbered copy is written to dest; then the original is deleted and dest is
				// moved onto its name, so afterwards only the numbered PDF exists under src.
				this.ausgabePdfDienst.manipulatePdf(src, dest, anwendungKontext);
				// Zunächst die alte Datei löschen und die neue Datei in die alte Datei umbenennen
				Files.delete(FileUtils.getFile(src).toPath());
				Files.move(FileUtils.getFile(dest).toPath(), FileUtils.getFile(src).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException | DocumentException e) {
			// Thrown before persisting and archiving, so such a pair is reported as failed and is
			// not archived.
			throw new HenneException("Unerwarteter Fehler beim Erzeugen des PDFs.", e);
		}

		// Serialisiere NachKontrollErgebnis
		nachkontrollErgebnisDienst.persistiereErgebnis(verarbeitungKontext);

		// Archiving only happens after all outputs and the result have been written.
		adisEinleseDienst.archiviereDateiPaar(dateiPaar, anwendungKontext);

		// Only reached on success; when an exception is thrown earlier, stop is skipped for that
		// pair.
		timeAndMemory.stop("*** Zeit und Speicher für die Verarbeitung einer Eingangsdatei ***");

		return verarbeitungKontext;
	}


	/**
	 * Prueft, ob Verarbeitungsfehler aufgetreten sind und wirft dann eine Exception.
	 */
	private void meldeDateiPaarVerarbeitungsFehler() {
		Melder melder = Anwendungskonfigurator.getAnwendungKontext().getMelder();

		if (melder.hasVerarbeitungFehler()) {
			throw new HenneException("Beim Verarbeiten mindestens eines Henne-Datei-Paares trat ein Fehler auf.");
		}
	}

}
