/*
 * Starts a desktop test harness: it sets shared session values, builds an 800x600 frame around a
 * desktop pane, and launches the ASSETGENN application into that pane with the EDITABLE hint set
 * to false.
 */
package com.solrolin.app.assetgenn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class ASSETGENNTest {
    public static void main(String[] args) {

        try {
            // A look-and-feel failure is only printed, so the harness continues with the default
            // look.
            UIManager.setLookAndFeel(UIManager
                    .getSystemLookAndFeelClassName());
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // These shared values are set before the application is launched. ASSETGENN's no-argument
        // path reads charset, location, organisation and user from EpbSharedObjects.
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
        // The pane is registered as the shared application desktop before the application is
        // called.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(800, 600));
        frame.pack();
        frame.setLocationRelativeTo(null);

        Map<String, Object> hintMap = new HashMap<String, Object>();
        hintMap.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("ASSETGENN", hintMap, null);

        // The frame is shown only after the launch call has returned.
        frame.setVisible(true);
    }
}
