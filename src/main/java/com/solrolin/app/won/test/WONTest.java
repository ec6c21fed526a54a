/*
 * Starts the "SON" application inside a Swing desktop for manual running. It sets the system look
 * and feel, then points the web-service consumer and the transfer WSDL at a fixed server. Next it
 * fills the shared session values, registers a JDesktopPane as the application desktop, and calls
 * the application in editable mode.
 */
package com.solrolin.app.won.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

class WONTest {

    public static void main(String[] args) {
        try {
            javax.swing.UIManager.setLookAndFeel(
                    javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.10:4474/EPB_AP_WS/EPB_APService?wsdl");

        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");

        JFrame frame = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        // The desktop is registered before the application is called, so the call can find it.
        EpbSharedObjects.setApplicationDesktop(desktop);
        frame.getContentPane().add(desktop);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(800, 600));
        frame.pack();
        frame.setLocationRelativeTo(null);

        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("EDITABLE", new Boolean(true));
        EpbApplicationUtility.callEpbApplication("SON" , parameterMap, null);

        // The frame is shown only after the application call returns.
        frame.setVisible(true);
    }

}
