/*
 * Shows a modal form for one POS sale, with six identity values as read-only text fields and six
 * editable ones, each labelled from the shoppos bundle. showDialog builds the view inside a modal
 * JDialog and waits until OK, Cancel or the window's close button ends it. It then reads the
 * editable fields back. The cancelled flag is the only state that OK and Cancel change, and it
 * stays true unless OK was pressed. Incoming values come from the caller's map, keyed by the same
 * names as the fields.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the reference number, remark and e-invoice fields of a POS sale. The document's own
 * identity (date, id, reference document, machine and POS number) is shown read-only. It is shown
 * through {@link #showDialog(ApplicationHome, Map)}.
 */
public class EditView extends View {

    /**
     * These are shown in rows 0 to 5 in this order, and showDialog never returns them.
     */
    private static final String[] READ_ONLY_KEYS = {"DOC_DATE", "DOC_ID", "REF_DOC_ID", "REF_DOC_DATE", "MAS_NO", "POS_NO"};
    /**
     * These are shown in rows 6 to 11, and the same keys are the keys of the map that showDialog
     * returns.
     */
    private static final String[] EDITABLE_KEYS = {"REF_NO", "REMARK", "EINV_TYPE", "EINV_CODE1", "EINV_CODE2", "EINV_CODE3"};
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Every key of both arrays maps to its text field; showDialog reads the editable ones after
     * the dialog closes.
     */
    private final Map<String, JTextField> fields = new HashMap<String, JTextField>();
    /** Any way of closing other than OK counts as a cancel. */
    private boolean cancelled = true;

    public EditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        initComponents(parametersMap);
    }

    private void initComponents(Map<String, Object> parametersMap) {
        setLayout(new BorderLayout());
        JPanel fieldPanel = new JPanel(new GridBagLayout());
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(3, 3, 3, 3);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        int row = 0;
        // row keeps counting across both loops, so the editable fields sit directly below the
        // read-only ones with no gap.
        for (String key : READ_ONLY_KEYS) {
            addField(fieldPanel, constraints, row++, key, toText(parametersMap.get(key)), false);
        }
        for (String key : EDITABLE_KEYS) {
            addField(fieldPanel, constraints, row++, key, toText(parametersMap.get(key)), true);
        }
        JButton okButton = new JButton(new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });
        JButton cancelButton = new JButton(new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        add(fieldPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Column 0 holds the label with weightx 0 and column 1 holds the field with weightx 1, so only
     * the fields grow when the dialog is widened. The constraints object is shared across rows,
     * which is why gridx and weightx are set again for each cell.
     */
    private void addField(JPanel panel, GridBagConstraints constraints, int row, String key, String value, boolean editable) {
        JTextField textField = new JTextField(value, 24);
        textField.setEditable(editable);
        fields.put(key, textField);
        constraints.gridy = row;
        constraints.gridx = 0;
        constraints.weightx = 0;
        // Each key needs a LABEL_ entry in the bundle, for example LABEL_DOC_ID. A missing entry
        // throws MissingResourceException while the form is being built.
        panel.add(new JLabel(bundle.getString("LABEL_" + key)), constraints);
        constraints.gridx = 1;
        constraints.weightx = 1;
        panel.add(textField, constraints);
    }

    /**
     * A missing value stays null, which leaves the field empty. A Date becomes yyyy-MM-dd text and
     * anything else uses its toString, so a BigDecimal 12.50 becomes "12.50".
     */
    private static String toText(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
        }
        return value.toString();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cleanup() {
    }

    private void doOK() {
        // The flag is set before disposing, because showDialog reads it as soon as the modal
        // dialog returns.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // The flag is set explicitly so that a cancel is reported whatever its earlier value was.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Blocks until the dialog closes, then returns CANCELLED ("Y" or "N") with the edited values
     * (REF_NO, REMARK, EINV_TYPE, EINV_CODE1 to EINV_CODE3); an empty field comes back as null.
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome, Map<String, Object> parameterMap) {
        final EditView view = new EditView(applicationHome, parameterMap);
        JDialog dialog = new JDialog((Frame) null, view.bundle.getString("ACTION_EDIT"), true);
        // With DO_NOTHING_ON_CLOSE, the window's close button only runs the listener below, which
        // goes through doCancel just like the Cancel button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call returns only after it is hidden; only then are the
        // flag and the fields read.
        dialog.setVisible(true);
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("CANCELLED", view.isCancelled() ? "Y" : "N");
        for (String key : EDITABLE_KEYS) {
            // The text fields still hold their contents after the dialog has closed.
            String text = view.fields.get(key).getText();
            // Edited values are returned even when CANCELLED is Y, so the caller has to check the
            // flag before using them.
            mapping.put(key, text == null || text.length() == 0 ? null : text);
        }
        return mapping;
    }
}
