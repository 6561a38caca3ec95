/*
 * Collects Test instances and runs them one after another. For each instance, every public method
 * whose name begins with "test" is invoked by reflection after initialisiereTest. Each method then
 * prints an "Ok" or "Fehler" line to System.out, coloured with ANSI codes and naming the class and
 * method. A failing method does not stop the run; its cause's stack trace is printed between
 * dashed lines.
 */
package de.gallavo.framework.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TestSuite
{
	private List<Test> tests = new ArrayList<Test>();
	
	private Test aktuelleTestklasse;

	private String aktuelleTestklasseAlsString;
	
	public void fuegeHinzu(Test test)
	{
		tests.add(test);
	}
	
	public void fuehreAlleAus()
	{
		Iterator<Test> it = tests.iterator();
		while (it.hasNext())
		{
			aktuelleTestklasse = it.next();
			// fuehreAus reads this name for its output, so calling fuehreAus directly without
			// fuehreAlleAus prints a stale or null class name.
			aktuelleTestklasseAlsString = aktuelleTestklasse.getClass().getName();
			fuehreAus(aktuelleTestklasse);
		}
	}
	
	public void fuehreAus(Test test)
	{
		// Methoden dieses Testes ermitteln
		Class<?> cls = test.getClass();
		for (int i = 0; i < cls.getMethods().length; i++)
		{
			Method m = cls.getMethods()[i];
			if (m.getName().startsWith("test"))
			{
				test.aktuellerTest = m.getName();
				String suffix = aktuelleTestklasseAlsString + "." + test.aktuellerTest;
				
				// Initialisierungsmethode, die im allen Tests vorher gemacht wird
				test.initialisiereTest();

				try
				{
					// Testmethode ausfuehren
					m.invoke(test);
					
					System.out.println("\033[32m" + "Ok" + "\033[0m" + ":     " + suffix);
				}
				catch(Exception e)
				{
					System.out.println("\033[31;1m" + "Fehler"  + "\033[0m" + ": " + suffix);
					System.out.println("-----------------------------------");
					e.getCause().printStackTrace(System.out);
					System.out.println("-----------------------------------");
				}
			}
		}
	}
}
