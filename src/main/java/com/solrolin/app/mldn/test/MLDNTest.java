/*
 * Launches the MLDN application on its own for testing. It first sets the system look and feel and
 * points the web-service consumer at an endpoint. It then fills the shared session values (site,
 * organisation, location, user, charset, home and transfer service) and builds a 1024x768 frame.
 * The frame's desktop pane is registered as the application desktop before the application is
 * called with EDITABLE set to false, and the frame is shown last.
 */
package com.solrolin.app.mldn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * MLDN 程序测试用例
 */
class MLDNTest {

    public static void main(String[] args) {
        try {
            // A look-and-feel failure is printed and startup continues with the default.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (final Throwable t) {
            t.printStackTrace();
        }

        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
    
        JFrame frame = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        EpbSharedObjects.setApplicationDesktop(desktop);
        frame.getContentPane().add(desktop);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);

        Map<String, Object> parameterMap = new HashMap<String, Object>();
        // The parameter map carries only EDITABLE=false.
        parameterMap.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("MLDN", parameterMap, null);

        
        // The frame becomes visible only after callEpbApplication returns.
        frame.setVisible(true);
    }

}
