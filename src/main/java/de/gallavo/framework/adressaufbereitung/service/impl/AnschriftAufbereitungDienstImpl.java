package de.gallavo.framework.adressaufbereitung.service.impl;

import de.gallavo.framework.adressaufbereitung.service.Adressdaten;
import de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungDienst;
import de.gallavo.framework.adressaufbereitung.service.AnschriftAufbereitungFehler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Generischer Anschriftaufbereitungsdienst.
 */
public class AnschriftAufbereitungDienstImpl implements AnschriftAufbereitungDienst {
    /**
     * Shared static logger; every processing method writes START and ENDE trace entries around its
     * work, and only erstelleNamenszeilenKomprimiert logs its person type at info level.
     */
    private static final transient Logger LOGGER = Logger.getLogger(AnschriftAufbereitungDienstImpl.class);

    /**
     * Leerzeichen. Konstante.
     */
    private static final String BLANK = " ";

    /**
     * Anfang einer Methode.
     */
    private static final String START = " START";

    /**
     * Ende einer Methode.
     */
    private static final String ENDE = " ENDE";

    /**
     * *{@inheritDoc}
     *
     * @throws AnschriftAufbereitungFehler bei Laufzeitfehlern
     */
    @Override
    public List<String> erzeugeAnschriftNachMuster(final Adressdaten daten)
            throws AnschriftAufbereitungFehler {
        String methodName = ".erzeugeAnschriftNachMuster()";
        LOGGER.trace(methodName + START);
        // Starts empty so that a null daten still yields an empty list instead of null.
        List<String> zeilen = new ArrayList<String>();
        if (daten != null) {
            // The helper picks the pattern from daten; the erzeuge* wrappers set the address
            // pattern on daten right before calling this method.
            String[][] muster = AnschriftAufbereitungHelfer.getMuster(daten);
            verarbeiteDaten(daten, zeilen, muster);
        }
        if (daten != null) {
            // Line lengths are adjusted only after all rows are collected, and the helper's
            // returned list replaces the local one, so the result must be reassigned.
            zeilen = AnschriftAufbereitungHelfer.anpassenZeilenLaenge(zeilen, daten.getZeilenlaenge());
        }
        // Logs whatever list is returned, which is empty when daten was null.
        logZeilen(zeilen);
        LOGGER.trace(methodName + ENDE);
        return zeilen;
    }

    /**
     * Verarbeitet das uebergebene Muster entsprechend.
     *
     * @param daten        zu ermittelnde Daten.
     * @param adressZeilen zu erzeugende Anschrift.
     * @param muster       Formatanweisung.
     */
    private void verarbeiteDaten(final Adressdaten daten, final List<String> adressZeilen, final String[][] muster)
            throws AnschriftAufbereitungFehler {
        String methodName = ".verarbeiteDaten()";
        LOGGER.trace(methodName + START);
        // Durchlaufe jede Adresszeile
        for (int i = 0; i < muster.length; i++) {
            String[] zeilenMuster = muster[i];
            // Ermittle aus Adressdaten + Regeln der entsprechenden Zeile den
            // Inhalt
            // (Wenn moeglich, verkette die Werte evtl. mit Komma, Bindestrich
            // usw.)
            List<String> zeilen = new ArrayList<String>();
            // A single row may produce several lines, for example when a token returns a whole
            // list of name lines.
            zeilen.addAll(verarbeiteZeilenMuster(zeilenMuster, daten));
            // Fuege Zeile der Anschriftenzeilenliste hinzu
            if (!zeilen.isEmpty()) {
                adressZeilen.addAll(zeilen);
            }
        }
        LOGGER.trace(methodName + ENDE);
    }

    /**
     * Ermittelt Werte f. alle Patterns innerhalb einer Zeilendefinition.
     *
     * @param zeilenMuster Zeilendefinition.
     * @param daten        zu ermittelnde Daten.
     * @return aufbereitete Zeilen.
     */
    private Collection<? extends String> verarbeiteZeilenMuster(final String[] zeilenMuster, final Adressdaten daten)
            throws AnschriftAufbereitungFehler {
        String methodName = ".verarbeiteZeilenMuster()";
        LOGGER.trace(methodName + START);
        // Lines built for this row only; the helper decides from the row's tokens how each value
        // joins the current line.
        List<String> zeilen = new ArrayList<String>();
        for (int j = 0; j < zeilenMuster.length; j++) {
            String attribut = zeilenMuster[j];
            // Every branch below replaces this placeholder, but when an invoked method returns
            // null or a type other than String or List, neither branch after the lookup matches
            // and the token contributes nothing.
            Object result = new Object();
            // Wenn kein Enum-Pattern, dann fuege Wert unveraendert ein
            boolean leerzeichenEinfuegen = true;
            try {
                // The token names a no-argument Adressdaten method; getMethod finds only public
                // methods, so the name must match one exactly.
                if (Adressdaten.PatternAttribute.containsValue(attribut)) {
                    Class<?>[] parameterTypes = null;
                    // A null parameter-type array selects the method with no parameters.
                    Method m = Adressdaten.class.getMethod(attribut, parameterTypes);
                    Object[] para = null;
                    result = m.invoke(daten, para);
                } else if (AnschriftAufbereitungDienst.PatternFeldSelection.containsValue(attribut)) {
                    Class<?>[] parameterTypes = {Adressdaten.class};
                    Method m = this.getClass().getMethod(attribut, parameterTypes);
                    Object[] para = {daten};
                    result = m.invoke(this, para);
                } else if (AnschriftAufbereitungDienst.PatternZeilenSelection.containsValue(attribut)) {
                    Class<?>[] parameterTypes = {Adressdaten.class};
                    Method m = this.getClass().getMethod(attribut, parameterTypes);
                    Object[] para = {daten};
                    result = m.invoke(this, para);
                } else {
                    // Sonderzeichen wie ", ", " " werden unveraendert eingefuegt
                    LOGGER.trace(methodName + " Übergebenes Pattern nicht in enum-Definitionen vorhanden. Also "
                            + "Sonderzeichen!!: " + attribut);
                    // Unknown tokens are taken as literal text.
                    result = attribut;
                    leerzeichenEinfuegen = false;
                }
                // String results are merged into the current line by the helper, using the row
                // pattern and the configured line length.
                if (result instanceof String) {
                    AnschriftAufbereitungHelfer.fuegeWertInZeile(zeilen, result, zeilenMuster,
                            daten.getZeilenlaenge(), leerzeichenEinfuegen);
                } else if (result instanceof List<?>) {
                    zeilen.addAll((List<String>) result);
                }
            } catch (SecurityException e) {
                throw new AnschriftAufbereitungFehler(methodName + " SecurityException", e.getMessage());
            } catch (NoSuchMethodException e) {
                throw new AnschriftAufbereitungFehler(methodName + " NoSuchMethodException", e.getMessage());
            } catch (IllegalArgumentException e) {
                throw new AnschriftAufbereitungFehler(methodName + " IllegalArgumentException", e.getMessage());
            } catch (IllegalAccessException e) {
                throw new AnschriftAufbereitungFehler(methodName + " IllegalAccessException", e.getMessage());
            } catch (InvocationTargetException e) {
                // Ein Fehler in der aufgerufenen Methode kommt verpackt an; weitergegeben wird die Ursache.
                throw new AnschriftAufbereitungFehler(methodName + " InvocationTargetException",
                        String.valueOf(e.getCause()));
            }
        }
        LOGGER.trace(methodName + ENDE);
        return zeilen;
    }

    /**
     * Ermittelt die PLZ des Postfachs bzw. der Strasse.
     *
     * @param daten Adressdaten.
     * @return aufbereitete PLZ.
     */
    public String ermittlePlzPostfachOderStrasse(final Adressdaten daten) {
        String result = "";
        // The postal code of the post-office box takes priority when the helper classifies the
        // address as a box address; a null code becomes empty.
        if (AnschriftAufbereitungHelfer.istPostfachAdresse(daten)) {
            result = daten.getPlzPostfach() != null ? daten.getPlzPostfach().trim() : "";
        } else {
            result = daten.getPlz() != null ? daten.getPlz().trim() : "";
        }
        // Bei Postfach z.B in Polen ist ein Bindestrich Pflicht
        if (Adressdaten.LaenderCode.POLEN == daten.getLaenderCode() && result.length() > 2) {
            result = result.substring(0, 2) + "-" + result.substring(2);
        }
        // Ausser bei KANADA werden Leerzeichen und "00000" aus der PLZ entfernt
        if (Adressdaten.LaenderCode.KANADA != daten.getLaenderCode()) {
            // Both arguments are regular expressions that here match literally: "12 345" becomes
            // "12345", and "00000" becomes an empty string.
            String plzCompress = result.replaceAll(" ", "").replaceAll("00000", "");
            if (Adressdaten.LaenderCode.GREAT_BRITAIN == daten.getLaenderCode()) {
                // Bei GB steht ein Leerzeichen vor den letzten drei Zeichen.
                int l = plzCompress.length();
                // GB codes get one blank before the last three characters: "SW1A1AA" becomes "SW1A
                // 1AA", and an input already holding that blank is compacted first, giving the
                // same result.
                if (l > 3) {
                    String plzMitBlank = plzCompress.substring(0, l - 3) + " " + plzCompress.substring(l - 3);
                    plzCompress = plzMitBlank;
                }
            }
            result = plzCompress;
        }
        return result.trim();
    }

    /**
     * Ermittelt das Postfach bzw. die Strasse.
     *
     * @param daten Adressdaten.
     * @return Postfach oder Strasse.
     */
    public String ermittlePostfachOderStrasse(final Adressdaten daten) {
        String result = "";
        // Wenn Postfach vorhanden, verwende das
        if (AnschriftAufbereitungHelfer.istPostfachAdresse(daten)) {
            result = (AnschriftAufbereitungHelfer.istAusland(daten) ? "P.O. Box" : "Postfach") + " "
                    + AnschriftAufbereitungHelfer.formatierePostfach(daten.getPostfach());
        } else {
            // Sonst nimm die Strasse
            result = daten.getStrasse() != null ? daten.getStrasse().trim() : "";
        }
        return result;
    }

    /**
     * Ermittelt das internationale Kfz-Kennzeichen.
     *
     * @param daten Adressdaten.
     * @return Kfz-Kennzeichen, bei Deutschland leer.
     */
    public String ermittleInternationalesKfzKz(final Adressdaten daten) {
        String result = "";
        // An explicit value in daten wins unless the country is Germany; with a null country code
        // that explicit value is still returned.
        if (daten.getIntKfz() != null && daten.getIntKfz().length() > 0
                && daten.getLaenderCode() != Adressdaten.LaenderCode.DEUTSCHLAND) {
            result = daten.getIntKfz();
        } else if (daten.getLaenderCode() != null && daten.getLaenderCode() != Adressdaten.LaenderCode.DEUTSCHLAND) {
            result = AnschriftAufbereitungHelfer.getLaenderinfomap().get(daten.getLaenderCode())
                    [AnschriftAufbereitungHelfer.INDEX_LAENDERINFO_INTKFZ];
        }
        return result;
    }

    /**
     * Ermittelt das Laenderkennzeichen.
     *
     * @param daten Adressdaten.
     * @return Laenderkennzeichen, bei Deutschland leer.
     */
    public String ermittleLaenderKennzeichen(final Adressdaten daten) {
        String result = "";
        // Same rule as for the vehicle code: the explicit value wins except for Germany, and
        // otherwise the country table supplies it.
        if (daten.getLkz() != null && daten.getLkz().length() > 0
                && daten.getLaenderCode() != Adressdaten.LaenderCode.DEUTSCHLAND) {
            result = daten.getLkz();
        } else if (daten.getLaenderCode() != null && daten.getLaenderCode() != Adressdaten.LaenderCode.DEUTSCHLAND) {
            result = AnschriftAufbereitungHelfer.getLaenderinfomap().get(daten.getLaenderCode())
                    [AnschriftAufbereitungHelfer.INDEX_LAENDERINFO_LKZ];
        }
        return result;
    }

    /**
     * Erstellt die Namenszeilen.
     *
     * @param daten Adressdaten.
     * @return Namenszeilen.
     */
    public List<String> erstelleNamenszeilen(final Adressdaten daten) throws AnschriftAufbereitungFehler {
        String methodName = ".erstelleNamenszeilen()";
        LOGGER.trace(methodName + START);
        List<String> erg = new ArrayList<String>();
        String[][] muster = null;
        // Unterscheidung zwischen juristischen und natürlichen Personen.
        if (Adressdaten.Rechtsform.NATÜRLICHE_PERSON != daten.getRechtsform() && daten.getRechtsform() != null) {
            LOGGER.trace(methodName + " Juristische Person");
            muster = ZEILEN_NAME_JURISTISCHE_PERSON;
        } else {
            LOGGER.trace(methodName + " Natürliche Person");
            muster = ZEILEN_NAME_NATUERLICHE_PERSON;
        }
        // Reuses the row pipeline, so a name pattern may itself contain tokens that call back into
        // this class.
        verarbeiteDaten(daten, erg, muster);
        LOGGER.trace(methodName + ENDE);
        return erg;
    }

    /**
     * Erstellt die Namenszeilen fuer Listen.
     *
     * @param daten Adressdaten.
     * @return Namenszeilen.
     */
    public List<String> erstelleNamenszeilenListe(final Adressdaten daten) throws AnschriftAufbereitungFehler {
        String methodName = ".erstelleNamenszeilenListe()";
        LOGGER.trace(methodName + START);
        List<String> erg = new ArrayList<String>();
        String[][] muster = null;
        // Unterscheidung zwischen juristischen und natürlichen Personen.
        if (Adressdaten.Rechtsform.NATÜRLICHE_PERSON != daten.getRechtsform() && daten.getRechtsform() != null) {
            LOGGER.trace(methodName + " Juristische Person");
            muster = ZEILEN_NAME_JURISTISCHE_PERSON;
        } else {
            LOGGER.trace(methodName + " Natürliche Person");
            muster = ZEILEN_NAME_NATUERLICHE_PERSON_LISTE;
        }
        verarbeiteDaten(daten, erg, muster);
        LOGGER.trace(methodName + ENDE);
        return erg;
    }

    /**
     * Erstellt die komprimierten Namenszeilen.
     *
     * @param daten Adressdaten.
     * @return Namenszeilen.
     */
    public List<String> erstelleNamenszeilenKomprimiert(final Adressdaten daten) throws AnschriftAufbereitungFehler {
        String methodName = ".erstelleNamenszeilenKomprimiert()";
        LOGGER.trace(methodName + START);
        List<String> erg = new ArrayList<String>();
        String[][] muster = null;
        // Unterscheidung zwischen juristischen und natürlichen Personen.
        if (Adressdaten.Rechtsform.NATÜRLICHE_PERSON != daten.getRechtsform() && daten.getRechtsform() != null) {
            LOGGER.info(methodName + " Juristische Person");
            muster = ZEILEN_NAME_JURISTISCHE_PERSON;
        } else {
            LOGGER.info(methodName + " Natürliche Person");
            muster = ZEILEN_NAME_NATUERLICHE_PERSON_KOMPRIMIERT;
        }
        verarbeiteDaten(daten, erg, muster);
        LOGGER.trace(methodName + ENDE);
        return erg;
    }

    /**
     * Erstellt PLZ und Ort, ausser bei Deutschland mit Ort in Grossbuchstaben.
     *
     * @param daten Adressdaten.
     * @return PLZ und Ort.
     */
    public String erstellePlzUndOrtUppercase(final Adressdaten daten) {
        // Germany keeps the town as entered; every other country, including a null country code,
        // gets it in capitals.
        if (Adressdaten.LaenderCode.DEUTSCHLAND == daten.getLaenderCode()) {
            return erstellePlzUndOrt(daten, false);
        }
        return erstellePlzUndOrt(daten, true);
    }

    /**
     * Erstellt PLZ und Ort.
     *
     * @param daten Adressdaten.
     * @return PLZ und Ort.
     */
    public String erstellePlzUndOrt(final Adressdaten daten) {

        // Delegates with uppercase set to false, so the town keeps its case whatever the country.
        return erstellePlzUndOrt(daten, false);
    }

    /**
     * Erstellt PLZ und Ort in der landesueblichen Reihenfolge.
     *
     * @param daten     Adressdaten.
     * @param uppercase Ort in Grossbuchstaben.
     * @return PLZ und Ort.
     */
    private String erstellePlzUndOrt(final Adressdaten daten, boolean uppercase) {
        String methodName = ".erstellePlzUndOrt()";
        LOGGER.trace(methodName + START);
        String result = "";

        String trenner = BLANK;
        // A null country code is mapped to DUMMY because switching on a null enum throws a
        // NullPointerException; DUMMY then takes the default branch.
        Adressdaten.LaenderCode code = Adressdaten.LaenderCode.DUMMY;
        if (daten.getLaenderCode() != null) {
            code = daten.getLaenderCode();
        }
        String ort;

        switch (code) {
            // US format is town, comma, code: "NEW YORK" with "NY10001" gives "NEW YORK, NY
            // 10001".
            case USA:
                trenner = ", ";
                String plz = ermittlePlzPostfachOderStrasse(daten);
                // A code of exactly "00000" is dropped so that no zero code appears in the output.
                if ("00000".equals(plz)) {
                    plz = "";
                }
                // Wenn nach zwei Buchstaben (BundesStaat im Ausland Bsp. USA)
                // eine PLZ folgt, wird
                // ein zweites Leerzeichen eingefügt
                Pattern pattern = Pattern.compile("[A-Z]{2}\\d{5}");
                Matcher matcher = pattern.matcher(plz);
                // Only two capital letters followed by exactly five digits are split, with two
                // blanks between the letters and the digits.
                if (plz.length() > 0 && matcher.matches()) {
                    plz = plz.substring(0, 2) + "  " + plz.substring(2);
                }
                ort = "";
                if (uppercase) {
                    ort = erstelleOrtUppercase(daten);
                } else {
                    ort = daten.getOrt() != null ? daten.getOrt().trim() : "";
                }
                result = ort.trim() + trenner + plz;
                break;
            // These countries put the town before the code, separated by one blank, e.g. "Dublin
            // D02" for town "Dublin" and code "D02".
            case AUSTRALIEN:
            case NEUSEELAND:
            case IRLAND:

                // Fall, dass AUSTRALIEN, NEUSEELAND, IRLAND: Ort vor PLZ
                ort = "";
                if (uppercase) {
                    ort = erstelleOrtUppercase(daten);
                } else {
                    ort = daten.getOrt() != null ? daten.getOrt().trim() : "";
                }
                result = ort.trim() + trenner + ermittlePlzPostfachOderStrasse(daten);

                break;
            case TSCHECHISCHE_REPUBLIK:
            case SLOWAKEI:
            case KANADA:
                // Falls through into the default branch on purpose; these countries only change
                // the separator to two blanks, e.g. "110 00  Praha".
                trenner = "  ";
            default:

                // Sonst PLZ vor Ort
                ort = "";
                if (uppercase) {
                    ort = erstelleOrtUppercase(daten);
                } else {
                    ort = daten.getOrt() != null ? daten.getOrt().trim() : "";
                }
                // Code before town, e.g. "10115 Berlin"; the result is not trimmed, so an empty
                // code leaves the leading separator in place.
                result = ermittlePlzPostfachOderStrasse(daten) + trenner + ort.trim();

                break;
        }

        LOGGER.trace(methodName + ENDE + " result:" + result);
        return result;
    }

    /**
     * Erstellt die Landbezeichnung.
     *
     * @param daten Adressdaten.
     * @return Landbezeichnung.
     */
    public String erstelleLand(final Adressdaten daten) {
        String methodName = ".erstelleLand()";
        LOGGER.trace(methodName + START);
        String retWert = "";
        // An explicit country name wins and is uppercased; otherwise the table's uppercase name is
        // used, which for this method includes Germany.
        if (daten.getLandBezeichnung() != null && daten.getLandBezeichnung().length() > 0) {
            retWert = daten.getLandBezeichnung().toUpperCase();
        } else if (daten.getLaenderCode() != null) {

            // With neither an explicit name nor a country code the result stays empty.
            String[] werte = AnschriftAufbereitungHelfer.getLaenderinfomap().get(daten.getLaenderCode());
            retWert = werte[AnschriftAufbereitungHelfer.INDEX_LAENDERINFO_NAME_GROSS];
        }
        LOGGER.trace(methodName + ENDE + " retWert:" + retWert);
        return retWert;
    }

    /**
     * Erstellt die Landbezeichnung, wenn es sich um eine Auslandsadresse handelt.
     *
     * @param daten Adressdaten.
     * @return Landbezeichnung oder leer.
     */
    public String erstelleLandWennAusland(final Adressdaten daten) {
        String methodName = ".erstelleLandWennAusland()";
        LOGGER.trace(methodName + START);
        String retWert = "";
        // Returns a name only for addresses the helper classifies as foreign, so domestic
        // addresses yield an empty string.
        if (daten.getLandBezeichnung() != null && daten.getLandBezeichnung().length() > 0
                && AnschriftAufbereitungHelfer.istAusland(daten)) {
            retWert = daten.getLandBezeichnung().toUpperCase();
        } else if (daten.getLaenderCode() != null && AnschriftAufbereitungHelfer.istAusland(daten)) {

            String[] werte = AnschriftAufbereitungHelfer.getLaenderinfomap().get(daten.getLaenderCode());
            retWert = werte[AnschriftAufbereitungHelfer.INDEX_LAENDERINFO_NAME_GROSS];
        }
        LOGGER.trace(methodName + ENDE + " retWert:" + retWert);
        return retWert;
    }

    /**
     * Trims the town and uppercases it only for foreign addresses; a null town gives an empty
     * string.
     */
    public String erstelleOrtAuslandUppercase(final Adressdaten daten) {
        String methodName = ".erstelleOrtAuslandUppercase()";
        LOGGER.trace(methodName + START);
        String retWert = "";
        if (daten.getOrt() != null) {
            if (AnschriftAufbereitungHelfer.istAusland(daten)) {
                retWert = daten.getOrt().trim().toUpperCase();
            } else {
                retWert = daten.getOrt().trim();
            }

        }
        LOGGER.trace(methodName + ENDE + " retWert:" + retWert);
        return retWert;
    }

    /**
     * Erstellt den Ort in Grossbuchstaben.
     *
     * @param daten Adressdaten.
     * @return Ort.
     */
    public String erstelleOrtUppercase(final Adressdaten daten) {
        String methodName = ".erstelleOrtUppercase()";
        LOGGER.trace(methodName + START);
        String retWert = "";
        // A null town gives an empty string instead of throwing.
        if (daten.getOrt() != null) {
            retWert = daten.getOrt().trim().toUpperCase();
        }
        LOGGER.trace(methodName + ENDE + " retWert:" + retWert);
        return retWert;
    }

    /**
     * Liefert ein Komma.
     *
     * @param daten Adressdaten.
     * @return ","
     */
    public String setzeKomma(final Adressdaten daten) {
        // Ignores daten; the parameter only gives the method the signature required by the
        // reflective lookup, so patterns can insert a comma through it.
        return ",";
    }

    /**
     * Erstellt die Anrede in der Sprache des Landes.
     *
     * @param daten Adressdaten.
     * @return result
     */
    public String erstelleAnrede(final Adressdaten daten) {
        String result = "";
        Adressdaten.Anrede anrede = null;
        String frau = "Frau";
        String herrn = "Herrn";
        String firma = "Firma";
        String familie = "Familie";

        // Without a salutation in daten the result is empty, whatever the country.
        if (daten.getAnrede() != null) {
            anrede = daten.getAnrede();
            // The German words are the defaults and are replaced only for the foreign countries
            // listed below; any other foreign country keeps them.
            if (AnschriftAufbereitungHelfer.istAusland(daten)) {
                switch (daten.getLaenderCode()) {
                    case LUXEMBURG:
                    case FRANKREICH:
                        frau = "Mme";
                        herrn = "M.";
                        firma = "Soc.";
                        familie = "Fam.";
                        break;
                    case USA:
                    case AUSTRALIEN:
                    case NEUSEELAND:
                    case IRLAND:
                    case KANADA:
                    // In these countries FIRMA keeps the German "Firma", since only the person
                    // forms are overridden, e.g. USA with FRAU gives "Mrs.".
                    case GREAT_BRITAIN:
                    case SUEDAFRIKA:
                        frau = "Mrs.";
                        herrn = "Mr.";
                        familie = "Fam.";
                        break;
                    case NIEDERLANDE:
                        frau = "Mevr.";
                        herrn = "Dhr.";
                        familie = "Fam.";
                        break;
                    default:
                        break;
                }
            }
            switch (anrede) {
                case FRAU:
                    result = frau;
                    break;
                case HERR:
                    result = herrn;
                    break;
                case FIRMA:
                    result = firma;
                    break;
                case FAMILIE:
                    result = familie;
                    break;
                // Salutations outside the four listed values fall back to the form used for HERR.
                default:
                    result = herrn;
                    break;
            }
        }
        return result;
    }

    // ------------------------------------------------------------------------
    // Implements
    // ------------------------------------------------------------------------

    /**
     * *{@inheritDoc}
     *
     * @throws AnschriftAufbereitungFehler bei Laufzeitfehlern
     */
    @Override
    public List<String> erzeugeAnschriftenzeilen(final Adressdaten daten) throws AnschriftAufbereitungFehler {
        String methodName = ".erzeugeAnschriftenzeilen()";
        LOGGER.trace(methodName + START);
        // Overwrites the address pattern in the caller's daten, which stays changed after the
        // call; daten must not be null here, because this call happens before the null check in
        // erzeugeAnschriftNachMuster.
        daten.setAdressMuster(Adressdaten.STANDARD_ADRESSE);
        List<String> zeilen = erzeugeAnschriftNachMuster(daten);
        LOGGER.trace(methodName + ENDE);
        return zeilen;
    }

    /**
     * *{@inheritDoc}
     *
     * @throws AnschriftAufbereitungFehler bei Laufzeitfehlern
     */
    @Override
    public List<String> erzeugeAnschriftenzeilenDVFreimachung(final Adressdaten daten)
            throws AnschriftAufbereitungFehler {
        String methodName = ".erzeugeAnschriftenzeilenDVFreimachung()";
        LOGGER.trace(methodName + START);
        // Same flow as erzeugeAnschriftenzeilen, but with the pattern for DV-Freimachung.
        daten.setAdressMuster(Adressdaten.STANDARD_ADRESSE_DV_FREIMACHUNG);
        List<String> zeilen = erzeugeAnschriftNachMuster(daten);
        LOGGER.trace(methodName + ENDE);
        return zeilen;
    }

    /**
     * *{@inheritDoc}
     *
     * @throws AnschriftAufbereitungFehler bei Laufzeitfehlern
     */
    @Override
    public List<String> erzeugeAnschriftenzeilenKomprimiert(final Adressdaten daten)
            throws AnschriftAufbereitungFehler {
        String methodName = ".erzeugeAnschriftenzeilenKomprimiert()";
        LOGGER.trace(methodName + START);
        // Same flow, with the pattern for compressed address lines.
        daten.setAdressMuster(Adressdaten.STANDARD_ADRESSZEILEN_KOMPRIMIERT);
        List<String> zeilen = erzeugeAnschriftNachMuster(daten);
        LOGGER.trace(methodName + ENDE);
        return zeilen;
    }

    /**
     * *{@inheritDoc}
     *
     * @throws AnschriftAufbereitungFehler bei Laufzeitfehlern
     */
    @Override
    public List<String> erzeugeAnschriftenzeilenListe(final Adressdaten daten) throws AnschriftAufbereitungFehler {
        String methodName = ".erzeugeAnschriftenzeilenListe()";
        LOGGER.trace(methodName + START);
        // Same flow, with the pattern for list output.
        daten.setAdressMuster(Adressdaten.STANDARD_ADRESSZEILEN_LISTE);
        List<String> zeilen = erzeugeAnschriftNachMuster(daten);
        LOGGER.trace(methodName + ENDE);
        return zeilen;
    }

    /**
     * *{@inheritDoc}
     *
     * @throws AnschriftAufbereitungFehler im Fehlerfalle
     */
    @Override
    public String erzeugeAnschriftenzeile(final Adressdaten daten) throws AnschriftAufbereitungFehler {
        String methodName = ".erzeugeAnschriftenzeile()";
        LOGGER.trace(methodName + START);
        String zeile = null;
        // Uses a single-line pattern and returns only the first produced line, or null when no
        // line is produced.
        daten.setAdressMuster(Adressdaten.STANDARD_ADRESSEZEILE);
        List<String> zeilen = erzeugeAnschriftNachMuster(daten);
        if (zeilen != null && !zeilen.isEmpty()) {
            zeile = zeilen.get(0);
        }
        LOGGER.trace(methodName + ENDE);
        return zeile;
    }

    /**
     * *{@inheritDoc}
     *
     * @throws AnschriftAufbereitungFehler im Fehlerfalle
     */
    @Override
    public String erzeugeAnschriftenzeileOhneStrasse(final Adressdaten daten) throws AnschriftAufbereitungFehler {
        String methodName = ".erzeugeAnschriftenzeileOhneStrasse()";
        LOGGER.trace(methodName + START);
        String zeile = null;
        // Same as erzeugeAnschriftenzeile, with the single-line pattern without a street.
        daten.setAdressMuster(Adressdaten.STANDARD_ADRESSZEILE_OHNESTRASSE);
        List<String> zeilen = erzeugeAnschriftNachMuster(daten);
        if (zeilen != null && !zeilen.isEmpty()) {
            zeile = zeilen.get(0);
        }
        LOGGER.trace(methodName + ENDE);
        return zeile;
    }

    /**
     * Builds a letter salutation: FRAU or HERR followed by academic title, noble title,
     * Vorsatzwort and name in that order, each preceded by a blank and skipped when null; HERR
     * with title "Dr." and name "Muster" gives "Sehr geehrter Herr Dr. Muster".
     */
    public String getPersoenlicheAnrede(final Adressdaten daten) {
        StringBuffer buffer = new StringBuffer();

        String allgemeineAnrede = "Sehr geehrte Damen und Herren";

        // A null input, or one with neither FRAU nor HERR, gives the general salutation without
        // titles or name.
        if (daten == null || (Adressdaten.Anrede.FRAU != daten.getAnrede()
                && Adressdaten.Anrede.HERR != daten.getAnrede())) {
            buffer.append(allgemeineAnrede);
        } else {
            if (Adressdaten.Anrede.FRAU == daten.getAnrede()) {
                buffer.append("Sehr geehrte Frau");
            } else if (Adressdaten.Anrede.HERR == daten.getAnrede()) {
                // Replacing the empty buffer has the same effect as appending to it.
                buffer = new StringBuffer("Sehr geehrter Herr");
            }

            // Only null is skipped, so an empty title still adds a blank.
            if (daten.getAkademischerTitel() != null) {
                buffer.append(" " + daten.getAkademischerTitel());
            }
            if (daten.getAdelsTitel() != null) {
                buffer.append(" " + daten.getAdelsTitel());
            }
            if (daten.getVorsatzWort() != null) {
                buffer.append(" " + daten.getVorsatzWort());
            }
            if (daten.getName() != null) {
                buffer.append(" " + daten.getName());
            }
        }
        return buffer.toString();
    }

    /**
     * Loggt die uebergebenen Zeilen.
     *
     * @param zeilen zu loggende Zeilen.
     */
    private void logZeilen(final List<String> zeilen) {
        // Each line is written as its own trace entry, between START and ENDE.
        String methodName = ".logZeilen()";
        LOGGER.trace(methodName + START);
        for (String string : zeilen) {
            LOGGER.trace(string);
        }
        LOGGER.trace(methodName + ENDE);
    }

}
