/*
 * Fetches stock quantity information from the shared web service port while a progress dialog is
 * shown. The method builds a callable that makes the remote call and registers it with the dialog.
 * It then shows the dialog and returns the result the dialog reports. Null comes back when no web
 * service is set up or when the call throws.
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

class GetStkqtyInfoPerformer {

    ReturnValueManager consumeGetStkqtyInfo(final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String storeId, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5) {

        // Returns null before any dialog is built when the shared service handle is absent, so
        // callers cannot tell this case apart from a failed call.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting Stk Qty Info...");
                    // The database id comes from the shared session objects, not from the caller;
                    // the five stkattr values are passed through in the same order they arrive.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.getStkqtyInfo(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, locId, userId, storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // Any Throwable, errors included, is logged with its message at the globally
                    // configured level and becomes a null result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    return null;
                } finally {
                    // Sits in finally so the dialog is disposed whether the remote call returns or
                    // throws.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);

        // Reads back the value the registered callable produced: the service's answer, or null
        // after a logged failure.
        return webServiceProgressDialog.getReturnValue();
    }

}
