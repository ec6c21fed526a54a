/*
 * Shows a modal dialog over the shell frame where the user enters stock ids and a quantity; the
 * ids can be typed or picked from the Stkmas list. It then asks the server, through the web
 * service, to run the TRANSSTKMAS action on the sales order passed in. pickStock only fills the
 * text field, while doTransfer reads both fields and encodes them into one parameter string. That
 * string is sent with the order's rec key and time stamp. The dialog closes on success or on
 * cancel, and isCancelled tells the caller which of the two happened.
 */
package com.solrolin.app.son.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Adds lines for stock items to the sales order given as parameter "SOMAS": the user picks the
 * items from the stock list and a quantity; the server adds one line for each item.
 */
public class TransferStkmasDialog extends JDialog {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Somas somas;
    private final JTextField stkIdsTextField = new JTextField(30);
    private final JTextField qtyTextField = new JTextField("1", 8);
    /**
     * Starts true and is cleared only after the server answers OK. Closing the window, pressing
     * Cancel and any failed transfer therefore all read as cancelled.
     */
    private boolean cancelled = true;

    public TransferStkmasDialog(final ApplicationHomeVariable applicationHomeVariable, final Map<String, Object> parameters) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        // Stays null when there are no parameters or no SOMAS entry, and doTransfer then does
        // nothing. A SOMAS value of another type fails this cast, and the constructor throws.
        this.somas = parameters == null ? null : (Somas) parameters.get("SOMAS");
        setTitle("Transfer From Stock Master");
        final JPanel fields = new JPanel();
        fields.add(new JLabel("Stock"));
        fields.add(stkIdsTextField);
        fields.add(new JButton(new AbstractAction("...") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                pickStock();
            }
        }));
        fields.add(new JLabel("Qty"));
        fields.add(qtyTextField);
        final JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction("OK") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doTransfer();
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

    private void pickStock() {
        final ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        // The chosen values are joined with commas and replace whatever was typed in the stock
        // field; for example, choosing A and B gives "A,B". Closing the list without a choice
        // leaves the field as it was.
        final Object[] selections = LOVViewBuilder.showLOVDialog("Stkmas", LOVBeanMarks.STKMAS(), new ValueContext[]{applicationHome}, true, "", new Object[0]);
        if (selections == null || selections.length == 0) {
            return;
        }
        final StringBuilder stkIds = new StringBuilder();
        for (Object selection : selections) {
            stkIds.append(stkIds.length() == 0 ? "" : ",").append(selection);
        }
        stkIdsTextField.setText(stkIds.toString());
    }

    private void doTransfer() {
        // Input that cannot be sent returns without a message and leaves the dialog open. This
        // covers an order without a rec key, an empty stock field and a quantity that cannot be
        // parsed.
        if (somas == null || somas.getRecKey() == null) {
            return;
        }
        final String stkIds = stkIdsTextField.getText().trim();
        if (stkIds.length() == 0) {
            return;
        }
        final BigDecimal qty;
        try {
            qty = new BigDecimal(qtyTextField.getText().trim());
        } catch (NumberFormatException ex) {
            return;
        }
        // "STK_ID^ IN ^A`B`C^QTY^=^2": the items and the quantity of the new lines.
        final String parameter = "STK_ID^ IN ^" + stkIds.replace(',', '`') + "^QTY^=^" + qty.toPlainString();
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(),
                somas.getRecKey().toString(), somas.getTimeStamp(), applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode(),
                "ACTION", "TRANSSTKMAS", parameter, null, null);
        // A null result means no answer came back, and any message id other than OK shows the
        // server's formatted reply. In both cases the dialog stays open for another try.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return;
        }
        if (!"OK".equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        cancelled = false;
        dispose();
    }

    /**
     * Because the dialog is modal, a caller that shows it is blocked until it is disposed and can
     * then read this flag.
     */
    public boolean isCancelled() {
        return cancelled;
    }
}
