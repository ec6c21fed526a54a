/*
 * Launches the "MLDMGT" application on its own inside a Swing frame. It sets the system look and
 * feel, points web service calls at a server, and fills EpbSharedObjects with site, organization,
 * user and path values. It then registers a frame and its desktop pane as the shared shell and
 * desktop, calls the application with an empty parameter map, and prints its outputs.
 */
package com.solrolin.app.mldmgt.test;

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
 * 测试主类
 */
class MLDMGTTest {

    /**
     * 主类
     * @param args no used.
     */
    public static void main(String[] args) {
        
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            // A failure is logged and shown, but startup continues with the default look and feel.
            Logger.getLogger(MLDMGTTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } 
        
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        
        // These shared values are all set before the application is called.
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zhs");
        EpbSharedObjects.setHomeName("EPB");

        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPB\\EPB\\Shell"));

        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // Both are registered before the frame is sized, shown or used by the call.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);

        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        // Passing null centres the frame on screen.
        frame.setLocationRelativeTo(null);
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("MLDMGT", parameters,null);
        // The frame becomes visible only after the call returns.
        frame.setVisible(true);
        System.out.println(epbApplication.getOutputs());
    }
}
