package com.solrolin.app.posn.util;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

/**
 * EpbPosLogic 打印收据单
 *
 */
public class EpbPosLogic {

    private static SerialPort serialPort = null;

    public Boolean startToPrintReceiptWithCOMPrinter(String printModelId, boolean isReprint) throws FileNotFoundException, IOException {
        OutputStream ioprint = null;
        // The port is held in a static field and opened only once, so later receipts reuse it
        // across all instances; on a failed open it stays null and the next call tries again.
        if (serialPort == null) {
            try {
                COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();
                CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
                // Open waits up to 2000 ms if another owner holds the port; failure lands in the
                // catch below and the method returns false.
                serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Receipt Printer", 2000);
                serialPort.notifyOnOutputEmpty(true);
                serialPort.setFlowControlMode(parameters.getFlowControl());
                // Flow control and line settings come from the cash COM port parameters, while the
                // port name comes from printPort.
                serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
            } catch (Exception e) {
                System.out.println("Failed to initialize COM port for Receipt printer");
            }
        }
        if (serialPort != null) {
            ioprint = serialPort.getOutputStream();
            try {
                // The whole receipt, including any break command, is repeated printTimes times;
                // zero or fewer prints nothing and still returns true.
                for (int i = 0; i < epbStructPrint.printTimes; i++) {
                    // eachPagePrintRows of zero means no paging: head, sale detail, middle,
                    // payment and end sections print once in sequence.
                    if (epbStructPrint.eachPagePrintRows == 0) {
                        printReceiptHeadWithCOMPrinter(ioprint, printModelId, "A", isReprint);
                        printReceiptSaleDtlWithCOMPrinter(ioprint, printModelId);
                        printReceiptHeadWithCOMPrinter(ioprint, printModelId, "H", isReprint);
                        printReceiptPayWithCOMPrinter(ioprint, printModelId);
                        printReceiptHeadWithCOMPrinter(ioprint, printModelId, "U", isReprint);
                    } else {
                        // Page state is reset before every copy so that currentPage counts from 1
                        // again on each repeat.
                        epbStructPrint.currentPage = 0;//当前页
                        epbStructPrint.currentPagePrintRows = 0;//当前页已经打印的行数
                        epbStructPrint.currentPagePrintSaleDtlRows = 0;//当前页的打印行数
                        epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;//当前页的小计
                        epbStructPrint.currentPageQty = BigDecimal.ZERO;//当前页的总数量
                        epbStructPrint.currentPageSaleDtlRowsFrom = 0;//当前页打印的销售明细开始行数
                        epbStructPrint.currentPageSaleDtlRowsTo = 0;//当前页打印的销售明细结束行数

                        int maxPageSaleDtlRows = 0;
                        for (int j = 0; j < epbStructPrint.totalPagesOccupied; j++) {
                            epbStructPrint.currentPage++;
                            epbStructPrint.currentPagePrintRows = 0;//当前页已经打印的行数
                            epbStructPrint.currentPagePrintSaleDtlRows = 0;//当前页的打印行数
                            epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;//当前页的小计
                            epbStructPrint.currentPageQty = BigDecimal.ZERO;//当前页的总数量
                            epbStructPrint.currentPageSaleDtlRowsFrom = 0;//当前页打印的销售明细开始行数
                            epbStructPrint.currentPageSaleDtlRowsTo = 0;//当前页打印的销售明细结束行数

                            maxPageSaleDtlRows = 0;
                            if (epbStructPrint.totalPagesOccupied == 1) {//只有一页
                                epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                            } else if (epbStructPrint.totalPagesOccupied > 1) {//多页
                                if (epbStructPrint.currentPage == 1) {//首页
                                    epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows;
                                    maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                                } else if (epbStructPrint.currentPage == epbStructPrint.totalPagesOccupied) {//最后一页
                                    // With N pages, the last page starts after the first page plus
                                    // N-2 middle pages; e.g. first 10, each 15, 3 pages gives rows
                                    // 26 to totalSaleDtlRowsOccupied.
                                    epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.totalPagesOccupied - 2) + 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                    maxPageSaleDtlRows = epbStructPrint.lastPagePrintSaleDtlRows;
                                } else {
                                    // Middle page p covers first + each*(p-2)+1 through first +
                                    // each*(p-1); e.g. first 10, each 15, page 2 gives rows 11 to
                                    // 25.
                                    epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 2) + 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 1);
                                    maxPageSaleDtlRows = epbStructPrint.eachPagePrintSaleDtlRows;
                                }
                            }
                            // A flag of "N" prints the head block only on the first page; any
                            // other value, or null, prints it on every page.
                            if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("N")) {
                                if (j == 0) {
                                    printReceiptHeadPageWithCOMPrinter(ioprint, printModelId, "A", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioprint, printModelId, "A", isReprint);
                            }
                            printReceiptSaleDtlPageWithCOMPrinter(ioprint, printModelId);
                            // A flag of "N" prints the middle block only on the last page;
                            // otherwise it is printed on every page.
                            if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("N")) {
                                if (j == epbStructPrint.totalPagesOccupied - 1) {
                                    printReceiptHeadPageWithCOMPrinter(ioprint, printModelId, "H", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioprint, printModelId, "H", isReprint);
                            }
                            // Payment lines print only once, on the last page.
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptPayPageWithCOMPrinter(ioprint, printModelId);
                            }
                            // pad the unused sale detail rows of this page
                            for (int k = 1; k <= (maxPageSaleDtlRows - (epbStructPrint.currentPageSaleDtlRowsTo - epbStructPrint.currentPageSaleDtlRowsFrom + 1)); k++) {
                                ioprint.write("\r\n".getBytes());
                                epbStructPrint.currentPagePrintRows++;
                            }
                            if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("N")) {
                                if (j == epbStructPrint.totalPagesOccupied - 1) {
                                    printReceiptHeadPageWithCOMPrinter(ioprint, printModelId, "U", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioprint, printModelId, "U", isReprint);
                            }
                            // fill the page up to 33 lines
                            for (int k = 0; k < (33 - epbStructPrint.currentPagePrintRows); k++) {
                                ioprint.write("\r\n".getBytes());
                            }
                        }
                    }
                    // A break command starting with "ESC" is sent with those three letters
                    // replaced by the character 27; other commands are skipped.
                    if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {
                        int iCHR27Val = 27;
                        char cCHR27 = (char) iCHR27Val;
                        if (epbStructPrint.breakCmd.startsWith("ESC")) {
                            String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                            System.out.println("----:" + breakCmdLine);
                            ioprint.write(breakCmdLine.getBytes());
                        }
                    }
                }
                return true;
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class
                        .getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
                return false;
            } finally {
                // The stream is flushed and closed after every call, even on failure, while the
                // serial port itself stays open in the static field.
                ioprint.flush();
                ioprint.close();
            }
        }
        return false;
    }

    public EpbStructPrint epbStructPrint;
    public EpbPosSetting epbPosSetting;

}
