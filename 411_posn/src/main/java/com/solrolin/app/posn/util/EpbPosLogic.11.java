package com.solrolin.app.posn.util;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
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

    /** 
     * 修改折扣
     */
    public boolean changeDisc(Boolean all, String type, BigDecimal chgDiscNum, String chgDiscChr, int index, String approveChangeEmpId) {
        try {
            // An empty line list returns false before any type is examined.
            int listSize = epbPosLineList.size();
            if (listSize <= 0) {
                return false;
            }
            // "T" sets a new total for the whole document, "O" takes an amount off the total, "V"
            // sets the VIP discount percentage, and "D" and "A" apply a percentage or an amount
            // off either to all lines or to the line at index. Any other type with all false still
            // passes through the single-line branch, which only clears the memo fields.
            if (type.equals("T")) {
                BigDecimal grandTotal = BigDecimal.ZERO;
                BigDecimal redeemGrandTotal = BigDecimal.ZERO;
                BigDecimal newNetTotal = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                    BigDecimal listPrice = epbPosLine.structEpbPosLine.listPrice;
                    BigDecimal netPrice = epbPosLine.structEpbPosLine.netPrice;
                    grandTotal = grandTotal.add(stkQty.multiply(listPrice));
                    if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    }
                }
                // Invalid input
                if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                    return false;
                }
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    // A manual head discount replaces any campaign match and deposit on the line,
                    // so those fields are cleared and headFlg is set to "Y" before the new price
                    // is applied.
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                    if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                        BigDecimal listPrice = epbPosLine.structEpbPosLine.listPrice;
                        // Spread the requested total over the non-"X" lines in proportion to each
                        // line's list value, after taking out the fixed "X" line value. Example:
                        // lines of 2 x 50 and 1 x 100 with no "X" lines give a list total of 200;
                        // a target of 150 gives 100/200 x 150 = 75, so 37.5 per unit, and 75 on
                        // the second line. The result is divided by stkQty, so a zero-quantity
                        // line throws and the catch below returns false.
                        BigDecimal netPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(listPrice).divide(grandTotal.subtract(redeemGrandTotal), 10, BigDecimal.ROUND_HALF_UP).multiply(chgDiscNum.subtract(redeemGrandTotal)).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
                        String discChr = discNum.toString() + "%";
                        String tempDiscType = "T";
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                        // The min-price check only runs when minPriceFlg is "Y" and the
                        // transaction type is "A" or "G". It stops at the first failing line, so
                        // lines before it have already been rewritten and recalculated, and the
                        // change is not rolled back.
                        if (minPrice.compareTo(netPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y") && (epbPosMas.transType.equals("A") || epbPosMas.transType.equals("G"))) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.discType = "T";
                        epbPosLine.structEpbPosLine.netPrice = netPrice;
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    } else {
                        BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                        BigDecimal netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    }
                }
                //Cannot be divided by rounding,put rounding diff at first line
                if (newNetTotal.compareTo(chgDiscNum) != 0) {
                    BigDecimal diffAmt = chgDiscNum.subtract(newNetTotal);
                    for (int i = 0; i < listSize; i++) {
                        getPosLine(i);
                        if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                            BigDecimal listPrice = epbPosLine.structEpbPosLine.listPrice;
                            BigDecimal netPrice = epbPosLine.structEpbPosLine.netPrice;
                            // Add the gap to the line amount first, then divide by quantity. With
                            // quantity above 1 the rounded unit price may still leave a small
                            // residue, and no second pass is made.
                            BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                            epbPosLine.structEpbPosLine.discChr = discChr;
                            epbPosLine.structEpbPosLine.discNum = discNum;
                            epbPosLine.calDocumentLineTotalAfterDisc();
                            break;
                        }
                    }
                }
            } else if (type.equals("O")) {
                BigDecimal grandTotal = BigDecimal.ZERO;
                BigDecimal redeemGrandTotal = BigDecimal.ZERO;
                BigDecimal newNetTotal = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                    BigDecimal netPrice = epbPosLine.structEpbPosLine.netPrice;
                    grandTotal = grandTotal.add(stkQty.multiply(netPrice));
                    if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    }
                }
                // Invalid input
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
                    if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                        BigDecimal listPrice = epbPosLine.structEpbPosLine.listPrice;
                        BigDecimal netPrice = epbPosLine.structEpbPosLine.netPrice;
                        // For type "O", chgDiscNum is an amount off, not a target total. Each
                        // non-"X" line takes a share in proportion to its current net value.
                        // Example: lines worth 60 and 40 with no "X" lines and 10 off give 6 and 4
                        // off.
                        BigDecimal discOffAmt = EpbPosLogicEx.getRoundPrice(chgDiscNum.multiply(stkQty.multiply(netPrice)).divide(grandTotal.subtract(redeemGrandTotal), 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal newNetPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(netPrice).subtract(discOffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, newNetPrice);
                        String discChr = discNum.toString() + "%";
                        String tempDiscType = "O";
                        newNetTotal = newNetTotal.add(newNetPrice.multiply(stkQty));
                        if (minPrice.compareTo(newNetPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y") && (epbPosMas.transType.equals("A") || epbPosMas.transType.equals("G"))) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.discType = "O";
                        epbPosLine.structEpbPosLine.netPrice = newNetPrice;
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    } else {
                        BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                        BigDecimal netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    }
                }
                // The target here is grandTotal plus redeemGrandTotal minus the amount off, not
                // chgDiscNum itself. grandTotal already includes the "X" lines, so they are
                // counted twice in this target. Any change to the target must match how
                // newNetTotal was summed above.
                if (grandTotal.add(redeemGrandTotal).subtract(chgDiscNum).compareTo(newNetTotal) != 0) {
                    BigDecimal diffAmt = grandTotal.add(redeemGrandTotal).subtract(chgDiscNum).subtract(newNetTotal);
                    for (int i = 0; i < listSize; i++) {
                        getPosLine(i);
                        if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            BigDecimal stkQty = epbPosLine.structEpbPosLine.stkQty;
                            BigDecimal listPrice = epbPosLine.structEpbPosLine.listPrice;
                            BigDecimal netPrice = epbPosLine.structEpbPosLine.netPrice;
                            BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                            epbPosLine.structEpbPosLine.discChr = discChr;
                            epbPosLine.structEpbPosLine.discNum = discNum;
                            epbPosLine.calDocumentLineTotalAfterDisc();
                            break;
                        }
                    }
                }
            } else if (type.equals("V")) {
                //VIP Disc
                if (chgDiscNum == null || chgDiscNum.compareTo(BigDecimal.ZERO) < 0 || chgDiscNum.compareTo(new BigDecimal("100")) > 0) {
                    return false;
                }
                epbPosMas.vipDisc = chgDiscNum;
                epbPosVip.vipDisc = chgDiscNum;
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    // When appSettingRedeemCal is "B", "X" lines keep their old VIP discount. This
                    // reads the line through EpbPosGloabl.epbPoslogic rather than this object, so
                    // it is only correct when that global points at this instance.
                    if (!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B") || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null) || !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        epbPosLine.structEpbPosLine.vipDisc = chgDiscNum;
                    }
                }
            } else if (all) {
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        epbPosLine.structEpbPosLine.mcId = "";
                        epbPosLine.structEpbPosLine.subMcId = "";
                        epbPosLine.structEpbPosLine.subMcRemark = "";
                        epbPosLine.structEpbPosLine.headFlg = "Y";
                        epbPosLine.structEpbPosLine.depositRef = "";
                        epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                        BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                        if (type.equals("D")) {
                            // The net price is saved before setNetPriceByDiscPercentage changes
                            // it, so that a min-price failure can restore it and setDisc can
                            // recompute the discount fields to match.
                            BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;
                            epbPosLine.structEpbPosLine.discNum = chgDiscNum;
                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                            if (minPrice.compareTo(epbPosLine.structEpbPosLine.netPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y") && (epbPosMas.transType.equals("A") || epbPosMas.transType.equals("G"))) {
                                epbPosLine.structEpbPosLine.netPrice = netPriceBackup;
                                EpbPosLogicEx.setDisc();
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                            epbPosLine.structEpbPosLine.discChr = chgDiscChr;
                            epbPosLine.structEpbPosLine.discType = type;
                        } else if (type.equals("A")) {
                            // For an amount off, the check uses listPrice minus the amount. A net
                            // price that would be negative fails here only when minPrice is above
                            // it.
                            if (minPrice.compareTo(epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum)) == 1 && epbPosSetting.minPriceFlg.equals("Y") && (epbPosMas.transType.equals("A") || epbPosMas.transType.equals("G"))) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                            // If the amount is larger than the list price, the price is left
                            // unchanged. discId and discName are still stamped and an audit record
                            // is still written for the line.
                            if (epbPosLine.structEpbPosLine.listPrice.compareTo(chgDiscNum) >= 0) {
                                epbPosLine.structEpbPosLine.discType = type;
                                epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum);
                                BigDecimal newDiscNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                                epbPosLine.structEpbPosLine.discNum = newDiscNum;
                                epbPosLine.structEpbPosLine.discChr = newDiscNum + "%";
                            }
                        }
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    }
                }
            } else {
                getPosLine(index);
                // A single "X" line cannot take a manual discount.
                if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                    return false;
                }
                epbPosLine.structEpbPosLine.mcId = "";
                epbPosLine.structEpbPosLine.subMcId = "";
                epbPosLine.structEpbPosLine.subMcRemark = "";
                epbPosLine.structEpbPosLine.headFlg = "Y";
                epbPosLine.structEpbPosLine.depositRef = "";
                epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                if (type.equals("D")) {
                    BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;
                    epbPosLine.structEpbPosLine.discNum = chgDiscNum;
                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                    // Unlike the all-lines branch, the single-line min-price check ignores the
                    // transaction type.
                    if (minPrice.compareTo(epbPosLine.structEpbPosLine.netPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y")) {
                        epbPosLine.structEpbPosLine.netPrice = netPriceBackup;
                        EpbPosLogicEx.setDisc();
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                    epbPosLine.structEpbPosLine.discChr = chgDiscChr;
                    epbPosLine.structEpbPosLine.discType = type;
                } else if (type.equals("A")) {
                    if (minPrice.compareTo(epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum)) == 1 && epbPosSetting.minPriceFlg.equals("Y")) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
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
                epbPosLine.structEpbPosLine.discId = posDiscId;
                epbPosLine.structEpbPosLine.discName = posDiscName;
                recordAuditTrackForChangePrice(false, index, approveChangeEmpId);
                epbPosLine.calDocumentLineTotalAfterDisc();
            }

            // For transaction type "E", payments already entered are cleared because the document
            // total has changed.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
                EpbPosGloabl.epbPoslogic.epbPosPayList.clear();
            }

            // Campaign discounts are recalculated before head discounts, and only then is the
            // header total summed. The order matters because each step reads line prices set by
            // the one before.
            calCampaignExceptHeadDisc();
            calCampaignForHeadDiscOrNo();
            calDocumentMasTotal();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
