/*
 * Prints voucher receipts to a printer port and opens a cash drawer through a network printer. The
 * static printReceiptSv checks the global settings, initialises the print model's parameters, then
 * hands off to startToPrintReceiptSv. That method opens the port as a file stream, runs the line
 * renderer over the model's 'V' rows and appends the model's break command. Settings, the break
 * command and the command mode all live in the shared EpbPosGlobal.epbPoslogic, so initPrintPara
 * must run before rendering. The static entry point logs failures and reports them as false
 * instead of throwing.
 */
package com.solrolin.app.posn.util;

import com.bririren.epbescpos.Epbescpos;
import com.bririren.epbescpos.QrCode2;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPrintModelDtl;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosIoUtility {

    public static final String SALES_REPORT = "SALE";
    public static final String DEPOSIT_REPORT = "DEPOSIT";
    public static final String COLLECTION_REPORT = "COLLECTION";
    public static final String REFUND_REPORT = "REFUND";
    public static final String RETURN_REPORT = "RETURN";
    public static final String HOLD_REPORT = "HOLD";

    /**
     * Carriage return plus line feed, written after each rendered line whether or not the line
     * holds text.
     */
    private static final byte[] CTL_LF = "\r\n".getBytes();
    private static final Log LOG = LogFactory.getLog(EpbPosIoUtility.class);
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    /**
     * Literal text prefix in a break command; outside "B" mode it is swapped for the single
     * control byte 27.
     */
    private static final String ESC = "ESC";
    private static final String SPACE = " ";
    private static final String COMMAND_QR = "qr";
    private static final String COMMA = ",";
    /**
     * Prefixes are matched with startsWith, so "pi115200" also matches "pi"; each branch checks
     * the longer 115200 prefix again to choose the baud-rate variant.
     */
    private static final String COMMAND_IMAGE = "pi";
    private static final String COMMAND_IMAGE115200 = "pi115200";
    private static final String COMMAND_BARCODE128 = "b128";
    private static final String COMMAND_BARCODE128_115200 = "b128_115200";
    private static final String COMMAND_BARCODEF128 = "bf128";
    private static final String COMMAND_BARCODEF128_115200 = "bf128_115200";

    /**
     * Synchronized because every print reads and rewrites the shared global print state, so two
     * threads must not interleave. The checks run in order: printing enabled ("Y"), a non-empty
     * model id, a model that exists, then initPrintPara. Only after that is a null port rejected,
     * so the parameters are initialised even when nothing is printed.
     */
    public synchronized static Boolean printReceiptSv(String printPort, String printModelId, Map<String, Object> keyToValueMapping) {

        try {
            //Disable print? do nothing
            if (!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)) {
                return false;
            }

            //No print model ID? do nothing
            if (printModelId == null || EMPTY.equals(printModelId)) {
                return false;
            }

            //No corresponding print model? do nothing
            if (!EpbPosCheckUtility.checkExistPrintModel(printModelId)) {
                return false;
            }

            //init parameter of print model
            EpbPosGlobal.epbPoslogic.initPrintPara(printModelId);

            //No port info? do nothing
            if (printPort == null) {
                return false;
            }

            /*
            Real print
             */
            return new EpbPosIoUtility().startToPrintReceiptSv(printPort, printModelId, keyToValueMapping);

        } catch (Throwable ex) {
            // Any Throwable, including IOException from closing the port in the helper, ends here
            // as false.
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

    /**
     * The port is opened as a file path, so it must name a writable device or file; if the open
     * fails the method reports false instead of throwing.
     */
    private Boolean startToPrintReceiptSv(String printPort, String printModelId, Map<String, Object> keyToValueMapping) throws FileNotFoundException, IOException {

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
            //print process
            if (!printReceiptSv(ioPrint, printModelId, keyToValueMapping)) {
                // An early return still runs the finally block, so the stream is flushed and
                // closed.
                return false;
            }

            //After the printing is completed, print {breakCmd}: terminate print command
            if (EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd != null
                    && !EMPTY.equals(EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd.trim())) {

                // In comtype "B" the break command is converted by getSplitAsciiString with a
                // space separator. Otherwise a leading "ESC" text becomes byte 27 and the rest is
                // sent as is; for example "ESC@" becomes byte 27 followed by "@".
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype)) {

                    String breakCmdLine = EpbPosStringParser.getSplitAsciiString(EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd, SPACE);
                    ioPrint.write(breakCmdLine.getBytes());

                } else {

                    int iCHR27Val = 27;
                    char cCHR27 = (char) iCHR27Val;
                    if (EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd.startsWith(ESC)) {

                        // replaceFirst takes a regex, but "ESC" has no metacharacters, so only the
                        // first literal occurrence is removed.
                        String breakCmdLine = cCHR27 + EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd.replaceFirst(ESC, EMPTY);
                        ioPrint.write(breakCmdLine.getBytes());

                    } else {

                        // Commands that do not start with ESC go through getSplitString before
                        // being written.
                        String breakCmdLine = EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());

                    }
                }
            }

            return true;

        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        } finally {
            // Flushing and closing can throw IOException, which propagates to the static caller
            // and is logged there.
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Renders the 'V' rows of one print model. It first reads the distinct line numbers in order,
     * then reads each line's items ordered by ORDER_NO. The items are joined into one string,
     * written in the configured encoding and ended with CRLF. It returns false for an empty model
     * id, a model with no 'V' rows, or any exception.
     */
    public Boolean printReceiptSv(FileOutputStream ioprint, String printModelId, Map<String, Object> keyToValueMapping) {

        try {
            //no corresponding model ID? do nothing
            if (printModelId == null || EMPTY.equals(printModelId)) {
                return false;
            }

            List<Object> list1;
            //distinct line numbers of the voucher part of the print model
            list1 = LocalPersistence.getResultList(PosPrintModelDtl.class,
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  ORDER BY LINE_NO ", new Object[]{printModelId});

            // A model with no voucher rows prints nothing and reports failure.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            //print a line
            for (int j = 0; j < list1.size(); j++) {

                // The DISTINCT query is still mapped to PosPrintModelDtl; only lineNo is read from
                // each result.
                int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();

                List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class,
                        "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ?  ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});

                // Holds the command bytes and text for one printed line and is reset for each line
                // number.
                String line = EMPTY;//the line string to print
                boolean skipPrintLine = false;
                //print each item of the line
                for (int k = 0; k < list2.size(); k++) {
                    skipPrintLine = false;
                    PosPrintModelDtl posprintmodeldtl = ((PosPrintModelDtl) list2.get(k));

                    // Null column values become empty strings so the comparisons below need no
                    // null checks; fillBlankFlg defaults to "N", and lineLength may stay null.
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? EMPTY : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? EMPTY : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? EMPTY : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? EMPTY : posprintmodeldtl.getVariable();
                    String format = posprintmodeldtl.getFormat() == null ? EMPTY : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? EMPTY : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? EMPTY : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? NO : posprintmodeldtl.getFillBlankFlg().toString();

                    //Add print command
                    if (printCommand != null && !EMPTY.equals(printCommand)) {
                        // The command for an item is added in front of its text: in "B" mode as
                        // space-separated ASCII codes through getSplitAsciiString, otherwise
                        // through getSplitString.
                        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype)) {
                            line = line + EpbPosStringParser.getSplitAsciiString(printCommand, SPACE);
                        } else {
                            line = line + EpbPosStringParser.getSplitString(printCommand);
                        }
                    }


                    /**
                     * Assign a value to {varibale}
                     */
                    String output;
                    // Placeholders map to fixed keys in keyToValueMapping and are cast to String;
                    // a missing key gives null. A variable that matches no placeholder is printed
                    // as literal text, so "Thank you" prints as written.
                    if (varialbe.equals("@SV_ID@")) {
                        output = (String) keyToValueMapping.get("P_SV_ID");
                    } else if (varialbe.equals("@NAME@")) {
                        output = (String) keyToValueMapping.get("P_NAME");
                    } else if (varialbe.equals("@SV_ID_MD5@")) {
                        output = (String) keyToValueMapping.get("P_SV_ID_MD5");
                    } else if (varialbe.equals("@VALID_PERIOD@")) {
                        output = (String) keyToValueMapping.get("P_VALID_PERIOD");
                    } else if (varialbe.equals("@DESCRIPTION1@")) {
                        output = (String) keyToValueMapping.get("P_DESCRIPTION1");
                    } else if (varialbe.equals("@DESCRIPTION2@")) {
                        output = (String) keyToValueMapping.get("P_DESCRIPTION2");
                    } else if (varialbe.equals("@DESCRIPTION3@")) {
                        output = (String) keyToValueMapping.get("P_DESCRIPTION3");
                    } else if (varialbe.equals("@DESCRIPTION4@")) {
                        output = (String) keyToValueMapping.get("P_DESCRIPTION4");
                    } else if (varialbe.equals("@TOTAL_AMT@")) {
                        // With a format such as "%.2f", 12.5 prints as "12.50"; with no format the
                        // BigDecimal's own toString is used.
                        BigDecimal totalAmt = (BigDecimal) keyToValueMapping.get("P_TOTAL_AMT");
                        if (format != null && !"".equals(format)) {
                            output = String.format(format, totalAmt);
                        } else {
                            output = totalAmt + "";
                        }
                    } else if (varialbe.equals("@PRINT_TIME@")) {
                        // The format receives a Date, so it needs %t conversions such as
                        // "%tY-%<tm-%<td".
                        if (format != null && !format.equals("")) {
                            output = String.format(format, new Date());
                        } else {
                            output = new Date() + "";
                        }
                    } else {
                        output = varialbe;
                    }

                    //qr code
                    if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_QR)) {
                        String[] qrArray = printCommand.split(COMMA);
                        int size;

                        size = 5;
                        if (qrArray.length >= 2) {
                            size = Integer.parseInt(qrArray[1]);
                        }


                        QrCode2.printQrCode(ioprint, output, size);
                        line = EMPTY;
                        // Skips the constants, the alignment and the append, so the QR item adds
                        // nothing to the text line.
                        continue;
                    } //images
                    else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_IMAGE) || printCommand.startsWith(COMMAND_IMAGE115200))) {
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length == 3) {
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            String imagePath;
                            try {
                                imagePath = qrArray[2];
                            } catch (Throwable ex) {
                                imagePath = EMPTY;
                            }
                            if (imagePath != null && imagePath.length() != 0) {
                                if (printCommand.startsWith(COMMAND_IMAGE115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                                } else {

                                    Epbescpos.printImage(ioprint, position, imagePath);
                                }

                                line = EMPTY;
                                continue;
                            }
                        }
                    } //fix size barcode128
                    else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_BARCODEF128) || printCommand.startsWith(COMMAND_BARCODEF128_115200))) {// bf128_115200,4
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length >= 2) {
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }
                            String barcodeImgPath = Epbescpos.generateBarcode128(output, 5);
                            if (barcodeImgPath != null && barcodeImgPath.length() != 0) {
                                if (printCommand.startsWith(COMMAND_BARCODEF128_115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                                } else {

                                    Epbescpos.printImage(ioprint, position, barcodeImgPath);
                                }
                            }


                            line = EMPTY;
                            continue;
                        }
                    } //auto size barcode128
                    else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_BARCODE128) || printCommand.startsWith(COMMAND_BARCODE128_115200))) {// b128_115200,2 
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length >= 2) {
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }
                            String barcodeImgPath = Epbescpos.generateBarcode128(output);
                            if (barcodeImgPath != null && barcodeImgPath.length() != 0) {
                                if (printCommand.startsWith(COMMAND_BARCODE128_115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                                } else {

                                    Epbescpos.printImage(ioprint, position, barcodeImgPath);
                                }
                            }

                            line = EMPTY;
                            continue;
                        }
                    }

                    //If there is no value for {variable} but constants are set, print nothing for it
                    if (((const1 != null && !"".equals(const1)) || (const2 != null && !"".equals(const2)))
                            && (output == null || "".equals(output)) && !"".equals(varialbe)) {
                        output = EMPTY;
                    } else {
                        output = const1 + output + const2;
                    }

                    //according to align: left, center or right, to fill blank
                    if (printCommand == null || printCommand.equals(EMPTY) || (output != null && !output.equals(EMPTY))) {
                        output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }

                    // Items are joined in ORDER_NO order into one physical line.
                    line = line + output;
                }

                //Print a line, then wrap
                if (!skipPrintLine) {
                    //if a encoding   
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() == 0) {
                        // With no printer encoding set, the line uses the platform default
                        // charset.
                        ioprint.write(line.getBytes());
                    } else {
                        // An unknown encoding name throws, and the catch below turns that into
                        // false partway through the receipt.
                        ioprint.write(line.getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                    }
                    // CRLF follows every model line, so a line whose items all printed as graphics
                    // still moves the paper on.
                    ioprint.write(CTL_LF);

                }
            }

            // Reached only after every line number has been written.
            return true;

        } catch (Throwable ex) {

            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

    /**
     * open the cash drawer
     */
    public static void openDrawerWithNetPortPrinter(boolean needCheck) {

        // Opens the drawer by sending cashCommand to a network printer. It returns quietly unless
        // isCashBox is "Y", cashPort and cashCommand are not empty, and, when needCheck is true,
        // checkIfNeedOpenDrawerOrNot agrees. A null cashPort or cashCommand passes the
        // empty-string checks.
        try {
            LOG.info("openDrawerWithNetPortPrinter");
            //if there is no cash drawer
            if (!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isCashBox)) {
                LOG.info("isCashBox, return");
                return;
            }

            //no port
            if (EMPTY.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.cashPort)) {
                LOG.info("cashPort, return");
                return;
            }

            //no command to open drawer
            if (EMPTY.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.cashCommand)) {
                LOG.info("cashCommand, return");
                return;
            }

            //if it is necessary to open drawer
            if (needCheck && !EpbPosCheckUtility.checkIfNeedOpenDrawerOrNot()) {
                LOG.info("checkIfNeedOpenDrawerOrNot, return");
                return;
            }
            LOG.info("need to openDrawer");

            /**
             * net port printer
             */
            Socket client = new Socket();
            // cashPort is used as the host name and 9100 as the TCP port. The connection times out
            // after 1000 ms, and any failure falls to the outer catch.
            client.connect(new InetSocketAddress(EpbPosGlobal.epbPoslogic.epbPosSetting.cashPort, 9100), 1000);

            PrintWriter socketWriter = new PrintWriter(client.getOutputStream());
            try {
                if (socketWriter == null) {
                    return;
                }

                // The drawer command goes through getSplitString, the same conversion used for
                // print commands outside "B" mode.
                String commandSpilt = EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.cashCommand);

                // println adds the platform line separator after the command.
                socketWriter.println(commandSpilt);
                socketWriter.flush();
                LOG.info("end openDrawerWithNetPortPrinter");
            } catch (Throwable ex) {
                LOG.error("Open drawer failed!", ex);
            } finally {
                LOG.info("close the connect of openDrawerWithNetPortPrinter");
                if (socketWriter != null) {
                    socketWriter.close();
                }

                // Closing the socket after the writer releases the connection; the close status is
                // then reported on standard output.
                if (client != null) {
                    client.close();
                }
                if (client != null && !client.isClosed()) {
                    System.out.println("Failed to Close!");
                } else {
                    System.out.println("Closed OK");
                }
                // Waits two seconds after every connection attempt that got this far, blocking the
                // calling thread; an interruption falls to the outer catch.
                Thread.sleep(2000);
            }
        } catch (Throwable ex) {
            // Errors from connecting, closing or sleeping are logged and never thrown to the
            // caller.
            LOG.error("Open drawer failed2!", ex);
        }

    }

    public static void main(String[] args) {
    }
}
