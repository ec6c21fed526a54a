/*
 * Starts the APAGEENQ application on its own. It sets the system look and feel, and points the
 * web-service consumer and the shared session settings at a test site, organisation, location and
 * user. It then builds a 1024x768 frame with a desktop pane, launches the application with an
 * empty parameter map, and prints the application's outputs after the frame is shown.
 */
package com.solrolin.app.apageenq.test;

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

class APAGEENQTest {
    
    
    public static void main(String[] args) {
        try {
            // A look-and-feel failure is logged and shown but does not stop the launch.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(APAGEENQTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zhs");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        

        JFrame jFrame = new JFrame();
        JDesktopPane jDesktopPane = new JDesktopPane();
        
        
        
        
        // The desktop pane and frame are registered as shared objects before the application is
        // launched.
        EpbSharedObjects.setApplicationDesktop(jDesktopPane);
        EpbSharedObjects.setShellFrame(jFrame);
        
        jFrame.getContentPane().add(jDesktopPane);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jFrame.setPreferredSize(new Dimension(1024, 768));
        jFrame.pack();
        jFrame.setLocationRelativeTo(null);
        
        Map<String, Object> parameter = new HashMap<String, Object>();
        // No launch parameters are passed, so the application starts from an empty map.
        EpbApplication app = EpbApplicationUtility.callEpbApplication("APAGEENQ", parameter , null);
        jFrame.setVisible(true);
        // Prints the outputs map to standard out once the frame is visible.
        System.out.println(app.getOutputs());
    }
}
