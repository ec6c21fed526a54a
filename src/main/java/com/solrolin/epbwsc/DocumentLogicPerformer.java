/*
 * Runs the port's documentLogic operation for one document and returns the port's
 * ReturnValueManager. The caller can choose to run it behind a progress dialog or directly. Both
 * paths pass the same twelve values to the port, print the formatted result and turn any failure
 * into a logged null. The only difference is whether a dialog wraps the call.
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

class DocumentLogicPerformer {

    ReturnValueManager consumeDocumentLogic(String charset, String siteNum, String recKey, String timeStamp, String userId, String appCode, String logicType, String parameter1, String parameter2, String parameter3, String parameter4, boolean showProcessBar) {
        // With no web service configured, the method returns null before either path runs,
        // whatever showProcessBar says.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        
        // True routes the call through a progress dialog. False makes the port call directly on
        // the calling thread with no window at all.
        if (showProcessBar) {
            WebServiceProgressDialog<ReturnValueManager> wsReturnValueProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
            wsReturnValueProgressDialog.registerCallable(new Callable() {
                @Override
                public Object call()
                        throws Exception {
                    try {
                        wsReturnValueProgressDialog.getLabel().setText("Establishing connection");
                        wsReturnValueProgressDialog.getLabel().setText("Processing Document");
                        // The database id is read at call time and placed first. The logic type
                        // and the four free parameters follow in their given order and are passed
                        // on as they are.
                        ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.documentLogic(EpbSharedObjects.getDbId(), charset, siteNum, recKey, timeStamp, userId, appCode, logicType, parameter1, parameter2, parameter3, parameter4);
                        System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                        return wsReturnValue;
                    } catch (Throwable th) {
                        // Failures are logged at the global level and reported to the caller as
                        // null, the same result as the missing-service case.
                        Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        return null;
                    } finally {
                        // Runs whether the call succeeds or fails, so the dialog is disposed on
                        // both paths.
                        wsReturnValueProgressDialog.dispose();
                    }
                }
            });
            wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
            wsReturnValueProgressDialog.setVisible(true);
            // The result is whatever the dialog holds after setVisible(true) returns.
            return wsReturnValueProgressDialog.getReturnValue();
        } else {
            try {
                // This is the same port call as the dialog path. It blocks the caller until the
                // port answers.
                ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.documentLogic(EpbSharedObjects.getDbId(), charset, siteNum, recKey, timeStamp, userId, appCode, logicType, parameter1, parameter2, parameter3, parameter4);
                System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                return wsReturnValue;
            } catch (Throwable th) {
                // Handles failures the same way as the dialog path, but there is no finally block
                // because nothing needs disposing here.
                Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                return null;
            }
        }
    }
    
}
