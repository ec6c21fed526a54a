package com.bririren.app.xpos.util;

import com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosVip epbPosVip;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public String posDiscId;
    public String posDiscName;
    private static final BigDecimal ZERO = new BigDecimal("0");

    public boolean changeDisc(Boolean all, String type, BigDecimal chgDiscNum, String chgDiscChr, int index, String approveChangeEmpId, String discId) {
        boolean overDiscLimit = false;//special control on over discount limit
        try {
            int listSize = epbPosLineList.size();
            if (listSize <= 0) {
                return false;
            }

            PosDiscMas posDiscMas = null;
            if (!(discId == null || discId.trim().length() == 0)) {
                posDiscMas = EpbPosLogicEx.getPosDiscMas(discId);
            }
            String posDiscMasHeadDiscFlg = posDiscMas != null && posDiscMas.getHeadDiscFlg() != null ? posDiscMas.getHeadDiscFlg().toString() : "Y";
            String posDiscMasVipDiscFlg = posDiscMas != null && posDiscMas.getVipDiscFlg() != null ? posDiscMas.getVipDiscFlg().toString() : "Y";
            EpbPosLogicEx.backup(); //backup current pos information
            if (type.equals("T")) {
                BigDecimal grandTotal = BigDecimal.ZERO;
                BigDecimal redeemGrandTotal = BigDecimal.ZERO;
                BigDecimal newNetTotal = BigDecimal.ZERO;
                BigDecimal maxNetPrice = BigDecimal.ZERO;
                Integer maxNetPriceLineNo = null;
                BigDecimal stkQty, listPrice, netPrice;
                List<Integer> lineNos = new ArrayList<Integer>();
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    stkQty = epbPosLine.structEpbPosLine.stkQty;
                    listPrice = epbPosLine.structEpbPosLine.listPrice;
                    netPrice = epbPosLine.structEpbPosLine.netPrice;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        grandTotal = grandTotal.add(stkQty.multiply(listPrice));
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    } else if (!"X".equals(epbPosLine.structEpbPosLine.lineType) && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))
                            && BigDecimal.ZERO.compareTo(stkQty.multiply(listPrice)) > 0) {

                        grandTotal = grandTotal.add(stkQty.multiply(listPrice));
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    } else {
                        grandTotal = grandTotal.add(stkQty.multiply(listPrice));
                        lineNos.add(i);
                        if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0 && !"X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            maxNetPrice = netPrice;
                            maxNetPriceLineNo = i;
                        }
                    }
                }
                if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                    return false;
                }
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    } else if (!"X".equals(epbPosLine.structEpbPosLine.lineType) && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))
                            && BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty.multiply(epbPosLine.structEpbPosLine.listPrice)) > 0) {

                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    } else {

                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        //spread the new total over the lines in proportion to their list amounts
                        netPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(listPrice).divide(grandTotal.subtract(redeemGrandTotal), 10, BigDecimal.ROUND_HALF_UP).multiply(chgDiscNum.subtract(redeemGrandTotal)).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));

                        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
                        String discChr = discNum.toString() + "%";
                        String tempDiscType = "T";
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                        if (minPrice.abs().compareTo(netPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.discType = tempDiscType;
                        epbPosLine.structEpbPosLine.netPrice = netPrice;
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                        //special control on over discount limit
                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();

                    }
                }
                if (newNetTotal.compareTo(chgDiscNum) == 0) {

                } else {
                    BigDecimal diffAmt = chgDiscNum.subtract(newNetTotal);
                    BigDecimal leftDiffAmt = BigDecimal.ZERO;
                    if (maxNetPriceLineNo != null) {
                        getPosLine(maxNetPriceLineNo);
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                        String discChr = discNum.toString() + "%";
                        epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                        leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                    }
                    if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {

                    } else {
                        for (Integer k : lineNos) {
                            if (k.equals(maxNetPriceLineNo)) {
                                continue;
                            }
                            getPosLine(k);
                            stkQty = epbPosLine.structEpbPosLine.stkQty;
                            listPrice = epbPosLine.structEpbPosLine.listPrice;
                            netPrice = epbPosLine.structEpbPosLine.netPrice;
                            BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                    stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                            epbPosLine.structEpbPosLine.discChr = discChr;
                            epbPosLine.structEpbPosLine.discNum = discNum;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                overDiscLimit = true;
                                return false;
                            }
                            epbPosLine.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                            if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {
                                break;
                            }
                        }
                    }
                }
                EpbPosLogicEx.refreshVipDiscToItem();
            } else if (type.equals("O")) {
                BigDecimal grandTotal = BigDecimal.ZERO;
                BigDecimal redeemGrandTotal = BigDecimal.ZERO;
                BigDecimal newNetTotal = BigDecimal.ZERO;
                BigDecimal maxNetPrice = BigDecimal.ZERO;
                Integer maxNetPriceLineNo = null;
                BigDecimal stkQty, listPrice, netPrice;
                List<Integer> lineNos = new ArrayList<Integer>();
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    stkQty = epbPosLine.structEpbPosLine.stkQty;
                    netPrice = epbPosLine.structEpbPosLine.netPrice;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        grandTotal = grandTotal.add(stkQty.multiply(netPrice));
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) || (!("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))
                            || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty.multiply(epbPosLine.structEpbPosLine.listPrice)) <= 0) {

                        grandTotal = grandTotal.add(stkQty.multiply(netPrice));
                        lineNos.add(i);
                        if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0 && !"X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            maxNetPrice = netPrice;
                            maxNetPriceLineNo = i;
                        }
                    }
                }
                if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                    return false;
                }
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                    epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) || (!("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))
                            || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty.multiply(epbPosLine.structEpbPosLine.listPrice)) <= 0) {

                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        BigDecimal discOffAmt = EpbPosLogicEx.getRoundPrice(chgDiscNum.multiply(stkQty.multiply(netPrice)).divide(grandTotal.subtract(redeemGrandTotal), 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal newNetPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(netPrice).subtract(discOffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, newNetPrice);
                        String discChr = discNum.toString() + "%";
                        String tempDiscType = "O";
                        newNetTotal = newNetTotal.add(newNetPrice.multiply(stkQty));
                        if (minPrice.abs().compareTo(newNetPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.discType = "O";
                        epbPosLine.structEpbPosLine.netPrice = newNetPrice;
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;

                        //special control on over discount limit
                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    }
                }
                if (grandTotal.add(redeemGrandTotal).subtract(chgDiscNum).compareTo(newNetTotal) == 0) {

                } else {
                    BigDecimal diffAmt = grandTotal.add(redeemGrandTotal).subtract(chgDiscNum).subtract(newNetTotal);
                    BigDecimal leftDiffAmt = BigDecimal.ZERO;
                    if (maxNetPriceLineNo != null) {
                        getPosLine(maxNetPriceLineNo);
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                        String discChr = discNum.toString() + "%";
                        epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;

                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                        leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                    }
                    if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {

                    } else {
                        for (Integer k : lineNos) {
                            if (k.equals(maxNetPriceLineNo)) {
                                continue;
                            }
                            getPosLine(k);
                            stkQty = epbPosLine.structEpbPosLine.stkQty;
                            listPrice = epbPosLine.structEpbPosLine.listPrice;
                            netPrice = epbPosLine.structEpbPosLine.netPrice;
                            BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                    stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                            epbPosLine.structEpbPosLine.discChr = discChr;
                            epbPosLine.structEpbPosLine.discNum = discNum;
                            if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                overDiscLimit = true;
                                return false;
                            }

                            epbPosLine.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                            if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {
                                break;
                            }
                        }
                    }
                }
                EpbPosLogicEx.refreshVipDiscToItem();
            } else if (type.equals("V")) {//VIP trx discount
                if (chgDiscNum == null || chgDiscNum.compareTo(BigDecimal.ZERO) < 0 || chgDiscNum.compareTo(new BigDecimal("100")) > 0) {
                    return false;
                }

                epbPosMas.vipDisc = chgDiscNum; //-> epbPosMas
                epbPosVip.vipDisc = chgDiscNum;
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        continue;
                    }
                    if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)){
                        epbPosLine.structEpbPosLine.vipDisc = chgDiscNum;//->epbPosLine
                        //Use new values of discount information
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                    }                    
                }
            } else {
                if (all) {
                    for (int i = 0; i < listSize; i++) {
                        getPosLine(i);
                        if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            continue;
                        }
                        epbPosLine.structEpbPosLine.mcId = "";
                        epbPosLine.structEpbPosLine.subMcId = "";
                        epbPosLine.structEpbPosLine.subMcRemark = "";
                        epbPosLine.structEpbPosLine.headFlg = "Y";
                        epbPosLine.structEpbPosLine.depositRef = "";
                        epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                        BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                        if ("D".equals(type)) {
                            BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;//for recovery
                            epbPosLine.structEpbPosLine.discNum = chgDiscNum;
                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                            if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.netPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                                if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                    epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                    EpbPosLogicEx.setDisc();//resume to before netPrice
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                            "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                } else {
                                    PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                    dialog.setTitle("Business Control on Min Price");
                                    dialog.setVisible(true);
                                    if (dialog.success) {
                                        String approveEmpId = dialog.EmpIdTextField.getText();
                                        EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                        if (approveEmpId != null && approveEmpId.length() != 0) {
                                            epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                        }
                                    } else {
                                        epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                        EpbPosLogicEx.setDisc();//resume to before netPrice
                                        return false;
                                    }
                                }
                            }
                            epbPosLine.structEpbPosLine.discChr = chgDiscChr;
                            epbPosLine.structEpbPosLine.discType = type;
                        }
                        if ("A".equals(type)) {
                            if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum).abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                            if (epbPosLine.structEpbPosLine.listPrice.compareTo(chgDiscNum) >= 0) {
                                epbPosLine.structEpbPosLine.discType = type;
                                epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum);
                                BigDecimal newDiscNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                                epbPosLine.structEpbPosLine.discNum = newDiscNum;
                                epbPosLine.structEpbPosLine.discChr = newDiscNum + "%";
                            }
                        }

                        //Use new values of discount information
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;

                        //special control on over discount limit
                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    }
                } else {
                    getPosLine(index);
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        return false;
                    }
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    //Force to calculate VIP disc when the line is changed via item disc function
                    epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                    BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                    if ("D".equals(type)) {
                        BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;//for recovery
                        epbPosLine.structEpbPosLine.discNum = chgDiscNum;
                        EpbPosLogicEx.setNetPriceByDiscPercentage();
                        if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.netPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                EpbPosLogicEx.setDisc();//resume to before netPrice
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;

                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                    EpbPosLogicEx.setDisc();//resume to before netPrice
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.discChr = chgDiscChr;
                        epbPosLine.structEpbPosLine.discType = type;
                    }
                    if ("A".equals(type)) {

                        if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum).abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;

                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        if (epbPosLine.structEpbPosLine.listPrice.compareTo(chgDiscNum) >= 0) {
                            epbPosLine.structEpbPosLine.discType = type;
                            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum);
                            BigDecimal newDiscNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                            epbPosLine.structEpbPosLine.discNum = newDiscNum;
                            epbPosLine.structEpbPosLine.discChr = newDiscNum + "%";
                        }
                    }

                    //Use new values of discount information
                    epbPosLine.structEpbPosLine.discId = posDiscId;
                    epbPosLine.structEpbPosLine.discName = posDiscName;
                    epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;

                    //special control on over discount limit
                    if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                        overDiscLimit = true;
                        return false;
                    }
                    EpbPosAuditTrack.recordAuditTrackForChangePrice(false, index, approveChangeEmpId);
                    if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                        epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                    }
                    epbPosLine.calDocumentLineTotalAfterDisc();
                    EpbPosLogicEx.refreshVipDiscToItem();
                }
            }
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

                EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
            }
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                epbPosMas.calCamStatus = "A";
            } else {
                EpbPosCampaignUtl.runCampaign();
            }
            calDocumentMasTotal();
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            //special control on over discount limit
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                EpbPosLogicEx.recovery();
            }
        }
    }

    public boolean changeEvoucherPrice(BigDecimal price, int index) {
        try {
            int listSize = epbPosLineList.size();
            if (listSize <= 0) {
                return false;
            }
            getPosLine(index);
            if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                return false;
            }
            epbPosLine.structEpbPosLine.mcId = "";
            epbPosLine.structEpbPosLine.subMcId = "";
            epbPosLine.structEpbPosLine.subMcRemark = "";
            epbPosLine.structEpbPosLine.headFlg = "Y";
            epbPosLine.structEpbPosLine.depositRef = "";
            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.netPrice = price.multiply(new BigDecimal("-1"));
            epbPosLine.structEpbPosLine.discType = "P";
            EpbPosLogicEx.setDisc();
            epbPosLine.calDocumentLineTotalAfterDisc();
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                epbPosMas.calCamStatus = "A";
            } else {
                EpbPosCampaignUtl.runCampaign();
            }
            calDocumentMasTotal();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
