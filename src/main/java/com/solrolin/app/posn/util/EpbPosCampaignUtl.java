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
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcItem;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.util.Map;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcMas;
import com.solrolin.app.posn.ui.SelectValueView;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;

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


    public static Boolean calCampaignForHeadDisc() {
        try {
            // Only trans types A and G take campaign head discounts. Any other type returns false
            // without being reported.
            if (   !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return Boolean.FALSE;
            }

            BigDecimal vipDiscountAmount = ZERO;

            // The VIP amount stays zero unless the header allows VIP discount.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount) {
                vipDiscountAmount = getVipDiscountAmount();
            }

            calAdditionalCampaign(vipDiscountAmount);
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for head discount failed");
            return false;
        }
    }

    public static void calVipDiscount() {

        if (   !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
            && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return;
        }

        BigDecimal vipDiscAmt = EpbPosLogicEx.calVipDiscTotalAmt();
        // A zero or negative total adds no line and leaves calCamStatus unchanged.
        if (vipDiscAmt.compareTo(ZERO) <= 0) {
            return;
        }

        // The message text becomes the line name. A null result here would throw with no catch in
        // this method.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            EpbSharedObjects.getCharset(), 
            "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_63", "Vip Discount", null);

        // addPosLine must come before the field writes, because they fill the new current line.
        // addPosLineToList then commits it.
        EpbPosGlobal.epbPoslogic.addPosLine();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "Y";

        // The discount goes on as its own line, with qty -1 and a negative total. lineTotalDisc
        // and netPrice hold the positive amount, so for 25 the total after discount is -25.
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = vipDiscAmt.multiply(NEGATIVE_ONE);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = vipDiscAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipDiscAmt;

        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";

        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = EpbPosGlobal.epbPoslogic.epbPosVip.vipClassRemark;

        // J can never match here, because the guard at the top only lets A and G through.
        if (   "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) 
            || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        } else {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }

        EpbPosGlobal.epbPoslogic.addPosLineToList();
        // Marks the campaign as calculated. This only happens when a discount line was actually
        // added.
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
    }

    public static void calCampaignForHeadDiscOrNo() {
        try {
            // For trans type E, unless the return-continue setting is Y, each line's vipDisc is
            // reset from the current VIP. Lines with a source location keep their vipDisc.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (!EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("Y")) {
                    //get default vip discount
                    BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    BigDecimal vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                    
                    // Without a VIP nothing further runs, including the head-discount calculation,
                    // because this returns from the whole method.
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)) {
                        return;
                    }

                    for (int i = 0; i < listSize; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        // lines that come from a source location are not recalculated
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId)) {
                            // When redeem calculation is B, lines of type X get the default
                            // discount and not the VIP rate.
                            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                            } else {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                            }
                        }
                    }
                }
            }

            // If VIP discount is off, or is treated as a general discount, only the head-discount
            // campaign runs and no VIP discount item is created.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) == false) {
                calCampaignForHeadDisc();                
            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)) {
                calCampaignForHeadDisc();
            } else if (EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount) {

                // Only trans types A and G get a VIP discount item. Type E lines may already have
                // had vipDisc set above.
                if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    return;
                }

                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                    return;
                }

                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)) {
                    // The VIP discount is applied only when it lies strictly between 0 and 100, so
                    // 0 and 100 both skip the per-line adjustment.
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(BigDecimal.ZERO) > 0
                            && EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(new BigDecimal("100")) < 0) {
                        String defDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;

                        Map<String, BigDecimal> discCatToDiscTotal = EpbPosLogicEx.getTotalDiscOfListPrice();
                        
                        // Both keys must be present in the map, or the compareTo at 153 throws.
                        // That error is caught and only reported.
                        BigDecimal vipDiscToDiscTotalAmt = discCatToDiscTotal.get("VIPDISC");
                        BigDecimal pbDiscToDiscTotalAmt = discCatToDiscTotal.get("PBDISC");

                        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            // This compares the VIP discount total with the PB discount total once
                            // for each line. The inner test at 160 repeats it, so its else branch
                            // cannot run while this branch is taken.
                            if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {

                                // Only stock lines with no mcId, vipDiscFlg Y and a positive list
                                // price are reset to list price with the default discount. Every
                                // other line simply drops back to the default VIP discount.
                                if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) > 0) {
                                    if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;
                                    } else {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                    }
                                } else {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                }

                                // Line totals must be recalculated after the discount fields
                                // change, or the stale totals would flow into createVipDiscItem.
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                            } else {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            }
                        }
                    }
                }
                EpbPosLogicEx.createVipDiscItem();
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);          
        }

    }

   

    
    public  List getInfoOfCampaignDetail(BigDecimal masreckey,PosMcItemCam posmcitemcam) {
        try {            
            // The header record is read only for its subType. If no row is found and qty is
            // nonzero, the getSubType call throws and the method returns null.
            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(
                PosMcItem.class, 
                "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", 
                Arrays.asList(new Object[]{masreckey}));
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalPrice = BigDecimal.ZERO;
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            BigDecimal stkQtyTemp = BigDecimal.ZERO;
            for (int j = 0; j < listSize; j++) {
                EpbPosGlobal.epbPoslogic.getPosLine(j);
                // A line counts only when it has no mcId, is not of line type X, has disc type N
                // (or W when weight PB is on), and every filled-in campaign criterion matches. A
                // null or empty criterion matches any line. A line field that is null throws here
                // when its criterion is set, and the catch then returns null.
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) &&                    
                    ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) ||
                    "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))&&
                    (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ) &&
                    (posmcitemcam.getStkId() == null ||
                        posmcitemcam.getStkId().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitemcam.getStkId()) )&&
                    (posmcitemcam.getStkattr1() == null ||
                        posmcitemcam.getStkattr1().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(posmcitemcam.getStkattr1()) )&&
                    (posmcitemcam.getStkattr2() == null ||
                        posmcitemcam.getStkattr2().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(posmcitemcam.getStkattr2()) )&&
                    (posmcitemcam.getStkattr3() == null ||
                        posmcitemcam.getStkattr3().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(posmcitemcam.getStkattr3()) )&&
                    (posmcitemcam.getStkattr4() == null ||
                        posmcitemcam.getStkattr4().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(posmcitemcam.getStkattr4()) )&&
                    (posmcitemcam.getStkattr5() == null ||
                        posmcitemcam.getStkattr5().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(posmcitemcam.getStkattr5()) )&&
                    (posmcitemcam.getCat1Id() == null ||
                        posmcitemcam.getCat1Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitemcam.getCat1Id()) )&&
                    (posmcitemcam.getCat2Id() == null ||
                        posmcitemcam.getCat2Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitemcam.getCat2Id()) )&&
                    (posmcitemcam.getCat3Id() == null ||
                        posmcitemcam.getCat3Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitemcam.getCat3Id()) )&&
                    (posmcitemcam.getCat4Id() == null ||
                        posmcitemcam.getCat4Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitemcam.getCat4Id()) )&&
                    (posmcitemcam.getCat5Id() == null ||
                        posmcitemcam.getCat5Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitemcam.getCat5Id()) )&&
                    (posmcitemcam.getCat6Id() == null ||
                        posmcitemcam.getCat6Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitemcam.getCat6Id()) )&&
                    (posmcitemcam.getCat7Id() == null ||
                        posmcitemcam.getCat7Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitemcam.getCat7Id()) )&&
                    (posmcitemcam.getCat8Id() == null ||
                        posmcitemcam.getCat8Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitemcam.getCat8Id()) )&&
                    (posmcitemcam.getBrandId() == null ||
                        posmcitemcam.getBrandId().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitemcam.getBrandId()) )&&
                    (posmcitemcam.getMcgrpId() == null ||
                        posmcitemcam.getMcgrpId().equals("") ||
                        EpbPosCheckUtility.checkMcGroup(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,posmcitemcam.getMcgrpId(),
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
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))){
                            // Quantities are summed over all matching lines, so stkQtyTemp can
                            // exceed the campaign qty.
                            stkQtyTemp = stkQtyTemp.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                }
            }
            // A zero campaign qty means no minimum: every matched unit counts and the net price is
            // used as it stands. This check must stay ahead of the sub-type branches, since the B
            // branch divides by qty.
            if(ZERO.compareTo(posmcitemcam.getQty()) == 0 ){                    
                totalStkQty = stkQtyTemp;
                totalPrice = posmcitemcam.getNetPrice();
            } else if (Character.valueOf('A').equals(posMcItem.getSubType())){
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0){
                    totalStkQty = posmcitemcam.getQty();
                    if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())){
                        totalPrice = posmcitemcam.getNetPrice();
                    }
                }else{
                    totalStkQty = BigDecimal.ZERO;
                }
            } else if (Character.valueOf('B').equals(posMcItem.getSubType())){
                // Sub-type B counts every matched unit once the threshold is met, not just the
                // campaign qty.
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0){
                    totalStkQty = stkQtyTemp;
                }else{
                    // The price below is still worked out from stkQtyTemp, even when the threshold
                    // is not met.
                    totalStkQty = BigDecimal.ZERO;
                } 
                if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())){
                    // Sub-type B scales the price by complete bundles: qty is divided to 10
                    // places, rounded down to qtyPoint and multiplied by the net price. With 7
                    // matched, qty 3, qtyPoint 0 and net price 10, that is 2 x 10 = 20. A zero qty
                    // never gets here, because the first branch takes it.
                    totalPrice = EpbPosArith.roundDown(stkQtyTemp.divide(posmcitemcam.getQty(),10,BigDecimal.ROUND_HALF_UP),EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint).multiply(posmcitemcam.getNetPrice());
                }
            }
            // The result is always a two-element list: price first, then qty. Callers index by
            // position.
            return Arrays.asList(new Object[]{totalPrice,totalStkQty});
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign detail failed");
            return null;
        }
    }

    /**
     * 為Wizard顯示打數值
     *
     */
    public void setInfoOfCampaignForWizard(String type, BigDecimal masreckey) {
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        int buysize = 0;
        int camsize = 0;
        String msg = "";
        String msgtemp = "";
        Date docDate = getEffectivePriceDate();
        boolean bMatch = false;
        try {
            // When the wizard setting is "N", the method returns before anything is changed,
            // including calCamStatus.
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard)) {
                return;
            }
            // calCamStatus is set to "C" for every type, before any of the early returns below. It
            // stays set even when no message is produced.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
            if ("H".equals(type)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = dateFormat.format(docDate);
                // Formats and re-parses the date to drop its time part, so the DATE_FROM/DATE_TO
                // comparison is by day only. The time is compared separately as an "hh:mm" string.
                Date currDate = dateFormat.parse(strDate, new ParsePosition(0));
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
                String currTime = timeFormat.format(docDate);
                // The parameter list must follow the order of the ? placeholders: the date twice,
                // the time twice, the header total, and then shop and VIP class for type 'AA',
                // shop for 'BB' and class for 'CC'.
                List<Vector> result =
                        EpbApplicationUtility.getResultList(
                            "SELECT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE = 'POSRDISCN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= ? AND B.TOTAL_AMT >= 0 AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE='BB' AND A.SHOP_ID = ?) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) ORDER BY A.PRIORITY_NO, B.TOTAL_AMT",
                            Arrays.asList(new Object[]{
                            currDate,
                            currDate,
                            currTime,
                            currTime,
                            EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                            }));
                Iterator iterator = result.iterator();
                BigDecimal totalAmt = BigDecimal.ZERO;
                String eachFlg = "";
                String discChr = "";
                BigDecimal discNum = BigDecimal.ZERO;
                BigDecimal discAmt = BigDecimal.ZERO;
                // The header messages are loaded only when there is a result iterator. If the
                // query returns no rows, msg stays empty and the wizard is not updated.
                if (iterator != null) {
                    EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_3", "Buy every", null);
                    EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
                    EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_5", "You will get the discount", null);
                    EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
                    EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_8", "Now only", null);
                    EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_9", "to go", null);
                    msgtemp += epMsg9.getMsg();
                    // Only the first row is used. The query orders by PRIORITY_NO and then
                    // TOTAL_AMT, so this is the highest-priority and lowest-threshold tier that is
                    // still at or above the current total.
                    if (iterator.hasNext()) {
                        Vector vector = (Vector) iterator.next();
                        totalAmt = (BigDecimal) vector.get(0);
                        eachFlg = vector.get(1) == null ? "" : vector.get(1).toString();
                        discChr = vector.get(2) == null ? "" : vector.get(2).toString();
                        discNum = vector.get(3) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(3);
                        discAmt = vector.get(4) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(4);
                        if ("Y".equals(eachFlg)) {
                            msgtemp = epMsg3.getMsg();
                        } else {
                            msgtemp = epMsg4.getMsg();
                        }
                        msg += msgtemp + " " + totalAmt + ",\n";
                        msg += epMsg5.getMsg() + ":\n";
                        if (!"".equals(discChr)) {
                            msgtemp = "% " + epMsg6.getMsg() + " = " + discNum + "\n";
                        } else {
                            msgtemp = "$ " + epMsg6.getMsg() + " = " + discAmt + "\n";
                        }
                        msg += msgtemp;
                        // Shows how far the document is from the tier amount: tier 500 with a
                        // current total of 380 gives "Now only 120". A null header total counts as
                        // 0.
                        msgtemp = epMsg8.getMsg() + " " + totalAmt.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt) + " ";
                        msg += msgtemp;
                        EpbPosGlobal.epbPoslogic.setWizard(msg);
                    }
                }
            } else {
                PosMcItem posmcitem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));
                // Buy rows are ordered by QTY descending. The "(n)." numbers use this order and
                // also count skipped rows, so the shown numbers can have gaps.
                List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{masreckey}));
                buysize = posmcitembuys.size();
                List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{masreckey}));
                camsize = posmcitemcams.size();
                BigDecimal stkQty = BigDecimal.ZERO;
                //1. [Mas id] of pos_mc_mas
                msg = EpbPosLogicEx.getSubMcId(posmcitem.getRecKey().toBigInteger()) + "\n";
                //2. remark of the campaign item
                if (posmcitem.getRemark() != null && posmcitem.getRemark().length() != 0) {
                    msg += posmcitem.getRemark() + "\n";
                }
                //3. Buy msg
                if ("B".equals(type)) {
                    EpMsg epMsg10 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_10", "If you buy more as belows", null);
                    EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
                    EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
                    EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13", "Name", null);
                    EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
                    EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
                    EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
                    EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
                    EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
                    EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
                    EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
                    EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
                    EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
                    EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);
                    EpMsg epMsg14 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_14", "You can enjoy the bundles at total price", null);
                    EpMsg epMsg65 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_65", "You will get discount", null);
                    EpMsg epMsg66 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_66", "Discount", null);
                    for (int i = 0; i < buysize; i++) {
                        boolean bPoint = false;
                        PosMcItemBuy posmcitembuy = posmcitembuys.get(i);
                        stkQty = posmcitembuy.getQty() == null ? new BigDecimal("0") : posmcitembuy.getQty();
                        // Skips buy rows that set no criteria at all. Here a stkattr value of "*"
                        // counts as unset, like null or "".
                        if (!((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) && (posmcitembuy.getStkattr1() == null || "".equals(posmcitembuy.getStkattr1()) || "*".equals(posmcitembuy.getStkattr1())) && (posmcitembuy.getStkattr2() == null || "".equals(posmcitembuy.getStkattr2()) || "*".equals(posmcitembuy.getStkattr2())) && (posmcitembuy.getStkattr3() == null || "".equals(posmcitembuy.getStkattr3()) || "*".equals(posmcitembuy.getStkattr3())) && (posmcitembuy.getStkattr4() == null || "".equals(posmcitembuy.getStkattr4()) || "*".equals(posmcitembuy.getStkattr4())) && (posmcitembuy.getStkattr5() == null || "".equals(posmcitembuy.getStkattr5()) || "*".equals(posmcitembuy.getStkattr5())) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")))) {
                            for (int j = 0; j < size; j++) {
                                // getPosLine(j) loads line j into epbPosLine, and the condition
                                // below reads that current line. Other code that calls getPosLine
                                // inside this loop would change which line is being tested.
                                EpbPosGlobal.epbPoslogic.getPosLine(j);
                                // A line counts toward a buy row only if four conditions hold. It
                                // must not already be in a campaign (mcId empty). Its discType
                                // must be "N", or "W" when the weight setting is "Y". When the
                                // salepbmc setting is "Y", it must have no pbMcId. Every non-empty
                                // criterion on the buy row must equal the line's value, and an
                                // empty criterion matches anything.
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                        && (("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                        || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))
                                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                        && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                        && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                        && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                        && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                        && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                        && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                        && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                        && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                        && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                        && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                        && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                        && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                        && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                        && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                        && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                        && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(),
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
                                    // This flag is set by any matching line, even when the
                                    // required quantity is already covered. The type "B" and type
                                    // "C" exits below rely on it, so it must stay outside the
                                    // quantity test.
                                    bMatch = true;
                                    if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                                        // Lines other than "X" reduce the required quantity. A
                                        // null stkQty counts as zero.
                                        stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                    } else if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3)) {
                                        // An "X" line counts only when refFlg3 is "Y". It also
                                        // switches the check below to the negative-remainder rule.
                                        stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                        bPoint = true;
                                    }
                                }
                            }
                            // Decides whether a buy row is listed. For normal lines, stkQty is the
                            // quantity still missing, so the row is listed only while it is above
                            // zero (row qty 3, matching lines total 1 → "Quantity = 2"). If a
                            // matched line was an "X" line with refFlg3 "Y", the row is listed
                            // only when the subtraction went below zero.
                            if ((!bPoint && stkQty.compareTo(BigDecimal.ZERO) == 1) || (bPoint && stkQty.compareTo(BigDecimal.ZERO) < 0)) {
                                if ("".equals(msg) && "B".equals(type)) {
                                    msg += epMsg10.getMsg() + ":\n";
                                }
                                msg += "(" + (i + 1) + ").";
                                msg += epMsg11.getMsg() + " = " + stkQty + "\n";
                                msg += posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") ? "" : (epMsg12.getMsg() + " = " + posmcitembuy.getStkId() + "\n");
                                if (posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")) {
                                    String sktName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitembuy.getStkId());
                                    msg += sktName == null || sktName.equals("") ? "" : (epMsg13.getMsg() + " = " + sktName + "\n");
                                }
                                msg += (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") ? "" : (epMsg29.getMsg() + " = " + posmcitembuy.getCat1Id() + "\n"));
                                msg += (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") ? "" : (epMsg30.getMsg() + " = " + posmcitembuy.getCat2Id() + "\n"));
                                msg += (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") ? "" : (epMsg31.getMsg() + " = " + posmcitembuy.getCat3Id() + "\n"));
                                msg += (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") ? "" : (epMsg32.getMsg() + " = " + posmcitembuy.getCat4Id() + "\n"));
                                msg += (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") ? "" : (epMsg33.getMsg() + " = " + posmcitembuy.getCat5Id() + "\n"));
                                msg += (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") ? "" : (epMsg34.getMsg() + " = " + posmcitembuy.getCat6Id() + "\n"));
                                msg += (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") ? "" : (epMsg35.getMsg() + " = " + posmcitembuy.getCat7Id() + "\n"));
                                msg += (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") ? "" : (epMsg36.getMsg() + " = " + posmcitembuy.getCat8Id() + "\n"));
                                msg += (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") ? "" : (epMsg37.getMsg() + " = " + posmcitembuy.getBrandId() + "\n"));
                                msg += (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") ? "" : (epMsg38.getMsg() + " = " + posmcitembuy.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId())));
                            }
                            // A blank line is added for every buy row that has criteria, even when
                            // that row is not listed.
                            msg += "\n";
                        }
                    }
                    // Sub type 'C' ends right after the buy list. The campaign section below is
                    // never reached for it.
                    if (Character.valueOf('C').equals(posmcitem.getSubType())) {
                        // A negative net price is shown as a positive discount: -20 becomes "$
                        // Discount = 20". A zero or positive price is shown as a bundle total
                        // price.
                        if (posmcitem.getNetPrice() != null && posmcitem.getNetPrice().compareTo(BigDecimal.ZERO) < 0) {
                            msg += epMsg65.getMsg() + ":\n";
                            msgtemp = "$ " + epMsg66.getMsg() + " = " + posmcitem.getNetPrice().multiply(new BigDecimal("-1")) + "\n";
                            msg += msgtemp;
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                        } else {
                            msg += epMsg14.getMsg() + " = " + posmcitem.getNetPrice();
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                        }
                        return;
                    }
                }
                // For type "B", nothing is shown unless at least one document line matched a buy
                // row.
                if (type.equals("B") && !bMatch) {
                    return;
                }
                // For type "C", bMatch is already true from the buy loop only when type was "B",
                // so this test runs only if a line matched earlier. It then requires at least one
                // buy row with a real criterion.
                if (type.equals("C") && bMatch) {
                    for (int i = 0; i < buysize; i++) {
                        PosMcItemBuy posmcitembuy = posmcitembuys.get(i);
                        if ((posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")) || 
                            (posmcitembuy.getBrandId() != null && !posmcitembuy.getBrandId().equals("") ) || 
                            (posmcitembuy.getCat1Id() != null && !posmcitembuy.getCat1Id().equals("")) || 
                            (posmcitembuy.getCat2Id() != null && !posmcitembuy.getCat2Id().equals("")) || 
                            (posmcitembuy.getCat3Id() != null && !posmcitembuy.getCat3Id().equals("")) || 
                            (posmcitembuy.getCat4Id() != null && !posmcitembuy.getCat4Id().equals("")) || 
                            (posmcitembuy.getCat5Id() != null && !posmcitembuy.getCat5Id().equals("")) || 
                            (posmcitembuy.getCat6Id() != null && !posmcitembuy.getCat6Id().equals("")) || 
                            (posmcitembuy.getCat7Id() != null && !posmcitembuy.getCat7Id().equals("")) || 
                            (posmcitembuy.getCat8Id() != null && !posmcitembuy.getCat8Id().equals("")) || 
                            (posmcitembuy.getMcgrpId() != null && !posmcitembuy.getMcgrpId().equals(""))) {
                            bMatch = true;
                        }
                    }
                    if (!bMatch) return;
                }
                //5. Campaign info
                if (type.equals("C")) {
                    EpMsg epMsg15 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_15", "What you buy meet the requirements of our campaign", null);
                    EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                    msg += epMsg15.getMsg() + ",\n";
                    msg += epMsg16.getMsg() + ":\n";
                } else {
                    EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                    msg += epMsg16.getMsg() + ":\n";
                }
                //6. sub type 1 (buy any one or buy all)
                if (posmcitem.getSubType1().toString().equals("A")) {
                    EpMsg epMsg18 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_18", "Buy any one", null);
                    msgtemp = "(" + epMsg18.getMsg() + ")\n";
                } else {
                    EpMsg epMsg19 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_19", "Buy all", null);
                    msgtemp = "(" + epMsg19.getMsg() + ")\n";
                }
                msg += msgtemp;
                //7.Each
                EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
                EpMsg epMsg20 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_20", "Total Price", null);
                EpMsg epMsg21 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_21", "Specail Price", null);
                EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
                EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
                EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13", "Name", null);
                EpMsg epMsg23 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_23", "Plu Id", null);
                EpMsg epMsg24 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_24", "Stkattr1", null);
                EpMsg epMsg25 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_25", "Stkattr2", null);
                EpMsg epMsg26 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_26", "Stkattr3", null);
                EpMsg epMsg27 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_27", "Stkattr4", null);
                EpMsg epMsg28 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_28", "Stkattr5", null);
                EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
                EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
                EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
                EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
                EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
                EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
                EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
                EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
                EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
                EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);
                // Lists each campaign reward row in QTY-descending order. The label depends on
                // pdtFlg: 'A' shows total price, 'B' shows special price, 'C' and 'F' show a
                // percentage discount, and 'D' and 'E' show an amount discount.
                for (int i = 0; i < camsize; i++) {
                    PosMcItemCam posmcitemcam = posmcitemcams.get(i);
                    msg += "(" + (i + 1) + ").";
                    msg += epMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";
                    if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = epMsg20.getMsg();
                    } else if (Character.valueOf('B').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = epMsg21.getMsg();
                    } else if (Character.valueOf('C').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = "% " + epMsg6.getMsg();
                    } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = "% " + epMsg6.getMsg();
                    } else if (Character.valueOf('D').equals(posmcitemcam.getPdtFlg()) || Character.valueOf('E').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = "$ " + epMsg6.getMsg();
                    }
                    // The value printed after the label is always the row's net price, whatever
                    // the flag is.
                    msg += msgtemp + " = " + posmcitemcam.getNetPrice() + "\n";
                    msg += posmcitemcam.getStkId() == null ? "" : (epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                    if (posmcitemcam.getStkId() != null) {
                        String sktName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                        msg += sktName.equals("") ? "" : (epMsg13.getMsg() + " = " + sktName + "\n");
                    }
                    msg += (posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("") ? "" : (epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n"));
                    msg += (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") ? "" : (epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n"));
                    msg += (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") ? "" : (epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n"));
                    msg += (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") ? "" : (epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n"));
                    msg += (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") ? "" : (epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n"));
                    msg += (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") ? "" : (epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n"));
                    msg += (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") ? "" : (epMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n"));
                    msg += (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") ? "" : (epMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n"));
                    msg += (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") ? "" : (epMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n"));
                    msg += (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") ? "" : (epMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n"));
                    msg += (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") ? "" : (epMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n"));
                    msg += (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") ? "" : (epMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n"));
                    msg += (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") ? "" : (epMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n"));
                    msg += (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") ? "" : (epMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n"));
                    msg += (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") ? "" : (epMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n"));
                    msg += (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") ? "" : (epMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId())));
                }
                EpbPosGlobal.epbPoslogic.setWizard(msg);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),
                null,
                ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign for wizard failed");
        }
    }

    /**
     * Builds the wizard text for a multi-condition item campaign and posts it to the wizard. It
     * does nothing when the wizard setting is N. The mas record key and head total are not read
     * here.
     */
    private void setInfoOfCampaign2ForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {

        String msg = "";
        String term = "";
        try {

            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard)) {
                return;
            }

            // This status is set before any lookup, so it stays C even when the item or its
            // campaign lines are missing or the type is unknown.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";

            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{headreckey}));
            if (posMcItem == null) {
                return;
            }

            // Rows come back sorted by quantity, largest first, and are numbered in that order
            // from 1 in the message.
            List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{headreckey}));
            int camSize = posmcitemcams.size();
            // With no campaign lines nothing is shown, but the campaign status has already been
            // set to C above.
            if (camSize <= 0) {
                return;
            }

            msg = EpbPosLogicEx.getSubMcId(posMcItem.getRecKey().toBigInteger()) + "\n";
            if (posMcItem.getRemark() != null && posMcItem.getRemark().length() != 0) {
                msg += posMcItem.getRemark() + "\n";
            }

            BigDecimal totalAmt = posMcItem.getNetPrice();
            // Only types E and L produce a message; E and L differ only in the heading text, and
            // both use the item's net price as the amount shown. Any other type returns before the
            // wizard is changed.
            if (type.equals("E")) {
                EpMsg epMsg60 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_60", "Total Amount exceed", null);
                term = epMsg60.getMsg();
                msg += term + " " + totalAmt + ",\n";

                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                msg += epMsg16.getMsg() + ":\n";
            } else if (type.equals("L")) {
                EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
                term = epMsg4.getMsg();
                msg += term + " " + totalAmt + ",\n";

                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                msg += epMsg16.getMsg() + ":\n";
            } else {
                return;
            }

            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
            EpMsg epMsg20 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_20", "Total Price", null);
            EpMsg epMsg21 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_21", "Specail Price", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
            EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
            EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13", "Name", null);
            EpMsg epMsg23 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_23", "Plu Id", null);

            EpMsg epMsg24 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_24", "Stkattr1", null);
            EpMsg epMsg25 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_25", "Stkattr2", null);
            EpMsg epMsg26 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_26", "Stkattr3", null);
            EpMsg epMsg27 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_27", "Stkattr4", null);
            EpMsg epMsg28 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_28", "Stkattr5", null);

            EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
            EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
            EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
            EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);

            EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
            EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
            EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
            EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);

            EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
            EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);

            // one numbered block per campaign line, listing only the filled-in criteria
            for (int i = 0; i < camSize; i++) {
                PosMcItemCam posmcitemcam = posmcitemcams.get(i);
                msg += "(" + (i + 1) + ").";
                msg += epMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";

                // Flags A and B label the net price as a total or special price, while C and the
                // percentage-net-price flag show it as a percent discount, and D and E as an
                // amount. Any other flag leaves term unchanged from the previous row or from the
                // header text.
                if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
                    term = epMsg20.getMsg();
                } else if (Character.valueOf('B').equals(posmcitemcam.getPdtFlg())) {
                    term = epMsg21.getMsg();
                } else if (Character.valueOf('C').equals(posmcitemcam.getPdtFlg())) {
                    term = "% " + epMsg6.getMsg();
                } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitemcam.getPdtFlg())) {
                    term = "% " + epMsg6.getMsg();
                } else if (Character.valueOf('D').equals(posmcitemcam.getPdtFlg()) || Character.valueOf('E').equals(posmcitemcam.getPdtFlg())) {
                    term = "$ " + epMsg6.getMsg();
                }
                msg += term + " = " + posmcitemcam.getNetPrice() + "\n";
                msg += (posmcitemcam.getStkId() == null ? "" : epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                if (posmcitemcam.getStkId() != null) {
                    String stkName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                    // The looked-up stock name is skipped when it comes back empty, so the name
                    // line appears only for known stock ids.
                    msg += (stkName.equals("") ? "" : epMsg13.getMsg() + " = " + stkName + "\n");
                }

                msg += (posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("") ? "" : epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n");
                msg += (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") ? "" : epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n");
                msg += (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") ? "" : epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n");
                msg += (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") ? "" : epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n");
                msg += (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") ? "" : epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n");
                msg += (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") ? "" : epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n");

                msg += (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") ? "" : epMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n");
                msg += (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") ? "" : epMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n");
                msg += (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") ? "" : epMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n");
                msg += (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") ? "" : epMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n");

                msg += (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") ? "" : epMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n");
                msg += (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") ? "" : epMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n");
                msg += (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") ? "" : epMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n");
                msg += (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") ? "" : epMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n");

                msg += (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") ? "" : epMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n");
                // A member-group criterion appends the group's item list right after its own line;
                // the org id from the POS settings picks which group items are listed.
                msg += (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") ? "" : epMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId()));
                // Term still holds the price label from this row (or an earlier row, when the flag
                // matched no branch), so the trailing text joins that label with the group label
                // and has no line break.
                term += epMsg38.getMsg();
                msg += term;
            }
            EpbPosGlobal.epbPoslogic.setWizard(msg);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }

    /**
     * Builds the wizard text for a head discount campaign of type H and posts it. Other types, or
     * the wizard setting N, leave the wizard as it was.
     */
    private void setInfoOfHeadDiscCampaignForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {

        String msg = "";
        String term = "";
        try {

            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard)) {
                return;
            }
            if (!type.equals("H")) {
                return;
            }

            EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_3", "Buy every", null);
            EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
            EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_5", "You will get the discount", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
            EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_7", "Discount(Max)", null);
            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_9", "to go", null);
            EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_8", "Now only", null);

            // Only the first matching row is used, the one with the lowest total amount. With no
            // row, nothing is shown.
            List<Vector> result = EpbApplicationUtility.getResultList("SELECT DISTINCT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.REC_KEY = ? AND B.REC_KEY = ? ORDER BY B.TOTAL_AMT", Arrays.asList(new Object[]{masreckey, headreckey}));
            Iterator iterator = result.iterator();
            BigDecimal totalAmt = BigDecimal.ZERO;
            String eachFlg = "";
            String discChr = "";
            BigDecimal discNum = BigDecimal.ZERO;
            BigDecimal discAmt = BigDecimal.ZERO;
            if (iterator != null && iterator.hasNext()) {
                Vector row = (Vector) iterator.next();
                // The total amount column is cast without a null check, so a null total goes on to
                // the subtraction below, which then throws and is reported through the handler at
                // the end.
                totalAmt = (BigDecimal) row.get(0);
                eachFlg = row.get(1) == null ? "" : row.get(1).toString();
                discChr = row.get(2) == null ? "" : row.get(2).toString();
                discNum = row.get(3) == null ? BigDecimal.ZERO : (BigDecimal) row.get(3);
                discAmt = row.get(4) == null ? BigDecimal.ZERO : (BigDecimal) row.get(4);

                // Flag Y reads as a repeating "buy every" threshold. Any other value, X included,
                // reads as a single "amount exceed" threshold.
                if (eachFlg.equals("Y")) {
                    term = epMsg3.getMsg();
                } else {
                    term = epMsg4.getMsg();
                }
                msg += term + " " + totalAmt + ",\n";

                msg += epMsg5.getMsg() + ":\n";

                // a percentage discount applies only when it differs from the default discount number
                if (discChr == null || discChr.equals("") || discNum == null || discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0) {
                    if (eachFlg.equals("X")) {
                        term = "$ " + epMsg7.getMsg() + " = " + discAmt + "\n";
                    } else {
                        term = "$ " + epMsg6.getMsg() + " = " + discAmt + "\n";
                    }
                } else {
                    term = "% " + epMsg6.getMsg() + " = " + discNum + "\n";
                }
                msg += term;

                if (eachFlg.equals("X")) {
                    // With flag X the "Now only ... to go" remainder is shown only while the
                    // threshold is still above the head total; once reached, only the "to go" text
                    // is appended. A null head total counts as zero.
                    if (totalAmt.compareTo(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) > 0) {
                        term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                    } else {
                        term = "";
                    }
                } else {
                    // For any flag other than X the remainder is always shown and can be zero or
                    // negative: a threshold of 100 against a head total of 120 prints -20.
                    term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                }

                term += epMsg9.getMsg();
                msg += term;

                EpbPosGlobal.epbPoslogic.setWizard(msg);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }
    
    /**
     * Sets line total after discount for bundle sales, spreading the bundle amount
     * over the lines of the given sub MC that still need distribution.
     * @param submcid sub MC id of the bundle lines
     * @param bundleamt bundle amount to distribute
     * @param totalamtproportion total line amount used as proportion base
     * @param totalqtyproportion total quantity used as proportion base when there is no amount base
     * @return true on success, false on failure
     */
    public boolean setLineTotalAftDiscForBundleSales(String submcid, BigDecimal bundleamt, BigDecimal totalamtproportion, BigDecimal totalqtyproportion) {
        try {
            //distribute bundle amount across the matching lines
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int saveRow = 0;
            BigDecimal distributeAmt = BigDecimal.ZERO;
            for(int intA = 0 ; intA < listSize; intA++){
                // This loads row intA into epbPosLine, so every field read below refers to that
                // row.
                EpbPosGlobal.epbPoslogic.getPosLine(intA);
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId).equals(submcid) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute) {

                    // A zero or negative amount base switches to the quantity proportion. If that
                    // base is also null or zero, the line total becomes zero.
                    if (!(totalamtproportion.compareTo(BigDecimal.ZERO) == 1)) {
                        // Example: stkQty 2, total quantity 5, bundle 100 gives 2/5 = 0.4, times
                        // 100 = 40 before rounding.
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalqtyproportion != null && totalqtyproportion.compareTo(BigDecimal.ZERO) != 0 ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalqtyproportion, 10, BigDecimal.ROUND_HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalamtproportion != null && totalamtproportion.compareTo(BigDecimal.ZERO) != 0 ? (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal).divide(totalamtproportion, 10, BigDecimal.ROUND_HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    }

                    // Net price is derived from the new total first, and the discount is then set
                    // from it. Repeat both whenever lineTotalAftDisc changes.
                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                    EpbPosLogicEx.setDisc();
                   
                    // Summing the rounded line values lets the remainder step place the exact
                    // rounding gap. For example, 100 spread over three equal lines gives 33.33
                    // each, a sum of 99.99, so the last line gets 0.01 more.
                    distributeAmt = distributeAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    
                    // Clearing the flag stops a later call from distributing to this line again.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = false;
                    
                    saveRow = intA;
                    
                }
            }

             // put any rounding difference on the last distributed line
             if((distributeAmt == null ? BigDecimal.ZERO : distributeAmt).compareTo(bundleamt == null ? BigDecimal.ZERO : bundleamt) !=0){
                 // saveRow is the last line that was distributed. Reloading that row makes the
                 // adjustment below apply to it.
                 EpbPosGlobal.epbPoslogic.getPosLine(saveRow);
                 
                 EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.add(
                         (bundleamt == null ? BigDecimal.ZERO : bundleamt).subtract(distributeAmt == null ? BigDecimal.ZERO : distributeAmt)
                 );
                 
                 EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                 EpbPosLogicEx.setDisc();
                 
             }

            return true;

        } catch (Throwable ex) {
            // Any failure, including runtime errors, is reported to the user and returns false.
            java.util.logging.Logger.getLogger(EpbPosLogic.class.getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(),
                    null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set line total for bundles sales failed");
            return false;
        }
    }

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

    /**
     * Applies the campaign item prices to the POS lines, splitting a line when a total amount
     * quantity tier covers only part of its quantity.
     */
    private static Boolean calPoscam8(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String additionalCamFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        try {
            BigDecimal netPrice = ZERO;
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int i = 0;
            List<PosMcItemPrice> itemPrices = new ArrayList<PosMcItemPrice>();

            // Rows come back ordered by QTY1 largest first, so bigger quantity tiers are tried
            // before smaller ones for the same line.
            List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{
                itemRecKey
            });

            // No price rows for the item means there is nothing to apply. This is still reported
            // as success.
            if (entities == null || entities.isEmpty()) {
                return true;
            } else {
                for (Object entity : entities) {
                    itemPrices.add((PosMcItemPrice) entity);
                }
            }
            for (i = 0; i < listSize; i++) {

                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // Lines that already carry a campaign id are left unchanged, so each line is
                // priced by only one campaign in this pass.
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)) {
                    // Only lines with discType N are eligible, or W lines when the weight setting
                    // is Y.
                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))) {
                        // When the salepbmc setting is Y, lines that already hold a pbMcId are
                        // skipped as well.
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)) {
                                continue;
                            }
                        }
                        // The loop does not stop after the first applied row. A later row that
                        // also matches the same line is applied on top of the already changed
                        // price.
                        for (PosMcItemPrice posMcItemPrice : itemPrices) {
                            // Each filter field on the row restricts the match only when it is
                            // non-empty, so an empty field matches any line. The row is skipped as
                            // soon as one filled field differs or the mc group check fails.
                            if (posMcItemPrice.getStkId() != null && !"".equals(posMcItemPrice.getStkId()) && !posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) || posMcItemPrice.getCat1Id() != null && !"".equals(posMcItemPrice.getCat1Id()) && !posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id) || posMcItemPrice.getCat2Id() != null && !"".equals(posMcItemPrice.getCat2Id()) && !posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id) || posMcItemPrice.getCat3Id() != null && !"".equals(posMcItemPrice.getCat3Id()) && !posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id) || posMcItemPrice.getCat4Id() != null && !"".equals(posMcItemPrice.getCat4Id()) && !posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id) || posMcItemPrice.getCat5Id() != null && !"".equals(posMcItemPrice.getCat5Id()) && !posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id) || posMcItemPrice.getCat6Id() != null && !"".equals(posMcItemPrice.getCat6Id()) && !posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id) || posMcItemPrice.getCat7Id() != null && !"".equals(posMcItemPrice.getCat7Id()) && !posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id) || posMcItemPrice.getCat8Id() != null && !"".equals(posMcItemPrice.getCat8Id()) && !posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id) || posMcItemPrice.getBrandId() != null && !"".equals(posMcItemPrice.getBrandId()) && !posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId) || posMcItemPrice.getMcgrpId() != null && !"".equals(posMcItemPrice.getMcgrpId()) && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                continue;
                            }
                            // This branch takes rows whose quantity range excludes the line, plus
                            // every row whose flag is not B, C, D, E or F, which means
                            // total-amount rows. Those rows never reach the per-unit pricing
                            // further down.
                            if (posMcItemPrice.getQty1() != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty1()) < 0 ||
                                    posMcItemPrice.getQty2() != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty2()) > 0 ||
                                    (!(SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) ||
                                    DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg()) ||
                                    PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemPrice.getPdtFlg()) ||
                                    DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()) ||
                                    DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())))) {

                                // A total-amount tier applies only when qty1 equals qty2, is above
                                // zero and is no more than the line quantity. Every other row that
                                // reached this branch is skipped by the continue below.
                                if (posMcItemPrice.getQty1() != null && posMcItemPrice.getQty2() != null && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0 && posMcItemPrice.getQty1().compareTo(ZERO) > 0 && posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) <= 0 && TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
                                    netPrice = posMcItemPrice.getNetPrice();

                                    // If the tier quantity is exactly the line quantity, the whole
                                    // line is priced with no split.
                                    if (posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) == 0) {
                                        // For a total-amount tier, the row's net price is the
                                        // total for the tier quantity. Example: 3 units for 10.00
                                        // gives lineTotalAftDisc 10.00, and the unit net price is
                                        // worked back from that total.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();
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
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                    } else {

                                        // split the line: the copy keeps the rest of the quantity, this line gets the tier quantity
                                        netPrice = posMcItemPrice.getNetPrice();
                                        EpbPosLine epbPosLineTemp = new EpbPosLine();
                                        // Holds the object of line i so its struct can be copied
                                        // after getPosLine(i + 1) has moved the current-line
                                        // pointer to the new line.
                                        epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                        // Keeps the loop bound in step with the inserted line so
                                        // the outer loop still visits every line, including the
                                        // new copy.
                                        listSize++;
                                        EpbPosGlobal.epbPoslogic.addPosLine();
                                        // The copy goes directly after line i. Because it still
                                        // has an empty mcId, the outer loop reaches it on a later
                                        // pass and tests it against the tiers again. Example:
                                        // stkQty 5 with a tier of qty1 = qty2 = 3 leaves 3 units
                                        // on line i at the tier total and 2 units on line i+1,
                                        // which then gets its own tier check.
                                        EpbPosGlobal.epbPoslogic.insertPosLineToList(i + 1);
                                        EpbPosGlobal.epbPoslogic.getPosLine(i + 1);
                                        EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);

                                        // The copy starts with line i's full quantity, so the tier
                                        // quantity is removed here. Its totals are recalculated at
                                        // the normal price.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(posMcItemPrice.getQty1());
                                        // Set on both parts of a split so each one gets its VIP or
                                        // head discount worked out again.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                        // Switches back to line i. The tier price and campaign
                                        // fields below must land on this line, and the rest of the
                                        // inner loop also works on it.
                                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = posMcItemPrice.getQty1();

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();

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
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                        // Only the tier-priced part loses the deposit. The copy
                                        // keeps the deposit values it took from line i.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    }

                                }
                                continue;
                            }

                            // From here on, the row's net price means a different thing for each
                            // flag: a unit price, a percentage or an amount.
                            netPrice = posMcItemPrice.getNetPrice();
                            if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg())) {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                EpbPosLogicEx.setDisc();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())) {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                // Example: a value of 10 gives discChr "10%".
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                String newDiscChr;
                                // Flag F stacks a further percentage onto the existing discount
                                // text. Example: "10%" with 5 becomes "10%5%". Text without a
                                // trailing % gets a separator added first.
                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                } else {
                                    newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                }
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                // Flag D takes the amount off the current net price. Example: net
                                // 80, list 100, amount 5 gives 75.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                EpbPosLogicEx.setDisc();

                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                // Flag E takes the amount off the list price instead, so the same
                                // figures give 95 and any earlier discount is replaced.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice);
                                EpbPosLogicEx.setDisc();

                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            }
                            // The head, additional-campaign and VIP flags are replaced only while
                            // they are "Y". A line already marked otherwise keeps its value.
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
                            // VIP takes precedence over the general promotion. The value is null
                            // when neither applies.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                        }
                    }
                }

            }

        } catch (Throwable e) {
            // Errors are passed on unchanged to the caller.
            throw e;
        }

        // The method always returns true when it completes. Failures only show as thrown errors.
        return true;
    }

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

    /**
     * Returns true only when both the campaign-item rows and the bundle amount are satisfied.
     * Every other outcome, including any exception, returns false, and in most of those cases the
     * line list is restored from the backup taken before it was changed. When boolSimulate is
     * true, a successful match is also rolled back, but calCamStatus is still set to "C".
     */
    private static Boolean calPoscam7Plus(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg,
            String appCode, String camLocId, String camDocId, String totalType, BigDecimal bundleAmt,
            boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion, boolean boolSimulate) {
        try {
            int buySize = 0;
            int camSize = 0;
            // This value is set again when the first loop starts. Later it is increased whenever a
            // line is split, so the index loops can reach the inserted lines.
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // A bundle amount of zero or less ends the method before any query is run or any line
            // is changed. No backup or recovery takes place in that case.
            if (bundleAmt.compareTo(ZERO) <= 0) {
                return false;
            }
            BigDecimal totalPrice = ZERO;
            int i = 0;
            boolean previewBuyMatch = false;
            BigDecimal previewTotalPrice = ZERO;
            boolean existFindAnyItems = false;
            // These buy rules decide which lines count towards the bundle amount. An empty list
            // means every eligible line counts.
            List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ", Arrays.asList(itemRecKey));
            buySize = posmcitembuys.size();

            // Preview pass. It only reads the lines and adds up their lineTotalAftDisc before any
            // campaign price is applied. The result feeds the "E"/"L" wizard info and the
            // appSettingCam7InclSelf fallback.
            for (listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i != listSize; ++i) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                boolean isFind;
                System.out.println("stkId:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId + ",secondStageCamId:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId + ",discType:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType + ",additionalCamFlg:"
                        + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg + ",lineTotalAftDisc:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                // A line is eligible when it has no second-stage campaign yet, additionalCamFlg is
                // "Y", and discType is "N" or "C", or "W" when appSettingWeightPB is "Y". The
                // campaign-item pass below does not accept "C" and also requires a positive
                // quantity.
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId))
                        && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "Y".equals(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)) {
                    System.out.println("enter loop");
                    isFind = false;

                    // Buy rules are checked only for total types "A" and "B". For "C", every
                    // eligible line counts whatever the rules say.
                    if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {

                        for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                            // A blank or null field on a buy rule acts as a wildcard. Every filled
                            // field must equal the line's value, and a filled mcgrpId must pass
                            // checkMcGroup. The first rule that matches is enough.
                            if (((posMcItemBuy.getStkId() == null || "".equals(posMcItemBuy.getStkId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                    && ((posMcItemBuy.getStkattr1() == null || "".equals(posMcItemBuy.getStkattr1())) || posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                    && ((posMcItemBuy.getStkattr2() == null || "".equals(posMcItemBuy.getStkattr2())) || posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                    && ((posMcItemBuy.getStkattr3() == null || "".equals(posMcItemBuy.getStkattr3())) || posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                    && ((posMcItemBuy.getStkattr4() == null || "".equals(posMcItemBuy.getStkattr4())) || posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                    && ((posMcItemBuy.getStkattr5() == null || "".equals(posMcItemBuy.getStkattr5())) || posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                    && ((posMcItemBuy.getBrandId() == null || "".equals(posMcItemBuy.getBrandId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                    && ((posMcItemBuy.getCat1Id() == null || "".equals(posMcItemBuy.getCat1Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                    && ((posMcItemBuy.getCat2Id() == null || "".equals(posMcItemBuy.getCat2Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                    && ((posMcItemBuy.getCat3Id() == null || "".equals(posMcItemBuy.getCat3Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                    && ((posMcItemBuy.getCat4Id() == null || "".equals(posMcItemBuy.getCat4Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                    && ((posMcItemBuy.getCat5Id() == null || "".equals(posMcItemBuy.getCat5Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                    && ((posMcItemBuy.getCat6Id() == null || "".equals(posMcItemBuy.getCat6Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                    && ((posMcItemBuy.getCat7Id() == null || "".equals(posMcItemBuy.getCat7Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                    && ((posMcItemBuy.getCat8Id() == null || "".equals(posMcItemBuy.getCat8Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                    && ((posMcItemBuy.getMcgrpId() == null || "".equals(posMcItemBuy.getMcgrpId())) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                isFind = true;
                                if ("B".equals(totalType)) {
                                    // Under type "B", a single matching line anywhere in the list
                                    // is required before the threshold can be met. Lines that
                                    // don't match still add to the total.
                                    existFindAnyItems = true;
                                }
                                break;
                            }
                        }
                    }

                    // This decides which lines add to the total. Type "A" counts only lines that
                    // match a rule, unless there are no rules. Types "B" and "C" count every
                    // eligible line.
                    if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                        previewTotalPrice = previewTotalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        System.out.println("previewTotalPrice:" + previewTotalPrice + ",bundleAmt:" + bundleAmt + ",totalType:" + totalType + ",existFindAnyItems:" + (existFindAnyItems ? "true" : "false"));
                        // The check runs on the running total, so once previewBuyMatch becomes
                        // true it stays true. Under "B", the total only qualifies after a matching
                        // line has been seen. For example, with bundleAmt 100 and lines of 60 and
                        // 50, the flag is set at the second line.
                        if (previewTotalPrice.compareTo(bundleAmt) >= 0 && (!"B".equals(totalType) || existFindAnyItems && "B".equals(totalType))) {
                            previewBuyMatch = true;
                            System.out.println("previewBuyMatch:" + (previewBuyMatch ? "true" : "false"));
                        }
                    }
                }
            }
            Boolean buyMatch = false;
            Boolean camMatch = false;

            Boolean zeroQtyMatch = false;
            // Rows are read largest quantity first, so bigger requirements take lines before
            // smaller ones. Rows with a negative quantity are left out by the query.
            List<PosMcItemCam> posMcItemCams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY >= 0 ORDER BY QTY DESC", Arrays.asList(itemRecKey));
            if (posMcItemCams != null && posMcItemCams.size() > 0) {
                // This starts out true. Any row whose quantity cannot be fully covered sets it to
                // false and stops the loop over rows.
                camMatch = true;
                // A backup must be taken before any line is changed. Every path that does not keep
                // the result calls recovery() to return to this state.
                EpbPosLogicEx.backup();
                // Lines are used in net-price order while campaign quantities are given out. The
                // original order is restored at 413, before the buy pass.
                poslineSortByNetprice();
                int i1;
                for (PosMcItemCam posMcItemCam : posMcItemCams) {
                    BigDecimal oriStkQty = posMcItemCam.getQty();
                    // A row quantity of zero is treated as 1 here, so the matching loop is still
                    // entered. oriStkQty keeps the zero, which selects the "every eligible line"
                    // branch.
                    BigDecimal stkQty = ZERO.compareTo(oriStkQty) == 0 ? ONE : posMcItemCam.getQty();

                    zeroQtyMatch = false;
                    if (stkQty.compareTo(ZERO) > 0) {
                        // A zero-quantity TOTAL_AMT row is skipped, because a single total amount
                        // cannot be spread over an open-ended set of lines.
                        if (ZERO.compareTo(oriStkQty) != 0 || !TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                            i1 = 0;

                            do {
                                // listSize can grow inside this loop when a line is split, so the
                                // bound is checked again on every pass.
                                if (i1 >= listSize) {
                                    break;
                                }

                                EpbPosGlobal.epbPoslogic.getPosLine(i1);
                                // These are the eligibility rules of the campaign-item row. They
                                // follow the buy-rule wildcards, but without the stkattr fields,
                                // and the line must have a positive quantity.
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId)) && (("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                        || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(
                                        BigDecimal.ZERO) > 0 && (posMcItemCam.getStkId() == null || "".equals(posMcItemCam.getStkId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(
                                        posMcItemCam.getStkId())) && (posMcItemCam.getBrandId() == null || "".equals(posMcItemCam.getBrandId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(
                                        posMcItemCam.getBrandId())) && (posMcItemCam.getCat1Id() == null || "".equals(posMcItemCam.getCat1Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(
                                        posMcItemCam.getCat1Id())) && (posMcItemCam.getCat2Id() == null || "".equals(posMcItemCam.getCat2Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(
                                        posMcItemCam.getCat2Id())) && (posMcItemCam.getCat3Id() == null || "".equals(posMcItemCam.getCat3Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(
                                        posMcItemCam.getCat3Id())) && (posMcItemCam.getCat4Id() == null || "".equals(posMcItemCam.getCat4Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(
                                        posMcItemCam.getCat4Id())) && (posMcItemCam.getCat5Id() == null || "".equals(posMcItemCam.getCat5Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(
                                        posMcItemCam.getCat5Id())) && (posMcItemCam.getCat6Id() == null || "".equals(posMcItemCam.getCat6Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(
                                        posMcItemCam.getCat6Id())) && (posMcItemCam.getCat7Id() == null || "".equals(posMcItemCam.getCat7Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(
                                        posMcItemCam.getCat7Id())) && (posMcItemCam.getCat8Id() == null || "".equals(posMcItemCam.getCat8Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(
                                        posMcItemCam.getCat8Id())) && (posMcItemCam.getMcgrpId() == null || "".equals(posMcItemCam.getMcgrpId()) || EpbPosCheckUtility.checkMcGroup(
                                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemCam.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                    // isForceCalculateVipOrHead is set on every line that matches,
                                    // even when the branch below changes nothing else on it.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    // The line quantity exactly equals what the row still needs.
                                    // The whole line takes the campaign, and the row is then fully
                                    // covered.
                                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0 && ZERO.compareTo(oriStkQty) != 0) {
                                        // headFlg and vipDiscFlg are replaced only when the line
                                        // currently holds "Y". A line already set to another value
                                        // keeps it.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg
                                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        // "V" when the maximum VIP promotion applies, otherwise
                                        // "P" for the maximum promotion, otherwise null.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                        // A line under the campaign loses any deposit reference
                                        // and amount.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                        // The row's netPrice column holds the amount, the price or
                                        // the percentage, depending on PdtFlg. A null value is
                                        // read as zero.
                                        BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                        TOTAL AMT
                                        if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                            // TOTAL_AMT sets the line total directly, then works
                                            // back to the net price and the discount from it.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                            EpbPosLogicEx.setDisc();
                                        } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { // SPECIAL_PRICE
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                            EpbPosLogicEx.setDisc();
                                            // A special price replaces the net price. The discount
                                            // and the line total are then recalculated from that
                                            // price.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                            // DISCOUNT_PERCENTAGE replaces any existing discount.
                                            // For example, 15 gives discChr "15%" and discNum 15.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            String newDiscChr;
                                            // PDTFLG_PERCENTAGE_NETPRICE stacks this percentage
                                            // onto the existing discount. For example, "10%" and
                                            // 20 give "10%20%". A discChr with no "%" gets one
                                            // added first, so "10" and 20 give "10%20%" as well.
                                            // discChr must not be null here.
                                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr.endsWith("%")) {
                                                newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + netPrice + "%";
                                            } else {
                                                newDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr + "%" + netPrice + "%";
                                            }
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = newDiscChr;
                                            // discNum is taken from the combined string by
                                            // Calculator.getNetDiscount, not from netPrice alone.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getNetDiscount(newDiscChr);
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            // DISCOUNT_AMT_BASEON_NETPRICE takes the amount off
                                            // the current net price. For example, a net price of
                                            // 80 less 5 gives 75.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                            // DISCOUNT_AMT_BASEON_LISTPRICE takes the amount off
                                            // the list price, which ignores any earlier discount.
                                            // For example, a list price of 100 less 5 gives 95.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                            EpbPosLogicEx.setDisc();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                        }
                                        // The row is now fully covered. The check at 392 ends the
                                        // search for this row.
                                        stkQty = BigDecimal.ZERO;
                                    } else {
                                        // a zero quantity applies the campaign to every eligible line
                                        if (ZERO.compareTo(oriStkQty) == 0) {
                                            // For a zero-quantity row, each eligible line is
                                            // changed and the loop keeps going. stkQty stays at 1
                                            // in this branch, so the loop does not stop early.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            // Unlike the branch at 153, this one calls equals on
                                            // the line's own headFlg and vipDiscFlg, so those
                                            // fields must not be null.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg
                                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg
                                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                            Special_price
                                            if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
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
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                            zeroQtyMatch = false;
                                        } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                            // split the line: the part beyond the campaign quantity moves to a new line after it
                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                            // epbPosLineTemp ends up pointing at the current line
                                            // object rather than the new instance. The copy below
                                            // takes the values of the line being split.
                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                            // The new line must be counted so that the loop bound
                                            // includes it.
                                            ++listSize;
                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                            // The remainder is inserted directly after the line it
                                            // came from, so the original lines keep their relative
                                            // order.
                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(i1+1);
                                            EpbPosGlobal.epbPoslogic.getPosLine(i1+1);

                                            // The new line starts as a copy of the original,
                                            // including its original pricing. Only the excess
                                            // quantity stays with it. For example, a line of 5
                                            // against a need of 2 keeps 2 here, and the new line
                                            // holds 3.
                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(stkQty == null ? ZERO : stkQty);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            // The copied line's totals are recalculated for its
                                            // reduced quantity before moving back to the original
                                            // line.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            // Moves back to the original line. From here it
                                            // carries exactly stkQty units and takes the campaign.
                                            EpbPosGlobal.epbPoslogic.getPosLine(i1);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg
                                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            // The line total is recalculated for the reduced
                                            // quantity before any campaign pricing is applied.
                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                            BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                            TOTAL AMT
                                            if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                EpbPosLogicEx.setDisc();
                                            } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { // SPECIAL_PRICE
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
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
                                            } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                EpbPosLogicEx.setDisc();
                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                            }
                                            // The row is fully covered by the split. The break
                                            // leaves the line loop right away, so the inserted
                                            // remainder is not looked at for this row.
                                            stkQty = ZERO;
                                            break;
                                        } else {
                                            // The line quantity is less than what the row still
                                            // needs, so the whole line is used and the rest of the
                                            // need carries on to later lines.
                                            if (stkQty.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) >= 0) {
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg =
                                                        "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = ZERO;
                                                BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice();

//                                                TOTAL AMT
                                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                                    // the line gets its share of the total amount by quantity
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice == null ? BigDecimal.ZERO : netPrice));
                                                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                    EpbPosLogicEx.setDisc();
                                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) { // SPECIAL_PRICE
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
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
                                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    EpbPosLogicEx.setDisc();
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                }

                                                // The quantity still needed goes down by this line's
                                                // quantity. For example, a need of 5 with a line of
                                                // 2 leaves 3 for later lines.
                                                stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                            }
                                        }
                                    }

                                    // Stops scanning lines once the row is covered.
                                    if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                        break;
                                    }
                                }

                                ++i1;
                            } while (i1 != listSize);
                        }
                    }

                    // A row that is still not covered after all lines have been scanned fails the
                    // whole campaign. The later rows are not tried.
                    if (!zeroQtyMatch) {
                        if (stkQty.compareTo(ZERO) <= 0) {
                            continue;
                        }

                        camMatch = false;
                        break;
                    }
                }
                if (camMatch) {
                    System.out.println("match campaign items, continue to match buy items, camMatch:" + (camMatch ? "true" : "false"));
                    // The buy pass walks the lines in their original order.
                    poslineSortByOriLineNo();
                    existFindAnyItems = false;
                    buyMatch = false;
                    // The line count is read again, because splits may have added lines.
                    listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

                    // Buy pass on the changed lines. Lines that were just given the campaign now
                    // carry secondStageCamId, so they are left out here unless subMcId is null or
                    // empty.
                    for (i1 = 0; i1 != listSize; ++i1) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i1);
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId)) && ("N"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || "Y".equals(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) && "Y".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)) {
                            boolean isFind = false;

                            if (buySize > 0 && ("A".equals(totalType) || "B".equals(totalType))) {
                                for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                                    // The same buy-rule matching as the preview pass at 63.
                                    if (((posMcItemBuy.getStkId() == null || "".equals(posMcItemBuy.getStkId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                            && ((posMcItemBuy.getStkattr1() == null || "".equals(posMcItemBuy.getStkattr1())) || posMcItemBuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                            && ((posMcItemBuy.getStkattr2() == null || "".equals(posMcItemBuy.getStkattr2())) || posMcItemBuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                            && ((posMcItemBuy.getStkattr3() == null || "".equals(posMcItemBuy.getStkattr3())) || posMcItemBuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                            && ((posMcItemBuy.getStkattr4() == null || "".equals(posMcItemBuy.getStkattr4())) || posMcItemBuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                            && ((posMcItemBuy.getStkattr5() == null || "".equals(posMcItemBuy.getStkattr5())) || posMcItemBuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                            && ((posMcItemBuy.getBrandId() == null || "".equals(posMcItemBuy.getBrandId())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                            && ((posMcItemBuy.getCat1Id() == null || "".equals(posMcItemBuy.getCat1Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                            && ((posMcItemBuy.getCat2Id() == null || "".equals(posMcItemBuy.getCat2Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                            && ((posMcItemBuy.getCat3Id() == null || "".equals(posMcItemBuy.getCat3Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                            && ((posMcItemBuy.getCat4Id() == null || "".equals(posMcItemBuy.getCat4Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                            && ((posMcItemBuy.getCat5Id() == null || "".equals(posMcItemBuy.getCat5Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                            && ((posMcItemBuy.getCat6Id() == null || "".equals(posMcItemBuy.getCat6Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                            && ((posMcItemBuy.getCat7Id() == null || "".equals(posMcItemBuy.getCat7Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                            && ((posMcItemBuy.getCat8Id() == null || "".equals(posMcItemBuy.getCat8Id())) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                            && ((posMcItemBuy.getMcgrpId() == null || "".equals(posMcItemBuy.getMcgrpId())) || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemBuy.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        isFind = true;
                                        if ("B".equals(totalType)) {
                                            existFindAnyItems = true;
                                        }
                                        break;
                                    }

                                }

                            }

                            // A counted line is tagged with this campaign's head, sub-campaign and
                            // flags even if the bundle amount is never reached. recovery() undoes
                            // this on the failure paths.
                            if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                                totalPrice = totalPrice.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                // This uses equals on the line's own headFlg and vipDiscFlg, so
                                // those fields must not be null.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg =
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId = mcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = subMcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                System.out
                                        .println("totalPrice:" + totalPrice + ",bundleAmt:" + bundleAmt + ",totalType:" + totalType + ",existFindAnyItems:" + (existFindAnyItems ? "true" : "false"));
                                // Under "B", no comparison is made until a matching line has been
                                // seen. buyMatch follows the running total from that point on.
                                if (!"B".equals(totalType) || existFindAnyItems && "B".equals(totalType)) {
                                    System.out.println("enter compare");
                                    if (totalPrice.compareTo(bundleAmt) >= 0) {
                                        buyMatch = true;
                                    } else {
                                        buyMatch = false;
                                    }
                                }
                            }
                        }
                    }

                    // Success. The changes are kept unless this is a simulation, and the
                    // document's campaign status is set to "C" either way.
                    if (buyMatch) {
                        if (boolSimulate) {
                            EpbPosLogicEx.recovery();
                        }

                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                    } else if (previewBuyMatch && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCam7InclSelf)) {
                        if (boolSimulate) {
                            EpbPosLogicEx.recovery();
                        }

                        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                    } else if (previewBuyMatch) {
                        EpbPosLogicEx.recovery();
                        (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    } else {
                        // Neither pass reached the amount. The changes are undone, and the wizard
                        // is given code "L" only when some eligible amount exists.
                        EpbPosLogicEx.recovery();
                        if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                            (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                        }
                    }
                } else {
                    // The campaign-item rows were not covered, so the changes are undone. The
                    // wizard still receives "E" or "L" based on the preview alone.
                    EpbPosLogicEx.recovery();
                    if (previewBuyMatch) {
                        (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    } else if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                        (new EpbPosCampaignUtl()).setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                    }
                }

                // The document totals are recalculated after any line change or recovery, on every
                // path that reaches this point.
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(false);
                return buyMatch && camMatch;
            } else {
                // With no campaign-item rows, nothing has been backed up or changed.
                return false;
            }
        } catch (Throwable ex) {
            // Any failure, including an Error, rolls the lines back and returns false, so the
            // caller never sees a partly applied campaign.
            EpbPosLogicEx.recovery();
            LOG.error("Failed to calPoscam7", ex);
            return false;
        }
    }
    /**
     * 排序posLine by listprice
     */
    public static void poslineSortByListprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList<EpbPosLine.StructEpbPosLine>();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // The current position is kept in oriLineNo before lines are re-added, so
            // poslineSortByOriLineNo can restore this order later.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo =
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                // Prices are compared with compareTo, so 10 and 10.00 count as one price. Adding
                // the same price twice would add its lines twice.
                if (price.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] priceList = prices.toArray();
        // This sort fails if any listPrice is null, because BigDecimal cannot be compared with
        // null. The null-to-ZERO mapping below only takes effect when no null is stored.
        Arrays.sort(priceList);

        // The list is emptied after all lines are copied into newEpbPosLineList; each line is then
        // re-added through addOriPosLine and addPosLineToList.
        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        // Each distinct price is visited in ascending order, and every line with that price is
        // re-added in its original order. Lines with equal prices keep their relative order, and
        // each line is added exactly once.
        for (Object price : priceList) {

            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                if ((line.listPrice == null ? ZERO : line.listPrice).compareTo(
                        price instanceof BigDecimal ? (BigDecimal) price : ZERO) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    /**
     * 排序posLine by netprice
     */
    public static void poslineSortByNetprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList<EpbPosLine.StructEpbPosLine>();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo =
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                if (price.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] priceList = prices.toArray();
        Arrays.sort(priceList);

        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        for (Object price : priceList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                if ((line.netPrice == null ? ZERO : line.netPrice).compareTo(
                        price instanceof BigDecimal ? (BigDecimal) price : ZERO) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    /**
     * 排序posLine by oriLine
     */
    public static void poslineSortByOriLineNo() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList<EpbPosLine.StructEpbPosLine>();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        List<Integer> oriLineNos = new ArrayList<Integer>();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // oriLineNo is not reassigned here, so this restores the order saved by the price
            // sorts. Lines that share an oriLineNo keep their current relative order.
            if (!oriLineNos.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo)) {
                oriLineNos.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] oriLineNoList = oriLineNos.toArray();
        Arrays.sort(oriLineNoList);

        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        for (Object oriLineNo : oriLineNoList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                // The == comparison unboxes the Integer and compares the numeric values.
                if (line.oriLineNo == (Integer) oriLineNo) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    /**
     * getEffectivePriceDate
     *
     * @return Date
     */
    public static Date getEffectivePriceDate() {
        //G定金
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDepositColDate)
                && "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !EpbPosGlobal.epbPoslogic.epbPosMas.collectionPricingPolicyToday
                && EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate != null) {
            return EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate;
        } else {
            return EpbPosLogicEx.getDocDate();
        }
    }
    /**
     * 检查输入开始与截止0积分范围与会员当前积分
     * @param ptsControlFlg
     * @param ptsFrom
     * @param ptsTo
     * @param cumPtsExceed
     * @return
     */
    private static boolean checkCampaignPointControl(Character ptsControlFlg, BigDecimal ptsFrom,
            BigDecimal ptsTo, BigDecimal cumPtsExceed) {
        // Only a 'Y' flag applies point limits; any other value, including null, passes the
        // campaign. A bound of null or zero counts as no bound.
        if (Character.valueOf('Y').equals(ptsControlFlg)) {
            if ((ptsFrom != null && ptsFrom.compareTo(ZERO) > 0)
                    || (ptsTo != null && ptsTo.compareTo(ZERO) > 0)
                    || (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0)) {

                // Once a bound is set, a sale with no VIP id, null points or negative points fails
                // the campaign.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0
                        || EpbPosGlobal.epbPoslogic.epbPosMas.cumPts == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.compareTo(ZERO) < 0) {
                    return false;
                }
                // ptsFrom is an inclusive lower bound. With ptsFrom 100, a VIP at 100 points
                // passes and one at 99 fails.
                if (ptsFrom != null && ptsFrom.compareTo(ZERO) > 0
                        && ptsFrom.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) > 0) {
                    return false;
                }
                // ptsTo is an inclusive upper bound. With ptsTo 500, a VIP at 500 points passes
                // and one at 501 fails.
                if (ptsTo != null && ptsTo.compareTo(ZERO) > 0
                        && ptsTo.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) < 0) {
                    return false;
                }
                if (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0) {
                    // Header totals are recalculated first so totalPts holds the points this sale
                    // earns. With cumPts 80 and totalPts 30, a cumPtsExceed of 110 passes and 111
                    // fails.
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                    if (cumPtsExceed.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts
                            .add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts)) > 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    /**
     * prohibitVipdisc
     *
     * @return boolean
     */
    private static boolean prohibitVipdisc() {
        //係統設定看此
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDiscSpecifyMcId)
                && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null
                && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim().length() != 0) {
            return true;
        }

        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        // With appSettingVipdiscr 'Y', a single stock line of type 'X' is enough to block VIP
        // discount for the whole sale.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscr)) {
            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                        && "X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * applyWeigthScaleBarcodeItem
     */
    private static void applyWeigthScaleBarcodeItem() {
        boolean execReplacePrice = false;
        if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)) {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                // Only weight-scale lines ('W') qualify, and only when they have no campaign id
                // and no sub-campaign id. A line also needs either no effective VIP discount or no
                // SPB price book. When the VIP discount equals the default discount number, it
                // counts as no discount.
                if ("W".equals(
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null
                                || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId))
                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipId == null
                                || "".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipId)
                                || EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum
                                        .compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc) == 0
                                || !"Y".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))
                        && !"SPBSTKN".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode)
                        && !"SPBCATN".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode)
                        && !"SPBCATDISCN".equals(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode)) {
                    execReplacePrice = true;
                    // List and net price both become the scale price, and the discount is reset to
                    // the default. The line totals are then recalculated in this order: before
                    // discount, then after discount.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.weightScalePrice;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.weightScalePrice;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                }
            }
            // Header totals are recalculated only if at least one line changed, so an untouched
            // sale keeps its totals as they are.
            if (execReplacePrice) {
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(true);
            }
        }
    }
    /**
     * createHeaderDiscAmtLine
     * @param pbcamCode
     * @param pbcamLocId
     * @param pbcamDocId
     * @param camRecKey
     * @param mcType
     * @param headMcId
     * @param discountAmt
     * @param ptsFlg
     * @param vipPointCoef
     * @param headMcRemark
     */
    private static void createHeaderDiscAmtLine(String pbcamCode, String pbcamLocId,
            String pbcamDocId, BigDecimal camRecKey, String mcType, String headMcId,
            BigDecimal discountAmt, String ptsFlg, BigDecimal vipPointCoef, String headMcRemark) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_40",
                "Head Discount", null);
        EpbPosGlobal.epbPoslogic.addPosLine();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "M";
        // The discount is stored as a quantity of -1 at a net price of discountAmt, giving a
        // negative line total. A discountAmt of 20 gives a line total of -20, with 20 recorded as
        // lineTotalDisc.
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc =
                discountAmt.multiply(NEGATIVE_ONE);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = headMcId;
        // 設置當前campaign code
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = pbcamCode;
        // 設置當前campaign location
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = pbcamLocId;
        // 設置當前campaign doc id
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = pbcamDocId;
        // 設置當前campaign rec key
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
        // 設置當前campaign type
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = mcType;

        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType =
                EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = vipPointCoef;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc =
                EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr =
                EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum =
                EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;

        // 設置child mc remark
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = headMcRemark;
        // Transaction types 'G' and 'J' mark the discount line as not actually collected. Every
        // other type marks it as collected.
        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"J"
                        .equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // 是否實際收款
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }
        else {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        }
        EpbPosGlobal.epbPoslogic.addPosLineToList();

        // 有campgin满足，调整為C
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
    }

    /**
     * Appends one "M" line that carries a shop discount of discAmt, tagged with the campaign keys,
     * and marks the campaign calculation as done.
     */
    private static void createShopDiscAmtLine(String pbcamCode, String pbcamLocId, String pbcamDocId,
            BigDecimal pbcamRecKey, String pbcamType, String mcId, BigDecimal discAmt,
            String headFlg, String vipDiscFlg, String ptsFlg, BigDecimal coef, String mcName) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_43", "Shop Discount", null);
        // addPosLine makes a new current line, and every assignment below writes into it, so this
        // call has to come first.
        EpbPosGlobal.epbPoslogic.addPosLine();
        // fill in line info
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "M";
        // The line total is stored negative while the discount stays positive, with stkQty -1 and
        // netPrice discAmt; a discAmt of 10 gives a total of -10.
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = discAmt.multiply(NEGATIVE_ONE);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = discAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = mcId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = pbcamCode;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = pbcamLocId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = pbcamDocId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = pbcamRecKey;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = pbcamType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = coef;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipId = EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = mcName;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = headFlg;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = vipDiscFlg;
        // Only trans types "G" and "J" get cashCarryFlg 'N'; every other type, null included, gets
        // 'Y'.
        if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        } else {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }
        // The line is added to the list before calDocumentLine runs on it.
        EpbPosGlobal.epbPoslogic.addPosLineToList();
        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLine();
        // "C" is set only after the line is added and calculated.
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
    }
    /**
     * Writes a vipDisc onto every line in the list and returns the VIP discount total, which is
     * zero when VIP discount is prohibited.
     */
    private static BigDecimal getVipDiscountAmount() {
        BigDecimal vipDiscAmt = ZERO;
        int count = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        BigDecimal vipDisc = ZERO;
        // check if vip discount is prohibited
        boolean blnVipDiscFlg = prohibitVipdisc();
        // When prohibited, the lines get the default discount number, but the master vipDisc keeps
        // whatever value it held before.
        if (blnVipDiscFlg) {
            // use the default discount instead of the vip discount.
            vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = false;
            for (int i = 0; i < count; i++) {
                // getPosLine(i) loads line i as the current line, so each assignment below changes
                // line i.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) {
                    // stock lines of type "X" keep their own discount.
                    if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                    }
                } else {
                    // Lines with a null or empty stkId always get the discount, whatever their
                    // lineType.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                }
            }
        } else {
            vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = vipDisc;
            EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = true;
            for (int i = 0; i < count; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) {
                    // stock lines of type "X" keep their own discount.
                    if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                    }
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                }
            }
        }
        // calculate the vip discount amount only when vip discount is not prohibited.
        if (!blnVipDiscFlg) {
            // the settings may treat vip discount as general discount.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)) {
            } else {
                // Set to true a few lines above in this branch, so this check always passes here.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount) {
                    vipDiscAmt = EpbPosLogicEx.calVipDiscTotalAmt();
                }
            }
        }
        return vipDiscAmt;
    }

    /**
     * Calculate additional campaign
     *
     * @param vipDiscAmt the VIP discount amount to compare with the head discount
     * @return true if the VIP discount line is applied
     */
    private static boolean calAdditionalCampaign(BigDecimal vipDiscAmt) {
        try {
            // ---Variables declaration.
            String camAppCode = "";
            String camDocId = "";
            String camLocId = "";
            BigDecimal camRecKey = null;
            String mcId = "";
            String mcType = "";
            String eachFlg = "";
            String ptsFlg = "";
            BigDecimal discNum = ZERO;
            BigDecimal totalAmt = ZERO;
            BigDecimal discAmt = ZERO;
            String maxPromoFlg = "";
            Short maxPromotion = 0;
            String vipBirthdayFlg = "";
            Character ptsControlFlg = null;
            BigDecimal ptsFrom = null;
            BigDecimal ptsTo = null;
            BigDecimal cumPtsExceed = null;
            String remark = "";
            BigDecimal randomVipPointCoef = ONE;

            //--- Head Disc
            String mcgrpId = "";

            // --- Campaign wizard info
            boolean wizardInfo = false;
            BigDecimal wizardHeadTotalAmt = BigDecimal.ZERO;
            BigDecimal wizardMasRecKey = null;
            BigDecimal wizardHeadRecKey = null;

            // The line count is read once, so discount lines appended by createHeaderDiscAmtLine
            // are never scanned by later campaigns in the same call.
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            // With no lines the method returns before any backup, so neither recovery nor
            // recovery2 has a snapshot to act on in that case.
            if (listSize <= 0) {
                return false;
            }

            // Snapshot of the line list taken before any head discount line is added. If the VIP
            // discount wins later, recovery2 rolls back to this state and drops every campaign
            // line created below. It must stay ahead of all three campaign passes.
            EpbPosLogicEx.backup2();

            // --- Get the totalHeadAmt by EpbPosLogicEx.getTotalHeadAmt
            BigDecimal totalHeadAmtTmp = EpbPosLogicEx.getTotalHeadAmt();

            BigDecimal totalHeadAmt = ZERO;
            BigDecimal discountAmt1 = ZERO;
            BigDecimal discountAmt2 = ZERO;//For header discount amount
            BigDecimal discountAmt3 = ZERO;//For header discount amount
            BigDecimal totalHeadDiscountAmt = ZERO;//For header discount amount
            Date docDate = getEffectivePriceDate();
            boolean todayIsValidBirthday = EpbPosCheckUtility.todayIsVipValidBirthday(docDate);

            // The document date is formatted and parsed back so that currDate carries no time of
            // day. DATE_FROM and DATE_TO are then compared against midnight of that day.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            // The time is bound as an "HH:mm" string, so TIME_FROM and TIME_TO are compared as
            // text in the same zero-padded form. For example, "09:30" sorts before "13:00".
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);
            if (EpbPosGlobal.epbPoslogic.epbPosMas.allowHeaderDiscount) {
                // Query parameters, the price mode id is bound last when present
                List<Object> queryParams = new ArrayList<>(Arrays.asList(new Object[]{currDate, currDate, currTime, currTime, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId}));
                if (EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)) {
                    queryParams.add(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
                }
                // First pass, percentage campaigns: head rows with a DISC_CHR and a positive
                // TOTAL_AMT. EACH_FLG 'X' rows are left to the third pass. Rows come in priority
                // order, and within one priority the highest threshold comes first. When the VIP's
                // birthday is not valid today, birthday-only campaigns are filtered out.
                List<Vector> result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM, A.MCGRP_ID, A.PM_ID, B.DISC_CHR"
                        + ", A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK, A.PRIORITY_NO, A.APP_CODE, A.LOC_ID, A.DOC_ID FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B"
                        + " WHERE A.REC_KEY = B.MAS_REC_KEY"
                        + " AND A.APP_CODE = 'POSRDISCN'"
                        + " AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_CHR IS NOT NULL AND A.STATUS_FLG ='E' AND B.EACH_FLG !='X'"
                        + " AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                        + (EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)
                                ? " AND A.PM_ID = ? "
                                : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                        + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                        + "ORDER BY A.PRIORITY_NO, B.TOTAL_AMT DESC",
                        queryParams);
                for (Vector row
                        : result) {
                    // A blank DISC_CHR after trimming is treated like a missing one, and the row
                    // is skipped.
                    String discChr = (row.get(6) == null) ? "" : ((String) row.get(6)).trim();
                    if ("".equals(discChr)) {
                        continue;
                    }
                    mcId = (row.get(0) == null) ? "" : (String) row.get(0);
                    eachFlg = (row.get(1) == null) ? "" : (String) row.get(1);
                    totalAmt = (BigDecimal) row.get(2);
                    discNum = (BigDecimal) row.get(3);
                    // A discount number equal to the system default discount number means no
                    // discount, so the row is skipped before any line is touched.
                    if (discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0) {
                        continue;
                    }
                    mcgrpId = (row.get(4) == null) ? "" : (String) row.get(4);
                    // A missing PTS_FLG counts as "Y", so points stay allowed unless the campaign
                    // turns them off.
                    ptsFlg = (row.get(9)) == null ? "Y" : row.get(9).toString();
                    camRecKey = (BigDecimal) row.get(7);
                    LOG.debug("camReckey:" + camRecKey);

                    maxPromoFlg = (String) row.get(10);
                    // MAX_PROMOTION may come back as any numeric or string form. It is read
                    // through BigDecimal and narrowed to short, and a null or empty value becomes
                    // 0, which disables the limit checks below.
                    maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0) ? 0 : new BigDecimal(row.get(11) + "").shortValue();
                    vipBirthdayFlg = (String) row.get(12);
                    // Only the first character of PTS_CONTROL_FLG is kept. Null or empty means no
                    // point control is passed on.
                    ptsControlFlg = (row.get(13) == null || (row.get(13) + "").length() == 0) ? null : (row.get(13) + "").charAt(0);
                    ptsFrom = (row.get(14) == null) ? null : new BigDecimal(row.get(14) + "");
                    ptsTo = (row.get(15) == null) ? null : new BigDecimal(row.get(15) + "");
                    cumPtsExceed = (row.get(16) == null) ? null : new BigDecimal(row.get(16) + "");
                    remark = (row.get(17) == null) ? null : row.get(17) + "";
                    camAppCode = (row.get(19) == null) ? null : row.get(19) + "";
                    camLocId = (row.get(20) == null) ? null : row.get(20) + "";
                    camDocId = (row.get(21) == null) ? null : row.get(21) + "";

                    //When vip is in campaign pts range, then will apply the campaign, otherwise will not apply campaign.
                    if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                        continue;
                    }
                    // Skip the campaign when it conflicts with a coupon type in use.
                    boolean jumpToNextCampaign = false;
                    // A campaign is dropped as soon as any coupon type held in svtypeList is
                    // listed as an exception for it. svtypeList is static, so its contents are
                    // shared across calls.
                    for (String svtype : svtypeList) {
                        if (EpbPosCheckUtility.chkMcExceptionSvtype(mcId, svtype)) {
                            LOG.info("This campaign conflict with coupon, continue to match the next campaign.->Campaign ID = " + mcId + ", svtype = " + svtype);
                            jumpToNextCampaign = true;
                            break;
                        }
                    }
                    if (jumpToNextCampaign) {
                        continue;
                    }
                    // IF vip promotion exceed, will no use the mc.
                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    // The per-VIP limit applies only when all of these hold: the birthday is valid
                    // today, a VIP id is entered, the campaign is a birthday campaign, and a
                    // positive maximum is set. In that case the campaign is used only while the
                    // VIP's logged use count is below the maximum. For example, a maximum of 3
                    // allows the campaign at counts 0, 1 and 2 and skips it at 3.
                    if (todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            Iterator rowSetIt = rowSets.iterator();
                            while (rowSetIt.hasNext()) {
                                RowSet rowSet = (RowSet) rowSetIt.next();
                                while (rowSet.next()) {
                                    String value = rowSet.getObject(1) + "";
                                    // The count is read as text and parsed as int, so a
                                    // non-numeric value throws and ends in the outer catch.
                                    if (maxPromotion.shortValue() > Integer.parseInt(value)) {
                                        enjoyMaxVipPromotion = true;
                                    }
                                }
                            }
                        }
                        if (!enjoyMaxVipPromotion) {
                            continue;
                        }
                    } else if ("Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                        enjoyMaxPromotion = true;
                    }
                    // mcType is set only in these two cases. Otherwise it keeps whatever value an
                    // earlier row assigned.
                    if (enjoyMaxVipPromotion) {
                        mcType = "V";
                    } else if (enjoyMaxPromotion) {
                        mcType = "P";
                    }

                    // Exception rows are loaded per campaign, ordered by REC_KEY. The first row
                    // that fully matches a line decides that the line is excluded.
                    List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class,
                            "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                            Arrays.asList(new Object[]{camRecKey}));
                    boolean boolExceptionItem = false;

                    try {
                        // Per-campaign snapshot. The line loop below writes headdiscMcId and
                        // ptsFlg into the lines, and the finally block restores this snapshot when
                        // the campaign yields no positive discount. That way a rejected campaign
                        // leaves no marks that would make later campaigns skip those lines.
                        EpbPosLogicEx.backup();

                        totalHeadAmt = ZERO;
                        discountAmt1 = ZERO;
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);

                            //--- Skip the item which is not head item or head exceed item  or already discount like percentage discount or vip discount or discount number.
                            if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg)
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)
                                    || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                    && !"C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                    && !(!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                continue;
                            }
                            // A campaign group narrows eligibility further to items that
                            // checkMcGroup accepts by stock id, attributes, brand or categories.
                            if (mcgrpId != null && !"".equals(mcgrpId)) {
                                if (!EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId,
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
                            }
                            // A line matching every given criterion of an exception row is an exceptional item.
                            boolExceptionItem = false;
                            if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                    if ((posMcHeadException.getStkId() != null && !"".equals(posMcHeadException.getStkId()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) {
                                        continue;
                                    } else if ((posMcHeadException.getBrandId() != null && !"".equals(posMcHeadException.getBrandId()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat1Id() != null && !"".equals(posMcHeadException.getCat1Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat2Id() != null && !"".equals(posMcHeadException.getCat2Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat3Id() != null && !"".equals(posMcHeadException.getCat3Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat4Id() != null && !"".equals(posMcHeadException.getCat4Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat5Id() != null && !"".equals(posMcHeadException.getCat5Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat6Id() != null && !"".equals(posMcHeadException.getCat6Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat7Id() != null && !"".equals(posMcHeadException.getCat7Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getCat8Id() != null && !"".equals(posMcHeadException.getCat8Id()))
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) {
                                        continue;
                                    } else if ((posMcHeadException.getMcgrpId() != null && !"".equals(posMcHeadException.getMcgrpId()))
                                            && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId()
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                        continue;
                                    } else {
                                        boolExceptionItem = true;
                                        break;
                                    }
                                }
                            }
                            if (!boolExceptionItem) {// If in exceptional items don't calculate the item amount
                                // Only non-exceptional eligible lines add to the base amount and
                                // are claimed with this campaign id. Claimed lines are skipped by
                                // every later campaign, which keeps two campaigns from discounting
                                // the same line.
                                totalHeadAmt = totalHeadAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                // --- Add the headdiscMcId for checking later.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = mcId;
                                // A line keeps points only if it already had them and the campaign
                                // also allows points.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(ptsFlg) ? "Y" : "N";
                                // The point coefficient passed to the discount line is that of the
                                // last line included, not a blend.
                                randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                            }
                            // Wizard info is refreshed inside the line loop. It ends up holding
                            // the keys of the last campaign that gathered a positive base, paired
                            // with the untouched total from getTotalHeadAmt.
                            if (totalHeadAmt.compareTo(BigDecimal.ZERO) > 0) {
                                wizardInfo = true;
                                wizardHeadTotalAmt = totalHeadAmtTmp;
                                wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                            }
                        }
                        LOG.info("totalAmt:" + totalAmt + ",totalHeadAmt:" + totalHeadAmt);
                        // With EACH_FLG "N", the discount is applied once when the base reaches
                        // the threshold. discCalType "A" reads discNum as the percent off: base
                        // 200 with discNum 10 gives 20. Other types read it as the percent paid:
                        // base 200 with discNum 90 gives 200 × (1 − 0.9) = 20.
                        if ("N".equals(eachFlg)) {
                            if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                                BigDecimal singleDiscAmt;
                                // --- Calculation method, 'A' takes the discount number as the discount percentage, default is the percentage to pay
                                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)) {
                                    singleDiscAmt = EpbPosLogicEx.getSHWRMasAmount(totalHeadAmt.multiply(discNum).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                                } else {
                                    singleDiscAmt = EpbPosLogicEx.getSHWRMasAmount(totalHeadAmt.multiply(ONE.subtract(discNum.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
                                }
                                discountAmt1 = discountAmt1.add(singleDiscAmt);
                            }
                        } else {
                            // The base is divided by totalAmt only here. The query keeps TOTAL_AMT
                            // above zero, so the divisor is positive.
                            if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                                BigDecimal singleDiscAmt;
                                // --- Calculation method, 'A' takes the discount number as the discount percentage, default is the percentage to pay
                                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)) {
                                    // Any other EACH_FLG repeats the discount once per whole
                                    // threshold in the base. For example, with threshold 100, base
                                    // 250 and discNum 10 under type "A", the result is 100 × 10 /
                                    // 100 × floor(2.5) = 10 × 2 = 20.
                                    singleDiscAmt = totalAmt.multiply(discNum).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP).multiply(EpbPosArith.roundDown(totalHeadAmt.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                                } else {
                                    singleDiscAmt = totalAmt.multiply(ONE.subtract((discNum.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP)))).multiply(EpbPosArith.roundDown(totalHeadAmt.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                                }
                                discountAmt1 = EpbPosLogicEx.getSHWRMasAmount(discountAmt1.add(singleDiscAmt));
                            }
                        }
                        LOG.info("discountAmt1:" + discountAmt1);
                        // Amounts from several campaigns add up, because each campaign can only
                        // claim lines the earlier ones left free.
                        if (discountAmt1.compareTo(ZERO) > 0) {
                            // --- Add discount amount to totalHeadDiscountAmt first.
                            totalHeadDiscountAmt = totalHeadDiscountAmt.add(discountAmt1);
                            createHeaderDiscAmtLine(camAppCode, camLocId, camDocId, camRecKey, mcType, mcId, discountAmt1, ptsFlg, randomVipPointCoef, remark);
                        }
                    } finally {
                        if (discountAmt1.compareTo(ZERO) <= 0) {
                            EpbPosLogicEx.recovery(); // restore posLineList
                        }
                    }
                }
                // --- No head discount by percentage, try the head discount campaigns by amount
                if (totalHeadDiscountAmt.compareTo(ZERO) == 0) {
                    mcId = "";
                    eachFlg = "";
                    ptsFlg = "";
                    // Second pass, fixed-amount campaigns. It runs only when no percentage
                    // campaign produced a discount, and uses the same filters with DISC_AMT in
                    // place of DISC_CHR.
                    result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM"
                            + ", A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK,A.PRIORITY_NO, A.APP_CODE, A.LOC_ID, A.DOC_ID FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B"
                            + " WHERE A.REC_KEY = B.MAS_REC_KEY"
                            + " AND A.APP_CODE = 'POSRDISCN'"
                            + " AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_AMT IS NOT NULL"
                            + " AND A.STATUS_FLG= 'E' AND B.EACH_FLG !='X'"
                            + " AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                            + (EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)
                                    ? " AND A.PM_ID = ? "
                                    : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                            + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                            + "ORDER BY A.PRIORITY_NO, B.TOTAL_AMT DESC",
                            queryParams);
                    for (Vector row
                            : result) {
                        // The amount pass does not check coupon type conflicts the way the
                        // percentage pass does.
                        totalHeadAmt = ZERO;
                        mcId = (row.get(0) == null) ? "" : (String) row.get(0);
                        eachFlg = (row.get(1) == null) ? "" : row.get(1) + "";
                        totalAmt = (BigDecimal) row.get(2);
                        discAmt = (BigDecimal) row.get(3);
                        mcgrpId = (row.get(4) == null) ? "" : (String) row.get(4);
                        camRecKey = (BigDecimal) row.get(7);
                        ptsFlg = (row.get(9)) == null ? "Y" : row.get(9).toString();
                        maxPromoFlg = (String) row.get(10);
                        maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0) ? 0 : new BigDecimal(row.get(11) + "").shortValue();
                        vipBirthdayFlg = (String) row.get(12);
                        ptsControlFlg = (row.get(13) == null || (row.get(13) + "").length() == 0) ? null : (row.get(13) + "").charAt(0);
                        ptsFrom = (row.get(14) == null) ? null : new BigDecimal(row.get(14) + "");
                        ptsTo = (row.get(15) == null) ? null : new BigDecimal(row.get(15) + "");
                        cumPtsExceed = (row.get(16) == null) ? null : new BigDecimal(row.get(16) + "");
                        remark = (row.get(17) == null) ? null : row.get(17) + "";
                        camAppCode = (row.get(19) == null) ? null : row.get(19) + "";
                        camLocId = (row.get(20) == null) ? null : row.get(20) + "";
                        camDocId = (row.get(21) == null) ? null : row.get(21) + "";

                        //When vip is in campaign pts range, then will apply the campaign, otherwise will not apply campaign.
                        if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                            continue;
                        }
                        // IF vip promotion exceed, will no use the mc.
                        boolean enjoyMaxVipPromotion = false;
                        boolean enjoyMaxPromotion = false;
                        if (todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                            if (rowSets != null && !rowSets.isEmpty()) {
                                Iterator rowSetIt = rowSets.iterator();
                                while (rowSetIt.hasNext()) {
                                    RowSet rowSet = (RowSet) rowSetIt.next();
                                    while (rowSet.next()) {
                                        String value = rowSet.getObject(1) + "";
                                        if (maxPromotion.shortValue() > Integer.parseInt(value)) {
                                            enjoyMaxVipPromotion = true;
                                        }
                                    }
                                }
                            }
                            if (!enjoyMaxVipPromotion) {
                                continue;
                            }
                        } else if ("Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                            enjoyMaxPromotion = true;
                        }
                        if (enjoyMaxVipPromotion) {
                            mcType = "V";
                        } else if (enjoyMaxPromotion) {
                            mcType = "P";
                        }

                        List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class,
                                "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                Arrays.asList(new Object[]{camRecKey}));
                        boolean boolExceptionItem = false;
                        try {

                            // Same per-campaign snapshot rule as the first pass: claims made by a
                            // campaign that yields no discount are undone in the finally block.
                            EpbPosLogicEx.backup();

                            totalHeadAmt = ZERO;
                            discountAmt2 = ZERO;//For Head Line Discount
                            for (int i = 0; i < listSize; i++) {
                                EpbPosGlobal.epbPoslogic.getPosLine(i);

                                //--- Skip the item which is not head item or head exceed item  or already discount like percentage discount or vip discount or discount number.
                                if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg)
                                        || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId))
                                        || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                        && !"C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                        && !(!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                    continue;
                                }
                                if (mcgrpId != null && !"".equals(mcgrpId)) {
                                    if (!EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId,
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
                                }
                                // A line matching every given criterion of an exception row is an exceptional item.
                                boolExceptionItem = false;
                                if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                    for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                        if ((posMcHeadException.getStkId() != null && !"".equals(posMcHeadException.getStkId()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) {
                                            continue;
                                        } else if ((posMcHeadException.getBrandId() != null && !"".equals(posMcHeadException.getBrandId()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat1Id() != null && !"".equals(posMcHeadException.getCat1Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat2Id() != null && !"".equals(posMcHeadException.getCat2Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat3Id() != null && !"".equals(posMcHeadException.getCat3Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat4Id() != null && !"".equals(posMcHeadException.getCat4Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat5Id() != null && !"".equals(posMcHeadException.getCat5Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat6Id() != null && !"".equals(posMcHeadException.getCat6Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat7Id() != null && !"".equals(posMcHeadException.getCat7Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getCat8Id() != null && !"".equals(posMcHeadException.getCat8Id()))
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) {
                                            continue;
                                        } else if ((posMcHeadException.getMcgrpId() != null && !"".equals(posMcHeadException.getMcgrpId()))
                                                && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId()
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                            continue;
                                        } else {
                                            boolExceptionItem = true;
                                            break;
                                        }
                                    }
                                }
                                if (!boolExceptionItem) {// If in exceptional items don't calculate the item amount
                                    totalHeadAmt = totalHeadAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                    // --- Add the headdiscMcId for checking later.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = mcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(ptsFlg) ? "Y" : "N";
                                    randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                                }
                            }
                            if (totalHeadAmt.compareTo(BigDecimal.ZERO) > 0) {
                                wizardInfo = true;
                                wizardHeadTotalAmt = totalHeadAmtTmp;
                                wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                            }
                            LOG.info("totalAmt:" + totalAmt + ",totalHeadAmt:" + totalHeadAmt + ",eachFlg:" + eachFlg + ",discAmt:" + discAmt + ",discountAmt2:" + discountAmt2);
                            // With EACH_FLG "N", the fixed amount is granted once when the base
                            // reaches the threshold.
                            if ("N".equals(eachFlg)) {
                                if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                                    BigDecimal singleDiscAmt = discAmt;
                                    discountAmt2 = discountAmt2.add(singleDiscAmt);
                                }
                            } else {
                                if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                                    // Otherwise the amount is multiplied by the number of whole
                                    // thresholds in the base. For example, threshold 100, base 250
                                    // and amount 30 give 30 × 2 = 60.
                                    BigDecimal singleDiscAmt = discAmt.multiply(EpbPosArith.roundDown(totalHeadAmt.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                                    discountAmt2 = EpbPosLogicEx.getSHWRMasAmount(discountAmt2.add(singleDiscAmt));
                                }
                            }
                            LOG.info("discountAmt2:" + discountAmt2);
                            if (discountAmt2.compareTo(ZERO) > 0) {
                                // --- Add discount amount to totalHeadDiscountAmt first.
                                totalHeadDiscountAmt = totalHeadDiscountAmt.add(discountAmt2);
                                createHeaderDiscAmtLine(camAppCode, camLocId, camDocId, camRecKey, mcType, mcId, discountAmt2, ptsFlg, randomVipPointCoef, remark);
                            }
                        } finally {
                            if (discountAmt2.compareTo(ZERO) <= 0) {
                                EpbPosLogicEx.recovery(); // restore posLineList
                            }
                        }
                    }
                }
                // --- Still no head discount, try the campaigns with eachFlg X
                if (totalHeadDiscountAmt.compareTo(ZERO) == 0) {
                    mcId = "";
                    eachFlg = "";
                    ptsFlg = "";
                    totalHeadAmt = ZERO;
                    if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                        result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM"
                                + ", A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK,A.PRIORITY_NO, A.APP_CODE, A.LOC_ID, A.DOC_ID FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B"
                                + " WHERE A.REC_KEY = B.MAS_REC_KEY"
                                + " AND A.APP_CODE = 'POSRDISCN'"
                                + " AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= 0 AND B.DISC_AMT IS NOT NULL"
                                + " AND A.STATUS_FLG = 'E' AND B.EACH_FLG ='X'"
                                + " AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                                + (EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)
                                        ? " AND A.PM_ID = ? "
                                        : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                                + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                                + "ORDER BY A.PRIORITY_NO, B.TOTAL_AMT DESC",
                                queryParams);

                        for (Vector row
                                : result) {
                            totalHeadAmt = ZERO;
                            discountAmt3 = ZERO;
                            // Holds the base amount of each claimed line for this campaign.
                            // getMinTotalAmt uses it to work out the smallest line total that
                            // reaches the threshold.
                            List<BigDecimal> lineTotalList = new ArrayList();

                            mcId = (row.get(0) == null) ? "" : (String) row.get(0);
                            eachFlg = (row.get(1) == null) ? "" : row.get(1) + "";
                            totalAmt = (BigDecimal) row.get(2);
                            discAmt = (BigDecimal) row.get(3);
                            mcgrpId = (row.get(4) == null) ? "" : (String) row.get(4);
                            camRecKey = (BigDecimal) row.get(7);
                            ptsFlg = (row.get(9)) == null ? "Y" : row.get(9).toString();
                            maxPromoFlg = (String) row.get(10);
                            maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0) ? 0 : new BigDecimal(row.get(11) + "").shortValue();
                            vipBirthdayFlg = (String) row.get(12);
                            ptsControlFlg = (row.get(13) == null || (row.get(13) + "").length() == 0) ? null : (row.get(13) + "").charAt(0);
                            ptsFrom = (row.get(14) == null) ? null : new BigDecimal(row.get(14) + "");
                            ptsTo = (row.get(15) == null) ? null : new BigDecimal(row.get(15) + "");
                            cumPtsExceed = (row.get(16) == null) ? null : new BigDecimal(row.get(16) + "");
                            remark = (row.get(17) == null) ? null : row.get(17) + "";
                            camAppCode = (row.get(19) == null) ? null : row.get(19) + "";
                            camLocId = (row.get(20) == null) ? null : row.get(20) + "";
                            camDocId = (row.get(21) == null) ? null : row.get(21) + "";
                            //When vip is in campaign pts range, then will apply the campaign, otherwise will not apply campaign.
                            if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                                continue;
                            }
                            // IF vip promotion exceed, will no use the mc.
                            boolean enjoyMaxVipPromotion = false;
                            boolean enjoyMaxPromotion = false;
                            if (todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                                if (rowSets != null && !rowSets.isEmpty()) {
                                    Iterator rowSetIt = rowSets.iterator();
                                    while (rowSetIt.hasNext()) {
                                        RowSet rowSet = (RowSet) rowSetIt.next();
                                        while (rowSet.next()) {
                                            String value = rowSet.getObject(1) + "";
                                            if (maxPromotion.shortValue() > Integer.parseInt(value)) {
                                                enjoyMaxVipPromotion = true;
                                            }
                                        }
                                    }
                                }
                                if (!enjoyMaxVipPromotion) {
                                    continue;
                                }
                            } else if ("Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                                enjoyMaxPromotion = true;
                            }
                            if (enjoyMaxVipPromotion) {
                                mcType = "V";
                            } else if (enjoyMaxPromotion) {
                                mcType = "P";
                            }

                            List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class,
                                    "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                    Arrays.asList(new Object[]{camRecKey}));
                            boolean boolExceptionItem = false;
                            try {

                                EpbPosLogicEx.backup();

                                totalHeadAmt = ZERO;
                                discountAmt3 = ZERO;
                                for (int i = 0; i < listSize; i++) {
                                    EpbPosGlobal.epbPoslogic.getPosLine(i);

                                    //--- Skip the item which is not head item or head exceed item  or already discount like percentage discount or vip discount or discount number.
                                    if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg)
                                            || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId))
                                            || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                            && !"C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                            && !(!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        continue;
                                    }
                                    if (mcgrpId != null && !"".equals(mcgrpId)) {
                                        if (!EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId,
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
                                    }
                                    // A line matching every given criterion of an exception row is an exceptional item.
                                    boolExceptionItem = false;
                                    if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                        for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                            if ((posMcHeadException.getStkId() != null && !"".equals(posMcHeadException.getStkId()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) {
                                                continue;
                                            } else if ((posMcHeadException.getBrandId() != null && !"".equals(posMcHeadException.getBrandId()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat1Id() != null && !"".equals(posMcHeadException.getCat1Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat2Id() != null && !"".equals(posMcHeadException.getCat2Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat3Id() != null && !"".equals(posMcHeadException.getCat3Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat4Id() != null && !"".equals(posMcHeadException.getCat4Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat5Id() != null && !"".equals(posMcHeadException.getCat5Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat6Id() != null && !"".equals(posMcHeadException.getCat6Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat7Id() != null && !"".equals(posMcHeadException.getCat7Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getCat8Id() != null && !"".equals(posMcHeadException.getCat8Id()))
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) {
                                                continue;
                                            } else if ((posMcHeadException.getMcgrpId() != null && !"".equals(posMcHeadException.getMcgrpId()))
                                                    && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId()
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                                continue;
                                            } else {
                                                boolExceptionItem = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!boolExceptionItem) {// If in exceptional items don't calculate the item amount
                                        totalHeadAmt = totalHeadAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                        // --- Add the headdiscMcId for checking later.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = mcId;
                                        lineTotalList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(ptsFlg) ? "Y" : "N";
                                        randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                                    }
                                }
                                // Keep the campaign wizard info
                                if (totalHeadAmt.compareTo(BigDecimal.ZERO) > 0) {
                                    wizardInfo = true;
                                    wizardHeadTotalAmt = totalHeadAmtTmp;
                                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                                }
                                LOG.info("totalAmt:" + totalAmt + ",totalHeadAmt:" + totalHeadAmt);
                                // The head amount must be more than the campaign total amount
                                if (totalHeadAmt.compareTo(totalAmt) > 0) {
                                    // A zero threshold gives a minimum of zero without calling
                                    // getMinTotalAmt.
                                    BigDecimal minHeadTotalAmt = totalAmt.compareTo(ZERO) == 0 ? ZERO : EpbPosLogicEx.getMinTotalAmt(totalAmt, lineTotalList, BigDecimal.ZERO);
                                    if (minHeadTotalAmt.compareTo(ZERO) >= 0 && minHeadTotalAmt.compareTo(totalHeadAmtTmp) < 0) {
                                        // The discount is the full amount when the head total
                                        // still covers the minimum plus that amount. Otherwise it
                                        // is whatever lies above the minimum. For example, with a
                                        // head total of 120, a minimum of 100 and an amount of 30,
                                        // 120 < 130, so the discount is 20.
                                        BigDecimal discountAmt3Tmp = totalHeadAmtTmp.compareTo(minHeadTotalAmt.add(discAmt)) >= 0 ? discAmt
                                                : totalHeadAmtTmp.subtract(minHeadTotalAmt == null ? ZERO : minHeadTotalAmt);
                                        discountAmt3 = discountAmt3 == null || (discountAmt3Tmp == null ? ZERO : discountAmt3Tmp).compareTo(discountAmt3) > 0 ? discountAmt3Tmp : discountAmt3;
                                        if (discountAmt3.compareTo(discAmt) >= 0) {
                                            // Reaching the full amount ends the campaign loop. The
                                            // finally block runs on the way out, and since
                                            // discountAmt3 is positive it keeps this campaign's
                                            // line claims.
                                            break;
                                        }
                                        // A partial amount is cleared here, so the check below
                                        // sees zero.
                                        discountAmt3 = ZERO;
                                    }

                                    LOG.info("discountAmt3:" + discountAmt3);
                                    if (discountAmt3.compareTo(ZERO) > 0) {
                                        // --- Add discount amount to totalHeadDiscountAmt first.
                                        totalHeadDiscountAmt = totalHeadDiscountAmt.add(discountAmt3);
                                        createHeaderDiscAmtLine(camAppCode, camLocId, camDocId, camRecKey, mcType, mcId, discountAmt3, ptsFlg, randomVipPointCoef, remark);
                                    }
                                }
                            } finally {
                                // As in the other passes, claims are undone unless this campaign's
                                // discount is positive.
                                if (discountAmt3.compareTo(ZERO) <= 0) {
                                    EpbPosLogicEx.recovery(); // restore posLineList
                                }
                            }
                        }
                    }
                }
            }
            LOG.info("totalHeadDiscountAmt:" + totalHeadDiscountAmt);
            LOG.info("vipDiscAmt:" + vipDiscAmt);
            // --- For compare the VIP discount and promotion amount.
            if (vipDiscAmt.compareTo(totalHeadDiscountAmt) > 0) {
                // --- Create the vip discount amount line.
                LOG.info("Vip discount is more than head discount, apply vip discount");
                //--- Head discount lines were created, restore the lines backed up before them.
                if (totalHeadDiscountAmt.compareTo(ZERO) > 0) {
                    EpbPosLogicEx.recovery2();
                }
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "POSN",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_63",
                        "Vip Discount",
                        null);
                EpbPosGlobal.epbPoslogic.addPosLine();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "Y";
                // The VIP line is stored as a negative total with a quantity of −1 and a positive
                // net price, so it reduces the document total by vipDiscAmt.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = vipDiscAmt.multiply(NEGATIVE_ONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = vipDiscAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipDiscAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                // A coefficient of one and the default discount number and character mark this
                // line as carrying no further discount or point weighting of its own.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = EpbPosGlobal.epbPoslogic.epbPosVip.vipClassRemark;
                // Transaction types "G" and "J" are the only ones whose VIP line is not
                // cash-and-carry.
                if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                }
                EpbPosGlobal.epbPoslogic.addPosLineToList();
                // The method returns true only on this path, where the VIP line was added.
                EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";// campaign calculation finished
                return true;
            } else {
                if (totalHeadDiscountAmt.compareTo(ZERO) > 0) {
                    LOG.info("Head discount is more than VIP discount, apply head discount");
                }
                //if there is no discount applied,show Recommend campaign.
                if (ZERO.compareTo(totalHeadDiscountAmt) == 0 && wizardInfo) {
                    (new EpbPosCampaignUtl()).setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                }
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for additional discount failed");
            return false;
        }
    }
    
    public static boolean calSecondStageCampaign() {
        
        //Only WOO and EPITEX systems need to enable this logic
        if(!"WOO".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !"EPITEX".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)){
        	
            return false; 
        }
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if (listSize <= 0) {
            
            return false;
        }
        
        // The list is static and shared, so it is cleared on every call to keep earlier
        // transactions' candidates out of the selection.
        secondCampaignList.clear();

        String camAppCode = "";  
        String camLocId = "";
        String camDocId = "";
        BigDecimal camRecKey = null;
        String appCode = "";
        String mcId = "";
        Date docDate = EpbPosCampaignUtl.getEffectivePriceDate();
        boolean todayIsValidBirthday = EpbPosCheckUtility.todayIsVipValidBirthday(docDate);
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = yyyyMMddSimpleDateFormat.format(docDate);
        // Formatting and parsing back with the date-only pattern drops the time of day, so
        // DATE_FROM and DATE_TO compare against midnight of the effective price date.
        Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
        SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
        // Time is compared as an "HH:mm" string, so TIME_FROM and TIME_TO must be stored as
        // zero-padded strings for the comparison to order correctly, e.g. "09:05" is less than
        // "18:30".
        String currTime = hhmmSimpleDateFormat.format(docDate);
        boolean bSpecifyMc = false;
        // A specified campaign ID only narrows the main query when it matches an enabled-type
        // master row for this org or for no org. Otherwise it is ignored and every matching
        // campaign is considered.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null
        && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.length() != 0) {
            List<Object> entities = LocalPersistence.getResultList(PosMcMas.class, "SELECT REC_KEY FROM POS_MC_MAS WHERE "
            + "APP_CODE IN ('SHOPRDISCN', 'POSCAM7N') AND MC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
            new Object[] {EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
            if (!entities.isEmpty()) {
                bSpecifyMc = true;
            }
        }
        boolean hasPmId = EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
        // Parameters in the order of the placeholders in the query below
        List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[] {currDate, currDate, currTime, currTime}));
        if (bSpecifyMc) {
            params.add(EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId);
        }
        params.addAll(Arrays.asList(new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId}));
        if (hasPmId) {
            params.add(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
        }
        List<Vector> result = EpbApplicationUtility.getResultList("SELECT A.APP_CODE, A.MC_ID, "
            + "A.MCGRP_ID, A.PM_ID, A.REC_KEY, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, "
            + "A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK, A.PRIORITY_NO, "
            + "A.APP_CODE, A.LOC_ID, A.DOC_ID "
            + "FROM POS_MC_MAS_VIEW A "
            + "WHERE A.APP_CODE IN ('SHOPRDISCN', 'POSCAM7N') AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND A.STATUS_FLG ='E' " + (bSpecifyMc ? " AND A.MC_ID = ? " : "")
            + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? "
            + "AND A.CLASS_ID = ?) "
            + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) "
            + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (hasPmId ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
            + "ORDER BY A.PRIORITY_NO"
            , params
        );
        // First pass is a simulation only. Each campaign is tried with the simulate flag set, and
        // the ones that would apply are collected by MC_ID without committing any change.
        for (Iterator iterator = result.iterator(); iterator.hasNext();) {
            Vector row = (Vector) iterator.next();
            appCode = (row.get(0) == null ? "" : (String) row.get(0));
            mcId = (row.get(1) == null ? "" : (String) row.get(1));
            camRecKey = (BigDecimal) row.get(4);
            camAppCode = row.get(14) == null ? null : row.get(14) + "";
            camLocId = row.get(15) == null ? null : row.get(15) + "";
            camDocId = row.get(16) == null ? null : row.get(16) + "";
            if ("SHOPRDISCN".equals(appCode)) {
                boolean done = calShoprdisc(camAppCode, camLocId, camDocId, camRecKey, true);
                if (done) {
                    LOG.info("SHOPRDISCN exec successfully");
                    secondCampaignList.add(mcId);
                }
            } else if ("POSCAM7N".equals(appCode)) {
                boolean done = calShopposcam7(camRecKey, true);
                if (done) {
                    LOG.info("POSCAM7N exec successfully");
                    secondCampaignList.add(mcId);
                }
            }
        }
        
        //Show the dialog for choose campaign
        String selectedSecondCampaignId = null;
        // No applicable campaign still counts as handled and returns true. Only the customize-code
        // and empty-line guards return false.
        if (secondCampaignList.isEmpty()) {
            return true;
        } else if (secondCampaignList.size() == 1) {
            // With exactly one candidate, no dialog is shown and that campaign is applied
            // directly.
            selectedSecondCampaignId = (String) secondCampaignList.toArray()[0];
        } else {
            List<PosMcCode> pocMcCodeList = new ArrayList<PosMcCode>();
            for (Iterator it = secondCampaignList.iterator(); it.hasNext();) {
                String code = (String)it.next();
                // Candidates with no POS_MC_CODE row are dropped from the dialog list, so the user
                // may see fewer choices than were simulated.
                List<Object> entities = LocalPersistence.getResultList(PosMcCode.class, "SELECT * FROM POS_MC_CODE WHERE MC_ID = ?", new Object[] {code});
                if (!entities.isEmpty()) {
                    pocMcCodeList.add((PosMcCode) entities.get(0));
                }
            }
            
            ApplicationHome applicationHome = new ApplicationHome("POSN",
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getUserId());
		
            selectedSecondCampaignId = SelectValueView.showDialog(applicationHome, "Selected Second campaign", pocMcCodeList);
            pocMcCodeList.clear();
            // If the dialog is cancelled or returns blank, nothing is applied and the method still
            // returns true.
            if (selectedSecondCampaignId == null || selectedSecondCampaignId.isEmpty()) {
                return true;
            }
        }
        
        //Size of this list must not be 0, so re-exec campaign
        if (selectedSecondCampaignId != null && !selectedSecondCampaignId.isEmpty()) {
            // Second pass applies only the chosen campaign for real. Rows are in priority order,
            // and the first row with that MC_ID that succeeds ends the loop. A failure falls
            // through to the next row with the same ID.
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                Vector row = (Vector) iterator.next();
                appCode = (row.get(0) == null ? "" : (String) row.get(0));
                mcId = (row.get(1) == null ? "" : (String) row.get(1));
                camRecKey = (BigDecimal) row.get(4);
                if (!selectedSecondCampaignId.equals(mcId)) {
                    continue;
                }
                camAppCode = row.get(14) == null ? null : row.get(14) + "";
                camLocId = row.get(15) == null ? null : row.get(15) + "";
                camDocId = row.get(16) == null ? null : row.get(16) + "";
                if ("SHOPRDISCN".equals(appCode)) {
                    boolean done = calShoprdisc(camAppCode, camLocId, camDocId, camRecKey, false);
                    if (done) {
                        LOG.info("SHOPRDISCN exec successfully");
                        return true;
                    }
                } else if ("POSCAM7N".equals(appCode)) {
                    boolean done = calShopposcam7(camRecKey, false);
                    if (done) {
                        LOG.info("POSCAM7N exec successfully");
                        return true;
                    }
                }
            }
            return true;
        }
        return true;
    }
    
    /**
     * Tries each item of one campaign master in priority order and stops at the first item that
     * applies. In simulate mode it stops before touching the header and VIP discount flags. Any
     * throwable is logged and reported as false.
     */
    private static boolean calShopposcam7(BigDecimal masRecKey, final boolean boolSimulate) {
        try {
            boolean execDone = false;
            String mcId = "";
            String subMcId = "";
            String subMcRemark = "";
            String headFlg = "";
            String ptsFlg = "";
            String subType = "";
            String subType1 = "";
            String vipDiscFlg = "";
            String camAppCode = "";
            String camLocId = "";
            String camDocId = "";
            BigDecimal camRecKey = null;
            String maxPromoFlg = "";
            Short maxPromotion = (short)0;
            String vipBirthdayFlg = "";
            Character ptsControlFlg = null;
            BigDecimal ptsFrom = null;
            BigDecimal ptsTo = null;
            BigDecimal cumPtsExceed = null;
            List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID,"
                    + "B.REC_KEY,"
                    + "B.SUB_MC_ID,"
                    + "B.REMARK,"
                    + "B.HEAD_FLG,"
                    + "B.SUB_TYPE,"
                    + "B.SUB_TYPE1,"
                    + "B.NET_PRICE,"
                    + "B.PTS_FLG,"
                    + "B.VIP_DISC_FLG,"
                    + "A.APP_CODE,"
                    + "A.LOC_ID,"
                    + "A.DOC_ID,"
                    + "A.REC_KEY, B.PRIORITY_NO, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, B.TOTAL_TYPE,"
                    + "A.PRIORITY_NO "
                    + "FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B "
                    + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                    + " AND A.REC_KEY = ?"
                    + "ORDER BY A.PRIORITY_NO, B.PRIORITY_NO, A.REC_KEY ASC"
                    , Arrays.asList(new Object[]{masRecKey}));
            Iterator iteratorByPriority = resultByPrioritys.iterator();
            while (iteratorByPriority.hasNext()) {
                Vector row = (Vector) iteratorByPriority.next();
                mcId = (row.get(0) == null ? "" : (row.get(0)).toString());
                // A missing item key becomes zero rather than null, so the later call always
                // receives a value.
                BigDecimal recKey = (BigDecimal) (row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1));
                LOG.debug("recKey:" + recKey);
                subMcId = (row.get(2) == null ? "" : (row.get(2)).toString());
                subMcRemark = (row.get(3) == null ? "" : (row.get(3)).toString());
                headFlg = (row.get(4) == null ? "" : (row.get(4)).toString());
                subType = (row.get(5) == null ? "" : (row.get(5)).toString());
                subType1 = (row.get(6) == null ? "" : (row.get(6)).toString());
                BigDecimal bundleAmt;
                try {
                bundleAmt = (BigDecimal) (row.get(7) == null ? BigDecimal.ZERO : (BigDecimal) row.get(7));
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                // Unlike the neighbouring columns, PTS_FLG is not null-guarded. A null here
                // throws, and the outer catch turns the whole campaign into a false result.
                ptsFlg = row.get(8).toString();
                vipDiscFlg = (row.get(9) == null ? "" : (row.get(9)).toString());
                camAppCode = (row.get(10) == null ? "" : (row.get(10)).toString());
                camLocId = (row.get(11) == null ? "" : (row.get(11)).toString());
                camDocId = (row.get(12) == null ? "" : (row.get(12)).toString());
                camRecKey = (row.get(13) == null ? null : new BigDecimal(row.get(13).toString()));
				
                maxPromoFlg = (String)row.get(15);
                maxPromotion = (short) 0;
                try {
                // An unparsable MAX_PROMOTION is swallowed and leaves the limit at 0, which turns
                // off the usage-limit checks below.
                maxPromotion = (row.get(16) == null || (row.get(16) + "").length() == 0) ? (short)0 : new BigDecimal(row.get(16) + "").shortValue();
                } catch (Throwable th) {

                }
                vipBirthdayFlg = (String)row.get(17);
                ptsControlFlg = (row.get(18) == null || (row.get(18) + "").length() == 0) ? null : (row.get(18) + "").charAt(0);
                ptsFrom = (row.get(19) == null) ? null : new BigDecimal(row.get(19) + "");
                ptsTo = (row.get(20) == null) ? null : new BigDecimal(row.get(20) + "");
                cumPtsExceed = (row.get(21) == null) ? null : new BigDecimal(row.get(21) + "");
                
                String totalType = row.get(22) == null ? "" : (row.get(22) + "");
                // A blank TOTAL_TYPE defaults to "A".
                totalType = "".equals(totalType) ? "A" : totalType;
                if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                    continue;
                }
                boolean jumpToNextCampaign = false;
                // svtypeList is never filled in this class, so this check only excludes items when
                // other code in the class adds voucher types.
                for (String svtype : svtypeList) {
                    if (EpbPosCheckUtility.chkMcExceptionSvtype(mcId, svtype)) {
                        LOG.info("This campaign conflict with coupon, continue to match the next campaign.->Campaign ID = " + mcId + ", svtype = " + svtype);
                        jumpToNextCampaign = true;
                        break;
                    }
                }
                if (jumpToNextCampaign) {
                    continue;
                }
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;
                final Date docDate = EpbPosCampaignUtl.getEffectivePriceDate();
                boolean todayIsValidBirthday = EpbPosCheckUtility.todayIsVipValidBirthday(docDate);
                // The birthday path applies only to a birthday-flagged campaign for an identified
                // VIP on a valid birthday date. Non-birthday cases fall to the plain max-promotion
                // flag.
                if (todayIsValidBirthday && 
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && 
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 &&  
                        "Y".equals(vipBirthdayFlg)
                ) {
                    if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        //Query usage count of this vip for this campaign
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(
                            "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            for(RowSet rowSet : rowSets){
                                while(rowSet.next()){
                                    String value = rowSet.getObject(1) + "";
                                    // The item is allowed only while the VIP's logged usage count
                                    // stays below the limit, e.g. a limit of 3 with 3 logged uses
                                    // skips it. If no row comes back, enjoyMaxVipPromotion stays
                                    // false and the item is skipped.
                                    if (maxPromotion > Integer.parseInt(value)) {
                                        enjoyMaxVipPromotion = true;
                                    }
                                }
                            }
                        }
                        if (!enjoyMaxVipPromotion) {
                            continue;
                        }
                    }
                } else  if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    enjoyMaxPromotion = true;
                }
                execDone = calPoscam7Plus(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, camAppCode, camLocId, camDocId, totalType, bundleAmt, enjoyMaxVipPromotion, enjoyMaxPromotion, boolSimulate);
                if (execDone) {
                    if (boolSimulate) {
                        return true;
                    }
                    // Header and VIP discount permissions are taken from the item that was
                    // actually applied, and only outside simulation.
                    EpbPosGlobal.epbPoslogic.epbPosMas.allowHeaderDiscount = "Y".equals(headFlg);
                    EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = "Y".equals(vipDiscFlg);
                    return true;
                }
            } //end while
            return false;
        } catch (Throwable th) {
            LOG.error("Failed to calShopposcam7", th);
            return false;
        }
    }

    /**
     *Describe: Applies the first matching SHOPRDISCN campaign as an additional shop discount line.
     *          With boolSimulate set, only checks whether such a campaign applies and restores the lines.
     */
    private static boolean calShoprdisc(String camAppCode, String camLocId, String camDocId,
            BigDecimal masRecKey, boolean boolSimulate) {
        // Only the explicit return statements ever yield true; this value stays false.
        boolean ret = false;
        try {
            BigDecimal camRecKey = null;//POS_MC_MAS_VIEW.REC_KEY
            String mcId = "";//POS_MC_MAS_VIEW.MC_ID
            String mcType = "";//V：VIP生日封顶优惠，P：封顶优惠
            String eachFlg = ""; //N：只折一次，其他：每满TOTAL_AMT折一次，X：公式F3
            String ptsFlg = "";
            String headFlg = "";
            String vipDiscFlg = "";
            BigDecimal discNum = ZERO;
            BigDecimal totalAmt = ZERO;
            BigDecimal discAmt = ZERO;
            String maxPromoFlg = ""; //是否封顶，Y：是、N/NULL：否
            Short maxPromotion = 0; //封顶次数
            String vipBirthdayFlg = ""; //Vip生日优惠，Y：是、N/NULL：否
            //积分活动
            Character ptsControlFlg = null;
            BigDecimal ptsFrom = null;
            BigDecimal ptsTo = null;
            BigDecimal cumPtsExceed = null;
            String remark = "";
            //Additional Campaign Discount - Vip Point Coefficient
            BigDecimal randomVipPointCoef = ONE;
            String mcgrpId = "";
            // Read once before any loop. Every line loop below runs over exactly this many lines.
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // With no lines there is nothing to discount, so the method returns before any query
            // runs.
            if (listSize <= 0) {
                return false;
            }
            // Taken before any campaign touches the lines. The X formula stage compares against
            // this untouched total, not against the per-campaign eligible sum.
            BigDecimal totalShopAmtTmp = EpbPosLogicEx.getTotalShopAmt();
            BigDecimal totalShopAmt = ZERO;
            BigDecimal discountAmt1 = ZERO;
            BigDecimal discountAmt2 = ZERO;
            BigDecimal discountAmt3 = ZERO;
            BigDecimal totalShopDiscountAmt = ZERO;
            // The effective price date drives the birthday check, the date window and the time
            // window, so all three stages use the same moment.
            Date docDate = getEffectivePriceDate();
            boolean todayIsValidBirthday = EpbPosCheckUtility.todayIsVipValidBirthday(docDate);
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            // Formatting and then reparsing drops the time of day. A price date of 14:30 on some
            // day becomes midnight of that day, which suits the DATE_FROM/DATE_TO comparison.
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            // The time is kept as an "HH:mm" string and compared in SQL against TIME_FROM/TIME_TO.
            // This only orders correctly if the stored times use the same zero-padded form.
            String currTime = hhmmSimpleDateFormat.format(docDate);
            //取主单折扣start
            StringBuilder sqlBuffer = new StringBuilder();
            sqlBuffer
                    .append("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM, A.MCGRP_ID, A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK, B.HEAD_FLG, B.VIP_DISC_FLG,A.PRIORITY_NO ")
                    .append("FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B ")
                    .append("WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE = 'SHOPRDISCN' ");
            // This stage is limited to the one campaign master given by masRecKey. It has no date,
            // shop or class filter of its own.
            sqlBuffer.append("AND A.REC_KEY = ? ");
            sqlBuffer
                    .append("AND B.TOTAL_AMT > 0 AND B.DISC_CHR IS NOT NULL AND A.STATUS_FLG ='E' AND B.EACH_FLG !='X' ");
            // Lower PRIORITY_NO is tried first. Within one priority, the higher TOTAL_AMT
            // threshold is tried first. Because the first campaign that yields a discount returns,
            // this order decides which campaign wins.
            sqlBuffer.append("ORDER BY A.PRIORITY_NO, B.TOTAL_AMT DESC");
            List<Vector> resultList = EpbApplicationUtility.getResultList(sqlBuffer.toString(), Arrays.asList(new Object[]{
                        masRecKey
                    }));
            //取主单折扣end
            Iterator iterator = resultList.iterator();
            while (iterator.hasNext()) {
                Vector record = (Vector) iterator.next();
                // A blank DISC_CHR is skipped here even though the query already excludes NULL,
                // since a value of spaces passes the SQL filter.
                String discChr = record.get(6) == null ? "" : ((String) record.get(6)).trim();
                if ("".equals(discChr)) {
                    continue;
                }
                mcId = record.get(0) == null ? "" : (String) record.get(0);
                eachFlg = record.get(1) == null ? "" : (String) record.get(1);
                totalAmt = (BigDecimal) record.get(2);
                discNum = (BigDecimal) record.get(3);
                // A rate equal to the system default discount number is treated as no discount, so
                // the campaign is skipped. This also means a null DISC_NUM would fail here with an
                // exception.
                if (discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum)
                        == 0) {
                    continue;
                }
                mcgrpId = record.get(4) == null ? "" : (String) record.get(4);
                // A null PTS_FLG counts as "Y". The line-level points flag is therefore kept
                // unless the campaign explicitly says otherwise.
                ptsFlg = record.get(9) == null ? "Y" : record.get(9).toString();
                camRecKey = (BigDecimal) record.get(7);
                LOG.debug("camReckey:" + camRecKey);
                maxPromoFlg = (String) record.get(10);
                // MAX_PROMOTION is read through its string form and cut to a short. Empty or null
                // means 0, which disables the capped-promotion branches below.
                maxPromotion = record.get(11) == null || (record.get(11) + "").length() == 0 ? 0 : new BigDecimal(record.get(11) + "").shortValue();
                vipBirthdayFlg = (String) record.get(12);
                // Only the first character of PTS_CONTROL_FLG is used, and empty or null becomes
                // null.
                ptsControlFlg = record.get(13) == null || (record.get(13) + "").length() == 0 ? null : (record.get(13) + "").charAt(0);
                ptsFrom = record.get(14) == null ? null : new BigDecimal(record.get(14) + "");
                ptsTo = record.get(15) == null ? null : new BigDecimal(record.get(15) + "");;
                cumPtsExceed = record.get(16) == null ? null : new BigDecimal(record.get(16) + "");
                remark = (record.get(17) == null ? null : record.get(17) + "");
                headFlg = (record.get(18) == null ? "" : record.get(18) + "");          
                vipDiscFlg = (record.get(19) == null ? "" : record.get(19) + "");  
                // The campaign is skipped when the VIP point rules (control flag, point range,
                // accumulated points) are not met.
                if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                    continue;
                }
                boolean jumpToNextCampaign = false;
                // A campaign that lists any coupon type in use as an exception cannot be combined
                // with that coupon. The next campaign is tried instead.
                for (String svtype : svtypeList) {
                    if (EpbPosCheckUtility.chkMcExceptionSvtype(mcId, svtype)) {
                        LOG.info("This campaign conflict with coupon, continue to match the next campaign.->Campaign ID = " + mcId + ", svtype = " + svtype);
                        jumpToNextCampaign = true;
                        break;
                    }
                }
                if(jumpToNextCampaign){
                    continue;
                }
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;
                //VIP生日当月封顶优惠 
                if (todayIsValidBirthday && 
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 &&
                    "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    // Counts how many times this VIP has already used this campaign.
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(
                    "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?"
                    , new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet: rowSets) {
                            while (rowSet.next()) {
                                String value = rowSet.getObject(1) + "";
                                // Use is allowed while the count is below the cap. For example,
                                // with a cap of 3, counts 0 to 2 qualify and 3 does not. If no row
                                // comes back, the flag stays false and the campaign is skipped.
                                if (maxPromotion > Integer.parseInt(value)) {
                                    enjoyMaxVipPromotion = true;
                                }
                            }
                        }
                    }
                    // A birthday-capped campaign that this VIP has used up is skipped entirely. It
                    // does not fall back to the general cap.
                    if (!enjoyMaxVipPromotion) {
                        continue;
                    }
                } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    //统一封顶优惠
                    enjoyMaxPromotion = true;
                }
                // mcType is not reset per candidate. An uncapped campaign inherits the value left
                // by an earlier candidate, and stays "" if there was none.
                if (enjoyMaxVipPromotion) {
                    mcType = "V";
                } else if (enjoyMaxPromotion) {
                    mcType = "P";
                }
                // Exception Item BEGIN
                List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "" +
                        "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{camRecKey}));
                boolean boolExceptionItem = false;
                // Exception Item END
                try {
                    // Line fields are changed while summing. The finally block restores this
                    // backup whenever the campaign gives no discount, so a rejected campaign
                    // leaves no secondStageCamId or flag changes behind.
                    EpbPosLogicEx.backup();
                    totalShopAmt = ZERO;
                    discountAmt1 = ZERO;
                    // getPosLine(i) loads line i into the shared epbPosLine. The checks and writes
                    // below apply to that line.
                    for (int i = 0; i < listSize; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        // Only lines not yet used by another additional campaign, with a plain discount type
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null 
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId))
                                && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) 
                                        || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))
                                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)
                                        && (mcgrpId == null || "".equals(mcgrpId)
                                            || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))){
                            // Exception Item BEGIN
                            boolExceptionItem = false;
                            // A line is excluded when it matches an exception row. A row matches
                            // when every non-empty field on it equals the line's value, or in the
                            // case of MCGRP_ID, when the line passes the group check. Empty fields
                            // on a row are ignored, so a row with all fields empty excludes every
                            // line.
                            if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                    if ((posMcHeadException.getStkId() != null && !"".equals(posMcHeadException.getStkId()) 
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                            || (posMcHeadException.getBrandId() != null && !"".equals(posMcHeadException.getBrandId())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                            || (posMcHeadException.getCat1Id() != null && !"".equals(posMcHeadException.getCat1Id()) 
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                            || (posMcHeadException.getCat2Id() != null && !"".equals(posMcHeadException.getCat2Id())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                            || (posMcHeadException.getCat3Id() != null && !"".equals(posMcHeadException.getCat3Id())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                            || (posMcHeadException.getCat4Id() != null && !"".equals(posMcHeadException.getCat4Id())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                            || (posMcHeadException.getCat5Id() != null && !"".equals(posMcHeadException.getCat5Id())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                            || (posMcHeadException.getCat6Id() != null && !"".equals(posMcHeadException.getCat6Id())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                            || (posMcHeadException.getCat7Id() != null && !"".equals(posMcHeadException.getCat7Id())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                            || (posMcHeadException.getCat8Id() != null && !"".equals(posMcHeadException.getCat8Id())
                                            && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                            || (posMcHeadException.getMcgrpId() != null && !"".equals(posMcHeadException.getMcgrpId())
                                            && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId()
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                    , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        // At least one set field differs, so this exception row
                                        // does not cover the line. The next row is checked.
                                        continue;
                                    }
                                    // The first matching row is enough to exclude the line.
                                    boolExceptionItem = true;
                                    break;
                                }
                            }
                            if (boolExceptionItem) {
                                continue;
                            }
                            // Exception Item END
                            totalShopAmt = totalShopAmt.add(
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            // Marks the line as used by this campaign. The eligibility check
                            // rejects lines with this set, so no later campaign in the same
                            // document counts the line again.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId =
                                    mcId;
                            // The line flag stays "Y" only if both the line and the campaign allow
                            // it. A campaign can narrow the flag but never widen it. The same
                            // holds for headFlg and vipDiscFlg below.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg =
                                    ("Y".equals(
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg)
                                    && "Y".equals(ptsFlg)) ? "Y" : "N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg =
                                    ("Y".equals(
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
                                    && "Y".equals(headFlg)) ? "Y" : "N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                    ("Y".equals(
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                                    && "Y".equals(vipDiscFlg)) ? "Y" : "N";
                            // The value is overwritten per eligible line, so the last eligible
                            // line's coefficient is the one passed to the discount line.
                            randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                            // generate discamt again
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLine();
                        }                        
                    }

                    LOG.info("totalAmt:" + totalAmt + ",totalShopAmt:" + totalShopAmt);
                    // "N" gives the discount once when the threshold is reached. Any other value
                    // gives it once for each full TOTAL_AMT reached.
                    if ("N".equals(eachFlg)) {
                        // Nothing is given below the threshold. discountAmt1 then stays 0 and the
                        // finally block restores the lines.
                        if (totalAmt.compareTo(totalShopAmt) <= 0) {
                            BigDecimal singleDiscAmt = null;
                            // With discCalType "A", DISC_NUM is the percentage taken off. For
                            // example, a base of 250 with DISC_NUM 10 gives 25. Otherwise,
                            // DISC_NUM is the percentage paid, and the discount is 250 × (1 −
                            // 90/100) = 25 for DISC_NUM 90. Either result then goes through
                            // getSHWRMasAmount.
                            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)) {
                                singleDiscAmt = EpbPosLogicEx.getSHWRMasAmount(totalShopAmt.multiply(discNum).divide(HUNDRED,10,BigDecimal.ROUND_HALF_UP));
                            } else {
                                singleDiscAmt = EpbPosLogicEx.getSHWRMasAmount(
                                        totalShopAmt.multiply(
                                        ONE.subtract(discNum.divide(HUNDRED,10,BigDecimal.ROUND_HALF_UP))));
                            }
                            discountAmt1 = discountAmt1.add(singleDiscAmt);
                        }
                    } else {
                        if (totalAmt.compareTo(totalShopAmt) <= 0) {
                            BigDecimal singleDiscAmt = null;
                            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)) {
                                // Per-step discount multiplied by the number of whole steps
                                // reached. For example, with TOTAL_AMT 100, DISC_NUM 10 and a base
                                // of 250, this gives 100 × 10/100 = 10 per step, times floor(2.5)
                                // = 2, which is 20. The ratio is computed at 10 decimals before
                                // rounding down. TOTAL_AMT > 0 from the query keeps the divisor
                                // non-zero.
                                singleDiscAmt = totalAmt.multiply(discNum).divide(
                                        HUNDRED, 10, BigDecimal.ROUND_HALF_UP).multiply(
                                        EpbPosArith.roundDown(
                                        totalShopAmt.divide(totalAmt,10,BigDecimal.ROUND_HALF_UP), 0));
                            } else {
                                // Same step count, with DISC_NUM read as the percentage paid. For
                                // example, with TOTAL_AMT 100 and DISC_NUM 90, each step gives 100
                                // × 0.1 = 10.
                                singleDiscAmt = totalAmt.multiply(ONE.subtract(discNum.divide(
                                        HUNDRED, 10, BigDecimal.ROUND_HALF_UP))).multiply(
                                        EpbPosArith.roundDown(
                                        totalShopAmt.divide(totalAmt,10,BigDecimal.ROUND_HALF_UP), 0));
                            }
                            discountAmt1 = EpbPosLogicEx.getSHWRMasAmount(discountAmt1.add(singleDiscAmt));
                        }
                    }

                    LOG.info("discountAmt1:" + discountAmt1);
                    // A zero discount moves on to the next campaign. The finally block has already
                    // restored the lines by then.
                    if (discountAmt1.compareTo(ZERO) <= 0) {
                        continue;
                    }
                    
                    // Simulation only: restore the lines and report a match
                    if (boolSimulate) {
                        EpbPosLogicEx.recovery();
                        return true;
                    }
                    
                    // Calculate Campaign Total Amount
                    totalShopDiscountAmt = totalShopDiscountAmt.add(discountAmt1);
                    // Adds the discount line using the fields of the winning campaign. The changed
                    // lines are kept, because the finally block restores only when the discount is
                    // not positive.
                    createShopDiscAmtLine(camAppCode, camLocId, camDocId, camRecKey, mcType, mcId, discountAmt1, headFlg, vipDiscFlg, ptsFlg, randomVipPointCoef, remark);                            
                    // The document-level header and VIP discount permissions follow the winning
                    // campaign's flags.
                    EpbPosGlobal.epbPoslogic.epbPosMas.allowHeaderDiscount = "Y".equals(headFlg);
                    EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = "Y".equals(vipDiscFlg);
                    
                    return true;
                } finally {
                    // This is the single place where a rejected campaign's line changes are
                    // undone. It is keyed on the discount amount, not on whether an exception was
                    // thrown.
                    if (discountAmt1.compareTo(ZERO) <= 0) {
                        EpbPosLogicEx.recovery();
                    }
                }
            }//取主单折扣end                
            //取明细折扣start,如果主单没有折扣才取
            if (totalShopDiscountAmt.compareTo(ZERO) == 0) {
                mcId = "";
                eachFlg = "";
                ptsFlg = "";
                sqlBuffer = new StringBuilder();
                // Fixed-amount campaigns. DISC_AMT sits at column 3 and DISC_NUM at column 6, so
                // the column meanings differ from the first query. The date and time window,
                // status 'E' and non-X EACH_FLG all apply.
                sqlBuffer
                        .append("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK, B.HEAD_FLG, B.VIP_DISC_FLG,A.PRIORITY_NO ")
                        .append("FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B ")
                        .append("WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE = 'SHOPRDISCN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_AMT IS NOT NULL AND A.STATUS_FLG= 'E' AND B.EACH_FLG !='X' ")
                        .append("AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) ")
                        .append((EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId) ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') "))
                        .append((todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') "))
                        .append("ORDER BY A.PRIORITY_NO, B.TOTAL_AMT DESC");
                // The order must follow the placeholders: two dates, two times, shop and class for
                // AA, shop for BB, class for CC. The optional pmId goes last, because its clause
                // is appended after the type clause.
                List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{
                            currDate, currDate, currTime, currTime,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                            }));
                if (EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)) {
                    params.add(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
                }
                resultList = EpbApplicationUtility.getResultList(sqlBuffer.toString(), params);
                iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    totalShopAmt = ZERO;
                    Vector record = (Vector) iterator.next();
                    mcId = record.get(0) == null ? "" : (String) record.get(0);
                    eachFlg = record.get(1) == null ? "" : record.get(1) + "";
                    // TOTAL_AMT > 0 in the query keeps the step division below safe.
                    totalAmt = (BigDecimal) record.get(2);
                    discAmt = (BigDecimal) record.get(3);
                    mcgrpId = record.get(4) == null ? "" : (String) record.get(4);
                    camRecKey = (BigDecimal) record.get(7);
                    ptsFlg = record.get(9) == null ? "Y" : record.get(9).toString();
                    maxPromoFlg = (String) record.get(10);
                    maxPromotion = record.get(11) == null || (record.get(11) + "").length() == 0 ? 0 : new BigDecimal(record.get(11) + "").shortValue();
                    vipBirthdayFlg = (String) record.get(12);
                    ptsControlFlg = record.get(13) == null || (record.get(13) + "").length() == 0 ? null : (record.get(13) + "").charAt(0);
                    ptsFrom = record.get(14) == null ? null : new BigDecimal(record.get(14) + "");
                    ptsTo = record.get(15) == null ? null : new BigDecimal(record.get(15) + "");;
                    cumPtsExceed = record.get(16) == null ? null : new BigDecimal(record.get(16) + "");
                    remark = (record.get(17) == null ? null : record.get(17) + "");
                    headFlg = (record.get(18) == null ? "" : record.get(18) + "");          
                    vipDiscFlg = (record.get(19) == null ? "" : record.get(19) + "");  
                    if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                        continue;
                    }
                    // Same cap rules as in the first stage. A birthday-capped campaign that has
                    // been used up is skipped.
                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    //VIP生日当月封顶优惠 
                    if (todayIsValidBirthday && 
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 &&
                        "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?"
                        , new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            for (RowSet rowSet: rowSets) {
                                while (rowSet.next()) {
                                    String value = rowSet.getObject(1) + "";
                                    if (maxPromotion > Integer.parseInt(value)) {
                                        enjoyMaxVipPromotion = true;
                                    }
                                }
                            }
                        }
                        if (!enjoyMaxVipPromotion) {
                            continue;
                        }
                    } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        //统一封顶优惠
                        enjoyMaxPromotion = true;
                    }
                    if (enjoyMaxVipPromotion) {
                        mcType = "V";
                    } else if (enjoyMaxPromotion) {
                        mcType = "P";
                    }
                    // Exception Item BEGIN
                    List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "" +
                            "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{camRecKey}));
                    boolean boolExceptionItem = false;
                    // Exception Item END
                    try {
                        // As in the first stage, the finally block restores the backup whenever
                        // discountAmt2 is not positive.
                        EpbPosLogicEx.backup();
                        totalShopAmt = ZERO;
                        discountAmt2 = ZERO;
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            // Only lines not yet used by another additional campaign, with a plain discount type
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null 
                                    || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId))
                                    && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) 
                                        || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))
                                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)
                                    && (mcgrpId == null || "".equals(mcgrpId)
                                        || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                // Exception Item BEGIN
                                boolExceptionItem = false;
                                // Same exception-item rule as in the first stage: every non-empty
                                // field on a row must match for the line to be excluded.
                                if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                    for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                        if ((posMcHeadException.getStkId() != null && !"".equals(posMcHeadException.getStkId()) 
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                                || (posMcHeadException.getBrandId() != null && !"".equals(posMcHeadException.getBrandId()) 
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                                || (posMcHeadException.getCat1Id() != null && !"".equals(posMcHeadException.getCat1Id()) 
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                || (posMcHeadException.getCat2Id() != null && !"".equals(posMcHeadException.getCat2Id())
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                || (posMcHeadException.getCat3Id() != null && !"".equals(posMcHeadException.getCat3Id())
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                || (posMcHeadException.getCat4Id() != null && !"".equals(posMcHeadException.getCat4Id())
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                || (posMcHeadException.getCat5Id() != null && !"".equals(posMcHeadException.getCat5Id())
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                || (posMcHeadException.getCat6Id() != null && !"".equals(posMcHeadException.getCat6Id())
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                || (posMcHeadException.getCat7Id() != null && !"".equals(posMcHeadException.getCat7Id())
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                || (posMcHeadException.getCat8Id() != null && !"".equals(posMcHeadException.getCat8Id())
                                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                || (posMcHeadException.getMcgrpId() != null && !"".equals(posMcHeadException.getMcgrpId())
                                                && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId()
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                            continue;
                                        }
                                        boolExceptionItem = true;
                                        break;
                                    }
                                }
                                if (boolExceptionItem) {
                                    continue;
                                }
                                // Exception Item END
                                totalShopAmt = totalShopAmt.add(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                // Claims the line for this campaign so that later campaigns skip
                                // it.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId =
                                        mcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg =
                                        ("Y".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg)
                                        && "Y".equals(ptsFlg)) ? "Y" : "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg =
                                        ("Y".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
                                        && "Y".equals(headFlg)) ? "Y" : "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                        ("Y".equals(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                                        && "Y".equals(vipDiscFlg)) ? "Y" : "N";
                                // The last eligible line's coefficient wins.
                                randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                                // generate discamt again
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLine();
                            }                        
                        }

                        LOG.info("totalAmt:" + totalAmt + "," +   
                                "totalShopAmt:" + totalShopAmt + "," +           
                                "eachFlg:" + eachFlg + "," + "discAmt:" + discAmt + "," +
                                            "discountAmt2:" + discountAmt2);
                        
                        if ("N".equals(eachFlg)) {
                            // The fixed amount is given once when the base reaches TOTAL_AMT. It
                            // is not passed through getSHWRMasAmount here.
                            if (totalAmt.compareTo(totalShopAmt) <= 0) {
                                BigDecimal singleDiscAmt = discAmt;
                                discountAmt2 = discountAmt2.add(singleDiscAmt);
                            }
                        } else {
                            if (totalAmt.compareTo(totalShopAmt) <= 0) {
                                // The fixed amount is multiplied by the number of whole steps. For
                                // example, DISC_AMT 15 with TOTAL_AMT 100 and a base of 250 gives
                                // 15 × 2 = 30.
                                BigDecimal singleDiscAmt = discAmt.multiply(EpbPosArith.roundDown(
                                         totalShopAmt.divide(totalAmt,10,BigDecimal.ROUND_HALF_UP), 0));
                                discountAmt2 = EpbPosLogicEx.getSHWRMasAmount(discountAmt2.add(singleDiscAmt));
                            }
                        }

                        LOG.info("discountAmt2:" + discountAmt2);
                        // A non-positive result, including a zero or negative DISC_AMT, moves on
                        // to the next campaign.
                        if (discountAmt2.compareTo(ZERO) <= 0) {
                            continue;
                        }
                        
                        // Simulation only: restore the lines and report a match
                        if (boolSimulate) {
                            EpbPosLogicEx.recovery();
                            return true;
                        }
                       
                        // Calculate Campaign Total Amount
                        totalShopDiscountAmt = totalShopDiscountAmt.add(discountAmt2);
                        // Only one campaign per call reaches this point, and the lines keep their
                        // secondStageCamId.
                        createShopDiscAmtLine(camAppCode, camLocId, camDocId, camRecKey, mcType, mcId, discountAmt2, headFlg, vipDiscFlg, ptsFlg, randomVipPointCoef, remark);                   
                        EpbPosGlobal.epbPoslogic.epbPosMas.allowHeaderDiscount = "Y".equals(headFlg);
                        EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = "Y".equals(vipDiscFlg);
                        return true;
                    } finally{
                        // Undoes line changes for campaigns that gave no discount.
                        if (discountAmt2.compareTo(ZERO) <= 0) {
                            EpbPosLogicEx.recovery();
                        }
                    }
                }//取明细折扣end                    
            }//取明细折扣end                

            //拓展shop折扣公式F3(总计为X) start
            if (totalShopDiscountAmt.compareTo(ZERO) == 0) {
                mcId = "";
                eachFlg = "";
                ptsFlg = "";
                totalShopAmt = ZERO;
                // Skipped when the untouched document total is not positive.
                if (totalShopAmtTmp.compareTo(ZERO) > 0) {
                    sqlBuffer = new StringBuilder();
                    // Only EACH_FLG 'X' campaigns qualify, and TOTAL_AMT may be 0 here, unlike in
                    // the other stages.
                    sqlBuffer
                            .append("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK, B.HEAD_FLG, B.VIP_DISC_FLG,A.PRIORITY_NO ")
                            .append("FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B ")
                            .append("WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE = 'SHOPRDISCN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= 0 AND B.DISC_AMT IS NOT NULL AND A.STATUS_FLG = 'E' AND B.EACH_FLG ='X' ")
                            .append("AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) ")
                            .append((EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId) ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') "))
                            .append((todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') "))
                            .append("ORDER BY A.PRIORITY_NO, B.TOTAL_AMT DESC");
                    // The placeholder order is the same as in the second stage, with the optional
                    // pmId last.
                    List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{
                                currDate, currDate, currTime, currTime,
                                EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                                EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                                }));
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)) {
                        params.add(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
                    }
                    resultList = EpbApplicationUtility.getResultList(sqlBuffer.toString(), params);
                    iterator = resultList.iterator();
                    while (iterator.hasNext()) {
                        totalShopAmt = ZERO;
                        discountAmt3 = ZERO;
                        // Collects the totals of the eligible lines, which are passed to
                        // getMinTotalAmt.
                        List<BigDecimal> lineTotalList = new ArrayList<BigDecimal>();
                        Vector record = (Vector) iterator.next();
                        mcId = record.get(0) == null ? "" : (String) record.get(0);
                        eachFlg = record.get(1) == null ? "" : record.get(1) + "";
                        totalAmt = (BigDecimal) record.get(2);
                        discAmt = (BigDecimal) record.get(3);
                        mcgrpId = record.get(4) == null ? "" : (String) record.get(4);
                        camRecKey = (BigDecimal) record.get(7);
                        ptsFlg = record.get(9) == null ? "Y" : record.get(9).toString();
                        maxPromoFlg = (String) record.get(10);
                        maxPromotion =
                                record.get(11) == null || (record.get(11) + "").length() == 0 ? 0 : new BigDecimal(record.get(11) + "").shortValue();
                        vipBirthdayFlg = (String) record.get(12);
                        ptsControlFlg = record.get(13) == null || (record.get(13) + "").length() == 0 ? null : (record.get(13) + "").charAt(0);
                        ptsFrom = record.get(14) == null ? null : new BigDecimal(record.get(14) + "");
                        ptsTo = record.get(15) == null ? null : new BigDecimal(record.get(15) + "");;
                        cumPtsExceed = record.get(16) == null ? null : new BigDecimal(record.get(16) + "");
                        remark = (record.get(17) == null ? null : record.get(17) + "");
                        headFlg = (record.get(18) == null ? "" : record.get(18) + "");          
                        vipDiscFlg = (record.get(19) == null ? "" : record.get(19) + "");  
                        if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                            continue;
                        }
                        boolean enjoyMaxVipPromotion = false;
                        boolean enjoyMaxPromotion = false;
                        //VIP生日当月封顶优惠 
                        if (todayIsValidBirthday && 
                            EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 &&
                            "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                            // Same per-VIP usage cap check as in the other stages.
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(
                            "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?"
                            , new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                            if (rowSets != null && !rowSets.isEmpty()) {
                                for (RowSet rowSet: rowSets) {
                                    while (rowSet.next()) {
                                        String value = rowSet.getObject(1) + "";
                                        if (maxPromotion > Integer.parseInt(value)) {
                                            enjoyMaxVipPromotion = true;
                                        }
                                    }
                                }
                            }
                            if (!enjoyMaxVipPromotion) {
                                continue;
                            }
                        } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                            //统一封顶优惠
                            enjoyMaxPromotion = true;
                        }
                        if (enjoyMaxVipPromotion) {
                            mcType = "V";
                        } else if (enjoyMaxPromotion) {
                            mcType = "P";
                        }
                        // Exception Item BEGIN
                        List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "" +
                                "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{camRecKey}));
                        boolean boolExceptionItem = false;
                        // Exception Item END
                        try {
                            // The finally block restores the lines whenever discountAmt3 is not
                            // positive.
                            EpbPosLogicEx.backup();
                            totalShopAmt = ZERO;
                            discountAmt3 = ZERO;
                            for (int i = 0; i < listSize; i++) {
                                EpbPosGlobal.epbPoslogic.getPosLine(i);
                                // Only lines not yet used by another additional campaign, with a plain discount type
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null 
                                        || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId))
                                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) 
                                            || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))
                                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg)
                                            && (mcgrpId == null || "".equals(mcgrpId)
                                                || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                        , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                    // Exception Item BEGIN
                                    boolExceptionItem = false;
                                    // Same exception-item rule as in the other stages.
                                    if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                        for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                            if ((posMcHeadException.getStkId() != null && !"".equals(posMcHeadException.getStkId()) 
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                                    || (posMcHeadException.getBrandId() != null && !"".equals(posMcHeadException.getBrandId()) 
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                                    || (posMcHeadException.getCat1Id() != null && !"".equals(posMcHeadException.getCat1Id()) 
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                    || (posMcHeadException.getCat2Id() != null && !"".equals(posMcHeadException.getCat2Id())
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                    || (posMcHeadException.getCat3Id() != null && !"".equals(posMcHeadException.getCat3Id())
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                    || (posMcHeadException.getCat4Id() != null && !"".equals(posMcHeadException.getCat4Id())
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                    || (posMcHeadException.getCat5Id() != null && !"".equals(posMcHeadException.getCat5Id())
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                    || (posMcHeadException.getCat6Id() != null && !"".equals(posMcHeadException.getCat6Id())
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                    || (posMcHeadException.getCat7Id() != null && !"".equals(posMcHeadException.getCat7Id())
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                    || (posMcHeadException.getCat8Id() != null && !"".equals(posMcHeadException.getCat8Id())
                                                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                    || (posMcHeadException.getMcgrpId() != null && !"".equals(posMcHeadException.getMcgrpId())
                                                    && !EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId()
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id
                                                            , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                                continue;
                                            }
                                            boolExceptionItem = true;
                                            break;
                                        }
                                    }
                                    if (boolExceptionItem) {
                                        continue;
                                    }
                                    // Exception Item END

                                    totalShopAmt = totalShopAmt.add(
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId =
                                            mcId;
                                    // Recorded in the order the lines are found, once the line has
                                    // passed the exception check.
                                    lineTotalList.add(
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg =
                                            ("Y".equals(
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg)
                                            && "Y".equals(ptsFlg)) ? "Y" : "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg =
                                            ("Y".equals(
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
                                            && "Y".equals(headFlg)) ? "Y" : "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg =
                                            ("Y".equals(
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                                            && "Y".equals(vipDiscFlg)) ? "Y" : "N";
                                    randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                                    // generate discamt again
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLine();
                                }                        
                            }

                            LOG.info("totalAmt:" + totalAmt + "," +
                                     "totalShopAmt:" + totalShopAmt);
                            
                                // The eligible base must be strictly above TOTAL_AMT. Otherwise
                                // the next campaign is tried.
                                if (totalShopAmt.compareTo(totalAmt) <= 0) {
                                    continue;
                                }
                                // A TOTAL_AMT of 0 skips the getMinTotalAmt call, and 0 is used.
                                BigDecimal minTotalAmt = totalAmt.compareTo(ZERO) == 0 ? ZERO
                                                          : EpbPosLogicEx.getMinTotalAmt(totalAmt, lineTotalList, BigDecimal.ZERO);
                                 // Applies only when the minimum is non-negative and below the
                                 // untouched document total.
                                 if (minTotalAmt.compareTo(ZERO) >= 0 && minTotalAmt.compareTo(totalShopAmtTmp) < 0) {
                                    // The candidate is DISC_AMT if the document total covers the
                                    // minimum plus DISC_AMT. Otherwise it is what remains above
                                    // the minimum. For example, with a total of 120, a minimum of
                                    // 100 and DISC_AMT 30, the candidate is 20.
                                    BigDecimal discountAmt3Tmp = totalShopAmtTmp.compareTo(minTotalAmt.add(discAmt)) >= 0 ? discAmt
                                                                 : totalShopAmtTmp.subtract(minTotalAmt == null ? ZERO : minTotalAmt);
                                    discountAmt3 = discountAmt3 != null && (discountAmt3Tmp == null ? ZERO : discountAmt3Tmp).compareTo(discountAmt3) <= 0 ? discountAmt3 : discountAmt3Tmp;
                                    
                                    // If exceed discount exist, cannot give any discount for the next spending
                                    if(discountAmt3.compareTo(discAmt) >= 0){
                                        return false;
                                    }
                                    // Otherwise the amount is cleared, so the check below moves on
                                    // to the next campaign.
                                    discountAmt3 = ZERO;
                                 }
                        
                            LOG.info("discountAmt3:" + discountAmt3);
                            if (discountAmt3.compareTo(ZERO) <= 0) {
                                continue;
                            }
                            
                            // Simulation only: restore the lines and report a match
                            if (boolSimulate) {
                                EpbPosLogicEx.recovery();
                                return true;
                            }
                            
                            // Calculate Campaign Total Amount
                            totalShopDiscountAmt = totalShopDiscountAmt.add(discountAmt3);
                            createShopDiscAmtLine(camAppCode, camLocId, camDocId, camRecKey, mcType, mcId, discountAmt3, headFlg, vipDiscFlg, ptsFlg, randomVipPointCoef, remark);                   
                            EpbPosGlobal.epbPoslogic.epbPosMas.allowHeaderDiscount = "Y".equals(headFlg);
                            EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = "Y".equals(vipDiscFlg);
                            return true;
                        } finally {
                            // Undoes line changes when this campaign ends without a positive
                            // discount.
                            if (discountAmt3.compareTo(ZERO) <= 0) {
                                EpbPosLogicEx.recovery();
                            }
                        }
                    }                
                }//拓展shop折扣公式F3(总计为X) end                    
            }
        } catch (Throwable e) {
            // Any failure, including a database or cast error, is logged and shown to the user,
            // and the method returns false.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, e);
            EpbExceptionMessenger.showExceptionMessage(e); 
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for additional discount failed");            
        }

        return ret;
    }

    /**
     * Strips campaign pricing from the POS lines and reapplies prices, discounts and flags where needed.
     */
    public static void removeCampaign(){

        try{

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // Walk backwards so removing line i leaves the indices of lines not yet visited
            // unchanged; a forward loop would skip the line after each removal.
            for (int i = listSize-1; i>=0; i--){
                // getPosLine(i) loads line i into epbPosLine, so every structEpbPosLine access
                // below refers to this line until the next call.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // lines without stock of type M, Y or Z are removed
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(""))
                        || (!"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))){
                    // Lines of type X, and E lines that carry a source document, keep all their
                    // pricing and campaign fields untouched.
                    if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            && (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() == 0)){
                        if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId.length() != 0) {
                            System.out.println("svtypeId:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId);
                            svtypeList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId);
                        }

                        // Saved before the reset below clears it, so a line that had only a second
                        // stage campaign still gets its price rebuilt.
                        String oriSecondStageCamId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId;

                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtMcId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = "Y";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "Y";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = BigDecimal.ZERO;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = BigDecimal.ZERO;

                        // Full repricing happens only if the line had a campaign (mcId) or a
                        // second stage campaign; otherwise the else branch only refreshes the
                        // discount flags.
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                || (oriSecondStageCamId != null && !"".equals(oriSecondStageCamId))){
                            // clear campaign info
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = null;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = null;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                            // Marks the line so VIP or head discount is worked out again even when
                            // the stored price book prices still match.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                            // bring up vip flag & head disc flag
                            Map<String,Object> skuInfo = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);

                            // With no stock record the line gets no VIP discount, no head discount
                            // and no additional campaign.
                            if(skuInfo != null) {
                                // set default profile flg
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = skuInfo.get("VIP_DISC_FLG") == null?"N":skuInfo.get("VIP_DISC_FLG").toString();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = skuInfo.get("HEAD_DISC_FLG") == null?"N":skuInfo.get("HEAD_DISC_FLG").toString();
                                // additionalCamFlg follows the head discount flag of the stock,
                                // replacing the "Y" set above.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                            }
                            else {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "N";
                            }

                            String currId;
                            BigDecimal currRate;
                            // A fixed price currency is used only if price control is on and a
                            // currency is set; otherwise the document currency and its rate apply.
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null){
                                currId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                                currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());
                            }else{
                                currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                                currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                            }

                            // Ask for a new price only if the line has no price book code, or its
                            // list or net price differs from the price book price; a null price
                            // counts as zero on both sides of the compare.
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode == null
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode.length() <= 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice) != 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice) != 0){
                                SellingPriceBean sellingPriceBean;
                                // Two ways to look up the price: PLU pricing passes the specific
                                // campaign and the five stock attributes, the other passes only
                                // the stock id.
                                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPluprice)){
                                    // stkQty.abs() is used, so return lines with a negative
                                    // quantity get the same price as sales.
                                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, "A", "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust), EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, getEffectivePriceDate(), EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, currId, currRate, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs(), BigDecimal.ONE, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs());
                                }else{
                                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust), EpbPosGlobal.epbPoslogic.epbPosMas.vipID, getEffectivePriceDate(), EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, currId, currRate, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs(), BigDecimal.ONE, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs());
                                }

                                BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                                // A missing or zero list price falls back to the net price, so the
                                // discount worked out from them comes to zero instead of a bogus
                                // 100%.
                                BigDecimal listPrice = ((sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ) ?  netPrice : sellingPriceBean.getListPrice());

                                // Prices from the price book are in currId; if that is not the
                                // document currency, multiply by currRate and round to home
                                // currency before the price rounding.
                                if (currId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)){
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(listPrice);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(netPrice);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                                }else{

                                    // Example: a list price of 10.00 at a rate of 7.8 gives 78.00,
                                    // then rounded by the home and price rules.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, listPrice.multiply(currRate)));
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, netPrice.multiply(currRate)));
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice()==null?BigDecimal.ZERO:sellingPriceBean.getMinPrice()).multiply(currRate)));
                                }

                                // Keep the price book discount only if its number agrees with its
                                // text form; otherwise work the percentage out again from the
                                // rounded list and net prices, so the text always matches the
                                // number.
                                if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0){
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                                }else{
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                                }

                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                                // The unrounded prices are stored, so the next compare above is
                                // made against the price book values and not the rounded ones.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                                // Records the quantity the price was looked up for.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs();
                            }
                            // determine available VIP discount or HEAD discount here
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg))?"Y":"N";
                            // VIP discount is applied as a general discount only for a VIP sale
                            // with a stock line whose discount is neither 0 nor 100, and, when
                            // price book campaigns are on, for a line with no price book campaign.
                            if ( "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                                && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                                && !(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID).equals("")
                                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("100")) != 0 && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("0")) != 0
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null
                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("")
                                && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                            {
                                BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                                // The VIP price replaces the price only when it is strictly lower,
                                // so a better price book price is kept.
                                if (vipNetPrice.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0)
                                {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipNetPrice;
                                }
                            }
                            // Runs after the VIP step so the svtype flags are set on the final
                            // price.
                            EpbPosCouponUtl.bringUpSvtypeVipOrHeadDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                            // The ori fields hold the price after campaign removal, as the base
                            // for any later campaign.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriListPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscNum = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                            // Line totals must be worked out again once the prices have changed;
                            // the total before discount comes first.
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                        }else{
                            // Without a campaign the stock flags are only reloaded when VIP or
                            // head discount must be worked out again or the price differs from the
                            // price book; the price itself is left as is.
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode == null
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode.length() <= 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice) != 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice) != 0)
                                    && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                            {
                                // bring up vip flag & head disc flag
                                Map<String,Object> skuInfo = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);

                                if(skuInfo != null) {
                                    // set default profile flg
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = skuInfo.get("VIP_DISC_FLG") == null?"N":skuInfo.get("VIP_DISC_FLG").toString();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = skuInfo.get("HEAD_DISC_FLG") == null?"N":skuInfo.get("HEAD_DISC_FLG").toString();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                }
                                else {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "N";
                                }
                            }
                            // Same rule as above: a flag stays Y only when both the stock and the
                            // price book allow it.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg))?"Y":"N";
                            EpbPosCouponUtl.bringUpSvtypeVipOrHeadDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                        }
                    }
                }else{
                    // remove the line
                    EpbPosGlobal.epbPoslogic.epbPosLineList.remove(i);
                }
            }

            // service charge
            EpbPosLogicEx.removeServiceChargeItem();

            // combine POS lines
            if(("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.cmbPluFlg)  ) {
                // Lines are merged only for transaction types A or G with PLU combining on, and
                // only after repricing, so lines that now have the same price can merge.
                EpbPosLogicEx.combinePosLine();
            }

            // Combined category prices depend on the final lines, so this comes after removal and
            // combining.
            EpbPosLogicEx.refreshCombineCatPrice();
        }
        catch (Throwable e){
            // Any failure, errors too, is logged and shown to the user; lines changed before the
            // failure keep their changes.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, e);
            EpbExceptionMessenger.showExceptionMessage(e);
            EpbSimpleMessenger.showSimpleMessage("Remove campaign failed");
        }
    }
}
