package com.bririren.app.xpos.util;

import com.bririren.app.xpos.internal.PosnFunction;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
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
import java.util.logging.Logger;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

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
    private static final String TOTALTYPE_ALL = "A";
    private static final String TOTALTYPE_EXIST = "B";
    private static final String TOTALTYPE_NONE = "C";

    /**
     * Runs the whole campaign pass in a fixed order. Line campaigns come first, then head
     * discounts, then service, additional and round-up charge items. The charge items are created
     * last so that they are based on prices after discount.
     */
    public static void runCampaign(){
        calCampaignExceptHeadDisc();
        calCampaignForHeadDiscOrNo();
        EpbPosLogicEx.createServiceChargeItem();
        EpbPosLogicEx.createAdditionalChargeItem(false);
        EpbPosLogicEx.createRoundupItem();
    }

    /**
     * Applies every line-level campaign to the current sale and returns true only when the pass
     * finished for a sale or "G" document. It returns false for a return ("E"), an empty line
     * list, any other transaction type, or any failure. The line list is sorted by original line
     * number in the finally block on every exit path.
     */
    public static Boolean calCampaignExceptHeadDisc() {
        try {
            // A return document gets no campaign. Its lines are only combined, and false tells the
            // caller that no campaign was calculated.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                EpbPosLogicEx.combineReturnPosLine();
                return false;
            } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                // With no lines there is nothing to match, so the method leaves before removing
                // campaigns or touching calCamStatus.
                if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() <= 0x0) {
                    return false;
                }
                // Lines are matched in list-price order during the pass. The finally block
                // restores original line order, so every branch below may reorder or insert lines
                // freely.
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
                int buySize = 0x0;
                int camSize = 0x0;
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
                Date docDate = EpbPosLogicEx.getDocDate();
                boolean todayIsValidBirthday = EpbPosLogicEx.todayIsVipValidBirthday(docDate);
                // Old campaign marks are cleared before matching, because the match conditions
                // below only accept lines whose mcId is empty. calCamStatus "B" marks that a
                // calculation has started, and it is raised to "C" only when some campaign is
                // applied.
                EpbPosLogicEx.removeCampaign();
                EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "B";
                EpbPosLine epbPosLineTemp;
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                // The document date is formatted and parsed back so that it carries no time of
                // day. This lets the DATE_FROM/DATE_TO comparison work on whole days. The time is
                // compared separately as an "HH:mm" string.
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                String currTime = hhmmSimpleDateFormat.format(docDate);
                // A specified mcId restricts the query to one campaign. Its value must be the
                // first bind parameter, because the "A.MC_ID = ?" clause comes before the date and
                // time placeholders.
                boolean hasSpecifyMcId = EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim().length() != 0;
                List<Object> campaignParams = new ArrayList<>();
                if (hasSpecifyMcId) {
                    campaignParams.add(EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim());
                }
                // The bind order must follow the placeholders exactly. It runs: two dates, two
                // times, then shop and class for type AA, shop for BB, and class for CC.
                campaignParams.addAll(Arrays.asList(currDate, currDate, currTime, currTime, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId));
                // Campaign items are returned in PRIORITY_NO order and then by master REC_KEY.
                // Since lines already claimed by one campaign are skipped by later ones, a lower
                // priority number wins. Birthday-only campaigns are filtered out unless today is a
                // valid VIP birthday.
                List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID,"
                        + "B.REC_KEY,B.SUB_MC_ID,B.REMARK,B.HEAD_FLG,B.SUB_TYPE,B.SUB_TYPE1,B.NET_PRICE,B.PTS_FLG,B.VIP_DISC_FLG,A.APP_CODE,A.LOC_ID,A.DOC_ID,A.REC_KEY,"
                        + "B.PRIORITY_NO, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, B.TOTAL_TYPE "
                        + "FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B "
                        + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                        + (hasSpecifyMcId ? "AND A.MC_ID = ? " : "")
                        + "AND A.DATE_FROM <= ? "
                        + "AND A.DATE_TO >= ? "
                        + "AND A.TIME_FROM <= ? "
                        + "AND A.TIME_TO >= ? "
                        + "AND A.STATUS_FLG='E' "
                        + "AND ((A.TYPE='AA' AND A.SHOP_ID = ? "
                        + "AND A.CLASS_ID= ? ) "
                        + "OR (A.TYPE='BB' AND A.SHOP_ID = ? ) "
                        + "OR (A.TYPE='CC' AND A.CLASS_ID = ?)) "
                        + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                        + "ORDER BY B.PRIORITY_NO, A.REC_KEY ASC", campaignParams);
                // iteration by priority
                Iterator iteratorByPriority = resultByPrioritys.iterator();
                while (iteratorByPriority.hasNext()) {
                    Vector row = (Vector) iteratorByPriority.next();
                    // The row columns are read by position and must match the SELECT list. Index
                    // 0xE (PRIORITY_NO) is selected only for ordering and is never read.
                    mcId = row.get(0x0) == null ? "" : row.get(0x0).toString();
                    BigDecimal recKey = row.get(0x1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(0x1);
                    subMcId = row.get(0x2) == null ? "" : row.get(0x2).toString();
                    subMcRemark = row.get(0x3) == null ? "" : row.get(0x3).toString();
                    headFlg = row.get(0x4) == null ? "" : row.get(0x4).toString();
                    subType = row.get(0x5) == null ? "" : row.get(0x5).toString();
                    subType1 = row.get(0x6) == null ? "" : row.get(0x6).toString();
                    try {
                        // A NET_PRICE value that is not a BigDecimal falls back to a bundle amount
                        // of zero instead of failing the whole pass.
                        bundleAmt = row.get(0x7) == null ? BigDecimal.ZERO : (BigDecimal) row.get(0x7);
                    } catch (Exception ex) {
                        bundleAmt = BigDecimal.ZERO;
                    }
                    // PTS_FLG is read without a null check, so a null value throws. The outer
                    // catch then recovers the lines and reports a failed calculation.
                    ptsFlg = row.get(0x8).toString();
                    vipDiscFlg = row.get(0x9) == null ? "" : row.get(0x9).toString();
                    appCode = row.get(0xA) == null ? "" : row.get(0xA).toString();
                    camLocId = row.get(0xB) == null ? "" : row.get(0xB).toString();
                    camDocId = row.get(0xC) == null ? "" : row.get(0xC).toString();
                    camRecKey = row.get(0xD) == null ? null : new BigDecimal(row.get(0xD).toString());
                    maxPromoFlg = (String) row.get(0xF);
                    maxPromotion = 0x0;
                    try {
                        // MAX_PROMOTION may come back as any numeric type or as text, so it is
                        // parsed through BigDecimal. Any parse failure leaves it at 0, which
                        // disables the max-promotion checks below.
                        maxPromotion = row.get(0x10) != null && ((row.get(0x10) + "").length() != 0) ? new BigDecimal(row.get(0x10) + "").shortValue() : 0x0;
                    } catch (Throwable T) {
                    }
                    vipBirthdayFlg = (String) row.get(0x11);
                    ptsControlFlg = row.get(0x12) != null && (row.get(0x12)+"").length() != 0 ? (row.get(0x12)+"").charAt(0) : null;
                    ptsFrom = row.get(0x13) == null ? null : new BigDecimal(row.get(0x13)+"");
                    ptsTo = row.get(0x14) == null ? null : new BigDecimal(row.get(0x14)+"");
                    cumPtsExceed = row.get(0x15) == null ? null : new BigDecimal(row.get(0x15)+"");
                    String totalType = row.get(0x16) == null ? "" : row.get(0x16)+"";
                    // An empty TOTAL_TYPE is treated as TOTALTYPE_ALL. Only calPoscam7 receives
                    // this value.
                    totalType = "".equals(totalType) ? TOTALTYPE_ALL : totalType;
                    
                    // Campaigns whose point range or cumulative-points rule the current member
                    // does not meet are skipped entirely.
                    if ( !checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed) ) {
                        continue;
                    }
                    
                    List<Object> posmcitembuys = new ArrayList();
                    List<Object> posmcitemcams = new ArrayList();
                    int buyStkCount = 0;
                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    
                    //Process for POS_MC_VIP_LOG
                    if ( todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && STRING_YES.equals(vipBirthdayFlg) && STRING_YES.equals(maxPromoFlg) && maxPromotion.shortValue() > 0 ) {
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[] { camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID });
                        if ( rowSets != null && !rowSets.isEmpty() ) {
                            for ( RowSet rowSet: rowSets ) {
                                while ( rowSet.next() ) {
                                    String value = rowSet.getObject(0x1) + "";
                                    if ( maxPromotion.shortValue() > Integer.parseInt(value) ) {
                                        enjoyMaxVipPromotion = true;
                                    }
                                }
                            }
                        }
                        if ( !enjoyMaxVipPromotion ) {
                            continue;
                        }
                    } else if ( STRING_YES.equals(maxPromoFlg) && maxPromotion.shortValue() > 0 ) {
                        enjoyMaxPromotion = true;
                    }
                    
                    // The app codes POSCAM5N, 7N, 8N and 9N have their own calculators. They may
                    // insert lines, so listSize is refreshed before the next campaign.
                    if ("POSCAM5N".equals(appCode)) {
                        calPoscam5(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg,vipDiscFlg,appCode,camLocId,camDocId,subType,subType1, bundleAmt, enjoyMaxVipPromotion, enjoyMaxPromotion);
                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        continue;
                    } else if ("POSCAM7N".equals(appCode)) {
                        calPoscam7(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg,vipDiscFlg,appCode,camLocId,camDocId,totalType, bundleAmt, enjoyMaxVipPromotion, enjoyMaxPromotion);
                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        continue;
                    } else if ("POSCAM8N".equals(appCode)) {
                        calPoscam8(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, appCode, camLocId, camDocId, enjoyMaxVipPromotion, enjoyMaxPromotion);
                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        continue;
                    } else if ("POSCAM9N".equals(appCode)) {
                        calPoscam9(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, appCode, camLocId, camDocId, enjoyMaxVipPromotion, enjoyMaxPromotion);
                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        continue;
                    }
                    int i;
                    // The scan restarts whenever a campaign is applied or rolled back, because
                    // lines may have been split or restored. It ends only after a full pass over
                    // all lines breaks out early no more. That is when i reaches listSize.
                    do {
                        i = 0x0;
                        for (i = 0x0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            // checked if this line can apply to this campaign or not
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(EMPTY)) && STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && !(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !EMPTY.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))) {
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
                                // count the buy items of the campaign that this line may satisfy
                                Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE C.MAS_REC_KEY = ? AND (C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) AND (C.STKATTR1 ='' OR C.STKATTR1 IS NULL OR C.STKATTR1 = ?) AND (C.STKATTR2 ='' OR C.STKATTR2 IS NULL OR C.STKATTR2 = ?) AND (C.STKATTR3 ='' OR C.STKATTR3 IS NULL OR C.STKATTR3 = ?) AND (C.STKATTR4 ='' OR C.STKATTR4 IS NULL OR C.STKATTR4 = ?) AND (C.STKATTR5 ='' OR C.STKATTR5 IS NULL OR C.STKATTR5 = ?) AND (C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) AND (C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) AND (C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) AND (C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) AND (C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) AND (C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) AND (C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) AND (C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) AND (C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS (SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID AND ((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ? AND (D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) AND (D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?) AND (D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?) AND (D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?) AND (D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?))) AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))", Arrays.asList(recKey,stkId,stkattr1,stkattr2,stkattr3,stkattr4,stkattr5,cat1Id,cat2Id,cat3Id,cat4Id,cat5Id,cat6Id,cat7Id,cat8Id,brandId, stkId,stkattr1,stkattr2,stkattr3,stkattr4,stkattr5,brandId,cat1Id,cat2Id,cat3Id,cat4Id,cat5Id,cat6Id,cat7Id,cat8Id));

                                BigDecimal buyCount = new BigDecimal(vector.get(0x0).toString());
                                if (buyCount.compareTo(BigDecimal.ZERO) != 0) {
                                    // The buy rules are loaded once per campaign item and reused
                                    // for every start line in the do/while loop.
                                    if ( posmcitembuys == null || posmcitembuys.isEmpty() ) {
                                        posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", Arrays.asList(recKey));
                                    }
                                    if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                                        // The state is saved before lines are split or marked, so
                                        // that a failed buy rule or bundle calculation can restore
                                        // it with recovery().
                                        EpbPosLogicEx.backup();
                                        buySize = posmcitembuys.size();
                                        totalProportionAmtForBundleSales = ZERO;
                                        totalProportionQtyForBundleSales = ZERO;
                                        // Every buy rule must be met for the campaign to apply. A
                                        // single unmet rule triggers recovery and abandons this
                                        // start line.
                                        for (int m = 0x0; m < buySize; m++) {
                                            match = false;
                                            PosMcItemBuy posmcitembuy = (PosMcItemBuy) posmcitembuys.get(m);
                                            stkQty = posmcitembuy.getQty();
                                            netPrice = posmcitembuy.getNetPrice();
                                            // compareTo returns only -1, 0 or 1, so this test
                                            // means a positive required quantity. Matching starts
                                            // at line i, so lines before the start line are never
                                            // consumed for this attempt.
                                            if (stkQty.compareTo(BigDecimal.ZERO) == 0x1) {
                                                int n = i;
                                                for (n = i; n < listSize; n++) {
                                                    EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                    if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(EMPTY))
                                                            && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                                            && STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                                            && !(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                            && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !EMPTY.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))
                                                            && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                            && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals(EMPTY) || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                            && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals(EMPTY) || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                            && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals(EMPTY) || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                            && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals(EMPTY) || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                            && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals(EMPTY) || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                            && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                            && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                            && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                            && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                            && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                            && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                            && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                            && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                            && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                            && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals(EMPTY) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                        // found over qty line: split off the remainder into a new line
                                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0x0) {
                                                            epbPosLineTemp = new EpbPosLine();
                                                            // epbPosLineTemp points to the current line object,
                                                            // not a copy. It is read before getPosLine switches
                                                            // the current line, so copyPosLineStruct takes the
                                                            // original values.
                                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                            // listSize is increased so the loops can see the
                                                            // inserted remainder line.
                                                            listSize++;
                                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 0x1);
                                                            EpbPosGlobal.epbPoslogic.getPosLine(n + 0x1);
                                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract((stkQty == null ? BigDecimal.ZERO : stkQty));
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                            // headFlg and vipDiscFlg are overwritten by the
                                                            // campaign value only when the line currently allows
                                                            // them ("Y"). A line already set to "N" stays "N".
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals(STRING_YES) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            // Clear deposit reference
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            // For bundle sub-type "C", the buy lines keep their
                                                            // prices here. The bundle amount is spread over them
                                                            // after all buy rules are met.
                                                            if (!subType.equals(DISCOUNT_PERCENTAGE.toString())) {
                                                                //set net price
                                                                if (posmcitembuy.getPdtFlg().toString().equals(SPECIAL_PRICE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                    EpbPosLogicEx.setDisc();
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitembuy.getPdtFlg().toString().equals(DISCOUNT_PERCENTAGE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitembuy.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_NETPRICE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    // The "%" text is set even for a flat amount off net
                                                                    // price. Only netPrice minus the rule value changes
                                                                    // the price.
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                }else if (posmcitembuy.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_LISTPRICE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                    EpbPosLogicEx.setDisc();                                                               
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                }
                                                            } else {
                                                                // A negative bundle amount is handled by
                                                                // distributeDiscAmtToBundleItems. Otherwise the line
                                                                // totals and quantities are summed, so that the
                                                                // bundle price can be split in proportion.
                                                                if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                                }else{
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                                    totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                                    totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                                    }
                                                            }
                                                            stkQty = BigDecimal.ZERO;
                                                            match = true;
                                                            break;
                                                        }
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals(STRING_YES) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                        // A line that fits whole is marked and its quantity
                                                        // is taken off the remainder. For example, 3 needed
                                                        // minus a line of 2 leaves 1 to find on later lines.
                                                        stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                        if (!subType.equals(DISCOUNT_PERCENTAGE.toString())) {
                                                            if (posmcitembuy.getPdtFlg().toString().equals(SPECIAL_PRICE.toString())) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                EpbPosLogicEx.setDisc();
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals(DISCOUNT_PERCENTAGE.toString())) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_NETPRICE.toString())){
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            }else if (posmcitembuy.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_LISTPRICE.toString())){
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                EpbPosLogicEx.setDisc();                                                           
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            }
                                                        } else {
                                                            if (bundleAmt.compareTo(BigDecimal.ZERO)< 0) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                            }else{
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = true;
                                                                    totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                                                                    totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                                }
                                                        }
                                                        if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                            match = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {

                                                int n = 0x0;
                                                for (n = 0x0; n < listSize; n++) {
                                                    EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                    if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(EMPTY))
                                                            && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                                            && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3)
                                                            && STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                                            && !(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                            && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !EMPTY.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))
                                                            && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0
                                                            && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                                            && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals(EMPTY) || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                            && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals(EMPTY) || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                            && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals(EMPTY) || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                            && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals(EMPTY) || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                            && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals(EMPTY) || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                            && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                            && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                            && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                            && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                            && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                            && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                            && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                            && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                            && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals(EMPTY) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                                            && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals(EMPTY) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                        // An exact match is marked without the pbcam fields.
                                                        // Only the split branch below records the campaign
                                                        // code, location, document, key and type.
                                                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0x0) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals(STRING_YES) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                        } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) < 0x0) {
                                                            epbPosLineTemp = new EpbPosLine();
                                                            epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                            listSize++;
                                                            EpbPosGlobal.epbPoslogic.addPosLine();
                                                            EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 0x1);
                                                            EpbPosGlobal.epbPoslogic.getPosLine(n + 0x1);
                                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract((stkQty == null ? BigDecimal.ZERO : stkQty));
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals(STRING_YES) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            // Clear deposit reference
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            stkQty = BigDecimal.ZERO;
                                                            match = true;
                                                            break;
                                                        }
                                                        if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                                            match = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                // A rule with zero quantity needs no line and always
                                                // counts as met.
                                                match = true;
                                            }
                                            if (match) {
                                                // Fixed campaign points are added only for rules
                                                // with a positive quantity and positive points. They
                                                // go to the current line, which is the last one
                                                // examined by the matching loop.
                                                if (BigDecimal.ZERO.compareTo(posmcitembuy.getQty())< 0 && BigDecimal.ZERO.compareTo(posmcitembuy.getPts())< 0) {
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitembuy.getPts());
                                                }
                                                continue;
                                            } else {
                                                // if no match, recovery all data
                                                EpbPosLogicEx.recovery();
                                                // A hint for the campaign wizard is recorded once
                                                // per campaign. With appSettingFirstLine "Y" it is
                                                // recorded when the failed start is the first line;
                                                // otherwise when it is the last line.
                                                if (i == listSize - 0x1 && !STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)
                                                        || i == 0x0 && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) {
                                                    new EpbPosCampaignUtl().setInfoOfCampaignForWizard("B", recKey);
                                                }

                                                listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                                break;
                                            }
                                        }
                                        if (!match) {
                                            continue;
                                        }
                                        // bundle sales: spread the bundle amount over the matched lines
                                        if (subType.equals("C")) {
                                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                if (!EpbPosLogicEx.distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt)) {
                                                    EpbPosLogicEx.recovery();
                                                    return false;
                                                }
                                                EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                                // The loop goes on with the next index in the same
                                                // scan, so a later start line may trigger the bundle
                                                // again.
                                                continue;
                                            }
                                            if (!new EpbPosCampaignUtl().setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                                EpbPosLogicEx.recovery();
                                                return false;
                                            }
                                            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                            continue;
                                        }
                                        match = false;
                                        // apply the campaign items to the lines
                                        if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                                            // The campaign items are ordered by quantity, largest
                                            // first. This lets the sub-type rules below stop after
                                            // the largest one ("A") or after the first that finds
                                            // no quantity ("B"). buyStkCount counts buy rules tied
                                            // to a specific stock id.
                                            posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(recKey));
                                            camSize = posmcitemcams.size();
                                            Vector sizeVectors = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND LENGTH(STK_ID) != 0", Arrays.asList(recKey));
                                            buyStkCount = PosnFunction.objectCastToInteger(sizeVectors.get(0x0));
                                        }
                                        for (int m1 = 0x0; m1 < camSize; m1++) {
                                            PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(m1);
                                            // Items with zero or negative quantity are ignored.
                                            if (posmcitemcam.getQty().compareTo(BigDecimal.ZERO) > 0) {
                                                stkQty = BigDecimal.ZERO;
                                                totalStkQty = BigDecimal.ZERO;
                                                totalPrice = BigDecimal.ZERO;
                                                // getInfoOfCampaignDetail returns [total price,
                                                // total quantity] for this item. Only a positive
                                                // quantity leads to lines being priced.
                                                List<Object> list = new EpbPosCampaignUtl().getInfoOfCampaignDetail(recKey, posmcitemcam);
                                                totalPrice = (BigDecimal) list.get(0x0);
                                                totalStkQty = (BigDecimal) list.get(0x1);
                                                stkQty = totalStkQty;
                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0x1) {
                                                    netPrice = EpbPosLogicEx.getRoundPrice(posmcitemcam.getNetPrice());
                                                    for (int n = 0x0; n < listSize; n++) {
                                                        EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(EMPTY))
                                                                && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                                                && STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                                                && !(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                                && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !EMPTY.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))
                                                                && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals(EMPTY) || posmcitemcam.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                                                && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals(EMPTY) || posmcitemcam.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                                                && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals(EMPTY) || posmcitemcam.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                                                && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals(EMPTY) || posmcitemcam.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                                                && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals(EMPTY) || posmcitemcam.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                                                && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals(EMPTY) || posmcitemcam.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                                                && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals(EMPTY) || posmcitemcam.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                                                && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals(EMPTY) || posmcitemcam.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                                                && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals(EMPTY) || posmcitemcam.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                                                && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals(EMPTY) || posmcitemcam.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                                                && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals(EMPTY) || posmcitemcam.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                                                && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals(EMPTY) || posmcitemcam.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                                                && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals(EMPTY) || posmcitemcam.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                                                && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals(EMPTY) || posmcitemcam.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                                                && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals(EMPTY) || posmcitemcam.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                                                && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals(EMPTY) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                            // found over qty line: split off the remainder into a new line
                                                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0x0) {
                                                                epbPosLineTemp = new EpbPosLine();
                                                                epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                                                listSize++;
                                                                EpbPosGlobal.epbPoslogic.addPosLine();
                                                                EpbPosGlobal.epbPoslogic.insertPosLineToList(n + 0x1);
                                                                EpbPosGlobal.epbPoslogic.getPosLine(n + 0x1);
                                                                EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract((stkQty == null ? BigDecimal.ZERO : stkQty));
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                EpbPosGlobal.epbPoslogic.getPosLine(n);
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals(STRING_YES) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                // Clear deposit reference
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                // TOTAL_AMT on a split line sets the whole remaining
                                                                // total price on the marked part. This is valid
                                                                // because the split only happens when this line
                                                                // covers all of the remaining quantity.
                                                                if (posmcitemcam.getPdtFlg().toString().equals(TOTAL_AMT.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalPrice);
                                                                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                                    EpbPosLogicEx.setDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals(SPECIAL_PRICE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                    EpbPosLogicEx.setDisc();
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_PERCENTAGE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_NETPRICE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_LISTPRICE.toString())) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                    EpbPosLogicEx.setDisc();
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                                }
                                                                stkQty = BigDecimal.ZERO;
                                                                if (BigDecimal.ZERO.compareTo(posmcitemcam.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                                                }
                                                                break;
                                                            }
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals(STRING_YES) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals(STRING_YES) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                                            // give the campaign price to the cheapest equally sized line of this campaign
                                                            if (appCode.equals("POSCAM5N") && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals(EMPTY)) && buyStkCount == 0) {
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
                                                                for (int k = 0x0; k < listSize; k++) {
                                                                    if (k != n) {
                                                                        EpbPosGlobal.epbPoslogic.getPosLine(k);
                                                                        if (mcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null ? EMPTY : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                                                                                && subMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null ? EMPTY : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)
                                                                                && subMcRemark.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark == null ? EMPTY : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark)
                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(minStkQty) == 0
                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.compareTo(minNetPrice) < 0
                                                                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) > 0
                                                                                && (posmcitemcam.getPdtFlg().toString().equals(SPECIAL_PRICE.toString()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.compareTo(netPrice) != 0
                                                                                || posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_PERCENTAGE.toString()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum.compareTo(netPrice) != 0)
                                                                                || !posmcitemcam.getPdtFlg().toString().equals(SPECIAL_PRICE.toString()) && !posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_PERCENTAGE.toString())) {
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
                                                                            if (EpbPosLogicEx.chkReplaceCamWithBuy(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam, camStkmas, buyStkmas)) {
                                                                                minNetPriceLineNo = k;
                                                                                minNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // From here on, pricing applies to the chosen
                                                                // cheapest line, not necessarily line n. The
                                                                // quantity has already been taken from line n.
                                                                EpbPosGlobal.epbPoslogic.getPosLine(minNetPriceLineNo);
                                                            }
                                                            if (posmcitemcam.getPdtFlg().toString().equals(TOTAL_AMT.toString())) {
                                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalPrice;
                                                                } else {
                                                                    // The total price is shared in proportion to
                                                                    // quantity, with the last line taking what is left.
                                                                    // For example, with a total of 100 over 3 units, a
                                                                    // 1-unit line gets 33.33 and the final line gets the
                                                                    // remaining 66.67, so rounding never changes the
                                                                    // total. The division uses scale 10 with mode 4
                                                                    // (HALF_UP).
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalStkQty, 10, 4).multiply(netPrice));
                                                                }
                                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                                                EpbPosLogicEx.setDisc();
                                                                totalPrice = totalPrice.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals(SPECIAL_PRICE.toString())) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                EpbPosLogicEx.setDisc();
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_PERCENTAGE.toString())) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_NETPRICE.toString())) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals(DISCOUNT_AMT_BASEON_LISTPRICE.toString())) {
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                                EpbPosLogicEx.setDisc();
                                                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                                            }
                                                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                                if (BigDecimal.ZERO.compareTo(posmcitemcam.getQty()) < 0 && BigDecimal.ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.add(posmcitemcam.getPts());
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // Sub-type "A" is met by its first priced item. "B"
                                                    // needs the last item to be priced. "C" is met by
                                                    // any priced item.
                                                    if (subType1.equals("A") || subType1.equals("B") && m1 == camSize - 0x1 || subType1.equals("C")) {
                                                        match = true;
                                                    }
                                                    if (subType1.equals("A")) {
                                                        break;
                                                    }
                                                    continue;
                                                }
                                                // Under "B", an item that prices no line ends the
                                                // item loop without a match, so the whole campaign
                                                // is rolled back.
                                                if (subType1.equals("B")) {
                                                    break;
                                                }
                                            }
                                        }
                                        // A successful application breaks out of the for loop,
                                        // which leaves i below listSize, so the do/while rescans
                                        // all lines for further uses of the same campaign.
                                        if (match) {
                                            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
                                            break;
                                        }
                                        // if no match, recovery all data
                                        EpbPosLogicEx.recovery();
                                        if (i == listSize - 0x1 && !STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)
                                                || i == 0x0 && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) {
                                            new EpbPosCampaignUtl().setInfoOfCampaignForWizard("C", recKey);
                                        }
                                        listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                                        if (match) {
                                            match = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                continue;
                            }
                        }
                    } while (i != listSize);
                }
                // Lines of the same PLU are merged only after all campaigns are applied, so that
                // splitting during matching is not undone midway.
                if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.cmbPluFlg)) {
                    EpbPosLogicEx.combinePosLine();
                }
                EpbPosLogicEx.refreshLinePbMcId();
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal(false);
            } else {
                return false;
            }
            return true;
        } catch (Throwable ex) {
            EpbPosLogicEx.recovery();
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign failed");
            return false;
        } finally {
            poslineSortByOriLineNo();
        }
    }
}
