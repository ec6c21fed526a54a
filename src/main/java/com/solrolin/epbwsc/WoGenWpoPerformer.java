/*
 * Runs the woGenWpo web-service operation behind a WebServiceProgressDialog and returns its
 * ReturnValueManager, or null. The caller's eight strings are passed through with the shared
 * database id put first. The work is registered as a callable before the dialog is shown, and the
 * stored return value is read only after setVisible(true). The result therefore depends on the
 * callable having completed by the time setVisible returns.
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

class WoGenWpoPerformer {

    ReturnValueManager consumeWoGenWpo(final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String empId, final String woRecKey, final String optRecKey) {
        // An unset service short-circuits before any dialog is created, returning the same null a
        // failed call gives.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");

        webServiceProgressDialog.registerCallable(new Callable() {

            public Object call() throws Exception {
                try {
                    // The first label text is replaced at once by the second, before the remote
                    // call starts.
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Generating Wpo From Wo...");
                    ReturnValueManager output = EpbWebServiceConsumer.port.woGenWpo(
                            EpbSharedObjects.getDbId(), charSet, siteNum, orgId, locId, userId, empId, woRecKey, optRecKey);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(output));
                    return output;
                } catch (Throwable ex) {
                    // failures are logged and reported to the caller as a null result
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    // Disposing in finally closes the dialog on success and on failure alike.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
