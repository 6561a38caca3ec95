package OblaLor;

/**
 * Normierung von Drittlandsohrmarken.
 */
public class LomE3
{
	/**
	 * Normieren Drittlandsohrmarke: Kleinbuchstaben werden in
	 * Großbuchstaben umgewandelt, Blanks entfernt.
	 * @param pstsLomIn Beliebig, akzeptiert Buchstaben, Ziffern und '-', '=', '*', '/'
	 * @return Normierte LOM, null wenn pstsLomIn null
	 * @exception HitException bei falschem Zeichen
	 */
	public static String sstrNormiereLomE3 (String pstsLomIn)
		throws HitException
	{
		// Stays null for null input, so null is returned; an empty input gives "".
		StringBuffer objTmpLomOut = null;
		char chrX;
		int intTmpLen;

		if (pstsLomIn != null)
		{
			intTmpLen = pstsLomIn.length();
			objTmpLomOut = new StringBuffer (intTmpLen);
			for (int i = 0; i < intTmpLen; i++)
			{
				chrX = pstsLomIn.charAt (i);		
				if (chrX >= 'a' && chrX <= 'z')
				{ // Kleinbuchstaben in Großbuchstaben umwandeln
					// Only ASCII letters are accepted; umlauts and other non-ASCII letters reach
					// the exception below.
					objTmpLomOut.append ((char) ((chrX - 'a') + 'A'));
					continue;
				}
				if ((chrX >= 'A' && chrX <= 'Z') || (chrX >= '0' && chrX <= '9'))
				{
					objTmpLomOut.append (chrX);
					continue;
				}
				// erlaubte Sonderzeichen
				if (chrX == '-' || chrX == '=' || chrX == '*' || chrX == '/')
				{
					objTmpLomOut.append (chrX);
					continue;
				}
				// Only the plain space is removed; tabs and other whitespace are rejected.
				if (chrX == ' ') // Blank entfernen
					continue;
				// Ungültiges Zeichen
				throw new HitException (
					"Drittlandsohrmarke enth\u00e4lt falsches Zeichen:" + chrX);
	 		}
	 	}
	
		return objTmpLomOut == null ? null : objTmpLomOut.toString();

	}

}
