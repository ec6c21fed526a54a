/*
 * Collects pasted text in a modal dialog and turns each non-blank line into one call of
 * PinvaschingUtility.updateTmpPinvaschingPlan. The Import button runs doImport, which splits lines
 * into fields, parses the quantity, counts accepted and rejected lines, shows the totals and
 * closes the dialog; Cancel and the window's close box just close it. After the modal show
 * returns, the caller reads isCancelled, which is false only when at least one line was accepted.
 */
package com.solrolin.app.pinvasching.ui;

import com.bririren.framework.BundleControl;
import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Imports assignment lines into the temporary assignment plan: one line each, the fields
 * separated by tabs or commas, as from store, to store, stock id, quantity and up to five stock
 * attributes (for example "S01,S02,A100,12" or pasted spreadsheet rows). Lines that cannot be
 * read are counted and reported; the others are added to the plan.
 */
public class CustomViewImportDialog extends JDialog {

    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
    private final ApplicationHomeVariable applicationHomeVariable;
    private final JTextArea textArea = new JTextArea(15, 50);
    /**
     * Starts true so that closing through the window's close box, which never touches this flag,
     * reads as cancelled.
     */
    private boolean cancelled = true;

    public CustomViewImportDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        setTitle(bundle.getString("TITLE_IMPORT"));
        final JPanel panel = new JPanel(new BorderLayout(4, 4));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel(bundle.getString("LABEL_IMPORT_FORMAT")), BorderLayout.NORTH);
        panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(new JButton(new AbstractAction(bundle.getString("ACTION_IMPORT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doImport();
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                dispose();
            }
        }));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    private void doImport() {
        int imported = 0;
        int rejected = 0;
        // Accepts both CRLF and LF line ends; blank or whitespace-only lines are skipped and do
        // not count as rejected.
        for (String line : textArea.getText().split("\\r?\\n")) {
            if (line.trim().length() == 0) {
                continue;
            }
            // The limit of -1 keeps trailing empty fields, so "S01,S02,A100,12,," gives six fields
            // and field() turns the last two into "*". Tabs and commas both separate, so a
            // quantity written as "1,000" becomes quantity "1" and first attribute "000".
            final String[] fields = line.split("[\\t,]", -1);
            if (fields.length < 4) {
                rejected++;
                continue;
            }
            try {
                // A non-numeric quantity such as "abc" throws NumberFormatException here, so the
                // line is rejected before anything reaches the plan.
                final BigDecimal trnQty = new BigDecimal(fields[3].trim());
                // Stock attributes come from fields 4 to 8, anything past the ninth field is
                // ignored, and the ninth argument is always passed as null.
                final boolean done = PinvaschingUtility.updateTmpPinvaschingPlan(fields[0].trim(), fields[1].trim(), fields[2].trim(),
                        field(fields, 4), field(fields, 5), field(fields, 6), field(fields, 7), field(fields, 8), null, trnQty);
                if (done) {
                    imported++;
                } else {
                    rejected++;
                }
            } catch (NumberFormatException ex) {
                rejected++;
            }
        }
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_IMPORTED") + " " + imported
                + (rejected == 0 ? "" : ", " + bundle.getString("MESSAGE_REJECTED") + " " + rejected), getTitle(), JOptionPane.INFORMATION_MESSAGE);
        // With nothing imported the dialog reports cancelled even though Import was pressed, so an
        // all-rejected paste looks to the caller the same as Cancel.
        cancelled = imported == 0;
        dispose();
    }

    private static String field(String[] fields, int index) {
        // Returns the trimmed field, or "*" when the index is past the end of the line or the
        // field is blank; for "S01,S02,A100,12,RED" index 4 gives "RED" and index 5 gives "*".
        return index < fields.length && fields[index].trim().length() != 0 ? fields[index].trim() : "*";
    }
}
