/*
 * Fetches pay settings for a vendor by calling loadPaySetting on the shared web-service port, with
 * a progress dialog as the frame for the work. The parameters are final because the anonymous
 * callable captures them. The callable runs the call, logs any failure, and returns the result or
 * null.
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
 * Perform: Load Pay Setting
 */
class LoadPaySettingPerformer {

    ReturnValueManager consumeLoadPaySetting(final String charSet, final String siteNum, final String userId, final String vendor) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // Replaces the connecting text at once, so this label is what is visible while
                    // the call runs.
                    webServiceProgressDialog.getLabel().setText("Clearing...");

                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.loadPaySetting(EpbSharedObjects.getDbId(), charSet, siteNum, userId, vendor);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // Any Throwable, errors included, is logged under the consumer class's logger
                    // at the globally set level, and then the callable falls through to return
                    // null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Read only after setVisible(true) returns.
        return webServiceProgressDialog.getReturnValue();
    }
}
