/*
 * Hands a mail record and its mail settings to a sending object that is started rather than run
 * inline. Any throwable raised while creating or starting it is logged and shown to the user.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpMailSetting;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.ExternalEmailSendingThread;

import java.util.logging.Logger;

class ExternalEmailSender {
    void sendExternalEmail(final EpMail epMail, final EpMailSetting epMailSetting) {
        try {
            final ExternalEmailSendingThread externalEmailCallableObject = new ExternalEmailSendingThread(epMail, epMailSetting);
            externalEmailCallableObject.start();
        } catch (Throwable throwable) {
            // Catching Throwable also covers Errors. The log entry is filed under
            // EpbApplicationUtility's logger name, not this class's.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
