/*
 * Uploads a list of data rows to the shared web service insert call, in one of two ways depending
 * on the verbose flag. When verbose is true, the call runs in a callable behind a progress dialog.
 * Failures there are logged and turned into null, and the result is read back from the dialog.
 * When verbose is false, the port is called directly with no dialog, no logging and no catch.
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

class InsertPerformer {

    ReturnValueManager consumeInsert(final String charset, final String siteNum, final String userId, final List<UploadData> uploadDatas, boolean verbose) {

        // Both branches depend on this check; without a service handle the caller gets null in
        // either mode.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        // The verbose flag picks between the dialog-wrapped call and the bare call further down.
        if (verbose) {

            final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
            webServiceProgressDialog.registerCallable(new Callable() {

                @Override
                public Object call() throws Exception {

                    try {
                        webServiceProgressDialog.getLabel().setText("Establishing connection");
                        webServiceProgressDialog.getLabel().setText("Uploading data");
                        // The database id is prepended from the shared session objects; the upload
                        // list is passed on unchanged.
                        final ReturnValueManager rvm = EpbWebServiceConsumer.port.insert(EpbSharedObjects.getDbId(), charset, siteNum, userId, uploadDatas);
                        System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                        return rvm;
                    } catch (Throwable throwable) {
                        // In the verbose path every Throwable is logged at the configured level
                        // and becomes a null result.
                        Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

                        return null;
                    } finally {
                        // Disposes the dialog whether the insert returned or threw.
                        webServiceProgressDialog.dispose();
                    }
                }
            });
            webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
            webServiceProgressDialog.setVisible(true);

            // Returns whatever the dialog recorded from the callable.
            return webServiceProgressDialog.getReturnValue();
        } else {
            // In this branch any exception thrown by the port reaches the caller unchanged, and
            // the reply is not printed to standard output.
            return EpbWebServiceConsumer.port.insert(EpbSharedObjects.getDbId(), charset, siteNum, userId, uploadDatas);
        }
    }

}
