/*
 * Starts the APPAYBH application on its own for manual testing. It sets the system look and feel,
 * points the web service consumer and the transfer WSDL at fixed endpoints, and fills the shared
 * session values that the framework reads. It then builds a 1024x768 frame whose desktop pane is
 * registered as the application desktop, calls the application by code with an empty parameter
 * map, shows the frame and prints the application's outputs.
 */
package com.solrolin.app.appaybh.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class APPAYBHTest {

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            // A look-and-feel failure is logged and shown, but startup goes on with the default
            // look and feel.
            Logger.getLogger(APPAYBHTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
        
        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // The desktop pane is registered before callEpbApplication runs, so it is already in the
        // shared objects when the application is called.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The parameter map is empty and the third argument is null.
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("APPAYBH", parameters, null);
        
        frame.setVisible(true);
        // The outputs are printed right after the frame is shown.
        System.out.println(epbApplication.getOutputs());
    }
}
