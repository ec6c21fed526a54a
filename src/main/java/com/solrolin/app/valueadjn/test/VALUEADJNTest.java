/*
 * Starts the VALUEADJN application on its own inside a Swing frame for manual testing. It sets the
 * look and feel, points the web-service consumer and the transfer service at fixed endpoints, and
 * fills the shared session values for site, organization, location, user, charset and home name.
 * It then registers a desktop pane and calls the application before showing the frame.
 */
package com.solrolin.app.valueadjn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class VALUEADJNTest {

    public static void main(String[] args) {
        try {
            // A look-and-feel failure is only printed, so startup continues with the default.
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
        final JFrame viewFrame = new JFrame();
        final JDesktopPane jdp = new JDesktopPane();
        // The desktop pane is registered as the shared application desktop before the application
        // is called.
        EpbSharedObjects.setApplicationDesktop(jdp);
        viewFrame.getContentPane().add(jdp);

        viewFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        viewFrame.setPreferredSize(new Dimension(800, 600));
        viewFrame.pack();
        viewFrame.setLocationRelativeTo(null);

        final Map<String, Object> parameterMap = new HashMap<String, Object>();
        
        // EDITABLE set to false is the only parameter passed to the application.
        parameterMap.put("EDITABLE", new Boolean(false));

        EpbApplicationUtility.callEpbApplication("VALUEADJN", parameterMap, null);
        viewFrame.setVisible(true);
    }

}
