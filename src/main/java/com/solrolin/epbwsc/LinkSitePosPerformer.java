/*
 * Links a POS to a site through the linkSitePos operation of the shared web-service port while a
 * progress dialog is shown. A callable registered on the dialog sets the label, makes the call,
 * prints the result and disposes the dialog. The dialog is then shown and its stored value
 * returned.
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
 * Perform: Link POS to Site
 */
class LinkSitePosPerformer {

    ReturnValueManager consumeLinkSitePos(final String charset, final String siteNum, final String macKey, final String posNo, final String locId) {
        // With no shared service, no dialog is made and null comes back, the same value the
        // callable gives after a failed call.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Link POS to site");

                    // The database id from the shared objects goes first, ahead of the caller's
                    // five values in their declared order.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.linkSitePos(EpbSharedObjects.getDbId(), charset, siteNum, macKey, posNo, locId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
                    // Runs on success and failure alike, so the dialog is disposed in both cases.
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
