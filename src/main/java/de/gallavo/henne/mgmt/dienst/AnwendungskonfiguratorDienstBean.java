/*
 * Fills the Anwendungsparameter held in the AnwendungKontext from three sources. The
 * VerzeichnisDao supplies the ADIS input path, and the Parameter returned by ParameterDao.fetch()
 * supplies the customer number and decimal places. The AnwendungProperties singleton supplies the
 * output directories, the web service URL and the evaluation models. The message directory is
 * filled by a separate method, so a caller that needs it must invoke both.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.AnwendungProperties;
import de.gallavo.henne.mgmt.configuration.AnwendungPropertyKey;
import de.gallavo.henne.mgmt.configuration.Anwendungsparameter;
import de.gallavo.henne.mgmt.dao.ParameterDao;
import de.gallavo.henne.mgmt.dao.VerzeichnisDao;
import de.gallavo.henne.mgmt.entity.Parameter;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

import java.io.File;

/**
 * Implementierung des {@link AnwendungskonfiguratorDienst}.
 */
public class AnwendungskonfiguratorDienstBean implements AnwendungskonfiguratorDienst {

  
  /**
   * Overwrites the directory, customer and property fields of the existing parameter object in
   * place. DAOs are taken from the registry's current factory on every call, and no field keeps
   * state between runs.
   */
  @Override
  public void fuelleAnwendungsparameter(AnwendungKontext kontext) {
    Anwendungsparameter anwendungsparameter = kontext.getParameter();
    
    // The ADIS input directory is the subfolder "nachkontrolle" below the Elve output directory;
    // for example, a path /daten/elve becomes /daten/elve/nachkontrolle with the platform
    // separator.
    VerzeichnisDao verzeichnisDao = DaoFabrikRegistry.getFabrik().erzeuge(VerzeichnisDao.class);
    anwendungsparameter.setEingangsverzeichnisAdis(
        verzeichnisDao.gebeAusgangsverzeichnisElveZurueck().getPfad() + File.separator
        + "nachkontrolle");
                                                   
    // The customer number and the decimal places of all three additional features come from this
    // one fetch() result.
    Parameter parameter = DaoFabrikRegistry.getFabrik().erzeuge(ParameterDao.class).fetch();
    anwendungsparameter.setKundenNummer(parameter.getKundennummer());
    anwendungsparameter.setZusatzmerkmalDezimal1(parameter.getDezimalstellenZusatzmerkmal1());
    anwendungsparameter.setZusatzmerkmalDezimal2(parameter.getDezimalstellenZusatzmerkmal2());
    anwendungsparameter.setZusatzmerkmalDezimal3(parameter.getDezimalstellenZusatzmerkmal3());
    
    // These property values are passed on without any check, unlike Bewertungsmodelle below.
    AnwendungProperties anwendungsProperties = AnwendungProperties.getInstance();
    anwendungsparameter.setAusgangsverzeichnisAdis(anwendungsProperties
        .getValue(AnwendungPropertyKey.ADIS_AUSGANGSVERZEICHNIS));
    anwendungsparameter.setAusgangsverzeichnisPdf(anwendungsProperties
        .getValue(AnwendungPropertyKey.PDF_AUSGANGSVERZEICHNIS));
    anwendungsparameter.setAusgangsverzeichnisCsv(anwendungsProperties
        .getValue(AnwendungPropertyKey.CSV_AUSGANGSVERZEICHNIS));
    anwendungsparameter.setArchivverzeichnis(anwendungsProperties
        .getValue(AnwendungPropertyKey.ARCHIV_VERZEICHNIS));
    anwendungsparameter.setUrlWebservice(anwendungsProperties
        .getValue(AnwendungPropertyKey.WEBSERVICE_URL));
    String value = anwendungsProperties.getValue(AnwendungPropertyKey.BEWERTUNGSMODELLE);
    // Falls back to "A" when the property is null, empty or only whitespace; for example, "   "
    // trims to "" and yields "A". Otherwise the untrimmed value is kept, so " B " stays " B ".
    anwendungsparameter.setBewertungsmodelle((value != null && !value.isEmpty())
        && !("".equals(value.trim()))
            ? value : "A");
  }
  
  /**
   * Reads only the MELDUNG_VERZEICHNIS property and touches no DAO.
   */
  @Override
  public void fuelleMeldungsverzeichnis(AnwendungKontext kontext) {
    AnwendungProperties anwendungsProperties = AnwendungProperties.getInstance();
    kontext.getParameter().setMeldungsverzeichnis(
        anwendungsProperties.getValue(AnwendungPropertyKey.MELDUNG_VERZEICHNIS));
  }
}
