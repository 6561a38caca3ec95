/*
 * Translates the return codes of LOM encoding into three things: a main-error category, a message
 * text and a severity. Zero means no error, and -1 to -16 are the defined errors. Texts and
 * severities sit in two arrays indexed by the negated code, so code -n reads entry n. Every method
 * treats any value of 0 or more as success. Negative codes that are not listed fall to a default
 * in each method.
 */
package OblaLor;

/********************************************************************
   Fehler von Lom-codierung
*********************************************************************/
public final class LomCoderErrors
{
   /**
    * Codes are zero or negative, and their negation is the array index. Adding a code needs an
    * entry at that position in both arrays plus a case in each switch; otherwise lookups return
    * the wrong entry or fall to the defaults.
    */
   static final public int scintRC_KEIN_FEHLER = 0;
   static final public int scintRC_KEINE_LOM = -1;
   static final public int scintRC_LOM_ZU_KURZ = -2;
   static final public int scintRC_LOM_ZU_LANG = -3;
   static final public int scintRC_LOM_FALSCHE_LAENGE = -4;
   static final public int scintRC_UNZULAESSIGES_LAND = -5;
   static final public int scintRC_CHECKDIGIT_FALSCH = -6;
   static final public int scintRC_KEINE_ZIFFER = -7;
   static final public int scintRC_NICHT_UNTERSTUETZT = -8;
   static final public int scintRC_FALSCHES_FORMAT = -9;
   static final public int scintRC_WIEDERHOLUNG_FALSCH = -10;
   static final public int scintRC_UNZULAESSIGES_ZEICHEN = -11;
   static final public int scintRC_UNZULAESSIGE_PROVINZ = -12;
   static final public int scintRC_LOM_FALSCHE_SERIE = -13;
   /**
    * This code and -16 act as warnings: their severity is 1, and sintGetHauptFehler maps them to
    * OK.
    */
   static final public int scintRC_CHECKDIGIT_FEHLT = -14; // also hier erzeugt
   static final public int scintRC_DUMMY_LOM = -15;
   static final public int scintRC_LOM_VIELLEICHT_FALSCH = -16;

   // Hauptfehler
   static final public int scintHF_OK = 0;
   /**
    * These categories are coarser than the detailed codes, and several detailed codes collapse
    * into UNGUELTIG.
    */
   final static public int scintHF_ZU_LANG = 1;
   final static public int scintHF_ZU_KURZ = 2;
   final static public int scintHF_UNGUELTIG = 3;
   final static public int scintHF_FALSCHES_ILAND = 4;
   final static public int scintHF_NICHT_KORREKT = 5;
   final static public int scintHF_DUMMY_LOM = 6;

   /**
    * Index 0 is the no-error slot, and indexes 1 to 16 follow codes -1 to -16 in order, giving a
    * length of 17 that matches sintErrorSchwere.
    */
   private static final String[] sstrErrorText = {
"",
/* scintRC_KEINE_LOM    	 1 */ "Keine LOM zum Kodieren da.",
/* scintRC_LOM_ZU_KURZ     2 */ "Angegebene LOM zu kurz!",
/* scintRC_LOM_ZU_LANG     3 */ "Angegebene LOM zu lang!",
/* scintRC_LOM_FALSCHE_LAENGE 4 */ "Angegebene LOM hat falsche L\u00e4nge!",
/* scintRC_UNZULAESSIGES_LAND 5 */ "Angegebenes Land unzul\u00e4ssig!",
/* scintRC_CHECKDIGIT_FALSCH  6 */ "Pr\u00fcfziffer falsch!",
/* scintRC_KEINE_ZIFFER   	7 */ "Ziffer erwartet!",
/* scintRC_NICHT_UNTERSTUETZT 8 */ "Dieses Land wird momentan bei der Kodierung nicht unterst\u00fctzt!",
/* scintRC_FALSCHES_FORMAT 	  */ "Falsches Format f\u00fcr eine LOM dieses Landes!",
/* scintRC_WIEDERHOLUNG_FALSCH*/ "Sie haben eine erweiterte LOM angegeben, deren wiederholende Ziffern falsch sind.",
/* scintRC_UNZULAESSIGES_ZEICHEN*/ "Ein Zeichen in der LOM ist unzul\u00e4ssig!",
/* scintRC_UNZULAESSIGE_PROVINZ*/ "Angegebene Provinz ist unzul\u00e4ssig!",
/* scintRC_LOM_FALSCHE_SERIE*/ "Angegebene LOM pa\u00dft nicht zu einer Serie zu gegebenem Zeitpunkt.",
/* scintRC_CHECKDIGIT_FEHLT */ "Pr\u00fcfziffer hat gefehlt und wurde intern berechnet.",
/* scintRC_DUMMY_LOM */ "Dummy-Ohrmarke, vom System verwaltet "
+ "wenn die Originalmarke nicht speicherbar ist!",
/* scintRC_LOM_VIELLEICHT_FALSCH */ "LOM m\u00f6glicherweise ung\u00fcltig, "
+ "da ohne Datum gepr\u00fcft."
   };

    /**
     * Severity 3 marks hard errors and 1 marks the two warnings. LomEU.decodeLom accepts a
     * re-encoded LOM only when the severity is below 2, so warnings still let the formatted form
     * through.
     */
    private static final int[] sintErrorSchwere = {
/* "", */ 0,
/* scintRC_KEINE_LOM     "Keine LOM zum Kodieren da.", */  3,
/* scintRC_LOM_ZU_KURZ   "Angegebene LOM zu kurz!", */     	3,
/* scintRC_LOM_ZU_LANG   "Angegebene LOM zu lang!", */      3,
/* scintRC_LOM_FALSCHE_LAENGE "Angegebene LOM hat falsche Länge!", */  3,
/* scintRC_UNZULAESSIGES_LAND */ 3,
/* scintRC_CHECKDIGIT_FALSCH */ 3,
/* scintRC_KEINE_ZIFFER "Ziffer erwartet!" */ 3,
/* scintRC_NICHT_UNTERSTUETZT */ 3,
/* scintRC_FALSCHES_FORMAT 	  */ 3,
/* scintRC_WIEDERHOLUNG_FALSCH*/ 3,
/* scintRC_UNZULAESSIGES_ZEICHEN*/ 3,
/* scintRC_UNZULAESSIGE_PROVINZ*/ 3,
/* scintRC_LOM_FALSCHE_SERIE*/ 3,
/* scintRC_CHECKDIGIT_FEHLT */ 1,
/* scintRC_DUMMY_LOM */ 3,
/* scintRC_LOM_VIELLEICHT_FALSCH */ 1
   };


	/**
	 * Hauptfehler (auf den zurückgeführt werden kann) ermitteln
	 * mit einer gegebenen Detail-LOM codierfehlerzahl
	 */
	static final public int sintGetHauptFehler (int pintRC)
	{
		// Positive values are treated like KEIN_FEHLER.
		if (pintRC >= 0)
			return scintHF_OK;
		switch (pintRC)
		{
			case scintRC_LOM_FALSCHE_SERIE:
			case scintRC_UNZULAESSIGE_PROVINZ:
			case scintRC_UNZULAESSIGES_ZEICHEN:
			case scintRC_WIEDERHOLUNG_FALSCH:
			case scintRC_FALSCHES_FORMAT:
			case scintRC_NICHT_UNTERSTUETZT:
			case scintRC_KEINE_ZIFFER:
			case scintRC_CHECKDIGIT_FALSCH:
			case scintRC_LOM_FALSCHE_LAENGE:
				return scintHF_UNGUELTIG;
			case scintRC_LOM_VIELLEICHT_FALSCH:
			case scintRC_CHECKDIGIT_FEHLT:
				return scintHF_OK; // Ersatzbehandlung
			case scintRC_LOM_ZU_LANG:
				return scintHF_ZU_LANG;
			case scintRC_LOM_ZU_KURZ:
				return scintHF_ZU_KURZ;
			// An empty or missing LOM counts as invalid rather than too short.
			case scintRC_KEINE_LOM:
				return scintHF_UNGUELTIG;
			case scintRC_UNZULAESSIGES_LAND:
				return scintHF_FALSCHES_ILAND;
			case scintRC_DUMMY_LOM:
				return scintHF_DUMMY_LOM;
			case scintRC_KEIN_FEHLER:
				return scintHF_OK;
			// Any code outside -1 to -16, for example -17, falls here.
			default:
				return scintHF_NICHT_KORREKT;
		}
	}

	/**
	 * Beschreibungstext der Lom-Fehler.
	 * @param pintRC hat entweder
	 * <br> - >=0 als keine Fehler
	 * <br> - <0 für <scintRC_...> Fehlernummern, dann wird Fehlertext
	 * zurückgegeben.
	 * @return String, ggf. leer
	 */
 	static public String sstrGetError (int pintRC)
   {
      // Success, including positive values, has no text.
      if (pintRC >= 0)
         return "";
	 	String strFehler;
      // Every listed code lies between -16 and 0, so the negated index stays inside the 17-entry
      // array; for example, -6 reads index 6, the check-digit message.
      switch (pintRC)
      {
      case scintRC_LOM_VIELLEICHT_FALSCH:
      case scintRC_CHECKDIGIT_FEHLT:
      case scintRC_DUMMY_LOM:
      case scintRC_LOM_FALSCHE_SERIE:
      case scintRC_UNZULAESSIGE_PROVINZ:
      case scintRC_UNZULAESSIGES_ZEICHEN:
      case scintRC_WIEDERHOLUNG_FALSCH:
      case scintRC_FALSCHES_FORMAT:
      case scintRC_NICHT_UNTERSTUETZT:
      case scintRC_KEINE_ZIFFER:
      case scintRC_CHECKDIGIT_FALSCH:
      case scintRC_UNZULAESSIGES_LAND:
      case scintRC_LOM_FALSCHE_LAENGE:
      case scintRC_LOM_ZU_LANG:
      case scintRC_LOM_ZU_KURZ:
      case scintRC_KEINE_LOM:
      case scintRC_KEIN_FEHLER:
         return sstrErrorText [-pintRC];
      default:
         // For example, -20 yields "Unbekannter Fehlercode '-20'!".
         strFehler = "Unbekannter Fehlercode '" + pintRC + "'!";
      }
      return strFehler;
	}

	/**
	 * Schwere des Lom-Fehlers.
	 * @param pintRC hat entweder
	 * <br> - >=0 als keine Fehler
	 * <br> - <0 für <scintRC_...> Fehlernummern, dann wird die
	 * Fehlerschwere zurückgegeben.
	 * @return Fehlerschwere (0=keine Fehler, 4=unbekannter Fehlercode)
	 */
	static final public int sintGetFehlerSchwere (int pintRC)
   {
      // Success always has severity 0.
      if (pintRC >= 0)
         return 0;
      switch (pintRC)
      {
      case scintRC_LOM_VIELLEICHT_FALSCH:
      case scintRC_CHECKDIGIT_FEHLT:
      case scintRC_DUMMY_LOM:
      case scintRC_LOM_FALSCHE_SERIE:
      case scintRC_UNZULAESSIGE_PROVINZ:
      case scintRC_UNZULAESSIGES_ZEICHEN:
      case scintRC_WIEDERHOLUNG_FALSCH:
      case scintRC_FALSCHES_FORMAT:
      case scintRC_NICHT_UNTERSTUETZT:
      case scintRC_KEINE_ZIFFER:
      case scintRC_CHECKDIGIT_FALSCH:
      case scintRC_UNZULAESSIGES_LAND:
      case scintRC_LOM_FALSCHE_LAENGE:
      case scintRC_LOM_ZU_LANG:
      case scintRC_LOM_ZU_KURZ:
      case scintRC_KEINE_LOM:
      case scintRC_KEIN_FEHLER:
			// For example, -14 reads index 14 and returns 1; -3 returns 3.
			return sintErrorSchwere [-pintRC];
      default:
			// Unknown negative codes rank above every defined severity.
			return 4;
      }
   }

  /**
   * Ist Fehlercode überhaupt ein Fehlercode?
   * Ok sind alle Werte >= 0.
   */
  static final public boolean isError (int pintValue)
  {
    // Only the sign matters here, so the warnings -14 and -16 count as errors, although
    // sintGetHauptFehler maps them to OK.
    if (pintValue < 0)
			return true;
    return false;
  }
}
