/*
 * Asks the web service port to create fiscal periods for an organisation and year, with a progress
 * dialog shown during the request. The Callable registered on the dialog carries the port call and
 * its logging. The outer method shows the dialog and returns the value the dialog holds
 * afterwards. A null result means no service was available or the call threw.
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

class CreateFPeriodPerformer {
    
    /**
     * fYear is passed as a String. Its format is not checked here and is sent as given to
     * port.createFPeriod after the database id.
     */
    ReturnValueManager consumeCreateFPeriod(String charset, String siteNum, String orgId, String fYear, String recKey, String userId) {
        // The service check comes before any UI is created, so nothing appears when no service
        // exists.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog =
                new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Creating fiscal periods");
                    ReturnValueManager ret = EpbWebServiceConsumer.port.createFPeriod(
                            EpbSharedObjects.getDbId(),
                            charset,
                            siteNum,
                            orgId,
                            fYear,
                            recKey,
                            userId);
                    // Output goes to standard output through the formatter.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(ret));
                    return ret;
                } catch (Throwable t) {
                    // The exception message and the exception itself are logged at the level from
                    // EpbGlobalSetting, then null is returned.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // The dialog is disposed whether the request succeeds or fails.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // The result is whatever the dialog recorded from the Callable.
        return webServiceProgressDialog.getReturnValue();
    }

}
