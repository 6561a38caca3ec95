package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.dto.ATUmrechnungDto;

/**
 * Dienst zum machen einer AT-Umrechnung über den Webservice.<br>
 * <br>
 * 
 */
public interface ATUmrechnungDienst
{
   /**
    * Macht eine AT-Umrechnung für den in <code>umrechnungDto</code> angegebenen Eingabewerte über den Webservice und
    * liefert ein entsprechendes {@link ATUmrechnungDto} mit dem Ergebnis zurück.
    * 
    * @param anwendungKontext
    *           Anwendungskontext, der Angaben zur URL des WEbservices enthält
    * @param umrechnungDto
    *           Eingabewerte
    * @return ATUmrechnungDto mit Ergebnissen
    */
   ATUmrechnungDto macheUmrechnung(AnwendungKontext anwendungKontext, ATUmrechnungDto umrechnungDto);
}
