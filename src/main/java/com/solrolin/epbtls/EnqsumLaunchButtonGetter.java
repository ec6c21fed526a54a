package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Builds the toolbar button that opens the sum enquiry window with criteria already filled in.
 */
class EnqsumLaunchButtonGetter {
            
    /**
     * Generates a EnqSum launch button. Clicking the button leads to the opening
     * of sum enquiry window.
     * @param applicationHomeVariable <code>ApplicationHomeVariable</code> object required by the newly opened sum enquiry window for context aware
     * @param whereClauseCollector <code>WhereClauseCollector</code> object determines the pre-initialized criteria of the sum enquiry window
     * @param alternativePrivilegeControlAppCode the application code for privilege control on the criteria fields (an individual one used here; otherwise, it will use the privilege setting of the current opened application and may deny access to some criteria fields)
     * @return <code>JButton</code> launch button
     */
    JButton getEnqsumLaunchButton (ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
        
        try {
            
            JButton button = new JButton();
            // A missing icon resource makes getResource return null and the ImageIcon constructor
            // fail, which the catch below turns into a plain button.
            button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/enqsum.png"))); // NOI18N
            
            ActionListener actionListener = new EnqsumLaunchActionListenerGetter().getEnqsumLaunchActionListener(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode);
            
            button.addActionListener(actionListener);
        
            return button;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Callers always get a button, but this fallback has no icon and no action listener,
            // so clicking it does nothing.
            return new JButton();
        }
    }
}
