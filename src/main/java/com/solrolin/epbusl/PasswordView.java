/*
 * Shows a modal change-password dialog and reports whether the password was actually changed.
 * showPasswordDialog builds the view, puts it in a modal JDialog and blocks until the dialog is
 * hidden. It then reads the cancelled flag, which starts true and is cleared only at the very end
 * of a successful doOK. doOK checks the typed fields, applies optional setting-driven rules and
 * compares the current password with the stored encoded value. It then sends the encoded new
 * password to a web service, reloads the user row and merges it locally. doCancel and the window
 * close button both leave cancelled true and dispose the container.
 */
package com.solrolin.epbusl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpUser;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Change Password.
 *
 */
public class PasswordView extends View {


    /**
     * Being static synchronized, concurrent callers of this method run one after another. Returns
     * true only when doOK got as far as clearing cancelled.
     */
    public static synchronized boolean showPasswordDialog(String userName, Frame parentFrame) {
        final PasswordView passwordView = new PasswordView(userName);
        // Because the close operation below is DO_NOTHING_ON_CLOSE, this listener is the only
        // thing that reacts to the title-bar close button, and it routes that click through
        // doCancel.
        final WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                passwordView.doCancel();
            }
        };
        final JDialog dialog = new JDialog(parentFrame, true);
        // With the default close behaviour the window would just hide. The shown code would then
        // never run doCancel on that path.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(windowListener);
        dialog.getContentPane().add(passwordView);
        dialog.pack();
        // A null reference centres the dialog on the screen rather than over parentFrame.
        dialog.setLocationRelativeTo(null);
        final ResourceBundle resourceBundle = ResourceBundle.getBundle("epbusl", BundleControl.getLibBundleControl());
        final String initialTitle = resourceBundle.getString("STRING_CHANGE_PASSWORD");
        dialog.setTitle(initialTitle);
        // The dialog is modal, so this call does not return until it is hidden. In the shown code
        // that only happens through cleanUpAndDisposeContainer, reached from doOK or doCancel.
        dialog.setVisible(true);
        // Runs after the dialog has closed, detaching its children and the close listener before
        // the result is read.
        dialog.removeAll();
        dialog.removeWindowListener(windowListener);
        return !passwordView.cancelled;
    }

    /**
     * Nothing in this view needs releasing; the override only satisfies View.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Must run after initComponents, because it overwrites the placeholder English texts with
     * bundle strings. setAction also replaces each button's text with the action's name. The
     * WHEN_IN_FOCUSED_WINDOW bindings make Enter and Escape fire OK and Cancel from whichever
     * field has focus.
     */
    private void postInit() {
        userNameLabel.setText(bundle.getString("STRING_USER_NAME"));
        currentPasswordLabel.setText(bundle.getString("STRING_CURRENT_PASSWORD"));
        newPasswordLabel.setText(bundle.getString("STRING_NEW_PASSWORD"));
        verificationLabel.setText(bundle.getString("STRING_VERIFICATION"));

        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);

        // The name is display-only; initComponents makes this field neither editable nor
        // focusable.
        userNameTextField.setText(userName);
    }

    /**
     * Runs the whole change on the calling thread, and every early return leaves the dialog open
     * with cancelled still true. The order is: local checks, optional policy rules,
     * current-password check, remote update, local reload. Only when all of them pass does it
     * clear cancelled and dispose the container.
     */
    private void doOK() {
        try {
            final String newPassword = new String(newPasswordField.getPassword());
            final String verification = new String(verificationPasswordField.getPassword());
            // Either field empty stops here. Focus goes to the new-password field if it is empty,
            // otherwise to the verification field.
            if (newPassword == null || newPassword.isEmpty() || verification == null || verification.isEmpty()) {
                JOptionPane.showMessageDialog(
                        this,
                        bundle.getString("MESSAGE_NEW_PASSWORD_NEEDED"),
                        bundle.getString("STRING_CHANGE_PASSWORD"),
                        JOptionPane.INFORMATION_MESSAGE);
                final JPasswordField passwordField = newPassword == null || newPassword.isEmpty() ? newPasswordField : verificationPasswordField;
                passwordField.requestFocusInWindow();
                passwordField.selectAll();
                return;
            }
            // Comparison is exact and case-sensitive, so "Abc1" and "abc1" count as a mismatch.
            if (!verification.equals(newPassword)) {
                JOptionPane.showMessageDialog(
                        this,
                        bundle.getString("MESSAGE_NEW_PASSWORD_MISMATCH"),
                        bundle.getString("STRING_CHANGE_PASSWORD"),
                        JOptionPane.INFORMATION_MESSAGE);
                verificationPasswordField.requestFocusInWindow();
                verificationPasswordField.selectAll();
                return;
            }
            // The three rules below apply only when PWDCONT is exactly "Y". Any other value,
            // including null, skips them all.
            final String controlEnabled = EpbCommonQueryUtility.getSetting("PWDCONT");
            if ("Y".equals(controlEnabled)) {
                final String minimumLengthString = EpbCommonQueryUtility.getSetting("PWDLTH");
                // A non-numeric PWDLTH throws NumberFormatException, which the outer catch logs,
                // leaving the dialog open. Example: with PWDLTH "8", "abc1234" has length 7 and is
                // rejected, while "abc12345" passes.
                final int minimumLength = Integer.parseInt(minimumLengthString);
                if (newPassword.length() < minimumLength) {
                    JOptionPane.showMessageDialog(
                            this,
                            bundle.getString("MESSAGE_PASSWORD_MINMUM_LENGTH_CONTROL") + ": " + minimumLengthString,
                            bundle.getString("STRING_CHANGE_PASSWORD"),
                            JOptionPane.INFORMATION_MESSAGE);
                    currentPasswordField.requestFocusInWindow();
                    currentPasswordField.selectAll();
                    return;
                }
                final String pwduserIdSetting = EpbCommonQueryUtility.getSetting("PWDUSERID");
                // Only an exact, case-sensitive match with the user name is refused when PWDUSERID
                // is "Y".
                if ("Y".equals(pwduserIdSetting) && newPassword.equals(userName)) {
                    JOptionPane.showMessageDialog(
                            this,
                            bundle.getString("MESSAGE_PASSWORD_CAN_NOT_BE_USER_NAME"),
                            bundle.getString("STRING_CHANGE_PASSWORD"),
                            JOptionPane.INFORMATION_MESSAGE);
                    currentPasswordField.requestFocusInWindow();
                    currentPasswordField.selectAll();
                    return;
                }
                final String pwdcharSetting = EpbCommonQueryUtility.getSetting("PWDCHAR");
                if ("Y".equals(pwdcharSetting)) {
                    boolean alphabeticLetterFound = false;
                    boolean numberFound = false;
                    // Both flags only ever turn on, so the scan records whether at least one
                    // letter and one digit appear anywhere. "abc123" passes, "abcdef" fails for
                    // lack of a digit and "123456" fails for lack of a letter. Character.isLetter
                    // and isDigit also accept non-ASCII letters and digits.
                    for (char character : newPassword.toCharArray()) {
                        alphabeticLetterFound = alphabeticLetterFound || Character.isLetter(character);
                        numberFound = numberFound || Character.isDigit(character);
                    }
                    if (!alphabeticLetterFound || !numberFound) {
                        JOptionPane.showMessageDialog(
                                this,
                                bundle.getString("MESSAGE_PASSWORD_REQUIRES_ONE_LETTER_ONE_NUMBER"),
                                bundle.getString("STRING_CHANGE_PASSWORD"),
                                JOptionPane.INFORMATION_MESSAGE);
                        currentPasswordField.requestFocusInWindow();
                        currentPasswordField.selectAll();
                        return;
                    }
                }
            }
            final String currentPassword = new String(currentPasswordField.getPassword());
            // The stored password is kept encoded, so the typed current password is encoded the
            // same way and the two encoded strings are compared. The current password is never
            // checked for emptiness; an empty one simply fails this comparison unless it encodes
            // to the stored value.
            final String encodedCurrentPassword = EpbApplicationUtility.getEncodedPassword(currentPassword);
            final List<Object> epUsers = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_USER WHERE USER_ID = ?", new Object[]{userName}, EpUser.class);
            // Zero or several rows for this user id end the attempt silently, with no message.
            if (epUsers == null || epUsers.size() != 1) {
                return;
            }
            // The list holds exactly one element at this point, so remove(0) takes that user.
            final EpUser epUser = (EpUser) epUsers.remove(0);
            if (!encodedCurrentPassword.equals(epUser.getUserPwd())) {
                JOptionPane.showMessageDialog(
                        this,
                        bundle.getString("MESSAGE_CURRENT_PASSWORD_INCORRECT"),
                        bundle.getString("STRING_CHANGE_PASSWORD"),
                        JOptionPane.INFORMATION_MESSAGE);
                currentPasswordField.requestFocusInWindow();
                currentPasswordField.selectAll();
                return;
            }
            final String encodedNewPassword = EpbApplicationUtility.getEncodedPassword(newPassword);
            // The call sends the shared charset, the user being changed, the encoded new password
            // and the id of the logged-in user from EpbSharedObjects.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeSetUserPwd(EpbSharedObjects.getCharset(), userName, encodedNewPassword, EpbSharedObjects.getUserId());
            // Anything other than a non-null result whose message id is exactly "OK" counts as
            // failure. The dialog shows the formatted server details, or a fixed text when there
            // was no response at all.
            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(
                        this,
                        returnValueManager == null ? "error talking to web service" : ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager),
                        bundle.getString("STRING_CHANGE_PASSWORD"),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The row is fetched again after the server-side change so the local copy can be
            // merged with the updated record. If this does not return exactly one row, the method
            // returns before cancelled is cleared.
            final List<Object> newEpUsers = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_USER WHERE USER_ID = ?", new Object[]{userName}, EpUser.class);
            if (newEpUsers == null || newEpUsers.size() != 1) {
                return;
            }
            // The merge outcome is only logged; it does not affect the result.
            final boolean merged = EpbApplicationUtility.mergeEntityBeanWithRecKey(newEpUsers);
            LOG.debug("locally merged: " + merged);
            // cancelled must be cleared before disposing, since showPasswordDialog reads it as
            // soon as the modal call returns.
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            // Catching Throwable covers parse errors, remote and web-service failures and casts
            // alike. Each is logged while the dialog stays open and cancelled keeps its earlier
            // value.
            LOG.error("error chaning user passord", throwable);
        }
    }

    /**
     * Marks the dialog as cancelled and disposes it. Escape, the Cancel button and the window
     * close button all use this path.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private final static Log LOG = LogFactory.getLog(PasswordView.class);
    /**
     * Field initialisers run before the constructor body, so the bundle is ready when the
     * constructor creates the actions with bundle names.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbusl", BundleControl.getLibBundleControl());
    private final String userName;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so any way of closing the dialog other than a full successful doOK reports
     * cancellation.
     */
    private boolean cancelled = true;

    /**
     * Private, so instances come only from showPasswordDialog. The actions must exist before
     * postInit, which attaches them to the buttons and the key bindings.
     */
    private PasswordView(String userName) {
        this.userName = userName;

        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent e) {
                doCancel();
            }
        };

        
        initComponents();

        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // The four dummy labels have no text and act as spacers. One sits above the form, one
        // below it, and one on each side of the button pair.
        dummyLabel1 = new JLabel();
        userNameLabel = new JLabel();
        userNameTextField = new JTextField();
        currentPasswordLabel = new JLabel();
        currentPasswordField = new JPasswordField();
        newPasswordLabel = new JLabel();
        newPasswordField = new JPasswordField();
        verificationLabel = new JLabel();
        verificationPasswordField = new JPasswordField();
        dummyLabel2 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel3 = new JLabel();
        dummyLabel4 = new JLabel();

        // These literal texts are placeholders; postInit replaces them with bundle strings.
        userNameLabel.setText("User Name:");

        userNameTextField.setEditable(false);
        userNameTextField.setFocusable(false);

        currentPasswordLabel.setText("Current Password:");

        newPasswordLabel.setText("New Password:");

        // Right-aligns this label's text within its own bounds, matching the trailing column of
        // labels.
        verificationLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        verificationLabel.setText("Verification:");

        // These texts are overwritten when postInit sets the actions; no focus ring or opaque
        // background is painted.
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the labels form a trailing-aligned column beside a column of fields. Below
        // them, the OK and Cancel buttons sit between two spacers with a preferred width of 49
        // that can stretch to Short.MAX_VALUE. Because the spacers share the spare width, the
        // buttons stay centred.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(newPasswordLabel)
                            .addComponent(currentPasswordLabel)
                            .addComponent(userNameLabel)
                            .addComponent(verificationLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(userNameTextField)
                            .addComponent(currentPasswordField)
                            .addComponent(newPasswordField)
                            .addComponent(verificationPasswordField)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)))
                .addContainerGap())
            .addComponent(dummyLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Forces OK and Cancel to the same width, that of the wider of the two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, the rows go from top to bottom: spacer, user name, current password, new
        // password, verification, buttons, bottom spacer. There are 18-pixel gaps around the field
        // block and the button row. Each field keeps its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currentPasswordLabel)
                    .addComponent(currentPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(newPasswordLabel)
                    .addComponent(newPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(verificationPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(verificationLabel))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(dummyLabel3)
                    .addComponent(dummyLabel2))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel4))
        );

        // Gives the buttons and the two side spacers one shared height so the button row lines up.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, dummyLabel2, dummyLabel3, okButton});

    }

    /**
     * Components created in initComponents. Their texts and actions are completed by postInit, and
     * doOK reads the three password fields.
     */
    private JButton cancelButton;
    private JPasswordField currentPasswordField;
    private JLabel currentPasswordLabel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JLabel dummyLabel3;
    private JLabel dummyLabel4;
    private JPasswordField newPasswordField;
    private JLabel newPasswordLabel;
    private JButton okButton;
    private JLabel userNameLabel;
    private JTextField userNameTextField;
    private JLabel verificationLabel;
    private JPasswordField verificationPasswordField;
}
