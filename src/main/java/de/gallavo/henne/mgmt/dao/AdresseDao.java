/*
 * Reads Adresse rows, either as a bounded list ordered by betriebsschluessel or as the single
 * address of one Betrieb and Betriebsstaette. For the single lookup both key parts are bound as
 * strings, with the Betriebsstaette padded to two digits, and lookup failures are reported as
 * HenneException.
 */
package de.gallavo.henne.mgmt.dao;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.entity.Adresse;
import de.gallavo.henne.persistence.dao.AbstractDao;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;

public class AdresseDao extends AbstractDao<Adresse> {

    public AdresseDao() {
        super();
    }

    /**
     * Returns at most anzahl addresses in ascending betriebsschluessel order; a null anzahl fails
     * with a NullPointerException when it is unboxed.
     */
    public List<Adresse> ladeAdressen(Integer anzahl) {
        Query adressen = getEntityManager().createQuery("from Adresse order by betriebsschluessel ")
            .setMaxResults(anzahl.intValue());
        return adressen.getResultList();
    }

    public Adresse findeAdresse(Long betriebsschluessel, Integer betriebsstaetteNummer) {
        Adresse adresse = null;
        // betriebsstaette wird zweistellig mit fuehrender Null gesucht
        String betriebsstaette;
        // Pads single-character numbers only: 5 becomes "05", while 12 stays "12". A null number
        // fails at toString in the else branch, which lies before the try block, so that failure
        // is not wrapped.
        if (String.valueOf(betriebsstaetteNummer).length() < 2) {
            betriebsstaette = "0" + betriebsstaetteNummer;
        } else {
            betriebsstaette = betriebsstaetteNummer.toString();
        }

        try {
            // A null betriebsschluessel fails at toString inside this try. The last catch
            // therefore reports it as an access error, not as a missing address.
            adresse = (Adresse) getEntityManager()
                .createQuery("from Adresse where betriebsschluessel=:betriebsschluessel and betriebsstaetteNummer=:betriebsstaetteNummer")
                .setParameter("betriebsschluessel", betriebsschluessel.toString())
                .setParameter("betriebsstaetteNummer", betriebsstaette)
                .getSingleResult();
        } catch (NoResultException e) {
            throw new HenneException("Keine Adresse gefunden für Betriebsschlussel "
                                         + betriebsschluessel
                                         + " und Betriebsstaette "
                                         + betriebsstaetteNummer
                                         + " in der Datenbank-Tabelle 'stamm_adr' gefunden.", e);
        } catch (NonUniqueResultException e) {
            throw new HenneException("Mehr als eine Adresse für Betriebsschlussel "
                                         + betriebsschluessel
                                         + " und Betriebsstaette "
                                         + betriebsstaetteNummer
                                         + " in der Datenbank-Tabelle 'stamm_adr' gefunden.", e);
        } catch (Exception e) {
            // Must stay after the two specific catches, because Java uses the first matching
            // clause; that keeps separate messages for JPA's no-result and non-unique cases.
            throw new HenneException("Zugriffsfehler beim Lesen der Adresse aus der Datenbanktabelle 'stamm_adr'.",
                e);
        }
        return adresse;
    }


    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<Adresse> getEntityClass() {
        return Adresse.class;
    }
}
