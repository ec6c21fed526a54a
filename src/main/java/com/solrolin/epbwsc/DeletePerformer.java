/*
 * Deletes a record from a named table through the web service port. The verbose flag chooses
 * between a call behind a progress dialog and a direct call. The verbose path wraps the call in a
 * Callable that logs failures and returns null. The direct path calls the port inline, with no
 * dialog, no printing and no catch.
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

class DeletePerformer {

    /**
     * recTable and recKey identify what to delete. timeStamp is forwarded unchanged in both
     * branches.
     */
    ReturnValueManager consumeDelete(String charset, String siteNum, String userId, String recTable, String recKey, String timeStamp, boolean verbose) {
        // In both modes, a missing service returns null before anything else runs.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        if (verbose) {
            WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
            webServiceProgressDialog.registerCallable(new Callable() {

                public Object call() throws Exception {
                    try {
                        webServiceProgressDialog.getLabel().setText("Establishing connection");
                        webServiceProgressDialog.getLabel().setText("Erasing data");
                        ReturnValueManager ret = EpbWebServiceConsumer.port.delete(
                                EpbSharedObjects.getDbId(), charset, siteNum, userId, recTable, recKey, timeStamp);
                        System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(ret));
                        return ret;
                    } catch (Throwable t) {
                        // In verbose mode, failures are swallowed after logging, and the method
                        // returns null.
                        Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        return null;
                    } finally {
                        // Disposing in finally closes the dialog on both outcomes of the verbose
                        // call.
                        webServiceProgressDialog.dispose();
                    }
                }
            });
            webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
            webServiceProgressDialog.setVisible(true);
            // This returns the dialog's stored value once setVisible returns.
            return webServiceProgressDialog.getReturnValue();
        } else {
            // Without verbose, any exception from the port call propagates to the caller, unlike
            // the verbose path, and the response is not printed.
            return EpbWebServiceConsumer.port.delete(
                    EpbSharedObjects.getDbId(), charset, siteNum, userId, recTable, recKey, timeStamp);
        }
    }
}
