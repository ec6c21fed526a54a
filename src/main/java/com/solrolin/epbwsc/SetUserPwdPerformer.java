/*
 * Sets a user's password through setUserPwd on the shared web-service port, with a progress dialog
 * shown while the call runs. Unlike the other performers, it sends no site number. The callable
 * makes the call, prints a formatted summary of the reply, logs any throwable and disposes the
 * dialog in every case.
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
 * Perform: Set User Password
 */
class SetUserPwdPerformer {

    ReturnValueManager consumeSetUserPwd(final String charset, final String userId, final String password, final String setUserId) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Setting password");

                    // Sends charset, userId, password and setUserId after the database id, keeping
                    // the two user ids in their parameter positions.
                    ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.setUserPwd(EpbSharedObjects.getDbId(), charset, userId, password, setUserId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return returnValueManager;
                } catch (Throwable t) {
                    // Only the throwable's message and stack trace are logged, and the password
                    // argument is not part of the log call.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                } finally {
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
