package de.gallavo.framework.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Wertet Pfadangaben wie z.B. "adviceUndArt->umsatzSchlussdaten->storno" über Methodenaufrufe aus.
 */
public class PfadAuswerter {

	private static final Logger LOGGER = Logger.getLogger(PfadAuswerter.class);

	/** Separator. */
	public static final String SEP = "->";

	/**
	 * Privater Konstruktor.
	 */
	private PfadAuswerter() {
	}

	/**
	 * Gibt den Wert für einen angegeben Pfad zurück.
	 * 
	 * @param o
	 *            Objekt.
	 * @param p_pfad
	 *            Pfad.
	 * @return Wert für einen angegeben Pfad.
	 */
	public static Object wertePfadAus(final Object o, final String p_pfad) {
		if (p_pfad == null || "".equals(p_pfad)) {
			return o;
		}
		// split takes a regular expression, which works here because "->" has no special
		// characters in one.
		String[] member = p_pfad.split(SEP);
		Object current = o;
		String methode;
		// Stops early and returns null once a step returns null.
		for (int i = 0; i < member.length && current != null; i++) {
			// Only the last step may also resolve to an "ist" method; steps before it always use
			// "get".
			if (i == member.length - 1) {
				methode = ermittleMethode(current, member[i], p_pfad, true);
			} else {
				methode = ermittleMethode(current, member[i], p_pfad, false);
			}
			current = fuehreMethodeAus(current, methode, p_pfad);
		}
		return current;
	}

	/**
	 * Ermittelt den Namen der aufzurufenden Methode zu einem Pfadglied.
	 * 
	 * @param o
	 *            Objekt.
	 * @param methode
	 *            Pfadglied.
	 * @param pfad
	 *            Pfad.
	 * @param pfadEnde
	 *            Pfadende.
	 * @return Name der aufzurufenden Methode.
	 */
	private static String ermittleMethode(final Object o, final String methode, final String pfad,
			final boolean pfadEnde) {
		// Zwischenglieder immer über die get-Methode, am Pfadende auch eine ist-Methode zulassen
		String getMethode = "get" + methode.substring(0, 1).toUpperCase() + methode.substring(1);
		if (!pfadEnde) {
			return getMethode;
		}
		String istMethode = "ist" + methode.substring(0, 1).toUpperCase() + methode.substring(1);

		// Only public methods are seen; the first match in getMethods order wins, and that order
		// is not fixed when both get and ist exist.
		Method[] methoden = o.getClass().getMethods();
		for (int i = 0; i < methoden.length; i++) {
			String name = methoden[i].getName();
			if (name.equals(getMethode)) {
				return getMethode;
			}
			if (name.equals(istMethode)) {
				return istMethode;
			}
		}
		// A name that is neither a get nor an ist method fails here, at the end of the path,
		// before any call.
		throw new RuntimeException("Pfad \"" + pfad + "\" fuer Klasse \"" + o.getClass().getName() + "\" nicht gefunden");
	}

	/**
	 * Führt eine Methode aus.
	 * 
	 * @param o
	 *            Objekt.
	 * @param p_methode
	 *            Methode.
	 * @param pfad
	 *            Pfad der Methode.
	 * @return Result.
	 */
	private static Object fuehreMethodeAus(final Object o, final String p_methode, final String pfad) {
		Object current = o;
		try {
			// An empty method name yields null instead of a call.
			if (!"".equals(p_methode)) {
				Class<?> c = current.getClass();
				Method method = c.getMethod(p_methode);
				current = method.invoke(current);
			} else {
				current = null;
			}
			return current;
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("Methode " + p_methode + " im Objekt " + o.getClass().getName() + " nicht gefunden", e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Fehler in der Methode " + p_methode + " / Objekt " + o.getClass().getName(), e);
		} catch (InvocationTargetException e) {
			LOGGER.error("", e.getTargetException());
			throw new RuntimeException("Fehler in der Methode " + p_methode + " / Objekt " + o.getClass().getName(), e);
		}
	}

	/**
	 * Führt nacheinander die Methoden aus der Liste mit ihren Parametern aus, jeweils auf dem Ergebnis der
	 * vorherigen Methode. Die Einträge werden dabei aus der Liste entfernt.
	 * 
	 * @param obj
	 *            Objekt.
	 * @param pfadeMitParameter
	 *            Pfade mit Parameter.
	 * @return Result.
	 */
	public static Object wertePfadMitParameterAus(final Object obj, final List<MethodeMitParameter> pfadeMitParameter) {
		if (obj == null || pfadeMitParameter.isEmpty()) {
			return obj;
		}

		MethodeMitParameter mmp = pfadeMitParameter.get(0);
		// Changes the caller's list: on return the consumed entries are gone, so the list cannot
		// be used again.
		pfadeMitParameter.remove(0); // wird gleich nicht mehr gebraucht
		Object erg = null;
		try {
			// Parameter types must match exactly; getMethod does not widen types or box them.
			Method m = obj.getClass().getMethod(mmp.getName(), mmp.getParameterClasses());
			try {
				// Recurses on the call's result, so the list is worked through in order and a null
				// result ends the chain early.
				erg = wertePfadMitParameterAus(m.invoke(obj, mmp.getParameterValues()), pfadeMitParameter);
			} catch (IllegalArgumentException e) {
				throw new RuntimeException("Fehler in der Methode " + mmp.getName() + " / Objekt " + obj.getClass().getName(), e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException("Fehler in der Methode " + mmp.getName() + " / Objekt " + obj.getClass().getName(), e);
			} catch (InvocationTargetException e) {
				LOGGER.error("", e.getTargetException());
				throw new RuntimeException("Fehler in der Methode " + mmp.getName() + " / Objekt " + obj.getClass().getName(), e);
			}
		} catch (SecurityException e) {
			LOGGER.error(e);
		} catch (NoSuchMethodException e) {
			StringBuffer p = new StringBuffer("");
			for (Class<?> c : mmp.getParameterClasses()) {
				p.append(c.getSimpleName()).append(',');
			} 
			throw new RuntimeException("Methode " + mmp.getName() + "(" + 
					p.toString() + 
					") im Objekt " + 
					obj.getClass().getSimpleName() + 
					" nicht gefunden", e);
		}
		return erg;
	}
}
