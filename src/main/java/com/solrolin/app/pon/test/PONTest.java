/*
 * Runs the PON application on its own, outside the usual shell. It sets the system look and feel,
 * points the web-service consumer at a WSDL endpoint and fills the shared session values. It then
 * builds a frame holding a desktop pane, registers both as shared objects, calls "PON" with one
 * record key and prints what the application returns. Every shared value is set before
 * callEpbApplication, so the application runs with this session state.
 */
package com.solrolin.app.pon.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class PONTest {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // If the look and feel cannot be set, the error is logged and shown, but startup goes on
        // with Swing's current look and feel.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(PONTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        // Endpoint and session values come first because the application call below runs with
        // whatever the shared objects then hold.
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));

        final JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // The desktop and shell frame are registered before the application call, so they are in
        // place when it runs.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        // pack sizes the frame from its 1024x768 preferred size; a null argument to
        // setLocationRelativeTo centres it on screen.
        frame.pack();
        frame.setLocationRelativeTo(null);


        Map<String, Object> parameters = new HashMap<String, Object>();
        // The record key goes in as a BigDecimal under "REC_KEY".
        parameters.put("REC_KEY", new BigDecimal("40363"));
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("PON", parameters, null);

        frame.setVisible(true);

        // Prints the outputs through their toString once the call has returned and the frame is
        // shown.
        System.out.println(epbApplication.getOutputs());
    }
}
