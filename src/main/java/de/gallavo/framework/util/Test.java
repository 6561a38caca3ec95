package de.gallavo.framework.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Unit Test Klasse
 *
 */
public class Test
{
	/*
	 * Name des aktuellen Testes (Ausgabe bei Fehler)
	 */
	String aktuellerTest;

	/*
	 * wenn mitAnimation, dann wird eine Ausgabe auf dem Bildschirm gemacht
	 */
	static boolean mitAnimation = false;

	/*
	 * run
	 */
	public void run() throws Exception
	{
		// Methoden dieses Testes ermitteln
		Class<?> cls = this.getClass();

		// Anzahl der Methoden
		int anzahl = cls.getMethods().length;

		// Wenn Animation, Ausgabe der Testnamen
		if (mitAnimation)
		{
			// A first pass only prints one "_" per test method, so the "." marks printed later
			// fill in a bar of known length.
			for (int i = 0; i < anzahl; i++)
			{
				Method m = cls.getMethods()[i];
				if (m.getName().startsWith("test"))
				{
					System.err.print("_");
				}
			}
			System.err.println("|");
		}

		// Alle Methoden, die mit test anfangen, werden ausgefuehrt
		for (int i = 0; i < anzahl; i++)
		{
			// getMethods() returns only public methods, including inherited ones, so a public
			// "test..." method of a superclass runs too; its order is not fixed.
			Method m = cls.getMethods()[i];
			if (m.getName().startsWith("test"))
			{
				// This is set before initialisiereTest so that a fehler() raised there already
				// names the test.
				aktuellerTest = m.getName();
				if (mitAnimation)
				{
					System.err.print(".");
				}

				try
				{
					// Initialisierungsmethode, die im allen Tests vorher gemacht wird
					initialisiereTest();

					// Testmethode ausfuehren
					m.invoke(this);
				}
				catch (InvocationTargetException ex)
				{
					// A checked or runtime exception from the test is rethrown unwrapped and ends
					// the whole run; an Error is wrapped instead, because run() may only throw
					// Exception.
					if (ex.getTargetException() instanceof Exception)
					{
						throw (Exception)ex.getTargetException();
					}
					else
					{
						throw new RuntimeException(ex.getTargetException());
					}
				}
			}
		}
		if (mitAnimation)
		{
			System.err.println();
		}
	}

	/**
	 * Methode die vor jedem Einzeltest aufgerufen wird, Sie muss von der jeweiligen Testklasse
	 * implementiert werden, wenn etwas geschehen soll.
	 */
	protected void initialisiereTest()
	{
		// Leere Methode
	}

	/**
	 * Schaltet die Animation ein
	 */
	public static void mitAnimation()
	{
		mitAnimation = true;
	}

	/**
	 * muss wahr sein
	 *
	 * @param wahrheitswert
	 */
	public void mussWahrSein(boolean wahrheitswert)
	{
		if (!wahrheitswert)
		{
			fehler("Test fehlgeschlagen");
		}
	}

	/**
	 * muss falsch sein
	 *
	 * @param wahrheitswert
	 */
	public void mussFalschSein(boolean wahrheitswert)
	{
		if (wahrheitswert)
		{
			fehler("Test fehlgeschlagen");
		}
	}

	/**
	 * muss null sein
	 *
	 * @param o
	 */
	public void mussNullSein(Object o)
	{
		if (o != null)
		{
			fehler("Test fehlgeschlagen. " + o + " ist nicht null.");
		}
	}

	/**
	 * beide Objekte muessen gleich sein
	 *
	 * @param theo
	 * @param praxis
	 */
	public void mussGleichSein(Object theo, Object praxis)
	{
		if (theo == null && praxis == null)
		{
			return;
		}

		// If only theo is null, this throws a NullPointerException instead of failing via
		// fehler().
		if (!theo.equals(praxis))
		{
			fehler("Erwartet: >" + theo + "< (" + theo.getClass() + "), " + "bekommen: >" + praxis + 
							(praxis != null ? "< (" + praxis.getClass() + ")" : ""));
		}
	}
	
	/**
	 * beide integer muessen gleich sein
	 *
	 * @param theo
	 * @param praxis
	 */
	public void mussGleichSein(int theo, int praxis)
	{
		if (theo != praxis)
		{
			// There is no space before "bekommen", so the two values run together in the message.
			fehler("Erwartet: " + theo + "bekommen: " + praxis);
		}
	}


	/**
	 * Parameter darf nicht Null sein
	 */
	public void darfNichtNullSein(Object o)
	{
		if (o == null)
		{
			fehler("Null erhalten, wo ein Objekt zwingend erwartet wurde.");
		}
	}
	
	/**
	 * Muss Element in Menge sein
	 */
	public void wertMussInMengeSein(Collection<Object> c, Object o)
	{
		if (!c.contains(o))
		{
			fehler("Wert " + o + " ist nicht in der Menge");
		}
	}

	/**
	 * Laesst den aktuellen Test mit dem gegebenen Text fehlschlagen
	 */
	public void fehler(String name)
	{
		// Every failed assertion ends the current test by throwing an unchecked exception tagged
		// with the test name.
		throw new RuntimeException("[In " + aktuellerTest + "] " + name);
	}
}
