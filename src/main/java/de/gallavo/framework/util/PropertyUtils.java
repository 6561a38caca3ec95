package de.gallavo.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Hilfsmethoden zum Lesen von Property-Dateien.
 * 
 */
public class PropertyUtils {

	/**
	 * Konstruktor PropertyUtils.
	 * 
	 */
	private PropertyUtils() {

	}

	/**
	 * Liest eine Datei aus.
	 * 
	 * @param dateiname
	 *            Name der Datei.
	 * @return Property aus der Datei.
	 */
	public static Properties leseDatei(final String dateiname) {
		Properties p = new Properties();
		try {
			InputStream stream = PropertyUtils.class.getResourceAsStream(dateiname);
			// If the resource is missing, the stream is null and load throws a
			// NullPointerException that is not caught here.
			p.load(stream);
			// Not closed when load throws.
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return p;
	}

}
