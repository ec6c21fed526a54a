/*
 * Asks the port's ediAppleSales operation to prepare sales data for one organisation over a date
 * span, and returns the port's ReturnValueManager. The call runs inside a callable registered on a
 * progress dialog, which the method shows before reading the dialog's return value.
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

class EdiAppleSalesPerformer {

    ReturnValueManager consumeEdiAppleSales(String cLIENT_CHARSET, String siteNum, String orgId, String dateFrom, String dateTo) {
        // If no web service is configured, the method returns null before any dialog or port work.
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
                    wsReturnValueProgressDialog.getLabel().setText("Preparing Sales Data");
                    // The database id is added first. The two dates are forwarded as plain
                    // strings, so any format or order rule between them is not checked here.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.ediAppleSales(EpbSharedObjects.getDbId(), cLIENT_CHARSET, siteNum, orgId, dateFrom, dateTo);
                    // The result summary is printed to standard output before it is returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Every failure is logged at the configured level and reported as null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // The finally block disposes the dialog on success and on failure alike.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // Returns the dialog's held value after setVisible(true) has returned.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
