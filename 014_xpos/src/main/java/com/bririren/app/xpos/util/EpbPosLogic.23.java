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

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosPay epbPosPay;
    public List<EpbPosPay> epbPosPayList;

    /**
     * Prints the payment lines of the receipt, one block per payment, to either
     * the socket writer (network printer) or the file output stream.
     */
    public Boolean printReceiptPay(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        try {

            String ls_sql = "";
            BigDecimal lineno = null;

            String printcommand = "";
            String const1 = "";
            String const2 = "";
            String variable = "";
            String description = "";
            String format = "";
            Integer length = 0;
            String align = "";
            String breakFlg = "";
            String fillblankFlg = "";
            String output = "";
            String line = "";
            boolean isSkip = false;

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            List<Vector> ls_lineno;
            Vector mList;

            ls_sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ";
            ls_lineno = EpbApplicationUtility.getResultList(ls_sql, Arrays.asList(new Object[]{printmodelid}));
            if (ls_lineno == null || ls_lineno.isEmpty()) {
                return false;
            }

            List<Object> listDtl;
            PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
            for (int k = 0; k < this.epbPosPayList.size(); k++) {
                this.getPosPay(k);
                for (int i = 0; i < ls_lineno.size(); i++) {
                    mList = (Vector) ls_lineno.get(i);
                    lineno = mList.get(0) == null ? null : new BigDecimal(mList.get(0).toString());
                    if (lineno != null) {

                        ls_sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                                + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                                + " ORDER BY ORDER_NO";
                        listDtl = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, ls_sql, Arrays.asList(new Object[]{printmodelid, lineno}));
                        line = "";
                        isSkip = false;

                        for (int j = 0; j < listDtl.size(); j++) {
                            isSkip = false;
                            posprintmodeldtl = (PosPrintModelDtl) listDtl.get(j);
                            printcommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            variable = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                            // "a\b": the part after the backslash applies when a tax reference number is set
                            int tmp_index = variable.indexOf("\\");
                            if (tmp_index != -1) {
                                if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                    variable = variable.substring(tmp_index + 1, variable.length());
                                } else {
                                    variable = variable.substring(0, tmp_index);
                                }
                            }

                            description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                if (description != null && description.equals("VALH(TAX_REF_NO)")) {
                                    continue;
                                }
                            } else {
                                if (description != null && description.equals("NVLH(TAX_REF_NO)")) {
                                    continue;
                                }
                            }
                            format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            length = posprintmodeldtl.getLenth();
                            align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            fillblankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                            if (printcommand != null && !printcommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(printcommand, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(printcommand);
                                }
                            }
                            output = "";
                            if (variable.equals("@LINE_NO@")) {
                                output = this.epbPosPay.structPosPay.lineNo + "";
                            } else if (variable.equals("@PM_ID@")) {
                                output = this.epbPosPay.structPosPay.pmId + "";
                            } else if (variable.equals("@PM_NAME@")) {
                                output = this.epbPosPay.structPosPay.name;
                            } else if (variable.equals("@SUB_PM_ID@")) {
                                output = this.epbPosPay.structPosPay.subPmId + "";
                            } else if (variable.equals("@SUB_PM_NAME@")) {
                                output = EpbPosLogicEx.getSubPmName(this.epbPosPay.structPosPay.subPmId);
                            } else if (variable.equals("@PAY_CURR_ID@")) {
                                output = this.epbPosPay.structPosPay.payCurrId;
                            } else if (variable.equals("@PAY_CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosPay.structPosPay.payCurrRate);
                                } else {
                                    output = this.epbPosPay.structPosPay.payCurrRate + "";
                                }
                            } else if (variable.equals("@PAY_CURR_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney) + "";
                                }
                            } else if (variable.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)) + "";
                                }
                            } else if (variable.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive) + "";
                                }
                            } else if (variable.equals("@PAY_CHANGE@")) {
                                if (this.epbPosPay.structPosPay.changeFlg.equals("N")) {
                                    continue;
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosPay.structPosPay.payChange);
                                } else {
                                    output = this.epbPosPay.structPosPay.payChange + "";
                                }
                            } else if (variable.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt) + "";
                                }
                            } else if (variable.equals("@PAY_REF@")) {
                                output = EpbPosLogicEx.getPrintPayRef();
                            } else if (variable.equals("@PAY_REF2@")) {
                                output = EpbPosLogicEx.getPrintPayRef2();
                            } else if (variable.equals("@PP_BAL_AMT_OL@")) {
                                String ppCardNo = this.epbPosPay.structPosPay.payRef;
                                if (ppCardNo != null && !ppCardNo.equals("") && EpbPosLogicEx.isPpCard(this.epbPosPay.structPosPay.pmId)) {
                                    boolean isUploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(ppCardNo);
                                    BigDecimal ppCardAmt = tmpPpCardAmt == null ? null : (isUploaded ? tmpPpCardAmt : tmpPpCardAmt.subtract(this.epbPosPay.structPosPay.payCurrMoney));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, ppCardAmt);
                                    } else {
                                        output = ppCardAmt + "";
                                    }
                                }
                            } else if (variable.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else {
                                output = variable;
                            }
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && (output == null || output.equals("")) && variable != null && !variable.equals("")) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printcommand == null || printcommand.equals("") || output != null && !output.equals("")) {
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                            }

                            line += output;
                        }

                        if (!isSkip) {
                            if (isNetPrint) {
                                socketWriter.println(line);
                                socketWriter.flush();
                            } else {
                                ioprint.write((line + "\r\n").getBytes());
                            }
                        }
                    }
                }
            }

            return true;
        } catch (Throwable th) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, th);
            EpbExceptionMessenger.showExceptionMessage(th);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            LOG.error("error printReceiptPay", th);
        }
        return false;
    }

    /**
     * Prints the payment lines of the receipt, one block per payment, to a COM port printer stream.
     */
    public Boolean printReceiptPayWithCOMPrinter(OutputStream ioprint, String printmodelid, boolean isReprint) {
        try {

            String ls_sql = "";
            BigDecimal lineno = null;

            String printcommand = "";
            String const1 = "";
            String const2 = "";
            String variable = "";
            String description = "";
            String format = "";
            Integer length = 0;
            String align = "";
            String breakFlg = "";
            String fillblankFlg = "";
            String output = "";
            String line = "";
            boolean isSkip = false;

            if (ioprint == null) {
                return false;
            }

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            List<Vector> ls_lineno;
            Vector mList;

            ls_sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ";
            ls_lineno = EpbApplicationUtility.getResultList(ls_sql, Arrays.asList(new Object[]{printmodelid}));
            if (ls_lineno == null || ls_lineno.isEmpty()) {
                return false;
            }

            List<Object> listDtl;
            PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
            for (int k = 0; k < this.epbPosPayList.size(); k++) {
                this.getPosPay(k);
                for (int i = 0; i < ls_lineno.size(); i++) {
                    mList = (Vector) ls_lineno.get(i);
                    lineno = mList.get(0) == null ? null : new BigDecimal(mList.get(0).toString());
                    if (lineno != null) {

                        ls_sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                                + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                                + " ORDER BY ORDER_NO";
                        listDtl = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, ls_sql, Arrays.asList(new Object[]{printmodelid, lineno}));
                        line = "";
                        isSkip = false;

                        for (int j = 0; j < listDtl.size(); j++) {
                            isSkip = false;
                            posprintmodeldtl = (PosPrintModelDtl) listDtl.get(j);
                            printcommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            variable = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                            // "a\b": the part after the backslash applies when a tax reference number is set
                            int tmp_index = variable.indexOf("\\");
                            if (tmp_index != -1) {
                                if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                    variable = variable.substring(tmp_index + 1, variable.length());
                                } else {
                                    variable = variable.substring(0, tmp_index);
                                }
                            }

                            description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                if (description != null && description.equals("VALH(TAX_REF_NO)")) {
                                    continue;
                                }
                            } else {
                                if (description != null && description.equals("NVLH(TAX_REF_NO)")) {
                                    continue;
                                }
                            }
                            format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            length = posprintmodeldtl.getLenth();
                            align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            fillblankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            if (printcommand != null && !printcommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(printcommand, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(printcommand);
                                }
                            }
                            output = "";
                            if (variable.equals("@LINE_NO@")) {
                                output = this.epbPosPay.structPosPay.lineNo + "";
                            } else if (variable.equals("@PM_ID@")) {
                                output = this.epbPosPay.structPosPay.pmId + "";
                            } else if (variable.equals("@PM_NAME@")) {
                                output = this.epbPosPay.structPosPay.name;
                            } else if (variable.equals("@SUB_PM_ID@")) {
                                output = this.epbPosPay.structPosPay.subPmId + "";
                            } else if (variable.equals("@SUB_PM_NAME@")) {
                                output = EpbPosLogicEx.getSubPmName(this.epbPosPay.structPosPay.subPmId);
                            } else if (variable.equals("@PAY_CURR_ID@")) {
                                output = this.epbPosPay.structPosPay.payCurrId;
                            } else if (variable.equals("@PAY_CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosPay.structPosPay.payCurrRate);
                                } else {
                                    output = this.epbPosPay.structPosPay.payCurrRate + "";
                                }
                            } else if (variable.equals("@PAY_CURR_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney) + "";
                                }
                            } else if (variable.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)) + "";
                                }
                            } else if (variable.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive) + "";
                                }
                            } else if (variable.equals("@PAY_CHANGE@")) {
                                if (this.epbPosPay.structPosPay.changeFlg.equals("N")) {
                                    isSkip = true;
                                    continue;
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payChange));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payChange) + "";
                                }
                            } else if (variable.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt) + "";
                                }
                            } else if (variable.equals("@PAY_REF@")) {
                                output = EpbPosLogicEx.getPrintPayRef();
                            } else if (variable.equals("@PAY_REF2@")) {
                                output = EpbPosLogicEx.getPrintPayRef2();
                            } else if (variable.equals("@PP_BAL_AMT_OL@")) {
                                String ppCardNo = this.epbPosPay.structPosPay.payRef;
                                if (ppCardNo != null && !ppCardNo.equals("") && EpbPosLogicEx.isPpCard(this.epbPosPay.structPosPay.pmId)) {
                                    boolean isUploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(ppCardNo);
                                    BigDecimal ppCardAmt = tmpPpCardAmt == null ? null : (isUploaded ? tmpPpCardAmt : tmpPpCardAmt.subtract(this.epbPosPay.structPosPay.payCurrMoney));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, ppCardAmt);
                                    } else {
                                        output = ppCardAmt + "";
                                    }
                                }
                            } else if (variable.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else {
                                output = variable;
                            }
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && (output == null || output.equals("")) && variable != null && !variable.equals("")) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printcommand == null || printcommand.equals("") || output != null && !output.equals("")) {
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                            }
                            line += output;
                        }

                        if (!isSkip) {
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                }
            }

            return true;
        } catch (Throwable th) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, th);
            EpbExceptionMessenger.showExceptionMessage(th);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            LOG.error("error printReceiptPayWithCOMPrinter", th);
        }
        return false;
    }
}
