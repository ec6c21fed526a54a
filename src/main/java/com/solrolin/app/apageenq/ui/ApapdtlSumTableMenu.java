/*
 * Builds a one-item popup menu whose item text is looked up as a localised message. A click on
 * that item becomes a "VIEW_DETAIL" action event passed to the listener given at construction. The
 * menu only relays the choice; the listener decides what happens next.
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

class ApapdtlSumTableMenu extends JPopupMenu implements ActionListener{
    
    
    /**
     * Default item text used when no stored message replaces it.
     */
    public static final String MSG_ID_1 = "View Detail";
    
    
    public void actionPerformed(ActionEvent e) {
        try {
            // Only the detail item is handled; other sources are ignored. The forwarded event
            // keeps the item as source, with id 0 and command "VIEW_DETAIL".
            if(e.getSource() == viewDetailMenuItem){
                actionListener.actionPerformed(new ActionEvent(viewDetailMenuItem, 0, "VIEW_DETAIL"));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    
    /**
     * One bold 12-point font shared by all instances.
     */
    private static final Font font = new Font("SanSerif", Font.BOLD, 12);
    private final JMenuItem viewDetailMenuItem = new JMenuItem();
    private final JMenuItem viewSourceMenuItem = new JMenuItem();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener actionListener;
    
    
    ApapdtlSumTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener actionListener){
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        try {
            // Looks up the item text by home charset, home app code, this class's simple name and
            // the id "MSG_ID_1", with MSG_ID_1 as the default.
            final EpMsg msgClrPlt = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), ApapdtlSumTableMenu.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            viewDetailMenuItem.setText(msgClrPlt.getMsg());
            viewDetailMenuItem.setFont(font);
            this.add(viewDetailMenuItem);
            // Packs after adding so the popup sizes to the item.
            this.pack();
            // The listener is attached last, so a failure earlier leaves the item without one.
            viewDetailMenuItem.addActionListener(this);
        } catch (Throwable t) {
            // A lookup failure is logged and shown, and the menu is left as built so far.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
}
