/*
 * Starts the SBOOKINGN application on its own inside a 1024x768 Swing frame. It sets the system
 * look and feel and points the web service consumer and the transfer WSDL at a server. It fills
 * the shared objects with a home site, organisation, location, user, charset and home name, and
 * installs a desktop pane as the shared application desktop. It then opens the application with
 * EDITABLE set to false and only afterwards shows the frame.
 */
package com.solrolin.app.sbookingn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class SBOOKINGNTest {

    public static void main(String[] args) {
        try {
            // Use the system look and feel
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable throwable) {
            // A look-and-feel failure is only printed, and startup goes on with the default look
            // and feel.
            throwable.printStackTrace();
        }

        final Map m = new HashMap();
        m.put("eclipselink.jdbc.password", "<password>");
        m.put("eclipselink.jdbc.user", "EPB");
        m.put("eclipselink.jdbc.drive", "org.postgresql.Driver");
        m.put("eclipselink.jdbc.url", "jdbc:postgresql://localhost:5432/EPBROWSER");
        final String url = "http://203.0.113.10:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl";
        EpbWebServiceConsumer.redirect(url);
        EpbSharedObjects.setSiteNum("25");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBROWSER");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPBROWSER/EPB_TRANS?wsdl");
        JFrame jf = new JFrame();
        JDesktopPane applicationDesktop = new JDesktopPane();
        // The desktop is registered in the shared objects before callEpbApplication runs, so it is
        // already set when the application is opened.
        EpbSharedObjects.setApplicationDesktop(applicationDesktop);
        jf.getContentPane().add(applicationDesktop);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setPreferredSize(new Dimension(1024, 768));
        jf.pack();
        jf.setLocationRelativeTo(null);
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("EDITABLE", new Boolean(false));
        // The frame is made visible only after this call returns.
        EpbApplicationUtility.callEpbApplication("SBOOKINGN", parameters, null);
        jf.setVisible(true);
    }
}
