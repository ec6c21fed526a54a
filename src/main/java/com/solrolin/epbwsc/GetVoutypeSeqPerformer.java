/*
 * Requests a sequence value for a voucher type and date from the shared web service port. The
 * request runs inside a callable registered with a progress dialog. The caller gets back whatever
 * the dialog holds once it has been shown. A missing service or any thrown failure yields null.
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

class GetVoutypeSeqPerformer {
    ReturnValueManager consumeGetVoutypeSeq(final String charSet, final String siteNum, final String orgId, final String vouType, final String date) {
        // Null here means no service handle exists, the same value a failed call returns later.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting Voutype Seq...");
                    // The date is forwarded as the caller's string, unparsed; the database id is
                    // prepended from the shared session objects.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.getVoutypeSeq(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, vouType, date);
                    // Writes a formatted copy of the result to standard output for inspection.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // Catches every Throwable, logs it at the configured level, and swaps it for a
                    // null result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    return null;
                } finally {
                    // Runs in finally, so the dialog is released on both success and failure.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Returns the result recorded by the dialog, which the callable set either to the service
        // reply or to null.
        return webServiceProgressDialog.getReturnValue();
    }
}
