/*
 * Runs three server calls in order on a progress dialog's worker thread. It returns the first
 * reply that is null or not OK, or the header reply when every call succeeds. The document number
 * from getDocOrgNo goes into headerInsert, and the rec key and time stamp from headerInsert go
 * into checkOut. The caller blocks in setVisible until the worker disposes the dialog, then reads
 * the result through getReturnValue.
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

/**
 * Creates a new document header on the server: takes the next document number of the org and
 * location (getDocOrgNo), inserts the header with it (headerInsert) and, when asked, checks the new
 * header out for the user (checkOut). The reply carries the rec key, time stamp, create date and
 * document number (masNo) of the new header.
 */
class GenerateMasterHeaderPerformer {

    ReturnValueManager consumeGenerateMasterHeader(final String charset, final String siteNum, final String userId, final String docDate, final String docType, final String appCode, final String docInterval, final String orgId, final String locId, final List<UploadData> uploadDatas, final boolean checkOut) {
        // Without a web service there is no dialog and the result is null.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        // The finally below disposes the dialog on every path, which is what lets the modal
        // setVisible return.
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting document number");
                    final ReturnValueManager docNoReturnValueManager = EpbWebServiceConsumer.port.getDocOrgNo(EpbSharedObjects.getDbId(), charset, siteNum, userId, orgId, locId, appCode, docDate, docInterval);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(docNoReturnValueManager));
                    // On failure the failing reply itself is returned, so the caller can read its
                    // message.
                    if (docNoReturnValueManager == null || !"OK".equals(docNoReturnValueManager.getMsgID())) {
                        return docNoReturnValueManager;
                    }
                    final String docId = docNoReturnValueManager.getMasNo();
                    // The table comes from the first upload data; it is null when there is none.
                    final String recTable = uploadDatas == null || uploadDatas.isEmpty() ? null : uploadDatas.get(0).getTableName();
                    webServiceProgressDialog.getLabel().setText("Creating " + (docType == null ? "document" : docType) + " " + docId);
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.headerInsert(EpbSharedObjects.getDbId(), charset, siteNum, userId, recTable, docId, uploadDatas);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                        return returnValueManager;
                    }
                    // Keeps the document number on the reply when headerInsert leaves masNo empty.
                    if (returnValueManager.getMasNo() == null) {
                        returnValueManager.setMasNo(docId);
                    }
                    if (!checkOut) {
                        return returnValueManager;
                    }
                    webServiceProgressDialog.getLabel().setText("Checking out");
                    final ReturnValueManager checkOutReturnValueManager = EpbWebServiceConsumer.port.checkOut(EpbSharedObjects.getDbId(), charset, siteNum, userId, recTable, returnValueManager.getRecKey(), returnValueManager.getTimestamp());
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(checkOutReturnValueManager));
                    if (checkOutReturnValueManager == null || !"OK".equals(checkOutReturnValueManager.getMsgID())) {
                        return checkOutReturnValueManager;
                    }
                    // Only the time stamp is taken from the check-out reply; the rest of the
                    // header reply is returned as it was.
                    if (checkOutReturnValueManager.getTimestamp() != null) {
                        returnValueManager.setTimestamp(checkOutReturnValueManager.getTimestamp());
                    }
                    return returnValueManager;
                } catch (Throwable e) {
                    // Errors are logged and the call falls through to return null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Waits on the worker's future; null when the call threw or never ran.
        return webServiceProgressDialog.getReturnValue();
    }
}
