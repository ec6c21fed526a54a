package com.bririren.app.xpos.util;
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
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosPay epbPosPay;
    public List<EpbPosPay> epbPosPayList = null;
    public EpbStructPrint epbStructPrint;

    private final static Log LOG = LogFactory.getLog(EpbPosLogic.class);

    public Boolean printReceiptPayPage(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        try {
            String sql = "";
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + "ORDER BY LINE_NO ";
            List<Vector> lineNoList = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid}));
            if (lineNoList == null || lineNoList.isEmpty()) {
                return false;
            }
            for (int i = 0; i < epbPosPayList.size(); i++) {
                getPosPay(i);
                for (int j = 0; j < lineNoList.size(); j++) {
                    epbStructPrint.currentPagePrintRows++;
                    Vector lineNoRow = lineNoList.get(j);
                    BigDecimal lineNo = lineNoRow.get(0) == null ? null : new BigDecimal(lineNoRow.get(0).toString());
                    sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                            + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                            + " ORDER BY ORDER_NO";
                    List<Object> dtlList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean skipPrintLine = false;
                    for (int k = 0; k < dtlList.size(); k++) {
                        skipPrintLine = false;
                        posprintmodeldtl = (PosPrintModelDtl) dtlList.get(k);
                        String print_command = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // a backslash separates the variable used with a tax ref no (after it) from the one used without (before it)
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? (description == null || (description != null && !description.equals("VALH(TAX_REF_NO)"))) : (description == null || (description != null && !description.equals("NVLH(TAX_REF_NO)")))) {
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lenth = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakflg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillblankflg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            if (print_command != null && !print_command.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(print_command, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(print_command);
                                }
                            }
                            String output = "";
                            if (varialbe.equals("@LINE_NO@")) {
                                output = epbPosPay.structPosPay.lineNo + "";
                            } else if (varialbe.equals("@PM_ID@")) {
                                output = epbPosPay.structPosPay.pmId + "";
                            } else if (varialbe.equals("@PM_NAME@")) {
                                output = epbPosPay.structPosPay.name;
                            } else if (varialbe.equals("@SUB_PM_ID@")) {
                                output = epbPosPay.structPosPay.subPmId + "";
                            } else if (varialbe.equals("@SUB_PM_NAME@")) {
                                // NAME CORRESPONDING TO SUB_PM_ID
                                output = EpbPosLogicEx.getSubPmName(epbPosPay.structPosPay.subPmId);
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
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)) + "";
                                }
                            } else if (varialbe.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive) + "";
                                }
                            } else if (varialbe.equals("@PAY_CHANGE@")) {
                                if (epbPosPay.structPosPay.changeFlg.equals("N")) {
                                    continue;
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt) + "";
                                }
                            } else if (varialbe.equals("@PAY_REF@")) {
                                output = EpbPosLogicEx.getPrintPayRef();
                            } else if (varialbe.equals("@PAY_REF2@")) {
                                output = EpbPosLogicEx.getPrintPayRef2();
                            } else if (varialbe.equals("@PP_BAL_AMT_OL@")) {
                                String payRef = epbPosPay.structPosPay.payRef;
                                // 1. Check payRef is not empty and if the PM is a PP card
                                if (payRef != null && !payRef.equals("") && EpbPosLogicEx.isPpCard(epbPosPay.structPosPay.pmId)) {
                                    // 2. Check whether the doc has been uploaded
                                    boolean uploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    // 3. Get balance amount from online
                                    BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(payRef);
                                    // 4. If no card balance is found, leave it null
                                    // 5. Otherwise if the doc hasn't been uploaded yet then deduct the used balance else do nothing
                                    BigDecimal ppCardAmt = null;
                                    if (tmpPpCardAmt == null) {
                                        ppCardAmt = null;
                                    } else {
                                        if (!uploaded) {
                                            ppCardAmt = tmpPpCardAmt.subtract(epbPosPay.structPosPay.payCurrMoney);
                                        } else {
                                            ppCardAmt = tmpPpCardAmt;
                                        }
                                    }
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, ppCardAmt);
                                    } else {
                                        output = ppCardAmt + "";
                                    }
                                }
                            } else if (varialbe.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else {
                                output = varialbe;
                            }
                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (print_command != null && !print_command.equals("")) {
                                if (output != null && !output.equals("")) {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                                }
                            } else {
                                output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                            }
                            line += output;
                        }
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
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment page failed!");
            LOG.error("error printReceiptPayPage", ex);
            return false;
        }
    }

    public Boolean printReceiptPayPageWithCOMPrinter(OutputStream ioprint, String printmodelid, boolean isReprint) {
        try {
            if (ioprint == null) {
                return false;
            }
            String sql = "";
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ";
            List<Vector> lineNoList = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid}));
            if (lineNoList == null || lineNoList.isEmpty()) {
                return false;
            }
            for (int i = 0; i < epbPosPayList.size(); i++) {
                getPosPay(i);
                for (int j = 0; j < lineNoList.size(); j++) {
                    epbStructPrint.currentPagePrintRows++;
                    Vector lineNoRow = lineNoList.get(j);
                    BigDecimal lineNo = lineNoRow.get(0) == null ? null : new BigDecimal(lineNoRow.get(0).toString());
                    if (lineNo != null) {
                        sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                                + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                                + " ORDER BY ORDER_NO";
                        List<Object> dtlList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, lineNo}));
                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        boolean skipPrintLine = false;
                        for (int k = 0; k < dtlList.size(); k++) {
                            skipPrintLine = false;
                            posprintmodeldtl = (PosPrintModelDtl) dtlList.get(k);
                            String print_command = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                            // a backslash separates the variable used with a tax ref no (after it) from the one used without (before it)
                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                varialbe = epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                            }
                            String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? (description == null || (description != null && !description.equals("VALH(TAX_REF_NO)"))) : (description == null || (description != null && !description.equals("NVLH(TAX_REF_NO)")))) {
                                String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                                Integer lenth = posprintmodeldtl.getLenth();
                                String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                                String breakflg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                                String fillblankflg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                                if (print_command != null && !print_command.equals("")) {
                                    if (!"B".equals(epbPosSetting.appSettingComtype)) {
                                        line += EpbPosStringParser.getSplitString(print_command);
                                    }
                                }
                                String output = "";
                                if (varialbe.equals("@LINE_NO@")) {
                                    output = epbPosPay.structPosPay.lineNo + "";
                                } else if (varialbe.equals("@PM_ID@")) {
                                    output = epbPosPay.structPosPay.pmId + "";
                                } else if (varialbe.equals("@PM_NAME@")) {
                                    output = epbPosPay.structPosPay.name;
                                } else if (varialbe.equals("@SUB_PM_ID@")) {
                                    output = epbPosPay.structPosPay.subPmId + "";
                                } else if (varialbe.equals("@SUB_PM_NAME@")) {
                                    // NAME CORRESPONDING TO SUB_PM_ID
                                    output = EpbPosLogicEx.getSubPmName(epbPosPay.structPosPay.subPmId);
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
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney) + "";
                                    }
                                } else if (varialbe.equals("@PAY_MONEY@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)) + "";
                                    }
                                } else if (varialbe.equals("@PAY_RECEIVE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive) + "";
                                    }
                                } else if (varialbe.equals("@PAY_CHANGE@")) {
                                    if (epbPosPay.structPosPay.changeFlg.equals("N")) {
                                        continue;
                                    }
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange) + "";
                                    }
                                } else if (varialbe.equals("@ROUND_AMT@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt) + "";
                                    }
                                } else if (varialbe.equals("@PAY_REF@")) {
                                    output = EpbPosLogicEx.getPrintPayRef();
                                } else if (varialbe.equals("@PAY_REF2@")) {
                                    output = EpbPosLogicEx.getPrintPayRef2();
                                } else if (varialbe.equals("@PP_BAL_AMT_OL@")) {
                                    String payRef = epbPosPay.structPosPay.payRef;
                                    // 1. Check payRef is not empty and if the PM is a PP card
                                    if (payRef != null && !payRef.equals("") && EpbPosLogicEx.isPpCard(epbPosPay.structPosPay.pmId)) {
                                        // 2. Check whether the doc has been uploaded
                                        boolean uploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                        // 3. Get balance amount from online
                                        BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(payRef);
                                        // 4. If no card balance is found, leave it null
                                        // 5. Otherwise if the doc hasn't been uploaded yet then deduct the used balance else do nothing
                                        BigDecimal ppCardAmt = null;
                                        if (tmpPpCardAmt == null) {
                                            ppCardAmt = null;
                                        } else {
                                            if (!uploaded) {
                                                ppCardAmt = tmpPpCardAmt.subtract(epbPosPay.structPosPay.payCurrMoney);
                                            } else {
                                                ppCardAmt = tmpPpCardAmt;
                                            }
                                        }

                                        if (format != null && !format.equals("")) {
                                            output = String.format(format, ppCardAmt);
                                        } else {
                                            output = ppCardAmt + "";
                                        }
                                    }
                                } else if (varialbe.equals("@REMARK@")) {
                                    output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                                } else {
                                    output = varialbe;
                                }
                                if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                    output = "";
                                } else {
                                    output = const1 + output + const2;
                                }
                                if (print_command != null && !print_command.equals("")) {
                                    if (output != null && !output.equals("")) {
                                        output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                                    }
                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                                }
                                line += output;
                            }
                        }
                        if (!skipPrintLine) {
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
            LOG.error("error printReceiptPayPageWithCOMPrinter", ex);
            return false;
        }
    }
}
