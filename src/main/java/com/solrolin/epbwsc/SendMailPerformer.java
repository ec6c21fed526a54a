/*
 * Asks the server to send a mail for one record key via sendMail on the shared web-service port,
 * behind a progress dialog. The dialog runs a registered callable that sets the label, calls the
 * port, prints a summary and disposes the dialog. The method then returns the dialog's value.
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
 * Send Mail
 */
class SendMailPerformer {

    /**
     * Unlike the other performers, this one takes recKey before charset, and the port call keeps
     * that order.
     */
    ReturnValueManager consumeSendMail(final String recKey, final String charset, final String siteNum) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Sending Mail");

                    // The database id from the shared objects is prepended, and no user id is
                    // sent.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.sendMail(EpbSharedObjects.getDbId(), recKey, charset, siteNum);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                // Returned only after a caught failure, by which point the dialog has already been
                // disposed.
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
