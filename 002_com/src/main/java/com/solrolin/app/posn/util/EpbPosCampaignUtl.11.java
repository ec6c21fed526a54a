package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EpbPosCampaignUtl {
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    /**
     * 排序posLine by listprice
     */
    public static void poslineSortByListprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList<EpbPosLine.StructEpbPosLine>();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // The current position is kept in oriLineNo before lines are re-added, so
            // poslineSortByOriLineNo can restore this order later.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo =
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                // Prices are compared with compareTo, so 10 and 10.00 count as one price. Adding
                // the same price twice would add its lines twice.
                if (price.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] priceList = prices.toArray();
        // This sort fails if any listPrice is null, because BigDecimal cannot be compared with
        // null. The null-to-ZERO mapping below only takes effect when no null is stored.
        Arrays.sort(priceList);

        // The list is emptied after all lines are copied into newEpbPosLineList; each line is then
        // re-added through addOriPosLine and addPosLineToList.
        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        // Each distinct price is visited in ascending order, and every line with that price is
        // re-added in its original order. Lines with equal prices keep their relative order, and
        // each line is added exactly once.
        for (Object price : priceList) {

            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                if ((line.listPrice == null ? ZERO : line.listPrice).compareTo(
                        price instanceof BigDecimal ? (BigDecimal) price : ZERO) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    /**
     * 排序posLine by netprice
     */
    public static void poslineSortByNetprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList<EpbPosLine.StructEpbPosLine>();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo =
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                if (price.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] priceList = prices.toArray();
        Arrays.sort(priceList);

        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        for (Object price : priceList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                if ((line.netPrice == null ? ZERO : line.netPrice).compareTo(
                        price instanceof BigDecimal ? (BigDecimal) price : ZERO) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    /**
     * 排序posLine by oriLine
     */
    public static void poslineSortByOriLineNo() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList<EpbPosLine.StructEpbPosLine>();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        List<Integer> oriLineNos = new ArrayList<Integer>();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // oriLineNo is not reassigned here, so this restores the order saved by the price
            // sorts. Lines that share an oriLineNo keep their current relative order.
            if (!oriLineNos.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo)) {
                oriLineNos.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] oriLineNoList = oriLineNos.toArray();
        Arrays.sort(oriLineNoList);

        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        for (Object oriLineNo : oriLineNoList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                // The == comparison unboxes the Integer and compares the numeric values.
                if (line.oriLineNo == (Integer) oriLineNo) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    /**
     * getEffectivePriceDate
     *
     * @return Date
     */
    public static Date getEffectivePriceDate() {
        //G定金
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDepositColDate)
                && "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !EpbPosGlobal.epbPoslogic.epbPosMas.collectionPricingPolicyToday
                && EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate != null) {
            return EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate;
        } else {
            return EpbPosLogicEx.getDocDate();
        }
    }
    /**
     * 检查输入开始与截止0积分范围与会员当前积分
     * @param ptsControlFlg
     * @param ptsFrom
     * @param ptsTo
     * @param cumPtsExceed
     * @return
     */
    private static boolean checkCampaignPointControl(Character ptsControlFlg, BigDecimal ptsFrom,
            BigDecimal ptsTo, BigDecimal cumPtsExceed) {
        // Only a 'Y' flag applies point limits; any other value, including null, passes the
        // campaign. A bound of null or zero counts as no bound.
        if (Character.valueOf('Y').equals(ptsControlFlg)) {
            if ((ptsFrom != null && ptsFrom.compareTo(ZERO) > 0)
                    || (ptsTo != null && ptsTo.compareTo(ZERO) > 0)
                    || (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0)) {

                // Once a bound is set, a sale with no VIP id, null points or negative points fails
                // the campaign.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0
                        || EpbPosGlobal.epbPoslogic.epbPosMas.cumPts == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.compareTo(ZERO) < 0) {
                    return false;
                }
                // ptsFrom is an inclusive lower bound. With ptsFrom 100, a VIP at 100 points
                // passes and one at 99 fails.
                if (ptsFrom != null && ptsFrom.compareTo(ZERO) > 0
                        && ptsFrom.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) > 0) {
                    return false;
                }
                // ptsTo is an inclusive upper bound. With ptsTo 500, a VIP at 500 points passes
                // and one at 501 fails.
                if (ptsTo != null && ptsTo.compareTo(ZERO) > 0
                        && ptsTo.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) < 0) {
                    return false;
                }
                if (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0) {
                    // Header totals are recalculated first so totalPts holds the points this sale
                    // earns. With cumPts 80 and totalPts 30, a cumPtsExceed of 110 passes and 111
                    // fails.
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                    if (cumPtsExceed.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts
                            .add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts)) > 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    /**
     * prohibitVipdisc
     *
     * @return boolean
     */
    private static boolean prohibitVipdisc() {
        //係統設定看此
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDiscSpecifyMcId)
                && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null
                && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim().length() != 0) {
            return true;
        }

        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        // With appSettingVipdiscr 'Y', a single stock line of type 'X' is enough to block VIP
        // discount for the whole sale.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscr)) {
            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                        && "X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * applyWeigthScaleBarcodeItem
     */
    private static void applyWeigthScaleBarcodeItem() {
        boolean execReplacePrice = false;
        if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)) {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                // Only weight-scale lines ('W') qualify, and only when they have no campaign id
                // and no sub-campaign id. A line also needs either no effective VIP discount or no
                // SPB price book. When the VIP discount equals the default discount number, it
                // counts as no discount.
                if ("W".equals(
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null
                                || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId))
                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipId == null
                                || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipId)
                                || EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum
                                        .compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc) == 0
                                || !"Y".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))
                        && !"SPBSTKN".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode)
                        && !"SPBCATN".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode)
                        && !"SPBCATDISCN".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode)) {
                    execReplacePrice = true;
                    // List and net price both become the scale price, and the discount is reset to
                    // the default. The line totals are then recalculated in this order: before
                    // discount, then after discount.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.weightScalePrice;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.weightScalePrice;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                }
            }
            // Header totals are recalculated only if at least one line changed, so an untouched
            // sale keeps its totals as they are.
            if (execReplacePrice) {
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(true);
            }
        }
    }
    /**
     * createHeaderDiscAmtLine
     * @param pbcamCode
     * @param pbcamLocId
     * @param pbcamDocId
     * @param camRecKey
     * @param mcType
     * @param headMcId
     * @param discountAmt
     * @param ptsFlg
     * @param vipPointCoef
     * @param headMcRemark
     */
    private static void createHeaderDiscAmtLine(String pbcamCode, String pbcamLocId,
            String pbcamDocId, BigDecimal camRecKey, String mcType, String headMcId,
            BigDecimal discountAmt, String ptsFlg, BigDecimal vipPointCoef, String headMcRemark) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_40",
                "Head Discount", null);
        EpbPosGlobal.epbPoslogic.addPosLine();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "M";
        // The discount is stored as a quantity of -1 at a net price of discountAmt, giving a
        // negative line total. A discountAmt of 20 gives a line total of -20, with 20 recorded as
        // lineTotalDisc.
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc =
                discountAmt.multiply(NEGATIVE_ONE);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = headMcId;
        // 設置當前campaign code
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = pbcamCode;
        // 設置當前campaign location
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = pbcamLocId;
        // 設置當前campaign doc id
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = pbcamDocId;
        // 設置當前campaign rec key
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
        // 設置當前campaign type
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = mcType;

        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType =
                EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = vipPointCoef;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc =
                EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr =
                EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum =
                EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;

        // 設置child mc remark
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = headMcRemark;
        // Transaction types 'G' and 'J' mark the discount line as not actually collected. Every
        // other type marks it as collected.
        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"J"
                        .equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // 是否實際收款
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }
        else {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        }
        EpbPosGlobal.epbPoslogic.addPosLineToList();

        // 有campgin满足，调整為C
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
    }
}
