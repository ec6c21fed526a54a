/*
 * Starts the SPBSTKN application on its own for manual testing. It sets the system look and feel,
 * points web-service calls at fixed endpoints and fills the shared session values for site,
 * organization, location, user, charset and home. It then hosts the application in an 800×600
 * frame.
 */
package com.solrolin.app.spbstkn.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

class SPBSTKNTest {

	public static void main(String[] args) {
	try {
		// A failure to set the look and feel is printed, and startup continues with the default
		// look.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	} catch (Throwable throwable) {
		throwable.printStackTrace();
	}
	
	EpbWebServiceConsumer.redirect("http://203.0.113.10:4474/EPB_AP_WS/EPB_APService?wsdl");
	EpbSharedObjects.setSiteNum("1");
	EpbSharedObjects.setOrgId("01");
	EpbSharedObjects.setLocId("01");
	EpbSharedObjects.setUserId("Admin");
	EpbSharedObjects.setCharset("eng");
	EpbSharedObjects.setHomeName("EPB");
	EpbSharedObjects.setTransferWsdl("http://203.0.113.10:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");
			
	final JFrame frame = new JFrame();
	final JDesktopPane desktopPane = new JDesktopPane();
	// The pane is registered as the shared application desktop before the application is launched.
	EpbSharedObjects.setApplicationDesktop(desktopPane);
	frame.getContentPane().add(desktopPane);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setPreferredSize(new Dimension(800, 600));
	frame.pack();
	frame.setLocationRelativeTo(null);
	
	final Map<String, Object> launchParameter = new HashMap<String, Object>();
	// EDITABLE is passed as true, and the frame is made visible only after the launch call
	// returns.
	launchParameter.put("EDITABLE", new Boolean(true));
	EpbApplicationUtility.callEpbApplication("SPBSTKN", launchParameter, null);
	frame.setVisible(true);
	}

}
