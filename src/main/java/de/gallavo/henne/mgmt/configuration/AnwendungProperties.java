/*
 * Loads the application properties file once, when the class is first used, and checks it before
 * anyone can read a value. The private constructor reads the file via PropertyUtils and then runs
 * pruefeProperties, which walks every AnwendungPropertyKey and throws a HenneException for a
 * missing required key or an invalid bewertungsmodelle value. After that, getValue is a plain
 * lookup by the key's string. Because the check runs in a static initializer, its HenneException
 * reaches the first caller wrapped in an ExceptionInInitializerError.
 */
package de.gallavo.henne.mgmt.configuration;

import de.gallavo.framework.util.PropertyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class AnwendungProperties {

	public static final String PROPERTIES_FILENAME = "anwendungskonfigurator.properties";

	/**
	 * Created during class initialization, so the file is read and validated exactly once per
	 * class loader.
	 */
	private static AnwendungProperties anwendungProperties = new AnwendungProperties();
	private Properties properties;


	public static AnwendungProperties getInstance() {
		return anwendungProperties;
	}


	private AnwendungProperties() {
		properties = PropertyUtils.leseDatei("/" + PROPERTIES_FILENAME);
		pruefeProperties();
	}


	/**
	 * Liefert den Wert einer Anwendungsproperty.
	 * 
	 * @param key Key der Property.
	 * @return Wert, der zu dem Key gehört oder {@code null}, wenn der
	 *            Key nicht existiert.
	 */
	public String getValue(AnwendungPropertyKey key) {
		return properties.getProperty(key.getKey());
	}


	/**
	 * Stops at the first problem found, in the declaration order of AnwendungPropertyKey.
	 */
	private void pruefeProperties() {
		if (properties == null) {
			throw new HenneException("Die Datei '" + PROPERTIES_FILENAME + "' wurde nicht gefunden. Bitte legen Sie sie an.");
		}

		for (AnwendungPropertyKey anwendungsproperty : AnwendungPropertyKey.values()) {
			if (istNichtGesetzt(anwendungsproperty)) {
				String message = "Die Property " + anwendungsproperty.getKey() + " ist in der Datei '" + PROPERTIES_FILENAME
						+ "' nicht definiert. Bitte definieren Sie sie.";
				throw new HenneException(message);
			} else if ("bewertungsmodelle".equals(anwendungsproperty.getKey()) && istFalschesBewertungsmodell(anwendungsproperty)) {
				String message = "Der Wert für die Property " + anwendungsproperty.getKey() + " ist ungültig.";
				throw new HenneException(message);
			}
		}
	}


	/**
	 * Uppercases the value, splits it at commas and removes every part that, once trimmed, is A,
	 * B, N, NBT or empty. Anything left over makes the value invalid. For example, " a , nbt"
	 * passes, while "A,X" leaves "X" and fails.
	 */
	private boolean istFalschesBewertungsmodell(AnwendungPropertyKey anwendungsproperty) {
		String[] value = getValue(anwendungsproperty).toUpperCase().split(",");
		List<String> bewertungsmodelle = new ArrayList<>(Arrays.asList(value));
		List<String> modelle = new ArrayList<>();

		for (String modell : bewertungsmodelle) {
			if ("A".equals(modell.trim()) || "B".equals(modell.trim()) || "N".equals(modell.trim()) || "NBT".equals(modell.trim()) || "".equals(modell.trim())) {
				modelle.add(modell);
			}
		}

		bewertungsmodelle.removeAll(modelle);
		if (!bewertungsmodelle.isEmpty()) {
			return true;
		}
		return false;
	}


	/**
	 * Optional keys never count as missing, even when absent or empty.
	 */
	private boolean istNichtGesetzt(AnwendungPropertyKey anwendungsproperty) {
		return !anwendungsproperty.isOptional() //
				&& (getValue(anwendungsproperty) == null //
				|| getValue(anwendungsproperty).isEmpty());
	}
}
