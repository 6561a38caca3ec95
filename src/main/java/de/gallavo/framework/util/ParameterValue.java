package de.gallavo.framework.util;

/**
 * Ein einzelner Parameter beim Aufruf einer Methode über {@link MethodeMitParameter}. 
 *
 */
public class ParameterValue {

	private Object wert;
	private Class<?> typ;
	
	
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(int wert) {
		// The primitive overloads record the primitive class, so getMethod finds methods that take
		// int and not Integer.
		this.typ = int.class;
		this.wert = wert;
	}
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(long wert) {
		this.typ = long.class;
		this.wert = wert;
	}
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(float wert) {
		this.typ = float.class;
		this.wert = wert;
	}
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(double wert) {
		this.typ = double.class;
		this.wert = wert;
	}
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(boolean wert) {
		this.typ = boolean.class;
		this.wert = wert;
	}
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(char wert) {
		this.typ = char.class;
		this.wert = wert;
	}
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(byte wert) {
		this.typ = byte.class;
		this.wert = wert;
	}
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(short wert) {
		this.typ = short.class;
		this.wert = wert;
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param wert
	 *            Wert.
	 */
	public ParameterValue(Object wert) {
		this.wert = wert;
		// Records the value's runtime class; a null value falls back to Object.class, which only
		// matches methods that take a parameter of type Object.
		this.typ = wert != null ? wert.getClass() : Object.class;
	}

	/**
	 * Liefert den Wert des Parameters zurück
	 * @return	{@link Object}
	 */
	public Object getWert() {
		return wert;
	}

	/**
	 * Liefert den {@link Class}-Typ des Parameters zurück
	 * @return	{@link Class}
	 */
	public Class<?> getClassTyp() {
		return typ;
	}
}
