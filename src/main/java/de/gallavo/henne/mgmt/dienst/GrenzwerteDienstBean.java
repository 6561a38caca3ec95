/*
 * Checks the limit tables before processing when model B is configured: first that limits exist
 * for milk, fat and protein, then that their rating ranges have no gaps or overlaps. Any failure
 * stops with a HenneException naming the table concerned.
 */
package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.dao.AbweichungenGrenzenDao;
import de.gallavo.henne.mgmt.dao.AbweichungenUrteilDao;
import de.gallavo.henne.mgmt.entity.AbweichungenMerkmal;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

import java.util.Arrays;
import java.util.List;

/**
 * 
 * Prüft, bei Verwendung des Modelles B, dass alle notwendigen Grenzwerte 
 * vorhanden und fehlerfrei sind. 
 * 
 */
public class GrenzwerteDienstBean implements GrenzwerteDienst {

  /**
   * Both DAOs are obtained from the registered DAO factory when the bean is created.
   */
  private AbweichungenGrenzenDao grenzenDao = DaoFabrikRegistry.getFabrik().erzeuge(AbweichungenGrenzenDao.class);

  private AbweichungenUrteilDao urteilDao = DaoFabrikRegistry.getFabrik().erzeuge(AbweichungenUrteilDao.class);

	@Override
	public void pruefeGrenzwerte(AnwendungKontext anwendungKontext) {
		// The model list is parsed as in the PDF service: upper-cased and split on commas without
		// trimming, so "a,b" enables the check but "A, B" does not.
		String[] b = anwendungKontext.getParameter().getBewertungsmodelle().toUpperCase().split(",");
		List<String> bewertungsmodelle = Arrays.asList(b);
		if(bewertungsmodelle.contains("B"))
		{
			// The presence check runs first, so the gap check only looks at rating ranges once all
			// three limits exist.
			pruefeGrenzwerteVorhanden();
			pruefeGrenzwerteAufLueckenUndUeberschneidungen();
		}
	}

  private void pruefeGrenzwerteAufLueckenUndUeberschneidungen() {

    // Short-circuit evaluation stops at the first characteristic that fails, in the order milk,
    // fat, protein.
    if (!(urteilDao.isKeineLueckeOderUeberschneidung(AbweichungenMerkmal.MILCH) && urteilDao.isKeineLueckeOderUeberschneidung(AbweichungenMerkmal.FETT) && urteilDao.isKeineLueckeOderUeberschneidung(AbweichungenMerkmal.EIWEISS))) {
      throw new HenneException("Es sind L\u00fccken oder \u00dcberschneidungen in der DB-Tabelle 'henne_abweichungen_urteil' vorhanden.");
    }
  }

  private void pruefeGrenzwerteVorhanden() {

    if (grenzenDao.getResult(AbweichungenMerkmal.MILCH) == null || grenzenDao.getResult(AbweichungenMerkmal.FETT) == null || grenzenDao.getResult(AbweichungenMerkmal.EIWEISS) == null) {
      throw new HenneException("Es sind nicht alle ben\u00f6tigten Grenzwerte(MILCH, FETT, EIWEISS) in der DB-Tabelle 'henne_abweichungen_grenzen' vorhanden.");
    }
  }
  

}
