/*
 * Passes one VIP card action to the remote service while a progress dialog is shown, and returns
 * the service's ReturnValueManager or null. The action is described by actionType, classId,
 * cardPrefix, cardNo, cardNum, remark, type, vipId and shopId for a given recKey, user and orgId.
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

class VipcardActionPerformer {

    ReturnValueManager consumeVipcardAction(final String charSet,
            final String siteNum,
            final String recKey,
            final String userId,
            final String orgId,
            final String actionType,
            final String classId,
            final String cardPrefix,
            final String cardNo,
            final String cardNum,
            final String remark,
            final String type,
            final String vipId,
            final String shopId) {
        // Without a service object the method returns null before creating the dialog.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // This status text replaces the connection message straight away and stays for
                    // the whole call.
                    webServiceProgressDialog.getLabel().setText("Clearing...");
                    // recKey comes before userId here, matching this port call, unlike the update
                    // performers, which pass userId first. The database id is read from shared
                    // state when the task runs.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.vipcardAction(EpbSharedObjects.getDbId(), charSet, siteNum, recKey, userId, orgId, actionType, classId, cardPrefix, cardNo, cardNum, remark, type, vipId, shopId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // Any Throwable is logged with its stack trace at the configured level, and
                    // the caller gets null instead of an exception.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // Runs after both return paths, so the dialog is closed whether the action
                    // succeeded or failed.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
