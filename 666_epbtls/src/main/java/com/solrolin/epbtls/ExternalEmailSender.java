/*
 * Sends an external e-mail on a separate ExternalEmailSendingThread so the caller does not wait;
 * only failures in creating or starting that thread are logged and shown here.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpMailSetting;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.ExternalEmailSendingThread;

import java.util.logging.Logger;

class ExternalEmailSender {

    void sendExternalEmail(EpMail epMail, EpMailSetting epMailSetting) {
        try {
            ExternalEmailSendingThread externalEmailCallableObject = new ExternalEmailSendingThread(epMail, epMailSetting);
            // start returns at once; errors raised later inside the thread's own run are not
            // caught by this handler.
            externalEmailCallableObject.start();
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
