/*
 * Runs the port's epbDocExport operation for one record of a given export type and returns the
 * port's ReturnValueManager. The call runs in a callable registered on a progress dialog. The
 * method makes the dialog visible, then returns the dialog's held value.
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

class EpbDocExportPerformer {

    ReturnValueManager consumeEpbDocExport(String cLIENT_CHARSET, String cLIENT_SITE_NUM, String appCode, String expType, String recKey, String orgId, String locId, String userId) {
        // If no web service is configured, the method returns null before any dialog or network
        // work.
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
                    wsReturnValueProgressDialog.getLabel().setText("Gen Doc...");
                    // The database id is read at call time and goes first. The app code, export
                    // type, record key, org, location and user follow in that order.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.epbDocExport(EpbSharedObjects.getDbId(), cLIENT_CHARSET, cLIENT_SITE_NUM, appCode, expType, recKey, orgId, locId, userId);
                    // A formatted summary of the port's answer is written to standard output
                    // before it is returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Any Throwable is logged at the global level and reported to the caller as
                    // null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // The finally block disposes the dialog on both success and failure.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        // Always-on-top is applied before the dialog appears.
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // The returned value is whatever the dialog holds after setVisible(true) returns.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
