/*
 * Starts the PPCARD application by hand for testing. It sets the system look and feel, points the
 * web-service client and the transfer service at fixed endpoints, and fills the shared session
 * values for site, org, location, user, charset and home. It then builds a 1024 by 768 frame with
 * a desktop pane, registered as the application desktop, and a task bar below it. Finally it calls
 * the application by its code with an empty input map, shows the frame and prints the
 * application's outputs.
 */
package com.solrolin.app.ppcard.test;

import ca.guydavis.swing.desktop.JTaskBar;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.DefaultDesktopManager;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class PPCARDTest {
    public static void main(String[] args) {
        try {
            // If setting the look and feel fails, the error is logged and shown, but startup
            // continues with the default.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(PPCARDTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        EpbWebServiceConsumer.redirect("http://192.168.0.11:8080/EPB_AP_EPB/EPB_AP?wsdl");

        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zhs");
        EpbSharedObjects.setHomeName("EPB");

        EpbSharedObjects.setTransferWsdl("http://192.168.0.11:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");

        JFrame frame = new JFrame();

        JDesktopPane desktopPane = new JDesktopPane();
        desktopPane.setDesktopManager(new DefaultDesktopManager());
        // The desktop is placed in the shared objects before the application is called below.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        frame.getContentPane().add(desktopPane, BorderLayout.CENTER);

        JTaskBar taskBar = new JTaskBar(desktopPane);
        frame.getContentPane().add(taskBar, BorderLayout.SOUTH);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);

        Map<String, Object> inputs = new HashMap<String, Object>();

        // The input map is empty, so the application starts with no preset inputs.
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("PPCARD", inputs, null);

        frame.setVisible(true);

        System.out.println(epbApplication.getOutputs());
    }
}
