/*
 * Shows a popup menu with one bold item whose text is looked up by this class's simple name and
 * the key "MSG_ID_1", with "Line Complete" as the fallback. Choosing the item forwards a new event
 * with the command "COMPLETE" to the listener given at construction. Errors are logged and shown
 * to the user rather than thrown.
 */
package com.solrolin.app.invtrnrn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class CompleteTableMenu extends JPopupMenu implements ActionListener {

    public static final String MSG_ID_1 = "Line Complete";

    CompleteTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener aListener) {
        this.applicationHomeVariable = applicationHomeVariable;
        actionListener = aListener;
        try {
            EpMsg epMsg = null;
            // The fourth argument is the literal key "MSG_ID_1", not the value of the constant
            // above. The fifth argument is the default text.
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), CompleteTableMenu.class.getSimpleName(), "MSG_ID_1", "Line Complete", null);
            viewSourceMenuItem.setText(epMsg.getMsg());
            // The font is a static field, so every instance shares one bold 12-point font.
            viewSourceMenuItem.setFont(font);
            add(viewSourceMenuItem);
            pack();
            // If the lookup throws, the catch skips the remaining steps, so the item is never
            // added or wired to this listener.
            viewSourceMenuItem.addActionListener(this);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // Only this menu's own item is acted on; events from any other source are ignored.
            if (e.getSource() == viewSourceMenuItem) {
                // The outer listener gets the menu item as the source, id 0 and the command
                // "COMPLETE", and it must branch on that command string.
                actionListener.actionPerformed(new ActionEvent(viewSourceMenuItem, 0, "COMPLETE"));
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    private static final Font font = new Font("SanSerif", Font.BOLD, 12);
    private final JMenuItem viewSourceMenuItem = new JMenuItem();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener actionListener;
}
