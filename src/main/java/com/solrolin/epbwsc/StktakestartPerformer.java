/*
 * Starts a stock take on the remote service while a progress dialog is displayed. The registered
 * callable sends the current database id and the eight caller strings, including takeId, storeId,
 * empId and remark, prints the formatted reply and returns it. With no shared service the method
 * returns null before creating any dialog, and a throwing call is logged and also yields null.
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

class StktakestartPerformer {

    ReturnValueManager consumeStktakestart(final String charSet,
            final String siteNum,
            final String orgId,
            final String takeId,
            final String storeId,
            final String userID,
            final String empId,
            final String remark) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Starting Stock Take");
                    // The database id is fetched from EpbSharedObjects inside the callable, at
                    // call time, rather than when the method is entered.
                    ReturnValueManager _return = EpbWebServiceConsumer.port.stktakestart(EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            orgId,
                            takeId,
                            storeId,
                            userID,
                            empId,
                            remark);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    // Disposal in finally closes the dialog even when the port or the formatter
                    // throws.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        // Always-on-top is taken from UISetting just before the dialog is shown.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
    
}
