/*
 * Runs the port's documentRefresh operation for one record and returns the port's
 * ReturnValueManager. The call runs inside a callable registered on a progress dialog. The method
 * shows the dialog and returns the value the dialog holds afterwards.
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

class DocumentRefreshPerformer {

    ReturnValueManager consumeDocumentRefresh(String charSet, String siteNum, String userId, String appCode, String recKey, String timeStamp) {
        // If no web service is configured, the method returns null immediately and creates no
        // dialog.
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
                    wsReturnValueProgressDialog.getLabel().setText("Downloading document...");
                    // The database id from EpbSharedObjects goes first. The caller's six strings
                    // follow in the order given: charset, site, user, app code, record key and
                    // time stamp.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.documentRefresh(EpbSharedObjects.getDbId(), charSet, siteNum, userId, appCode, recKey, timeStamp);
                    // The formatted summary is written to standard output before the value is
                    // returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Any Throwable is logged at the configured level and becomes null, so callers
                    // cannot tell a failed call from a missing service by the return value alone.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // Disposal sits in the finally block so the dialog closes on success and on
                    // failure.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // Returns what the dialog holds once setVisible(true) has returned.
        return wsReturnValueProgressDialog.getReturnValue();

    }

}
