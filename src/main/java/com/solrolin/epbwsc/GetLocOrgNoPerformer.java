/*
 * Calls the web service's getDocLocNo operation with site, user, location, app code, document date
 * and interval while a progress dialog is shown, and returns the ReturnValueManager it yields. The
 * Callable registered with the dialog makes the request; the dialog is then shown and its return
 * value read.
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

class GetLocOrgNoPerformer {

    /**
     * Unlike the doc-org call, there is no orgId parameter; locId follows userId directly.
     */
    ReturnValueManager consumeGetLocOrgNo(final String charset, final String siteNum, final String userId, final String locId, final String appCode, final String docDate, final String docInterval) {
        // No web service, no dialog: the method returns null.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting loc-org-no");
                    // The port operation called is getDocLocNo, with the shared database id placed
                    // first.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getDocLocNo(EpbSharedObjects.getDbId(), charset, siteNum, userId, locId, appCode, docDate, docInterval);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    // Any Throwable is logged and swallowed, so null is the callable's result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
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
