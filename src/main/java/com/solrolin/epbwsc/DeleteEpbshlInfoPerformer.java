/*
 * Removes an epbshl info record through the web service port behind a progress dialog and returns
 * the service's ReturnValueManager. The work runs inside a Callable registered on the dialog.
 * Showing the dialog and then reading its return value gives the caller either the response or
 * null.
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

class DeleteEpbshlInfoPerformer {

    /**
     * Param1 and shlType are forwarded without checks, together with the charset, site, user and
     * record key, in the order port.deleteEpbshlInfo takes them.
     */
    ReturnValueManager consumeDeleteEpbshlInfo(String charset, String siteNum, String userId, String recKey, String Param1, String shlType) {
        // Returns null when there is no service object.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Erasing from epbshl info");
                    ReturnValueManager ret = EpbWebServiceConsumer.port.deleteEpbshlInfo(
                            EpbSharedObjects.getDbId(), charset, siteNum, userId, recKey, Param1, shlType);
                    // The formatted response is printed before it is handed back.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(ret));
                    return ret;
                } catch (Throwable t) {
                    // Errors of every kind are logged and converted to null. The caller sees no
                    // exception.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // The dialog is disposed in finally, after the return value or null has been
                    // produced.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Returns the dialog's stored result, or null after a logged failure.
        return webServiceProgressDialog.getReturnValue();
    }
}
