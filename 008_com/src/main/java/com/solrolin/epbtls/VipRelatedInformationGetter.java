/*
 * Builds a "VIP" message holding the home variable and VIP id, and delivers it to the wizard
 * application kept in EpbSharedObjects. If no wizard is shared yet, one is started, stored for
 * reuse and shown in its own frame. Any failure is logged and shown to the user instead of being
 * thrown.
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

class VipRelatedInformationGetter {
    
    /**
     * @param callerEpbApplication the start application/wizard. Normally this
     * is invoker.
     *
     */
    void getRelatedInformationForVip(ApplicationHomeVariable ahv, String vipId,
            EpbApplication callerEpbApplication) {
        try {
            // The wizard's receiver gets its data from this map by key, so the key strings must
            // match what it expects.
            Map<String, Object> messageMap = new HashMap<>();
            messageMap.put("MESSAGE_TYPE", "VIP");
            messageMap.put("HOME_VARIABLE", ahv);
            messageMap.put("VIP_ID", vipId);

            EpbApplication wizard = EpbSharedObjects.getWizard();
            if (wizard == null) {
                EpbApplicationInvoker applicationInvoker = new EpbApplicationInvoker();
                wizard = applicationInvoker.invokeEpbApplication("WIZARD", new HashMap<String, Object>(),
                        false, false, null);
                // Storing the wizard before any message is sent lets later calls from either
                // sender find and reuse it.
                EpbSharedObjects.setWizard(wizard);

                ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);

                JFrame testFrame = new JFrame("Test Wizard");
                testFrame.getContentPane().add(wizard.getApplicationView());
                testFrame.pack();
                testFrame.setLocationRelativeTo(null);
                // With DO_NOTHING_ON_CLOSE, clicking the frame's close button leaves the window
                // open.
                testFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                testFrame.setVisible(true);
            }

            ((EpbApplicationMessageReceiver) wizard).applicationMessageReceived(messageMap, callerEpbApplication);
        } catch (Throwable t) {
            // Catching Throwable means errors as well as exceptions end here, so callers never see
            // a failure thrown.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
