/*
 * Checks the ear-tag number coders against fixed inputs. LomCoder2 turns alphanumeric input into a
 * 15-digit string (a three-digit country code plus twelve digits) and back. ServerLomCoder,
 * LomObject, VitLomUebersetzer and the sheep, goat and pig classes are held to exact return codes,
 * numbers and texts.
 */
package OblaLor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import TalvaRel.ServerLomCoder;
import ZenreNex.LomObject;
import de.gallavo.framework.werttyp.DatentypFehler;
import de.gallavo.rind.tierbasis.util.VitLomUebersetzer;

import org.junit.jupiter.api.Test;

/**
 * Ohrmarken-Kodierer: Länder, Fehlercodes, Serienprüfung, Übersetzer, Schafe/Ziegen und Schweine.
 */
class LomCoderTest {

	/**
	 * Passes no date and uses the input as the assertion message, so a failing row inside a loop
	 * can be told apart; the number is read back even when an error code is expected.
	 */
	private static String kodiere(String alpha, int erwarteterRc) {
		LomNumber lom = new LomNumber();
		assertEquals(erwarteterRc, LomCoder2.sintEncodeLom(alpha, lom, null), alpha);
		return lom.getLom();
	}

	@Test
	void kodiertUndDekodiertLaender() {
		// Rows are input, expected number and expected decoded form. The UK check digit follows
		// Lom_UK: (123456 * 100000 + 12) mod 7 = 4, plus 1 gives 5, and decoding drops 826 and
		// splits the rest as 6, 1 and 5 digits. The last row has no prefix and is expected to come
		// out as DE.
		String[][] faelle = {
			{ "DE 03 123 45671", "276000312345671", "DE 03 123 45671" },
			{ "AT 123456189", "040000123456189", "AT 12 3456 189" },
			{ "IE 12 34567 8 9012", "372123456789012", "IE 12 34567 8 9012" },
			{ "UK 123456 5 00012", "826123456500012", "UK 123456 5 00012" },
			{ "0312345671", "276000312345671", "DE 03 123 45671" },
		};
		for (String[] fall : faelle) {
			String numerisch = kodiere(fall[0], LomCoderErrors.scintRC_KEIN_FEHLER);
			assertEquals(fall[1], numerisch);
			assertEquals(fall[2], LomCoder2.sstrDecodeLom(new LomNumber(numerisch)));
		}
	}

	@Test
	void fehlercodes() {
		kodiere("AT 123456149", LomCoderErrors.scintRC_CHECKDIGIT_FALSCH);
		// Same herd and animal as the valid UK row, but with check digit 4 instead of the computed
		// 5.
		kodiere("UK 123456 4 00012", LomCoderErrors.scintRC_CHECKDIGIT_FALSCH);
		kodiere("XX 1234567890", LomCoderErrors.scintRC_UNZULAESSIGES_LAND);
		kodiere("DE 03 123 4567!", LomCoderErrors.scintRC_UNZULAESSIGES_ZEICHEN);
		kodiere("1 2", LomCoderErrors.scintRC_LOM_FALSCHE_LAENGE);
		// Country code 004 has no alpha code, so the decoded form is expected to be the raw digits
		// behind a '#'.
		assertEquals("#004000000000001", LomCoder2.sstrDecodeLom(new LomNumber("004000000000001")));
	}

	@Test
	void laendercodesUndEu() {
		assertEquals(40, LomCoder2.sintAlphaToCode("AT"));
		assertEquals(826, LomCoder2.sintAlphaToCode("UK"));
		assertEquals(LomCoderErrors.scintRC_UNZULAESSIGES_LAND, LomCoder2.sintAlphaToCode("XX"));
		assertEquals("IE", LomCoder2.sstrCodeToAlpha(372));
		assertEquals("<unbekannt>", LomCoder2.sstrCodeToAlpha(4));
		assertEquals(LomCoder2.scintIST_EU, LomCoder2.sintIsEU(276));
		assertEquals(LomCoder2.scintNICHT_EU, LomCoder2.sintIsEU(756));
		assertEquals(LomCoder2.scintNICHT_EU, LomCoder2.sintIsEU(4));
		// Matches Lom_UK.isCountryEU: dates before 2020-02-01 count as EU, and from that day on
		// they do not.
		assertEquals(LomCoder2.scintIST_EU, LomCoder2.sintIsEU(826, java.sql.Date.valueOf("2020-01-31")));
		assertEquals(LomCoder2.scintNICHT_EU, LomCoder2.sintIsEU(826, java.sql.Date.valueOf("2020-02-01")));
	}

	@Test
	void serverLomCoderPrueftFreigegebeneSerie() {
		LomNumber lom = new LomNumber();
		// The German number that LomCoder2 accepted above is rejected here with the series error;
		// the reused LomNumber holds the result of the last successful call.
		assertEquals(LomCoderErrors.scintRC_LOM_FALSCHE_SERIE, ServerLomCoder.sintEncodeLom("DE 03 123 45671", lom));
		assertEquals(0, ServerLomCoder.sintEncodeLom("DE 03 400 00002", lom));
		assertEquals("276000340000002", lom.getLom());
		assertEquals(0, ServerLomCoder.sintEncodeLom("AT 123456189", lom));
	}

	@Test
	void lomObjectMeldetFehler() {
		LomObject lomObject = new LomObject();
		// encodeLom returns the formatted text and decodeLom returns the number; on failure
		// encodeLom returns an empty string and records the error for wasError and getError.
		assertEquals("DE 03 123 45671", lomObject.encodeLom("DE0312345671"));
		assertEquals("276000312345671", lomObject.decodeLom("DE 03 123 45671"));
		assertFalse(lomObject.wasError());
		assertEquals("", lomObject.encodeLom("AT 123456149"));
		assertTrue(lomObject.wasError());
		assertEquals(LomCoderErrors.sstrGetError(LomCoderErrors.scintRC_CHECKDIGIT_FALSCH), lomObject.getError());
		assertEquals("", lomObject.encodeLom("DE0312345671", "31.02.xx"));
		assertTrue(lomObject.wasError());
	}

	@Test
	void vitLomUebersetzer() {
		assertEquals("DE 03 123 45671", VitLomUebersetzer.longZuString(276000312345671L));
		assertEquals("DE 03 123 45671", VitLomUebersetzer.longZuString15(276000312345671L));
		assertEquals(Long.valueOf(276000312345671L), VitLomUebersetzer.stringZuLong("DE 03 123 45671"));
		assertThrows(DatentypFehler.class, () -> VitLomUebersetzer.stringZuLong("hallo"));
	}

	@Test
	void schafeZiegenUndSchweine() {
		LomSchafeZiegen betrieb = LomSchafeZiegen.fuerBetrieb("DE OL-1234567");
		assertTrue(betrieb.istBetriebsLom());
		assertEquals("DEOL1234567", betrieb.getNormalizedBetrieb());
		assertEquals("DE OL 1234567", betrieb.getDenormalizedBetrieb());
		LomSchafeZiegen tier = LomSchafeZiegen.fuerEinzeltier("DE 01 03 12345678");
		assertTrue(tier.istIndividualLom());
		assertEquals("276010312345678", tier.getNormalizedIndividual());
		assertFalse(LomSchafeZiegen.fuerEinzeltier("DE 01 17 12345678").istIndividualLom());
		assertNull(LomSchafeZiegen.fuerBetrieb("DE 1234567").getNormalizedBetrieb());

		LomSchweine schwein = LomSchweine.fuerBetrieb("AB 1234567");
		assertTrue(schwein.istBetriebsLom());
		assertEquals("DEAB1234567", schwein.getNormalizedBetrieb());
		assertEquals("DE AB 1234567", schwein.getDenormalizedBetrieb());
		assertFalse(LomSchweine.fuerBetrieb("DE 1234567").istBetriebsLom());
		// A leading space, a one-letter part and lower-case input are all normalised to upper case
		// without spaces.
		assertEquals("DEM1234567", LomSchweine.fuerBetrieb(" DE M 1234567").getNormalizedBetrieb());
		assertEquals("DEM1234567", LomSchafeZiegen.fuerBetrieb("de m 1234567").getNormalizedBetrieb());
	}
}
