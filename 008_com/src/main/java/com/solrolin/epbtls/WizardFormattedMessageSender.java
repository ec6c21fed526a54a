/*
 * Wraps a formatted message in a map of type "FORMATTED_MESSAGE" and delivers it to the shared
 * wizard, first starting the wizard and showing it in its own frame when none is shared. After
 * delivery it walks up the wizard view's parent chain and expands the nearest enclosing
 * JXTaskPane. Failures are logged and shown rather than thrown.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbApplicationMessageReceiver;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JFrame;

import org.jdesktop.swingx.JXTaskPane;

class WizardFormattedMessageSender {
    
    void sendFormattedMessageToWizard(Map<String, Object> formattedMessage, EpbApplication callerEpbApplication) {
        try {
            Map<String, Object> messageMap = new HashMap<>();
            messageMap.put("MESSAGE_TYPE", "FORMATTED_MESSAGE");
            messageMap.put("FORMATTED_MESSAGE", formattedMessage);

            EpbApplication wizard = EpbSharedObjects.getWizard();
            if (wizard == null) {
                EpbApplicationInvoker applicationInvoker = new EpbApplicationInvoker();
                wizard = applicationInvoker.invokeEpbApplication("WIZARD", new HashMap<String, Object>(),
                        false, false, null);
                // Sharing the new wizard means later sends reuse it instead of starting another.
                EpbSharedObjects.setWizard(wizard);

                JFrame testFrame = new JFrame("Test Wizard");
                testFrame.getContentPane().add(wizard.getApplicationView());
                testFrame.pack();
                testFrame.setLocationRelativeTo(null);
                testFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                testFrame.setVisible(true);
            }

            ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);

            // For a wizard just placed in the frame below, the chain runs through content pane and
            // root pane to the JFrame, whose parent is null, so no pane is expanded.
            Container container = wizard.getApplicationView().getParent();
            // Stops at the first JXTaskPane found, or at null when the top of the hierarchy is
            // reached or the view has no parent.
            while (!(container instanceof JXTaskPane) && container != null) {
                container = container.getParent();
            }
            // Setting collapsed to false opens the task pane that holds the wizard.
            if (container != null && container instanceof JXTaskPane) {
                ((JXTaskPane) container).setCollapsed(false);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
