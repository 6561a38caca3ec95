/*
 * Builds the cover letter as one iText paragraph: the recipient's address lines from the
 * processing context come first, then a body text rendered with Velocity from the classpath
 * template anschreiben.txt. The template is parsed into a node tree and wrapped in a Template. It
 * is then merged with a context that holds today's date and the test dates of the original and
 * follow-up checks. Parse errors surface as HenneException.
 */
package de.gallavo.henne.mgmt.pdf;

import com.lowagie.text.Paragraph;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.util.AdresseView;
import de.gallavo.henne.mgmt.util.TagesDatumFabrik;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.List;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.RuntimeSingleton;
import org.apache.velocity.runtime.parser.ParseException;
import org.apache.velocity.runtime.parser.node.SimpleNode;

/**
 * Erstellt einen Text als Anschreiben
 * 
 */
public class Anschreiben {
    /**
     * Source of the address and of both checks' test dates, read again on every call to create.
     */
    private VerarbeitungKontext verarbeitungKontext;

    /**
     * Konstruktor
     * 
     * @param verarbeitungKontext - zur Ermittlung der Adresse und der Pruefdaten
     */
    public Anschreiben(VerarbeitungKontext verarbeitungKontext) {
        this.verarbeitungKontext = verarbeitungKontext;
    }

    /**
     * Erstellt den Anschreibentext
     * 
     * @return Anschreiben
     */
    public Paragraph create() {
        Paragraph anschreiben = new Paragraph();
        // The address goes in before the body text, so it appears first in the letter, and each
        // address line becomes its own nested paragraph.
        addAnschrift(anschreiben);
        addText(anschreiben);

        return anschreiben;
    }

    /**
     * Erstellt die Anschrift
     * 
     * @param anschreiben Anschreibentext
     */
    private void addAnschrift(Paragraph anschreiben) {
        List<String> adressZeilen = createAnschrift();
        for (String zeile : adressZeilen) {
            anschreiben.add(new Paragraph(zeile));
        }
    }

    /**
     * Erstellt den eigentlichen Text
     * 
     * @param anschreiben Anschreibentext
     */
    private void addText(Paragraph anschreiben) {
        String text = createAnschreibenText();
        anschreiben.add(new Paragraph(text));
    }

    /**
     * Erstellt die Anschrift
     * 
     * @return Liste mit Zeilen der Anschrift
     */
    private List<String> createAnschrift() {
        // AdresseView turns the context's address into the ordered list of lines that addAnschrift
        // adds one by one.
        return new AdresseView(verarbeitungKontext.getAdresse()).createAnschrift();
    }

    /**
     * Erstellt mit Velocity einen Text fuer das Anschreiben
     * 
     * @return Anschreibentext
     */
    private String createAnschreibenText() {
        // The Velocity singleton is configured and initialised on each call, before its runtime
        // services are fetched for parsing.
        Velocity.setProperty("runtime.log", "logs/velocity.log");
        Velocity.init();
        final RuntimeServices runtimeServices = RuntimeSingleton.getRuntimeServices();
        final SimpleNode node;
        try {
            InputStream inputstream = Anschreiben.class.getResourceAsStream("/anschreiben.txt");
            // The leading slash resolves the template from the classpath root, and only a
            // ParseException is turned into a HenneException naming the file.
            node = runtimeServices.parse(new InputStreamReader(inputstream), "Template name");
        } catch (ParseException e) {
            throw new HenneException("Fehler beim Einlesen von 'anschreiben.txt'", e);
        }

        // The parsed node is wired into a hand-built Template, and initDocument has to run after
        // setData and before merge so the node tree is initialised against the runtime services.
        Template template = new Template();
        template.setRuntimeServices(runtimeServices);
        template.setData(node);
        template.initDocument();

        VelocityContext vc = createVelocityContext();
        StringWriter w = new StringWriter();
        template.merge(vc, w);

        return w.toString();
    }

    /**
     * Erzeugt den Velocity Kontext.
     * 
     * @return Velocity Kontext
     */
    private VelocityContext createVelocityContext() {
        VelocityContext context = new VelocityContext();
        // These three keys are the names the template can reference, and both check dates are
        // formatted with the same dd.MM.yyyy pattern.
        context.put("TAGESDATUM", TagesDatumFabrik.jetzt());
        context.put("DATUM_ORIG",
                verarbeitungKontext.getEingangDatenDto().getOriginalkontrolle().getPruefDatum()
                        .formatiere("dd.MM.yyyy"));
        context.put("DATUM_NACH", verarbeitungKontext.getEingangDatenDto()
                .getNachkontrolle().getPruefDatum().formatiere("dd.MM.yyyy"));
        return context;
    }
}
