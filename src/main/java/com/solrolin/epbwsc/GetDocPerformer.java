/*
 * Retrieves a document through the web service's getDoc operation, naming a table and record key,
 * under a progress dialog. A Callable makes the call with the shared database id first, prints the
 * formatted reply and returns it. The method shows the dialog and passes back the dialog's return
 * value.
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

class GetDocPerformer {

    ReturnValueManager consumeGetDoc(final String charset, final String siteNum, final String tableName, final String recKey) {
        // Null comes back early if the web service is absent.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting document");
                    // tableName and recKey are forwarded as given; nothing here checks them for
                    // null or empty values.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getDoc(EpbSharedObjects.getDbId(), charset, siteNum, tableName, recKey);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    // Errors of any kind stop here and are logged, so the caller sees null, not an
                    // exception.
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
