/*
 * Asks for a user and a password before the day end. OK is accepted only when an active EP_USER
 * row for that id holds a stored password equal to the encoded form of the typed one. The user
 * field starts with the POS setting's user id, falling back to the shared user id, and the
 * password field gets the focus.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpUser;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Confirms the user who runs the day end: user id (the POS user by default) and password, checked
 * against the active user (EP_USER) in the POS's database. {@code success} tells the caller.
 */
public class PosDayEndUserDialog extends PosFormDialog {

    public final JTextField userIdTextField = new JTextField(16);
    public final JPasswordField passwordField = new JPasswordField(16);

    public PosDayEndUserDialog() {
        super("Day End");
        setTitle(text("TITLE", "Day End"));
        userIdTextField.setName("userIdTextField");
        passwordField.setName("passwordField");
        String userId = EpbPosGlobal.epbPoslogic != null && EpbPosGlobal.epbPoslogic.epbPosSetting.userId != null
                ? EpbPosGlobal.epbPoslogic.epbPosSetting.userId : EpbSharedObjects.getUserId();
        userIdTextField.setText(userId);
        addRow(text("LABEL_USER_ID", "User"), userIdTextField);
        addRow(text("LABEL_PASSWORD", "Password"), passwordField);
        finishForm();
        passwordField.requestFocusInWindow();
    }

    public String getUserId() {
        return userIdTextField.getText().trim();
    }

    @Override
    public boolean doCheckForOK() {
        String userId = getUserId();
        // The typed password is compared only after getEncodedPassword, so it is matched against
        // USER_PWD in encoded form.
        String password = new String(passwordField.getPassword());
        if (userId.length() == 0 || password.length() == 0) {
            showMessage(text("MSG_ID_1", "Please enter the user and the password"));
            return false;
        }
        EpUser epUser = EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
                "SELECT * FROM EP_USER WHERE USER_ID = ? AND STATUS_FLG = 'A'", Arrays.asList(new Object[]{userId}));
        String encodedPassword = EpbApplicationUtility.getEncodedPassword(password);
        // An unknown user, an inactive user and a wrong password all give the same message. The
        // password field is cleared so the next try starts empty.
        if (epUser == null || epUser.getUserPwd() == null || encodedPassword == null || !epUser.getUserPwd().equals(encodedPassword)) {
            passwordField.setText("");
            showMessage(text("MSG_ID_2", "Invalid user name or password"));
            return false;
        }
        return true;
    }
}
