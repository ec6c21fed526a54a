package com.bririren.app.xpos.util;

import com.bririren.epbescpos.Epbescpos;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {
    
    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosVip epbPosVip;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public EpbStructPrint epbStructPrint;
    
    /**
     * This method print receipt head
     */
    public Boolean printReceiptHead(
            FileOutputStream ioprint,
            String printmodelid,
            String type,
            Boolean isNetPrint,
            PrintWriter socketWriter,
            boolean isReprint) {
        try {
            boolean skipThisLine = false;
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            String taxRefNo_sql = "";
            if(epbPosMas.taxRefNo!=null&&!epbPosMas.taxRefNo.equals("")){
                taxRefNo_sql=" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')";
            } else {
                taxRefNo_sql=" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')";
            }
            List<Vector> list = EpbApplicationUtility.getResultList(
                "SELECT DISTINCT LINE_NO "
                + "FROM POS_PRINT_MODEL_DTL "
                + "WHERE PRINTMODEL_ID = ? "
                + "AND TYPE = ? "
                + taxRefNo_sql
                + " ORDER BY LINE_NO ",
                Arrays.asList(new Object[]{printmodelid, type}));
            if (list == null || list.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list.size(); i++) {
                Vector vector = list.get(i);
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo != null) {
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                            PosPrintModelDtl.class,
                            "SELECT * "
                            + "FROM POS_PRINT_MODEL_DTL "
                            + "WHERE PRINTMODEL_ID = ? "
                            + "AND TYPE = ? "
                            + "AND LINE_NO = ? "
                            + taxRefNo_sql
                            + " ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    String line2 = "";
                    boolean canSplitLine = false;
                    boolean forceConvertToUtf8 = false;
                    for (int j = 0; j < list2.size(); j++) {
                        posprintmodeldtl = (PosPrintModelDtl)list2.get(j);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")
                                ? description == null || !description.equals("VALH(TAX_REF_NO)")
                                : description == null || !description.equals("NVLH(TAX_REF_NO)")) {
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null || posprintmodeldtl.getAlign().toString() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            canSplitLine = false;
                            String output = "";
                            if (printCommand != null && !printCommand.equals("")) {
                                if ("B".equals(this.epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line = line + EpbPosStringParser.getSplitString(printCommand);
                                }
                            }
                            if (varialbe.equals("@SHOP_ID@")) {
                                output = this.epbPosSetting.shopId;
                            } else if (varialbe.equals("@SHOP_NAME@")) {
                                output = this.epbPosSetting.shopName;
                            } else if (varialbe.equals("@SHOP_NAME_LANG@")) {
                                output = this.epbPosSetting.shopNameLang;
                            } else if (varialbe.equals("@CO_REG_NO@")) {
                                output = this.epbPosSetting.coRegNo;
                            } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                                output = this.epbPosSetting.shopTaxRegNo;
                            } else if (varialbe.equals("@POS_NO@")) {
                                output = this.epbPosSetting.posNo;
                            } else if (varialbe.equals("@MAS_NO@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, Integer.valueOf(this.epbPosMas.masNo));
                                } else {
                                    output = this.epbPosMas.masNo + "";
                                }
                            } else if (varialbe.equals("@USER_ID@")) {
                                output = this.epbPosMas.userId;
                            } else if (varialbe.equals("@USER_NAME@")) {
                                output = EpbCommonQueryUtility.getUserName(this.epbPosMas.userId);
                            } else if (varialbe.equals("@EMP1@")) {
                                output = this.epbPosMas.empId1;
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                output = EpbPosLogicEx.getEmpName(this.epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP2@")) {
                                output = this.epbPosMas.empId2;
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                output = EpbPosLogicEx.getEmpName(this.epbPosMas.empId2);
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosMas.empId2);
                            } else if (varialbe.equals("@APPROVE_EMP_ID@")) {
                                output = this.epbPosMas.approveEmpId;
                            } else if (varialbe.equals("@APPROVE_EMP_NAME@")) {
                                output = EpbPosLogicEx.getEmpName(this.epbPosMas.approveEmpId);
                            } else if (varialbe.equals("@VIP_ID@")) {
                                output = this.epbPosMas.vipID == null ? "" : this.epbPosMas.vipID;
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                output = this.epbPosMas.vipName == null ? "" : this.epbPosMas.vipName;
                            } else if (varialbe.equals("@CLASS_ID@")) {
                                output = this.epbPosMas.vipClassId == null ? "" : this.epbPosMas.vipClassId;
                            } else if (varialbe.equals("@CLASS_NAME@")) {
                                output = this.epbPosMas.vipClassName == null ? "" : this.epbPosMas.vipClassName;
                            } else if (varialbe.equals("@CARD_NO@")) {
                                output = this.epbPosMas.vipCardNo;
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.vipDisc);
                                } else {
                                    output = this.epbPosMas.vipDisc + "";
                                }
                            } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                                output = this.epbPosVip.address1;
                            } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                                output = this.epbPosVip.address2;
                            } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                                output = this.epbPosVip.address3;
                            } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                                output = this.epbPosVip.address4;
                            } else if (varialbe.equals("@VIP_PHONE1@")) {
                                output = this.epbPosVip.vipPhone1;
                            } else if (varialbe.equals("@VIP_PHONE2@")) {
                                output = this.epbPosVip.vipPhone2;
                            } else if (varialbe.equals("@VIP_EDUCATION_ID@")) {
                                if (this.epbPosMas.vipID != null && this.epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationID = EpbPosLogicEx.getEducationId(this.epbPosMas.vipID);
                                    if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                        output = vipEducationID;
                                    }
                                }
                            } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) {
                                if (this.epbPosMas.vipID != null && this.epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationName = EpbPosLogicEx.getEducationName(this.epbPosMas.vipID);
                                    if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                                        output = vipEducationName;
                                    }
                                }
                            } else if (varialbe.equals("@MAS_NO@")) {
                                output = this.epbPosMas.masNo + "";
                            } else if (varialbe.equals("@REF_NO@")) {
                                output = this.epbPosMas.refNo + "";
                            } else if (varialbe.equals("@DOC_ID@")) {
                                output = this.epbPosMas.docId;
                            } else if (varialbe.equals("@DOC_ID2@")) {
                                output = EpbPosLogicEx.getDocId2();
                            } else if (varialbe.equals("@DOC_ID3@")) {
                                output = EpbPosLogicEx.getDocId3(this.epbPosMas.docDate, this.epbPosMas.masNo);
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.docDate);
                                } else {
                                    output = this.epbPosMas.docDate + "";
                                }
                            } else if (varialbe.equals("@CREATE_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.createDate);
                                } else {
                                    output = this.epbPosMas.createDate + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                output = this.epbPosMas.qrCode;
                            } else if (varialbe.equals("@QR_CODE1@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = this.epbPosMas.qrCode1.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE2@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = this.epbPosMas.qrCode2.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(this.epbPosMas.qrCode1) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(this.epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(this.epbPosMas.qrCode2) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(this.epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_RANDOM@")) {
                                output = this.epbPosMas.qrRandom;
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", this.epbPosMas.einvType);
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = this.epbPosMas.einvCode1;
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = this.epbPosMas.einvCode2;
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = this.epbPosMas.einvCode3;
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                output = this.epbPosMas.taxDocBarcode == null ? "" : this.epbPosMas.taxDocBarcode.trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                output = this.epbPosMas.taxYear;
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = this.epbPosMas.taxPeriod;
                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = this.epbPosMas.masNoChr;
                            } else if (varialbe.equals("@TRANS_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", this.epbPosMas.transType);
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Date());
                                } else {
                                    output = new Date() + "";
                                }
                            } else if (varialbe.equals("@TAX_ID@")) {
                                output = this.epbPosMas.taxId;
                            } else if (varialbe.equals("@TAX_RATE@")) {
                                output = this.epbPosMas.taxRate == null ? "" : EpbSharedObjects.getTaxRateFormat().format(this.epbPosMas.taxRate) + "";
                            } else if (varialbe.equals("@CURR_ID@")) {
                                output = this.epbPosMas.currId + "";
                            } else if (varialbe.equals("@CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.currRate);
                                } else {
                                    output = this.epbPosMas.currRate == null ? "" : EpbSharedObjects.getCurrencyRateFormat().format(this.epbPosMas.currRate) + "";
                                }
                            } else if (varialbe.equals("@LINE_COUNT@")) {
                                output = this.epbPosLineList.size() + "";
                            } else if (varialbe.equals("@PAY_COUNT@")) {
                                output = this.epbPosPayList.size() + "";
                            } else if (varialbe.equals("@BEFORE_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.beforeDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.beforeDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNet));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNet) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNetDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNetDeposit) + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal.subtract(this.epbPosMas.totalDeposit)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal.subtract(this.epbPosMas.totalDeposit)) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalTax));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalTax) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal) + "";
                                }
                            } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.lumpsuDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.lumpsuDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDeposit) + "";
                                }
                            } else if (varialbe.equals("@RECEIVABLE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receivable));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receivable) + "";
                                }
                            } else if (varialbe.equals("@RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receive) + "";
                                }
                            } else if (varialbe.equals("@CHANGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.change));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.change) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.payMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.payMoney) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.RoundAmt) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalStkQty));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalStkQty) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV_NOTAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@SERVICE_CHARGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()) + "";
                                }
                            } else if (varialbe.equals("@VIP_DISC_AMT@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()) + "";
                                    }
                                }
                            } else if (varialbe.equals("@TABLE_NO@")) {
                                output = this.epbPosMas.tableId;
                            } else if (varialbe.equals("@KOT@")) {
                                output = this.epbPosMas.kot;
                            } else if (varialbe.equals("@HEAD_COUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.headCount);
                                } else {
                                    output = this.epbPosMas.headCount + "";
                                }
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                output = this.epbPosSetting.address1;
                            } else if (varialbe.equals("@ADDRESS2@")) {
                                output = this.epbPosSetting.address2;
                            } else if (varialbe.equals("@ADDRESS3@")) {
                                output = this.epbPosSetting.address3;
                            } else if (varialbe.equals("@ADDRESS4@")) {
                                output = this.epbPosSetting.address4;
                            } else if (varialbe.equals("@CITY_ID@")) {
                                output = this.epbPosSetting.cityId;
                            } else if (varialbe.equals("@STATE_ID@")) {
                                output = this.epbPosSetting.stateId;
                            } else if (varialbe.equals("@COUNTRY_ID@")) {
                                output = this.epbPosSetting.countryId;
                            } else if (varialbe.equals("@POSTALCODE@")) {
                                output = this.epbPosSetting.postalcode;
                            } else if (varialbe.equals("@PHONE@")) {
                                output = this.epbPosSetting.phone;
                            } else if (varialbe.equals("@FAX@")) {
                                output = this.epbPosSetting.fax;
                            } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                output = this.epbPosSetting.emailAddr;
                            } else if (varialbe.equals("@ZONE_ID@")) {
                                output = this.epbPosSetting.zoneId;
                            } else if (varialbe.equals("@PIC@")) {
                                output = this.epbPosSetting.pic;
                            } else if (varialbe.equals("@DEPT_ID@")) {
                                output = this.epbPosSetting.deptId;
                            } else if (varialbe.equals("@LOC_NAME@")) {
                                output = this.epbPosSetting.locName;
                            } else if (varialbe.equals("@ORG_NAME@")) {
                                output = this.epbPosSetting.orgName;
                            } else if (varialbe.equals("@ORG_URL@")) {
                                output = this.epbPosSetting.orgUrlAddr;
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = this.epbPosMas.taxRefNo;
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = this.epbPosMas.taxInvNo;
                            } else if (varialbe.equals("@REMARK@")) {
                                canSplitLine = true;
                                output = this.epbPosMas.remark == null ? "" : this.epbPosMas.remark;
                            } else if (varialbe.equals("@SHOP_REMARK@")) {
                                output = EpbPosLogicEx.getShopRemark(this.epbPosSetting.shopId);
                            } else if (varialbe.equals("@LOC_REMARK@")) {
                                output = EpbPosLogicEx.getLocRemark(this.epbPosSetting.locId);
                            } else if (varialbe.equals("@RETURN_ID@")) {
                                output = this.epbPosMas.returnId;
                            } else if (varialbe.equals("@RETURN_NAME@")) {
                                output = this.epbPosMas.returnId == null || "".equals(this.epbPosMas.returnId) ? this.epbPosMas.returnId : EpbPosLogicEx.getReturnName(this.epbPosMas.returnId);
                            } else if (varialbe.equals("@TOTAL_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, this.epbPosMas.totalPts);
                                    } else {
                                        output = this.epbPosMas.totalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CUM_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, this.epbPosMas.cumPts);
                                    } else {
                                        output = this.epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@BALANCE_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, this.epbPosMas.cumPts);
                                    } else {
                                        output = this.epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CONSUME_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConsumePts(this.epbPosMas.docId));
                                    } else {
                                        output = EpbPosLogicEx.getConsumePts(this.epbPosMas.docId) + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_PTS_OL@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    boolean uploaded = EpbPosLogicEx.chkDocUploaded(this.epbPosMas.docId);
                                    BigDecimal tmpVipTotalPts = EpbPosLogicEx.getVipTotalPtsOL(this.epbPosMas.vipID);
                                    BigDecimal vipTotalPts = tmpVipTotalPts == null ? null : (uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(this.epbPosMas.totalPts));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, vipTotalPts);
                                    } else {
                                        output = vipTotalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalLineDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getGrantTotalExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_QTY_BY_RECEIPT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbStructPrint.totalQtyByReceipt);
                                } else {
                                    output = this.epbStructPrint.totalQtyByReceipt + "";
                                }
                            } else if (varialbe.equals("@PRINT_TIMES@")) {
                                BigDecimal count = EpbPosLogicEx.getPrintTimes(this.epbPosMas.docId);
                                if (count == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, count);
                                } else {
                                    output = count + "";
                                }
                            } else if (varialbe.equals("@IS_REPRINT@")) {
                                if (isReprint) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62", "***RE-PRINTED***", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@EXCL_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("1");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@ZERO_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("2");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TAX_FREE_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("3");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else {
                                output = varialbe;
                            }
                            // "qr" and "pi" commands print a QR code or an image directly;
                            // "hnz" and "hse" skip the item when the named field is zero or empty
                            if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("qr") || printCommand.startsWith("qr11520"))) {
                                String[] qrArray = printCommand.split(",");
                                if (qrArray.length >= 2) {
                                    int position;
                                    try {
                                        position = Integer.parseInt(qrArray[1]);
                                    } catch (Throwable ex) {
                                        position = 0;
                                    }
                                    int qrSize;
                                    try {
                                        qrSize = Integer.parseInt(qrArray[2]);
                                    } catch (Throwable ex) {
                                        qrSize = 150;
                                    }
                                    if (printCommand.startsWith("qr11520")) {
                                        Epbescpos.printQRCodeBaudrate115200(ioprint, position, output, qrSize);
                                    } else {
                                        Epbescpos.printQRCode(ioprint, position, output, qrSize);
                                    }
                                    line = "";
                                    continue;
                                }
                            } else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("pi") || printCommand.startsWith("pi11520"))) {
                                String[] qrArray = printCommand.split(",");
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
                                        imagePath = "";
                                    }
                                    if (imagePath != null && imagePath.length() != 0) {
                                        if (printCommand.startsWith("pi11520")) {
                                            Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                                        } else {
                                            Epbescpos.printImage(ioprint, position, imagePath);
                                        }
                                        line = "";
                                        continue;
                                    }
                                }
                            } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz")) {
                                String[] qrArray = printCommand.split(",");
                                if (qrArray.length == 2) {
                                    String cmdVarialbe;
                                    try {
                                        cmdVarialbe = qrArray[1];
                                    } catch (Throwable ex) {
                                        cmdVarialbe = "";
                                    }
                                    line = "";
                                    if (EpbPosCommonUtility.numberIsZero("POSMAS", cmdVarialbe)) {
                                        continue;
                                    }
                                }
                            } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse")) {
                                String[] qrArray = printCommand.split(",");
                                if (qrArray.length == 2) {
                                    String cmdVarialbe;
                                    try {
                                        cmdVarialbe = qrArray[1];
                                    } catch (Throwable ex) {
                                        cmdVarialbe = "";
                                    }
                                    line = "";
                                    if (EpbPosCommonUtility.stringIsEmpty("POSMAS", cmdVarialbe)) {
                                        continue;
                                    }
                                }
                            }
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printCommand == null || printCommand.equals("") || output != null && !output.equals("")) {
                                if (canSplitLine) {
                                    line2 = EpbPosStringParser.getTruncString(output, align, lineLength);
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                    if (line2 != null && line2.length() > 0) {
                                        line = line + output;
                                        if (isNetPrint) {
                                            socketWriter.println(line);
                                            socketWriter.flush();
                                        } else {
                                            ioprint.write((line + "\r\n").getBytes());
                                        }
                                        line = EpbPosStringParser.setStringAlignment(line2, align, 40, breakFlg, "Y");
                                        continue;
                                    }
                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                }
                            }
                            line = line + output;
                        }
                    }
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes());
                    }
                }
            }
            return true;
        }
        catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head Failed!");
            LOG.error("error printReceiptHead", ex);
            return false;
        }
    }
}
