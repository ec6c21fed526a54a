/*
 * Starts the SON application on its own, outside a shell. It sets the system look and feel with
 * custom month-view and date-picker delegates, points the web service consumer at a server and
 * fills the shared session values (database type, site, organisation, location, user, charset,
 * home and database id, launch path). It then builds a frame whose desktop pane is registered as
 * the shared desktop and the frame as the shell, and calls the application by code with an empty
 * parameter map. Finally it shows the frame and prints the outputs the call returned.
 */
package com.solrolin.app.son.test;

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

class SONTest {
    public static void main(String[] args) {
        // A failure here is logged and shown, but startup goes on with whatever look and feel
        // Swing already had.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            UIManager.put("MonthViewUI", "com.bririren.tls.customization.AdvancedMonthViewUI");
            UIManager.put("DatePickerUI", "com.bririren.tls.customization.AdvancedDatePickerUI");            
        } catch (Exception ex) {
            Logger.getLogger(SONTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        
        EpbSharedObjects.setDbType(0);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        
        
        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // Both the desktop and the shell frame are registered before the application is called
        // below.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        
        frame.getContentPane().add(desktopPane);
            
            
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        // The pack applies the 1024 by 768 preferred size, and the null argument then centres the
        // frame on the screen.
        frame.pack();
        frame.setLocationRelativeTo(null);
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        // An empty parameter map and a null third argument are passed.
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("SON", parameters, null);
        frame.setVisible(true);
        
        // Prints the outputs of the application object returned above, once the frame has been
        // made visible.
        System.out.println(epbApplication.getOutputs());
    }
}
