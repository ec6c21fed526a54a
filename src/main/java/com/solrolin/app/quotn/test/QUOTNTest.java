/*
 * Starts a desktop test harness that points the web service consumer at an endpoint, fills the
 * shared session values, builds a shell frame around a desktop pane, then calls the QUOTN
 * application with EDITABLE set to false. The shell frame is made visible only after that call
 * returns.
 */
package com.solrolin.app.quotn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class QUOTNTest {
    public static void main(String[] args) {
        try {
           // A failure here is only printed, and startup goes on with the default look and feel.
           UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable thrown) {
            thrown.printStackTrace();
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        
        EpbSharedObjects.setDbType(0);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("enq");
        EpbSharedObjects.setHomeName("EPBROWSER");
        EpbSharedObjects.setApplicationLaunchPath(new File("D:\\EPBrowser\\EPB\\Shell"));
        
        JFrame shell = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        // The desktop and shell are registered with the shared objects before the application call
        // below.
        EpbSharedObjects.setApplicationDesktop(desktop);
        EpbSharedObjects.setShellFrame(shell);
        shell.getContentPane().add(desktop);
        shell.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        shell.setPreferredSize(new Dimension(1024, 768));
        // pack sizes the frame to its 1024 by 768 preferred size, and the null argument then
        // centers it on screen.
        shell.pack();
        shell.setLocationRelativeTo(null);
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("EDITABLE", false);

        EpbApplicationUtility.callEpbApplication("QUOTN", params, null);
        
        // The frame is shown only after callEpbApplication returns.
        shell.setVisible(true);
    }
}
