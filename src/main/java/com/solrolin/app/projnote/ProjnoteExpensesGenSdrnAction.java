/*
 * Lets the user generate a document of app code SDRNN from one saved project note expense line.
 * act first checks that the line has no source document yet and asks for confirmation. It then
 * calls the web service with the line's recKey, the user, both app codes and the line's supplier.
 * On an OK reply it shows the new document number and reloads the block. furtherCheckEnabled keeps
 * the action disabled for unsaved lines and for lines that already have a source.
 */
package com.solrolin.app.projnote;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.ProjnoteExpenses;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Generates a supplier debit note (SDRNN) from the selected, saved expense line of a project
 * note through the application server; the expense line then points to the new document. A line
 * that already has a source document is not generated again.
 */
public class ProjnoteExpensesGenSdrnAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(ProjnoteExpensesGenSdrnAction.class);
    private static final String APP_CODE = "PROJNOTE";
    private static final String TO_APP_CODE = "SDRNN";
    /**
     * The "projnote" bundle supplies the action name and every message text; a missing key throws
     * MissingResourceException, which is uncaught in the constructor but caught and logged inside
     * act.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("projnote", BundleControl.getAppBundleControl());

    public ProjnoteExpensesGenSdrnAction(View compoundView, Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_GEN_SDRN"));
    }

    @Override
    public void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // With no application home, or with a selected row that is not an expense line, act
            // returns silently.
            if (applicationHome == null || !(bean instanceof ProjnoteExpenses)) {
                return;
            }
            ProjnoteExpenses expenses = (ProjnoteExpenses) bean;
            // Repeats the enabling check when the action runs; the message shows srcDocId of the
            // document the line already points to.
            if (expenses.getSrcRecKey() != null) {
                JOptionPane.showMessageDialog(null, MessageFormat.format(bundle.getString("MESSAGE_SDRN_ALREADY_GENERATED"), expenses.getSrcDocId()), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any answer other than Yes, including closing the dialog, stops before the service is
            // called.
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_GEN_SDRN"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            // recKey is sent as its decimal string. act does not check it itself, so a null recKey
            // here throws a NullPointerException, which the catch below logs.
            ReturnValueManager returnValue = new EpbWebServiceConsumer().consumeDocGenDoc(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(),
                    expenses.getRecKey().toString(), null, applicationHome.getUserId(), null, APP_CODE, TO_APP_CODE, expenses.getSuppId());
            // A null reply is reported with the MESSAGE_ERR_TALK_WS text, and the block is not
            // reloaded.
            if (returnValue == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any msgID other than exactly "OK" is shown through the formatted reply, and the
            // block is not reloaded.
            if (!"OK".equals(returnValue.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                return;
            }
            JOptionPane.showMessageDialog(null, MessageFormat.format(bundle.getString("MESSAGE_SDRN_GENERATED"), returnValue.getMasNo()), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // The reload fetches the line again; once its srcRecKey is filled, furtherCheckEnabled
            // turns this action off for it.
            super.reLoadCurrentBlockData();
        } catch (Throwable throwable) {
            LOG.error("error generating debit note", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Enabled only for a ProjnoteExpenses whose recKey is above zero and whose srcRecKey is
        // null; for example, recKey 0 or -5 (signum not positive), or a null recKey, keeps it
        // disabled.
        return bean instanceof ProjnoteExpenses && ((ProjnoteExpenses) bean).getRecKey() != null
                && ((ProjnoteExpenses) bean).getRecKey().signum() > 0 && ((ProjnoteExpenses) bean).getSrcRecKey() == null;
    }
}
