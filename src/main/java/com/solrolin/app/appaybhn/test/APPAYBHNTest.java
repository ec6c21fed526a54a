/*
 * Opens a desktop frame for manual testing and points the web service client at a server. It then
 * fills the shared session settings and launches the NPOUTN application into the frame's desktop
 * pane.
 */
package com.solrolin.app.appaybhn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Test class that launches an EPB application in a desktop frame.
 * 
 */
class APPAYBHNTest {

    /**
     * Main method. 
     * Launches the GUI.
     * @param args command line arguments
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // The service endpoint is redirected before any other setting or call, so later service
        // requests go to that server.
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

        // The desktop pane is registered before the application is launched so the application has
        // a container to open in.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        frame.getContentPane().add(desktopPane);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);

        Map<String, Object> parameterMap = new HashMap<String, Object>();

        // EDITABLE is passed as false to the launched application through the parameter map.
        parameterMap.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("NPOUTN", parameterMap, null);

        // The frame is shown only after the launch call returns.
        frame.setVisible(true);
    }
}
