/*
 * Builds a four-column PDF table that sets the summed results of the routine (original) control
 * beside those of the follow-up control, with a relative deviation column where one exists. The
 * constructor reads the four milking start times from the context's input data once. create() then
 * makes the table and appends rows in a fixed order, each row being exactly four cells so the grid
 * stays aligned. The evening and morning milk rows, the milking start rows and the per-hour rows
 * are added only when all four evening and morning milk sums are present.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.util.FormatMapper;

public class NachkontrollbewertungNDSTabelle
{
    /**
     * Every row method adds exactly this many cells; a row with fewer or more would shift every
     * later cell into the wrong column.
     */
    private static final int    NUMBER_OF_COLUMNS = 4;
    private VerarbeitungKontext kontext;
    private PdfPTableWrapper    table;
    /**
     * Fields ending in O are read from the original control and those ending in N from the
     * follow-up control; they feed both the start-time rows and the intervals for the per-hour
     * rates.
     */
    private Long                melkbeginnzeitAbendsO;
    private Long                melkbeginnzeitMorgensO;
    private Long                melkbeginnzeitAbendsN;
    private Long                melkbeginnzeitMorgensN;

    /**
     * Needs both an original and a follow-up control in the input data, since their getters are
     * called directly here.
     */
    public NachkontrollbewertungNDSTabelle(final VerarbeitungKontext kontext) {
        this.kontext = kontext;
        this.melkbeginnzeitAbendsO = kontext.getEingangDatenDto().getOriginalkontrolle().getMelkbeginnzeitAbends();
        this.melkbeginnzeitMorgensO = kontext.getEingangDatenDto().getOriginalkontrolle().getMelkbeginnzeitMorgens();
        this.melkbeginnzeitAbendsN = kontext.getEingangDatenDto().getNachkontrolle().getMelkbeginnzeitAbends();
        this.melkbeginnzeitMorgensN = kontext.getEingangDatenDto().getNachkontrolle().getMelkbeginnzeitMorgens();
    }

    /**
     * Both checks of istMilchAbendsUndMorgensVorhanden use the same condition, so the evening and
     * morning rows appear or are skipped together. Each call builds a fresh table because
     * createTable replaces the wrapper.
     */
    public PdfPTable create() {
        createTable();

        addHeader();

        addMilchKgGesamtZeile();
        if (istMilchAbendsUndMorgensVorhanden()) {
            addMilchKgAbendsZeile();
            addMilchKgMorgensZeile();
        }

        addFettKgZeile();
        addEiweissKgZeile();

        addFettgehaltZeile();
        addEiweissGehaltZeile();

        if (istMilchAbendsUndMorgensVorhanden()) {
            addMBAZeile();
            addMBMZeile();

            addMilchKgProStdAbendsZeile();
            addMilchKgProStdMorgensZeile();
        }

        return table.getTable();
    }

    /**
     * True only when both the routine and the follow-up sums have evening and morning milk; with
     * any one missing the table keeps only the total, fat and protein rows. This check also keeps
     * the per-hour rows from unboxing a null milk value.
     */
    private boolean istMilchAbendsUndMorgensVorhanden() {
        return kontext.getSummeOriginalkontrolle().getMilchKgMorgens() != null &&
            kontext.getSummeOriginalkontrolle().getMilchKgAbends() != null &&
            kontext.getSummeNachkontrolle().getMilchKgMorgens() != null &&
            kontext.getSummeNachkontrolle().getMilchKgAbends() != null;
    }

    private void createTable() {
        PdfPTable pdfPTable = new PdfPTable(NUMBER_OF_COLUMNS);
        // With a width percentage of 100 these values act as proportions: the label column gets 30
        // of 70 parts (about 43 %), each control column about 21 % and the relative column about
        // 14 %. iText rejects an array whose length differs from the column count with a
        // DocumentException, which is rethrown here as the unchecked HenneException.
        float[] relativeWidths = { 30, 15, 15, 10 };
        pdfPTable.setWidthPercentage(100f);
        try {
            pdfPTable.setTotalWidth(relativeWidths);
        } catch (DocumentException e) {
            throw new HenneException(
                "Konnte Nachkontrollbewertungstabelle nicht erstellen. Bitte wenden Sie sich an Support.", e);
        }
        table = new PdfPTableWrapper(pdfPTable);
    }

    private void addHeader() {
        // The empty first header cell sits above the label column.
        table.addCell();
        table.addCell("Routinekontrolle");
        table.addCell("Nachkontrolle");
        table.addCell("Rel. NK (in %)");
    }

    private void addMilchKgGesamtZeile() {
        table.addCell("Milch-KG gesamt");
        // The third argument is 1 for all three numeric cells; the last column holds the relative
        // deviation for total milk.
        table.addCell(kontext.getSummeOriginalkontrolle().getMilchKg(), 10, 1);
        table.addCell(kontext.getSummeNachkontrolle().getMilchKg(), 10, 1);
        table.addCell(kontext.getRelativeAbweichnung().getRelMilch(), 10, 1);
    }

    private void addMilchKgAbendsZeile() {
        table.addCell("Milch-KG abends");
        table.addCell(kontext.getSummeOriginalkontrolle().getMilchKgAbends(), 10, 1);
        table.addCell(kontext.getSummeNachkontrolle().getMilchKgAbends(), 10, 1);
        // Evening and morning milk have no relative deviation, so an empty cell completes the row.
        table.addCell();
    }

    private void addMilchKgMorgensZeile() {
        table.addCell("Milch-KG morgens");
        table.addCell(kontext.getSummeOriginalkontrolle().getMilchKgMorgens(), 10, 1);
        table.addCell(kontext.getSummeNachkontrolle().getMilchKgMorgens(), 10, 1);
        table.addCell();
    }

    private void addFettKgZeile() {
        table.addCell("Fett-KG");
        // No third argument is passed for the control values, so their formatting is whatever
        // CellFabrik does for two arguments; only the relative value passes 1.
        table.addCell(kontext.getSummeOriginalkontrolle().getFettKg(), 10);
        table.addCell(kontext.getSummeNachkontrolle().getFettKg(), 10);
        table.addCell(kontext.getRelativeAbweichnung().getRelFettKg(), 10, 1);
    }

    private void addEiweissKgZeile() {
        table.addCell("Eiweiss-KG");
        table.addCell(kontext.getSummeOriginalkontrolle().getEiweissKg(), 10);
        table.addCell(kontext.getSummeNachkontrolle().getEiweissKg(), 10);
        table.addCell(kontext.getRelativeAbweichnung().getRelEiweissKg(), 10, 1);
    }

    private void addFettgehaltZeile() {
        table.addCell("Fettgehalt in %");
        table.addCell(kontext.getSummeOriginalkontrolle().getFettProzent(), 10);
        table.addCell(kontext.getSummeNachkontrolle().getFettProzent(), 10);
        // Percentages have no relative deviation, so the row ends with an empty cell.
        table.addCell();
    }

    private void addEiweissGehaltZeile() {
        table.addCell("Eiweissgehalt in %");
        table.addCell(kontext.getSummeOriginalkontrolle().getEiweissProzent(), 10);
        table.addCell(kontext.getSummeNachkontrolle().getEiweissProzent(), 10);
        table.addCell();
    }

    private void addMBAZeile() {
        table.addCell("Melkbeginn abends / ZMZ abends");
        // The start time, formatted by FormatMapper, is joined with the ZMZ value; string
        // concatenation prints a missing ZMZ value as the text "null".
        table.addCell(
            FormatMapper.stundenMinutenSekundenToStundenMinutenToString(melkbeginnzeitAbendsO) + " / " +
                kontext.getRelativeAbweichnung().getZmzAbendsOrig(), 10, 2);
        table.addCell(
            FormatMapper.stundenMinutenSekundenToStundenMinutenToString(melkbeginnzeitAbendsN) + " / " +
                kontext.getRelativeAbweichnung().getZmzAbendsNachkNds(), 10, 2);
        table.addCell();
    }

    private void addMBMZeile() {
        table.addCell("Melkbeginn morgens / ZMZ morgens");
        table.addCell(
            FormatMapper.stundenMinutenSekundenToStundenMinutenToString(melkbeginnzeitMorgensO) + " / " +
                kontext.getRelativeAbweichnung().getZmzMorgensOrig(), 10, 2);
        table.addCell(
            FormatMapper.stundenMinutenSekundenToStundenMinutenToString(melkbeginnzeitMorgensN) + " / " +
                kontext.getRelativeAbweichnung().getZmzMorgensNachk(), 10, 2);
        table.addCell();
    }

    private void addMilchKgProStdAbendsZeile() {
        table.addCell("Milch-KG / Stunde abends");
        // The rate is 60 times the evening milk divided by the evening interval from FormatMapper,
        // cut to a whole number by intValue(); for example 24 kg over 720 gives 60 * 24 / 720 =
        // 2.0. Because the division is done in double arithmetic, an interval of 0 yields Infinity
        // or NaN instead of an exception.
        Double milchKgProStundeAbendsO =
            60 * kontext.getSummeOriginalkontrolle().getMilchKgAbends()
                / FormatMapper.melkzeitInZMZAbends(melkbeginnzeitAbendsO, melkbeginnzeitMorgensO).intValue();
        Double milchKgProStundeAbendsN =
            60 * kontext.getSummeNachkontrolle().getMilchKgAbends()
                / FormatMapper.melkzeitInZMZAbends(melkbeginnzeitAbendsN, melkbeginnzeitMorgensN).intValue();

        table.addCell(milchKgProStundeAbendsO, 10, 2);
        table.addCell(milchKgProStundeAbendsN, 10, 2);
        table.addCell(kontext.getRelativeAbweichnung().getRelMkgStdAbends(), 10, 1);
    }

    private void addMilchKgProStdMorgensZeile() {
        table.addCell("Milch-KG / Stunde morgens");
        // Same calculation with the morning milk and the morning interval, built from the same
        // pair of start times for each control.
        Double milchKgProStdMorgensO =
            60 * kontext.getSummeOriginalkontrolle().getMilchKgMorgens()
                / FormatMapper.melkzeitInZMZMorgens(melkbeginnzeitAbendsO, melkbeginnzeitMorgensO).intValue();
        Double milchKgProStdMorgensN =
            60 * kontext.getSummeNachkontrolle().getMilchKgMorgens()
                / FormatMapper.melkzeitInZMZMorgens(melkbeginnzeitAbendsN, melkbeginnzeitMorgensN).intValue();
        table.addCell(milchKgProStdMorgensO, 10, 2);
        table.addCell(milchKgProStdMorgensN, 10, 2);
        table.addCell(kontext.getRelativeAbweichnung().getRelMkgStdMorgens(), 10, 1);
    }

}
