package com.solrolin.app.posn.util;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Routines that run promotion campaigns over the current POS transaction:
 * matching campaigns to lines, applying discounts, and recovering when a match fails.
 */
public class EpbPosCampaignUtl {
    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);
    
    
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String EMPTY = "";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';
    private static final String TOTALTYPE_ALL = "A";
    private static final String TOTALTYPE_EXIST = "B";
    private static final String TOTALTYPE_NONE = "C";
    private static final Set<String> svtypeList = new HashSet<String>();
    private static final Set<String> secondCampaignList = new HashSet<String>();

    public static void runCampaign() {
        boolean disallowRunCampaign = false;
        EpbPosGlobal.epbPoslogic.epbPosMas.allowHeaderDiscount = true;
        EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = true;
        // For types "A" and "G", when the sv policy is "A" and a coupon item is paid, campaigns
        // are removed and only the VIP discount applies.
        if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || ("G").equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy) && EpbPosCommonUtility.containsCouponItemPay()) {
            removeCampaign();
            disallowRunCampaign = true;
        }
        
        if (disallowRunCampaign) {
            // No campaign and no head discount, only VIP discount
            calVipDiscount();
        } else {
            // The stages must run in this order. Campaigns other than head discount come first,
            // then second-stage campaigns, then head discount.
            calCampaignExceptHeadDisc();
            calSecondStageCampaign();
            calCampaignForHeadDiscOrNo();
        }
        // Charge, service and round-up items are created after discounts, so they are based on the
        // discounted totals.
        applyWeigthScaleBarcodeItem();
        EpbPosLogicEx.createServiceChargeItem();
        EpbPosLogicEx.createAdditionalChargeItem(false);
        EpbPosLogicEx.createRoundupItem();
    }

    /**
     * run campaign except head discount
     *
     * @return true: campaigns were calculated. <br>false: nothing was calculated or the calculation failed;
     * on failure the lines are recovered to their state before the run.
     */
    public static Boolean calCampaignExceptHeadDisc() {
        try {
            // Transaction type "E" takes no campaigns. Its return lines are combined instead, and
            // the method reports false.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                EpbPosLogicEx.combineReturnPosLine();
                return false;
            } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || ("G").equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                // An empty transaction has nothing to match and reports false without clearing
                // campaigns.
                if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() <= 0) {
                    return false;
                }
                // Lines are matched in list-price order, not entry order. Which line joins a
                // campaign first, and which line gets split, depends on this sort.
                // poslineSortByOriLineNo in the finally block undoes it.
                poslineSortByListprice();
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
                BigDecimal totalStkQty = BigDecimal.ZERO;
                BigDecimal totalPrice = BigDecimal.ZERO;
                BigDecimal stkQty = BigDecimal.ZERO;
                BigDecimal netPrice = BigDecimal.ZERO;
                int buySize = 0;
                int camSize = 0;
                String mcId = "";
                String subMcId = "";
                String subMcRemark = "";
                String headFlg = "";
                String ptsFlg = "";
                String subType = "";
                String subType1 = ""; 
                String vipDiscFlg = "";
                String appCode = "";
                String camLocId = "";
                String camDocId = "";
                BigDecimal camRecKey = null;
                String maxPromoFlg = "";
                Short maxPromotion = 0;
                String vipBirthdayFlg = "";
                Character ptsControlFlg = null;
                BigDecimal ptsFrom = null;
                BigDecimal ptsTo = null;
                BigDecimal cumPtsExceed = null;
                BigDecimal bundleAmt = BigDecimal.ZERO;
                BigDecimal totalProportionAmtForBundleSales = BigDecimal.ZERO;
                BigDecimal totalProportionQtyForBundleSales = BigDecimal.ZERO;

                Date docDate = getEffectivePriceDate();
                boolean todayIsValidBirthday = EpbPosCheckUtility.todayIsVipValidBirthday(docDate);
                svtypeList.clear();
                // Earlier campaign results are cleared first, so a rerun starts from undiscounted
                // lines.
                removeCampaign();
                // calCamStatus is "B" while campaigns are running and becomes "C" once any
                // campaign applies.
                EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "B";
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                // Formatting and parsing back strips the time of day, so the date range test
                // compares whole days. The time window is compared as "HH:mm" text.
                Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                String currTime = hhmmSimpleDateFormat.format(docDate);
                String specifyMcId = EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId;
                boolean hasSpecifyMcId = specifyMcId != null && specifyMcId.trim().length() != 0;
                List<Object> queryParams = new ArrayList<Object>();
                if (hasSpecifyMcId) {
                    queryParams.add(specifyMcId.trim());
                }
                // Parameter order must follow the placeholders. The specified campaign id, when
                // present, comes first, then the dates, the times, and the shop and class pairs
                // for type AA, followed by BB and CC.
                queryParams.addAll(Arrays.asList(currDate,
                        currDate,
                        currTime,
                        currTime,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId));
                // Rows come in master priority, then item priority, then record key order. Earlier
                // rows claim lines first, and a line that already has an mcId is skipped by later
                // rows.
                List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID,B.REC_KEY,B.SUB_MC_ID,B.REMARK,B.HEAD_FLG,B.SUB_TYPE,B.SUB_TYPE1,B.NET_PRICE,B.PTS_FLG,B.VIP_DISC_FLG,A.APP_CODE,A.LOC_ID,A.DOC_ID,A.REC_KEY, B.PRIORITY_NO, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, B.TOTAL_TYPE,A.PRIORITY_NO,B.ADDITIONAL_CAM_FLG FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B WHERE A.REC_KEY = B.MAS_REC_KEY "
                        + (hasSpecifyMcId ? "AND A.MC_ID = ? " : "")
                        + "AND A.DATE_FROM <= ? "
                        + "AND A.DATE_TO >= ? "
                        + "AND A.TIME_FROM <= ? "
                        + "AND A.TIME_TO >= ? "
                        + "AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? "
                        + "AND A.CLASS_ID= ? ) "
                        + "OR (A.TYPE='BB' AND A.SHOP_ID = ? ) "
                        + "OR (A.TYPE='CC' AND A.CLASS_ID = ?)) "
                        + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                        + "ORDER BY A.PRIORITY_NO, B.PRIORITY_NO, A.REC_KEY ASC",
                        queryParams);
                Iterator iteratorByPriority = resultByPrioritys.iterator();
                while (iteratorByPriority.hasNext()) {
                    Vector row = (Vector) iteratorByPriority.next();
                    mcId = (row.get(0) == null) ? "" : row.get(0).toString();
                    BigDecimal recKey = (row.get(1) == null) ? BigDecimal.ZERO : (BigDecimal) row.get(1);
                    LOG.debug("recKey:" + recKey);
                    subMcId = (row.get(2) == null) ? "" : row.get(2).toString();
                    subMcRemark = (row.get(3) == null) ? "" : row.get(3).toString();
                    headFlg = (row.get(4) == null) ? "" : row.get(4).toString();
                    subType = (row.get(5) == null) ? "" : row.get(5).toString();
                    subType1 = (row.get(6) == null) ? "" : row.get(6).toString();
                    try {
                        bundleAmt = (row.get(7) == null) ? BigDecimal.ZERO : (BigDecimal) row.get(7);
                    } catch (Exception e) {
                        bundleAmt = BigDecimal.ZERO;
                    }
                    ptsFlg = row.get(8).toString();
                    vipDiscFlg = (row.get(9) == null) ? "" : row.get(9).toString();
                    appCode = (row.get(10) == null) ? "" : row.get(10).toString();
                    camLocId = (row.get(11) == null) ? "" : row.get(11).toString();
                    camDocId = (row.get(12) == null) ? "" : row.get(12).toString();
                    camRecKey = (row.get(13) == null) ? null : new BigDecimal(row.get(13).toString());
                    maxPromoFlg = (String) row.get(15);
                    maxPromotion = 0;
                    try {
                        // A blank or unparsable limit leaves maxPromotion at 0, which turns the
                        // usage limit off.
                        maxPromotion = row.get(16) == null || (row.get(16) + "").length() == 0 ? 0 : new BigDecimal(row.get(16) + "").shortValue();
                    } catch (Throwable e) {
                        
                    }
                    vipBirthdayFlg = (String) row.get(17);
                    ptsControlFlg = row.get(18) == null || (row.get(18) + "").length() == 0 ? null : (row.get(18) + "").charAt(0);
                    ptsFrom = row.get(19) == null ? null : new BigDecimal(row.get(19) + "");
                    ptsTo = row.get(20) == null ? null : new BigDecimal(row.get(20) + "");
                    cumPtsExceed = row.get(21) == null ? null : new BigDecimal(row.get(21) + "");
                    String totalType = row.get(22) == null ? "" : row.get(22) + "";
                    // An empty total type defaults to "A".
                    totalType = "".equals(totalType) ? 'A' + "" : totalType;
                    String additionalCamFlg = row.get(24) == null ? "" : row.get(24) + "";
                    // Campaigns whose point conditions the transaction does not meet are skipped
                    // before any line is touched.
                    if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                        continue;
                    }
                    // skip campaigns that conflict with a used coupon type
                    boolean jumpToNextCampaign = false;
                    System.out.println("svtypeList size:" + svtypeList.size());
                    // A campaign is checked by its sub campaign id when one is set, otherwise by
                    // its campaign id. It is skipped when it clashes with any coupon type in
                    // svtypeList.
                    for (String svtype : svtypeList) {
                        if (EpbPosCheckUtility.chkMcExceptionSvtype((subMcId != null && subMcId.length() != 0) ? subMcId : mcId, svtype)) {
                            LOG.info("This campaign conflict with coupon, continue to match the next campaign.->Campaign ID = " + ((subMcId != null && subMcId.length() != 0) ? subMcId : mcId) + ", svtype = " + svtype);
                            jumpToNextCampaign = true;
                            break;
                        }
                    }
                    if (jumpToNextCampaign) {
                        continue;
                    }

                    List<Object> posmcitembuys = new ArrayList<Object>();
                    List<Object> posmcitemcams = new ArrayList<Object>();
                    int buyStkCount = 0;
                    /** the VIP may still enjoy this limited birthday promotion */
                    boolean enjoyMaxVipPromotion = false;
                    /** the promotion is limited in count */
                    boolean enjoyMaxPromotion = false;
                    if (todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0) {
                        if ("Y".equals(vipBirthdayFlg)) {
                            if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                // For a limited birthday campaign, the VIP's earlier uses are
                                // counted. The campaign is applied only while the count is below
                                // maxPromotion. If no row comes back, the campaign is skipped.
                                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                                if (rowSets != null && !rowSets.isEmpty()) {
                                    checkMax:
                                    for (RowSet rowSet : rowSets) {
                                        while (rowSet.next()) {
                                            String value = rowSet.getObject(1) + "";
                                            if (maxPromotion > Integer.parseInt(value)) {
                                                enjoyMaxVipPromotion = true;
                                                break checkMax;
                                            }
                                        }
                                    }
                                }
                                if (!enjoyMaxVipPromotion) {
                                    continue;
                                }
                            }
                        } else {
                            // A limited campaign that is not birthday-only is not counted here. It
                            // is only marked as limited.
                            if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                enjoyMaxPromotion = true;
                            } 
                        }
                    } else {
                        if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                            enjoyMaxPromotion = true;
                        }
                    }
                    // These application codes have their own calculators. After each one, listSize
                    // is re-read because those calculators may add lines.
                    if (("POSCAM5N").equals(appCode)) {
                        calPoscam5(
                                camRecKey,
                                recKey,
                                mcId,
                                subMcId,
                                subMcRemark,
                                headFlg,
                                additionalCamFlg,
                                ptsFlg, vipDiscFlg,
                                appCode,
                                camLocId,
                                camDocId,
                                subType, subType1,
                                bundleAmt,
                                enjoyMaxVipPromotion, enjoyMaxPromotion);
                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        continue;
                    } else if (("POSCAM7N").equals(appCode)) {
                        // For the WOO and EPITEX customize codes, POSCAM7N campaigns are skipped
                        // entirely.
                        if (!"WOO".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !"EPITEX".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                            calPoscam7(
                                    camRecKey,
                                    recKey,
                                    mcId,
                                    subMcId,
                                    subMcRemark,
                                    headFlg,
                                    ptsFlg, vipDiscFlg,
                                    appCode,
                                    camLocId,
                                    camDocId,
                                    totalType,
                                    bundleAmt,
                                    enjoyMaxVipPromotion, enjoyMaxPromotion);
                            listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        }
                        continue;
                    } else if (("POSCAM8N").equals(appCode)) {
                        calPoscam8(
                                camRecKey,
                                recKey,
                                mcId,
                                subMcId,
                                subMcRemark,
                                headFlg,
                                additionalCamFlg,
                                ptsFlg, vipDiscFlg,
                                appCode,
                                camLocId,
                                camDocId,
                                enjoyMaxVipPromotion, enjoyMaxPromotion);
                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        continue;
                    } else if (("POSCAM9N").equals(appCode)) {
                        calPoscam9(
                                camRecKey,
                                recKey,
                                mcId,
                                subMcId,
                                subMcRemark,
                                headFlg,
                                additionalCamFlg,
                                ptsFlg, vipDiscFlg,
                                appCode,
                                camLocId,
                                camDocId,
                                enjoyMaxVipPromotion, enjoyMaxPromotion);
                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        continue;
                    }
                    
                    // apply the campaign repeatedly until no more line matches it
                    int i;
                    // Each pass scans the lines from the top. A successful match breaks out of the
                    // for loop with i < listSize, so the campaign is tried again on the lines
                    // still free. The loop ends only when a full scan finds no match, which leaves
                    // i == listSize.
                    do {
                        i = 0;
                        for (i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            // Only lines with no campaign are candidates: discount type "N", or
                            // "W" when appSettingWeightPB is "Y". When appSettingSalepbmc is "Y",
                            // lines that already carry a pbMcId are excluded as well.
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                    && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                    || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)
                                    && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))) {
                                if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))) {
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
                                    String query = "SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C "
                                            + "WHERE C.MAS_REC_KEY = ? "
                                            + "AND (C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) "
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
                                            + "AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS (SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID "
                                            + "AND ((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ? AND (D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) "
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
                                            + "AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?))"
                                            + " ))";
                                    // The cheap count query first checks whether this line can
                                    // satisfy any buy row of the campaign. Only then are the full
                                    // buy rows loaded and matched in memory. An empty or null
                                    // condition column matches anything.
                                    Vector vector = EpbApplicationUtility.getSingleResult(query,
                                            Arrays.asList(recKey,
                                                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                                    cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id,
                                                    brandId,
                                                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                                    brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id));
                                    // The full buy rows are loaded once per campaign row and
                                    // reused for every candidate line.
                                    BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
                                    if (!(buyCount.compareTo(BigDecimal.ZERO) == 0)) {
                                        if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                                            posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", Arrays.asList(recKey));
                                        }
                                        if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                                            if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                                                // A snapshot is taken before any buy row is tried.
                                                // Every failure path after this point, including a
                                                // bundle failure and the outer catch, rolls back to
                                                // this state.
                                                EpbPosLogicEx.backup();
                                                buySize = posmcitembuys.size();
                                                totalProportionAmtForBundleSales = BigDecimal.ZERO;
                                                totalProportionQtyForBundleSales = BigDecimal.ZERO;
                                                // every buy condition must be met by the lines
                                                for (int m = 0; m < buySize; m++) {
                                                    match = false;
                                                    PosMcItemBuy posmcitembuy = (PosMcItemBuy) posmcitembuys.get(m);
                                                    stkQty = posmcitembuy.getQty();
                                                    netPrice = posmcitembuy.getNetPrice();
                                                    if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                                        // The search for buy lines starts at i, the first
                                                        // line that passed the cheap count query. Lines
                                                        // before i were already rejected as candidates in
                                                        // this pass, so they are not looked at again.
                                                        for (int n = i; n < listSize; n++) {
                                                            EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                                                    && !("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                                                    && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                                                    || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)
                                                                    && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) {
                                                                if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))) {
                                                                    if ((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                                            && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("")
                                                                            || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                                            && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("")
                                                                            || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                                            && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("")
                                                                            || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                                            && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("")
                                                                            || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                                            && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("")
                                                                            || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                                            && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                                            && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                                            && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                                            && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                                            && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                                            && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                                            && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                                            && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                                            && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                                            && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")
                                                                            || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(),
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
                                                                        // When a line holds more than the buy row still
                                                                        // needs, it is split. The copy inserted at n + 1
                                                                        // keeps the surplus and no campaign. Line n is cut
                                                                        // down to the needed quantity and tagged. For
                                                                        // example, a line of 5 against a buy quantity of 2
                                                                        // leaves line n at 2 in the campaign and a new line
                                                                        // of 3 free. listSize grows by one so the loops
                                                                        // bound still covers the inserted line.
                                                                        if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0){
                                                                            // split the line so that only the required quantity joins the campaign
                                                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                                            // epbPosLineTemp refers to the current line object,
                                                                            // not a copy. Its struct is copied into the new line
                                                                            // before line n is changed, so the new line starts
                                                                            // with the old quantity and prices.
                                                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                                            listSize++;
                                                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 1);
                                                                            EpbPosGlobal.epbPoslogic.getPosLine(n + 1);
                                                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                                            // The surplus line gets its totals recalculated
                                                                            // here, before getPosLine(n) switches the current
                                                                            // line back. Otherwise it would keep the totals of
                                                                            // the full quantity.
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                            EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                                            // headFlg, additionalCamFlg and vipDiscFlg are only
                                                                            // replaced when the line currently holds "Y". A
                                                                            // campaign can therefore switch these permissions
                                                                            // off but never switch them back on.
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
                                                                            // The line records whether the promotion was counted
                                                                            // against a per-VIP birthday limit ("V"), a general
                                                                            // limit ("P"), or neither (null).
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                            // The campaign part of a split line carries no
                                                                            // deposit. The deposit stays on the surplus copy.
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                            // Sub type "C" is bundle sales. Prices are not set
                                                                            // per line here. Lines are only flagged for
                                                                            // distribution, and the bundle amount is spread
                                                                            // after every buy row has matched.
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
                                                                                    // Percentage discounts are chained onto the existing
                                                                                    // discount text. For example, "10%" with 5 becomes
                                                                                    // "10%5%", and Calculator.getNetDiscount turns the
                                                                                    // chain into one net rate. A missing trailing "%" is
                                                                                    // added first so the two numbers stay apart.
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
                                                                                    // Flag D takes the amount off the current net price.
                                                                                    // Flag E takes it off the list price, so E ignores
                                                                                    // any earlier discount on the line.
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                                                    EpbPosLogicEx.setDisc();
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                                } else if (Character.valueOf('E').equals(posmcitembuy.getPdtFlg())) {
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                                                    EpbPosLogicEx.setDisc();
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                                }
                                                                            } else {
                                                                                if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                                                } else {
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                                                    // For a non-negative bundle amount, the matched line
                                                                                    // totals and quantities are summed here.
                                                                                    // setLineTotalAftDiscForBundleSales uses these sums
                                                                                    // to share the bundle price.
                                                                                    totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                                                    totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                                                }
                                                                            }
                                                                            // The split line covers the whole remaining
                                                                            // requirement, so the buy row is satisfied and the
                                                                            // search for this row stops.
                                                                            stkQty = BigDecimal.ZERO;
                                                                            match = true;
                                                                            // Fixed campaign points are added only for a buy row
                                                                            // with positive quantity and positive points. A null
                                                                            // pts counts as zero.
                                                                            if (match && (BigDecimal.ZERO).compareTo(posmcitembuy.getQty()) < 0
                                                                                    && (BigDecimal.ZERO).compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                                            }
                                                                            break;
                                                                        }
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
                                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                        // The whole line is consumed by this buy row. The
                                                                        // line's quantity is taken off what is still
                                                                        // required, and the scan continues until the
                                                                        // requirement reaches zero or below.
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
                                                                        } else {
                                                                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                                            } else {
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                                            }
                                                                        }
                                                                        if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                                            match = true;
                                                                            if (match && (BigDecimal.ZERO).compareTo(posmcitembuy.getQty()) < 0
                                                                                    && (BigDecimal.ZERO).compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                                            }
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                                        // negative buy quantity is matched against returned lines
                                                        for (int n = 0; n < listSize; n++) {
                                                            EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                                                    && ("X").equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                                                    && ("Y").equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3)
                                                                    && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                                                    || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)
                                                                    && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) {
                                                                if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))) {
                                                                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0
                                                                            && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                                            && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("")
                                                                            || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                                            && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("")
                                                                            || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                                            && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("")
                                                                            || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                                            && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("")
                                                                            || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                                            && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("")
                                                                            || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                                            && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                                            && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                                            && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                                            && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                                            && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                                            && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                                            && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                                            && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                                            && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")
                                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                                            && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")
                                                                            || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(),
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
                                                                        // With negative quantities, "less than" means the
                                                                        // line returns more than required. For example, a
                                                                        // line of -3 against a requirement of -2 is split
                                                                        // into -2 in the campaign and -1 free. An exact
                                                                        // match is tagged without a split.
                                                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                                        } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) < 0) {
                                                                            // split the line so that only the required quantity joins the campaign
                                                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                                            listSize++;
                                                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 1);
                                                                            EpbPosGlobal.epbPoslogic.getPosLine(n + 1);
                                                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                            EpbPosGlobal.epbPoslogic.getPosLine(n);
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
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                            stkQty = BigDecimal.ZERO;
                                                                            match = true;
                                                                            if (match && (BigDecimal.ZERO).compareTo(posmcitembuy.getQty()) < 0
                                                                                    && (BigDecimal.ZERO).compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                                            }
                                                                            break;
                                                                        }
                                                                        // The requirement is negative and shrinks toward
                                                                        // zero as returned quantities are subtracted. It is
                                                                        // satisfied once it reaches zero or above.
                                                                        if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                                                            match = true;
                                                                            if (match && (BigDecimal.ZERO).compareTo(posmcitembuy.getQty()) < 0
                                                                                    && (BigDecimal.ZERO).compareTo(posmcitembuy.getPts() == null ? ZERO : posmcitembuy.getPts()) < 0) {
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                                            }
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // A buy row with zero quantity is satisfied without
                                                        // using any line.
                                                        match = true;
                                                    }
                                                    if (match) {
                                                        continue;
                                                    }
                                                    // If any buy row is unmet, every line change made
                                                    // since the backup is rolled back. The wizard hint
                                                    // is shown only while scanning the last line, or the
                                                    // first line when appSettingFirstLine is "Y", so it
                                                    // appears once per pass rather than once per line.
                                                    EpbPosLogicEx.recovery();
                                                    if ((i == listSize - 1 && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine))
                                                            || (i == 0 && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine))) {
                                                        new EpbPosCampaignUtl().setInfoOfCampaignForWizard("B", recKey);
                                                    }
                                                    // recovery can restore a different number of lines
                                                    // than the split-enlarged list, so the bound is
                                                    // re-read from the list.
                                                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                                    break;
                                                }
                                                // A failed buy check moves on to the next candidate
                                                // line within the same pass.
                                                if (!match) {
                                                    continue;
                                                }
                                                if (subType.equals("C")) {
                                                    // bundle sales: spread the bundle amount over the matched lines
                                                    if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                        // A failed bundle distribution rolls back and aborts
                                                        // the whole run with false. Campaigns already
                                                        // applied earlier in this run are lost along with
                                                        // this one.
                                                        if (!EpbPosLogicEx.distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt)) {
                                                            EpbPosLogicEx.recovery();
                                                            return false;
                                                        }
                                                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                                        continue;
                                                    }
                                                    if (!new EpbPosCampaignUtl().setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                                        EpbPosLogicEx.recovery();
                                                        return false;
                                                    }
                                                    EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                                    continue;
                                                }
                                                // apply the campaign items to the lines
                                                match = false;
                                                if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                                                    // Campaign items are read in descending quantity
                                                    // order and loaded only once per campaign row.
                                                    // buyStkCount counts the buy rows that name a stock
                                                    // id. A count of zero enables the cheapest-line swap
                                                    // further down.
                                                    posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(recKey));
                                                    camSize = posmcitemcams.size();
                                                    Vector sizeVectors = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND LENGTH(STK_ID) != 0", Arrays.asList(recKey));
                                                    buyStkCount = EpbPosCommonUtility.objectCastToInteger(sizeVectors.get(0));
                                                }
                                                for (int m1 = 0; m1 < camSize; m1++) {
                                                    PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(m1);
                                                    if (posmcitemcam.getQty().compareTo(BigDecimal.ZERO) > 0) {
                                                        stkQty = BigDecimal.ZERO;
                                                        totalStkQty = BigDecimal.ZERO;
                                                        totalPrice = BigDecimal.ZERO;
                                                        // getInfoOfCampaignDetail returns the total price at
                                                        // index 0 and the quantity to discount at index 1. A
                                                        // quantity of zero or less means this campaign item
                                                        // gets nothing this round.
                                                        List<Object> list = new EpbPosCampaignUtl().getInfoOfCampaignDetail(recKey, posmcitemcam);
                                                        totalPrice = (BigDecimal) list.get(0);
                                                        totalStkQty = (BigDecimal) list.get(1);
                                                        stkQty = totalStkQty;
                                                        if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                                            // The campaign item's price is rounded once here.
                                                            // Every line this item touches uses the same rounded
                                                            // value.
                                                            netPrice = EpbPosLogicEx.getRoundPrice(posmcitemcam.getNetPrice());
                                                            for (int n = 0; n < listSize; n++) {
                                                                EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                                                        && !("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                                                        && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                                                        || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)
                                                                        && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) {
                                                                    if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))) {
                                                                        if ((posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("")
                                                                                || posmcitemcam.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                                                                && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("")
                                                                                || posmcitemcam.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                                                && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("")
                                                                                || posmcitemcam.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                                                && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("")
                                                                                || posmcitemcam.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                                                && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("")
                                                                                || posmcitemcam.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                                                && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("")
                                                                                || posmcitemcam.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                                                && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("")
                                                                                || posmcitemcam.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                                                                && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("")
                                                                                || posmcitemcam.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                                                                && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("")
                                                                                || posmcitemcam.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                                                                && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("")
                                                                                || posmcitemcam.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                                                                && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("")
                                                                                || posmcitemcam.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                                                                && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("")
                                                                                || posmcitemcam.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                                                                && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("")
                                                                                || posmcitemcam.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                                                                && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("")
                                                                                || posmcitemcam.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                                                                && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("")
                                                                                || posmcitemcam.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                                                                && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("")
                                                                                || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId(),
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
                                                                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                                                                // split the line so that only the required quantity joins the campaign
                                                                                EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                                                epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                                                listSize++;
                                                                                EpbPosGlobal.epbPoslogic.addPosLine();
                                                                                EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 1);
                                                                                EpbPosGlobal.epbPoslogic.getPosLine(n + 1);
                                                                                EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? BigDecimal.ZERO : stkQty);
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                                EpbPosGlobal.epbPoslogic.getPosLine(n);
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
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                                // Flag A on a split line gives the whole total price
                                                                                // to the single line, because the split line alone
                                                                                // covers the remaining quantity.
                                                                                if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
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
                                                                                stkQty = BigDecimal.ZERO;
                                                                                if ((BigDecimal.ZERO).compareTo(posmcitemcam.getQty()) < 0
                                                                                        && (BigDecimal.ZERO).compareTo(posmcitemcam.getPts() == null ? ZERO : posmcitemcam.getPts()) < 0) {
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                                                                }
                                                                                break;
                                                                            }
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
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                                            // POSCAM5N items with no stock id, in a campaign
                                                                            // whose buy rows name no stock id, may move the
                                                                            // discount onto another line already in the same
                                                                            // campaign and sub campaign. That line must have the
                                                                            // same quantity and a lower positive net price, and
                                                                            // chkReplaceCamWithBuy must accept the swap. The
                                                                            // price-and-discount test applies only to flags B
                                                                            // and C; for other flags any line passing the swap
                                                                            // check qualifies.
                                                                            if (appCode.equals("POSCAM5N")
                                                                                    && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals(""))
                                                                                    && buyStkCount == 0) {
                                                                                // prefer the cheapest line of this campaign that may replace the current one
                                                                                int minNetPriceLineNo = n;
                                                                                BigDecimal minNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                                                                                BigDecimal minStkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty;
                                                                                Stkmas camStkmas = new Stkmas();
                                                                                camStkmas.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                                                                                camStkmas.setBrandId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId);
                                                                                camStkmas.setCat1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id);
                                                                                camStkmas.setCat2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id);
                                                                                camStkmas.setCat3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id);
                                                                                camStkmas.setCat4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id);
                                                                                camStkmas.setCat5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id);
                                                                                camStkmas.setCat6Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id);
                                                                                camStkmas.setCat7Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id);
                                                                                camStkmas.setCat8Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id);
                                                                                camStkmas.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
                                                                                camStkmas.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
                                                                                camStkmas.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
                                                                                camStkmas.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
                                                                                camStkmas.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
                                                                                for (int k = 0; k < listSize; k++) {
                                                                                    if (k != n) {
                                                                                        EpbPosGlobal.epbPoslogic.getPosLine(k);
                                                                                        if ((mcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                                                                                                && subMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)
                                                                                                && subMcRemark.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark)
                                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(minStkQty) == 0
                                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.compareTo(minNetPrice) < 0
                                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) > 0
                                                                                                && (Character.valueOf('B').equals(posmcitemcam.getPdtFlg())
                                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.compareTo(netPrice) != 0
                                                                                                || Character.valueOf('C').equals(posmcitemcam.getPdtFlg())
                                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum.compareTo(netPrice) != 0))
                                                                                                || (!Character.valueOf('B').equals(posmcitemcam.getPdtFlg())
                                                                                                && !Character.valueOf('C').equals(posmcitemcam.getPdtFlg()))) {
                                                                                            Stkmas buyStkmas = new Stkmas();
                                                                                            buyStkmas.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                                                                                            buyStkmas.setBrandId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId);
                                                                                            buyStkmas.setCat1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id);
                                                                                            buyStkmas.setCat2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id);
                                                                                            buyStkmas.setCat3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id);
                                                                                            buyStkmas.setCat4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id);
                                                                                            buyStkmas.setCat5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id);
                                                                                            buyStkmas.setCat6Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id);
                                                                                            buyStkmas.setCat7Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id);
                                                                                            buyStkmas.setCat8Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id);
                                                                                            buyStkmas.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
                                                                                            buyStkmas.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
                                                                                            buyStkmas.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
                                                                                            buyStkmas.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
                                                                                            buyStkmas.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
                                                                                            if (EpbPosCheckUtility.chkReplaceCamWithBuy(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam, camStkmas, buyStkmas)) {
                                                                                                minNetPriceLineNo = k;
                                                                                                minNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // The current line switches to the chosen cheapest
                                                                                // line, so the pricing below is applied to that line
                                                                                // instead of line n.
                                                                                EpbPosGlobal.epbPoslogic.getPosLine(minNetPriceLineNo);
                                                                            }
                                                                            if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
                                                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                                                    // Under flag A, the line that uses up the last of
                                                                                    // the quantity takes whatever total price is left.
                                                                                    // This absorbs rounding. For example, a price of 10
                                                                                    // over 3 single units gives 3.33, 3.33 and then
                                                                                    // 3.34.
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalPrice;
                                                                                } else {
                                                                                    // Earlier lines get a share of netPrice in
                                                                                    // proportion to quantity. For example, 1 of 3 units
                                                                                    // at 30 gives 10. The quotient is kept to 10 places
                                                                                    // before the final rounding.
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalStkQty, 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                                                }
                                                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                                                EpbPosLogicEx.setDisc();
                                                                                // What has been given out is deducted so the last
                                                                                // line receives the exact remainder.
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
                                                                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                                                if ((BigDecimal.ZERO).compareTo(posmcitemcam.getQty()) < 0
                                                                                        && (BigDecimal.ZERO).compareTo(posmcitemcam.getPts() == null ? ZERO : posmcitemcam.getPts()) < 0) {
                                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                                                                }
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // subType1 decides how many campaign items must
                                                            // apply. "A" is satisfied by the first applicable
                                                            // item and stops there. "B" counts only when the
                                                            // last item is reached. "C" accepts any applicable
                                                            // item and keeps going.
                                                            if (subType1.equals("A") || (subType1.equals("B") && m1 == camSize - 1) || subType1.equals("C")) {
                                                                match = true;
                                                            }
                                                            if (subType1.equals("A")) {
                                                                break;
                                                            }
                                                            continue;
                                                        }
                                                        // Under "B", an item with nothing to discount ends
                                                        // the item loop without a match, so the campaign is
                                                        // rolled back.
                                                        if (subType1.equals("B")) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (match) {
                                                    EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                                    break;
                                                }
                                                // If no campaign item applied, the buy-side changes
                                                // are undone as well.
                                                EpbPosLogicEx.recovery();
                                                if ((i == listSize - 1 && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine))
                                                        || (i == 0 && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine))) {
                                                    new EpbPosCampaignUtl().setInfoOfCampaignForWizard("C", recKey);
                                                }
                                                listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                            }
                                            // After a match, the candidate loop breaks, which
                                            // forces the do-while to start a fresh pass. match is
                                            // reset first so the next pass starts clean.
                                            if (match) {
                                                match = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } while (i != listSize);
                }
                // Lines split during matching are merged back only when cmbPluFlg is "Y".
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.cmbPluFlg)) {
                    EpbPosLogicEx.combinePosLine();
                }
                EpbPosLogicEx.refreshLinePbMcId();
                // The header totals are recalculated once at the end. The campaign loops only
                // update line totals.
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(false);
                return true;
            }
            return false;
        } catch (Throwable ex) {
            EpbPosLogicEx.recovery();
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign failed");
            return false;
        } finally {
            // The list is sorted by list price at the start of the run, so it must be put back in
            // original line order on every exit path, including the early returns and the catch.
            // That is why the sort sits in the finally block.
            poslineSortByOriLineNo();
        }
    }
}
