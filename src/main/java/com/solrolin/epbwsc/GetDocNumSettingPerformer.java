/*
 * Asks the web service for document number settings through getDocNumSetting, keyed by site,
 * organisation, location, app code and user, and waits behind a progress dialog. The Callable
 * makes the call, logs and swallows any failure, and disposes the dialog. The method registers it,
 * shows the dialog, then returns what the dialog holds.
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

class GetDocNumSettingPerformer {

    ReturnValueManager consumeGetDocNumSetting(final String charset, final String siteNum, final String orgId, final String locId, final String appCode, final String userId) {
        // No web service means an immediate null result with no dialog.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting document number settings");
                    // The shared database id comes first, ahead of the six caller strings in this
                    // order.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getDocNumSetting(EpbSharedObjects.getDbId(), charset, siteNum, orgId, locId, appCode, userId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    // Logged at the level EpbGlobalSetting gives; execution then falls through to
                    // the final null return.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        // Keeps the dialog above other windows only when UISetting asks for it.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
