/*
 * Calls getDocOrgNo on the web service with site, user, orgId, locId, app code, document date and
 * interval, while a progress dialog is shown. The work runs inside a Callable bound to the dialog.
 * A thrown error is logged and ends as null, and the dialog is disposed whether the call succeeds
 * or fails.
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

class GetDocOrgNoPerformer {

    /**
     * Here userId comes before orgId, and the port call keeps that same order.
     */
    ReturnValueManager consumeGetDocOrgNo(final String charset, final String siteNum, final String userId, final String orgId, final String locId, final String appCode, final String docDate, final String docInterval) {
        // Returns null without touching the port when no web service is set.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting doc-org-no");
                    // docDate and docInterval are passed through unchanged as strings; no parsing
                    // happens on this side.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getDocOrgNo(EpbSharedObjects.getDbId(), charset, siteNum, userId, orgId, locId, appCode, docDate, docInterval);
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
        // The dialog's result is read only after setVisible returns.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
