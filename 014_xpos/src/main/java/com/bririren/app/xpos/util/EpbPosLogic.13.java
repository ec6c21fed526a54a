package com.bririren.app.xpos.util;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscVoucher;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbStructPrint epbStructPrint;

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);
    private static final BigDecimal ZERO = new BigDecimal("0");

    public Boolean startToNetPrintReceipt(String printPort, String printModelId, boolean isReprint, String refNo) throws Exception {
        Socket client = new Socket();
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        String defaultEncoding = System.getProperty("file.encoding");
        String encoding = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnCharset;
        PrintWriter socketWriter = new PrintWriter(new OutputStreamWriter(client.getOutputStream(), (null == encoding || 0 == encoding.length()) ? defaultEncoding : encoding), true);
        if (null == socketWriter) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        try {

            for (int i = 0; i < epbStructPrint.printTimes; i++) {
                if (i > 0) {
                    Thread.sleep(epbPosSetting.appSettingPrninterval);
                }
                if (epbStructPrint.eachPagePrintRows == 0) {
                    epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                    printReceiptHead(null, printModelId, "A", true, socketWriter, isReprint);
                    printReceiptSaleDtl(null, printModelId, true, socketWriter, isReprint, refNo);
                    printReceiptHead(null, printModelId, "H", true, socketWriter, isReprint);
                    printReceiptPay(null, printModelId, true, socketWriter, isReprint);
                    printReceiptHead(null, printModelId, "U", true, socketWriter, isReprint);
                } else {
                    epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                    epbStructPrint.currentPage = 0;
                    epbStructPrint.currentPagePrintRows = 0;
                    epbStructPrint.currentPagePrintSaleDtlRows = 0;
                    epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                    epbStructPrint.currentPageQty = BigDecimal.ZERO;
                    epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                    epbStructPrint.currentPageSaleDtlRowsTo = 0;
                    int maxPageSaleDtlRows = 0;

                    for (int j = 0; j < epbStructPrint.totalPagesOccupied; j++) {
                        epbStructPrint.currentPage++;
                        epbStructPrint.currentPagePrintRows = 0;
                        epbStructPrint.currentPagePrintSaleDtlRows = 0;
                        epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                        epbStructPrint.currentPageQty = BigDecimal.ZERO;

                        epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                        epbStructPrint.currentPageSaleDtlRowsTo = 0;
                        maxPageSaleDtlRows = 0;

                        if (epbStructPrint.totalPagesOccupied == 1) {
                            epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                            epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                            maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                        } else if (epbStructPrint.totalPagesOccupied > 1) {
                            if (epbStructPrint.currentPage == 1) {
                                epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows;
                                maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                            } else if (epbStructPrint.currentPage == epbStructPrint.totalPagesOccupied) {
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.totalPagesOccupied - 2) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = epbStructPrint.lastPagePrintSaleDtlRows;
                            } else {
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 2) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 1);
                                maxPageSaleDtlRows = epbStructPrint.eachPagePrintSaleDtlRows;
                            }
                        }

                        if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("N")) {
                            if (j == 0) {
                                printReceiptHeadPage(null, printModelId, "A", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null, printModelId, "A", true, socketWriter, isReprint);
                        }

                        printReceiptSaleDtlPage(null, printModelId, true, socketWriter, isReprint, refNo);
                        if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(null, printModelId, "H", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null, printModelId, "H", true, socketWriter, isReprint);
                        }
                        if (j == epbStructPrint.totalPagesOccupied - 1) {
                            printReceiptPayPage(null, printModelId, true, socketWriter, isReprint);
                        }
                        // fill the unused sale detail rows of this page with blank lines
                        for (int k = 1; k <= maxPageSaleDtlRows - (epbStructPrint.currentPageSaleDtlRowsTo - epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {

                            socketWriter.println("\r\n");
                            socketWriter.flush();
                            epbStructPrint.currentPagePrintRows++;
                        }
                        if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(null, printModelId, "U", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null, printModelId, "U", true, socketWriter, isReprint);
                        }
                        // pad the page up to 33 rows
                        for (int k = 0; k < 33 - epbStructPrint.currentPagePrintRows; k++) {

                            socketWriter.println("\r\n");
                            socketWriter.flush();
                        }


                    }

                }

                if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {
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

            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
            LOG.error("error startToNetPrintReceipt", ex);
        } finally {
            client.close();
        }

        return false;
    }
    /** COM port of the receipt printer, opened once and shared. */
    private static SerialPort serialPort = null;

    public Boolean startToPrintReceiptWithCOMPrinter(String printModelId, boolean isReprint, String refNo) throws FileNotFoundException, IOException {
        OutputStream ioPrint = null;
        if (serialPort == null) {
            try {
                COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();


                CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
                serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Receipt Printer", 2000);
                serialPort.notifyOnOutputEmpty(true);
                serialPort.setFlowControlMode(parameters.getFlowControl());
                serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
            } catch (Exception ex) {
                System.out.println("Failed to initialize COM port for Receipt printer.:" + epbPosSetting.printPort);
            }
        }

        if (serialPort != null) {
            ioPrint = serialPort.getOutputStream();

            try {
                for (int i = 0; i < epbStructPrint.printTimes; i++) {
                    if (i > 0) {
                        Thread.sleep(epbPosSetting.appSettingPrninterval);
                    }
                    if (epbStructPrint.eachPagePrintRows == 0) {
                        epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                        printReceiptHeadWithCOMPrinter(ioPrint, printModelId, "A", isReprint);
                        printReceiptSaleDtlWithCOMPrinter(ioPrint, printModelId, isReprint, refNo);
                        printReceiptHeadWithCOMPrinter(ioPrint, printModelId, "H", isReprint);
                        printReceiptPayWithCOMPrinter(ioPrint, printModelId, isReprint);
                        printReceiptHeadWithCOMPrinter(ioPrint, printModelId, "U", isReprint);
                    } else {
                        epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                        epbStructPrint.currentPage = 0;
                        epbStructPrint.currentPagePrintRows = 0;
                        epbStructPrint.currentPagePrintSaleDtlRows = 0;
                        epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                        epbStructPrint.currentPageQty = BigDecimal.ZERO;
                        epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                        epbStructPrint.currentPageSaleDtlRowsTo = 0;
                        int maxPageSaleDtlRows = 0;

                        for (int j = 0; j < epbStructPrint.totalPagesOccupied; j++) {
                            epbStructPrint.currentPage++;
                            epbStructPrint.currentPagePrintRows = 0;
                            epbStructPrint.currentPagePrintSaleDtlRows = 0;
                            epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                            epbStructPrint.currentPageQty = BigDecimal.ZERO;

                            epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                            epbStructPrint.currentPageSaleDtlRowsTo = 0;
                            maxPageSaleDtlRows = 0;

                            if (epbStructPrint.totalPagesOccupied == 1) {
                                epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                            } else if (epbStructPrint.totalPagesOccupied > 1) {
                                if (epbStructPrint.currentPage == 1) {
                                    epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows;
                                    maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                                } else if (epbStructPrint.currentPage == epbStructPrint.totalPagesOccupied) {
                                    epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.totalPagesOccupied - 2) + 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                    maxPageSaleDtlRows = epbStructPrint.lastPagePrintSaleDtlRows;
                                } else {
                                    epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 2) + 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 1);
                                    maxPageSaleDtlRows = epbStructPrint.eachPagePrintSaleDtlRows;
                                }
                            }

                            if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("N")) {
                                if (j == 0) {
                                    printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "A", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "A", isReprint);
                            }

                            printReceiptSaleDtlPageWithCOMPrinter(ioPrint, printModelId, isReprint, refNo);
                            if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("N")) {
                                if (j == epbStructPrint.totalPagesOccupied - 1) {
                                    printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "H", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "H", isReprint);
                            }
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptPayPageWithCOMPrinter(ioPrint, printModelId, isReprint);
                            }
                            // fill the unused sale detail rows of this page with blank lines
                            for (int k = 1; k <= maxPageSaleDtlRows - (epbStructPrint.currentPageSaleDtlRowsTo - epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {
                                ioPrint.write("\r\n".getBytes());
                                epbStructPrint.currentPagePrintRows++;
                            }
                            if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("N")) {
                                if (j == epbStructPrint.totalPagesOccupied - 1) {
                                    printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "U", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "U", isReprint);
                            }
                            // pad the page up to 33 rows
                            for (int k = 0; k < 33 - epbStructPrint.currentPagePrintRows; k++) {
                                ioPrint.write("\r\n".getBytes());
                            }

                        }

                    }

                    if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {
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

                }


                return true;
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
                LOG.error("error startToPrintReceiptWithCOMPrinter", ex);
                return false;
            } finally {
                ioPrint.flush();
                ioPrint.close();
            }
        }

        return startToPrintReceipt(epbPosSetting.printPort, printModelId, isReprint, refNo);
    }

    public Boolean startToPrintReceiptDiscVoucherWithCOMPrinter(PosDiscVoucher posDiscVoucher) throws FileNotFoundException, IOException {
        OutputStream ioPrint = null;
        if (serialPort == null) {
            try {
                COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();


                CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
                serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Receipt Printer", 2000);
                serialPort.notifyOnOutputEmpty(true);
                serialPort.setFlowControlMode(parameters.getFlowControl());
                serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
            } catch (Exception ex) {
                System.out.println("Failed to initialize COM port for Receipt printer.:" + epbPosSetting.printPort);
            }
        }

        if (serialPort != null) {
            ioPrint = serialPort.getOutputStream();
            try {

                printReceiptDiscVoucherWithCOMPrinter(ioPrint, posDiscVoucher);

                if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {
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
                LOG.error("error startToPrintReceiptDiscVoucherWithCOMPrinter", ex);
                return false;
            } finally {
                ioPrint.flush();
                ioPrint.close();
            }
        }
        return startToPrintReceiptDiscVoucher(epbPosSetting.printPort, posDiscVoucher);
    }
}
