package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

import javax.transaction.Transactional;

/**
 * Fördert die Adresse eines Betriebes, deren Identifikation (LDWU/Betriebsstätte) in <code>verarbeitungKontext</code>
 * enthalten ist, aus der Datenbank.
 * 
 */
public interface AdresseDienst
{
   /**
    * Fördert die Adresse eines Betriebes, deren Identifikation (LDWU/Betriebsstätte) in <code>verarbeitungKontext</code>
    * enthalten ist, aus der Datenbank.
    * 
    * @param verarbeitungKontext
    *           VerarbeitungKontext
    */
   @Transactional
   void ladeAdresseUndSchreibeInKontext(VerarbeitungKontext verarbeitungKontext);
}
