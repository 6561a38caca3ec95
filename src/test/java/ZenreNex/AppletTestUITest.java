/*
 * Starts the LOM conversion window through its main method and finds it among the open frames. It
 * then drives the window by setting text fields and dispatching key or action events on the AWT
 * event thread, and checks the status text.
 */
package ZenreNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Startet das Testfenster wie "java ZenreNex.AppletTestUI" (unter Xvfb) und bedient es.
 */
class AppletTestUITest {

	private static Frame fenster;
	private static AppletTestUI ui;

	@BeforeAll
	static void starte() throws Exception {
		EventQueue.invokeAndWait(() -> AppletTestUI.main(new String[0]));
		// Picks the visible frame whose first component is the AppletTestUI; if none matches, both
		// fields stay null and every test fails with a NullPointerException.
		for (Frame frame : Frame.getFrames()) {
			if (frame.isVisible() && frame.getComponent(0) instanceof AppletTestUI) {
				fenster = frame;
				ui = (AppletTestUI) frame.getComponent(0);
			}
		}
	}

	@AfterAll
	static void schliesse() {
		fenster.dispose();
	}

	private static String eingabe(String lom, String datum, boolean perEnter) throws Exception {
		EventQueue.invokeAndWait(() -> {
			ui.objTextFieldLom.setText(lom);
			ui.objTextFieldDatum.setText(datum);
			// Enter is sent as a KEY_RELEASED event on the LOM field and the other path as the
			// button's action event, so both triggers are covered.
			if (perEnter) {
				ui.objTextFieldLom.dispatchEvent(new KeyEvent(ui.objTextFieldLom, KeyEvent.KEY_RELEASED,
						System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
			} else {
				ui.objButtonCodiere.dispatchEvent(new ActionEvent(ui.objButtonCodiere, ActionEvent.ACTION_PERFORMED,
						"Umwandeln"));
			}
		});
		// An empty task waits for any events the handler may have queued, so the status is read
		// only after they have run.
		EventQueue.invokeAndWait(() -> { });
		return ui.objTextAreaStatus.getText();
	}

	@Test
	void umwandelnZeigtLomUndFehler() throws Exception {
		assertTrue(fenster.getTitle().contains("Alpha-LOM"));
		assertEquals("LOM: 276000340000002\n(DE 03 400 00002, Bundesland 3=Niedersachsen)",
				eingabe("DE 03 400 00002", "", false));
		assertTrue(eingabe("AT 123456189", "01.05.2010", true).startsWith("LOM: 040000123456189\n(AT 12 3456 189"));
		assertTrue(eingabe("AT 123456149", "", false).startsWith("Fehler: "));
		// An unparseable date is reported in place of a conversion result.
		assertEquals("Datumsangabe fehlerhaft: DD.MM.JJJJ", eingabe("AT 123456189", "xx.yy.zzzz", false));
	}

	@Test
	void kommandos() throws Exception {
		assertTrue(eingabe("$VER", "", true).contains("ZenreNex Applet Version 8"));
		assertEquals("Land DE = ISO 276", eingabe("$LAND=DE", "", false));
		assertEquals("Land UK = ISO 826", eingabe("$LAND=826", "", false));
		assertTrue(eingabe("$LAND=QQ", "", false).startsWith("Der Ländercode"));
		assertTrue(eingabe("$LAND=4711", "", false).startsWith("Der Ländercode"));
	}
}
