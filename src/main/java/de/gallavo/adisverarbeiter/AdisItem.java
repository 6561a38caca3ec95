/*
 * Describes one field of an ADIS entity: its item number, its width in characters and its decimal
 * places, plus a position that only the protected four-argument constructor sets.
 * AdisEntity.getHeader reads these to build the definition line.
 */
package de.gallavo.adisverarbeiter;

public class AdisItem {

	private int itemnummer;
	
	private int laenge;
	
	private int nachkommastellen;
	
	private int position;
	
	protected AdisItem(){
		//ignorieren
	}
	
	protected AdisItem(int itemnummer, int laenge, int nachkommastellen, int position) {
		super();
		this.itemnummer = itemnummer;
		this.laenge = laenge;
		this.nachkommastellen = nachkommastellen;
		this.position = position;
	}	
	
	public AdisItem(int itemnummer, int laenge, int nachkommastellen) {
		super();
		this.itemnummer = itemnummer;
		this.laenge = laenge;
		this.nachkommastellen = nachkommastellen;
	}



	protected int getItemnummer() {
		return itemnummer;
	}
	
	/**
	 * Pads with zeros to six digits, so item 0 gives 000000.
	 */
	protected String getFormatierteItemnummer() {
		String entnum6 = "" + this.getItemnummer();
		entnum6 = AdisEntity.fuelleLinks(entnum6, '0', 6);
		return entnum6;
	}

	protected int getLaenge() {
		return laenge;
	}

	protected int getNachkommastellen() {
		return nachkommastellen;
	}

	protected int getPosition() {
		return position;
	}	
	
	
}
