/*
 * Builds a popup menu with a single item whose label is looked up in the message table, and passes
 * a click on that item on to a listener given at construction. The lookup uses the home charset,
 * the home app code, this class's simple name and the key "MSG_ID_1". A click is passed on as a
 * new event whose command is "COMPLETE". Errors during construction or dispatch are logged and
 * shown instead of thrown.
 */
package com.solrolin.app.pon.ui;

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

public class CompleteTableMenu extends JPopupMenu implements ActionListener {

    /**
     * Passed to the message lookup next to the key "MSG_ID_1"; the label shown is the text of the
     * returned message.
     */
    public static final String MSG_ID_1 = "Complete";
    private static final Font font = new Font("SanSerif", Font.BOLD, 12);
    private final JMenuItem viewSourceMenuItem = new JMenuItem();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener actionListener;

    public CompleteTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener actionListener) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        try {
            EpMsg epMsg;

            // If this lookup or any later step throws, the catch skips what is left, so the item
            // may stay unlabelled or never be added, leaving the menu empty.
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), CompleteTableMenu.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            viewSourceMenuItem.setText(epMsg.getMsg());
            viewSourceMenuItem.setFont(font);

            add(viewSourceMenuItem);
            pack();

            // The listener is attached last, so it is only attached after the item has been
            // labelled and added.
            viewSourceMenuItem.addActionListener(this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Only clicks on this menu's own item are passed on.
            if (e.getSource() == viewSourceMenuItem) {
                // The receiver sees the menu item as the source, id 0 and the command "COMPLETE",
                // and not the original event.
                actionListener.actionPerformed(new ActionEvent(viewSourceMenuItem, 0, "COMPLETE"));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
