/*
 * Launches the PKLN application by hand inside a test window. It sets the system look and feel,
 * points the web service consumer and the shared session values at a fixed server, and registers a
 * new JDesktopPane as the shared application desktop. It then calls the application with an
 * EDITABLE flag and shows the frame last.
 */
package com.solrolin.app.pkln.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class PKLNTest {
    
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            // A look-and-feel failure is only printed, so startup goes on with the default look.
            t.printStackTrace();
        }
        
        EpbWebServiceConsumer.redirect("http://203.0.113.10:4474/EPB_AP_WS/EPB_APService?wsdl");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");
        
        //----------- create frame -----------//
        JFrame frame = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        // The desktop is registered before the application call below.
        EpbSharedObjects.setApplicationDesktop(desktop);
        frame.getContentPane().add(desktop);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(800, 600));
        frame.pack();
        frame.setLocationRelativeTo(null);
        //------------------------------------//
        
        Map<String, Object> m = new HashMap<>();
        // Launch parameters go to callEpbApplication through this map; here EDITABLE is true.
        m.put("EDITABLE", new Boolean(true));
        EpbApplicationUtility.callEpbApplication("PKLN", m, null);
        
        // The frame becomes visible only after callEpbApplication returns.
        frame.setVisible(true);
    }
}
