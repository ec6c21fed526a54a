/*
 * Submits a list of upload data arrays to the shared web service insertTransLine call while a
 * progress dialog is shown. A callable registered with the dialog performs the call. The method
 * returns the dialog's stored result after showing it. A missing service or a thrown failure gives
 * null.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.UploadDataArray;
import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

class InsertTransLinePerformer {

    ReturnValueManager consumeInsertTransLine(final String charset, final String siteNum, final String userId, final List<UploadDataArray> uploadData) {

        // Returns null without building a dialog when the shared service handle is absent.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {

                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Submitting selections");
                    // The list of arrays is forwarded as the caller's own list, after the database
                    // id from the shared session objects.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.insertTransLine(EpbSharedObjects.getDbId(), charset, siteNum, userId, uploadData);
                    // Writes a formatted version of the reply to standard output before returning
                    // it.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // Catches every Throwable, logs it at the globally set level, and hands back
                    // null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

                    return null;
                } finally {
                    // In finally, so the dialog is released on every exit from the callable.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);

        // Returns the reply the dialog captured, or null when the call failed.
        return webServiceProgressDialog.getReturnValue();
    }

}
