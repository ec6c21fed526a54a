/*
 * Starts the INVCLOSEN application by hand inside a desktop frame. It sets the system look and
 * feel, redirects the web-service consumer and the transfer WSDL to fixed endpoints, and fills
 * EpbSharedObjects with site, organisation, location, user, charset and home values. It then
 * registers a JDesktopPane as the shared application desktop, calls the application and shows the
 * frame.
 */
package com.solrolin.app.invclosen.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class INVCLOSETest {

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        EpbWebServiceConsumer.redirect("http://203.0.113.10:4474/EPB_AP_WS/EPB_APService?wsdl");

        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");

        final JFrame f = new JFrame();
        final JDesktopPane applicationDesktop = new JDesktopPane();
        // The desktop is registered before callEpbApplication, so it is already in place when the
        // application starts.
        EpbSharedObjects.setApplicationDesktop(applicationDesktop);
        f.getContentPane().add(applicationDesktop);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setPreferredSize(new Dimension(800, 600));
        f.pack();
        f.setLocationRelativeTo(null);
        
        Map<String, Object> tdo = new HashMap<String, Object>();
        // EDITABLE is the only entry in the map passed to the application.
        tdo.put("EDITABLE", new Boolean(true));
        
        // The application is called before setVisible, so it starts while the frame is still
        // hidden.
        EpbApplicationUtility.callEpbApplication("INVCLOSEN", tdo, null);
        f.setVisible(true);
    }
    
}
