/*
 * Launches the POSRDISC application by itself for manual testing. It sets the system look and
 * feel, points the web service consumer at fixed endpoints, fills the shared session values, and
 * then opens a desktop frame in which the application is called and shown.
 */
package com.solrolin.app.posrdisc.test;

import com.bririren.trans.CGlobal;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.UIManager;

class POSRDISCTest {
    
    public static void main(final String[] args) {
        
        try {
            
            // If setting the look and feel fails, the error is logged and shown, and startup goes
            // on with the default look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            
        } catch (Exception ex) {
            
            Logger.getLogger(com.solrolin.app.posrdisc.test.POSRDISCTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            
        }
        
        // The service endpoints and the session values below are set before any application call.
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        CGlobal.m_DB_ID = "EPB";
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
        
        final javax.swing.JFrame frame = new javax.swing.JFrame();
        final javax.swing.JDesktopPane desktop = new javax.swing.JDesktopPane();
        
        // The desktop pane is registered in the shared objects before the application is called.
        EpbSharedObjects.setApplicationDesktop(desktop);
        frame.getContentPane().add(desktop);
        
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);
        java.util.Map<String, Object> test = new HashMap<String, Object>();
        // Calls the application with an empty parameter map and null as the third argument.
        EpbApplication app = EpbApplicationUtility.callEpbApplication("POSRDISC", test, null);
        frame.setVisible(true);
        // The outputs are printed right after the frame is shown.
        System.out.println(app.getOutputs());
        
    }
    
}
