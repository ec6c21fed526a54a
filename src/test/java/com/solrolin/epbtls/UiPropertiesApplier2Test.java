/*
 * Writes a language properties file for the UINOTNULL screen and adds a not-null colour setting.
 * It then applies both to a NotNullScreen on the event thread through UiPropertiesApplier2. Each
 * key is the screen class's full name followed by a public field name and a property, so the file
 * reaches the screen's fields by name. The checks run the code field's verifier on an empty text
 * and on BAD. The setting row and the file are removed in finally.
 */
package com.solrolin.epbtls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.bririren.persistence.LocalPersistence;
import com.bririren.xposshell.Shell;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;

import java.io.File;
import java.nio.file.Files;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The language file's settings applied to a screen's public fields. */
class UiPropertiesApplier2Test {

    /** A not-nullable field that has a verifier of its own keeps it, refuses an empty value too, and the fields after it still get their text. */
    @Test
    void notNullableFieldWithItsOwnVerifierRefusesAnEmptyValue() throws Exception {
        Shell.launch();
        File folder = new File(EpbSharedObjects.getApplicationLaunchPath(), "lang");
        folder.mkdirs();
        File file = new File(folder, "uinotnull.properties");
        // Keys read like NotNullScreen's full name plus .codeTextField.nullable, so the class name
        // must match the screen exactly.
        String prefix = NotNullScreen.class.getName() + ".";
        Files.writeString(file.toPath(), prefix + "codeTextField.nullable=N\n" + prefix + "nameLabel.text=Name\n");
        // The negative rec key gives the finally block one exact row to delete.
        LocalPersistence.executeUpdate("INSERT INTO EP_SYS_SETTING (REC_KEY, SET_ID, SET_STRING) VALUES (-680801, 'CWS_NOTNULLCOLOR', '255,200,200')");
        try {
            NotNullScreen screen = new NotNullScreen();
            // Applying touches Swing components, so it runs on the event thread, and the test
            // waits for it to finish.
            SwingUtilities.invokeAndWait(() -> new UiPropertiesApplier2().applyUiProperties("ADMIN", screen));
            // The label gets its text even though the not-nullable field comes before it in the
            // file.
            assertEquals("Name", screen.nameLabel.getText());
            // The text field starts empty, so this runs the verifier on an empty value, which
            // nullable=N must refuse.
            assertFalse(screen.codeTextField.getInputVerifier().verify(screen.codeTextField), "an empty code passes");
            screen.codeTextField.setText("BAD");
            // BAD is not empty, so only the screen's own verifier refuses it. A pass here means
            // the applier replaced that verifier instead of keeping it.
            assertFalse(screen.codeTextField.getInputVerifier().verify(screen.codeTextField), "the field's own verifier is lost");
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM EP_SYS_SETTING WHERE REC_KEY = -680801");
            file.delete();
        }
    }

    /**
     * The applier reads the screen's public final fields by name, and getAppCode names the
     * screen's app code.
     */
    public static class NotNullScreen implements Translatable {

        public final JTextField codeTextField = new JTextField();
        public final JLabel nameLabel = new JLabel();

        NotNullScreen() {
            // This verifier refuses exactly the text BAD and accepts everything else, an empty
            // text included.
            codeTextField.setInputVerifier(new InputVerifier() {
                @Override
                public boolean verify(JComponent input) {
                    return !"BAD".equals(((JTextField) input).getText());
                }
            });
        }

        @Override
        public String getAppCode() {
            return "UINOTNULL";
        }
    }
}
