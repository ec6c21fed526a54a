/*
 * Runs the port's doclineComplete operation for one record line while a progress dialog is shown,
 * and hands back the port's ReturnValueManager. The port call sits inside a callable registered on
 * the dialog. The method then shows the dialog and reads the dialog's return value.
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

class DoclineCompletePerformer {

    ReturnValueManager consumeDoclineComplete(String cLIENT_CHARSET, String cLIENT_SITE_NUM, String p_REC_KEY, String p_LINE_REC_KEY, String p_USER_ID, String p_APP_CODE) {
        // With no web service set on EpbWebServiceConsumer, the method returns null at once, so no
        // dialog is built and the port is never touched.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        WebServiceProgressDialog<ReturnValueManager> wsReturnValueProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        wsReturnValueProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call()
                    throws Exception {
                try {
                    wsReturnValueProgressDialog.getLabel().setText("Establishing connection");
                    wsReturnValueProgressDialog.getLabel().setText("Clearing...");
                    // The database id is read from EpbSharedObjects at call time and goes first,
                    // ahead of the caller's six arguments in their given order.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.doclineComplete(EpbSharedObjects.getDbId(), cLIENT_CHARSET, cLIENT_SITE_NUM, p_REC_KEY, p_LINE_REC_KEY, p_USER_ID, p_APP_CODE);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Any Throwable, errors included, is logged at the globally set level and
                    // becomes a null result, so callers see null here just as when no service
                    // exists.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // Runs on both the success path and the failure path, so the dialog is
                    // disposed however the call ends.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        // The always-on-top flag is applied before the dialog is shown, so it is already set when
        // the dialog appears.
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // The value returned is whatever the dialog holds once setVisible(true) has returned.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
