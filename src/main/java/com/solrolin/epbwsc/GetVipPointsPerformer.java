/*
 * Looks up the points for one VIP id through the shared web service port behind a progress dialog.
 * The remote call sits in a callable registered with the dialog. After the dialog is made visible,
 * the method returns the dialog's stored result. That result is null if the service is not set up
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

class GetVipPointsPerformer {

    ReturnValueManager consumeGetVipPoints(final String charSet, final String siteNum, final String orgId, final String vipId) {

        // With no web service configured the method gives up at once, and no dialog is ever
        // created.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Getting Vip Points...");

                    // Only the caller's four strings are forwarded; the database id is prepended
                    // from shared session state.
                    final ReturnValueManager rvm = EpbWebServiceConsumer.port.getVipPoints(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, vipId);

                    // Prints a formatted dump of the result to standard output before handing it
                    // back.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return rvm;
                } catch (Throwable throwable) {
                    // Failures are logged, not rethrown, so the caller receives null instead of an
                    // exception.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    return null;
                } finally {
                    // Disposal happens on every path out of the callable, including the failure
                    // path.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        // The dialog stays above other windows only when the global UI setting asks for it.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);

        return webServiceProgressDialog.getReturnValue();
    }

}
