/*
 * Generates a document from a source record through the web service port, while a progress dialog
 * is shown. The Callable registered on the dialog makes the port call with the source and target
 * app codes, prints the response and logs failures. The method shows the dialog and returns its
 * stored result. Null stands for no service or a failed call.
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

class DocGenDocPerformer {

    /**
     * appCode and toAppCode are passed as the source and target codes, and lineType and parameter1
     * are forwarded as given. The database id comes first in the port call.
     */
    ReturnValueManager consumeDocGenDoc(String charSet, String siteNum, String recKey, String timeStamp, String userId, String lineType, String appCode, String toAppCode, String parameter1) {
        // The service presence check runs first, so no dialog is created when it fails.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Generating...");

                    ReturnValueManager ret = EpbWebServiceConsumer.port.docGenDoc(
                            EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            recKey,
                            timeStamp,
                            userId,
                            lineType,
                            appCode,
                            toAppCode,
                            parameter1);
                    // Before returning, the response is printed in formatted form.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(ret));
                    return ret;
                } catch (Throwable t) {
                    // Exceptions and errors are logged with the stack trace and turned into a null
                    // result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // Disposing here means the dialog closes even when generation fails.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Returns the generated document's response, or null.
        return webServiceProgressDialog.getReturnValue();
    }
}
