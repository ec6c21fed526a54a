/*
 * Calls the remote service's synTableSiteFunction for one table name, showing a progress dialog
 * while it works. The callable registered on the dialog passes the database id, charset, site
 * number and table name to the port, prints the formatted reply and returns it. On any throwable
 * it logs and returns null.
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

class SynTableSiteFunctionPerformer {
    
    ReturnValueManager consumeSynTableSiteFunction(final String charset,
            final String siteNum,
            final String tableName) {
        // Null is returned without showing a dialog when the shared service is unset.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // This label text immediately replaces the connection message and is what
                    // stays on screen during the call.
                    webServiceProgressDialog.getLabel().setText("Clearing...");
                    ReturnValueManager _return = EpbWebServiceConsumer.port.synTableSiteFunction(EpbSharedObjects.getDbId(),
                            charset,
                            siteNum,
                            tableName);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Callers receive the dialog's return value after it has been shown.
        return webServiceProgressDialog.getReturnValue();
    }
    
}
