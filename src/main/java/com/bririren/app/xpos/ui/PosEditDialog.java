/*
 * Shows a remark field, plus a quantity field unless the mode is "A", inside a PosDialog. On OK it
 * validates the entry and writes the public fields qty and remark. The caller reads those fields
 * after checking the inherited success flag. Exit leaves qty and remark as they were before the
 * dialog opened.
 */
package com.bririren.app.xpos.ui;

import com.bririren.framework.BundleControl;
import com.solrolin.app.posn.ui.PosDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the quantity and remark of a job line. Mode "A" edits the remark only; any other mode
 * ("B") the quantity (a number above zero) and the remark.
 */
public class PosEditDialog extends PosDialog {

    private static final long serialVersionUID = 1L;

    /**
     * The quantity and remark entered (set on OK).
     */
    public BigDecimal qty = BigDecimal.ZERO;
    /**
     * Starts as the remark passed in, so after Exit it still holds the caller's original value.
     */
    public String remark;

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private final JTextField qtyTextField = new JTextField(10);
    private final JTextField remarkTextField = new JTextField(24);
    private final JLabel messageLabel = new JLabel(" ");
    private final boolean editQty;

    public PosEditDialog(String mode, String remark) {
        super("Edit");
        // Any mode other than exactly "A", including null, enables quantity editing.
        this.editQty = !"A".equals(mode);
        this.remark = remark;
        setTitle(bundle.getString("TITLE_EDIT_DIALOG"));
        remarkTextField.setText(remark == null ? "" : remark);
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        // The quantity field starts empty, so the user must always type a quantity in this mode.
        if (editQty) {
            fields.add(new JLabel(bundle.getString("LABEL_QTY")));
            fields.add(qtyTextField);
        }
        fields.add(new JLabel(bundle.getString("LABEL_REMARK")));
        fields.add(remarkTextField);
        content.add(fields, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = new JButton(new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                acceptInput();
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
        setLocationRelativeTo(null);
    }

    private void acceptInput() {
        if (editQty) {
            try {
                // Thousands separators are removed first, so "1,250.5" parses as 1250.5. Empty or
                // non-numeric text throws NumberFormatException.
                BigDecimal value = new BigDecimal(qtyTextField.getText().trim().replace(",", ""));
                // Zero and negative values are rejected by throwing into the same catch, so "0"
                // and "-2" show the same message as "abc".
                if (value.signum() <= 0) {
                    throw new NumberFormatException();
                }
                qty = value;
            } catch (RuntimeException ex) {
                messageLabel.setText(bundle.getString("MESSAGE_INVALID_NUMBER"));
                qtyTextField.requestFocusInWindow();
                return;
            }
        }
        // The remark is taken untrimmed and can be an empty string. It is never null here.
        remark = remarkTextField.getText();
        success = true;
        dispose();
    }
}
