package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Applies a bundle campaign to the current document's lines. The line list in
 * EpbPosGlobal.epbPoslogic is changed in place.
 */
public class EpbPosCampaignUtl {

    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    //    Discount value and get net price
    private static final Character TOTAL_AMT = 'A';  //    POS_MC_ITEM_CAM.PDT_FLG totalAmt
    private static final Character SPECIAL_PRICE = 'B';  //    POS_MC_ITEM_CAM.PDT_FLG, netPrice is SPECIAL_PRICE
    private static final Character DISCOUNT_PERCENTAGE = 'C';   //    POS_MC_ITEM_CAM.PDT_FLG discAmt percentage
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D'; //    POS_MC_ITEM_CAM.PDT_FLG
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E'; //    POS_MC_ITEM_CAM.PDT_FLG
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';

    /**
     * Returns true only when both the campaign-item rows and the bundle amount are satisfied.
     * Every other outcome, including any exception, returns false, and in most of those cases the
     * line list is restored from the backup taken before it was changed. When boolSimulate is
     * true, a successful match is also rolled back, but calCamStatus is still set to "C".
     */
    private static Boolean calPoscam7Plus(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg,
            String appCode, String camLocId, String camDocId, String totalType, BigDecimal bundleAmt,
            boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion, boolean boolSimulate) {
        try {
            int buySize = 0;
            int camSize = 0;
            // This value is set again when the first loop starts. Later it is increased whenever a
            // line is split, so the index loops can reach the inserted lines.
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // A bundle amount of zero or less ends the method before any query is run or any line
            // is changed. No backup or recovery takes place in that case.
            if (bundleAmt.compareTo(ZERO) <= 0) {
                return false;
            }
            BigDecimal totalPrice = ZERO;
            int i = 0;
            boolean previewBuyMatch = false;
            BigDecimal previewTotalPrice = ZERO;
            boolean existFindAnyItems = false;
            // These buy rules decide which lines count towards the bundle amount. An empty list
            // means every eligible line counts.
            List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ", Arrays.asList(itemRecKey));
            buySize = posmcitembuys.size();

            // Preview pass. It only reads the lines and adds up their lineTotalAftDisc before any
            // campaign price is applied. The result feeds the "E"/"L" wizard info and the
            // appSettingCam7InclSelf fallback.
            for (listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i != listSize; ++i) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                boolean isFind;
                System.out.println("stkId:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId + ",secondStageCamId:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId + ",discType:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType + ",additionalCamFlg:"
                        + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg + ",lineTotalAftDisc:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                // A line is eligible when it has no second-stage campaign yet, additionalCamFlg is
                // "Y", and discType is "N" or "C", or "W" when appSettingWeightPB is "Y". The
                // campaign-item pass below does not accept "C" and also requires a positive
                // quantity.
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId))
                        && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "Y".equals(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)) {
                    System.out.println("enter loop");
                    isFind = false;

                    // Buy rules are checked only for total types "A" and "B". For "C", every
                    // eligible line counts whatever the rules say.
                    if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {

                        for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                            // A blank or null field on a buy rule acts as a wildcard. Every filled
                            // field must equal the line's value, and a filled mcgrpId must pass
                            // checkMcGroup. The first rule that matches is enough.
                            if (((posMcItemBuy.getStkId() == null || "".equals(posMcItemBuy.getStkId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                    && ((posMcItemBuy.getStkattr1() == null || "".equals(posMcItemBuy.getStkattr1())) || posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                    && ((posMcItemBuy.getStkattr2() == null || "".equals(posMcItemBuy.getStkattr2())) || posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                    && ((posMcItemBuy.getStkattr3() == null || "".equals(posMcItemBuy.getStkattr3())) || posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                    && ((posMcItemBuy.getStkattr4() == null || "".equals(posMcItemBuy.getStkattr4())) || posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                    && ((posMcItemBuy.getStkattr5() == null || "".equals(posMcItemBuy.getStkattr5())) || posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                    && ((posMcItemBuy.getBrandId() == null || "".equals(posMcItemBuy.getBrandId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                    && ((posMcItemBuy.getCat1Id() == null || "".equals(posMcItemBuy.getCat1Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                    && ((posMcItemBuy.getCat2Id() == null || "".equals(posMcItemBuy.getCat2Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                    && ((posMcItemBuy.getCat3Id() == null || "".equals(posMcItemBuy.getCat3Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                    && ((posMcItemBuy.getCat4Id() == null || "".equals(posMcItemBuy.getCat4Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                    && ((posMcItemBuy.getCat5Id() == null || "".equals(posMcItemBuy.getCat5Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                    && ((posMcItemBuy.getCat6Id() == null || "".equals(posMcItemBuy.getCat6Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                    && ((posMcItemBuy.getCat7Id() == null || "".equals(posMcItemBuy.getCat7Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                    && ((posMcItemBuy.getCat8Id() == null || "".equals(posMcItemBuy.getCat8Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                    && ((posMcItemBuy.getMcgrpId() == null || "".equals(posMcItemBuy.getMcgrpId())) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                isFind = true;
                                if ("B".equals(totalType)) {
                                    // Under type "B", a single matching line anywhere in the list
                                    // is required before the threshold can be met. Lines that
                                    // don't match still add to the total.
                                    existFindAnyItems = true;
                                }
                                break;
                            }
                        }
                    }

                    // This decides which lines add to the total. Type "A" counts only lines that
                    // match a rule, unless there are no rules. Types "B" and "C" count every
                    // eligible line.
                    if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                        previewTotalPrice = previewTotalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        System.out.println("previewTotalPrice:" + previewTotalPrice + ",bundleAmt:" + bundleAmt + ",totalType:" + totalType + ",existFindAnyItems:" + (existFindAnyItems ? "true" : "false"));
                        // The check runs on the running total, so once previewBuyMatch becomes
                        // true it stays true. Under "B", the total only qualifies after a matching
                        // line has been seen. For example, with bundleAmt 100 and lines of 60 and
                        // 50, the flag is set at the second line.
                        if (previewTotalPrice.compareTo(bundleAmt) >= 0 && (!"B".equals(totalType) || existFindAnyItems && "B".equals(totalType))) {
                            previewBuyMatch = true;
                            System.out.println("previewBuyMatch:" + (previewBuyMatch ? "true" : "false"));
                        }
                    }
                }
            }
            Boolean buyMatch = false;
            Boolean camMatch = false;

            Boolean zeroQtyMatch = false;
            // Rows are read largest quantity first, so bigger requirements take lines before
            // smaller ones. Rows with a negative quantity are left out by the query.
            List<PosMcItemCam> posMcItemCams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY >= 0 ORDER BY QTY DESC", Arrays.asList(itemRecKey));
            if (posMcItemCams != null && posMcItemCams.size() > 0) {
                // This starts out true. Any row whose quantity cannot be fully covered sets it to
                // false and stops the loop over rows.
                camMatch = true;
                // A backup must be taken before any line is changed. Every path that does not keep
                // the result calls recovery() to return to this state.
                EpbPosLogicEx.backup();
                // Lines are used in net-price order while campaign quantities are given out. The
                // original order is restored at 413, before the buy pass.
                poslineSortByNetprice();
                int i1;
                for (PosMcItemCam posMcItemCam : posMcItemCams) {
                    BigDecimal oriStkQty = posMcItemCam.getQty();
                    // A row quantity of zero is treated as 1 here, so the matching loop is still
                    // entered. oriStkQty keeps the zero, which selects the "every eligible line"
                    // branch.
                    BigDecimal stkQty = ZERO.compareTo(oriStkQty) == 0 ? ONE : posMcItemCam.getQty();

                    zeroQtyMatch = false;
                    if (stkQty.compareTo(ZERO) > 0) {
                        // A zero-quantity TOTAL_AMT row is skipped, because a single total amount
                        // cannot be spread over an open-ended set of lines.
                        if (ZERO.compareTo(oriStkQty) != 0 || !TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                            i1 = 0;

                            do {
                                // listSize can grow inside this loop when a line is split, so the
                                // bound is checked again on every pass.
                                if (i1 >= listSize) {
                                    break;
                                }

                                EpbPosGlobal.epbPoslogic.getPosLine(i1);
                                // These are the eligibility rules of the campaign-item row. They
                                // follow the buy-rule wildcards, but without the stkattr fields,
                                // and the line must have a positive quantity.
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId)) && (("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                        || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(
                                        BigDecimal.ZERO) > 0 && (posMcItemCam.getStkId() == null || "".equals(posMcItemCam.getStkId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(
                                        posMcItemCam.getStkId())) && (posMcItemCam.getBrandId() == null || "".equals(posMcItemCam.getBrandId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(
                                        posMcItemCam.getBrandId())) && (posMcItemCam.getCat1Id() == null || "".equals(posMcItemCam.getCat1Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(
                                        posMcItemCam.getCat1Id())) && (posMcItemCam.getCat2Id() == null || "".equals(posMcItemCam.getCat2Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(
                                        posMcItemCam.getCat2Id())) && (posMcItemCam.getCat3Id() == null || "".equals(posMcItemCam.getCat3Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(
                                        posMcItemCam.getCat3Id())) && (posMcItemCam.getCat4Id() == null || "".equals(posMcItemCam.getCat4Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(
                                        posMcItemCam.getCat4Id())) && (posMcItemCam.getCat5Id() == null || "".equals(posMcItemCam.getCat5Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(
                                        posMcItemCam.getCat5Id())) && (posMcItemCam.getCat6Id() == null || "".equals(posMcItemCam.getCat6Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(
                                        posMcItemCam.getCat6Id())) && (posMcItemCam.getCat7Id() == null || "".equals(posMcItemCam.getCat7Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(
                                        posMcItemCam.getCat7Id())) && (posMcItemCam.getCat8Id() == null || "".equals(posMcItemCam.getCat8Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(
                                        posMcItemCam.getCat8Id())) && (posMcItemCam.getMcgrpId() == null || "".equals(posMcItemCam.getMcgrpId()) || EpbPosCheckUtility.checkMcGroup(
                                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemCam.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                    // isForceCalculateVipOrHead is set on every line that matches,
                                    // even when the branch below changes nothing else on it.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    // The line quantity exactly equals what the row still needs.
                                    // The whole line takes the campaign, and the row is then fully
                                    // covered.
                                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0 && ZERO.compareTo(oriStkQty) != 0) {
                                        // headFlg and vipDiscFlg are replaced only when the line
                                        // currently holds "Y". A line already set to another value
                                        // keeps it.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg
                                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        // "V" when the maximum VIP promotion applies, otherwise
                                        // "P" for the maximum promotion, otherwise null.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                        // A line under the campaign loses any deposit reference
                                        // and amount.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                        // The row's netPrice column holds the amount, the price or
                                        // the percentage, depending on PdtFlg. A null value is
                                        // read as zero.
                                        BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                        TOTAL AMT
                                        if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                            // TOTAL_AMT sets the line total directly, then works
                                            // back to the net price and the discount from it.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                            EpbPosLogicEx.setDisc();
                                        } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { // SPECIAL_PRICE
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                            EpbPosLogicEx.setDisc();
                                            // A special price replaces the net price. The discount
                                            // and the line total are then recalculated from that
                                            // price.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                            // DISCOUNT_PERCENTAGE replaces any existing discount.
                                            // For example, 15 gives discChr "15%" and discNum 15.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            String newDiscChr;
                                            // PDTFLG_PERCENTAGE_NETPRICE stacks this percentage
                                            // onto the existing discount. For example, "10%" and
                                            // 20 give "10%20%". A discChr with no "%" gets one
                                            // added first, so "10" and 20 give "10%20%" as well.
                                            // discChr must not be null here.
                                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                            } else {
                                                newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                            }
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                            // discNum is taken from the combined string by
                                            // Calculator.getNetDiscount, not from netPrice alone.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            // DISCOUNT_AMT_BASEON_NETPRICE takes the amount off
                                            // the current net price. For example, a net price of
                                            // 80 less 5 gives 75.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            // DISCOUNT_AMT_BASEON_LISTPRICE takes the amount off
                                            // the list price, which ignores any earlier discount.
                                            // For example, a list price of 100 less 5 gives 95.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        }
                                        // The row is now fully covered. The check at 392 ends the
                                        // search for this row.
                                        stkQty = BigDecimal.ZERO;
                                    } else {
                                        // a zero quantity applies the campaign to every eligible line
                                        if (ZERO.compareTo(oriStkQty) == 0) {
                                            // For a zero-quantity row, each eligible line is
                                            // changed and the loop keeps going. stkQty stays at 1
                                            // in this branch, so the loop does not stop early.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            // Unlike the branch at 153, this one calls equals on
                                            // the line's own headFlg and vipDiscFlg, so those
                                            // fields must not be null.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg
                                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg
                                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                            Special_price
                                            if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                String newDiscChr;
                                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                                } else {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                                }
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                            zeroQtyMatch = false;
                                        } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                            // split the line: the part beyond the campaign quantity moves to a new line after it
                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                            // epbPosLineTemp ends up pointing at the current line
                                            // object rather than the new instance. The copy below
                                            // takes the values of the line being split.
                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                            // The new line must be counted so that the loop bound
                                            // includes it.
                                            ++listSize;
                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                            // The remainder is inserted directly after the line it
                                            // came from, so the original lines keep their relative
                                            // order.
                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(i1+1);
                                            EpbPosGlobal.epbPoslogic.getPosLine(i1+1);

                                            // The new line starts as a copy of the original,
                                            // including its original pricing. Only the excess
                                            // quantity stays with it. For example, a line of 5
                                            // against a need of 2 keeps 2 here, and the new line
                                            // holds 3.
                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? ZERO : stkQty);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            // The copied line's totals are recalculated for its
                                            // reduced quantity before moving back to the original
                                            // line.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            // Moves back to the original line. From here it
                                            // carries exactly stkQty units and takes the campaign.
                                            EpbPosGlobal.epbPoslogic.getPosLine(i1);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg
                                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            // The line total is recalculated for the reduced
                                            // quantity before any campaign pricing is applied.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                            TOTAL AMT
                                            if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                EpbPosLogicEx.setDisc();
                                            } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { // SPECIAL_PRICE
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                String newDiscChr;
                                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                                } else {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                                }
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                            // The row is fully covered by the split. The break
                                            // leaves the line loop right away, so the inserted
                                            // remainder is not looked at for this row.
                                            stkQty = ZERO;
                                            break;
                                        } else {
                                            // The line quantity is less than what the row still
                                            // needs, so the whole line is used and the rest of the
                                            // need carries on to later lines.
                                            if (stkQty.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) >= 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg =
                                                        "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                                BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                                TOTAL AMT
                                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                                    // the line gets its share of the total amount by quantity
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice == null ? BigDecimal.ZERO : netPrice));
                                                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                    EpbPosLogicEx.setDisc();
                                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { // SPECIAL_PRICE
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                    String newDiscChr;
                                                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                        newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                                    } else {
                                                        newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                                    }
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                }

                                                // The quantity still needed goes down by this line's
                                                // quantity. For example, a need of 5 with a line of
                                                // 2 leaves 3 for later lines.
                                                stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                            }
                                        }
                                    }

                                    // Stops scanning lines once the row is covered.
                                    if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                        break;
                                    }
                                }

                                ++i1;
                            } while (i1 != listSize);
                        }
                    }

                    // A row that is still not covered after all lines have been scanned fails the
                    // whole campaign. The later rows are not tried.
                    if (!zeroQtyMatch) {
                        if (stkQty.compareTo(ZERO) <= 0) {
                            continue;
                        }

                        camMatch = false;
                        break;
                    }
                }
                if (camMatch) {
                    System.out.println("match campaign items, continue to match buy items, camMatch:" + (camMatch ? "true" : "false"));
                    // The buy pass walks the lines in their original order.
                    poslineSortByOriLineNo();
                    existFindAnyItems = false;
                    buyMatch = false;
                    // The line count is read again, because splits may have added lines.
                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

                    // Buy pass on the changed lines. Lines that were just given the campaign now
                    // carry secondStageCamId, so they are left out here unless subMcId is null or
                    // empty.
                    for (i1 = 0; i1 != listSize; ++i1) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i1);
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId)) && ("N"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "Y".equals(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) && "Y".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)) {
                            boolean isFind = false;

                            if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {
                                for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                                    // The same buy-rule matching as the preview pass at 63.
                                    if (((posMcItemBuy.getStkId() == null || "".equals(posMcItemBuy.getStkId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                            && ((posMcItemBuy.getStkattr1() == null || "".equals(posMcItemBuy.getStkattr1())) || posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                            && ((posMcItemBuy.getStkattr2() == null || "".equals(posMcItemBuy.getStkattr2())) || posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                            && ((posMcItemBuy.getStkattr3() == null || "".equals(posMcItemBuy.getStkattr3())) || posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                            && ((posMcItemBuy.getStkattr4() == null || "".equals(posMcItemBuy.getStkattr4())) || posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                            && ((posMcItemBuy.getStkattr5() == null || "".equals(posMcItemBuy.getStkattr5())) || posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                            && ((posMcItemBuy.getBrandId() == null || "".equals(posMcItemBuy.getBrandId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                            && ((posMcItemBuy.getCat1Id() == null || "".equals(posMcItemBuy.getCat1Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                            && ((posMcItemBuy.getCat2Id() == null || "".equals(posMcItemBuy.getCat2Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                            && ((posMcItemBuy.getCat3Id() == null || "".equals(posMcItemBuy.getCat3Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                            && ((posMcItemBuy.getCat4Id() == null || "".equals(posMcItemBuy.getCat4Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                            && ((posMcItemBuy.getCat5Id() == null || "".equals(posMcItemBuy.getCat5Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                            && ((posMcItemBuy.getCat6Id() == null || "".equals(posMcItemBuy.getCat6Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                            && ((posMcItemBuy.getCat7Id() == null || "".equals(posMcItemBuy.getCat7Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                            && ((posMcItemBuy.getCat8Id() == null || "".equals(posMcItemBuy.getCat8Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                            && ((posMcItemBuy.getMcgrpId() == null || "".equals(posMcItemBuy.getMcgrpId())) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        isFind = true;
                                        if ("B".equals(totalType)) {
                                            existFindAnyItems = true;
                                        }
                                        break;
                                    }

                                }

                            }

                            // A counted line is tagged with this campaign's head, sub-campaign and
                            // flags even if the bundle amount is never reached. recovery() undoes
                            // this on the failure paths.
                            if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                                totalPrice = totalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                // This uses equals on the line's own headFlg and vipDiscFlg, so
                                // those fields must not be null.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg =
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                System.out
                                        .println("totalPrice:" + totalPrice + ",bundleAmt:" + bundleAmt + ",totalType:" + totalType + ",existFindAnyItems:" + (existFindAnyItems ? "true" : "false"));
                                // Under "B", no comparison is made until a matching line has been
                                // seen. buyMatch follows the running total from that point on.
                                if (!"B".equals(totalType) || existFindAnyItems && "B".equals(totalType)) {
                                    System.out.println("enter compare");
                                    if (totalPrice.compareTo(bundleAmt) >= 0) {
                                        buyMatch = true;
                                    } else {
                                        buyMatch = false;
                                    }
                                }
                            }
                        }
                    }

                    // Success. The changes are kept unless this is a simulation, and the
                    // document's campaign status is set to "C" either way.
                    if (buyMatch) {
                        if (boolSimulate) {
                            EpbPosLogicEx.recovery();
                        }

                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                    } else if (previewBuyMatch && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCam7InclSelf)) {
                        if (boolSimulate) {
                            EpbPosLogicEx.recovery();
                        }

                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                    } else if (previewBuyMatch) {
                        EpbPosLogicEx.recovery();
                        (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    } else {
                        // Neither pass reached the amount. The changes are undone, and the wizard
                        // is given code "L" only when some eligible amount exists.
                        EpbPosLogicEx.recovery();
                        if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                            (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                        }
                    }
                } else {
                    // The campaign-item rows were not covered, so the changes are undone. The
                    // wizard still receives "E" or "L" based on the preview alone.
                    EpbPosLogicEx.recovery();
                    if (previewBuyMatch) {
                        (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    } else if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                        (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                    }
                }

                // The document totals are recalculated after any line change or recovery, on every
                // path that reaches this point.
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(false);
                return buyMatch && camMatch;
            } else {
                // With no campaign-item rows, nothing has been backed up or changed.
                return false;
            }
        } catch (Throwable ex) {
            // Any failure, including an Error, rolls the lines back and returns false, so the
            // caller never sees a partly applied campaign.
            EpbPosLogicEx.recovery();
            LOG.error("Failed to calPoscam7", ex);
            return false;
        }
    }

}
