/*
 * Starts a standalone Swing frame for running WORPTN. It points web service calls at fixed WSDL
 * endpoints, fills in the shared site, organisation, location, user, charset and home settings,
 * and registers a desktop pane. It then opens WORPTN with a record key and an EDITABLE flag of
 * false, and only afterwards shows the frame.
 */
package com.solrolin.app.worptn.test;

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

class WORPTNTest {

	public static void main(String[] args) {
		try {
			// If the system look and feel fails to load, the error is only printed and startup
			// goes on with the default.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Throwable t) {
			t.printStackTrace();
		}
		EpbWebServiceConsumer.redirect("http://app-server.example:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl");
		EpbSharedObjects.setSiteNum("1");
		EpbSharedObjects.setOrgId("01");
		EpbSharedObjects.setLocId("01");
		EpbSharedObjects.setUserId("Admin");
		EpbSharedObjects.setCharset("eng");
		EpbSharedObjects.setHomeName("EPBROWSER");
		EpbSharedObjects.setTransferWsdl("http://app-server.example:8080/EPB_TRANS_EPBROWSER/EPB_TRANS?wsdl");
		
		JFrame frame = new JFrame();
		JDesktopPane desktopPane = new JDesktopPane();
		EpbSharedObjects.setApplicationDesktop(desktopPane);
		frame.getContentPane().add(desktopPane);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setPreferredSize(new Dimension(800, 600));
		frame.pack();
		frame.setLocationRelativeTo(null);
		
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("REC_KEY", new BigDecimal("41238781"));
		parameters.put("EDITABLE", new Boolean(false));

		// This runs while the frame is still packed but hidden, so it comes after the desktop pane
		// is registered and before setVisible.
		EpbApplicationUtility.callEpbApplication("WORPTN", parameters, null);
		
		frame.setVisible(true);
	}

}
