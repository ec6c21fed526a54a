/*
 * Sends a stock take lock request to the remote service for a take id, store id and user, with a
 * progress dialog open during the call. The callable registered on the dialog calls the port with
 * the database id and the six caller strings, prints the formatted reply and returns it. Any
 * throwable is logged and yields null. The method shows the dialog and returns its value, or
 * returns null at once if no service is set up.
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

class StktakelockmapPerformer {

    ReturnValueManager consumeStktakelockmap(final String charSet,
            final String siteNum, 
            final String orgId,
            final String takeId,
            final String storeId,
            final String userId) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // This replaces the connection message at once, so only the locking text stays
                    // on the label.
                    webServiceProgressDialog.getLabel().setText("Locking...");
                    ReturnValueManager _return = EpbWebServiceConsumer.port.stktakelockmap(EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            orgId,
                            takeId,
                            storeId,
                            userId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    // Errors never propagate to the caller, who gets null instead.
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
