package com.solrolin.app.posn.util;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosCampaignUtl {

    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Tier flags read from PDT_FLG. 'A' prices a fixed quantity as one total amount.
     */
    private static final Character TOTAL_AMT = 'A';
    /**
     * 'B' gives a special unit price.
     */
    private static final Character SPECIAL_PRICE = 'B';
    /**
     * 'C' gives a discount percentage.
     */
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    /**
     * 'D' takes an amount off the line's current net price.
     */
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    /**
     * 'E' takes an amount off the line's list price.
     */
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';
    /**
     * 'F' adds a further percentage on top of the existing discount.
     */
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';

    /**
     * Applies the price tiers of one campaign item to the untagged lines of the current document.
     * It works on the shared line list in EpbPosGlobal and may split lines. It returns true
     * whether or not any tier applied, and errors are rethrown to the caller.
     */
    private static Boolean calPoscam9(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String additionalCamFlg, String headFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        try{
            LOG.debug("calPoscam9:" + camRecKey + "," + itemRecKey);

            int i;
            BigDecimal netPrice = ZERO;
            // Snapshot of the line count. It is raised by hand whenever a line is inserted.
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            List<PosMcItemPrice> items = new ArrayList<PosMcItemPrice>();
            PosMcItemPrice mainItem;
     
            // Only tier flags A to E are loaded. Ordering by QTY1 descending tries the largest
            // quantity tier first, so it claims lines before smaller tiers see them.
            List tempList = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY = ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{itemRecKey});
            // If the item has no tiers, every line is left as it was.
            if (tempList == null || tempList.isEmpty()) {
                return true;
            }
            for (Object o : tempList) {
                mainItem = (PosMcItemPrice) o;            
                items.add(mainItem);
            }
            BigDecimal totalMatchQty = ZERO;
            BigDecimal totalEnjoyQty = ZERO;
            BigDecimal totalAmt = ZERO;
            BigDecimal totalEnjoyPrice = ZERO;

            // Every tier is checked against the same line list. Lines claimed by an earlier tier
            // get an mcId and so fail the match test for every later tier.
            for (PosMcItemPrice temp : items) {
                int execCount = 0;
                boolean execMathCampaign;
                // The loop repeats while a pass asks for another run. execCount caps it at
                // listSize + 1 passes, and listSize grows when lines are split.
                do {
                    // The matching quantity is recomputed on each pass, because splits and tagging
                    // from the previous pass change which lines match.
                    totalMatchQty = ZERO;
                    execMathCampaign = false;
                    execCount++;

                    for (i = 0; i < listSize; i++) {
                        // getPosLine(i) loads line i into epbPoslogic.epbPosLine, and every
                        // following read and write acts on that current line.
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        // A line matches when it has no campaign yet and its discType is "N", or
                        // "W" when the weight setting is "Y". With the salepbmc setting on, lines
                        // that already carry a pbMcId are excluded. A null or empty tier criterion
                        // matches any value, and a set criterion must equal the line's value.
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)) &&
                            ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) &&
                            !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)) &&
                            (temp.getStkId() == null || "".equals(temp.getStkId()) || temp.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) &&
                            (temp.getCat1Id() == null || "".equals(temp.getCat1Id()) || temp.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) &&
                            (temp.getCat2Id() == null || "".equals(temp.getCat2Id()) || temp.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) &&
                            (temp.getCat3Id() == null || "".equals(temp.getCat3Id()) || temp.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) &&
                            (temp.getCat4Id() == null || "".equals(temp.getCat4Id()) || temp.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) &&
                            (temp.getCat5Id() == null || "".equals(temp.getCat5Id()) || temp.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) &&
                            (temp.getCat6Id() == null || "".equals(temp.getCat6Id()) || temp.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) &&
                            (temp.getCat7Id() == null || "".equals(temp.getCat7Id()) || temp.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) &&
                            (temp.getCat8Id() == null || "".equals(temp.getCat8Id()) || temp.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) &&
                            (temp.getBrandId() == null || "".equals(temp.getBrandId()) || temp.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) &&
                            (temp.getMcgrpId() == null || "".equals(temp.getMcgrpId()) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, temp.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                            totalMatchQty = totalMatchQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);                   
                        }
                    }

                    // The group branch is taken when the matched quantity lies outside [qty1,
                    // qty2] or the flag is not B to E (in practice A). Inside it, only flag A with
                    // qty1 == qty2 > 0 and enough matching quantity does anything. Out-of-range B
                    // to E tiers leave the lines untouched.
                    if ((temp.getQty1() != null && totalMatchQty.compareTo(temp.getQty1()) < 0) || (temp.getQty2() != null && totalMatchQty.compareTo(temp.getQty2()) > 0) ||
                        ((!SPECIAL_PRICE.equals(temp.getPdtFlg()) && !DISCOUNT_PERCENTAGE.equals(temp.getPdtFlg()) && !PDTFLG_PERCENTAGE_NETPRICE.equals(temp.getPdtFlg()) && !DISCOUNT_AMT_BASEON_NETPRICE.equals(temp.getPdtFlg()) && !DISCOUNT_AMT_BASEON_LISTPRICE.equals(temp.getPdtFlg())))) {

                        // a fixed quantity sold for a total amount, spread over the matching lines
                        if (temp.getQty1() != null && temp.getQty2() != null && temp.getQty1().compareTo(temp.getQty2()) == 0 && temp.getQty1().compareTo(ZERO) > 0 && temp.getQty1().compareTo(totalMatchQty) <= 0 && TOTAL_AMT.equals(temp.getPdtFlg())) {
                            totalEnjoyQty = ZERO;
                            totalEnjoyPrice = ZERO;
                            // For flag A the tier's net price is the total charged for qty1 units,
                            // spread over the matching lines.
                            totalAmt = temp.getNetPrice();
                            for (i = 0; i < listSize; i++) {

                                EpbPosGlobal.epbPoslogic.getPosLine(i);
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)) &&
                                    ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) &&
                                    !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)) &&                        
                                    (temp.getStkId() == null || "".equals(temp.getStkId()) || temp.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) &&
                                    (temp.getCat1Id() == null || "".equals(temp.getCat1Id()) || temp.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) &&
                                    (temp.getCat2Id() == null || "".equals(temp.getCat2Id()) || temp.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) &&
                                    (temp.getCat3Id() == null || "".equals(temp.getCat3Id()) || temp.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) &&
                                    (temp.getCat4Id() == null || "".equals(temp.getCat4Id()) || temp.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) &&
                                    (temp.getCat5Id() == null || "".equals(temp.getCat5Id()) || temp.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) &&
                                    (temp.getCat6Id() == null || "".equals(temp.getCat6Id()) || temp.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) &&
                                    (temp.getCat7Id() == null || "".equals(temp.getCat7Id()) || temp.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) &&
                                    (temp.getCat8Id() == null || "".equals(temp.getCat8Id()) || temp.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) &&
                                    (temp.getBrandId() == null || "".equals(temp.getBrandId()) || temp.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) &&
                                    (temp.getMcgrpId() == null || "".equals(temp.getMcgrpId()) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, temp.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                    // This line would push the enjoyed quantity past qty1, so it
                                    // is split.
                                    if (temp.getQty1().compareTo(totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) < 0) {

                                        // The part of this line beyond the campaign quantity
                                        // becomes the gap. For example, with qty1 5, 3 already
                                        // enjoyed and a line of 4, the gap is 4 - (5 - 3) = 2. The
                                        // line keeps 2 units and a new line takes the other 2.
                                        BigDecimal gapQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(temp.getQty1().subtract(totalEnjoyQty));

                                        EpbPosLine epbPosLineTemp = new EpbPosLine();
                                        // epbPosLineTemp now refers to the current line itself,
                                        // not a fresh object. Its struct is the copy source for
                                        // the new line.
                                        epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;

                                        //copy data
                                        listSize++;
                                        EpbPosGlobal.epbPoslogic.addPosLine();
                                        // The copy is inserted right after the current line. It is
                                        // copied before this line is tagged with the campaign, so
                                        // its mcId stays empty and a later pass can still match
                                        // it.
                                        EpbPosGlobal.epbPoslogic.insertPosLineToList(i + 1);
                                        EpbPosGlobal.epbPoslogic.getPosLine(i + 1);
                                        EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                        // The split-off copy carries only the gap quantity, and
                                        // its totals are recalculated for that quantity.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = gapQty;
                                        // Forces the VIP or head calculation to run again for the
                                        // split-off copy.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        // Reselects the original line, because the cursor was
                                        // moved to the inserted copy.
                                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(gapQty);
                                        // The last line of a set takes whatever is left of the
                                        // total amount, not a proportional share. This keeps the
                                        // lines of the set summing to exactly the tier's net
                                        // price, so earlier rounding lands here.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalAmt.subtract(totalEnjoyPrice));
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();
                                        // The head flag is replaced by the campaign's value only
                                        // when the line currently has "Y". Any other value is
                                        // kept. The additional-campaign and VIP-discount flags
                                        // below follow the same rule.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg))?headFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg))?additionalCamFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        // "V" when the maximum VIP promotion applies, otherwise
                                        // "P" for the maximum promotion, otherwise null.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V":(enjoyMaxPromotion?"P":null);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))?vipDiscFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                        // Tagged campaign lines carry no deposit reference or
                                        // amount.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        // The line list changed shape, so this pass stops here and
                                        // the do-while runs a new pass with recomputed matching
                                        // totals.
                                        execMathCampaign = true;
                                        break;
                                    } else if (temp.getQty1().compareTo(totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) == 0) {
                                        // This line exactly completes the set, so it takes the
                                        // unrounded remainder of the total amount.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalAmt.subtract(totalEnjoyPrice);
                                        totalEnjoyQty = temp.getQty1();
                                    } else {
                                        // A line that does not complete the set gets its
                                        // proportional share, stkQty / totalMatchQty * totalAmt,
                                        // divided at scale 10 and then rounded. For example, with
                                        // totalAmt 100, totalMatchQty 8 and a line of 3, the share
                                        // is 37.5 before rounding.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalMatchQty, 10, BigDecimal.ROUND_HALF_UP).multiply(totalAmt));
                                        totalEnjoyQty = totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                    }
                                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                    EpbPosLogicEx.setDisc();
                                    // A null line total counts as zero, so the running total never
                                    // fails on an unpriced line.
                                    totalEnjoyPrice = totalEnjoyPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null?BigDecimal.ZERO:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg))?headFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg))?additionalCamFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V":(enjoyMaxPromotion?"P":null);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))?vipDiscFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                                    // Once qty1 units are covered the set is complete. Another
                                    // pass runs only when lines remain after this one, so a
                                    // further set can be formed from the lines that are still
                                    // untagged.
                                    if (temp.getQty1().compareTo(totalEnjoyQty) <= 0) {
                                        if (i < listSize - 1) {
                                            execMathCampaign = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Per-line tiers B to E, where the matched quantity is within the tier's
                        // range, reprice every matching line on their own.
                        for (i = 0; i < listSize; i++) {

                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)) &&
                                ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) &&
                                !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)) &&                        
                                (temp.getStkId() == null || "".equals(temp.getStkId()) || temp.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) &&
                                (temp.getCat1Id() == null || "".equals(temp.getCat1Id()) || temp.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) &&
                                (temp.getCat2Id() == null || "".equals(temp.getCat2Id()) || temp.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) &&
                                (temp.getCat3Id() == null || "".equals(temp.getCat3Id()) || temp.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) &&
                                (temp.getCat4Id() == null || "".equals(temp.getCat4Id()) || temp.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) &&
                                (temp.getCat5Id() == null || "".equals(temp.getCat5Id()) || temp.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) &&
                                (temp.getCat6Id() == null || "".equals(temp.getCat6Id()) || temp.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) &&
                                (temp.getCat7Id() == null || "".equals(temp.getCat7Id()) || temp.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) &&
                                (temp.getCat8Id() == null || "".equals(temp.getCat8Id()) || temp.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) &&
                                (temp.getBrandId() == null || "".equals(temp.getBrandId()) || temp.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) &&
                                (temp.getMcgrpId() == null || "".equals(temp.getMcgrpId()) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, temp.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                netPrice = temp.getNetPrice();
                                if (SPECIAL_PRICE.equals(temp.getPdtFlg())) {
                                    // Flag B sets the line's net price directly to the tier's net
                                    // price, and the discount is then derived from it.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(temp.getPdtFlg())) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                    // The discount text is the tier's net price followed by "%",
                                    // for example "10%".
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = (netPrice + "%");
                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(temp.getPdtFlg())) {
                                    String newDiscChr;
                                    // Flag F chains a further percentage onto the line's existing
                                    // discount text. For example, "10%" with 5 becomes "10%5%",
                                    // and text without a trailing "%" gets one inserted first. The
                                    // combined net discount is then recomputed from the whole
                                    // string.
                                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                        newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr+ netPrice + "%"; 
                                    } else {
                                        newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr+ "%" + netPrice + "%";  
                                    }
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(temp.getPdtFlg())) {

                                    // Flag D takes the tier amount off the line's current net
                                    // price.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(temp.getPdtFlg())) {

                                    // Flag E takes the tier amount off the list price, so any
                                    // earlier net price change is discarded.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice);
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                }
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg))?headFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg))?additionalCamFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V":(enjoyMaxPromotion?"P":null);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))?vipDiscFlg:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                            }
                        }
                    }
                } while (execMathCampaign && execCount <= listSize);
            }
        }catch(Throwable ex) { 
            // Any error leaves the line list as far as it was changed and passes the error on to
            // the caller.
            throw ex;
        } 
        return true;        
    }
}
