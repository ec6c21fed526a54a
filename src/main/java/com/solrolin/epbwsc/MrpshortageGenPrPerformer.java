/*
 * Asks the server to generate PRs for MRP shortages through mrpshortageGenPr on the shared
 * web-service port. The method returns null at once if the shared service is absent. Otherwise it
 * registers a callable on a progress dialog, shows the dialog and hands back whatever value the
 * dialog holds.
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
 * Perform: Generating PR For MRP Shortage
 */
class MrpshortageGenPrPerformer {

    ReturnValueManager consumeMrpshortageGenPr(final String charSet, final String siteNum, final String orgId, final String locId, final String userId) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("MrpshortageGenPr...");

                    // Passes the shared database id, then charSet, siteNum, orgId, locId and
                    // userId in that order.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.mrpshortageGenPr(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, locId, userId);
                    // The formatted summary goes to standard output before the value is returned,
                    // and a null reply from the port is passed to the formatter as well.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    webServiceProgressDialog.dispose();
                }
                // Reached only when the call threw, since the try block otherwise returns.
                return null;
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
