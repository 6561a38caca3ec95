/*
 * Builds a small five-column PDF table that rates the follow-up control per trait. For milk, fat
 * and protein percentage it gives one row each with the limit range, the number and percentage of
 * compared animals outside it, and a verdict. The limits come from one DAO, and the verdict comes
 * from another DAO fed with the percentage. The counts and percentages come from the shared
 * context. create() must run the steps in order because cells fill the table row by row.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.dao.AbweichungenGrenzenDao;
import de.gallavo.henne.mgmt.dao.AbweichungenUrteilDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.entity.AbweichungenMerkmal;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

public class NachkontrollbewertungBRATabelle
{
	/**
	 * Both DAOs are obtained from the registry when each instance is built.
	 */
	AbweichungenGrenzenDao	grenzenDao	= DaoFabrikRegistry
		.getFabrik()
		.erzeuge(
			AbweichungenGrenzenDao.class);
	AbweichungenUrteilDao	urteilDao	= DaoFabrikRegistry
		.getFabrik()
		.erzeuge(
			AbweichungenUrteilDao.class);

	/**
	 * Every row adds exactly five cells: one label, three values, one verdict.
	 */
	private static final int NUMBER_OF_COLUMNS = 5;
	private PdfPTableWrapper table;
	private VerarbeitungKontext kontext;

	public NachkontrollbewertungBRATabelle(VerarbeitungKontext kontext)
	{
		this.kontext = kontext;
	}

	public PdfPTable create() throws DocumentException
	{
		this.createTable();
		this.addHeaderzeile1();
		this.addHeaderzeile2();
		this.addMilchProzentZeile();
		this.addFettProzentZeile();
		this.addEiweissProzentZeile();
		return this.table.getTable();
	}

	private void createTable()
	{
		final PdfPTable pdfPTable = new PdfPTable(NachkontrollbewertungBRATabelle.NUMBER_OF_COLUMNS);
		final float[] relativeWidths = new float[NachkontrollbewertungBRATabelle.NUMBER_OF_COLUMNS];
		// As proportions the widths sum to 80, so at 100 percent table width the first column
		// takes 20/80 = 25 percent.
		relativeWidths[0] = 20;
		relativeWidths[1] = 20;
		relativeWidths[2] = 10;
		relativeWidths[3] = 15;
		relativeWidths[4] = 15;
		pdfPTable.setWidthPercentage(100);
		try
		{
			// iText throws DocumentException when the array length differs from the column count.
			pdfPTable.setTotalWidth(relativeWidths);
		}
		catch (final DocumentException e)
		{
			// createTable declares no checked exception, so this wraps the failure in
			// HenneException and rethrows it.
			throw new HenneException(
				"Konnte Nachkontrollbewertungstabelle nicht erstellen. Bitte wenden Sie sich an Support.",
				e);
		}
		this.table = new PdfPTableWrapper(pdfPTable);
	}

	private void addHeaderzeile1()
	{
		PdfPCell cell = CellFabrik.create("Merkmal", 15);
		this.table.addCell(cell);

		// The count in the heading is the size of the common animal list; the cell spans the three
		// value columns.
		cell = CellFabrik.create("Extremwerte bei " + kontext.getGemeinsameTiere().size() + " verglichenen Tieren",
								 11);
		cell.setColspan(3);
		this.table.addCell(cell);

		cell = CellFabrik.create("Urteil", 11);
		this.table.addCell(cell);

	}

	private void addHeaderzeile2()
	{
		// The cells without text sit under the trait and verdict headings.
		this.table.addCell(14);
		this.table.addCell("Grenze", 10);
		this.table.addCell("Anzahl außerhalb", 10);
		this.table.addCell("Anteil (in %)", 10);
		this.table.addCell(10);
	}

	private void addMilchProzentZeile()
	{
		this.table.addCell("Milch%", 14);
		// Range written as "von ... bis"; the limit is looked up twice for one cell.
		this.table.addCell(grenzenDao.getResult(AbweichungenMerkmal.MILCH).getVon() + " ... "
							+ grenzenDao.getResult(AbweichungenMerkmal.MILCH).getBis(),
						   10);
		this.table.addCell(kontext.getAnzahlMilchExtremwerte(), 10);
		this.table.addCell(kontext.getAnteilExtremwerte().getAnteilExtremwerteMilchProzent(), 10, 1);
		// intValue drops the fractional part before the verdict lookup, so a share of 7.8 percent
		// is judged as 7.
		this.table.addCell(	urteilDao.getUrteil(kontext.getAnteilExtremwerte().getAnteilExtremwerteMilchProzent().intValue(),
												AbweichungenMerkmal.MILCH),
							10);
	}

	private void addFettProzentZeile()
	{
		this.table.addCell("Fett%", 14);
		this.table.addCell(grenzenDao.getResult(AbweichungenMerkmal.FETT).getVon() + " ... "
							+ grenzenDao.getResult(AbweichungenMerkmal.FETT).getBis(),
						   10);
		this.table.addCell(kontext.getAnzahlFettExtremwerte(), 10);
		this.table.addCell(kontext.getAnteilExtremwerte().getAnteilExtremwerteFettProzent(), 10,1);
		this.table.addCell(urteilDao.getUrteil(kontext.getAnteilExtremwerte().getAnteilExtremwerteFettProzent().intValue(),
														AbweichungenMerkmal.FETT),10);
	}

	private void addEiweissProzentZeile()
	{
		this.table.addCell("Eiweiss%", 14);
		this.table.addCell(grenzenDao.getResult(AbweichungenMerkmal.EIWEISS).getVon() + " ... "
							+ grenzenDao.getResult(AbweichungenMerkmal.EIWEISS).getBis(),
						   10);
		this.table.addCell(kontext.getAnzahlEiweissExtremwerte(), 10);
		this.table.addCell(kontext.getAnteilExtremwerte().getAnteilExtremwerteEiweissProzent(), 10,1);
		this.table.addCell(urteilDao.getUrteil(kontext.getAnteilExtremwerte().getAnteilExtremwerteEiweissProzent().intValue(),
														AbweichungenMerkmal.EIWEISS),10);
	}
}
