/*
 * A popup menu with a single item whose label is looked up by message id, falling back to "View
 * Source". When the item is clicked, the menu's own actionPerformed forwards a new event with
 * command "VIEW_SOURCE" and the item as its source to the listener given at construction. Errors
 * in setup or forwarding are logged and shown to the user rather than thrown.
 */
package com.solrolin.app.posvip.ui;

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

class PosvipToCsrmasTableMenu extends JPopupMenu implements ActionListener {

    public static final String MSG_ID_1 = "View Source";
    private final JMenuItem viewSourceMenuItem = new JMenuItem();

    @Override
    public void actionPerformed(ActionEvent event) {
        try {
            if (event.getSource() == viewSourceMenuItem) {
                // A fresh event is built with id 0 and command "VIEW_SOURCE", so the receiver can
                // tell it apart by command string rather than by the original event.
                actionListener.actionPerformed(new ActionEvent(viewSourceMenuItem, 0, "VIEW_SOURCE"));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private static final Font font = new Font("SanSerif", Font.BOLD, 12);
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener actionListener;

    //actionListener receives the "VIEW_SOURCE" command when viewSourceMenuItem is clicked
    PosvipToCsrmasTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener actionListener) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        try {
            EpMsg epMsg;
            // The lookup is keyed by the home charset, the application code, this class's simple
            // name and the message id, with "View Source" as the fallback text.
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosvipToCsrmasTableMenu.class.getSimpleName(), "MSG_ID_1", "View Source", null);
            // If the lookup or any later step throws, the remaining steps are skipped, and the
            // menu can end up without the item or without its listener.
            viewSourceMenuItem.setText(epMsg.getMsg());
            viewSourceMenuItem.setFont(font);
            add(viewSourceMenuItem);
            pack();
            // The menu registers itself as the item's listener; clicks reach the caller's listener
            // only through actionPerformed above.
            viewSourceMenuItem.addActionListener(this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
