/*
 * Standalone launcher that sets up a desktop frame and the shared session values, then opens the
 * CARDNEWN application for one record. It sets the look and feel, points the web-service consumer
 * and the transfer endpoint at addresses that system properties can override, stores fixed site,
 * org, location, user, charset and home values, and builds a 1024 by 768 frame around a desktop
 * pane. The pane is registered as the application desktop before the application is called, so the
 * application opens inside it.
 */
package com.solrolin.app.mposn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

class MPOSNTest {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        try {
            // A failure to set the system look and feel is only printed, and the default look and
            // feel is used.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl"));
        JFrame frame = new JFrame();
        JDesktopPane d = new JDesktopPane();
        // Registering the desktop pane must happen before callEpbApplication so the opened window
        // has a desktop to attach to.
        EpbSharedObjects.setApplicationDesktop(d);
        frame.getContentPane().add(d);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);
        Map<String, Object> parameter = new HashMap<String, Object>();
        // EDITABLE opens the record for editing, and REC_KEY selects which record is loaded.
        parameter.put("EDITABLE", true);
        parameter.put("REC_KEY", new BigDecimal(3951421));
        EpbApplicationUtility.callEpbApplication("CARDNEWN", parameter, null);

        // The frame is shown only after the application call returns, so any window it opens is
        // already on the pane.
        frame.setVisible(true);
    }
}
