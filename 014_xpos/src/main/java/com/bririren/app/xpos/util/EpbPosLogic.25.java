package com.bririren.app.xpos.util;
import com.bririren.app.xpos.printer.MacPrinter;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {

    public EpbPosSetting    epbPosSetting   = null;
    public EpbPosMas        epbPosMas       = null;
    public EpbPosLine       epbPosLine      = null;
    public List<EpbPosLine> epbPosLineList  = null;

    private static SerialPort serialPort  = null;

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);

    public Boolean printReceiptDiscVoucherWithCOMPrinter(OutputStream ioprint, PosDiscVoucher posDiscVoucher) {
        try {
            if (ioprint == null) {
                return false;
            }

            String printmodelId = posDiscVoucher.getPrintmodelId();
            if (printmodelId == null || printmodelId.equals("")) {
                return false;
            }

            final String selectSQL = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  ORDER BY LINE_NO ";
            List<Vector> list = EpbApplicationUtility.getResultList(selectSQL, Arrays.asList(new Object[]{printmodelId}));
            if (list == null || list.isEmpty()) {
                return false;
            }

            for (int i = 0; i < list.size(); i++) {

                Vector vector = list.get(i);
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo != null) {

                    final String selectSQL2 = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ?  ORDER BY ORDER_NO";
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, selectSQL2, Arrays.asList(new Object[]{printmodelId, lineNo}));

                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean skipPrintLine = false;

                    for (int j = 0; j < list2.size(); j++) {

                        skipPrintLine = false;
                        posprintmodeldtl = (PosPrintModelDtl) list2.get(j);

                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                        // Set Print Command
                        if (printCommand != null && !printCommand.equals("")) {
                            if ("B".equals(epbPosSetting.appSettingComtype)) {
                                line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line += EpbPosStringParser.getSplitString(printCommand);
                            }
                        }

                        String output = "";

                        if (varialbe.equals("@DISC_VOUCHER_ID@")) {
                            output = posDiscVoucher.getDiscVoucherId();
                        } else if (varialbe.equals("@NAME@")) {
                            output = posDiscVoucher.getName();
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = posDiscVoucher.getStkId();
                        } else if (varialbe.equals("@RECEIPT_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getReceiptAmt());
                            } else {
                                output = posDiscVoucher.getReceiptAmt() + "";
                            }
                        } else if (varialbe.equals("@DISC_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getDiscAmt());
                            } else {
                                output = posDiscVoucher.getDiscAmt() + "";
                            }
                        } else if (varialbe.equals("@EFT_START_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getEftStartDate());
                            } else {
                                output = posDiscVoucher.getEftStartDate() + "";
                            }
                        } else if (varialbe.equals("@EFT_END_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getEftEndDate());
                            } else {
                                output = posDiscVoucher.getEftEndDate() + "";
                            }
                        } else if (varialbe.equals("@DISC_START_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getDiscStartDate());
                            } else {
                                output = posDiscVoucher.getDiscStartDate() + "";
                            }
                        } else if (varialbe.equals("@DISC_END_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getDiscEndDate());
                            } else {
                                output = posDiscVoucher.getDiscEndDate() + "";
                            }
                        } else if (varialbe.equals("@DOC_ID@")) {
                            output = epbPosMas.docId;
                        } else if (varialbe.equals("@DOC_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.docDate);
                            } else {
                                output = epbPosMas.docDate + "";
                            }
                        } else if (varialbe.equals("@REMARK@")) {
                            output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                        } else if (varialbe.equals("@USER_ID@")) {
                            output = epbPosMas.userId;
                        } else if (varialbe.equals("@CREATE_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.createDate);
                            } else {
                                output = epbPosMas.createDate + "";
                            }
                        } else {
                            output = varialbe;
                        }

                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }

                        if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                            output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }

                        line += output;
                    }

                    if (!skipPrintLine) {
                        ioprint.write((line + "\r\n").getBytes());
                    }

                }

            }

            return true;

        } catch (Throwable ex) {

            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
            LOG.error("error printReceiptDiscVoucherWithCOMPrinter", ex);

        }

        return false;
    }

    public Boolean printReceiptDiscVoucher(FileOutputStream ioprint, PosDiscVoucher posDiscVoucher, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
             String printmodelId = posDiscVoucher.getPrintmodelId();
             if (printmodelId == null || printmodelId.equals("")) {
                 return false;
             }
             
             final String selectSQL = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  ORDER BY LINE_NO ";
             List<Vector> list = EpbApplicationUtility.getResultList(selectSQL, Arrays.asList(new Object[]{printmodelId}));
             if (list == null || list.isEmpty()) {
                 return false;
             }
             
             for (int i = 0; i < list.size(); i++) {
                 Vector vector = list.get(i);
                 BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                 if (lineNo != null) {
                     final String selectSQL2 = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ?  ORDER BY ORDER_NO";
                     List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, selectSQL2, Arrays.asList(new Object[]{printmodelId, lineNo}));

                     PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                     String line = "";
                     boolean skipPrintLine = false;

                     for (int j = 0; j < list2.size(); j++) {

                         skipPrintLine = false;
                         posprintmodeldtl = (PosPrintModelDtl) list2.get(j);

                         String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                         String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                         String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                         String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                         String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                         Integer lineLength = posprintmodeldtl.getLenth();
                         String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                         String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                         // Set Print Command
                         if (printCommand != null && !printCommand.equals("")) {
                             if ("B".equals(epbPosSetting.appSettingComtype)) {
                                 line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                             } else {
                                 line += EpbPosStringParser.getSplitString(printCommand);
                             }
                         }

                         String output = "";

                         if (varialbe.equals("@DISC_VOUCHER_ID@")) {
                             output = posDiscVoucher.getDiscVoucherId();
                         } else if (varialbe.equals("@NAME@")) {
                             output = posDiscVoucher.getName();
                         } else if (varialbe.equals("@STK_ID@")) {
                             output = posDiscVoucher.getStkId();
                         } else if (varialbe.equals("@RECEIPT_AMT@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getReceiptAmt());
                             } else {
                                 output = posDiscVoucher.getReceiptAmt() + "";
                             }
                         } else if (varialbe.equals("@DISC_AMT@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getDiscAmt());
                             } else {
                                 output = posDiscVoucher.getDiscAmt() + "";
                             }
                         } else if (varialbe.equals("@EFT_START_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getEftStartDate());
                             } else {
                                 output = posDiscVoucher.getEftStartDate() + "";
                             }
                         } else if (varialbe.equals("@EFT_END_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getEftEndDate());
                             } else {
                                 output = posDiscVoucher.getEftEndDate() + "";
                             }
                         } else if (varialbe.equals("@DISC_START_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getDiscStartDate());
                             } else {
                                 output = posDiscVoucher.getDiscStartDate() + "";
                             }
                         } else if (varialbe.equals("@DISC_END_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getDiscEndDate());
                             } else {
                                 output = posDiscVoucher.getDiscEndDate() + "";
                             }
                         } else if (varialbe.equals("@DOC_ID@")) {
                             output = epbPosMas.docId;
                         } else if (varialbe.equals("@DOC_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, epbPosMas.docDate);
                             } else {
                                 output = epbPosMas.docDate + "";
                             }
                         } else if (varialbe.equals("@REMARK@")) {
                             output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                         } else if (varialbe.equals("@USER_ID@")) {
                             output = epbPosMas.userId;
                         } else if (varialbe.equals("@CREATE_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, epbPosMas.createDate);
                             } else {
                                 output = epbPosMas.createDate + "";
                             }
                         } else {
                             output = varialbe;
                         }

                         if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                             output = "";
                         } else {
                             output = const1 + output + const2;
                         }

                         if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                             output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                         }

                         line += output;
                     }
                     
               if (!skipPrintLine) {
                  if (isNetPrint) {
                     socketWriter.println(line);
                     socketWriter.flush();
                  } else {
                     ioprint.write((line + "\r\n").getBytes());
                  }
               }

                 }
             }
             
             return true;

         } catch (Throwable ex) {
             Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
             EpbExceptionMessenger.showExceptionMessage(ex);
             EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
             LOG.error("error printReceiptDiscVoucher", ex);
         }

        return false;
    }
    
    
    public void openDrawer(boolean needCheck) {
        try {

            // check if cash box is needed
            if (!epbPosSetting.isCashBox.equals("Y")) {
                return;
            }
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                if (needCheck && !EpbPosLogicEx.checkIfNeedOpenDrawerOrNot()) {
                    return;
                }
                MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, epbPosSetting.printPort, false, true);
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

            EpbPosPrint epbPosPrint = new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.cashPort);

            String commandSpilt = EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.cashCommand);

            epbPosPrint.sendCommand(commandSpilt);

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Open drawer failed!");
        }
    }
    
    public void openDrawerWithCOMPortPrinter(boolean needCheck) {
        try {

            // check if cash box is needed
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

            new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.cashPort);
            String commandSpilt = EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.cashCommand);
            OutputStream ioPrint = null;

            if (serialPort == null) {

                try {

                    final COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();
                    final CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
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

    /**
     * this method will set the message in the wizard
     *
     * @param text the message to show
     */
    public void setWizard(String text) {
        try {

            if (text == null || text.equals("")) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("TEXT", "*****POS NO: " + epbPosSetting.masNo + "*****\n" + text);
            EpbApplicationUtility.sendFormattedMessageToWizard(map, null);

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set wizard failed!");
        }
    }

    public void custDispSales() {
        try {
            if (!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            if(singleCustDisp("PRICE")){
                return;
            }
            String output1 = "";
            String output2 = "";
            String name = "";
            String netPrice = "0.00";
            String grandTotal = "0.00";

            if (epbPosSetting.appSettingFirstLine != null && epbPosSetting.appSettingFirstLine.equals("Y")) {
                getPosLine(0);
            } else {
                getPosLine(epbPosLineList.size() - 1);
            }

            name = epbPosLine.structEpbPosLine.name;
            netPrice = String.format("%1$.2f", epbPosLine.structEpbPosLine.netPrice);
            grandTotal = String.format("%1$.2f", epbPosMas.grandTotal);

            if (epbPosSetting.custDispType.equals("2")) {

                output1 = EpbPosStringParser.setStringAlignment(name, "L", epbPosSetting.custDispLineSize, "Y", "Y");

                if (epbPosSetting.appSettingDispUnitPrice.equals("Y")) {
                    output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                } else {
                    output2 = netPrice + EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize
                            - netPrice.length() - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                }

                custDisp(output1 + output2, 0);

            } else {

                output1 = EpbPosStringParser.setStringAlignment(name, "L", epbPosSetting.custDispLineSize, "Y", "N");
                custDisp(output1, 0);

                if (epbPosSetting.appSettingDispUnitPrice.equals("Y")) {
                    output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                } else {
                    output2 = netPrice + EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize
                            - netPrice.length() - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                }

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
            if (!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            if(singleCustDisp("WELCOME")){
                return;
            }

            String command = "";

            if (epbPosSetting.custDispType.equals("1")) {

                String output = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory1, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                custDisp(output, 1);

            } else {

                String output1 = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory1, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                String output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory2, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                custDisp(output1 + output2, 1);
            }

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display welcome failed!");
        }
    }
}
