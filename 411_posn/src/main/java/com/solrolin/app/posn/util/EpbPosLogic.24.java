package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Renders a receipt head from print-model detail rows, reading the sale from the public fields
 * below; callers must set them before printing, since most placeholders read them with no null
 * check on the holder object.
 */
public class EpbPosLogic {

    public EpbPosMas epbPosMas;
    public EpbPosVip epbPosVip;
    public EpbPosSetting epbPosSetting;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;

    /**
     * Writes one CRLF-terminated line per distinct LINE_NO of the given model and type, in LINE_NO
     * order. Returns false when the model id is null or empty, the stream is null, no rows match,
     * or anything throws; true only after every line is written.
     */
    public Boolean printReceiptHeadWithCOMPrinter(OutputStream ioprint, String printmodelid, String type, boolean isReprint) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            if (ioprint == null) {
                return false;
            }
            // Only the distinct line numbers are fetched first, so each output line is built from
            // its own ordered set of detail rows in the per-line query below.
            List<Vector> untypedBranchList = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? " + "ORDER BY LINE_NO ", Arrays.asList(new Object[]{printmodelid, type}));
            if (untypedBranchList == null || untypedBranchList.isEmpty()) {
                return false;
            }
            for (int i = 0; i < untypedBranchList.size(); i++) {
                Vector vector = untypedBranchList.get(i);
                // A null LINE_NO is skipped and produces no output line at all, not even a blank
                // one.
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo != null) {
                    // Rows within one line are concatenated in ORDER_NO order, so that column
                    // decides left-to-right placement on the printed line.
                    List<PosPrintModelDtl> posPrintModelDtlList = (List) EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? "
                            + "ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    for (int j = 0; j < posPrintModelDtlList.size(); j++) {
                        posprintmodeldtl = posPrintModelDtlList.get(j);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                        // A variable may hold two alternatives split by a backslash: the second one is used when a tax reference number is present
                        int signIndex = varialbe.indexOf("\\");
                        // With no backslash the whole variable is used unchanged; with one, the
                        // text after it is taken when the tax reference number is non-empty and
                        // the text before it otherwise, so "A\B" becomes "B" for a sale carrying a
                        // tax reference.
                        if (signIndex != -1) {
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                varialbe = varialbe.substring(signIndex + 1, varialbe.length());
                            } else {
                                varialbe = varialbe.substring(0, signIndex);
                            }
                        }

                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                        String output = "";
                        // A print command is emitted ahead of this row's text and is never aligned
                        // or padded, so it takes no width in the line layout.
                        if (printCommand != null && !printCommand.equals("")) {
                            line += EpbPosStringParser.getSplitString(printCommand);
                        }
                        if (varialbe.equals("@SHOP_ID@")) {
                            output = epbPosSetting.shopId;
                        } else if (varialbe.equals("@SHOP_NAME@")) {
                            output = epbPosSetting.shopName;
                        } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                            output = epbPosSetting.shopTaxRegNo;
                        } else if (varialbe.equals("@POS_NO@")) {
                            output = epbPosSetting.posNo;
                        } else if (varialbe.equals("@MAS_NO@")) {
                            // When a format is set it is applied with String.format to the raw
                            // value, so the format must suit the field's type, for example a
                            // numeric or date conversion; a mismatched conversion throws and
                            // aborts the whole print through the catch below.
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.masNo);
                            } else {
                                output = epbPosMas.masNo + "";
                            }
                        } else if (varialbe.equals("@USER_ID@")) {
                            output = epbPosMas.userId;
                        } else if (varialbe.equals("@USER_NAME@")) {
                            output = EpbCommonQueryUtility.getUserName(epbPosMas.userId);
                        } else if (varialbe.equals("@EMP1@")) {
                            output = epbPosMas.empId1;
                        } else if (varialbe.equals("@EMP_NAME1@")) {
                            output = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                        } else if (varialbe.equals("@EMP2@")) {
                            output = epbPosMas.empId2;
                        } else if (varialbe.equals("@EMP_NAME2@")) {
                            output = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                        } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId1);
                        } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId2);
                        } else if (varialbe.equals("@VIP_ID@")) {
                            output = epbPosMas.vipID;
                        } else if (varialbe.equals("@VIP_NAME@")) {
                            output = epbPosMas.vipName;
                        } else if (varialbe.equals("@CARD_NO@")) {
                            output = epbPosMas.vipCardNo;
                        } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.vipDisc);
                            } else {
                                output = epbPosMas.vipDisc + "";
                            }
                        } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                            output = epbPosVip.address1;
                        } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                            output = epbPosVip.address2;
                        } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                            output = epbPosVip.address3;
                        } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                            output = epbPosVip.address4;
                        } else if (varialbe.equals("@VIP_PHONE1@")) {
                            output = epbPosVip.vipPhone1;
                        } else if (varialbe.equals("@VIP_PHONE2@")) {
                            output = epbPosVip.vipPhone2;
                        } else if (varialbe.equals("@MAS_NO@")) {
                            output = epbPosMas.masNo + "";
                        } else if (varialbe.equals("@REF_NO@")) {
                            output = epbPosMas.refNo + "";
                        } else if (varialbe.equals("@DOC_ID@")) {
                            output = epbPosMas.docId;
                        } else if (varialbe.equals("@DOC_ID2@")) {
                            output = EpbPosLogicEx.getDocId2();
                        } else if (varialbe.equals("@DOC_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.docDate);
                            } else {
                                output = epbPosMas.docDate + "";
                            }
                        } else if (varialbe.equals("@PRINT_TIME@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, new Date());
                            } else {
                                output = new Date() + "";
                            }
                        } else if (varialbe.equals("@TAX_ID@")) {
                            output = epbPosMas.taxId;
                        } else if (varialbe.equals("@TAX_RATE@")) {
                            output = epbPosMas.taxRate + "";
                        } else if (varialbe.equals("@CURR_ID@")) {
                            output = epbPosMas.currId + "";
                        } else if (varialbe.equals("@CURR_RATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.currRate);
                            } else {
                                output = epbPosMas.currRate + "";
                            }
                        } else if (varialbe.equals("@LINE_COUNT@")) {
                            output = epbPosLineList.size() + "";
                        } else if (varialbe.equals("@PAY_COUNT@")) {
                            output = epbPosPayList.size() + "";
                        } else if (varialbe.equals("@BEFORE_DISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.beforeDisc);
                            } else {
                                output = epbPosMas.beforeDisc + "";
                            }
                        } else if (varialbe.equals("@TOTAL_DISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.totalDisc);
                            } else {
                                output = epbPosMas.totalDisc + "";
                            }
                        } else if (varialbe.equals("@TOTAL_NET@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.totalNet);
                            } else {
                                output = epbPosMas.totalNet + "";
                            }
                        } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.totalNetDeposit);
                            } else {
                                output = epbPosMas.totalNetDeposit + "";
                            }
                        } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                            // The balance is grand total minus total deposit; for example 120.00
                            // with 50.00 deposited prints 70.00. Either being null throws and
                            // fails the whole print.
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit));
                            } else {
                                output = epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit) + "";
                            }
                        } else if (varialbe.equals("@TOTAL_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.totalTax);
                            } else {
                                output = epbPosMas.totalTax + "";
                            }
                        } else if (varialbe.equals("@GRAND_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.grandTotal);
                            } else {
                                output = epbPosMas.grandTotal + "";
                            }
                        } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.lumpsuDisc);
                            } else {
                                output = epbPosMas.lumpsuDisc + "";
                            }
                        } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.totalDeposit);
                            } else {
                                output = epbPosMas.totalDeposit + "";
                            }
                        } else if (varialbe.equals("@RECEIVABLE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.receivable);
                            } else {
                                output = epbPosMas.receivable + "";
                            }
                        } else if (varialbe.equals("@RECEIVE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.receive);
                            } else {
                                output = epbPosMas.receive + "";
                            }
                        } else if (varialbe.equals("@CHANGE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.change);
                            } else {
                                output = epbPosMas.change + "";
                            }
                        } else if (varialbe.equals("@PAY_MONEY@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.payMoney);
                            } else {
                                output = epbPosMas.payMoney + "";
                            }
                        } else if (varialbe.equals("@ROUND_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.RoundAmt);
                            } else {
                                output = epbPosMas.RoundAmt + "";
                            }
                        } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.totalStkQty);
                            } else {
                                output = epbPosMas.totalStkQty + "";
                            }
                        } else if (varialbe.equals("@ADDRESS1@")) {
                            output = epbPosSetting.address1;
                        } else if (varialbe.equals("@ADDRESS2@")) {
                            output = epbPosSetting.address2;
                        } else if (varialbe.equals("@ADDRESS3@")) {
                            output = epbPosSetting.address3;
                        } else if (varialbe.equals("@ADDRESS4@")) {
                            output = epbPosSetting.address4;
                        } else if (varialbe.equals("@CITY_ID@")) {
                            output = epbPosSetting.cityId;
                        } else if (varialbe.equals("@STATE_ID@")) {
                            output = epbPosSetting.stateId;
                        } else if (varialbe.equals("@COUNTRY_ID@")) {
                            output = epbPosSetting.countryId;
                        } else if (varialbe.equals("@POSTALCODE@")) {
                            output = epbPosSetting.postalcode;
                        } else if (varialbe.equals("@PHONE@")) {
                            output = epbPosSetting.phone;
                        } else if (varialbe.equals("@FAX@")) {
                            output = epbPosSetting.fax;
                        } else if (varialbe.equals("@EMAIL_ADDR@")) {
                            output = epbPosSetting.emailAddr;
                        } else if (varialbe.equals("@ZONE_ID@")) {
                            output = epbPosSetting.zoneId;
                        } else if (varialbe.equals("@PIC@")) {
                            output = epbPosSetting.pic;
                        } else if (varialbe.equals("@DEPT_ID@")) {
                            output = epbPosSetting.deptId;
                        } else if (varialbe.equals("@LOC_NAME@")) {
                            output = epbPosSetting.locName;
                        } else if (varialbe.equals("@ORG_NAME@")) {
                            output = epbPosSetting.orgName;
                        } else if (varialbe.equals("@TAX_REF_NO@")) {
                            output = epbPosMas.taxRefNo;
                        } else if (varialbe.equals("@REMARK@")) {
                            output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                        } else if (varialbe.equals("@RETURN_ID@")) {
                            output = epbPosMas.returnId;
                        } else if (varialbe.equals("@RETURN_NAME@")) {
                            if (epbPosMas.returnId != null && !"".equals(epbPosMas.returnId)) {
                                output = EpbPosLogicEx.getReturnName(epbPosMas.returnId);
                            } else {
                                output = epbPosMas.returnId;
                            }
                        } else if (varialbe.equals("@TOTAL_PTS@")) {
                            // Point placeholders print only for a sale with a VIP id; without one
                            // the output stays empty, so the constant-suppression rule below also
                            // drops their constants.
                            if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                output = epbPosMas.totalPts.toString();
                            }
                        } else if (varialbe.equals("@CUM_PTS@")) {
                            if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                output = epbPosMas.cumPts.toString();
                            }
                        } else if (varialbe.equals("@BALANCE_PTS@")) {
                            if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                // Balance points are total plus cumulative points, for example 15
                                // and 200 give 215.
                                output = epbPosMas.totalPts.add(epbPosMas.cumPts).toString();
                            }
                        } else if (varialbe.equals("@CONSUME_PTS@")) {
                            if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConsumePts(epbPosMas.docId));
                                } else {
                                    output = EpbPosLogicEx.getConsumePts(epbPosMas.docId) + "";
                                }
                            }
                        } else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                            BigDecimal amt = EpbPosLogicEx.getTotalLineDiscExHeadDisc();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, amt);
                            } else {
                                output = amt + "";
                            }
                        } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                            BigDecimal amt = EpbPosLogicEx.getTotalHeadDisc();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, amt);
                            } else {
                                output = amt + "";
                            }
                        } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                            BigDecimal amt = EpbPosLogicEx.getBeforeDiscExHeadDisc();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, amt);
                            } else {
                                output = amt + "";
                            }
                        } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                            BigDecimal amt = EpbPosLogicEx.getGrantTotalExHeadDisc();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, amt);
                            } else {
                                output = amt + "";
                            }
                        } else if (varialbe.equals("@IS_REPRINT@")) {
                            if (isReprint) {
                                // The reprint banner is looked up as a message so it can be
                                // localised; the quoted text is passed as the fallback.
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62", "***RE-PRINTED***", null);
                                output = epMsg.getMsg();
                            } else {
                                output = "";
                            }
                        } else {
                            // Any variable that is not a known placeholder is printed literally,
                            // which is how fixed text in the model reaches the receipt.
                            output = varialbe;
                        }
                        // When the row has a constant and a non-empty variable whose value came
                        // out empty, the constants are dropped too, so labels such as "VIP:"
                        // vanish along with a missing value. A row with no variable keeps its
                        // constants, and a null output is then joined in as the text "null".
                        if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }
                        // Alignment and padding to the row length are skipped only for a command
                        // row whose output is empty, so a pure command adds no spaces; rows
                        // without a command are always padded, even when empty, keeping their
                        // column width.
                        if ((printCommand == null || printCommand.equals("")) || (output != null && !output.equals(""))) {
                            output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }
                        line += output;
                    }
                    // Bytes use the platform default charset, so non-ASCII text depends on the
                    // JVM's encoding matching the printer.
                    ioprint.write((line + "\r\n").getBytes());
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head Failed!");
        }
        return false;
    }
}
