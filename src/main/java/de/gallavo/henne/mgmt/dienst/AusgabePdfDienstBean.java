/*
 * Writes the PDF report for one processing context with iText. schreibe checks the minimum number
 * of shared animals, erzeugeDocument creates the target file and an A4 portrait document, and
 * schreibeDocument adds the cover letter, then the sections chosen by the comma-separated model
 * list (A, N, B, NBT), then the landscape single-animal comparison. The static flag
 * bewertungAvorhanden is shared by the A, N and B sections so that only the first of them writes a
 * heading; it is reset at the start of each document. manipulatePdf stands apart from that path
 * and stamps page numbers and the application version onto an existing PDF.
 */
package de.gallavo.henne.mgmt.dienst;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.Bewertungsmodelle;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneDatei;
import de.gallavo.henne.mgmt.pdf.Anschreiben;
import de.gallavo.henne.mgmt.pdf.BackgroundImage;
import de.gallavo.henne.mgmt.pdf.BewertungTabelle;
import de.gallavo.henne.mgmt.pdf.EinzeltierVergleichTabelle;
import de.gallavo.henne.mgmt.pdf.NachkontrollbewertungBRATabelle;
import de.gallavo.henne.mgmt.pdf.NachkontrollbewertungNDSTabelle;
import de.gallavo.henne.mgmt.pdf.NichtBewerteteTiereTabelle;
import de.gallavo.henne.mgmt.pdf.VergleichsTabelle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Implementiert den AusgabePDFDienst. Steuert die Pdf-Datei mit den Klassen
 * {@link Anschreiben}, {@link BewertungTabelle}, {@link VergleichsTabelle} und
 * {@link EinzeltierVergleichTabelle}.
 */
public class AusgabePdfDienstBean implements AusgabePdfDienst {

	/**
	 * Model A adds the comparison table only when at least this many farms are in the comparison
	 * values; with 4 farms the table is left out without any placeholder.
	 */
	public static final Integer MINDESTANZAHL_VERGLEICHSBETRIEBE = 5;
	/**
	 * The not-rated-animals page is written once the list holds at least one animal and model NBT
	 * is configured.
	 */
	public static final Integer MINDESTANZAHL_NICHTBEWERTETETIERE = 1;
	/** Merker, ob die Bewertung schon geschrieben wurde */
	private static boolean bewertungAvorhanden = false;
	
	
	/**
	 * Reads src and writes a copy to dest with footer text on each page drawn over the existing
	 * content; the page loop is 1-based because PdfStamper counts pages from 1.
	 */
	public void manipulatePdf(String src, String dest, AnwendungKontext anwendungKontext)
			throws IOException, DocumentException {
		
		PdfReader reader = new PdfReader(src);
		int n = reader.getNumberOfPages();
		
			
		PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(dest));
		int i = 0;
		
		while (i < n) 
		{
			i++;
			PdfContentByte pagecontent = stamper.getOverContent(i);
			// The page number shown is the physical page minus two, so physical page 3 is labelled
			// "Seite 1" and the first two pages get 0 and -1.
			ColumnText.showTextAligned(pagecontent, Element.ALIGN_RIGHT, new Phrase(String.format("Seite %s", i - 2)), 800, 17, 0);
			// The version text is drawn on the left from page 2 on, so the first page carries only
			// the number on the right.
			if(i > 1){
				
				ColumnText.showTextAligned(pagecontent, Element.ALIGN_LEFT, new Phrase(String.format("Version: " + anwendungKontext.getHenneVersion())), 20, 17, 0);
			}
			
		}
		
		// Closing the stamper writes the stamped output to dest; the reader is closed after it.
		stamper.close();
		reader.close();
		
	}

	/**
	 * Called once per processing context; the PDF file is created only after the animal count
	 * check passes, so no empty file is left behind when it fails.
	 */
	public void schreibe(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) {

		 // bei weniger als zwei gemeinsamen Tieren wird kein PDF geschrieben
		 if (kontext.getGemeinsameTiere().size() < VerarbeitungKontext.MINDESTANZAHL_TIERE) {
			 return;
		 }
		 
		// The document must be opened before content is added and closed afterwards so the writer
		// finishes the file.
		Document document = erzeugeDocument(kontext, anwendungKontext);
		document.open();
		schreibeDocument(document, kontext, anwendungKontext);
		document.close();

	}

	/**
	 * The order of sections fixes the page layout: letter on page one, the ratings on a new
	 * portrait page, then landscape pages for the comparisons. Any DocumentException is wrapped in
	 * the unchecked HenneException.
	 */
	private void schreibeDocument(Document document, VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) {
		// jedes Dokument beginnt ohne geschriebene Bewertung
		bewertungAvorhanden = false;
		try {
			// The background goes in before any content so it is in place on the first page.
			addBackgroundImage(document);
			addAdressAbstand(document);
			schreibeAnschreiben(document, kontext);
			// die Bewertung beginnt auf einer neuen Seite
			document.newPage();
			
			// With models "A,N,B" the A section writes the title and sets the flag, and N and B
			// then only add a blank line before their tables; without A, whichever of N or B runs
			// first writes the title with the farm line.
			if (ermittleBewertungsmodell(Bewertungsmodelle.A, anwendungKontext)) {
				schreibeBewertung(document, kontext);
				schreibeVergleichsbetriebe(document, kontext);
				schreibeKommentarBewertung(document, kontext);			
			}
			
			if (ermittleBewertungsmodell(Bewertungsmodelle.N, anwendungKontext)) 
			{
				schreibeNachkontrollbewertungNDS(document, kontext, anwendungKontext);
			}
			if (ermittleBewertungsmodell(Bewertungsmodelle.B, anwendungKontext)) 
			{
				schreibeNachkontrollbewertungBRA(document, kontext, anwendungKontext);
			}

			// Page size and margins take effect on the next page, so they must be set before
			// newPage; the rating pages stay portrait.
			document.setPageSize(PageSize.A4.rotate());
			// linker, rechter, oberer, unterer Rand
			document.setMargins(20, 20, 36, 36);
			document.newPage();

			
			if (kontext.getGemeinsameTiere().size() >= VerarbeitungKontext.MINDESTANZAHL_TIERE) {
				schreibeEinzeltierVergleich(document, kontext);
			}
			
			// The NBT section gets its own page after the comparison; if either condition fails
			// nothing is added.
			if (kontext.getNichtBewerteteTiere().size() >= MINDESTANZAHL_NICHTBEWERTETETIERE
					&& ermittleBewertungsmodell(Bewertungsmodelle.NBT, anwendungKontext)) {
				document.newPage();
				schreibeNichtBewerteteTiere(document, kontext);
			}
		} catch (DocumentException e) {
			// Because HenneException is thrown here without a throws clause, it is unchecked, so
			// callers of schreibe are not forced to handle it.
			throw new HenneException("Das PDF konnte nicht geschrieben werden.", e);
		}
	}
	
	private void addBackgroundImage(Document document) {
		BackgroundImage backgroundImage = new BackgroundImage(document);
		backgroundImage.addBackground();
	}

	/**
	 * Adds a paragraph holding a single blank with 72 points (one inch) of space after it, pushing
	 * the letter down the first page.
	 */
	private void addAdressAbstand(Document document) throws DocumentException {
		Paragraph leerZeilen = new Paragraph(" ");
		leerZeilen.setSpacingAfter(72);

		document.add(leerZeilen);
	}

	private void schreibeAnschreiben(Document document, VerarbeitungKontext kontext) throws DocumentException 
	{
		Anschreiben anschreiben = new Anschreiben(kontext);
		document.add(anschreiben.create());
	}

	/**
	 * The file name is built from the original control file, the customer number and the check
	 * date, inside the configured PDF output directory; a missing or unwritable directory surfaces
	 * as FileNotFoundException and is rethrown as HenneException.
	 */
	private Document erzeugeDocument(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) 
	{
		Document document = null;
		try 
		{
			
			HenneDatei henneDatei = kontext.getEingangDatenDto().getOriginalkontrolleDatei();
			String kundenNummer = anwendungKontext.getParameter().getKundenNummer();
			Datum pruefDatum = kontext.getAusgangDatenDto().getPruefDatum();
			File ausgangsverzeichnis = anwendungKontext.getParameter().getAusgangsverzeichnisPdf();
			File pdfDatei = henneDatei.createPdfDateiname(kundenNummer, pruefDatum, ausgangsverzeichnis);
			
			OutputStream pdfStream = new FileOutputStream(pdfDatei);
			// A4 portrait with 48 points left and right and 36 points top and bottom;
			// schreibeDocument later switches to landscape with narrower side margins.
			document = new Document(PageSize.A4, 48, 48, 36, 36);
			// Binds the document to the file stream; content added after document.open() is
			// written to pdfDatei.
			PdfWriter.getInstance(document, pdfStream);
			return document;

		} catch (DocumentException | FileNotFoundException e) {
			throw new HenneException("PDF - Datei konnte nicht angelegt werden.", e);
		}

	}

	private void schreibeBewertung(Document document, VerarbeitungKontext kontext) throws DocumentException {

		// Setting the flag first makes the later N and B sections skip their own title with the
		// farm line.
		bewertungAvorhanden = true;
		schreibeTitleFuerAlleArten(document);
		BewertungTabelle bewertungTabelle = new BewertungTabelle(kontext);
		document.add(bewertungTabelle.create());

	}
	
	/**
	 * Schreibt den Titel der Bewertung.
	 * @throws DocumentException 
	 */

	private void schreibeTitleFuerAlleArten(Document document) throws DocumentException 
	{
		
		Paragraph title = createParagraph("Bewertung der Nachkontrolle", true);
		title.setSpacingAfter(10);

		document.add(title);
	}

	/**
	 * Used by the N and B sections when no rating title has been written yet; the subtitle names
	 * the farm via getLdwuSchluesselMitStaette and is followed by 48 points of space.
	 */
	private void schreibeTitleMitBetrieb(Document document, VerarbeitungKontext kontext) throws DocumentException {

		Paragraph title = createParagraph("Bewertung der Nachkontrolle", true);
		Paragraph subtitle = new Paragraph("Betrieb: " + kontext.getEingangDatenDto().getOriginalkontrolle().getLdwuSchluesselMitStaette(), new Font(1, 12, Font.NORMAL));
		
		subtitle.setSpacingAfter(48);
		document.add(title);
		document.add(subtitle);
		
	}

	private void schreibeKommentarBewertung(Document document, VerarbeitungKontext kontext) throws DocumentException {

		// The computed result's comment is written in the regular font right below the rating and
		// comparison tables.
		Paragraph title = createParagraph(kontext.getErgebnis().getKommentar(), false);
		title.setSpacingAfter(10);

		document.add(title);
	}

	private void schreibeEinzeltierVergleich(Document document, VerarbeitungKontext kontext) throws DocumentException {

		schreibeTitleVergleich(document, kontext);
		EinzeltierVergleichTabelle einzeltierVergleichTabelle = new EinzeltierVergleichTabelle(kontext);
		document.add(einzeltierVergleichTabelle.create());

	}

	private void schreibeTitleVergleich(Document document, VerarbeitungKontext kontext) throws DocumentException 
	{

		Paragraph title = createParagraph("Vergleich der Einzeltiere", true);
		title.setSpacingAfter(48);
		document.add(title);
		// setzt die Seitenzahl auf eins
		document.setPageCount(1);
	}

	private void schreibeNichtBewerteteTiere(Document document, VerarbeitungKontext kontext) throws DocumentException 
	{

		schreibeTitleNichtBewerteteTiere(document, kontext);
		NichtBewerteteTiereTabelle nichtBewerteteTiereTabelle = new NichtBewerteteTiereTabelle(kontext);
		document.add(nichtBewerteteTiereTabelle.create());
		 
	}

	private void schreibeTitleNichtBewerteteTiere(Document document, VerarbeitungKontext kontext) throws DocumentException 
	{

		Paragraph title = createParagraph("Nicht bewertete Tiere", true);
		title.setSpacingAfter(48);
		document.add(title);
	}

	/**
	 * 
	 * Schreibt die Tabelle in das Document.
	 * 
	 * @param anwendungKontext
	 * @throws DocumentException
	 */
	private void schreibeNachkontrollbewertungNDS(Document document, VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) throws DocumentException 
	{
		
		// When a title is already on the page, only a blank bold line separates this table from
		// the one above.
		if(!bewertungAvorhanden)
		{
			bewertungAvorhanden = true;
			schreibeTitleMitBetrieb(document, kontext);
		}
		else
		{
			// füge eine leere Zeile ein
			Paragraph title = createParagraph(" ", true);
			document.add(title);
		}
		
		NachkontrollbewertungNDSTabelle nachkontrollbewertungNDSTabelle = new NachkontrollbewertungNDSTabelle(kontext);
		document.add(nachkontrollbewertungNDSTabelle.create());
	}
	
	private void schreibeNachkontrollbewertungBRA(Document document, VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) throws DocumentException 
	{
		
		// Unlike the NDS section, the blank line below is added in both cases, so with model B
		// alone it sits between the farm subtitle and the table.
		if(!bewertungAvorhanden)
		{
			bewertungAvorhanden = true;
			schreibeTitleMitBetrieb(document, kontext);
		}
		// füge eine leere Zeile ein
		Paragraph title = createParagraph(" ", true);
		document.add(title);
		NachkontrollbewertungBRATabelle nachkontrollbewertungBRATabelle = new NachkontrollbewertungBRATabelle(kontext);
		document.add(nachkontrollbewertungBRATabelle.create());
	}
	
	/**
	 * Bold text uses a size 12 bold font with font family 1; otherwise the paragraph keeps iText's
	 * default font.
	 */
	private Paragraph createParagraph(String text, boolean isBold) {

		Paragraph paragraph = null;

		if (isBold) {
			Font font = new Font(1, 12, Font.BOLD);
			paragraph = new Paragraph(text, font);
		} else {
			paragraph = new Paragraph(text);
		}

		return paragraph;
	}

	/**
	 * 
	 * Schreibt die Vergleichstabelle in das Document.
	 * 
	 * @param kontext
	 * @throws DocumentException
	 */

	private void schreibeVergleichsbetriebe(Document document, VerarbeitungKontext kontext) throws DocumentException {

		if (kontext.getVergleichswerteDto().getAnzahlBetriebe() >= MINDESTANZAHL_VERGLEICHSBETRIEBE) {
			VergleichsTabelle vergleichsTabelle = new VergleichsTabelle(kontext);
			document.add(vergleichsTabelle.create());
		}
		
	}
	
	/**
	 * ermittelt ob ein Bewertungsmodell genutzt wird
	 * @param bewertungsmodell
	 * @param anwendungskontext
	 */
	private boolean ermittleBewertungsmodell(Bewertungsmodelle bewertungsmodell, AnwendungKontext anwendungskontext) 
	{
		
		// Upper-cases the configured list and splits it on commas, then compares each entry
		// exactly with the constant's string form; entries are not trimmed, so "a,n" matches A and
		// N but "A, N" yields " N", which matches nothing. The list is parsed again on every call.
		String[] b = anwendungskontext.getParameter().getBewertungsmodelle().toUpperCase().split(",");
		List<String> bewertungsmodelle = Arrays.asList(b);
		
		return bewertungsmodelle.contains(bewertungsmodell.toString());
	}


}
