/*
 * Runs one genDoc web-service call behind a progress dialog and returns the ReturnValueManager it
 * produces. The call sits in a Callable that is registered with the dialog before the dialog is
 * shown, and the result is read from the dialog once setVisible returns; failures are logged and
 * yield null.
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

class GenDocPerformer {

    ReturnValueManager consumeGenDoc(final String charSet, final String siteNum, final String orgId, final String locId, final String recKey, final String userId, final String billId, final String genType) {
        // Without a web service, returns null and never builds a dialog.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Gen Doc...");
                    // The database id from EpbSharedObjects goes first, followed by the caller's
                    // strings in the order genDoc expects.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.genDoc(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, locId, recKey, userId, billId, genType);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    // Catching Throwable keeps errors from reaching the caller; they are logged at
                    // the configured level and the callable returns null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    // Runs on both success and failure, so the dialog is disposed either way.
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
