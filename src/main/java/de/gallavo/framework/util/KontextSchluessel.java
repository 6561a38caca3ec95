package de.gallavo.framework.util;

/**
 * Markierung für Schlüssel eines Kontexts.
 */
public interface KontextSchluessel {
}
