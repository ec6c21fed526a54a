/*
 * Starts a workflow on the remote service for one document, with a progress dialog shown around
 * the call. After the shared-service guard, the registered callable passes the database id
 * followed by the ten caller arguments, among them recKey, docId, appCode, amount and wfdRecKey.
 * It then prints the formatted reply and returns it.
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

class StartWFPerformer {
    
    ReturnValueManager consumeStartWF(final String charset,
            final String siteNum,
            final String orgId,
            final String locId,
            final String recKey,
            final String docId,
            final String appCode,
            final String userId,
            final String amount,
            final String wfdRecKey) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Starting workflow");
                    // Argument order must match the port's signature exactly. Every parameter is a
                    // String, so a swap would still compile.
                    ReturnValueManager _return = EpbWebServiceConsumer.port.startWF(EpbSharedObjects.getDbId(),
                            charset,
                            siteNum,
                            orgId,
                            locId,
                            recKey,
                            docId,
                            appCode,
                            userId,
                            amount,
                            wfdRecKey);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    // Failures of any kind, including Error subclasses, end as a logged null,
                    // which callers cannot tell apart from the missing-service case.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // The caller gets the dialog's return value rather than the callable's result directly.
        return webServiceProgressDialog.getReturnValue();
    }
    
}
