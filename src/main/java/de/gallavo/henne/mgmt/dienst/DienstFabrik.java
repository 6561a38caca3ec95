package de.gallavo.henne.mgmt.dienst;

import de.gallavo.henne.mgmt.configuration.Anwendungskonfigurator;
import de.gallavo.henne.persistence.transaction.TransaktionHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import javax.persistence.EntityManagerFactory;

/**
 * 
 * Die Fabrik baut die jeweiligen Dienstbeans in Proxy - Dienste und übergibt
 * ihnen die EntityManagerFactory.
 *
 */
public class DienstFabrik {
	
	private DienstFabrik() {

	}

	
	
	/**
	 * 
	 * Erzeuge einen Dienst
	 * 
	 * @param dienstInterface
	 * @param dienstInstance
	 * @return Dienst
	 */
	public static <T> T erzeugeDienst(Class<T> dienstInterface, T dienstInstance) {

		// Every call builds a new TransaktionHandler on the shared EntityManagerFactory, which
		// must already be set up in the application context.
		EntityManagerFactory factory = Anwendungskonfigurator.getAnwendungKontext().getFactory();

		InvocationHandler handler = new TransaktionHandler(dienstInstance, factory);
		// The proxy only implements dienstInterface, so callers can use nothing but the methods of
		// that interface.
		@SuppressWarnings("unchecked")
		T dienst = (T) Proxy.newProxyInstance(dienstInterface.getClassLoader(),
				new Class[] { dienstInterface }, handler);
		return dienst;
	}
	
	

}
