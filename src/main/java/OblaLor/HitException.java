/*
 * Carries an integer error code together with a message text. The int constructor looks the code
 * up in a message table, and the string constructor marks the error as user-defined (-1). The
 * combined constructor appends a detail text to the table message. toString and getMessage both
 * return that text, while intToNumber returns the code. The no-argument constructor cannot be
 * used: it prints to stderr and throws a RuntimeException.
 */
package OblaLor;

/**
 * Fehler in OblaLor
 */
public class HitException extends Exception
{

	final static public int scintErrorUserdef = -1;
	final static public	int scintErrorNone 		= 0;
	final static public int scintWantImpressum 	= 1; /* Impressum zeigen */
	final static public int scintWrongParameter 	= 2; /* Falscher Parameter */
	final static public int scintReadError 		= 3; /* Allg. Fehler beim Lesen */
	final static public int scintClientSockError = 4;/* Fehler in Verbindung zum Server */
	final static public int scintSystemError		= 5; /* Allg. Systemfehler */
	final static public	int scintIsrtError		= 6; /* Fehler beim DB-Isrt */
	final static public	int scintDateError		= 7; /* Datumsfehler */
	final static public	int scintDclgenError		= 8; /* Fehler in Datensatz */

	int    intFehler;
	String strFehler;

	/**
	 * Indexed directly by error code, so codes 0 to 8 get their text, and code 9 hits the trailing
	 * entry and yields an empty string. The array is an instance field initialised right after
	 * super(), so it already exists when the int constructor reads it.
	 */
	String[] astrFehlerListe =
		{
			"OK", /* 00 */
			"Impressum soll gezeigt werden", /* 01 */
			"Fehler in Parameter", /* 02 */
			"Fehler beim Daten-Lesen", /* 03 */
			"Fehler in Verbindung zum Server", /* 04 */
			"System-Fehler", /* 05 */
			"Fehler beim DB-Isrt", /* 06 */
			"Datumsfehler", /* 07 */
			"Fehler in Datensatz", /* 08 */
			""
		};

	/**
	 * Fehler-Objekt erzeugen
	 */
	public HitException()
	{
		super();
		System.err.println("(*) HitException Stop - don't use, this constructor");
		throw new RuntimeException();
	}

	/**
	 * Fehler-Objekt erzeugen
	 */
	public HitException(int pintFehler)
	{
		super();
		intFehler = pintFehler;
		try
		{
			strFehler = astrFehlerListe [intFehler];
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			// Reached for negative codes or codes above 9; for example, code 12 gives
			// "Undefinierter Fehler: 12".
			strFehler = "Undefinierter Fehler: " + intFehler;
		}
		catch (Exception e)
		{
			strFehler = "Unerwarteter Fehler: " + e.toString ();
		}
	}

	/**
	 * Fehler-Objekt erzeugen
	 */
	public HitException(String pstrFehler)
	{
		super();
		intFehler = scintErrorUserdef;
		strFehler = pstrFehler;
	}

	/**
	 * Fehler-Objekt erzeugen
	 */
	public HitException(int pintFehler, String pstrFehler)
	{
		this (pintFehler);
		// Builds on the table text; for example, (2, "x") gives "Fehler in Parameter : x".
		strFehler += " : " + pstrFehler;
	}

	public String toString()
	{
		return strFehler;
	}

	/**
	 * Intern-int as number
	 */
	public int intToNumber()
	{
		return intFehler;
	}

	/**
	 * Normal pointer to message.
	 */
	public String getMessage()
	{
		return strFehler;
	}

}
