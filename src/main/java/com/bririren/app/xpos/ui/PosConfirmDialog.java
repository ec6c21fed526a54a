/*
 * Looks up the typed employee id in EP_EMP for the current organisation and accepts it only if a
 * row is found whose status is null or 'A'. On success it stores the id from the row, sets the
 * inherited success flag and closes the dialog. Otherwise it shows a message and keeps focus in
 * the field for another try. confirmType is only stored and handed back, so the check is the same
 * for every kind of operation.
 */
package com.bririren.app.xpos.ui;

import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.app.posn.ui.PosDialog;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks the staff member who confirms an operation (a stock document of the given kind: 1 receive,
 * 2 stock take, 3 transfer, 4 adjust, 5 accept) for the employee id; OK only for an active
 * employee of the organisation.
 */
public class PosConfirmDialog extends PosDialog {

    private static final long serialVersionUID = 1L;

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    /**
     * This value never affects the lookup. It exists only so the caller can tell, after the dialog
     * closes, what was confirmed.
     */
    private final int confirmType;
    private final JTextField empIdTextField = new JTextField(16);
    private final JLabel messageLabel = new JLabel(" ");
    /**
     * Stays null after Exit or a failed lookup. It is set from the found row, not from the typed
     * text.
     */
    private String empId;

    public PosConfirmDialog(int confirmType) {
        super("Confirm");
        this.confirmType = confirmType;
        // setTitle replaces the window title with the bundle text, whatever the constructor
        // argument set.
        setTitle(bundle.getString("TITLE_CONFIRM_DIALOG"));
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel(bundle.getString("LABEL_CONFIRM_EMP_ID")));
        fields.add(empIdTextField);
        content.add(fields, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = new JButton(new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                confirm();
            }
        });
        JButton exitButton = new JButton(new AbstractAction(bundle.getString("ACTION_EXIT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                success = false;
                dispose();
            }
        });
        buttons.add(okButton);
        buttons.add(exitButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(messageLabel, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        pack();
        // A null argument to setLocationRelativeTo centres the dialog on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * The kind of operation confirmed.
     */
    public int getConfirmType() {
        return confirmType;
    }

    /**
     * The employee who confirmed (null until confirmed).
     */
    public String getEmpId() {
        return empId;
    }

    private void confirm() {
        // Surrounding spaces are trimmed, so "  E01 " is looked up as "E01".
        String text = empIdTextField.getText() == null ? "" : empIdTextField.getText().trim();
        // Empty input skips the query entirely and is treated as not found. The query also matches
        // employees whose ORG_ID is null or empty, so staff without an organisation pass in every
        // organisation.
        EpEmp epEmp = text.isEmpty() ? null : EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '')",
                Arrays.asList(new Object[]{text, EpbSharedObjects.getOrgId()}));
        // A missing row fails, and so does any status other than 'A'. A null status counts as
        // active, so a row with status 'I' fails while a row with no status passes.
        if (epEmp == null || (epEmp.getStatusFlg() != null && !Character.valueOf('A').equals(epEmp.getStatusFlg()))) {
            messageLabel.setText(bundle.getString("MESSAGE_INVALID_EMP_ID"));
            // Selecting the text lets the next keystrokes replace the rejected id.
            empIdTextField.selectAll();
            empIdTextField.requestFocusInWindow();
            return;
        }
        empId = epEmp.getEmpId();
        success = true;
        dispose();
    }
}
