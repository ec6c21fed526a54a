/*
 * Starts the SAST application by itself inside a plain desktop frame, after pointing the web
 * service client at a fixed server and filling in the shared session settings, then prints the
 * application's outputs.
 */
package com.solrolin.app.sast.test;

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

class SASTTest {
    public static void main(String args[]) {
        try {
            // A failure to set the system look and feel is logged and shown, and startup carries
            // on with the default one.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(SASTTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        EpbWebServiceConsumer.redirect("http://epb-server.example:8080/EPB_AP_EPBSH/EPB_AP?wsdl");

        // These values are set before callEpbApplication, which gets only an empty parameter map
        // and a null third argument.
        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("49");
        EpbSharedObjects.setOrgId("04");
        EpbSharedObjects.setLocId("03");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBSH");
        EpbSharedObjects.setTransferWsdl("http://epb-server.example:8080/EPB_TRANS_EPBSH/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("D:\\EPBrowser\\EPBSH\\Shell"));

        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // The desktop pane and frame are registered as shared objects before the call, and the
        // frame is only shown after it returns.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("SAST", parameters, null);

        frame.setVisible(true);
        
        System.out.println(epbApplication.getOutputs());
    }
}
