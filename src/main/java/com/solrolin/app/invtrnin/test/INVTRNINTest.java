/*
 * Starts the INVTRNIN application inside a standalone 800x600 window, without the usual shell. It
 * sets the system look and feel, points the web service consumer and transfer service at a server,
 * and fills the EpbSharedObjects session values (site, org, location, user, charset, home name,
 * launch path). It then registers a fresh desktop pane, launches the application with EDITABLE set
 * to true, and shows the frame.
 */
package com.solrolin.app.invtrnin.test;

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

class INVTRNINTest {

    public static void main(String[] args) {

        // A failure to apply the system look and feel is only printed, and startup goes on with
        // the default look.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        EpbWebServiceConsumer.redirect("http://192.168.0.15:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");

        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBROWSER");
        EpbSharedObjects.setTransferWsdl("http://192.168.0.15:8080/EPB_TRANS_EPBROWSER/EPB_TRANS?wsdl");

        EpbSharedObjects.setApplicationLaunchPath(new File("D:\\EPBrowser\\EPB\\Shell"));


        JFrame form = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        // The desktop is registered before callEpbApplication runs, so it is already in place when
        // the application is launched.
        EpbSharedObjects.setApplicationDesktop(desktop);

        form.getContentPane().add(desktop);
        form.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        form.setPreferredSize(new Dimension(800, 600));
        form.pack();
        form.setLocationRelativeTo(null);
        Map<String, Object> para = new HashMap<String, Object>();
        // The only launch parameter is EDITABLE, set to true; the third argument is passed as
        // null.
        para.put("EDITABLE", new Boolean(true));
        EpbApplicationUtility.callEpbApplication("INVTRNIN", para, null);

        form.setVisible(true);
    }
}
