/*
 * The caller builds the dialog with a mode, the payment line, its balance and the sale's lines,
 * shows it modally, then reads isCancelled and, when that is false, the id, value and label. OK
 * runs doOk, which checks the id and, in mode 0, parses the typed value and bounds it by the
 * balance. Any failure shows a message, moves focus back to the field and keeps the dialog open.
 * Success stores the results, clears cancelled and disposes the dialog. Cancel, Escape and the
 * window's close button all leave cancelled true.
 */
package com.solrolin.app.sapay.ui;

import com.bririren.epbsgneapub.beans.Skuline;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Takes a voucher for a voucher pay method of the pay dialog: the voucher id, its label and, in
 * mode 0, its value (at most the balance of the payment line). In mode 1 the voucher covers the
 * whole balance. The items of the sale are listed for the cashier to check against the voucher.
 */
public class SaVoucherDialog extends JDialog {

    /**
     * Any mode other than MODE_VALUE_VOUCHER skips parsing in doOk and takes the balance as the
     * value, though only MODE_BALANCE_VOUCHER locks the value field.
     */
    public static final int MODE_VALUE_VOUCHER = 0;
    public static final int MODE_BALANCE_VOUCHER = 1;

    private final int mode;
    /**
     * Never null: a null balance becomes zero. It is both the prefilled value and the bound the
     * typed value is checked against.
     */
    private final BigDecimal pmBal;
    /**
     * Starts true, so disposing the window any way other than a successful doOk reports a cancel.
     */
    private boolean cancelled = true;
    /**
     * voucherId, voucherValue and label stay null until doOk succeeds, so read them only when
     * isCancelled is false.
     */
    private String voucherId;
    private String voucherValue;
    private String label;

    private final JTextField voucherIdTextField = new JTextField();
    private final JTextField voucherValueTextField = new JTextField();
    private final JTextField labelTextField = new JTextField();

    public SaVoucherDialog(int mode, SamasPayment samasPayment, BigDecimal pmBal, List<Skuline> skulineList) {
        // Modal on the shared shell frame, so the caller's setVisible(true) blocks until the
        // dialog is disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        this.mode = mode;
        // This must come before initComponents, which writes pmBal into the balance and value
        // fields.
        this.pmBal = pmBal == null ? BigDecimal.ZERO : pmBal;
        initComponents(samasPayment, skulineList);
        pack();
        // Passing null centres the dialog on the screen rather than on the owner frame.
        setLocationRelativeTo(null);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getVoucherId() {
        return voucherId;
    }

    /**
     * The voucher value as entered (mode 0) or the balance (mode 1), as plain text.
     */
    public String getVoucherValue() {
        return voucherValue;
    }

    public String getLabel() {
        return label;
    }

    private void doOk() {
        // An id of only spaces trims to empty and is refused like a blank one.
        final String id = voucherIdTextField.getText() == null ? "" : voucherIdTextField.getText().trim();
        if (id.length() == 0) {
            EpbSimpleMessenger.showSimpleMessage("Please input the voucher id");
            voucherIdTextField.requestFocusInWindow();
            return;
        }
        // In mode 1 this balance is the value, so no typed text is read.
        BigDecimal value = pmBal;
        if (mode == MODE_VALUE_VOUCHER) {
            try {
                // Surrounding spaces are trimmed before parsing, and text such as "12,5" or an
                // empty field reaches the catch below.
                value = new BigDecimal(voucherValueTextField.getText().trim());
            } catch (NumberFormatException ex) {
                EpbSimpleMessenger.showSimpleMessage("Please input a valid voucher value");
                voucherValueTextField.requestFocusInWindow();
                return;
            }
            // a voucher pays in the direction of the balance and never more than it
            if (value.signum() == 0 || value.signum() * pmBal.signum() < 0 || value.abs().compareTo(pmBal.abs()) > 0) {
                EpbSimpleMessenger.showSimpleMessage("The voucher value must be between 0 and " + pmBal.toPlainString());
                voucherValueTextField.requestFocusInWindow();
                return;
            }
        }
        voucherId = id;
        // toPlainString keeps the text free of exponent notation, so a value such as 1E+2 is
        // stored as "100".
        voucherValue = value.toPlainString();
        // The label is optional and is stored as an empty string when left blank.
        label = labelTextField.getText() == null ? "" : labelTextField.getText().trim();
        cancelled = false;
        dispose();
    }

    private void doCancel() {
        cancelled = true;
        dispose();
    }

    /**
     * Style 1 is Font.BOLD. Right alignment sets each caption flush against its field in the grid.
     */
    private static JLabel label(String text) {
        final JLabel jLabel = new JLabel(text);
        jLabel.setFont(new Font("SansSerif", 1, 12));
        jLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        return jLabel;
    }

    private void initComponents(SamasPayment samasPayment, List<Skuline> skulineList) {
        setTitle("Voucher");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        final JPanel inputPanel = new JPanel(new GridBagLayout());
        inputPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        // With no payment line the pay method field is left empty rather than failing.
        final JTextField pmIdTextField = new JTextField(samasPayment == null ? "" : samasPayment.getPmId());
        pmIdTextField.setEditable(false);
        final JTextField balanceTextField = new JTextField(pmBal.toPlainString());
        balanceTextField.setEditable(false);
        balanceTextField.setHorizontalAlignment(JTextField.TRAILING);
        voucherValueTextField.setHorizontalAlignment(JTextField.TRAILING);
        // Both modes prefill the value with the balance, but only mode 1 makes the field
        // read-only.
        if (mode == MODE_BALANCE_VOUCHER) {
            voucherValueTextField.setText(pmBal.toPlainString());
            voucherValueTextField.setEditable(false);
        } else {
            voucherValueTextField.setText(pmBal.toPlainString());
        }
        // Each entry is a caption and its field, and the index becomes the grid row.
        final JComponent[][] rows = {
            {label("Pay Method:"), pmIdTextField},
            {label("Balance:"), balanceTextField},
            {label("Voucher Id:"), voucherIdTextField},
            {label("Voucher Value:"), voucherValueTextField},
            {label("Label:"), labelTextField}};
        for (int i = 0; i < rows.length; i++) {
            // Captions keep their size in column 0, while fields in column 1 take all the extra
            // width (weightx 1) and stretch across it.
            final GridBagConstraints labelConstraints = new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 4), 0, 0);
            final GridBagConstraints fieldConstraints = new GridBagConstraints(1, i, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 2), 0, 0);
            // Every field gets the same preferred size, so the columns line up whatever text they
            // hold.
            rows[i][1].setPreferredSize(new Dimension(220, 23));
            inputPanel.add(rows[i][0], labelConstraints);
            inputPanel.add(rows[i][1], fieldConstraints);
        }

        // Only the stock id of each sale line is listed. A null list leaves the list empty.
        final DefaultListModel<String> itemListModel = new DefaultListModel<>();
        if (skulineList != null) {
            for (Skuline skuline : skulineList) {
                itemListModel.addElement(skuline.getStkId());
            }
        }
        final JList<String> itemList = new JList<>(itemListModel);
        final JScrollPane itemScrollPane = new JScrollPane(itemList);
        itemScrollPane.setBorder(BorderFactory.createTitledBorder("Items"));
        itemScrollPane.setPreferredSize(new Dimension(320, 120));

        final JButton okButton = new JButton(new AbstractAction("OK") {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOk();
            }
        });
        final JButton cancelButton = new JButton(new AbstractAction("Cancel") {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        // Enter runs OK wherever focus is in the dialog.
        getRootPane().setDefaultButton(okButton);
        // Escape cancels from any focused component in the window, like the Cancel button.
        getRootPane().registerKeyboardAction(new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(inputPanel, BorderLayout.NORTH);
        getContentPane().add(itemScrollPane, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }
}
