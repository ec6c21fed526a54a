package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility that applies campaign pricing to the lines of the current POS document. All of its state
 * comes from XposGlobal.xposlogic, and it changes that state in place.
 */
public class XposCampaignUtility {

    /**
     * Used only by the outer catch, which logs any failure of the whole campaign pass.
     */
    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Campaign logic
     *
     * @param isCalSvCoupon: if true,means only handle CAMPAIGN_EXCEPTION_ADDTIONAL_DISCOUNT with sv type id setting
     * @return boolean
     */
    public synchronized static boolean callCampaignExceptionAdditionalDiscount(boolean isCalCamPayemnt, boolean isCalSvCoupon) {
        // Applies campaign exceptions and additional discounts to the lines of the current
        // document. The method is synchronized because it reads and rewrites the shared
        // XposGlobal.xposlogic line list and header. It returns true when every applicable
        // campaign has been processed and the totals have been recalculated. It returns false
        // after restoring the lines from the last backup, either when a bundle distribution fails
        // or when anything throws. When isCalSvCoupon is true, only campaign items with an SV type
        // that the customer holds are handled. When it is false, only items without an SV type are
        // handled.
        try {
            // Reused for each buy and cam item: true means that item's quantity was covered. It is
            // reset after every successful campaign application so the next pass starts clean.
            Boolean match = false; //匹配 购买、赠品
            int camSize = 0;
            Short maxPromotion = (short) 0;
            Date docDate = XposCommonUtility.getDocDate();
            boolean todayIsValidBirthday = XposCommonUtility.todayIsVipValidBirthday(docDate);
            // This is the line count when the method starts. It changes whenever a line is split,
            // and it is re-read after a failed attempt is recovered. The loops below rely on it
            // matching the real list size.
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            //处理日期
            // Parse to date string yyyyMMdd first
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            // The date goes to a yyyyMMdd string and back, which drops the time of day.
            // DATE_FROM/DATE_TO then compare as whole days, so a campaign ending today still
            // applies late in the day.
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);

            // Parse to Date again
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

            // The time window is matched separately as an "HH:mm" string against
            // TIME_FROM/TIME_TO. String order works here because both sides use the fixed
            // two-digit format.
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);

            // Campaign exception
            // Additional discount
            // 根据prority 排序
            List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID,B.REC_KEY,B.SUB_MC_ID,B.REMARK,"
                            + "B.HEAD_FLG,B.SUB_TYPE,B.SUB_TYPE1,B.NET_PRICE,B.PTS_FLG,B.VIP_DISC_FLG,A.APP_CODE,A.LOC_ID,A.DOC_ID,A.REC_KEY,B.PRIORITY_NO, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, SVTYPE_ID "
                            + "FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE  != 'POSCAM7N' "
                            + "AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? "
                            + "AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID= ? ) "
                            + "OR (A.TYPE='BB' AND A.SHOP_ID = ? ) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) "
                            + (todayIsValidBirthday ? ""
                            : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                            + "ORDER BY B.PRIORITY_NO, A.REC_KEY ASC",
                    Arrays.asList(currDate, currDate, currTime, currTime, XposGlobal.xposlogic.xposSetting.shopId,
                            XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId));
            // Each row is one campaign item (POS_MC_ITEM) joined to its master. The columns are
            // read by position below, so the SELECT list and the get(index) calls must stay in the
            // same order.
            Iterator iteratorByPriority = resultByPrioritys.iterator();

            Vector row;
            String mcId, subMcId, subMcRemark, headFlg, subType, svtypeId, maxPromoFlg;
            BigDecimal recKey, bundleAmt;
            String ptsFlg, camDocId, appCode, camLocId, vipBirthdayFlg;
            BigDecimal camRecKey;
            String vipDiscFlg;
            String subType1;
            boolean enjoyMaxVipPromotion, enjoyMaxPromotion;
            String svmd5Id;
            //获取 POS_MC_ITEM 具体数据，按优先级分组
            while (iteratorByPriority.hasNext()) {
                row = (Vector) iteratorByPriority.next();
                mcId = (row.get(0) == null ? "" : row.get(0).toString());
                recKey = (row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1));
                subMcId = (row.get(2) == null ? "" : row.get(2).toString());
                subMcRemark = (row.get(3) == null ? "" : row.get(3).toString());
                headFlg = (row.get(4) == null ? "" : row.get(4).toString());
                subType = (row.get(5) == null ? "" : row.get(5).toString());
                subType1 = (row.get(6) == null ? "" : row.get(6).toString());
                try {
                    // A NET_PRICE value that is not a BigDecimal falls back to 0 rather than
                    // aborting the campaign pass.
                    bundleAmt = (row.get(7) == null ? BigDecimal.ZERO : (BigDecimal) row.get(7));
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                ptsFlg = row.get(8).toString();
                vipDiscFlg = (row.get(9) == null ? "" : row.get(9).toString());
                appCode = (row.get(10) == null ? "" : row.get(10).toString());
                camLocId = (row.get(11) == null ? "" : row.get(11).toString());
                camDocId = (row.get(12) == null ? "" : row.get(12).toString());
                // camRecKey stays null when the master has no REC_KEY. It is converted through
                // toString so any numeric column type is accepted.
                camRecKey = row.get(13) == null ? null : new BigDecimal(row.get(13).toString());
                maxPromoFlg = (String) row.get(15);
                // Reset for every row, so a failed parse below leaves 0 and disables the
                // max-promotion limit for this row.
                maxPromotion = (short) 0;
                try {
                    // An empty or null MAX_PROMOTION gives 0. A fractional value is truncated by
                    // shortValue, so 2.9 becomes 2.
                    maxPromotion = row.get(16) != null && (row.get(16) + "").length() != 0 ? new BigDecimal(row.get(16) + "").shortValue() : 0;
                } catch (Throwable ignored) {
                }
                vipBirthdayFlg = (String) row.get(17);
                svtypeId = (String) row.get(18);

                // With sv coupons only campaigns of a held sv type apply, otherwise only campaigns without sv type
                if (isCalSvCoupon) {
                    // An item is skipped when the customer holds no coupon of its SV type.
                    if ((svtypeId == null) || (svtypeId.trim().length() == 0) || (!XposSvUtility.svcouponListContainsSvtypeId(svtypeId))) {
                        continue;
                    }

                    // An item is also skipped when all coupons of that type are already used. The
                    // unused coupon id found here is stamped onto every line the campaign claims.
                    svmd5Id = XposSvUtility.getNotUsdeSvmd5Id(svtypeId);
                    if ((svmd5Id == null) || (svmd5Id.trim().length() == 0)) {
                        continue;
                    }
                } else {
                    // In the non-coupon pass, SV-type items are left for the coupon pass, so the
                    // same item is not applied twice.
                    if ((svtypeId != null) && (svtypeId.trim().length() != 0)) {
                        continue;
                    }

                    // Set empty for sv coupon discount logic
                    svmd5Id = "";
                }
                // These lists are filled lazily on first use for this campaign item and then
                // reused on every later pass of the do/while below.
                List<Object> posmcitembuys = new ArrayList<Object>();
                List<Object> posmcitemcams = new ArrayList();
                int buyStkCount = 0;

                enjoyMaxVipPromotion = false;
                enjoyMaxPromotion = false;
                // The birthday limit applies only when all of these hold: today is a valid
                // birthday, a VIP is attached, the campaign is birthday-only, and it has a
                // positive limit. In that case the VIP's past uses decide eligibility.
                if (todayIsValidBirthday && (XposGlobal.xposlogic.xposmas.vipID != null)
                        && (XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0)
                        && "Y".equals(vipBirthdayFlg)
                        && "Y".equals(maxPromoFlg)
                        && maxPromotion > 0) {

                    // Counts how often this VIP has already used this campaign master, from
                    // POS_MC_VIP_LOG.
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE " +
                                    "CAM_REC_KEY = ? AND VIP_ID = ?",
                            new Object[]{camRecKey,
                            XposGlobal.xposlogic.xposmas.vipID});
                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet : rowSets) {
                            while (rowSet.next()) {
                                String value = rowSet.getObject(1) + "";
                                // The VIP stays eligible only while past uses are below the limit.
                                // For example, with MAX_PROMOTION 3, two logged uses allow it and
                                // three uses skip the item.
                                if (maxPromotion > Integer.parseInt(value)) {
                                    enjoyMaxVipPromotion = true;
                                }
                            }
                        }
                    }

                    // if vip can't enjoy max promotion
                    if (!enjoyMaxVipPromotion) {
                        continue;
                    }
                } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    enjoyMaxPromotion = true;
                }

                //按优先级 执行
                int i;
                // Repeats the scan over all lines for as long as a pass applies the campaign. A
                // successful application breaks out of the for loop with i below listSize, so the
                // campaign is tried again from line 0 and can apply several times. The loop ends
                // only after a pass runs through every line without a match, so i equals listSize.
                do {
                    for (i = 0; i < listSize; i++) {
                        // getXposline loads line i into XposGlobal.xposlogic.xposline. Every field
                        // access below goes through that current line, so the order of these calls
                        // matters.
                        XposGlobal.xposlogic.getXposline(i);
                        // Check no main and sub campaign has already covered and check whether is additional
                        // discount line
                        if (((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null) || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                                && "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) {

                            // handle pos_mc_item_buy data
                            //查询 c中是否存在满足当前item，count为0，则表示不存在
                            String stkId = XposGlobal.xposlogic.xposline.structEpbPosLine.stkId;
                            String stkattr1 = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1;
                            String stkattr2 = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2;
                            String stkattr3 = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3;
                            String stkattr4 = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4;
                            String stkattr5 = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5;
                            String cat1Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id;
                            String cat2Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id;
                            String cat3Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id;
                            String cat4Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id;
                            String cat5Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id;
                            String cat6Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id;
                            String cat7Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id;
                            String cat8Id = XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id;
                            String brandId = XposGlobal.xposlogic.xposline.structEpbPosLine.brandId;

                            // A cheap database pre-check: does any buy row of this item accept the
                            // current line? On every column, an empty or null value in the buy row
                            // or group row acts as a wildcard. Stock attributes are compared only
                            // inside a group row that names a stock id.
                            Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE "
                                            + "C.MAS_REC_KEY = ? "
                                            + "AND (C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) "
                                            + "AND (C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) "
                                            + "AND (C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) "
                                            + "AND (C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) "
                                            + "AND (C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) "
                                            + "AND (C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) "
                                            + "AND (C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) "
                                            + "AND (C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) "
                                            + "AND (C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) "
                                            + "AND (C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) "
                                            + "AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS (SELECT 1 FROM POS_MC_GRP_ITEM D WHERE "
                                            + "C.MCGRP_ID = D.MCGRP_ID AND ((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ? AND "
                                            + "(D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) "
                                            + "AND (D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?) "
                                            + "AND (D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?) "
                                            + "AND (D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?) "
                                            + "AND (D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?))) "
                                            + "AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) "
                                            + "AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) "
                                            + "AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) "
                                            + "AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) "
                                            + "AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) "
                                            + "AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) "
                                            + "AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) "
                                            + "AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) "
                                            + "AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))",
                                    Arrays.asList(recKey, stkId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id,
                                            cat6Id, cat7Id, cat8Id, brandId, stkId, stkattr1, stkattr2, stkattr3,
                                            stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id,
                                            cat6Id, cat7Id, cat8Id));
                            //如果不为0 说明 c为 不为空
                            BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
                            //buyCount不为0，则表示C中存在此item
                            if (buyCount.compareTo(BigDecimal.ZERO) != 0) {
                                // Buy rows are loaded once per campaign item, because the list is
                                // kept across passes.
                                if ((posmcitembuys == null) || (posmcitembuys.isEmpty())) {
                                    // Load the buy items of this campaign item
                                    posmcitembuys = LocalPersistence.getResultList(PosMcItemBuy.class,
                                            "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", new Object[]{recKey});
                                }

                                // A campaign item without buy rows cannot apply, so the scan moves
                                // to the next line.
                                if ((posmcitembuys == null) || (posmcitembuys.isEmpty())) {
                                    continue;
                                }
                                if (!posmcitembuys.isEmpty()) {

                                    // The line list is snapshotted before any change. Every
                                    // failure path below calls recovery(), which restores this
                                    // state, including lines inserted by splits.
                                    XposCommonUtility.backup();
                                    int buySize = posmcitembuys.size();

                                    // These totals collect line totals and quantities of the
                                    // claimed lines. They are used only by the bundle-sales branch
                                    // (subType "C") with a non-negative bundle amount.
                                    BigDecimal totalProportionAmtForBundleSales = BigDecimal.ZERO;
                                    BigDecimal totalProportionQtyForBundleSales = BigDecimal.ZERO;
                                    // Every buy row has to be covered. The first row that stays
                                    // unmatched rolls back the whole attempt.
                                    for (int m = 0; m < buySize; m++) {
                                        match = false;
                                        PosMcItemBuy posmcitembuy = (PosMcItemBuy) posmcitembuys.get(m);
                                        BigDecimal stkQty = posmcitembuy.getQty();
                                        BigDecimal netPrice = posmcitembuy.getNetPrice();
                                        // A positive quantity is filled from normal lines. A
                                        // negative quantity is filled from exception lines. A zero
                                        // quantity is treated as already covered.
                                        if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                            // for item
                                            for (int n = i; n < listSize; n++) {
                                                XposGlobal.xposlogic.getXposline(n);
                                                // Check no main and sub campaign has already covered and
                                                // check whether is normal line
                                                if (((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null) || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                                                        && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                                        && "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                                                        && ((posmcitembuy.getStkId() == null)
                                                        || "".equals(posmcitembuy.getStkId())
                                                        || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                        && ((posmcitembuy.getCat1Id() == null) || posmcitembuy.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                        && ((posmcitembuy.getCat2Id() == null) || posmcitembuy.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                        && ((posmcitembuy.getCat3Id() == null) || posmcitembuy.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                        && ((posmcitembuy.getCat4Id() == null) || posmcitembuy.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                        && ((posmcitembuy.getCat5Id() == null) || posmcitembuy.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                        && ((posmcitembuy.getCat6Id() == null) || posmcitembuy.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                        && ((posmcitembuy.getCat7Id() == null) || posmcitembuy.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                        && ((posmcitembuy.getCat8Id() == null) || posmcitembuy.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                        && ((posmcitembuy.getBrandId() == null) || posmcitembuy.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                        && ((posmcitembuy.getMcgrpId() == null) || posmcitembuy.getMcgrpId().equals("") || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posmcitembuy.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                                    // The flag is set before the quantity check, so a
                                                    // matched line is always marked whether it is split
                                                    // or used whole.
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                    // if the line stkqty more than the item stkqty
                                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                                        // The reference is kept because addPosline and
                                                        // getXposline below replace
                                                        // XposGlobal.xposlogic.xposline.
                                                        Xposline xposlineTemp = XposGlobal.xposlogic.xposline;
                                                        // listSize is increased with the inserted line so
                                                        // the outer loops still reach the last line.
                                                        listSize++;
                                                        XposGlobal.xposlogic.addPosline();
                                                        // Insert the first line to the next of the buy line
                                                        XposGlobal.xposlogic.insertPoslineToList(n + 1);
                                                        XposGlobal.xposlogic.getXposline(n + 1);
                                                        // The copy takes every field of the original before
                                                        // its quantity is reduced to the remainder.
                                                        XposCommonUtility.copyPoslineStruct(xposlineTemp.structEpbPosLine, XposGlobal.xposlogic.xposline.structEpbPosLine);

                                                        // reset the subtract stkQty
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.subtract(stkQty);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                        // The campaign is applied to line n, which now holds
                                                        // exactly the buy quantity.
                                                        XposGlobal.xposlogic.getXposline(n);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = stkQty;
                                                        // headFlg is replaced by the campaign's value only
                                                        // when the line currently has "Y". Any other value
                                                        // on the line is kept. The same rule applies to
                                                        // vipDiscFlg below.
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)) ? headFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                                        // "V" marks a birthday-limited VIP use and "P" marks
                                                        // a plain limited promotion. Lines of unlimited
                                                        // campaigns get null.
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();

                                                        // handle weightage for bundle sales
                                                        if (!subType.equals("C")) {
                                                            if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("E")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            }
                                                        } else {
                                                            // Bundle lines are always marked for distribution.
                                                            // Only a non-negative bundle amount needs the
                                                            // proportion totals, which are used later by
                                                            // setLineTotalAftDiscForBundleSales.
                                                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute = true;
                                                            } else {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute = true;
                                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                                            }
                                                        }
                                                        // After a split the buy row is fully covered.
                                                        stkQty = BigDecimal.ZERO;
                                                        match = true;
                                                        break;
                                                    // if the line stkqty equals or less than the item stkqty
                                                    } else {
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)) ? headFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg;
                                                        // Unlike the split branch, ptsFlg is overwritten
                                                        // here only when the line has "Y".
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = (("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg)) ? ptsFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                                        // reset the subtract stkQty
                                                        stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);

                                                        // handle weightage for bundle sales
                                                        if (!subType.equals("C")) {
                                                            if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("E")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            }
                                                        } else {
                                                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute = true;
                                                            } else {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute = true;
                                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                                            }
                                                        }
                                                    }
                                                    // Matched
                                                    if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                        match = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            // Negative
                                        } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                            // For item
                                            for (int n = 0; n < listSize; n++) {
                                                XposGlobal.xposlogic.getXposline(n);
                                                // Check no main and sub campaign has already covered and
                                                // check whether is exception discount line
                                                if (((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null) || XposGlobal.xposlogic.xposline.structEpbPosLine.mcId.equals("")) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3) // Exception
                                                        // discount
                                                        // line
                                                        && "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                                                        && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0
                                                        && ((posmcitembuy.getStkId() == null)
                                                        || posmcitembuy.getStkId().equals("")
                                                        || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                        && ((posmcitembuy.getCat1Id() == null) || posmcitembuy.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                        && ((posmcitembuy.getCat2Id() == null) || posmcitembuy.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                        && ((posmcitembuy.getCat3Id() == null) || posmcitembuy.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                        && ((posmcitembuy.getCat4Id() == null) || posmcitembuy.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                        && ((posmcitembuy.getCat5Id() == null) || posmcitembuy.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                        && ((posmcitembuy.getCat6Id() == null) || posmcitembuy.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                        && ((posmcitembuy.getCat7Id() == null) || posmcitembuy.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                        && ((posmcitembuy.getCat8Id() == null) || posmcitembuy.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                        && ((posmcitembuy.getBrandId() == null) || posmcitembuy.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                        && ((posmcitembuy.getMcgrpId() == null) || posmcitembuy.getMcgrpId().equals("") || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posmcitembuy.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                                    // if match
                                                    // equals
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                    // Equal quantities, for example -2 against -2,
                                                    // consume the line whole.
                                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)) ? headFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg;
                                                        stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                                    // The exception stkQty is more than the item stkQty
                                                    } else if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) < 0) {
                                                        Xposline xposlineTemp = XposGlobal.xposlogic.xposline;
                                                        listSize++;
                                                        XposGlobal.xposlogic.addPosline();
                                                        // Insert the first line to the next of the line
                                                        XposGlobal.xposlogic.insertPoslineToList(n + 1);
                                                        XposGlobal.xposlogic.getXposline(n + 1);
                                                        XposCommonUtility.copyPoslineStruct(xposlineTemp.structEpbPosLine, XposGlobal.xposlogic.xposline.structEpbPosLine);

                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.subtract(stkQty);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                        XposGlobal.xposlogic.getXposline(n);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = stkQty;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)) ? headFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg;
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                        stkQty = BigDecimal.ZERO;
                                                        match = true;
                                                        break;
                                                    }
                                                    // Matched
                                                    if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                                        match = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            match = true;
                                        }
                                        // A covered row moves on to the next buy row. Falling
                                        // through means this row could not be filled.
                                        if (match) {
                                            continue;
                                        }
                                        // Everything changed for this campaign item since backup()
                                        // is rolled back.
                                        XposCommonUtility.recovery();

                                        // Report the campaign to the wizard only on the last line checked
                                        if ((i == listSize - 1 && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) || (i == 0 && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine))) {
                                            XposCampaignWizardUtility.setInfoOfCampaignForWizard("B", recKey);
                                        }
                                        //重新获取长度
                                        listSize = XposGlobal.xposlogic.xposlineList.size();
                                        //跳出决定 是否需要下面C的逻辑处理
                                        break;
                                    }
                                    // The "continue" after a covered last buy row leaves match
                                    // true. So false here means a buy row failed and the next line
                                    // is tried instead.
                                    if (!match) {
                                        continue;
                                    }
                                    // Bundle items stop after the buy rows. On success, control
                                    // goes straight to the next line without the break at the end,
                                    // so the same pass keeps looking for more lines.
                                    if (subType.equals("C")) {
                                        if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                            // A negative bundle amount is spread over the claimed
                                            // lines. Its failure, like a proportional-pricing
                                            // failure, rolls back and aborts the whole method with
                                            // false.
                                            if (!new XposCampaignUtility().distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt)) {
                                                XposCommonUtility.recovery();
                                                return false;
                                            } else {
                                                XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                                                continue;
                                            }
                                        } else {
                                            if (!XposCampaignWizardUtility.setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                                XposCommonUtility.recovery();
                                                return false;
                                            } else {
                                                XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                                                continue;
                                            }
                                        }
                                    }

                                    // handle pos_mc_item_cam data
                                    match = false;
                                    // Cam rows are loaded once per campaign item, largest QTY
                                    // first, so the biggest requirements claim lines before
                                    // smaller ones.
                                    if ((posmcitemcams == null) || (posmcitemcams.isEmpty())) {
                                        posmcitemcams = LocalPersistence.getResultList(PosMcItemCam.class,
                                                "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", new Object[]{recKey});

                                        camSize = posmcitemcams.size();
                                        //查询 buy 数据 里面 stk_id 的length 大于0 的数据
                                        Vector sizeVectors = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND LENGTH(STK_ID) != 0", Arrays.asList(recKey));

                                        buyStkCount = XposCommonUtility.objectCastToInteger(sizeVectors.get(0));
                                    }

                                    // Apply the cam items; subType1 decides when the campaign counts as matched
                                    for (int m = 0; m < camSize; m++) {
                                        PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(m);
                                        // Cam rows with zero or negative quantity are ignored.
                                        if (posmcitemcam.getQty().compareTo(BigDecimal.ZERO) > 0) {
                                            // Loop the posmcitemcam list to find out the lines can be apply
                                            BigDecimal stkQty = BigDecimal.ZERO;
                                            BigDecimal totalStkQty = BigDecimal.ZERO;
                                            BigDecimal totalPrice = BigDecimal.ZERO;
                                            // The helper returns [totalPrice, totalStkQty] for
                                            // this cam row. A zero quantity means nothing can be
                                            // applied now.
                                            List<Object> list = XposCampaignWizardUtility.getInfoOfCampaignDetail(recKey, posmcitemcam);

                                            totalPrice = (BigDecimal) list.get(0);
                                            totalStkQty = (BigDecimal) list.get(1);
                                            stkQty = totalStkQty;
                                            if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                                // The cam price is rounded once here, and every line
                                                // priced by this row uses the same rounded value.
                                                BigDecimal netPrice = XposArith.getRoundPrice(posmcitemcam.getNetPrice());

                                                // for item
                                                for (int n = 0; n < listSize; n++) {
                                                    //根据下标获取line单据
                                                    XposGlobal.xposlogic.getXposline(n);
                                                    // Check no main and sub campaign has already covered and
                                                    // check whether is normal line
                                                    if (((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null) || XposGlobal.xposlogic.xposline.structEpbPosLine.mcId.equals(""))
                                                            && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                                            && "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                                                            && ((posmcitemcam.getStkId() == null)
                                                            || posmcitemcam.getStkId().equals("")
                                                            || posmcitemcam.getStkId().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId))
                                                            && ((posmcitemcam.getStkattr1() == null) || posmcitemcam.getStkattr1().equals("") || posmcitemcam.getStkattr1().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1))
                                                            && ((posmcitemcam.getStkattr2() == null) || posmcitemcam.getStkattr2().equals("") || posmcitemcam.getStkattr2().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2))
                                                            && ((posmcitemcam.getStkattr3() == null) || posmcitemcam.getStkattr3().equals("") || posmcitemcam.getStkattr3().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3))
                                                            && ((posmcitemcam.getStkattr4() == null) || posmcitemcam.getStkattr4().equals("") || posmcitemcam.getStkattr4().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4))
                                                            && ((posmcitemcam.getStkattr5() == null) || posmcitemcam.getStkattr5().equals("") || posmcitemcam.getStkattr5().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5))
                                                            && ((posmcitemcam.getCat1Id() == null) || posmcitemcam.getCat1Id().equals("") || posmcitemcam.getCat1Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id))
                                                            && ((posmcitemcam.getCat2Id() == null) || posmcitemcam.getCat2Id().equals("") || posmcitemcam.getCat2Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id))
                                                            && ((posmcitemcam.getCat3Id() == null) || posmcitemcam.getCat3Id().equals("") || posmcitemcam.getCat3Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id))
                                                            && ((posmcitemcam.getCat4Id() == null) || posmcitemcam.getCat4Id().equals("") || posmcitemcam.getCat4Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id))
                                                            && ((posmcitemcam.getCat5Id() == null) || posmcitemcam.getCat5Id().equals("") || posmcitemcam.getCat5Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id))
                                                            && ((posmcitemcam.getCat6Id() == null) || posmcitemcam.getCat6Id().equals("") || posmcitemcam.getCat6Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id))
                                                            && ((posmcitemcam.getCat7Id() == null) || posmcitemcam.getCat7Id().equals("") || posmcitemcam.getCat7Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id))
                                                            && ((posmcitemcam.getCat8Id() == null) || posmcitemcam.getCat8Id().equals("") || posmcitemcam.getCat8Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))
                                                            && ((posmcitemcam.getBrandId() == null) || posmcitemcam.getBrandId().equals("") || posmcitemcam.getBrandId().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.brandId))
                                                            && ((posmcitemcam.getMcgrpId() == null) || posmcitemcam.getMcgrpId().equals("") || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posmcitemcam.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                                        //match
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                        // if the line stkqty more than the item stkqty
                                                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                                            Xposline epbPosLineTemp = XposGlobal.xposlogic.xposline;
                                                            listSize++;
                                                            XposGlobal.xposlogic.addPosline();
                                                            // Insert the first line to the next of the buy line
                                                            XposGlobal.xposlogic.insertPoslineToList(n + 1);
                                                            XposGlobal.xposlogic.getXposline(n + 1);
                                                            XposCommonUtility.copyPoslineStruct(epbPosLineTemp.structEpbPosLine, XposGlobal.xposlogic.xposline.structEpbPosLine);

                                                            // Reset the subtract stkQty
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.subtract(stkQty);
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            XposGlobal.xposlogic.getXposline(n);
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = stkQty;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)) ? headFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            // PDT_FLG "A" prices the whole group. A single split
                                                            // line takes all of totalPrice, and the net price
                                                            // and discount are then derived from that line
                                                            // total.
                                                            if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(totalPrice);
                                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                                XposCommonUtility.setDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            }

                                                            // After a split the cam row is fully applied.
                                                            stkQty = BigDecimal.ZERO;
                                                            break;
                                                        } else {
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)) ? headFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg;
                                                            // reset the subtract stkQty
                                                            stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                                            // POSCAM5N without stock id: move the discount to a cheaper line of the same
                                                            // campaign and quantity that may replace this one
                                                            if ("POSCAM5N".equals(appCode) && (((posmcitemcam.getStkId() == null) || "".equals(posmcitemcam.getStkId())) && (buyStkCount == 0))) {
                                                                // The default is the current line. Another line
                                                                // replaces it only with the same campaign,
                                                                // sub-campaign and remark, the same quantity, and a
                                                                // lower positive net price.
                                                                int minNetPriceLineNo = n;
                                                                BigDecimal minNetPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
                                                                BigDecimal minStkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                                                                Stkmas camStkmas = new Stkmas();
                                                                camStkmas.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                                                                camStkmas.setBrandId(XposGlobal.xposlogic.xposline.structEpbPosLine.brandId);
                                                                camStkmas.setCat1Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id);
                                                                camStkmas.setCat2Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id);
                                                                camStkmas.setCat3Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id);
                                                                camStkmas.setCat4Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id);
                                                                camStkmas.setCat5Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id);
                                                                camStkmas.setCat6Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id);
                                                                camStkmas.setCat7Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id);
                                                                camStkmas.setCat8Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id);
                                                                camStkmas.setStkattr1Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1);
                                                                camStkmas.setStkattr2Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2);
                                                                camStkmas.setStkattr3Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3);
                                                                camStkmas.setStkattr4Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4);
                                                                camStkmas.setStkattr5Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5);
                                                                for (int k = 0; k < listSize; k++) {
                                                                    if (k != n) {
                                                                        XposGlobal.xposlogic.getXposline(k);
                                                                        // When PDT_FLG is neither "B" nor "C", the outer OR
                                                                        // is true for every other line. Such lines are then
                                                                        // filtered only by chkReplaceCamWithBuy, and the
                                                                        // last line it accepts wins.
                                                                        if ((mcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                                                                                && subMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId)
                                                                                && subMcRemark.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark)
                                                                                && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(minStkQty) == 0
                                                                                && XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.compareTo(minNetPrice) < 0
                                                                                && XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) > 0
                                                                                && ((posmcitemcam.getPdtFlg().toString().equals("B") && XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.compareTo(netPrice) != 0)
                                                                                || (posmcitemcam.getPdtFlg().toString().equals("C") && XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.compareTo(netPrice) != 0)))
                                                                                || ((!posmcitemcam.getPdtFlg().toString().equals("B")) && (!posmcitemcam.getPdtFlg().toString().equals("C")))) {
                                                                            // The candidate line's stock and category keys,
                                                                            // compared against the claimed line by
                                                                            // chkReplaceCamWithBuy.
                                                                            Stkmas buyStkmas = new Stkmas();
                                                                            buyStkmas.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                                                                            buyStkmas.setBrandId(XposGlobal.xposlogic.xposline.structEpbPosLine.brandId);
                                                                            buyStkmas.setCat1Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id);
                                                                            buyStkmas.setCat2Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id);
                                                                            buyStkmas.setCat3Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id);
                                                                            buyStkmas.setCat4Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id);
                                                                            buyStkmas.setCat5Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id);
                                                                            buyStkmas.setCat6Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id);
                                                                            buyStkmas.setCat7Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id);
                                                                            buyStkmas.setCat8Id(XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id);
                                                                            buyStkmas.setStkattr1Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1);
                                                                            buyStkmas.setStkattr2Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2);
                                                                            buyStkmas.setStkattr3Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3);
                                                                            buyStkmas.setStkattr4Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4);
                                                                            buyStkmas.setStkattr5Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5);
                                                                            if (new XposCampaignUtility().chkReplaceCamWithBuy(XposGlobal.xposlogic.xposSetting.orgId, posmcitemcam, camStkmas, buyStkmas)) {
                                                                                minNetPriceLineNo = k;
                                                                                minNetPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // The chosen line becomes the current line, so the
                                                                // pricing below lands on it instead of line n.
                                                                XposGlobal.xposlogic.getXposline(minNetPriceLineNo);
                                                            }
                                                            // 再次设置值
                                                            if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                                // Under "A", the last line that completes the
                                                                // quantity takes whatever is left of totalPrice, so
                                                                // the parts add up exactly. Earlier lines get qty /
                                                                // totalStkQty * netPrice. For example, a price of 90
                                                                // over a total quantity of 3 gives 30 for a line of
                                                                // 1.
                                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = totalPrice;
                                                                } else {
                                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.divide(totalStkQty, 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                                }
                                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                                XposCommonUtility.setDisc();
                                                                // What remains of the group price for the following
                                                                // lines.
                                                                totalPrice = totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                                XposCommonUtility.setDisc();
                                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                            }
                                                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                // The cam row is counted as a success under "A" or
                                                // "C" at once, and under "B" only when it is the
                                                // last row.
                                                if ((subType1.equals("A")) || (subType1.equals("B") && m == camSize - 1) || (subType1.equals("C"))) {
                                                    match = true;
                                                }

                                                if (subType1.equals("A")) {
                                                    break;
                                                }
                                            } else if (subType1.equals("B")) {
                                                break;
                                            }
                                        }
                                    }

                                    // "C" status marks the document as campaign-calculated. The
                                    // break abandons this pass so the do/while rescans the changed
                                    // list.
                                    if (match) {
                                        XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                                        break;
                                    } else {
                                        // The unsuccessful cam attempt is undone, including the
                                        // buy-row changes made since backup().
                                        XposCommonUtility.recovery();

                                        if ((i == listSize - 1 && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) || (i == 0 && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine))) {
                                            XposCampaignWizardUtility.setInfoOfCampaignForWizard("C", recKey);
                                        }

                                        // Re-read because recovery() may have removed lines that
                                        // were inserted by splits.
                                        listSize = XposGlobal.xposlogic.xposlineList.size();
                                    }
                                }
                                // Leaves the line loop with i below listSize so the do/while runs
                                // again. match is cleared for the next pass.
                                if (match) {
                                    match = false;
                                    break;
                                }
                            }
                        }
                    }
                } while (i != listSize);
            }

            // When the setting is on, lines split above are merged back where their fields allow
            // it.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.cmbpluFlg)) {
                XposCommonUtility.combineXposline();
            }
            // The header totals are recomputed once, after all campaign items.
            XposDocumentUtility.calDocumentMasTotal(false);
            return true;
        } catch (Throwable ex) {
            XposCommonUtility.recovery();
            LOG.error("Calculate campaign failed", ex);
            return false;
        }
    }

}
