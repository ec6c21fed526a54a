/*
 * Asks the remote service to use coupons against one document while a progress dialog is shown,
 * and returns the service's ReturnValueManager or null. It passes the caller's user, appCode,
 * orgID, locID, vipID, vipPhone1, shopId, docId and docDate strings together with a single
 * couponNoList string.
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

class UseEpbCouponPerformer {

    ReturnValueManager consumeUseEpbCoupon(final String charSet,
            final String siteNum,
            final String userID,
            final String appCode,
            final String orgID,
            final String locID,
            final String vipID,
            final String vipPhone1,
            final String shopId,
            final String docId,
            final String docDate,
            final String couponNoList) {
        // A missing service object gives null before any dialog is built, indistinguishable from a
        // failed call.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("useEpbCoupon...");
                    // couponNoList travels as one string and this code does not split or check it.
                    // The twelve caller strings follow the database id in declared order.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.useEpbCoupon(EpbSharedObjects.getDbId(), charSet, siteNum, userID, appCode, orgID, locID, vipID, vipPhone1, shopId, docId, docDate, couponNoList);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // Every Throwable is logged with its stack trace at the configured level and
                    // turned into a null result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // Disposes the dialog on both the success and the failure path.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
