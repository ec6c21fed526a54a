/*
 * Builds a JButton showing the bundled enqbi.png icon and wires it to the ENQBI launch listener
 * from EnqbiLaunchActionListenerGetter. The home variable, where-clause collector and alternative
 * privilege control app code are forwarded unchanged.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;

class EnqbiLaunchButtonGetter {
  
    JButton getEnqbiLaunchButton(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
       
        try {
            final JButton button = new JButton();      
            // Any failure here, such as the icon resource not being on the classpath, falls to the
            // catch below.
            button.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/enqbi.png")));
            final ActionListener actionListener = new EnqbiLaunchActionListenerGetter().getEnqbiLaunchActionListener(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode);
            button.addActionListener(actionListener);    
            return button;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure, a plain button with no icon and no listener is returned, so callers
            // always receive a non-null button.
            return new JButton();
        }
        
    }
}
