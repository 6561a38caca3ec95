/*
 * Writes lines to a file encoded as ISO-8859-1, adding CRLF to each line regardless of platform.
 * Text may stay in the writer's buffer until schliesse flushes and closes it.
 */
package de.gallavo.adisverarbeiter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class AdisDateiSchreiber implements AdisSchreiber {

	private static final String ENCODING = "ISO-8859-1";
	
	private static final String ZEILENTRENNER = "\r\n";
	
	private Writer pw = null;
	
	public AdisDateiSchreiber(String dateiname) throws FileNotFoundException {
		super();
		try {
			// Creates the file, or truncates an existing one to zero length.
			this.pw = new PrintWriter(dateiname, ENCODING);
		} catch (UnsupportedEncodingException e) {
			// ignore
		}
	}

	@Override
	public void schliesse() throws IOException {
		this.pw.flush();
		this.pw.close();
	}

	@Override
	public void schreibeZeile(String zeile) throws IOException {
		this.pw.write(zeile + ZEILENTRENNER);
	}

}
