package de.gallavo.framework.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Klasse fuer den Zugriff auf Textdateien
 */
public class VitDatei
{
	/**
	 * Reader
	 */
	private BufferedReader reader;

	/**
	 * Zeichensatz
	 */
	private VitCharset charset;

	/**
	 * Zeile
	 */
	private String zeileIntern;

	/**
	 * Dateiname
	 */
	private String dateinameIntern;

	/**
	 * Vit PrintWriter
	 */
	private PrintWriter printWriter;

	/**
	 * Konstruktor
	 */
	public VitDatei(String dateiname)
	{
		// "UTF" is an enum constant name, not a charset name; ermittleVitCharset maps it to UTF-8.
		this(dateiname, "UTF");
	}

	/**
	 * Konstruktor
	 */
	public VitDatei(String dateiname, String strCharset)
	{
		dateinameIntern = dateiname;
		ermittleVitCharset(strCharset);
	}

	/**
	 * Oeffnet die Datei zum Lesen
	 */
	public void oeffneZumLesen()
	{
		oeffneZumLesen(false);
	}

	/**
	 * Oeffnet die Datei zum Lesen
	 */
	public void oeffneZumLesen(boolean inClassPath)
	{
		ermittleLeser(dateinameIntern, inClassPath);
	}

	/**
	 * Oeffnet die Datei zum Schreiben
	 */
	public PrintWriter oeffneZumSchreiben()
	{
		return oeffneZumSchreiben(false);
	}

	/**
	 * Oeffnet die Datei zum Anhaengen
	 */
	public PrintWriter oeffneZumAnhaengen()
	{
		return oeffneZumSchreiben(true);
	}

	/**
	 * Oeffnet die Datei zum Schreiben oder Anhaengen
	 */
	public PrintWriter oeffneZumSchreiben(boolean anhaengen)
	{
		try
		{
			// A missing directory or a file that cannot be written raises a RuntimeException.
			printWriter =
				new PrintWriter(new OutputStreamWriter(new FileOutputStream(dateinameIntern,
					anhaengen), charset.getCharset()));
		}
		catch (FileNotFoundException e)
		{
			throw new RuntimeException("Datei kann nicht geschrieben werden: " + dateinameIntern, e);
		}
		return printWriter;
	}

	/**
	 * Schliest die Datei
	 */
	public void schliesse()
	{
		// If the file was opened for both reading and writing, both the reader and the writer are
		// closed here.
		if (reader != null)
		{
			try
			{
				reader.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		if (printWriter != null)
		{
			printWriter.flush();
			printWriter.close();
		}
	}

	/**
	 * Liest eine Zeile
	 */
	public String leseZeile()
	{
		// Returns the line fetched by the last hatWeitereZeile; without that call it is null or
		// the previous line. Loop with while (hatWeitereZeile()) leseZeile().
		return zeileIntern;
	}

	/**
	 * Schreibt eine Zeile
	 */
	public void schreibeZeile(String zeile)
	{
		printWriter.println(zeile);
	}

	/**
	 * Schreibt eine Zeichenkette
	 */
	public void schreibeZeichenkette(String zeichenkette)
	{
		printWriter.print(zeichenkette);
	}

	/**
	 * Prueft, ob noch eine Zeile existiert
	 */
	public boolean hatWeitereZeile()
	{
		try
		{
			// Each call consumes one line, so calling this twice skips a line.
			zeileIntern = reader.readLine();

		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}

		if (zeileIntern != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Setzt den Zeichensatz
	 */
	public void setCharset(VitCharset charset)
	{
		this.charset = charset;
	}

	/**
	 * Liefert den Zeichensatz
	 */
	public VitCharset getCharset()
	{
		return charset;
	}

	/**
	 * Ermittelt den Zeichensatz
	 */
	private void ermittleVitCharset(String vitcharset)
	{
		try
		{
			// The name is matched case-insensitively against the enum constants, e.g. "iso" gives
			// ISO. A null name throws a NullPointerException, which is caught and reported as an
			// invalid value as well.
			charset = VitCharset.valueOf(vitcharset.toUpperCase());
		}
		catch (Exception e)
		{
			// Builds ",DOS,ISO,UTF,WINDOWS1252"; substring(1) drops the leading comma.
			String werte = "";
			for (VitCharset s : VitCharset.values())
				werte += "," + s;
			throw new RuntimeException("keine g\u00fctiges VitCharset: " +vitcharset + " - g\u00fcltige Werte: " + werte.substring(1));
		}
	}

	/**
	 * Ermittelt den Leser
	 */
	private void ermittleLeser(String dateiname, boolean inClassPath)
	{
		InputStreamReader sreader;
		try
		{
			if (!inClassPath)
			{
				sreader = new InputStreamReader(new FileInputStream(dateiname),charset.getCharset());
			}
			else
			{
				// Suche Datei  im Classpath
				InputStream stream = this.getClass().getResourceAsStream(dateiname);

				if (stream == null)
				{
					throw new RuntimeException("Datei nicht gefunden: " + dateiname);
				}

				sreader = new InputStreamReader(stream,charset.getCharset());
			}
		}
		catch (FileNotFoundException e)
		{
			throw new RuntimeException("Datei nicht gefunden: " + dateiname);
		}

		reader = new BufferedReader(sreader);
	}
}
