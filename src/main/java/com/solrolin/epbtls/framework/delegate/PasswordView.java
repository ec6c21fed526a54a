/*
 * Modal dialog content that asks for a new password twice, checks it against system settings and
 * hands back an encoded form. showPasswordDialog builds the view, wraps it in a modal JDialog and
 * blocks in setVisible until doOK or doCancel cleans up the container. It then reads the cancelled
 * flag and the stored password, and detaches the document listeners. Every edit to either password
 * document re-runs validatePassword, which shows one message with an icon and enables the OK
 * action only when all checks pass. doOK validates again before encoding, so an invalid entry is
 * never accepted.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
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
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PasswordView
        extends View
        implements DocumentListener {

    private static final Log LOG = LogFactory.getLog(PasswordView.class);
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Icon validIcon = new ImageIcon(PasswordView.class
            .getResource("/com/solrolin/epbtls/internal/resources/tick16.png"));
    private final Icon invalidIcon = new ImageIcon(PasswordView.class
            .getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    /**
     * Filled with ASCII letters and digits in postInit and emptied in cleanup.
     */
    private final Set<Character> letterSet = new HashSet<Character>();
    private final Set<Character> numberSet = new HashSet<Character>();
    /**
     * The view's own documents are attached to the password fields so that it can listen to them
     * and read their text directly.
     */
    private final Document newPasswordDocument = new PlainDocument();
    private final Document confirmPasswordDocument = new PlainDocument();
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true so that every way of closing other than a successful doOK counts as a cancel.
     */
    private boolean cancelled = true;
    /**
     * Holds the old password passed in until doOK replaces it with the encoded new one;
     * showPasswordDialog reads it only when the dialog was not cancelled.
     */
    private String newPassword = null;
    /**
     * Extra minimum length from the caller, checked whether or not password control is on; zero or
     * a negative value turns this check off.
     */
    private int minFieldValueLength;

    private PasswordView(
            final String oldPassword,
            int minFieldValueLength) {
        // The components must exist before postInit attaches documents and actions to them, and
        // postInit also needs both actions, so it runs last.
        initComponents();
        this.newPassword = oldPassword;
        this.minFieldValueLength = minFieldValueLength;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent evt) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent evt) {
                doCancel();
            }
        };
        postInit();
    }

    /**
     * Returns the encoded new password, or null if the user cancelled or closed the window; the
     * dialog is modal and has no owner, so setVisible blocks until the view closes it.
     */
    static String showPasswordDialog(final String title, String oldPassword, int minFieldValueLength) {
        final PasswordView passwordView = new PasswordView(oldPassword, minFieldValueLength);
        JDialog dialog = new JDialog((java.awt.Frame) null, title, true);
        dialog.getContentPane().add(passwordView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // A title-bar close goes through doCancel instead of the default close handling, so the
        // cancelled flag is set the same way as for the Cancel button.
        dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                passwordView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        // Read only after setVisible returns, when doOK or doCancel has already set the flag.
        String newPassword = passwordView.isCancelled() ? null : passwordView.getNewPassword();
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        // Detaches the view from both documents once the result has been taken.
        passwordView.cleanup();
        return newPassword;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getNewPassword() {
        return newPassword;
    }

    @Override
    public void cleanup() {
        newPasswordDocument.removeDocumentListener(this);
        confirmPasswordDocument.removeDocumentListener(this);
        letterSet.clear();
        numberSet.clear();
    }

    @Override
    public void insertUpdate(DocumentEvent documentEvent) {
        // Typing or deleting in either field re-validates, so the message and the OK state follow
        // the current text.
        validatePassword();
    }

    @Override
    public void removeUpdate(DocumentEvent documentEvent) {
        validatePassword();
    }

    @Override
    public void changedUpdate(DocumentEvent documentEvent) {
        validatePassword();
    }

    private void postInit() {
        //  fill look-up sets with the ASCII letters and digits
        char lowerCaseLetterA = 'a';
        char upperCaseLetterA = 'A';
        char letterZero = '0';
        // A single loop of 26 covers both letter cases, and the digits use i % 10; for example i =
        // 13 adds 'n', 'N' and '3'. Repeated digits collapse in the set, leaving 52 letters and 10
        // digits.
        for (int i = 0; i < 26; i++) {
            letterSet.add((char) (lowerCaseLetterA + i));
            letterSet.add((char) (upperCaseLetterA + i));
            numberSet.add((char) (letterZero + i % 10));
        }
        // The default documents are replaced with the listened ones before the listeners are
        // added.
        newPasswordField.setDocument(newPasswordDocument);
        confirmPasswordField.setDocument(confirmPasswordDocument);
        // setAction replaces the button texts set in initComponents with the action names from the
        // bundle.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        newPasswordDocument.addDocumentListener(this);
        confirmPasswordDocument.addDocumentListener(this);
        // Enter and Escape anywhere in the focused window trigger the same actions as the OK and
        // Cancel buttons.
        getActionMap().put("enter", okAction);
        getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ESCAPE, "escape");
        // The first run, with both fields empty, shows the needs-value message and disables OK.
        validatePassword();
        //  set focus 
        requestFocusInWindow();
        newPasswordField.requestFocusInWindow();
        // Bundle texts overwrite the placeholder label texts set in initComponents.
        warningLabel.setText(bundle.getString("STRING_WARNING"));
        newPasswordLabel.setText(bundle.getString("STRING_NEW_PASSWORD"));
        confirmPasswordLabel.setText(bundle.getString("STRING_CONFIRM_PASSWORD"));
    }

    /**
     * Checks the new password in a fixed order and reports only the first failure through
     * updateUI, returning its result. For example, with control off and minFieldValueLength 8,
     * "abc" fails on length, and "abcdefgh" then fails only if the confirm field differs. Any
     * exception, such as a non-numeric PWDLTH, is logged and false is returned without changing
     * the label or the OK action.
     */
    private boolean validatePassword() {
        boolean valid = false;
        try {
            String passwordText = getPasswordText(newPasswordDocument);
            // getPasswordText returns null when reading fails, so null is treated like an empty
            // entry; a single space anywhere also fails this check.
            if (passwordText == null || passwordText.isEmpty() || passwordText.indexOf(" ") != -1) {
                //  Validation Failure #1: The password needs a value and cannot contain any space.
                return updateUI(bundle.getString("MESSAGE_PASSWORD_NEEDS_VALUE"), valid);
            }
            String controlEnabled = EpbCommonQueryUtility.getSetting("PWDCONT");
            // Only the exact value "Y" turns on the setting-based checks; null or any other value
            // skips all of them.
            if (!"Y".equals(controlEnabled)) {
                //  default: the password control is disabled. the only condition is that 
                //  the password must have a value.
            } else {
                String pwdlthSetting = EpbCommonQueryUtility.getSetting("PWDLTH");
                // A missing or empty PWDLTH means no length rule; with PWDLTH 6, "abc12" (5
                // characters) fails here.
                if (pwdlthSetting != null && !pwdlthSetting.isEmpty()
                        && passwordText.length() < Integer.parseInt(pwdlthSetting)) {
                    //  Validation Failure #2: The password must not be shorter than the setting "Minimum Password
                    //  Length".
                    return updateUI(bundle.getString("MESSAGE_PASSWORD_TOO_SHORT"), valid);
                }
                String pwduseridSetting = EpbCommonQueryUtility.getSetting("PWDUSERID");
                // The comparison with the user id uses String.equals, so it is case-sensitive.
                if ("Y".equals(pwduseridSetting) && passwordText.equals(EpbSharedObjects.getUserId())) {
                    //  Validation Failure #3: The password must not be the same as the user id, as the 
                    //  setting "Cannot Be User ID" is turned on.
                    return updateUI(bundle.getString("MESSAGE_PASSWORD_CANNOT_BE_USER_ID"), valid);
                }
                String[] settingNames = new String[]{"PWDCHAR", "PWDCHAR1", "PWDCHAR2", "PWDCHAR3"};
                // The four character-class flags are read once and reused for the gate below and
                // for each individual check.
                String pwdcharNumberSetting = BusinessUtility.getSetting(settingNames[0]);
                String pwdchar1UpperSetting = BusinessUtility.getSetting(settingNames[1]);
                String pwdchar2LowerSetting = BusinessUtility.getSetting(settingNames[2]);
                String pwdchar3NonAlphaOrNumberSetting = BusinessUtility.getSetting(settingNames[3]);
                if ("Y".equals(pwdcharNumberSetting)
                        || "Y".equals(pwdchar1UpperSetting)
                        || "Y".equals(pwdchar2LowerSetting)
                        || "Y".equals(pwdchar3NonAlphaOrNumberSetting)) {
                    //  there is at least one setting enabled in this block of checking
                    boolean numberFound = false;
                    boolean lowerCharFound = false;
                    boolean upperCharFound = false;
                    boolean nonAlphanumericCharFound = false;
                    // Each character counts in exactly one class, tested in the order digit, lower
                    // case, upper case, and otherwise non-alphanumeric; "Ab1!" sets all four
                    // flags, and a letter with no case counts as non-alphanumeric.
                    for (char character : passwordText.toCharArray()) {
                        if (Character.isDigit(character)) {
                            numberFound = true;
                        } else if (Character.isLowerCase(character)) {
                            lowerCharFound = true;
                        } else if (Character.isUpperCase(character)) {
                            upperCharFound = true;
                        } else {
                            nonAlphanumericCharFound = true;
                        }
                    }
                    // The class checks run in the order number, upper, lower, non-alphanumeric,
                    // and the first unmet one is reported; "abc1" with PWDCHAR1 on fails the
                    // upper-case check.
                    if ("Y".equals(pwdcharNumberSetting) && !numberFound) {
                        //  Validation Failure #4: The password requires at least one numeric character  
                        //  (i.e. 0-9) as the setting "At Least 1 Number" is turned on.
                        return updateUI(bundle.getString("MESSAGE_PASSWORD_REQUIRES_ONE_NUMBER"), valid);
                    }
                    if ("Y".equals(pwdchar1UpperSetting) && !upperCharFound) {
                        //  Validation Failure #5: The password requires at least one upper case character  
                        //  (i.e. A-Z) as the setting "At Least 1 Upper Case Character" is turned on.
                        return updateUI(bundle.getString("MESSAGE_PASSWORD_REQUIRES_ONE_UPPER_CASE_CHR"), valid);
                    }
                    if ("Y".equals(pwdchar2LowerSetting) && !lowerCharFound) {
                        //  Validation Failure #6: The password requires at least one lower case character  
                        //  (i.e. a-z) as the setting "At Least 1 Lower Case Character" is turned on.
                        return updateUI(bundle.getString("MESSAGE_PASSWORD_REQUIRES_ONE_LOWER_CASE_CHR"), valid);
                    }
                    if ("Y".equals(pwdchar3NonAlphaOrNumberSetting) && !nonAlphanumericCharFound) {
                        //  Validation Failure #7: The password requires at least one non-alpha-numeric  
                        //  (i.e. ~!@$#%^&*_-+=`|(){}[]:\;"'<>,.?/) character as the setting 
                        //  "At Least 1 Non Alphanumeric Character" is turned on.
                        return updateUI(bundle.getString("MESSAGE_PASSWORD_REQUIRES_ONE_NON_ALPHANUMERIC_CHAR"), valid);
                    }
                }
            }
            // check minimum value length passed in
            if (this.minFieldValueLength > 0 && passwordText.length() < this.minFieldValueLength) {
                return updateUI(bundle.getString("MESSAGE_PASSWORD_TOO_SHORT"), valid);
            }
            // The match check comes last, so a mismatch is reported only once the new password
            // itself passes every rule; a null confirm text never matches.
            String confirmingPasswordText = getPasswordText(confirmPasswordDocument);
            if (!passwordText.equals(confirmingPasswordText)) {
                //  Validation Failure #8: The password must be the same as the confirming password.
                return updateUI(bundle.getString("MESSAGE_PASSWORDS_NOT_MATCH"), valid);
            }
            valid = true;
            return updateUI(bundle.getString("MESSAGE_PASSWORD_READY"), valid);
        } catch (Throwable throwable) {
            LOG.error("error validating password", throwable);
            // valid is still false here, so an error reports the password as invalid.
            return valid;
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
     * Keeps the message, the icon and the OK enablement in step, and returns valid so that
     * validatePassword can return this call directly.
     */
    private boolean updateUI(String message, boolean valid) {
        messageLabel.setText(message);
        messageLabel.setIcon(valid ? validIcon : invalidIcon);
        okAction.setEnabled(valid);
        return valid;
    }

    private void doOK() {
        // Validates again so OK never accepts text that fails the rules; on failure the dialog
        // stays open with the failure message shown.
        if (!validatePassword()) {
            return;
        }
        String passwordText = getPasswordText(newPasswordDocument);
        // Only the encoded form is kept; the plain text is not stored in a field.
        newPassword = EpbApplicationUtility.getEncodedPassword(passwordText);
        // Cleared before the container is cleaned up, so showPasswordDialog sees a confirmed
        // result once setVisible returns.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Reached from the Cancel button, the Escape key and the window close listener.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Builds the components and the GroupLayout. The texts and icons set here are placeholders:
     * postInit, setAction and updateUI replace most of them.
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
        // Both fillers have zero preferred width and a large maximum, so they share the spare
        // width on either side of the buttons and keep the buttons centred.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        okButton = new JButton();
        cancelButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        dualLabel2 = new JLabel();

        setMinimumSize(new Dimension(400, 213));

        warningLabel.setIcon(new ImageIcon(PasswordView.class.getResource("/com/bririren/framework/resource/warn16.png")));
        warningLabel.setText("You are overwriting the existing password");
        warningLabel.setMaximumSize(new Dimension(380, 23));
        warningLabel.setMinimumSize(new Dimension(380, 23));
        warningLabel.setPreferredSize(new Dimension(380, 23));

        messageLabel.setIcon(new ImageIcon(PasswordView.class.getResource("/com/bririren/framework/resource/error16.png")));
        messageLabel.setText("Message");
        messageLabel.setMaximumSize(new Dimension(380, 23));
        messageLabel.setMinimumSize(new Dimension(380, 23));
        messageLabel.setPreferredSize(new Dimension(380, 23));

        newPasswordLabel.setText("New Password");

        confirmPasswordLabel.setText("Confirm Password");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the two dual labels and the separator span the full width, and the rest
        // sits inside container gaps. The password labels are right-aligned in one column beside
        // the field column.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(confirmPasswordLabel, GroupLayout.Alignment.TRAILING)
                                                .addComponent(newPasswordLabel, GroupLayout.Alignment.TRAILING))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(newPasswordField)
                                                .addComponent(confirmPasswordField)))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(filler1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(okButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(cancelButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(filler2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addComponent(warningLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
                .addComponent(separator, GroupLayout.Alignment.TRAILING));

        // OK and Cancel are given equal widths.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        // Vertically, the order is dual label, warning, message, separator, new-password row,
        // confirm row, button row and dual label, with fixed 18-pixel gaps between the sections.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(dualLabel1)
                        .addGap(18, 18, 18)
                        .addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(separator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(newPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(newPasswordLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(confirmPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(confirmPasswordLabel))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(cancelButton)
                                .addComponent(okButton)
                                .addComponent(filler1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(filler2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addComponent(dualLabel2)));

        // The buttons and both password fields share one height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[]{cancelButton, confirmPasswordField, newPasswordField, okButton});
    }

    /**
     * These are assigned only in initComponents, so they stay null until the constructor has
     * called it.
     */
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
}
