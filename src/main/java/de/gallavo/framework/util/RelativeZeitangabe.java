package de.gallavo.framework.util;

/** Relative Zeitangaben. */
public enum RelativeZeitangabe {

  /** 1. heute. */
  HEUTE ,
  /** 2. jetzt. */
  JETZT ,
  /** 3. gestern. */
  GESTERN ,
  /** 4. morgen. */
  MORGEN ,
  /** 5. vorgestern. */
  VORGESTERN ,
  /** 6. uebermorgen. */
  UEBERMORGEN ;

}
