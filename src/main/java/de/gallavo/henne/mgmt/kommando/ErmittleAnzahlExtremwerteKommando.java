/*
 * Counts, over the animals common to both controls, how many have an extreme difference for milk,
 * fat and protein, and writes the three counts to the context for the share step.
 */
package de.gallavo.henne.mgmt.kommando;

import de.gallavo.henne.kette.Ergebnis;
import de.gallavo.henne.kette.Kommando;
import de.gallavo.henne.mgmt.dao.AbweichungenGrenzenDao;
import de.gallavo.henne.mgmt.daten.VerarbeitungKontext;
import de.gallavo.henne.mgmt.dto.TierDto;
import de.gallavo.henne.mgmt.entity.AbweichungenMerkmal;
import de.gallavo.henne.persistence.dao.DaoFabrikRegistry;

public class ErmittleAnzahlExtremwerteKommando implements Kommando<VerarbeitungKontext> {

	AbweichungenGrenzenDao dao = DaoFabrikRegistry.getFabrik().erzeuge(AbweichungenGrenzenDao.class);

	@Override
	public Ergebnis ausfuehren(VerarbeitungKontext kontext) {
		int m = 0;
		int f = 0;
		int e = 0;

		// Alle Tiere, die bei Nachkontrolle und Originalkontrolle teilgenommen haben.
		for (TierDto tierDto : kontext.getGemeinsameTiere()) {
			// Each check passes the percentage difference and its feature to
			// AbweichungenGrenzenDao, which applies the limit. The three checks are independent,
			// so one animal can add to several counters, and an empty animal list leaves all
			// counts at 0.
			if (dao.isExtremwert(tierDto.getDifferenz().getMilchProzent(), AbweichungenMerkmal.MILCH)) {
				m++;
			}
			if (dao.isExtremwert(tierDto.getDifferenz().getFettProzent(), AbweichungenMerkmal.FETT)) {
				f++;
			}
			if (dao.isExtremwert(tierDto.getDifferenz().getEiweissProzent(), AbweichungenMerkmal.EIWEISS)) {
				e++;
			}

		}

		kontext.setAnzahlMilchExtremwerte(m);
		kontext.setAnzahlFettExtremwerte(f);
		kontext.setAnzahlEiweissExtremwerte(e);

		return Ergebnis.KETTE_FORTSETZEN;
	}

}
