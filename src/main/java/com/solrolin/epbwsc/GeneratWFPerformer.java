/*
 * Starts a workflow through the generatWF web-service operation while a progress dialog is up, and
 * returns the service's ReturnValueManager. The caller's ten strings travel unchanged into a
 * Callable. The Callable puts the database id first, makes the call, prints the formatted reply
 * and disposes the dialog; the method then shows the dialog and reads its return value.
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

class GeneratWFPerformer {

    ReturnValueManager consumeGeneratWF(final String charset, final String siteNum, final String orgId, final String locId, final String recKey, final String docId, final String appCode, final String userId, final String wfId, final String amount) {
        // A missing web service gives null before any dialog exists.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    // The first label text is overwritten straight away, so the second is what
                    // shows during the call.
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Starting workflow");
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.generatWF(EpbSharedObjects.getDbId(), charset, siteNum, orgId, locId, recKey, docId, appCode, userId, wfId, amount);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    // Any Throwable, including errors, is logged here rather than rethrown,
                    // leaving null as the callable's result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
