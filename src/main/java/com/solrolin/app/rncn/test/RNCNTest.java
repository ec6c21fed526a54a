/*
 * Starts the RNCN application in a standalone 800x600 window for manual testing. It sets the
 * system look and feel, points the web-service consumer at a fixed endpoint, fills
 * EpbSharedObjects with a fixed site, organisation, location, user, charset, home name and
 * transfer WSDL, and registers a JDesktopPane as the application desktop. All of this happens
 * before the application is called with EDITABLE set to false, and the frame is made visible only
 * after that call returns.
 */
package com.solrolin.app.rncn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class RNCNTest {
    public static void main(String[] args) {
        // First, set system L&F
        try {
            // A failure here is only printed, so startup goes on with the default look and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        
        String wsUrl = "http://203.0.113.10:4474/EPB_AP_WS/EPB_APService?wsdl";
        // Redirected before any shared setting is made, so every later web-service call uses this
        // endpoint.
        EpbWebServiceConsumer.redirect(wsUrl);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");

        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");
        // Set up the desktop
        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(800, 600));
        frame.pack();
        // Passing null centres the frame on the screen.
        frame.setLocationRelativeTo(null);
        
        // Invoke application
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("RNCN", parameters, null);
        frame.setVisible(true);
    }
}
