package de.gallavo.framework.util;

/**
 * Beschreibt eine durch ihren Namen und eine Liste von Parametern eindeutig
 * aufgerufene Methode.
 */
public class MethodeMitParameter {

	private final String name;
	private ParameterValue[] parameter;

	/**
	 * Konstruktor.
	 * 
	 * @param name
	 *            Methodenname.
	 * @param parameter
	 *            Parameter.
	 */
	public MethodeMitParameter(final String name, final ParameterValue ... parameter) {
		this.name = name;
		// Keeps the varargs array as given; with no arguments it is empty and the method is looked
		// up with no parameters.
		this.parameter = parameter;
	}

	/**
	 * Liefert die Parameterwerte als Array von Object.
	 * 
	 * @return Die Parameterwerte als Array von Object.
	 */
	public Object[] getParameterValues() {
		// Values and classes come from the same array in the same order, as reflective lookup and
		// invoke both require.
		final Object[] erg = new Object[this.parameter.length];

		for (int i = 0; i < this.parameter.length; ++i) {
			erg[i] = this.parameter[i].getWert();
		}

		return erg;
	}

	/**
	 * Liefert die Parametertypen als Array von Class.
	 * 
	 * @return Die Parametertypen als Array von Class.
	 */
	public Class<?>[] getParameterClasses() {
		final Class<?>[] erg = new Class[this.parameter.length];

		for (int i = 0; i < this.parameter.length; ++i) {
			erg[i] = this.parameter[i].getClassTyp();
		}
		
		return erg;
	}

	/**
	 * Liefert den Namen der Methode.
	 * 
	 * @return Der Name der Methode.
	 */
	public String getName() {
		return this.name;
	}
}
