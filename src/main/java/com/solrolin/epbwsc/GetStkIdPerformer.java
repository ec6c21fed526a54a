/*
 * Calls the web service's getStkId operation with orgId, locId, brandId and cat1Id to cat8Id while
 * a progress dialog is shown, and returns the ReturnValueManager it yields. A Callable registered
 * with the dialog makes the call, prints the formatted reply and disposes the dialog. Failures end
 * as a logged null.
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

class GetStkIdPerformer {

    /**
     * The eleven id strings follow charSet and keep this order in the port call, cat1Id through
     * cat8Id included.
     */
    ReturnValueManager consumeGetStkId(final String charSet, final String orgId, final String locId, final String brandId, final String cat1Id, final String cat2Id, final String cat3Id, final String cat4Id, final String cat5Id, final String cat6Id, final String cat7Id, final String cat8Id) {
        // No web service means null with no dialog.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting Stock Id...");
                    // The shared database id is placed ahead of charSet.
                    final ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.getStkId(EpbSharedObjects.getDbId(), charSet, orgId, locId, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable e) {
                    // Errors and exceptions alike are logged at the EpbGlobalSetting level and
                    // swallowed.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                return null;
            }
        });
        // Always-on-top follows UISetting; then the dialog is shown and its result returned.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();

    }

}
