/*
 * Opens its list of values on F9 or a double click while editable and enabled, and checks its text
 * against that list when selfValidate is called. Both paths fetch the list from getLov and keep it
 * in abstractLov; the list runs its query on first use by either and caches the rows after that. A
 * failed check tints the field pink, while an accepted pick or a passing check restores the
 * look-and-feel background. Errors in either path are logged and shown to the user rather than
 * thrown.
 */
package com.solrolin.epblov.ui;

import com.solrolin.epbdtm.util.SelfValidatableComponent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * A text field (also a table cell editor) whose value comes from a list of values: F9 or a double
 * click opens the list (getLov) with the text as the find pattern, and the value picked replaces
 * the text. Unless turned off, the text must be a value of the list (an LOV listed in the
 * LOVDISABLEVALIDATE setting is never checked).
 */
public abstract class AbstractLovTextField extends JTextField implements SelfValidatableComponent {

    private static final long serialVersionUID = 1L;

    /**
     * When false, selfValidate accepts any text without loading the list.
     */
    protected boolean validateFromListNeeded = true;
    protected AbstractLov abstractLov;

    public AbstractLovTextField() {
        super();
        addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_F9 && isEditable() && isEnabled()) {
                    // Consumed so that other key listeners and key bindings do not act on F9 as
                    // well.
                    e.consume();
                    popUpLov();
                }
            }
        });
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() >= 2 && isEditable() && isEnabled()) {
                    popUpLov();
                }
            }
        });
    }

    /**
     * The list of values of the field.
     */
    public abstract AbstractLov getLov();

    public boolean isValidateFromListNeeded() {
        return validateFromListNeeded;
    }

    public void setValidateFromListNeeded(boolean validateFromListNeeded) {
        this.validateFromListNeeded = validateFromListNeeded;
    }

    /**
     * Opens the list; the value picked (its first column) replaces the text.
     */
    public void popUpLov() {
        try {
            AbstractLov lov = getLov();
            if (lov == null) {
                return;
            }
            abstractLov = lov;
            String text = getText() == null ? "" : getText();
            // The text becomes a prefix search with the caret before the added %: "AB" gives "AB%"
            // with the caret at 2, so typing refines the prefix. Empty text gives "%", which lists
            // every row whose first or second column is not null.
            lov.getFindTextField().setText(text + "%");
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            // Null centres the dialog on the screen.
            lov.setLocationRelativeTo(null);
            lov.setVisible(true);
            // Read as soon as setVisible returns, which for a modal list is after the user picks
            // or cancels; a null or empty pick leaves the text as it was.
            Vector selectedRecordVector = lov.getSelectedRecordVector();
            if (selectedRecordVector != null && !selectedRecordVector.isEmpty()) {
                Object value = selectedRecordVector.get(0);
                setText(value == null ? "" : value.toString());
                // A pick comes from the list, so any pink tint from an earlier failed check is
                // cleared.
                setBackground(UIManager.getColor("TextField.background"));
            }
            requestFocusInWindow();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    @Override
    public boolean selfValidate() {
        try {
            if (!validateFromListNeeded) {
                return true;
            }
            String verifyingText = getText();
            // Empty text passes without loading the list, so an optional field is never flagged.
            if (verifyingText == null || verifyingText.length() == 0) {
                setBackground(UIManager.getColor("TextField.background"));
                return true;
            }
            abstractLov = getLov();
            if (abstractLov == null) {
                return true;
            }
            List<String> lovDisableValidateList = EpbCommonSysUtility.getLovDisableValidate();
            // The id is checked against the disabled list before the query runs, and in that case
            // the background is left as it is.
            if (lovDisableValidateList != null && lovDisableValidateList.contains(abstractLov.getLovId())) {
                return true;
            }
            // The text is compared with the first column, exactly first and then ignoring
            // surrounding spaces; case must match.
            boolean valid = abstractLov.validateFromResultList(verifyingText);
            setBackground(valid ? UIManager.getColor("TextField.background") : Color.PINK);
            return valid;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Any error counts as invalid once it has been shown.
            return false;
        }
    }
}
