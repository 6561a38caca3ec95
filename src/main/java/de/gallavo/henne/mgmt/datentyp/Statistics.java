/*
 * Collects per-field descriptive statistics over ProbenahmeDaten records and turns them into
 * ProbenahmeDatenDto snapshots of the minimum, maximum or mean. Each addProbenahmeDaten call feeds
 * one value into each accumulator it fills, and getMin, getMax and getMean then read across all
 * values added so far. The getters hand out the live accumulators, so values added through them
 * also change later results.
 */
package de.gallavo.henne.mgmt.datentyp;

import de.gallavo.henne.mgmt.dto.ProbenahmeDatenDto;
import de.gallavo.henne.mgmt.entity.ProbenahmeDaten;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

/**
 * Datentyp zur Speicherung von Statistiken
 *
 */
public class Statistics
{
   /**
    * Each accumulator keeps every added value; on an empty one, min, max and mean are NaN.
    */
   DescriptiveStatistics milchKg = new DescriptiveStatistics();
   DescriptiveStatistics fettProzent = new DescriptiveStatistics();
   DescriptiveStatistics eiweissProzent = new DescriptiveStatistics();
   DescriptiveStatistics milchProzent = new DescriptiveStatistics();
   DescriptiveStatistics milchKgAbends = new DescriptiveStatistics();
   DescriptiveStatistics milchKgMorgens = new DescriptiveStatistics();

   public void addProbenahmeDaten(ProbenahmeDaten daten)
   {
      // Milk, fat, protein and evening milk are unboxed from Double, so a null in any of them
      // throws a NullPointerException.
      this.milchKg.addValue(daten.getMilch());
      this.fettProzent.addValue(daten.getFett());
      this.eiweissProzent.addValue(daten.getEiweiss());
      this.milchKgAbends.addValue(daten.getMilchAbends());
      // Missing morning milk is skipped, so this accumulator can hold fewer values than the
      // others; for example, 3 records with one null morning value give it 2.
      if (daten.getMilchMorgens() != null)
      {
         this.milchKgMorgens.addValue(daten.getMilchMorgens());
      }
   }

   /**
    * Each field's minimum is taken independently, so the resulting DTO can combine values from
    * different records.
    */
   public ProbenahmeDatenDto getMin()
   {
      ProbenahmeDatenDto dto = new ProbenahmeDatenDto();
      dto.setMilchKg(milchKg.getMin());
      dto.setFettProzent(fettProzent.getMin());
      dto.setEiweissProzent(eiweissProzent.getMin());
      dto.setMilchProzent(milchProzent.getMin());
      dto.setMilchKgAbends(milchKgAbends.getMin());
      dto.setMilchKgMorgens(milchKgMorgens.getMin());
      return dto;
   }

   public ProbenahmeDatenDto getMax()
   {
      ProbenahmeDatenDto dto = new ProbenahmeDatenDto();
      dto.setMilchKg(milchKg.getMax());
      dto.setFettProzent(fettProzent.getMax());
      dto.setEiweissProzent(eiweissProzent.getMax());
      dto.setMilchProzent(milchProzent.getMax());
      dto.setMilchKgAbends(milchKgAbends.getMax());
      dto.setMilchKgMorgens(milchKgMorgens.getMax());
      return dto;
   }

   public ProbenahmeDatenDto getMean()
   {
      ProbenahmeDatenDto dto = new ProbenahmeDatenDto();
      dto.setMilchKg(milchKg.getMean());
      dto.setFettProzent(fettProzent.getMean());
      dto.setEiweissProzent(eiweissProzent.getMean());
      dto.setMilchProzent(milchProzent.getMean());
      dto.setMilchKgAbends(milchKgAbends.getMean());
      dto.setMilchKgMorgens(milchKgMorgens.getMean());
      return dto;
   }

   public DescriptiveStatistics getMilchKg()
   {
      return milchKg;
   }

   public DescriptiveStatistics getFettProzent()
   {
      return fettProzent;
   }

   public DescriptiveStatistics getEiweissProzent()
   {
      return eiweissProzent;
   }

   public DescriptiveStatistics getMilchProzent()
   {
      return milchProzent;
   }

   public DescriptiveStatistics getMilchKgAbends()
   {
      return milchKgAbends;
   }

   public DescriptiveStatistics getMilchKgMorgens()
   {
      return milchKgMorgens;
   }
}
