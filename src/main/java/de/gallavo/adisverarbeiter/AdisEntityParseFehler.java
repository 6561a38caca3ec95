/*
 * Parse failure that also carries the list of entities passed to its constructor, readable through
 * getAdisEntities.
 */
package de.gallavo.adisverarbeiter;

import java.util.List;

public class AdisEntityParseFehler extends AdisFehler {

	private List<AdisEntity> adisEntities;

	private static final long serialVersionUID = 1L;
	
	protected AdisEntityParseFehler(String string, List<AdisEntity> adisEntities) {
		super(string);
		this.adisEntities = adisEntities;
	}


	public List<AdisEntity> getAdisEntities() {
		return adisEntities;
	}


}
