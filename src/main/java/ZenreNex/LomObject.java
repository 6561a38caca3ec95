/*
 * Wraps LomCoder2 in an instance API that returns strings and keeps the last error instead of
 * returning codes or throwing. All four public methods delegate to codeLom. codeLom resets the
 * error and encodes; on severity above 1 or any exception it records a message and returns "".
 * Unlike ServerLomCoder, it performs no series check for German numbers.
 */
package ZenreNex;

import OblaLor.HitSimpleDTS;
import OblaLor.LomCoder2;
import OblaLor.LomCoderErrors;
import OblaLor.LomNumber;

import java.sql.Date;

/** <strong>Einfaches Klassenobjekt zum De- und Codieren von LOMen.</strong><br>
*/

public class LomObject {

    private String strThisError = null; // zunächst kein Fehler

    public LomObject () {
    	strThisError = null;
    }

    public String encodeLom (String pstrLom) {
        return codeLom (pstrLom, null, true);
    }

    public String encodeLom (String pstrLom, String pstrDate) {
        return codeLom (pstrLom, pstrDate, true);
    }

    public String decodeLom (String pstrLom) {
		return codeLom (pstrLom, null, false);
   	}

    public String decodeLom (String pstrLom, String pstrDate) {
		return codeLom (pstrLom, pstrDate, false);
   	}

   	/**
   	 * Both directions call sintEncodeLom on the input; pboolEncode only chooses the output, a
   	 * formatted string for encode or getLom() for decode.
   	 */
   	private String codeLom (String pstrLom, String pstrDate, boolean pboolEncode) {
        strThisError = null;

        try {
			LomNumber objNumber = new LomNumber();
            Date objDate = null;
            // A null or empty date passes no date to the encoder.
            if (pstrDate != null && pstrDate.length() > 0) {
                objDate = HitSimpleDTS.sobjStrToSqlDate (pstrDate); }

			int intRC = LomCoder2.sintEncodeLom (pstrLom, objNumber, objDate);
			int intSchwere = LomCoderErrors.sintGetFehlerSchwere (intRC);

			// Severity 1 counts as success: the result is returned and wasError stays false.
			if (intSchwere > 1) {
 				setError (LomCoderErrors.sstrGetError (intRC));
 				return ""; }
				else
 					return (pboolEncode) ? LomCoder2.sstrToFormattedString (objNumber) : objNumber.getLom();
        } catch (Exception e) {
            // Date parse failures also land here, and the exception message becomes the error
            // text.
            setError(e.getMessage());
            return ""; }
    }

    /** ob letzte Methode schief ging */
    public boolean wasError() {
        if (strThisError != null)
            return true;
        return false;
	}

    /** Fehlermeldung, falls wasError = true */
    public String getError() {
        return (wasError() ? strThisError : "");
    }

    private void setError (String pstrErr) {
        strThisError = pstrErr;
    }

}
