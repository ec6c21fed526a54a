package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EpbPosCampaignUtl {

    private static final BigDecimal ZERO = BigDecimal.ZERO;// 0
    
    /**
     * Codes compared against PdtFlg of each POS_MC_ITEM_PRICE row; the same letters appear in the
     * PDT_FLG filter of the query below.
     */
    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';

    /**
     * Applies the campaign item prices to the POS lines, splitting a line when a total amount
     * quantity tier covers only part of its quantity.
     */
    private static Boolean calPoscam8(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String additionalCamFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        try {
            BigDecimal netPrice = ZERO;
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int i = 0;
            List<PosMcItemPrice> itemPrices = new ArrayList<PosMcItemPrice>();

            // Rows come back ordered by QTY1 largest first, so bigger quantity tiers are tried
            // before smaller ones for the same line.
            List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{
                itemRecKey
            });

            // No price rows for the item means there is nothing to apply. This is still reported
            // as success.
            if (entities == null || entities.isEmpty()) {
                return true;
            } else {
                for (Object entity : entities) {
                    itemPrices.add((PosMcItemPrice) entity);
                }
            }
            for (i = 0; i < listSize; i++) {

                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // Lines that already carry a campaign id are left unchanged, so each line is
                // priced by only one campaign in this pass.
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)) {
                    // Only lines with discType N are eligible, or W lines when the weight setting
                    // is Y.
                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) {
                        // When the salepbmc setting is Y, lines that already hold a pbMcId are
                        // skipped as well.
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)) {
                                continue;
                            }
                        }
                        // The loop does not stop after the first applied row. A later row that
                        // also matches the same line is applied on top of the already changed
                        // price.
                        for (PosMcItemPrice posMcItemPrice : itemPrices) {
                            // Each filter field on the row restricts the match only when it is
                            // non-empty, so an empty field matches any line. The row is skipped as
                            // soon as one filled field differs or the mc group check fails.
                            if (posMcItemPrice.getStkId() != null && !"".equals(posMcItemPrice.getStkId()) && !posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) || posMcItemPrice.getCat1Id() != null && !"".equals(posMcItemPrice.getCat1Id()) && !posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id) || posMcItemPrice.getCat2Id() != null && !"".equals(posMcItemPrice.getCat2Id()) && !posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id) || posMcItemPrice.getCat3Id() != null && !"".equals(posMcItemPrice.getCat3Id()) && !posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id) || posMcItemPrice.getCat4Id() != null && !"".equals(posMcItemPrice.getCat4Id()) && !posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id) || posMcItemPrice.getCat5Id() != null && !"".equals(posMcItemPrice.getCat5Id()) && !posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id) || posMcItemPrice.getCat6Id() != null && !"".equals(posMcItemPrice.getCat6Id()) && !posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id) || posMcItemPrice.getCat7Id() != null && !"".equals(posMcItemPrice.getCat7Id()) && !posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id) || posMcItemPrice.getCat8Id() != null && !"".equals(posMcItemPrice.getCat8Id()) && !posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id) || posMcItemPrice.getBrandId() != null && !"".equals(posMcItemPrice.getBrandId()) && !posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId) || posMcItemPrice.getMcgrpId() != null && !"".equals(posMcItemPrice.getMcgrpId()) && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                continue;
                            }
                            // This branch takes rows whose quantity range excludes the line, plus
                            // every row whose flag is not B, C, D, E or F, which means
                            // total-amount rows. Those rows never reach the per-unit pricing
                            // further down.
                            if (posMcItemPrice.getQty1() != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty1()) < 0 ||
                                    posMcItemPrice.getQty2() != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty2()) > 0 ||
                                    (!(SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) ||
                                    DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg()) ||
                                    PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemPrice.getPdtFlg()) ||
                                    DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()) ||
                                    DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())))) {

                                // A total-amount tier applies only when qty1 equals qty2, is above
                                // zero and is no more than the line quantity. Every other row that
                                // reached this branch is skipped by the continue below.
                                if (posMcItemPrice.getQty1() != null && posMcItemPrice.getQty2() != null && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0 && posMcItemPrice.getQty1().compareTo(ZERO) > 0 && posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) <= 0 && TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
                                    netPrice = posMcItemPrice.getNetPrice();

                                    // If the tier quantity is exactly the line quantity, the whole
                                    // line is priced with no split.
                                    if (posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) == 0) {
                                        // For a total-amount tier, the row's net price is the
                                        // total for the tier quantity. Example: 3 units for 10.00
                                        // gives lineTotalAftDisc 10.00, and the unit net price is
                                        // worked back from that total.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg) ? additionalCamFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                    } else {

                                        // split the line: the copy keeps the rest of the quantity, this line gets the tier quantity
                                        netPrice = posMcItemPrice.getNetPrice();
                                        EpbPosLine epbPosLineTemp = new EpbPosLine();
                                        // Holds the object of line i so its struct can be copied
                                        // after getPosLine(i + 1) has moved the current-line
                                        // pointer to the new line.
                                        epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                        // Keeps the loop bound in step with the inserted line so
                                        // the outer loop still visits every line, including the
                                        // new copy.
                                        listSize++;
                                        EpbPosGlobal.epbPoslogic.addPosLine();
                                        // The copy goes directly after line i. Because it still
                                        // has an empty mcId, the outer loop reaches it on a later
                                        // pass and tests it against the tiers again. Example:
                                        // stkQty 5 with a tier of qty1 = qty2 = 3 leaves 3 units
                                        // on line i at the tier total and 2 units on line i+1,
                                        // which then gets its own tier check.
                                        EpbPosGlobal.epbPoslogic.insertPosLineToList(i + 1);
                                        EpbPosGlobal.epbPoslogic.getPosLine(i + 1);
                                        EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);

                                        // The copy starts with line i's full quantity, so the tier
                                        // quantity is removed here. Its totals are recalculated at
                                        // the normal price.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(posMcItemPrice.getQty1());
                                        // Set on both parts of a split so each one gets its VIP or
                                        // head discount worked out again.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                        // Switches back to line i. The tier price and campaign
                                        // fields below must land on this line, and the rest of the
                                        // inner loop also works on it.
                                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = posMcItemPrice.getQty1();

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg) ? additionalCamFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                        // Only the tier-priced part loses the deposit. The copy
                                        // keeps the deposit values it took from line i.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    }

                                }
                                continue;
                            }

                            // From here on, the row's net price means a different thing for each
                            // flag: a unit price, a percentage or an amount.
                            netPrice = posMcItemPrice.getNetPrice();
                            if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg())) {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                EpbPosLogicEx.setDisc();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())) {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                // Example: a value of 10 gives discChr "10%".
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                String newDiscChr;
                                // Flag F stacks a further percentage onto the existing discount
                                // text. Example: "10%" with 5 becomes "10%5%". Text without a
                                // trailing % gets a separator added first.
                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                } else {
                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                }
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                // Flag D takes the amount off the current net price. Example: net
                                // 80, list 100, amount 5 gives 75.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                EpbPosLogicEx.setDisc();

                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                // Flag E takes the amount off the list price instead, so the same
                                // figures give 95 and any earlier discount is replaced.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice);
                                EpbPosLogicEx.setDisc();

                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            }
                            // The head, additional-campaign and VIP flags are replaced only while
                            // they are "Y". A line already marked otherwise keeps its value.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg) ? additionalCamFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                            // VIP takes precedence over the general promotion. The value is null
                            // when neither applies.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                        }
                    }
                }

            }

        } catch (Throwable e) {
            // Errors are passed on unchanged to the caller.
            throw e;
        }

        // The method always returns true when it completes. Failures only show as thrown errors.
        return true;
    }

}
