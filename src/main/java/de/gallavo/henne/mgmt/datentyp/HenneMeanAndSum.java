/*
 * Accumulates milk sample values in five parallel lists, one add call per value, and computes
 * plain means, milk-weighted means and sums from them with Commons Math Mean and Sum. Weighted
 * results and the fat and protein kilograms pair the i-th percentage with the i-th milk quantity,
 * so callers must add to both lists in the same order and the same number of times. Evening and
 * morning results stay null until at least two values exist.
 */
package de.gallavo.henne.mgmt.datentyp;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.stat.descriptive.moment.Mean;
import org.apache.commons.math3.stat.descriptive.summary.Sum;

/**
 * Helferklasse um die entsprechenden Mittel- und Summenwerte zu erstellen.
 * 
 */
public class HenneMeanAndSum
{
   private List<Double> milchKgListe = new ArrayList<Double>();
   private List<Double> fettProzentListe = new ArrayList<Double>();
   private List<Double> eiweissProzentListe = new ArrayList<Double>();
   private List<Double> milchKgAbendsListe = new ArrayList<Double>();
   private List<Double> milchKgMorgensListe = new ArrayList<Double>();
   /**
    * Holds the last result of erzeugeInhaltsstoffInKg; getFettKg and getEiweissKg share it, and it
    * starts at 0.
    */
   private Double inhaltsstoff = Double.valueOf(0);

   public void addMilchKg(Double milchKg)
   {
      this.milchKgListe.add(milchKg);
   }

   public void addFettProzent(Double fettProzent)
   {
      this.fettProzentListe.add(fettProzent);
   }

   public void addEiweissProzent(Double eiweissProzent)
   {
      this.eiweissProzentListe.add(eiweissProzent);
   }

   public void addMilchKgAbends(Double milchKgAbends)
   {
      this.milchKgAbendsListe.add(milchKgAbends);
   }

   public void addMilchKgMorgens(Double milchKgMorgens)
   {
      this.milchKgMorgensListe.add(milchKgMorgens);
   }

   public Double getMilchKgMean()
   {
      return new Mean().evaluate(toArray(milchKgListe));
   }

   public Double getFettProzentGewichtetMean()
   {
      // Milk-weighted mean: percentages 4.0 and 3.0 with 20 and 10 kg give (80 + 30) / 30 ≈ 3.67;
      // lists of different length make Mean throw.
      return new Mean().evaluate(toArray(fettProzentListe), toArray(milchKgListe));
   }

   public Double getEiweissProzentGewichtetMean()
   {
      return new Mean().evaluate(toArray(eiweissProzentListe), toArray(milchKgListe));
   }

   public Double getFettProzentMean()
   {
      return new Mean().evaluate(toArray(fettProzentListe));
   }

   public Double getEiweissProzentMean()
   {
      return new Mean().evaluate(toArray(eiweissProzentListe));
   }

   public Double getMilchKgAbendsMean()
   {
      // Fewer than two evening values yield null rather than a mean.
      if (this.milchKgAbendsListe.size() >= 2)
      {
         return new Mean().evaluate(toArray(milchKgAbendsListe));
      }

      return null;
   }

   public Double getMilchKgMorgensMean()
   {
      if (this.milchKgMorgensListe.size() >= 2)
      {
         return new Mean().evaluate(toArray(milchKgMorgensListe));
      }

      return null;
   }

   public Double getMilchKgSum()
   {
      return new Sum().evaluate(toArray(milchKgListe));
   }

   public Double getFettProzentSum()
   {
      // Weighted sum of percentage times kilograms, which is 100 times the fat kilograms: the
      // example above gives 110.
      return new Sum().evaluate(toArray(fettProzentListe), toArray(milchKgListe));
   }

   public Double getEiweissProzentSum()
   {
      return new Sum().evaluate(toArray(eiweissProzentListe), toArray(milchKgListe));
   }

   public Double getMilchKgAbendsSum()
   {
      if (this.milchKgAbendsListe.size() >= 2)
      {
         return new Sum().evaluate(toArray(milchKgAbendsListe));
      }

      return null;
   }

   public Double getMilchKgMorgensSum()
   {
      if (this.milchKgMorgensListe.size() >= 2)
      {
         return new Sum().evaluate(toArray(milchKgMorgensListe));
      }

      return null;
   }

   public Double getFettKg()
   {
      return erzeugeInhaltsstoffInKg(fettProzentListe);
   }

   public Double getEiweissKg()
   {
      return erzeugeInhaltsstoffInKg(eiweissProzentListe);
   }

   private Double erzeugeInhaltsstoffInKg(List<Double> inhaltsstoffe)
   {
      // Recomputes only when both lists have the same size; otherwise it returns unchanged the
      // value left by the previous call from either getter, or 0 if there was none.
      if (inhaltsstoffe.size() == milchKgListe.size())
      {
         inhaltsstoff = Double.valueOf(0);
         for (int i = 0; i < inhaltsstoffe.size(); i++)
         {
            // Percentage of the milk kilograms: 4.0 % of 20 kg adds 0.8 kg and 3.0 % of 10 kg adds
            // 0.3 kg, for a total of 1.1.
            this.inhaltsstoff = this.inhaltsstoff + (inhaltsstoffe.get(i) * milchKgListe.get(i) / 100);
         }
      }
      return inhaltsstoff;
   }

   private double[] toArray(List<Double> list)
   {
      double[] array = new double[list.size()];
      for (int i = 0; i < list.size(); i++)
      {
         // Unboxing throws a NullPointerException if any added value is null.
         array[i] = list.get(i);
      }
      return array;
   }
}
