/*
 * Forwards a request for document-head related information to the one WIZARD application held in
 * EpbSharedObjects. The request is sent as a message map that carries the home variables, the
 * master entity and the pop type and text. The first call creates the wizard, stores it and shows
 * it in its own frame, and later calls only send a new message to the existing instance.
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

import javax.swing.JFrame;

/**
 * Open window for getting related document head information
 *
 */
class DocumentHeadRelatedInformationGetter {

    /**
     * The caller application is passed with the message, so the wizard can tell which application
     * sent the request.
     */
    void getRelatedInformationForDocumentHead(ApplicationHomeVariable applicationHomeVariable, Object masterEntityInstance, EpbApplication callerEpbApplication, String popType, String popMessage) {
        try {
            Map<String, Object> messageMap = new HashMap<String, Object>();
            messageMap.put("MESSAGE_TYPE", "DOC_HEAD");
            messageMap.put("HOME_VARIABLE", applicationHomeVariable);
            messageMap.put("MASTER_ENTITY_INSTANCE", masterEntityInstance);
            messageMap.put("POP_TYPE", popType);
            messageMap.put("POP_MESSAGE", popMessage);


            // The WIZARD application is created once and shared
            EpbApplication wizard = EpbSharedObjects.getWizard();
            // The invoker is called with an empty parameter map. The wizard's input arrives only
            // through the message sent after it is stored.
            if (wizard == null) {
                wizard = new EpbApplicationInvoker().invokeEpbApplication("WIZARD", new HashMap<String, Object>(), false, false, null);
                // The wizard is stored before it receives the message. A nested call made while
                // the message is handled therefore finds it and does not create a second one.
                EpbSharedObjects.setWizard(wizard);                
                ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);
                
                JFrame testFrame = new JFrame("Test Wizard");
                testFrame.getContentPane().add(wizard.getApplicationView());
                testFrame.pack();
                testFrame.setLocationRelativeTo(null);
                // With DO_NOTHING_ON_CLOSE, the window's close button leaves the frame open. The
                // shared wizard view stays alive, because later calls reuse this instance without
                // building a new frame.
                testFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                testFrame.setVisible(true);
            } else {
                ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
