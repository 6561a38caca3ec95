package de.gallavo.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Einfacher Logger, der auf System.err schreibt
 */
public class VitLogger
{
  /**
   * Unused in this class.
   */
  private static final String LEERSTRING = " ";

  /**
   * Konstruktor fuer Utilityklassen
   */
  private VitLogger()
  {
  }

  /**
   * Der Anwendungsnahme
   */
  private static String anwendungsnameIntern = " ";

  /**
   * Der Loglevel
   */
  private static int loglevelIntern = 1;

  /**
   * Die Kurzdarstellung
   */
  private static boolean kurzDarstellung = false;

  /**
   * Loglevel
   */
  public static final int FEHLER = 1;

  /**
   * Loglevel
   */
  public static final int STACKTRACE = 2;

  /**
   * Loglevel
   */
  public static final int WARNUNG = 3;

  /**
   * Loglevel
   */
  public static final int INFO = 4;

  /**
   * Loglevel
   */
  public static final int TRACE = 5;

  /**
   * ThreadLocal fuer den InfoCollection
   */
  private static ThreadLocal<LinkedHashMap<String, String>> threadInfoMap =
    new ThreadLocal<LinkedHashMap<String, String>>();

  public static void main(String[] args)
  {
    logInfo("Test - Info");
    logFehler("Test - Error");
  }

  /**
   * Setzt den Loglevel
   * 
   * @param loglevel
   *          der Loglevel
   */
  public static void setLoglevel(int loglevel)
  {
    // A message is printed when its level is less than or equal to this one; the default of 1
    // prints only FEHLER.
    loglevelIntern = loglevel;
  }

  /**
   * Setzt den Anwendungsnamen
   * 
   * @param anwendungsname
   *          der Anwendungsname
   */
  public static void setAnwendungsname(String anwendungsname)
  {
    anwendungsnameIntern = anwendungsname;
  }

  /**
   * Setzt die Kurzdarstellung
   */
  public static void setKurzeDarstellung()
  {
    kurzDarstellung = true;
  }

  /**
   * Protokolliert eine Meldung
   * 
   * @param loglevel
   *          der Loglevel
   * @param logart
   * @param meldung
   *          die Info-Meldung
   */
  private static void log(int loglevel, String logart, String meldung)
  {
    // wenn der Loglevel stimmt, laeuft der Logger
    if (loglevel <= loglevelIntern)
    {
      Date date = new Date();
      // A new formatter per call, because SimpleDateFormat is not thread-safe and the class is
      // used statically.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

      String logString = "";

      logString += logart;

      // Stack trace lines are logged without a time stamp or memory details, to keep these lines
      // short.
      if (loglevel != STACKTRACE)
      {
        // StackTrace kommt zeilenweise, deswegen soll die Zeile nicht zu lang sein
        logString += " " + format.format(date);
      }

      logString += " " + anwendungsnameIntern + " ";

      // Speicher
      String memString = "";
      // Example: a maxMemory of 536870912 bytes gives "512M"; integer division drops the
      // remainder.
      long einMb = 1024l * 1024l;

      // The map is only present between erzeugeInfoMap and clearInfoMap on the same thread.
      // Entries are printed in insertion order as key=value.
      if (threadInfoMap.get() != null)
      {
        // Schlüssel=Wert ...
        Map<String, String> infoMap = threadInfoMap.get();
        Iterator<Map.Entry<String, String>> it = infoMap.entrySet().iterator();
        Map.Entry<String, String> entry;
        while (it.hasNext())
        {
          entry = it.next();
          logString += entry.getKey() + "=" + entry.getValue() + " ";
        }
      }

      // Bei stacktrace soll keine memory infos ausgegeben werden
      memString = "speicher=" + Runtime.getRuntime().maxMemory() / einMb + "M" + ","
        + Runtime.getRuntime().totalMemory() / einMb + "M" + ","
        + Runtime.getRuntime().freeMemory() / einMb + "M ";
      if (!kurzDarstellung && loglevel != STACKTRACE)
      {
        logString += memString;
      }

      logString += meldung;

      System.err.println(logString);
    }
  }

  /**
   * Protokolliert eine Warnung Der Loglevel ist WARNUNG
   * 
   * @param meldung
   *          die Meldung
   */
  public static void logWarnung(String meldung)
  {
    log(WARNUNG, "[WARNUNG]", meldung);
  }

  /**
   * Protokolliert eine Spurnachricht. Der Loglevel ist TRACE
   * 
   * @param meldung
   *          die Spur
   */
  public static void logTrace(String meldung)
  {
    log(TRACE, "[TRACE]", meldung);
  }

  /**
   * Protokolliert eine Spurnachricht. Der Loglevel ist TRACE
   * 
   * @param meldung
   *          die Spur
   */
  public static void logSpur(String meldung)
  {
    log(TRACE, "[TRACE]", meldung);
  }

  /**
   * Protokolliert eine Spurnachricht. Der Loglevel ist TRACE
   * 
   * @param o
   *          Klasse des Objektes wird beruecksichtigt
   * @param meldung
   *          die Spur
   */
  public static void logTrace(Object o, String meldung)
  {
    if (o == null)
    {
      logTrace(meldung);
    }
    else
    {
      logTrace(o.getClass().getName() + ":" + meldung);
    }
  }

  /**
   * Protokolliert eine Information. Der Loglevel ist INFO
   * 
   * @param meldung
   *          die Meldung
   */
  public static void logInfo(String meldung)
  {
    log(INFO, "[INFO]", meldung);
  }

  /**
   * Protokolliert einen Fehler. Der Loglevel ist FEHLER
   * 
   * @param meldung
   *          der Fehler
   */
  public static void logFehler(String meldung)
  {
    log(FEHLER, "[FEHLER]", meldung);
  }

  /**
   * Protokolliert einen StackTrace
   * 
   * @param meldung
   *          der Stacktrace
   */
  public static void logStackTrace(String meldung)
  {
    log(STACKTRACE, "[FEHLER TRACE]", meldung);
  }

  /**
   * Protokolliert eine Exception
   * 
   * @param e
   *          die Exception
   */
  public static void logException(Exception e)
  {
    Throwable e1 = e;
    // Walks the cause chain; each cause is logged with its own complete stack trace, including
    // frames it shares with the outer exception.
    while (e1 != null)
    {
      logFehler(e1.getClass().getName() + " " + e1.getMessage());
      StackTraceElement[] array = e1.getStackTrace();
      for (int i = 0; i < array.length; i++)
      {
        logStackTrace(array[i].toString());
      }
      e1 = e1.getCause();
    }
  }

  /**
   * Protokolliert fuer den Account
   * 
   * @param meldung
   *          die Meldung
   */
  public static void logAccount(String meldung)
  {
    // Written regardless of the log level.
    System.err.println("[ACCOUNT] " + meldung);
  }

  /**
   * Must be called on the thread before addInfo; otherwise addInfo throws a NullPointerException.
   */
  public static void erzeugeInfoMap()
  {
    threadInfoMap.set(new LinkedHashMap<String, String>());
  }

  public static void addInfo(String key, String value)
  {
    Map<String, String> infoMap = threadInfoMap.get();
    infoMap.put(key, value);
  }

  public static void clearInfoMap()
  {
    // This removes the map for this thread; with pooled threads, the entries would otherwise show
    // up in later requests.
    threadInfoMap.set(null);
  }
}
