/*
 * Starts the WFVIEW application on its own. It sets the system look and feel, points the web
 * service consumer at a remote endpoint, and fills the shared session values. It then builds a
 * desktop frame and calls the application for one source record.
 */
package com.solrolin.app.wfview.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class WFVIEWTest {

    public static void main(String[] args) {
        try {
            // A failure to set the look and feel is printed, and startup goes on with the default.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        } catch (Throwable t) {
            t.printStackTrace();
        }

        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl");

        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPBROWSER/EPB_TRANS?wsdl");



        JFrame frame = new JFrame();

        JDesktopPane desktop = new JDesktopPane();
        // The desktop is registered as shared before the application is called, so the application
        // has a desktop to open in.
        EpbSharedObjects.setApplicationDesktop(desktop);


        frame.getContentPane().add(desktop);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        frame.setLocationRelativeTo(null);


        // These parameters identify the source record, its app code and the workflow master record
        // to view.
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("SRC_REC_KEY", "4128142");
        parameterMap.put("SRC_APP_CODE", "CRMLEADN");
        parameterMap.put("WFD_MAS_REC_KEY", "39580894");
        EpbApplicationUtility.callEpbApplication("WFVIEW", parameterMap, null);

        // The frame is shown only after the application call returns.
        frame.setVisible(true);




    }
}
