/*
 * Asks the port's ediAppleStk operation to prepare stock data for one organisation as at a single
 * date, and returns the port's ReturnValueManager. A progress dialog runs the registered callable.
 * The method shows the dialog, then returns the value the dialog holds.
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

class EdiAppleStkPerformer {

    ReturnValueManager consumeEdiAppleStk(String cLIENT_CHARSET, String cLIENT_SITE_NUM, String orgId, String dateAsat) {
        // If no web service is configured, the method returns null without showing anything.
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
                    wsReturnValueProgressDialog.getLabel().setText("Preparing Stock Data");
                    // The database id is prepended to the four caller values. The as-at date is
                    // passed as a string with no validation at this level.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.ediAppleStk(EpbSharedObjects.getDbId(), cLIENT_CHARSET, cLIENT_SITE_NUM, orgId, dateAsat);
                    // The formatted result goes to standard output first; then the value is
                    // returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Any Throwable is logged at the global level and becomes a null result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // Disposing the dialog in finally closes it whether the call succeeded or not.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        // The always-on-top flag is set before the dialog is made visible.
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // Whatever the dialog holds after setVisible(true) returns is handed back.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
