/*
 * Starts the ARAGEENQ application on its own inside a Swing frame and prints its outputs to
 * standard output. The look-and-feel, the web service endpoints and the session values in
 * EpbSharedObjects are all set first. The frame and its desktop pane are also registered with
 * EpbSharedObjects before EpbApplicationUtility.callEpbApplication runs.
 */
package com.solrolin.app.arageenq.test;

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

/**
 *<p> ARAGEENQTest </p>
 * <p> 
 * Description: Test ARAGEENQ
 * </p>
 *
 */   
class ARAGEENQTest {
    public static void main(String args[]) {
        try {
            // The look-and-feel is set before any Swing component is created so that they use it;
            // a failure is logged and shown, and startup continues with the default.
            javax.swing.UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(ARAGEENQTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        EpbWebServiceConsumer.redirect("http://192.168.1.15:8080/EPB_AP_EPBSH/EPB_AP?wsdl");

        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("49");
        EpbSharedObjects.setOrgId("04");
        EpbSharedObjects.setLocId("03");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBSH");
        EpbSharedObjects.setTransferWsdl("http://192.168.1.15:8080/EPB_TRANS_EPBSH/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPBSH\\Shell"));

        javax.swing.JFrame frame = new javax.swing.JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The preferred size takes effect only through pack(), so pack() must follow this line.
        frame.setPreferredSize(new Dimension(1024, 768));

        EpbApplication app;

        /**Start ARAGEENQ Test Items*/
        frame.pack();
        frame.setLocationRelativeTo(null);
        // The map is left empty, so the application is called with no input values.
        Map<String, Object> inputMap = new HashMap<String, Object>();

        app = EpbApplicationUtility.callEpbApplication("ARAGEENQ", inputMap, null);



        // The frame is shown only after the application call returns.
        frame.setVisible(true);

        /*check output*/
        System.out.println(app.getOutputs());
        /**End ARAGEENQ Test Items*/
    }
}
