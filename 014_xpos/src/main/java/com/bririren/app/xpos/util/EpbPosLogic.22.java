package com.bririren.app.xpos.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;
    public EpbStructPrint epbStructPrint;

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);
    private static final BigDecimal ZERO = new BigDecimal("0");

    public Boolean printReceiptSaleDtlPageWithCOMPrinter(OutputStream ioprint, String printmodelid, boolean isReprint, String refNo) {
        try {
            int lineCount = 0;
            if (ioprint == null) {
                return false;
            }
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            String sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ";
            List<Vector> saleDtlLineNoList = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid}));
            if (saleDtlLineNoList == null || saleDtlLineNoList.isEmpty()) {
                return false;
            }

            for (int i = 0; i < epbPosLineList.size(); i++) {
                this.getPosLine(i);
                if (epbPosSetting.appSettingNoShowHeadDisc.equals("Y") && "M".equals(epbPosLine.structEpbPosLine.lineType) && (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)) && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    continue;
                }
                if ("Y".equals(epbPosSetting.appSettingNoShowRoundupItem) && ("N".equals(epbPosLine.structEpbPosLine.lineType) || "C".equals(epbPosLine.structEpbPosLine.lineType)) && epbPosSetting.appSettingRoundupId != null && epbPosSetting.appSettingRoundupId.trim().length() != 0 && epbPosSetting.appSettingRoundupId.equals(epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                }
                if (!EpbPosLogicEx.chkPrintStkItem(printmodelid, epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                }
                if (EpbPosLogicEx.isServiceCharge(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.lineType)) {
                    continue;
                }
                if (refNo != null && !"".equals(refNo) && !refNo.equals(this.epbPosLine.structEpbPosLine.refNo)) {
                    continue;
                }
                for (int j = 0; j < saleDtlLineNoList.size(); j++) {

                    lineCount++;

                    Vector vector = saleDtlLineNoList.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    if (lineNo == null) {
                        continue;
                    }
                    sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO";
                    List<Object> entityList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();

                    String line = "";
                    boolean isStkName = false;
                    String stkNameVariale = "";
                    String output = "";
                    int alignStart = 0;
                    List<String> outputList = new ArrayList<>();

                    if (lineCount < epbStructPrint.currentPageSaleDtlRowsFrom || lineCount > epbStructPrint.currentPageSaleDtlRowsTo) {
                        continue;
                    }
                    epbStructPrint.currentPagePrintRows++;
                    epbStructPrint.currentPagePrintSaleDtlRows++;

                    for (int k = 0; k < entityList.size(); k++) {

                        posprintmodeldtl = (PosPrintModelDtl) entityList.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String variable = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // "A\B": A without tax reference number, B with one
                        int intSlash = variable.indexOf("\\");
                        if (intSlash != -1) {
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                variable = variable.substring(intSlash + 1, variable.length());
                            } else {
                                variable = variable.substring(0, intSlash);
                            }
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer length = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                        if (printCommand != null && !printCommand.equals("")) {
                            if ("B".equals(epbPosSetting.appSettingComtype)) {
                                line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line += EpbPosStringParser.getSplitString(printCommand);
                            }
                        }

                        isStkName = false;
                        output = "";
                        alignStart += length;
                        if (variable.equals("@LINE_NO@")) {
                            output = epbPosLine.structEpbPosLine.lineNo + "";
                        } else if (variable.equals("@PLU_ID@")) {
                            output = epbPosLine.structEpbPosLine.pluId;
                        } else if (variable.equals("@STK_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkId;
                        } else if (variable.equals("@STK_NAME@")) {
                            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                isStkName = true;
                            }
                            output = epbPosLine.structEpbPosLine.name;
                        } else if (variable.equals("@MODEL@")) {
                            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                isStkName = true;
                            }
                            output = epbPosLine.structEpbPosLine.model;
                        } else if (variable.equals("@MODEL+STK_NAME@")) {
                            output = epbPosLine.structEpbPosLine.model + " " + epbPosLine.structEpbPosLine.name;
                        } else if (variable.equals("@STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty) + "";
                            }

                            if (!(epbPosLine.structEpbPosLine.lineType == null ? "" : epbPosLine.structEpbPosLine.lineType).equals("X")) {
                                if (epbPosLine.structEpbPosLine.stkId != null && !epbPosLine.structEpbPosLine.stkId.equals("")) {
                                    epbStructPrint.currentPageQty = epbStructPrint.currentPageQty.add(epbPosLine.structEpbPosLine.stkQty);
                                }
                            }
                            // total qty leaves out charge, no-change, service tax and roundup lines
                            if (!"X".equals(epbPosLine.structEpbPosLine.lineType) && epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() != 0 && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals(epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId))
                                    && !(epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId) && ("C".equals(epbPosLine.structEpbPosLine.stkId) || "N".equals(epbPosLine.structEpbPosLine.stkId)))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) && epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))) {
                                epbStructPrint.totalQtyByReceipt = epbStructPrint.totalQtyByReceipt.add(EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty));
                            }
                        } else if (variable.equals("@UOM_ID@")) {
                            output = epbPosLine.structEpbPosLine.uomId;
                        } else if (variable.equals("@LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.listPrice + "";
                            }
                        } else if (variable.equals("@DISC_CHR@")) {
                            output = epbPosLine.structEpbPosLine.discChr;
                        } else if (variable.equals("@DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.discNum + "";
                            }
                        } else if (variable.equals("@DISC_TYPE@")) {
                            output = epbPosLine.structEpbPosLine.discType;
                        } else if (variable.equals("@DISC_NAME@")) {
                            output = epbPosLine.structEpbPosLine.discName;
                        } else if (variable.equals("@NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.netPrice + "";
                            }
                        } else if (variable.equals("@ORI_LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriListPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriListPrice + "";
                            }
                        } else if (variable.equals("@ORI_DISC_CHR@")) {
                            output = epbPosLine.structEpbPosLine.oriDiscChr;
                        } else if (variable.equals("@ORI_DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriDiscNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriDiscNum + "";
                            }
                        } else if (variable.equals("@ORI_NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriNetPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriNetPrice + "";
                            }
                        } else if (variable.equals("@NET_PRICE2@")) {
                            boolean taxRefNo = epbPosMas.taxRefNo != null && epbPosMas.taxRefNo.length() != 0;
                            BigDecimal netPrice = epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                    : (taxRefNo ? epbPosLine.structEpbPosLine.lineTotalNet : epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)
                                    ).divide(epbPosLine.structEpbPosLine.stkQty, 6, 4);
                            netPrice = Calculator.getHomeRoundedValue(epbPosSetting.orgId, netPrice);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (variable.equals("@UNTAXED_PRICE@")) {
                            BigDecimal netPrice = epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                    : Calculator.getHomeRoundedValue(epbPosSetting.orgId, epbPosLine.structEpbPosLine.lineTotalNet.divide(epbPosLine.structEpbPosLine.stkQty, 6, 4));
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (variable.equals("@UNIT_DISCOUNT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice));
                            } else {
                                output = (epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice)) + "";
                            }
                        } else if (variable.equals("@STKATTR1_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1Id;
                        } else if (variable.equals("@STKATTR1@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1;
                        } else if (variable.equals("@STKATTR2_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2Id;
                        } else if (variable.equals("@STKATTR2@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2;
                        } else if (variable.equals("@STKATTR3_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3Id;
                        } else if (variable.equals("@STKATTR3@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3;
                        } else if (variable.equals("@STKATTR4_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4Id;
                        } else if (variable.equals("@STKATTR4@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4;
                        } else if (variable.equals("@STKATTR5_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5Id;
                        } else if (variable.equals("@STKATTR5@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5;
                        } else if (variable.equals("@BATCH_ID1@")) {
                            output = epbPosLine.structEpbPosLine.batchId1;
                        } else if (variable.equals("@BATCH_ID2@")) {
                            output = this.epbPosLine.structEpbPosLine.batchId2;
                        } else if (variable.equals("@BATCH_ID3@")) {
                            output = epbPosLine.structEpbPosLine.batchId3;
                        } else if (variable.equals("@BATCH_ID4@")) {
                            output = epbPosLine.structEpbPosLine.batchId4;
                        } else if (variable.equals("@SRN_ID@")) {
                            output = epbPosLine.structEpbPosLine.srnId;
                        } else if (variable.equals("@MC_ID@")) {
                            output = epbPosLine.structEpbPosLine.mcId;
                        } else if (variable.equals("@SUB_MC_ID@")) {
                            output = epbPosLine.structEpbPosLine.subMcId;
                        } else if (variable.equals("@SUB_MC_REMARK@")) {
                            output = epbPosLine.structEpbPosLine.subMcRemark;
                        } else if (variable.equals("@VIP_ID@")) {
                            output = epbPosLine.structEpbPosLine.vipId == null ? "" : epbPosLine.structEpbPosLine.vipId;
                        } else if (variable.equals("@VIP_NAME@")) {
                            output = epbPosMas.vipName == null ? "" : epbPosMas.vipName;
                        } else if (variable.equals("@CARD_NO@")) {
                            output = epbPosMas.vipCardNo;
                        } else if (variable.equals("@EMP_ID1@")) {
                            output = epbPosLine.structEpbPosLine.empId1 != null && !"".equals(epbPosLine.structEpbPosLine.empId1) ? epbPosLine.structEpbPosLine.empId1 : epbPosMas.empId1;
                        } else if (variable.equals("@EMP_NAME1@")) {
                            output = epbPosLine.structEpbPosLine.empName1 != null && !"".equals(epbPosLine.structEpbPosLine.empName1) ? epbPosLine.structEpbPosLine.empName1 : epbPosMas.empName1;
                        } else if (variable.equals("@EMP_ID2@")) {
                            output = epbPosLine.structEpbPosLine.empId2 != null && !"".equals(this.epbPosLine.structEpbPosLine.empId2) ? this.epbPosLine.structEpbPosLine.empId2 : this.epbPosMas.empId2;
                        } else if (variable.equals("@EMP_NAME2@")) {
                            output = epbPosLine.structEpbPosLine.empName2 != null && !"".equals(epbPosLine.structEpbPosLine.empName2) ? epbPosLine.structEpbPosLine.empName2 : epbPosMas.empName2;
                        } else if (variable.equals("@EMP_NAME_LANG1@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                        } else if (variable.equals("@EMP_NAME_LANG2@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                        } else if (variable.equals("@VIP_DISCOUNT@")) {
                            output = epbPosLine.structEpbPosLine.vipDisc + "";
                        } else if (variable.equals("@LINE_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal) + "";
                            }
                        } else if (variable.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc) + "";
                            }
                        } else if (variable.equals("@LINE_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax) + "";
                            }
                        } else if (variable.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet) + "";
                            }
                        } else if (variable.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)) + "";
                            }
                            epbStructPrint.currentPageGrandTotal = epbStructPrint.currentPageGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                        } else if (variable.equals("@LINE_TOTAL_DISC@")) {
                            BigDecimal lineDiff = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc));
                            if (format != null && !format.equals("")) {
                                output = lineDiff.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineDiff);
                            } else {
                                output = lineDiff.compareTo(BigDecimal.ZERO) == 0 ? "" : lineDiff + "";
                            }
                        } else if (variable.equals("@DEPOSIT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                            } else {
                                output = epbPosLine.structEpbPosLine.deposit + "";
                            }
                        } else if (variable.equals("@LINE_BALANCE@")) {
                            BigDecimal lineBalance = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineBalance);
                            } else {
                                output = lineBalance + "";
                            }
                        } else if (variable.equals("@REMARK@")) {
                            output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                        } else if (variable.equals("@REF1@")) {
                            output = epbPosLine.structEpbPosLine.ref1;
                        } else if (variable.equals("@REF2@")) {
                            output = this.epbPosLine.structEpbPosLine.ref2;
                        } else if (variable.equals("@REF3@")) {
                            output = epbPosLine.structEpbPosLine.ref3;
                        } else if (variable.equals("@REF4@")) {
                            output = epbPosLine.structEpbPosLine.ref4;
                        } else if (variable.equals("@LINE_REMARK@")) {
                            output = epbPosLine.structEpbPosLine.remark;
                        } else if (variable.equals("@STKATTR1_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)
                                    || epbPosLine.structEpbPosLine.stkattr1 == null || "".equals(this.epbPosLine.structEpbPosLine.stkattr1)) {
                                output = "";
                            } else {
                                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                                        "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ",
                                        Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1}));
                                if (stkmasAttr1 == null) {
                                    output = "";
                                } else {
                                    output = stkmasAttr1.getName();
                                }
                            }

                        } else if (variable.equals("@STKATTR2_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)
                                    || epbPosLine.structEpbPosLine.stkattr2 == null || "".equals(epbPosLine.structEpbPosLine.stkattr2)) {
                                output = "";
                            } else {
                                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                                        "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2}));
                                if (stkmasAttr2 == null) {
                                    output = "";
                                } else {
                                    output = stkmasAttr2.getName();
                                }
                            }

                        } else if (variable.equals("@STKATTR3_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkattr3Id == null || "".equals(this.epbPosLine.structEpbPosLine.stkattr3Id)
                                    || epbPosLine.structEpbPosLine.stkattr3 == null || "".equals(epbPosLine.structEpbPosLine.stkattr3)) {
                                output = "";
                            } else {
                                Stkattr3Dtl stkattrDtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3}));
                                if (stkattrDtl == null) {
                                    output = "";
                                } else {
                                    output = stkattrDtl.getName();
                                }
                            }
                        } else if (variable.equals("@STKATTR4_NAME@")) {
                            if (this.epbPosLine.structEpbPosLine.stkattr4Id == null || "".equals(this.epbPosLine.structEpbPosLine.stkattr4Id)
                                    || this.epbPosLine.structEpbPosLine.stkattr4 == null || "".equals(epbPosLine.structEpbPosLine.stkattr4)) {
                                output = "";
                            } else {
                                Stkattr4Dtl stkattrDtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4}));
                                if (stkattrDtl == null) {
                                    output = "";
                                } else {
                                    output = stkattrDtl.getName();
                                }
                            }
                        } else if (variable.equals("@STKATTR5_NAME@")) {
                            if (this.epbPosLine.structEpbPosLine.stkattr5Id == null || "".equals(epbPosLine.structEpbPosLine.stkattr5Id)
                                    || epbPosLine.structEpbPosLine.stkattr5 == null || "".equals(epbPosLine.structEpbPosLine.stkattr5)) {
                                output = "";
                            } else {
                                Stkattr5Dtl stkattrDtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5}));
                                if (stkattrDtl == null) {
                                    output = "";
                                } else {
                                    output = stkattrDtl.getName();
                                }
                            }
                        } else if (variable.equals("@HOLDDOC_LINE_MARK@")) {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(
                                    EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                    "B".equals(this.epbPosLine.structEpbPosLine.lineMark) ? "MSG_ID_71" : "MSG_ID_70",
                                    "B".equals(this.epbPosLine.structEpbPosLine.lineMark) ? "Re-use" : "Normal", null);
                            output = msg.getMsg();
                        } else if (variable.equals("@TAX_CAT@")) {
                            String taxCat = EpbPosCommonUtility.getTaxCat(epbPosLine.structEpbPosLine.taxId);
                            EpMsg msg = EpbCommonQueryUtility.getMessage(
                                    EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                    "2".equals(taxCat) ? "MSG_ID_92" : ("3".equals(taxCat) ? "MSG_ID_93" : "MSG_ID_91"),
                                    "2".equals(taxCat) ? "Zero Tax" : ("3".equals(taxCat) ? "" : "Tax"), null);
                            output = msg.getMsg();
                        } else {
                            output = variable;
                        }
                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && variable != null && !variable.equals("")) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }
                        if (printCommand != null && !printCommand.equals("")) {
                            if (output != null && !output.equals("")) {
                                if (isStkName && output.length() > length) {
                                    stkNameVariale = output;
                                    output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                                    outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, length, breakFlg, alignStart, 3);
                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                                }
                            }
                        } else {
                            if (isStkName && output.length() > length) {
                                stkNameVariale = output;
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                                outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, length, breakFlg, alignStart, 3);
                            } else {
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                            }
                        }
                        line += output;
                    }
                    ioprint.write((line + "\r\n").getBytes());
                    if (outputList != null && !outputList.isEmpty()) {
                        for (String op : outputList) {
                            ioprint.write((op + "\r\n").getBytes());
                        }
                        outputList.clear();
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail page failed!");
            LOG.error("error printReceiptSaleDtlPageWithCOMPrinter", ex);
            return false;
        }
        return true;
    }

}
