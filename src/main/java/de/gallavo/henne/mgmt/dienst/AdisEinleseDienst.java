package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneDateiPaar;

import java.util.List;

/**
 * Dienst zum Suchen von ADIS-Dateien und Einlesen der Daten.<br>
 * <br>
 * 
 */
public interface AdisEinleseDienst
{
   /**
    * Ermittelt in dem eingangsverzeichnis des AnwendungKontextes Dateien, die ein gültiges Paar bilden.
    * 
    * @param anwendungKontext
    *           Anwendungskontext
    * @return Liste von Dateipaaren
    */
   List<HenneDateiPaar> ermittleGueltigeDateiPaare(AnwendungKontext anwendungKontext);

   /**
    * Liest das Dateipaar ein und schreibt EingangDaten in VerarbeitungKontext.
    * 
    * @param dateiPaar
    *           Dateipaar
    * @param verarbeitungKontext
    *           Verarbeitungskontext
    */
   void ladeDateiPaarUndSchreibeInKontext(HenneDateiPaar dateiPaar, VerarbeitungKontext verarbeitungKontext);

   /**
    * 
    * Archiviert das Dateipaar: Die Dateien werden aus dem Eingangsverzeichnis nach <br>
    * <code>anwendungKontext</code>.getParameter().getArchivverzeichnis() verschoben.<br>
    * Im Fehlerfall wird eine Fehlermeldung protokolliert.<br>
    * <br>
    * 
    * @param dateiPaar
    *           Dateipaar
    * @param anwendungKontext
    *           Anwendungskontext
    */
   void archiviereDateiPaar(HenneDateiPaar dateiPaar, AnwendungKontext anwendungKontext);

}
