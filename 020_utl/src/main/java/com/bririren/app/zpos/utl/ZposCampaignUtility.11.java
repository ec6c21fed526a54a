package com.bririren.app.zpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCampaignUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos",
            BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final Character YES = 'Y';
    private static final Character NO = 'N';
    private static final String SLASH = "/";
    private static final String POSCAM5N = "POSCAM5N";
    private static final String POSCAM7N = "POSCAM7N";
    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal MIMUS_ONE = new BigDecimal(-1);
    private static final int HEADDISC_UNDEFINE_MCGRP = 0;
    private static final int HEADDISC_NO_MCGRP = 1;
    private static final int HEADDISC_FOUND_MCGRP = 2;
    private static final int HEADDISC_EXCEPTION_MCGRP = 3;
    private static final String TOTALTYPE_ALL = "A";
    private static final String TOTALTYPE_EXIST = "B";
    private static final String TOTALTYPE_NONE = "C";
    
    /**
     * Applies the item price rules of one campaign to the current POS lines. Lines that take part
     * get the campaign ids and flags written on them and will not match again, because a line
     * qualifies only while its mcId is empty and discType is "N". Rules are read by qty1
     * descending, so the bigger tiers claim lines first. The method returns true whether or not
     * anything matched.
     */
    private static Boolean calPoscam9(BigDecimal camRecKey, BigDecimal itemRecKey,
            String mcId, String subMcId, String subMcRemark,
            String headFlg, String ptsFlg, String vipDiscFlg,
            String appCode, String camLocId, String camDocId,
            boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {

        try {
            LOG.debug("calPoscam9:" + camRecKey + "," + itemRecKey);
            BigDecimal netPrice = ZERO;
            // listSize is a local copy; whenever a split adds a line it has to be incremented by
            // hand.
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            int i = 0;
            List<PosMcItemPrice> itemPrices = new ArrayList<PosMcItemPrice>();
            // Only pdtFlg A to E are loaded. The descending qty1 order settles which tier gets the
            // first claim on shared lines.
            List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE "
                    + "MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{itemRecKey});
            // A campaign with no item price rules changes nothing and still counts as done.
            if (entities == null || entities.isEmpty()) {
                return true;
            }
            for (Object entity : entities) {
                itemPrices.add((PosMcItemPrice) entity);
            }

            BigDecimal totalMatchQty = ZERO;
            BigDecimal totalEnjoyQty = ZERO;
            BigDecimal totalAmt = ZERO;
            BigDecimal totalEnjoyPrice = ZERO;
            for (PosMcItemPrice posMcItemPrice : itemPrices) {
                int execCount = 0;
                boolean execMathCampaign = false;
                // Every pass counts the matched qty again from nothing, because the pass before
                // may have split lines or tied them to the campaign. The execCount limit ends the
                // loop once it has run listSize + 1 times.
                do {
                    totalMatchQty = ZERO;
                    execMathCampaign = false;
                    execCount++;
                    for (i = 0; i < listSize; i++) {
                        //Get the Posline
                        ZposGlobal.zposlogic.getZposline(i);

                        //For each item making the campaign
                        if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                                && STRING_NO.equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                && ((posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())) || (posMcItemPrice.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                && ((posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())) || (posMcItemPrice.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                && ((posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())) || (posMcItemPrice.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                && ((posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())) || (posMcItemPrice.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                && ((posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())) || (posMcItemPrice.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                && ((posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())) || (posMcItemPrice.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                && ((posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())) || (posMcItemPrice.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                && ((posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())) || (posMcItemPrice.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                && ((posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())) || (posMcItemPrice.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                && ((posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())) || (posMcItemPrice.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                && ((posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())) || (ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
                                ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {

                            // Only lines that pass every filter are added. A blank filter on the
                            // rule (stk, cat1 to cat8, brand, mcgrp) matches any line.
                            totalMatchQty = totalMatchQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                        }
                    }
                    //Outside the campaign qty range, or not a price/discount type: only mix & match may apply
                    if ((posMcItemPrice.getQty1() != null && totalMatchQty.compareTo(posMcItemPrice.getQty1()) < 0)
                            || (posMcItemPrice.getQty2() != null && totalMatchQty.compareTo(posMcItemPrice.getQty2()) > 0)
                            || (!SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))) {
                        //Mix & Match
                        if (posMcItemPrice.getQty1() != null && posMcItemPrice.getQty2() != null && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0 && posMcItemPrice.getQty1().compareTo(ZERO) > 0 && posMcItemPrice.getQty1().compareTo(totalMatchQty) <= 0) {
                            // Mix & match works only for an exact bundle size (qty1 equal to qty2,
                            // above zero, no more than the matched qty), and only pdtFlg 'A' sets
                            // a bundle total price.
                            if (TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {

                                // The running sums start again for each bundle, so every pass
                                // divides a fresh totalAmt over its own lines.
                                totalEnjoyQty = ZERO;
                                totalEnjoyPrice = ZERO;
                                // For 'A' the rule's netPrice is the amount for the whole bundle,
                                // not for one unit.
                                totalAmt = posMcItemPrice.getNetPrice();
                                for (i = 0; i < listSize; i++) {
                                    //Get the Posline
                                    ZposGlobal.zposlogic.getZposline(i);

                                    //For each item making the campaign
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                                            && STRING_NO.equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && ((posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())) || (posMcItemPrice.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                            && ((posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())) || (posMcItemPrice.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                            && ((posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())) || (posMcItemPrice.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                            && ((posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())) || (posMcItemPrice.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                            && ((posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())) || (posMcItemPrice.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                            && ((posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())) || (posMcItemPrice.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                            && ((posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())) || (posMcItemPrice.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                            && ((posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())) || (posMcItemPrice.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                            && ((posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())) || (posMcItemPrice.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                            && ((posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())) || (posMcItemPrice.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                            && ((posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())) || (ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
                                            ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {

                                        // When this line would push the enjoyed qty past qty1, it
                                        // is split in two: the part that reaches qty1 keeps the
                                        // campaign and the rest moves to a new line inserted right
                                        // after it. Example: qty1 = 3, totalEnjoyQty = 1, stkQty =
                                        // 5 gives gapQty = 5 - (3 - 1) = 3, so this line keeps 2
                                        // and the new line holds 3.
                                        if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty)) < 0) {
                                            //How much of this line lies beyond the campaign qty
                                            BigDecimal gapQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(posMcItemPrice.getQty1().subtract(totalEnjoyQty));

                                            // The new Zposline is discarded at once; zposlineTemp
                                            // only aliases the current line so its struct can be
                                            // copied into the inserted line after getZposline
                                            // moves the shared cursor.
                                            Zposline zposlineTemp = new Zposline();
                                            zposlineTemp = ZposGlobal.zposlogic.zposline;
                                            //An additional line...
                                            listSize++;
                                            //Add an additional zposline
                                            ZposGlobal.zposlogic.addPosline();
                                            // The split-off line goes at i + 1 so it sits straight
                                            // after its source line and is reached by later
                                            // passes, not skipped or looked at twice.
                                            ZposGlobal.zposlogic.insertPoslineToList(i + 1);

                                            //Get the instance just added
                                            ZposGlobal.zposlogic.getZposline(i + 1);
                                            // The copy has to happen before stkQty is overwritten,
                                            // so the remainder line takes every other field from
                                            // the source line.
                                            ZposCommonUtility.copyPoslineStruct(zposlineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                            //Set stkQty to the remaining qty, not campaign part
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = gapQty;
                                            // The remainder line has no mcId and is left outside
                                            // the campaign, so it is marked to have VIP or header
                                            // discount worked out again.
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            // getZposline changes the shared current line; this
                                            // moves it back to the source line before its qty and
                                            // totals are set.
                                            ZposGlobal.zposlogic.getZposline(i);
                                            //Set stkQty to matched part for campaign
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(gapQty);
                                            // The last matched part takes whatever is left of the
                                            // bundle amount rather than a prorated share, so the
                                            // bundle lines add up to exactly netPrice even after
                                            // earlier rounding.
                                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(totalAmt.subtract(totalEnjoyPrice));
                                            ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                            ZposCommonUtility.setDisc();

                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            // The list changed length in the middle of the scan,
                                            // so this stops the scan and asks the do-while to run
                                            // the rule again over the updated list.
                                            execMathCampaign = true;
                                            break;
                                        } else if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty)) == 0) {
                                            // Reaching qty1 exactly: this line takes the unspent
                                            // rest of the bundle amount with no further rounding,
                                            // so the total comes out exact.
                                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalAmt.subtract(totalEnjoyPrice);
                                            totalEnjoyQty = posMcItemPrice.getQty1();
                                        } else {
                                            // A line that stays under qty1 takes a prorated share
                                            // of the bundle amount. Example: totalAmt = 100,
                                            // totalMatchQty = 4, stkQty = 1 gives 0.25 × 100 = 25
                                            // before line rounding. Rounding mode 4 is
                                            // ROUND_HALF_UP at 10 places.
                                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc((ZposGlobal.zposlogic.zposline.structZposline.stkQty.divide(totalMatchQty, 10, 4)).multiply(totalAmt));
                                            totalEnjoyQty = totalEnjoyQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                        }
                                        ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                        ZposCommonUtility.setDisc();

                                        // A null lineTotalAftDisc counts as zero, so the running
                                        // total never throws and the last line still takes the
                                        // full remainder.
                                        totalEnjoyPrice = totalEnjoyPrice.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                        // headFlg and vipDiscFlg are replaced only while the line
                                        // still allows them ("Y"); a line that already said "N"
                                        // keeps "N".
                                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                        ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                        ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;

                                        // When qty1 is reached one bundle is complete. If lines
                                        // remain, another pass may form one more bundle from lines
                                        // that still have no mcId.
                                        if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty) <= 0) {
                                            if (i < listSize - 1) {
                                                execMathCampaign = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //Special price or discount
                        for (i = 0; i < listSize; i++) {
                            //Get the Posline
                            ZposGlobal.zposlogic.getZposline(i);

                            //For each item making the campaign
                            if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                                    && STRING_NO.equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                    && ((posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())) || (posMcItemPrice.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                    && ((posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())) || (posMcItemPrice.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                    && ((posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())) || (posMcItemPrice.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                    && ((posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())) || (posMcItemPrice.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                    && ((posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())) || (posMcItemPrice.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                    && ((posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())) || (posMcItemPrice.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                    && ((posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())) || (posMcItemPrice.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                    && ((posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())) || (posMcItemPrice.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                    && ((posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())) || (posMcItemPrice.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                    && ((posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())) || (posMcItemPrice.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                    && ((posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())) || (ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
                                    ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                    ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                    ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {

                                //reset current item enjoy price
                                netPrice = posMcItemPrice.getNetPrice();

                                // For 'B' the rule's netPrice is the new unit price.
                                if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())) {
                                    // For 'C' the same field holds a percentage, shown as e.g.
                                    // "10%" and turned into a net price by the utility.
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // For 'D' the amount comes off the line's present net price,
                                    // so any earlier change to the line stacks with it.
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // For 'E' the amount comes off the list price and ignores the
                                    // present net price.
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                // Each line that matches gets the same campaign stamp; the
                                // non-empty mcId then keeps it out of every later rule and pass.
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                            }
                        }
                    }
                } while (execMathCampaign && execCount <= listSize);

            }
        } catch (Throwable e) {
            // Errors are thrown again unchanged so callers see the failure. Lines changed before
            // the error stay changed.
            throw e;
        }
        return true;
    }

}
