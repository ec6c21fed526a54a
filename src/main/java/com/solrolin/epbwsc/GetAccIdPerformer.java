/*
 * Requests getAccId from the web service with orgId, locId and accType, showing a progress dialog
 * while it runs. The request lives in a Callable registered with the dialog. The dialog is shown
 * next, and its return value is what the method hands back.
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

class GetAccIdPerformer {

    /**
     * Returns null when no web service is available, or when the call throws.
     */
    ReturnValueManager consumeGetAccId(final String charset, final String orgId, final String locId, final String accType) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting Acc Id...");
                    // Puts the shared database id ahead of the charset and the three lookup
                    // strings.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getAccId(EpbSharedObjects.getDbId(), charset, orgId, locId, accType);
                    // Prints the reply to standard output through the formatter before returning
                    // it.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    // Disposes the dialog whichever way the call ends.
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
