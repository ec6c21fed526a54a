/*
 * Sends a byte array to the multiTableImport operation on the shared web-service port for the
 * given user and site, wrapping the call in a progress dialog. The callable sets the label, calls
 * the port, prints a formatted summary and closes the dialog whatever the outcome. A missing
 * service and any failure both end in null.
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

/**
 * Perform: Multi Table Import
 */
class MultitableimportPerformer {

    ReturnValueManager consumeMultitableimport(final String charSet, final String siteNum, final String userId, final byte[] byteArray) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // Shown during the import call, since it replaces the previous text at once.
                    webServiceProgressDialog.getLabel().setText("Clearing...");

                    // The caller's byteArray is the last argument, after the database id and the
                    // three strings.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.multiTableImport(EpbSharedObjects.getDbId(), charSet, siteNum, userId, byteArray);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        // Always-on-top follows the UI setting and is applied before the dialog is made visible.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
