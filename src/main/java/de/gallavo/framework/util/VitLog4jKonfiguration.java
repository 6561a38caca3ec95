package de.gallavo.framework.util;

import java.io.IOException;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggerRepository;

/**
 * Konfiguriert log4j
 */
public final class VitLog4jKonfiguration {
	
  /**
	 * PatternLayout
	 */
	private PatternLayout layout;
	
	/**
	 * Datumsformat
	 */
	private String datumsformat;
	
	/**
	 * Verzeichnisname in dem die Logs liegen
	 */
	private String logsOrdner;
	
	/**
	 * RootLogger
	 */
	private final Logger rootLogger;
	
	/**
	 * Loglevel
	 */
	private Level rootLevel;
	
	/**
	 * Konstruktor
	 */
	public VitLog4jKonfiguration() {
		// The %X fields come from the log4j MDC and stay empty when nothing has been put there.
		layout = new PatternLayout("[%p] %d{ISO8601} %X{anwendung} %X{sitzungsid} %X{benutzerid} %X{anfrageid} %X{speicher} [%c] %m%n");
		datumsformat = "'.'yyyy-MM-dd";
		// Inside Tomcat, logs go to its logs directory; otherwise they go to "logs/" relative to
		// the working directory.
		String catalina = System.getProperty("catalina.home");
		if(catalina != null) {
			logsOrdner = catalina + "/logs/";
		} else {
			logsOrdner = "logs/";
		}
		rootLevel = Level.INFO;
		rootLogger = Logger.getRootLogger();
		rootLogger.setLevel(rootLevel);
		// The default restrictions are set once here; a later fuegeRestriktionHinzu on the same
		// package name replaces them.
		standardRestriktionen();
	}
	
	/**
	 * @param level
	 * @see de.gallavo.framework.util.VitLog4jKonfiguration#konfiguriereConsole(org.apache.log4j.Level, java.lang.String)
	 */
	public void konfiguriereSystemOut(Level level) {
		konfiguriereConsole(level, "System.out");
	}
	
	/**
	 * @param level
	 * @see de.gallavo.framework.util.VitLog4jKonfiguration#konfiguriereConsole(org.apache.log4j.Level, java.lang.String)
	 */
	public void konfiguriereSystemErr(Level level) {
		konfiguriereConsole(level, "System.err");
	}
	
	/**
	 * @deprecated
	 * @param logLevel
	 * @see de.gallavo.framework.util.VitLog4jKonfiguration#konfiguriereSystemOut(org.apache.log4j.Level)
	 */
	@Deprecated
	public void konfiguriereConsole(Level logLevel) {
	  konfiguriereConsole(logLevel, "System.out");
	}
	
	/**
	 * einfaches Logging in eine Datei
	 * 
	 * @param logLevel
	 * @param dateiname
	 */
	public void konfiguriereDatei(Level logLevel, String dateiname) {
		try {
		  if(logLevel == null) {
		  	throw new IllegalArgumentException("Log Level darf nicht null sein.");
			}
		  
			// logsOrdner is joined without a separator, so a value set via setLogsOrdner must end
			// with "/". The final true appends to an existing file.
			FileAppender appender = new FileAppender(layout, logsOrdner + dateiname, true);
			// The threshold filters only this appender; the root level still applies first, so a
			// threshold below rootLevel has no effect.
			appender.setThreshold(logLevel);
			
			rootLogger.setLevel(rootLevel);
			rootLogger.addAppender(appender);
		} catch (IOException e) {
		  System.err.println("[ERROR] Exception bei der Konfiguration von log4j: " + e.getMessage());
		}
	}
	
	/**
	 * Logging in tageweise wechselnde Dateien
	 * 
	 * @param logLevel
	 * @param dateiname
	 */
	public void konfiguriereDateiProTag(Level logLevel, String dateiname) {
		try {
		  if(logLevel == null) {
		  	throw new IllegalArgumentException("Log Level darf nicht null sein.");
			}
		  
		  // datumsformat is read now, so setDatumsformat only affects appenders created
		  // afterwards. The same holds for the layout and logsOrdner.
		  DailyRollingFileAppender appender = new DailyRollingFileAppender(layout, logsOrdner + dateiname, datumsformat);
			appender.setThreshold(logLevel);
			
			rootLogger.setLevel(rootLevel);
			rootLogger.addAppender(appender);
		} catch (IOException e) {
		  System.err.println("[ERROR] Exception bei der Konfiguration von log4j: " + e.getMessage());
		}
	}
	
	/**
	 * Logging in in der Dateigroesse beschraenkte und ringfoermig wechselnde Dateien
	 * 											
	 * @param logLevel
	 * @param dateiname
	 * @param dateigroesse
	 * @param anzahldateien
	 */
	public void konfiguriereDateienMitGroesse(Level logLevel, String dateiname, String dateigroesse, int anzahldateien) {
		try {
		  if(logLevel == null) {
		  	throw new IllegalArgumentException("Log Level darf nicht null sein.");
			}
		  
		  RollingFileAppender appender = new RollingFileAppender(layout, logsOrdner + dateiname, true);
			appender.setThreshold(logLevel);
			// Takes a log4j size string such as "10MB". With anzahldateien 3, the files
			// dateiname.1 to dateiname.3 are kept next to the current one.
			appender.setMaxFileSize(dateigroesse);
			appender.setMaxBackupIndex(anzahldateien);
			
			rootLogger.setLevel(rootLevel);
			rootLogger.addAppender(appender);
		} catch (IOException e) {
		  System.err.println("[ERROR] Exception bei der Konfiguration von log4j: " + e.getMessage());
		}
	}
	
	/**
	 * fuegt fuer ein bestimmtes Paket eine eigene Restriktionen hinzu:
	 * 
	 * alle Klassen in paket und seinen Unterpaketen haben den gegebenen Level.
	 * 
	 * Bei mehr als einer Restriktionen auf einen Paket gilt immer die letzte.
	 * 
	 * @param paket
	 * @param level
	 */
	public void fuegeRestriktionHinzu(String paket, Level level) {
		if((paket == null) ||
			 (level == null)) {
			throw new IllegalArgumentException("fuegeRestriktionHinzu -> null argument");
		}
		// This sets the level of the named logger; loggers below it inherit it unless they have
		// their own level.
		rootLogger.getLoggerRepository().getLogger(paket).setLevel(level);
	}
	
	/**
	 * Entfernt alle Appender aus dem RootLogger.
	 */
	public void entferneAlleAppender() {
	  // This resets the logger to INFO but leaves rootLevel unchanged, so the next konfiguriere...
	  // call sets rootLevel again.
	  rootLogger.setLevel(Level.INFO);
		rootLogger.removeAllAppenders();
	}
	
	/**
	 * Level fuer den RootLogger
	 * 
	 * @param level
	 */
	public void setLevel(Level level) {
	  rootLevel = level;
		rootLogger.setLevel(rootLevel);
	}
	
	/**
	 * Setzt das Datumsformat, in welchen Zeitintervallen die Dateien rotieren.
	 * 
	 * Gueltige Patterns sind zum Beispiel
	 * 
	 *  "'.'yyyy-MM"	- jeden Monat
	 *  "'.'yyyy-ww"	- jede Woche
	 *  "'.'yyyy-MM-dd" - taeglich (Default)
	 *  
	 * @param datumsformat
	 */
	public void setDatumsformat(String datumsformat) {
	  this.datumsformat = datumsformat;
	}
	
	/**
	 * Muster fuer das Layout der Log-Nachrichten.
	 * 
	 * @param muster
	 */
	public void setMuster(String muster) {
	  layout = new PatternLayout(muster);
	}
	
	/**
	 * Setzt das Verzeichnis, in dem die Log-Dateien landen.
	 * 
	 * @param logsOrdner
	 */
	public void setLogsOrdner(String logsOrdner) {
		this.logsOrdner = logsOrdner;
	}
	
	/**
	 * Standard-Restriktionen fuer problematische Logger.
	 */
	private void standardRestriktionen() {
		LoggerRepository repo = rootLogger.getLoggerRepository();
		
		// Hibernate erst ab WARN
		repo.getLogger("org.hibernate").setLevel(Level.WARN);
		
		// Hibernate-Loading erst ab ERROR
		repo.getLogger("org.hibernate.engine.loading").setLevel(Level.ERROR);
		
		// c3p0
		repo.getLogger("com.mchange").setLevel(Level.WARN);
		
	}
	
	/**
	 * Log-Appender, der auf eine Konsole schreibt
	 * 
	 * @param level
	 * @param target 
	 */	
	private void konfiguriereConsole(Level level, String target) {
	  if(level == null) {
	  	throw new IllegalArgumentException("Log Level darf nicht null sein.");
		}
	  // log4j's ConsoleAppender only knows these two targets.
	  if(!("System.err".equals(target) || "System.out".equals(target))) {
	  	throw new IllegalArgumentException("Ung\u00fcltiges Ziel: " + target);
		}
	  ConsoleAppender appender = new ConsoleAppender(layout);
		appender.setThreshold(level);
		appender.setTarget(target);
		// The target takes effect only after activateOptions; the file appenders get this through
		// their constructor.
		appender.activateOptions();
		
		rootLogger.setLevel(rootLevel);
		rootLogger.addAppender(appender);
	}
}
