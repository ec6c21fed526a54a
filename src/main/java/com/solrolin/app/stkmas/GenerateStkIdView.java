/*
 * Builds a Swing form of nine rows, each holding a label, a text field and a "..." button that
 * opens a list-of-values dialog and puts the pick into that row's field. FIELD_KEYS drives the
 * whole layout: its order sets the grid rows, the label keys, the lookup chosen by lovBeanOf and
 * the index each getter reads, so index 0 is the brand and 1 to 8 are the categories. Only the OK
 * action clears the cancelled flag, so a caller reads isCancelled first and then the getters,
 * which return trimmed text or null for a blank field.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the brand and the eight stock categories a new stock id is generated from; each can be
 * typed or picked from its list. OK and Cancel (also Enter and Escape) close the dialog.
 */
public class GenerateStkIdView extends View {

    /**
     * Resource keys for the row labels; the array length sets the number of rows and text fields,
     * and a key's position must match its lookup in lovBeanOf and its getter's index.
     */
    private static final String[] FIELD_KEYS = new String[]{
        "LABEL_BRAND_ID", "LABEL_CAT1_ID", "LABEL_CAT2_ID", "LABEL_CAT3_ID", "LABEL_CAT4_ID",
        "LABEL_CAT5_ID", "LABEL_CAT6_ID", "LABEL_CAT7_ID", "LABEL_CAT8_ID"};
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmas", BundleControl.getAppBundleControl());
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One field per key, filled by initComponents; the shared index ties each field to its label,
     * its button, pick and valueOf.
     */
    private final JTextField[] textFields = new JTextField[FIELD_KEYS.length];
    /**
     * Starts true and only the OK action sets it false, so any close that does not go through OK
     * reads as cancelled.
     */
    private boolean cancelled = true;

    public GenerateStkIdView(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        initComponents();
    }

    /**
     * Maps a row index to its lookup; every index above 7 falls to the default branch, so both
     * index 8 and any out-of-range index get STKCAT8.
     */
    private static LOVBean lovBeanOf(final int index) {
        switch (index) {
            case 0: return LOVBeanMarks.STKBRAND();
            case 1: return LOVBeanMarks.STKCAT1();
            case 2: return LOVBeanMarks.STKCAT2();
            case 3: return LOVBeanMarks.STKCAT3();
            case 4: return LOVBeanMarks.STKCAT4();
            case 5: return LOVBeanMarks.STKCAT5();
            case 6: return LOVBeanMarks.STKCAT6();
            case 7: return LOVBeanMarks.STKCAT7();
            default: return LOVBeanMarks.STKCAT8();
        }
    }

    /**
     * Each row i sits on grid row i: column 0 holds the label with no extra width, column 1 the
     * field with weight 1 so it takes the spare width, and column 2 the lookup button.
     */
    private void initComponents() {
        setLayout(new GridBagLayout());
        final GridBagConstraints constraints = new GridBagConstraints();
        // GridBagLayout keeps its own copy of the constraints on each add, so one object is reused
        // and only the changed fields are set for each component.
        constraints.insets = new Insets(2, 4, 2, 4);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        for (int i = 0; i < FIELD_KEYS.length; i++) {
            // The anonymous action cannot capture the changing loop variable, so each button keeps
            // its own final copy of the row index.
            final int index = i;
            textFields[i] = new JTextField(16);
            final JButton lovButton = new JButton(new AbstractAction("...") {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    pick(index);
                }
            });
            constraints.gridy = i;
            constraints.gridx = 0;
            constraints.weightx = 0;
            add(new JLabel(bundle.getString(FIELD_KEYS[i])), constraints);
            constraints.gridx = 1;
            constraints.weightx = 1;
            add(textFields[i], constraints);
            constraints.gridx = 2;
            constraints.weightx = 0;
            add(lovButton, constraints);
        }
        final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                cancelled = false;
                cleanUpAndDisposeContainer();
            }
        };
        final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                cancelled = true;
                cleanUpAndDisposeContainer();
            }
        };
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(new JButton(okAction));
        buttonPanel.add(new JButton(cancelAction));
        // The button panel goes on the row after the last field and spans all three columns;
        // gridwidth is only set after the loop, so each field row keeps one cell per column.
        constraints.gridy = FIELD_KEYS.length;
        constraints.gridx = 0;
        constraints.gridwidth = 3;
        add(buttonPanel, constraints);
        // Enter and Escape are bound through the view's input and action maps to the same action
        // objects as the buttons, so the keys set the cancelled flag exactly as a click would.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }

    /**
     * A fresh ApplicationHome is built from the home variable on every pick and passed to the
     * lookup as its value context. The dialog gets the row's label as its title, the row's lookup
     * and the current text as its starting value.
     */
    private void pick(final int index) {
        final ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        final Object[] selections = LOVViewBuilder.showLOVDialog(bundle.getString(FIELD_KEYS[index]), lovBeanOf(index),
                new ValueContext[]{applicationHome}, false, textFields[index].getText(), new Object[0]);
        // A null or empty result, or a null first element, leaves the typed text unchanged;
        // otherwise the first selection's toString replaces it.
        if (selections != null && selections.length > 0 && selections[0] != null) {
            textFields[index].setText(selections[0].toString());
        }
    }

    /**
     * Returns null for null, empty or whitespace-only text and the trimmed text otherwise; for
     * example "  B01 " gives "B01" and "   " gives null.
     */
    private String valueOf(final int index) {
        final String text = textFields[index].getText();
        return text == null || text.trim().length() == 0 ? null : text.trim();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getBrandId() {
        return valueOf(0);
    }

    public String getCat1Id() {
        return valueOf(1);
    }

    public String getCat2Id() {
        return valueOf(2);
    }

    public String getCat3Id() {
        return valueOf(3);
    }

    public String getCat4Id() {
        return valueOf(4);
    }

    public String getCat5Id() {
        return valueOf(5);
    }

    public String getCat6Id() {
        return valueOf(6);
    }

    public String getCat7Id() {
        return valueOf(7);
    }

    public String getCat8Id() {
        return valueOf(8);
    }

    @Override
    public void cleanup() {
    }
}
