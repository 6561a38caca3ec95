package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;

import javax.transaction.Transactional;

/**
 * Dienst, der das {@link AnwendungKontext} mit den technischen Eigenschaften dieser Anwendung befüllt.
 * 
 */
public interface AnwendungskonfiguratorDienst
{
   /**
    * Befüllt <code>anwendungKontext</code> mit den technischen Eigenschaften dieser Anwendung.
    * 
    * @param anwendungKontext
    *           AnwendungKontext
    */
   @Transactional
   void fuelleAnwendungsparameter(AnwendungKontext anwendungKontext);

   /**
    * Befüllt das Meldungsverzeichnis in <code>anwendungKontext</code>.
    * 
    * @param anwendungKontext
    *           AnwendungKontext
    */
   void fuelleMeldungsverzeichnis(AnwendungKontext anwendungKontext);
}
