/*
 * Uploads a list of check-out data rows to the shared web service port while a progress dialog is
 * shown. The remote call is wrapped in a callable that the dialog holds. After the dialog is made
 * visible, the method returns the result the dialog recorded. Null is returned if no service is
 * configured or the call throws.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.UploadData;
import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

class InsertCheckOutPerformer {

    ReturnValueManager consumeInsertCheckOut(final String charset, final String siteNum, final String userId, final List<UploadData> uploadDatas) {

        // Null is returned right away when the shared service handle has not been set.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {

                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Uploading data");
                    // The upload list is forwarded as the caller's own list, after the database id
                    // taken from the shared session objects.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.insertCheckOut(EpbSharedObjects.getDbId(), charset, siteNum, userId, uploadDatas);
                    // Prints a formatted form of the server's reply to standard output.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // Any Throwable is logged with its stack trace, and the callable then returns
                    // null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

                    return null;
                } finally {
                    // Disposes the dialog regardless of whether the upload returned or threw.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);

        // Returns the dialog's recorded result: the reply, or null after a logged failure.
        return webServiceProgressDialog.getReturnValue();
    }

}
