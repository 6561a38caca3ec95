/*
 * Builds the six-column result table of the evaluation PDF from the values held in the processing
 * context. create makes a fresh full-width PdfPTable, wraps it, and returns the underlying table.
 * Rows go in a fixed order: farm line, header, milk, optional evening milk, fat, protein, a blank
 * row and the points row. Every row method except the farm line makes six addCell calls, one per
 * column, which keeps the rows aligned, while the farm line is a single cell spanning all six.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

/**
 * Ergebnis-Tabelle
 * 
 */
public class BewertungTabelle {
	private VerarbeitungKontext kontext;
	/**
	 * Null until createTable runs, and each call to create replaces it with a new wrapper, so rows
	 * from an earlier call are not carried over.
	 */
	private PdfPTableWrapper table;

	/**
	 * Braucht den Kontext für die Werte
	 * 
	 * @param kontext
	 */
	public BewertungTabelle(VerarbeitungKontext kontext) {
		this.kontext = kontext;
	}

	/**
	 * Fuellt die Tabelle mit Inhalten und gibt die Tabelle zurueck
	 * 
	 * @return Tabelle
	 */
	public PdfPTable create() {
		// createTable has to come first because every row method writes into the table field.
		createTable();
		addBetriebszeile();
		addKopfzeile();
		addMilchZeile();
		addMilchAbendsZeile();
		addFettZeile();
		addEiweissZeile();
		addLeerZeile();
		addPunkte();
		return table.getTable();
	}

	/**
	 * Erzeugt die Tabelle
	 */
	private void createTable() {
		PdfPTable pdfPTable = new PdfPTable(6);
		pdfPTable.setWidthPercentage(100);
		table = new PdfPTableWrapper(pdfPTable);
	}

	/**
	 * Kopfzeile, z.B.: Bezeichnung der Spalten
	 */
	private void addKopfzeile() {
		table.addCell();
		table.addCell("mittlere Abweichung", 2, 2);
		table.addCell("Punkte", 10, 2);
		table.addCell("Standard-abweichung", 2, 2);
		table.addCell("Punkte", 2, 2);
		table.addCell("Gesamt-Index", 15, 2);
	}

	/**
	 * Zeile mit dem Betrieb
	 */
	private void addBetriebszeile() {
		PdfPCell cell;
		// Joins the value of getLdwuSchluesselMitStaette, the original check's name and the
		// location into one comma-separated text.
		cell = CellFabrik.create("Betrieb: "
				+ kontext.getEingangDatenDto().getOriginalkontrolle()
						.getLdwuSchluesselMitStaette()
				+ ", "
				+ TierTabelleHelfer.getName(kontext.getEingangDatenDto()
						.getOriginalkontrolle()) + ", "
				+ TierTabelleHelfer.getOrt(kontext));
		// Spanning all six columns lets this single cell fill a complete row.
		cell.setColspan(6);
		table.addCell(cell);
	}

	/**
	 * Zeile mit den Milchwerten
	 */
	private void addMilchZeile() {
		table.addCell("Milchmenge", 12);
		table.addCell(kontext.getMittelwertDifferenz().getMilchKg(), 4);
		table.addCell(kontext.getMittelwertPunkte().getMilchKg(), 8);
		table.addCell(kontext.getStandardabweichungDifferenz().getMilchKg(), 4);
		table.addCell(kontext.getStandardabweichungPunkte().getMilchKg(), 8);
		table.addCell(12);
	}

	/**
	 * Zeile mit den abendlichen Milchwerten, falls vorhanden
	 */
	private void addMilchAbendsZeile() {
		// Only the mean difference is checked for null, and when it is set the other three evening
		// values are written without their own check.
		if (kontext.getMittelwertDifferenz().getMilchKgAbends() != null) {
			table.addCell("Milchmenge abends", 12);
			table.addCell(kontext.getMittelwertDifferenz().getMilchKgAbends(),
					4);
			table.addCell(kontext.getMittelwertPunkte().getMilchKgAbends(), 8);
			table.addCell(kontext.getStandardabweichungDifferenz()
					.getMilchKgAbends(), 4);
			table.addCell(kontext.getStandardabweichungPunkte()
					.getMilchKgAbends(), 8);
			table.addCell(12);
		}
	}

	/**
	 * Zeile mit den Fettwerten
	 */
	private void addFettZeile() {
		table.addCell("Fett-%", 12);
		table.addCell(kontext.getMittelwertDifferenz().getFettProzent(), 4);
		table.addCell(kontext.getMittelwertPunkte().getFettProzent(), 8);
		table.addCell(kontext.getStandardabweichungDifferenz()
				.getFettProzent(), 4);
		table.addCell(kontext.getStandardabweichungPunkte()
				.getFettProzent(), 8);
		table.addCell(12);
	}

	/**
	 * Zeile mit den Eiweisswerten
	 */
	private void addEiweissZeile() {
		table.addCell("Eiweiss-%", 12);
		table.addCell(kontext.getMittelwertDifferenz()
				.getEiweissProzent(), 4);
		table.addCell(kontext.getMittelwertPunkte().getEiweissProzent(),
				8);
		table.addCell(kontext.getStandardabweichungDifferenz()
				.getEiweissProzent(), 4);
		table.addCell(kontext.getStandardabweichungPunkte()
				.getEiweissProzent(), 8);
		table.addCell(12);
	}

	/**
	 * Leerzeile
	 */
	private void addLeerZeile() {
		// Six calls without a value, one per column, give a spacer row between the measurements
		// and the points.
		table.addCell(12);
		table.addCell(4);
		table.addCell(8);
		table.addCell(4);
		table.addCell(8);
		table.addCell(12);
	}

	/**
	 * Zeile mit den Punkten
	 */
	private void addPunkte() {
		table.addCell(14);
		table.addCell(6);
		// The mean points and standard-deviation points land in the third and fifth columns and
		// the overall points in the last, beneath the matching header columns.
		table.addCell(kontext.getErgebnis().getPunkteMittelwert(), 10);
		table.addCell(6);
		table.addCell(kontext.getErgebnis().getPunkteStandardabweichung(), 10);
		table.addCell(kontext.getErgebnis().getPunkte(), 14);
	}
}
