package de.gallavo.henne.mgmt.configuration;

import javax.persistence.EntityManagerFactory;

/**
 * Sammelt globale Daten und Dienste zum Ausführen der Anwendung.
 */
public class AnwendungKontext {


	/**
	 * Stays null until the configurator has started Hibernate; callers reading it earlier get
	 * null.
	 */
	private EntityManagerFactory factory;


	private Anwendungsparameter parameter = new Anwendungsparameter();


	/**
	 * Built from the same parameter object, so whatever the reporter uses comes from these
	 * parameters, not a copy.
	 */
	private Melder melder = new Melder(parameter);


	/**
	 * Never set in this class; null until set from outside.
	 */
	private String henneVersion;


	/**
	 * Setzt die Fabrik zum Erzeugen von Sitzungen.
	 * 
	 * @param factory Fabrik, die unten normalerweise in {@link #getFactory()}
	 *            zurückgegeben wird.
	 */
	public void setFactory(EntityManagerFactory factory) {
		this.factory = factory;
	}


	/**
	 * @return Fabrik zum Erzeugen von Sitzungen.
	 */
	public EntityManagerFactory getFactory() {
		return factory;
	}


	/**
	 * @return Die Anwendungsparameter.
	 */
	public Anwendungsparameter getParameter() {
		return parameter;
	}


	/**
	 * @return Dienst zum Melden von Auffälligkeiten in der Anwendung.
	 */
	public Melder getMelder() {
		return melder;
	}


	public String getHenneVersion() {
		return henneVersion;
	}


	public void setHenneVersion(String henneVersion) {
		this.henneVersion = henneVersion;
	}

}
