package de.gallavo.adisgenerator;

import de.gallavo.framework.werttyp.Datum;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * Generator für die Erzeugung von Java-Klassen für die Adis-Nachrichtenverarbeitung
 * aus einer einfachen, simplen Definitionsdatei.
 * Aufruf: AdisGenerator mit
 *      - datei mit der entity-beschreibung
 *      - zielpfad java
 *      - package name
 *     (- zielpfad html)
 * </pre>
 *
 */
public class AdisGenerator {

  /**
   * Das Dateiverzeichnis-Separator
   */
  private final static String DIRSEP = File.separator;

  /**
   * Das verwendete Zeilenendezeichen
   */
  private final static String NEWLINE = "\n";

  /**
   * Der verwendete Einrück-String
   */
  private final static String EINRUECK = "  ";

  /**
   * Das Format zum Erzeugen eines Links auf die LKV-Doku für einen Entity-Typ
   */
  private final static MessageFormat LKV_LINK_ENTITY ;
  
  /**
   * Das Format zum Erzeugen eines Links auf die LKV-Doku für einen Item-Typ
   */
  private final static MessageFormat LKV_LINK_ITEM ;
  
  /**
   * Nummern oberhalb dieser Grenze werden in der HTML-Doku auf die offizielle ADIS-Doku verlinkt.
   */
  private static final long OFFIZIELLE_GROESSE_ADIS = 800000L;
  
  static {
    LKV_LINK_ENTITY = new MessageFormat("<A href=\"http://www.lkv-wl.de/index.php?id=292&vURL=AGRO2011%2Fe{0}.html\">{0}</A>");
    LKV_LINK_ITEM = new MessageFormat("<A href=\"http://www.lkv-wl.de/index.php?id=292&vURL=AGRO2011%2Fi{0}.html\">{0}</A>");
  }
  /**
   * Die Kennung der verwendeten Zeichensätze (die zu erzeugenen Dateien
   * sollten in UTF-8 gehalten werden
   */
  private final static String ENCODING_READ  = "UTF-8";
  private final static String ENCODING_WRITE = "UTF-8";

  /**
   * Das logging trace an/aus
   */
  private final static boolean LOG_TRACE = false;

  /**
   * Der Constructor
   */
  private AdisGenerator() {
  }

  /**
   * Die Main-Methode
   * Aufruf der Complierung aus einer Datei heraus.
   * Als Parameter werden die einzulesende Datei und das Verzeichnis,
   * wo die Zielstruktur beginnt, übergeben.
   *
   * @param args die Startparameter
   */
  public static void main(String[] args) {
    // Only 3 or 4 arguments are accepted. Any other count prints the usage text and generates
    // nothing.
    if(args!=null && args.length>=3 && args.length<=4) {
      String filename = args[0];
      String targetpath = args[1];
      // The paths are concatenated with file names later, so they must end in the separator.
      if(!targetpath.endsWith(DIRSEP)) targetpath = targetpath + DIRSEP;
      String packagename = args[2];
      String targetpathHtml = null;
      if(args.length>=4) {
        targetpathHtml = args[3];
        if(targetpathHtml != null && !targetpathHtml.endsWith(DIRSEP)) targetpathHtml = targetpathHtml + DIRSEP;
      }
      try {
        generiere(filename, targetpath, packagename, targetpathHtml);
      } catch(Exception e) {
        System.out.println("ERROR: " + e.getMessage());
        e.printStackTrace();
      }
    } else {
      System.out.println("Aufruf: AdisGenerator mit");
      System.out.println(" - datei mit der entity-beschreibung");
      System.out.println(" - zielpfad java");
      System.out.println(" - package name");
      System.out.println("(- zielpfad html)");
    }
  }

  /**
   * Startet die Erzeugung
   *
   * @param filename       der Name der einzulesenden Datei
   * @param targetpath     der Program-Zielpfad für den Java-Code
   * @param packagename    der Name des Packages, in dem die Java-Klasse liegen soll
   * @param targetpathHtml der Program-Zielpfad für den HTML-Code
   *
   * @throws Exception in Fehlerfällen
   */
  private static void generiere(String filename, String targetpath,
                                String packagename, String targetpathHtml) throws Exception {
    List<TmpAdisGroup> gruppen = new ArrayList<TmpAdisGroup>();
    List<TmpAdisEntity> entities = new ArrayList<TmpAdisEntity>();
    BufferedReader reader = getReader(filename);
    String zeile = null;
    while((zeile = reader.readLine()) != null) {
      zeile = vorbereiteteZeile(zeile);
      if(zeile == null) continue;
      // A block starts with "gruppe:" or "entity:" and runs until a line starting with "ende:". If
      // the file ends first, the block closes at end of file. Its Java class is written as soon as
      // the block is read, so classes from earlier blocks are already on disk if a later line
      // fails.
      if(zeile.startsWith("gruppe:")) {
        TmpAdisGroup entity = new TmpAdisGroup();
        Map<String, String> entityMap = parseKeyValue(zeile);
        entity.name = entityMap.get("gruppe");
        entity.fromfileName = filename;
        entity.packageName = packagename;
        if(entity.packageName != null) {
          entity.packageName = entity.packageName.trim();
          if(entity.packageName.length() == 0) entity.packageName = null;
        }
        List<TmpAdisGroupItem> items = new ArrayList<TmpAdisGroupItem>();
        while((zeile = reader.readLine()) != null) {
          zeile = vorbereiteteZeile(zeile);
          if(zeile == null) continue;
          if(zeile.startsWith("ende:")) break;
          Map<String, String> entityMap2 = parseKeyValue(zeile);
          items.add(new TmpAdisGroupItem(entityMap2));
        } // end-while
        entity.items = items;
        // generiere eine Klasse!
        generiereAdisGroup(entity, targetpath);
        gruppen.add(entity);
      } else if(zeile.startsWith("entity:")) {
        TmpAdisEntity entity = new TmpAdisEntity();
        entity.fromfileName = filename;
        entity.packageName = packagename;
        if(entity.packageName != null) {
          entity.packageName = entity.packageName.trim();
          if(entity.packageName.length() == 0) entity.packageName = null;
        }
        Map<String, String> entityMap = parseKeyValue(zeile);
        entity.name = entityMap.get("entity");
        // An entity line without a numeric "nummer" throws here and stops generation.
        entity.nummer = Long.parseLong(entityMap.get("nummer"));
        List<TmpAdisEntityItem> items = new ArrayList<TmpAdisEntityItem>();
        while((zeile = reader.readLine()) != null) {
          zeile = vorbereiteteZeile(zeile);
          if(zeile == null) continue;
          if(zeile.startsWith("ende:")) break;
          Map<String, String> entityMap2 = parseKeyValue(zeile);
          items.add(new TmpAdisEntityItem(entityMap2));
        } // end-while
        entity.items = items;
        // generiere eine Klasse!
        generiereAdisEntity(entity, targetpath);
        entities.add(entity);
      } else {
        // Only block header lines may appear between blocks. Any other non-blank, non-comment line
        // stops generation.
        throw new Exception("Unerwartete Zeile gefunden: " + zeile);
      }
    } // end-while all lines

    // The HTML overview is written only after every block has been read, because it lists all
    // groups and entities together.
    generiereHtml(gruppen, entities, targetpathHtml);
  }

  /**
   * Bereitet eine (gelesen Zeile) auf. Entfernt Leerzeichen und
   * Kommentare.
   *
   * @param inpZeile die Zeile
   *
   * @return die aufbereitete Zeile oder null
   */
  private static String vorbereiteteZeile(String inpZeile) {
    String zeile = inpZeile;
    if(zeile != null) {
      zeile = zeile.trim();
      // A "#" anywhere ends the line, including inside a quoted value. A line that becomes empty
      // returns null, so callers skip both blank lines and comment lines.
      int commIndex = zeile.indexOf("#");
      if(commIndex > 0) {
        zeile = zeile.substring(0, commIndex);
        zeile = zeile.trim();
      } else if(commIndex == 0) {
        zeile = "";
      }
    }
    if(zeile != null) {
      if(zeile.length() == 0) {
        // Leerzeile => keine Zeile
        zeile = null;
      }
    }
    return zeile;
  } // end-vorbereiteteZeile


  /**
   * Checkt, ob das Zielverzeichnis existiert oder versucht es zu erstellen.
   *
   * @param targetPath der Zielpfad, der zu untersuchen ist
   */
  private static void checkExistOrCreateDirIfNotExist(String targetPath) {
    File file = new File(targetPath);
    if(!file.exists()) {
      boolean result = file.mkdirs();
      if(!result) {
        System.out.println("Fehler beim Erstellen der Verzeichnisse : " + targetPath);
      }
    }
  } // end-checkExistOrCreateDirIfNotExist


  /**
   * Liefert einen Reader zum Lesen der Datei.
   * Versucht es zuerst als Datei, falls nicht gelingt, wird als Resource
   * versucht zu lesen.
   *
   * @param filename der Name der Datei, die zu lesen ist.
   *
   * @return der Reader
   *
   * @throws Exception in Fehler/Ausnahmefällen
   */
  private static BufferedReader getReader(String filename) throws Exception {
    InputStream is = getInputStream(filename);
    return new BufferedReader(new InputStreamReader(is,ENCODING_READ) {
    });
  } // end-getReader


  /**
   * Liefert den InputStream der als Datei oder als Resource übergebenen Datei.
   * Wird zunächst als Datei und ggf. - falls nicht erfolgreich - als Resource gelesen.
   * Bei Nichtfindung als Datei/Resource wird eine Ausnahme geworfen.
   *
   * @param filename der Dateiname
   *
   * @return der InputStream
   *
   * @throws Exception wenn keine Datei/Resource vorhanden ist
   */
  private static InputStream getInputStream(String filename) throws Exception {
    File file = null;
    if(filename != null) {
      // 1. Versuch: als Datei
      try {
        file = new File(filename);
        if(!file.exists()) file = null;
      } catch(Throwable t) {
        System.out.println("Fehler beim Lesen als Datei: " + filename);
        System.out.println(" Meldung: " + t.getMessage());
      }
      if(file != null) {
        return (new FileInputStream(file));
      } else {
        InputStream is = null;
        // 2. Versuch: als Resource
        try {
          is = AdisGenerator.class.getResourceAsStream(filename);
          if(is == null) {
            is = AdisGenerator.class.getResourceAsStream("/" + filename);
            System.out.println("Lesen von resource: /" + filename);
          } else {
            System.out.println("Lesen von resource: " + filename);
          }
        } catch(Throwable t) {
          System.out.println("Fehler beim Lesen als Ressource: " + filename);
          System.out.println(" Meldung: " + t.getMessage());
        }
        if(is != null) return (is);
      }
    }
    // Reached when the name is null, or when neither a file nor a resource with that name exists.
    throw new FileNotFoundException("File " + filename + " not found");
  } // end-getInputStream


  /**
   * Konvertiert das Attribut. Setzt den ersten Buchstaben in Groß- bzw. in
   * Kleinbuchstaben um.
   *
   * @param str          der String
   * @param toUpperCase  true, wenn der erste Buchstabe groß,
   *                     andernfalls klein geschrieben werden soll
   *
   * @return der ggf. konvertierte String
   */
  protected static String convertedCaseOfFirstLetter(final String str, boolean toUpperCase) {
    String attribut = str;
    // Only the first character changes. Null and empty strings come back unchanged.
    if((attribut != null) && (attribut.length() > 0)) {
      if(attribut.length() == 1) {
        if(toUpperCase)
          attribut = attribut.toUpperCase();
        else
          attribut = attribut.toLowerCase();
      } else {
        if(toUpperCase)
          attribut = attribut.substring(0, 1).toUpperCase() +
                  attribut.substring(1);
        else
          attribut = attribut.substring(0, 1).toLowerCase() +
                  attribut.substring(1);
      }
    }
    return attribut;
  }

  /**
   * TEILMETHODE: bearbeitet eine Zeile des Types
   * nmspace: typ, feld1: xxx, feld2: yyy
   *
   * @param eingabe die zu untersuchende Zeile
   *
   * @return ein Map mit Key-Values
   */
  protected static Map<String, String> parseKeyValue(String eingabe) {
    Map<String, String> map = new HashMap<String, String>();
    // A key is letters only, followed by a colon. A value either runs to the next space or quote,
    // or is a quoted string with no quotes inside. The quotes are removed before storing, and a
    // repeated key keeps its last value.
    Pattern pattern = Pattern.compile(
            "([a-zA-Z]+): *([^ \"]+|(\"[^\"]+\")) *"
    );
    Matcher matcher = pattern.matcher(eingabe);
    while(matcher.find()) {
      // gefunden
      map.put(matcher.group(1), matcher.group(2).replaceAll("\"", ""));
    }
    return map;
  } // end-parseKeyValue


  /**
   * Erzeugt die AdisEntity-Klasse auf dem Dateisystem
   *
   * @param entity         das Objekt, das zu generieren ist
   * @param inpTargetPath  der Zielpfad
   *
   * @throws Exception im Fehlerfall
   */
  private static void generiereAdisEntity(final TmpAdisEntity entity,
                                          String inpTargetPath) throws Exception {
    String adisEntity = "AdisEntity";
    String adisItem = "AdisItem";
    java.util.Date date = new java.util.Date();
    String className;
    //==========================================
    // Erzeuge den Klassennamen und den Zielpfad
    // (ggf. um das Package-Verzeichnis erweitert)
    String targetPath;
    className = entity.name;
    className = className + adisEntity;
    className = convertedCaseOfFirstLetter(className, true);
    targetPath = inpTargetPath;
    if(entity.packageName != null) {
      // Each dot of the package becomes a directory level. quoteReplacement keeps a backslash
      // separator from being read as an escape in the replacement text.
      String packageInFileSystem = entity.packageName.replaceAll("\\.", Matcher.quoteReplacement(DIRSEP));
      if(!packageInFileSystem.endsWith(DIRSEP)) packageInFileSystem = packageInFileSystem + DIRSEP;
      targetPath = targetPath + packageInFileSystem;
    }
    checkExistOrCreateDirIfNotExist(targetPath);
    String targetFile = targetPath + className + ".java";

    final TmpAdisWriter myAdisWriter = new TmpAdisWriter(targetFile);

    //==========================================
    // Erzeuge Datei + Header

    myAdisWriter.
            print("// generated by AdisGenerator at ").print(date).print(NEWLINE);
    myAdisWriter.
            print("// from file ").print(entity.fromfileName).print(NEWLINE);
    myAdisWriter.print(NEWLINE);
    if(entity.packageName != null) {
      myAdisWriter.print("package " + entity.packageName);
      // A package name that already ends in ";" is written as given, so no second semicolon is
      // added.
      if(!entity.packageName.endsWith(";")) myAdisWriter.print(";");
      myAdisWriter.print(NEWLINE);
      myAdisWriter.print(NEWLINE);
    }
    myAdisWriter.print("import de.gallavo.adisverarbeiter.AdisEntity;").print(NEWLINE);
    myAdisWriter.print("import de.gallavo.adisverarbeiter.AdisItem;").print(NEWLINE);
    myAdisWriter.print("import de.gallavo.adisverarbeiter.AdisFehler;").print(NEWLINE);
    myAdisWriter.print(NEWLINE);


    //===========================================
    // Erzeuge Class
    myAdisWriter.print("public class ").print(className).print(" extends ").print(adisEntity).print("{").print(NEWLINE);
    myAdisWriter.print(NEWLINE);

    //===========================================
    // Erzeuge Attribute

    for(TmpAdisEntityItem item:entity.items) {
      String attibute = item.attribut;
      String strItemClass = item.itemClass.getName();
      myAdisWriter.print(EINRUECK).print("private ").print(strItemClass).print(" ").print(attibute).print(";").print(NEWLINE);
      myAdisWriter.print(NEWLINE);
    }

    //===========================================
    // Erzeuge Getter/Setter für die Attribute

    for(TmpAdisEntityItem item: entity.items) {
      String strItemClass = item.itemClass.getName();
      String attibute = item.attribut;
      String attibuteG = item.attributG;
      String getAttribut = "get" + attibuteG;
      String setAttribut = "set" + attibuteG;
      // Boolean fields get an "ist" getter instead of "get".
      if(boolean.class.equals(item.itemClass)) {
        getAttribut = "ist" + attibuteG;
      }
      //=== Generiere Getter
      myAdisWriter.print(EINRUECK).print("public ").print(strItemClass).print(" ").print(getAttribut).print("() {").print(NEWLINE);
      myAdisWriter.print(EINRUECK).print(EINRUECK).print("return this.").print(attibute).print(";").print(NEWLINE);
      myAdisWriter.print(EINRUECK).print("}").print(NEWLINE);
      myAdisWriter.print(NEWLINE);

      //=== Generiere Setter
      myAdisWriter.print(EINRUECK).print("public ").print("void").print(" ").print(setAttribut).print("(");
      myAdisWriter.print(strItemClass).print(" ").print(attibute).print(") {").print(NEWLINE);
      myAdisWriter.print(EINRUECK).print(EINRUECK).print("this.").print(attibute).print(" = ").print(attibute).print(";").print(NEWLINE);
      myAdisWriter.print(EINRUECK).print("}").print(NEWLINE);
      myAdisWriter.print(NEWLINE);
    }



    //===========================================
    // Generiere Methode: erzeugeInstanz()
    myAdisWriter.print(EINRUECK).print("@Override").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("protected ").print(adisEntity).print(" ").print("erzeugeInstanz").print("() {").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print(EINRUECK).print("return new ").print(className).print("()").print(";").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("}").print(NEWLINE);
    myAdisWriter.print(NEWLINE);

    //===========================================
    // Generiere Methode: getWerte()
    myAdisWriter.print(EINRUECK).print("@Override").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("public ").print("String").print(" getWerte").print("() throws AdisFehler {").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print(EINRUECK).print("return formatiereEntitynummer() ").print(NEWLINE);
    for(TmpAdisEntityItem item: entity.items) {
      String attribut = item.attribut;

      myAdisWriter.print(EINRUECK).print(EINRUECK).print(EINRUECK);
      myAdisWriter.print("+ ").print("formatiereAttribut").print("(").print(attribut);
      // Boolean values are formatted without a length. Decimal places are passed only when there
      // are any.
      if(!boolean.class.equals(item.itemClass)){
        myAdisWriter.print(", ").print(item.itemLaenge);
        if(item.itemNachkomma > 0) myAdisWriter.print(", ").print(item.itemNachkomma);
      }
      myAdisWriter.print(")").print(NEWLINE);
    }
    myAdisWriter.print(EINRUECK).print(EINRUECK).print(";").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("}").print(NEWLINE);
    myAdisWriter.print(NEWLINE);


    //===========================================
    // Generiere Methode: setWerte(werte)
    generiereSetWerte(entity, myAdisWriter, false);

    //===========================================
    // Generiere Methode: setWerte(werte, nachkommastellen)
    generiereSetWerte(entity, myAdisWriter, true);

    //===========================================
    // Generiere Methode: getEntitynummer()
    myAdisWriter.print(EINRUECK).print("@Override").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("protected ").print("int").print(" ").print("getEntitynummer").print("() {").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print(EINRUECK).print("return ").print(entity.nummer).print(";").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("}").print(NEWLINE);
    myAdisWriter.print(NEWLINE);

    //===========================================
    // Generiere Methode: getItems()
    myAdisWriter.print(EINRUECK).print("@Override").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("protected ").print(adisItem).print("[]").print(" getItems").print("() {").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print(EINRUECK).print("return new  ").print(adisItem).print("[]").print(" {").print(NEWLINE);
    String komma = ", ";
    boolean isterster = true;
    // getItems, getWerte and both setWerte methods walk entity.items in the same order, so
    // position i in the generated arrays always refers to the same item.
    for(TmpAdisEntityItem item: entity.items) {
      String kommaL = komma;
      // The first array element gets no leading comma, and every later one is prefixed with ", ".
      if(isterster) {
        kommaL = "";
        isterster = false;
      }
      myAdisWriter.print(EINRUECK).print(EINRUECK).print(EINRUECK);
      myAdisWriter.print(kommaL).print("new ").print(adisItem).print("(");
      myAdisWriter.print(item.itemNummer).print(komma);
      myAdisWriter.print(item.itemLaenge).print(komma);
      myAdisWriter.print(item.itemNachkomma);
      myAdisWriter.print(")").print(NEWLINE);
    }
    myAdisWriter.print(EINRUECK).print(EINRUECK).print("}").print(";").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("}").print(NEWLINE);
    myAdisWriter.print(NEWLINE);


    myAdisWriter.print("}").print(NEWLINE);

    // Schließe den Writer
    myAdisWriter.close();

  } // end-generiereAdisEntity


  /**
   * Generiert die Methode vom Typ setWerte
   *
   * @param entity                   die entity
   * @param writer                   der AdisWriter, in dem diese Methode erzeugt werden soll
   * @param mitParameterNachkommastellen wenn true, dann werden die Nachkommastellen über
   *                                 einen Parameter übergeben
   */
  private static void generiereSetWerte(final TmpAdisEntity entity,
                                        final TmpAdisWriter writer,
                                        boolean mitParameterNachkommastellen) {
    writer.print(EINRUECK).print("@Override").print(NEWLINE);
    writer.print(EINRUECK).print("protected ").print("void").print(" setWerte").print("(String[] werte");
    if(mitParameterNachkommastellen)
      writer.print(", Integer[] nachkommastellen");
    writer.print(") {").print(NEWLINE);
    // icount is the position in the werte array, so the input values must come in the order of the
    // definition file.
    int icount = 0;
    for(TmpAdisEntityItem item: entity.items) {
      String attribut = item.attribut;
      // z.B.: attribut = betrag;
      // und ggf.: Nachkommastellen
      String erzeugeMethode = "erzeuge";
      if(boolean.class.equals(item.itemClass)) {
        erzeugeMethode = "erzeugeBool";
      } else {
        String cname = item.itemClass.getSimpleName();
        erzeugeMethode = "erzeuge" + cname;
      }
      // z.B.: erzeugeString
      writer.print(EINRUECK).print(EINRUECK).print(attribut).print(" = ").print(erzeugeMethode);
      writer.print("(werte[").print(icount).print("]");
      // Decimal places come either from the caller's array at the same position or from the fixed
      // count in the definition. Items without decimal places get neither.
      if(item.itemNachkomma > 0) {
        if(mitParameterNachkommastellen)
          writer.print(", nachkommastellen[").print(icount).print("]");
        else
          writer.print(", ").print(item.itemNachkomma);
      }
      // z.B.: ,12354,"attribut");
      writer.print(",");
      // The item number and field name are passed on to the generated erzeuge call together with
      // the value.
      writer.print(item.itemNummer).print(",").print("\"").print(item.attribut).print("\"").print(");");
      writer.print(NEWLINE);
      icount++;
    }
    writer.print(EINRUECK).print("}").print(NEWLINE);
    writer.print(NEWLINE);
  } // end-generiereSetWerte


  /**
   * Erzeugt die AdisGroup-Klasse auf dem Dateisystem
   *
   * @param entity         das Objekt, das zu generieren ist
   * @param inpTargetPath  der Zielpfad
   *
   * @throws Exception im Fehlerfall
   */
  private static void generiereAdisGroup(final TmpAdisGroup entity,
                                         String inpTargetPath) throws Exception {
    String adisGroup = "AdisGruppe";
    String adisEntity = "AdisEntity";
    java.util.Date date = new java.util.Date();
    String className;
    //==========================================
    // Erzeuge den Klassennamen und den Zielpfad
    // (ggf. um das Package-Verzeichnis erweitert)
    String targetPath;
    className = entity.name;
    className = className + adisGroup;
    className = convertedCaseOfFirstLetter(className, true);
    targetPath = inpTargetPath;
    if(entity.packageName != null) {
      String packageInFileSystem = entity.packageName.replaceAll("\\.", Matcher.quoteReplacement(DIRSEP));
      if(!packageInFileSystem.endsWith(DIRSEP)) packageInFileSystem = packageInFileSystem + DIRSEP;
      targetPath = targetPath + packageInFileSystem;
    }
    checkExistOrCreateDirIfNotExist(targetPath);
    String targetFile = targetPath + className + ".java";

    final TmpAdisWriter myAdisWriter = new TmpAdisWriter(targetFile);

    //==========================================
    // Erzeuge Datei + Header

    myAdisWriter.
            print("// generated by AdisGenerator at ").print(date).print(NEWLINE);
    myAdisWriter.
            print("// from file ").print(entity.fromfileName).print(NEWLINE);
    myAdisWriter.print(NEWLINE);
    if(entity.packageName != null) {
      myAdisWriter.print("package " + entity.packageName);
      if(!entity.packageName.endsWith(";")) myAdisWriter.print(";");
      myAdisWriter.print(NEWLINE);
      myAdisWriter.print(NEWLINE);
    }
    myAdisWriter.print("import java.util.HashSet;").print(NEWLINE);
    myAdisWriter.print("import java.util.Set;").print(NEWLINE);
    myAdisWriter.print("import de.gallavo.adisverarbeiter.AdisEntity;").print(NEWLINE);
    myAdisWriter.print(NEWLINE);


    //===========================================
    // Erzeuge Class
    myAdisWriter.print("public class ").print(className).print(" ").print("{").print(NEWLINE);
    myAdisWriter.print(NEWLINE);

    //===========================================
    // Erzeuge Methode: getEntities()
    String adisEntityGeneric = "<" + adisEntity + ">";
    myAdisWriter.print(EINRUECK).print("public static ").print("Set").print(adisEntityGeneric).print(" getEntities").print("() {").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print(EINRUECK);
    myAdisWriter.print("Set").print(adisEntityGeneric).print(" groupSet = new HashSet").print(adisEntityGeneric).print("();").print(NEWLINE);
    for(TmpAdisGroupItem item: entity.items) {
      String instClassName = item.attribut;
      instClassName = instClassName + adisEntity;
      instClassName = convertedCaseOfFirstLetter(instClassName, true);
      myAdisWriter.print(EINRUECK).print(EINRUECK).print("groupSet.add(new ").print(instClassName).print("()").print(");").print(NEWLINE);
    }

    myAdisWriter.print(EINRUECK).print(EINRUECK).print("return groupSet;").print(NEWLINE);
    myAdisWriter.print(EINRUECK).print("}").print(NEWLINE);
    myAdisWriter.print(NEWLINE);

    // Ende der Klasse
    myAdisWriter.print("}").print(NEWLINE);

    // Schließe den Writer
    myAdisWriter.close();

  } // end-generiereAdisGroup


  /**
   * Erzeugt das HTML-File für Doku je EntityGroup bzw. Entity
   *
   * @param gruppen        die Darstellen der Adis-EntityGroups
   * @param entities       die Darstellen der Adis-Entitys
   * @param targetPathHtml der Zielpfad für die HTML-Datei
   *
   * @throws Exception in Fehlerfällen
   */
  private static void generiereHtml(List<TmpAdisGroup> gruppen,
                                    List<TmpAdisEntity> entities,
                                    String targetPathHtml) throws Exception {
    // Without an HTML target path, no documentation is written.
    if(targetPathHtml == null) return;
    //==========================================
    // Erzeuge Verzeichnis
    checkExistOrCreateDirIfNotExist(targetPathHtml);
    //==========================================
    // Erzeuge Filename
    String filenameHtml = "AdisGruppenEntities.html";
    StringBuilder strBG = new StringBuilder();
    if (gruppen != null) {
      for (TmpAdisGroup tmpAdisGroup:gruppen) {
        if (tmpAdisGroup.name != null) {
          strBG.append(tmpAdisGroup.name + "Gruppe");
        }
      }
    }
    // The file name joins all group names: groups "A" and "B" give "AdisAGruppeBGruppe.html".
    // Without named groups it stays "AdisGruppenEntities.html".
    if (strBG.length() > 0) {
      filenameHtml = "Adis" + strBG.toString() + ".html";
    }
    String targetFile = targetPathHtml + filenameHtml;

    final TmpAdisWriter myAdisWriter = new TmpAdisWriter(targetFile);

    //==========================================
    // Erzeuge Datei + Header

    myAdisWriter.print("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">").print(NEWLINE);
    myAdisWriter.print("<HTML>").print(NEWLINE);
    myAdisWriter.print("<HEAD>").print(NEWLINE);
    myAdisWriter.print("<meta http-equiv='content-type' content='text/html; charset=UTF-8'>").print(NEWLINE);
    myAdisWriter.print("<!-- Generated by AdisGenerator on ").print(new java.util.Date()).print(" -->").print(NEWLINE);
    myAdisWriter.print("<TITLE>").print(NEWLINE);
    myAdisWriter.print("AdisGruppen").print(NEWLINE);
    myAdisWriter.print("</TITLE>").print(NEWLINE);
    myAdisWriter.print("</HEAD>").print(NEWLINE);
    myAdisWriter.print("<BODY BGCOLOR=\"white\">").print(NEWLINE);

    // Ueberschrift
    MessageFormat format = new MessageFormat("<h1>Adis-Doku <small>{0}</small></h1>");
    myAdisWriter.print(format.format(new Object[]{new java.util.Date()})).print(NEWLINE);

    //===================================================
    // Alle Gruppen
    if(gruppen != null) {
      myAdisWriter.print("<H2>Gruppen</H2>").print(NEWLINE);

      for(TmpAdisGroup tmpAdisGroup:gruppen) {
        int cols = 1;
        int rows = 1;
        // At least one row is always allocated, so a group without members gives one empty row
        // shown as "&nbsp;".
        if((tmpAdisGroup.items!=null) && (tmpAdisGroup.items.size()>1)) rows = tmpAdisGroup.items.size();
        myAdisWriter.print("<H4>");
        myAdisWriter.print("Gruppe: ");
        // <A name="Basistyp"> Basistyp </A>
        myAdisWriter.print("<A name=\"Gruppe" + tmpAdisGroup.name + "\">" + tmpAdisGroup.name + "</A>");
        myAdisWriter.print(" mit Entities");
        myAdisWriter.print("</H4>").print(NEWLINE);

        String[] tableHeader = new String[cols];
        String[][] tableValues = new String[rows][cols];
        tableHeader[0] = "Entity";

        int curRow = -1;
        for(TmpAdisGroupItem tmpAdisGroupItem : tmpAdisGroup.items) {
          curRow++;
          tableValues[curRow][0] = "<A href=\"#Entity" + tmpAdisGroupItem.attribut + "\">" + tmpAdisGroupItem.attribut + "</A>";
        } // end-for-all-group-items
        printTable(myAdisWriter, tableHeader, tableValues);
      } // end-for-all-gruppen
    } // end-for if-there-any-groups

    //===================================================
    // Alle Entities
    if(entities != null) {
      myAdisWriter.print("<H2>Entities</H2>").print(NEWLINE);

      for(TmpAdisEntity tmpAdisEntity : entities) {
        int cols = 5;
        int rows = 1;
        // As with groups, an entity without items still gets one empty table row.
        if((tmpAdisEntity.items!=null) && (tmpAdisEntity.items.size()>1)) rows = tmpAdisEntity.items.size();
        myAdisWriter.print("<H4>");
        myAdisWriter.print("Entity: ");
        // <A name="Basistyp"> Basistyp </A>
        myAdisWriter.print("<A name=\"Entity" + tmpAdisEntity.name + "\">" + tmpAdisEntity.name + "</A> (");
        // Only numbers above OFFIZIELLE_GROESSE_ADIS are rendered as links. Smaller numbers appear
        // as plain text.
        if (tmpAdisEntity.nummer > OFFIZIELLE_GROESSE_ADIS) { 
          myAdisWriter.print(LKV_LINK_ENTITY.format(new Object[] { String.valueOf(tmpAdisEntity.nummer) }));
        } else {
          myAdisWriter.print(tmpAdisEntity.nummer);
        }
        myAdisWriter.print(") mit Feldern");
        myAdisWriter.print("</H4>").print(NEWLINE);

        String[] tableHeader = new String[cols];
        String[][] tableValues = new String[rows][cols];
        tableHeader[0] = "Name";
        tableHeader[1] = "Nummer";
        tableHeader[2] = "Länge";
        tableHeader[3] = "Nachkomma";
        tableHeader[4] = "Typ";

        int curRow = -1;
        for(TmpAdisEntityItem tmpAdisEntityItem : tmpAdisEntity.items) {
          curRow++;
          tableValues[curRow][0] = tmpAdisEntityItem.attribut;
          if (tmpAdisEntityItem.itemNummer > OFFIZIELLE_GROESSE_ADIS) {
            tableValues[curRow][1] = LKV_LINK_ITEM.format(new Object[] { String.valueOf(tmpAdisEntityItem.itemNummer) });
          } else {
            tableValues[curRow][1] = "" + tmpAdisEntityItem.itemNummer;
          }
          tableValues[curRow][2] = "" + tmpAdisEntityItem.itemLaenge;
          tableValues[curRow][3] = "" + tmpAdisEntityItem.itemNachkomma;
          tableValues[curRow][4] = "" + tmpAdisEntityItem.itemClass.getSimpleName();
        } // end-for-all-entity-items
        printTable(myAdisWriter, tableHeader, tableValues);
      } // end-for-all-entities
    } // end-for if-there-any-items

    myAdisWriter.print("</BODY>").print(NEWLINE);
    myAdisWriter.print("</HTML>").print(NEWLINE);

    // Schließe den Writer
    myAdisWriter.close();

  } // end-generiereHtml


  /**
   * Gibt eine Tabelle auf den Ausgang.
   * 
   * @param myAdisWriter der Writer, über den Ausgaben gemacht werden sollen
   * @param tableHeader die Tabellenüberschriften (darf null sein)
   * @param tableValues die Tabelleneinträge (darf null sein).
   */
  private static void printTable(TmpAdisWriter myAdisWriter, String[] tableHeader, String[][] tableValues) {
    if (myAdisWriter == null) return;
    myAdisWriter.print("<TABLE BORDER=\"1\" WIDTH=\"100%\">").print(NEWLINE);
    if((tableHeader!=null) && (tableHeader.length>0)) {
      myAdisWriter.print("<TR>");
      for (String hvalue:tableHeader) {
        // Null cells are written as "&nbsp;" so that empty table cells still render.
        if (hvalue == null) hvalue = "&nbsp;";
        myAdisWriter.print("<TD NOWRAP><B>").print(hvalue).print("</B></TD>");
      } // end-for-all-header-values
      myAdisWriter.print("</TR>").print(NEWLINE);
    } // end-if-there-is-a-header
    if(tableValues!=null) {
      for (String[] rowValues:tableValues) {
        // Null or empty rows are skipped entirely.
        if((rowValues!=null) && (rowValues.length>0)) {
          myAdisWriter.print("<TR>");
          for (String hvalue:rowValues) {
            if (hvalue == null) hvalue = "&nbsp;";
            myAdisWriter.print("<TD NOWRAP>").print(hvalue).print("</TD>");
          } // end-for-all-row-values
          myAdisWriter.print("</TR>").print(NEWLINE);
        } // end-if-there-are-values
      } // end-for-all-table-values
    } // end-if-there-are-table-values
    myAdisWriter.print("</TABLE>").print(NEWLINE);
  } // end-printTable

  /**
   * Tmp-Klasse für einen Eintrag beim Entity.
   */
  private static class TmpAdisEntityItem {
    protected Map<String, String> map = null;
    protected String attribut = null;
    protected String attributG = null;
    protected long itemNummer = 0;
    protected Class<? extends Object> itemClass = null;
    protected int itemLaenge = 0;
    protected int itemNachkomma = 0;
    protected TmpAdisEntityItem(Map<String, String> itemMap) throws Exception {
      init(itemMap);
    }
    protected void init(Map<String, String> itemMap) throws Exception {
      this.map = itemMap;
      if (itemMap != null) {
        this.attribut = itemMap.get("attribut");
        this.attributG = this.attribut;
        // Z.B. TextGrenze => textGrenze
        this.attribut = AdisGenerator.convertedCaseOfFirstLetter(this.attribut, false);
        this.attributG = AdisGenerator.convertedCaseOfFirstLetter(this.attribut, true);
        // Each item line must carry a numeric "item" value, otherwise parsing throws and
        // generation stops.
        this.itemNummer = Long.parseLong(itemMap.get("item"));
        String typ = itemMap.get("typ");
        if (typ != null) {
          if (typ.startsWith("Text")) {
            // The length sits between "Text(" and the closing bracket: "Text(12)" gives
            // substring(5, 7) = "12", so the length is 12. A type without that exact bracket form
            // throws on parsing.
            this.itemClass = String.class;
            //TextLaenge(12)
            this.itemLaenge = Integer.parseInt(typ.substring(5, typ.length()-1));
          } else if (typ.startsWith("Boolean")) {
            this.itemClass = boolean.class;
            this.itemLaenge = 1;
          } else if (typ.startsWith("Zahl")) {
            int kommaInd = typ.indexOf(",");
            if (kommaInd < 0) {
              this.itemNachkomma = 0;
              // ZahlLaenge(3)
              this.itemLaenge = Integer.parseInt(typ.substring(5, typ.length()-1));
            } else {
              // ZahlLaenge(3,2)
              this.itemNachkomma = Integer.parseInt(typ.substring(kommaInd + 1, typ.length()-1));
              // ZahlLaenge(3,2)
              this.itemLaenge = Integer.parseInt(typ.substring(5, kommaInd));
            }
            // Without decimal places the class depends only on the length. More than 9 digits
            // gives Long and up to 9 gives Integer.
            if (this.itemNachkomma == 0) {
              //====== Gesamtlaenge ohne Nachkommastellen
              // evtl. Long
              if (this.itemLaenge > 18) { // MaxValue für long
                this.itemClass = Long.class;
              } else if (this.itemLaenge > 9) { // MaxValue für int
                this.itemClass = Long.class;
              } else {
                this.itemClass = Integer.class;
              }
            } else {
              // The stored length counts integer and decimal places together, so "Zahl(3,2)" ends
              // with itemLaenge 5 and itemNachkomma 2.
              this.itemClass = Double.class;
              // Mit Nachkommastellen => + integer-Stellen
              this.itemLaenge += itemNachkomma;
            }
          } else if (typ.startsWith("Datum")) { 
            // A date always takes 8 places, whatever the type text says after "Datum".
            this.itemClass = Datum.class;
            //=== Datum zählt immer 8 Stellen
            this.itemLaenge = 8;
          } else {
            // Only types starting with Text, Boolean, Zahl or Datum are accepted. Any other type
            // stops generation. A missing "typ" key leaves itemClass null, which the class
            // generation later dereferences.
            throw new Exception("Unsupported type found: " + typ);
          }
        }
      }
    }
  }

  /**
   * Tmp-Klasse für einen Eintrag bei der Group.
   */
  private static class TmpAdisGroupItem {
    protected Map <String, String> map = null;
    protected String attribut = null;
    protected TmpAdisGroupItem(Map<String, String> itemMap) throws Exception {
      init(itemMap);
    }
    protected void init(Map<String, String> itemMap) throws Exception {
      this.map = itemMap;
      if (itemMap != null) {
        this.attribut = itemMap.get("entity");
      }
    }

  }

  /**
   * Tmp-Klasse für eine Gruppe.
   */
  private static class TmpAdisGroup {
    protected List<TmpAdisGroupItem> items;
    protected String name = null;
    protected String packageName;
    protected String fromfileName;
    protected TmpAdisGroup() {
    }
  }


  /**
   * Tmp-Klasse für Entity.
   */
  private static class TmpAdisEntity {
    protected List<TmpAdisEntityItem> items;
    protected String name = null;
    protected long nummer = 0;
    protected String packageName;
    protected String fromfileName;
    protected TmpAdisEntity() {
    }
  }


  /**
   * TmpAdisWriter (Convenience-Clase für einfachen Writer)
   */
  private static class TmpAdisWriter {
    PrintWriter os = null;

    protected TmpAdisWriter(String filename) throws Exception {
      init(filename);
    }

    private void init(String filename) throws Exception {
      File file = new File(filename);
      // The file is created or truncated here, and its parent directory must already exist.
      os = new PrintWriter(file, "UTF-8");
    }

    /**
     * Null arguments print nothing, so a missing value leaves a gap in the output instead of the
     * text "null".
     */
    protected TmpAdisWriter print(final Object o) {
      if(o != null) {
        os.print(o);
      }
      return this;
    } // end-print

    protected void close() {
      // Output is buffered in the PrintWriter, and nothing reaches the file until it is flushed or
      // closed.
      os.flush();
      os.close();
    }

  }


}
