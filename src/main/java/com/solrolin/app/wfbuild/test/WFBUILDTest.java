/*
 * Starts the WFBUILD application on its own for testing. It sets the system look and feel, fills
 * EpbSharedObjects with the session values and web-service endpoints, and builds a 1024x768 frame
 * whose JDesktopPane becomes the shared application desktop. It then calls WFBUILD with a REC_KEY
 * parameter and shows the frame.
 */
package com.solrolin.app.wfbuild.test;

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

class WFBUILDTest {

    /**
     * Test method.
     *
     * @param args arguments
     */
    public static void main(String[] args) {
        // If the look and feel cannot be set, the stack trace is printed and startup goes on with
        // the default look.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // These shared values are all set before callEpbApplication below, so they are already in
        // place when WFBUILD is started.
        EpbSharedObjects.setHomeName("EPB");

        EpbWebServiceConsumer.redirect("http://192.168.0.11:8080/EPB_AP_EPB/EPB_AP?wsdl");
        EpbSharedObjects.setSiteNum("124");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setTransferWsdl("http://192.168.0.11:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");

        JFrame mainForm = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();

        // The desktop pane is registered before the application call, so it already exists as the
        // shared desktop when WFBUILD runs.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        mainForm.getContentPane().add(desktopPane);
        mainForm.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        mainForm.setPreferredSize(new Dimension(1024, 768));
        mainForm.pack();
        mainForm.setLocationRelativeTo(null);

        Map<String, Object> map = new HashMap<String, Object>();
        // The record key is passed as a BigDecimal under the name REC_KEY.
        map.put("REC_KEY", new BigDecimal("2946521"));
        EpbApplicationUtility.callEpbApplication("WFBUILD", map);
        // The frame is made visible only after callEpbApplication returns.
        mainForm.setVisible(true);
    }

}
