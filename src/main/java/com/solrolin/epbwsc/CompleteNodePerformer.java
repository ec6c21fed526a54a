/*
 * Sends a complete-node request to the web service port behind a progress dialog and returns the
 * service's ReturnValueManager. The method checks that a service exists, registers a Callable on
 * the dialog that makes the port call, then shows the dialog and reads the value it holds. A null
 * result means there was no service or the call failed.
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

class CompleteNodePerformer {

    /**
     * The seven arguments go unchanged to port.completeNode, after the shared database id, in the
     * same order they are received.
     */
    ReturnValueManager consumeCompleteNode(String charset, String siteNum, String recKey, String userId, String completeFlg, String remark, String locId) {
        // With no service object, no dialog is built and null is returned at once.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog =
                new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // Two texts are set back to back, so the second one is the text the label
                    // keeps.
                    webServiceProgressDialog.getLabel().setText("Completing node");
                    ReturnValueManager ret = EpbWebServiceConsumer.port.completeNode(
                            EpbSharedObjects.getDbId(),
                            charset,
                            siteNum,
                            recKey,
                            userId,
                            completeFlg,
                            remark,
                            locId);
                    // The formatted result is printed to standard output as well as being
                    // returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(ret));
                    return ret;
                } catch (Throwable t) {
                    // Any Throwable, including a runtime failure from the port, is logged with its
                    // stack trace under the consumer's logger at the configured level, and becomes
                    // a null result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // The dialog is disposed in finally, so it closes whether the call succeeds or
                    // fails.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // This is the caller's result: the Callable's return value, or null after a logged
        // failure.
        return webServiceProgressDialog.getReturnValue();
    }
}
