/*
 * Launches the INVINN application on its own for testing inside a new 800x600 frame. It first
 * tries the system look and feel, then points the web-service consumer and the shared objects at a
 * fixed site, organisation, location, user, charset, home name and transfer service. The frame's
 * desktop pane is registered as the application desktop before the application is called, and the
 * frame is shown last.
 */
package com.solrolin.app.invtaken.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class INVTAKENTest {

    public static void main(String args[]) {

        try {

            // If the system look and feel cannot be set, the trace is printed and startup goes on
            // with the default.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable e) {

            e.printStackTrace();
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
        javax.swing.JDesktopPane splitPane = new JDesktopPane();
        // Registered before callEpbApplication below runs.
        EpbSharedObjects.setApplicationDesktop(splitPane);
        frame.getContentPane().add(splitPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(800, 600));
        frame.pack();
        frame.setLocationRelativeTo(null);

        Map<String, Object> params = new HashMap<String, Object>();
        // The only launch parameter is the EDITABLE flag, set to true.
        params.put("EDITABLE", new Boolean(true));
        EpbApplicationUtility.callEpbApplication("INVINN", params, null);

        // The frame becomes visible only after callEpbApplication has returned.
        frame.setVisible(true);

    }
}
