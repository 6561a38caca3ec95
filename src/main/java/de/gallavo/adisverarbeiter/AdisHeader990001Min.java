/*
 * ADIS header entity 990001 with six fields, filled at construction with fixed texts and the
 * current local date and time. getWerte writes the fields, in order, as fixed-width text behind
 * the six-digit entity number, and setWerte reads them back by array position. The widths in
 * getWerte must match those in getItems, and the array indices must follow the same item order.
 */
package de.gallavo.adisverarbeiter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdisHeader990001Min extends AdisEntity {
	
	//*** ATTRIBUTE ***//
	
	private String dataDictionary;	//0
	
	private String adedIso;	//900002
	
	private Long fileCreationDatum;	//900003
	
	private Long fileCreationZeit;	//900004
	
	private String senderSoftwareName;	//900006
	
	private String adedNationalVersion;	//900009
	
	//*** KONSTRUKTOREN ***//
	
	public AdisHeader990001Min() {
		super();
		this.init();
	}
	
	/**
	 * Date and time come from one Date object, so they describe the same instant; a time such as
	 * 090501 becomes the Long 90501 and is later written space-padded as " 90501".
	 */
	private void init(){
		this.dataDictionary = "DD:";
		this.adedIso = "1996";
		Date now = new Date();
		SimpleDateFormat dfcd = new SimpleDateFormat("yyyyMMdd"); 
		SimpleDateFormat dfcz = new SimpleDateFormat("HHmmss");
		this.fileCreationDatum = new Long(dfcd.format(now));
		this.fileCreationZeit = new Long(dfcz.format(now));
		this.senderSoftwareName = "Muster Soft";
		this.adedNationalVersion = "AGRO2009";
	}

	//*** METHODEN ***// 
	
	
	public String getDataDictionary() {
		return dataDictionary;
	}

	public void setDataDictionary(String dataDictionary) {
		this.dataDictionary = dataDictionary;
	}

	public String getAdedIso() {
		return adedIso;
	}

	public void setAdedIso(String adedIso) {
		this.adedIso = adedIso;
	}

	public Long getFileCreationDatum() {
		return fileCreationDatum;
	}

	public void setFileCreationDatum(Long fileCreationDatum) {
		this.fileCreationDatum = fileCreationDatum;
	}

	public Long getFileCreationZeit() {
		return fileCreationZeit;
	}

	public void setFileCreationZeit(Long fileCreationZeit) {
		this.fileCreationZeit = fileCreationZeit;
	}

	public String getSenderSoftwareName() {
		return senderSoftwareName;
	}

	public void setSenderSoftwareName(String senderSoftwareName) {
		this.senderSoftwareName = senderSoftwareName;
	}

	public String getAdedNationalVersion() {
		return adedNationalVersion;
	}

	public void setAdedNationalVersion(String adedNationalVersion) {
		this.adedNationalVersion = adedNationalVersion;
	}

	@Override
	protected AdisEntity erzeugeInstanz() {
		return new AdisHeader990001Min();
	}

	/**
	 * The six widths add up to 62 characters, so the line is 68 long. Long values are
	 * right-aligned and texts left-aligned, and any value wider than its field throws AdisFehler.
	 */
	@Override
	protected String getWerte() throws AdisFehler {
		StringBuilder builder = new StringBuilder();
		//Header Teil
		builder.append(this.formatiereEntitynummer());
		//ITEM-Bereich
		builder.append(this.formatiereAttribut(this.dataDictionary,8));
		builder.append(this.formatiereAttribut(this.adedIso,8));
		builder.append(this.formatiereAttribut(this.fileCreationDatum, 8));
		builder.append(this.formatiereAttribut(this.fileCreationZeit, 6));
		builder.append(this.formatiereAttribut(this.senderSoftwareName, 24));
		builder.append(this.formatiereAttribut(this.adedNationalVersion, 8));
		return builder.toString();
	}

	@Override
	protected void setWerte(String[] werte) {
		this.dataDictionary = this.erzeugeString(werte[0], 0, "dataDictionary");
		this.adedIso = this.erzeugeString(werte[1], 900002, "adedIso");
		this.fileCreationDatum = this.erzeugeLong(werte[2], 900003, "fileCreationDatum");
		this.fileCreationZeit = this.erzeugeLong(werte[3], 900004, "fileCreationZeit");
		this.senderSoftwareName = this.erzeugeString(werte[4], 900006, "senderSoftwareName");
		this.adedNationalVersion = this.erzeugeString(werte[5], 900009, "adedNationalVersion");
	}

	@Override
	protected void setWerte(String[] werte,Integer[] nachkommastellen) {
		this.setWerte(werte);
	}

	@Override
	protected int getEntitynummer() {
		return 990001;
	}

	@Override
	protected AdisItem[] getItems() {
		// Read by getHeader, which turns the first entry into 00000000080 after the entity number.
		return new AdisItem[]{
				new AdisItem(0,8,0),
				new AdisItem(900002,8,0),
				new AdisItem(900003,8,0),
				new AdisItem(900004,6,0),
				new AdisItem(900006,24,0),
				new AdisItem(900009,8,0)	
		};
	}	

}
