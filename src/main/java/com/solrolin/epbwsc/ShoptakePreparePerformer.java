/*
 * Asks the remote service to prepare a shop stock take while a progress dialog is on screen.
 * consumeShoptakePrepare first checks the shared service reference held on EpbWebServiceConsumer.
 * It then registers a callable with the dialog that calls the port with the current database id
 * followed by the caller's nine strings in order, prints the formatted reply to standard output
 * and returns it. The dialog is made visible and its return value is handed back. Null comes back
 * when no service is set up or when the call throws.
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

class ShoptakePreparePerformer {
    
    ReturnValueManager consumeShoptakePrepare(final String charSet,
            final String siteNum,
            final String orgId,
            final String shopId,
            final String stkId1,
            final String stkId2,
            final String userId,
            final String brandId,
            final String cat8Id) {
        // Without a service no dialog is created, and the caller receives null, the same value a
        // failed call yields.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    // The second label text replaces this one straight away, so only the later
                    // message stays shown while the port call runs.
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Preparing For Shop Stock Take");
                    ReturnValueManager _return = EpbWebServiceConsumer.port.shoptakePrepare(EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            orgId,
                            shopId,
                            stkId1,
                            stkId2,
                            userId,
                            brandId,
                            cat8Id);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    // Any Throwable, including Error subclasses, is logged at the level from
                    // EpbGlobalSetting and turned into null instead of being passed on.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
    
}
