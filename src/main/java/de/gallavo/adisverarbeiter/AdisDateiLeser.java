/*
 * Reads a file line by line, decoding it as ISO-8859-1. Each call to leseZeile returns the next
 * line without its terminator, and schliesse closes the file once reading is done.
 */
package de.gallavo.adisverarbeiter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class AdisDateiLeser implements AdisLeser {

	private static final String ENCODING = "ISO-8859-1";
	
	private BufferedReader reader = null;
	
	public AdisDateiLeser(String dateiname) throws FileNotFoundException {
		super();
		try {
			this.reader = new BufferedReader(new InputStreamReader(new FileInputStream(dateiname),ENCODING));
		} catch (UnsupportedEncodingException e) {
			// ignore
		}
	}
	
	@Override
	public String leseZeile() throws IOException {
		// Returns null once the end of the file is reached.
		return this.reader.readLine();
	}

	@Override
	public void schliesse() throws IOException {
		this.reader.close();
	}

}
