/*
 * Asks the shared web service port to run an inventory date adjustment for one posting key and
 * date, with a progress dialog shown during the call. The call lives in a callable registered with
 * the dialog. The method returns the dialog's recorded result, which is null when no service
 * exists or the call throws.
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

class InvDateAdjPerformer {

    ReturnValueManager consumeInvDateAdj(final String charSet, final String invPostKey, final String date) {

        // No service handle means null, and no dialog is created.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("InvDateAdj...");
                    // Unlike most calls here, no site, org or user value is sent: only the session
                    // database id, the charset, the posting key and the date string.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.invDateAdj(EpbSharedObjects.getDbId(), charSet, invPostKey, date);
                    // Dumps a formatted view of the reply to standard output.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // Logs any failure at the configured level and lets the callable return null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

                    return null;
                } finally {
                    // Disposes the dialog whether the adjustment returned or threw.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);

        // Returns the value stored by the dialog.
        return webServiceProgressDialog.getReturnValue();
    }

}
