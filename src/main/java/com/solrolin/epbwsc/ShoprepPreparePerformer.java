/*
 * Prepares shop replenishment by passing orgId, shopId, stkId1, stkId2, brandId, dateFrom, dateTo
 * and repType to shoprepPrepare on the shared web-service port under a progress dialog. The dates
 * and ids are sent as strings with no checks here. The dialog's callable makes the call and
 * disposes the dialog. The method returns the dialog's value, or null at once if there is no
 * shared service.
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
 * Perform: Preparing For Shop Replenishment
 */
class ShoprepPreparePerformer {

    ReturnValueManager consumeShoprepPrepare(final String charSet, final String siteNum, final String orgId, final String shopId, final String stkId1, final String stkId2, final String userId, final String brandId, final String dateFrom, final String dateTo, final String repType) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // Replaces the connecting text at once.
                    webServiceProgressDialog.getLabel().setText("Preparing For Shop Replenishment");

                    // The database id leads, followed by the eleven caller strings in declared
                    // order.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.shoprepPrepare(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, shopId, stkId1, stkId2, userId, brandId, dateFrom, dateTo, repType);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // After a logged failure the callable returns null below.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Read after setVisible(true) returns.
        return webServiceProgressDialog.getReturnValue();
    }
}
