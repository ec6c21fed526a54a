/*
 * Collects a number from a four-by-four on-screen key pad that types into one right-aligned text
 * field, then parses it on OK. Each key button calls press, which rewrites the field text.
 * doCheckForOK turns the final text into qty, or rejects it with a message by returning false.
 */
package com.solrolin.app.posn.ui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A number pad for touch screens: digits, decimal point, clear and back-space. On OK the number
 * entered is in {@link #qty} (0 when nothing was entered).
 */
public class PosTouchScreenInputDialog extends PosFormDialog {

    public final JTextField inputTextField = new JTextField(14);
    /** The number entered, valid when success is true. */
    public BigDecimal qty = BigDecimal.ZERO;

    public PosTouchScreenInputDialog() {
        super("Input");
        setTitle(text("TITLE", "Input"));
        inputTextField.setName("inputTextField");
        inputTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        addWideRow(inputTextField, false);
        JPanel padPanel = new JPanel(new GridLayout(4, 4, 4, 4));
        String[] keys = {"7", "8", "9", "C", "4", "5", "6", "\u2190", "1", "2", "3", "-", "0", "00", ".", ""};
        for (final String key : keys) {
            JButton button = new JButton(key);
            button.setFont(LABEL_FONT);
            // Buttons cannot take focus, so pressing one leaves the focus where it was.
            button.setFocusable(false);
            button.setPreferredSize(new Dimension(64, 52));
            button.setEnabled(key.length() != 0);
            button.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    press(key);
                }
            });
            padPanel.add(button);
        }
        addWideRow(padPanel, true);
        finishForm();
    }

    private void press(String key) {
        String text = inputTextField.getText();
        if ("C".equals(key)) {
            inputTextField.setText("");
        } else if ("\u2190".equals(key)) {
            // Back-space on empty text keeps it empty instead of calling substring with -1.
            inputTextField.setText(text.length() == 0 ? "" : text.substring(0, text.length() - 1));
        } else if ("-".equals(key)) {
            // Minus toggles a leading sign: "12" becomes "-12", and pressing again gives "12".
            inputTextField.setText(text.startsWith("-") ? text.substring(1) : "-" + text);
        } else if (".".equals(key)) {
            if (!text.contains(".")) {
                // A second point is ignored. A point on empty text or on a lone minus gets a
                // leading zero, so "-" becomes "-0.".
                inputTextField.setText(text.length() == 0 || "-".equals(text) ? text + "0." : text + ".");
            }
        } else {
            // Digits and "00" are appended as typed: 5 then 00 gives "500".
            inputTextField.setText(text + key);
        }
        showMessage(null);
    }

    @Override
    public boolean doCheckForOK() {
        // Grouping commas are removed before parsing, so "1,250.5" gives 1250.5. Empty text is
        // accepted as zero, not rejected.
        String text = inputTextField.getText().trim().replace(",", "");
        if (text.length() == 0) {
            qty = BigDecimal.ZERO;
            return true;
        }
        try {
            qty = new BigDecimal(text);
            return true;
        } catch (NumberFormatException ex) {
            showMessage(text("MSG_ID_1", "Invalid number"));
            return false;
        }
    }
}
