/*
 * Builds the ADIS export for one Nachkontrolle. erzeugeUndPersistiere copies the Nachkontrolle
 * into a BetriebsstaetteDto and drops its samples flagged as not checked. It then adds the
 * Originalkontrolle samples that have no checked counterpart, writes the result with a header
 * through AdisVerarbeiter, and finally stores the DTO in the VerarbeitungKontext. The target file
 * is kept in the instance field SRC, so getSRC reports the file of the latest call on this bean.
 * AusgabeCsvDienstBean reads the stored DTO for its file name, so this service has to run first.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.adisverarbeiter.AdisFehler;
import de.gallavo.adisverarbeiter.AdisVerarbeiter;
import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.adisentities.Vit990001HenneAdisEntity;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.datentyp.HenneDatei;
import de.gallavo.henne.mgmt.dto.BetriebsstaetteDto;
import de.gallavo.henne.mgmt.dto.DtoMapper;
import de.gallavo.henne.mgmt.dto.EingangDatenDto;
import de.gallavo.henne.mgmt.dto.ProbenahmeDto;
import de.gallavo.henne.mgmt.util.TagesDatumFabrik;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;

/**
 * Implementierung von {@link AusgabeAdisDienst}.
 */
public class AusgabeAdisDienstBean implements AusgabeAdisDienst {

  /**
   * Set before any data is written, so after a failed write it still names the file that could not
   * be written; it is shared by all calls on this instance.
   */
  public File SRC;


  /**
   * The DTO is stored in the context only after writing succeeds; if schreibeAlles throws a
   * HenneException, the context's output DTO is not updated.
   */
  @Override
  public void erzeugeUndPersistiere(VerarbeitungKontext kontext, AnwendungKontext anwendungKontext) {
    BetriebsstaetteDto ausgangDatenDto = erzeuge(kontext.getEingangDatenDto(), anwendungKontext);
    persistiere(kontext, ausgangDatenDto, anwendungKontext);
    kontext.setAusgangDatenDto(ausgangDatenDto);
  }


  /**
   * The order matters: the filter runs before the Originalkontrolle samples are added, so it
   * removes only not-checked Nachkontrolle samples. Added originals are kept even if they carry
   * that flag.
   */
  private BetriebsstaetteDto erzeuge(EingangDatenDto eingangDatenDto,
                                     AnwendungKontext anwendungKontext) {
    BetriebsstaetteDto ausgangDatenDto = uebertrageNachkontrolle(eingangDatenDto);
    setzeKennzeichenUmrechnung(ausgangDatenDto);
    filtereProbenahmenMitPruefkennzeichenNichtGeprueft(ausgangDatenDto);
    uebertrageOriginalkontrolle(ausgangDatenDto, eingangDatenDto);
    return ausgangDatenDto;
  }

  private void persistiere(VerarbeitungKontext kontext, BetriebsstaetteDto ausgangDatenDto,
                           AnwendungKontext anwendungKontext) {
    File adisDatei = erzeugeAdisDatei(kontext, ausgangDatenDto, anwendungKontext);
    SRC  = adisDatei.getAbsoluteFile();
    List<AdisEntity> entities = erzeugeAdisEntities(ausgangDatenDto, anwendungKontext);
    schreibeAlles(adisDatei, entities, anwendungKontext);
  }


  /**
   * The name is built by the Originalkontrolle's HenneDatei from the customer number and the
   * Prüfdatum of the output DTO. The directory is the ADIS output directory that
   * AnwendungskonfiguratorDienstBean fills from the properties.
   */
  private File erzeugeAdisDatei(VerarbeitungKontext kontext, BetriebsstaetteDto ausgangDatenDto,
                                AnwendungKontext anwendungKontext) {
    String kundenNummer = anwendungKontext.getParameter().getKundenNummer();
    File ausgangsverzeichnis = anwendungKontext.getParameter().getAusgangsverzeichnisAdis();
    Datum nachkontrolldatum = ausgangDatenDto.getPruefDatum();
    HenneDatei adisDatei = kontext.getEingangDatenDto().getOriginalkontrolleDatei();
    return adisDatei.createAdisExportDatei(kundenNummer, nachkontrolldatum, ausgangsverzeichnis);
  }

  /**
   * A new DtoMapper is created on each call and receives the application context along with the
   * DTO.
   */
  private List<AdisEntity> erzeugeAdisEntities(BetriebsstaetteDto ausgangDatenDto,
                                               AnwendungKontext anwendungKontext) {
    DtoMapper dtoMapper = new DtoMapper();
    return dtoMapper.dtoToAdis(ausgangDatenDto, anwendungKontext);
  }

  /**
   * Schreibfehler gehen als {@link HenneException} an den Aufrufer, das Dateipaar gilt dann als
   * fehlerhaft.
   */
  private void schreibeAlles(File adisDatei, List<AdisEntity> entities,
                             AnwendungKontext anwendungKontext) {
    try {
      AdisVerarbeiter verarbeiter = new AdisVerarbeiter();
      verarbeiter.schreibeAlles(adisDatei.getAbsolutePath(), createHeader(anwendungKontext), entities);
    } 
    catch (FileNotFoundException e) {
      throw new HenneException("Konnte Adis-Datei zum Schreiben nicht anlegen. Dateiname: "
             + adisDatei.getAbsolutePath(), e);
    } 
    catch (AdisFehler e) {
      throw new HenneException("Konnte Daten nicht in Adis-Datei schreiben. Dateiname: "
                   + adisDatei.getAbsolutePath(), e);
    }
  }

  /**
   * The output starts as a BetriebsstaetteDto built from the Nachkontrolle; the following steps
   * change its sample list in place.
   */
  private BetriebsstaetteDto uebertrageNachkontrolle(EingangDatenDto eingangDatenDto) {
    return new BetriebsstaetteDto(eingangDatenDto.getNachkontrolle());
  }

  private void setzeKennzeichenUmrechnung(BetriebsstaetteDto ausgangDatenDto) {
    // The conversion flag of this output is always false.
    ausgangDatenDto.setKennzeichenUmrechnung(false);
  }

  /**
   * Removes through the iterator, which avoids a ConcurrentModificationException during the loop.
   * For example, samples [A checked, B not checked] leave [A].
   */
  private void filtereProbenahmenMitPruefkennzeichenNichtGeprueft(BetriebsstaetteDto ausgangDatenDto) {
    Iterator<ProbenahmeDto> iterator = ausgangDatenDto.getProbenahmeDtos().iterator();
    while (iterator.hasNext()) {
      ProbenahmeDto probenahmeDto = iterator.next();
      if (probenahmeDto.hatKennzeichenNichtGeprueft()) {
        iterator.remove();
      }
    }
  }

  /**
   * Each Originalkontrolle sample is copied rather than shared, and is added only when no checked
   * Nachkontrolle sample has the same Lom. The copy takes the Nachkontrolle's Prüfdatum. Example:
   * originals A and B with Nachkontrolle A checked and B not checked give the output [A from the
   * Nachkontrolle, copy of original B].
   */
  private void uebertrageOriginalkontrolle(BetriebsstaetteDto ausgangDatenDto,
                                           EingangDatenDto eingangDatenDto) {
    List<ProbenahmeDto> probenahmenOriginalkontrolle =
        eingangDatenDto.getOriginalkontrolle().getProbenahmeDtos();
    for (ProbenahmeDto probenahmeDto : probenahmenOriginalkontrolle) {
      ProbenahmeDto probenahmeDtoClone = new ProbenahmeDto(probenahmeDto);
      // Checks against the unfiltered input list; this matches the filtered result because
      // not-checked entries are ignored in the check as well.
      if (hatKeineNachkontrolle(probenahmeDtoClone, eingangDatenDto.getNachkontrolle().getProbenahmeDtos())) {
        setzePruefdatumDerNachkontrolle(eingangDatenDto, probenahmeDtoClone);
        ausgangDatenDto.getProbenahmeDtos().add(probenahmeDtoClone);
      }
    }
  }

  private void setzePruefdatumDerNachkontrolle(EingangDatenDto eingangDatenDto,
                                               ProbenahmeDto probenahmeDtoClone) {
    probenahmeDtoClone.setPruefdatum(eingangDatenDto.getNachkontrolle().getPruefDatum());
  }

  /**
   * Returns false at the first checked sample with an equal Lom. An empty list, or one holding
   * only not-checked samples with that Lom, returns true.
   */
  private boolean hatKeineNachkontrolle(ProbenahmeDto probenahmeDtoClone,
                                        List<ProbenahmeDto> probenahmeDtos) {
    for (ProbenahmeDto probenahmeDto : probenahmeDtos) {
      if (probenahmeDto.getLom().equals(probenahmeDtoClone.getLom())
          && !probenahmeDto.hatKennzeichenNichtGeprueft()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sender name and national version are fixed; only the sender version comes from the application
   * context.
   */
  private Vit990001HenneAdisEntity createHeader(AnwendungKontext anwendungKontext) {
    Vit990001HenneAdisEntity header = new Vit990001HenneAdisEntity();
    header.setSenderName("HENNE");
    header.setNationalVersion("1.0.0");
    // Date and time are formatted from the current moment and parsed to Integer, so leading zeros
    // are lost; for example, the time 09:30:15 becomes 93015.
    header.setDatum(Integer.valueOf(TagesDatumFabrik.jetzt().formatiere("yyyyMMdd")));
    header.setUhrzeit(Integer.valueOf(TagesDatumFabrik.jetzt().formatiere("HHmmss")));
    header.setSenderVersion(anwendungKontext.getHenneVersion());
    return header;
  }
  
	/**
	 * Returns null until a call of erzeugeUndPersistiere on this instance has reached persistiere.
	 */
	@Override
	public File getSRC() {
		return SRC;
	}


}
