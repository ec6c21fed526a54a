package com.bririren.app.xpos.util;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscVoucher;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {
    public EpbPosSetting epbPosSetting;
    public EpbStructPrint epbStructPrint;

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);

    /**
     * Start to print receipt discount voucher.
     */
    public Boolean startToPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) throws FileNotFoundException, IOException {
        FileOutputStream ioPrint;
        try {
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }

        try {
            printReceiptDiscVoucher(ioPrint, posDiscVoucher, false, null);
            if (epbStructPrint.breakCmd != null && (!"".equals(epbStructPrint.breakCmd.trim()))) {
                if ("B".equals(epbPosSetting.appSettingComtype)) {
                    String breakCmdLine = EpbPosStringParser.getSplitAsciiString(epbStructPrint.breakCmd, " ");
                    ioPrint.write(breakCmdLine.getBytes());
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = (char) iCHR27Val;
                    
                    if (epbStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        String breakCmdLine = EpbPosStringParser.getSplitString(epbStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
            LOG.error("error startToPrintReceiptDiscVoucher", ex);
            return false;
        } finally {
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Start to net print receipt discount voucher.
     */
    public Boolean startToNetPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) throws Exception {
        Socket client = new Socket();
        PrintWriter socketWriter;
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        String defaultEncoding = System.getProperty("file.encoding");// get default encoding
        String encoding = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnCharset;
        socketWriter = new PrintWriter(new OutputStreamWriter(client.getOutputStream(), encoding == null || encoding.length() == 0 ? defaultEncoding : encoding), true);

        if (socketWriter == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }

        try {
            printReceiptDiscVoucher(null, posDiscVoucher, true, socketWriter);
            if (epbStructPrint.breakCmd != null && (!"".equals(epbStructPrint.breakCmd.trim()))) {
                if ("B".equals(epbPosSetting.appSettingComtype)) {
                    String breakCmdLine = EpbPosStringParser.getSplitAsciiString(epbStructPrint.breakCmd, " ");
                    socketWriter.println(breakCmdLine);
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = (char) iCHR27Val;
                    if (epbStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                        socketWriter.println(breakCmdLine);
                    } else {
                        String breakCmdLine = EpbPosStringParser.getSplitString(epbStructPrint.breakCmd);
                        socketWriter.println(breakCmdLine);
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
            LOG.error("error startToNetPrintReceiptDiscVoucher", ex);
            return false;
        } finally {
            client.close();
        }
    }

}
