/*
 * Describes an address record as paired getters and setters for name parts, salutation, postal
 * box, postal code, place, street, country and legal form, plus a line length and a
 * two-dimensional pattern array. The nested enums Anrede and LaenderCode each map integer codes to
 * constants through a static map filled once when the enum class is initialised; their get methods
 * return null for codes not in the map. PatternAttribute ties constants to getter names of this
 * interface and reports whether a text occurs within any of them. The String[][] constants are
 * one-keyword arrays of the same type that setAdressMuster takes.
 */
package de.gallavo.framework.adressaufbereitung.service;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Service Schnitstelle fuer
 * alle relevanten Informationen um eine Adresse zu beschreiben.
 *
 */
public interface Adressdaten {

    /**
     * Each constant is a one-row, one-column array holding a single keyword; the reference is
     * final but the element is not, so a write to it is seen by every user of the constant.
     */
    public static final String[][] STANDARD_ADRESSE = {{"STANDARD"}};

    public static final String[][] STANDARD_ADRESSE_DV_FREIMACHUNG = {{"STANDARD_DV_FREIMACHUNG"}};

    public static final String[][] STANDARD_ADRESSEZEILE = {{"ADRESSZEILE"}};
    public static final String[][] STANDARD_ADRESSZEILE_OHNESTRASSE = {{"ADRESSEZEILE_OHNE_STRASSE"}};

    public static final String[][] STANDARD_ADRESSZEILEN_KOMPRIMIERT = {{"ADRESSZEILEN_KOMPRIMIERT"}};

    public static final String[][] STANDARD_ADRESSZEILEN_LISTE = {{"ADRESSZEILEN_LISTE"}};

    public String getName();
    public void setName(String wert);

    public String getKurzName();
    public void setKurzName(String kurzName);

    public String getVorname();
    public void setVorname(String wert);

    public String getName2();
    public void setName2(String wert);

    public String getName3();

    public void setName3(String wert);

    public String getAkademischerTitel();
    public void setAkademischerTitel(String wert);

    public String getAdelsTitel();
    public void setAdelsTitel(String wert);

    public String getVorsatzWort();
    public void setVorsatzWort(String wert);

    public String getNachsatzWort();
    public void setNachsatzWort(String wert);

    public Anrede getAnrede();
    public void setAnrede(Anrede wert);

    public String getPostfach();
    public void setPostfach(String wert);

    public String getPlzPostfach();
    public void setPlzPostfach(String wert);

    public String getPlz();
    public void setPlz(String wert);

    public String getOrt();
    public void setOrt(String wert);

    public String getOrtsteil();
    public void setOrtsteil(String wert);

    public LaenderCode getLaenderCode();
    public void setLaenderCode(LaenderCode code);

    public String getStrasse();
    public void setStrasse(String wert);

    public Rechtsform getRechtsform();
    public void setRechtsform(Rechtsform wert);

    /**
     * The pattern is a two-dimensional string array; the implementation in this package keeps
     * whatever reference is passed in.
     */
    public String[][] getAdressMuster();
    public void setAdressMuster(String[][] liste);

    /**
     * Integer rather than int, so the value may be null and unboxing it would throw a
     * NullPointerException.
     */
    public Integer getZeilenlaenge();
    public void setZeilenlaenge(Integer wert);

    public String getLandBezeichnung();

    public void setLandBezeichnung(String wert);

    public String getLkz();
    public void setLkz(String wert);

    public String getIntKfz();
    public void setIntKfz(String intKfz);


    public enum Anrede {
        FRAU(1),
        HERR(2),
        FIRMA(3),
        FAMILIE(4);
        /**
         * Declared before the static block, so the map already exists when that block fills it;
         * moving the declaration below the block would make the first put throw a
         * NullPointerException.
         */
        private static final Map<Integer, Anrede> ANREDECODEMAP = new HashMap<>();
        private int code;

        Anrede(int c) {
            code = c;
        }

        public int getCode() {
            return code;
        }

        static {
            // Each constant's code becomes a key; if two constants shared a code, put would let
            // the later one replace the earlier.
            for (Anrede s : EnumSet.allOf(Anrede.class)) {
                ANREDECODEMAP.put(s.getCode(), s);
            }
        }

        /**
         * The int is autoboxed for the map lookup, for example get(2) gives HERR and get(5) gives
         * null, so callers must handle an unknown code.
         */
        public static Anrede get(int code) {
            return ANREDECODEMAP.get(code);
        }
    }

    public enum LaenderCode {
        DEUTSCHLAND(276),
        USA(840),
        GREAT_BRITAIN(826),
        NEUSEELAND(554),
        IRLAND(372),
        AUSTRALIEN(36),
        KANADA(124),
        SUEDAFRIKA(710),
        LUXEMBURG(442),
        FRANKREICH(250),
        NIEDERLANDE(528),
        SLOWAKEI(703),
        RUSSLAND(643),
        TSCHECHISCHE_REPUBLIK(203),
        UNGARN(348),
        JAPAN(392),
        POLEN(616),
        DUMMY(99999),
        SCHWEIZ(756),
        BULGARIEN(100);
        private int code;
        private static final Map<Integer, LaenderCode> LAENDERCODEMAP = new HashMap<>();

        static {
            for (LaenderCode s : EnumSet.allOf(LaenderCode.class)) {
                LAENDERCODEMAP.put(s.getCode(), s);
            }
        }

        LaenderCode(int laenderCode) {
            code = laenderCode;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null for any code not listed, for example get(276) gives DEUTSCHLAND and get(0)
         * gives null.
         */
        public static LaenderCode get(int iCode) {
            return LAENDERCODEMAP.get(iCode);
        }
    }

    /**
     * Has no numeric code or lookup; the constant name contains a non-ASCII letter, so the source
     * must be compiled with a matching encoding.
     */
    public enum Rechtsform {
        NATÜRLICHE_PERSON,
        JURISTISCHE_PERSON
    }

    /**
     * Each key is the name of a getter declared in this interface, for example
     * PATTERN_ATTRIBUT_PLZ carries "getPlz".
     */
    static enum PatternAttribute{
        PATTERN_ATTRIBUT_NAME("getName"),
        PATTERN_ATTRIBUT_KURZNAME("getKurzName"),
        PATTERN_ATTRIBUT_VORNAME("getVorname"),
        PATTERN_ATTRIBUT_AKADEMISCHERTITEL("getAkademischerTitel"),
        PATTERN_ATTRIBUT_ADELSTITEL("getAdelsTitel"),
        PATTERN_ATTRIBUT_VORSATZWORT("getVorsatzWort"),
        PATTERN_ATTRIBUT_NACHSATZWORT("getNachsatzWort"),
        PATTERN_ATTRIBUT_NAME2("getName2"),
        PATTERN_ATTRIBUT_NAME3("getName3"),
        PATTERN_ATTRIBUT_PLZPOSTFACH("getPlzPostfach"),
        PATTERN_ATTRIBUT_PLZ("getPlz"),
        PATTERN_ATTRIBUT_ORT("getOrt"),
        PATTERN_ATTRIBUT_ORTSTEIL("getOrtsteil"),
        PATTERN_ATTRIBUT_LAENDERCODE("getLaenderCode"),
        PATTERN_ATTRIBUT_STRASSE("getStrasse"),
        PATTERN_ATTRIBUT_POSTFACH("getPostfach"),
        PATTERN_ATTRIBUT_RECHTSFORM("getRechtsform"),
        PATTERN_ATTRIBUT_LANDBEZEICHNUNG("getLandBezeichnung"),
        PATTERN_ATTRIBUT_LKZ("getLkz"),
        PATTERN_ATTRIBUT_INTKFZ("getIntKfz");

        private String key;

        PatternAttribute(String wert) {
            this.key = wert;
        }

        public String getKey() {
            return key;
        }

        /**
         * Tests for a substring, not for equality: containsValue("Plz") is true through
         * getPlzPostfach and getPlz, and containsValue("getTelefon") is false. A null argument
         * makes String.contains throw a NullPointerException.
         */
        public static boolean containsValue(String wert) {
            boolean bRet = false;
            for(PatternAttribute pattern : PatternAttribute.values()) {
                // The first key that contains the text ends the loop, since one match decides the
                // result.
                if(pattern.getKey().contains(wert)) {
                    bRet = true;
                    break;
                }
            }
            return bRet;
        }
    }
}
