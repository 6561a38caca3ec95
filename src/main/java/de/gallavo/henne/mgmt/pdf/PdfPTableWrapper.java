/*
 * Wraps one PdfPTable and turns each addCell overload into a CellFabrik.create call with the same
 * arguments, adding the resulting cell to the table in call order. Callers build rows through it,
 * so the number of cells per row is up to them. getTable returns the wrapped instance itself,
 * which lets callers set options such as header rows on it.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

public class PdfPTableWrapper {
    private PdfPTable table;

    public PdfPTableWrapper(PdfPTable table) {
        this.table = table;
    }

    public PdfPTable getTable() {
        return table;
    }

    public void addCell(final PdfPCell pdfPCell) {
        table.addCell(pdfPCell);
    }

    public void addCell() {
        table.addCell(CellFabrik.create());
    }

    public void addCell(final String text) {
        table.addCell(CellFabrik.create(text));
    }

    public void addCell(final String text, final int border) {
        table.addCell(CellFabrik.create(text, border));
    }

    public void addCell(final String text, final int border, final int horizontalAlignment) {
        table.addCell(CellFabrik.create(text, border, horizontalAlignment));
    }

    public void addCell(final Double value, final int border) {
        table.addCell(CellFabrik.create(value, border));
    }

    public void addCell(final Double value, final int border, final int nachkomma) {
        table.addCell(CellFabrik.create(value, border, nachkomma));
    }

    /**
     * Adds a cell with only a border value and no text, as used for border rows.
     */
    public void addCell(final int border) {
        table.addCell(CellFabrik.create(border));
    }

    public void addCell(final Integer value, final int border) {
        table.addCell(CellFabrik.create(value, border));
    }

    public void addDotCell() {
        table.addCell(CellFabrik.createDotCell());
    }

}
