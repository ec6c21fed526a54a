/*
 * Sends a document line with its master entity to the shared wizard application as a "DOC_LINE"
 * message map, along with the sender. Without a registered wizard nothing happens, and any
 * throwable is logged and shown to the user.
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

class DocumentLineRelatedInformationGetter {

    void getRelatedInformationForDocumentLine(ApplicationHomeVariable ahv, Object masterEntityInstance, Object detailEntityInstance, EpbApplication sender) {
        try {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            // Unlike the head message, this map carries DETAIL_ENTITY_INSTANCE and no pop type or
            // pop message.
            dataMap.put("MESSAGE_TYPE", "DOC_LINE");
            dataMap.put("HOME_VARIABLE", ahv);
            dataMap.put("MASTER_ENTITY_INSTANCE", masterEntityInstance);
            dataMap.put("DETAIL_ENTITY_INSTANCE", detailEntityInstance);
            EpbApplication wizard = EpbSharedObjects.getWizard();

            // A wizard that is not an EpbApplicationMessageReceiver fails the cast below, and the
            // catch handles it.
            if (wizard != null) {
                ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(dataMap, sender);
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
