/*
 * Starts the application registered as "ASSETDEPN" by hand in a Swing frame, after setting the
 * system look and feel, pointing the web service consumer at a fixed endpoint and filling the
 * shared session values. It builds an 800 by 600 frame around a desktop pane, registers that pane
 * as the application desktop, calls the application read-only and then shows the frame.
 */
package com.solrolin.app.assetdepn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class ASSETDEPNTest {

    public static void main(String[] args) {
        try {
            // A look-and-feel failure is only printed, and the launch continues with the default
            // look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        // These shared session values are set before the frame is built or the application is
        // called.
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");

        JFrame mainFrame = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        // The desktop is registered before the application call, and added to the frame's content
        // pane.
        EpbSharedObjects.setApplicationDesktop(desktop);
        mainFrame.getContentPane().add(desktop);
        mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainFrame.setPreferredSize(new Dimension(800, 600));
        mainFrame.pack();
        mainFrame.setLocationRelativeTo(null);

        Map<String, Object> parameters = new HashMap<String, Object>();
        // The only parameter passed asks for a read-only session.
        parameters.put("EDITABLE", new Boolean(false));

        EpbApplicationUtility.callEpbApplication("ASSETDEPN", parameters, null);
        // The frame becomes visible only after the application call has returned.
        mainFrame.setVisible(true);
    }
}
