/*
 * Shows a dialog panel with one labelled text field per entry of LABEL_KEYS, the brand first and
 * then the eight categories, plus OK and Cancel buttons. Both actions set the cancelled flag and
 * then close the container. The getters read the fields afterwards, trimming the text and giving
 * null for blank input. Escape is bound to the cancel action, and the application home variable
 * passed in is only held so the caller can read it back.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the brand and the eight categories that a generated stock id is built from. The
 * caller reads them after the dialog closes, unless it was cancelled.
 */
class GenerateStkIdView extends View {

    /**
     * The index of each key is also the grid row of its field and the index its getter passes to
     * valueAt, so the brand is 0 and category 8 is 8; reordering the keys changes what each getter
     * returns.
     */
    private static final String[] LABEL_KEYS = {
        "LABEL_BRAND_ID", "LABEL_CAT1_ID", "LABEL_CAT2_ID", "LABEL_CAT3_ID", "LABEL_CAT4_ID",
        "LABEL_CAT5_ID", "LABEL_CAT6_ID", "LABEL_CAT7_ID", "LABEL_CAT8_ID"
    };

    private final ResourceBundle bundle = ResourceBundle.getBundle("nstkn", BundleControl.getAppBundleControl());
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Sized from LABEL_KEYS and filled by initComponents during construction, so every slot holds
     * a field once the constructor returns.
     */
    private final JTextField[] textFields = new JTextField[LABEL_KEYS.length];
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so closing the container any way other than through OK counts as cancelled.
     */
    private boolean cancelled = true;

    GenerateStkIdView(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Both actions are built before initComponents, which needs them for the buttons and the
        // escape binding.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = false;
                cleanUpAndDisposeContainer();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                cleanUpAndDisposeContainer();
            }
        };
        initComponents();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public String getBrandId() {
        return valueAt(0);
    }

    public String getCat1Id() {
        return valueAt(1);
    }

    public String getCat2Id() {
        return valueAt(2);
    }

    public String getCat3Id() {
        return valueAt(3);
    }

    public String getCat4Id() {
        return valueAt(4);
    }

    public String getCat5Id() {
        return valueAt(5);
    }

    public String getCat6Id() {
        return valueAt(6);
    }

    public String getCat7Id() {
        return valueAt(7);
    }

    public String getCat8Id() {
        return valueAt(8);
    }

    @Override
    public void cleanup() {
    }

    private String valueAt(int index) {
        final String text = textFields[index].getText();
        // Example: the text "  B01 " gives "B01", while blank or all-space text gives null.
        return text == null || text.trim().length() == 0 ? null : text.trim();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        final JPanel fieldPanel = new JPanel(new GridBagLayout());
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // One grid row per key: the label goes in column 0 aligned to its end, and the field goes
        // in column 1.
        for (int i = 0; i < LABEL_KEYS.length; i++) {
            textFields[i] = new JTextField(20);
            final GridBagConstraints labelConstraints = new GridBagConstraints();
            labelConstraints.gridx = 0;
            labelConstraints.gridy = i;
            labelConstraints.anchor = GridBagConstraints.LINE_END;
            labelConstraints.insets = new Insets(2, 2, 2, 6);
            fieldPanel.add(new JLabel(bundle.getString(LABEL_KEYS[i])), labelConstraints);
            final GridBagConstraints fieldConstraints = new GridBagConstraints();
            fieldConstraints.gridx = 1;
            fieldConstraints.gridy = i;
            fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
            // Only the field column takes extra width, so widening the dialog stretches the fields
            // and not the labels.
            fieldConstraints.weightx = 1;
            fieldConstraints.insets = new Insets(2, 2, 2, 2);
            fieldPanel.add(textFields[i], fieldConstraints);
        }
        add(fieldPanel, BorderLayout.CENTER);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(new JButton(okAction));
        buttonPanel.add(new JButton(cancelAction));
        add(buttonPanel, BorderLayout.SOUTH);
        // Bound for the whole focused window, so Escape cancels even while a text field has focus.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }
}
