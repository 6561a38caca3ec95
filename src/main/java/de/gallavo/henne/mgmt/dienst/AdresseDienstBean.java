/*
 * Looks up a company's address by the LDWU key and Betriebsstätte held in the VerarbeitungKontext,
 * stores the result there, and fails with a HenneException when nothing is found.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.dao.AdresseDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

/**
 * Implementierung von {@link AdresseDienst}.
 * 
 */
public class AdresseDienstBean implements AdresseDienst
{
   /**
    * One DAO, obtained from the registry when the class is initialised, serves every instance.
    */
   private static AdresseDao dao = DaoFabrikRegistry.getFabrik().erzeuge(AdresseDao.class);

   @Override
   public void ladeAdresseUndSchreibeInKontext(VerarbeitungKontext verarbeitungKontext)
   {
      leseAdresseAusDb(verarbeitungKontext);
      // The check must follow the lookup because it reads the address the lookup just stored.
      pruefeAdresseVorhanden(verarbeitungKontext);
   }

   private void leseAdresseAusDb(VerarbeitungKontext verarbeitungKontext)
   {
      verarbeitungKontext.setAdresse(dao.findeAdresse(verarbeitungKontext.getLdwuSchluessel(),
            verarbeitungKontext.getBetriebsstaette()));
   }

   private void pruefeAdresseVorhanden(VerarbeitungKontext verarbeitungKontext)
   {
      if (verarbeitungKontext.getAdresse() == null)
      {
         throw new HenneException("Keine Adresse für Betriebbstätte "
               + verarbeitungKontext.getLdwuSchluessel() + "." + verarbeitungKontext.getBetriebsstaette()
               + " nicht der Datenbank gefunden.");
      }
   }
}
