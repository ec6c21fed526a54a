/*
 * Stand-alone launcher for trying the panel by hand: it sets session values, shows a WIZARD panel
 * in a frame and sends that panel one DOC_HEAD message about a quotation record. The shared
 * objects must be set before new WIZARD() runs, because with no home variable its constructor
 * takes org, location, charset and user from EpbSharedObjects.
 */
package com.solrolin.app.wizard.test;

import com.bririren.pst.entity.Quotmas;
import com.solrolin.app.wizard.ui.WIZARD;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbApplicationMessageReceiver;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.UIManager;

class WIZARDTest {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            
            // Points the web service consumer, and below that the transfer service, at a test
            // server before any call is made.
            EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
            EpbSharedObjects.setSiteNum("1");
            EpbSharedObjects.setOrgId("01");
            EpbSharedObjects.setLocId("01");
            EpbSharedObjects.setUserId("Admin");
            EpbSharedObjects.setCharset("eng");
            EpbSharedObjects.setHomeName("EPB");
            EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
            JFrame frame = new JFrame("WIZARD");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            WIZARD wizard = new WIZARD();
            frame.getContentPane().add(wizard);
            frame.pack();
            frame.setVisible(true);
            
            // Registered so that the lookup below, and other code using the shared wizard, reaches
            // this panel.
            EpbSharedObjects.setWizard(wizard);
            
            // Loads the quotation header with record key 374521 to use as the message's master
            // entity.
            Object masterEntityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(Quotmas.class, new BigDecimal("374521"));
            
            Map<String, Object> messageMap = new HashMap<String, Object>();
            // No HOME_VARIABLE, POP_TYPE or POP_MESSAGE entries are added, so the panel reads null
            // for each.
            messageMap.put("MESSAGE_TYPE", "DOC_HEAD");
            messageMap.put("MASTER_ENTITY_INSTANCE", masterEntityInstance);
            
            EpbApplication application = EpbSharedObjects.getWizard();
            
            ((EpbApplicationMessageReceiver) application).applicationMessageReceived(messageMap, null);
        } catch (Throwable throwable) {
            // Failures are only printed.
            throwable.printStackTrace();
        }
    }
}
