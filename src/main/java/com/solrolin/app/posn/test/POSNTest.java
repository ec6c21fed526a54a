/*
 * Launches the POSN application on its own for manual testing. It fills EpbSharedObjects with
 * fixed session values, builds a 1024 by 768 frame around a JDesktopPane, asks
 * EpbApplicationUtility to open "POSN", and only then shows the frame.
 */
package com.solrolin.app.posn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

class POSNTest {
    public static void main(String [] args){
        int dbType = 1;
        String siteNum = "82";
        String orgId = "04";
        String locId = "03";
        String userId = "Admin";
        String charset  ="eng";
        String homeName = "EPBSH";
        // When the epb.trans.wsdl system property is set, it replaces the default address built
        // from homeName.
        String transferUrl = System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_" + homeName + "/EPB_TRANS?wsdl");
        
        EpbSharedObjects.setDbType(dbType);
        EpbSharedObjects.setSiteNum(siteNum);
        EpbSharedObjects.setOrgId(orgId);
        EpbSharedObjects.setLocId(locId);
        EpbSharedObjects.setUserId(userId);
        EpbSharedObjects.setCharset(charset);
        EpbSharedObjects.setHomeName(homeName);
        EpbSharedObjects.setTransferWsdl(transferUrl);
        EpbSharedObjects.setApplicationLaunchPath(new File("D:\\EPBrowser\\EPBSH\\Shell"));
        
        JFrame testFrame = new JFrame();
        JDesktopPane applicationDesktop = new JDesktopPane();
        // Both are registered before callEpbApplication runs, so the desktop and the frame are
        // already set in EpbSharedObjects when POSN opens.
        EpbSharedObjects.setApplicationDesktop(applicationDesktop);
        EpbSharedObjects.setShellFrame(testFrame);
        testFrame.getContentPane().add(applicationDesktop);
        testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        testFrame.setPreferredSize(new Dimension(1024,768));
        testFrame.pack();
        testFrame.setLocationRelativeTo(null);
        
        
        // An empty map, so POSN is started with no input parameters.
        Map<String, Object> inputParameters = new HashMap<String, Object>();
        EpbApplicationUtility.callEpbApplication("POSN", inputParameters, null);
        
        testFrame.setVisible(true);
        
    }
}
