/*
 * Passes a payment request to the port's epbLinepayEx operation and returns the port's
 * ReturnValueManager. The request is described by channel credentials, merchant device details, an
 * HTTP-style method, a URL and a JSON body. The call runs in a callable registered on a progress
 * dialog. The method shows the dialog and returns its held value.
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

class EpblinepayExPerformer {

    ReturnValueManager consumeEpbEpblinepayEx(String cLIENT_CHARSET, String cLIENT_SITE_NUM, String userId, String channelId, String channelSecret, String merchantDeviceType, String merchantDeviceProfileId, String requestMethod, String methodUrl, String requestDataJson) {
        // If no web service is configured, the method returns null and nothing is sent.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        WebServiceProgressDialog<ReturnValueManager> wsReturnValueProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        wsReturnValueProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call()
                    throws Exception {
                try {
                    wsReturnValueProgressDialog.getLabel().setText("Establishing connection");
                    wsReturnValueProgressDialog.getLabel().setText("Clearing...");
                    // The database id leads, followed by the ten caller strings in declared order.
                    // The channel secret and request JSON are forwarded as given, with no check or
                    // parsing here.
                    ReturnValueManager wsReturnValue = EpbWebServiceConsumer.port.epbLinepayEx(EpbSharedObjects.getDbId(), cLIENT_CHARSET, cLIENT_SITE_NUM, userId, channelId, channelSecret, merchantDeviceType, merchantDeviceProfileId, requestMethod, methodUrl, requestDataJson);
                    // The formatted answer is printed to standard output before it is returned.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(wsReturnValue));
                    return wsReturnValue;
                } catch (Throwable th) {
                    // Any Throwable is logged at the configured level and reported as null, so a
                    // failed request and a missing service look the same to the caller.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    return null;
                } finally {
                    // The finally block disposes the dialog whether the request succeeded or
                    // threw.
                    wsReturnValueProgressDialog.dispose();
                }
            }
        });
        // The always-on-top flag is applied before the dialog becomes visible.
        wsReturnValueProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        wsReturnValueProgressDialog.setVisible(true);
        // Returns what the dialog holds after setVisible(true) has returned.
        return wsReturnValueProgressDialog.getReturnValue();
    }

}
