/*
 * Asks the user to confirm a transfer and then calls the common web-service interface with
 * "dtexgCag", "CAGSTK" and the operation "FULL". The charset, org, location and user come from the
 * stored application home, and the remaining ten arguments are null. A success message appears
 * only when the service responds and reports success. Any throwable is logged at the global
 * logging level and shown through the exception messenger.
 */
package com.solrolin.app.cagstk;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class TransferAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            int option = JOptionPane.showConfirmDialog(
                null,
                bundle.getString("MESSAGE_ASK_TRANSFER"),
                (String) this.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
            // Any answer but Yes, including closing the dialog, returns before the service is
            // contacted.
            if (JOptionPane.OK_OPTION != option) {
                return;
            }
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsc.consumeCommonWsInterface(
                this.applicationHome.getCharset(),
                "dtexgCag",
                EpbSharedObjects.getSiteNum(),
                "CAGSTK",
                this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(),
                this.applicationHome.getUserId(),
                "FULL",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
            // A missing or negative response ends the action without a success message.
            if (false == EpbWebServiceConsumer.isResponsive(returnValueManager)) {
                return;
            }
            if (false == EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            JOptionPane.showMessageDialog(
                null,
                bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"),
                (String) this.getValue(Action.NAME),
                JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER"));
    }    
    /**
     * The view and block index are accepted but not kept, and only applicationHome is stored.
     */
    public TransferAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome) {
        super();
        this.applicationHome = applicationHome;
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("cagstk", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
}
