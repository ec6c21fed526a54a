/*
 * Standalone launcher for the INVTRNPN application: it sets the platform look and feel, points
 * web-service calls at a fixed endpoint and fills the shared session objects. It then builds an
 * 800x600 frame whose desktop pane is registered as the shared application desktop before the
 * application is called with EDITABLE set to false.
 */
package com.solrolin.app.invtrnpn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class INVTRNPNTest {
    public static void main(String[] args) {
        try {
            // A look-and-feel failure is only printed, and startup continues with the default.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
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
        EpbSharedObjects.setApplicationDesktop(desktop);
        frame.getContentPane().add(desktop);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(800, 600));
        frame.pack();
        frame.setLocationRelativeTo(null);
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("INVTRNPN", parameters, null);
        frame.setVisible(true);
    }
}
