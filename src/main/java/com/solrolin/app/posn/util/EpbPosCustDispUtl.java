/*
 * Writes one text line to a customer display by opening the configured port path as a file and
 * sending the chosen line's prefix command, then the caller's text and CRLF. Nothing is sent
 * unless the display is enabled and the mode equals CUSTDISP_SENDCMD. Failures are logged, not
 * thrown.
 */
package com.solrolin.app.posn.util;

import java.io.FileOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosCustDispUtl {
	
	public static final int CUST_DISP_LINE_ONE = 1;
	public static final int CUST_DISP_LINE_TWO = 2;
	private final static Log LOG = LogFactory.getLog(EpbPosCustDispUtl.class);

	public static void sendCommand(String input, int lineType) {
		try {
			if (!EpbPosCheckUtility.enableCustomerDisp()) {
				return;
			}

			if (!EpbPosConstants.CUSTDISP_SENDCMD.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispMode)) {
				LOG.error("cust display early return");
				return;
			}
						
			String command = null;
			switch (lineType) {
				case CUST_DISP_LINE_ONE: command = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispComand1;
				break;
				case CUST_DISP_LINE_TWO: command = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispComand2;
				break;
				default:
			}
			
			String commandSpilt = EpbPosStringParser.getSplitString(command);

			FileOutputStream ioPrint = null;
			try {
				// The port is opened and closed on every call, and getBytes uses the platform
				// default charset, so non-ASCII text depends on the host's encoding.
				ioPrint = new FileOutputStream(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort);
				ioPrint.write((commandSpilt +input+ "\r\n").getBytes());
				ioPrint.flush();
			} catch (Throwable ex) {
				LOG.error("error sendCommand", ex);
			} finally {
				if(ioPrint != null) {
					// An exception thrown by close escapes the inner handler and is logged by the
					// outer one as sendCommand2.
					ioPrint.close();
				}
			}
		} catch (Throwable ex) {
			LOG.error("error sendCommand2", ex);
		}
	}
}
