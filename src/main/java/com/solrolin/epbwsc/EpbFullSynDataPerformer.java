/*
 * Starts the port's epbFullSynData operation for one record key on behalf of a user, and returns
 * the port's ReturnValueManager. The port call runs in a callable registered on a progress dialog.
 * The method shows the dialog and returns the value it holds afterwards.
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

class EpbFullSynDataPerformer {

    ReturnValueManager consumeEpbFullSynData(String cLIENT_CHARSET, String cLIENT_SITE_NUM, String userId, String recKey) {
        // If no web service is configured, the method returns null at once and no dialog is
        // created.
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
                    wsReturnValueProgressDialog.getLabel().setText("Synching Data...");
                    // The database id is prepended to the caller's charset, site, user and record
                    // key, which are passed unchanged.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.epbFullSynData(EpbSharedObjects.getDbId(), cLIENT_CHARSET, cLIENT_SITE_NUM, userId, recKey);
                    // The formatted result is printed to standard output before it is returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Every failure is logged at the configured level and becomes null, the same
                    // value as the missing-service case.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // Disposing the dialog in finally closes it however the call ends.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // Returns the dialog's held value once setVisible(true) has returned.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
