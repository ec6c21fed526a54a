package com.bririren.app.xpos.utl;
import com.bririren.pst.entity.PosDiscVoucher;
import com.solrolin.epbett.util.IOStringParser;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposIoUtility {

    private static final Log LOG = LogFactory.getLog(XposIoUtility.class);

    public static Boolean printReceipt(String printPort, String printModelId, boolean isReprint) {
        try {
            // Printing goes ahead only when the isPrint setting is exactly "Y"; any other value,
            // null included, returns false without touching the port.
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                return false;
            }
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!XposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            // initPrintPara runs before the null port check, so print parameters for the model are
            // loaded even when nothing is printed.
            initPrintPara(printModelId);
            if (printPort == null) {
                return false;
            }
            // A network port is sent over a socket and never goes through the lpr path, so the
            // drawer is not opened from here for network printing.
            if (XposSysUtility.isNetPort(printPort)) {
                return startToNetPrintReceipt(printPort, printModelId, isReprint);
            } else {
                boolean isOK = startToPrintReceipt(printPort, printModelId, isReprint);
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                    // The copy count is printTimes when a print structure exists and printTimes is
                    // at least 1, otherwise 1; for example printTimes 0 still yields one lpr call.
                    for (int i = 0; i < (XposGlobal.xposlogic.xposStructPrint != null && XposGlobal.xposlogic.xposStructPrint.printTimes >= 1 ? XposGlobal.xposlogic.xposStructPrint.printTimes : 1); i++) {
                        // The drawer opens only on the first copy and never on a reprint, so extra
                        // copies and reprints do not open it again.
                        if (i == 0) {
                            if (isReprint == false) {
                                XposIoUtility.openDrawer(true);
                            }
                            MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
                        } else {
                            MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
                        }
                    }
                }
                return isOK;
            }
        } catch (Throwable ex) {
            LOG.error("Print receipt failed!", ex);
            return false;
        }
    }

    /**
     * This method is synchronized on the class, so voucher printing and stored value printing
     * never run at the same time; printReceipt is not synchronized.
     */
    public static synchronized Boolean printReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) {
        try {
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                return false;
            }
            String printModelId = posDiscVoucher.getPrintmodelId();
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!XposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            initPrintPara(printModelId);
            if (printPort == null) {
                return false;
            }
            boolean isOK;
            // The instance exists only so the non-static helper can be called; it carries no
            // state.
            isOK = (new XposIoUtility()).startToPrintReceiptDiscVoucher(printPort, posDiscVoucher);
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                // The lpr call is made once after the device write, whatever printTimes is set to.
                MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
            }
            return isOK;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

    public static synchronized Boolean printReceiptSv(String printPort, String printModelId, List<Map<String, Object>> keyToValueMappingList) {
        try {
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                return false;
            }
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!XposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            initPrintPara(printModelId);
            if (printPort == null) {
                return false;
            }
            boolean isOK;
            isOK = (new XposIoUtility()).startToPrintReceiptSv(printPort, printModelId, keyToValueMappingList);
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
            }
            return isOK;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

    private static Boolean startToPrintReceipt(String printPort, String printModelId, boolean isReprint)
            throws FileNotFoundException,IOException {
        FileOutputStream ioPrint;
        try {
            // Any failure to open the port, including a missing device, is turned into a false
            // return rather than an exception.
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            return false;
        }
        try {
            // When the lpr path is on, the device is written once and printReceipt repeats the lpr
            // call printTimes times, so copies are not multiplied twice.
            for (int i = 0; i < ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt) ? 1 : XposGlobal.xposlogic.xposStructPrint.printTimes); i++) {
                // Sections go out in a fixed order: head part "A", sale details, head part "H",
                // payments, then head part "U"; reordering the calls reorders the printed receipt.
                printReceiptHead(ioPrint, printModelId, "A", false, null, isReprint);
                ioPrint.flush();
                printReceiptSaleDtl(ioPrint, printModelId, false, null);
                ioPrint.flush();
                printReceiptHead(ioPrint, printModelId, "H", false, null, isReprint);
                ioPrint.flush();
                printReceiptPay(ioPrint, printModelId, false, null);
                ioPrint.flush();
                printReceiptHead(ioPrint, printModelId, "U", false, null, isReprint);
                ioPrint.flush();
                // The break command is sent only when it is non-blank after trimming, and it goes
                // once after each copy.
                if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                    String line = IOStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                    ioPrint.write(line.getBytes());
                }
                ioPrint.flush();
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt failed!", ex);
            return false;
        } finally {
            // The finally block flushes and closes the stream on every path, including after an
            // error in the middle of a copy.
            ioPrint.flush();
            ioPrint.close();
        }
    }

    private static Boolean startToNetPrintReceipt(String printPort, String printModelId, boolean isReprint)
            throws Exception {

        // raw printing port of the network printer
        Socket client = new Socket();
        // Port 9100 is the raw printing port of a network printer; the 1000 ms connect timeout
        // makes an unreachable printer fail fast, and the exception reaches the outer catch in
        // printReceipt, which returns false.
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        PrintWriter socketWriter = new PrintWriter(client.getOutputStream());
        try {
            for (int i = 0; i < XposGlobal.xposlogic.xposStructPrint.printTimes; i++) {
                printReceiptHead(null, printModelId, "A", true, socketWriter, isReprint);
                printReceiptSaleDtl(null, printModelId, true, socketWriter);
                printReceiptHead(null, printModelId, "H", true, socketWriter, isReprint);
                printReceiptPay(null, printModelId, true, socketWriter);
                printReceiptHead(null, printModelId, "U", true, socketWriter, isReprint);
                if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                    String line = IOStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                    socketWriter.println(line);
                }
                socketWriter.flush();
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt failed!", ex);
            return false;
        } finally {
            // The socket is closed even when writing fails; the PrintWriter is not closed on its
            // own, and closing the socket releases its stream.
            client.close();
        }
    }

    private Boolean startToPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher)
            throws FileNotFoundException,IOException {

        FileOutputStream ioPrint;
        try {
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            return false;
        }
        try {
            printReceiptDiscVoucher(ioPrint, posDiscVoucher);
            if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                // Comtype "B" turns the break command into bytes with getSplitAsciiString; other
                // comtypes either swap a leading "ESC" for character 27 or split the text with
                // getSplitString.
                if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                    String breakCmdLine = XposStringParser.getSplitAsciiString(XposGlobal.xposlogic.xposStructPrint.breakCmd, " ");
                    ioPrint.write(breakCmdLine.getBytes());
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = ((char) iCHR27Val);
                    if (XposGlobal.xposlogic.xposStructPrint.breakCmd.startsWith("ESC")) {
                        // Only the first "ESC" is replaced; for example "ESCi" becomes character
                        // 27 followed by "i".
                        String breakCmdLine = cCHR27 + XposGlobal.xposlogic.xposStructPrint.breakCmd.replaceFirst("ESC", "");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        String breakCmdLine = XposStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());
                    }
                }
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        } finally {
            ioPrint.flush();
            ioPrint.close();
        }
    }

    private Boolean startToPrintReceiptSv(String printPort, String printModelId, List<Map<String, Object>> keyToValueMappingList)
            throws FileNotFoundException,IOException {

        // the port may still be busy, so retry opening it for a while
        FileOutputStream ioPrint = null;
        // Opening the port is tried up to 20 times with a 1000 ms pause between tries, so a port
        // that stays busy holds the caller for about 20 seconds before false is returned.
        for (int i = 0; i < 20; i++) {
            try {
                ioPrint = new FileOutputStream(printPort);
            } catch (Throwable ex) {
                ioPrint = null;
            }
            if (ioPrint != null) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (Throwable ex) {
                LOG.debug("----print sv2:" + ex.getMessage());
            }
        }
        if (ioPrint == null) {
            return false;
        }
        LOG.debug("----start print");
        try {
            // A null list throws here; the error is logged and false is returned after the stream
            // is closed.
            int size = keyToValueMappingList.size();
            printReceiptSvHeader(ioPrint, printModelId);
            for (int i = 0; i < size; i++) {
                Map<String, Object> keyToValueMapping = keyToValueMappingList.get(i);
                printReceiptSv(ioPrint, printModelId, keyToValueMapping);
                // The line break goes only between entries, never after the last one; with three
                // maps this prints entry, break, entry, break, entry.
                if (i < size - 1) {
                    printReceiptSvLineBreak(ioPrint, printModelId);
                }
            }
            printReceiptSvEnd(ioPrint, printModelId);
            if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                    String breakCmdLine = XposStringParser.getSplitAsciiString(XposGlobal.xposlogic.xposStructPrint.breakCmd, " ");
                    ioPrint.write(breakCmdLine.getBytes());
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = ((char) iCHR27Val);
                    if (XposGlobal.xposlogic.xposStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + XposGlobal.xposlogic.xposStructPrint.breakCmd.replaceFirst("ESC", "");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        String breakCmdLine = XposStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());
                    }
                }
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        } finally {
            ioPrint.flush();
            ioPrint.close();
        }
    }

}
