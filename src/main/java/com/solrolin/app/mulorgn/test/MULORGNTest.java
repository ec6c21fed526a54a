/*
 * Launches the CONTRAN application in a standalone desktop frame: it sets the system look and
 * feel, points the web-service consumer and the transfer service at fixed WSDL locations, fills
 * the shared session values, and calls the application with the desktop pane registered as the
 * application desktop.
 */
package com.solrolin.app.mulorgn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

class MULORGNTest {

    public static void main(String[] args) {
        // A look-and-feel failure is only printed, and startup continues with the default look.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.10:4474/EPB_AP_WS/EPB_APService?wsdl");
        // Fixed session values for this run: site 1, org 01, location 01, user Admin, charset eng,
        // home EPB.
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");
        final JFrame frame = new JFrame();
        final JDesktopPane desktop = new JDesktopPane();
        EpbSharedObjects.setApplicationDesktop(desktop);
        frame.getContentPane().add(desktop);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);
        // EDITABLE is passed as false in the execution parameters; the frame is made visible only
        // after callEpbApplication returns.
        final Map<String, Object> executionParams = new HashMap<String, Object>();
        executionParams.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("CONTRAN", executionParams, null);
        frame.setVisible(true);
    }
}
