package de.gallavo.framework.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Util-Methoden
 */
public class VitUtils {

  private static final transient Logger LOGGER = Logger.getLogger(VitUtils.class);

  /**
   * privater Konstruktor fuer Utility-Klasse;
   */
  private VitUtils() {

  }

  /**
   * liefert den Klassennamen ohne Package
   *
   * @param c Klasse
   * @return Klassenname ohne Package
   */
  public static String classToStringOhnePackage (Class<? extends Object> c)
  {
    Package p = c.getPackage();
    if (p == null) {
      return c.getName();
    } else {
      // The package name is used as a regex, so every "." matches any character; for classes in a
      // package the result is still the simple name, and nested classes keep their "Outer$"
      // prefix.
      return c.getName().replaceFirst(p.getName() + ".", "");
    }
  }

  /**
   * Prueft, ob der String so dem Muster entspricht.
   *
   * @param s Zeichenkette
   * @param muster Muster
   * @return true, wenn die Zeichenkette dem Muster entspricht, ansonsten false.
   */
  public static boolean passtStringZuMuster(String s, String muster) {
    if (s == null) return false;
    // The pattern is compiled on every call; it must match the whole string, not just a part of
    // it.
    Pattern pattern = Pattern.compile(muster);
    Matcher matcher = pattern.matcher(s);
    return matcher.matches();
  }
  /**
   * ersetzt null gegen "" (leerstring)
   *
   * @param objekt Objekt
   * @return um null ersetzt gegen "" (leerstring)
   */
  public static String wandleNullZuBlank(Object objekt) {
    if (objekt == null)
      return "";
    else
      return objekt.toString();
  }
  /**
   * ersetzt null gegen "-" (Strich)
   *
   * @param o Objekt
   * @return um null ersetzt gegen "-" (Strich)
   */
  public static String wandleNullZuStrich(Object o) {
    if (o == null) {
      return "-";
    } else {
      return o.toString();
    }
  }
  /**
   * ersetzt "" (leerstring) gegen (Tilde)
   *
   * @param wert Zeichenkette
   * @return um "" (leerstring) gegen "~" (tilde)
   */
  public static String wandleBlankZuTilde(String wert) {
    String ergebnis = wert;
    if ("".equals(ergebnis)) {
      ergebnis = "~";
    }
    return ergebnis;
  }

  /**
   * Ersetzt null- und Leerstring gegen einen '-'
   *
   * @param s Zeichenkette
   * @return Strich
   */
  public static String wandleLeerenStringZuStrich(String s) {

    String wandleUm = wandleNullZuBlank(s);
    if (wandleUm.length() == 0) {
      return "-";
    } else {
      return wandleUm;
    }
  }

  /**
   * Wandelt eine new <code>Null</code> Wert in 0.0 um
   *
   * @param wert Double
   * @return Double 0.0
   */
  public static Double wandleNullWertZuNull(Double wert) {

    if (wert == null) {
      return 0.0;
    } else {
      return wert;
    }
  }

  /**
   * liefert den ersten Buchstaben gross, der rest klein geschrieben
   *
   * @param s Zeichenkette
   * @return s, bei der erste Buchstabe gross, rest klein geschrieben sind
   */
  public static String ersterBuchstabeGross(String s) {
    if ((s == null) || ("".equals(s))) {
      return "";
    } else if (s.length()==1) {
      return s.toUpperCase();
    } else {
      // Example: "mÜLLER" becomes "Müller"; the case conversion uses the default locale.
      return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }
  }

  /**
   * liefert den ersten Buchstaben klein, der rest wie geschrieben ist
   *
   * @param s Zeichenkette
   * @return s, bei der erste Buchstabe klein, rest so wie geschrieben
   */
  public static String ersterBuchstabeKlein(String s) {
    if ((s == null) || ("".equals(s))) {
      return "";
    } else if (s.length()==1) {
      return s.toLowerCase();
    } else {
      return s.substring(0, 1).toLowerCase() + s.substring(1);
    }
  }

  /**
   * Kopiere Datei
   * 
   * @param source Quelle
   * @param dest Ziel
   * 
   **/
  public static void kopiereDatei(String source, String dest) {

    File zielDatei = new File(dest);

    if (zielDatei.exists()) {
      // The file is deleted first so that the length loop below starts at zero and no leftover
      // bytes from an older, longer file remain.
      zielDatei.delete();
    }

    RandomAccessFile datei;
    RandomAccessFile neueDatei;
    try {
      datei = new RandomAccessFile(source, "r");
      neueDatei = new RandomAccessFile(zielDatei, "rw");

      // Copies byte by byte until the target is as long as the source. Without the delete above,
      // an equally long old file would be left unchanged.
      while (neueDatei.length() < datei.length()) {
        neueDatei.write(datei.read());
      }
      // On an exception, the files are not closed here; the error is logged and rethrown.
      datei.close();
      neueDatei.close();
    }
    catch (IOException e) {
      LOGGER.error("",e);
      throw new RuntimeException("Datei " + source + " konnte nicht nach " + dest + " kopiert werden", e);
    }

  }

  /**
   * Erzeugt Objekt aus einem String, der den Klassenpfad enthaelt.
   * 
   * @param klassenname
   *          Name der gewuenschten Klasse
   * @return Objekt
   */
  public static Object erzeugeObjektAusString(String klassenname) {

    try {
      // Needs a public no-argument constructor; reflection errors are rethrown as
      // RuntimeException.
      return Class.forName(klassenname).newInstance();
    }
    catch (ClassNotFoundException e) {
      throw new RuntimeException("Klasse " + klassenname + " nicht gefunden", e);
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }

  }

  /**
   * Ersetzt sonderzeichen mit ihren htmlentsprechungen
   * 
   * @param s
   *          ungefiltereter String
   * @return gefilteter String
   */
  public static String ersetzeUmlauteInHtml(String s) {
    String ersetzterString = s;

    // The quote character is handled too, because it ends HTML attribute values. The source file's
    // encoding must match the compiler's, otherwise the umlaut literals will not match. A null s
    // throws a NullPointerException.
    String[] sonderzeichen = { "ä", "ö", "ü", "ß", "Ä", "Ö", "Ü", "\"" };
    String[] htmlErsetzung = { "&auml;", "&ouml;", "&uuml;", "&szlig;", "&Auml;", "&Ouml;",
      "&Uuml;", "&quot;" };

    for (int i = 0; i < sonderzeichen.length; i++) {
      // replaceAll takes a regex; none of these characters is a regex metacharacter.
      ersetzterString = ersetzterString.replaceAll(sonderzeichen[i], htmlErsetzung[i]);
    }

    return ersetzterString;
  }

  /**
   * Erzeuge HashSet
   *
   * @return den HashSet
   */
 public static<E> HashSet<E> erzeugeHashSet()
  {
    return new HashSet<E>();
  }

  /**
   * Erzeuge TreeSet
   *
   * @return den TreeSet
   */
  public static<E> TreeSet<E> erzeugeTreeSet()
  {
    return new TreeSet<E>();
  }

  /**
   * Erzeuge TreeSet
   *
   * @param comparator der Comparator
   * @return den TreeSet
   */
  public static<E> TreeSet<E> erzeugeTreeSet(Comparator<E> comparator)
  {
    return new TreeSet<E>(comparator);
  }

  /**
   * Erzeuge LinkedList
   *
   * @return die LinkedList
   */
  public static<E> LinkedList<E> erzeugeLinkedList()
  {
    return new LinkedList<E>();
  }

  /**
   * Erzeuge ArrayList
   *
   * @return die ArrayList
   */
  public static<E> ArrayList<E> erzeugeArrayList()
  {
    return new ArrayList<E>();
  }

  /**
   * Erzeuge Stack
   *
   * @return den Stack
   */
  public static<E> Stack<E> erzeugeStack()
  {
    return new Stack<E>();
  }

  /**
   * Erzeuge Vector
   *
   * @return den Vector
   */
  public static<E> Vector<E> erzeugeVector()
  {
    return new Vector<E>();
  }

  /**
   * Erzeuge HashMap
   *
   * @return die HashMap
   */
  public static<K,V> HashMap<K,V> erzeugeHashMap()
  {
    return new HashMap<K,V>();
  }

  /**
   * Erzeuge LinkedHashMap
   *
   * @return die LinkedHashMap
   */
  public static<K,V> LinkedHashMap<K,V> erzeugeLinkedHashMap()
  {
    return new LinkedHashMap<K,V>();
  }

  /**
   * Erzeuge Hashtable
   *
   * @return die Hashtable
   */
  public static<K,V> Hashtable<K,V> erzeugeHashtable()
  {
    return new Hashtable<K,V>();
  }

  /**
   * Erzeuge TreeMap
   *
   * @param comparator der Comparator
   * @return der TreeMap
   */
  public static<K,V> TreeMap<K,V> erzeugeTreeMap(Comparator<? super K> comparator)
  {
    return new TreeMap<K,V>(comparator);
  }

  /**
   * Erzeuge TreeMap
   *
   * @return der TreeMap
   */
  public static<K,V> TreeMap<K,V> erzeugeTreeMap()
  {
    return new TreeMap<K,V>();
  }

  /**
   * Erzeuge ThreadLocal
   *
   * @return der ThreadLocal
   */
  public static<E> ThreadLocal<E> erzeugeThreadLocal()
  {
    return new ThreadLocal<E>();
  }
  
  public static boolean istGefuellt(String string) {
    return string != null && !string.isEmpty();
  }
}
