/*
 * Forwards a VIP lookup to the shared wizard application as a message map holding the type "VIP",
 * the caller's home variable and the VIP ID. When no wizard is registered the call does nothing.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbApplicationMessageReceiver;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

class VipRelatedInformationGetter {


    VipRelatedInformationGetter() {
    }

    void getRelatedInformationForVip(ApplicationHomeVariable applicationHomeVariable, String vipId, EpbApplication callerEpbApplication) {
        try {
            Map<String, Object> messageMap = new HashMap<String, Object>();
            messageMap.put("MESSAGE_TYPE", "VIP");
            messageMap.put("HOME_VARIABLE", applicationHomeVariable);
            messageMap.put("VIP_ID", vipId);
            EpbApplication wizard = EpbSharedObjects.getWizard();
            // The wizard is cast to a message receiver; a ClassCastException or any error from the
            // receiver is logged and shown, not thrown to the caller.
            if (wizard != null) {
                ((EpbApplicationMessageReceiver)wizard).applicationMessageReceived(messageMap, callerEpbApplication);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
