/*
 * Modal dialog that collects a target user id and a remark. The caller fills the remark with
 * setRemark and calls setVisible(true), which returns only after the dialog is disposed. It then
 * reads isOkButtonClicked, getUserId and getRemark. The "..." button opens a user list of values
 * started from the typed text and copies the first pick into the id field.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Asks for the user a workflow node or task is handed to, and a remark. The user id can be typed or
 * picked from the user list; OK closes with the choice, Cancel or closing without it.
 */
public class AssignUserDialog extends JDialog {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final JTextField userIdTextField = new JTextField(15);
    private final JTextArea remarkTextArea = new JTextArea(4, 30);
    /**
     * Set to true only by OK when a non-blank id is present. Cancel, the close box or a blank id
     * leave it false.
     */
    private boolean okButtonClicked;

    public AssignUserDialog(final ApplicationHomeVariable applicationHomeVariable) {
        // The true argument makes the dialog modal, owned by the shared shell frame. This is why
        // the caller's setVisible blocks.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        setTitle("Assign User");
        final JPanel userPanel = new JPanel(new GridLayout(1, 3, 4, 4));
        userPanel.add(new JLabel("User"));
        userPanel.add(userIdTextField);
        userPanel.add(new JButton(new AbstractAction("...") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                pickUser();
            }
        }));
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(new JButton(new AbstractAction("OK") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // A blank or whitespace-only id keeps the dialog open and shows no message,
                // because getUserId returns null for it.
                if (getUserId() == null) {
                    return;
                }
                okButtonClicked = true;
                dispose();
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction("Cancel") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                dispose();
            }
        }));
        getContentPane().add(userPanel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(remarkTextArea), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Closing from the title bar disposes the dialog just like Cancel, so okButtonClicked
        // stays false.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }

    private void pickUser() {
        // Rebuilds an ApplicationHome from the stored variable so the list of values gets the
        // caller's app code, charset, location, org and user.
        final ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        // The text already typed in the id field is passed to the list along with the home as its
        // value context.
        final Object[] selections = LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USER(), new ValueContext[]{applicationHome}, false, userIdTextField.getText(), new Object[0]);
        // Nothing changes if the list returns null, an empty array or a null first entry. Only the
        // first selection is used.
        if (selections != null && selections.length > 0 && selections[0] != null) {
            userIdTextField.setText(selections[0].toString());
        }
    }

    public boolean isOkButtonClicked() {
        return okButtonClicked;
    }

    public String getUserId() {
        final String userId = userIdTextField.getText();
        // Trims the text, so "  abc " gives "abc". Empty or blank text gives null, which both the
        // OK check and callers rely on.
        return userId == null || userId.trim().length() == 0 ? null : userId.trim();
    }

    public String getRemark() {
        return remarkTextArea.getText();
    }

    public void setRemark(final String remark) {
        remarkTextArea.setText(remark);
    }
}
