/*
 * Launches the SINVN application by hand inside a plain desktop window. It sets the system look
 * and feel, points the web service consumer and transfer service at an endpoint, and fills the
 * shared session values. It then opens the application with EDITABLE set to false.
 */
package com.solrolin.app.sinvn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class SINVNTest {
    public static void main(String[] args) {
        try{
            // A look-and-feel failure is only printed, and startup goes on with the default look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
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
        
        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // The desktop pane is registered before the application is called, so the application can
        // find it in the shared objects.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(800, 600));
        frame.pack();
        frame.setLocationRelativeTo(null);
        
        
        Map<String, Object> parametersMap = new HashMap<String, Object>();
        parametersMap.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("SINVN", parametersMap, null);
 

        // The frame is shown only after the application call returns.
        frame.setVisible(true);
    }
}
