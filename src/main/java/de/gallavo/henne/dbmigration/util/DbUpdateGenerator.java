/*
 * Generates a schema update script with Hibernate's SchemaUpdate. It builds a Configuration from
 * the Hibernate config resource, overrides the connection settings with the application's database
 * properties, and registers each @Entity class found by scanning the entity package. It then
 * compares the mapping with the database and writes the DDL to a file without applying it. The
 * static cfg is shared between the steps, so createConfiguration must run first and
 * createUpdateScript last.
 */
package de.gallavo.henne.dbmigration.util;

import de.gallavo.henne.mgmt.configuration.AnwendungProperties;
import de.gallavo.henne.mgmt.configuration.AnwendungPropertyKey;

import javax.persistence.Entity;

import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2ddl.SchemaUpdate;
import org.reflections.Reflections;

public final class DbUpdateGenerator {

  /**
   * Stays null until createConfiguration runs, so every other helper depends on the call order in
   * main.
   */
  private static Configuration cfg = null;


  private DbUpdateGenerator() {
    // nicht instanzierbar
  }


  public static void main(String[] args) {
    createAndFillConfiguration();
    createUpdateScript();
  }


  private static void createAndFillConfiguration() {
    createConfiguration();
    addConnectionToConfiguration();
    addEntitiesToConfiguration();
  }


  private static void createUpdateScript() {
    SchemaUpdate schemaUpdate = new SchemaUpdate(cfg);
    // A relative path, so the file lands in the working directory of the JVM.
    schemaUpdate.setOutputFile("test.sql");
    schemaUpdate.setDelimiter(";");

    // script true emits the generated statements, while doUpdate false keeps them from being run
    // against the database.
    boolean script = true;
    boolean doUpdate = false;

    schemaUpdate.execute(script, doUpdate);
  }


  private static void createConfiguration() {
    cfg = new Configuration();
    // configure loads hibernate.cfg.xml from the classpath; the connection properties set
    // afterwards overwrite any given there.
    cfg.configure();
  }


  private static void addConnectionToConfiguration() {
    AnwendungProperties henneProperties = AnwendungProperties.getInstance();
    cfg.setProperty("hibernate.connection.url", henneProperties.getValue(AnwendungPropertyKey.DB_URL));
    cfg.setProperty("hibernate.connection.username", henneProperties.getValue(AnwendungPropertyKey.DB_USERNAME));
    cfg.setProperty("hibernate.connection.password", henneProperties.getValue(AnwendungPropertyKey.DB_PASSWORD));
  }


  private static void addEntitiesToConfiguration() {
    // The package prefix limits the scan to classes annotated with javax.persistence.Entity under
    // this package.
    Reflections reflections = new Reflections("de.gallavo.henne.mgmt.entity");
    for (Class<?> entity : reflections.getTypesAnnotatedWith(Entity.class)) {
      cfg.addAnnotatedClass(entity);
    }
  }
}
