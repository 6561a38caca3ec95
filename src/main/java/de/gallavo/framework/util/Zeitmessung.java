/*
 * Static stopwatch that writes to System.err. The first log call starts the measurement. Each
 * later call prints the time since the previous call and the time since the start, both in
 * seconds, plus the heap in use in megabytes.
 */
package de.gallavo.framework.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Zeitmessungen
 * 
 */
public class Zeitmessung {
  private Zeitmessung() {
  }

  static long startzeit = 0;
  static long zwischenzeit = 0;
  
  /**
   * Startet beim ersten Aufruf die Messung, danach Ausgabe von Zwischenzeit,
   * Gesamtzeit und benutztem Speicher
   * 
   * @param name Name der Messung
   */
  public static void log(String name) {

    // Zero means not yet started, so this branch runs only while startzeit is still zero.
    if (startzeit == 0) {
      startzeit = System.currentTimeMillis();
      zwischenzeit = System.currentTimeMillis();
      System.err.println("Messung " + name + " start");
    }
    else {

      NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("de", "DE"));
      DecimalFormat decimalFormat = ((DecimalFormat)numberFormat);
      // German locale with this pattern prints, for example, 1500 ms as "1,500" sek.
      decimalFormat.applyPattern("#,##0.000");

      double speicher = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

      long zeit = System.currentTimeMillis();
      double zwischenZeit = zeit - zwischenzeit;
      double gesamtzeit = zeit - startzeit;
      System.err.println("Messung: " + name + " Zwischenzeit: "
        + numberFormat.format(zwischenZeit / 1000.0) + " sek" + " Gesamtzeit: "
        + numberFormat.format(gesamtzeit / 1000.0) + " sek" + " benutzter Speicher: "
        + numberFormat.format(speicher / (1024d * 1024d)) + "M");
      // Moving the mark makes the next Zwischenzeit count from this call.
      zwischenzeit = zeit;
    
    }
  }
}
