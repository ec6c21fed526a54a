/*
 * Submits a document number setting (type, prefix, length and seqNo) for an orgId, locId and
 * appCode to setDocNumSetting on the shared web-service port while a progress dialog is shown. The
 * length and seqNo go as strings and are not parsed or checked in this method. A null result means
 * either that there was no shared service or that the call threw and was logged.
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
 * Perform: Set Document Number Setting
 */
class SetDocNumSettingPerformer {

    ReturnValueManager consumeSetDocNumSetting(final String charset, final String siteNum, final String orgId, final String locId, final String appCode, final String userId, final String type, final String prefix, final String length, final String seqNo) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // Overwrites the connecting text immediately, so this is what stays visible
                    // during the call.
                    webServiceProgressDialog.getLabel().setText("Submitting document number settings");

                    // Ten caller strings follow the database id in declared order, and the port's
                    // reply is printed and then returned.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.setDocNumSetting(EpbSharedObjects.getDbId(), charset, siteNum, orgId, locId, appCode, userId, type, prefix, length, seqNo);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        // Applied before setVisible, so the flag from the UI settings is in place when the dialog
        // appears.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
