/*
 * Checks that both check dates exist and that the Nachkontrolle date passes istAktuellerOderGleich
 * against the original date. Any failure throws a HenneException with a message naming the missing
 * or conflicting date. If the checks pass, the chain continues.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;

/**
 * Prüft, ob Originalkontrolle und Nachkontrolle zulässige Datumswerte haben.
 */
public class PruefePMDatumKommando implements Kommando<VerarbeitungKontext> {

     @Override
     public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
         // Failures surface as exceptions from pruefeDatum; this method never returns
         // KETTE_BEENDEN.
         pruefeDatum(kontext);
         return Ergebnis.KETTE_FORTSETZEN;
     }

    private void pruefeDatum(VerarbeitungKontext kontext) {
        Datum datumNachkontrolle = kontext.getEingangDatenDto().getNachkontrolle().getPruefDatum();
        Datum datumOriginalkontrolle = kontext.getEingangDatenDto().getOriginalkontrolle().getPruefDatum();

        // The three null checks cover every case with a missing date, so the comparison below
        // always gets two non-null dates.
        if(datumNachkontrolle == null && datumOriginalkontrolle == null) {
            throw new HenneException("Prüfdatum von Original- und Nachkontrolle fehlen");
        }
        if (datumNachkontrolle != null && datumOriginalkontrolle == null) {
            throw new HenneException("Prüfdatum der Originalkontrolle fehlt");
        }
        if ( datumNachkontrolle == null && datumOriginalkontrolle != null) {
            throw new HenneException("Prüfdatum der Nachkontrolle fehlt");
        }
        // Both dates appear in the message as dd.MM.yyyy, for example "01.03.2020".
        if(!datumNachkontrolle.istAktuellerOderGleich(datumOriginalkontrolle)) {
            throw new HenneException("Prüfdatum Nachkontrolle " + datumNachkontrolle.formatiere("dd.MM.yyyy") +  
                    " ist nicht aktueller als das der Originalkontrolle " + datumOriginalkontrolle.formatiere("dd.MM.yyyy"));
        }
        
    }
}
