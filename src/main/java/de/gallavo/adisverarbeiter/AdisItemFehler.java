/*
 * Holds one field that failed to parse: item number, field name, raw text and error kind, as
 * filled by AdisEntity.erzeugeAdisItemFehler. That method leaves zeilennummer at 0. There is no
 * equals or hashCode, so instances compare by identity.
 */
package de.gallavo.adisverarbeiter;

public class AdisItemFehler {

	private int itemnummer;

	private String feldname;

	private String wert;

	private AdisFehlerTyp fehlertyp;
	
	private long zeilennummer;

	public int getItemnummer() {
		return itemnummer;
	}

	public void setItemnummer(int itemnummer) {
		this.itemnummer = itemnummer;
	}

	public String getFeldname() {
		return feldname;
	}

	public void setFeldname(String feldname) {
		this.feldname = feldname;
	}

	public String getWert() {
		return wert;
	}

	public void setWert(String wert) {
		this.wert = wert;
	}

	public AdisFehlerTyp getFehlertyp() {
		return fehlertyp;
	}

	public void setFehlertyp(AdisFehlerTyp fehlertyp) {
		this.fehlertyp = fehlertyp;
	}

	public long getZeilennummer() {
		return zeilennummer;
	}

	public void setZeilennummer(long zeilennummer) {
		this.zeilennummer = zeilennummer;
	}

	
	
}
