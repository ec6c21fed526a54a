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
    private final static Log LOG = LogFactory.getLog(EpbPosLogic.class);
    private final static BigDecimal ZERO = new BigDecimal("0");

    public Boolean printReceiptSaleDtlWithCOMPrinter(final OutputStream ioprint, final String printmodelid, final boolean isReprint, String refNo) {

        try {
            if (ioprint == null) {
                return false;
            }

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            boolean skipThisLine = false;

            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? AND TYPE = 'E' "
                    + "ORDER BY LINE_NO ", Arrays.asList(printmodelid));

            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            for (int i = 0; i < epbPosLineList.size(); i++) {

                getPosLine(i);

                // hidden head discount line
                if (epbPosSetting.appSettingNoShowHeadDisc.equals("Y") && "M".equals(epbPosLine.structEpbPosLine.lineType)
                        && (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId))
                        && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    continue;
                }
                // hidden round up item
                if ("Y".equals(epbPosSetting.appSettingNoShowRoundupItem) && ("N".equals(epbPosLine.structEpbPosLine.lineType) || "C".equals(epbPosLine.structEpbPosLine.lineType) )
                        && epbPosSetting.appSettingRoundupId != null && epbPosSetting.appSettingRoundupId.trim().length() != 0 && epbPosSetting.appSettingRoundupId.equals(epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                } 
                
                // items not printed by this model and service charges
                if (EpbPosLogicEx.chkPrintStkItem(printmodelid, epbPosLine.structEpbPosLine.stkId) == false || EpbPosLogicEx.isServiceCharge(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.lineType) == true)
                {
                    continue;
                }

                // only lines of the given ref no
                if (refNo != null && !"".equals(refNo) && !refNo.equals(epbPosLine.structEpbPosLine.refNo)) 
                {
                    continue;
                }
                
                for (int j = 0; j < list1.size(); j++) {

                    Vector vector = list1.get(j);

                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());

                    if (lineNo != null) {

                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL "
                                + "WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO",
                                Arrays.asList(new Object[]{printmodelid, lineNo}));

                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();

                        boolean canSplitLine = false;
                        List<String> outputList = new ArrayList<String>();
                        int fixedLength = 0;

                        String line = "";

                        for (int k = 0; k < list2.size(); k++) {

                            posprintmodeldtl = (PosPrintModelDtl) list2.get(k);

                            String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                varialbe = this.epbPosMas.taxRefNo == null || this.epbPosMas.taxRefNo.equals("") ? varialbe.substring(0, signIndex) : varialbe.substring(signIndex + 1, varialbe.length());
                            }

                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign().toString() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                            if (printCommand != null && !printCommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(printCommand);
                                }
                            }

                            canSplitLine = false;
                            String output = "";
                            fixedLength += lineLength;

                            if (varialbe.equals("@LINE_NO@")) {
                                output = this.epbPosLine.structEpbPosLine.lineNo + "";
                            } else if (varialbe.equals("@PLU_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.pluId;
                            } else if (varialbe.equals("@STK_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkId;
                            } else if (varialbe.equals("@STK_NAME@")) {
                                if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                    canSplitLine = true;
                                }
                                output = this.epbPosLine.structEpbPosLine.name;
                            } else if (varialbe.equals("@MODEL@")) {
                                if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                    canSplitLine = true;
                                }
                                output = this.epbPosLine.structEpbPosLine.model;
                            } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                                output = this.epbPosLine.structEpbPosLine.model + " "
                                        + this.epbPosLine.structEpbPosLine.name;
                            } else if (varialbe.equals("@STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty) + "";
                                }

                                if (!"X".equals(this.epbPosLine.structEpbPosLine.lineType)
                                        && this.epbPosLine.structEpbPosLine.stkId != null && !"".equals(this.epbPosLine.structEpbPosLine.stkId)
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null
                                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() != 0
                                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals((this.epbPosLine.structEpbPosLine.stkId == null ? "" : this.epbPosLine.structEpbPosLine.stkId)))
                                        && !(this.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId)
                                            && ("C".equals(this.epbPosLine.structEpbPosLine.stkId) || "N".equals(this.epbPosLine.structEpbPosLine.stkId)))
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                                        && this.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                                        && this.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont)
                                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))) {
                                    this.epbStructPrint.totalQtyByReceipt = this.epbStructPrint.totalQtyByReceipt.add(EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty));
                                }
                            } else if (varialbe.equals("@UOM_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.uomId;
                            } else if (varialbe.equals("@LIST_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.listPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.listPrice + "";
                                }
                            } else if (varialbe.equals("@DISC_CHR@")) {
                                output = this.epbPosLine.structEpbPosLine.discChr;
                            } else if (varialbe.equals("@DISC_NUM@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.discNum);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.discNum + "";
                                }
                            } else if (varialbe.equals("@DISC_TYPE@")) {
                                output = this.epbPosLine.structEpbPosLine.discType;
                            } else if (varialbe.equals("@DISC_NAME@")) {
                                output = this.epbPosLine.structEpbPosLine.discName;
                            } else if (varialbe.equals("@NET_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.netPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.netPrice + "";
                                }
                            } else if (varialbe.equals("@NET_PRICE2@")) {
                                boolean taxRefFlg = this.epbPosMas.taxRefNo == null || this.epbPosMas.taxRefNo.length() == 0 ? false : true;
                                BigDecimal netPrice2 = Calculator.getHomeRoundedValue(this.epbPosSetting.orgId, 
                                                            this.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (taxRefFlg ? this.epbPosLine.structEpbPosLine.lineTotalNet : this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax)).divide(this.epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, netPrice2);
                                } else {
                                    output = netPrice2 + "";
                                }
                            } else if (varialbe.equals("@ORI_LIST_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.oriListPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.oriListPrice + "";
                                }
                            } else if (varialbe.equals("@ORI_DISC_CHR@")) {
                                output = this.epbPosLine.structEpbPosLine.oriDiscChr;
                            } else if (varialbe.equals("@ORI_DISC_NUM@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.oriDiscNum);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.oriDiscNum + "";
                                }
                            } else if (varialbe.equals("@ORI_NET_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.oriNetPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.oriNetPrice + "";
                                }
                            } else if (varialbe.equals("@UNTAXED_PRICE@")) {
                                BigDecimal untaxedPrice = this.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : Calculator.getHomeRoundedValue(this.epbPosSetting.orgId, this.epbPosLine.structEpbPosLine.lineTotalNet.divide(this.epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, untaxedPrice);
                                } else {
                                    output = untaxedPrice + "";
                                }
                            } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.listPrice.subtract(this.epbPosLine.structEpbPosLine.netPrice));
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.listPrice.subtract(this.epbPosLine.structEpbPosLine.netPrice) + "";
                                }
                            } else if (varialbe.equals("@STKATTR1_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr1Id;
                            } else if (varialbe.equals("@STKATTR1@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr1;
                            } else if (varialbe.equals("@STKATTR2_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr2Id;
                            } else if (varialbe.equals("@STKATTR2@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr2;
                            } else if (varialbe.equals("@STKATTR3_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr3Id;
                            } else if (varialbe.equals("@STKATTR3@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr3;
                            } else if (varialbe.equals("@STKATTR4_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr4Id;
                            } else if (varialbe.equals("@STKATTR4@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr4;
                            } else if (varialbe.equals("@STKATTR5_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr5Id;
                            } else if (varialbe.equals("@STKATTR5@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr5;
                            } else if (varialbe.equals("@BATCH_ID1@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId1;
                            } else if (varialbe.equals("@BATCH_ID2@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId2;
                            } else if (varialbe.equals("@BATCH_ID3@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId3;
                            } else if (varialbe.equals("@BATCH_ID4@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId4;
                            } else if (varialbe.equals("@SRN_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.srnId;
                            } else if (varialbe.equals("@MC_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.mcId;
                            } else if (varialbe.equals("@SUB_MC_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.subMcId;
                            } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                                output = this.epbPosLine.structEpbPosLine.subMcRemark;
                            } else if (varialbe.equals("@VIP_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.vipId == null ? "" : this.epbPosLine.structEpbPosLine.vipId;
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                output = this.epbPosMas.vipName == null ? "" : this.epbPosMas.vipName;
                            } else if (varialbe.equals("@CARD_NO@")) {
                                output = this.epbPosMas.vipCardNo;
                            } else if (varialbe.equals("@EMP_ID1@")) {
                                output = this.epbPosLine.structEpbPosLine.empId1 == null || "".equals(this.epbPosLine.structEpbPosLine.empId1) == true ? this.epbPosMas.empId1 : this.epbPosLine.structEpbPosLine.empId1;
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                output = this.epbPosLine.structEpbPosLine.empName1 == null || "".equals(this.epbPosLine.structEpbPosLine.empName1) == true ? this.epbPosMas.empName1 : this.epbPosLine.structEpbPosLine.empName1;
                            } else if (varialbe.equals("@EMP_ID2@")) {
                                output = this.epbPosLine.structEpbPosLine.empId2 == null || "".equals(this.epbPosLine.structEpbPosLine.empId2) == true ? this.epbPosMas.empId2 : this.epbPosLine.structEpbPosLine.empId2;
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                output = this.epbPosLine.structEpbPosLine.empName2 == null || "".equals(this.epbPosLine.structEpbPosLine.empName2) == true ? this.epbPosMas.empName2 : this.epbPosLine.structEpbPosLine.empName2;
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosLine.structEpbPosLine.empId1);
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosLine.structEpbPosLine.empId2);
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                output = this.epbPosLine.structEpbPosLine.vipDisc + "";
                            } else if (varialbe.equals("@LINE_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotal));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotal) + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalAftDisc) + "";
                                }
                            } else if (varialbe.equals("@LINE_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalTax));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalTax) + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalNet));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalNet) + "";
                                }
                            } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    BigDecimal totalAmount = this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax);
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, totalAmount));
                                } else {
                                    BigDecimal totalAmount = this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax);
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, totalAmount) + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                                BigDecimal lineTotalDisc = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotal.subtract(this.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                                if (format != null && !format.equals("")) {
                                    output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                                } else {
                                    output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.deposit);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.deposit + "";
                                }
                            } else if (varialbe.equals("@LINE_BALANCE@")) {
                                BigDecimal totalAmount = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType
                                        , this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax));
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalAmount);
                                } else {
                                    output = totalAmount + "";
                                }
                            } else if (varialbe.equals("@REMARK@")) {
                                output = this.epbPosMas.remark == null ? "" : this.epbPosMas.remark;
                            } else if (varialbe.equals("@REF1@")) {
                                output = this.epbPosLine.structEpbPosLine.ref1;
                            } else if (varialbe.equals("@REF2@")) {
                                output = this.epbPosLine.structEpbPosLine.ref2;
                            } else if (varialbe.equals("@REF3@")) {
                                output = this.epbPosLine.structEpbPosLine.ref3;
                            } else if (varialbe.equals("@REF4@")) {
                                output = this.epbPosLine.structEpbPosLine.ref4;
                            } else if (varialbe.equals("@LINE_REMARK@")) {
                                output = this.epbPosLine.structEpbPosLine.remark;
                            } else if (varialbe.equals("@STKATTR1_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkId != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkId))
                                        && (this.epbPosLine.structEpbPosLine.stkattr1 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr1))) {
                                    StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(
                                            StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkId, this.epbPosLine.structEpbPosLine.stkattr1}));
                                    if (stkmasAttr1 != null) {
                                        output = stkmasAttr1.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR2_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkId != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkId))
                                        && (this.epbPosLine.structEpbPosLine.stkattr2 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr2))) {
                                    StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(
                                            StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkId, this.epbPosLine.structEpbPosLine.stkattr2}));
                                    if (stkmasAttr2 != null) {
                                        output = stkmasAttr2.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR3_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkattr3Id != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr3Id))
                                        && (this.epbPosLine.structEpbPosLine.stkattr3 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr3))) {
                                    Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                                            Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkattr3Id, this.epbPosLine.structEpbPosLine.stkattr3}));
                                    if (stkattr3Dtl != null) {
                                        output = stkattr3Dtl.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR4_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkattr4Id != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr4Id))
                                        && (this.epbPosLine.structEpbPosLine.stkattr4 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr4))) {
                                    Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                                            Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkattr4Id, this.epbPosLine.structEpbPosLine.stkattr4}));
                                    if (stkattr4Dtl != null) {
                                        output = stkattr4Dtl.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR5_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkattr5Id != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr5Id))
                                        && (this.epbPosLine.structEpbPosLine.stkattr5 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr5))) {
                                    Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                                            Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkattr5Id, this.epbPosLine.structEpbPosLine.stkattr5}));
                                    if (stkattr5Dtl != null) {
                                        output = stkattr5Dtl.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@HOLDDOC_LINE_MARK@")) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), ("B".equals(this.epbPosLine.structEpbPosLine.lineMark) == true ? "MSG_ID_71" : "MSG_ID_70"),
                                        ("B".equals(this.epbPosLine.structEpbPosLine.lineMark) == true ? "Re-use" : "Normal"), null);
                                output = epMsg.getMsg();
                            } else if (varialbe.equals("@TAX_CAT@")) {
                                String taxCat = EpbPosCommonUtility.getTaxCat(this.epbPosLine.structEpbPosLine.taxId);
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), ("2".equals(taxCat) == true ? "MSG_ID_92" : "3".equals(taxCat) == true ? "MSG_ID_93" : "MSG_ID_91"),
                                        ("2".equals(taxCat) == true ? "Zero Tax" : "3".equals(taxCat) == true ? "" : "Tax"), null);
                                output = epMsg.getMsg();
                            } else {
                                output = varialbe;
                            }

                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals("")))
                                    && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                // constants are not printed around an empty variable
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }

                            if (printCommand == null || printCommand.equals("")
                                    || (output != null && !output.equals(""))) {
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }

                            if (printCommand == null || printCommand.equals("")
                                    || (output != null && !output.equals(""))) {
                                if (canSplitLine && output.length() > lineLength) {

                                    String stkNameVariale = output;
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                    outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);

                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                }
                            }

                            line += output;

                            if (varialbe.equals("@SUB_MC_ID@")) {
                                if (this.epbPosLine.structEpbPosLine.subMcId == null || this.epbPosLine.structEpbPosLine.subMcId.equals("")) {
                                    skipThisLine = true;
                                }
                            }
                            if (varialbe.equals("@SUB_MC_REMARK@")) {
                                if (this.epbPosLine.structEpbPosLine.subMcRemark == null || this.epbPosLine.structEpbPosLine.subMcRemark.equals("")) {
                                    skipThisLine = true;
                                }
                            }
                        }

                        if (!skipThisLine){
                            ioprint.write((line + "\r\n").getBytes());
                            // extra lines of a name split over several lines
                            if (outputList != null && outputList.isEmpty() == false) {
                                for (String op : outputList) {
                                    ioprint.write((op + "\r\n").getBytes());
                                }
                                outputList.clear();
                            }
                        }
                        skipThisLine = false;
                    }
                }
            }
        } catch (Throwable thr) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail Failed!");
            LOG.error("error printReceiptSaleDtlWithCOMPrinter", thr);
            return false;
        }

        return true;
    }
}
