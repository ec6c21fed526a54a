package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public EpbStructPrint epbStructPrint;

    private static SerialPort serialPort = null;

    /**
     * Prints the payment section of a receipt to an already open printer stream, using the 'L'
     * rows of the given print model. It returns false on a null stream, an empty model id, a model
     * with no 'L' rows, or any failure. On failure, lines written before the error stay on the
     * printer.
     */
    public Boolean printReceiptPayPageWithCOMPrinter(OutputStream ioprint, String printmodelid) {
        try {
            if (ioprint == null) {
                return false;
            }
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            // Each distinct line number becomes one printed line in ascending order. The columns
            // of that line are then fetched in ORDER_NO order, so ORDER_NO decides their
            // left-to-right position.
            String sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL"
                    + " WHERE PRINTMODEL_ID = ? AND TYPE = 'L'"
                    + " ORDER BY LINE_NO ";
            List<Vector> list1 = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // The whole 'L' template is printed once for every payment. getPosPay(i) loads payment
            // i into epbPosPay, and the variables below read from it.
            for (int i = 0; i < epbPosPayList.size(); i++) {
                getPosPay(i);
                for (int j = 0; j < list1.size(); j++) {
                    // The page row counter advances for every template line of every payment. It
                    // is incremented before the null check, so a line with a null LINE_NO still
                    // counts even though nothing is written for it.
                    epbStructPrint.currentPagePrintRows++;
                    Vector vector = list1.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    if (lineNo != null) {
                        sql = "SELECT * FROM POS_PRINT_MODEL_DTL"
                                + " WHERE PRINTMODEL_ID = ? AND TYPE = 'L'"
                                + " AND LINE_NO = ?"
                                + " ORDER BY ORDER_NO";
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, lineNo}));


                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();

                        // The printed line is built up column by column. A column's print command
                        // is emitted before its text, so commands take effect at that position in
                        // the line.
                        String line = "";
                        boolean skipPrintLine = false;
                        for (int k = 0; k < list2.size(); k++) {
                            skipPrintLine = false;
                            posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                            // Null template fields are treated as empty strings, so the empty
                            // checks below also cover missing values.
                            String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                            // a variable "A\B" picks A without a tax reference number and B with one
                            int signIndex = varialbe.indexOf("\\");
                            // The tax reference number of the MAS decides which half is used, so
                            // one template can serve both kinds of receipt.
                            if (signIndex != -1) {
                                varialbe = epbPosMas.taxRefNo == null || epbPosMas.taxRefNo.equals("")
                                        ? varialbe.substring(0, signIndex) : varialbe.substring(signIndex + 1, varialbe.length());
                            }
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign().toString() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            if (printCommand != null && !printCommand.equals("")) {
                                line += EpbPosStringParser.getSplitString(printCommand);
                            }
                            //<editor-fold defaultstate="collapsed" desc="Set Variable Content">

                            String output = "";
                            if (varialbe.equals("@LINE_NO@")) {
                                output = epbPosPay.structPosPay.lineNo + "";
                            } else if (varialbe.equals("@PM_ID@")) {
                                output = epbPosPay.structPosPay.pmId + "";
                            } else if (varialbe.equals("@PM_NAME@")) {
                                output = epbPosPay.structPosPay.name;
                            } else if (varialbe.equals("@PAY_CURR_ID@")) {
                                output = epbPosPay.structPosPay.payCurrId;
                            } else if (varialbe.equals("@PAY_CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosPay.structPosPay.payCurrRate);
                                } else {
                                    output = epbPosPay.structPosPay.payCurrRate + "";
                                }
                            } else if (varialbe.equals("@PAY_CURR_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosPay.structPosPay.payCurrMoney);
                                } else {
                                    output = epbPosPay.structPosPay.payCurrMoney + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    // The amount actually paid is the amount received minus the
                                    // change. For example, a receive of 100.00 and a change of
                                    // 23.50 prints 76.50.
                                    output = String.format(format, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange));
                                } else {
                                    output = epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange) + "";
                                }
                            } else if (varialbe.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosPay.structPosPay.payReceive);
                                } else {
                                    output = epbPosPay.structPosPay.payReceive + "";
                                }
                            } else if (varialbe.equals("@PAY_CHANGE@")) {
                                // A payment with changeFlg "N" skips this column entirely:
                                // nothing, not even padding, is appended. The rest of the line is
                                // still written, so the remaining columns shift left by this
                                // column's width.
                                if (epbPosPay.structPosPay.changeFlg.equals("N")) {
                                    continue;
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosPay.structPosPay.payChange);
                                } else {
                                    output = epbPosPay.structPosPay.payChange + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosPay.structPosPay.roundAmt);
                                } else {
                                    output = epbPosPay.structPosPay.roundAmt + "";
                                }
                            } else if (varialbe.equals("@PAY_REF@")) {
                                output = EpbPosLogicEx.getPayRef();
                            } else if (varialbe.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else {
                                // Text that is not a recognised @...@ token is printed as literal
                                // text.
                                output = varialbe;
                            }
                            //</editor-fold>

                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && ((output == null || output.equals(""))) && ((varialbe != null && !varialbe.equals("")))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            // Alignment and padding are skipped only when the column carries a
                            // print command and produces no text. A pure control-code column then
                            // adds no blank padding to the line.
                            if (printCommand == null || printCommand.equals("") || ((output != null && !output.equals("")))) {
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                            line += output;
                        }
                        if (!skipPrintLine) {
                            // Each template line ends with CR LF. The text is encoded with the
                            // platform default charset.
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment page failed!");
            return false;
        }
    }

    public void openDrawer(boolean needCheck) {
        try {
            // The drawer is opened only when a cash box is enabled and both a port and a command
            // are configured. Otherwise the call returns silently.
            if (!epbPosSetting.isCashBox.equals("Y")) {
                return;
            }
            if (epbPosSetting.cashPort.equals("")) {
                return;
            }
            if (epbPosSetting.cashCommand.equals("")) {
                return;
            }
            // needCheck lets callers bypass the business check and force the drawer open. The
            // configuration checks above always apply.
            if (needCheck && !EpbPosLogicEx.checkIfNeedOpenDrawerOrNot()) {
                return;
            }

            EpbPosPrint epbPosPrint = new EpbPosPrint(EpbPosGloabl.epbPoslogic.epbPosSetting.cashPort);
            String commandSpilt = EpbPosStringParser.getSplitString(EpbPosGloabl.epbPoslogic.epbPosSetting.cashCommand);
            epbPosPrint.sendCommand(commandSpilt);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Open drawer failed!");
        }
    }

    public void openDrawerWithCOMPortPrinter(boolean needCheck) {
        try {
            if (!epbPosSetting.isCashBox.equals("Y")) {
                return;
            }
            if (epbPosSetting.cashPort.equals("")) {
                return;
            }
            if (epbPosSetting.cashCommand.equals("")) {
                return;
            }
            if (needCheck && !EpbPosLogicEx.checkIfNeedOpenDrawerOrNot()) {
                return;
            }

            new EpbPosPrint(EpbPosGloabl.epbPoslogic.epbPosSetting.cashPort);
            String commandSpilt = EpbPosStringParser.getSplitString(EpbPosGloabl.epbPoslogic.epbPosSetting.cashCommand);
            OutputStream ioPrint = null;
            // The serial port is static and opened only once, then reused by every later call and
            // every instance. If opening fails, the field stays null and the next call tries
            // again.
            if (serialPort == null) {
                try {
                    COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();
                    CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
                    // Waits up to 2000 ms for another owner to release the port before failing.
                    serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Cash Drawer", 2000);
                    serialPort.notifyOnOutputEmpty(true);
                    serialPort.setFlowControlMode(parameters.getFlowControl());
                    serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
                } catch (Exception e) {
                    System.out.println("failed to initialize COM Port for cash drawer");
                }
            }
            if (serialPort == null) {
                return;
            }
            ioPrint = serialPort.getOutputStream();
            if (ioPrint != null) {
                ioPrint.write(commandSpilt.getBytes());
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Open drawer failed!");
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Wizard">

    // keeps a copy of the MAS totals for display on the screen
    private void recordValueForScreen() {
        epbPosMas.screenBeforeDisc = epbPosMas.beforeDisc;
        epbPosMas.screenTotalDisc = epbPosMas.totalDisc;
        epbPosMas.screenGrandTotal = epbPosMas.grandTotal;
        epbPosMas.screenTotalTax = epbPosMas.totalTax;
        epbPosMas.screenReceive = epbPosMas.receive;
        epbPosMas.screenReceivable = epbPosMas.receivable;
        epbPosMas.screenChange = epbPosMas.change;
        epbPosMas.screenMustPay = epbPosMas.mustPay;
        epbPosMas.screenTotalPts = epbPosMas.totalPts;
        epbPosMas.screenTransType = epbPosMas.transType;
        epbPosMas.screenTotalStkQty = epbPosMas.totalStkQty;
    }

    public void setWizard(String text) {
        try {
            // A null or empty text sends nothing.
            if (text == null || text.equals("")) {
                return;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            // Every wizard message is prefixed with a banner carrying this terminal's masNo, so
            // messages from several POS stations can be told apart.
            map.put("TEXT", "*****POS NO: " + epbPosSetting.masNo + "*****\n" + text);

            EpbApplicationUtility.sendFormattedMessageToWizard(map, null);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set wizard failed!");
        }
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Cust Disp">

    public void custDispSales() {
        try {
            // When the display has a dedicated price command, singleCustDisp has already shown the
            // value, and the formatted two-row layout below is skipped.
            if (singleCustDisp("PRICE")) {
                return;
            }

            String output1 = "", output2 = "", name = "", netPrice = "0.00", grandTotal = "0.00";
            if (epbPosSetting.appSettingFirstLine != null && epbPosSetting.appSettingFirstLine.equals("Y")) {
                // appSettingFirstLine "Y" shows the first sales line. Otherwise the most recently
                // added (last) line is shown. Both branches assume the line list is not empty.
                getPosLine(0);
            } else {
                getPosLine(epbPosLineList.size() - 1);
            }

            name = epbPosLine.structEpbPosLine.name;
            netPrice = String.format("%1$.2f", epbPosLine.structEpbPosLine.netPrice);

            grandTotal = String.format("%1$.2f", epbPosMas.grandTotal);
            // Type "2" sends both rows in one call. This relies on the first row being padded to
            // exactly custDispLineSize, so the second row starts on the next display line. The
            // other types send each row with its own call.
            if (epbPosSetting.custDispType.equals("2")) {
                output1 = EpbPosStringParser.setStringAlignment(name, "L", epbPosSetting.custDispLineSize, "Y", "Y");
                // custDispLineSize - 1 because a space is needed between the title and the total
                output2 = netPrice + EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R", epbPosSetting.custDispLineSize - netPrice.length() - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                custDisp(output1 + output2, 0);
            } else {
                output1 = EpbPosStringParser.setStringAlignment(name, "L", epbPosSetting.custDispLineSize, "Y", "N");
                custDisp(output1, 0);
                // custDispLineSize - 1 because a space is needed between the title and the total
                output2 = netPrice + EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R", epbPosSetting.custDispLineSize - netPrice.length() - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                custDisp(output2, 0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display sales failed!");
        }
    }

    public void custDispWelcome() {
        try {
            if (singleCustDisp("WELCOME")) {
                return;
            }

            String command = "", output1 = "", output2 = "";

            // A type "1" display shows only the first salutation line. Other types show both,
            // concatenated, with each centred and padded to a full display line.
            if (epbPosSetting.custDispType.equals("1")) {
                output1 = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory1, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                custDisp(output1, 1);
            } else {
                output1 = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory1, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory2, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                custDisp(output1 + output2, 1);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display welcome failed!");
        }
    }

    public void custDispPay() {
        try {
            if (singleCustDisp("TOTAL")) {
                return;
            }

            String command = "", output1 = "", output2 = "";
            String mustPay = String.format("%1$.2f", epbPosMas.mustPay);

            if (epbPosSetting.custDispType.equals("2")) {
                // The type "2" layout puts the prompt on the first row and the right-aligned
                // amount on the second. Both rows are padded to the full width, so the
                // concatenation splits into two display lines.
                output1 = EpbPosStringParser.setStringAlignment("Please Pay", "L", epbPosSetting.custDispLineSize, "N", "Y");
                output2 = EpbPosStringParser.setStringAlignment(mustPay, "R", epbPosSetting.custDispLineSize, "N", "Y");
                custDisp(output1 + output2, 0);
            } else {
                output1 = EpbPosStringParser.setStringAlignment("Please Pay" + mustPay, "L", epbPosSetting.custDispLineSize, "N", "N");
                custDisp(output1, 0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display pay failed!");
        }
    }

    public void custDispPayDetail() {
        try {
            if (singleCustDisp("CHANGE")) {
                return;
            }

            String command = "", output1 = "", output2 = "", temp = "0.00";

            if (epbPosSetting.custDispType.equals("2")) {
                temp = String.format("%1$.2f", epbPosMas.receive);
                // The title is padded to leave room for one space and the amount. For example,
                // with a line size of 20 and "45.00", the title gets 20 - 5 - 1 = 14 characters.
                int length = epbPosSetting.custDispLineSize - temp.length() - 1;
                output1 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispPayTitle, "L", length, "N", "Y") + " " + temp;

                temp = String.format("%1$.2f", epbPosMas.change);
                length = epbPosSetting.custDispLineSize - temp.length() - 1;
                output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispChangeTitle, "L", length, "N", "Y") + " " + temp;

                custDisp(output1 + output2, 0);
            } else {
                // Displays with a single row show only the amount received, without a title or the
                // change.
                temp = String.format("%1$.2f", epbPosMas.receive);
                output1 = EpbPosStringParser.setStringAlignment(temp, "L", epbPosSetting.custDispLineSize, "Y", "N");

                custDisp(output1, 0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display pay details failed!");
        }

    }
    //</editor-fold>

    // Shows the value through the display's own command; returns true if the display was handled here
    public boolean singleCustDisp(String dispCode) {
        try {
            if (dispCode.equals("PRICE")) {
                if (epbPosSetting.dispPriceCmd == null || "".equals(epbPosSetting.dispPriceCmd)) {
                    return false;
                }

                // Send init Command
                custDispSingle(epbPosSetting.custDispInitCommand);
                custDispSingle(epbPosSetting.dispPriceCmd);
                String output2 = "", netPrice = "0.00";

                if (epbPosSetting.appSettingFirstLine != null && epbPosSetting.appSettingFirstLine.equals("Y")) {
                    getPosLine(0);
                } else {
                    getPosLine(epbPosLineList.size() - 1);
                }

                netPrice = String.format("%1$.2f", epbPosLine.structEpbPosLine.netPrice);
                output2 = netPrice;

                custDisp(output2, 0);
                return true;
            } else if (dispCode.equals("TOTAL")) {
                if (epbPosSetting.dispTotalCmd == null || "".equals(epbPosSetting.dispTotalCmd)) {
                    return false;
                }

                // Send init Command
                custDispSingle(epbPosSetting.custDispInitCommand);
                custDispSingle(epbPosSetting.dispTotalCmd);
                String output2 = "", grandTotal = "0.00";

                // The sales line is loaded here, but only the MAS grand total is shown.
                if (epbPosSetting.appSettingFirstLine != null && epbPosSetting.appSettingFirstLine.equals("Y")) {
                    getPosLine(0);
                } else {
                    getPosLine(epbPosLineList.size() - 1);
                }

                grandTotal = String.format("%1$.2f", epbPosMas.grandTotal);
                output2 = grandTotal;

                custDisp(output2, 0);
                return true;
            } else if (dispCode.equals("PAY")) {
                if (epbPosSetting.dispPayCmd == null || "".equals(epbPosSetting.dispPayCmd)) {
                    return false;
                }

                // Send init Command
                custDispSingle(epbPosSetting.custDispInitCommand);
                custDispSingle(epbPosSetting.dispPayCmd);
                String mustPay = String.format("%1$.2f", epbPosMas.mustPay);

                custDisp(mustPay, 0);
                return true;
            } else if (dispCode.equals("CHANGE")) {
                if (epbPosSetting.dispChangeCmd == null || "".equals(epbPosSetting.dispChangeCmd)) {
                    return false;
                }

                // Send init Command
                custDispSingle(epbPosSetting.custDispInitCommand);
                custDispSingle(epbPosSetting.dispChangeCmd);
                String mustPay = String.format("%1$.2f", epbPosMas.change);

                custDisp(mustPay, 0);
                return true;
            } else if (dispCode.equals("WELCOME")) {
                // A type "1" display uses only the first welcome command. Other types need at
                // least one of the two commands, and both are then sent, in order.
                if (epbPosSetting.custDispType.equals("1")) {
                    if (epbPosSetting.dispComand1 == null || "".equals(epbPosSetting.dispComand1)) {
                        return false;
                    }

                    // Send init Command
                    custDispSingle(epbPosSetting.custDispInitCommand);
                    custDispSingle(epbPosSetting.dispComand1);
                    return true;
                } else {
                    if ((epbPosSetting.dispComand1 == null || "".equals(epbPosSetting.dispComand1))
                            && (epbPosSetting.dispComand2 == null || "".equals(epbPosSetting.dispComand2))) {
                        return false;
                    }

                    // Send init Command
                    custDispSingle(epbPosSetting.custDispInitCommand);
                    custDispSingle(epbPosSetting.dispComand1);
                    custDispSingle(epbPosSetting.dispComand2);
                    return true;
                }
            } else {
                // Any unrecognised code is left to the caller's own layout.
                return false;
            }
        } catch (Throwable ex) {
            System.out.println("Single Customer display sales failed!");
            return false;
        }
    }

}
