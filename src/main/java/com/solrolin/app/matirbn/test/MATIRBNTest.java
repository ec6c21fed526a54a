/*
 * Manual launcher: applies the system look and feel, redirects web-service calls to a fixed
 * endpoint, fills the shared session settings, then builds an 800x600 frame whose desktop pane is
 * registered as the application desktop and starts the "SON" application with an editable flag
 * before showing the frame.
 */
package com.solrolin.app.matirbn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class MATIRBNTest {

    public static void main(String[] args) {

        try {
            // A look-and-feel failure is only printed; startup continues with the default.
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

        final JFrame testingFrame = new JFrame();
        final JDesktopPane desktopPane = new JDesktopPane();
        // The pane is registered as the shared desktop before the application is started.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        testingFrame.getContentPane().add(desktopPane);
        testingFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        testingFrame.setPreferredSize(new Dimension(800, 600));
        testingFrame.pack();
        testingFrame.setLocationRelativeTo(null);

        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("EDITABLE", new Boolean(true));

        EpbApplicationUtility.callEpbApplication("SON", parameterMap, null);

        testingFrame.setVisible(true);
    }
}
