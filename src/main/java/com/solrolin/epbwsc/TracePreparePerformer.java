/*
 * Sends a trace-preparation request to the remote service while a progress dialog runs the call,
 * and returns the service's ReturnValueManager or null. The request carries the caller's charset,
 * site, user and source-document strings plus a table name.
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

class TracePreparePerformer {

    /**
     * Every parameter is final because the anonymous Callable below captures them and reads them
     * only when the task runs.
     */
    ReturnValueManager consumeTracePrepare(final String charset,
            final String siteNum,
            final String userId,
            final String srcAppCode,
            final String srcLodId,
            final String srcDocDate,
            final String srcDocId,
            final String srcRecKey,
            final String tableName) {
        // No service object means no call is possible, so null comes back before a dialog exists.
        // Callers cannot tell this apart from a failed call.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // Overwrites the text set on the line above, so only this status stays visible
                    // while the call runs.
                    webServiceProgressDialog.getLabel().setText("Preparing trace log");
                    // The nine caller strings follow the database id in their declared order. The
                    // id is taken from shared state at the moment the task executes.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.tracePrepare(EpbSharedObjects.getDbId(), charset, siteNum, userId, srcAppCode, srcLodId, srcDocDate, srcDocId, srcRecKey, tableName);
                    // The formatted result is printed to standard output before it is returned, so
                    // each successful call leaves a console trace.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // Any Throwable is logged with its stack trace and replaced by a null result;
                    // the finally block still closes the dialog.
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
