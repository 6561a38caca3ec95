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
	 * @return Property aus der Datei, <code>null</code> wenn sie fehlt.
	 */
	public static Properties leseDatei(final String dateiname) {
		Properties p = new Properties();
		try {
			InputStream stream = PropertyUtils.class.getResourceAsStream(dateiname);
			// Eine fehlende Datei liefert null, damit der Aufrufer sie melden kann.
			if (stream == null) {
				return null;
			}
			p.load(stream);
			// Not closed when load throws.
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return p;
	}

}
