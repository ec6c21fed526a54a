/*
 * A right-click menu for the HXACC table that has a single "View Source" item. The constructor
 * fetches the item's label as a message for the home charset and application code, falling back to
 * the default text in MSG_ID_1. Choosing the item sends a new "VIEW_DETAIL" action, with the item
 * as its source, to the listener given at construction.
 */
package com.solrolin.app.hxacc.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class HxAccTableMenu extends JPopupMenu implements ActionListener {

    

    /**
     * Default label passed to the message lookup, under the message id "MSG_ID_1".
     */
    public  static final String MSG_ID_1                = "View Source";
    
    

    /**
     * Only the view-source item's events are forwarded, as an event with id 0 and command
     * "VIEW_DETAIL".
     */
    public void actionPerformed(ActionEvent event) {
        try {
            if (event.getSource() == viewSourceMenuItem) {
                actionListener.actionPerformed(new ActionEvent(viewSourceMenuItem, 0, "VIEW_DETAIL"));
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    

    /**
     * One bold 12-point font shared by every menu instance.
     */
    private static final Font                  font                        = new Font("SanSerif", Font.BOLD, 12);

    private final JMenuItem                    viewSourceMenuItem          = new JMenuItem();

    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener          actionListener;
    
    

    /**
     * If the message lookup fails, the item is never added and no listener is attached, so the
     * menu stays empty.
     */
    HxAccTableMenu(final ApplicationHomeVariable applicationHomeVariable, final ActionListener actionListener) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        
        try {
            final EpMsg MSG_1 = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), HxAccTableMenu.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            
            viewSourceMenuItem.setText(MSG_1.getMsg());
            viewSourceMenuItem.setFont(font);
            add(viewSourceMenuItem);
            
            // pack runs after the item is added so the popup is sized to fit it, and the listener
            // is attached last.
            pack();
            viewSourceMenuItem.addActionListener(this);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
