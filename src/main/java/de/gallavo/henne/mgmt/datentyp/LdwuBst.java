/*
 * Value holder pairing an LDWU key with a Betriebsstätte number, both set once in the constructor
 * and exposed only through getters.
 */
package de.gallavo.henne.mgmt.datentyp;

public class LdwuBst
{

   private Long ldwuSchluessel;
   private Integer betriebsstaette;

   public LdwuBst(Long ldwuSchluessel, Integer betriebsstaette)
   {
      this.ldwuSchluessel = ldwuSchluessel;
      this.betriebsstaette = betriebsstaette;
   }

   public Long getLdwuSchluessel()
   {
      return ldwuSchluessel;
   }

   public Integer getBetriebsstaette()
   {
      return betriebsstaette;
   }
}
