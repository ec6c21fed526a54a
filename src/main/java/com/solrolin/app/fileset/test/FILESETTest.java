/*
 * Runs FILESET on its own: sets the look and feel, fills EpbSharedObjects with fixed session
 * values, then shows FILESET in a desktop pane inside a frame. The shared values come before
 * FILESET is constructed, so its constructor can already read them.
 */
package com.solrolin.app.fileset.test;

import com.solrolin.app.fileset.ui.FILESET;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

class FILESETTest {

    public static void main(String args[]) {

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            // A failed look-and-feel change is logged and shown but not fatal; startup continues
            // with the default look and feel.
            Logger.getLogger(FILESETTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setDbId("EPBROWSER");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zhs");
        EpbSharedObjects.setHomeName("EPBROWSER");

        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");

        FILESET app = new FILESET();
        app.setVisible(true);
        JDesktopPane pane = new JDesktopPane();
        pane.add(app);

        JFrame f = new JFrame();
        // Closing the frame ends the whole JVM.
        f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        f.setContentPane(pane);

        // Adds 50 pixels to each dimension, e.g. a 600x400 FILESET gives a 650x450 frame.
        f.setPreferredSize(new Dimension(app.getPreferredSize().width + 50, app.getPreferredSize().height + 50));
        f.pack();
        // A null argument centers the frame on screen.
        f.setLocationRelativeTo(null);
        f.setVisible(true);

    }

}
