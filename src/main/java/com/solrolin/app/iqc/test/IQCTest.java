/*
 * Starts the "IQC" application on its own in a Swing window. It sets the look and feel, points the
 * web service consumer and shared session values at a server, and registers a desktop pane as the
 * application desktop. It then calls the application with an empty parameter map, shows the frame
 * and prints the application's outputs.
 */
package com.solrolin.app.iqc.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class IQCTest {

    public static void main(final String[] args) {
        try {
            //Set Application Look and Feel
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (final Exception ex) {
            // A look-and-feel failure is logged and reported but does not stop startup, so the
            // previous look and feel stays in effect.
            Logger.getLogger(IQCTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        //Application Settings
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        //Site number, organization id, location id, user id
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");

        //Create Frame and Desktop
        final JFrame frame = new JFrame();
        final JDesktopPane desktopPane = new JDesktopPane();

        // This is set before callEpbApplication runs, so the shared desktop is already in place
        // when the application is called.
        EpbSharedObjects.setApplicationDesktop(desktopPane);

        frame.getContentPane().add(desktopPane);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        frame.pack();
        // Centring comes after pack so that it uses the final 1024x768 frame size.
        frame.setLocationRelativeTo(null);

        //Add Parameters
        final Map<String, Object> parameters = new HashMap<String, Object>();

        //Call Application 
        final EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("IQC", parameters, null);

        //Show Application
        frame.setVisible(true);
        // This runs only after callEpbApplication has returned and the frame is visible.
        System.out.println(epbApplication.getOutputs());
    }

}
