/*
 * Launches the PRIVILEGE application on its own for manual testing. It sets the look and feel,
 * points the web-service consumer at a fixed endpoint and fills the shared session settings. It
 * then builds a shell frame around a desktop pane, loads one EpRole by record key, runs the
 * application with that role and prints its outputs before showing the frame.
 */
package com.solrolin.app.privilege.test;

import com.bririren.pst.entity.EpRole;
import com.bririren.trans.CGlobal;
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
import javax.swing.WindowConstants;

/**
 * PRIVILEGE session testing application.
 */
public class PRIVILEGETest {

    public static void main(String[] args) {
        try {
            // A look-and-feel failure is reported but does not stop the launch.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(PRIVILEGETest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.11:8080/EPB_AP_EPB/EPB_AP?wsdl");
        // All session values are set here, ahead of the entity lookup and the application call
        // that follow.
        CGlobal.m_DB_ID = "EPB";
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("099");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zht");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // The desktop pane and the frame are registered as shared objects before the application
        // is called.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        // Packing first gives the frame its 1024 by 768 size, so the centring below uses that
        // size.
        frame.pack();
        frame.setLocationRelativeTo(null);


        Map<String, Object> parameters = new HashMap<>();
        

        // The role is passed under the key EP_ROLE; the record key selects a single EP_ROLE row.
        parameters.put("EP_ROLE", EpbApplicationUtility.findEntityBeanWithRecKey(EpRole.class, new BigDecimal("50156")));
        EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("PRIVILEGE", parameters, false, null);


        // Outputs go to standard error, and the frame becomes visible only after the call returns.
        System.err.println(epbApplication.getOutputs());
        frame.setVisible(true);
    }
}
