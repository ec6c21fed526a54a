/*
 * Asks the user to confirm a purge and then calls the common web-service interface. The call
 * passes "dtexgCag", the site number, "CAGSTK", the charset, org, location and user from the
 * application home, and the operation "PURGE", with the remaining ten arguments null. A success
 * message appears only when the service answers and the answer is positive. Any throwable is
 * logged at the global logging level and shown through the exception messenger.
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

public class PurgeAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            int option = JOptionPane.showConfirmDialog(
                null,
                bundle.getString("MESSAGE_ASK_PURGE"),
                (String) this.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
            // Any answer other than Yes, including closing the dialog, stops before the service is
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
                "PURGE",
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
            // When the service gives no answer or a negative one, this method shows nothing
            // further.
            if (false == EpbWebServiceConsumer.isResponsive(returnValueManager)) {
                return;
            }
            if (false == EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            JOptionPane.showMessageDialog(
                null,
                bundle.getString("MESSAGE_PURGE_SUCCEEDED"),
                (String) this.getValue(Action.NAME),
                JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable t) {
            // A null applicationHome also ends here, as a NullPointerException thrown when the
            // arguments are built after confirmation.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_PURGE"));
    }    
    public PurgeAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome) {
        super();
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.blockViewIndex = blockViewIndex;
        // postInit runs after the field initializers, so bundle is already loaded.
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("cagstk", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final View compoundView;
    private final int blockViewIndex;
}
