package de.gallavo.framework.werttyp;

import de.gallavo.framework.util.Parameter;
import de.gallavo.framework.util.VitUtils;

import java.util.List;

/**
 * Dieser {@link WertTyp} stellt eine Aufzählung fester Werte dar.
 * 
 * 
 */
public class AufzaehlungTyp extends WertTyp {
	/**
	 * Filled only by the enum constructor; the list constructor replaces this list with the
	 * caller's own list instead of copying it.
	 */
	private List<Parameter> wertebereich = VitUtils.erzeugeArrayList();
	private Class<? extends Enum<?>> enumClass;

	/**
	 * Liste der einzelnen Parameter zum Aufbau des Wertebereichs, bei denen der Name nicht gleich
	 * dem Wert ist.
	 * 
	 * Ansonsten kann auch Enum verwendet werden.
	 * 
	 * @see #AufzaehlungTyp(Class)
	 * 
	 * @param wertebereich
	 */
	public AufzaehlungTyp(final List<Parameter> wertebereich) {
		this.wertebereich = wertebereich;
	}

	/**
	 * Erzeuge den Aufzählungstyp mit Hilfe einer Enum Liste.
	 * 
	 * @param enumClass
	 */
	public AufzaehlungTyp(final Class<? extends Enum<?>> enumClass) {
		this.enumClass = enumClass;
		Enum<?>[] konstanten = enumClass.getEnumConstants();
		for (int i = 0; i < konstanten.length; i++) {
			// Name and value are both the constant's toString(), so the width in getMaximaleBreite
			// is that text's length.
			wertebereich.add(new Parameter(konstanten[i].toString(), konstanten[i].toString()));
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object erzeugeWert(final String s) {
		if (s == null) {
			return null;
		}
		if (enumClass != null) {
			// The input is upper-cased first, so "heute" finds a constant HEUTE; an unknown name
			// makes Enum.valueOf throw IllegalArgumentException, not DatentypFehler.
			return Enum.valueOf((Class) enumClass, s.toUpperCase());
		} else {
			// Matching is exact and case-sensitive, and only names are compared; an unknown string
			// gives null instead of an error.
			for (Parameter parameter : wertebereich) {
				if (parameter.getName().equals(s)) {
					return parameter.getName();
				}
			}
			return null;
		}
	}

	@Override
	public String formatiere(final Object o) {
		if (o == null) {
			return null;
		}
		return o.toString();
	}

	@Override
	public String formatiereAufFesteBreite(final Object o) {
		if (o == null) {
			return null;
		}
		return o.toString();
	}

	@Override
	public int getMaximaleBreite() {
		// Measures getWert(), not getName(), although erzeugeWert returns the name; an empty list
		// gives width 0.
		int maxBreite = 0;
		for (Parameter parameter : wertebereich) {
			if (parameter.getWert().length() > maxBreite) {
				maxBreite = parameter.getWert().length();
			}
		}
		return maxBreite;
	}

	@Override
	public Class<?> getObjektKlasse() {
		if (enumClass != null) {
			return enumClass;
		}
		return String.class;
	}

	@Override
	public boolean istAenderbar() {
		return false;
	}

	public List<Parameter> getWertebereich() {
		return wertebereich;
	}

}
