/*
 * A modal dialog that edits one having condition as an operator from a fixed list plus a typed
 * number. The stored condition is split at its first caret to fill the fields. On OK, a non-empty
 * operator requires a value that BigDecimal can parse, and only then does the dialog close as not
 * cancelled. Callers read isCancelled, getCondition and getValue after it closes.
 */
package com.solrolin.epbpvt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbpvt.internal.ExtendedBisetup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the having condition of an aggregated data field: an operator and a number the
 * aggregate is compared with (an empty operator clears the condition). It starts from the field's
 * condition ("operator^value").
 */
public class HavingConditionDialog extends JDialog {

    private static final long serialVersionUID = 1L;
    /**
     * The empty first entry is the default selection and means no condition.
     */
    private static final String[] CONDITIONS = {"", "=", "<>", ">", ">=", "<", "<="};
    private static final String SEPARATOR = "^";

    private final JComboBox conditionComboBox = new JComboBox(CONDITIONS);
    private final JTextField valueTextField = new JTextField(12);
    /**
     * Stays true unless OK passes validation, so closing by Cancel or by the window frame both
     * count as cancelled.
     */
    private boolean cancelled = true;

    public HavingConditionDialog(Window owner, ApplicationHomeVariable applicationHomeVariable, ExtendedBisetup extendedBisetup) {
        // Application modal, so showing it blocks the caller until the dialog is disposed.
        super(owner, "Having", ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        String havingCondition = extendedBisetup == null ? null : extendedBisetup.getHavingCondition();
        // Text before the first caret selects the operator and the rest fills the value: ">=^100"
        // selects ">=" and shows "100"; an operator not in the list leaves the empty entry
        // selected.
        if (havingCondition != null && havingCondition.contains(SEPARATOR)) {
            int index = havingCondition.indexOf(SEPARATOR);
            conditionComboBox.setSelectedItem(havingCondition.substring(0, index));
            valueTextField.setText(havingCondition.substring(index + 1));
        }
        JPanel inputPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        inputPanel.add(new JLabel(extendedBisetup == null || extendedBisetup.getDispName() == null ? "" : extendedBisetup.getDispName()));
        inputPanel.add(conditionComboBox);
        inputPanel.add(valueTextField);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> doOk());
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(inputPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
    }

    private void doOk() {
        String condition = getCondition();
        // With no operator the value is not checked; for example, ">" with "abc" fails the
        // BigDecimal parse, shows a warning and keeps the dialog open.
        if (condition != null && condition.length() != 0) {
            try {
                new BigDecimal(getValue());
            } catch (Throwable throwable) {
                JOptionPane.showMessageDialog(this, "Please enter a number", "Having", JOptionPane.WARNING_MESSAGE);
                return;
            }
        }
        cancelled = false;
        dispose();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The operator chosen, or an empty string.
     */
    public String getCondition() {
        Object selected = conditionComboBox.getSelectedItem();
        return selected == null ? "" : selected.toString();
    }

    /**
     * The number compared with, as typed.
     */
    public String getValue() {
        return valueTextField.getText() == null ? "" : valueTextField.getText().trim();
    }
}
