package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Logger;
import javax.comm.SerialPort;

public class EpbPosLogic {

    // msg
    public static final String MSG_ID_1 = "Cancelled receipt";
    public static final String MSG_ID_2 = "Meet the membership requirements!";

    public static final String MSG_ID_3 = "Buy every";
    public static final String MSG_ID_4 = "When Amount exceed";
    public static final String MSG_ID_5 = "You will get the discount";
    public static final String MSG_ID_6 = "Discount";
    public static final String MSG_ID_7 = "Discount(Max)";
    public static final String MSG_ID_8 = "Now only";
    public static final String MSG_ID_9 = "to go";
    public static final String MSG_ID_10 = "If you buy more as belows";
    public static final String MSG_ID_11 = "Quantity";
    public static final String MSG_ID_12 = "Stock Id";
    public static final String MSG_ID_13 = "Name";

    public static final String MSG_ID_14 = "You can enjoy the bundles at total price";
    public static final String MSG_ID_15 = "What you buy meet the requirements of our campaign";
    public static final String MSG_ID_16 = "you can enjoy as belows";

    public static final String MSG_ID_18 = "Buy any one";
    public static final String MSG_ID_19 = "Buy all";
    public static final String MSG_ID_20 = "Total Price";

    public static final String MSG_ID_21 = "Specail Price";

    public static final String MSG_ID_23 = "Plu Id";
    public static final String MSG_ID_24 = "Stkattr1";
    public static final String MSG_ID_25 = "Stkattr2";
    public static final String MSG_ID_26 = "Stkattr3";
    public static final String MSG_ID_27 = "Stkattr4";
    public static final String MSG_ID_28 = "Stkattr5";
    public static final String MSG_ID_29 = "Cat1 Id";
    public static final String MSG_ID_30 = "Cat2 Id";
    public static final String MSG_ID_31 = "Cat3 Id";
    public static final String MSG_ID_32 = "Cat4 Id";
    public static final String MSG_ID_33 = "Cat5 Id";
    public static final String MSG_ID_34 = "Cat6 Id";
    public static final String MSG_ID_35 = "Cat7 Id";
    public static final String MSG_ID_36 = "Cat8 Id";
    public static final String MSG_ID_37 = "Brand Id";
    public static final String MSG_ID_38 = "MC Grp Id";

    public static final String MSG_ID_39 = "Net Pirce can not less than min price!";

    public static final String MSG_ID_40 = "Head Discount";

    public static final String MSG_ID_41 = "Cum pts can not less than input qty!";

    public static final String MSG_ID_42 = "Vip Discount";

    public static final String MSG_ID_45 = "Add document failed!";
    public static final String MSG_ID_46 = "Add document failed!";
    public static final String MSG_ID_47 = "Add document failed!";
    public static final String MSG_ID_48 = "Add document failed!";
    public static final String MSG_ID_49 = "Init print port failed!";
    public static final String MSG_ID_50 = "The file is not exists:";

    public static final String MSG_ID_56 = "Duplicated tax inv no,pls check doc id:";
    public static final String MSG_ID_57 = "Tax inv no be in use,pls check:";
    public static final String MSG_ID_58 = "Pls check Tax inv no:";
    public static final String MSG_ID_59 = "Get rec key failure, please contact developer.";
    public static final String MSG_ID_60 = "Total Amount exceed";
    public static final String MSG_ID_61 = "Total evoucher can not less than input qty!";
    public static final String MSG_ID_62 = "***RE-PRINTED***";
    public static final String MSG_ID_63 = "Vip Discount";

    public static final String MSG_ID_65 = "You will get discount";
    public static final String MSG_ID_66 = "Discount";

    /**
     * Holds the layout and per-page state shared by both print paths; it must be set before
     * printing.
     */
    public EpbStructPrint epbStructPrint;
    /**
     * Not used by the print methods shown here.
     */
    private static SerialPort serialPort = null;

    /**
     * Prints the receipt to a port opened as a file, such as a device path. Returns false, after
     * showing a message, if the port cannot be opened or printing throws; the stream is flushed
     * and closed in every case once opened.
     */
    public Boolean startToPrintReceipt(final String printPort,String printModelId, boolean isReprint) throws java.io.FileNotFoundException, java.io.IOException {
        FileOutputStream ioprint;
        try {
            // Any failure to open is turned into null so that one message path handles it.
            ioprint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioprint = null;
        }

        if (ioprint == null) {
            // Message MSG_ID_49 is looked up for the current charset, falling back to the built-in
            // text.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }


        try {
            // Prints printTimes copies; 0 or less prints nothing but still returns true.
            for (int i = 0; i < epbStructPrint.printTimes; i++) {

                // eachPagePrintRows of 0 means no paging: the whole receipt goes out as one
                // continuous block of head, details, middle, payment and footer.
                if (epbStructPrint.eachPagePrintRows == 0) {

                    printReceiptHead(ioprint,printModelId, "A", false, null, isReprint);

                    printReceiptSaleDtl(ioprint,printModelId, false, null);

                    printReceiptHead(ioprint,printModelId, "H", false, null, isReprint);

                    printReceiptPay(ioprint,printModelId, false, null);

                    printReceiptHead(ioprint,printModelId, "U", false, null, isReprint);

                } else {

                    // Resets the paging state before the copy, since the same counters are shared
                    // across printTimes copies.
                    epbStructPrint.currentPage = 0;
                    epbStructPrint.currentPagePrintRows = 0;
                    epbStructPrint.currentPagePrintSaleDtlRows = 0;
                    epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                    epbStructPrint.currentPageQty = BigDecimal.ZERO;
                    epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                    epbStructPrint.currentPageSaleDtlRowsTo = 0;

                    int maxPageSaleDtlRows = 0;


                    // Per-page counters are reset before each page, so the page printers see only
                    // this page's totals and row counts.
                    for (int j = 0; j < epbStructPrint.totalPagesOccupied; j++) {

                        epbStructPrint.currentPage++;
                        epbStructPrint.currentPagePrintRows = 0;
                        epbStructPrint.currentPagePrintSaleDtlRows = 0;
                        epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                        epbStructPrint.currentPageQty = BigDecimal.ZERO;
                        epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                        epbStructPrint.currentPageSaleDtlRowsTo = 0;

                        maxPageSaleDtlRows = 0;

                        // With one page, every detail row goes on it, but padding is still
                        // measured against the first-page capacity.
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
                                // Last page starts after page 1 and all full middle pages.
                                // Example: first 10, each 15, 3 pages gives rows 26 up to
                                // totalSaleDtlRowsOccupied.
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + (epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.totalPagesOccupied - 2)) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = epbStructPrint.lastPagePrintSaleDtlRows;
                            } else {
                                // A middle page holds a full eachPagePrintSaleDtlRows block.
                                // Example: first 10, each 15, page 3 covers rows 26 to 40.
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + (epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 2)) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows + (epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 1));
                                maxPageSaleDtlRows = epbStructPrint.eachPagePrintSaleDtlRows;
                            }

                        }
                        // headHeadFlg "N" prints the "A" header only on the first page; any other
                        // value, including null, repeats it on every page.
                        if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("N")) {
                            if (j == 0) {
                                printReceiptHeadPage(ioprint,printModelId, "A", false, null, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(ioprint,printModelId, "A", false, null, isReprint);
                        }
                        printReceiptSaleDtlPage(ioprint,printModelId, false, null);

                        // headMiddleFlg "N" prints the "H" section only on the last page;
                        // otherwise it is printed on each page.
                        if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(ioprint,printModelId, "H", false, null, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(ioprint,printModelId, "H", false, null, isReprint);
                        }

                        // Payment lines are printed once, after the details of the last page.
                        if (j == epbStructPrint.totalPagesOccupied - 1) {
                            printReceiptPayPage(ioprint,printModelId, false, null);
                        }

                        // Pads with blank lines up to the page's detail capacity so later sections
                        // land at the same height on every page. Example: capacity 15, rows 26 to
                        // 32 gives 8 blank lines. Nothing is padded when the range is at or over
                        // capacity.
                        for (int k = 1; k <= maxPageSaleDtlRows - (epbStructPrint.currentPageSaleDtlRowsTo - epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {

                            ioprint.write("\r\n".getBytes());

                            epbStructPrint.currentPagePrintRows++;
                        }

                        // headEndFlg "N" prints the "U" footer only on the last page, after the
                        // padding; otherwise it ends every page.
                        if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(ioprint,printModelId, "U", false, null, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(ioprint,printModelId, "U", false, null, isReprint);
                        }

                        // Fills the page out to 33 lines counted in currentPagePrintRows, so the
                        // next page starts at the same position. If the page already used 33 rows
                        // or more, nothing is added.
                        for (int k = 0; k < 33 - epbStructPrint.currentPagePrintRows; k++) {
                            ioprint.write("\r\n".getBytes());
                        }
                    }
                }


                // break command: a leading "ESC" is replaced by the escape character
                int iCHR27Val = 27;
                char cCHR27 = (char) iCHR27Val;
                // A blank or missing breakCmd sends nothing; a command not starting with "ESC" is
                // skipped as well.
                if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {

                    if (epbStructPrint.breakCmd.startsWith("ESC")) {
                        // Only the first "ESC" is replaced. Example: "ESCi" becomes the escape
                        // character followed by "i".
                        String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                            System.out.println("----:"+breakCmdLine);
                        ioprint.write(breakCmdLine.getBytes());
                    }

                }

            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
            return false;
        } finally {
            ioprint.flush();
            ioprint.close();
        }
    }

    /**
     * Same layout as startToPrintReceipt, sent over a raw TCP socket to port 9100 of the host in
     * printPort. Connect failures, including the one second timeout, are thrown to the caller
     * rather than reported as false.
     */
    public Boolean startToNetPrintReceipt(final String printPort,String printModelId, boolean isReprint) throws Exception {

        java.net.Socket client = new java.net.Socket();
        client.connect(new java.net.InetSocketAddress(printPort, 9100), 1000);
        // A constructor never returns null, so the check below never shows its message.
        final java.io.PrintWriter socketWriter = new java.io.PrintWriter(client.getOutputStream());

        if (socketWriter == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }

        // In this variant the stream argument is null and the writer argument is used, flagged by
        // true.
        try {
            for (int i = 0; i < epbStructPrint.printTimes; i++) {

                if (epbStructPrint.eachPagePrintRows == 0) {

                    printReceiptHead(null,printModelId, "A", true, socketWriter, isReprint);

                    printReceiptSaleDtl(null,printModelId, true, socketWriter);

                    printReceiptHead(null,printModelId, "H", true, socketWriter, isReprint);

                    printReceiptPay(null,printModelId, true, socketWriter);

                    printReceiptHead(null,printModelId, "U", true, socketWriter, isReprint);

                } else {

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
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + (epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.totalPagesOccupied - 2)) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = epbStructPrint.lastPagePrintSaleDtlRows;
                            } else {
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + (epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 2)) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows + (epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 1));
                                maxPageSaleDtlRows = epbStructPrint.eachPagePrintSaleDtlRows;
                            }

                        }
                        if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("N")) {
                            if (j == 0) {
                                printReceiptHeadPage(null,printModelId, "A", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null,printModelId, "A", true, socketWriter, isReprint);
                        }
                        printReceiptSaleDtlPage(null,printModelId, true, socketWriter);

                        if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(null,printModelId, "H", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null,printModelId, "H", true, socketWriter, isReprint);
                        }

                        if (j == epbStructPrint.totalPagesOccupied - 1) {
                            printReceiptPayPage(null,printModelId, true, socketWriter);
                        }

                        for (int k = 1; k <= maxPageSaleDtlRows - (epbStructPrint.currentPageSaleDtlRowsTo - epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {

                            // println adds the platform line separator after "\r\n", so each
                            // padding step sends more than one line break, unlike the file
                            // variant, which writes exactly one "\r\n".
                            socketWriter.println("\r\n");
                            socketWriter.flush();

                            epbStructPrint.currentPagePrintRows++;
                        }

                        if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(null,printModelId, "U", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null,printModelId, "U", true, socketWriter, isReprint);
                        }

                        // Pads to 33 rows as in the file variant, flushing after each line.
                        for (int k = 0; k < 33 - epbStructPrint.currentPagePrintRows; k++) {
                            socketWriter.println("\r\n");
                            socketWriter.flush();
                        }
                    }
                }


                // break command: a leading "ESC" is replaced by the escape character
                int iCHR27Val = 27;
                char cCHR27 = (char) iCHR27Val;
                if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {

                    if (epbStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                            System.out.println("----:"+breakCmdLine);
                        // println appends a line separator after the break command, which the file
                        // variant does not send.
                        socketWriter.println(breakCmdLine);
                        socketWriter.flush();
                    }

                }

            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
            return false;
        } finally {
            // Closing the socket also closes its output stream; the writer itself is not closed.
            client.close();
        }
    }

}
