/*
 * Starts the POSN application inside a plain desktop shell for manual testing. It points the web
 * service consumer at the endpoint named by the epb.ap.wsdl property, fills the shared session
 * settings, and registers a 1024 by 768 frame and its desktop pane as the shell. It then launches
 * POSN with an empty parameter map and prints the application's outputs.
 */
package com.solrolin.app.posn.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

class POSNTest {

    public static void main(String args[]) {

        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));
        
        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("152");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        // The transfer endpoint also comes from a system property, epb.trans.wsdl, and falls back
        // to a local default when that property is unset.
        EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl"));
        EpbSharedObjects.setApplicationLaunchPath(new File(
                "C:\\EPBrowser\\EPB\\Shell"));


        JFrame shellFrame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(shellFrame);
        shellFrame.getContentPane().add(desktopPane);
        shellFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        shellFrame.setPreferredSize(new Dimension(1024, 768));
        shellFrame.pack();
        shellFrame.setLocationRelativeTo(null);

        Map<String, Object> parameterMap = new HashMap<String, Object>();

        // The frame is still hidden at this point; it is shown only after this call returns.
        EpbApplication posnApplication = EpbApplicationUtility.callEpbApplication("POSN", parameterMap, null);
        shellFrame.setVisible(true);

        System.out.println(posnApplication.getOutputs());
    }
}
