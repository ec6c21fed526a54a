/*
 * Asks the remote service to run soGenMps for a soRecKey, timestamp and user id, with a progress
 * dialog up during the call. The port receives the database id from EpbSharedObjects first, then
 * the five caller strings unchanged. The reply is printed in formatted form and returned, and any
 * throwable becomes a logged null.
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

class SoGenMpsPerformer {
    
    ReturnValueManager consumeSoGenMps(final String charSet,
            final String siteNum,
            final String soRecKey,
            final String timeStamp,
            final String userId) {
        // This guard comes before the dialog is created, so callers get null without any UI when
        // the service is not set up.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // Only this text remains on the label, since it overwrites the connection
                    // message immediately.
                    webServiceProgressDialog.getLabel().setText("Generating...");
                    ReturnValueManager _return = EpbWebServiceConsumer.port.soGenMps(EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            soRecKey,
                            timeStamp,
                            userId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    // Exceptions from both the port and the formatter land here. Their message and
                    // stack are logged under EpbWebServiceConsumer's logger name, not this
                    // class's.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
    
}
