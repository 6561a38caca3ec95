/*
 * Turns a stored Adresse into the lines of a postal address. It copies the name, first name,
 * street, postal code, place and district into Adressdaten with the standard pattern, then hands
 * them to the address formatting service. A formatting failure surfaces as HenneException.
 */
package de.gallavo.henne.mgmt.util;

import de.gallavo.framework.adressaufbereitung.service.Adressdaten;
import de.gallavo.framework.adressaufbereitung.service.AdressdatenImpl;
import de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungFehler;
import de.gallavo.framework.adressaufbereitung.service.impl.AnschriftAufbereitungDienstImpl;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.entity.Adresse;

import java.util.ArrayList;
import java.util.List;

public class AdresseView {

    private Adresse adresse;

    /**
     * @param adresse
     */
    public AdresseView(Adresse adresse) {

        this.adresse = adresse;
    }

    /**
     * Erzeuge die Anschrift.
     */
    public List<String> createAnschrift() {

        // Erzeuge die Adressdaten zur Erzeugung der Anschrift.
        Adressdaten adressdaten = erzeugeAdressdaten();

        // Erzeuge die Anschrift nach Muster und gib diese zurueck.
        return erzeugeAnschriftNachMuster(adressdaten);
    }

    /**
     * Erzeuge die Adressdaten aus der {@link Adresse}.
     */
    private Adressdaten erzeugeAdressdaten() {

        Adressdaten adressdaten = new AdressdatenImpl();

        adressdaten.setName(adresse.getName());
        adressdaten.setVorname(adresse.getVorname());
        adressdaten.setStrasse(adresse.getStrasse());
        adressdaten.setPlz(adresse.getPlz());
        adressdaten.setOrt(adresse.getOrt());
        adressdaten.setOrtsteil(adresse.getOrtsteil());

        // Selects the standard layout that the formatting service applies to these fields.
        adressdaten.setAdressMuster(Adressdaten.STANDARD_ADRESSE);

        return adressdaten;
    }

    private List<String> erzeugeAnschriftNachMuster(Adressdaten adressdaten) {

        List<String> adressZeilen = new ArrayList<String>();
        try {
            // The service result replaces the empty list; on a formatting error the exception is
            // rewrapped, so that path never returns the empty list.
            adressZeilen = new AnschriftAufbereitungDienstImpl().erzeugeAnschriftNachMuster(adressdaten);
        } catch (AnschriftAufbereitungFehler e) {
            throw new HenneException("Anschrift für das Anschreiben konnte nicht erstellt werden.", e);
        }

        return adressZeilen;
    }

}
