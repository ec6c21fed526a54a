/*
 * Uploads a document's tree of master and detail rows to the remote service as a compressed byte
 * array while a progress dialog shows the task. It returns the service's ReturnValueManager or
 * null. It matches the checkout performer step for step and differs only in calling
 * updateMasterDetail2.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.TreeUploadDataListCompressor;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

class UpdateMasterDetailPerformer {

    /**
     * treeUploadData is captured by the Callable and is not read until the task runs, so changes
     * made to the list before then are what get sent.
     */
    ReturnValueManager consumeUpdateMasterDetail(final String charset,
            final String siteNum,
            final String userId,
            final String recKey,
            final String timeStamp,
            final String recTable,
            final List<TreeUploadData> treeUploadData) {
        // Null here, before any dialog or compression, signals that no service object is set up.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Uploading document details");
                    // Packing the list happens inside the try, so an exception from the compressor
                    // is logged below and ends in a null result.
                    byte[] compressedByteArray = TreeUploadDataListCompressor.compressTreeUploadDataList(treeUploadData);
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.updateMasterDetail2(EpbSharedObjects.getDbId(), charset, siteNum, userId, recKey, timeStamp, recTable, compressedByteArray);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // Every Throwable, compression or network, is logged with its stack trace at
                    // the configured level and replaced by null.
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
    }
}
