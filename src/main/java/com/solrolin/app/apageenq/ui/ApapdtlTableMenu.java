/*
 * Builds a one-item popup menu whose "View Source" item text comes from the message lookup. A
 * click on that item is relayed as a "VIEW_SOURCE" action event to the listener passed in. It
 * works like the detail menu but uses event id 1 and its own class name as the message key.
 */
package com.solrolin.app.apageenq.ui;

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

public class ApapdtlTableMenu extends JPopupMenu implements ActionListener{
    /**
     * Default label, kept when the message lookup supplies nothing else.
     */
    public static final String MSG_ID_1 = "View Source";
    
    public void actionPerformed(ActionEvent e) {
        try {
            // Events from other sources are ignored. The forwarded event has the item as source,
            // id 1 and command "VIEW_SOURCE".
            if(e.getSource() == viewSourceMenuItem){
                actionListener.actionPerformed(new ActionEvent(viewSourceMenuItem, 1, "VIEW_SOURCE"));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    
    /**
     * Shared bold 12-point font for the item.
     */
    private static final Font font = new Font("SanSerif", Font.BOLD, 12);
    private final JMenuItem viewSourceMenuItem = new JMenuItem();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener actionListener;
    
    
    /**
     * Both arguments are stored before the lookup, since the lookup reads the home charset and app
     * code from applicationHomeVariable.
     */
    ApapdtlTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener actionListener){
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        try {
            // The message is keyed under this menu's class name and message id,
            // and falls back to this menu's default.
            final EpMsg msgClrPlt = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), ApapdtlTableMenu.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            // The item shows whatever text the returned message carries.
            viewSourceMenuItem.setText(msgClrPlt.getMsg());
            viewSourceMenuItem.setFont(font);
            this.add(viewSourceMenuItem);
            // pack sizes the popup to its single item.
            this.pack();
            viewSourceMenuItem.addActionListener(this);
        } catch (Throwable t) {
            // Any failure during setup is logged and shown instead of escaping the constructor, so
            // the menu may be created without its item.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }




}
