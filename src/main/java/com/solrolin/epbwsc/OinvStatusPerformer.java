/*
 * Sends a status request for one record, given by recKey and timeStamp, to oinvStatus on the
 * shared web-service port inside a progress dialog. Control passes from the null check to the
 * dialog, whose registered callable does the remote work. The result reaches the caller through
 * the dialog's return value.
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
 * Perform: Oinv Status
 */
class OinvStatusPerformer {

    ReturnValueManager consumeOinvStatus(final String charSet, final String siteNum, final String recKey, final String timeStamp, final String userId) {
        // Null here means no remote call was made, and callers get the same null after a logged
        // failure.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Clearing...");

                    // The database id leads, followed by charSet, siteNum, recKey, timeStamp and
                    // userId, all as strings.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.oinvStatus(EpbSharedObjects.getDbId(), charSet, siteNum, recKey, timeStamp, userId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    // Placed in finally so the dialog is disposed even when the port call throws.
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
