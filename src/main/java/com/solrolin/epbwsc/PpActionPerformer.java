/*
 * Submits one PP action, chosen by actionType, with its amt and cardNo to ppAction on the shared
 * web-service port while a progress dialog is displayed. All thirteen caller values are strings,
 * amt included, and each is final because the anonymous callable captures them. The callable
 * returns the port's result, or null after logging a failure.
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
 * Perform: PP Action
 */
class PpActionPerformer {

    ReturnValueManager consumePpAction(final String charSet, final String siteNum, final String userId, final String orgId, final String ppId, final String actionType, final String locId, final String shopId, final String empId, final String docId, final String vipId, final String cardNo,
            final String amt) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            // No dialog is created and no remote call is made when the shared service is missing.
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Clearing...");

                    // The database id comes first and the thirteen values follow in the method's
                    // own order, so swapping two adjacent string parameters would still compile.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.ppAction(EpbSharedObjects.getDbId(), charSet, siteNum, userId, orgId, ppId, actionType, locId, shopId, empId, docId, vipId, cardNo, amt);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    // Disposes the dialog whether the action succeeded or threw.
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
