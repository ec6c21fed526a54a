/*
 * Runs the port's duplicateDoc operation and returns the port's ReturnValueManager, with a
 * progress dialog shown meanwhile. The source org, home location and source document ids describe
 * what is copied. The record key, user, app code and document date go along with them. The port
 * call runs in a callable registered on the dialog.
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

class DuplciateDocPerformer {

    ReturnValueManager consumeDuplciateDoc(String charSet, String siteNum, String srcOrgId, String homeLocId, String srcDocId, String recKey, String userId, String appCode, String docDate) {
        // If no web service is configured, the method returns null right away; nothing is sent and
        // no dialog appears.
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
                    wsReturnValueProgressDialog.getLabel().setText("Duplicating document");
                    // The database id goes first, then the nine caller strings in their declared
                    // order. The document date is passed as a string with no parsing or check
                    // here.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.duplicateDoc(EpbSharedObjects.getDbId(), charSet, siteNum, srcOrgId, homeLocId, srcDocId, recKey, userId, appCode, docDate);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Failures of any kind are logged at the global level and turned into null for
                    // the caller.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // The finally block disposes the dialog whether the duplicate succeeded or
                    // threw.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        // The always-on-top setting is applied before setVisible, so it is in place when the
        // dialog shows.
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // The method returns the value the dialog holds after setVisible(true) returns.
        return wsReturnValueProgressDialog.getReturnValue();

    }

}
