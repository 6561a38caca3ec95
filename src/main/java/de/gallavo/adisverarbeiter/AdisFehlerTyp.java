/*
 * Kinds of field parse error, each with a fixed integer code from 0 to 3.
 */
package de.gallavo.adisverarbeiter;

public enum AdisFehlerTyp {
	DATUM_UNGUELTIG(0),LAENGE_UNGUELTIG(1),ZAHL_UNGUELTIG(2), BOOLEAN_UNGUELTIG(3);
	
	private final Integer code;
	
	public Integer getCode() {
		return code;
	}

	AdisFehlerTyp(Integer code){
		this.code = code;
	}
}
