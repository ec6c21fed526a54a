/*
 * Starts the POSCAM2N application on its own in a Swing window. It sets the look and feel, points
 * the web-service consumer and the shared session values at a server, and registers a desktop pane
 * with the shared objects. It then calls the application with a non-editable flag before showing
 * the frame.
 */
package com.solrolin.app.poscam2n.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class POSCAMNTest {

    public static void main(String[] args) {
        try {
            // If the system look and feel cannot be set, the trace is printed and Swing keeps its
            // default.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        
        // These shared session values are set before the application call below.
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");

        JFrame frame = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        EpbSharedObjects.setApplicationDesktop(desktop);
        frame.getContentPane().add(desktop);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);

        Map<String, Object> inputParameters = new HashMap<>();
        // EDITABLE is false, and the third argument of the call is null.
        inputParameters.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("POSCAM2N", inputParameters, null);

        // The frame is shown last, after the application call returns.
        frame.setVisible(true);

    }
}
