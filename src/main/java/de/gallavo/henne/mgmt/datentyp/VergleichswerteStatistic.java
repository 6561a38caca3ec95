/*
 * Aggregates NachkontrollErgebnis records into one VergleichswerteDto of comparison values. Each
 * addNachkontrollErgebnis call feeds the four ProbenahmeDaten parts into Statistics objects and
 * three total scores into plain accumulators. getVergleichswerteDto then reports the ranges of the
 * differences and the means of the scores over everything added.
 */
package de.gallavo.henne.mgmt.datentyp;

import de.gallavo.henne.mgmt.dto.VergleichswerteDto;
import de.gallavo.henne.mgmt.entity.NachkontrollErgebnis;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

/**
 * Datentyp zur Speicherung von Statistiken
 * 
 */
public class VergleichswerteStatistic
{
   Statistics mittelwert = new Statistics();
   Statistics mittelwertPunkte = new Statistics();
   Statistics standardabweichung = new Statistics();
   Statistics standardabweichungPunkte = new Statistics();
   DescriptiveStatistics mittelwertPunkteGesamt = new DescriptiveStatistics();
   DescriptiveStatistics standardabweichungPunkteGesamt = new DescriptiveStatistics();
   /**
    * Receives exactly one value per added result, so its count equals the number of results and is
    * reported as anzahlBetriebe.
    */
   DescriptiveStatistics punkteGesamt = new DescriptiveStatistics();

   public void addNachkontrollErgebnis(NachkontrollErgebnis ergebnis)
   {
      this.mittelwert.addProbenahmeDaten(ergebnis.getMittelwertDifferenz());
      this.mittelwertPunkte.addProbenahmeDaten(ergebnis.getMittelwertPunkte());
      this.standardabweichung.addProbenahmeDaten(ergebnis.getStandardabweichungDifferenz());
      this.standardabweichungPunkte.addProbenahmeDaten(ergebnis.getStandardabweichungPunkte());
      this.mittelwertPunkteGesamt.addValue(ergebnis.getMittelwertPunkteGesamt());
      this.standardabweichungPunkteGesamt.addValue(ergebnis.getStandardAbweichungPunkteGesamt());
      this.punkteGesamt.addValue(ergebnis.getPunkteGesamt());
   }

   public VergleichswerteDto getVergleichswerteDto()
   {
      VergleichswerteDto dto = new VergleichswerteDto();
      // Differences are reported as per-field min/max ranges, and point values as per-field means.
      dto.setMittelwertMin(mittelwert.getMin());
      dto.setMittelwertMax(mittelwert.getMax());
      dto.setMittelwertPunkte(mittelwertPunkte.getMean());
      dto.setStandardabweichungMin(standardabweichung.getMin());
      dto.setStandardabweichungMax(standardabweichung.getMax());
      dto.setStandardabweichungPunkte(standardabweichungPunkte.getMean());
      dto.setMittelwertPunkteGesamt(mittelwertPunkteGesamt.getMean());
      dto.setStandardabweichungPunkteGesamt(standardabweichungPunkteGesamt.getMean());
      dto.setPunkteGesamt(punkteGesamt.getMean());
      // getN returns a long that is narrowed to int; after three added results it is 3.
      dto.setAnzahlBetriebe((int) punkteGesamt.getN());
      return dto;
   }
}
