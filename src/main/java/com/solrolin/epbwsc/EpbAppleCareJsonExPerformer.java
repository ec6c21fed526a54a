/*
 * Forwards a JSON payload, a target URL and certificate details to the port's epbAppleCareJsonEx
 * operation and returns the port's ReturnValueManager. A progress dialog runs the call through a
 * registered callable. The method returns whatever the dialog holds after it is shown.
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

class EpbAppleCareJsonExPerformer {

    ReturnValueManager consumeEpbAppleCareJsonEx(String cLIENT_CHARSET, String cLIENT_SITE_NUM, String userId, String certFile, String certPassword, String url, String json) {
        // If no web service is configured, the method returns null and nothing is forwarded.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        WebServiceProgressDialog<ReturnValueManager> wsReturnValueProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        wsReturnValueProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call()
                    throws Exception {
                try {
                    wsReturnValueProgressDialog.getLabel().setText("Establishing connection");
                    wsReturnValueProgressDialog.getLabel().setText("Clearing...");
                    // The certificate file, its password, the URL and the JSON arrive as strings
                    // and go to the port as they are. This method never opens the file or parses
                    // the JSON. The database id leads the argument list.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.epbAppleCareJsonEx(EpbSharedObjects.getDbId(), cLIENT_CHARSET, cLIENT_SITE_NUM, userId, certFile, certPassword, url, json);
                    // The result summary is printed to standard output before returning.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Failures are logged at the configured level and returned as null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // Sits in finally so the dialog is disposed on every exit from the call.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // Returns the value the dialog holds once setVisible(true) has returned.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
