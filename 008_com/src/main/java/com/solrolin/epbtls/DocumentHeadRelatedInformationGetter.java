/*
 * Builds a DOC_HEAD message carrying the home variable, master entity instance and pop type, and
 * passes it to the shared wizard application through its message receiver. The wizard is looked up
 * in EpbSharedObjects. On first use it is created through EpbApplicationInvoker with an empty
 * parameter map and no home variable, stored back for later calls, and shown in its own frame. Any
 * failure is logged at the global logging level and shown to the user rather than thrown.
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

class DocumentHeadRelatedInformationGetter {
    
    void getRelatedInformationForDocumentHead(ApplicationHomeVariable applicationHomeVariable, Object masterEntityInstance, EpbApplication callerEpbApplication, String popType) {
        
        try {    
            final Map<String, Object> messageMap = new HashMap<String, Object>();
            
            messageMap.put("MESSAGE_TYPE", "DOC_HEAD");
            messageMap.put("HOME_VARIABLE", applicationHomeVariable);
            messageMap.put("MASTER_ENTITY_INSTANCE", masterEntityInstance);  
            messageMap.put("POP_TYPE", popType);
            
            EpbApplication wizard = EpbSharedObjects.getWizard();
            
            // A null wizard means none has been created yet; storing it in EpbSharedObjects lets
            // later calls reuse the same instance instead of creating another.
            if (wizard == null) {
                wizard = new EpbApplicationInvoker().invokeEpbApplication("WIZARD", new HashMap<String, Object>(), false, false, null);
                EpbSharedObjects.setWizard(wizard);
                
                ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);
                
                JFrame testFrame = new JFrame("Test Wizard");
                testFrame.getContentPane().add(wizard.getApplicationView());
                testFrame.pack();
                testFrame.setLocationRelativeTo(null);
                // With DO_NOTHING_ON_CLOSE, clicking the window's close button leaves the wizard
                // frame open.
                testFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                testFrame.setVisible(true);
                
            }        
            
            ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);
                                    
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }
    
}
