/*
 * Starts the POSVIP application on its own, outside a full shell. It sets the system look and feel
 * and the date UI classes, points the web service consumer at a fixed endpoint and fills the
 * shared session settings (database type and id, site, organisation, location, user, charset, home
 * name). It then builds a 1024x768 frame around a desktop pane, calls the application by its code
 * with an empty parameter map, shows the frame and prints the application's outputs.
 */
package com.solrolin.app.posvip.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class POSVIPTest {
    public static void main(String args[]) {
        try {
            // A look-and-feel failure is logged and shown to the user, but startup goes on with
            // whatever look and feel is active.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            UIManager.put("MonthViewUI", "com.bririren.tls.customization.AdvancedMonthViewUI");
            UIManager.put("DatePickerUI", "com.bririren.tls.customization.AdvancedDatePickerUI");
        } catch (Exception ex) {
            Logger.getLogger(POSVIPTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl");

        EpbSharedObjects.setDbType(0);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // The desktop pane and frame are registered as shared objects before callEpbApplication
        // runs, so they are in place when the application is built.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);
        //builds application
        Map<String, Object> parameters = new HashMap<String, Object>();
        // An empty parameter map and a null third argument are passed, so the application starts
        // with no inputs.
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("POSVIP", parameters, null);
        // The frame becomes visible only after the call returns, and the outputs are printed once,
        // right after that.
        frame.setVisible(true);
        System.out.println(epbApplication.getOutputs());
    }
}
