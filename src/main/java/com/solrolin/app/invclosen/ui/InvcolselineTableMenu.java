/*
 * A popup menu with a single entry that forwards a click to a listener supplied by the owner. The
 * constructor fetches the entry's localized label through EpbCommonQueryUtility, using the home
 * charset and application code. It then adds and packs the item and registers the menu itself as
 * the item's listener. actionPerformed re-fires the click to the owner as a VIEW_DETAIL command.
 */
package com.solrolin.app.invclosen.ui;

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

class InvcolselineTableMenu extends JPopupMenu implements ActionListener{
    private final static Font font = new Font("SanSerif", Font.BOLD, 12);
    private final JMenuItem viewSourceMenuItem = new JMenuItem();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener actionListener;
    /**
     * The default label passed to the message lookup under key "MSG_ID_1", which the class's
     * simple name scopes.
     */
    public static final String MSG_ID_1 = "View Source";
    
    InvcolselineTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener actionListener) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        try{
            EpMsg msg_1 = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), InvcolselineTableMenu.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            this.viewSourceMenuItem.setText(msg_1.getMsg());
            this.viewSourceMenuItem.setFont(font);
            this.add(this.viewSourceMenuItem);
            // The menu is packed after the item is added so that its size fits the bold label.
            this.pack();
            this.viewSourceMenuItem.addActionListener(this);
        }catch(Throwable e){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    public void actionPerformed(ActionEvent evt) {
        try{
            // Only the view-source item is handled. The event is rebuilt with id 0 and command
            // VIEW_DETAIL, and that rebuilt event is what the owner's listener receives.
            if(evt.getSource() == viewSourceMenuItem){
                actionListener.actionPerformed(new ActionEvent(viewSourceMenuItem, 0, "VIEW_DETAIL"));
            }
        }catch(Throwable e){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

}
