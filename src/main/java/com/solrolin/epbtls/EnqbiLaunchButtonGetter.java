/*
 * Creates an icon button whose click launches ENQBI through the listener from
 * EnqbiLaunchActionListenerGetter, passing the home variable, both where-clause collectors and the
 * alternative privilege app code straight through.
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

    JButton getEnqbiLaunchButton(
            ApplicationHomeVariable applicationHomeVariable,
            WhereClauseCollector whereClauseCollector,
            WhereClauseCollector backWhereClauseCollector,
           String alternativePrivilegeControlAppCode) {
        try {


            JButton button = new JButton();
            // The icon is loaded from the classpath; if this or the listener setup throws, the
            // catch logs it and returns a bare button with no icon and no action.
            button.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/enqbi.png")));

            ActionListener actionListener =
                new EnqbiLaunchActionListenerGetter().getEnqbiLaunchActionListener(
                applicationHomeVariable,
                whereClauseCollector,
                backWhereClauseCollector,
                alternativePrivilegeControlAppCode);
            button.addActionListener(actionListener);
            return button;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new JButton();
        }
    }
}
