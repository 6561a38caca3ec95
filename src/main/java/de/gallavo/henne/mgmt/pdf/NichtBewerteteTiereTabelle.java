/*
 * Renders a PDF table of the context's non-rated animals, each row showing the animal's
 * pre-columns and its values from the routine and the follow-up control side by side. The column
 * count depends on whether the context has evening and/or morning milk. Every heading, border and
 * value method adds cells under those same two flags, so each row fills the grid exactly. create()
 * adds three heading rows and a border row, marks these four as the repeating header, then appends
 * one row per animal.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import de.gallavo.framework.werttyp.ZahlTyp;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;
import de.gallavo.henne.mgmt.dto.TierDto;

import java.util.Iterator;

public class NichtBewerteteTiereTabelle extends TierTabelleHelfer {
    /**
     * Eleven spaces fill any cell whose value is missing or zero, so blank cells still carry text.
     */
    private static final String LEER_11 = "           ";

    private VerarbeitungKontext kontext;
    private PdfPTableWrapper table;

    public NichtBewerteteTiereTabelle(final VerarbeitungKontext kontext) {
        this.kontext = kontext;
    }

    /**
     * setHeaderRows counts from the table's first row, so the heading and border methods must run
     * before any animal row is added. The border row, added fourth, is the one used as the footer.
     */
    public PdfPTable create() throws DocumentException {
        createTable();

        addHeaderzeile1();
        addHeaderzeile2();
        addHeaderzeile3();
        addBorderBottom();

        table.getTable().setHeaderRows(4);  // Die ersten vier Reihen stellen den Tabellenkopf dar, der bei einem Seitenwechsel wiederholt werden sollte
        table.getTable().setFooterRows(1);  // Die letzte dieser Reihen stellt den Tabellenfuss dar

        addTierWerte();

        return table.getTable();
    }

    private void createTable() throws DocumentException {
        // The animal block has two columns and each control block six fixed ones, giving 2 + 2 * 6
        // = 14. Evening or morning milk adds one column per block, so 2 each and 4 for both; for
        // example 18 columns when both are present.
        int numberOfColumns = 14;
        if (kontext.hasMilchAbends() && kontext.hasMilchMorgens()) {
            numberOfColumns += 4;
        } else if (kontext.hasMilchAbends()) {
            numberOfColumns += 2;
        } else if (kontext.hasMilchMorgens()) {
            numberOfColumns += 2;
        }
        PdfPTable table = new PdfPTable(numberOfColumns);
        table.setWidthPercentage(100f);
        setWidths(table, numberOfColumns);

        this.table = new PdfPTableWrapper(table);
    }

    private void addHeaderzeile1() {
        // Farm key with site, farm name and place all go into a single heading cell.
        PdfPCell pdfPCell = CellFabrik.create("Betrieb: " + kontext.getEingangDatenDto().getOriginalkontrolle().getLdwuSchluesselMitStaette() +
                ", " + getName(kontext.getEingangDatenDto().getOriginalkontrolle()) + ", " + getOrt(kontext), 13);
        pdfPCell.setColspan(24);
        table.addCell(pdfPCell);
    }

    /**
     * The two first cells sit above the two animal columns. For each control there is the date
     * cell plus two single cells (method details and ZMZ), so a date colspan of 4, 5 or 6 gives a
     * span of 6, 7 or 8 columns. That matches the control blocks below.
     */
    private void addHeaderzeile2() {
        PdfPCell pdfPCell = CellFabrik.create("StallNr./Name", 5);
        table.addCell(pdfPCell);
        pdfPCell = CellFabrik.create("Ohrnummer", 9);
        table.addCell(pdfPCell);
        pdfPCell = CellFabrik.create("Routinekontrolle - " + kontext.getEingangDatenDto().getOriginalkontrolle().getPruefDatum().formatiere("dd.MM.yy"), 1);
        if (kontext.hasMilchAbends() && kontext.hasMilchMorgens()) {
            pdfPCell.setColspan(6);
        } else if (kontext.hasMilchAbends()) {
            pdfPCell.setColspan(5);
        } else if (kontext.hasMilchMorgens()) {
            pdfPCell.setColspan(5);
        } else {
            pdfPCell.setColspan(4);
        }
        table.addCell(pdfPCell);
        // Method, scheme, interval and milking frequency are joined without separators; "KA" and
        // the staff number follow only when that number is not null.
        pdfPCell = CellFabrik.create(kontext.getEingangDatenDto().getOriginalkontrolle().getPruefmethode()
            + kontext.getEingangDatenDto().getOriginalkontrolle().getPruefschema()
            + kontext.getEingangDatenDto().getOriginalkontrolle().getPruefintervall()
            + kontext.getEingangDatenDto().getOriginalkontrolle().getMelkfrequenz() + " "
            + (kontext.getEingangDatenDto().getOriginalkontrolle().getPersonalnummerKA() != null ?
            "KA " + kontext.getEingangDatenDto().getOriginalkontrolle().getPersonalnummerKA() : ""), 1);
        table.addCell(pdfPCell);
        // The ZMZ value is shown with " min", or the cell stays empty when the value is null.
        pdfPCell = CellFabrik.create
            (kontext.getRelativeAbweichnung().getZmzAbendsOrig() != null ?
                kontext.getRelativeAbweichnung().getZmzAbendsOrig() + " min" : "", 9, 2);
        table.addCell(pdfPCell);
        pdfPCell = CellFabrik.create("Nachkontrolle - " + kontext.getEingangDatenDto().getNachkontrolle().getPruefDatum()
            .formatiere("dd.MM.yy"), 1);

        if (kontext.hasMilchAbends() && kontext.hasMilchMorgens()) {
            pdfPCell.setColspan(6);
        } else if (kontext.hasMilchAbends()) {
            pdfPCell.setColspan(5);
        } else if (kontext.hasMilchMorgens()) {
            pdfPCell.setColspan(5);
        } else {
            pdfPCell.setColspan(4);
        }
        table.addCell(pdfPCell);
        pdfPCell = CellFabrik.create(kontext.getEingangDatenDto().getNachkontrolle().getPruefmethode()
            + kontext.getEingangDatenDto().getNachkontrolle().getPruefschema()
            + kontext.getEingangDatenDto().getNachkontrolle().getPruefintervall()
            + kontext.getEingangDatenDto().getNachkontrolle().getMelkfrequenz() + " "
            + (kontext.getEingangDatenDto().getNachkontrolle().getPersonalnummerKA() != null ?
            "KA " + kontext.getEingangDatenDto().getNachkontrolle().getPersonalnummerKA() : ""), 1);
        table.addCell(pdfPCell);
        pdfPCell = CellFabrik.create
            (kontext.getRelativeAbweichnung().getZmzAbendsNachk() != null ?
                kontext.getRelativeAbweichnung().getZmzAbendsNachk() + " min" : "",
                9, 2);
        table.addCell(pdfPCell);
    }

    private void addHeaderzeile3() {
        addHeaderzeile3BlockTier();
        addHeaderzeile3BlockKontrolle();
        addHeaderzeile3BlockKontrolle();
    }

    private void addHeaderzeile3BlockTier() {
        // n is the size of the non-rated list when the heading is built; the second cell is an
        // empty partner in the second animal column.
        String anzahl  = "(n = " + kontext.getNichtBewerteteTiere().size() + ")";

        table.addCell(anzahl, 6);
        table.addCell("", 10);
    }

    /**
     * Called once per control; the "abe." and "mo." headings use the same flags as
     * addKontrollWerte, so each heading stays above its values.
     */
    private void addHeaderzeile3BlockKontrolle() {
        table.addCell("M-kg ges.", 2, 2);

        if (kontext.hasMilchAbends() ) {
            table.addCell("M-kg abe.", 2, 2);
        }
        if (kontext.hasMilchMorgens()) {
            table.addCell("M-kg mo.", 2, 2);
        }

        table.addCell("F-%", 2, 2);
        table.addCell("E-%", 2, 2);
        table.addCell("ZZ", 2, 2);
        table.addCell("LMU", 2, 2);
        table.addCell("PRKZ", 10, 2);
    }
    /**
     * Adds one empty cell per column, with the same border values as the heading row above.
     */
    private void addBorderBottom() {
        addBorderBottomBlockTier();
        addBorderBottomBlockKontrolle();
        addBorderBottomBlockKontrolle();
    }

    private void addBorderBottomBlockTier() {
        table.addCell(6);
        table.addCell(10);
    }

    /**
     * The branches add two, one or no extra cells, the same count as the optional milk headings,
     * so the row width matches the block.
     */
    private void addBorderBottomBlockKontrolle() {
        table.addCell(2);

        if (kontext.hasMilchAbends() && kontext.hasMilchMorgens()) {
            table.addCell(2);
            table.addCell(2);
        } else if (kontext.hasMilchAbends()) {
            table.addCell(2);
        } else if (kontext.hasMilchMorgens()) {
            table.addCell(2);
        }

        table.addCell(2);
        table.addCell(2);
        table.addCell(2);
        table.addCell(2);
        table.addCell(10);
    }

    /**
     * Label and lom come from the routine control when it exists, otherwise from the follow-up
     * control. nrName joins the stall number and the name with a space and drops whichever is
     * null; for example stall 12 with no name gives "12 ".
     */
    private void addTierWerte() {
        TierDto tierDto;
        String lom = "";
        String nrName = "";

        // sortTiere is applied to the context's list before it is iterated.
        sortTiere(kontext.getNichtBewerteteTiere());

            for (final Iterator<TierDto> tierIter = kontext.getNichtBewerteteTiere().iterator(); tierIter.hasNext(); ) {
                tierDto = tierIter.next();
                nrName = "";
                lom = "";
                if (tierDto.getOriginalkontrolle() != null) {
                    lom = tierDto.getOriginalkontrolle().getAlphaLom();
                    nrName = (tierDto.getOriginalkontrolle().getStallnummer() == null ? ""
                        : tierDto.getOriginalkontrolle().getStallnummer().toString() + " ") +
                        (tierDto.getOriginalkontrolle().getName() == null ? "" : tierDto.getOriginalkontrolle().getName());
                } else if (tierDto.getNachkontrolle() != null) {
                    nrName = (tierDto.getNachkontrolle().getStallnummer() == null ? ""
                        : tierDto.getNachkontrolle().getStallnummer().toString() + " ") +
                        (tierDto.getNachkontrolle().getName() == null ? "" : tierDto.getNachkontrolle().getName());
                    lom = tierDto.getNachkontrolle().getAlphaLom();
                }

            addPreColumnsWerte(table, tierDto, lom, nrName);
            // When one control is missing, an empty ProbenahmeDto with milk 0 and test mark 0
            // fills its block. addKontrollWerte prints both zeros as blank filler, yet still adds
            // the block's full cell count.
            if (tierDto.getOriginalkontrolle() != null && tierDto.getNachkontrolle() != null) {
                addKontrollWerte(tierDto.getOriginalkontrolle());
                addKontrollWerte(tierDto.getNachkontrolle());
            }
            if (tierDto.getOriginalkontrolle() == null && tierDto.getNachkontrolle() != null) {
                ProbenahmeDto leereKontrolle = new ProbenahmeDto();
                leereKontrolle.setMilchKg(0d);
                leereKontrolle.setPruefkennzeichen(0);
                addKontrollWerte(leereKontrolle);
                addKontrollWerte(tierDto.getNachkontrolle());
            }
            if (tierDto.getOriginalkontrolle() != null && tierDto.getNachkontrolle() == null) {
                addKontrollWerte(tierDto.getOriginalkontrolle());
                ProbenahmeDto leereKontrolle = new ProbenahmeDto();
                leereKontrolle.setMilchKg(0d);
                leereKontrolle.setPruefkennzeichen(0);
                addKontrollWerte(leereKontrolle);
            }
        }
    }

    /**
     * Adds exactly the cells of one control block in heading order: total milk, evening and
     * morning milk under the context flags, fat, protein, Zellzahl, LMU and test mark. A null
     * control leaves every cell as filler.
     */
    private void addKontrollWerte(ProbenahmeDto kontrolle) {
        String milchkg = LEER_11;
        String fettProzent = LEER_11;
        String eiweissProzent = LEER_11;
        String zellzahl = LEER_11;
        String lmu = LEER_11;
        String prkz = LEER_11;
        String milchmengeAbends = LEER_11;
        String milchmengeMorgens = LEER_11;

        if (kontrolle != null) {
            // Milk values that are null or exactly 0.0 stay blank; others are passed to
            // ZahlTyp.runde with 1 and printed as text.
            if (kontrolle.getMilchKg() != null && !kontrolle.getMilchKg().equals(0d)) {
                milchkg = ZahlTyp.runde(kontrolle.getMilchKg(), 1) + "";
            } else {
                milchkg = LEER_11;
            }
            if (kontrolle.getMilchmengeAbends() != null && !kontrolle.getMilchmengeAbends().equals(0d)) {
                milchmengeAbends = ZahlTyp.runde(kontrolle.getMilchmengeAbends(), 1) + "";
            } else {
                milchmengeAbends = LEER_11;
            }
            if (kontrolle.getMilchmengeMorgens() != null && !kontrolle.getMilchmengeMorgens().equals(0d)) {
                milchmengeMorgens = ZahlTyp.runde(kontrolle.getMilchmengeMorgens(), 1) + "";
            } else {
                milchmengeMorgens = LEER_11;
            }
            // Fat, protein, Zellzahl and LMU are only checked for null, so a zero value is still
            // printed.
            fettProzent = kontrolle.getFettProzent() == null ? LEER_11 : kontrolle.getFettProzent() + "";
            eiweissProzent = kontrolle.getEiweissProzent() == null ? LEER_11 : kontrolle.getEiweissProzent() + "";
            zellzahl = kontrolle.getZellzahl() == null ? LEER_11 : kontrolle.getZellzahl() + "";
            lmu = kontrolle.getLeistungsminderndeUrsache() == null ? LEER_11 : kontrolle.getLeistungsminderndeUrsache() + "";
            // Only marks above 0 are printed. A null test mark is shown blank, like a mark of
            // 0 or below.
            prkz = kontrolle.getPruefkennzeichen() != null &&
                kontrolle.getPruefkennzeichen().intValue() > 0 ? kontrolle.getPruefkennzeichen() + "" : LEER_11;
        }
        // These cells pass PdfPCell.NO_BORDER; only the test mark cell passes 8.
        table.addCell(milchkg, PdfPCell.NO_BORDER, 1);

        if (kontext.hasMilchAbends()) {
            table.addCell(milchmengeAbends, PdfPCell.NO_BORDER, 1);
        }
        if (kontext.hasMilchMorgens()) {
            table.addCell(milchmengeMorgens, PdfPCell.NO_BORDER, 1);
        }
        table.addCell(fettProzent, PdfPCell.NO_BORDER, 2);
        table.addCell(eiweissProzent, PdfPCell.NO_BORDER, 2);
        table.addCell(zellzahl, PdfPCell.NO_BORDER, 2);
        table.addCell(lmu, PdfPCell.NO_BORDER, 2);
        table.addCell(prkz, 8, 2);
    }
}
