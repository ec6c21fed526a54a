/*
 * Builds and runs a modal dialog in which the user types a new password twice. showPasswordDialog
 * wraps a PasswordView in a JDialog, blocks until OK or Cancel closes it, and returns the result
 * of getEncodedPassword, or null on cancel. Every edit in either field fires validatePassword,
 * which checks the text against the stored settings and the confirmation copy and, through
 * updateUI, sets the message, its icon and whether OK is enabled. cleanup detaches the document
 * listeners once the dialog is done.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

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
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PasswordView extends View implements DocumentListener {

    static String showPasswordDialog(final String title, final String oldPassword) {
        final PasswordView passwordView = new PasswordView(oldPassword);
        // A null owner frame and modal set to true mean that setVisible below does not return
        // until the dialog is hidden.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        dialog.getContentPane().add(passwordView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Closing through the window frame is routed by the listener to doCancel, so cancelled is
        // set the same way as when Cancel or Escape is pressed.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(final WindowEvent evt) {
                passwordView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        // Read after the modal call returns; because cancelled starts true, any close that does
        // not go through doOK yields null, even though newPassword was seeded with the old
        // password.
        final String newPassword = passwordView.isCancelled() ? null : passwordView.getNewPassword();
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        passwordView.cleanup();
        return newPassword;
    }

    @Override
    public void cleanup() {
        // Undoes the listener registration from postInit so the documents stop calling back into
        // this view; the sets are filled only in postInit, so the PWDCHAR check cannot pass after
        // this.
        newPasswordDocument.removeDocumentListener(this);
        confirmPasswordDocument.removeDocumentListener(this);
        letterSet.clear();
        numberSet.clear();
    }

    /**
     * All three document callbacks revalidate, so the message and the OK button follow each
     * keystroke in either field.
     */
    public void insertUpdate(final DocumentEvent evt) {
        validatePassword();
    }

    public void removeUpdate(final DocumentEvent evt) {
        validatePassword();
    }

    public void changedUpdate(final DocumentEvent evt) {
        validatePassword();
    }

    private void postInit() {
        // Only the ASCII ranges a-z, A-Z and 0-9 are collected; accented letters or digits from
        // other scripts do not count toward the PWDCHAR rule.
        for (char character = 'a'; character <= 'z'; character++) {
            letterSet.add(character);
        }
        for (char character = 'A'; character <= 'Z'; character++) {
            letterSet.add(character);
        }
        for (char character = '0'; character <= '9'; character++) {
            numberSet.add(character);
        }

        // Both fields report to this view through their own PlainDocument, which is why
        // validatePassword reads the documents rather than the fields.
        newPasswordField.setDocument(newPasswordDocument);
        confirmPasswordField.setDocument(confirmPasswordDocument);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        newPasswordDocument.addDocumentListener(this);
        confirmPasswordDocument.addDocumentListener(this);
        // WHEN_IN_FOCUSED_WINDOW lets Enter and Escape trigger OK and Cancel from anywhere in the
        // dialog; a disabled okAction is not fired by its key binding, so Enter does nothing while
        // the input is invalid.
        getActionMap().put("enter", okAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        // Runs once before any typing, so the dialog opens with the empty-password message and OK
        // disabled; okAction must already exist, which is why the constructor builds the actions
        // before calling postInit.
        validatePassword();
        requestFocusInWindow();
        newPasswordField.requestFocusInWindow();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose message is shown: empty
     * text first, then minimum length, user-ID equality and letter-plus-digit (only when PWDCONT
     * is "Y"), and finally the match with the confirmation field. Returns the same boolean it
     * passed to updateUI.
     */
    private boolean validatePassword() {
        try {
            String passwordText = getPasswordText(newPasswordDocument);
            if (passwordText == null || passwordText.isEmpty()) {
                return updateUI(bundle.getString("MESSAGE_PASSWORD_NEEDS_VALUE"), false);
            }
            // Settings are fetched on every call, so a changed setting applies at the next
            // keystroke; any value other than "Y", including null, skips all three policy checks.
            final String controlEnabled = EpbCommonQueryUtility.getSetting("PWDCONT");
            if ("Y".equals(controlEnabled)) {
                final String pwdlthSetting = EpbCommonQueryUtility.getSetting("PWDLTH");
                if (pwdlthSetting != null && !pwdlthSetting.isEmpty()) {
                    // Example: with PWDLTH "8", the text "abc1" (length 4) fails here; a null or
                    // empty PWDLTH skips the length check, while a non-numeric one throws and
                    // lands in the catch below.
                    if (passwordText.length() < Integer.parseInt(pwdlthSetting)) {
                        return updateUI(bundle.getString("MESSAGE_PASSWORD_TOO_SHORT"), false);
                    }
                }
                final String pwduseridSetting = EpbCommonQueryUtility.getSetting("PWDUSERID");
                // An exact, case-sensitive comparison with the logged-in user ID.
                if ("Y".equals(pwduseridSetting) && passwordText.equals(EpbSharedObjects.getUserId())) {
                    return updateUI(bundle.getString("MESSAGE_PASSWORD_CANNOT_BE_USER_ID"), false);
                }
                final String pwdcharSetting = EpbCommonQueryUtility.getSetting("PWDCHAR");
                if ("Y".equals(pwdcharSetting)) {
                    final char[] characters = passwordText.toCharArray();
                    boolean letterFound = false;
                    boolean numberFound = false;
                    // Scans every character; for example "abc123" sets both flags, while "abcdef"
                    // leaves numberFound false and fails below.
                    for (final char character : characters) {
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
            final String confirmingPasswordText = getPasswordText(confirmPasswordDocument);
            // The confirmation is compared only after the new text passes every policy check, so a
            // weak password shows its policy message even while both fields match.
            if (!passwordText.equals(confirmingPasswordText)) {
                return updateUI(bundle.getString("MESSAGE_PASSWORDS_NOT_MATCH"), false);
            }
            return updateUI(bundle.getString("MESSAGE_PASSWORD_READY"), true);
        } catch (Throwable th) {
            LOG.error("error validating password", th);
            return false;
        }
    }

    private String getPasswordText(final Document document) {
        try {
            // Reads the whole document; null here means the read failed, and validatePassword
            // treats it like an empty password.
            return document.getText(0, document.getLength());
        } catch (Exception ex) {
            LOG.error("error getting password text", ex);
            return null;
        }
    }

    /**
     * The one place that keeps the label text, its icon and okAction's enabled state in step; it
     * returns valid so callers can return its result directly.
     */
    private boolean updateUI(final String text, final boolean valid) {
        messageLabel.setText(text);
        messageLabel.setIcon(valid ? validIcon : invalidIcon);
        okAction.setEnabled(valid);
        return valid;
    }

    private void doOK() {
        // Revalidates before accepting, because the settings may have changed since the last
        // keystroke; on failure the dialog stays open showing the new message.
        if (!validatePassword()) {
            return;
        }
        final String passwordText = getPasswordText(newPasswordDocument);
        // The typed text is passed through EpbApplicationUtility.getEncodedPassword, and that
        // result, not the typed text, is what showPasswordDialog returns.
        this.newPassword = EpbApplicationUtility.getEncodedPassword(passwordText);
        this.cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Sets the flag before handing over to cleanUpAndDisposeContainer, so it is already true
        // when showPasswordDialog reads it.
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(PasswordView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Icons that updateUI swaps onto messageLabel to show whether the current input passes.
     */
    private final Icon validIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/tick16.png"));
    private final Icon invalidIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    /**
     * Filled in postInit and used only by the PWDCHAR check in validatePassword.
     */
    private final Set<Character> letterSet = new HashSet<Character>();
    private final Set<Character> numberSet = new HashSet<Character>();
    private final Document newPasswordDocument = new PlainDocument();
    private final Document confirmPasswordDocument = new PlainDocument();
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true so that a dialog closed by any path other than a successful doOK reports
     * cancellation.
     */
    private boolean cancelled = true;
    private String newPassword = null;

    /**
     * The old password only seeds newPassword; it is neither shown nor checked.
     */
    private PasswordView(final String oldPassword) {
        // Components must exist before postInit wires documents and actions to them, and both
        // actions must be assigned before postInit runs validatePassword, which enables or
        // disables okAction.
        initComponents();
        this.newPassword = oldPassword;
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(final ActionEvent evt) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(final ActionEvent evt) {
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

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        dualLabel1 = new javax.swing.JLabel();
        warningLabel = new javax.swing.JLabel();
        messageLabel = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        newPasswordLabel = new javax.swing.JLabel();
        confirmPasswordLabel = new javax.swing.JLabel();
        newPasswordField = new javax.swing.JPasswordField();
        confirmPasswordField = new javax.swing.JPasswordField();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        filler2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        dualLabel2 = new javax.swing.JLabel();

        // These texts and icons are only initial values: updateUI replaces messageLabel's during
        // postInit, and setAction there replaces the button texts with the action names.
        warningLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/warn16.png"))); // NOI18N
        warningLabel.setText("You are overwriting the existing password");

        messageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/error16.png"))); // NOI18N
        messageLabel.setText("Message");

        newPasswordLabel.setText("New Password");

        confirmPasswordLabel.setText("Confirm Password");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        // Horizontally, the two full-width labels and the separator run edge to edge while the
        // other rows sit inside container gaps; the fillers on either side of the buttons share
        // the extra width, which centres OK and Cancel.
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

        // Gives OK and Cancel the same width.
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

        // Gives both buttons and both password fields the same height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, confirmPasswordField, newPasswordField, okButton});

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Manual launch that shows the dialog in the system look and feel and prints the returned
     * value, which is null after a cancel.
     */
    public static void main(final String[] args) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        System.out.println(PasswordView.showPasswordDialog("test", "old password"));
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JPasswordField confirmPasswordField;
    private javax.swing.JLabel confirmPasswordLabel;
    private javax.swing.JLabel dualLabel1;
    private javax.swing.JLabel dualLabel2;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JPasswordField newPasswordField;
    private javax.swing.JLabel newPasswordLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel warningLabel;
    // End of variables declaration//GEN-END:variables
}
