/*
 * Reports a successful file detachment to the web service port, with a progress dialog shown
 * during the request. The Callable registered on the dialog carries the port call, printing and
 * error logging. The method shows the dialog and returns its stored value, which is null when
 * there is no service or when the call failed.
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

class DetachSuccessPerformer {

    /**
     * Only four values are sent: the charset, site, record key and user, after the shared database
     * id.
     */
    ReturnValueManager consumeDetachSuccess(String charset, String siteNum, String recKey,String userId) {
        // No service means no request and a null return.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog =
                new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Detaching file");
                    // The port method is named detachSucess, and this call must use that exact
                    // spelling to compile against the port.
                    ReturnValueManager ret = EpbWebServiceConsumer.port.detachSucess(
                            EpbSharedObjects.getDbId(),
                            charset,
                            siteNum,
                            recKey,
                            userId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(ret));
                    return ret;
                } catch (Throwable t) {
                    // A failure is logged under the consumer's logger and the result becomes null,
                    // so no exception reaches the caller.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // Disposal in finally closes the dialog on either outcome.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // The caller gets the response or null.
        return webServiceProgressDialog.getReturnValue();
    }
}
