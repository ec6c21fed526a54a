/*
 * Triggers the service's SMS kick for one record key behind a progress dialog. The callable
 * registered on the dialog sends the current database id, charset, site number and record key to
 * the port, prints the formatted reply and returns it. The method then shows the dialog and
 * returns the dialog's return value.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

class SmsKickPerformer {
    
    ReturnValueManager consumeSmsKick(final String charSet,
            final String siteNum,
            final String recKey) {
        // No dialog appears when the shared service is absent; null is returned at once.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Kicking SMS...");
                    ReturnValueManager _return = EpbWebServiceConsumer.port.smsKick(EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            recKey);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    // Disposal sits in finally, so the dialog is closed whether the call succeeds,
                    // throws or returns null.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        // The always-on-top flag is read from UISetting each time a dialog is built.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
    
}
