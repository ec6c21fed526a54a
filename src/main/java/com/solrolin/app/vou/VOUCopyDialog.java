/*
 * Runs a modal dialog owned by the shell frame. OK looks up the voucher by the entered document id
 * and the home organisation, then asks the server to copy that master row. The caller shows the
 * dialog, which blocks until it is disposed, and then reads isCancelled.
 */
package com.solrolin.app.vou;

import com.bririren.pst.entity.Voumas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Copies a voucher: the user names the voucher (by its document id) and the server makes a new
 * voucher from it.
 */
public class VOUCopyDialog extends JDialog {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final JTextField docIdTextField = new JTextField(20);
    /**
     * Stays true unless a copy succeeds, so Cancel, closing the window and every failed attempt
     * all report cancelled.
     */
    private boolean cancelled = true;

    public VOUCopyDialog(final ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        setTitle("Copy Voucher");
        final JPanel fields = new JPanel();
        fields.add(new JLabel("Voucher"));
        fields.add(docIdTextField);
        final JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction("OK") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCopy();
            }
        }));
        buttons.add(new JButton(new AbstractAction("Cancel") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                dispose();
            }
        }));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private void doCopy() {
        // Blank or whitespace-only input is ignored and the dialog stays open.
        final String docId = docIdTextField.getText().trim();
        if (docId.length() == 0) {
            return;
        }
        // Matches DOC_ID within the home organisation only. When no row comes back, the user is
        // told and may try another id.
        final Voumas voumas = EpbApplicationUtility.getSingleEntityBeanResult(Voumas.class,
                "SELECT * FROM VOUMAS WHERE DOC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{docId, applicationHomeVariable.getHomeOrgId()}));
        if (voumas == null) {
            JOptionPane.showMessageDialog(this, "No voucher " + docId);
            return;
        }
        // The copy is requested with the row's rec key as a string and the VOUMAS table name. A
        // missing or negative response returns without a message, leaving the dialog open and
        // cancelled true.
        final Properties response = EPBRemoteFunctionCall.copyMaster(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeUserId(), voumas.getRecKey().toString(), "VOUMAS", null);
        if (!EPBRemoteFunctionCall.isResponsive(response) || !EPBRemoteFunctionCall.isPositiveResponse(response)) {
            return;
        }
        // Only a positive response reaches here, so the flag is set before dispose ends the modal
        // wait.
        cancelled = false;
        dispose();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
