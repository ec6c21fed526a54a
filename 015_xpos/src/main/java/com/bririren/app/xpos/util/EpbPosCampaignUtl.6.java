package com.bririren.app.xpos.util;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Applies mix-and-match campaigns to the lines of the current POS document. Everything here works
 * on the shared line list and the current line held in EpbPosGlobal.epbPoslogic. getPosLine(n)
 * moves that current line, so every field access depends on which call came last.
 */
public class EpbPosCampaignUtl {

    /**
     * Short alias for BigDecimal.ZERO. Some comparisons below use it and others use
     * BigDecimal.ZERO directly, but the two are the same value.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Tries to apply the campaign whose item rules are keyed by itemRecKey to the untagged lines,
     * and keeps repeating while an application succeeds. A successful application tags lines with
     * mcId/subMcId and the pbcam fields, and can split a line in two. Returns true when nothing
     * more applies, including when no tier applies at all. Returns false only when a bundle price
     * cannot be spread, and the lines are restored before that. subType "C" is the bundle mode.
     * subType1 picks the tier policy for the campaign rows. bundleAmt is a bundle price when zero
     * or positive, and an amount to distribute when negative.
     */
    private static Boolean calPoscam5(
            BigDecimal camRecKey,
            BigDecimal itemRecKey,
            String mcId,
            String subMcId,
            String subMcRemark,
            String headFlg,
            String ptsFlg,
            String vipDiscFlg,
            String appCode,
            String camLocId,
            String camDocId,
            String subType,
            String subType1,
            BigDecimal bundleAmt,
            boolean enjoyMaxVipPromotion,
            boolean enjoyMaxPromotion) {

        // match carries results across the nested loops. The do/while at the end reruns the whole
        // scan while it is true, so it must be false on every path that should end the method.
        Boolean match = false;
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
        // Both lists are loaded lazily on first need and then reused for the rest of this call,
        // across every line and every pass of the do loop.
        List posmcitembuys = new ArrayList();
        List posmcitemcams = new ArrayList();
        // Running lineTotal and stkQty sums over the lines taken into a bundle with a non-negative
        // bundleAmt. They are reset each time a buy attempt starts.
        BigDecimal totalProportionAmtForBundleSales = ZERO;
        BigDecimal totalProportionQtyForBundleSales = ZERO;

        // Each pass looks for one more place where the campaign can apply. A success either breaks
        // out of the line scan or continues it, and leaves match true, so the next pass tries
        // again on the lines still untagged. It ends when a full pass finds nothing.
        do {

            // The line count at the start of the pass. Splits below insert lines, so listSize is
            // bumped or re-read wherever that happens to keep loop bounds in step with the real
            // list.
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int i = 0;
            int m;
            int n;
            int oriListSize;

            // Reset so a pass that touches no line ends the do/while.
            match = false;

            for (i = 0; i < listSize; i++) {

                EpbPosGlobal.epbPoslogic.getPosLine(i);

                // A line can trigger the campaign only when it has no mcId yet, its discType is
                // "N", and, when appSettingSalepbmc is "Y", it also has no pbMcId. Lines already
                // taken by a campaign are never re-used.
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                        || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                        || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null
                        || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))) {

                    // Copies the line's keys so they can be bound into the count query below. The
                    // query parameters must follow the order in which these variables appear.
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

                    // Counts the buy rules of this campaign that this line could satisfy. In every
                    // column an empty or NULL rule value acts as a wildcard. The MCGRP_ID test
                    // passes when the rule has no group, or when some group member matches the
                    // line. In the member test, a member with a blank STK_ID accepts any stock,
                    // and otherwise the attributes are checked only together with the stock id.
                    // The parameter list has 31 values. The first 16 are in stkId, attr1-5,
                    // cat1-8, brand order, and the 15 for the group member are in stkId, attr1-5,
                    // brand, cat1-8 order. Reordering either the SQL or the list silently changes
                    // what matches.
                    Vector vector = EpbApplicationUtility.getSingleResult(
                            "SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C "
                            + "WHERE C.MAS_REC_KEY = ? "
                            + "AND (C.STK_ID ='' OR C.STK_ID IS NULL "
                            + " OR C.STK_ID = ?) "
                            + "AND (C.STKATTR1 ='' OR C.STKATTR1 IS NULL OR C.STKATTR1 = ?) "
                            + "AND (C.STKATTR2 ='' OR C.STKATTR2 IS NULL OR C.STKATTR2 = ?) "
                            + "AND (C.STKATTR3 ='' OR C.STKATTR3 IS NULL OR C.STKATTR3 = ?) "
                            + "AND (C.STKATTR4 ='' OR C.STKATTR4 IS NULL OR C.STKATTR4 = ?) "
                            + "AND (C.STKATTR5 ='' OR C.STKATTR5 IS NULL OR C.STKATTR5 = ?) "
                            + "AND (C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) "
                            + "AND (C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) "
                            + "AND (C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) "
                            + "AND (C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) "
                            + "AND (C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) "
                            + "AND (C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) "
                            + "AND (C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) "
                            + "AND (C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) "
                            + "AND (C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) "
                            + "AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS "
                            + "(SELECT 1 FROM POS_MC_GRP_ITEM D "
                            + "WHERE C.MCGRP_ID = D.MCGRP_ID AND ("
                            + "(D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ?"
                            + " AND (D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?)"
                            + " AND (D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?)"
                            + " AND (D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?)"
                            + " AND (D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?)"
                            + " AND (D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?)))"
                            + " AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?)"
                            + " AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?)"
                            + " AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?)"
                            + " AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?)"
                            + " AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?)"
                            + " AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?)"
                            + " AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?)"
                            + " AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?)"
                            + " AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))",
                            Arrays.asList(new Object[]{itemRecKey, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                    cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId,
                                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                    brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}));
                    // The single COUNT column comes back as the first element and is parsed
                    // through its string form. A line with a count of zero is skipped without
                    // touching any state.
                    BigDecimal buyCount = new BigDecimal(vector.get(0).toString());

                    if (buyCount.compareTo(ZERO) != 0) {

                        // Fetched only once. An empty result leaves the list empty, so the next
                        // qualifying line queries again, and nothing is applied while it stays
                        // empty.
                        if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                            posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class,
                                    "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?",
                                    Arrays.asList(new Object[]{itemRecKey}));
                        }
                        if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                            // Snapshot taken before any line is changed. Every failure path below
                            // calls recovery(), which undoes the splits and tags of this attempt.
                            // Without the backup a partial match would leave lines half tagged.
                            EpbPosLogicEx.backup();
                            buySize = posmcitembuys.size();
                            totalProportionAmtForBundleSales = ZERO;
                            totalProportionQtyForBundleSales = ZERO;
                            match = false;

                            // The campaign tiers are sorted by QTY descending, so larger tiers are
                            // tried first. camSize is set only when the list is fetched, and it
                            // stays at its last value when the cached list is reused.
                            if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                                posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class,
                                        "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ",
                                        Arrays.asList(new Object[]{itemRecKey}));
                                camSize = posmcitemcams.size();
                            }

                            // First phase: apply the priced tiers from POS_MC_ITEM_CAM to matching
                            // lines. The buy rules are checked afterwards and can still roll all
                            // of this back.
                            for (m = 0; m < camSize; m++) {

                                PosMcItemCam posmcitemcam
                                        = (PosMcItemCam) posmcitemcams.get(m);
                                // Tiers with a zero or negative quantity never price lines.
                                if (posmcitemcam.getQty().compareTo(BigDecimal.ZERO) > 0) {

                                    stkQty = BigDecimal.ZERO;
                                    totalStkQty = BigDecimal.ZERO;
                                    totalPrice = BigDecimal.ZERO;
                                    // The helper returns the tier's total price at index 0 and the
                                    // total quantity at index 1. stkQty then counts down the
                                    // quantity still to be assigned to lines.
                                    List<Object> list = new EpbPosCampaignUtl().getInfoOfCampaignDetail(itemRecKey, posmcitemcam);
                                    totalPrice = (BigDecimal) list.get(0);
                                    totalStkQty = (BigDecimal) list.get(1);
                                    stkQty = totalStkQty;

                                    // compareTo(...) == 1 means strictly positive. A tier that
                                    // yields no quantity is skipped, or it ends the tier loop
                                    // under policy "B".
                                    if (stkQty.compareTo(BigDecimal.ZERO) == 1) {

                                        // The tier value is rounded once here. It is used as a
                                        // price, a percentage or an amount depending on pdtFlg.
                                        netPrice = EpbPosLogicEx.getRoundPrice(posmcitemcam.getNetPrice());

                                        // Scans the lines from the start and takes eligible lines
                                        // matching the tier until stkQty is used up. listSize
                                        // grows inside when a line is split.
                                        for (n = 0; n < listSize; n++) {

                                            EpbPosGlobal.epbPoslogic.getPosLine(n);

                                            // Eligibility is the same as in the trigger test, but
                                            // lines with lineType "X" are also excluded. Each tier
                                            // key is a wildcard when null or empty, and otherwise
                                            // must equal the line's value. The match-group test is
                                            // delegated to checkMcGroup with the organisation and
                                            // all the line keys.
                                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                                    && (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                                    && (("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                    && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                    || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))))
                                                    && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || posmcitemcam.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                                    && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || posmcitemcam.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                    && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || posmcitemcam.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                    && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || posmcitemcam.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                    && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || posmcitemcam.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                    && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || posmcitemcam.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                    && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || posmcitemcam.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                                    && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || posmcitemcam.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                                    && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || posmcitemcam.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                                    && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || posmcitemcam.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                                    && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || posmcitemcam.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                                    && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || posmcitemcam.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                                    && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || posmcitemcam.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                                    && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || posmcitemcam.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                                    && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || posmcitemcam.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                                    && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("")
                                                    || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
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
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                                // Marks the line so its VIP/head discount is
                                                // recalculated after the campaign changes it.
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                                                // The line holds more than the tier still needs, so
                                                // it is split. The original keeps exactly stkQty and
                                                // takes the campaign, and a copy inserted right
                                                // after it keeps the rest untagged. For example, a
                                                // line of 5 with 3 still needed leaves 3 on the
                                                // tagged line and 2 on the new line at n+1.
                                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {

                                                    EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                    // This is a reference to the current line, not a
                                                    // copy, and the new EpbPosLine is dropped. It works
                                                    // because the struct is copied into the new line
                                                    // before the original is changed.
                                                    epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                    // Keeps the loop bound equal to the list size after
                                                    // the insert.
                                                    listSize++;
                                                    EpbPosGlobal.epbPoslogic.addPosLine();
                                                    EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 1);
                                                    // The new line becomes current, and gets the
                                                    // original's fields and then the remaining quantity.
                                                    EpbPosGlobal.epbPoslogic.getPosLine(n + 1);
                                                    EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine,
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                    // The remainder equals the original quantity minus
                                                    // the quantity being taken, for example 5 - 3 = 2.
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                    // Totals for the remainder line are recalculated
                                                    // while it is current. After getPosLine(n) below,
                                                    // that line can only be reached again through the
                                                    // list.
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    // Switches back to the original line to tag it with
                                                    // the campaign at the taken quantity.
                                                    EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                    // headFlg is replaced only when it is currently "Y",
                                                    // so the campaign can switch the head flag off but
                                                    // never on. vipDiscFlg below follows the same rule.
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                    // "V" when the maximum VIP promotion is enjoyed, "P"
                                                    // for the maximum promotion, and null otherwise. The
                                                    // VIP case wins when both are set.
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                    // The deposit stays on the untagged remainder copy
                                                    // and is cleared on the campaign line, so it is not
                                                    // counted twice.
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                    // Totals are recalculated at the new quantity before
                                                    // the pricing mode below builds on them.
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                                    // pdtFlg picks how the tier value is applied. "A"
                                                    // sets the line total, "B" sets a fixed net price,
                                                    // "C" applies a percentage discount, "D" subtracts
                                                    // an amount from the net price, and "E" sets the
                                                    // list price minus an amount. Any other flag leaves
                                                    // the price untouched. getPdtFlg() must not be null
                                                    // here.
                                                    if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                        // In a split the tagged line holds all of the
                                                        // remaining tier quantity, so it takes all of the
                                                        // remaining tier price.
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalPrice);
                                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                        EpbPosLogicEx.setDisc();
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                        EpbPosLogicEx.setDisc();
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                        // Shown as text with a percent sign. For example, a
                                                        // value of 10 gives "10%".
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                        EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                        // Deducted from the current net price, so the result
                                                        // depends on the price already on the line. For
                                                        // example, 50 - 5 = 45.
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                                                        // Based on the list price, not the current net
                                                        // price. For example, a list price of 50 with an
                                                        // amount of 5 gives 45.
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                        EpbPosLogicEx.setDisc();
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    }
                                                    // The split gave the tier its full quantity.
                                                    stkQty = BigDecimal.ZERO;
                                                    // Fixed campaign points are added only for a
                                                    // positive tier quantity and positive points. They
                                                    // accumulate on the line that completed the tier.
                                                    if (BigDecimal.ZERO.compareTo(posmcitemcam.getQty()) < 0) {
                                                        if (BigDecimal.ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                                        }
                                                    }

                                                    // Ends the line scan for this tier. Any lines after
                                                    // it stay free for later passes.
                                                    break;

                                                } else {

                                                    // The whole line fits within what the tier still
                                                    // needs, so it is tagged without a split and its
                                                    // quantity is counted off.
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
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
                                                    // Since the line did not exceed stkQty, the result
                                                    // stays zero or above. A null line quantity counts
                                                    // as zero.
                                                    stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);

                                                    if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                        // Mode "A" spreads the tier total across lines. The
                                                        // line that brings the need to zero takes whatever
                                                        // totalPrice is left, so the rounded parts add up
                                                        // exactly to the tier total.
                                                        if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalPrice;
                                                        } else {
                                                            // The share is the line quantity divided by the tier
                                                            // quantity, taken to 10 places and multiplied by
                                                            // netPrice. For example, with a quantity of 1 out of
                                                            // 3 and a netPrice of 100, this gives 0.3333333333 ×
                                                            // 100, which is then rounded by
                                                            // getRoundLineTotalAftDisc.
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalStkQty, 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                        }
                                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                        EpbPosLogicEx.setDisc();
                                                        // Tracks the undistributed tier total for the
                                                        // closing line.
                                                        totalPrice = totalPrice.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                        EpbPosLogicEx.setDisc();
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                        EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                        EpbPosLogicEx.setDisc();
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    }
                                                    // The need is met exactly. The points go on this
                                                    // line and the scan stops. Otherwise the next
                                                    // matching line keeps filling the tier.
                                                    if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                        if (BigDecimal.ZERO.compareTo(posmcitemcam.getQty()) < 0) {
                                                            if (BigDecimal.ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        // Tier policy. "A" stops after the first tier that yields
                                        // a quantity. "B" needs every tier in turn up to the last,
                                        // and stops at the first tier that yields none. "C"
                                        // applies every tier that yields a quantity.
                                        if (subType1.equals("A")) {
                                            match = true;
                                            break;
                                        } else if (subType1.equals("B")) {
                                            if (m == camSize - 1) {
                                                match = true;
                                                break;
                                            }
                                        } else if (subType1.equals("C")) {
                                            match = true;
                                        }
                                    } else if (subType1.equals("B")) {
                                        break;
                                    }
                                }
                            }
                            // No tier applied, so the campaign does not fit this document. The
                            // changes are undone, and the method returns true because this is not
                            // an error.
                            if (!match) {
                                EpbPosLogicEx.recovery();
                                return true;
                            }

                            // Second phase: every buy rule must be met or the whole attempt is
                            // rolled back. The rule quantity picks the mode. Zero tags every
                            // matching line, a positive value takes that many units, and a
                            // negative value takes returned lines.
                            for (m = 0; m < buySize; m++) {

                                // Each rule starts unmatched. Only the value after the last rule
                                // is tested after the loop, but any failing rule breaks out early.
                                match = false;

                                PosMcItemBuy posmcitembuy
                                        = (PosMcItemBuy) posmcitembuys.get(m);

                                stkQty = posmcitembuy.getQty();
                                netPrice = posmcitembuy.getNetPrice();

                                BigDecimal oriBuyQty = posmcitembuy.getQty();

                                // A rule quantity of zero means no count is required. Every
                                // eligible matching line is tagged without any price change, and
                                // the rule fails only when no line matches.
                                if (oriBuyQty.compareTo(ZERO) == 0) {

                                    // Re-read because the tier phase may have inserted lines.
                                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

                                    for (n = 0; n < listSize; n++) {
                                        EpbPosGlobal.epbPoslogic.getPosLine(n);
                                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                                && (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                                && (("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))))
                                                && (posmcitembuy.getStkId() == null
                                                || posmcitembuy.getStkId().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                && (posmcitembuy.getStkattr1() == null
                                                || posmcitembuy.getStkattr1().equals("")
                                                || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                && (posmcitembuy.getStkattr2() == null
                                                || posmcitembuy.getStkattr2().equals("")
                                                || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                && (posmcitembuy.getStkattr3() == null
                                                || posmcitembuy.getStkattr3().equals("")
                                                || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                && (posmcitembuy.getStkattr4() == null
                                                || posmcitembuy.getStkattr4().equals("")
                                                || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                && (posmcitembuy.getStkattr5() == null
                                                || posmcitembuy.getStkattr5().equals("")
                                                || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                && (posmcitembuy.getCat1Id() == null
                                                || posmcitembuy.getCat1Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                && (posmcitembuy.getCat2Id() == null
                                                || posmcitembuy.getCat2Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                && (posmcitembuy.getCat3Id() == null
                                                || posmcitembuy.getCat3Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                && (posmcitembuy.getCat4Id() == null
                                                || posmcitembuy.getCat4Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                && (posmcitembuy.getCat5Id() == null
                                                || posmcitembuy.getCat5Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                && (posmcitembuy.getCat6Id() == null
                                                || posmcitembuy.getCat6Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                && (posmcitembuy.getCat7Id() == null
                                                || posmcitembuy.getCat7Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                && (posmcitembuy.getCat8Id() == null
                                                || posmcitembuy.getCat8Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                && (posmcitembuy.getBrandId() == null
                                                || posmcitembuy.getBrandId().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                && (posmcitembuy.getMcgrpId() == null
                                                || posmcitembuy.getMcgrpId().equals("")
                                                || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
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
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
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
                                            match = true;
                                        }
                                    }
                                } else if (stkQty.compareTo(ZERO) == 1) {

                                    // Units are taken from the end of the list backwards. A split
                                    // inserts at n+1, which this backward scan has already passed,
                                    // so the new remainder line is not seen in the same sweep. The
                                    // loop sweeps again to pick it up.
                                    while (true) {

                                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

                                        // Used to detect whether this sweep split a line.
                                        oriListSize = listSize;

                                        // Backward scan. Lines nearer the end are used first.
                                        for (n = listSize - 1; n >= 0; n--) {

                                            EpbPosGlobal.epbPoslogic.getPosLine(n);
                                            // The same eligibility and wildcard key match as in
                                            // the tier phase, but against the buy rule. The line's
                                            // own stkId and cat/brand fields are dereferenced on
                                            // the left side here, so they must not be null when
                                            // the rule sets that key.
                                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                                    && (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                                    && (("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                    && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                    || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))))
                                                    && (posmcitembuy.getStkId() == null
                                                    || posmcitembuy.getStkId().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                    && (posmcitembuy.getStkattr1() == null
                                                    || posmcitembuy.getStkattr1().equals("")
                                                    || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                    && (posmcitembuy.getStkattr2() == null
                                                    || posmcitembuy.getStkattr2().equals("")
                                                    || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                    && (posmcitembuy.getStkattr3() == null
                                                    || posmcitembuy.getStkattr3().equals("")
                                                    || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                    && (posmcitembuy.getStkattr4() == null
                                                    || posmcitembuy.getStkattr4().equals("")
                                                    || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                    && (posmcitembuy.getStkattr5() == null
                                                    || posmcitembuy.getStkattr5().equals("")
                                                    || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                    && (posmcitembuy.getCat1Id() == null
                                                    || posmcitembuy.getCat1Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                    && (posmcitembuy.getCat2Id() == null
                                                    || posmcitembuy.getCat2Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                    && (posmcitembuy.getCat3Id() == null
                                                    || posmcitembuy.getCat3Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                    && (posmcitembuy.getCat4Id() == null
                                                    || posmcitembuy.getCat4Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                    && (posmcitembuy.getCat5Id() == null
                                                    || posmcitembuy.getCat5Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                    && (posmcitembuy.getCat6Id() == null
                                                    || posmcitembuy.getCat6Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                    && (posmcitembuy.getCat7Id() == null
                                                    || posmcitembuy.getCat7Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                    && (posmcitembuy.getCat8Id() == null
                                                    || posmcitembuy.getCat8Id().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                    && (posmcitembuy.getBrandId() == null
                                                    || posmcitembuy.getBrandId().equals("")
                                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                    && (posmcitembuy.getMcgrpId() == null
                                                    || posmcitembuy.getMcgrpId().equals("")
                                                    || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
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
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                // The line has more than the rule needs, so it is
                                                // split exactly as in the tier phase. The original
                                                // takes stkQty units and the campaign, and the copy
                                                // keeps the rest.
                                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                                    EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                    epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                    listSize++;
                                                    EpbPosGlobal.epbPoslogic.addPosLine();
                                                    EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 1);
                                                    EpbPosGlobal.epbPoslogic.getPosLine(n + 1);
                                                    EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine,
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                    EpbPosGlobal.epbPoslogic.getPosLine(n);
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
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                                    // Outside bundle mode the buy line is priced by the
                                                    // rule's pdtFlg, as in the tier phase but without
                                                    // mode "A". In bundle mode the price is set later
                                                    // for all bundle lines together.
                                                    if (!subType.equals("C")) {
                                                        if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                            EpbPosLogicEx.setDisc();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        } else if (posmcitembuy.getPdtFlg().toString().equals("E")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                            EpbPosLogicEx.setDisc();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        }
                                                    } else {
                                                        // A negative bundleAmt is spread later by
                                                        // distributeDiscAmtToBundleItems, so the line is
                                                        // only flagged.
                                                        if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                        } else {
                                                            // With a non-negative bundleAmt the line is flagged,
                                                            // and its lineTotal and quantity are added to the
                                                            // totals later used to share the bundle price by
                                                            // proportion.
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                            totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                            totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                        }
                                                    }
                                                    // The split supplied the full rule quantity.
                                                    stkQty = BigDecimal.ZERO;
                                                    match = true;
                                                    if (match) {
                                                        // Fixed points follow the same positive-quantity and
                                                        // positive-points rule as in the tier phase.
                                                        if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0) {
                                                            if (BigDecimal.ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                            }
                                                        }
                                                    }
                                                    break;
                                                } else {

                                                    // The whole line fits inside the remaining need, so
                                                    // it is tagged and counted off without a split.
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
                                                    // The remaining need can reach zero, and it cannot
                                                    // go below zero here because the line did not exceed
                                                    // it.
                                                    stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);

                                                    if (!subType.equals("C")) {
                                                        if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                            EpbPosLogicEx.setDisc();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        } else if (posmcitembuy.getPdtFlg().toString().equals("E")) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                            EpbPosLogicEx.setDisc();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                        }
                                                    } else {
                                                        if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                        } else {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                            totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                            totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                        }
                                                    }
                                                    // The need is exactly met, so the points go on this
                                                    // line and the sweep stops.
                                                    if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                        match = true;
                                                        if (match) {
                                                            if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0) {
                                                                if (BigDecimal.ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // scan again only when lines were split and quantity is still left
                                        if (oriListSize != listSize && stkQty.compareTo(ZERO) != 0) {
                                            continue;
                                        }
                                        // Leaves the loop with match still false when the need was
                                        // not met. The rule then fails below.
                                        break;
                                    }
                                } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                    // A negative rule quantity takes return lines: lineType "X"
                                    // lines with refFlg3 "Y" and a negative quantity. listSize is
                                    // the value last set before this loop.
                                    for (n = 0; n < listSize; n++) {
                                        EpbPosGlobal.epbPoslogic.getPosLine(n);

                                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                                && ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                                && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3))
                                                && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                                && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))
                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0
                                                && (posmcitembuy.getStkId() == null
                                                || posmcitembuy.getStkId().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                && (posmcitembuy.getStkattr1() == null
                                                || posmcitembuy.getStkattr1().equals("")
                                                || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                && (posmcitembuy.getStkattr2() == null
                                                || posmcitembuy.getStkattr2().equals("")
                                                || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                && (posmcitembuy.getStkattr3() == null
                                                || posmcitembuy.getStkattr3().equals("")
                                                || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                && (posmcitembuy.getStkattr4() == null
                                                || posmcitembuy.getStkattr4().equals("")
                                                || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                && (posmcitembuy.getStkattr5() == null
                                                || posmcitembuy.getStkattr5().equals("")
                                                || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                && (posmcitembuy.getCat1Id() == null
                                                || posmcitembuy.getCat1Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                && (posmcitembuy.getCat2Id() == null
                                                || posmcitembuy.getCat2Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                && (posmcitembuy.getCat3Id() == null
                                                || posmcitembuy.getCat3Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                && (posmcitembuy.getCat4Id() == null
                                                || posmcitembuy.getCat4Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                && (posmcitembuy.getCat5Id() == null
                                                || posmcitembuy.getCat5Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                && (posmcitembuy.getCat6Id() == null
                                                || posmcitembuy.getCat6Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                && (posmcitembuy.getCat7Id() == null
                                                || posmcitembuy.getCat7Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                && (posmcitembuy.getCat8Id() == null
                                                || posmcitembuy.getCat8Id().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                && (posmcitembuy.getBrandId() == null
                                                || posmcitembuy.getBrandId().equals("")
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                && (posmcitembuy.getMcgrpId() == null
                                                || posmcitembuy.getMcgrpId().equals("")
                                                || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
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
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            // The return line's quantity equals the need, so it is
                                            // tagged whole and the need becomes zero. The check
                                            // further down then records the match.
                                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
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
                                                EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 1);
                                                EpbPosGlobal.epbPoslogic.getPosLine(n + 1);
                                                EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                EpbPosGlobal.epbPoslogic.getPosLine(n);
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
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                // The split covered the need exactly.
                                                stkQty = BigDecimal.ZERO;
                                                match = true;
                                                if (match) {
                                                    if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0) {
                                                        if (BigDecimal.ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                        }
                                                    }
                                                }

                                                break;

                                            }
                                            // The need is reached only by an exact line, because a
                                            // line less negative than the need changes nothing.
                                            // The scan therefore goes on until an exact or larger
                                            // return is found.
                                            if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                                match = true;
                                                if (match) {
                                                    if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty()) < 0) {
                                                        if (BigDecimal.ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    match = true;
                                }
                                // One failing buy rule rolls back the whole attempt, including the
                                // tier pricing.
                                if (!match) {
                                    EpbPosLogicEx.recovery();
                                    // The wizard is told that the buy rules were unmet only once
                                    // per pass. This happens at the last line normally, or at the
                                    // first line when appSettingFirstLine is "Y". The && binds
                                    // tighter than ||.
                                    if (i == listSize - 1 && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine) || i == 0 && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) {
                                        new EpbPosCampaignUtl().setInfoOfCampaignForWizard("B", itemRecKey);
                                    }
                                    // Re-read because recovery() can change the list size by
                                    // removing the lines the attempt inserted.
                                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                    break;
                                }
                            }

                            // The attempt failed. The scan moves on to try the next line as a
                            // trigger.
                            if (!match) {
                                continue;
                            }
                            // Bundle mode. The price is applied to every flagged line at once, and
                            // a failure rolls everything back and ends the method with false.
                            if (subType.equals("C")) {
                                if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                    // A negative amount is handed to
                                    // distributeDiscAmtToBundleItems, which returns false when it
                                    // cannot place it.
                                    if (EpbPosLogicEx.distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt) == false) {
                                        EpbPosLogicEx.recovery();
                                        return false;
                                    }
                                    // Marks that campaign calculation changed the document.
                                    EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                } else {
                                    // A bundle price at zero or above is shared out by the
                                    // proportions gathered while taking the buy lines.
                                    if (new EpbPosCampaignUtl().setLineTotalAftDiscForBundleSales(subMcId, bundleAmt,
                                            totalProportionAmtForBundleSales, totalProportionQtyForBundleSales) == false) {
                                        EpbPosLogicEx.recovery();
                                        return false;
                                    }
                                    EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                }
                                // The bundle attempt succeeded, and the scan goes on with the
                                // following lines. match stays true, so the do/while also runs
                                // another pass.
                                continue;
                            }
                            if (!match) {
                                EpbPosLogicEx.recovery();
                                if (i == listSize - 1 && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine) || i == 0 && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) {
                                    new EpbPosCampaignUtl().setInfoOfCampaignForWizard("C", itemRecKey);
                                }
                                listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                continue;
                            }
                            // The attempt succeeded. The line scan stops, and the do/while starts
                            // over to look for another application on the remaining lines.
                            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                            break;
                        }
                    }
                }
            }
        } while (match == true);

        // Reached only after a pass in which nothing matched.
        return true;
    }

}
