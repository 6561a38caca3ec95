package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;

import de.gallavo.framework.werttyp.ZahlTyp;

/**
 * Erzeugt Zellen fuer die Ergebnis-Tabelle
 * 
 */
public class CellFabrik {

	private CellFabrik() {

	}

	/**
	 * Liefert eine "normale" Zelle
	 * 
	 * @param str
	 * @return Neue Zelle
	 */
	public static PdfPCell create(String str) {
		PdfPCell cell;
		// A null text gives an empty cell that still gets the same padding as a filled one.
		if (str == null) {
			cell = new PdfPCell();
		} else {
			Paragraph para = new Paragraph(str, new Font(Font.HELVETICA, 9f,
					Font.NORMAL));
			cell = new PdfPCell(para);
		}
		cell.setPaddingBottom(5f);
		cell.setPaddingTop(5f);
		cell.setPaddingLeft(3f);
		cell.setPaddingRight(3f);
		return cell;
	}

	/**
	 * Erzeugt eine neue Zelle fuer eine Zahl
	 * 
	 * @param wert
	 * @param border
	 * @param nachkomma
	 * @param bold
	 * @return Neue Zelle
	 */
	public static PdfPCell create(Double wert, int border, int nachkomma,
			boolean bold) {
		String wertString;
		// The value is rounded first and then formatted with the same number of decimals, e.g.
		// 3.14159 with 2 gives "3.14"; the locale default decides the decimal separator.
		final Double runden = ZahlTyp.runde(wert, nachkomma);
		wertString = String.format("%." + nachkomma + "f", runden);

		final int style = bold ? Font.BOLD : Font.NORMAL;
		PdfPCell cell = new PdfPCell(new Paragraph(wertString, new Font(
				Font.HELVETICA, 9f, style)));
		cell.setPaddingBottom(5f);
		cell.setPaddingTop(5f);
		cell.setPaddingLeft(3f);
		cell.setPaddingRight(3f);
		// Unlike the text variants, this cell sets its own 9pt font in bold or normal weight.
		cell.setBorder(border);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}

	/**
	 * Erzeugt eine neue, anfangs leere Zelle
	 * 
	 * @return Neue Zelle
	 */
	public static PdfPCell create() {
		return create((String) null);
	}

	/**
	 * Erstellt eine Zelle
	 * 
	 * @param str
	 * @param border
	 * @return Neue Zelle
	 */
	public static PdfPCell create(String str, int border) {
		PdfPCell cell = create(str);
		cell.setBorder(border);
		return cell;
	}

	/**
	 * Erstellt eine Zelle
	 * 
	 * @param str
	 * @param border
	 * @param horizontalAlignment
	 * @return Neue Zelle
	 */
	public static PdfPCell create(String str, int border,
			int horizontalAlignment) {
		PdfPCell cell = create(str, border);
		cell.setHorizontalAlignment(horizontalAlignment);
		return cell;
	}

	/**
	 * Erzeugt eine neue, anfangs leere Zelle
	 * 
	 * @param border
	 * @return Neue Zelle
	 */
	public static PdfPCell create(int border) {
		return create((String) null, border);
	}

	/**
	 * Erzeugt eine neue Zahlen-Zelle
	 * 
	 * @param wert
	 * @param border
	 * @param nachkomma
	 * @return Neue Zelle
	 */
	public static PdfPCell create(Double wert, int border, int nachkomma) {
		String wertString;
		final Double runden = ZahlTyp.runde(wert, nachkomma);
		wertString = String.format("%." + nachkomma + "f", runden);
		PdfPCell cell = create(wertString, border);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}

	/**
	 * Erzeugt eine neue Zahlen-Zelle mit zwei Nachkommastellen
	 * 
	 * @param wert
	 * @param border
	 * @return Neue Zelle
	 */
	public static PdfPCell create(Double wert, int border) {
		String wertString;
		// Always two decimals, e.g. 0.456 becomes "0.46".
		final Double runden = ZahlTyp.runde(wert, 2);
		wertString = String.format("%.2f", runden);
		PdfPCell cell = create(wertString, border);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}

	/**
	 * Erzeugt eine neue Zahlen-Zelle falls Wert nicht Null ist
	 * 
	 * @param wert
	 * @param border
	 * @return Neue Zelle
	 */
	public static PdfPCell create(Integer wert, int border) {
		// A null integer gives an empty cell with the border but no right alignment.
		if (wert != null) {
			PdfPCell cell = create(wert.toString(), border);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			return cell;
		}
		return create(border);
	}

	/**
	 * Erzeugt eine neue Punkte-Zelle
	 * 
	 * @return Neue Zelle
	 */
	public static PdfPCell createDotCell() {
		return CellFabrik.create("...", Table.NO_BORDER,
				Element.ALIGN_RIGHT);
	}
}
