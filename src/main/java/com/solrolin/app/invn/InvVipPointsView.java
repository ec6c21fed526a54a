/*
 * Builds a Swing panel that shows a member's points details in read-only fields and takes a redeem
 * amount in one editable field. The OK and Cancel actions are created before initComponents,
 * because the buttons and the Escape binding are built from them. OK calls readRedeemAmt and
 * closes the container only when the input is accepted. Cancel and Escape close it with the
 * cancelled flag still set. The caller checks isCancelled first and, only when it is false, reads
 * getRedeemAmt.
 */
package com.solrolin.app.invn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Shows the member's points (the VIP id, the member's number and name, the points balance, the
 * redeem rate and the most the points are worth) and asks how much of the invoice to pay with
 * points. The amount must be above zero and not above the maximum.
 */
class InvVipPointsView extends View {

    /**
     * Every label, action name and message comes from the "invn" bundle, so each key used below
     * must exist there or getString throws MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Never null after construction, because a null argument becomes zero; with a zero maximum no
     * entry can pass the check in readRedeemAmt.
     */
    private final BigDecimal maxRedeemAmount;
    private final JTextField redeemAmtTextField = new JTextField(15);
    private final Action okAction;
    private final Action cancelAction;
    private BigDecimal redeemAmt;
    /**
     * Starts true, so any way of closing other than an accepted OK reports a cancellation.
     */
    private boolean cancelled = true;

    InvVipPointsView(ApplicationHome applicationHome, String vipId, String customerNumber, String customerName,
            BigDecimal redeemRatio, BigDecimal balance, BigDecimal maxRedeemAmount) {
        this.applicationHome = applicationHome;
        // Must be set before initComponents, which shows this value and pre-fills the entry field
        // with it.
        this.maxRedeemAmount = maxRedeemAmount == null ? BigDecimal.ZERO : maxRedeemAmount;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // On invalid input the message has already been shown and the dialog stays open
                // for correction.
                if (readRedeemAmt()) {
                    cancelled = false;
                    cleanUpAndDisposeContainer();
                }
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                cleanUpAndDisposeContainer();
            }
        };
        initComponents(vipId, customerNumber, customerName, redeemRatio, balance);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public BigDecimal getRedeemAmt() {
        return redeemAmt;
    }

    @Override
    public void cleanup() {
    }

    ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    private boolean readRedeemAmt() {
        try {
            // Trims the text, removes grouping commas and cuts it to two decimals without rounding
            // up: "1,234.567" becomes 1234.56, and "0.004" becomes 0.00, which the check below
            // rejects.
            final BigDecimal amount = new BigDecimal(redeemAmtTextField.getText().trim().replace(",", "")).setScale(2, RoundingMode.DOWN);
            // compareTo compares by value and ignores scale, so with a maximum of 50.00 an entry
            // of 50 passes and 50.01 fails.
            if (amount.signum() <= 0 || amount.compareTo(maxRedeemAmount) > 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_INVALID_REDEEM_AMT") + " " + maxRedeemAmount.toPlainString(),
                        bundle.getString("LABEL_REDEEM_AMT"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            redeemAmt = amount;
            return true;
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_INVALID_REDEEM_AMT") + " " + maxRedeemAmount.toPlainString(),
                    bundle.getString("LABEL_REDEEM_AMT"), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
    }

    private void initComponents(String vipId, String customerNumber, String customerName, BigDecimal redeemRatio, BigDecimal balance) {
        setLayout(new BorderLayout());
        final JPanel fieldPanel = new JPanel(new GridBagLayout());
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The post-increment puts each addRow call on the next grid line; the last call uses row
        // without incrementing it.
        int row = 0;
        addRow(fieldPanel, row++, "LABEL_VIP_ID", readOnly(vipId));
        addRow(fieldPanel, row++, "LABEL_CUSTOMER_NUMBER", readOnly(customerNumber));
        addRow(fieldPanel, row++, "LABEL_CUSTOMER_NAME", readOnly(customerName));
        // A null balance or ratio shows as an empty field instead of failing on toPlainString.
        addRow(fieldPanel, row++, "LABEL_BALANCE", readOnly(balance == null ? null : balance.toPlainString()));
        addRow(fieldPanel, row++, "LABEL_REDEEM_RATIO", readOnly(redeemRatio == null ? null : redeemRatio.toPlainString()));
        // toPlainString avoids exponent notation, so 1E+2 is shown as 100.
        addRow(fieldPanel, row++, "LABEL_MAX_REDEEM_AMT", readOnly(maxRedeemAmount.toPlainString()));
        // The entry starts at the maximum, so pressing OK at once redeems the full allowed amount,
        // provided that amount is above zero.
        redeemAmtTextField.setText(maxRedeemAmount.toPlainString());
        addRow(fieldPanel, row, "LABEL_REDEEM_AMT", redeemAmtTextField);
        add(fieldPanel, BorderLayout.CENTER);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(new JButton(okAction));
        buttonPanel.add(new JButton(cancelAction));
        add(buttonPanel, BorderLayout.SOUTH);
        // Escape anywhere in the window runs the same cancelAction as the Cancel button.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }

    private static JTextField readOnly(String text) {
        final JTextField textField = new JTextField(text == null ? "" : text, 15);
        textField.setEditable(false);
        return textField;
    }

    /**
     * The label goes in column 0, aligned to the line end, and the component goes in column 1;
     * weightx 1 with horizontal fill gives all extra width to the fields.
     */
    private void addRow(JPanel panel, int row, String labelKey, JComponent component) {
        final GridBagConstraints labelConstraints = new GridBagConstraints();
        labelConstraints.gridx = 0;
        labelConstraints.gridy = row;
        labelConstraints.anchor = GridBagConstraints.LINE_END;
        labelConstraints.insets = new Insets(2, 2, 2, 6);
        panel.add(new JLabel(bundle.getString(labelKey)), labelConstraints);
        final GridBagConstraints fieldConstraints = new GridBagConstraints();
        fieldConstraints.gridx = 1;
        fieldConstraints.gridy = row;
        fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
        fieldConstraints.weightx = 1;
        fieldConstraints.insets = new Insets(2, 2, 2, 2);
        panel.add(component, fieldConstraints);
    }
}
