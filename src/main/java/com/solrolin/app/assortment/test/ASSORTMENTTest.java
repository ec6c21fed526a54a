/*
 * Stand-alone launcher that opens the ASSORTMENT window inside a desktop pane in its own frame. It
 * first tries the system look and feel, then points the web service client at a service endpoint
 * and fills the shared session values (site, organisation, location, user and charset), all before
 * ASSORTMENT is constructed. Closing the frame ends the program.
 */
package com.solrolin.app.assortment.test;

import com.solrolin.app.assortment.ui.ASSORTMENT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

class ASSORTMENTTest
{

    public static void main(String args[])
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        }
        catch (ClassNotFoundException ex)
        {
            Logger.getLogger(ASSORTMENT.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        catch (InstantiationException ex)
        {
            Logger.getLogger(ASSORTMENT.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        catch (IllegalAccessException ex)
        {
            Logger.getLogger(ASSORTMENT.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        catch (UnsupportedLookAndFeelException ex)
        {
            Logger.getLogger(ASSORTMENT.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        // Fixed session values set before the window is built: site "1", organisation and location
        // "01", user "Admin" and charset "eng".
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");

        ASSORTMENT epuser = new ASSORTMENT();
        epuser.setVisible(true);
        JDesktopPane desktopPane = new JDesktopPane();
        desktopPane.add(epuser);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(desktopPane);
        // The frame gets 50 pixels of margin in each direction around the window's preferred size,
        // so a 800 by 600 window gives an 850 by 650 frame.
        frame.setPreferredSize(new Dimension(epuser.getPreferredSize().width + 50, epuser.getPreferredSize().height + 50));
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        
    }
}
