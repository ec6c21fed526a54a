/*
 * Starts the POSCAMN application in a standalone window. It points the web service consumer and
 * the transfer service at fixed endpoints and fills the shared session settings for site, org,
 * location, user, charset and home. It then builds a 1024x768 frame whose desktop pane becomes the
 * shared application desktop, and only after that calls the application with EDITABLE set to
 * false.
 */
package com.solrolin.app.poscamn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class POSCAMNTest {

    public static void main(String[] args) {
        try {
            // A look-and-feel failure is only printed, and the window still opens with the default
            // look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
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
        final JFrame f = new JFrame();
        final JDesktopPane jdp = new JDesktopPane();
        // The pane is registered as the shared application desktop and added to the frame before
        // the application is called.
        EpbSharedObjects.setApplicationDesktop(jdp);
        f.getContentPane().add(jdp);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setPreferredSize(new Dimension(1024, 768));
        f.pack();
        f.setLocationRelativeTo(null);
        Map<String,Object> parameters = new HashMap<String, Object>();
        // EDITABLE false is the only parameter passed to POSCAMN, and the third argument is null.
        parameters.put("EDITABLE", new Boolean(false));
        EpbApplicationUtility.callEpbApplication("POSCAMN",parameters,null);
        // The frame is made visible only after callEpbApplication returns.
        f.setVisible(true);
    }

}
