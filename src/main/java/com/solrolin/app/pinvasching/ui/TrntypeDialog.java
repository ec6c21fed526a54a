/*
 * Modal dialog that collects a transfer type id, a reference and a document date, and keeps the
 * date as a parsed Date only once OK succeeds. doOk checks that the type is not blank, parses the
 * date strictly in DATE_PATTERN, and only then clears cancelled and closes; either failure shows a
 * message and leaves the dialog open. After the modal show returns, the caller should check
 * isCancelled first, since the text getters read the fields live whichever button closed the
 * dialog.
 */
package com.solrolin.app.pinvasching.ui;

import com.bririren.framework.BundleControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the transfer type, our reference and the document date of the transfers that the
 * assignment plan generates. The transfer type is required; an empty date means today.
 */
public class TrntypeDialog extends JDialog {

    /**
     * Used both to prefill the date field and to parse it back, so the two always agree; changing
     * it changes what users must type.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
    private final ApplicationHomeVariable applicationHomeVariable;
    private final JTextField invtrntypeIdTextField = new JTextField(15);
    private final JTextField ourRefTextField = new JTextField(15);
    /**
     * Prefilled at construction with the current date formatted in DATE_PATTERN.
     */
    private final JTextField docDateTextField = new JTextField(new SimpleDateFormat(DATE_PATTERN).format(new Date()), 15);
    /**
     * Starts true so that the window's close box, which never sets it, counts as cancel.
     */
    private boolean cancelled = true;
    /**
     * Set only inside doOk; null when the date field was left blank.
     */
    private Date docDate;

    public TrntypeDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        setTitle(bundle.getString("TITLE_TRNTYPE"));
        final JPanel fieldPanel = new JPanel(new GridLayout(0, 2, 6, 4));
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        fieldPanel.add(new JLabel(bundle.getString("LABEL_INVTRNTYPE_ID")));
        fieldPanel.add(invtrntypeIdTextField);
        fieldPanel.add(new JLabel(bundle.getString("LABEL_OUR_REF")));
        fieldPanel.add(ourRefTextField);
        fieldPanel.add(new JLabel(bundle.getString("LABEL_DOC_DATE")));
        fieldPanel.add(docDateTextField);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(new JButton(new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOk();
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
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns null, not an empty string, for a blank or whitespace-only field, which is exactly
     * what doOk tests for.
     */
    public String getInvtrntypeId() {
        return trimmed(invtrntypeIdTextField.getText());
    }

    public String getOurRef() {
        return trimmed(ourRefTextField.getText());
    }

    public Date getDocDate() {
        return docDate;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    private void doOk() {
        if (getInvtrntypeId() == null) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_INVTRNTYPE_REQUIRED"), getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final String dateText = trimmed(docDateTextField.getText());
        try {
            if (dateText == null) {
                docDate = null;
            } else {
                final SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
                // Strict parsing rejects out-of-range parts such as a month of 13 or a day of 32
                // instead of rolling them into a later month or year.
                format.setLenient(false);
                // On a ParseException the assignment never happens, so docDate keeps whatever it
                // held before.
                docDate = format.parse(dateText);
            }
        } catch (ParseException ex) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_INVALID_DATE"), getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        cancelled = false;
        dispose();
    }

    private static String trimmed(String text) {
        // Trims surrounding spaces: "  X1 " gives "X1", while null, "" and "   " all give null.
        return text == null || text.trim().length() == 0 ? null : text.trim();
    }
}
