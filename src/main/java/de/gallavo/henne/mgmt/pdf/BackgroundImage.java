/*
 * Places an optional full-page PNG from the classpath behind the content of an iText document. The
 * image is read with ImageIO, converted to an iText image, stretched to the page size and anchored
 * at the lower-left corner. A missing resource means no image is added, while read or add failures
 * become HenneException.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.dienst.AusgabePdfDienstBean;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Sorgt fuer die Hinterlegungsgrafik des Anschreibens
 * 
 */
public class BackgroundImage {
    Document document;

    /**
     * Konstruktor
     * 
     * @param document PDF Dokument, zu dem die Hintergrundgrafik hinzugefuegt werden soll
     */
    public BackgroundImage(Document document) {
        this.document = document;
    }

    /**
     * Die Hintergrundgrafik wird hinzugefuegt.
     */
    public void addBackground() {
        Image backgroundImage = loadBackgroundImage();
        // Null means the resource was not found, in which case the document is left unchanged.
        if (backgroundImage != null) {
            try {
                com.lowagie.text.Image iTextImage =
                        com.lowagie.text.Image
                                .getInstance(backgroundImage, null);
                // Scaling to the exact page width and height, without keeping the aspect ratio,
                // plus position 0,0 makes the image cover the whole page.
                iTextImage.scaleAbsolute(document.getPageSize().getWidth(), document.getPageSize()
                        .getHeight());
                iTextImage.setAbsolutePosition(0, 0);
                document.add(iTextImage);
            } catch (IOException | DocumentException e) {
                throw new HenneException(
                        "Das Hintergrundbild für das Anschreiben konnte nicht eingelesen werden.", e);
            }
        }
    }

    /**
     * Laedt die Hintergrundgrafik
     * 
     * @return Hintergrundgrafik
     */
    private Image loadBackgroundImage() {
        // The absolute path is resolved from the classpath root, and a null stream leads to a null
        // result rather than an exception.
        final InputStream imageInputstream = AusgabePdfDienstBean.class.getResourceAsStream("/anschreiben_background.png");
        if (imageInputstream != null) {
            try {
                return ImageIO.read(imageInputstream);
            } catch (IOException e) {
                throw new HenneException("Das Hintergrundbild für das Anschreiben konnte nicht gelesen werden.", e);
            }
        }
        return null;
    }
}
