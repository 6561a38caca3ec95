/*
 * Builds a ten-column PDF table of comparison values from the Vergleichswerte held in the
 * processing context. create first sets up the table. It then appends a header row, one row each
 * for milk, evening milk, fat and protein, a blank row and a points row, in that fixed order. Each
 * value row holds the label, mean minimum, a dot cell, mean maximum, mean points, standard
 * deviation minimum, a dot cell, maximum and points, plus one closing cell. The table lives in a
 * field, so calling create again starts a new table.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

/**
 * Baut die Tabelle mit den Vergleichswerten auf.
 */
public class VergleichsTabelle {

    /**
     * Every row below adds exactly this many cells, or one cell spanning them, so rows stay
     * aligned with the columns; a row with a different cell count would shift every later row.
     */
    private static final int NUMBER_OF_COLUMNS = 10;

    private PdfPTableWrapper table;

    private VerarbeitungKontext kontext;

    /**
     * @param kontext
     */
    public VergleichsTabelle(VerarbeitungKontext kontext) {

        this.kontext = kontext;
    }

    /**
     * Erzeuge die Vergleichstabelle.
     */
    public PdfPTable create() {

        // Must come first, because the add methods write into the table field that this call
        // creates.
        createTable();

        addVergleichswerte();
        addMilchZeile();
        addMilchAbendsZeile();
        addFettZeile();
        addEiweissZeile();
        addLeerZeile();
        addPunkte();

        return table.getTable();
    }

    private void createTable() {

        // Ten entries, one per column, matching NUMBER_OF_COLUMNS; the label and last columns are
        // widest.
        float[] relativeWidths = { 45.0f, 25.0f, 10.0f, 25.0f, 30.0f, 25.0f, 10.0f, 25.0f, 30.0f, 45.0f };

        PdfPTable pdfPTable = new PdfPTable(NUMBER_OF_COLUMNS);
        pdfPTable.setWidthPercentage(100);
        try {
            pdfPTable.setTotalWidth(relativeWidths);
        } catch (DocumentException e) {
            // A width failure from the PDF library is rewrapped as HenneException carrying a
            // support message.
            throw new HenneException("Konnte Vergleichstabelle nicht erstellen. Bitte wenden Sie sich an Support.", e);
        }

        table = new PdfPTableWrapper(pdfPTable);
    }

    private void addVergleichswerte() {

        int anzahl = kontext.getVergleichswerteDto().getAnzahlBetriebe();
        PdfPCell cell = CellFabrik.create("Vergleichsbetriebe (n=" + anzahl + ")");
        // Spanning all columns makes this header a full row on its own.
        cell.setColspan(NUMBER_OF_COLUMNS);
        table.addCell(cell);
    }

    private void addMilchZeile() {

        table.addCell("Milchmenge", 12);
        // Value cells follow the label in the fixed column order: mean minimum, dot, mean maximum,
        // mean points, then the same for standard deviation.
        table.addCell(kontext.getVergleichswerteDto().getMittelwertMin().getMilchKg(), 0);
        table.addDotCell();
        table.addCell(kontext.getVergleichswerteDto().getMittelwertMax().getMilchKg(), 0);
        table.addCell(kontext.getVergleichswerteDto().getMittelwertPunkte().getMilchKg(), 8);
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMin().getMilchKg(), 0);
        table.addDotCell();
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMax().getMilchKg(), 0);
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungPunkte().getMilchKg(),
                        8);

        // The tenth cell closes the row and carries no value.
        table.addCell(12);
    }

    private void addMilchAbendsZeile() {

        // The evening row is left out entirely when the context has no evening milk, so the table
        // then has one row fewer.
        if (kontext.hasMilchAbends()) {
            table.addCell("Milchmenge abends", 12);
            table.addCell(kontext.getVergleichswerteDto().getMittelwertMin().getMilchKgAbends(), 0);
            table.addDotCell();
            table.addCell(kontext.getVergleichswerteDto().getMittelwertMax().getMilchKgAbends(), 0);
            table.addCell(kontext.getVergleichswerteDto().getMittelwertPunkte().getMilchKgAbends(),
                            8);
            table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMin().getMilchKgAbends(),
                            0);
            table.addDotCell();
            table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMax().getMilchKgAbends(),
                            0);
            table.addCell(kontext.getVergleichswerteDto().getStandardabweichungPunkte().getMilchKgAbends(),
                            8);

            table.addCell(12);
        }
    }

    private void addFettZeile() {

        table.addCell("Fett-%", 12);
        table.addCell(kontext.getVergleichswerteDto().getMittelwertMin().getFettProzent(), 0);
        table.addDotCell();
        table.addCell(kontext.getVergleichswerteDto().getMittelwertMax().getFettProzent(), 0);
        table.addCell(kontext.getVergleichswerteDto().getMittelwertPunkte().getFettProzent(), 8);
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMin().getFettProzent(), 0);
        table.addDotCell();
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMax().getFettProzent(), 0);
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungPunkte().getFettProzent(),
                        8);

        table.addCell(12);
    }

    private void addEiweissZeile() {

        table.addCell("Eiweiss-%", 12);
        table.addCell(kontext.getVergleichswerteDto().getMittelwertMin().getEiweissProzent(), 0);
        table.addDotCell();
        table.addCell(kontext.getVergleichswerteDto().getMittelwertMax().getEiweissProzent(), 0);
        table.addCell(kontext.getVergleichswerteDto().getMittelwertPunkte().getEiweissProzent(), 8);
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMin().getEiweissProzent(),
                        0);
        table.addDotCell();
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungMax().getEiweissProzent(),
                        0);
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungPunkte().getEiweissProzent(),
                        8);

        table.addCell(12);
    }

    private void addLeerZeile() {

        // Ten empty cells following the same pattern as a value row give a blank separator row.
        table.addCell(12);
        table.addCell(0);
        table.addCell(0);
        table.addCell(0);
        table.addCell(8);
        table.addCell(0);
        table.addCell(0);
        table.addCell(0);
        table.addCell(0);
        table.addCell(12);
    }

    private void addPunkte() {

        // Empty cells surround the three totals, so total mean points land in column five under
        // the mean points, total standard deviation points in column nine, and overall points in
        // the last column.
        table.addCell(14);
        table.addCell(2);
        table.addCell(2);
        table.addCell(2);
        table.addCell(kontext.getVergleichswerteDto().getMittelwertPunkteGesamt(), 10);
        table.addCell(2);
        table.addCell(2);
        table.addCell(2);
        table.addCell(kontext.getVergleichswerteDto().getStandardabweichungPunkteGesamt(), 10);
        table.addCell(kontext.getVergleichswerteDto().getPunkteGesamt(), 14);
    }

}
