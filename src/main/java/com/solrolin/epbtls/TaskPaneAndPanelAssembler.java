/*
 * Adds a panel to a task pane and gives the panel the pane's background colour. Any error is
 * logged and shown instead of being thrown.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXTaskPane;

class TaskPaneAndPanelAssembler {
    void assembleTaskPaneAndPanel(JXTaskPane taskPane, JPanel panel) {
        try {
            taskPane.add(panel);
            panel.setBackground(taskPane.getBackground());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
