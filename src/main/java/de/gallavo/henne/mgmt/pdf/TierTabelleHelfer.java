/*
 * Helps build animal tables for the PDF output. It sorts the animals, writes the two leading cells
 * of each row, and sets column widths so the first two columns are wider than the data columns.
 * Static lookups read the address that the shared AdresseDao finds for the original control's key
 * and Betriebsstaette, and turn it into place or name text. A further check tells whether either
 * control reports a milking frequency of two.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;

import de.gallavo.henne.mgmt.dao.AdresseDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.BetriebsstaetteDto;
import de.gallavo.henne.mgmt.dto.TierDto;
import de.gallavo.henne.mgmt.entity.Adresse;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

import java.util.Collections;
import java.util.List;

public class TierTabelleHelfer {

    private static final int WIDTH_DATA = 11;
    private static final int WIDTH_PRE_COLUMNS = 24;


    /**
     * Shared by all instances and by the static methods; it is fetched once from the DAO factory
     * registry when the class loads.
     */
    static AdresseDao adresseDao = DaoFabrikRegistry.getFabrik().erzeuge(AdresseDao.class);

    /**
     * Sortiere die Liste aus Tieren mit dem {@link EinzeltierVergleichComparator}.
     *
     * @param tiere Liste aus Tiere.
     */
    protected void sortTiere(List<TierDto> tiere) {

        Collections.sort(tiere, new EinzeltierVergleichComparator());
    }

    /**
     * Fuege die Spalten in die Tabelle ein, die vor den Nachkontrollwerten aufgefuehrt werden.
     *
     * @param table
     */
    protected void addPreColumnsWerte(PdfPTableWrapper table, TierDto tierDto, String alphaLom, String stallnrUndName) {

        // Stall number and name come first, then alphaLom; this order fills the two leading
        // columns that setWidths gives the wider WIDTH_PRE_COLUMNS.
        table.addCell(stallnrUndName, 4);
        table.addCell(alphaLom, 8);
    }

    protected void setWidths(PdfPTable pdfPTable, int numberOfColumns) throws DocumentException {

        // numberOfColumns must be at least 2, since indexes 0 and 1 are always set; for 5 columns
        // the widths become {24, 24, 11, 11, 11}.
        int[] widths = new int[numberOfColumns];

        widths[0] = WIDTH_PRE_COLUMNS;
        widths[1] = WIDTH_PRE_COLUMNS;

        // Fuer die restlichen Spalten gebe die DATA-Breite vor.
        for (int i = 2; i < widths.length; i++) {
            widths[i] = WIDTH_DATA;
        }

        pdfPTable.setWidths(widths);
    }

    /**
     * @return ortsnahme aus Stammdaten.
     */
    public static String getOrt(VerarbeitungKontext kontext) {

        // The address is looked up by the original control's key and Betriebsstaette, and a
        // missing place comes back as empty text.
        Adresse adresse = adresseDao.findeAdresse(kontext.getEingangDatenDto().getOriginalkontrolle().getLdwuSchluessel(),
                        kontext.getEingangDatenDto().getOriginalkontrolle().getBetriebsstaette());

        String ort = adresse.getOrt();
        return ort != null ? ort : "";
    }

    /**
     * @return Name aus Stammdaten (Name, Vorname).
     */
    public static String getName(BetriebsstaetteDto originalkontrolle) {

        Adresse adresse = adresseDao.findeAdresse(originalkontrolle.getLdwuSchluessel(),
                        originalkontrolle.getBetriebsstaette());
        // Joins name, a comma and the first name, with each missing part as empty text, so a null
        // name with first name V gives ", V".
        String name = (adresse.getName() != null ? adresse.getName() : "");
        if (name != null) {
            name += ", ";
        }
        name += (adresse.getVorname() != null ? adresse.getVorname() : "");

        return name != null ? name : "";
    }

    protected boolean isMelkfrequenzGleichZwei(VerarbeitungKontext kontext) {
        // True if either the original or the follow-up control has frequency "2".
        return "2".equals(kontext.getEingangDatenDto().getOriginalkontrolle().getMelkfrequenz())
                        || "2".equals(kontext.getEingangDatenDto().getNachkontrolle().getMelkfrequenz());
    }

}
