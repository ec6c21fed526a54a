package com.bririren.app.xpos.util;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;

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
    /**
     * Prices the campaign's get items (POS_MC_ITEM_CAM) and marks the free lines matching the
     * buy conditions once their total reaches bundleAmt; otherwise restores the lines and
     * passes the state on to the wizard.
     */
    private static Boolean calPoscam7(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId, String totalType, BigDecimal bundleAmt, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        try {
            BigDecimal totalPrice = ZERO;
            int buySize = 0, camSize = 0;
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // A bundle amount of zero or less never qualifies, and the method returns false before
            // any lines are touched.
            if (bundleAmt.compareTo(ZERO) <= 0) {
                return false;
            }
            totalPrice = ZERO;
            boolean previewBuyMatch = false;
            BigDecimal previewTotalPrice = ZERO;
            boolean existFindAnyItems = false;
            //get the condition of buy.
            List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class,
                    "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ",
                    Arrays.asList(itemRecKey));
            buySize = posmcitembuys.size();
            listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // This loop body runs exactly once.
            do {
                for (int i = 0; i < listSize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Only lines not yet claimed by a campaign (empty mcId) with discType "N" take
                    // part. The same filter is used in both buy passes and in get allocation.
                    if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) {
                        boolean isFind = false;
                        //the line counts when it matches one of the buy conditions
                        if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {
                            for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                                if (posMcItemBuy.getStkId() != null && !posMcItemBuy.getStkId().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId())) {
                                    continue;
                                } else if (posMcItemBuy.getStkattr1() != null && !posMcItemBuy.getStkattr1().equals("") && !posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1)) {
                                    continue;
                                } else if (posMcItemBuy.getStkattr2() != null && !posMcItemBuy.getStkattr2().equals("") && !posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2)) {
                                    continue;
                                } else if (posMcItemBuy.getStkattr3() != null && !posMcItemBuy.getStkattr3().equals("") && !posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3)) {
                                    continue;
                                } else if (posMcItemBuy.getStkattr4() != null && !posMcItemBuy.getStkattr4().equals("") && !posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4)) {
                                    continue;
                                } else if (posMcItemBuy.getStkattr5() != null && !posMcItemBuy.getStkattr5().equals("") && !posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5)) {
                                    continue;
                                } else if (posMcItemBuy.getBrandId() != null && !posMcItemBuy.getBrandId().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId())) {
                                    continue;
                                } else if (posMcItemBuy.getCat1Id() != null && !posMcItemBuy.getCat1Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id())) {
                                    continue;
                                } else if (posMcItemBuy.getCat2Id() != null && !posMcItemBuy.getCat2Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id())) {
                                    continue;
                                } else if (posMcItemBuy.getCat3Id() != null && !posMcItemBuy.getCat3Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id())) {
                                    continue;
                                } else if (posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id())) {
                                    continue;
                                } else if (posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id())) {
                                    continue;
                                } else if (posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id())) {
                                    continue;
                                } else if (posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id())) {
                                    continue;
                                } else if (posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id())) {
                                    continue;
                                } else if ((posMcItemBuy.getMcgrpId() != null && !posMcItemBuy.getMcgrpId().equals("")) && !EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(), //规则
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
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                    continue;
                                }
                                isFind = true;
                                if ("B".equals(totalType)) {
                                    existFindAnyItems = true;
                                }
                                break;
                            }
                        }
                        // A line counts toward the total when there are no buy conditions, when it
                        // matched one, or when totalType is C or B. So C and B add every eligible
                        // line, and A adds only matching lines.
                        if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                            // This preview pass changes no line. Its total and match flag are used
                            // only to decide what the wizard is told if the campaign is not
                            // applied.
                            previewTotalPrice = previewTotalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            // The threshold counts as reached once the running total is at least
                            // bundleAmt. For B, at least one line must also have matched a buy
                            // condition.
                            if (previewTotalPrice.compareTo(bundleAmt) >= 0
                                    && (!"B".equals(totalType) || (existFindAnyItems && "B".equals(totalType)))) {
                                previewBuyMatch = true;
                            }
                        }
                    }
                }
            } while (false);
            //get the condition of get,
            Boolean buyMatch = false;
            Boolean camMatch = false;
            // Get items are read with the largest quantity first, so the biggest requirement
            // claims lines before the smaller ones. Rows with a negative quantity are never
            // loaded.
            List<PosMcItemCam> posMcItemCams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY >= 0 ORDER BY QTY DESC", Arrays.asList(itemRecKey));
            if(posMcItemCams != null && posMcItemCams.size() > 0){
                camMatch = true;
                // Every line is snapshotted before any line is changed. Each path that rejects the
                // campaign, including the catch block, calls recovery() to return to this
                // snapshot.
                EpbPosLogicEx.backup();
                // Lines are ordered by net price before get items are allocated, so which lines
                // become the discounted ones follows that order. The original order is restored
                // before the buy pass.
                poslineSortByNetprice();
                for (PosMcItemCam posMcItemCam : posMcItemCams) {
                    BigDecimal oriStkQty = posMcItemCam.getQty();
                    // A get item stored with quantity 0 is handled as quantity 1, so it passes the
                    // positive check below. It then takes the branch further down that prices
                    // every matching line without using up any quantity.
                    BigDecimal stkQty = ZERO.compareTo(oriStkQty) == 0?BigDecimal.ONE:posMcItemCam.getQty();
                    // a zero quantity cannot be given a total amount, so such an item never matches
                    if (stkQty.compareTo(ZERO) > 0
                            && (ZERO.compareTo(oriStkQty) != 0 || !TOTAL_AMT.equals(posMcItemCam.getPdtFlg()))) {
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) {
                                // Lines with a quantity of zero or less are never taken as get
                                // items.
                                if((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO)<=0) || (posMcItemCam.getStkId() != null && !posMcItemCam.getStkId().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemCam.getStkId())) ) {
                                } else if (posMcItemCam.getBrandId() != null && !posMcItemCam.getBrandId().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId())) {
                                } else if (posMcItemCam.getCat1Id() != null && !posMcItemCam.getCat1Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id())) {
                                } else if (posMcItemCam.getCat2Id() != null && !posMcItemCam.getCat2Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id())) {
                                } else if (posMcItemCam.getCat3Id() != null && !posMcItemCam.getCat3Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id())) {
                                } else if (posMcItemCam.getCat4Id() != null && !posMcItemCam.getCat4Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id())) {
                                } else if (posMcItemCam.getCat5Id() != null && !posMcItemCam.getCat5Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id())) {
                                } else if (posMcItemCam.getCat6Id() != null && !posMcItemCam.getCat6Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id())) {
                                } else if (posMcItemCam.getCat7Id() != null && !posMcItemCam.getCat7Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id())) {
                                } else if (posMcItemCam.getCat8Id() != null && !posMcItemCam.getCat8Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id())) {
                                } else if ((posMcItemCam.getMcgrpId() != null && !"".equals(posMcItemCam.getMcgrpId())) && !EpbPosLogicEx.checkMcGroup(
                                                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                posMcItemCam.getMcgrpId(), //规则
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
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                } else {
                                    // This is set on every line matching the get item, including
                                    // lines that end up not being assigned.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    // This branch covers a line whose quantity equals exactly what
                                    // the get item still needs, so the whole line is taken.
                                    // Setting stkQty to zero afterwards marks the get item as
                                    // satisfied.
                                    if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0 && ZERO.compareTo(oriStkQty)!= 0){
                                        // headFlg and vipDiscFlg are replaced by the campaign
                                        // values only when the line currently holds "Y". Otherwise
                                        // the line keeps its own value.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        // "V" takes priority over "P" when both flags are set.
                                        // With neither flag set, pbcamType is null.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtMcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = subMcRemark;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg :EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                        BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();
                                        // The total-amount type sets the line total first and
                                        // derives net price and discount from it. The other types
                                        // set the net price or discount first and then recalculate
                                        // the line total.
                                        if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                            //计算netPrice
                                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                            //计算折扣
                                            EpbPosLogicEx.setDisc();
                                        } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                            EpbPosLogicEx.setDisc(); //根据 netPrice, listPrice 获取折扣
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                            // For the percentage type, the item's netPrice column
                                            // holds the percentage. For example, 20 gives discChr
                                            // "20%".
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            EpbPosLogicEx.setNetPriceByDiscPercentage(); //根据已有的折扣百分比获取最新 netPrice
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            // The amount-off type subtracts from the line's
                                            // current net price, so it builds on any price already
                                            // on the line. Type E below subtracts from the list
                                            // price instead.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        }
                                        stkQty = BigDecimal.ZERO;
                                        break;
                                    }else{
                                        // A zero-quantity get item prices every matching line and
                                        // never uses up stkQty. The total-amount type cannot reach
                                        // this point.
                                        if(ZERO.compareTo(oriStkQty) == 0){
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg :EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg :EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();
                                            if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc(); //根据 netPrice, listPrice 获取折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage(); //根据已有的折扣百分比获取最新 netPrice
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                        } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                            // split the line: the rest of the quantity goes to a new line after it
                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                            // This keeps a reference to the current line before
                                            // getPosLine(i + 1) switches epbPosLine, so the copy
                                            // below reads from the original line.
                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                            // listSize grows with each split, so the loop also
                                            // visits the inserted remainder line. That line
                                            // carries no campaign id yet and can match later get
                                            // items.
                                            listSize++;
                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(i + 1);
                                            EpbPosGlobal.epbPoslogic.getPosLine(i + 1);
                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? ZERO: stkQty);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            // This switches back to the original line, which keeps
                                            // exactly the needed quantity and receives the
                                            // campaign price.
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
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg :EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            //计算
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();
                                            if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {  //对这件品作 剩余总金额折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                //计算netPrice
                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                //计算折扣
                                                EpbPosLogicEx.setDisc();
                                            } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc(); //根据 netPrice, listPrice 获取折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage(); //根据已有的折扣百分比获取最新 netPrice
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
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
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg :EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();
                                            if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) { //分摊
                                                // The total amount is shared in proportion to the
                                                // line's part of the get quantity, at scale 10 with
                                                // HALF_UP rounding. For example, a line quantity of
                                                // 2 out of a get quantity of 3 with an amount of 30
                                                // gives 2/3 × 30 = 20 on this line.
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10,4).multiply(netPrice == null ? BigDecimal.ZERO : netPrice));
                                                //计算netPrice
                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                //计算折扣
                                                EpbPosLogicEx.setDisc();
                                            } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc(); //根据 netPrice, listPrice 获取折扣
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage(); //根据已有的折扣百分比获取最新 netPrice
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                            // This leaves the quantity still to be found. With the
                                            // numbers above, 3 − 2 leaves 1 for the next line.
                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                        }
                                        // The scan continues while quantity is still needed.
                                        // Otherwise the current get item is finished.
                                        if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Any get item still short of quantity after scanning all lines rejects the
                    // whole campaign. The remaining get items are not tried, and the lines are
                    // restored in the else branch below.
                    if (stkQty.compareTo(ZERO) > 0) {
                        camMatch = false;
                        break;
                    }
                }
                if (camMatch) {
                    // The original line order is restored so that the buy total builds up in entry
                    // order.
                    poslineSortByOriLineNo();
                    existFindAnyItems = false;
                    buyMatch = false;
                    // The size is read again because splits during allocation may have added
                    // lines.
                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    do {
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            // Lines just taken as get items now have mcId set, so they are
                            // excluded here and never count toward the buy total.
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) {
                                boolean isFind = false;
                                //the line counts when it matches one of the buy conditions
                                if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {
                                    for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                                        if (posMcItemBuy.getStkId() != null && !posMcItemBuy.getStkId().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId())) {
                                            continue;
                                        } else if (posMcItemBuy.getStkattr1() != null && !posMcItemBuy.getStkattr1().equals("") && !posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1)) {
                                            continue;
                                        } else if (posMcItemBuy.getStkattr2() != null && !posMcItemBuy.getStkattr2().equals("") && !posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2)) {
                                            continue;
                                        } else if (posMcItemBuy.getStkattr3() != null && !posMcItemBuy.getStkattr3().equals("") && !posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3)) {
                                            continue;
                                        } else if (posMcItemBuy.getStkattr4() != null && !posMcItemBuy.getStkattr4().equals("") && !posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4)) {
                                            continue;
                                        } else if (posMcItemBuy.getStkattr5() != null && !posMcItemBuy.getStkattr5().equals("") && !posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5)) {
                                            continue;
                                        } else if (posMcItemBuy.getBrandId() != null && !posMcItemBuy.getBrandId().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat1Id() != null && !posMcItemBuy.getCat1Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat2Id() != null && !posMcItemBuy.getCat2Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat3Id() != null && !posMcItemBuy.getCat3Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id())) {
                                            continue;
                                        } else if (posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id())) {
                                            continue;
                                        } else if ((posMcItemBuy.getMcgrpId() != null && !posMcItemBuy.getMcgrpId().equals("")) && !EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(), //规则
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
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                            continue;
                                        }
                                        isFind = true;
                                        if ("B".equals(totalType)) {
                                            existFindAnyItems = true;
                                        }
                                        break;
                                    }
                                }
                                if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                                    // Unlike the preview pass, this pass claims each counted line
                                    // for the campaign. It does this even before the threshold is
                                    // reached, and relies on recovery() if the threshold is never
                                    // met.
                                    totalPrice = totalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg :EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    if (totalPrice.compareTo(bundleAmt) >= 0
                                            && (!"B".equals(totalType) || (existFindAnyItems && "B".equals(totalType)))) {
                                        buyMatch = true;
                                    }
                                }
                            }
                        }

                    } while (false);
                    // Changes are kept when this pass reaches bundleAmt. They are also kept when
                    // the preview reached it and appSettingCam7InclSelf is "Y", which lets get
                    // lines count toward the buy total. In every other case the lines are
                    // restored.
                    if (!buyMatch && (!previewBuyMatch || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCam7InclSelf))) {
                        if(previewBuyMatch){
                            EpbPosLogicEx.recovery();
                            EpbPosCampaignUtl epbPosCampaignUtl = new EpbPosCampaignUtl();
                            // "E" is sent when the preview reached the threshold but the campaign
                            // could not be applied.
                            epbPosCampaignUtl.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                        }else{
                            //恢复数据
                            EpbPosLogicEx.recovery();
                            if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                                EpbPosCampaignUtl epbPosCampaignUtl = new EpbPosCampaignUtl();
                                // "L" is sent when the threshold was not reached but some eligible
                                // amount exists. A preview total of zero informs the wizard of
                                // nothing.
                                epbPosCampaignUtl.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                            }
                        }
                    }
                }else{
                    //恢复数据
                    EpbPosLogicEx.recovery();
                    if (previewBuyMatch) {
                        EpbPosCampaignUtl epbPosCampaignUtl = new EpbPosCampaignUtl();
                        epbPosCampaignUtl.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    }else{
                        if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                            EpbPosCampaignUtl epbPosCampaignUtl = new EpbPosCampaignUtl();
                            epbPosCampaignUtl.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                        }
                    }
                }
                //订单总金额计算
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(false);
            }
            // true means only that no exception happened. It is also returned when the campaign
            // was rejected and the lines were restored.
            return true;
        } catch (Throwable ex) {
            // Any failure restores the snapshot before logging, so the lines are never left partly
            // priced. If it fails before backup(), this restores whatever snapshot was taken last.
            EpbPosLogicEx.recovery();
            LOG.error("Failed to calPoscam7", ex);
        }
        return false;
    }

}
