/*
 * Sends master and item table names together with a byte payload to the shared web service port's
 * master-item import. The call runs in a callable owned by a progress dialog. The method returns
 * the dialog's recorded result once the dialog has been shown, and null when no service is set up
 * or the call throws.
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

class ImportMasterItemPerformer {

    ReturnValueManager consumeImportMasterItem(final String charSet, final String siteNum, final String userId, final String masterTableName, final String itemTableName, final byte[] byteArray) {

        // Without a shared service handle the method returns null and shows nothing.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {

                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Import Master Items...");
                    // The database id comes from shared session state; the two table names and the
                    // byte array are forwarded as given.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.importMasterItem(EpbSharedObjects.getDbId(), charSet, siteNum, userId, masterTableName, itemTableName, byteArray);
                    // Logs a formatted view of the reply to standard output.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // Every Throwable is caught here, logged at the globally configured level, and
                    // turned into a null result on the next line.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

                    return null;
                } finally {
                    // The dialog is disposed on both the success and the failure path.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);

        // Returns the reply the dialog captured from the callable.
        return webServiceProgressDialog.getReturnValue();
    }

}
