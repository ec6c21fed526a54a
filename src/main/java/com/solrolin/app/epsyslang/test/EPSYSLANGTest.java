/*
 * Starts the EPSYSLANG application on its own. It applies the system look and feel, points the web
 * service consumer at a fixed endpoint and fills the shared session values. It then builds a frame
 * around a desktop pane, launches the application with an empty parameter map and prints its
 * outputs. Every setting goes through static EpbSharedObjects setters, so all of them are in place
 * before callEpbApplication runs.
 */
package com.solrolin.app.epsyslang.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class EPSYSLANGTest {

    public static void main(String[] args) {
        // A look-and-feel failure is logged and shown, and startup then carries on with the look
        // and feel already in effect.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(EPSYSLANGTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        //# Use this wsdl in debugging
        EpbWebServiceConsumer.redirect("http://203.0.113.15:8080/EPB_AP_EPBSH/EPB_AP?wsdl");

        // The session values are hard-coded test inputs; change them here to run against another
        // site, organization, location or user.
        EpbSharedObjects.setDbType(1);    // dbtype
        EpbSharedObjects.setSiteNum("49");      // Site Number
        EpbSharedObjects.setOrgId("04");      // Organization Id
        EpbSharedObjects.setLocId("03");     // Location Id
        EpbSharedObjects.setUserId("Admin");   // System User Id
        EpbSharedObjects.setCharset("eng");  // User charset
        EpbSharedObjects.setHomeName("EPBSH");

        EpbSharedObjects.setTransferWsdl("http://203.0.113.15:8080/EPB_TRANS_EPBSH/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPBSH\\Shell"));

        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        //# set active application desktop here before any application launch
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        //# the frame acts as the parent for all generated dialogs
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);

        // The map is empty and the third argument is null, so the application starts with no input
        // parameters.
        Map<String, Object> parameters = new HashMap<String, Object>();
        EpbApplication app = EpbApplicationUtility.callEpbApplication("EPSYSLANG", parameters, null);
        frame.setVisible(true);

         // The outputs are read right after the frame is shown, without waiting for the frame to
         // close.
         System.out.println(app.getOutputs());
    }
}
