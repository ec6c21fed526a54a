/*
 * Starts the POINTADJN application on its own for manual testing. It sets the system look and feel
 * and points web service calls at fixed WSDL endpoints. It then fills the shared session values
 * for site, org, location, user, charset and home. Finally it opens the application in a desktop
 * pane inside a 1024x768 frame, with editing turned off.
 */
package com.solrolin.app.pointadjn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class POINTADJNTest {

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        //EPB_AP WEB SERVICE WSDL URL
        EpbWebServiceConsumer.redirect("http://203.0.113.10:4474/EPB_AP_WS/EPB_APService?wsdl");

        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");

        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");

        final JFrame frame = new JFrame();
        final JDesktopPane desktop = new JDesktopPane();

        // The desktop is registered as the shared application desktop before the application is
        // called below.
        EpbSharedObjects.setApplicationDesktop(desktop);

        frame.getContentPane().add(desktop);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);

        final Map<String, Object> initParameter = new HashMap<String, Object>();
        // EDITABLE set to false is passed to the application as an init parameter.
        initParameter.put("EDITABLE", new Boolean(false));

        EpbApplicationUtility.callEpbApplication("POINTADJN", initParameter, null);


        // The frame becomes visible only after the application call returns.
        frame.setVisible(true);
    }
}
