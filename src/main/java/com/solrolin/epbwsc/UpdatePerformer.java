/*
 * Sends a list of UploadData rows for one record and table to the remote update operation
 * uncompressed, and returns the service's ReturnValueManager. The verbose flag chooses the path.
 * True runs the call inside a progress dialog, with logging and a null result on failure. False
 * calls the port straight on the calling thread.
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

class UpdatePerformer {

    /**
     * verbose is not final because only the branch below reads it, outside the Callable; the other
     * parameters are captured by the Callable and must be final.
     */
    ReturnValueManager consumeUpdate(final String charset,
            final String siteNum,
            final String userId,
            final String recTable,
            final String recKey,
            final String timeStamp,
            final List<UploadData> uploadData,
            boolean verbose) {
        // Both paths share this guard, so a missing service object gives null whatever verbose
        // says.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        if (verbose) {
            final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
            webServiceProgressDialog.registerCallable(new Callable() {
                public Object call() throws Exception {
                    try {
                        webServiceProgressDialog.getLabel().setText("Establishing connection");
                        webServiceProgressDialog.getLabel().setText("Updating");
                        // uploadData is handed over as the list itself; unlike the tree
                        // performers, nothing is compressed first.
                        ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.update(EpbSharedObjects.getDbId(), charset, siteNum, userId, recTable, recKey, timeStamp, uploadData);
                        System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return returnValueManager;
                    } catch (Throwable t) {
                        Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        return null;
                    } finally {
                        webServiceProgressDialog.dispose();
                    }
                }
            });
            webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
            webServiceProgressDialog.setVisible(true);
            return webServiceProgressDialog.getReturnValue();
        } else {
            // On this path nothing is printed or logged. Exceptions from the port reach the caller
            // instead of becoming null.
            return EpbWebServiceConsumer.port.update(EpbSharedObjects.getDbId(), charset, siteNum, userId, recTable, recKey, timeStamp, uploadData);
        }
    }
}
