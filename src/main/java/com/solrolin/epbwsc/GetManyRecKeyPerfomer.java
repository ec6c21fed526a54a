/*
 * Requests keys through the web service's getManyRecKey operation under a progress dialog. The
 * Callable registered with the dialog makes the call and disposes the dialog. The method shows the
 * dialog and returns what it holds, or null on any failure.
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

class GetManyRecKeyPerfomer {

    /**
     * recNum is a String and reaches the service unchanged; no count check happens on this side.
     */
    ReturnValueManager consumeGetManyRecKey(final String charset, final String recNum) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Requesting keys");
                    // Only the database id and charset join recNum in the request.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getManyRecKey(EpbSharedObjects.getDbId(), charset, recNum);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    // Failures are logged with their stack trace and never rethrown.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        // Whether the dialog stays on top comes from UISetting.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
