package com.bririren.app.xpos.utl;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.sql.RowSet;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosMcHeadException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import com.bririren.epbupower.beans.SvCoupon;
import static com.bririren.app.xpos.utl.XposGlobal.xposlogic;
import com.bririren.pst.entity.PlumasLoc;
import com.bririren.pst.entity.StkmasLoc;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.SvtypeStk;
import java.util.HashSet;
import java.util.Set;

public class XposCampaignUtility {
    
    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);

    private static final BigDecimal ZERO
            = BigDecimal.ZERO;

    public static final String RETAIL_MIN_PRICE = "retailMinPrice";

    public static final String RETAIL_NET_PRICE = "retailNetPrice";

    /**
     * Does nothing for transaction types other than A, G, B and T, and still returns true in that
     * case. Any failure is logged and reported as false, so callers must check the result.
     */
    public static synchronized boolean removeCampaign() {
        try {
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "G".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "B".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "T".equals(XposGlobal.xposlogic.xposmas.transType)) {

                // drop non-stock M/Y/Z lines, reset campaign data on the others
                int size = XposGlobal.xposlogic.xposlineList.size();
                // Walks backwards so that removing index i does not shift the lines still to be
                // visited.
                for (int i = size - 1; i >= 0; i--) {
                    // Loads line i into xposlogic.xposline; every field read and write below goes
                    // through that shared reference.
                    XposGlobal.xposlogic.getXposline(i);
                    // Only lines with no stock id and line type M, Y or Z are dropped; lines with
                    // a stock id are kept even if they have one of those types.
                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null
                            || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId))
                            && ("M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                            || "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                            || "Z".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                        XposGlobal.xposlogic.xposlineList.remove(i);
                        continue;
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice
                            = ZERO;
                    // Campaign fields are cleared only on lines with a non-empty mcId or headMcId;
                    // other lines keep them and get just the camPrice reset above.
                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                            || (XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId))) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey
                                = null;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType
                                = null;
                        // Set before the reset so that the two recalculations below redo the VIP
                        // and head discount instead of keeping the old result.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead
                                = true;

                        // Reset all general flg
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbPtsFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbVipDiscFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbHeadFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum;
                        // mcId is first cleared and then set from pbMcId, so it ends up with the
                        // pb value rather than an empty string.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId;

                        // force recalculate vip/head discount
                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    }
                }
                // Lines are merged only after the loop, when removal and reset are finished for
                // every line.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.cmbpluFlg)) {
                    XposCommonUtility.combineXposline();
                }
            }
            return true;
        } catch (Throwable e) {
            LOG.error("Remove campaign failed", e);
            return false;
        }
    }

    /**
     * Returns false when isCalCamPayemnt is false and the calcampay setting is Y, so that case
     * runs only from the payment path.
     */
    public static synchronized boolean callCampaign(boolean isCalCamPayemnt) {
        boolean result = true;
        if (!isCalCamPayemnt && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
            return false;
        }

        // For type E, return lines are merged and false is returned; no campaign is calculated.
        if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
            XposCommonUtility.combineReturnPosLine();
            return false;
        } else if ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
            // prepare data
            if (XposGlobal.xposlogic.xposlineList.size() <= 0) {
                // An empty line list returns false before removeCampaign, so no state is changed.
                return false;
            }
            // Existing campaign results, used coupons and the status are reset before
            // recalculating, so results do not pile up across calls.
            removeCampaign();
            XposGlobal.xposlogic.usedSvCoupons.clear();
            XposGlobal.xposlogic.xposmas.calCamStatus = "B";

            // calculate with sv coupons first, then without
            boolean isCalSvCoupon = !XposGlobal.xposlogic.xposSvCouponList.isEmpty();
            if (isCalSvCoupon) {
                // start with sv coupon
                result = callCampaignExceptionAdditionalDiscount(
                        isCalCamPayemnt, true);
                // If the sv coupon pass fails, the method returns before the pass without coupons
                // and before finalizing.
                if (!result) {
                    return false;
                }
            }

            // without sv coupon
            result = callCampaignExceptionAdditionalDiscount(isCalCamPayemnt,
                    false);

            // finalize
            if (isCalSvCoupon) {
                calCampaign2ExceptionAdditionalDiscount(true);
            }
            calCampaign2ExceptionAdditionalDiscount(false);

            // calculate VIP discount or total receipt discount
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnableVipDisc)) {
                callCampaignForAdditionalDiscount();
            } else {
                callCampaignForTotalReceiptDisc();
            }

            return result;
        }

        // Any transaction type other than A, G and E ends here with no calculation.
        return false;
    }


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

    /**
     * Applies the bundle-amount campaigns (app code POSCAM7N): when the qualifying lines reach
     * the bundle amount, the campaign's item discounts are applied to the remaining lines.
     */
    private static Boolean calCampaign2ExceptionAdditionalDiscount(boolean isCalSvCoupon) {
        // Any throwable inside the calculation is caught below. The lines are restored and false
        // is returned, so callers never see a half-applied campaign.
        try {
            // Only transaction types "A" and "G" take bundle-amount campaigns. Any other type
            // returns false without touching the lines.
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return false;
            }

            Boolean match = false;
            int wizardFirstMatchTime = 0;

            BigDecimal totalPrice = BigDecimal.ZERO;

            int buySize = 0;
            String mcId = "";
            BigDecimal recKey = null;
            String subMcId = "";
            String subMcRemark = "";
            String headFlg = "";
            String ptsFlg = "";
            String vipDiscFlg = "";
            String appCode = "";
            BigDecimal masRecKey = null;
            BigDecimal bundleAmt = BigDecimal.ZERO;
            String totalType = "A";
            String camLocId = "";
            String camDocId = "";
            BigDecimal camRecKey = null;
            String maxPromoFlg = "";
            Short maxPromotion = 0;
            String vipBirthdayFlg = "";

            String svtypeId = "";
            String svmd5Id = "";

            Date docDate = XposCommonUtility.getDocDate();
            boolean todayIsValidBirthday = XposCommonUtility.todayIsVipValidBirthday(docDate);

            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            // Formatting and parsing back with a day-only pattern drops the time of day, so
            // DATE_FROM and DATE_TO compare by calendar day. The time window is checked separately
            // against the "HH:mm" string.
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);

            // The order matters. Rows come by priority number, then by larger bundle amount, then
            // by newest document date. The first row that fully matches ends the loop, so later
            // rows never apply. Without a valid VIP birthday today, birthday-only campaigns are
            // filtered out here.
            List<Vector> results = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.REC_KEY, B.SUB_MC_ID, B.REMARK, B.HEAD_FLG, B.SUB_TYPE, B.SUB_TYPE1, B.NET_PRICE, B.PTS_FLG, B.VIP_DISC_FLG, A.APP_CODE, A.REC_KEY, B.TOTAL_TYPE, A.LOC_ID,"
                    + "A.DOC_ID, B.PRIORITY_NO, A.DOC_DATE, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                    + "FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? "
                    + "AND A.TIME_TO >= ? AND (A.ORG_ID IS NULL OR A.ORG_ID = '' OR A.ORG_ID = ?) AND A.APP_CODE  = 'POSCAM7N' AND B.NET_PRICE > 0 AND A.STATUS_FLG='E' "
                    + "AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID= ? ) OR (A.TYPE='BB' AND A.SHOP_ID = ? ) OR "
                    + "(A.TYPE='CC' AND A.CLASS_ID = ?)) " + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") + "ORDER BY B.PRIORITY_NO ASC, B.NET_PRICE DESC, A.DOC_DATE DESC", Arrays.asList(new Object[]{currDate, currDate, currTime, currTime,
                XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId}));

            for (Iterator iterator = results.iterator(); iterator.hasNext();) {
                // Each campaign row starts from a snapshot of the lines, so recovery() can undo
                // every split, flag and price change this row made when its rewards cannot all be
                // placed.
                XposCommonUtility.backup();

                Vector row = (Vector) iterator.next();

                // Null columns become empty strings or zero, so later equals checks and
                // comparisons do not fail. ptsFlg at index 8 has no such guard and is read as it
                // stands.
                mcId = (row.get(0) == null ? "" : row.get(0).toString());
                recKey = (row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1));
                subMcId = (row.get(2) == null ? "" : row.get(2).toString());
                subMcRemark = (row.get(3) == null ? "" : row.get(3).toString());
                headFlg = (row.get(4) == null ? "" : row.get(4).toString());
                // The bundle amount is the item's NET_PRICE column. A value that cannot be read as
                // BigDecimal counts as zero, and zero makes the row skip further down.
                try {
                    bundleAmt = ((BigDecimal) row.get(7));
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                ptsFlg = row.get(8).toString();
                vipDiscFlg = (row.get(9) == null ? "" : row.get(9).toString());
                appCode = (row.get(10) == null ? "" : row.get(10).toString());
                masRecKey = (row.get(11) == null ? BigDecimal.ZERO : (BigDecimal) row.get(11));
                totalType = (row.get(12) == null ? "" : row.get(12).toString());
                // An empty total type is treated as "A": only lines matched by a buy rule add to
                // the total.
                totalType = (totalType.equals("") ? "A" : totalType);
                // The master record key also serves as the campaign key written onto rewarded
                // lines and used for the VIP usage count.
                camRecKey = masRecKey;
                camLocId = (row.get(13) == null ? "" : row.get(13).toString());
                camDocId = (row.get(14) == null ? "" : row.get(14).toString());

                //max promotion
                maxPromoFlg = (String) row.get(17);
                // The per-row reset keeps a limit from an earlier row from carrying over. An
                // empty, null or unparsable value leaves it at 0, which turns off the limit checks
                // below.
                maxPromotion = 0;
                try {
                    if ((row.get(18)) == null || (row.get(18) + "").length() == 0) {
                        maxPromotion = 0;
                    } else {
                        // The value is narrowed to short. A limit of 3 stays 3.
                        maxPromotion = new BigDecimal((row.get(18) + "")).shortValue();
                    }
                } catch (Throwable t) {
                }
                //vip birthday
                vipBirthdayFlg = (String) row.get(19);

                // Rows with a bundle amount of zero or less can never be reached meaningfully, so
                // they are skipped before any lines are examined.
                if (bundleAmt.compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }

                svtypeId = (String) row.get(18);
                svmd5Id = "";

                // The two modes are exclusive. In coupon mode a row needs a type id that is in the
                // coupon list and an unused id for it; the unused id is later stamped on rewarded
                // lines as svId. In normal mode, any row carrying a type id is skipped.
                if (isCalSvCoupon) {
                    //calculate sv coupon, svtype id is required for further checking
                    if (svtypeId == null || svtypeId.trim().length() == 0 || !XposSvUtility.svcouponListContainsSvtypeId(svtypeId)) {
                        continue;
                    } else {
                        svmd5Id = XposSvUtility.getNotUsdeSvmd5Id(svtypeId);
                        if (svmd5Id == null || svmd5Id.trim().length() == 0) {
                            continue;
                        }
                    }
                } else {
                    //calculate normal promotion, svtype id must be empty
                    if (svtypeId == null || svtypeId.trim().length() == 0) {

                    } else {
                        continue;
                    }
                }

                // The qualifying total restarts for every campaign row. Only lines gathered for
                // this row count toward its bundle amount.
                totalPrice = BigDecimal.ZERO;

                boolean existFindAnyItems = false;
                List<Object> entities = LocalPersistence.getResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ", new Object[]{recKey});
                // A row with no buy rules (size 0) treats every eligible line as qualifying.
                buySize = (entities == null ? 0 : entities.size());

                match = false;

                //max promotion
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;

                // The birthday limit applies only when today is a valid VIP birthday, a VIP id is
                // present, the campaign is a birthday campaign with the limit flag "Y", and the
                // limit is above zero. The remote count of earlier log rows for this campaign and
                // VIP must stay below the limit. With a limit of 3, a count of 2 allows the
                // campaign and a count of 3 skips it.
                if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null
                        && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0
                        && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?",
                            new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet : rowSets) {
                            while (rowSet.next()) {
                                String value = rowSet.getObject(1) + "";
                                if (maxPromotion > Integer.parseInt(value)) {
                                    enjoyMaxVipPromotion = true;
                                }
                            }
                        }
                    }

                    // The VIP has used up the birthday allowance, so this campaign row is skipped
                    // entirely.
                    if (!enjoyMaxVipPromotion) {
                        continue;
                    }
                } else {
                    // Outside the birthday path, the limit only marks rewarded lines with type
                    // "P". No usage count is checked here.
                    if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        enjoyMaxPromotion = true;
                    }
                }

                // The size is captured before the scan. It only grows later, when a line is split.
                int listSize = XposGlobal.xposlogic.xposlineList.size();
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    // A line takes part only if its discount type is "N" and it either has no
                    // campaign id yet or the including-other setting is "Y". This keeps lines
                    // already discounted elsewhere from counting toward the bundle amount.
                    if (((!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclOther) && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                            || !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType))) {
                        continue;
                    }
                    boolean isFind = false;
                    // A buy rule matches a line when every non-empty field in the rule equals the
                    // line's field, and when the line passes the group check if the rule names a
                    // group. Empty fields act as wildcards. One matching rule is enough, and the
                    // search stops at the first.
                    if (buySize > 0 && (totalType.equals("A") || totalType.equals("B"))) {
                        for (Iterator iterator2 = entities.iterator(); iterator2.hasNext();) {
                            PosMcItemBuy posMcItemBuy = (PosMcItemBuy) iterator2.next();
                            if ((posMcItemBuy.getStkId() != null && !posMcItemBuy.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                    || (posMcItemBuy.getBrandId() != null && !posMcItemBuy.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                    || (posMcItemBuy.getCat1Id() != null && !posMcItemBuy.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                    || (posMcItemBuy.getCat2Id() != null && !posMcItemBuy.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                    || (posMcItemBuy.getCat3Id() != null && !posMcItemBuy.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                    || (posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                    || (posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                    || (posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                    || (posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                    || (posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                    || (posMcItemBuy.getMcgrpId() != null && !"".equals(posMcItemBuy.getMcgrpId()) && !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcItemBuy.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                continue;
                            }
                            isFind = true;
                            // For total type "B", every eligible line counts toward the total, but
                            // the bundle is reached only if at least one line matched a rule.
                            if (totalType.equals("B")) {
                                existFindAnyItems = true;
                            }
                            break;
                        }
                    }

                    // Type "C" ignores the buy rules and adds every eligible line. Types "A" and
                    // "B" as noted above, and no rules at all, also add every eligible line.
                    if (buySize == 0 || isFind || totalType.equals("C")
                            || totalType.equals("B")) {
                        totalPrice = totalPrice.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                        // Contributing lines take the campaign's points flag. The VIP discount
                        // flag is replaced only when the line's flag was "Y", so a line already
                        // barred from the VIP discount stays barred.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;

                        // The match is set as soon as the running total reaches the bundle amount,
                        // yet the loop keeps adding the remaining eligible lines. The full total
                        // is what the reward checks below draw down. For example, a bundle of 100
                        // with lines of 60 and 70 gives a total of 130.
                        if (totalPrice.compareTo(bundleAmt) >= 0) {
                            if (totalType.equals("B")) {
                                if (existFindAnyItems && totalType.equals("B")) {
                                    match = true;
                                }
                            } else {
                                match = true;
                            }
                        }
                    }
                }

                if (match) {
                    // This counts rows that reached the bundle amount, whether or not their
                    // rewards could all be placed. The wizard reporting below uses it.
                    wizardFirstMatchTime++;

                    match = false;
                    // Only reward rows with a positive quantity are loaded. With none, match stays
                    // false and the row is rolled back.
                    entities = LocalPersistence.getResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY > 0", new Object[]{recKey});
                    if (entities != null && entities.size() > 0) {
                        match = true;
                    }

                    // Rewards go to lines in ascending net price, so the cheapest eligible lines
                    // take the discount first.
                    List<Integer> sortList = new XposCampaignUtility().getPoslineOrderByNetPriceAsc();
                    List<Integer> exceptionList = new ArrayList<>();

                    for (Iterator iterator2 = entities.iterator(); iterator2.hasNext();) {
                        PosMcItemCam posMcItemCam = (PosMcItemCam) iterator2.next();
                        BigDecimal stkQty = posMcItemCam.getQty();
                        boolean isFind = false;
                        // In the first pass, only lines with no campaign id, discount type "N" and
                        // a positive quantity are candidates. Every non-empty field of the reward
                        // row must equal the line's field.
                        if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                            for (int i = 0; i < listSize; i++) {
                                int k = sortList.get(i);
                                XposGlobal.xposlogic.getXposline(k);
                                if ((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)) && "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) > 0
                                        && (posMcItemCam.getStkId() == null || posMcItemCam.getStkId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcItemCam.getStkId()))
                                        && (posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId()))
                                        && (posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id()))
                                        && (posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id()))
                                        && (posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id()))
                                        && (posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id()))
                                        && (posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id()))
                                        && (posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id()))
                                        && (posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id()))
                                        && (posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id()))
                                        && (posMcItemCam.getMcgrpId() == null || "".equals(posMcItemCam.getMcgrpId()) || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcItemCam.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {

                                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    // When the line quantity equals the reward quantity, the whole
                                    // line takes the reward and the reward row is satisfied.
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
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
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            // The pdtFlg values mean the following. A sets the
                                            // line total after discount and derives the net price.
                                            // B sets the net price. C applies the value as a
                                            // percent discount. D subtracts the value from the
                                            // current net price. E sets the net price to the list
                                            // price minus the value.
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        isFind = true;
                                        stkQty = BigDecimal.ZERO;
                                        exceptionList.add(k);
                                        break;
                                    } else if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                        Xposline xposlineTemp = XposGlobal.xposlogic.xposline;
                                        // The bound grows so the scan still covers the inserted
                                        // line. The price order is rebuilt because indexes after k
                                        // have shifted.
                                        listSize++;
                                        XposGlobal.xposlogic.addPosline();
                                        XposGlobal.xposlogic.insertPoslineToList(k + 1);
                                        XposGlobal.xposlogic.getXposline(k + 1);
                                        sortList = new XposCampaignUtility().getPoslineOrderByNetPriceAsc();

                                        // The copy must be taken before line k is changed.
                                        // Otherwise the remainder line would inherit the campaign
                                        // fields and the discounted price.
                                        XposCommonUtility.copyPoslineStruct(xposlineTemp.structEpbPosLine, XposGlobal.xposlogic.xposline.structEpbPosLine);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.subtract(stkQty);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();

                                        XposGlobal.xposlogic.getXposline(k);
                                        // Line totals are recalculated after the quantity changes.
                                        // The discount steps below then work from the reduced
                                        // quantity.
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = stkQty;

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
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        isFind = true;
                                        stkQty = BigDecimal.ZERO;
                                        exceptionList.add(k);
                                        // Both halves of the split are recorded, so the second
                                        // pass does not reconsider them for this reward row.
                                        exceptionList.add(k + 1);
                                        break;
                                    } else {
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
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                // For flag A, the fixed total is prorated to the
                                                // part of the reward quantity this line covers. With
                                                // a line quantity of 1, a reward quantity of 3 and a
                                                // total of 30, the line total becomes 10.
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        // The remaining quantity still to place is carried to the
                                        // next candidate line. Reaching zero ends the scan. Note
                                        // that isFind is not set in this branch.
                                        stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                        exceptionList.add(k);
                                        if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // The second pass runs when the first did not complete the reward. It
                        // drops the discount type "N" condition and reconsiders lines, skipping
                        // positions recorded during the first pass.
                        if (!isFind) {
                            for (int i = 0; i < listSize; i++) {
                                if (!exceptionList.contains(i)) {
                                    int k = sortList.get(i);
                                    XposGlobal.xposlogic.getXposline(k);
                                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                                            && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) > 0
                                            && (posMcItemCam.getStkId() == null || posMcItemCam.getStkId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcItemCam.getStkId()))
                                            && (posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId()))
                                            && (posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id()))
                                            && (posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id()))
                                            && (posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id()))
                                            && (posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id()))
                                            && (posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id()))
                                            && (posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id()))
                                            && (posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id()))
                                            && (posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id()))
                                            && (posMcItemCam.getMcgrpId() == null || "".equals(posMcItemCam.getMcgrpId()) || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcItemCam.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {

                                    } else {
                                        continue;
                                    }
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                        // Unless the including-self setting is "Y", a line may be
                                        // rewarded only if removing its value still leaves the
                                        // qualifying total at or above the bundle amount. With a
                                        // bundle of 100 and a total of 150, a line of 60 is
                                        // skipped (90 is below 100), while a line of 40 is taken
                                        // (110).
                                        if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclSelf)
                                                && totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).compareTo(bundleAmt) < 0) {
                                            continue;
                                        }
                                        // The rewarded line's value leaves the qualifying total,
                                        // so later reward rows test against what remains.
                                        totalPrice = totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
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
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        isFind = true;
                                        stkQty = BigDecimal.ZERO;
                                        break;
                                    } else {
                                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                            // For a split, only the reward quantity at the current
                                            // net price is tested against the bundle amount.
                                            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclSelf)
                                                    && totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.multiply(stkQty)).compareTo(bundleAmt) < 0) {
                                                continue;
                                            }
                                            BigDecimal oriLineTotalAftDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                            Xposline xposlineTemp = new Xposline();
                                            xposlineTemp = XposGlobal.xposlogic.xposline;
                                            listSize++;
                                            XposGlobal.xposlogic.addPosline();
                                            XposGlobal.xposlogic.insertPoslineToList(k + 1);
                                            XposGlobal.xposlogic.getXposline(k + 1);
                                            XposCommonUtility.copyPoslineStruct(xposlineTemp.structEpbPosLine, XposGlobal.xposlogic.xposline.structEpbPosLine);
                                            // The remainder copy keeps the line quantity minus the
                                            // reward quantity, at the original price.
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.subtract(posMcItemCam.getQty());
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();

                                            // The qualifying total drops only by the value moved
                                            // off the remainder line. With an original line total
                                            // of 50 and a remainder of 30, the total drops by 20.
                                            totalPrice = totalPrice.subtract(oriLineTotalAftDisc.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc));

                                            XposGlobal.xposlogic.getXposline(k);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = stkQty;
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
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                            {
                                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                                if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                    XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                    XposCommonUtility.setDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposCommonUtility.setNetPriceByDiscPercentage();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                }
                                            }
                                            isFind = true;
                                            stkQty = BigDecimal.ZERO;
                                            break;
                                        } else {
                                            // A line smaller than the reward quantity is taken
                                            // whole under the same total rule. The leftover
                                            // quantity carries on to the next line.
                                            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclSelf)
                                                    && totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).compareTo(bundleAmt) < 0) {
                                                continue;
                                            }
                                            totalPrice = totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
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
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                            {
                                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                                if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                    XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                    XposCommonUtility.setDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposCommonUtility.setNetPriceByDiscPercentage();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                }
                                            }
                                            stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                        }
                                    }
                                }
                            }
                            // A reward row left unfilled after both passes cancels the match, so
                            // the whole campaign row is rolled back below.
                            if (!isFind) {
                                match = false;
                            }
                        }
                    }
                }

                // The status "C" records that a campaign applied. The break stops lower-priority
                // rows from stacking on the same lines.
                if (match) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                    break;
                } else {
                    // The lines return to the snapshot taken at the start of this row.
                    XposCommonUtility.recovery();

                    // The wizard hears "E" once, for the first row that reached its bundle amount
                    // but could not place all its rewards. The increment keeps later rows from
                    // reporting again.
                    if (wizardFirstMatchTime == 1) {
                        XposCampaignWizardUtility.setInfoOfCampaign2ForWizard("E", masRecKey, recKey, totalPrice);
                        wizardFirstMatchTime++;
                    }
                }
            }

            // When no row reached its bundle amount but some total accumulated, the wizard is told
            // "L" with the last row's keys and total.
            if (!match && wizardFirstMatchTime == 0 && totalPrice.compareTo(BigDecimal.ZERO) > 0) {
                XposCampaignWizardUtility.setInfoOfCampaign2ForWizard("L", masRecKey, recKey, totalPrice);
            }

            //calculate Document master data
            XposDocumentUtility.calDocumentMasTotal(false);
        } catch (Throwable ex) {
            // This restores the lines to the last snapshot, so a failure partway through a row
            // does not leave split or discounted lines behind.
            XposCommonUtility.recovery();
            LOG.error("Calculate campaign 2 failed", ex);
            return false;
        }
        return true;
    }

    /**
     * This is an instance field while the methods are static, so the code builds a throwaway
     * instance whenever it needs a bundle string.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Handles head discount promotion campaign.
     *
     * @return false if the transaction does not qualify, distributing the discount fails or the calculation fails
     */
    @SuppressWarnings("UnusedAssignment")
    public static synchronized boolean callCampaignForAdditionalDiscount() {
        List<Vector> result;
        List<RowSet> rowSets;
        try {
            // Only transaction types "A" and "G" are processed; any other type returns false
            // without changing anything.
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                String mcId = "";
                String eachFlg = "";
                String ptsFlg = "";
                String valueString;
                BigDecimal discNum = ZERO;
                BigDecimal totalAmt = ZERO;
                BigDecimal discAmt = ZERO;
                BigDecimal discountAmt = ZERO;
                BigDecimal discountAmt1 = ZERO;
                BigDecimal discountAmt2 = ZERO;
                BigDecimal discountAmt3 = ZERO;

                String maxPromoFlg = "";
                Short maxPromotion = (short) 0;
                String vipBirthdayFlg = "";
                BigDecimal camRecKey;
                Map<BigDecimal, String> recKeyToMcMappings = new HashMap<BigDecimal, String>();
                Map<BigDecimal, String> recKeyToMcTypeMappings = new HashMap<BigDecimal, String>();
                String mcgrpId = "";
                int mcgrpType = 0;
                Map<Integer, String> lineToHeadMcIdMappings = new HashMap<Integer, String>();
                Map<String, BigDecimal> headMcIdToLeftAmtMappings = new HashMap<String, BigDecimal>();
                Map<String, BigDecimal> headMcIdToDiscAmtMappings = new HashMap<String, BigDecimal>();
                List<Integer> tempLists = new ArrayList<Integer>();

                Map<String, BigDecimal> headMcIdToVipPointCoefMappings = new HashMap<String, BigDecimal>();

                boolean wizardInfo = false;
                BigDecimal wizardHeadTotalAmt = ZERO;
                BigDecimal wizardMasRecKey = null;
                BigDecimal wizardHeadRecKey = null;

                int listSize = XposGlobal.xposlogic.xposlineList.size();
                // An empty transaction cannot qualify, so the method returns false before any
                // query runs.
                if(listSize <= 0){
                    return false;
                }
                // This is the running eligible amount. Passes one and two narrow it as exceptions
                // and groups are applied, and it is reset before each pass.
                BigDecimal totalHeadAmtTmp = XposCommonUtility.getTotalHeadAmt();

                //----------- Retrieve valid campaigns to the POS -----------------
                Date docDate = XposCommonUtility.getDocDate();

                // When today is not a valid VIP birthday, the queries filter out birthday-only
                // campaigns.
                boolean todayIsValidBirthday = XposCommonUtility.todayIsVipValidBirthday(docDate);

                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                // Formatting and reparsing as yyyyMMdd drops the time of day, so the DATE_FROM and
                // DATE_TO comparisons work on the date alone.
                Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                // The time is compared as an "HH:mm" string against TIME_FROM and TIME_TO.
                String currTime = hhmmSimpleDateFormat.format(docDate);

                // PM_ID 以綁定參數傳入, 附加於其他參數之後
                List<Object> queryParams = new ArrayList<Object>(Arrays.asList(new Object[]{currDate, currDate, currTime, currTime,
                        XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId,
                        XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId}));
                // The order of parameters must follow the order of placeholders. The PM_ID
                // placeholder is the last one in all three queries, because the birthday clause
                // binds nothing. The same list is reused by every query.
                if (XposGlobal.xposlogic.xposmas.pmId != null && !"".equals(XposGlobal.xposlogic.xposmas.pmId)) {
                    queryParams.add(XposGlobal.xposlogic.xposmas.pmId);
                }

                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM" + ", A.MCGRP_ID, A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG " + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " + "WHERE A.REC_KEY = B.MAS_REC_KEY " + "AND A.APP_CODE != 'POSDISCPTSN' " + "AND A.DATE_FROM <= ? " +
                        "AND A.DATE_TO >= ? " + "AND A.TIME_FROM <= ? " +
                        "AND A.TIME_TO >= ? " +
                        "AND B.TOTAL_AMT > 0 " + "AND B.DISC_CHR IS NOT NULL " + "AND A.STATUS_FLG ='E' " + "AND B.EACH_FLG !='X' " + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (XposGlobal.xposlogic.xposmas.pmId != null && !"".equals(XposGlobal.xposlogic.xposmas.pmId) ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                        "ORDER BY B.TOTAL_AMT DESC", queryParams);

                //--------------------------------------------------------------
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    Vector row = (Vector) iterator.next();
                    // The variable mcgrpType drives the whole scan. 0 means no campaign has
                    // applied yet. 1 means a campaign without a product group has applied; from
                    // then on only rows with the same MC_ID and EACH_FLG are read, and the first
                    // row that differs ends the loop. 2 means a campaign with a product group has
                    // applied, and later rows are still read as new campaigns. 3 is set only for
                    // the EACH_FLG 'X' pass further down.
                    if (mcgrpType == 0 || mcgrpType == 2) {
                        mcId = row.get(0).toString();
                        eachFlg = row.get(1).toString();
                    } else if (mcgrpType == 1) {
                        // Once mcgrpType is 1, mcId and eachFlg stay fixed from the row that set
                        // it. The rows are sorted by TOTAL_AMT descending, so this keeps only
                        // lower tiers of that same campaign.
                        if (!mcId.equals(row.get(0).toString())) {
                            break;
                        }
                        if (!eachFlg.equals(row.get(1).toString())) {
                            break;
                        }
                    }

                    // Rows with no DISC_CHR are skipped, even though the query already excludes
                    // NULL ones; a value that is only spaces also ends up empty here.
                    valueString = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                    if ("".equals(valueString)) {
                        continue;
                    } else {
                        //-------Find total transaction amount qualified for the campaign-------
                        totalAmt = (BigDecimal) row.get(2);
                        discNum = (BigDecimal) row.get(3);
                        // A campaign whose percentage equals the default discount would change
                        // nothing, so it is skipped.
                        if (discNum.compareTo(XposGlobal.xposlogic.xposSetting.defDiscNum) == 0) {
                            continue;
                        }
                        mcgrpId = row.get(4) == null ? "" : (String) row.get(4);

                        //---------------- VIP Control ------------------------------
                        ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                        camRecKey = (BigDecimal) row.get(7);

                        maxPromoFlg = (String) row.get(10);
                        // A null or empty MAX_PROMOTION means 0, which turns off the use limit.
                        // Larger values are narrowed to a short.
                        maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal("" + row.get(11)).shortValue();
                        vipBirthdayFlg = (String) row.get(12);

                        boolean enjoyMaxVipPromotion = false;
                        boolean enjoyMaxPromotion = false;

                        // The remote use count is checked only for a birthday campaign with a
                        // limit, when a VIP is present and today is a valid birthday.
                        if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) &&
                                "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                            // 檢查是否已經享受過
                            rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                            // The campaign stays available only while this VIP's logged uses are
                            // fewer than MAX_PROMOTION. A count of zero with a limit of 1 passes,
                            // and a count of 1 fails. If no rows come back, the flag stays false
                            // and the row is skipped.
                            if (rowSets != null && !rowSets.isEmpty()) {
                                for (RowSet rowSet : rowSets) {
                                    while (rowSet.next()) {
                                        valueString = rowSet.getObject(1) + "";
                                        int originUseQty = Integer.parseInt(valueString);
                                        if (maxPromotion > originUseQty) {
                                            enjoyMaxVipPromotion = true;
                                        }
                                    }
                                }
                            }

                            if (!enjoyMaxVipPromotion) {
                                continue; // 已達享受次數上限, 略過此優惠
                            }
                        } else {
                            if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                // 普通優惠記算
                                enjoyMaxPromotion = true;
                            }
                        }

                        // The campaign key is recorded with "V" for a VIP-limited use or "P" for a
                        // general limited use, and later copied onto the head discount line.
                        // Campaigns without a limit are not recorded.
                        if (enjoyMaxVipPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "V");
                        } else if (enjoyMaxPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "P");
                        }

                        //---------------- VIP Control ------------------------------
                        if ("".equals(mcgrpId)) {
                            // 沒有設定特定的商品群組, 但卻有商品例外的話, 需要將不適用的例外商品排除
                            if (mcgrpType == 2) {
                                // Once a grouped campaign has applied, later campaigns without a
                                // group are ignored.
                                continue;
                            }
                            // The exceptions for a campaign are keyed by the master REC_KEY.
                            BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                            List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class,
                                    "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcRecKey});

                            if (entities != null && entities.size() > 0) {
                                for (int i = 0; i < listSize; i++) {
                                    XposGlobal.xposlogic.getXposline(i);
                                    // A line can take head discount only when headFlg is "Y" and
                                    // it has no discount type, a type of "N", or a discount reason
                                    // that allows head discount.
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcHeadException posMcHeadException = (PosMcHeadException) entity;
                                            // An exception rule matches a line only when every
                                            // non-empty field of the rule equals the line's value
                                            // and, if set, its group check passes. A non-matching
                                            // rule moves on to the next one.
                                            if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) ||
                                                    (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) ||
                                                    (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) ||
                                                    (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) ||
                                                    (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) ||
                                                    (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) ||
                                                    (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) ||
                                                    (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) ||
                                                    (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) ||
                                                    (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) ||
                                                    (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                    !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                                continue; // 檢查下一個商品例外
                                            }

                                            // The first matching exception removes that line's
                                            // head amount from the eligible total. The total is
                                            // clamped at zero so exceptions cannot make it
                                            // negative.
                                            totalHeadAmtTmp = totalHeadAmtTmp.subtract( XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt );
                                            if(totalHeadAmtTmp.compareTo(ZERO) < 0)
                                                totalHeadAmtTmp = ZERO;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (mcgrpType == 1) {
                                // Once a non-group campaign has applied, grouped campaigns are
                                // ignored.
                                continue;
                            }

                            // 有設定特定的商品群組, 必含包含該商品
                            tempLists.clear();

                            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class,
                                    "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcgrpId});
                            if (entities != null && !entities.isEmpty() ) {
                                // For a grouped campaign the eligible amount is rebuilt from the
                                // matching lines instead of narrowed from the total.
                                totalHeadAmtTmp = ZERO;

                                for (int i = 0; i < listSize; i++) {

                                    // A line already mapped to a value other than this row's
                                    // mcgrpId is skipped, so a line cannot count toward two
                                    // grouped campaigns.
                                    if (lineToHeadMcIdMappings.containsKey(i) && lineToHeadMcIdMappings.get(i) != null && !lineToHeadMcIdMappings.get(i).equals(mcgrpId)) {
                                        continue;
                                    }
                                    // When EACH_FLG is "N" (whole amount), any line that is
                                    // already mapped is left out of the eligible amount.
                                    if ("N".equals(eachFlg) && lineToHeadMcIdMappings.containsKey(i)) {
                                        continue;
                                    }

                                    XposGlobal.xposlogic.getXposline(i);
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) && //收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                            // A group item matches when its stock ID (plus any set
                                            // stock attributes) and every set brand and category
                                            // field agree with the line. An item with an empty
                                            // stock ID matches on brand and category alone.
                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("") && (!XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) ||
                                                    (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) ||
                                                    (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) ||
                                                    (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) ||
                                                    (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) ||
                                                    (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5())))) ||
                                                    (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) ||
                                                    (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) ||
                                                    (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) ||
                                                    (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) ||
                                                    (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) ||
                                                    (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) ||
                                                    (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) ||
                                                    (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) ||
                                                    (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue;
                                            }

                                            tempLists.add(i);

                                            // A line adds its amount only when it is not yet
                                            // mapped or is mapped to this same MC_ID. It is still
                                            // recorded in tempLists, so it is mapped to this
                                            // campaign if the discount applies.
                                            if (lineToHeadMcIdMappings.get(i) == null ||
                                                    lineToHeadMcIdMappings.get(i).equals(mcId)) {
                                                totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            }

                                            // 為了VIP積分系數, 需要記錄下於行上有出現的單頭優惠ID(如有)
                                            headMcIdToVipPointCoefMappings.put(
                                                    mcId, XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef);

                                            break;
                                        }
                                    }
                                }
                            } else {
                                // A group with no item rows leaves nothing eligible, so this row
                                // gives no discount.
                                totalHeadAmtTmp = ZERO;
                            } // if entities
                        }

                        // 組合單頭折扣: 沿用上一次計算後的剩餘金額
                        if (mcgrpType == 2) {
                            // For a grouped campaign already applied once, the amount left after
                            // its earlier tier replaces the freshly summed amount. Later tiers
                            // then spend only what earlier tiers left over.
                            totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                        }

                        // The wizard info holds the last row that had a positive eligible amount.
                        // The UI uses it even when the threshold was not reached.
                        if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                            wizardInfo = true;
                            wizardHeadTotalAmt = totalHeadAmtTmp;

                            wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                            wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                        }

                        if (!eachFlg.equals("N")) {
                            // 每次: 按可用金額可達門檻的次數計算折扣
                            if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                                BigDecimal singleDiscAmt = null;

                                if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                                    // Discount taken off the amount before the discount (type
                                    // "A"). The discount is TOTAL_AMT times DISC_NUM percent,
                                    // multiplied by the number of whole thresholds the eligible
                                    // amount reaches. Example: TOTAL_AMT 100, DISC_NUM 10,
                                    // eligible amount 250 gives 100*10/100 = 10, times floor(2.5)
                                    // = 2, so 20.
                                    singleDiscAmt = totalAmt.multiply(discNum).divide(XposConstants.HUNDRED,10,BigDecimal.ROUND_HALF_UP).multiply(//扣前
                                            XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0));
                                } else {
                                    // Any other calc type takes TOTAL_AMT times (1 - DISC_NUM/100)
                                    // per threshold reached. With the same figures that is 100*0.9
                                    // = 90, times 2, so 180.
                                    singleDiscAmt = totalAmt.multiply(ONE.subtract(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))).multiply(//扣後
                                            XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt,10,BigDecimal.ROUND_HALF_UP), 0));
                                }

                                discountAmt1 = XposArith.getSHWRMasAmount(discountAmt1.add(singleDiscAmt));
                                // Only the amount used by whole thresholds is consumed. Example:
                                // 250 - 2*100 leaves 50 for lower tiers of the same campaign.
                                totalHeadAmtTmp = totalHeadAmtTmp.subtract(XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt));

                                //--------------for multi default head disc------------------------------
                                if (mcgrpType == 0) {
                                    // After the first campaign applies, mcgrpType becomes 1 for a
                                    // non-group campaign or 2 for a grouped one, which fixes how
                                    // later rows are treated.
                                    if ("".equals(mcgrpId)) {
                                        mcgrpType = 1;
                                    } else {
                                        mcgrpType = 2;
                                    }
                                }

                                if (mcgrpType == 2) {
                                    // Discounts from several tiers of the same grouped campaign
                                    // are added together under its MC_ID.
                                    headMcIdToDiscAmtMappings.put(mcId,
                                            headMcIdToDiscAmtMappings.get(mcId) == null ? singleDiscAmt : (singleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId))));
                                    // Stores the remainder that line 314 reads back for the next
                                    // tier of this campaign.
                                    headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);

                                    // Marks the matched lines as taken by this campaign, which the
                                    // checks at 259 and 262 rely on in later rows.
                                    for (Integer k : tempLists) {
                                        lineToHeadMcIdMappings.put(k, mcId);
                                    }
                                } // default head disc

                            } // if total amount
                        } else {
                            // 整合: 以整筆可用金額計算折扣
                            if (totalAmt.compareTo(totalHeadAmtTmp) > 0) {
                                // In whole-amount mode, a row whose threshold is not reached is
                                // skipped.
                                continue;
                            }

                            BigDecimal singleDiscAmt = null;
                            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                                // Whole-amount mode applies the percentage once to the entire
                                // eligible amount, with no threshold multiple. Example: 250 at
                                // DISC_NUM 10 gives 25 under type "A", and 250*0.9 = 225
                                // otherwise.
                                singleDiscAmt = XposArith.getSHWRMasAmount(totalHeadAmtTmp.multiply(discNum).divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                            } else {
                                singleDiscAmt = XposArith.getSHWRMasAmount(totalHeadAmtTmp.multiply(ONE.subtract(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
                            }
                            discountAmt1 = discountAmt1.add(singleDiscAmt);

                            //--------------for multi default head disc------------------------------
                            if (mcgrpType == 0) {
                                if ("".equals(mcgrpId)) {
                                    mcgrpType = 1;
                                } else {
                                    mcgrpType = 2;
                                }
                            }

                            if (mcgrpType == 2) {
                                headMcIdToDiscAmtMappings.put(mcId, singleDiscAmt);
                                // In whole-amount mode the eligible amount is used up completely,
                                // so the remainder is set to zero.
                                headMcIdToLeftAmtMappings.put(mcId, ZERO);

                                for (Integer k : tempLists) {
                                    lineToHeadMcIdMappings.put(k, mcId);
                                }
                            } // default head disc

                            // A non-group campaign in whole-amount mode applies once and ends the
                            // percentage pass.
                            if (mcgrpType == 1) {
                                break;
                            }
                        }
                    }
                }

                // 沒有百分比折扣時, 改用固定金額的單頭折扣
                if (discountAmt1.compareTo(ZERO) == 0) {
                    mcId = "";
                    eachFlg = "";
                    ptsFlg = "";
                    totalHeadAmtTmp = XposCommonUtility.getTotalHeadAmt();

                    //----------- Retrieve valid campaigns to the POS -----------------
                    result = EpbApplicationUtility.getResultList(
                            "SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT"
                            + ", A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                            + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                            + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                            + "AND A.APP_CODE != 'POSDISCPTSN' "
                            + "AND A.DATE_FROM <= ? " +
                            "AND A.DATE_TO >= ? " +
                            "AND A.TIME_FROM <= ? " +
                            "AND A.TIME_TO >= ? " +
                            "AND B.TOTAL_AMT > 0 " + "AND B.DISC_AMT IS NOT NULL " + "AND A.STATUS_FLG= 'E' " + "AND B.EACH_FLG !='X' " + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (XposGlobal.xposlogic.xposmas.pmId != null && !XposGlobal.xposlogic.xposmas.pmId.equals("") ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                            "ORDER BY B.TOTAL_AMT DESC", queryParams);

                    //--------------------------------------------------------------
                    for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                        // Keeps the eligible amount from before this row, so a row whose threshold
                        // is not reached can restore it. Otherwise a grouped row that fails would
                        // leave its narrowed sum behind for the next row.
                        BigDecimal totalHeadAmtTmpBak = totalHeadAmtTmp;
                        Vector row = (Vector) iterator.next();

                        if (mcgrpType == 0 || mcgrpType == 2) {
                            mcId = row.get(0).toString();
                            eachFlg = row.get(1).toString();
                        } else if (mcgrpType == 1) {
                            if (!mcId.equals(row.get(0).toString())) {
                                break;
                            }
                            if (!eachFlg.equals(row.get(1).toString())) {
                                break;
                            }
                        }

                        //-------Find total transaction amount qualified for the campaign-------
                        totalAmt = (BigDecimal) row.get(2);
                        discAmt = (BigDecimal) row.get(3);
                        ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                        mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                        camRecKey = (BigDecimal) row.get(7);

                        //---------------- VIP Control ------------------------------
                        maxPromoFlg = (String) row.get(10);
                        maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal("" + row.get(11)).shortValue();
                        vipBirthdayFlg = (String) row.get(12);

                        boolean enjoyMaxVipPromotion = false;
                        boolean enjoyMaxPromotion = false;

                        if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) &&
                                "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                            // 檢查是否已經享受過
                            rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                            if (rowSets != null && !rowSets.isEmpty()) {
                                for (RowSet rowSet : rowSets) {
                                    while (rowSet.next()) {
                                        valueString = rowSet.getObject(1) + "";
                                        int originUseQty = Integer.parseInt(valueString);
                                        if (maxPromotion > originUseQty) {
                                            enjoyMaxVipPromotion = true;
                                        }
                                    }
                                }
                            }

                            if (!enjoyMaxVipPromotion) {
                                continue; // 已達享受次數上限, 略過此優惠
                            }
                        } else {
                            if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                // 普通優惠記算
                                enjoyMaxPromotion = true;
                            }
                        }

                        if (enjoyMaxVipPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "V");
                        } else if (enjoyMaxPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "P");
                        }
                        //---------------- VIP Control ------------------------------

                        if ("".equals(mcgrpId)) {
                            // 沒有設定特定的商品群組, 但卻有商品例外的話, 需要將不適用的例外商品排除
                            if (mcgrpType == 2) {
                                continue;
                            }
                            BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                            List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class,
                                    "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcRecKey});
                            if (entities != null && entities.size() > 0) {
                                for (int i = 0; i < listSize; i++) {
                                    XposGlobal.xposlogic.getXposline(i);
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcHeadException posMcHeadException = (PosMcHeadException) entity;

                                            if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) ||
                                                    (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) ||
                                                    (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) ||
                                                    (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) ||
                                                    (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) ||
                                                    (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) ||
                                                    (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) ||
                                                    (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) ||
                                                    (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) ||
                                                    (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) ||
                                                    (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                    !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                                continue; // 檢查下一個商品例外
                                            }

                                            totalHeadAmtTmp = totalHeadAmtTmp.subtract( XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt );
                                            if(totalHeadAmtTmp.compareTo(ZERO) < 0)
                                                totalHeadAmtTmp = ZERO;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (mcgrpType == 1) {
                                continue;
                            }

                            // 有設定特定的商品群組, 必含包含該商品
                            tempLists.clear();

                            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class,
                                    "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcgrpId});
                            if (entities != null && !entities.isEmpty()) {
                                totalHeadAmtTmp = ZERO;
                                for (int i = 0; i < listSize; i++) {

                                    if (lineToHeadMcIdMappings.containsKey(i) && lineToHeadMcIdMappings.get(i) != null && !lineToHeadMcIdMappings.get(i).equals(mcgrpId)) {
                                        continue;
                                    }
                                    if (eachFlg.equals("N") && lineToHeadMcIdMappings.containsKey(i)) {
                                        continue;
                                    }

                                    XposGlobal.xposlogic.getXposline(i);
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.equals("Y") && //收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("") && (!XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) ||
                                                    (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) ||
                                                    (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) ||
                                                    (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) ||
                                                    (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) ||
                                                    (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5())))) ||
                                                    (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) ||
                                                    (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) ||
                                                    (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) ||
                                                    (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) ||
                                                    (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) ||
                                                    (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) ||
                                                    (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) ||
                                                    (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) ||
                                                    (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue;
                                            }

                                            tempLists.add(i);

                                            if (lineToHeadMcIdMappings.get(i) == null ||
                                                    lineToHeadMcIdMappings.get(i).equals(mcId)) {
                                                totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            }

                                            // 為了VIP積分系數, 需要記錄下於行上有出現的單頭優惠ID(如有)
                                            headMcIdToVipPointCoefMappings.put(
                                                    mcId, XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef);

                                            break;
                                        }
                                    }
                                }
                            } else {
                                totalHeadAmtTmp = ZERO;
                            } // if entities
                        }

                        // 組合單頭折扣: 沿用上一次計算後的剩餘金額
                        if (mcgrpType == 2) {
                            totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                        }

                        if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                            wizardInfo = true;
                            wizardHeadTotalAmt = totalHeadAmtTmp;

                            wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                            wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                        }

                        if (!eachFlg.equals("N")) {
                            // 每次: 按可用金額可達門檻的次數計算折扣
                            if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                                // Fixed-amount mode with repeat: DISC_AMT times the number of
                                // whole thresholds reached. Example: DISC_AMT 15, TOTAL_AMT 100
                                // and 250 eligible give 15*2 = 30, leaving 50.
                                BigDecimal singleDiscAmt = discAmt.multiply(XposArith.roundDown(
                                        totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0));
                                discountAmt2 = XposArith.getSHWRMasAmount(discountAmt2.add(singleDiscAmt));
                                // The remainder is rounded with the same rule as the master
                                // amounts, so tier comparisons use stored precision.
                                totalHeadAmtTmp = XposArith.getSHWRMasAmount(totalHeadAmtTmp.subtract(XposArith.roundDown(
                                        totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt)));

                                //--------------for multi default head disc------------------------------
                                if (mcgrpType == 0) {
                                    if ("".equals(mcgrpId)) {
                                        mcgrpType = 1;
                                    } else {
                                        mcgrpType = 2;
                                    }
                                }

                                if (mcgrpType == 2) {
                                    headMcIdToDiscAmtMappings.put(mcId,
                                            headMcIdToDiscAmtMappings.get(mcId) == null ? singleDiscAmt : (singleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId))));
                                    headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);

                                    for (Integer k : tempLists) {
                                        lineToHeadMcIdMappings.put(k, mcId);
                                    }
                                } // default head disc

                            } else {
                                // Threshold not reached: the amount from before this row is put
                                // back.
                                totalHeadAmtTmp = totalHeadAmtTmpBak;
                            }
                        } else {
                            // 整合: 達門檻便給予固定折扣金額
                            if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                                // Whole-amount mode with a fixed value gives DISC_AMT once when
                                // the threshold is reached, whatever the eligible amount is.
                                BigDecimal singleDiscAmt = discAmt;
                                discountAmt2 = discountAmt2.add(singleDiscAmt);

                                //--------------for multi default head disc------------------------------
                                if (mcgrpType == 0) {
                                    if ("".equals(mcgrpId)) {
                                        mcgrpType = 1;
                                    } else {
                                        mcgrpType = 2;
                                    }
                                }

                                if (mcgrpType == 2) {
                                    headMcIdToDiscAmtMappings.put(mcId, singleDiscAmt);
                                    headMcIdToLeftAmtMappings.put(mcId, ZERO);

                                    for (Integer k : tempLists) {
                                        lineToHeadMcIdMappings.put(k, mcId);
                                    }
                                } // default head disc

                                if (mcgrpType == 1) {
                                    break;
                                }

                            } else {
                                // 未達門檻, 還原本次計算前的可用金額
                                totalHeadAmtTmp = totalHeadAmtTmpBak;
                            }
                        }
                    }

                }

                // 仍沒有折扣時, 檢查 EACH_FLG 為 'X' 的單頭折扣
                if (discountAmt1.compareTo(ZERO) == 0 && discountAmt2.compareTo(ZERO) == 0) {
                    // From here on, the output logic treats the result like grouped results and
                    // distributes it by mapping.
                    mcgrpType = 3;
                    mcId = "";
                    eachFlg = "";
                    ptsFlg = "";
                    lineToHeadMcIdMappings.clear();
                    totalHeadAmtTmp = XposCommonUtility.getTotalHeadAmt();
                    if (totalHeadAmtTmp.compareTo(ZERO) > 0) {

                        //----------- Retrieve valid campaigns to the POS -----------------
                        result = EpbApplicationUtility.getResultList(
                                "SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT"
                                + ", A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                                + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                                + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                                + "AND A.APP_CODE != 'POSDISCPTSN' "
                                + "AND A.DATE_FROM <= ? " +
                                "AND A.DATE_TO >= ? " +
                                "AND A.TIME_FROM <= ? " +
                                "AND A.TIME_TO >= ? " +
                                "AND B.TOTAL_AMT >= 0 " + "AND B.DISC_AMT IS NOT NULL " + "AND A.STATUS_FLG = 'E' " + "AND B.EACH_FLG ='X' " + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (XposGlobal.xposlogic.xposmas.pmId != null && !XposGlobal.xposlogic.xposmas.pmId.equals("") ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                                "ORDER BY B.TOTAL_AMT DESC", queryParams);

                        //--------------------------------------------------------------
                        for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                            // The eligible amount is recomputed from zero for each 'X' row, unlike
                            // the earlier passes, which narrow a shared running amount.
                            totalHeadAmtTmp = ZERO;
                            List<BigDecimal> lineTotalList = new ArrayList<BigDecimal>();
                            Vector row = (Vector) iterator.next();

                            mcId = row.get(0).toString();
                            // Mappings are rebuilt for each 'X' row. Only the last row that is
                            // processed (or the one that breaks out) defines which lines and which
                            // discount get distributed.
                            lineToHeadMcIdMappings.clear();
                            headMcIdToDiscAmtMappings.clear();

                            totalAmt = (BigDecimal) row.get(2);
                            discAmt = (BigDecimal) row.get(3);
                            mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                            BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                            //---------------- VIP Control ------------------------------
                            ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                            camRecKey = (BigDecimal) row.get(7);

                            maxPromoFlg = (String) row.get(10);
                            maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal("" + row.get(11)).shortValue();
                            vipBirthdayFlg = (String) row.get(12);

                            boolean enjoyMaxVipPromotion = false;
                            boolean enjoyMaxPromotion = false;

                            if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) &&
                                    "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                                // 檢查是否已經享受過
                                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                                if (rowSets != null && !rowSets.isEmpty()) {
                                    for (RowSet rowSet : rowSets) {
                                        while (rowSet.next()) {
                                            valueString = rowSet.getObject(1) + "";
                                            int originUseQty = Integer.parseInt(valueString);
                                            if (maxPromotion > originUseQty) {
                                                enjoyMaxVipPromotion = true;
                                            }
                                        }
                                    }
                                }

                                if (!enjoyMaxVipPromotion) {
                                    continue; // 已達享受次數上限, 略過此優惠
                                }
                            } else {
                                if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                    // 普通優惠記算
                                    enjoyMaxPromotion = true;
                                }
                            }

                            if (enjoyMaxVipPromotion) {
                                recKeyToMcMappings.put(camRecKey, mcId);
                                recKeyToMcTypeMappings.put(camRecKey, "V");
                            } else if (enjoyMaxPromotion) {
                                recKeyToMcMappings.put(camRecKey, mcId);
                                recKeyToMcTypeMappings.put(camRecKey, "P");
                            }
                            //---------------- VIP Control ------------------------------

                            List<Object> posMcHeadExceptions = LocalPersistence.getResultList(PosMcHeadException.class,
                                    "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcRecKey});

                            // An empty MCGRP_ID means no group items are loaded; see the case at
                            // 834.
                            List<Object> entities = mcgrpId == null || mcgrpId.length() == 0 ? null
                                    : LocalPersistence.getResultList(PosMcGrpItem.class,
                                            "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                            new Object[]{mcgrpId});

                            // 檢查所有行
                            for (int i = 0; i < listSize; i++) {
                                XposGlobal.xposlogic.getXposline(i);
                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                        (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                        "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                        (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                        "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))&&
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt.compareTo(ZERO) > 0) {

                                    boolean isHeadDiscItem = false;

                                    if( entities != null && !entities.isEmpty() )
                                    {
                                        for(Object entity : entities)
                                        {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem)entity;

                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("") && (!XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) ||
                                                    (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) ||
                                                    (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) ||
                                                    (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) ||
                                                    (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) ||
                                                    (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5())))) ||
                                                    (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) ||
                                                    (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) ||
                                                    (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) ||
                                                    (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) ||
                                                    (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) ||
                                                    (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) ||
                                                    (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) ||
                                                    (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) ||
                                                    (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue; // 檢查下一個群組商品
                                            }

                                            isHeadDiscItem = true;
                                            break;
                                        } // 檢查折扣商品
                                    }
                                    else
                                    {
                                        // With no group items (no MCGRP_ID or an empty group),
                                        // every eligible line counts as a discount item, subject
                                        // to the exceptions.
                                        isHeadDiscItem = true;
                                    }

                                    if( isHeadDiscItem )
                                    {
                                        if(posMcHeadExceptions != null && posMcHeadExceptions.size() > 0 )
                                        {
                                            for(Object object : posMcHeadExceptions)
                                            {
                                                PosMcHeadException posMcHeadException = (PosMcHeadException)object;

                                                if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) ||
                                                        (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) ||
                                                        (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) ||
                                                        (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) ||
                                                        (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) ||
                                                        (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) ||
                                                        (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) ||
                                                        (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) ||
                                                        (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) ||
                                                        (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) ||
                                                        (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                        !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id)))
                                                {
                                                    continue;
                                                }

                                                // A line that matches any exception rule is dropped
                                                // from the 'X' campaign.
                                                isHeadDiscItem = false;
                                                break;
                                            }
                                        }

                                        if( isHeadDiscItem )
                                        {
                                            lineTotalList.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            // Each line that qualifies is kept both in the total
                                            // and in the per-line list for the minimum
                                            // calculation, and is mapped to this MC_ID.
                                            totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            lineToHeadMcIdMappings.put(i, mcId);
                                        }

                                    }
                                }
                            } // each line

                            // The 'X' pass applies only when the eligible lines exceed TOTAL_AMT.
                            // getMinHeadTotalAmt is passed the per-line amounts so it can work out
                            // a minimum against TOTAL_AMT; a zero TOTAL_AMT skips that call and
                            // uses zero.
                            if (totalHeadAmtTmp.compareTo(totalAmt) > 0) {

                                BigDecimal minHeadTotalAmt = totalAmt.compareTo(ZERO) == 0 ? ZERO : XposCommonUtility.getMinHeadTotalAmt(totalAmt, lineTotalList, ZERO);

                                if (minHeadTotalAmt.compareTo(ZERO) >= 0 && minHeadTotalAmt.compareTo(totalHeadAmtTmp) < 0) {
                                    // The discount is DISC_AMT, capped at the amount above that
                                    // minimum. Example: eligible 120, minimum 100, DISC_AMT 30:
                                    // 120 is below 130, so the discount is 20.
                                    BigDecimal discountAmt3Tmp = totalHeadAmtTmp.compareTo(minHeadTotalAmt.add(discAmt)) >= 0 ? discAmt : (totalHeadAmtTmp.subtract(minHeadTotalAmt));
                                    // Across 'X' rows the larger discount is kept. A new value
                                    // replaces discountAmt3 only when it is greater, and a null
                                    // new value counts as zero in the comparison.
                                    discountAmt3 = discountAmt3 != null && (discountAmt3Tmp == null ? ZERO : discountAmt3Tmp).compareTo(discountAmt3) <= 0 ? discountAmt3 : discountAmt3Tmp;

                                    headMcIdToDiscAmtMappings.put(mcId, discountAmt3);

                                    // A partial discount records wizard info so the UI can show
                                    // what the customer is short of. Once the full DISC_AMT is
                                    // reached, the wizard info is cleared and the scan stops.
                                    if (discountAmt3.compareTo(discAmt) < 0) {
                                        wizardInfo = true;
                                        wizardHeadTotalAmt = totalHeadAmtTmp;
                                        wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                                        wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                                    } else {
                                        wizardInfo = false;
                                        wizardHeadTotalAmt = null;
                                        wizardMasRecKey = null;
                                        wizardHeadRecKey = null;
                                        break;
                                    }

                                } else if (minHeadTotalAmt.compareTo(totalHeadAmtTmp) == 0) {

                                    wizardInfo = true;
                                    wizardHeadTotalAmt = totalHeadAmtTmp;
                                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                                }
                            } else {
                                // Eligible lines at or below TOTAL_AMT give no discount; a
                                // positive amount still feeds the wizard.
                                if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                                    wizardInfo = true;
                                    wizardHeadTotalAmt = totalHeadAmtTmp;
                                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                                }
                            }
                        }
                    }
                }
                // At most one of the three totals is non-zero in practice, because each later pass
                // runs only when the earlier ones found nothing.
                discountAmt = discountAmt1.add(discountAmt2).add(discountAmt3);
                // When VIP discount is prohibited, the default discount is written as the VIP
                // discount so the comparison at 960 uses zero.
                boolean prohibitVipDisc = XposCommonUtility.doProhibitVipdisc();
                if (prohibitVipDisc) {
                    BigDecimal defDiscNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposmas.vipDisc = defDiscNum;
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        // Every line except a stock line of type "X" gets the VIP rate.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = defDiscNum;
                        }
                    }
                } else {
                    BigDecimal defDiscNum = XposGlobal.xposlogic.xposVip.vipDisc;
                    XposGlobal.xposlogic.xposmas.vipDisc = defDiscNum;
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = defDiscNum;
                        }
                    }
                }

                // A prohibited VIP discount counts as zero, so any positive head discount wins.
                BigDecimal vipDiscAmt = prohibitVipDisc ? ZERO : XposCommonUtility.calVipDiscTotalAmt();

                System.out.println( "2-vipDiscAmt:"+vipDiscAmt );
                System.out.println( "3-headDiscAmt:"+discountAmt );

                // When the VIP discount is larger than the campaign head discount, the VIP
                // discount wins. Existing "M" lines without a stock ID are removed, the head
                // discount is distributed as zero, and a single "Y" line carrying the VIP amount
                // is added.
                if (vipDiscAmt.compareTo(discountAmt) > 0) {
                    // Removal walks backwards so deleting index i does not shift the indexes still
                    // to be visited.
                    for (int i = listSize-1; i >= 0; i--) {
                        XposGlobal.xposlogic.getXposline(i);
                        if ((XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals("")) && "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            // listSize is not refreshed after removal. The following code on this
                            // branch does not index lines with it, but any later use would see the
                            // old count.
                            XposGlobal.xposlogic.xposlineList.remove(i);
                        }
                    }

                    // Distributing zero clears any head discount previously spread over the lines
                    // before the VIP line is added.
                    XposCommonUtility.distributeHeadDiscToLine(ZERO, "");

                    String vipDiscTitle = (new XposCampaignUtility()).bundle.getString("STRING_VIP_DISC");
                    XposGlobal.xposlogic.addPosline();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.name = vipDiscTitle;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "Y";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = vipDiscAmt.multiply(XposConstants.MINUS_ONE);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = vipDiscAmt;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = vipDiscAmt;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = ONE;

                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                    XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "Y";
                    XposGlobal.xposlogic.addXposlineToList();

                    // "C" marks the campaign calculation as done.
                    XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                    return true;
                } else {
                    // The head discount won or tied, so any VIP discount applied earlier is
                    // cleared from the lines.
                    XposCommonUtility.clearVipDisc();
                }


                // compareTo returns 1 only when the value is greater, so this is a check for a
                // positive discount.
                if (discountAmt.compareTo(ZERO) == 1) {
                    if (mcgrpType == 1) {
                        // A single non-group campaign spreads its total over all lines that can
                        // take head discount, using the last MC_ID from the scan.
                        for (int i = 0; i < listSize; i++) {
                            XposGlobal.xposlogic.getXposline(i);
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                    (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                    "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                    (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                    "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                // The VIP point coefficient is taken from stock lines only.
                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {

                                    // 為了VIP積分系數, 需要記錄下於行上有出現的單頭優惠ID(如有)
                                    headMcIdToVipPointCoefMappings.put(
                                            mcId, XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef);
                                }
                                if (discountAmt.compareTo(ZERO) == 1) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                }
                            }

                        }

                        // If distribution fails, the method stops with false; lines changed so far
                        // stay changed.
                        if (!XposCommonUtility.distributeHeadDiscToLine(discountAmt, mcId)) {
                            return false;
                        }

                    }else if (mcgrpType == 2 || mcgrpType == 3 ) {
                        // Lines in the mapping are set to take head discount and all others are
                        // set not to. That limits the distribution below to the lines matched by
                        // each campaign.
                        if( lineToHeadMcIdMappings.size() > 0 )
                        {
                            for (int i = 0; i < listSize; i++) {

                                XposGlobal.xposlogic.getXposline(i);

                                if (!lineToHeadMcIdMappings.containsKey(i)) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "N";
                                }else{

                                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "Y";

                                    if( discountAmt.compareTo(ZERO) == 1 ) {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                    }
                                }
                            }
                        }

                        // Each grouped campaign's discount is distributed on its own, keyed by its
                        // MC_ID.
                        Iterator i = headMcIdToDiscAmtMappings.keySet().iterator();
                        while (i.hasNext()) {
                            String key = (String) i.next();
                            if (!XposCommonUtility.distributeHeadDiscToLine(headMcIdToDiscAmtMappings.get(key), key)) {
                                return false;
                            }
                        }
                    }

                    // For a non-group result, one "M" line carries the whole discount.
                    String headerDiscTitle = (new XposCampaignUtility()).bundle.getString("STRING_HEAD_DISC");
                    if (mcgrpType == 1) {
                        XposGlobal.xposlogic.addPosline();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.name = headerDiscTitle;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "M";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = discountAmt.multiply(XposConstants.MINUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = discountAmt;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;

                        BigDecimal mcKey = null;
                        // Finds the campaign key recorded for this MC_ID, so the line can carry a
                        // reference and type for any use limit.
                        if (recKeyToMcMappings.containsValue(mcId)) {
                            Iterator i = recKeyToMcMappings.keySet().iterator();
                            while (i.hasNext()) {
                                BigDecimal key = (BigDecimal) i.next();
                                if (mcId.equals(recKeyToMcMappings.get(key))) {
                                    mcKey = key;
                                    break;
                                }
                            }
                        }
                        if (mcKey != null && recKeyToMcTypeMappings.containsKey(mcKey)) {
                            String mcType = recKeyToMcTypeMappings.get(mcKey);
                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = mcKey;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = mcType;
                        }

                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = discountAmt;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;

                        // Without a recorded coefficient, the discount line gets 0.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef =
                                headMcIdToVipPointCoefMappings.get(mcId) == null ? ZERO : headMcIdToVipPointCoefMappings.get(mcId);

                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                        XposGlobal.xposlogic.addXposlineToList();

                        XposGlobal.xposlogic.xposmas.calCamStatus = "C";

                    }
                    else if (mcgrpType == 2 || mcgrpType == 3) {

                        // For grouped or 'X' results, each MC_ID in the mapping gets its own "M"
                        // line for its own amount.
                        for (String headMcId : headMcIdToDiscAmtMappings.keySet()) {

                            BigDecimal headDiscAmt = headMcIdToDiscAmtMappings.get(headMcId);

                            XposGlobal.xposlogic.addPosline();
                            XposGlobal.xposlogic.xposline.structEpbPosLine.name = headerDiscTitle;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "M";
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = headDiscAmt.multiply(XposConstants.MINUS_ONE);
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = headDiscAmt;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = headMcId;

                            BigDecimal mcKey = null;
                            if (recKeyToMcMappings.containsValue(mcId)) {
                                Iterator i = recKeyToMcMappings.keySet().iterator();
                                while (i.hasNext()) {
                                    BigDecimal key = (BigDecimal) i.next();
                                    if (mcId.equals(recKeyToMcMappings.get(key))) {
                                        mcKey = key;
                                        break;
                                    }
                                }
                            }

                            if (mcKey != null && recKeyToMcTypeMappings.containsKey(mcKey)) {
                                String mcType = recKeyToMcTypeMappings.get(mcKey);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = mcKey;
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = mcType;
                            }

                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = headDiscAmt;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;

                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef =
                                    headMcIdToVipPointCoefMappings.get(headMcId) == null ? ZERO : headMcIdToVipPointCoefMappings.get(headMcId);

                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                            XposGlobal.xposlogic.addXposlineToList();

                            XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                        }

                        // Even after a discount, an 'X' result can pass wizard info to the UI when
                        // only part of DISC_AMT was given.
                        if( mcgrpType == 3 ) {
                            if( wizardInfo ) {
                                XposCampaignWizardUtility.setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                            }
                        }
                    }

                }
                else
                {
                    // 檢查是否有上級推給單頭優惠的需要, 如有的話便將資料傳回界面
                    if( wizardInfo )
                            XposCampaignWizardUtility.setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                }
            } else {
                return false; // excluded from normal flow
            }

            return true;
        } catch (Throwable e) {
            LOG.error("Calculate campaign for head discount failed", e);
            return false;
        }
    }

    /**
     * Applies the total receipt discount campaigns (percentage, amount and excess amount)
     * to the current receipt.
     */
    public static synchronized boolean callCampaignForTotalReceiptDisc() {
        try {
            // Only transaction types "A" and "G" take receipt discounts. Any other type returns
            // false before any query runs.
            if (!"A".equals(xposlogic.xposmas.transType) && !"G".equals(xposlogic.xposmas.transType)) {
                return false;
            }
            // Collects the "POSRDISCN" coupons held on the receipt. If the list is non-empty, only
            // sv-type campaigns are eligible; if it is empty, only campaigns without an sv type
            // are eligible.
            List<SvCoupon> totalReceiptDiscSvCouponList = new ArrayList<SvCoupon>();
            if (!xposlogic.xposSvCouponList.isEmpty()) {
                for (SvCoupon xSvCoupon : xposlogic.xposSvCouponList) {
                    if ("POSRDISCN".equals(xSvCoupon.getAppCode())) {
                        totalReceiptDiscSvCouponList.add(xSvCoupon);
                    }
                }
            }
            String mcId = "";
            String eachFlg = "";
            String ptsFlg = "";
            BigDecimal discNum = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal discAmt = BigDecimal.ZERO;
            String maxPromoFlg = "";
            Short maxPromotion = 0;
            String vipBirthdayFlg = "";
            Map<BigDecimal, String> recKeyToMcMappings = new HashMap<BigDecimal, String>();
            Map<BigDecimal, String> recKeyToMcTypeMappings = new HashMap<BigDecimal, String>();
            String mcgrpId = "";
            // Index of the last receipt line claimed by the current campaign. A value of -1 means
            // no line was claimed, so the discount line is appended at the end instead of being
            // inserted after that line. It is reset to -1 before each stage.
            int enjoyCampaignLastIndex = -1;
            // listSize grows by one for every discount line added, so later campaigns also scan
            // the new lines. Those lines are never head lines, so they are never claimed.
            int listSize = xposlogic.xposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            //get total amt
            BigDecimal totalHeadAmtTmp = XposCommonUtility.getTotalHeadAmt();
            // These two stay zero in this method, so the second and third stages always run. The
            // third stage also needs a positive head total.
            BigDecimal discountAmt1 = BigDecimal.ZERO;
            BigDecimal discountAmt2 = BigDecimal.ZERO;
            //set param
            Date docDate = XposCommonUtility.getDocDate();
            boolean todayIsValidBirthday = XposCommonUtility.todayIsVipValidBirthday(docDate);
            // Formatting and then parsing with "yyyyMMdd" drops the time of day, so currDate is
            // midnight of the document date and compares cleanly with the DATE_FROM and DATE_TO
            // columns.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            // The time is passed as an "HH:mm" string, for example "09:05". It is compared as text
            // against TIME_FROM and TIME_TO, which only orders correctly because the format is
            // zero-padded.
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);
            // percentage discount campaigns
            List<Object> queryParams = new ArrayList<Object>(Arrays.asList(currDate, currDate, currTime, currTime, xposlogic.xposSetting.shopId, xposlogic.xposmas.vipClassId, xposlogic.xposSetting.shopId, xposlogic.xposmas.vipClassId));
            if (xposlogic.xposmas.pmId != null && !"".equals(xposlogic.xposmas.pmId)) {
                queryParams.add(xposlogic.xposmas.pmId);
            }
            // Campaigns are ordered by threshold, highest first. A line claimed by an earlier
            // campaign has headMcId set, so the exception and group branches skip it for later
            // campaigns.
            List<Vector> result = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM, A.MCGRP_ID, A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG, "
                    + "A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.SVTYPE_ID "
                    + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE != 'POSDISCPTSN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? "
                    + "AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_CHR IS NOT NULL "
                    + "AND A.STATUS_FLG ='E' AND B.EACH_FLG !='X' "
                    + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                    + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) "
                    + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                    + (xposlogic.xposmas.pmId != null && !"".equals(xposlogic.xposmas.pmId) ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                    + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                    + "ORDER BY B.TOTAL_AMT DESC",
                    queryParams
            );
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                BigDecimal camTotalAmt = BigDecimal.ZERO;
                boolean match = false;
                // Snapshot taken before lines are marked. recovery() restores it when the campaign
                // does not reach its threshold, so lines marked by a failed campaign can be
                // claimed again. Rows skipped by "continue" mark nothing, so they need no restore.
                XposCommonUtility.backup();
                Vector row = (Vector) iterator.next();
                //Assign value
                mcId = row.get(0).toString();
                eachFlg = row.get(1).toString();
                // A campaign head with a blank DISC_CHR is skipped, even though the query already
                // excludes NULL values.
                String discChr = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                if ("".equals(discChr)) {
                    continue;
                }
                totalAmt = (BigDecimal) (row.get(2));
                discNum = (BigDecimal) (row.get(3));
                // A discount equal to the setting's default discount number counts as no discount,
                // so the campaign is skipped.
                if (discNum.compareTo(xposlogic.xposSetting.defDiscNum) == 0) {
                    continue;
                }
                mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                // A NULL PTS_FLG is treated as "Y", which means the discount line earns VIP
                // points.
                ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                BigDecimal camRecKey = (BigDecimal) (row.get(7));
                maxPromoFlg = (String) row.get(10);
                // MAX_PROMOTION may arrive as a number or as text. Null or empty becomes 0, which
                // means no usage limit. Fractions are dropped by shortValue, so 3.7 becomes 3.
                maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue());
                vipBirthdayFlg = (String) row.get(12);
                String svtypeId = (String) row.get(13);
                String stktypeId = "";
                String svtypeName = "";
                if (!totalReceiptDiscSvCouponList.isEmpty()) {
                    // only campaigns tied to the sv type of an unused total receipt discount coupon apply
                    if (svtypeId == null || svtypeId.trim().length() == 0) {
                        continue;
                    }
                    if (!XposSvUtility.svcouponListContainsSvtypeId(svtypeId)) {
                        continue;
                    }
                    // The id of the unused coupon is what ties the claimed lines and the discount
                    // line together through svId. Without one, the campaign cannot be applied.
                    stktypeId = XposSvUtility.getNotUsdeSvmd5Id(svtypeId);
                    svtypeName = XposSvUtility.getSvtypeName(svtypeId);
                    if (stktypeId == null || stktypeId.trim().length() == 0) {
                        continue;
                    }
                } else {
                    // campaigns tied to a sv type need such a coupon
                    if (svtypeId != null && svtypeId.trim().length() != 0) {
                        continue;
                    }
                }
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;
                // Birthday campaigns with a limit apply only while this VIP's logged uses are
                // below MAX_PROMOTION. For example, with a limit of 3, two logged uses pass and
                // three are skipped. If no rowset comes back, the campaign is skipped as well.
                if (todayIsValidBirthday && xposlogic.xposmas.vipID != null && xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, xposlogic.xposmas.vipID});
                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet : rowSets) {
                            while (rowSet.next()) {
                                Object value = rowSet.getObject(1);
                                if (maxPromotion > Integer.parseInt(value + "")) {
                                    enjoyMaxVipPromotion = true;
                                }
                            }
                        }
                    }
                    if (!enjoyMaxVipPromotion) {
                        continue;
                    }
                } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    enjoyMaxPromotion = true;
                }
                // Records the limited campaigns by master key: "V" for birthday-limited and "P"
                // for plain-limited.
                if (enjoyMaxVipPromotion) {
                    recKeyToMcMappings.put(camRecKey, mcId);
                    recKeyToMcTypeMappings.put(camRecKey, "V");
                } else if (enjoyMaxPromotion) {
                    recKeyToMcMappings.put(camRecKey, mcId);
                    recKeyToMcTypeMappings.put(camRecKey, "P");
                }
                // Campaigns without an item group use the exception list: every head line
                // qualifies except those matching an exception row.
                if ("".equals(mcgrpId)) {
                    //get item exceptional list
                    BigDecimal mcRecKey = (row.get(7) == null ? null : new BigDecimal(row.get(7).toString()));
                    List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                    // With no exceptions, the base is the whole head total and every head line is
                    // marked, including lines already claimed by an earlier campaign.
                    if (entities == null || entities.isEmpty()) {
                        camTotalAmt = totalHeadAmtTmp;
                        //mark the head
                        for (int i = 0; i < listSize; i++) {
                            xposlogic.getXposline(i);
                            if (xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)) {
                                xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                            }
                        }
                    } else {
                        for (int i = 0; i < listSize; i++) {
                            xposlogic.getXposline(i);
                            // A line is eligible when it is unclaimed, is a head line, and either
                            // has no or "N" discount type or has the head-discount flag "Y" (&&
                            // binds before ||). When both the campaign coupon id and the line's
                            // svId are set, the line is skipped, so a line belongs to at most one
                            // coupon.
                            if ((xposlogic.xposline.structEpbPosLine.headMcId == null || xposlogic.xposline.structEpbPosLine.headMcId.length() == 0)
                                    && xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)
                                    && (xposlogic.xposline.structEpbPosLine.discType == null
                                    || "N".equals(xposlogic.xposline.structEpbPosLine.discType)
                                    || ("N".equals(xposlogic.xposline.structEpbPosLine.discType) != true)
                                    && "Y".equals(xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))
                                    && (stktypeId == null || stktypeId.length() == 0 || xposlogic.xposline.structEpbPosLine.svId == null || xposlogic.xposline.structEpbPosLine.svId.length() == 0)) {
                                // isFind means the line matches an exception row and is left out.
                                // In an exception row a null or empty field matches anything, so a
                                // row with only a brand excludes that whole brand.
                                boolean isFind = false;
                                for (Iterator it = entities.iterator(); it.hasNext();) {
                                    PosMcHeadException posMcHeadException = (PosMcHeadException) it.next();
                                    if ((posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                            && (posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                            && (posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                            && (posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                            && (posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                            && (posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                            && (posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                            && (posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                            && (posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                            && (posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                            && (posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                            || XposCommonUtility.checkMcGroup(
                                            xposlogic.xposSetting.orgId,
                                            posMcHeadException.getMcgrpId(),
                                            xposlogic.xposline.structEpbPosLine.stkId,
                                            xposlogic.xposline.structEpbPosLine.stkattr1,
                                            xposlogic.xposline.structEpbPosLine.stkattr2,
                                            xposlogic.xposline.structEpbPosLine.stkattr3,
                                            xposlogic.xposline.structEpbPosLine.stkattr4,
                                            xposlogic.xposline.structEpbPosLine.stkattr5,
                                            xposlogic.xposline.structEpbPosLine.brandId,
                                            xposlogic.xposline.structEpbPosLine.cat1Id,
                                            xposlogic.xposline.structEpbPosLine.cat2Id,
                                            xposlogic.xposline.structEpbPosLine.cat3Id,
                                            xposlogic.xposline.structEpbPosLine.cat4Id,
                                            xposlogic.xposline.structEpbPosLine.cat5Id,
                                            xposlogic.xposline.structEpbPosLine.cat6Id,
                                            xposlogic.xposline.structEpbPosLine.cat7Id,
                                            xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                // Lines that are not excluded add their head amount to the base
                                // and are claimed for this campaign.
                                if (!isFind) {
                                    camTotalAmt = camTotalAmt.add(xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                    xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                    xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                    xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                    enjoyCampaignLastIndex = i;
                                }
                            }
                        }
                    }
                } else {
                    // Group campaigns count only lines matching some group item. The stkattr
                    // fields are compared only when the item names a stock id. Blank fields match
                    // anything, and the first matching item claims the line.
                    List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                    // An empty group falls back to the whole head total but marks no lines, so the
                    // discount line is appended at the end.
                    if (entities == null || entities.isEmpty()) {
                        camTotalAmt = totalHeadAmtTmp;
                    } else {
                        for (int i = 0; i < listSize; i++) {
                            xposlogic.getXposline(i);
                            if ((xposlogic.xposline.structEpbPosLine.headMcId == null || xposlogic.xposline.structEpbPosLine.headMcId.length() == 0)
                                    && xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)
                                    && (xposlogic.xposline.structEpbPosLine.discType == null
                                    || "N".equals(xposlogic.xposline.structEpbPosLine.discType)
                                    || ("N".equals(xposlogic.xposline.structEpbPosLine.discType) != true)
                                    && "Y".equals(xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))
                                    && (stktypeId == null || stktypeId.length() == 0 || xposlogic.xposline.structEpbPosLine.svId == null || xposlogic.xposline.structEpbPosLine.svId.length() == 0)) {
                                for (Iterator it = entities.iterator(); it.hasNext();) {
                                    PosMcGrpItem posMcGrpItem = (PosMcGrpItem) it.next();
                                    if ((posMcGrpItem.getStkId() == null
                                            || posMcGrpItem.getStkId().equals("")
                                            || (xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId())
                                            && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                            && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                            && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                            && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                            && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                            && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId()))
                                            && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                            && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                            && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                            && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                            && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                            && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                            && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                            && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                        camTotalAmt = camTotalAmt.add(xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                        xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                        xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                        xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                        enjoyCampaignLastIndex = i;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                BigDecimal singleDiscAmt = ZERO;
                // Flag "N" applies the discount once when the base reaches TOTAL_AMT. Divisions
                // keep 10 decimals with rounding mode 4 (HALF_UP).
                if ("N".equals(eachFlg)) {
                    if (totalAmt.compareTo(camTotalAmt) <= 0) {
                        if ("A".equals(xposlogic.xposSetting.discCalType)) {
                            // In calc type "A", discNum is the percentage taken off: a base of 200
                            // with discNum 10 gives 200*10/100 = 20.
                            singleDiscAmt = XposArith.getSHWRMasAmount(camTotalAmt.multiply(discNum).divide(XposConstants.HUNDRED, 10, 4));
                        } else {
                            // In other calc types, discNum is treated as the percentage kept: a
                            // base of 200 with discNum 10 gives 200*(1-0.10) = 180.
                            singleDiscAmt = XposArith.getSHWRMasAmount(camTotalAmt.multiply(BigDecimal.ONE.subtract((discNum.divide(XposConstants.HUNDRED, 10, 4)))));
                        }
                        match = true;
                    }
                } else {//Each
                    if (totalAmt.compareTo(camTotalAmt) <= 0) {
                        if ("A".equals(xposlogic.xposSetting.discCalType)) {
                            // In "each" mode, the discount repeats for every whole TOTAL_AMT in
                            // the receipt head total, not in the campaign base. For example,
                            // TOTAL_AMT 100, discNum 10 and a head total of 350 give 10*floor(3.5)
                            // = 30.
                            singleDiscAmt = totalAmt.multiply(discNum).divide(XposConstants.HUNDRED, 10, 4).multiply(XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, 4), 0));
                        } else {
                            singleDiscAmt = totalAmt.multiply((BigDecimal.ONE.subtract(discNum.divide(XposConstants.HUNDRED, 10, 4)))).multiply(XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, 4), 0));
                        }
                        match = true;
                    }
                }
                if (match) {
                    // Creates the discount line. When lines were claimed, it is inserted right
                    // after the last one; otherwise it is appended below.
                    xposlogic.addPosline();
                    if (enjoyCampaignLastIndex >= 0) {
                        xposlogic.insertPoslineToList(enjoyCampaignLastIndex + 1);
                    }
                    String headerDiscTitle;
                    // Coupon campaigns take the sv type name as the heading; all others use the
                    // localized "STRING_HEAD_DISC" text.
                    if (stktypeId != null && !stktypeId.isEmpty()) {
                        headerDiscTitle = svtypeName;
                    } else {
                        headerDiscTitle = new XposCampaignUtility().bundle.getString("STRING_HEAD_DISC");
                    }
                    // Coupon campaigns, or any campaign when the setting's stock id is blank, copy
                    // the setting's stock, line type and UOM onto the line. All others become a
                    // plain "M" line.
                    if (stktypeId != null && (!stktypeId.isEmpty() || xposlogic.xposSetting.appSettingSvTaxNoStkId == null || xposlogic.xposSetting.appSettingSvTaxNoStkId.length() == 0)) {
                        xposlogic.xposline.structEpbPosLine.pluId = xposlogic.xposSetting.appSettingSvTaxNoStkId;
                        xposlogic.xposline.structEpbPosLine.stkId = xposlogic.xposSetting.appSettingSvTaxNoStkId;
                        xposlogic.xposline.structEpbPosLine.lineType = xposlogic.xposSetting.appSettingSvTaxNoStkLineType;
                        xposlogic.xposline.structEpbPosLine.uomId = xposlogic.xposSetting.appSettingSvTaxNoStkUomId;
                    } else {
                        xposlogic.xposline.structEpbPosLine.lineType = "M";
                    }
                    xposlogic.xposline.structEpbPosLine.name = headerDiscTitle;
                    // The discount is stored as a negative line total with quantity -1, while
                    // netPrice and lineTotalDisc keep the positive amount.
                    xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = singleDiscAmt.multiply(XposConstants.MINUS_ONE);
                    xposlogic.xposline.structEpbPosLine.lineTotalDisc = singleDiscAmt;
                    xposlogic.xposline.structEpbPosLine.mcId = mcId;
                    xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                    xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                    xposlogic.xposline.structEpbPosLine.ref1 = headerDiscTitle;
                    xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                    xposlogic.xposline.structEpbPosLine.netPrice = singleDiscAmt;
                    xposlogic.xposline.structEpbPosLine.transType = xposlogic.xposmas.transType;
                    // Points coefficient of 1 when PTS_FLG is "Y", otherwise 0, so the discount
                    // line earns no points.
                    xposlogic.xposline.structEpbPosLine.vipPointCoef = "Y".equals(ptsFlg) ? ONE : ZERO;
                    xposlogic.xposline.structEpbPosLine.vipDisc = xposlogic.xposSetting.defDiscNum;
                    xposlogic.xposline.structEpbPosLine.discChr = xposlogic.xposSetting.defDiscChr;
                    xposlogic.xposline.structEpbPosLine.discNum = xposlogic.xposSetting.defDiscNum;
                    xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                    if (enjoyCampaignLastIndex < 0) {
                        xposlogic.addXposlineToList();
                    }
                    // An empty id is also added for campaigns that are not coupon campaigns.
                    xposlogic.usedSvCoupons.add(stktypeId);
                    // "C" marks the receipt as having had campaigns calculated.
                    xposlogic.xposmas.calCamStatus = "C";
                    // Keeps the loop bounds in step with the inserted line, so later campaigns
                    // scan the full list.
                    listSize++;
                } else {
                    XposCommonUtility.recovery();
                }
            }

            enjoyCampaignLastIndex = -1;
            // Second stage: fixed-amount campaigns, using DISC_AMT instead of DISC_NUM.
            if (discountAmt1.compareTo(BigDecimal.ZERO) == 0) {
                // fixed amount discount campaigns
                queryParams = new ArrayList<Object>(Arrays.asList(currDate, currDate, currTime, currTime, xposlogic.xposSetting.shopId, xposlogic.xposmas.vipClassId, xposlogic.xposSetting.shopId, xposlogic.xposmas.vipClassId));
                if (xposlogic.xposmas.pmId != null && !xposlogic.xposmas.pmId.equals("")) {
                    queryParams.add(xposlogic.xposmas.pmId);
                }
                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, "
                        + "A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.SVTYPE_ID "
                        + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE != 'POSDISCPTSN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? "
                        + "AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_AMT IS NOT NULL "
                        + "AND A.STATUS_FLG= 'E' "
                        + "AND B.EACH_FLG !='X' "
                        + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                        + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) "
                        + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                        + (xposlogic.xposmas.pmId != null && !xposlogic.xposmas.pmId.equals("") ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                        + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                        + "ORDER BY B.TOTAL_AMT DESC", queryParams);
                // Same selection, coupon, limit and line-claiming rules as the percentage stage.
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    BigDecimal camTotalAmt = BigDecimal.ZERO;
                    boolean match = false;
                    XposCommonUtility.backup();
                    Vector row = (Vector) iterator.next();
                    //Assign value
                    mcId = row.get(0).toString();
                    eachFlg = row.get(1).toString();
                    totalAmt = (BigDecimal) (row.get(2));
                    discAmt = (BigDecimal) (row.get(3));
                    mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                    ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                    BigDecimal camRecKey = (BigDecimal) (row.get(7));
                    maxPromoFlg = (String) row.get(10);
                    maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue());
                    vipBirthdayFlg = (String) row.get(12);
                    String svtypeId = (String) row.get(13);
                    String stktypeId = "";
                    String svtypeName = "";
                    if (!totalReceiptDiscSvCouponList.isEmpty()) {
                        // only campaigns tied to the sv type of an unused total receipt discount coupon apply
                        if (svtypeId == null || svtypeId.trim().length() == 0) {
                            continue;
                        }
                        if (!XposSvUtility.svcouponListContainsSvtypeId(svtypeId)) {
                            continue;
                        }
                        stktypeId = XposSvUtility.getNotUsdeSvmd5Id(svtypeId);
                        svtypeName = XposSvUtility.getSvtypeName(svtypeId);
                        if (stktypeId == null || stktypeId.trim().length() == 0) {
                            continue;
                        }
                    } else {
                        // campaigns tied to a sv type need such a coupon
                        if (svtypeId != null && svtypeId.trim().length() != 0) {
                            continue;
                        }
                    }
                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    if (todayIsValidBirthday && xposlogic.xposmas.vipID != null && xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, xposlogic.xposmas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            for (RowSet rowSet : rowSets) {
                                while (rowSet.next()) {
                                    Object value = rowSet.getObject(1);
                                    if (maxPromotion > Integer.parseInt(value + "")) {
                                        enjoyMaxVipPromotion = true;
                                    }
                                }
                            }
                        }
                        if (!enjoyMaxVipPromotion) {
                            continue;
                        }
                    } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        enjoyMaxPromotion = true;
                    }
                    if (enjoyMaxVipPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "V");
                    } else if (enjoyMaxPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "P");
                    }
                    if ("".equals(mcgrpId)) {
                        //get item exceptional list
                        BigDecimal mcRecKey = (row.get(7) == null ? null : new BigDecimal(row.get(7).toString()));
                        List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                        if (entities == null || entities.isEmpty()) {
                            camTotalAmt = totalHeadAmtTmp;
                            //mark the head
                            for (int i = 0; i < listSize; i++) {
                                xposlogic.getXposline(i);
                                if (xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)) {
                                    xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                    xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                    xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                }
                            }
                        } else {
                            for (int i = 0; i < listSize; i++) {
                                xposlogic.getXposline(i);
                                if ((xposlogic.xposline.structEpbPosLine.headMcId == null || xposlogic.xposline.structEpbPosLine.headMcId.length() == 0)
                                        && xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)
                                        && (xposlogic.xposline.structEpbPosLine.discType == null
                                        || "N".equals(xposlogic.xposline.structEpbPosLine.discType)
                                        || ("N".equals(xposlogic.xposline.structEpbPosLine.discType) != true)
                                        && "Y".equals(xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))
                                        && (stktypeId == null || stktypeId.length() == 0 || xposlogic.xposline.structEpbPosLine.svId == null || xposlogic.xposline.structEpbPosLine.svId.length() == 0)) {
                                    boolean isFind = false;
                                    for (Iterator it = entities.iterator(); it.hasNext();) {
                                        PosMcHeadException posMcHeadException = (PosMcHeadException) it.next();
                                        if ((posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                                && (posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                                && (posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                && (posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                && (posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                && (posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                && (posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                && (posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                && (posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                && (posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                && (posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                                || XposCommonUtility.checkMcGroup(
                                                xposlogic.xposSetting.orgId,
                                                posMcHeadException.getMcgrpId(),
                                                xposlogic.xposline.structEpbPosLine.stkId,
                                                xposlogic.xposline.structEpbPosLine.stkattr1,
                                                xposlogic.xposline.structEpbPosLine.stkattr2,
                                                xposlogic.xposline.structEpbPosLine.stkattr3,
                                                xposlogic.xposline.structEpbPosLine.stkattr4,
                                                xposlogic.xposline.structEpbPosLine.stkattr5,
                                                xposlogic.xposline.structEpbPosLine.brandId,
                                                xposlogic.xposline.structEpbPosLine.cat1Id,
                                                xposlogic.xposline.structEpbPosLine.cat2Id,
                                                xposlogic.xposline.structEpbPosLine.cat3Id,
                                                xposlogic.xposline.structEpbPosLine.cat4Id,
                                                xposlogic.xposline.structEpbPosLine.cat5Id,
                                                xposlogic.xposline.structEpbPosLine.cat6Id,
                                                xposlogic.xposline.structEpbPosLine.cat7Id,
                                                xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                            isFind = true;
                                            break;
                                        }
                                    }
                                    if (!isFind) {
                                        camTotalAmt = camTotalAmt.add(xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                        xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                        xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                        xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                        enjoyCampaignLastIndex = i;
                                    }
                                }
                            }
                        }
                    } else {
                        List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                        if (entities == null || entities.isEmpty()) {
                            camTotalAmt = totalHeadAmtTmp;
                        } else {
                            for (int i = 0; i < listSize; i++) {
                                xposlogic.getXposline(i);
                                // In this branch, lines are not filtered on svId.
                                if ((xposlogic.xposline.structEpbPosLine.headMcId == null || xposlogic.xposline.structEpbPosLine.headMcId.length() == 0)
                                        && xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)
                                        && (xposlogic.xposline.structEpbPosLine.discType == null
                                        || "N".equals(xposlogic.xposline.structEpbPosLine.discType)
                                        || ("N".equals(xposlogic.xposline.structEpbPosLine.discType) != true)
                                        && "Y".equals(xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))) {
                                    for (Iterator it = entities.iterator(); it.hasNext();) {
                                        PosMcGrpItem posMcGrpItem = (PosMcGrpItem) it.next();
                                        if ((posMcGrpItem.getStkId() == null
                                                || posMcGrpItem.getStkId().equals("")
                                                || (xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId())
                                                && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId()))
                                                && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            camTotalAmt = camTotalAmt.add(xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                            xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                            xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                            enjoyCampaignLastIndex = i;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    BigDecimal singleDiscAmt = ZERO;
                    if ("N".equals(eachFlg)) {
                        if (totalAmt.compareTo(camTotalAmt) <= 0) {
                            // Once-only: the whole DISC_AMT applies as soon as the base reaches
                            // TOTAL_AMT.
                            singleDiscAmt = discAmt;
                            match = true;
                        }
                    } else {//Each
                        if (totalAmt.compareTo(camTotalAmt) <= 0) {
                            // Each: DISC_AMT multiplied by the number of whole thresholds in the
                            // campaign base. For example, 15*floor(250/100) = 30.
                            singleDiscAmt = discAmt.multiply(XposArith.roundDown(camTotalAmt.divide(totalAmt, 10, 4), 0));
                            match = true;
                        }
                    }
                    if (match) {
                        xposlogic.addPosline();
                        if (enjoyCampaignLastIndex >= 0) {
                            xposlogic.insertPoslineToList(enjoyCampaignLastIndex + 1);
                        }
                        String headerDiscTitle;
                        if (stktypeId != null && !stktypeId.isEmpty()) {
                            headerDiscTitle = svtypeName;
                        } else {
                            headerDiscTitle = new XposCampaignUtility().bundle.getString("STRING_HEAD_DISC");
                        }
                        if (stktypeId != null && (!stktypeId.isEmpty() || xposlogic.xposSetting.appSettingSvTaxNoStkId == null || xposlogic.xposSetting.appSettingSvTaxNoStkId.length() == 0)) {
                            xposlogic.xposline.structEpbPosLine.pluId = xposlogic.xposSetting.appSettingSvTaxNoStkId;
                            xposlogic.xposline.structEpbPosLine.stkId = xposlogic.xposSetting.appSettingSvTaxNoStkId;
                            xposlogic.xposline.structEpbPosLine.lineType = xposlogic.xposSetting.appSettingSvTaxNoStkLineType;
                            xposlogic.xposline.structEpbPosLine.uomId = xposlogic.xposSetting.appSettingSvTaxNoStkUomId;
                        } else {
                            xposlogic.xposline.structEpbPosLine.lineType = "M";
                        }
                        xposlogic.xposline.structEpbPosLine.name = headerDiscTitle;
                        xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = singleDiscAmt.multiply(XposConstants.MINUS_ONE);
                        xposlogic.xposline.structEpbPosLine.lineTotalDisc = singleDiscAmt;
                        xposlogic.xposline.structEpbPosLine.mcId = mcId;
                        xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                        xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                        xposlogic.xposline.structEpbPosLine.ref1 = headerDiscTitle;
                        xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                        xposlogic.xposline.structEpbPosLine.netPrice = singleDiscAmt;
                        xposlogic.xposline.structEpbPosLine.transType = xposlogic.xposmas.transType;
                        xposlogic.xposline.structEpbPosLine.vipPointCoef = "Y".equals(ptsFlg) ? ONE : ZERO;
                        xposlogic.xposline.structEpbPosLine.vipDisc = xposlogic.xposSetting.defDiscNum;
                        xposlogic.xposline.structEpbPosLine.discChr = xposlogic.xposSetting.defDiscChr;
                        xposlogic.xposline.structEpbPosLine.discNum = xposlogic.xposSetting.defDiscNum;
                        xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                        if (enjoyCampaignLastIndex < 0) {
                            xposlogic.addXposlineToList();
                        }
                        xposlogic.usedSvCoupons.add(stktypeId);
                        xposlogic.xposmas.calCamStatus = "C";
                        listSize++;
                    } else {
                        XposCommonUtility.recovery();
                    }
                }
            }
            enjoyCampaignLastIndex = -1;
            // Third stage: "X" campaigns discount the amount above TOTAL_AMT, capped by the value
            // read into discNum. It runs only when the head total is positive.
            if (discountAmt1.compareTo(BigDecimal.ZERO) == 0 && discountAmt2.compareTo(BigDecimal.ZERO) == 0 && totalHeadAmtTmp.compareTo(BigDecimal.ZERO) > 0) {
				// discount excessive amount, not discount percentage
                queryParams = new ArrayList<Object>(Arrays.asList(currDate, currDate, currTime, currTime, xposlogic.xposSetting.shopId, xposlogic.xposmas.vipClassId, xposlogic.xposSetting.shopId, xposlogic.xposmas.vipClassId));
                if (xposlogic.xposmas.pmId != null && !xposlogic.xposmas.pmId.equals("")) {
                    queryParams.add(xposlogic.xposmas.pmId);
                }
                // TOTAL_AMT may be 0 here, and only EACH_FLG 'X' rows are read.
                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, "
                        + "A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.SVTYPE_ID "
                        + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE != 'POSDISCPTSN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? "
                        + "AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= 0 AND B.DISC_AMT IS NOT NULL "
                        + "AND A.STATUS_FLG = 'E' "
                        + "AND B.EACH_FLG ='X' "
                        + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                        + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) "
                        + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                        + (xposlogic.xposmas.pmId != null && !xposlogic.xposmas.pmId.equals("") ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                        + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                        + "ORDER BY B.TOTAL_AMT DESC", queryParams);
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    BigDecimal camTotalAmt = BigDecimal.ZERO;
                    boolean match = false;
                    XposCommonUtility.backup();
                    Vector row = (Vector) iterator.next();
                    //Assign value
                    mcId = row.get(0).toString();
                    eachFlg = row.get(1).toString();
                    // Column 6 is DISC_NUM in this query, so it must be non-blank. Column 3,
                    // DISC_AMT, is read into discNum and serves as the cap.
                    String discChr = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                    if ("".equals(discChr)) {
                        continue;
                    }
                    totalAmt = (BigDecimal) (row.get(2));
                    discNum = (BigDecimal) (row.get(3));
                    if (discNum.compareTo(xposlogic.xposSetting.defDiscNum) == 0) {
                        continue;
                    }
                    mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                    ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                    BigDecimal camRecKey = (BigDecimal) (row.get(7));
                    maxPromoFlg = (String) row.get(10);
                    maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue());
                    vipBirthdayFlg = (String) row.get(12);
                    String svtypeId = (String) row.get(13);
                    String stktypeId = "";
                    String svtypeName = "";
                    if (!totalReceiptDiscSvCouponList.isEmpty()) {
                        // only campaigns tied to the sv type of an unused total receipt discount coupon apply
                        if (svtypeId == null || svtypeId.trim().length() == 0) {
                            continue;
                        }
                        if (!XposSvUtility.svcouponListContainsSvtypeId(svtypeId)) {
                            continue;
                        }
                        stktypeId = XposSvUtility.getNotUsdeSvmd5Id(svtypeId);
                        svtypeName = XposSvUtility.getSvtypeName(svtypeId);
                        if (stktypeId == null || stktypeId.trim().length() == 0) {
                            continue;
                        }
                    } else {
                        // campaigns tied to a sv type need such a coupon
                        if (svtypeId != null && svtypeId.trim().length() != 0) {
                            continue;
                        }
                    }
                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    if (todayIsValidBirthday && xposlogic.xposmas.vipID != null && xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, xposlogic.xposmas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            for (RowSet rowSet : rowSets) {
                                while (rowSet.next()) {
                                    Object value = rowSet.getObject(1);
                                    if (maxPromotion > Integer.parseInt(value + "")) {
                                        enjoyMaxVipPromotion = true;
                                    }
                                }
                            }
                        }
                        if (!enjoyMaxVipPromotion) {
                            continue;
                        }
                    } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        enjoyMaxPromotion = true;
                    }
                    if (enjoyMaxVipPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "V");
                    } else if (enjoyMaxPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "P");
                    }
                    if ("".equals(mcgrpId)) {
                        //get item exceptional list
                        BigDecimal mcRecKey = (row.get(7) == null ? null : new BigDecimal(row.get(7).toString()));
                        List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                        if (entities == null || entities.isEmpty()) {
                            camTotalAmt = totalHeadAmtTmp;
                            //mark the head
                            for (int i = 0; i < listSize; i++) {
                                xposlogic.getXposline(i);
                                if (xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)) {
                                    xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                    xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                    xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                }
                            }
                        } else {
                            for (int i = 0; i < listSize; i++) {
                                xposlogic.getXposline(i);
                                if ((xposlogic.xposline.structEpbPosLine.headMcId == null || xposlogic.xposline.structEpbPosLine.headMcId.length() == 0)
                                        && xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)
                                        && (xposlogic.xposline.structEpbPosLine.discType == null
                                        || "N".equals(xposlogic.xposline.structEpbPosLine.discType)
                                        || ("N".equals(xposlogic.xposline.structEpbPosLine.discType) != true)
                                        && "Y".equals(xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))) {
                                    boolean isFind = false;
                                    for (Iterator it = entities.iterator(); it.hasNext();) {
                                        PosMcHeadException posMcHeadException = (PosMcHeadException) it.next();
                                        if ((posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                                && (posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                                && (posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                && (posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                && (posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                && (posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                && (posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                && (posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                && (posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                && (posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                && (posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                                || XposCommonUtility.checkMcGroup(
                                                xposlogic.xposSetting.orgId,
                                                posMcHeadException.getMcgrpId(),
                                                xposlogic.xposline.structEpbPosLine.stkId,
                                                xposlogic.xposline.structEpbPosLine.stkattr1,
                                                xposlogic.xposline.structEpbPosLine.stkattr2,
                                                xposlogic.xposline.structEpbPosLine.stkattr3,
                                                xposlogic.xposline.structEpbPosLine.stkattr4,
                                                xposlogic.xposline.structEpbPosLine.stkattr5,
                                                xposlogic.xposline.structEpbPosLine.brandId,
                                                xposlogic.xposline.structEpbPosLine.cat1Id,
                                                xposlogic.xposline.structEpbPosLine.cat2Id,
                                                xposlogic.xposline.structEpbPosLine.cat3Id,
                                                xposlogic.xposline.structEpbPosLine.cat4Id,
                                                xposlogic.xposline.structEpbPosLine.cat5Id,
                                                xposlogic.xposline.structEpbPosLine.cat6Id,
                                                xposlogic.xposline.structEpbPosLine.cat7Id,
                                                xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                            isFind = true;
                                            break;
                                        }
                                    }
                                    if (!isFind) {
                                        camTotalAmt = camTotalAmt.add(xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                        xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                        xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                        xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                        enjoyCampaignLastIndex = i;
                                    }
                                }
                            }
                        }
                    } else {
                        List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                        if (entities == null || entities.isEmpty()) {
                            camTotalAmt = totalHeadAmtTmp;
                        } else {
                            for (int i = 0; i < listSize; i++) {
                                xposlogic.getXposline(i);
                                if ((xposlogic.xposline.structEpbPosLine.headMcId == null || xposlogic.xposline.structEpbPosLine.headMcId.length() == 0)
                                        && xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(xposlogic.xposline.structEpbPosLine.headFlg)
                                        && (xposlogic.xposline.structEpbPosLine.discType == null
                                        || "N".equals(xposlogic.xposline.structEpbPosLine.discType)
                                        || ("N".equals(xposlogic.xposline.structEpbPosLine.discType) != true)
                                        && "Y".equals(xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))) {
                                    for (Iterator it = entities.iterator(); it.hasNext();) {
                                        PosMcGrpItem posMcGrpItem = (PosMcGrpItem) it.next();
                                        if ((posMcGrpItem.getStkId() == null
                                                || posMcGrpItem.getStkId().equals("")
                                                || (xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId())
                                                && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId()))
                                                && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            camTotalAmt = camTotalAmt.add(xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                                            xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                                            xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                            enjoyCampaignLastIndex = i;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    BigDecimal singleDiscAmt = ZERO;
                    // Discount = min(cap, base - TOTAL_AMT). For example, with threshold 100 and
                    // cap 50, a base of 130 gives 30 and a base of 200 gives 50. A base equal to
                    // the threshold gives nothing.
                    if (camTotalAmt.compareTo(totalAmt) > 0) {
                        singleDiscAmt = (camTotalAmt.subtract(totalAmt)).compareTo(discAmt) > 0 ? discAmt : (camTotalAmt.subtract(totalAmt));
                        match = true;
                    }
                    if (match) {
                        xposlogic.addPosline();
                        if (enjoyCampaignLastIndex >= 0) {
                            xposlogic.insertPoslineToList(enjoyCampaignLastIndex + 1);
                        }
                        String headerDiscTitle;
                        if (stktypeId != null && !stktypeId.isEmpty()) {
                            headerDiscTitle = svtypeName;
                        } else {
                            headerDiscTitle = new XposCampaignUtility().bundle.getString("STRING_HEAD_DISC");
                        }
                        if (stktypeId != null && (!stktypeId.isEmpty() || xposlogic.xposSetting.appSettingSvTaxNoStkId == null || xposlogic.xposSetting.appSettingSvTaxNoStkId.length() == 0)) {
                            xposlogic.xposline.structEpbPosLine.pluId = xposlogic.xposSetting.appSettingSvTaxNoStkId;
                            xposlogic.xposline.structEpbPosLine.stkId = xposlogic.xposSetting.appSettingSvTaxNoStkId;
                            xposlogic.xposline.structEpbPosLine.lineType = xposlogic.xposSetting.appSettingSvTaxNoStkLineType;
                            xposlogic.xposline.structEpbPosLine.uomId = xposlogic.xposSetting.appSettingSvTaxNoStkUomId;
                        } else {
                            xposlogic.xposline.structEpbPosLine.lineType = "M";
                        }
                        xposlogic.xposline.structEpbPosLine.name = headerDiscTitle;
                        xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = singleDiscAmt.multiply(XposConstants.MINUS_ONE);
                        xposlogic.xposline.structEpbPosLine.lineTotalDisc = singleDiscAmt;
                        xposlogic.xposline.structEpbPosLine.mcId = mcId;
                        xposlogic.xposline.structEpbPosLine.headMcId = mcId;
                        xposlogic.xposline.structEpbPosLine.svId = stktypeId;
                        xposlogic.xposline.structEpbPosLine.ref1 = headerDiscTitle;
                        xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                        xposlogic.xposline.structEpbPosLine.netPrice = singleDiscAmt;
                        xposlogic.xposline.structEpbPosLine.transType = xposlogic.xposmas.transType;
                        xposlogic.xposline.structEpbPosLine.vipPointCoef = "Y".equals(ptsFlg) ? ONE : ZERO;
                        xposlogic.xposline.structEpbPosLine.vipDisc = xposlogic.xposSetting.defDiscNum;
                        xposlogic.xposline.structEpbPosLine.discChr = xposlogic.xposSetting.defDiscChr;
                        xposlogic.xposline.structEpbPosLine.discNum = xposlogic.xposSetting.defDiscNum;
                        xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                        if (enjoyCampaignLastIndex < 0) {
                            xposlogic.addXposlineToList();
                        }
                        xposlogic.usedSvCoupons.add(stktypeId);
                        xposlogic.xposmas.calCamStatus = "C";
                        listSize++;
                    } else {
                        XposCommonUtility.recovery();
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("calculate campaign for total receipt discount failed", ex);
            return false;
        }
    }

    public static Map<String, BigDecimal> getLocSellingPrice(String locId, String vipId, String pluId, String stkId) {
        Map<String, BigDecimal> mapping = new HashMap<>();
        String SQL;
        List<Object> entities;
        SQL = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM PLUMAS_LOC WHERE PLU_ID = ? AND LOC_ID = ?";
        // Both branches run the same query; the vipId check matters only when choosing prices
        // below.
        if (vipId != null && !vipId.isEmpty()) {
            entities = LocalPersistence.getResultList(PlumasLoc.class, SQL, new Object[]{pluId, locId});
        } else {
            entities = LocalPersistence.getResultList(PlumasLoc.class, SQL, new Object[]{pluId, locId});
        }
        // Falls back to the stock-level location row when no PLU-level row exists for this
        // location.
        if (entities == null || entities.isEmpty()) {
            SQL = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
            if (vipId != null && !vipId.isEmpty()) {
                entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, locId});
            } else {
                entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, locId});
            }
        }
        if (entities != null && !entities.isEmpty()) {
            Object entity = entities.get(0);
            // With a VIP, the VIP price becomes the selling price and the normal net price acts as
            // the minimum. Without a VIP, both keys hold the net price.
            if (vipId != null && !vipId.isEmpty()) {
                mapping.put("retailNetPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailVipPrice() : ((StkmasLoc) entity).getRetailVipPrice());
                mapping.put("retailMinPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailNetPrice() : ((StkmasLoc) entity).getRetailNetPrice());
            } else {
                mapping.put("retailNetPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailNetPrice() : ((StkmasLoc) entity).getRetailNetPrice());
                mapping.put("retailMinPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailNetPrice() : ((StkmasLoc) entity).getRetailNetPrice());
            }
        } else {
            // Both prices are ZERO when neither table has a row, so callers cannot tell a missing
            // price from a zero price.
            mapping.put("retailNetPrice", ZERO);
            mapping.put("retailMinPrice", ZERO);
        }
        return mapping;
    }

    public static boolean checkLocSellingStatus(String stkId) {
        List<Object> entities;
        // When a cigarette location is set, rows from either location count. Only the first row
        // returned is checked, and the order is not specified.
        if (XposGlobal.xposlogic.xposSetting.cigaretteLocId != null && !XposGlobal.xposlogic.xposSetting.cigaretteLocId.isEmpty()) {
            String SQL = "SELECT STATUS_FLG FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID IN (?, ?)";
            entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.cigaretteLocId});
        } else {
            String SQL = "SELECT STATUS_FLG FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
            entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, XposGlobal.xposlogic.xposSetting.locId});
        }
        if (entities != null && !entities.isEmpty()) {
            StkmasLoc stkmasLoc = (StkmasLoc) entities.get(0);
            // Only status flags 1, 2, 3, 4 and 7 count as sellable. A null flag or a missing row
            // returns false.
            return stkmasLoc.getStatusFlg() != null && (stkmasLoc.getStatusFlg().equals('1') || stkmasLoc.getStatusFlg().equals('2') || stkmasLoc.getStatusFlg().equals('3') || stkmasLoc.getStatusFlg().equals('4') || stkmasLoc.getStatusFlg().equals('7'));
        }
        return false;
    }

    /**
     * 分摊单据折扣到指定商品组的MultiItems
     *
     * @param mcId
     * @param subMcId
     * @param subMcRemark
     * @param discAmt
     * @return 折扣分摊标记
     */
    private boolean distributeDiscAmtToBundleItems(String mcId, String subMcId, String subMcRemark, BigDecimal discAmt) {
        try {
            // Only a negative amount is treated as a discount; zero or positive returns false and
            // leaves the lines untouched.
            if (discAmt.compareTo(BigDecimal.ZERO) >= 0) {
                return false;
            }
            // Distribution applies only to transaction types "A" and "G".
            if (!("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
                return false;
            }
            BigDecimal grandTotal = BigDecimal.ZERO;
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            BigDecimal newGrandTotal = BigDecimal.ZERO;
            BigDecimal maxNetPrice = BigDecimal.ZERO;
            Integer maxNetPriceLineNo = null;
            List<Integer> lineNos = new ArrayList<>();
            //累加单据上指定组所有商品的LineTotal(DiscAft)
            for (int i = 0; i < listSize; i++) {
                // getXposline(i) loads line i into the shared xposline field, which the following
                // reads and writes use. It must be called before touching each line.
                XposGlobal.xposlogic.getXposline(i);
                // A line matches on mcId, subMcId and subMcRemark, with a null remark counted as
                // equal to "". It must also still be flagged needDistribute.
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute && mcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId) && subMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId) && ((subMcRemark == null ? "" : subMcRemark).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark))) {
                    grandTotal = grandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                    BigDecimal netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
                    lineNos.add(i);
                    //获取最大实际售价
                    if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0) {
                        maxNetPrice = netPrice;
                        maxNetPriceLineNo = i;
                    }
                }
            }
            //如果Lines的金额小于等于0，则不分摊
            if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                return false;
            }
            //计算每个Line得出的折扣额，分摊后重新计算折扣(Line的属性)，以及LineTotal(DiscAft)
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute && mcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId) && subMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId) && ((subMcRemark == null ? "" : subMcRemark).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark))) {
                    BigDecimal stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                    BigDecimal listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                    // Each line's share is its proportion of the group total. Example: a discount
                    // of -10 on a group of 60 and 40 gives shares of 6 and 4 before rounding.
                    BigDecimal discOffAmt = XposArith.getRoundPrice(discAmt.abs().multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).divide(grandTotal, 10, BigDecimal.ROUND_HALF_UP));    //折扣的折让金额
                    // The new unit price comes from the reduced line total divided by quantity. A
                    // zero stkQty throws here, and the catch below turns that into a false return.
                    BigDecimal newNetPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(discOffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));    //新的实际售价，用于计算出折扣字
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, newNetPrice);
                    String discChr = discNum.toString() + "%";
                    //设置折扣为新的实际售价
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = discChr;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = discNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = newNetPrice;
                    // Clearing the flag means a later call for the same group will skip this line,
                    // so a discount is spread only once per line.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute = false;
                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    newGrandTotal = newGrandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                }
            }
            //比较分摊前后柜总(Line的lineTotalAftDisc的合计)
            if (grandTotal.subtract(discAmt.abs()).compareTo(newGrandTotal) != 0) {
                BigDecimal diffAmt = grandTotal.subtract(discAmt.abs()).subtract(newGrandTotal);
                BigDecimal leftDiffAmt = BigDecimal.ZERO;
                //找到实际售价最大的记录
                if (maxNetPriceLineNo != null) {
                    XposGlobal.xposlogic.getXposline(maxNetPriceLineNo);
                    BigDecimal stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                    BigDecimal listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                    BigDecimal lineAfterDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                    BigDecimal tempNetPrice = XposArith.getRoundPrice(lineAfterDisc.add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                    String discChr = discNum.toString() + "%";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = tempNetPrice;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = discChr;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = discNum;
                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    // Price rounding may stop this line from absorbing the full difference, so
                    // what it actually changed is subtracted to leave the rest for other lines.
                    leftDiffAmt = diffAmt.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                }
                //分摊剩余的金额到其他line上
                if (leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                    // The remainder goes to the other matched lines in list order and stops once
                    // it reaches zero. Anything still left after the last line is not applied.
                    for (Integer k : lineNos) {
                        if (!k.equals(maxNetPriceLineNo) && leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                            XposGlobal.xposlogic.getXposline(k);
                            BigDecimal stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                            BigDecimal listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                            BigDecimal lineAfterDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal tempNetPrice = XposArith.getRoundPrice(lineAfterDisc.add(leftDiffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = tempNetPrice;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = discChr;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = discNum;
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = leftDiffAmt.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                        }
                    }
                }

            }
            return true;
        } catch (Throwable ex) {
            LOG.error(ex);
            return false;
        }
    }

    // Decides whether the campaign item may be exchanged for an item matching the buy limits
    // (without a fixed stock id) of the same campaign master.
    private boolean chkReplaceCamWithBuy(String orgId,
            PosMcItemCam posMcItemCam,
            Stkmas camStkmas,
            Stkmas buyStkmas) {
        // False unless a buy row passes every check. A null campaign row also yields false without
        // querying.
        boolean affected = false;
        // The whole check sits inside one try block, so the method never throws. Callers only ever
        // see true or false.
        try {
            if (posMcItemCam != null) {
                // The master key is converted to BigDecimal to bind the MAS_REC_KEY parameter. If
                // the value cannot be converted, the exception is caught below and the method
                // answers false.
                BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
                // Only buy rows with a null or zero-length STK_ID are loaded. Rows bound to a
                // fixed stock id are not considered here. Ordering by REC_KEY ascending makes
                // "first matching row" well defined and repeatable between calls.
                List<Object> buyList = LocalPersistence.getResultList(
                        PosMcItemBuy.class,
                        "SELECT * FROM POS_MC_ITEM_BUY "
                        + "WHERE MAS_REC_KEY = ? "
                        + "AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) "
                        + "ORDER BY REC_KEY ASC",
                        new Object[]{recKey}
                );
                // With no wildcard buy rows under this master, nothing can permit the exchange, so
                // the result stays false.
                if (buyList != null && !buyList.isEmpty()) {
                    // Each element is cast to PosMcItemBuy because the query is mapped to that
                    // entity class. The list itself is typed as Object.
                    for (Object o : buyList) {
                        PosMcItemBuy buyStk = (PosMcItemBuy) o;
                        //------------------------------------------------------
                        //CHECK CATEGORY1-8,BRAND,MC GROUP OF BUY LIMIT AGAINST BUY ITEM
                        //------------------------------------------------------
                        if (buyStk.getCat1Id() != null && !buyStk.getCat1Id().equals("")
                                && !buyStk.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id())
                                || buyStk.getCat2Id() != null && !buyStk.getCat2Id().equals("")
                                && !buyStk.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id())
                                || buyStk.getCat3Id() != null && !buyStk.getCat3Id().equals("")
                                && !buyStk.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id())
                                || buyStk.getCat4Id() != null && !buyStk.getCat4Id().equals("")
                                && !buyStk.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id())
                                || buyStk.getCat5Id() != null && !buyStk.getCat5Id().equals("")
                                && !buyStk.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id())
                                || buyStk.getCat6Id() != null && !buyStk.getCat6Id().equals("")
                                && !buyStk.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id())
                                || buyStk.getCat7Id() != null && !buyStk.getCat7Id().equals("")
                                && !buyStk.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id())
                                || buyStk.getCat8Id() != null && !buyStk.getCat8Id().equals("")
                                && !buyStk.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id())
                                || buyStk.getBrandId() != null && !buyStk.getBrandId().equals("")
                                && !buyStk.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())
                                || buyStk.getMcgrpId() != null && !buyStk.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, buyStk.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id())) {
                            // Buy limits that the buy item itself does not satisfy are skipped, so
                            // the search moves on to the next row. Within each clause, && binds
                            // tighter than ||, so each clause reads "limit field is set AND it
                            // differs from the item". A null or empty limit field is a wildcard
                            // and never rejects.
                            continue;
                        }

                        //------------------------------------------------------
                        //CHECK CAMPAIGN AND BUY LIMITS AGAINST BOTH BUY AND CAMPAIGN ITEM
                        //------------------------------------------------------
                        if (posMcItemCam.getCat1Id() != null && !posMcItemCam.getCat1Id().equals("")
                                && !posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id())
                                || posMcItemCam.getCat2Id() != null && !posMcItemCam.getCat2Id().equals("")
                                && !posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id())
                                || posMcItemCam.getCat3Id() != null && !posMcItemCam.getCat3Id().equals("")
                                && !posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id())
                                || posMcItemCam.getCat4Id() != null && !posMcItemCam.getCat4Id().equals("")
                                && !posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id())
                                || posMcItemCam.getCat5Id() != null && !posMcItemCam.getCat5Id().equals("")
                                && !posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id())
                                || posMcItemCam.getCat6Id() != null && !posMcItemCam.getCat6Id().equals("")
                                && !posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id())
                                || posMcItemCam.getCat7Id() != null && !posMcItemCam.getCat7Id().equals("")
                                && !posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id())
                                || posMcItemCam.getCat8Id() != null && !posMcItemCam.getCat8Id().equals("")
                                && !posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id())
                                || posMcItemCam.getBrandId() != null && !posMcItemCam.getBrandId().equals("")
                                && !posMcItemCam.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())
                                || posMcItemCam.getMcgrpId() != null && !posMcItemCam.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id())
                                || buyStk.getCat1Id() != null && !buyStk.getCat1Id().equals("")
                                && !buyStk.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id())
                                || buyStk.getCat2Id() != null && !buyStk.getCat2Id().equals("")
                                && !buyStk.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id())
                                || buyStk.getCat3Id() != null && !buyStk.getCat3Id().equals("")
                                && !buyStk.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id())
                                || buyStk.getCat4Id() != null && !buyStk.getCat4Id().equals("")
                                && !buyStk.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id())
                                || buyStk.getCat5Id() != null && !buyStk.getCat5Id().equals("")
                                && !buyStk.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id())
                                || buyStk.getCat6Id() != null && !buyStk.getCat6Id().equals("")
                                && !buyStk.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id())
                                || buyStk.getCat7Id() != null && !buyStk.getCat7Id().equals("")
                                && !buyStk.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id())
                                || buyStk.getCat8Id() != null && !buyStk.getCat8Id().equals("")
                                && !buyStk.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id())
                                || buyStk.getBrandId() != null && !buyStk.getBrandId().equals("")
                                && !buyStk.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId())
                                || buyStk.getMcgrpId() != null && !buyStk.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, buyStk.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id())
                                || posMcItemCam.getCat1Id() != null && !posMcItemCam.getCat1Id().equals("")
                                && !posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id())
                                || posMcItemCam.getCat2Id() != null && !posMcItemCam.getCat2Id().equals("")
                                && !posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id())
                                || posMcItemCam.getCat3Id() != null && !posMcItemCam.getCat3Id().equals("")
                                && !posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id())
                                || posMcItemCam.getCat4Id() != null && !posMcItemCam.getCat4Id().equals("")
                                && !posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id())
                                || posMcItemCam.getCat5Id() != null && !posMcItemCam.getCat5Id().equals("")
                                && !posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id())
                                || posMcItemCam.getCat6Id() != null && !posMcItemCam.getCat6Id().equals("")
                                && !posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id())
                                || posMcItemCam.getCat7Id() != null && !posMcItemCam.getCat7Id().equals("")
                                && !posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id())
                                || posMcItemCam.getCat8Id() != null && !posMcItemCam.getCat8Id().equals("")
                                && !posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id())
                                || posMcItemCam.getBrandId() != null && !posMcItemCam.getBrandId().equals("")
                                && !posMcItemCam.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId())
                                || posMcItemCam.getMcgrpId() != null && !posMcItemCam.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id())) {
                            // Only the first buy limit that fits the buy item is ever
                            // cross-checked. If it fails here, the loop stops and the method
                            // returns false; later buy limits are not tried, even if one of them
                            // would pass.
                            break;
                        }
                        // The first buy row that passes both checks is enough to allow the
                        // exchange. The loop stops here, and later rows cannot change the answer.
                        affected = true;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure is treated as "not exchangeable" rather than propagated to the caller.
            // This includes a query error, a null camStkmas or buyStkmas, a failed key conversion,
            // or an error inside checkMcGroup.
            return false;
        }
        // Reached with true only when line 125 ran. A rejection at line 123, an empty list, or a
        // null campaign row all leave it false.
        return affected;
    }

    private static final Character YES = 'Y';
    private static final BigDecimal MIMUS_ONE = new BigDecimal(-1);
    
    // Returns the line indexes of the current sale sorted by net price, lowest first
    private List<Integer> getPoslineOrderByNetPriceAsc() {
        // Any Throwable, including one from loading a line, makes this return null instead of a
        // partial list, so callers must check for null.
        try {
            List<Integer> list = new ArrayList();
            Map<Integer, BigDecimal> map = new HashMap();
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            for (int i = 0; i < listSize; i++) {
                // getXposline loads line i into xposline. Without this call, the next line would
                // read whichever line was loaded last.
                XposGlobal.xposlogic.getXposline(i);
                map.put(i, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
            }
            // This is a selection sort. Each pass picks the cheapest index not yet in the list, so
            // n lines take about n*n comparisons. An empty sale gives an empty list.
            for (int i = 0; i < listSize; i++) {
                Integer minLineNo = null;
                BigDecimal minPrice = null;
                for (Integer key : map.keySet()) {
                    if (list.contains(key)) {
                        continue;
                    }
                    if (minPrice == null) {
                        minLineNo = key;
                        minPrice = map.get(key);
                    } else if (minPrice.compareTo(map.get(key)) > 0) {
                        minLineNo = key;
                        minPrice = map.get(key);
                    }
                }
                list.add(minLineNo);
            }
            return list;
        } catch (Throwable th) {
            return null;
        }
    }
    
    /**
     * Applies voucher useSvId to the current sale. It tags eligible lines with the voucher id and
     * appends one negative discount line. Each early return happens before doNothing is cleared,
     * so nothing is recalculated in those cases.
     */
    public static void doUseVoucher(String useSvId) {
        boolean doNothing = true;
        try {
            if(XposGlobal.xposlogic.xposmas.vipID==null || XposGlobal.xposlogic.xposmas.vipID.length()==0) return;
            int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
            int lineListSize = XposGlobal.xposlogic.xposlineList.size();
            if(svListSize==0 || lineListSize==0) return;
            if(useSvId==null || useSvId.length()==0) return;
            // The voucher flow runs only when the app setting is exactly "Y". Null or any other
            // value returns here.
            if(!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) return;
            // A voucher already recorded in usedVouchers is never applied twice.
            if(XposGlobal.xposlogic.usedVouchers.contains(useSvId)) return;
            // From here on, the sale may be changed, so the finally block recalculates it. This
            // also happens if an exception escapes the loop.
            doNothing = false;
            BigDecimal discount = null;
            BigDecimal docTotalAmt = ZERO;
            for (int i=0; i<svListSize; i++) {
                XposGlobal.xposlogic.getXposvoucher(i);
                Character stkContFlg = XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg;
                BigDecimal totalAmt = XposGlobal.xposlogic.xposvoucher.structXposvoucher.totalAmt;
                discount = XposGlobal.xposlogic.xposvoucher.structXposvoucher.discount;
                Character couponType = XposGlobal.xposlogic.xposvoucher.structXposvoucher.couponType;
                String svtypeId = XposGlobal.xposlogic.xposvoucher.structXposvoucher.svtypeId;
                String svId = XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId;
                // Only the enabled voucher whose svId matches is processed. All other vouchers are
                // loaded and then skipped.
                if(useSvId.equals(svId) && XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled) {
                    if(YES.equals(stkContFlg)==true) {
                        // Voucher limited to certain stock: only lines matching one of its SVTYPE_STK rules take it
                        List<Object> svtypeStkList = 
                            LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[] {svtypeId});
                        // A stock-limited voucher with no SVTYPE_STK rows matches nothing. It is
                        // skipped: no line is tagged and no discount line is added.
                        if(svtypeStkList==null || svtypeStkList.isEmpty()) {
                            continue;
                        } else {
                            for (int k=0; k<lineListSize; k++) {
                                XposGlobal.xposlogic.getXposline(k);
                                boolean isFind = false;
                                // A line already carrying a voucher id is never claimed again, so
                                // each line belongs to at most one voucher.
                                if(XposGlobal.xposlogic.xposline.structEpbPosLine.svId==null|| XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length()==0) {
                                    for(Object o : svtypeStkList) {
                                        SvtypeStk svtypeStk = (SvtypeStk) o;
                                        // The line must not be type "X" and must have disc type
                                        // "N". In each rule, a null or empty field acts as a
                                        // wildcard. For example, a rule with only cat1Id "A"
                                        // matches every eligible line in category A. The line
                                        // matches if any single rule matches in full.
                                        if(
                                            ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)==false)
                                            && ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)==true)
                                            && (((svtypeStk.getStkId() == null) ||("".equals(svtypeStk.getStkId())))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(svtypeStk.getStkId())))
                                            && ((svtypeStk.getCat1Id() == null) ||(svtypeStk.getCat1Id().equals("")) 
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(svtypeStk.getCat1Id())))
                                            && ((svtypeStk.getCat2Id() == null) || (svtypeStk.getCat2Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(svtypeStk.getCat2Id())))
                                            && ((svtypeStk.getCat3Id() == null) || (svtypeStk.getCat3Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(svtypeStk.getCat3Id())))
                                            && ((svtypeStk.getCat4Id() == null) || (svtypeStk.getCat4Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(svtypeStk.getCat4Id())))
                                            && ((svtypeStk.getCat5Id() == null) || (svtypeStk.getCat5Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(svtypeStk.getCat5Id())))
                                            && ((svtypeStk.getCat6Id() == null) || (svtypeStk.getCat6Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(svtypeStk.getCat6Id())))
                                            && ((svtypeStk.getCat7Id() == null) || (svtypeStk.getCat7Id().equals(""))
                                                ||(XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(svtypeStk.getCat7Id())))
                                            && ((svtypeStk.getCat8Id() == null) || (svtypeStk.getCat8Id().equals(""))
                                                ||(XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(svtypeStk.getCat8Id())))
                                            && ((svtypeStk.getBrandId() == null) || (svtypeStk.getBrandId().equals(""))
                                                ||(XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(svtypeStk.getBrandId())))
                                            && ((svtypeStk.getMcgrpId() == null) || (svtypeStk.getMcgrpId().equals(""))
                                                ||XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, svtypeStk.getMcgrpId(),
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, 
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id)
                                                )
                                        ) {
                                            isFind = true;
                                            break;
                                        }
                                    }
                                }
                                if(isFind) {
                                    docTotalAmt = docTotalAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                                    // Tagging the line with the voucher id here is what stops
                                    // later vouchers from claiming it.
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.svId = useSvId;
                                }
                            }
                        }
                    } else {
                        for(int k=0; k<lineListSize; k++) {
                            XposGlobal.xposlogic.getXposline(k);
                            // Without a stock limit, every untagged line that is not type "X" and
                            // has disc type "N" takes the voucher.
                            if((XposGlobal.xposlogic.xposline.structEpbPosLine.svId==null || XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length()==0) 
                                && ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)==false)
                                && ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)==true)) {
                                docTotalAmt = docTotalAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.svId = useSvId;
                            }
                        }
                    }
                    // The discount line and the used marking happen only for a positive discount.
                    // With a zero discount, lines are still tagged, but the voucher is not added
                    // to usedVouchers.
                    if(discount.compareTo(ZERO)>0) {
                        XposGlobal.xposlogic.addPosline();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = useSvId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.name = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkName + "-" + useSvId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkUomId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkLineType;
                        // Disc type "P" keeps this generated line out of later voucher matching,
                        // which requires "N".
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "P";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = ZERO;
                        // The discount is stored as a negative line. For a discount of 20,
                        // lineTotalAftDisc is -20, lineTotalDisc is 20, stkQty is -1 and netPrice
                        // is 20.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = discount.multiply(MIMUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = discount;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = MIMUS_ONE;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = discount;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = ZERO;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkVipPointCoef;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = useSvId;
                        // Points are flagged "Y" when the coefficient is zero or positive, and "N"
                        // only when it is negative. A null coefficient would throw at this point.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef.compareTo(ZERO) >= 0){
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "Y";
                        }else{
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "N";
                        }
                        XposGlobal.xposlogic.addXposlineToList();
                        // Both the voucher's used flag and usedVouchers are set, so a repeat call
                        // for this id returns early at the usedVouchers check.
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.used = true;
                        XposGlobal.xposlogic.usedVouchers.add(useSvId);
                    }
                }
                
            }
        } finally {
            if(!doNothing) {
                // The order matters here. Document totals are computed first, including the new
                // discount line, then the vouchers are updated, and finally the lines are
                // renumbered after the append.
                XposDocumentUtility.calDocumentMasTotal();
                XposBussinessUtility.updateVouchers();
                XposCommonUtility.resetXposlineNo();
            }
        }
    }

    /**
     * Releases the given used voucher and removes the voucher lines.
     *
     * @param useSvId id of the voucher to release
     */
    public static void doRemoveVoucher(String useSvId) {

        // @step: check vip
        if (null == XposGlobal.xposlogic.xposmas.vipID || XposGlobal.xposlogic.xposmas.vipID.length() == 0) {
            // Vouchers belong to a VIP, so nothing is done without a vipID.
            return;
        }

        // @step: check voucher and line
        int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
        int lineListSize = XposGlobal.xposlogic.xposlineList.size();
        // With no vouchers or no lines there is nothing to release.
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        // @step: check selected
        if (null == useSvId || useSvId.length() == 0) {
            return;
        }

        // @step: check the vi contain voucher
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) {
            // Voucher lines exist only when appSettingSvTaxCont is "Y".
            return;
        }

        // @step: remove the voucher line and get used voucher
        boolean isRemoved = false;
        // Walk the lines backwards so that removing index k does not shift the lines not yet
        // visited.
        for (int k = lineListSize - 1; k >= 0; k--) {
            // The reads below go through xposline, so this call has to select line k before they
            // run.
            XposGlobal.xposlogic.getXposline(k);
            // Lines that only pointed at this voucher are freed by clearing svId; the line itself
            // stays.
            if (useSvId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId)) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.svId = EMPTY;
            }
            // Every line whose stkId is the voucher stock id is dropped, whether or not its svId
            // matched useSvId.
            if (XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                XposGlobal.xposlogic.xposlineList.remove(k);
                isRemoved = true;
            }
        }
        // Releasing the id lets doUpdateVouchers treat this voucher as unused again.
        if (XposGlobal.xposlogic.usedVouchers.contains(useSvId)) {
            XposGlobal.xposlogic.usedVouchers.remove(useSvId);
        }

        // @step: clear the voucher selected
        for (int i = 0; i < svListSize; i++) {
            XposGlobal.xposlogic.getXposvoucher(i);
            if (useSvId.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId)) {
                XposGlobal.xposlogic.xposvoucher.structXposvoucher.used = false;
                break;
            }
        }

        // Totals, voucher states and line numbers are rebuilt only when a voucher line was
        // actually removed.
        if (isRemoved) {

            // @step: calDocument
            XposDocumentUtility.calDocumentMasTotal();

            // @step: do update vouchers
            XposBussinessUtility.updateVouchers();

            // @step: reset line No
            XposCommonUtility.resetXposlineNo();
        }
    }

    /**
     * Releases all used vouchers and removes the voucher lines.
     */
    public static void doResetVouchers() {
        // Remove All Used Vouchers First

        // @step: check vip
        if (null == XposGlobal.xposlogic.xposmas.vipID || XposGlobal.xposlogic.xposmas.vipID.length() == 0) {
            return;
        }

        // @step: check voucher and line
        int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
        int lineListSize = XposGlobal.xposlogic.xposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        // @step: check the vi contain voucher
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) {
            return;
        }

        // @step: remove the voucher line
        for (int k = lineListSize - 1; k >= 0; k--) {
            XposGlobal.xposlogic.getXposline(k);
            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = EMPTY;
            if (XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                XposGlobal.xposlogic.xposlineList.remove(k);
            }
        }

        // @step: clear the voucher selected
        XposGlobal.xposlogic.usedVouchers.clear();
        for (int i = 0; i < svListSize; i++) {
            XposGlobal.xposlogic.getXposvoucher(i);
            XposGlobal.xposlogic.xposvoucher.structXposvoucher.used = false;
        }

        // @step: do update vouchers
        doUpdateVouchers();

        // @step: calDocument
        XposDocumentUtility.calDocumentMasTotal();

        // @step: reset line No
        XposCommonUtility.resetXposlineNo();
    }

    /**
     * Recalculates which unused vouchers are enabled against the current lines.
     */
    public static void doUpdateVouchers() {

        // @step: check vip
        if (null == XposGlobal.xposlogic.xposmas.vipID || XposGlobal.xposlogic.xposmas.vipID.length() == 0) {
            // The same three guards as in the other methods. When they fail, the enabled flags are
            // left untouched.
            return;
        }

        // @step: check voucher and line
        int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
        int lineListSize = XposGlobal.xposlogic.xposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        // @step: check the vi contain voucher
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) {
            return;
        }
        // The sum is declared once for the whole method, so one voucher's loop adds on top of the
        // total left by the vouchers before it.
        BigDecimal docTotalAmt = ZERO;
        Set<String> disableSvType = new HashSet<>();
        boolean fullEnjoy = false;
        // First pass over the used vouchers. Their svtypeIds are collected, and fullEnjoy is set
        // when any used voucher has stkContFlg other than 'Y'.
        for (String svId : XposGlobal.xposlogic.usedVouchers) {
            for (int i = 0; i < svListSize; i++) {
                XposGlobal.xposlogic.getXposvoucher(i);
                if (svId.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId)) {
                    disableSvType.add(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svtypeId);
                    if (!YES.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg)) {
                        fullEnjoy = true;
                    }
                    // svIds are treated as unique in the voucher list, so the first match is
                    // enough.
                    break;
                }
            }
        }
        for (int i = 0; i < svListSize; i++) {
            XposGlobal.xposlogic.getXposvoucher(i);
            Character stkContFlg = XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg;
            BigDecimal totalAmt = XposGlobal.xposlogic.xposvoucher.structXposvoucher.totalAmt;
            Character couponType = XposGlobal.xposlogic.xposvoucher.structXposvoucher.couponType;
            String svtypeId = XposGlobal.xposlogic.xposvoucher.structXposvoucher.svtypeId;
            // Used vouchers are skipped, so their enabled flag is left as it was.
            if (!XposGlobal.xposlogic.usedVouchers.contains(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId)) {
                // Only one voucher of each svtype can be used at a time.
                if (disableSvType.contains(svtypeId)) {
                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = false;
                    continue;
                } else if (fullEnjoy) {
                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = false;
                    continue;
                } else if (!XposGlobal.xposlogic.usedVouchers.isEmpty() && YES.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg)) {
                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = false;
                    continue;
                }
                // A whole-document voucher counts every line not yet tied to a voucher, except
                // lineType "X". For example, free lines of 30 and 50 give 80, which enables a type
                // 'A' voucher with totalAmt 80 or less.
                if (!YES.equals(stkContFlg)) {
                    for (int k = 0; k < lineListSize; k++) {
                        XposGlobal.xposlogic.getXposline(k);
                        if ((null == XposGlobal.xposlogic.xposline.structEpbPosLine.svId || XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() == 0) && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            docTotalAmt = docTotalAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                        }
                    }
                    // Only coupon type 'A' is checked against the amount. This method never sets
                    // enabled back to false for a voucher that passes the earlier checks.
                    if (couponType.equals('A')) {
                        if (docTotalAmt.compareTo(totalAmt) >= 0) {
                            XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = true;
                        }
                    }
                    continue;
                } else {
                    // The stock rules for the svtype are read from the local database on every
                    // pass, once for each stock-restricted voucher.
                    List<Object> entities = LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{svtypeId});

                    // An svtype with no SVTYPE_STK rows can never be enabled here.
                    if (entities != null && !entities.isEmpty()) {
                        for (int k = 0; k < lineListSize; k++) {
                            XposGlobal.xposlogic.getXposline(k);
                            // Only lines not yet tied to a voucher are checked against the rules.
                            if ((null == XposGlobal.xposlogic.xposline.structEpbPosLine.svId || XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() == 0)) {
                                for (Object entity : entities) {
                                    SvtypeStk svtypeStk = (SvtypeStk) entity;
                                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                        continue;
                                    }
                                    // A null or empty rule field acts as a wildcard. A non-empty
                                    // field must equal the line's value, or this rule is skipped
                                    // for the line.
                                    if (null != svtypeStk.getStkId() && !"".equals(svtypeStk.getStkId()) && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(svtypeStk.getStkId())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat1Id() && !svtypeStk.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(svtypeStk.getCat1Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat2Id() && !svtypeStk.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(svtypeStk.getCat2Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat3Id() && !svtypeStk.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(svtypeStk.getCat3Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat4Id() && !svtypeStk.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(svtypeStk.getCat4Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat5Id() && !svtypeStk.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(svtypeStk.getCat5Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat6Id() && !svtypeStk.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(svtypeStk.getCat6Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat7Id() && !svtypeStk.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(svtypeStk.getCat7Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat8Id() && !svtypeStk.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(svtypeStk.getCat8Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getBrandId() && !svtypeStk.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(svtypeStk.getBrandId())) {
                                        continue;
                                    }
                                    // The member-group test is handed to checkMcGroup with the
                                    // organisation, the stock attributes, the brand and all eight
                                    // categories of the line.
                                    if (null != svtypeStk.getMcgrpId() && !svtypeStk.getMcgrpId().equals("") && !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, svtypeStk.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id
                                    )) {
                                        continue;
                                    }
                                    // stop at the first entry that fits the line
                                    break;
                                }
                            }
                            // This check runs once for each free line, whether or not a rule
                            // matched it. docTotalAmt is not added to on this path.
                            if (couponType.equals('A')) {
                                if (docTotalAmt.compareTo(totalAmt) >= 0) {
                                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final Character NO = 'N';
    private static final String SLASH = "/";
    private static final String POSCAM5N = "POSCAM5N";
    private static final String POSCAM7N = "POSCAM7N";
    private static final int HEADDISC_UNDEFINE_MCGRP = 0;
    private static final int HEADDISC_NO_MCGRP = 1;
    private static final int HEADDISC_FOUND_MCGRP = 2;
    private static final int HEADDISC_EXCEPTION_MCGRP = 3;
    private static final String TOTALRECEIPTDISC = "POSRDISCN";
    private final List<String> usedSvCouponList = new ArrayList<>();
}
