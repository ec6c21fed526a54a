package com.bririren.app.xpos.utl;

import com.bririren.epbupower.beans.SvCoupon;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import static com.bririren.app.xpos.utl.XposGlobal.xposlogic;

/**
 * Applies campaign discounts at the receipt-head level by adding negative discount lines to the
 * shared xposlogic receipt.
 */
public class XposCampaignUtility {

    /**
     * The bundle is an instance field, so the static method below creates a throwaway instance
     * just to read the heading text.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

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

}
