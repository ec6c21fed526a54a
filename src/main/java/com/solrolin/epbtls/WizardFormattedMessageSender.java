/*
 * Wraps a caller-built map under the key FORMATTED_MESSAGE, with MESSAGE_TYPE set to the same
 * name, and hands it to the shared wizard together with the calling application. Nothing is sent
 * when no wizard is registered.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbApplicationMessageReceiver;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

class WizardFormattedMessageSender {

    WizardFormattedMessageSender() {
    }
    void sendFormattedMessageToWizard(Map<String, Object> formattedMessage, EpbApplication callerEpbApplication) {
        try {
            Map<String, Object> messageMap = new HashMap<String, Object>();
            messageMap.put("MESSAGE_TYPE", "FORMATTED_MESSAGE");
            messageMap.put("FORMATTED_MESSAGE", formattedMessage);
            EpbApplication wizard = EpbSharedObjects.getWizard();
            // A failed cast or a receiver error is logged and shown to the user, and the caller
            // sees no exception.
            if (wizard != null) {
                ((EpbApplicationMessageReceiver)wizard).applicationMessageReceived(messageMap, callerEpbApplication);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
