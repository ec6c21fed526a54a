/*
 * Runs the woWipClr web-service operation for one record key behind a WebServiceProgressDialog and
 * returns its ReturnValueManager, or null. The shared database id is put ahead of the caller's
 * five strings. The work is registered as a callable before the dialog is shown, and the return
 * value is read only after setVisible(true). It therefore relies on the callable having finished
 * by then.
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

class WoWipClrPerformer {

    ReturnValueManager consumeWoWipClr(final String charSet, final String siteNum, final String recKey, final String userId, final String timeStamp) {
        // An unset service yields null and no dialog is shown.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");

        webServiceProgressDialog.registerCallable(new Callable() {

            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Clearing...");
                    ReturnValueManager output = EpbWebServiceConsumer.port.woWipClr(
                            EpbSharedObjects.getDbId(), charSet, siteNum, recKey, userId, timeStamp);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(output));
                    return output;
                } catch (Throwable ex) {
                    // failures are logged and reported to the caller as a null result
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    // Disposing in finally means a call that throws does not leave the dialog
                    // open.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        // The always-on-top flag comes from the UI settings and is applied before the dialog is
        // shown.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
