/*
 * Sends the home variable and a master and detail entity pair, tagged as a DOC_LINE message, to
 * the shared wizard application. The wizard is kept in EpbSharedObjects. The first call creates it
 * through EpbApplicationInvoker, stores it, delivers the message and shows its view in a new frame
 * that ignores the close button. Later calls reuse the stored wizard and only deliver the message.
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
import javax.swing.WindowConstants;

class DocumentLineRelatedInformationGetter {

    /**
     * Errors are logged and shown to the user, never thrown to the caller.
     */
    void getRelatedInformationForDocumentLine(ApplicationHomeVariable applicationHomeVariable, Object masterEntityInstance, Object detailEntityInstance, EpbApplication callerEpbApplication) {
        try {
            Map<String, Object> messageMap = new HashMap<String, Object>();
            messageMap.put("MESSAGE_TYPE", "DOC_LINE");
            messageMap.put("HOME_VARIABLE", applicationHomeVariable);
            messageMap.put("MASTER_ENTITY_INSTANCE", masterEntityInstance);
            messageMap.put("DETAIL_ENTITY_INSTANCE", detailEntityInstance);
            // Reusing the stored wizard keeps a single wizard across calls; a new one is created
            // only when none has been stored yet.
            EpbApplication wizard = EpbSharedObjects.getWizard();
            if (wizard == null) {
                wizard = new EpbApplicationInvoker().invokeEpbApplication("WIZARD", new HashMap<String, Object>(), false, false, null);
                EpbSharedObjects.setWizard(wizard);
                ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);

                JFrame testFrame = new JFrame("Test Wizard");
                testFrame.getContentPane().add(wizard.getApplicationView());
                testFrame.pack();
                testFrame.setLocationRelativeTo(null);
                // DO_NOTHING_ON_CLOSE keeps the window open when the user clicks close, so the
                // stored wizard's view stays on screen.
                testFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                testFrame.setVisible(true);

            }
            ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
