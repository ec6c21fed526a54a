package com.bririren.app.zpos.utl;

import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Campaign calculations that work on the shared POS line list held in ZposGlobal.zposlogic and
 * rewrite its lines in place.
 */
public class ZposCampaignUtility {

    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);

    /*
     * Applies a bundle-amount campaign: checks the buy rules against the POS lines,
     * applies the campaign item discounts, and restores the lines when the
     * campaign does not match.
     */
    private static Boolean calPoscam7(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark,
                String headFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId,
                String totalType, BigDecimal bundleAmt, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {

        try {
            int buySize = 0;
            int camSize = 0;
            BigDecimal totalPrice = ZERO;
            // Every pass below reads a line with getZposline(i) and then works on
            // ZposGlobal.zposlogic.zposline, so each field access refers to the line loaded last,
            // not to a local copy.
            int listSize = ZposGlobal.zposlogic.zposlineList.size();

            // A bundle amount of zero or below can never be reached, so the campaign is rejected
            // before any query runs or any line is touched.
            if (bundleAmt.compareTo(ZERO) <= 0) {
                return false;
            }

            totalPrice = ZERO;
            boolean previewBuyMatch = false;
            BigDecimal previewTotalPrice = ZERO;
            boolean existFindAnyItems = false;
            List<PosMcItemBuy> posmcitembuys = (List<PosMcItemBuy>) EpbApplicationUtility.getEntityBeanResultList(
                    PosMcItemBuy.class,
                    "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ",
                    Arrays.asList(new Object[]{itemRecKey}));

            buySize = posmcitembuys.size();

            listSize = ZposGlobal.zposlogic.zposlineList.size();

            // This is a preview pass and it changes no line. It only adds up what would count
            // towards the bundle amount, so the wizard can still be told how close the sale came
            // after the lines are restored.
            int i;
            // The inner for loop has no break, so i always ends equal to listSize and the do-while
            // body runs exactly once.
            do {
                i = 0;
                for (i = 0; i < listSize; i++) {

                    ZposGlobal.zposlogic.getZposline(i);

                    // A line that already carries a campaign id belongs to another campaign, so it
                    // neither counts towards this one nor gets discounted by it.
                    if (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                                    && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) {
                        continue;
                    }

                    // Only lines whose discType is "N" take part. Lines with any other discount
                    // type are left alone in every pass of this method.
                    if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                        continue;
                    }

                    boolean isFind = false;

                    // Buy rules are checked only for total types "A" and "B". For "C", and when
                    // there are no buy rules, every eligible line counts.
                    if (buySize > 0
                                    && ("A".equals(totalType) || "B".equals(totalType))) {


                        for (PosMcItemBuy posMcItemBuy : posmcitembuys) {


                            // A line fails a buy rule when any non-empty field of the rule differs
                            // from the line. A rule with all fields blank therefore matches every
                            // line, and the first matching rule ends the search.
                            if ((posMcItemBuy.getStkId() != null
                                            && !posMcItemBuy.getStkId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcItemBuy.getStkId())
                                            || (posMcItemBuy.getStkattr1() != null
                                            && !posMcItemBuy.getStkattr1().equals("")
                                            && !posMcItemBuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))
                                            || (posMcItemBuy.getStkattr2() != null
                                            && !posMcItemBuy.getStkattr2().equals("")
                                            && !posMcItemBuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))
                                            || (posMcItemBuy.getStkattr3() != null
                                            && !posMcItemBuy.getStkattr3().equals("")
                                            && !posMcItemBuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))
                                            || (posMcItemBuy.getStkattr4() != null
                                            && !posMcItemBuy.getStkattr4().equals("")
                                            && !posMcItemBuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))
                                            || (posMcItemBuy.getStkattr5() != null
                                            && !posMcItemBuy.getStkattr5().equals("")
                                            && !posMcItemBuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))
                                            || (posMcItemBuy.getBrandId() != null
                                            && !posMcItemBuy.getBrandId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcItemBuy.getBrandId()))
                                            || (posMcItemBuy.getCat1Id() != null
                                            && !posMcItemBuy.getCat1Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                            || (posMcItemBuy.getCat2Id() != null
                                            && !posMcItemBuy.getCat2Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                            || (posMcItemBuy.getCat3Id() != null
                                            && !posMcItemBuy.getCat3Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                            || (posMcItemBuy.getCat4Id() != null
                                            && !posMcItemBuy.getCat4Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                            || (posMcItemBuy.getCat5Id() != null
                                            && !posMcItemBuy.getCat5Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                            || (posMcItemBuy.getCat6Id() != null
                                            && !posMcItemBuy.getCat6Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                            || (posMcItemBuy.getCat7Id() != null
                                            && !posMcItemBuy.getCat7Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                            || (posMcItemBuy.getCat8Id() != null
                                            && !posMcItemBuy.getCat8Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                            || (posMcItemBuy.getMcgrpId() != null
                                            && !posMcItemBuy.getMcgrpId().equals("")
                                            && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                                posMcItemBuy.getMcgrpId(),
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))){
                                continue;
                            } else {
                                // For type "B", one matching line anywhere is enough to allow the
                                // threshold check below. The line itself does not have to match to
                                // be counted.
                                isFind = true;
                                if ("B".equals(totalType)) {
                                    existFindAnyItems = true;
                                }
                                break;
                            }
                        }

                    }

                    // Type "B" adds every eligible line to the total whether or not it matched a
                    // rule. Type "A" with rules adds only the lines that matched.
                    if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                        previewTotalPrice = previewTotalPrice.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                        // The ternary sits inside the parentheses, so the rule reads: the total
                        // reaches bundleAmt and, for type "B", at least one line has matched a buy
                        // rule. For example, with bundleAmt 100 and lines of 60 and 50, the check
                        // passes on the second line.
                        if (previewTotalPrice.compareTo(bundleAmt) >= 0
                                        && ("B".equals(totalType)
                                        && (!(existFindAnyItems && "B".equals(totalType))) ? false : true)) {
                            previewBuyMatch = true;
                        }
                    }
                }
            } while (i != listSize);


            Boolean buyMatch = false;
            Boolean camMatch = false;

            // QTY >= 0 drops negative rows. Sorting by QTY descending hands out the largest
            // required quantities first, and each campaign row must then be fully covered by the
            // lines that remain.
            List<PosMcItemCam> posMcItemCams = (List<PosMcItemCam>) EpbApplicationUtility.getEntityBeanResultList(
                    PosMcItemCam.class,
                    "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY >= 0 ORDER BY QTY DESC",
                    Arrays.asList(new Object[]{itemRecKey}));

            //find CAM items by stkId and payQty price
            if (posMcItemCams != null && posMcItemCams.size() > 0) {
                camMatch = true;
                // The backup has to come before any line is changed, because every failing path
                // below calls recovery() to put the lines back.
                ZposCommonUtility.backup();
                // The lines are walked in net-price order while quantities are assigned.
                // poslineSortByOriLineNo() later puts them back in original order before the buy
                // pass.
                poslineSortByNetprice();
                for (PosMcItemCam posMcItemCam : posMcItemCams) {
                    BigDecimal oriStkQty = posMcItemCam.getQty();
                    BigDecimal stkQty = (ZERO.compareTo(oriStkQty) == 0 ? BigDecimal.ONE : posMcItemCam.getQty());

                    // A zero-quantity row with flag A is never applied, because a fixed total has
                    // no quantity to spread over. Such a row leaves stkQty at one, so it causes
                    // camMatch to become false below.
                    while (stkQty.compareTo(ZERO) > 0 && (ZERO.compareTo(oriStkQty) == 0
                                    && TOTAL_AMT.equals(posMcItemCam.getPdtFlg()) ? false : true)) {

                        int j = 0;
                        for (j = 0; j < listSize; j++) {
                            ZposGlobal.zposlogic.getZposline(j);

                            if (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                                            && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) {
                                continue;
                            }

                            if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                                continue;
                            }
                            // Lines with no positive quantity are skipped, as are lines where a
                            // non-empty field of the campaign row does not match. Unlike the buy
                            // rules, the stkattr fields are not checked here.
                            if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) <= 0
                                            || (posMcItemCam.getStkId() != null
                                            && !posMcItemCam.getStkId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcItemCam.getStkId()))
                                            || (posMcItemCam.getBrandId() != null
                                            && !posMcItemCam.getBrandId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcItemCam.getBrandId()))
                                            || (posMcItemCam.getCat1Id() != null
                                            && !posMcItemCam.getCat1Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcItemCam.getCat1Id()))
                                            || (posMcItemCam.getCat2Id() != null
                                            && !posMcItemCam.getCat2Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcItemCam.getCat2Id()))
                                            || (posMcItemCam.getCat3Id() != null
                                            && !posMcItemCam.getCat3Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcItemCam.getCat3Id()))
                                            || (posMcItemCam.getCat4Id() != null
                                            && !posMcItemCam.getCat4Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcItemCam.getCat4Id()))
                                            || (posMcItemCam.getCat5Id() != null
                                            && !posMcItemCam.getCat5Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcItemCam.getCat5Id()))
                                            || (posMcItemCam.getCat6Id() != null
                                            && !posMcItemCam.getCat6Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcItemCam.getCat6Id()))
                                            || (posMcItemCam.getCat7Id() != null
                                            && !posMcItemCam.getCat7Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcItemCam.getCat7Id()))
                                            || (posMcItemCam.getCat8Id() != null
                                            && !posMcItemCam.getCat8Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcItemCam.getCat8Id()))
                                            || (posMcItemCam.getMcgrpId() != null
                                            && !"".equals(posMcItemCam.getMcgrpId())
                                            && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                                posMcItemCam.getMcgrpId(),
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                continue;
                            }
                            // The line is flagged so that VIP and head discounts are worked out
                            // again for it, whichever branch below ends up handling it.
                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                            // When the line quantity equals what is still needed, the whole line
                            // takes the campaign and the need drops to zero. A zero-quantity row
                            // never takes this branch.
                            if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) == 0
                                            && ZERO.compareTo(oriStkQty) != 0) {

                                // headFlg and vipDiscFlg are replaced only when the line currently
                                // holds "Y". A line already set to something else keeps its value.
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                // "V" takes precedence over "P" when both flags are set. With
                                // neither set, the type is null.
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);

                                // A-total amount / B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());
                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = netPrice;
                                    // Flag A sets the line total after discount directly. The net
                                    // price and discount are then worked back from that total, so
                                    // the call order matters.
                                    ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                    ZposCommonUtility.setDisc();
                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    // Flag C stores the row value as a percentage, for example 20
                                    // gives discNum 20 and discChr "20%". The net price is then
                                    // derived from it.
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    // Flag D takes the row value off the current net price, for
                                    // example 80 - 15 = 65. Flag E below takes it off the list
                                    // price instead.
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                // Zero marks this campaign row as fully covered, so the loop
                                // breaks once the line work is done.
                                stkQty = BigDecimal.ZERO;
                            } else if (ZERO.compareTo(oriStkQty) == 0) {

                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.headFlg.equals("Y") ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);

                                // B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());

                                if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                            } else if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) > 0) {
                                // epbPosLineTemp refers to line j itself. Its struct is copied
                                // into the new line before line j is changed.
                                Zposline epbPosLineTemp = new Zposline();
                                epbPosLineTemp = ZposGlobal.zposlogic.zposline;
                                // listSize grows with the inserted line, so the remainder at j+1
                                // is visited later. It can then meet the same row or a later one.
                                listSize = listSize + 1;
                                ZposGlobal.zposlogic.addPosline();
                                ZposGlobal.zposlogic.insertPoslineToList(j + 1);
                                ZposGlobal.zposlogic.getZposline(j + 1);
                                ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                // The new line keeps only the leftover quantity, for example 5 - 2
                                // = 3. Its totals are recalculated from that quantity.
                                ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(stkQty == null ? ZERO : stkQty);
                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                // The global line is switched back to j so that the campaign
                                // fields and discount below land on the part that was taken.
                                ZposGlobal.zposlogic.getZposline(j);
                                ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;

                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                // The line total has to be recalculated for the reduced quantity
                                // before the discount steps below use it.
                                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();

                                // A-total amount / B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());

                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = netPrice;
                                    ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                    ZposCommonUtility.setDisc();
                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                stkQty = ZERO;
                            } else if (stkQty.compareTo(ZposGlobal.zposlogic.zposline.structZposline.stkQty) >= 0) {
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);

                                // A-total amount / B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());

                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc =
                                                    ZposArith.getRoundLineTotalAftDisc(
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice == null ? BigDecimal.ZERO : netPrice));
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalPrice;
                                    ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                    ZposCommonUtility.setDisc();
                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                            }

                            // Once the row is covered, no further lines are scanned for it.
                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                break;
                            }
                        }

                        // Reaching the end of the list means no line is left to supply this row.
                        // The while loop stops here instead of rescanning.
                        if (j == listSize) {
                            break;
                        }
                    }

                    // Any quantity still needed means the row cannot be covered. The campaign
                    // fails, and the lines are restored further down.
                    if (stkQty.compareTo(ZERO) > 0) {
                        camMatch = false;
                        break;
                    }
                }


                // This is the real buy pass, run after the campaign items have been discounted. It
                // sums lineTotalAftDisc again, so the discounted amounts are what count towards
                // bundleAmt.
                if (camMatch) {

                    int j;
                    poslineSortByOriLineNo();
                    existFindAnyItems = false;
                    buyMatch = false;
                    // The size is read again because splitting may have added lines.
                    listSize = ZposGlobal.zposlogic.zposlineList.size();
                    do {
                        for (j = 0; j < listSize; j++) {

                            ZposGlobal.zposlogic.getZposline(j);

                            if (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                                            && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) {
                                continue;
                            }
                            if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                                continue;
                            }

                            boolean isFind = false;
                            if (buySize > 0
                                            && ("A".equals(totalType) || "B".equals(totalType))) {


                                for (PosMcItemBuy posMcItemBuy : posmcitembuys) {

                                    if ((posMcItemBuy.getStkId() != null
                                                    && !posMcItemBuy.getStkId().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcItemBuy.getStkId())
                                                    || (posMcItemBuy.getStkattr1() != null
                                                    && !posMcItemBuy.getStkattr1().equals("")
                                                    && !posMcItemBuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))
                                                    || (posMcItemBuy.getStkattr2() != null
                                                    && !posMcItemBuy.getStkattr2().equals("")
                                                    && !posMcItemBuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))
                                                    || (posMcItemBuy.getStkattr3() != null
                                                    && !posMcItemBuy.getStkattr3().equals("")
                                                    && !posMcItemBuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))
                                                    || (posMcItemBuy.getStkattr4() != null
                                                    && !posMcItemBuy.getStkattr4().equals("")
                                                    && !posMcItemBuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))
                                                    || (posMcItemBuy.getStkattr5() != null
                                                    && !posMcItemBuy.getStkattr5().equals("")
                                                    && !posMcItemBuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))
                                                    || (posMcItemBuy.getBrandId() != null
                                                    && !posMcItemBuy.getBrandId().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcItemBuy.getBrandId()))
                                                    || (posMcItemBuy.getCat1Id() != null
                                                    && !posMcItemBuy.getCat1Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                                    || (posMcItemBuy.getCat2Id() != null
                                                    && !posMcItemBuy.getCat2Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                                    || (posMcItemBuy.getCat3Id() != null
                                                    && !posMcItemBuy.getCat3Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                                    || (posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                                    || (posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                                    || (posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                                    || (posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                                    || (posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                                    || (posMcItemBuy.getMcgrpId() != null && !posMcItemBuy.getMcgrpId().equals("")
                                                    && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                                        posMcItemBuy.getMcgrpId(),
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                        ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {
                                        continue;
                                    } else {
                                        isFind = true;
                                        if ("B".equals(totalType)) {
                                            existFindAnyItems = true;
                                        }
                                        break;
                                    }
                                }
                            }

                            // Lines counted here are stamped with this campaign's ids, so other
                            // campaigns skip them, even if the total never reaches the bundle
                            // amount.
                            if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {

                                totalPrice = totalPrice.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.headFlg.equals("Y") ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;



                                // This uses the same threshold rule as the preview. For type "B",
                                // a line must have matched a buy rule before the total can satisfy
                                // it.
                                if (totalPrice.compareTo(bundleAmt) >= 0
                                                && ("B".equals(totalType)
                                                && (!(existFindAnyItems && "B".equals(totalType))) ? false : true)) {
                                    buyMatch = true;
                                }
                            }
                        }
                    } while (j != listSize);

                    // When appSettingCam7InclSelf is "Y", a preview match is enough to keep the
                    // applied lines, even if the buy pass alone falls short.
                    if (!buyMatch && (!(previewBuyMatch
                                    && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCam7InclSelf)))) {


                        // In both branches the lines go back to the backup. Only the code and
                        // amount passed to the wizard differ, and the wizard is told nothing when
                        // the preview total is zero.
                        if (previewBuyMatch) {
                            ZposCommonUtility.recovery();
                            ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                        } else {
                            ZposCommonUtility.recovery();
                            if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                                ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                            }
                        }
                    }
                } else {
                    // At least one campaign row could not be covered, so every line change made
                    // above is undone.
                    ZposCommonUtility.recovery();
                    if (previewBuyMatch) {
                        ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    } else {
                        if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                            ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                        }
                    }
                }
            } else {
                //pos_mc_item_cam not exists
                return true;
            }

            // The document totals are recalculated once after all line changes. The early return
            // when there are no campaign rows skips this, because nothing was changed.
            ZposDocumentUtility.calDocumentMasTotal(false);
            return true;
        } catch (Throwable ex) {
            ZposCommonUtility.recovery();
            LOG.error("Failed to calPoscam7", ex);
            return false;
        }
    }

}
