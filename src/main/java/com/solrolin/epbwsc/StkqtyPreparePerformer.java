/*
 * Asks the remote service to prepare stock quantity information for a stock id and five attribute
 * values, in one of two modes. When silent is true the port is called directly on the calling
 * thread, and the result or null is returned with no UI. Otherwise the same call, with the same
 * twelve arguments beginning with the database id, runs inside a callable registered on a progress
 * dialog. Both paths print the formatted reply before returning it, and both return null when the
 * shared service reference is unset.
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

class StkqtyPreparePerformer {
    
    ReturnValueManager consumeStkqtyPrepare(final String charset, 
            final String siteNum,
            final String orgId,
            final String locId,
            final String userId,
            final String stkId,
            final String stkattr1,
            final String stkattr2,
            final String stkattr3,
            final String stkattr4,
            final String stkattr5,
            boolean silent) {
        // The guard covers both modes, so silent callers also get null when no service exists.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        // silent mode calls the service directly without a progress dialog
        if (silent) {
            // The silent branch returns from inside its try or catch in every case, so control
            // never falls through to the dialog code below.
            try {
                ReturnValueManager _return = EpbWebServiceConsumer.port.stkqtyPrepare(EpbSharedObjects.getDbId(), 
                        charset,
                        siteNum,
                        orgId,
                        locId,
                        userId,
                        stkId,
                        stkattr1,
                        stkattr2,
                        stkattr3,
                        stkattr4,
                        stkattr5);
                System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                return _return;
            } catch (Throwable ex) {
                // Only the silent branch checks for InterruptedException. It writes a short line
                // to standard error instead of logging, while every other throwable is logged, and
                // both return null.
                if (ex instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- consumeStkqtyPrepare");
                    return null;
                } else {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                }
            }
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Preparing Stock Qty Information");
                    ReturnValueManager _return = EpbWebServiceConsumer.port.stkqtyPrepare(EpbSharedObjects.getDbId(), 
                            charset,
                            siteNum,
                            orgId,
                            locId,
                            userId,
                            stkId,
                            stkattr1,
                            stkattr2,
                            stkattr3,
                            stkattr4,
                            stkattr5);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    // In dialog mode interruption is not singled out and is logged like any other
                    // failure.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    // The dialog is disposed here in every outcome; the silent branch never
                    // creates one.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
    
}
