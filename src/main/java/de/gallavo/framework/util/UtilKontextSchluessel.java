/*
 * Enum with a single constant, KONFIGURATOR, that serves as a KontextSchluessel.
 */
package de.gallavo.framework.util;

public enum UtilKontextSchluessel implements KontextSchluessel {

  KONFIGURATOR;
}
