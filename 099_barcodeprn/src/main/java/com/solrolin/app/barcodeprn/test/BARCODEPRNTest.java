/*
 * Starts the barcode print screen on its own, outside the shell. It sets the system look and feel,
 * then points the web service consumer and the EpbSharedObjects session values at a server, site,
 * organisation, location and user. It then places a new BARCODEPRN inside a desktop pane in an
 * exiting JFrame. The session values are set before BARCODEPRN is built because screens in this
 * package read them during setup.
 */
package com.solrolin.app.barcodeprn.test;

import com.solrolin.app.barcodeprn.ui.BARCODEPRN;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

class BARCODEPRNTest {
    
    public static void main(String[] args) {
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
            // A look-and-feel failure is logged and shown, but startup carries on with the default
            // look and feel.
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(BARCODEPRN.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(BARCODEPRN.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(BARCODEPRN.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(BARCODEPRN.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        // All of these shared settings must be in place before BARCODEPRN is constructed.
        // BarcodeprnSelectPrintFormatDialog, for instance, reads org, location, charset and user
        // id from EpbSharedObjects when it is given no home variable.
        EpbWebServiceConsumer.redirect("http://192.168.1.15:8080/EPB_AP_EPBSH/EPB_AP?wsdl");
        
        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("19");
        EpbSharedObjects.setOrgId("04");
        EpbSharedObjects.setLocId("03");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBSH");
        EpbSharedObjects.setTransferWsdl("http://192.168.1.15:8080/EPB_TRANS_EPBSH/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPBSH\\Shell"));
        
       
        final BARCODEPRN app = new BARCODEPRN();
        app.setVisible(true);
        JDesktopPane desktopPane = new JDesktopPane();
        desktopPane.add(app);
        JFrame frame = new JFrame();
        // Closing this frame ends the JVM, which ends the standalone run.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(desktopPane);
        // The frame size comes from the app's preferred size plus a 50 px margin each way, not
        // from the desktop pane. For example, a 600x400 app gives a 650x450 frame.
        frame.setPreferredSize(new Dimension(app.getPreferredSize().width + 50, app.getPreferredSize().height + 50));
        frame.pack();
        // Passing null centres the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
    
}
