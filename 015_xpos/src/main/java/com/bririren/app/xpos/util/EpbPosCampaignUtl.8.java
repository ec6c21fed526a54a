package com.bririren.app.xpos.util;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Campaign calculation that matches POS lines against
 * campaign item prices and applies the resulting prices, discounts and campaign markers to those lines.
 */
public class EpbPosCampaignUtl {

    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';

    /**
     * Applies one campaign item to the shared POS line list in EpbPosGlobal.epbPoslogic, in place.
     * The current line pointer is moved as a side effect. It returns true whenever it finishes,
     * including when no price row exists, and rethrows any failure unchanged.
     */
    private static Boolean calPoscam9(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId,
            boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        try {
            LOG.debug("calPoscam9:" + camRecKey + "," + itemRecKey);
            BigDecimal netPrice = ZERO;
            int i;

            BigDecimal totalMatchQty;               //total qty of the matched lines
            BigDecimal totalEnjoyQty;               //total qty that has already enjoyed the campaign
            BigDecimal totalAmt;                    //campaign total amount for the matched qty
            BigDecimal totalEnjoyPrice;            //total after discount already calculated, used for total price compare

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            // 0 find pos_mc_item_price table
            List<PosMcItemPrice> itemPrices = new ArrayList<>();
            // Price rows are read with the largest qty1 first, so the higher qty tiers are tried
            // before the lower ones. The pdtFlg filter limits the types to 'A' through 'E'.
            List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{itemRecKey});
            // When no price row exists for the item there is nothing to apply, and the result is
            // still true.
            if (entities == null || entities.isEmpty()) {
                return true;
            }
            entities.stream().forEach((entity) -> {
                itemPrices.add((PosMcItemPrice) entity);
            });

            totalMatchQty = ZERO;
            totalEnjoyQty = ZERO;
            totalAmt = ZERO;
            totalEnjoyPrice = ZERO;

            // The price rows are applied in turn. Lines marked by an earlier row get an mcId and
            // no longer match later rows.
            for (PosMcItemPrice posMcItemPrice : itemPrices) {
                boolean execMathCampaign;

                i = 0;

                int execCount = 0;

                // The do-while reruns matching after a split or a partial fill. execCount is
                // capped by listSize, which bounds the number of reruns even as lines are added.
                do {
                    totalMatchQty = ZERO;
                    execMathCampaign = false;
                    execCount++;

                    // 1. get matched lines group to totalMatchQty,
                    for (i = 0; i < listSize; i++) {
                        // get list posLine 
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        // if it already has mcid, poscam is useless
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                // already has disc,poscam is useless
                                && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                        || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null
                                        || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                && (posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())
                                        || posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                && (posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())
                                        || posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                && (posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())
                                        || posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                && (posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())
                                        || posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                && (posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())
                                        || posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                && (posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())
                                        || posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                && (posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())
                                        || posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                && (posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())
                                        || posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                && (posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())
                                        || posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                && (posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())
                                        || posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                && (posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())
                                        || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                            // Only the qty of lines that have no campaign, no discount and match
                            // every non-blank criterion of this price row is summed. A blank
                            // criterion matches any line.
                            totalMatchQty = totalMatchQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        }
                    }//for1 i control

                    // 2.1 qty out of range or not a per-line price type
                    if (posMcItemPrice.getQty1() != null && totalMatchQty.compareTo(posMcItemPrice.getQty1()) < 0
                            || (posMcItemPrice.getQty2() != null && totalMatchQty.compareTo(posMcItemPrice.getQty2()) > 0)
                            || (!SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())
                            && !DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())
                            && !DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))) {
                        // 2.2 total amount for exactly qty1 items
                        if (posMcItemPrice.getQty1() != null && posMcItemPrice.getQty2() != null
                                && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0
                                && posMcItemPrice.getQty1().compareTo(ZERO) > 0 && posMcItemPrice.getQty1().compareTo(totalMatchQty) <= 0
                                && TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
                            // set totalEnjoyQty as 0
                            totalEnjoyQty = ZERO;
                            // For the total-amount type, netPrice holds the price of the whole
                            // qty1 bundle, not a per-unit price.
                            totalAmt = posMcItemPrice.getNetPrice();
                            for (i = 0; i < listSize; i++) {
                                // get list posLine 
                                EpbPosGlobal.epbPoslogic.getPosLine(i);
                                // if it already has mcid, poscam is useless
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                        || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                        // already has disc,poscam is useless
                                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null
                                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                        && (posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())
                                                || posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                        && (posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())
                                                || posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                        && (posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())
                                                || posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                        && (posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())
                                                || posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                        && (posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())
                                                || posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                        && (posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())
                                                || posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                        && (posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())
                                                || posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                        && (posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())
                                                || posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                        && (posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())
                                                || posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                        && (posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())
                                                || posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                        && (posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())
                                                || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                        posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                    // Fires only when this line would push the enjoyed qty past
                                    // qty1. The line is split so that exactly qty1 units take part
                                    // in the total amount and the surplus stays outside it.
                                    // Example: qty1 = 3, totalEnjoyQty = 1 and a line qty of 4
                                    // give gapQty = 4 - (3 - 1) = 2, so this line keeps 2 units
                                    // and a new line gets 2.
                                    if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) < 0) {
                                        // current posLine goes beyond qty1: split off the surplus qty into a new line
                                        BigDecimal gapQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(posMcItemPrice.getQty1().subtract(totalEnjoyQty));

                                        // epbPosLineTemp ends up holding the current line object
                                        // itself, not a copy. It must be taken before
                                        // addPosLine/getPosLine move epbPosLine, because it is
                                        // then the source for copyPosLineStruct.
                                        EpbPosLine epbPosLineTemp = new EpbPosLine();
                                        epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                        // The list grows by one here, so listSize is kept in step.
                                        // Later loops and the do-while limit then also see the
                                        // inserted surplus line.
                                        listSize = listSize + 1;
                                        // add one posLine copied from the current one
                                        EpbPosGlobal.epbPoslogic.addPosLine();
                                        // The new line is inserted right after the current one, so
                                        // the surplus stays next to the line it came from. Index i
                                        // still points to the original line afterwards.
                                        EpbPosGlobal.epbPoslogic.insertPosLineToList(i + 1);
                                        EpbPosGlobal.epbPoslogic.getPosLine(i + 1);
                                        EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                        // The surplus line keeps every other field copied from the
                                        // original and only takes gapQty. It carries no campaign
                                        // markers and is totals-only, so a later pass can still
                                        // match it.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = gapQty;
                                        // The surplus line is flagged so that VIP or head discount
                                        // is recalculated for it later, since it does not take
                                        // part in this campaign.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                        // back to the original line
                                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                                        // The original line is cut down to the units still needed
                                        // to reach qty1, so its qty added to totalEnjoyQty equals
                                        // qty1.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(gapQty);
                                        // The last enjoyed line takes whatever is left of the
                                        // campaign total after the amounts already given to
                                        // earlier lines. This way the rounding differences of the
                                        // proportional shares end up here and the lines add up to
                                        // exactly netPrice. Example: a total of 10.00 with 3.33
                                        // already given leaves 6.67.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalAmt.subtract(totalEnjoyPrice));
                                        // The net price is derived back from the fixed line total,
                                        // so it has to follow the line total assignment and come
                                        // before setDisc, which works from the net price.
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();

                                        // headFlg and vipDiscFlg are only overridden when the line
                                        // currently has "Y". A line that already has them off
                                        // keeps them off.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        // "V" takes precedence over "P" when both flags are set.
                                        // When neither is set the type is null.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
                                        
                                        // Campaign lines take no deposit, so any deposit reference
                                        // carried on the line is cleared.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                                        // After a split the list has changed, so the do-while runs
                                        // the whole match again for this price row. The break
                                        // leaves the line loop at once.
                                        execMathCampaign = true;
                                        break;
                                    } //if over buy

                                    // current posLine fills qty1 exactly
                                    if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) == 0) {
                                        // An exact fill also takes the exact remainder, with no
                                        // rounding, for the same reason the split path does.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalAmt.subtract(totalEnjoyPrice);
                                        totalEnjoyQty = posMcItemPrice.getQty1();
                                    } else {
                                        // share of the total amount in proportion to the line qty
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalMatchQty, 10, BigDecimal.ROUND_HALF_UP).multiply(totalAmt));

                                        totalEnjoyQty = totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                    }// if it a normal posLine

                                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                    EpbPosLogicEx.setDisc();
                                    // A null line total counts as zero, so the running total never
                                    // becomes null.
                                    totalEnjoyPrice = totalEnjoyPrice.add((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null
                                            ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                                    // When qty1 has been fully used, the loop stops. A rerun is
                                    // only asked for when more lines follow, so units past the
                                    // enjoyed block can be matched against the next pass. The loop
                                    // then ends as matched lines are marked with mcId.
                                    if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty) <= 0) {
                                        if (i < listSize - 1) {
                                            execMathCampaign = true;
                                        }
                                        break;
                                    } //if complete enjoyed

                                }// check whether meet same stock item

                            } // total loop count loop
                        } // 2.2 total amount case

                    } else {
                        // 2.3 per-line price within the qty range
                        for (i = 0; i < listSize; i++) {
                            // get list posLine 
                            EpbPosGlobal.epbPoslogic.getPosLine(i);

                            // if it already has mcid, poscam is useless
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                    || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                    // already has disc,poscam is useless
                                    && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                    && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null
                                            || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                    && (posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())
                                            || posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                    && (posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())
                                            || posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                    && (posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())
                                            || posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                    && (posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())
                                            || posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                    && (posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())
                                            || posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                    && (posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())
                                            || posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                    && (posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())
                                            || posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                    && (posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())
                                            || posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                    && (posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())
                                            || posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                    && (posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())
                                            || posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                    && (posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())
                                            || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                    posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                // In the per-line branch, netPrice is read by type. For 'B' it is
                                // the new price, for 'C' a percentage, and for 'D' and 'E' an
                                // amount taken off the current net price or the list price.
                                netPrice = posMcItemPrice.getNetPrice();

                                // poscam begin
                                if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                    // The percentage is kept both as a number and as a display
                                    // string, for example 10 becomes "10%".
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // 'D' subtracts from whatever net price the line already has,
                                    // so its result depends on the earlier pricing of the line. A
                                    // large enough amount can give a negative net price, since no
                                    // floor is applied.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // 'E' works from the list price, so it ignores any earlier
                                    // change to the net price.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice);
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                }

                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
                                // poscam end

                            } // check whether meet same stock item
                        }//for pos_document_line loop  

                    } // 2.3 per-line price

                } while (execMathCampaign && execCount <= listSize);

                
            } //for check each item price criteria

            return true;

        } catch (Throwable e) {
            throw e;
        }
    }   //  EpbPosCampaignUtl.calPoscam9

}
