/*
 * Starts the HXACC application on its own, outside a full shell. It sets the look and feel, points
 * the web service consumer at a fixed endpoint, and fills EpbSharedObjects with a fixed site,
 * organisation, location, user, charset, home name, transfer service and launch path. It then
 * builds a frame holding a desktop pane and registers both as shared objects. It launches HXACC
 * with an empty parameter map, shows the frame and prints the application's outputs.
 */
package com.solrolin.app.hxacc.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class HXACCTest {
    
    public static void main(String[] args) {
        try {
            // A look-and-feel failure is logged and shown, but startup carries on with the default
            // look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(HXACCTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
        // The service endpoint is redirected before any session values are set or the application
        // is called.
        EpbWebServiceConsumer.redirect("http://192.168.0.15:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl");

        EpbSharedObjects.setSiteNum("1");
        
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        
        JFrame frame = new JFrame();
        
        JDesktopPane mdiPane = new JDesktopPane();
        // The desktop pane and shell frame are registered before callEpbApplication runs.
        EpbSharedObjects.setApplicationDesktop(mdiPane);
        
        EpbSharedObjects.setShellFrame(frame);
        
        final Container contentPane = frame.getContentPane();

        contentPane.add(mdiPane);
        
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        
        frame.setPreferredSize(new Dimension(1024, 768));
        
        // pack uses the preferred size, so the frame opens at 1024 by 768.
        frame.pack();
        
        // Centering has to follow pack, because it needs the final size.
        frame.setLocationRelativeTo(null); 

        Map<String, Object> parameterMap = new HashMap<String, Object>();

        // An empty parameter map and a null third argument are passed.
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("HXACC", parameterMap, null);

        // The frame is shown only after the call returns.
        frame.setVisible(true);
        System.out.println(epbApplication.getOutputs());
    }
}
