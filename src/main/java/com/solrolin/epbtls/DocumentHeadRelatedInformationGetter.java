/*
 * Packs a document head, its pop type and pop message into a map tagged "DOC_HEAD" and passes it,
 * with the sender, to the shared wizard application. Nothing is sent when no wizard is registered,
 * and errors are logged and shown rather than thrown.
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

class DocumentHeadRelatedInformationGetter {

    void getRelatedInformationForDocumentHead(ApplicationHomeVariable ahv, Object masterEntityInstance, EpbApplication sender, String popType, String popMessage) {
        try {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            // The receiver tells head messages from line messages by the MESSAGE_TYPE value.
            dataMap.put("MESSAGE_TYPE", "DOC_HEAD");
            dataMap.put("HOME_VARIABLE", ahv);
            dataMap.put("MASTER_ENTITY_INSTANCE", masterEntityInstance);
            dataMap.put("POP_TYPE", popType);
            dataMap.put("POP_MESSAGE", popMessage);

            EpbApplication wizard = EpbSharedObjects.getWizard();

            // The wizard is cast to EpbApplicationMessageReceiver, so one that does not implement
            // it throws a ClassCastException, which the catch logs and shows.
            if (wizard != null) {
                ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(dataMap, sender);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
