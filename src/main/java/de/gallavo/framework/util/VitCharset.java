package de.gallavo.framework.util;

import java.nio.charset.Charset;

/**
 * Unterstuetzte Charsets
 */
public enum VitCharset
{
	/**
	 * DOS Zeichensatz
	 */
	DOS("Cp850"),

	/**
	 * ISO Zeichensatz
	 */
	ISO("ISO-8859-1"),

	/**
	 * Unicode
	 */
	UTF("UTF-8"), 
	/**
	 * Windows 1252 Zeichensatz
	 */
	WINDOWS1252("Windows-1252");

	private Charset charset;

	/**
	 * Konstruktor
	 */
	VitCharset(String charsetName)
	{
		// The charset is resolved when the enum loads; an unsupported name would make the whole
		// enum fail to initialise.
		charset = Charset.forName(charsetName);
	}

	/**
	 * Liefert den Charset
	 */
	public Charset getCharset()
	{
		return charset;
	}
}
