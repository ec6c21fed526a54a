/*
 * Shows a modal confirm dialog owned by the shell frame, with the question on top, optional inputs
 * from createInputs in the middle, and OK and Cancel below. OK calls doOk, which asks the subclass
 * for the record key, time stamp and parameter and sends the action code to the document-logic web
 * service. The dialog closes only when the reply's message id is "OK", and the caller reads
 * isCancelled after the modal dialog returns.
 */
package com.solrolin.app.won.ui;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal dialog that asks the user to confirm (with the inputs its subclass shows) one server-side
 * action of the document logic on a document; OK runs it, and the dialog counts as not cancelled
 * only when the server did the work.
 */
public class DocumentLogicDialog extends JDialog {

    protected final ApplicationHomeVariable applicationHomeVariable;
    private final String actionCode;
    /**
     * Starts true and is set false only after a successful reply, so Cancel, the close box and
     * every failure report a cancel.
     */
    private boolean cancelled = true;

    protected DocumentLogicDialog(final ApplicationHomeVariable applicationHomeVariable, final String title, final String question, final String actionCode) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionCode = actionCode;
        setTitle(title);
        final JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction("OK") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doOk();
            }
        }));
        buttons.add(new JButton(new AbstractAction("Cancel") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                dispose();
            }
        }));
        getContentPane().add(new JLabel(question), BorderLayout.NORTH);
        // createInputs runs during this constructor, before any subclass field initializer or
        // constructor body, so an override sees those fields still unset.
        final JComponent inputs = createInputs();
        if (inputs != null) {
            getContentPane().add(inputs, BorderLayout.CENTER);
        }
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The constructor sizes the dialog but does not show it; the caller must make it visible.
        pack();
    }

    /** Extra inputs of the action, or null. Called from the constructor. */
    protected JComponent createInputs() {
        return null;
    }

    /** The key of the document the action runs on. */
    protected String getRecKey() {
        return null;
    }

    /** The time stamp of the document, or null. */
    protected String getTimeStamp() {
        return null;
    }

    /** The parameter of the action, or null. */
    protected String getParameter() {
        return null;
    }

    private void doOk() {
        final String recKey = getRecKey();
        // Without a key nothing is sent and the dialog stays open, so the base class, whose
        // getRecKey returns null, never contacts the server.
        if (recKey == null) {
            return;
        }
        // The call is made from the button's action handler and its reply is used at once, so the
        // dialog does not respond until the service answers; "ACTION" is sent for every subclass.
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(),
                recKey, getTimeStamp(), applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode(), "ACTION", actionCode, getParameter(), null, null);
        // A null reply is reported as a service failure, and the dialog stays open so the user can
        // try again or cancel.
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

    public boolean isCancelled() {
        return cancelled;
    }
}
