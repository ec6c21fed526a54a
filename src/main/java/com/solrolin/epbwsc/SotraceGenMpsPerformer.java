/*
 * Requests the service's sotraceGenMps operation while a progress dialog is shown. The method
 * takes nine strings, among them soRecKey, soItemRecKey and a planned quantity that travels as
 * text. After the null-service guard it registers a callable that prepends the database id, calls
 * the port, then prints and returns the reply. Any throwable is logged and replaced with null, and
 * the dialog is disposed in every case.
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

class SotraceGenMpsPerformer {
    
    ReturnValueManager consumeSotraceGenMps(final String charSet,
            final String siteNum,
            final String orgId,
            final String locId,
            final String userId,
            final String empId,
            final String soRecKey,
            final String soItemRecKey,
            final String planQty) {
        // A null service short-circuits to null before any dialog is built.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Generating Mps From Sotrace...");
                    // planQty is forwarded as a String with no parsing or checking here, so an
                    // empty or non-numeric value reaches the service unchanged.
                    ReturnValueManager _return = EpbWebServiceConsumer.port.sotraceGenMps(EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            orgId,
                            locId,
                            userId,
                            empId,
                            soRecKey,
                            soItemRecKey,
                            planQty);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    webServiceProgressDialog.dispose();
                }
            }
        });
        // The dialog's always-on-top state follows UISetting before it is made visible.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
    
}
