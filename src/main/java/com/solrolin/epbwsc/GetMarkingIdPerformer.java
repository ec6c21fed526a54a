/*
 * Gets a marking id from the web service via getMarkingId, keyed by orgId, locId, vslId and a date
 * string, while a progress dialog is displayed. The request runs inside a Callable given to the
 * dialog. That Callable prints the formatted reply, logs any failure and disposes the dialog in a
 * finally block.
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

class GetMarkingIdPerformer {

    /**
     * dateStr is a plain string passed through as is, so no date parsing happens here.
     */
    ReturnValueManager consumeGetMarkingId(final String charset, final String orgId, final String locId, final String vslId, final String dateStr) {
        // With no web service, null is returned before any dialog is made.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // This second label replaces the first before the call starts.
                    webServiceProgressDialog.getLabel().setText("Getting Marking Id...");
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getMarkingId(EpbSharedObjects.getDbId(), charset, orgId, locId, vslId, dateStr);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        // The dialog is shown only after the callable is registered, and the result is read after
        // setVisible returns.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
