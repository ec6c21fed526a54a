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

public class EpbPosCampaignUtl {

    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);

    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';



    /**
     * 計算購滿類型CAMPAIGN
     */
    private static Boolean calPoscam7(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId, String totalType, BigDecimal bundleAmt, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        try {

            BigDecimal totalPrice = ZERO;
            int buySize = 0;
            int camSize = 0;
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // A threshold of zero or less means no spending target, so the campaign is not
            // evaluated at all. Nothing has been backed up yet, so no recovery is needed here.
            if (bundleAmt.compareTo(ZERO) <= 0) {
                return false;
            }
            totalPrice = ZERO;
            boolean previewBuyMatch = false;
            BigDecimal previewTotalPrice = ZERO;
            boolean existFindAnyItems = false;

            // previewBuyMatch
            List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ",Arrays.asList(itemRecKey));
            buySize = posmcitembuys.size();
            listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // This is a preview pass. It sums the after-discount totals of eligible lines before
            // any repricing, to see whether the spending target could be reached. It changes no
            // line.
            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))) {
                    boolean isFind = false;
                    // Buy rows act as a filter only for total types 'A' and 'B'. For type 'C', or
                    // when there are no buy rows, every eligible line counts toward the total.
                    if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {
                        for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                            // A buy row matches a line when every non-empty field of the row
                            // equals the line's value. An empty or null field in the row matches
                            // anything. The first matching row is enough.
                            if (((posMcItemBuy.getStkId() != null && !posMcItemBuy.getStkId().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                    || ((posMcItemBuy.getStkattr1() != null && !posMcItemBuy.getStkattr1().equals("")) && !posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                    || ((posMcItemBuy.getStkattr2() != null && !posMcItemBuy.getStkattr2().equals("")) && !posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                    || ((posMcItemBuy.getStkattr3() != null && !posMcItemBuy.getStkattr3().equals("")) && !posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                    || ((posMcItemBuy.getStkattr4() != null && !posMcItemBuy.getStkattr4().equals("")) && !posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                    || ((posMcItemBuy.getStkattr5() != null && !posMcItemBuy.getStkattr5().equals("")) && !posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                    || ((posMcItemBuy.getBrandId() != null && !posMcItemBuy.getBrandId().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                    || ((posMcItemBuy.getCat1Id() != null && !posMcItemBuy.getCat1Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                    || ((posMcItemBuy.getCat2Id() != null && !posMcItemBuy.getCat2Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                    || ((posMcItemBuy.getCat3Id() != null && !posMcItemBuy.getCat3Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                    || ((posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                    || ((posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                    || ((posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                    || ((posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                    || ((posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                    || ((posMcItemBuy.getMcgrpId() != null && !posMcItemBuy.getMcgrpId().equals("")) && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(),
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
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
                    if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                        previewTotalPrice = previewTotalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        if (previewTotalPrice.compareTo(bundleAmt) >= 0) {
                            // For type 'B', the target counts only after at least one line has
                            // matched a buy row. All eligible lines still add to the total.
                            if (!"B".equals(totalType) || (existFindAnyItems && "B".equals(totalType))) {
                                previewBuyMatch = true;
                            }
                        }
                    }
                }
            }


            Boolean buyMatch = false;
            Boolean camMatch = false;
            Boolean zeroQtyMatch = false;

            // 獲取所有購滿數據
            List<PosMcItemCam> posMcItemCams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY >= 0 ORDER BY QTY DESC",Arrays.asList(itemRecKey));
            // Rows are read in descending QTY order and only rows with QTY >= 0 are included, so
            // larger quantity needs claim lines first. Zero-QTY rows come last and apply to
            // whatever still qualifies.
            if (posMcItemCams != null && posMcItemCams.size() > 0) {
                camMatch = true;
                // The line state is saved before any line is split or repriced. Every path that
                // rejects the campaign, including the catch block, calls recovery() to restore it.
                EpbPosLogicEx.backup();

                // Lines are consumed in net-price order while rows are applied. Their order is
                // restored by original line number before the threshold is summed again.
                poslineSortByNetprice();

                for (PosMcItemCam posMcItemCam : posMcItemCams) {
                    BigDecimal oriStkQty = posMcItemCam.getQty();
                    // A QTY of zero marks a row that applies to every matching line rather than to
                    // a counted quantity. Substituting one keeps the loop condition true so that
                    // the loop can enter. For example, QTY 0 gives stkQty 1; the row is later
                    // treated as matched through zeroQtyMatch, not by using up quantity.
                    BigDecimal stkQty = ZERO.compareTo(oriStkQty) == 0 ? BigDecimal.ONE : posMcItemCam.getQty();
                    zeroQtyMatch = false;
                    // A row whose QTY is zero and whose flag is 'A' (total fixed price) is never
                    // applied. For any other zero-QTY row, stkQty was raised to one on the line
                    // above, so the loop body still runs once.
                    while (stkQty.compareTo(ZERO) > 0 && !(ZERO.compareTo(oriStkQty) == 0 && TOTAL_AMT.equals(posMcItemCam.getPdtFlg()))) {
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);

                            // Only lines not yet in any campaign are eligible: discount type 'N',
                            // or 'W' when the weight setting is 'Y', with a positive quantity.
                            // This is narrower than the threshold scans, which also accept type
                            // 'C'.
                            if (
                                    ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) > 0) {
                            } else {
                                continue;
                            }

                            if (
                                    ((posMcItemCam.getStkId() == null || posMcItemCam.getStkId().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemCam.getStkId())) &&
                                            ((posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId())) &&
                                            ((posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id())) &&
                                            ((posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id())) &&
                                            ((posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id())) &&
                                            ((posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id())) &&
                                            ((posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id())) &&
                                            ((posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id())) &&
                                            ((posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id())) &&
                                            ((posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("")) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id())) &&
                                            ((posMcItemCam.getMcgrpId() == null || "".equals(posMcItemCam.getMcgrpId())) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemCam.getMcgrpId(),
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                // This flag is set on every line that matches the row filter, even
                                // when the line is then skipped by the quantity branches.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                // A line is priced in place only when its quantity equals exactly
                                // what is still needed and the row is not a zero-QTY row. For
                                // example, if stkQty is 3 and the line has 3, the whole line takes
                                // the campaign and the remaining need drops to zero.
                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0 && ZERO.compareTo(oriStkQty) != 0) {
                                    // headFlg and vipDiscFlg are replaced by the campaign value
                                    // only when the line currently holds "Y". A line already set
                                    // to another value keeps it.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtMcId = mcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcId = subMcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = subMcRemark;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                    BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());
                                    // For 'A', the row price is the total for the line. The net
                                    // price is then worked back from the total, not the other way
                                    // round.
                                    if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) { //總數固定價
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();
                                    } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { //特價
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                        EpbPosLogicEx.setDisc();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                    } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) { //折扣
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                        EpbPosLogicEx.setNetPriceByDiscPercentage();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                    } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //x%x%...
                                        //特殊執行add percentage
                                        String newDiscChr = "";
                                        // The 'F' flag appends this row's percentage to the line's
                                        // existing discount chain, and the net discount is then
                                        // taken from the whole chain. If the current text lacks a
                                        // trailing '%', one is inserted first so that the two
                                        // percentages stay separated.
                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                            newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                        } else {
                                            newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                        }
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                        EpbPosLogicEx.setNetPriceByDiscPercentage();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                    } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //基於折后價折扣
                                        // 'D' subtracts the row amount from the current net price.
                                        // 'E' subtracts it from the list price, so any earlier
                                        // discount is discarded.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                        EpbPosLogicEx.setDisc();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                    } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {//基於標價折扣
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                        EpbPosLogicEx.setDisc();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                    }
                                    // Setting the need to zero and breaking out ends the scan for
                                    // this row once the whole line has been used.
                                    stkQty = BigDecimal.ZERO;
                                    break;
                                } else {
                                    // A zero-QTY row applies to every matching line of any
                                    // quantity, so each line gets the campaign and zeroQtyMatch is
                                    // set. The scan does not stop here, which lets later lines
                                    // match the same row.
                                    if (ZERO.compareTo(oriStkQty) == 0) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                        BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());
                                        if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { //特價
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) { //折扣
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //x%x%...
                                            //特殊執行add percentage
                                            String newDiscChr = "";
                                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                            } else {
                                                newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                            }
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //基於折后價折扣
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {//基於標價折扣
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        }
                                        zeroQtyMatch = true;
                                    } else {
                                        // If the line holds more than the remaining need, it is
                                        // split in two. The inserted line at i + 1 keeps the
                                        // surplus without the campaign, and line i is cut down to
                                        // stkQty and priced. For example, with 5 on the line and 2
                                        // needed, line i becomes 2 at the campaign price and line
                                        // i + 1 keeps 3 at the old price.
                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                            // The list has grown by one, so the bound of the outer
                                            // loop is raised to match. Without this, the last line
                                            // would fall outside the scan.
                                            listSize++;
                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                            // The copy has to be inserted directly after the
                                            // current line, so the surplus stays next to its
                                            // source and keeps its place in the net-price order.
                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(i + 1);
                                            EpbPosGlobal.epbPoslogic.getPosLine(i + 1);
                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                            // The surplus quantity is the original line quantity
                                            // minus the part taken by the campaign. Its totals are
                                            // recalculated because the copied struct still holds
                                            // the totals for the full quantity.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? ZERO : stkQty);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                            // Switch back to the original line before changing it.
                                            // The copy is now the current line, so every write
                                            // below depends on this reposition.
                                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();

                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());
                                            if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) { //總數固定價
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                EpbPosLogicEx.setDisc();
                                            } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { //特價
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) { //折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //x%x%...
                                                //特殊執行add percentage
                                                String newDiscChr = "";
                                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                                } else {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                                }
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //基於折后價折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {//基於標價折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                            stkQty = ZERO;
                                            break;
                                        } else if (stkQty.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) >= 0) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());
                                            if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) { //總數固定價
                                                // The share of the fixed total for a partial line is
                                                // the line quantity divided by QTY, kept to 10
                                                // decimal places with half-up rounding, times the
                                                // row price. For example, 2 of a QTY of 4 at a total
                                                // of 100 gives 0.5 × 100 = 50 before line rounding.
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice == null ? BigDecimal.ZERO : netPrice));
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalPrice;
                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                EpbPosLogicEx.setDisc();
                                            } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { //特價
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) { //折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //x%x%...
                                                //特殊執行add percentage
                                                String newDiscChr = "";
                                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                                } else {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                                }
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) { //基於折后價折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {//基於標價折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                        }
                                    }
                                }
                            }

                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                break;
                            }
                        }
                        // only one pass over the lines; stop once the list is exhausted
                        break;
                    }
                    // A counted row that could not be fully covered by the eligible lines means
                    // the campaign does not apply. Any row left short ends the row loop with
                    // camMatch false, so no later rows are tried.
                    if (!zeroQtyMatch && stkQty.compareTo(ZERO) > 0) {
                        camMatch = false;
                        break;
                    }

                }

                if (camMatch) {

                    // The threshold is checked again on the repriced lines, in original order, so
                    // that the campaign's own discounts count toward the total.
                    poslineSortByOriLineNo();

                    existFindAnyItems = false;
                    buyMatch = false;
                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    for (int i = 0; i < listSize; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        // Lines priced by this campaign now have mcId set, so this scan covers
                        // only lines still outside any campaign.
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))) {
                            boolean isFind = false;
                            if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {
                                for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                                    if (((posMcItemBuy.getStkId() != null && !posMcItemBuy.getStkId().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                            || ((posMcItemBuy.getStkattr1() != null && !posMcItemBuy.getStkattr1().equals("")) && !posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                            || ((posMcItemBuy.getStkattr2() != null && !posMcItemBuy.getStkattr2().equals("")) && !posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                            || ((posMcItemBuy.getStkattr3() != null && !posMcItemBuy.getStkattr3().equals("")) && !posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                            || ((posMcItemBuy.getStkattr4() != null && !posMcItemBuy.getStkattr4().equals("")) && !posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                            || ((posMcItemBuy.getStkattr5() != null && !posMcItemBuy.getStkattr5().equals("")) && !posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                            || ((posMcItemBuy.getBrandId() != null && !posMcItemBuy.getBrandId().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                            || ((posMcItemBuy.getCat1Id() != null && !posMcItemBuy.getCat1Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                            || ((posMcItemBuy.getCat2Id() != null && !posMcItemBuy.getCat2Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                            || ((posMcItemBuy.getCat3Id() != null && !posMcItemBuy.getCat3Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                            || ((posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                            || ((posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                            || ((posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                            || ((posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                            || ((posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("")) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                            || ((posMcItemBuy.getMcgrpId() != null && !posMcItemBuy.getMcgrpId().equals("")) && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(),
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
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

                            if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                                totalPrice = totalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                                // buyMatch follows the running total, so it ends up reflecting the
                                // total after the last eligible line. For type 'B', nothing is
                                // decided until a buy row has matched.
                                if (!"B".equals(totalType) || (existFindAnyItems && "B".equals(totalType))) {
                                    if (totalPrice.compareTo(bundleAmt) >= 0) {
                                        buyMatch = true;
                                    } else {
                                        buyMatch = false;
                                    }
                                }

                            }
                        }
                    }

                    // The campaign is kept if the repriced total reaches the target. If the
                    // setting allows, it is also kept when only the pre-discount preview reached
                    // it.
                    if (buyMatch) {
                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                    } else if (previewBuyMatch && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCam7InclSelf)) {
                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                    } else {
                        // Otherwise the lines are restored and the wizard is called. "E" means the
                        // preview reached the target; "L" means some amount was bought but not
                        // enough. Nothing is shown when no eligible amount was found.
                        if (previewBuyMatch) { //手動
                            EpbPosLogicEx.recovery();
                            EpbPosCampaignUtl testCampaign = new EpbPosCampaignUtl();
                            testCampaign.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                        } else {
                            EpbPosLogicEx.recovery();
                            if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                                EpbPosCampaignUtl testCampaign = new EpbPosCampaignUtl();
                                testCampaign.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                            }
                        }
                    }

                } else {
                    // With no campaign rows, or a row left short, the lines are restored before
                    // any wizard call. The wizard therefore sees the state from before this method
                    // ran.
                    EpbPosLogicEx.recovery();
                    if (previewBuyMatch) { //手動
                        EpbPosCampaignUtl testCampaign = new EpbPosCampaignUtl();
                        testCampaign.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    } else {
                        if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                            EpbPosCampaignUtl testCampaign = new EpbPosCampaignUtl();
                            testCampaign.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                        }
                    }
                }

                // Header totals are recalculated once, after any split, repricing or recovery, so
                // the header agrees with the final lines.
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(false);
            }

            // true means the evaluation finished, whether or not the campaign was applied. false
            // comes from a non-positive threshold or a failure.
            return true;
        } catch (Throwable ex) {
            // Any failure restores the backed-up lines before the error is logged, so a partial
            // split or repricing is not left behind.
            EpbPosLogicEx.recovery();
            LOG.error("Failed to calPoscam7", ex);
            return false;
        }

    }
}
