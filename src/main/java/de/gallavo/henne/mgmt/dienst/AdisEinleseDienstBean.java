/*
 * Finds ADIS file pairs of an original and a follow-up check, reads both files of a pair into
 * entity lists, and maps them into one EingangDatenDto stored in the VerarbeitungKontext;
 * afterwards the pair can be moved to the archive directory. Reading wraps parse and IO problems
 * in a HenneException, and parse errors list each faulty item. Archiving reports failures through
 * the application's Melder instead of throwing, so the call returns normally.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.adisverarbeiter.AdisDateiLeser;
import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisEntityParseFehler;
import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisItemFehler;
import de.gallavo.adisverarbeiter.AdisVerarbeiter;
import de.gallavo.henne.adisentities.HennedatenAdisGruppe;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneDatei;
import de.gallavo.henne.mgmt.datentyp.HenneDateiPaar;
import de.gallavo.henne.mgmt.datentyp.HenneDateien;
import de.gallavo.henne.mgmt.dto.BetriebsstaetteDto;
import de.gallavo.henne.mgmt.dto.DtoMapper;
import de.gallavo.henne.mgmt.dto.EingangDatenDto;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

/**
 * Implementierung von {@link AdisEinleseDienst}.<br>
 * <br>
 * 
 */
public class AdisEinleseDienstBean implements AdisEinleseDienst
{
   @Override
   public List<HenneDateiPaar> ermittleGueltigeDateiPaare(AnwendungKontext anwendungKontext)
   {
      // Pair discovery is delegated to HenneDateien, built from the application context.
      return HenneDateien.valueOf(anwendungKontext).ermittleDateiPaare();
   }

   @Override
   public void archiviereDateiPaar(HenneDateiPaar dateiPaar, AnwendungKontext anwendungKontext)
   {
      File originalkontrollDatei = dateiPaar.getOriginalkontrollDatei().getFile();
      File nachkontrollDatei = dateiPaar.getNachkontrollDatei().getFile();
      File archivVerzeichnis = anwendungKontext.getParameter().getArchivverzeichnis();
      try
      {
         // The files are moved one after the other; if the second move fails, the first file is
         // already in the archive.
         archiviereKontrollDatei(originalkontrollDatei, archivVerzeichnis);
         archiviereKontrollDatei(nachkontrollDatei, archivVerzeichnis);
      }
      catch (IOException e)
      {
         HenneException he = new HenneException("Konnte Dateipaar nicht archivieren.", e);
         anwendungKontext.getMelder().error(dateiPaar, he);
      }
   }

   @Override
   public void ladeDateiPaarUndSchreibeInKontext(HenneDateiPaar dateiPaar, VerarbeitungKontext verarbeitungKontext)
   {
      // Both files are read before anything is written to the context, so a failure in either
      // leaves the context's EingangDatenDto untouched.
      List<AdisEntity> entitiesOriginalkontrolle = leseAdisEin(dateiPaar.getOriginalkontrollDatei(), verarbeitungKontext);
      List<AdisEntity> entitiesNachkontrolle = leseAdisEin(dateiPaar.getNachkontrollDatei(), verarbeitungKontext);

      EingangDatenDto eingangDatenDto = erstelleEingangDatenDto(dateiPaar, entitiesOriginalkontrolle, entitiesNachkontrolle);
      verarbeitungKontext.setEingangDatenDto(eingangDatenDto);
   }

   private void archiviereKontrollDatei(File kontrollDatei, File archivVerzeichnis) throws IOException
   {
      File newFile = new File(archivVerzeichnis, kontrollDatei.getName());
      // REPLACE_EXISTING overwrites a file of the same name that is already in the archive.
      Files.move(kontrollDatei.toPath(), newFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
   }

   private List<AdisEntity> leseAdisEin(HenneDatei datei, VerarbeitungKontext verarbeitungKontext)
   {
      String dateiname = datei.getFile().getName();
      AdisDateiLeser dateiLeser = null;
      try
      {
         // Assigned inside the try so that finally can close it; if the constructor throws, it
         // stays null and closing is skipped.
         dateiLeser = new AdisDateiLeser(datei.getFile().getAbsolutePath());
         AdisVerarbeiter verarbeiter = new AdisVerarbeiter();
         return verarbeiter.leseAlleEntities(dateiLeser, HennedatenAdisGruppe.getEntities());
      }
      catch (AdisEntityParseFehler e)
      {
         // This call always throws, so the empty list at the end is not returned on this path.
         werfeFehlerFuerFehlerhafteEntities(dateiname, e);
      }
      catch (IOException | AdisFehler e)
      {
         throw new HenneException("Die ADIS-Datei " + dateiname + " konnte nicht gelesen werden.", e);
      }
      finally
      {
         // Runs on success and on every failure; a HenneException from closing replaces any
         // exception already being thrown.
         schliesseLeser(dateiLeser);
      }
      return Collections.emptyList();
   }

   private EingangDatenDto erstelleEingangDatenDto(HenneDateiPaar dateiPaar, List<AdisEntity> entitiesOriginalkontrolle,
         List<AdisEntity> entitiesNachkontrolle)
   {
      // Sorts both lists in place into AdisEntity's natural order before mapping.
      Collections.sort(entitiesOriginalkontrolle);
      Collections.sort(entitiesNachkontrolle);

      DtoMapper dtoMapper = new DtoMapper();
      EingangDatenDto eingangDatenDto = new EingangDatenDto();

      // The same mapper turns each sorted list into its own BetriebsstaetteDto.
      BetriebsstaetteDto betriebsstaetteDto = dtoMapper.adisToDto(entitiesOriginalkontrolle);
      eingangDatenDto.setOriginalkontrolle(betriebsstaetteDto);
      betriebsstaetteDto = dtoMapper.adisToDto(entitiesNachkontrolle);
      eingangDatenDto.setNachkontrolle(betriebsstaetteDto);

      eingangDatenDto.setOriginalkontrolleDatei(dateiPaar.getOriginalkontrollDatei());
      eingangDatenDto.setNachkontrolleDatei(dateiPaar.getNachkontrollDatei());
      return eingangDatenDto;
   }

   private void schliesseLeser(AdisDateiLeser dateiLeser)
   {
      if (dateiLeser != null)
      {
         try
         {
            dateiLeser.schliesse();
         }
         catch (IOException e)
         {
            throw new HenneException("Fehler beim Schließen des Adisdateilesers.", e);
         }
      }
   }

   private void werfeFehlerFuerFehlerhafteEntities(String dateiname, AdisEntityParseFehler e)
   {
      String message = "Fehler beim Parsen der Adisdatei '" + dateiname + "'. Fehlerhafte Sätze in der Datei:";
      for (AdisEntity entity : e.getAdisEntities())
      {
         // Entities without an item error set add nothing to the message.
         if (entity.getAdisItemFehlerSet() != null)
         {
            for (AdisItemFehler fehler : entity.getAdisItemFehlerSet())
            {
               // Each faulty item appends "  Zeile <line>: <item number>=<value>;", so all errors
               // appear in one message.
               message += "  Zeile " + fehler.getZeilennummer() + ": " + fehler.getItemnummer() + "=" + fehler.getWert()
                     + ";";
            }
         }
      }
      throw new HenneException(message, e);
   }
}
