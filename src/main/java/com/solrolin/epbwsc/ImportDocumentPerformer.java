/*
 * Sends a document import request, with its table names, document attributes, record keys and a
 * byte payload, to the shared web service port. The call runs inside a callable that a progress
 * dialog holds. The method returns the result the dialog reports after it is shown. That result is
 * null when no service exists or the call fails.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

class ImportDocumentPerformer {

    ReturnValueManager consumeImportDocument(final String charSet, final String siteNum, final String userId, final String masterTableName, final String itemTableName, final String docDate, final String docType, final String appCode, final String interval, final String orgId, final String locId, final List<String> masRecKeys, final byte[] byteArray) {

        // Stops with null when the shared service handle is missing; no dialog appears in that
        // case.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Import Documents...");
                    // The database id is added from the shared session objects, and the other
                    // arguments go out in the caller's order. The record key list and byte array
                    // are handed over as the same references the caller supplied.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.importDocument(EpbSharedObjects.getDbId(), charSet, siteNum, userId, masterTableName, itemTableName, docDate, docType, appCode, interval, orgId, locId, masRecKeys, byteArray);
                    // Sends a formatted summary of the reply to standard output before returning
                    // it.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // A thrown failure is logged with its stack trace at the configured level, and
                    // null is returned so the caller never sees an exception from this path.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    return null;
                } finally {
                    // Placed in finally so the dialog is disposed even when the import throws.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);

        // Gives the caller the reply stored by the dialog, or null after a logged failure.
        return webServiceProgressDialog.getReturnValue();
    }

}
