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
import java.io.FileOutputStream;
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
    public EpbPosLine epbPosLine;
    public java.util.List<EpbPosLine> epbPosLineList;
    public EpbStructPrint epbStructPrint;

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);
    private static final BigDecimal ZERO = new BigDecimal("0");

    /**
     * Prints the sale detail lines of the print model that fall on the current page.
     */
    public Boolean printReceiptSaleDtlPage(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint, String refNo) {
        try {
            int lineCount = 0;
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            String query = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ";
            java.util.List<Vector> list = EpbApplicationUtility.getResultList(query, java.util.Arrays.asList(new Object[]{printmodelid}));
            if (list == null || list.isEmpty()) {
                return false;
            }
            for (int i = 0; i < epbPosLineList.size(); i++) {
                getPosLine(i);
                if ((!epbPosSetting.appSettingNoShowHeadDisc.equals("Y")
                        || !"M".equals(epbPosLine.structEpbPosLine.lineType)
                        || epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                        || epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) != 0)
                        && (!"Y".equals(epbPosSetting.appSettingNoShowRoundupItem)
                        || (!"N".equals(epbPosLine.structEpbPosLine.lineType) && !"C".equals(epbPosLine.structEpbPosLine.lineType))
                        || epbPosSetting.appSettingRoundupId == null || epbPosSetting.appSettingRoundupId.trim().length() == 0 || !epbPosSetting.appSettingRoundupId.equals(epbPosLine.structEpbPosLine.stkId))
                        && (EpbPosLogicEx.chkPrintStkItem(printmodelid, epbPosLine.structEpbPosLine.stkId)&&(!EpbPosLogicEx.isServiceCharge(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.lineType)))
                        && (refNo==null || "".equals(refNo) || refNo .equals(epbPosLine.structEpbPosLine.refNo))) {
                    for (int j = 0; j < list.size(); j++) {
                        lineCount++;
                        Vector vector = list.get(j);
                        BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                        query = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO";
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, query, Arrays.asList(new Object[]{printmodelid, lineNo}));
                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        boolean canSplitLine = false;
                        java.util.List<String> outputList = new java.util.ArrayList<String>();
                        int fixedLength = 0;
                        //to control the begin/end print line
                        //sale detail line
                        if (lineCount >= epbStructPrint.currentPageSaleDtlRowsFrom && lineCount <= epbStructPrint.currentPageSaleDtlRowsTo) {
                            epbStructPrint.currentPagePrintRows++;
                            epbStructPrint.currentPagePrintSaleDtlRows++;
                            for (int k = 0; k < list2.size(); k++) {
                                posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                                String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                                String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                                String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                                String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                                //a variable split by '\' uses its second part when the doc has a tax ref no
                                int signIndex = varialbe.indexOf("\\");
                                if (signIndex
                                        != -1) {
                                    varialbe = epbPosMas.taxRefNo == null || epbPosMas.taxRefNo.equals("")?varialbe.substring(0, signIndex):varialbe.substring(signIndex + 1, varialbe.length());
                                }
                                String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                                Integer lineLength = posprintmodeldtl.getLenth();
                                String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                                String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                                String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                                if (printCommand == null || printCommand.equals("")) {
                                } else {
                                    if ("B".equals(epbPosSetting.appSettingComtype)) {
                                        line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                    } else {
                                        line += EpbPosStringParser.getSplitString(printCommand);
                                    }
                                }
                                //to reset canSplitLine
                                canSplitLine = false;
                                //to parse variable
                                String output = "";
                                fixedLength += lineLength;
                                if (varialbe.equals("@LINE_NO@")) {
                                    output = epbPosLine.structEpbPosLine.lineNo + "";
                                } else if (varialbe.equals("@PLU_ID@")) {
                                    output = epbPosLine.structEpbPosLine.pluId;
                                } else if (varialbe.equals("@STK_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkId;
                                } else if (varialbe.equals("@STK_NAME@")) {
                                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                        canSplitLine = true;
                                    }
                                    output = epbPosLine.structEpbPosLine.name;
                                } else if (varialbe.equals("@MODEL@")) {
                                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                        canSplitLine = true;
                                    }
                                    output = epbPosLine.structEpbPosLine.model;
                                } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                                    output = epbPosLine.structEpbPosLine.model + " " + epbPosLine.structEpbPosLine.name;
                                } else if (varialbe.equals("@STK_QTY@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty) + "";
                                    }
                                    if (!epbPosLine.structEpbPosLine.lineType.equals("X") && !epbPosLine.structEpbPosLine.stkId.equals("")) {
                                        epbStructPrint.currentPageQty = epbStructPrint.currentPageQty.add(epbPosLine.structEpbPosLine.stkQty);
                                    }
                                    //For calc item count in receipt
                                    if (!"X".equals(epbPosLine.structEpbPosLine.lineType) 
                                            && epbPosLine.structEpbPosLine.stkId != null 
                                            && !"".equals(epbPosLine.structEpbPosLine.stkId) 
                                            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) 
                                                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId == null 
                                                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() == 0 
                                                || !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals(epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId))
                                            && (!epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId) || !"C".equals(epbPosLine.structEpbPosLine.stkId) && !"N".equals(epbPosLine.structEpbPosLine.stkId))
                                            &&(!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) 
                                                || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                                            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) 
                                                || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                                            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont) 
                                                || !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))
                                            ) {
                                        epbStructPrint.totalQtyByReceipt = epbStructPrint.totalQtyByReceipt.add(EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                                    }
                                } else if (varialbe.equals("@UOM_ID@")) {
                                    output = epbPosLine.structEpbPosLine.uomId;
                                } else if (varialbe.equals("@LIST_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.listPrice + "";
                                    }
                                } else if (varialbe.equals("@DISC_CHR@")) {
                                    output = epbPosLine.structEpbPosLine.discChr;
                                } else if (varialbe.equals("@DISC_NUM@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.discNum + "";
                                    }
                                } else if (varialbe.equals("@DISC_TYPE@")) {
                                    output = epbPosLine.structEpbPosLine.discType;
                                } else if (varialbe.equals("@DISC_NAME@")) {
                                    output = epbPosLine.structEpbPosLine.discName;
                                } else if (varialbe.equals("@NET_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.netPrice + "";
                                    }
                                } else if (varialbe.equals("@NET_PRICE2@")) {
                                    boolean taxRefFlg = epbPosMas.taxRefNo != null && epbPosMas.taxRefNo.length() != 0;

                                    BigDecimal netPrice = Calculator.getHomeRoundedValue(epbPosSetting.orgId,
                                            epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0
                                            ? BigDecimal.ZERO : (taxRefFlg
                                                    ? epbPosLine.structEpbPosLine.lineTotalNet
                                                    : epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)).divide(epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));

                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, netPrice);
                                    } else {
                                        output = netPrice + "";
                                    }
                                } else if (varialbe.equals("@ORI_LIST_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.oriListPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.oriListPrice + "";
                                    }
                                } else if (varialbe.equals("@ORI_DISC_CHR@")) {
                                    output = epbPosLine.structEpbPosLine.oriDiscChr;
                                } else if (varialbe.equals("@ORI_DISC_NUM@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.oriDiscNum);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.oriDiscNum + "";
                                    }
                                } else if (varialbe.equals("@ORI_NET_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.oriNetPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.oriNetPrice + "";
                                    }
                                } else if (varialbe.equals("@UNTAXED_PRICE@")) {
                                    BigDecimal netPrice = epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                            : Calculator.getHomeRoundedValue(epbPosSetting.orgId,
                                            epbPosLine.structEpbPosLine.lineTotalNet.divide(epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));

                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, netPrice);
                                    } else {
                                        output = netPrice + "";
                                    }
                                } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice));
                                    } else {
                                        output = epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice) + "";
                                    }
                                } else if (varialbe.equals("@STKATTR1_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr1Id;
                                } else if (varialbe.equals("@STKATTR1@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr1;
                                } else if (varialbe.equals("@STKATTR2_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr2Id;
                                } else if (varialbe.equals("@STKATTR2@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr2;
                                } else if (varialbe.equals("@STKATTR3_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr3Id;
                                } else if (varialbe.equals("@STKATTR3@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr3;
                                } else if (varialbe.equals("@STKATTR4_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr4Id;
                                } else if (varialbe.equals("@STKATTR4@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr4;
                                } else if (varialbe.equals("@STKATTR5_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr5Id;
                                } else if (varialbe.equals("@STKATTR5@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr5;
                                } else if (varialbe.equals("@BATCH_ID1@")) {
                                    output = epbPosLine.structEpbPosLine.batchId1;
                                } else if (varialbe.equals("@BATCH_ID2@")) {
                                    output = epbPosLine.structEpbPosLine.batchId2;
                                } else if (varialbe.equals("@BATCH_ID3@")) {
                                    output = epbPosLine.structEpbPosLine.batchId3;
                                } else if (varialbe.equals("@BATCH_ID4@")) {
                                    output = epbPosLine.structEpbPosLine.batchId4;
                                } else if (varialbe.equals("@SRN_ID@")) {
                                    output = epbPosLine.structEpbPosLine.srnId;
                                } else if (varialbe.equals("@MC_ID@")) {
                                    output = epbPosLine.structEpbPosLine.mcId;
                                } else if (varialbe.equals("@SUB_MC_ID@")) {
                                    output = epbPosLine.structEpbPosLine.subMcId;
                                } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                                    output = epbPosLine.structEpbPosLine.subMcRemark;
                                } else if (varialbe.equals("@VIP_ID@")) {
                                    output = epbPosLine.structEpbPosLine.vipId == null ? "" : epbPosLine.structEpbPosLine.vipId;
                                } else if (varialbe.equals("@VIP_NAME@")) {
                                    output = epbPosMas.vipName == null ? "" : epbPosMas.vipName;
                                } else if (varialbe.equals("@CARD_NO@")) {
                                    output = epbPosMas.vipCardNo;
                                } else if (varialbe.equals("@EMP_ID1@")) {
                                    output = epbPosLine.structEpbPosLine.empId1 != null && !"".equals(epbPosLine.structEpbPosLine.empId1)
                                            ? epbPosLine.structEpbPosLine.empId1 : epbPosMas.empId1;
                                } else if (varialbe.equals("@EMP_NAME1@")) {
                                    output = epbPosLine.structEpbPosLine.empName1 != null && !"".equals(epbPosLine.structEpbPosLine.empName1)
                                            ? epbPosLine.structEpbPosLine.empName1 : epbPosMas.empName1;
                                } else if (varialbe.equals("@EMP_ID2@")) {
                                    output = epbPosLine.structEpbPosLine.empId2 != null && !"".equals(epbPosLine.structEpbPosLine.empId2)
                                            ? epbPosLine.structEpbPosLine.empId2 : epbPosMas.empId2;
                                } else if (varialbe.equals("@EMP_NAME2@")) {
                                    output = epbPosLine.structEpbPosLine.empName2 != null && !"".equals(epbPosLine.structEpbPosLine.empName2)
                                            ? epbPosLine.structEpbPosLine.empName2 : epbPosMas.empName2;
                                } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                    output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                                } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                    output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                                } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                    output = epbPosLine.structEpbPosLine.vipDisc + "";
                                } else if (varialbe.equals("@LINE_TOTAL@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal) + "";
                                    }
                                } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc) + "";
                                    }
                                } else if (varialbe.equals("@LINE_TAX@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax) + "";
                                    }
                                } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet) + "";
                                    }
                                } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)) + "";
                                    }
                                    epbStructPrint.currentPageGrandTotal = epbStructPrint.currentPageGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                                } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                                    BigDecimal lineTotalDisc = epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    if (format != null && !format.equals("")) {
                                        output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                                    } else {
                                        output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                                    }
                                } else if (varialbe.equals("@DEPOSIT@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.deposit + "";
                                    }
                                } else if (varialbe.equals("@LINE_BALANCE@")) {
                                    BigDecimal lineBalance = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, lineBalance);
                                    } else {
                                        output = lineBalance + "";
                                    }
                                } else if (varialbe.equals("@REMARK@")) {
                                    output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                                } else if (varialbe.equals("@REF1@")) {
                                    output = epbPosLine.structEpbPosLine.ref1;
                                } else if (varialbe.equals("@REF2@")) {
                                    output = epbPosLine.structEpbPosLine.ref2;
                                } else if (varialbe.equals("@REF3@")) {
                                    output = epbPosLine.structEpbPosLine.ref3;
                                } else if (varialbe.equals("@REF4@")) {
                                    output = epbPosLine.structEpbPosLine.ref4;
                                } else if (varialbe.equals("@LINE_REMARK@")) {
                                    output = epbPosLine.structEpbPosLine.remark;
                                } else if (varialbe.equals("@STKATTR1_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId) && epbPosLine.structEpbPosLine.stkattr1 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr1)) {
                                        StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1}));
                                        if (stkmasAttr1 != null) {
                                            output = stkmasAttr1.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR2_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId) && epbPosLine.structEpbPosLine.stkattr2 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr2)) {
                                        StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2}));
                                        if (stkmasAttr2 != null) {
                                            output = stkmasAttr2.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR3_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr3Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3Id) && epbPosLine.structEpbPosLine.stkattr3 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3)) {
                                        Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3}));
                                        if (stkattr3Dtl != null) {
                                            output = stkattr3Dtl.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR4_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr4Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4Id) && epbPosLine.structEpbPosLine.stkattr4 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4)) {
                                        Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4}));
                                        if (stkattr4Dtl != null) {
                                            output = stkattr4Dtl.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR5_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr5Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5Id) && epbPosLine.structEpbPosLine.stkattr5 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5)) {
                                        Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5}));
                                        if (stkattr5Dtl != null) {
                                            output = stkattr5Dtl.getName();
                                        } else {
                                            output = "";

                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@HOLDDOC_LINE_MARK@")) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "B".equals(epbPosLine.structEpbPosLine.lineMark) ? "MSG_ID_71" : "MSG_ID_70", "B".equals(epbPosLine.structEpbPosLine.lineMark) ? "Re-use" : "Normal", null);
                                    output = epMsg.getMsg();
                                } else if (varialbe.equals("@TAX_CAT@")) {
                                    String taxCat = EpbPosCommonUtility.getTaxCat(epbPosLine.structEpbPosLine.taxId);
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "2".equals(taxCat) ? "MSG_ID_92" : "3".equals(taxCat) ? "MSG_ID_93" : "MSG_ID_91", "2".equals(taxCat) ? "Zero Tax" : "3".equals(taxCat) ? "" : "Tax", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = varialbe;
                                }
                                //to add the constant prefix and suffix
                                if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && !varialbe.equals("")) {
                                    output = "";
                                } else {
                                    output = const1 + output + const2;
                                }
                                if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                                    //a long text that may be split is continued on extra lines
                                    if (canSplitLine && output.length() > lineLength) {
                                        String stkNameVariale = output;
                                        output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");


                                        outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);

                                    } else {
                                        output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                    }
                                }
                                line += output;
                            }
                            if (isNetPrint) {
                                socketWriter.println(line);
                                socketWriter.flush();
                            } else {
                                ioprint.write((line + "\r\n").getBytes());
                            }
                            if (outputList != null && !outputList.isEmpty()) {
                                for (String op : outputList) {
                                    if (isNetPrint) {
                                        socketWriter.println(op);
                                        socketWriter.flush();
                                    } else {
                                        ioprint.write((op + "\r\n").getBytes());
                                    }
                                }
                                outputList.clear();
                            }
                        }
                    }

                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail page failed!");
            
            LOG.error("error printReceiptSaleDtlPage", ex);
            
            return false;
        }
    }
}
