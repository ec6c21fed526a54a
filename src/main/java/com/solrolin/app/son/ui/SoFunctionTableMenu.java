/*
 * A popup menu for the sales order lines table that forwards item clicks to a listener supplied by
 * its owner. The constructor looks up each label through the message service, using the class
 * name, a message key and the matching constant. It always adds "Line Complete", and adds "Price
 * Calculation" only when the CALPRICE application setting is "Y". The menu listens to its own
 * items and re-raises each click to the owner's listener with a fixed id and command string.
 */
package com.solrolin.app.son.ui;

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

public class SoFunctionTableMenu
        extends JPopupMenu
        implements ActionListener {
    
    /**
     * Each constant is passed to the message lookup together with its key, such as "MSG_ID_1".
     */
    public static final String MSG_ID_1 = "Line Complete";
    public static final String MSG_ID_2 = "Price Calculation";
    
    /**
     * A single bold font shared by every instance.
     */
    private static final Font font = new Font("SanSerif", Font.BOLD, 12);
    
    private final JMenuItem lineCompleteMenuItem = new JMenuItem();
    private final JMenuItem priceCalculationMenuItem = new JMenuItem();
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The owner's listener, which receives the forwarded events.
     */
    private final ActionListener actionListener;
    
    /** Creates a new instance of SoFunctionTableMenu */
    SoFunctionTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener actionListener) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        
        // This runs outside the try below, so a failure reading the setting is not handled by that
        // catch.
        String calpriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CALPRICE");
        
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SoFunctionTableMenu.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            lineCompleteMenuItem.setText(epMsg.getMsg());
            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SoFunctionTableMenu.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            priceCalculationMenuItem.setText(epMsg.getMsg());
        
            lineCompleteMenuItem.setFont(font);
            priceCalculationMenuItem.setFont(font);
        
            this.add(lineCompleteMenuItem);
            // The test is case-sensitive, so any value other than exactly "Y", including null or
            // "y", leaves the price item out. The same test at registration keeps the menu and its
            // listeners in step.
            if (calpriceSetting != null && "Y".equals(calpriceSetting)) {
                this.add(priceCalculationMenuItem);
            }
            // Packing after the items are added sizes the popup to the items actually present.
            this.pack();
        
            lineCompleteMenuItem.addActionListener(this);
            if (calpriceSetting != null && "Y".equals(calpriceSetting)) {
                priceCalculationMenuItem.addActionListener(this);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The source is compared by identity, and events from any other source are ignored.
            if (e.getSource() == lineCompleteMenuItem) {
                // The caller can tell the actions apart by command or by id: "LINE_COMPLETE" uses
                // id 0 and "PRICE_CALCULATION" uses id 1. The item is the source in both cases.
                this.actionListener.actionPerformed(new ActionEvent(lineCompleteMenuItem, 0, "LINE_COMPLETE"));
            } else if (e.getSource() == priceCalculationMenuItem) {
                this.actionListener.actionPerformed(new ActionEvent(priceCalculationMenuItem, 1, "PRICE_CALCULATION"));
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
