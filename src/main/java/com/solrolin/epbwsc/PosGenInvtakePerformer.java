/*
 * Triggers generation of an Invtake from POS data through posGenInvtake on the shared web-service
 * port, showing a progress dialog meanwhile. The callable keeps the dialog's label current, makes
 * the call, writes a formatted summary to standard output and disposes the dialog in finally. The
 * method returns null if the shared service is missing.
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
 * Perform: Generate Invtake From Pos
 */
class PosGenInvtakePerformer {

    ReturnValueManager consumePosGenInvtake(final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String empId, final String shopId) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Generating Invtake From Pos...");

                    // Seven caller strings follow the shared database id, in parameter order from
                    // charSet to shopId.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.posGenInvtake(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, locId, userId, empId, shopId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // Failures are logged with their message and stack trace under the consumer
                    // class's logger name and are not rethrown.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Taken after setVisible(true) returns.
        return webServiceProgressDialog.getReturnValue();
    }
}
