/*
 * Runs the port's epbInvSharingGen operation for one record key and user, and returns the port's
 * ReturnValueManager. A progress dialog hosts the call through a registered callable. The method
 * shows the dialog, then reads the dialog's return value.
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

class EpbInvSharingGenPerformer {

    ReturnValueManager consumeEpbInvSharingGen(String cLIENT_CHARSET, String cLIENT_SITE_NUM, String p_REC_KEY, String p_USER_ID) {
        // If no web service is configured, the method returns null without contacting the port.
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
                    // The second label text overwrites the first straight away, so this text is
                    // the one on show during the port call.
                    wsReturnValueProgressDialog.getLabel().setText("Clearing...");
                    // The database id is read from EpbSharedObjects at call time and placed before
                    // the four caller arguments.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.epbInvSharingGen(EpbSharedObjects.getDbId(), cLIENT_CHARSET, cLIENT_SITE_NUM, p_REC_KEY, p_USER_ID);
                    // The result summary goes to standard output before it is returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Any Throwable is logged at the global level and turned into a null result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // Sits in finally so the dialog is disposed after success and after failure.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // The method returns whatever the dialog holds once setVisible(true) returns.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
