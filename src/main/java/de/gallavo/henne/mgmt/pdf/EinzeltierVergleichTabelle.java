/*
 * Builds one PDF table that sets each animal's results from the routine control next to its
 * follow-up control, plus a block of differences between them. create() fixes the column count
 * from the milking-frequency and morning/evening milk flags of the shared context. It then adds
 * header rows, one row per common animal, an arithmetic average row and a weighted average row.
 * Every row-building method repeats the same three-way milk-column decision, so the cells of each
 * row line up with the columns chosen in createTable. The star markers in the column headings pass
 * between methods through static fields that ermittleSterne fills just before each heading block
 * is written.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import de.gallavo.henne.mgmt.dao.AbweichungenGrenzenDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;
import de.gallavo.henne.mgmt.dto.TierDto;
import de.gallavo.henne.mgmt.entity.AbweichungenMerkmal;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

public class EinzeltierVergleichTabelle extends TierTabelleHelfer
{
	/**
	 * Shared source of the header data, the common animals, the averages and the milk flags; every
	 * row method reads its branch decision from here.
	 */
	private VerarbeitungKontext kontext;
	/**
	 * Set only by createTable, so every other add method needs createTable to have run first.
	 */
	private PdfPTableWrapper table;

	/**
	 * Created through the DAO registry when each instance is built; used only to decide whether a
	 * difference value counts as an extreme value.
	 */
	AbweichungenGrenzenDao	dao					=
		DaoFabrikRegistry.getFabrik().erzeuge(
			AbweichungenGrenzenDao.class);

	/**
	 * Static, so one set of star values is shared by all instances; each heading block overwrites
	 * them through ermittleSterne and reads them right after.
	 */
	private static String
		sternMkg	= "",
		sternAbe	= "",
		sternMo		= "";

	public EinzeltierVergleichTabelle(VerarbeitungKontext kontext)
	{
		this.kontext = kontext;
	}

	/**
	 * The calls must keep this order, because cells fill the table left to right and row by row:
	 * headers, then the border row, then the animal rows, then the two average rows.
	 */
	public PdfPTable create() throws DocumentException
	{
		this.createTable();
		this.addHeaderzeile1();
		this.addHeaderzeile2();
		this.addHeaderzeile3();
		this.addBorderBottom();
		// In iText the footer rows are the last of the header rows, so rows one to three repeat at
		// the top of each page and the fourth row (the border row) repeats at the bottom.
		this.table.getTable().setHeaderRows(4);
		this.table.getTable().setFooterRows(1);
		this.addTierWerte();
		this.addDurchschnittArithmetisch();
		this.addDurchschnittGewichtet();
		return this.table.getTable();
	}

	private void createTable() throws DocumentException
	{
		// 16 base columns are 2 animal columns, 5 per control block (two blocks) and 4 difference
		// columns. Two milkings with evening and morning milk add evening and morning to all three
		// blocks (+6 = 22). Evening milk alone adds one evening column to each block (+3 = 19).
		int numberOfColumns = 16;

		// This decision must match the one used when filling rows (isMelkfrequenzGleichZwei), or
		// rows will shift.
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
 		{
			numberOfColumns += 6;
		}
		else if (kontext.hasMilchAbends())
		{
			numberOfColumns += 3;
		}

		final PdfPTable pdfPTable = new PdfPTable(numberOfColumns);
		pdfPTable.setWidthPercentage(100);
		setWidths(pdfPTable, numberOfColumns);

		this.table = new PdfPTableWrapper(pdfPTable);
	}

	private void addHeaderzeile1()
	{
		// Farm line built from the routine control's key, the helper's name lookup and the
		// location, written into a single cell.
		PdfPCell cell = CellFabrik.create(
				"Betrieb: " + kontext.getEingangDatenDto().getOriginalkontrolle().getLdwuSchluesselMitStaette() + ", " +
				TierTabelleHelfer.getName(kontext.getEingangDatenDto().getOriginalkontrolle()) + ", " +  getOrt(kontext), 13);
		cell.setColspan(22);
		this.table.addCell(cell);
	}
	private void addHeaderzeile2()
	{
		// The two label cells here sit over the two animal columns of the data rows.
		PdfPCell cell = CellFabrik.create("StallNr./Name", 5);
		this.table.addCell(cell);

		cell = CellFabrik.create("Ohrnummer", 9);
		this.table.addCell(cell);

		// The heading spans 3, 4 or 5 columns, and the method cell and the evening-interval cell
		// follow it. Together they cover the 5, 6 or 7 columns of one control block.
		cell = CellFabrik.create("Routinekontrolle - " +
				kontext.getEingangDatenDto().getOriginalkontrolle().getPruefDatum().formatiere("dd.MM.yy"),1);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			cell.setColspan(5);
		}
		else if (kontext.hasMilchAbends()) {cell.setColspan(4);}
		else { cell.setColspan(3); }
		this.table.addCell(cell);

		// Concatenates method, schema, interval and milking frequency with no separator; the
		// inspector part is added only when a personnel number exists.
		cell = CellFabrik.create(kontext.getEingangDatenDto().getOriginalkontrolle().getPruefmethode() +
				kontext.getEingangDatenDto().getOriginalkontrolle().getPruefschema() +
				kontext.getEingangDatenDto().getOriginalkontrolle().getPruefintervall() +
				kontext.getEingangDatenDto().getOriginalkontrolle().getMelkfrequenz() + " " +
				(kontext.getEingangDatenDto().getOriginalkontrolle().getPersonalnummerKA() != null
					? "KA " + kontext.getEingangDatenDto().getOriginalkontrolle().getPersonalnummerKA() : ""),1);
		this.table.addCell(cell);

		// Empty when no evening interval is known; otherwise the value with " min" appended, for
		// example 720 gives "720 min".
		cell = CellFabrik.create(kontext.getRelativeAbweichnung().getZmzAbendsOrig() != null
				? kontext.getRelativeAbweichnung().getZmzAbendsOrig() + " min" : "", 9, 2);
		this.table.addCell(cell);

		cell = CellFabrik.create("Nachkontrolle - " +
				kontext.getEingangDatenDto().getNachkontrolle().getPruefDatum().formatiere("dd.MM.yy"),1);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			cell.setColspan(5);
		}
		else if (kontext.hasMilchAbends()) {cell.setColspan(4);}
		else { cell.setColspan(3); }
		this.table.addCell(cell);

		cell = CellFabrik.create(kontext.getEingangDatenDto().getNachkontrolle().getPruefmethode() +
				kontext.getEingangDatenDto().getNachkontrolle().getPruefschema() +
				kontext.getEingangDatenDto().getNachkontrolle().getPruefintervall() +
				kontext.getEingangDatenDto().getNachkontrolle().getMelkfrequenz() + " " +
				(kontext.getEingangDatenDto().getNachkontrolle().getPersonalnummerKA() != null
					? "KA " + kontext.getEingangDatenDto().getNachkontrolle().getPersonalnummerKA() : ""),1);
		this.table.addCell(cell);

		cell = CellFabrik.create(kontext.getRelativeAbweichnung().getZmzAbendsNachk() != null
				? kontext.getRelativeAbweichnung().getZmzAbendsNachk() + " min" : "", 9, 2);
		this.table.addCell(cell);

		// Spans 4, 5 or 6 columns, matching the width of the difference block in each case.
		cell = CellFabrik.create("Abweichungen",9);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			cell.setColspan(6);
		}
		else if (kontext.hasMilchAbends()) {cell.setColspan(5);}
		else { cell.setColspan(4); }
		this.table.addCell(cell);
	}
	private void addHeaderzeile3()
	{
		this.addHeaderzeile3BlockTier();
		this.addHeaderzeile3BlockKontrolle("O");
		this.addHeaderzeile3BlockKontrolle("N");
		this.addHeaderzeile3BlockAbweichungen();
	}

	private void addHeaderzeile3BlockTier()
	{
		// Shows the number of animals compared, for example "(n = 38)".
		String anzahl = "(n = " + kontext.getGemeinsameTiere().size() + ")";
		this.table.addCell(anzahl, 6);
		this.table.addCell("", 10);
	}

	/**
	 * Called with "O" and "N"; the letter only chooses which control's star flags ermittleSterne
	 * reads.
	 */
	private void addHeaderzeile3BlockKontrolle(String welche)
	{
		// Must run before the headings below, since they append the static star fields this call
		// sets.
		ermittleSterne(welche);

		this.table.addCell("M-kg ges." + sternMkg, 2, 2);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell("M-kg abe." + sternAbe, 2, 2);
			this.table.addCell("M-kg mo." + sternMo, 2, 2);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell("M-kg abe." + sternAbe, 2, 2);}
		this.table.addCell("F-%", 2, 2);
		this.table.addCell("E-%", 2, 2);
		this.table.addCell("ZZ", 2, 2);
		this.table.addCell("LMU", 10, 2);
	}

	private void addHeaderzeile3BlockAbweichungen()
	{
		// An empty string takes the else branch of ermittleSterne, which stars a column if either
		// control flags it.
		ermittleSterne("");

		this.table.addCell("M-kg ges." + sternMkg, 2, 2);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell("M-kg abe." + sternAbe, 2, 2);
		this.table.addCell("M-kg mo." + sternMo, 2, 2);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell("M-kg abe." + sternAbe, 2, 2);}
		this.table.addCell("M-%", 2, 2);
		this.table.addCell("F-%", 2, 2);
		this.table.addCell("E-%", 10, 2);
	}

	/**
	 * Fourth header row of empty cells, one per column, built with the same branch logic as the
	 * headings so the count matches.
	 */
	private void addBorderBottom()
	{
		this.addBorderBottomBlockTier();
		this.addBorderBottomBlockKontrolle();
		this.addBorderBottomBlockKontrolle();
		this.addBorderBottomBlockAbweichungen();
	}

	private void addBorderBottomBlockTier()
	{
		this.table.addCell(6);
		this.table.addCell(10);
	}

	private void addBorderBottomBlockKontrolle()
	{
		this.table.addCell(2);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(2);
			this.table.addCell(2);
		}
		else if (kontext.hasMilchAbends())
		{
			this.table.addCell(2);
		}
		this.table.addCell(2);
		this.table.addCell(2);
		this.table.addCell(2);
		this.table.addCell(10);
	}

	private void addBorderBottomBlockAbweichungen()
	{
		this.table.addCell(2);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(2);
			this.table.addCell(2);
		}
		else if (kontext.hasMilchAbends())
		{
			this.table.addCell(2);
		}
		this.table.addCell(2);
		this.table.addCell(2);
		this.table.addCell(10);
	}

	private void addTierWerte()
	{
		// The loop below walks the same list instance that was passed to sortTiere.
		sortTiere(kontext.getGemeinsameTiere());

		for (TierDto tierDto : kontext.getGemeinsameTiere())
		{
			// Stall number plus a space, then the name, with null parts left out; number 12 and
			// name "Berta" give "12 Berta", and number 12 with no name gives "12 ".
			final String nrName = (tierDto.getOriginalkontrolle().getStallnummer() == null ? "" : tierDto
				.getOriginalkontrolle()
				.getStallnummer()
				.toString() + " ") + (tierDto.getOriginalkontrolle().getName() == null ? "" : tierDto
				.getOriginalkontrolle()
				.getName());

			// Each animal row is the two animal cells, the routine block, the follow-up block and
			// the difference block, in the same order as the headings.
			addPreColumnsWerte(table, tierDto, tierDto.getOriginalkontrolle().getAlphaLom(), nrName);
			addKontrollWerte(tierDto.getOriginalkontrolle());
			addKontrollWerte(tierDto.getNachkontrolle());
			addDifferenzWerte(tierDto.getDifferenz());
		}
	}

	/**
	 * Fills one control block for one animal, with the optional milk columns chosen exactly as in
	 * createTable.
	 */
	private void addKontrollWerte(ProbenahmeDto kontrolle)
	{
		this.table.addCell(kontrolle.getMilchKg(), 0, 1);

		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(kontrolle.getMilchmengeAbends(), 0, 1);
			this.table.addCell(kontrolle.getMilchmengeMorgens(), 0, 1);
		}
		else if (kontext.hasMilchAbends())
		{
			this.table.addCell(kontrolle.getMilchmengeAbends(), 0, 1);
		}
		this.table.addCell(kontrolle.getFettProzent(), 0);
		this.table.addCell(kontrolle.getEiweissProzent(), 0);
		this.table.addCell(kontrolle.getZellzahl(), 0);
		this.table.addCell(kontrolle.getLeistungsminderndeUrsache(), 8);
	}

	/**
	 * Fills the difference block; the percentage columns are checked against the stored limits for
	 * their trait.
	 */
	private void addDifferenzWerte(ProbenahmeDatenDto differenz)
	{
		this.table.addCell(differenz.getMilchKg(), 0, 1);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(differenz.getMilchKgAbends(), 0, 1);
			this.table.addCell(differenz.getMilchKgMorgens(), 0, 1);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell(differenz.getMilchKgAbends(), 0, 1);}
		// An extreme value gets its cell from CellFabrik with the trailing true flag instead of
		// the plain addCell call.
		if (dao.isExtremwert(differenz.getMilchProzent(), AbweichungenMerkmal.MILCH)) 
		{
			final PdfPCell cell = CellFabrik.create(differenz.getMilchProzent(),
													0, 1, true);		
			table.addCell(cell);
		}
		else {this.table.addCell(differenz.getMilchProzent(), 0, 1);}
		if (dao.isExtremwert(differenz.getFettProzent(), AbweichungenMerkmal.FETT))
		{
			final PdfPCell cell = CellFabrik.create(differenz.getFettProzent(),
													0, 2, true);		
			table.addCell(cell);
		}
		else {this.table.addCell(differenz.getFettProzent(), 0);}
		if (dao.isExtremwert(differenz.getEiweissProzent(), AbweichungenMerkmal.EIWEISS))
		{
			final PdfPCell cell = CellFabrik.create(differenz.getEiweissProzent(),
													8, 2, true);		
			table.addCell(cell);
		}
		else {this.table.addCell(differenz.getEiweissProzent(), 8);}
	}

	/**
	 * The first two cells fill the animal columns, then come both control blocks and the
	 * difference block.
	 */
	private void addDurchschnittArithmetisch()
	{
		this.table.addCell("Durchschnitt", 5);
		this.table.addCell("arithmetisch:", 9);

		addKontrollMittelwerte(kontext.getMittelwertOriginalkontrolle());
		addKontrollMittelwerte(kontext.getMittelwertNachkontrolle());

		// The difference block of the average row leaves out the per-animal extreme check.
		final ProbenahmeDatenDto mittelwert = kontext.getMittelwertDifferenz();
		this.table.addCell(mittelwert.getMilchKg(), 1);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(mittelwert.getMilchKgAbends(), 1);
			this.table.addCell(mittelwert.getMilchKgMorgens(), 1);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell(mittelwert.getMilchKgAbends(), 1);}
		this.table.addCell(mittelwert.getMilchProzent(), 1);
		this.table.addCell(mittelwert.getFettProzent(), 1);
		this.table.addCell(mittelwert.getEiweissProzent(), 9);
	}

	/**
	 * Writes only milk, fat and protein averages for one control block.
	 */
	private void addKontrollMittelwerte(ProbenahmeDatenDto mittelwert)
	{
		this.table.addCell(mittelwert.getMilchKg(), 1);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(mittelwert.getMilchKgAbends(), 1);
			this.table.addCell(mittelwert.getMilchKgMorgens(), 1);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell(mittelwert.getMilchKgAbends(), 1);}
		this.table.addCell(mittelwert.getFettProzent(), 1);
		this.table.addCell(mittelwert.getEiweissProzent(), 1);
		// These two cells without a value fill the cell-count and LMU columns, so the block keeps
		// its full width.
		this.table.addCell(1);
		this.table.addCell(9);
	}

	/**
	 * Only fat and protein have weighted values; every other column gets a cell without a value so
	 * the row stays aligned.
	 */
	private void addDurchschnittGewichtet()
	{
		// These two cells cover the animal columns.
		this.table.addCell(4);
		this.table.addCell("gewichtet:", 8);
		 ProbenahmeDatenDto mittelwertOrig = kontext.getMittelwertOriginalkontrolle();

		this.table.addCell(0);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(0);
			this.table.addCell(0);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell(0);}
		this.table.addCell(mittelwertOrig.getFettProzentGewichtet(), 0);
		this.table.addCell(mittelwertOrig.getEiweissProzentGewichtet(), 0);
		this.table.addCell(0);
		this.table.addCell(8);
		 ProbenahmeDatenDto mittelwertNach = kontext.getMittelwertNachkontrolle();

		this.table.addCell(0);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(0);
			this.table.addCell(0);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell(0);}
		this.table.addCell(mittelwertNach.getFettProzentGewichtet(), 0);
		this.table.addCell(mittelwertNach.getEiweissProzentGewichtet(), 0);
		this.table.addCell(0);
		this.table.addCell(8);
		this.table.addCell(0);
		if (isMelkfrequenzGleichZwei(kontext) && kontext.hasMilchAbends() && kontext.hasMilchMorgens())
		{
			this.table.addCell(0);
			this.table.addCell(0);
		}
		else if (kontext.hasMilchAbends()) {this.table.addCell(0);}
		this.table.addCell(0);
		// Difference is follow-up minus routine, for example 4.25 minus 4.10 gives 0.15.
		this.table.addCell(mittelwertNach.getFettProzentGewichtet() - mittelwertOrig.getFettProzentGewichtet(), 0);
		this.table.addCell(mittelwertNach.getEiweissProzentGewichtet() - mittelwertOrig.getEiweissProzentGewichtet(), 8);
	}

	/**
	 * @param welche "O" fuer die Originalkontrolle, "N" fuer die Nachkontrolle, sonst die Differenz
	 */
	private void ermittleSterne(String welche)
	{
		// Reads only the first sample entry of each control's sample list; an empty list makes
		// get(0) throw IndexOutOfBoundsException.
		if (welche.equals("O"))
		{
			sternMkg =
				kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos().get(0).isMilchKgSternO() ? "*" : "";
			sternAbe =
				kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos().get(0).isMilchmengeAbendsSternO() ? "*"
					: "";
			sternMo =
				kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos().get(0).isMilchmengeMorgensSternO() ? "*"
					: "";
		}
		else if (welche.equals("N"))
		{
			sternMkg = kontext.getEingangDatenDto().getNachkontrolle().getProbenahmeDtos().get(0).isMilchKgSternN() ? "*" : "";
			sternAbe =
				kontext.getEingangDatenDto().getNachkontrolle().getProbenahmeDtos().get(0).isMilchmengeAbendsSternN() ? "*"
					: "";
			sternMo =
				kontext.getEingangDatenDto().getNachkontrolle().getProbenahmeDtos().get(0).isMilchmengeMorgensSternN() ? "*"
					: "";
		}
		else	//für die Differenz
		{
			sternMkg =
				(kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos().get(0).isMilchKgSternO() || kontext
					.getEingangDatenDto()
					.getNachkontrolle()
					.getProbenahmeDtos()
					.get(0)
					.isMilchKgSternN()) ? "*" : "";
			sternAbe =
				(kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos().get(0).isMilchmengeAbendsSternO() || kontext
					.getEingangDatenDto()
					.getNachkontrolle()
					.getProbenahmeDtos()
					.get(0)
					.isMilchmengeAbendsSternN()) ? "*" : "";
			sternMo =
				(kontext.getEingangDatenDto().getOriginalkontrolle().getProbenahmeDtos().get(0).isMilchmengeMorgensSternO() || kontext
					.getEingangDatenDto()
					.getNachkontrolle()
					.getProbenahmeDtos()
					.get(0)
					.isMilchmengeMorgensSternN()) ? "*" : "";
		}

	}
}
