package com.solrolin.app.posn.util;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class EpbPosCampaignUtl {
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';

    /**
     * Applies one campaign to the current POS lines. First the campaign ("cam") items are priced
     * onto matching lines, then every buy item must be found among the remaining lines. The outer
     * while loop repeats the campaign for as long as a whole pass can still match. It returns true
     * once a pass ends without a match, or when the cam items cannot be met. It returns false only
     * when bundle distribution fails, and in that case the lines have already been restored by
     * recovery().
     */
    private static Boolean calPoscam5(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String additionalCamFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId, String subType, String subType1, BigDecimal bundleAmt, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        Boolean matchSomeItems = new Boolean(false);
        Boolean execCampaign = new Boolean(false);
        try {
            Boolean match = new Boolean(false);
            String stkId = "";
            String stkattr1 = "";
            String stkattr2 = "";
            String stkattr3 = "";
            String stkattr4 = "";
            String stkattr5 = "";
            String cat1Id = "";
            String cat2Id = "";
            String cat3Id = "";
            String cat4Id = "";
            String cat5Id = "";
            String cat6Id = "";
            String cat7Id = "";
            String cat8Id = "";
            String brandId = "";

            BigDecimal totalStkQty = ZERO;
            BigDecimal totalPrice = ZERO;

            BigDecimal stkQty = ZERO;
            BigDecimal netPrice = ZERO;

            int buySize = 0;
            int camSize = 0;

            List posmcitembuys = new ArrayList();
            List posmcitemcams = new ArrayList();
            //For bundle sales proportion
            BigDecimal totalProportionAmtForBundleSales = ZERO;
            BigDecimal totalProportionQtyForBundleSales = ZERO;

            //If the promotion can be executed repeatedly, then use the while loop
            while (true) {
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                int i = 0, j = 0;

                match = false;
                for (i = 0; i < listSize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);

                    if (
                            (
                                    (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId) ||
                                            ("".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                            ) &&
                                    (
                                            ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) ||
                                                    (
                                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)) && ("W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                    )
                                    )
                                    &&
                                    (
                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)) ?
                                                    (
                                                            (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId) ||
                                                                    ("".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                                    )
                                                    :
                                                    true
                                    )
                    ) {
                        stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                        stkattr1 = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1;
                        stkattr2 = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2;
                        stkattr3 = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3;
                        stkattr4 = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4;
                        stkattr5 = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5;
                        cat1Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id;
                        cat2Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id;
                        cat3Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id;
                        cat4Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id;
                        cat5Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id;
                        cat6Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id;
                        cat7Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id;
                        cat8Id = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id;
                        brandId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId;
                        // Counts the buy rows of this campaign that the current line could
                        // satisfy. An empty or NULL column on a buy row acts as a wildcard. When
                        // MCGRP_ID is set, at least one row of that group must accept the line's
                        // stock, brand and category values. The parameter list must follow the
                        // placeholder order exactly: 16 values for the C columns, then 15 for D,
                        // where brand comes before the categories, as in the SQL.
                        Vector vector = EpbApplicationUtility.getSingleResult(
                                "SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE " +
                                        "C.MAS_REC_KEY = ? AND " +
                                        "(C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) AND " +
                                        "(C.STKATTR1 ='' OR C.STKATTR1 IS NULL OR C.STKATTR1 = ?) AND " +
                                        "(C.STKATTR2 ='' OR C.STKATTR2 IS NULL OR C.STKATTR2 = ?) AND " +
                                        "(C.STKATTR3 ='' OR C.STKATTR3 IS NULL OR C.STKATTR3 = ?) AND " +
                                        "(C.STKATTR4 ='' OR C.STKATTR4 IS NULL OR C.STKATTR4 = ?) AND " +
                                        "(C.STKATTR5 ='' OR C.STKATTR5 IS NULL OR C.STKATTR5 = ?) AND " +
                                        "(C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) AND " +
                                        "(C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) AND " +
                                        "(C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) AND " +
                                        "(C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) AND " +
                                        "(C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) AND " +
                                        "(C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) AND " +
                                        "(C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) AND " +
                                        "(C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) AND " +
                                        "(C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) AND " +
                                        "(C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR " +
                                        "EXISTS (SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID AND " +
                                        "((D.STK_ID ='' OR D.STK_ID IS NULL " +
                                        "OR (D.STK_ID = ? AND " +
                                        "(D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) AND " +
                                        "(D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?) AND " +
                                        "(D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?) AND " +
                                        "(D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?) AND " +
                                        "(D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?)" +
                                        ")) AND " +
                                        "(D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) AND " +
                                        "(D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) AND " +
                                        "(D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) AND " +
                                        "(D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) AND " +
                                        "(D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) AND " +
                                        "(D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) AND " +
                                        "(D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) AND " +
                                        "(D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) AND " +
                                        "(D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) " +
                                        "))",
                                Arrays.asList(
                                        itemRecKey,
                                        stkId,
                                        stkattr1,
                                        stkattr2,
                                        stkattr3,
                                        stkattr4,
                                        stkattr5,
                                        cat1Id,
                                        cat2Id,
                                        cat3Id,
                                        cat4Id,
                                        cat5Id,
                                        cat6Id,
                                        cat7Id,
                                        cat8Id,
                                        brandId,
                                        stkId,
                                        stkattr1,
                                        stkattr2,
                                        stkattr3,
                                        stkattr4,
                                        stkattr5,
                                        brandId,
                                        cat1Id,
                                        cat2Id,
                                        cat3Id,
                                        cat4Id,
                                        cat5Id,
                                        cat6Id,
                                        cat7Id,
                                        cat8Id
                                )
                        );
                        // A count of zero means this line cannot trigger the campaign, so the scan
                        // moves on to the next line as a possible trigger.
                        BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
                        if (buyCount.compareTo(ZERO) == 0) {
                            continue;
                        }

                        // Buy rows are read only once per call and reused on every later pass of
                        // the while loop.
                        if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                            posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class,
                                    "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", Arrays.asList(itemRecKey)
                            );
                        }

                        // With no buy rows at all, no line can trigger the campaign.
                        if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                            continue;
                        }

                        if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                            continue;
                        }
                        // Snapshot of all lines taken before any line is split or repriced. Every
                        // failure path below calls recovery() to return to this state.
                        EpbPosLogicEx.backup();

                        buySize = posmcitembuys.size();
                        // Set as soon as a line passes the count check and buy rows exist, even if
                        // the campaign later rolls back. Combined with execCampaign, it decides
                        // the wizard call in finally.
                        matchSomeItems = new Boolean(true);
                        // Bundle proportion totals are reset for each trigger line, so they only
                        // hold lines tagged during this attempt.
                        totalProportionAmtForBundleSales = ZERO;
                        totalProportionQtyForBundleSales = ZERO;
                        match = false;

                        if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                            // Cam rows are loaded once, ordered by QTY descending, so
                            // larger-quantity cam items claim lines first. camSize is set only
                            // here, so it stays valid across passes because the list is then
                            // non-empty.
                            posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class,
                                    "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(itemRecKey)
                            );
                            camSize = posmcitemcams.size();
                        }

                        // Apply the campaign items to the matching lines first
                        for (int m = 0; m < camSize; m++) {
                            PosMcItemCam posmcitemcam = ((PosMcItemCam) posmcitemcams.get(m));
                            // Cam rows with a zero or negative quantity never price any line.
                            if (posmcitemcam.getQty().compareTo(BigDecimal.ZERO) <= 0) {
                                continue;
                            }

                            stkQty = BigDecimal.ZERO;
                            totalStkQty = BigDecimal.ZERO;
                            totalPrice = BigDecimal.ZERO;

                            // Element 0 is the total price of this cam item and element 1 its
                            // total quantity. Both are consumed as lines are tagged below.
                            List list = (new EpbPosCampaignUtl()).getInfoOfCampaignDetail(itemRecKey, posmcitemcam);
                            totalPrice = (BigDecimal) list.get(0);
                            totalStkQty = (BigDecimal) list.get(1);
                            stkQty = totalStkQty;

                            // stkQty is the quantity still to be tagged for this cam item. Nothing
                            // is priced unless it is positive.
                            if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                netPrice = EpbPosLogicEx.getRoundPrice(posmcitemcam.getNetPrice());

                                for (j = 0; j < listSize; j++) {
                                    EpbPosGlobal.epbPoslogic.getPosLine(j);

                                    // A line qualifies for a cam item when it carries no campaign
                                    // yet, is not of line type X, has discount type N (or W when
                                    // the weight setting is Y), has no pbMcId when the salepbmc
                                    // setting is Y, and matches every non-empty stock, attribute,
                                    // category, brand and group field of the cam row. Empty or
                                    // null fields on the cam row match anything.
                                    if (
                                            (
                                                    (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId) ||
                                                            (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                            ) &&
                                                    (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) &&
                                                    (
                                                            ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) ||
                                                                    (
                                                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)) && ("W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                                    )
                                                    )
                                                    &&
                                                    (
                                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)) ?
                                                                    (
                                                                            (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId) ||
                                                                                    ("".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                                                    )
                                                                    :
                                                                    true
                                                    ) &&
                                                    (
                                                            (null == posmcitemcam.getStkId() || posmcitemcam.getStkId().equals("")) || (posmcitemcam.getStkId()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getStkattr1() || posmcitemcam.getStkattr1().equals("")) || (posmcitemcam.getStkattr1()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getStkattr2() || posmcitemcam.getStkattr2().equals("")) || (posmcitemcam.getStkattr2()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getStkattr3() || posmcitemcam.getStkattr3().equals("")) || (posmcitemcam.getStkattr3()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getStkattr4() || posmcitemcam.getStkattr4().equals("")) || (posmcitemcam.getStkattr4()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getStkattr5() || posmcitemcam.getStkattr5().equals("")) || (posmcitemcam.getStkattr5()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat1Id() || posmcitemcam.getCat1Id().equals("")) || (posmcitemcam.getCat1Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat2Id() || posmcitemcam.getCat2Id().equals("")) || (posmcitemcam.getCat2Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat3Id() || posmcitemcam.getCat3Id().equals("")) || (posmcitemcam.getCat3Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat4Id() || posmcitemcam.getCat4Id().equals("")) || (posmcitemcam.getCat4Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat5Id() || posmcitemcam.getCat5Id().equals("")) || (posmcitemcam.getCat5Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat6Id() || posmcitemcam.getCat6Id().equals("")) || (posmcitemcam.getCat6Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat7Id() || posmcitemcam.getCat7Id().equals("")) || (posmcitemcam.getCat7Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getCat8Id() || posmcitemcam.getCat8Id().equals("")) || (posmcitemcam.getCat8Id()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getBrandId() || posmcitemcam.getBrandId().equals("")) || (posmcitemcam.getBrandId()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                                    &&
                                                    (
                                                            (null == posmcitemcam.getMcgrpId() || posmcitemcam.getMcgrpId().equals("")) || (
                                                                    EpbPosCheckUtility.checkMcGroup(
                                                                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                                            posmcitemcam.getMcgrpId(),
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
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id
                                                                    )
                                                            )
                                                    )
                                    ) {
                                        // Marks the line so that VIP/head discounts are
                                        // recalculated for it later.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        matchSomeItems = new Boolean(true);
                                        // The line holds more than the remaining cam quantity, so
                                        // it is split. A copy is inserted at j+1 carrying the
                                        // surplus, and line j keeps exactly the remaining
                                        // quantity. Example: line qty 5 with 2 remaining gives
                                        // line j qty 2 (campaign) and line j+1 qty 3 (untouched).
                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {// line qty > remaining campaign qty
                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                            // This holds a reference to the current line object,
                                            // not a copy. It must be taken before getPosLine(j +
                                            // 1) switches the current line, because it is the
                                            // source for copyPosLineStruct.
                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;

                                            // Keeps the loop bound in step with the line inserted
                                            // below.
                                            listSize++;
                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(j + 1);

                                            EpbPosGlobal.epbPoslogic.getPosLine(j + 1);

                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);

                                            // The inserted copy starts as a full duplicate. Its
                                            // quantity is then reduced to the surplus, and its
                                            // totals are recomputed at its own price.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                            EpbPosGlobal.epbPoslogic.getPosLine(j);
                                            // Line j now holds exactly the remaining campaign
                                            // quantity, so it absorbs all of it.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                            // headFlg, additionalCamFlg and vipDiscFlg are
                                            // replaced by the campaign's values only while they
                                            // are "Y". A line already set to anything else keeps
                                            // its value.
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
                                            // A VIP-maximum campaign takes precedence over a
                                            // general-maximum one. When neither applies, the type
                                            // stays null.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;

                                            // The campaign portion has its deposit cleared. The
                                            // split-off copy keeps whatever deposit was copied to
                                            // it.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                            // Pricing by pdtFlg. A gives the line the whole
                                            // remaining total price. B sets a fixed net price. C
                                            // replaces the discount with a percentage. F chains a
                                            // percentage onto the existing discount. D subtracts
                                            // an amount from the current net price. E subtracts an
                                            // amount from the list price.
                                            if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
                                                // This line consumes all remaining cam quantity, so
                                                // it takes all of the remaining totalPrice. No
                                                // proportion is needed.
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalPrice);
                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                EpbPosLogicEx.setDisc();
                                            } else if (Character.valueOf('B').equals(posmcitemcam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (Character.valueOf('C').equals(posmcitemcam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitemcam.getPdtFlg())) {
                                                String newDiscChr;
                                                // Chains the campaign percentage onto the existing
                                                // discount text. "10%" plus 5 gives "10%5%". A text
                                                // not ending in "%", such as "10", gains a separator
                                                // first: "10%5%". Calculator.getNetDiscount then
                                                // derives discNum from the whole chain.
                                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                                } else {
                                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                                }

                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);

                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (Character.valueOf('D').equals(posmcitemcam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (Character.valueOf('E').equals(posmcitemcam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }

                                            // The split consumed the whole remaining quantity for
                                            // this cam item.
                                            stkQty = BigDecimal.ZERO;

                                            // Fixed campaign points are added to a line only when
                                            // both the cam quantity and the points are positive.
                                            // Null points count as zero.
                                            if (BigDecimal.ZERO.compareTo(posmcitemcam.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitemcam.getPts() == null ? ZERO : posmcitemcam.getPts()) < 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                            }
                                            // No further lines are needed for this cam item.
                                            break;
                                        }

                                        // The whole line fits within the remaining cam quantity,
                                        // so it is tagged as it is and the remaining quantity
                                        // shrinks by the line's quantity.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg) ? additionalCamFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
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

                                        // Example: 5 remaining and a line qty of 2 leaves 3 for
                                        // the next matching line. A null line quantity counts as
                                        // zero.
                                        stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);

                                        if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
                                            // The last matching line takes the remaining total, others a share by qty
                                            if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalPrice;
                                            } else {
                                                // Share = line qty / total cam qty * cam net price,
                                                // with the division kept to 10 places, half-up,
                                                // before rounding. Example: qty 1 of 3 at 30 gives
                                                // 10.
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalStkQty, 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                            }
                                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                            EpbPosLogicEx.setDisc();
                                            // totalPrice keeps only the amount not yet given out,
                                            // which the last line then takes.
                                            totalPrice = totalPrice.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                        } else if (Character.valueOf('B').equals(posmcitemcam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (Character.valueOf('C').equals(posmcitemcam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitemcam.getPdtFlg())) {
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
                                        } else if (Character.valueOf('D').equals(posmcitemcam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (Character.valueOf('E').equals(posmcitemcam.getPdtFlg())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        }

                                        // The cam item's quantity is fully tagged. Points go onto
                                        // the line that completed it.
                                        if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                            if (BigDecimal.ZERO.compareTo(posmcitemcam.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitemcam.getPts() == null ? ZERO : posmcitemcam.getPts()) < 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                            }
                                            break;
                                        }
                                    }
                                }

                                // && binds tighter than ||, so this reads A || (B && last cam row)
                                // || C. With A, the first priced cam row is enough and the loop
                                // stops. With B, every cam row must be reached in order. With C,
                                // any priced cam row counts.
                                if (subType1.equals("A") || subType1.equals("B") && m == camSize - 1 || subType1.equals("C")) {
                                    match = true;
                                }
                                if (subType1.equals("A")) {
                                    break;
                                }
                            } else if (subType1.equals("B")) {
                                break;
                            }
                        }
                        // If no cam item was applied, all line changes since backup() are undone
                        // and the method ends with true, which stops any further repetition. The
                        // finally block still runs.
                        if (!match) {
                            EpbPosLogicEx.recovery();
                            return true;
                        }

                        // Then the buy items must all be found in the remaining lines
                        for (int m = 0; m < buySize; m++) {
                            // Each buy row must set match to true on its own, otherwise the whole
                            // attempt is rolled back.
                            match = false;

                            PosMcItemBuy posmcitembuy = ((PosMcItemBuy) posmcitembuys.get(m));

                            stkQty = posmcitembuy.getQty();
                            netPrice = posmcitembuy.getNetPrice();

                            BigDecimal oriBuyQty = posmcitembuy.getQty();

                            // A buy quantity of zero tags every eligible matching line, with no
                            // quantity limit and no price change. It succeeds if at least one line
                            // matches.
                            if (oriBuyQty.compareTo(ZERO) == 0) {
                                // Re-read because cam pricing may have inserted lines.
                                listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                for (j = 0; j < listSize; j++) {
                                    EpbPosGlobal.epbPoslogic.getPosLine(j);

                                    if (
                                            (
                                                    (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId) ||
                                                            (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                            ) &&
                                                    (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) &&
                                                    (
                                                            ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) ||
                                                                    (
                                                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)) && ("W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                                    )
                                                    )
                                                    &&
                                                    (
                                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)) ?
                                                                    (
                                                                            (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId) ||
                                                                                    ("".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                                                    )
                                                                    :
                                                                    true
                                                    ) &&
                                                    (
                                                            (null == posmcitembuy.getStkId() || posmcitembuy.getStkId().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId).equals(posmcitembuy.getStkId()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getStkattr1() || posmcitembuy.getStkattr1().equals("")) || (posmcitembuy.getStkattr1()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getStkattr2() || posmcitembuy.getStkattr2().equals("")) || (posmcitembuy.getStkattr2()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getStkattr3() || posmcitembuy.getStkattr3().equals("")) || (posmcitembuy.getStkattr3()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getStkattr4() || posmcitembuy.getStkattr4().equals("")) || (posmcitembuy.getStkattr4()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getStkattr5() || posmcitembuy.getStkattr5().equals("")) || (posmcitembuy.getStkattr5()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat1Id() || posmcitembuy.getCat1Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id).equals(posmcitembuy.getCat1Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat2Id() || posmcitembuy.getCat2Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id).equals(posmcitembuy.getCat2Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat3Id() || posmcitembuy.getCat3Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id).equals(posmcitembuy.getCat3Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat4Id() || posmcitembuy.getCat4Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id).equals(posmcitembuy.getCat4Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat5Id() || posmcitembuy.getCat5Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id).equals(posmcitembuy.getCat5Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat6Id() || posmcitembuy.getCat6Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id).equals(posmcitembuy.getCat6Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat7Id() || posmcitembuy.getCat7Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id).equals(posmcitembuy.getCat7Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getCat8Id() || posmcitembuy.getCat8Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id).equals(posmcitembuy.getCat8Id()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getBrandId() || posmcitembuy.getBrandId().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId).equals(posmcitembuy.getBrandId()))
                                                    &&
                                                    (
                                                            (null == posmcitembuy.getMcgrpId() || posmcitembuy.getMcgrpId().equals("")) || (
                                                                    EpbPosCheckUtility.checkMcGroup(
                                                                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                                            posmcitembuy.getMcgrpId(),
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
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id
                                                                    )
                                                            )
                                                    )
                                    ) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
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
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;

                                        match = true;
                                    }
                                }
                            } else if (stkQty.compareTo(ZERO) == 1) {
                                int oriListSize;
                                do {
                                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                    oriListSize = listSize;

                                    for (j = listSize - 1; j >= 0; j--) {
                                        EpbPosGlobal.epbPoslogic.getPosLine(j);
                                        // The inverse of the eligibility test: a line is skipped
                                        // if it already has a campaign, has line type X, has an
                                        // unsuitable discount type, has a pbMcId under salepbmc,
                                        // or fails any non-empty buy field.
                                        if (
                                                (
                                                        (null != EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId) &&
                                                                !("".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                                ) ||
                                                        ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) ||
                                                        (
                                                                !"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) &&
                                                                        !(
                                                                                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                                                        )
                                                        )
                                                        ||
                                                        (
                                                                ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)) ?
                                                                        (
                                                                                (null != EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId) &&
                                                                                        !("".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                                                        )
                                                                        :
                                                                        false
                                                        ) ||
                                                        (
                                                                (null != posmcitembuy.getStkId() && !posmcitembuy.getStkId().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId).equals(posmcitembuy.getStkId()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getStkattr1() && !posmcitembuy.getStkattr1().equals("")) && !posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getStkattr2() && !posmcitembuy.getStkattr2().equals("")) && !posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getStkattr3() && !posmcitembuy.getStkattr3().equals("")) && !posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getStkattr4() && !posmcitembuy.getStkattr4().equals("")) && !posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getStkattr5() && !posmcitembuy.getStkattr5().equals("")) && !posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat1Id() && !posmcitembuy.getCat1Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id).equals(posmcitembuy.getCat1Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat2Id() && !posmcitembuy.getCat2Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id).equals(posmcitembuy.getCat2Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat3Id() && !posmcitembuy.getCat3Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id).equals(posmcitembuy.getCat3Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat4Id() && !posmcitembuy.getCat4Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id).equals(posmcitembuy.getCat4Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat5Id() && !posmcitembuy.getCat5Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id).equals(posmcitembuy.getCat5Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat6Id() && !posmcitembuy.getCat6Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id).equals(posmcitembuy.getCat6Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat7Id() && !posmcitembuy.getCat7Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id).equals(posmcitembuy.getCat7Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getCat8Id() && !posmcitembuy.getCat8Id().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id).equals(posmcitembuy.getCat8Id()))
                                                        ||
                                                        (
                                                                (null != posmcitembuy.getBrandId() && !posmcitembuy.getBrandId().equals("")) && !(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId).equals(posmcitembuy.getBrandId()))
                                                        ||
                                                        (
                                                                (posmcitembuy.getMcgrpId() != null && !posmcitembuy.getMcgrpId().equals("")) && !(
                                                                        EpbPosCheckUtility.checkMcGroup(
                                                                                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                                                posmcitembuy.getMcgrpId(),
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
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id
                                                                        )
                                                                ))
                                        ) {
                                            continue;
                                        }

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        matchSomeItems = new Boolean(true);
                                        // The line holds more than the buy quantity still needed,
                                        // so it is split the same way as for cam items. Line j
                                        // keeps the needed quantity and the copy at j+1 keeps the
                                        // rest.
                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {// > the buy
                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;

                                            listSize++;
                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(j + 1);

                                            EpbPosGlobal.epbPoslogic.getPosLine(j + 1);

                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                            EpbPosGlobal.epbPoslogic.getPosLine(j);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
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
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                                            // Totals are recomputed for the reduced quantity
                                            // before any buy pricing, so proportion sums and
                                            // discounts use the new line total.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                            // Buy-item pricing applies only to non-bundle
                                            // subtypes. For bundle subtype C, lines are only
                                            // marked for distribution. When bundleAmt is not
                                            // negative, their line totals and quantities are
                                            // summed to share bundleAmt by proportion later.
                                            if (!subType.equals("C")) {
                                                if (Character.valueOf('B').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (Character.valueOf('C').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitembuy.getPdtFlg())) {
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
                                                } else if (Character.valueOf('D').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (Character.valueOf('E').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                }
                                            } else if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                            } else {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                            }

                                            // The split satisfied the whole buy quantity.
                                            stkQty = BigDecimal.ZERO;

                                            match = true;

                                            if (match) {
                                                if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                }
                                            }
                                            // Leaves the backward scan. stkQty is zero, so the
                                            // do-while also stops.
                                            break;
                                        } else {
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
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;

                                            // The whole line is consumed. A result of zero or
                                            // below means this buy row is satisfied.
                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);

                                            if (!subType.equals("C")) {
                                                if (Character.valueOf('B').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (Character.valueOf('C').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitembuy.getPdtFlg())) {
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
                                                } else if (Character.valueOf('D').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (Character.valueOf('E').equals(posmcitembuy.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                }
                                            } else if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                            } else {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                            }

                                            // Only a fully satisfied buy row counts as a match. A
                                            // partly covered row keeps scanning earlier lines.
                                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                match = true;
                                                if (match) {
                                                    if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                                while (oriListSize != listSize && stkQty.compareTo(ZERO) != 0);
                            } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                for (j = 0; j < listSize; j++) {
                                    EpbPosGlobal.epbPoslogic.getPosLine(j);
                                    if (
                                            (
                                                    (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId) ||
                                                            (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                            )
                                                    &&
                                                    ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                                    &&
                                                    ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3))
                                                    &&
                                                    (
                                                            ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) ||
                                                                    (
                                                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)) && ("W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                                    )
                                                    )
                                                    &&
                                                    (
                                                            ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)) ?
                                                                    (
                                                                            (null == EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId) ||
                                                                                    ("".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                                                    )
                                                                    :
                                                                    true
                                                    )
                                                    &&
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) < 0
                                                    &&
                                                    (
                                                            (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId).equals(posmcitembuy.getStkId()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("")) || (posmcitembuy.getStkattr1()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                    &&
                                                    (
                                                            (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("")) || (posmcitembuy.getStkattr2()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                    &&
                                                    (
                                                            (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("")) || (posmcitembuy.getStkattr3()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                    &&
                                                    (
                                                            (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("")) || (posmcitembuy.getStkattr4()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                    &&
                                                    (
                                                            (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("")) || (posmcitembuy.getStkattr5()).equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id).equals(posmcitembuy.getCat1Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id).equals(posmcitembuy.getCat2Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id).equals(posmcitembuy.getCat3Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id).equals(posmcitembuy.getCat4Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id).equals(posmcitembuy.getCat5Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id).equals(posmcitembuy.getCat6Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id).equals(posmcitembuy.getCat7Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id).equals(posmcitembuy.getCat8Id()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId).equals(posmcitembuy.getBrandId()))
                                                    &&
                                                    (
                                                            (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")) || (
                                                                    EpbPosCheckUtility.checkMcGroup(
                                                                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                                            posmcitembuy.getMcgrpId(),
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
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id
                                                                    )
                                                            )
                                                    )
                                    ) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        // Exact match: the line takes the whole negative quantity,
                                        // and stkQty becomes zero.
                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg) ? additionalCamFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;

                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                        } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) < 0) {
                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;

                                            listSize++;
                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(j + 1);

                                            EpbPosGlobal.epbPoslogic.getPosLine(j + 1);

                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                            EpbPosGlobal.epbPoslogic.getPosLine(j);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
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
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                            stkQty = BigDecimal.ZERO;

                                            match = true;

                                            if (match) {
                                                if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                }
                                            }
                                            break;
                                        }
                                        // Reached after an exact match has brought stkQty to zero.
                                        // A line less negative than the buy quantity neither
                                        // matches nor changes stkQty, so the scan continues.
                                        if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                            match = true;
                                            if (match) {
                                                if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {
                                match = true;
                            }
                            // One unmatched buy row undoes every change of this attempt. listSize
                            // is re-read because recovery restores the earlier number of lines.
                            if (!match) {
                                EpbPosLogicEx.recovery();
                                listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                break;
                            }
                        }
                        // This trigger line failed. The scan goes on to the next line in the same
                        // pass.
                        if (!match) continue;

                        // For bundle subtype C, the bundle amount is spread across the lines
                        // marked needDistribute. The scan then continues, so later lines in the
                        // same pass can trigger the bundle again.
                        if (subType.equals("C")) {
                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                // A negative bundleAmt is distributed as a discount. If
                                // distribution fails, the whole attempt is restored and the method
                                // returns false.
                                if (!EpbPosLogicEx.distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt)) {
                                    EpbPosLogicEx.recovery();
                                    return false;
                                }
                            } else {
                                // A non-negative bundleAmt sets line totals by the proportions
                                // summed above. Failure is handled the same way as for the
                                // negative case.
                                if (!(new EpbPosCampaignUtl()).setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                    EpbPosLogicEx.recovery();
                                    return false;
                                }
                            }
                            // The "C" status is recorded on the document master after each
                            // successful application.
                            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                            continue;
                        }
                        if (!match) {
                            EpbPosLogicEx.recovery();
                            listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                            continue;
                        }
                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                        // For non-bundle subtypes, one successful application ends the pass, and
                        // the while loop starts a fresh pass over the updated lines.
                        break;
                    }
                }
                // A pass that ends without a match stops the repetition. Because at least one pass
                // has already succeeded by then, execCampaign is true whenever this returns after
                // the first pass.
                if (!match) {
                    return true;
                }
                // Set only after a full successful pass. It tells the finally block that the
                // campaign was actually applied.
                execCampaign = true;
            }
        } finally {
            System.out.println("execCampaign:" + (execCampaign.booleanValue() ? "Y" : "N") + "," +
                    "matchSomeItems:" + (matchSomeItems.booleanValue() ? "Y" : "N"));
            // When some lines matched the trigger but no pass ever completed, the campaign
            // information is passed on for the wizard with "C" and this item key.
            if (!execCampaign && matchSomeItems) {
                (new EpbPosCampaignUtl()).setInfoOfCampaignForWizard("C", itemRecKey);
            }
        }
    }

}
