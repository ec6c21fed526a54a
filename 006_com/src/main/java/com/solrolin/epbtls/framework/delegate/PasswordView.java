/*
 * Prompts for a new password in a modal dialog and returns it in encoded form, or null if the user
 * backs out. showPasswordDialog builds the view, places it in a JDialog and blocks on setVisible
 * until doOK or doCancel ends the dialog. It then reads the cancelled flag and newPassword and
 * calls cleanup. Every edit to either password field reaches the DocumentListener methods, which
 * rerun validatePassword. That check reads settings through EpbCommonQueryUtility, updates the
 * message label and its icon, and enables or disables the OK action.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The view listens to its own two password documents. The constructor is private, so instances
 * come only from showPasswordDialog.
 */
class PasswordView extends View implements DocumentListener {
    /**
     * oldPassword seeds newPassword, but newPassword is only read back after doOK has replaced it.
     * A minFieldValueLength of zero or less skips the local length check. Returns null on Cancel,
     * Escape or the window close button.
     */
    static String showPasswordDialog(String title, String oldPassword, int minFieldValueLength) {
        final PasswordView passwordView = new PasswordView(oldPassword, minFieldValueLength);
        // The dialog has no owner frame and is modal, so the later setVisible call blocks the
        // caller until the dialog is hidden.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        dialog.getContentPane().add(passwordView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The close button does nothing by itself. The listener below sends it to doCancel, so
        // closing the window sets the flag and tears down the dialog the same way as the Cancel
        // button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                passwordView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
                
        // The result must be read before cleanup. Because cancelled starts true, only a completed
        // doOK makes this read newPassword.
        final String newPassword = passwordView.isCancelled() ? null : passwordView.getNewPassword();        
        // Detaches the close listener and clears the dialog before the view releases its own
        // listeners and sets.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        passwordView.cleanup();
        return newPassword;
    }

    /**
     * Undoes the listener registration made in postInit and empties both character sets.
     * showPasswordDialog calls it after the dialog returns; after that, edits are no longer
     * validated.
     */
    @Override
    public void cleanup() {
        newPasswordDocument.removeDocumentListener(this);
        confirmPasswordDocument.removeDocumentListener(this);
        letterSet.clear();
        numberSet.clear();
    }
    
    /**
     * All three DocumentListener callbacks revalidate, so typing, deleting or pasting in either
     * field refreshes the message and the OK state at once.
     */
    public void insertUpdate(DocumentEvent e) {
        validatePassword();
    }

    public void removeUpdate(DocumentEvent e) {
        validatePassword();
    }

    public void changedUpdate(DocumentEvent e) {
        validatePassword();
    }
 
 /**
  * initComponents must run first because postInit wires up the widgets it creates.
  * minFieldValueLength and both actions must be set before postInit, because its final
  * validatePassword call reads the length and enables or disables okAction.
  */
 private PasswordView(String oldPassword, int minFieldValueLength) {
        initComponents();
        newPassword = oldPassword;
        this.minFieldValueLength = minFieldValueLength;
        // Action names come from the bundle. The setAction calls in postInit replace the
        // placeholder button texts with them.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }            
        };
        postInit();
    }
 
    public boolean isCancelled() {
        return cancelled;
    }

    public String getNewPassword() {
        return newPassword;
    }    

    private void postInit() {
        final char letterA = 'a';
        final char capitalLetterA = 'A';
        final char letterZero = '0';
        // One loop of 26 fills both alphabets, while i % 10 cycles through '0' to '9', so the set
        // ends up with ten digits. For example, i = 13 adds 'n', 'N' and '3'. Only ASCII letters
        // and digits count for the PWDCHAR rule.
        for (int i = 0; i < 26; i++) {
            letterSet.add((char) (letterA + i));
            letterSet.add((char) (capitalLetterA + i));
            numberSet.add((char) (letterZero + i % 10));
        }   
        // The fields are given the document instances this view listens to, so getPasswordText
        // reads exactly what the user types.
        newPasswordField.setDocument(this.newPasswordDocument);
        confirmPasswordField.setDocument(this.confirmPasswordDocument);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        newPasswordDocument.addDocumentListener(this);
        confirmPasswordDocument.addDocumentListener(this);    
        // WHEN_IN_FOCUSED_WINDOW lets Enter and Escape work while focus is inside a password
        // field. Enter maps to okAction, which stays disabled while the password is invalid.
        this.getActionMap().put("enter", okAction);
        this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("escape", cancelAction);
        this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        // The new password field starts empty, so this first check shows the needs-value message
        // and disables OK.
        validatePassword();
        requestFocusInWindow();
        newPasswordField.requestFocusInWindow();
        // Bundle texts replace the English defaults set in initComponents.
        warningLabel.setText(bundle.getString("STRING_WARNING"));
        newPasswordLabel.setText(bundle.getString("STRING_NEW_PASSWORD"));
        confirmPasswordLabel.setText(bundle.getString("STRING_CONFIRM_PASSWORD"));
    }
 
    /**
     * Applies the rules in a fixed order and stops at the first failure, showing its message
     * through updateUI and returning false. Passing every rule shows the ready message and enables
     * OK. The settings are fetched on every call, so each keystroke queries them again. Any
     * Throwable, including a non-numeric PWDLTH, is logged and yields false without changing the
     * label or okAction.
     */
    private boolean validatePassword() {
        try {
            final String passwordText = getPasswordText(newPasswordDocument);
            // Rejects null, which getPasswordText returns on a read failure, as well as empty text
            // and text containing a space character.
            if (passwordText == null || passwordText.isEmpty() || passwordText.indexOf(" ") != -1) {
                return updateUI(bundle.getString("MESSAGE_PASSWORD_NEEDS_VALUE"), false);
            }
            final String controlEnabled = EpbCommonQueryUtility.getSetting("PWDCONT");
            // The three setting-driven rules apply only when PWDCONT is exactly "Y".
            if ("Y".equals(controlEnabled)) {
                final String pwdlthSetting = EpbCommonQueryUtility.getSetting("PWDLTH");
                if (pwdlthSetting != null && !pwdlthSetting.isEmpty()) {
                    // For example, with PWDLTH "8", the password "abc123" (length 6) gets the
                    // too-short message. An empty or missing setting skips this rule.
                    if (passwordText.length() < Integer.parseInt(pwdlthSetting)) {
                        return updateUI(bundle.getString("MESSAGE_PASSWORD_TOO_SHORT"), false);
                    }
                }
                final String pwduseridSetting = EpbCommonQueryUtility.getSetting("PWDUSERID");                                
                // The comparison with the current user id is exact and case-sensitive.
                if ("Y".equals(pwduseridSetting) && passwordText.equals(EpbSharedObjects.getUserId())) {                
                    return updateUI(bundle.getString("MESSAGE_PASSWORD_CANNOT_BE_USER_ID"), false);
                }
                final String pwdcharSetting = EpbCommonQueryUtility.getSetting("PWDCHAR");                                
                if ("Y".equals(pwdcharSetting)) {
                    boolean letterFound = false;
                    boolean numberFound = false;
                    // A character counts as a letter or digit only by membership in the sets
                    // filled in postInit. So "abc" fails, "abc1" passes, and accented letters do
                    // not count.
                    for (char character : passwordText.toCharArray()) {
                        if (letterSet.contains(character)) {
                            letterFound = true;
                        } 
                        if (numberSet.contains(character)) {
                            numberFound = true;
                        }
                    }
                    if (!letterFound || !numberFound) {
                        return updateUI(bundle.getString("MESSAGE_PASSWORD_MUST_INCLUDE_LETTER_AND_NUMBER"), false);
                    }
                }
            }
            // The caller's minimum applies whether or not PWDCONT is on, and it reuses the
            // too-short message. For example, a minimum of 6 rejects "abc12".
            if (minFieldValueLength > 0 && passwordText.length() < minFieldValueLength) {
                return updateUI(bundle.getString("MESSAGE_PASSWORD_TOO_SHORT"), false);                
            }
            // Confirmation is compared last, so a mismatch is reported only once the new password
            // itself passes every rule.
            final String confirmingPasswordText = getPasswordText(confirmPasswordDocument);
            if (!passwordText.equals(confirmingPasswordText)) {            
                return updateUI(bundle.getString("MESSAGE_PASSWORDS_NOT_MATCH"), false);
            }            
            return updateUI(bundle.getString("MESSAGE_PASSWORD_READY"), true);
        } catch (Throwable throwable) {
            LOG.error("error validating password", throwable);
            return false;
        }        
    }

    /**
     * Returns the whole document text, or null if reading fails.
     */
    private String getPasswordText(Document document) {
        try {
            return document.getText(0, document.getLength());
        } catch (Exception ex) {
            LOG.error("error getting password text", ex);
            return null;
        }
    }

    /**
     * The single place that keeps the message, icon and OK enabled state in step. It returns valid
     * so callers can return its result directly.
     */
    private boolean updateUI(String message, boolean valid) {
        messageLabel.setText(message);
        messageLabel.setIcon(valid ? validIcon : invalidIcon);
        okAction.setEnabled(valid);
        return valid;
    }

    /**
     * Checks again rather than relying on the enabled state of okAction. It stores the value from
     * getEncodedPassword, not the raw text, and clears cancelled before handing off to
     * cleanUpAndDisposeContainer.
     */
    private void doOK() {
        if (!validatePassword()) {
            return;
        }
        final String passwordText = getPasswordText(newPasswordDocument);
        newPassword = EpbApplicationUtility.getEncodedPassword(passwordText);
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }        

    /**
     * Setting cancelled before the handoff makes showPasswordDialog return null. Reached from the
     * Cancel button, Escape and the window close button.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    private static final Log LOG = LogFactory.getLog(PasswordView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * updateUI switches the message label between these two icons, replacing the icon set in
     * initComponents at the first validation.
     */
    private final Icon validIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/tick16.png"));
    private final Icon invalidIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    /**
     * Filled once in postInit with ASCII letters and digits, and used only by the PWDCHAR rule.
     */
    private final Set<Character> letterSet = new HashSet<>();
    private final Set<Character> numberSet = new HashSet<>();
    /**
     * Shared with the two password fields and observed by this view through the DocumentListener
     * methods.
     */
    private final Document newPasswordDocument = new PlainDocument();
    private final Document confirmPasswordDocument = new PlainDocument();
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so any way of ending the dialog other than doOK counts as cancelled.
     */
    private boolean cancelled = true;
    private String newPassword = null;
    private int minFieldValueLength;    
        
    private JButton cancelButton;
    private JPasswordField confirmPasswordField;
    private JLabel confirmPasswordLabel;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JLabel messageLabel;
    private JPasswordField newPasswordField;
    private JLabel newPasswordLabel;
    private JButton okButton;
    private JSeparator separator;
    private JLabel warningLabel;
 
    /**
     * Builds the widgets and a GroupLayout. The empty dualLabel1 and dualLabel2 span the full
     * width at top and bottom, and the labels sit beside their fields. Two fillers that can grow
     * to any width flank OK and Cancel, keeping the pair centred. The texts and the message icon
     * set here are placeholders that postInit and validatePassword overwrite.
     */
    private void initComponents() {
        dualLabel1 = new JLabel();
        warningLabel = new JLabel();
        messageLabel = new JLabel();
        separator = new JSeparator();
        newPasswordLabel = new JLabel();
        confirmPasswordLabel = new JLabel();
        newPasswordField = new JPasswordField();
        confirmPasswordField = new JPasswordField();
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        okButton = new JButton();
        cancelButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        dualLabel2 = new JLabel();

        warningLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/warn16.png"))); // NOI18N
        warningLabel.setText("You are overwriting the existing password");

        messageLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/error16.png"))); // NOI18N
        messageLabel.setText("Message");

        newPasswordLabel.setText("New Password");

        confirmPasswordLabel.setText("Confirm Password");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(confirmPasswordLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(newPasswordLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(newPasswordField)
                            .addComponent(confirmPasswordField)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(warningLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(messageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(separator, javax.swing.GroupLayout.Alignment.TRAILING)
        );

        // OK and Cancel are given the same width.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addComponent(warningLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(messageLabel)
                .addGap(18, 18, 18)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(newPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newPasswordLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(confirmPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(confirmPasswordLabel))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton)
                    .addComponent(filler1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // Both buttons and both password fields share one height, so each row lines up.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, confirmPasswordField, newPasswordField, okButton});

    }
}
