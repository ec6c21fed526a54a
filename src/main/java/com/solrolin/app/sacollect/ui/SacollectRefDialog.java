/*
 * Builds a modal dialog over the shell frame with one row per id: a label from the sacollect
 * bundle on the left and a text field on the right. The stock item's flags decide which fields are
 * enabled, and any flag that is not exactly "Y", null included, leaves its field disabled. The
 * caller shows the dialog, which blocks until OK, Cancel or closing disposes it. The caller then
 * checks isCancelled and reads the ids through the getters, which return trimmed text or null.
 */
package com.solrolin.app.sacollect.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Asks for the batch ids and the serial number of a scanned item; only the ids the stock item is
 * controlled by (its batch 1 to 4 and serial number control flags) can be entered.
 */
class SacollectRefDialog extends JDialog {

    private static final String YES = "Y";
    private final ResourceBundle bundle = ResourceBundle.getBundle("sacollect");
    private final JTextField batchId1TextField = new JTextField(20);
    private final JTextField batchId2TextField = new JTextField(20);
    private final JTextField batchId3TextField = new JTextField(20);
    private final JTextField batchId4TextField = new JTextField(20);
    private final JTextField srnIdTextField = new JTextField(20);
    /**
     * Starts as true, so Cancel and closing the window both count as cancelled. Only OK clears it.
     */
    private boolean cancelled = true;

    SacollectRefDialog(ApplicationHomeVariable applicationHomeVariable, Stkmas stkmas) {
        // Because the dialog is modal, setVisible(true) returns only after the dialog is disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        // The title includes the stock id, so stkmas must not be null.
        setTitle(bundle.getString("TITLE_SACOLLECT_REF") + " - " + stkmas.getStkId());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        JPanel fieldPanel = new JPanel(new GridBagLayout());
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(3, 3, 3, 3);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        int row = 0;
        row = addField(fieldPanel, constraints, row, "LABEL_BATCH_ID1", batchId1TextField, YES.equals(stkmas.getBatch1ContFlg()));
        row = addField(fieldPanel, constraints, row, "LABEL_BATCH_ID2", batchId2TextField, YES.equals(stkmas.getBatch2ContFlg()));
        row = addField(fieldPanel, constraints, row, "LABEL_BATCH_ID3", batchId3TextField, YES.equals(stkmas.getBatch3ContFlg()));
        row = addField(fieldPanel, constraints, row, "LABEL_BATCH_ID4", batchId4TextField, YES.equals(stkmas.getBatch4ContFlg()));
        // The row number returned after the last field is no longer needed.
        addField(fieldPanel, constraints, row, "LABEL_SRN_ID", srnIdTextField, YES.equals(stkmas.getSrnContFlg()));
        JButton okButton = new JButton(bundle.getString("BUTTON_OK"));
        okButton.addActionListener(e -> {
            cancelled = false;
            dispose();
        });
        JButton cancelButton = new JButton(bundle.getString("BUTTON_CANCEL"));
        cancelButton.addActionListener(e -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Pressing Enter in a field triggers OK.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    /**
     * Places the label in column 0 and the field in column 1 of the given row, and returns the
     * next free row, so the five calls fill rows 0 to 4. All calls share one constraints object,
     * and each call resets its gridx, gridy and weightx.
     */
    private int addField(JPanel panel, GridBagConstraints constraints, int row, String labelKey, JTextField field, boolean enabled) {
        field.setEnabled(enabled);
        constraints.gridy = row;
        constraints.gridx = 0;
        constraints.weightx = 0;
        panel.add(new JLabel(bundle.getString(labelKey)), constraints);
        constraints.gridx = 1;
        // Only the field column has weight 1, so the fields take any extra width while the labels
        // keep their size.
        constraints.weightx = 1;
        panel.add(field, constraints);
        return row + 1;
    }

    boolean isCancelled() {
        return cancelled;
    }

    String getBatchId1() {
        return text(batchId1TextField);
    }

    String getBatchId2() {
        return text(batchId2TextField);
    }

    String getBatchId3() {
        return text(batchId3TextField);
    }

    String getBatchId4() {
        return text(batchId4TextField);
    }

    String getSrnId() {
        return text(srnIdTextField);
    }

    private static String text(JTextField field) {
        String text = field.getText();
        // Blank input becomes null and anything else is trimmed: "  B12 " gives "B12" and "   "
        // gives null. Disabled fields start empty and therefore give null.
        return text == null || text.trim().length() == 0 ? null : text.trim();
    }
}
