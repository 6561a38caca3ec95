/*
 * Base for ADIS records; each subclass supplies its six-digit entity number and its item list. For
 * output, getHeader builds the definition line body, and the formatiereAttribut overloads turn
 * values into fixed-width fields, with missing values written as question marks. For input, the
 * erzeuge methods turn raw field text into typed values and collect bad values in
 * adisItemFehlerSet instead of throwing.
 */
package de.gallavo.adisverarbeiter;

import de.gallavo.framework.werttyp.Datum;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class AdisEntity implements Comparable<AdisEntity>{
	
	//Regex für double/decimal Werte in ADIS-Dateien
	private static final String GANZEZAHL_REGEX = "^-?\\d+$";

	private static final String DECIMAL_REGEX = "^-?\\d*\\.\\d+$";

	private static final String DOUBLE_REGEX_PATTERN = "^-?\\d+$|^-?\\d*\\.\\d+$";
	
	/**
	 * Created when the first error is recorded, so it stays null, not empty, for an entity whose
	 * fields all parsed.
	 */
	protected Set<AdisItemFehler> adisItemFehlerSet;

	/**
	 * Together with statuszeichen this forms the two-letter prefix returned by getKennung, e.g. V
	 * plus N gives VN, the same form as constants such as DH or VH.
	 */
	private String zeilentyp = "V";

	private String statuszeichen = "N";
	
	public static final String KENNUNG_ZEILENTYP_DEFINITION = "D";

	public static final String KENNUNG_ZEILENTYP_VALUE = "V";

	public static final String KENNUNG_ZEILENTYP_COMMENT = "C";

	public static final String KENNUNG_ZEILENTYP_TERMINATE = "T";

	public static final String KENNUNG_ZEILENTYP_EOF = "Z";

	public static final String KENNUNG_STATUSZEICHEN_HEADER = "H";

	public static final String KENNUNG_STATUSZEICHEN_NORMAL = "N";
	
	public static final String KENNUNG_STATUSZEICHEN_SYNCHRONISATION = "S";
	
	public static final String KENNUNG_STATUSZEICHEN_FAULTY = "F";
	
	public static final String KENNUNG_STATUSZEICHEN_DELETION = "D";
	
	protected static final String KENNUNG_QUERY_DATEN="QN";
	
	protected static final String KENNUNG_QUERY_BEREICHSDATEN="QS";
	
	protected static final String KENNUNG_QUERY_FEHLER="QF";
	
	protected static final String KENNUNG_HEADER_DEFINITION = "DH";
	protected static final String KENNUNG_HEADER_WERTE= "VH";

	protected static final String KENNUNG_DATEN_DEFINITION = "DN";
	
	protected static final String BLOCK_TRENNER = "TN";
	
	protected static final String ENDE_ZEICHEN = "ZN";
	
	protected static final String TRENNER_ITEMS="00";
	
	/**
	 * Rounding for decimal output: 1.25 at one decimal place rounds to 1,3 and is written as 13.
	 */
	private static final RoundingMode RMODE = RoundingMode.HALF_UP;
	
	private static final String DATUMSFORMAT8 ="yyyyMMdd";
	
	protected abstract String getWerte() throws AdisFehler;
	
	protected abstract AdisItem[] getItems();
	
	protected abstract int getEntitynummer();

	protected abstract AdisEntity erzeugeInstanz();
 
	protected abstract void setWerte(final String[] werte);
	protected abstract void setWerte(final String[] werte, final Integer[] nachkommastellen);
	

	/**
	 * Orders entities by entity number alone, so two entities of the same subclass compare as
	 * equal; a TreeSet would keep only one of them.
	 */
	@Override
	public int compareTo(AdisEntity o) {
		if (this.getEntitynummer() == o.getEntitynummer()){
			return 0;
		}
		else if (this.getEntitynummer() < o.getEntitynummer()){
			return -1;
		}
		else {
			return 1;
		}
	}

	/**
	 * A null value passes, and so does a value exactly as long as the limit; only longer values
	 * throw.
	 */
	protected void checkLaenge(String wert,int laenge) throws AdisFehler{
		if (wert == null){
			return;
		}
		if (wert.length() > laenge){
			throw new AdisFehler("Länge für Wert: "+wert+" zu lang. Erlaubte Länge: "+laenge);
		}
	}


	protected String getKennung() {
		return this.getZeilentyp() + this.getStatuszeichen();
	}

	/**
	 * Pads with zeros to six digits, e.g. 42 gives 000042; longer numbers are kept whole, not cut.
	 */
	protected String formatiereEntitynummer() {
		String entnum6 = "" + this.getEntitynummer();
		entnum6 = fuelleLinks(entnum6, '0', 6);
		return entnum6;

	}

	/**
	 * Each item adds 00, its six-digit item number, its width with at least two digits, and its
	 * decimal places; e.g. AdisItem(900003,8,0) adds 00900003080.
	 */
	protected String getHeader() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.formatiereEntitynummer());
		AdisItem[] items = getItems();
		for (int i = 0; i < items.length;i++){
			builder.append(TRENNER_ITEMS);
			builder.append(items[i].getFormatierteItemnummer());
			String laenge = String.valueOf(items[i].getLaenge());
			if (laenge.length()<2){
				builder.append("0");
			}
			builder.append(laenge);
			builder.append(items[i].getNachkommastellen());
		}
		return builder.toString();
	}
	
	/**
	 * Right-aligns with leading spaces, e.g. 42 at width 8 gives six spaces then 42; null becomes
	 * question marks of the full width.
	 */
	protected String formatiereAttribut(final Number attribut, final int laenge) throws AdisFehler{
		String wert = null;
		if (attribut == null){
			wert = erzeugeNullWert(laenge);
		}
		else {
			wert = String.valueOf(attribut);
			this.checkLaenge(wert, laenge);
			wert = fuelleLinks(wert, ' ', laenge);
		}
		return wert;
	}

	/**
	 * Starts from one question mark, so the result is never empty: width 3 gives ???, and width 0
	 * or 1 gives ?.
	 */
	protected String erzeugeNullWert(int laenge) {
		String wert = "?";
		wert = fuelleLinks(wert, '?', laenge);
		return wert;
	}

	/**
	 * Left-aligns with trailing spaces; a value longer than laenge throws AdisFehler before any
	 * padding.
	 */
	protected String formatiereAttribut(final String attribut, final int laenge) throws AdisFehler {
		String wert = null;
		if (attribut == null){
			wert = erzeugeNullWert(laenge);
		}
		else {
			wert = String.valueOf(attribut);
			this.checkLaenge(wert, laenge);
			wert = fuelleRechts(wert, ' ', laenge);
		}
		return wert;
	}
	
	/**
	 * Only a null date uses laenge; a present date is written as yyyyMMdd through
	 * Datum.formatiere, with no length check or padding.
	 */
	protected String formatiereAttribut(final Datum attribut, final int laenge) {
		String wert = null;
		if (attribut == null){
			wert = erzeugeNullWert(laenge);
		}
		else {
			wert = attribut.formatiere(DATUMSFORMAT8);
		}
		return wert;
	}
	
	/**
	 * Writes an implied decimal point: the pattern has only fraction digits (.00 for two places)
	 * and no grouping, and the German comma is removed. So 12.5 becomes 12,50 and then 1250.
	 * erzeugeDouble reverses this.
	 */
	protected String formatiereAttribut(final Number attribut, final int laenge, final int nachkommastellen) throws AdisFehler {
		String wert = null;
		if (attribut == null){
			wert = erzeugeNullWert(laenge);
		}
		else {
			StringBuilder pattern = new StringBuilder(".");
			for (int ink = 0; ink < nachkommastellen;ink++){
				pattern.append("0");
			}
			DecimalFormat nf = new DecimalFormat(pattern.toString(),DecimalFormatSymbols.getInstance(Locale.GERMANY));
			nf.setRoundingMode(RMODE);
			wert = nf.format(attribut);
			wert = wert.replaceAll("\\,","");
			this.checkLaenge(wert, laenge);
			wert = fuelleLinks(wert, ' ', laenge);
		}
		return wert;
	}
	
	protected String formatiereAttribut(boolean attribut){
		String wert = null;
		if (attribut){
			wert = "T";
		}
		else {
			wert = "F";
		}
		return wert;
	}
  
	/**
	 * A missing value gives false without an error; anything other than T or F after trimming also
	 * gives false, but records BOOLEAN_UNGUELTIG.
	 */
	protected boolean erzeugeBool(String wert, int itemnummer, String feldname){
		boolean boolWert;
		if (istWertNull(wert)){
			boolWert = false;
			return boolWert;
		}
		String string = wert.trim();
		if ("T".equals(string)){
			boolWert = true;
		}
		else if ("F".equals(string)){
			boolWert = false;
		}
		else {
			boolWert = false;
			erzeugeAdisItemFehler(itemnummer, AdisFehlerTyp.BOOLEAN_UNGUELTIG, feldname, string);
		}
		return boolWert;
	}	
	
	/**
	 * Never records an error: blank, all-? or all-| text gives null, and anything else is trimmed.
	 */
	protected String erzeugeString(String wert, int itemnummer, String feldname){
		String stringWert;
		if (istWertNull(wert)){
			stringWert = null;
		}
		else {
			stringWert = wert.trim();
		}
		return stringWert;
	}	
	
	/**
	 * On a parse failure, such as 12a, returns null and records ZAHL_UNGUELTIG with the untrimmed
	 * text.
	 */
	protected Long erzeugeLong(String wert, int itemnummer, String feldname){
		Long longWert;
		if (istWertNull(wert)){
			longWert= null;
		}
		else {
			try
			{
				longWert = Long.valueOf(wert.trim());
			}
			catch(Exception e){
				longWert=null;
				erzeugeAdisItemFehler(itemnummer, AdisFehlerTyp.ZAHL_UNGUELTIG, feldname, wert);
			}
		}
		return longWert;
	}	
	
	/**
	 * Values outside the int range, e.g. 3000000000, fail like non-digits and record
	 * ZAHL_UNGUELTIG.
	 */
	protected Integer erzeugeInteger(String wert, int itemnummer, String feldname){
		Integer integerWert = null;
		if (istWertNull(wert)){
			integerWert= null;
		}
		else {
			try
			{
				integerWert = Integer.valueOf(wert.trim());
			}
			catch(Exception e){
				integerWert = null;
				erzeugeAdisItemFehler(itemnummer, AdisFehlerTyp.ZAHL_UNGUELTIG, feldname, wert);
			}
		}
		return integerWert;
	}
	
	/**
	 * The line number is not set here and stays 0 in the recorded error.
	 */
	protected void erzeugeAdisItemFehler(int itemnummer,AdisFehlerTyp typ,String feldname, String wert){
		if (adisItemFehlerSet == null){
			adisItemFehlerSet = new HashSet<AdisItemFehler>();
		}
		AdisItemFehler adisItemFehler = new AdisItemFehler();
		adisItemFehler.setItemnummer(itemnummer);
		adisItemFehler.setFehlertyp(typ);
		adisItemFehler.setFeldname(feldname);
		adisItemFehler.setWert(wert);
		adisItemFehlerSet.add(adisItemFehler);
	}
	
	protected Datum erzeugeDatum(String wert, int itemnummer, String feldname){

		Datum datum;
		// An all-zero value such as 00000000 counts as no date and records no error.
		if (istWertNull(wert) || wert.matches("^0+$")){
			datum = null;
		}
		else{
			try
			{
				datum = new Datum(wert, DATUMSFORMAT8);
			}
			catch(Exception e){
				datum = null;
				erzeugeAdisItemFehler(itemnummer, AdisFehlerTyp.DATUM_UNGUELTIG, feldname, wert);
			}
		}
		return datum;
	}
	
	/**
	 * Reads an integer with implied decimals: 1250 with 2 places gives 12.5, and -5 with 2 places
	 * is padded to 005 after the sign is removed, giving -0.05. Text that already holds a point
	 * fails Long.valueOf.
	 */
	protected Double erzeugeDouble(String wert, int nachkommastellen, int itemnummer, String feldname){
		Double doubleWert;
		if (wert == null || istWertNull(wert)){
			doubleWert= null;
		}
		else {
			long lgv;
			try
			{
				lgv = Long.valueOf(wert.trim());
			}
			catch(Exception e){
				erzeugeAdisItemFehler(itemnummer, AdisFehlerTyp.ZAHL_UNGUELTIG, feldname, wert);
				return null;
			}
			boolean istNegativ = false;
			if (lgv < 0){
				istNegativ = true;
			}
			String tmp = ""+lgv;
			if (istNegativ){
				tmp = tmp.substring(1);
			}
			// Padding to one digit more than the decimal places keeps a digit before the point;
			// with 0 places, 5 becomes 5., which Double.valueOf accepts.
			tmp = fuelleLinks(tmp, '0', nachkommastellen+1);
			int posDecimalSep = tmp.length()-nachkommastellen;
			tmp = tmp.substring(0,posDecimalSep) + "." + tmp.substring(posDecimalSep);
			if (istNegativ){
				tmp = "-"+tmp;
			}
			try
			{
				doubleWert= Double.valueOf(tmp);
			}
			catch(Exception e){
				doubleWert= null;
				erzeugeAdisItemFehler(itemnummer, AdisFehlerTyp.ZAHL_UNGUELTIG, feldname, wert);
			}
		}
		return doubleWert;
	}	
	
	/**
	 * Puts fill characters in front, e.g. 42 with 0 and width 6 gives 000042; null counts as
	 * empty, while width 0 or less, or a longer input, returns the input unchanged.
	 */
	protected static String fuelleLinks(String wert, char fuellchar, int laenge) {
		if (laenge <= 0){
			return wert;
		}
		if (wert != null && wert.length() >= laenge) {
			return wert;
		}
		String tmpStr = wert;
		if (tmpStr == null) {
			tmpStr = "";
		}
		int tmpLaenge = laenge - tmpStr.length();
		StringBuilder sb = new StringBuilder();
		while (sb.length() < tmpLaenge) {
			sb.append(fuellchar);
		}
		sb.append(tmpStr);
		return sb.toString();
	}

	protected static String fuelleRechts(String wert, char fuellchar, int laenge) {
		if (laenge <= 0){
			return wert;
		}
		if (wert != null && wert.length() >= laenge) {
			return wert;
		}
		String tmpStr = wert;
		if (tmpStr == null) {
			tmpStr = "";
		}
		StringBuilder sb = new StringBuilder(tmpStr);
		while (sb.length() < laenge) {
			sb.append(fuellchar);
		}
		return sb.toString();
	}

	/**
	 * After trimming, treats blank, all-question-mark and all-pipe values as missing, e.g. " ???
	 * ".
	 */
	private boolean istWertNull(String wert) {
		if (wert == null){
			return true;
		}
		String string = wert.trim();
		if (string.isEmpty()){
			return true;
		}
		if (string.matches("\\?+")){
			return true;
		}
		if (string.matches("\\|+")){
			return true;
		}
		return false;
	}
	
	public Set<AdisItemFehler> getAdisItemFehlerSet() {
		return adisItemFehlerSet;
	}	

	public String getStatuszeichen() {
		return statuszeichen;
	}

	public void setStatuszeichen(String statuszeichen) {
		this.statuszeichen = statuszeichen;
	}

	public String getZeilentyp() {
		return zeilentyp;
	}

	public void setZeilentyp(String zeilentyp) {
		this.zeilentyp = zeilentyp;
	}

	
}
