/*
 * Test UI that takes an alpha LOM and an optional date, encodes them with ServerLomCoder and shows
 * the result or the error in a status box. It runs as an applet in a browser or, via main, inside
 * its own frame; there runningAsApplet is set false so $QUIT exits the JVM instead of destroying
 * the applet. Enter in either text field and the button all call encodeLom. encodeLom first
 * handles the $-commands $VER, $CLASSPATH, $LAND= and $QUIT, otherwise it encodes and rates the
 * return code by severity via LomCoderErrors. The event handlers swallow HitExceptions from
 * encodeLom.
 */
package ZenreNex;

import TalvaRel.ServerLomCoder;

import OblaLor.HitException;
import OblaLor.HitSimpleDTS;
import OblaLor.LomCoder2;
import OblaLor.LomCoderErrors;
import OblaLor.LomNumber;
import OblaLor.Lom_DE;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Date;
import java.util.Properties;

/** <strong>UI zum Testen des Codierens von Alpha-LOMen.</strong><br>
*   Ausf&uuml;hrung als Applikation (&quot;java ZenreNex.AppletTestUI&quot;) oder als Applet in einem Browser.
*/
public class AppletTestUI extends Applet {
    private final static String sstrThisAppletVersion = "ZenreNex Applet Version 8 (24-Mai-2000 15:15)";

    /** Start als Applikation: das Applet l&auml;uft in einem eigenen Frame mit einem Quit-Handler
    *   f&uuml;r den Close-Button. */
    public static void main(String args[]) {
        Frame objFrame = new Frame ("TestUI für Alpha-LOM");
        AppletTestUI objApplet = new AppletTestUI ();
        objFrame.add (objApplet, "Center");
        // Closing the frame exits the JVM through QuitHandler.
        objFrame.addWindowListener (objApplet.new QuitHandler());
        objFrame.setBounds (400, 400,  320,  200);
        objFrame.setResizable (false);
        objFrame.setVisible (true);
        // Without a browser, init is called by hand here. The flag is cleared after init and
        // before start, and it stays true when a browser loads the applet.
        objApplet.init();
        objApplet.runningAsApplet = false;
        objApplet.start ();
    }

    /**
     * Decides what $QUIT does: destroy() when true, System.exit when false; only main sets it
     * false.
     */
    private boolean runningAsApplet = true;

    Label objLabelLom = new Label();
    Label objLabelDatum = new Label();
    TextField objTextFieldLom = new TextField();
    TextField objTextFieldDatum = new TextField();
    Button objButtonCodiere = new Button();
    /**
     * Row and column hints are zero because the null layout positions every component with
     * setBounds.
     */
    TextArea objTextAreaStatus = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY); // minROWs/minCOLS

    public void init() {
        // With a null layout, each added component needs setBounds, otherwise it keeps size zero
        // and stays invisible.
        setLayout (null);
        setBackground (Color.lightGray);

        // $1 Lom
        objLabelLom.setText ("AlphaLOM");
        add (objLabelLom);
        objLabelLom.setBounds (20, 20,  60, 20);
        add (objTextFieldLom);
        objTextFieldLom.setBounds (80, 20,  144, 20);

        // $1 Datum
        objLabelDatum.setText ("Datum");
        objLabelDatum.setForeground(Color.blue);
        add (objLabelDatum);
        objLabelDatum.setBounds (20, 50,  60, 20);
        add (objTextFieldDatum);
        objTextFieldDatum .setBounds (80, 50,  144, 20);

        // $2 Umwandeln
        objButtonCodiere.setLabel ("Umwandeln");
        add (objButtonCodiere);
        objButtonCodiere.setBounds (225, 20,  75, 20);

        // $5 Statusbox
        objTextAreaStatus.setEditable(false);
        add (objTextAreaStatus);
        objTextAreaStatus.setBounds (20, 80, 280,  80);

        // $3 Events setzen
        TextFieldLomHandler objTextFieldLomHandler = new TextFieldLomHandler();
        objTextFieldLom.addKeyListener (objTextFieldLomHandler);
        TextFieldDatumHandler objTextFieldDatumHandler = new TextFieldDatumHandler();
        objTextFieldDatum.addKeyListener (objTextFieldDatumHandler);
        ButtonHandler objButtonHandler = new ButtonHandler();
        objButtonCodiere.addActionListener (objButtonHandler);
   }

    private void encodeLom() throws HitException { // Aufruf durch TextLom oder Datum-ENTERs bzw. Button codieren
        LomNumber objThisLomNumber = new LomNumber();
        // The input is uppercased first, so commands match in any case, and the uppercased text is
        // also what gets encoded.
        String strText = objTextFieldLom.getText().toUpperCase();
        // Each command is recognised by its prefix, behind a length guard that keeps substring
        // from throwing; text after the prefix is ignored except for $LAND=.
        if (strText.length() >= 4) {
            if (strText.substring(0,4).equalsIgnoreCase("$VER")) {
                objTextAreaStatus.setText ("LomCoder Version 30 (20-Apr-2004 12:00)\n" + sstrThisAppletVersion);
                return; }}
        if (strText.length() >= 10) {
            if (strText.substring(0,10).equalsIgnoreCase("$CLASSPATH")) {
                // Reading system properties can be denied inside a browser sandbox; the
                // SecurityException becomes an explanatory status text.
                try {
                    Properties objTmpProp = System.getProperties();
                    objTextAreaStatus.setText (objTmpProp.getProperty ("java.class.path", "<kein Classpath gesetzt!>"));
                } catch (SecurityException se) {
                    objTextAreaStatus.setText ("Sie haben keine Berechtigung, den Classpath Ihres Browsers auszulesen.\nBesitzer des Internet Explorers müssen dazu in den Internetoptionen bei Sicherheit/Internetzone bzw. Sicherheit/Lokale Intranetzone die benutzerdefinierten Einstellungen zu Java so ändern, indem Sie das Auslesen der Systemumgebung aktivieren.\n\nNetscape-Nutzer haben hier keine Möglichkeit, Systemeinstellungen über Applets einzulesen.");
                } // keine Berechtigung für System.getProperties
                return; }}
        // The guard needs at least two characters after "$LAND=". "$LAND=D" has length 7, skips
        // this branch and is silently dropped below as an unknown $-command.
        if (strText.length() >= 8) {
            if (strText.substring(0,6).equalsIgnoreCase("$LAND=")) {
                String strTmpLand = strText.substring(6);
                int intTmpLand = -1;
                // A non-numeric value leaves intTmpLand at -1, which selects the alpha-to-code
                // lookup.
                try { intTmpLand = Integer.parseInt(strTmpLand); } catch (NumberFormatException e) {}
                if (intTmpLand >= 0)
                    strTmpLand = LomCoder2.sstrCodeToAlpha (intTmpLand);
                else intTmpLand = LomCoder2.sintAlphaToCode (strTmpLand);
                // Either direction of the lookup signals an unknown country by a negative code or
                // an empty or "<unbekannt>" name.
                if (intTmpLand < 0 || strTmpLand.equals("") || strTmpLand.equals("<unbekannt>"))
                    objTextAreaStatus.setText ("Der Ländercode besteht immer aus zwei Buchstaben oder aus 2 bzw. 3 Ziffern, d.h. die Eingabe müßte\n   $LAND=DE\noder\n   $LAND=276\nheißen oder Ihr angegebenes Land ist unbekannt!");
                else {
                    // Pads the code to three digits: code 40 gives "00040", whose last three
                    // characters are "040".
                    String strTmpInt = "000"+intTmpLand;
                    strTmpInt = strTmpInt.substring (strTmpInt.length()-3); // führende 0er übernehmen lassen
                    objTextAreaStatus.setText ("Land " + strTmpLand + " = ISO " + strTmpInt);
                } // else (TmpLand ok)
                return; }}
        if (strText.length() >= 5) { // Ende
            if (strText.substring(0,5).equalsIgnoreCase("$QUIT")) {
                if (this.runningAsApplet)
                    this.destroy();
                else
                    System.exit(0);
                return; }}
        // Any other input starting with "$" returns without touching the status box, so the
        // previous text stays visible.
        if (strText.length() >= 1) { // unbekannte $-Kommandos ignorieren
            if (strText.substring(0,1).equalsIgnoreCase("$"))
                return; }

        String strDatum = objTextFieldDatum.getText();
        java.sql.Date objSqlDate = null;
        // An empty date field yields null, which keeps the series check active in ServerLomCoder.
        if (strDatum.length() > 0) { // Datum nur auswerten, wenn angegeben
            try { objSqlDate = HitSimpleDTS.sobjStrToSqlDate (strDatum); } catch (HitException he) {
                objTextAreaStatus.setText ("Datumsangabe fehlerhaft: DD.MM.JJJJ");
                return; }}

        int intRC = ServerLomCoder.sintEncodeLom (strText, objThisLomNumber, objSqlDate);
        // Severity above 1 shows only the error text. Severity 1 still shows the encoded LOM plus
        // a hint line, and 0 shows the LOM alone.
        int intSchwere = LomCoderErrors.sintGetFehlerSchwere (intRC);
        String ftext = ""; // Hinweistext bei leichten Fehlern
        if (intSchwere > 1)
            objTextAreaStatus.setText ("Fehler: " + LomCoderErrors.sstrGetError(intRC));
        else {
            String strAddText = "";
            // The Bundesland suffix is only added when the lookup returns a non-negative value, so
            // numbers without a determinable Bundesland get no suffix.
            int intTmpBLand = Lom_DE.intBundesland (objThisLomNumber);
            if (intTmpBLand >= 0)
                strAddText = ", Bundesland " + intTmpBLand + "=" + Lom_DE.strBundesland (intTmpBLand);
            if (intSchwere == 1)
                ftext = "\nHinweis: " + LomCoderErrors.sstrGetError (intRC);
            objTextAreaStatus.setText ("LOM: " + LomCoder2.sstrToString (objThisLomNumber) + "\n(" +
                LomCoder2.sstrToFormattedString (objThisLomNumber) + strAddText + ")" + ftext);
        }
    }

    /**
     * Registered only as the window listener of the frame built in main; both closing and an
     * action exit the JVM regardless of runningAsApplet.
     */
    private class QuitHandler extends WindowAdapter implements ActionListener {
        private void quit() {
            System.exit (0);
        }

        public void actionPerformed (ActionEvent ae) {
            quit();
        }

        public void windowClosing (WindowEvent we) {
            quit();
        }
    }

    private class TextFieldLomHandler extends KeyAdapter {
        public void keyReleased (KeyEvent ke) {
            switch (ke.getKeyCode()) {
                case KeyEvent.VK_ENTER:
                    // The HitException is swallowed, so the status box keeps whatever encodeLom
                    // last wrote.
                    try { encodeLom(); } catch (HitException e) {}
                    break;
            }
        }
    }

    private class TextFieldDatumHandler extends KeyAdapter {
        public void keyReleased (KeyEvent ke) {
            switch (ke.getKeyCode()) {
                case KeyEvent.VK_ENTER:
                    try { encodeLom(); } catch (HitException e) {}
                    break;
            }
        }
    }


    private class ButtonHandler implements ActionListener {
        public void actionPerformed (ActionEvent ae) {
            Object objButton = ae.getSource();
            // The source check limits encoding to events coming from objButtonCodiere.
            if (objButton == objButtonCodiere) {
                try { encodeLom(); } catch (HitException e) {}
            }
        }
    }

}
