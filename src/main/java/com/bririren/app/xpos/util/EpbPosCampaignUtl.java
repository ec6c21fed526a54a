package com.bririren.app.xpos.util;

import com.solrolin.app.posn.internal.PosnFunction;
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
import com.bririren.pst.entity.PosMcItem;
import java.util.Map;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.RoundingMode;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;
import com.bririren.pst.entity.PosMcHeadException;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosLogicEx;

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






    public static Boolean calCampaignForHeadDisc() {

        try {

            // Only trans types "A" and "G" take a head campaign. Other types return false without
            // changing anything.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

                BigDecimal vipDiscAmt = getVipDiscountAmount();

                calAdditionalCampaign(vipDiscAmt);

                return true;



            } else {
                return false;

            }

        } catch (Throwable ex) {
            // Any failure is logged and shown to the user, and false is returned, the same as an
            // unsupported type.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for head discount failed");
        }
        return false;

    }





    /**
     * Errors here are logged and shown but not reported back to the caller.
     */
    public static void calCampaignForHeadDiscOrNo() {

        try {

            // For trans type "E", unless return continuation is "Y", each line without a source
            // location takes the VIP's discount. Redeem lines ("X") under redeem-calc "B" take the
            // default discount instead. Lines with a source location keep their discount.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("Y")) {
                BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;

                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();


                BigDecimal vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;

                // Nothing is done, including the head-discount steps below, when the transaction
                // has no VIP.
                if(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)){
                    return;
                }

                for (int i = 0; i < listSize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);

                    if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId == null
                       || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId)) {
                            
                        if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B") && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType!=null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")){
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                        } else {
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                        }
                            
                    }
                }


            }

            // Without VIP discount, or with the VIP discount treated as a general discount, the
            // head campaign handles it. Only the remaining case applies the VIP discount per line.
            if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)) {

                calCampaignForHeadDisc();

            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)) {

                calCampaignForHeadDisc();

            } else if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && !((EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID)).equals("")) {



                // The VIP discount must be strictly between 0 and 100. Outside that range no lines
                // change, but the VIP discount item is still created below.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(BigDecimal.ZERO) > 0 && EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(new BigDecimal("100")) < 0) {



                    String defDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                    BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;


                    Map<String, BigDecimal> discCatToDiscTotal = EpbPosLogicEx.getTotalDiscOfListPrice();

                    // Both keys are assumed present, since compareTo on a missing value throws.
                    BigDecimal vipDiscToDiscTotalAmt = discCatToDiscTotal.get("VIPDISC");
                    BigDecimal pbDiscToDiscTotalAmt = discCatToDiscTotal.get("PBDISC");


                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {


                        EpbPosGlobal.epbPoslogic.getPosLine(i);


                        // Line discounts are reset to the default only when the total VIP discount
                        // exceeds the price-book discount. Otherwise only the VIP discount is
                        // reset, so the better of the two wins.
                        if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {

                            // Eligible lines are non-"X", stocked, not already in a campaign (mcId
                            // empty), flagged for VIP discount, and priced above zero. All other
                            // lines get the default VIP discount instead.
                            if (!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(ZERO) > 0)) {


                                // This repeats the outer test and is always true here, so the else
                                // branch below never runs.
                                if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {



                                    // The line price goes back to list price with the default
                                    // discount, so the VIP discount applies to list price without
                                    // stacking on an earlier line discount.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;



                                } else {




                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;





                                }


                            } else {




                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;





                            }


                            // Totals are recomputed after each change, in this order, so the
                            // after-discount total uses the fresh line total.
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();






                        } else {

                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;

                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                        }


                    }



                }

                // This runs for A/G transactions with a VIP, whether or not the lines were changed
                // above.
                EpbPosLogicEx.createVipDiscItem();


            }

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }


    }





    /**
     * Returns [totalPrice, totalStkQty] for one campaign detail, counted over the current POS
     * lines. Returns null if anything fails, for example when no POS_MC_ITEM matches masreckey.
     */
    public List getInfoOfCampaignDetail(BigDecimal masreckey, PosMcItemCam posmcitemcam) {



        try {


            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));


            BigDecimal totalStkQty = ZERO;

            BigDecimal totalPrice = ZERO;


            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            BigDecimal stkQtyTemp = BigDecimal.ZERO;
            for (int j = 0; j < listSize; j++) {


                EpbPosGlobal.epbPoslogic.getPosLine(j);


                // Sum the stock quantity of non-campaign lines that match the campaign detail filters
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType.equals("N") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {



                    // An empty or null filter on the campaign detail matches any line. Each set
                    // filter must equal the line's value exactly, and the line's field is
                    // dereferenced, so a set filter needs a non-null value on the line.
                    if ((posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitemcam.getStkId()))
                            && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(posmcitemcam.getStkattr1()))
                            && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(posmcitemcam.getStkattr2()))
                            && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(posmcitemcam.getStkattr3()))
                            && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(posmcitemcam.getStkattr4()))
                            && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(posmcitemcam.getStkattr5()))
                            && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitemcam.getCat1Id()))
                            && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitemcam.getCat2Id()))
                            && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitemcam.getCat3Id()))
                            && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitemcam.getCat4Id()))
                            && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitemcam.getCat5Id()))
                            && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitemcam.getCat6Id()))
                            && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitemcam.getCat7Id()))
                            && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitemcam.getCat8Id()))
                            && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitemcam.getBrandId()))
                            && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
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

                        stkQtyTemp = stkQtyTemp.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);


                    }


                }


            }







            // A required qty of zero means no threshold: every matched unit counts, and the detail
            // net price is used as is. Checking zero first also keeps the subtype B branch from
            // dividing by zero.
            if (ZERO.compareTo(posmcitemcam.getQty()) == 0) {

                totalStkQty = stkQtyTemp;
                totalPrice = posmcitemcam.getNetPrice();

            } else if (posMcItem.getSubType().toString().equals("A")) {


                // Subtype "A" caps the quantity at the required qty, whatever the excess. Example:
                // required 3, matched 7, total qty 3.
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0) { // Required quantity reached.


                    totalStkQty = posmcitemcam.getQty();


                    // The price is set only when pdtFlg is "A"; otherwise it stays zero.
                    if (posmcitemcam.getPdtFlg().toString().equals("A")) {

                        totalPrice = posmcitemcam.getNetPrice();
                    }
                } else { // Required quantity not reached.

                    // Below the threshold the detail contributes no quantity.
                    totalStkQty = BigDecimal.ZERO;
                }

            } else if (posMcItem.getSubType().toString().equals("B")) {


                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0) { // Required quantity reached.

                    totalStkQty = stkQtyTemp;
                } else { // Required quantity not reached.


                    totalStkQty = BigDecimal.ZERO;

                }


                if (posmcitemcam.getPdtFlg().toString().equals("A")) {

                    // Subtype "B" prices whole or partial multiples of the required qty. The ratio
                    // is computed to 10 decimals, then rounded down to qtyPoint places. Example: 7
                    // matched, required 3, qtyPoint 0 gives 2 x netPrice. This runs even when the
                    // required qty is not reached, so the price can be non-zero while the qty is
                    // zero.
                    totalPrice = EpbPosArith.roundDown(stkQtyTemp.divide(posmcitemcam.getQty(), 10, BigDecimal.ROUND_HALF_UP), EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint).multiply(posmcitemcam.getNetPrice());
                }


            }


            // The order is price then quantity; callers index by position.
            return Arrays.asList(new Object[]{totalPrice, totalStkQty});


        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign detail failed");

            return null;
        }



    }

    /**
     * Builds the wizard text for the current sale and passes it to setWizard. A type of "H"
     * describes the nearest header-level campaign. Any other type describes the item campaign
     * whose key is masreckey: "B" lists what is still missing from the buy side, and "C" lists the
     * rewards. Every early return leaves the wizard text unchanged.
     */
    public void setInfoOfCampaignForWizard(String type, BigDecimal masreckey) {
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        int buySize = 0;
        int camSize = 0;
        
        String msg = "";
        String term = "";
        String sql = "";
        
        Date docDate = EpbPosLogicEx.getDocDate();
        
        boolean isBMatch = false;
       
        try{ 
            // When the wizard setting is "N", the method returns before calCamStatus is touched.
            // Any other value, null included, goes on.
            if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard.equals("N")){
                return;
            }
           
            // This status is set before any query runs. It stays "C" even when a later branch
            // returns without text or an exception is caught.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
            
            // type and masreckey are dereferenced with no null check. Header mode ignores
            // masreckey, but every other mode needs a key that exists.
            if(type.equals("H")){ 
                sql = "SELECT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " +
                "WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DATE_FROM <= ? AND A.DATE_TO >= ? " +
                "AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= ? AND B.TOTAL_AMT >= 0 " +
                "AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " +
                "OR (A.TYPE='BB' AND A.SHOP_ID = ?) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) ORDER BY B.TOTAL_AMT";
                
                // The format-and-parse round trip drops the time of day. A document date at 15:30
                // becomes midnight of the same day, so DATE_FROM and DATE_TO are compared by day
                // only.
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));  
                // "HH" is the 24-hour field of SimpleDateFormat. A document time of 15:30 is
                // passed to TIME_FROM and TIME_TO as "15:30".
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                String currTime = hhmmSimpleDateFormat.format(docDate);
                
                // The parameters must follow the placeholder order of the SQL: two dates, two
                // times, the head total, shop with class for type AA, shop for BB, and class for
                // CC. Shop and class are bound twice because each OR branch has its own
                // placeholders. A null totalHeadAmt is bound as it is here, although it is treated
                // as zero further down.
                List<Vector> result = EpbApplicationUtility.getResultList(sql,Arrays.asList(new Object[]{
                    currDate,
                    currDate,
                    currTime,
                    currTime,
                    EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId}));
                
                Iterator iterator = result.iterator();
                BigDecimal totalAmt = BigDecimal.ZERO;
                String eachFlg = ""; 
                String discChr = "";
                BigDecimal discNum = BigDecimal.ZERO;
                BigDecimal discAmt = BigDecimal.ZERO;
                
                if(iterator != null) {
                    EpMsg EpMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_3","Buy every",null);
                    EpMsg EpMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_4","When Amount exceed",null);
                    EpMsg EpMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_5","You will get the discount",null);
                    EpMsg EpMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_6","Discount",null);
                    EpMsg EpMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_8","Now only",null);
                    EpMsg EpMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_9","to go",null);
                    term += EpMsg9.getMsg();
                    
                    // The query keeps only thresholds at or above the current head total and sorts
                    // them ascending. The first row is therefore the nearest campaign not yet
                    // reached. With no row, the method returns and the wizard is left as it was.
                    if (iterator.hasNext()) { //Only show 1 campaign.
                        Vector row = (Vector) iterator.next();
                        totalAmt = (BigDecimal) row.get(0);
                        // Null columns become "" or zero, so the checks below never meet null.
                        // TOTAL_AMT is not defaulted and is used as read.
                        eachFlg = row.get(1) == null ? "" : row.get(1).toString();
                        discChr = row.get(2) == null ? "" : row.get(2).toString();
                        discNum = row.get(3) == null ? BigDecimal.ZERO : (BigDecimal) row.get(3);
                        discAmt = row.get(4) == null ? BigDecimal.ZERO : (BigDecimal) row.get(4);
                        
                        // An each flag of "Y" words the campaign as repeating per amount. Any
                        // other value, empty included, words it as a single threshold.
                        if(eachFlg.equals("Y")){
                            term = EpMsg3.getMsg();  
                        } else {
                            term = EpMsg4.getMsg();
                        }
                        msg += term + " " + totalAmt + ",\n";
                        msg += EpMsg5.getMsg() + ":\n";
                        
                        // A non-empty DISC_CHR shows the percentage in DISC_NUM. Otherwise the
                        // fixed amount in DISC_AMT is shown.
                        if(!discChr.equals("")){
                            term = "% " + EpMsg6.getMsg() + " = " + discNum +"\n";
                        } else {
                            term = "$ " + EpMsg6.getMsg() + " = " + discAmt +"\n";
                        }
                        
                    } else {
                        return;
                    }
                    
                    msg += term;
                    // This is the amount still to spend, with a null head total counted as zero.
                    // For example, a threshold of 500 with a head total of 320 shows "180".
                    term = EpMsg8.getMsg() + " " + totalAmt.subtract((EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt)) + " ";
                    msg += term;
                    EpbPosGlobal.epbPoslogic.setWizard(msg);
                }
            } else {
                // The buy and reward rows are read largest quantity first. This fixes the "(n)"
                // numbering in both lists. posmcitem is used without a null check, so masreckey
                // must name an existing row.
                PosMcItem posmcitem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class,"SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ",Arrays.asList(new Object[]{masreckey}));
                List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class,"SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ",Arrays.asList(new Object[]{masreckey}));
                buySize = posmcitembuys.size();
                List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class,"SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ",Arrays.asList(new Object[]{masreckey}));
                camSize = posmcitemcams.size();
                
                BigDecimal stkQty = BigDecimal.ZERO;
                if(type.equals("B")){ //Buy
                    EpMsg EpMsg10 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_10","If you buy more as belows",null);
                    EpMsg EpMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_11","Quantity",null);
                    EpMsg EpMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_12","Stock Id",null);
                    EpMsg EpMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_13","Name",null);
                    EpMsg EpMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_29","Cat1 Id",null);
                    EpMsg EpMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_30","Cat2 Id",null);
                    EpMsg EpMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_31","Cat3 Id",null);
                    EpMsg EpMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_32","Cat4 Id",null);
                    EpMsg EpMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_33","Cat5 Id",null);
                    EpMsg EpMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_34","Cat6 Id",null);
                    EpMsg EpMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_35","Cat7 Id",null);
                    EpMsg EpMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_36","Cat8 Id",null);
                    EpMsg EpMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_37","Brand Id",null);
                    EpMsg EpMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_38","MC Grp Id",null);
       
                    EpMsg EpMsg14 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_14","You can enjoy the bundles at total price",null);
                    EpMsg EpMsg65 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_65","You will get discount",null);
                    EpMsg EpMsg66 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_66","Discount",null);
                    
                    // Each buy row is checked against the whole sale on its own, and stkQty starts
                    // over from that row's quantity. isPoint is also reset for each row.
                    for(int i = 0; i < buySize; i++) {
                        boolean isPoint = false;
                        PosMcItemBuy posmcitembuy =(PosMcItemBuy) posmcitembuys.get(i);
                        stkQty = posmcitembuy.getQty() == null ? new BigDecimal("0") : posmcitembuy.getQty();
                        
                        // A buy row with no stock, attribute, brand, category or group criterion
                        // is skipped here. It adds no text, not even the blank separator line.
                        // Attributes of "*" count as empty in this test only.
                        if((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) &&
                            (posmcitembuy.getStkattr1() == null || "".equals(posmcitembuy.getStkattr1())|| "*".equals(posmcitembuy.getStkattr1())) &&
                            (posmcitembuy.getStkattr2() == null || "".equals(posmcitembuy.getStkattr2())|| "*".equals(posmcitembuy.getStkattr2())) &&
                            (posmcitembuy.getStkattr3() == null || "".equals(posmcitembuy.getStkattr3())|| "*".equals(posmcitembuy.getStkattr3())) &&
                            (posmcitembuy.getStkattr4() == null || "".equals(posmcitembuy.getStkattr4())|| "*".equals(posmcitembuy.getStkattr4())) &&
                            (posmcitembuy.getStkattr5() == null || "".equals(posmcitembuy.getStkattr5())|| "*".equals(posmcitembuy.getStkattr5())) &&    
                            (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) &&
                            (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) &&
                            (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) &&
                            (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) &&
                            (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) &&
                            (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) &&
                            (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) &&
                            (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) &&
                            (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) &&
                            (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals(""))
                            ){
                            
                        } else {
                            // listSize was read when the method started, so lines added while this
                            // runs are not seen.
                            for(int j = 0; j < listSize; j++){
                                // This loads line j into epbPosLine, which every check below
                                // reads. The call must come before those checks.
                                EpbPosGlobal.epbPoslogic.getPosLine(j);
                                // A line that already has a campaign id, or whose discount type is
                                // not "N", is never counted. So is a line with a pb campaign id
                                // while the salepbmc setting is "Y". The empty branch exists only
                                // to exclude these lines.
                                if(!(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) ||
                                (!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType.equals("N")) ||
                                ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))
                                ){
                                    
                                }else if((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()) ) &&
                                (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1)) &&
                                (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2)) &&
                                (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3)) &&
                                (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4)) &&
                                (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5)) &&
                                (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id())) &&
                                (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id())) &&
                                (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id())) &&
                                (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id())) &&
                                (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id())) &&
                                (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id())) &&
                                (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id())) &&
                                (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id())) &&
                                (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId())) &&
                                (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || 
                                    EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(),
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
                                    
                                    // isBMatch stays true once any line matches any buy row. Later
                                    // "B" returns only when no line matched at all.
                                    isBMatch = true;
                                    if(!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")){
                                        // The quantity of a matching line is taken off the
                                        // required quantity, with a null line quantity counted as
                                        // zero. For example, a required 3 with matching lines of 1
                                        // and 1 leaves 1 still to buy.
                                        stkQty = stkQty.subtract((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                                    }
                                    //Line of type X flagged in refFlg3: count its qty and mark as point line
                                    else if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3.equals("Y")){
                                        // An "X" line without refFlg3 "Y" matches but does not
                                        // lower the required quantity. An "X" line with refFlg3
                                        // "Y" also switches this row to point mode.
                                        stkQty = stkQty.subtract((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                                        isPoint = true;
                                    }
                                }
                            }
                            // In normal mode a row is listed while some quantity is still missing,
                            // so a remainder of 0 or less hides it. In point mode a row is listed
                            // only when the lines exceed the requirement. For example, a required
                            // 2 against point lines totalling 3 gives -1 and is shown.
                            if((!isPoint && stkQty.compareTo(BigDecimal.ZERO) == 1) || (isPoint && stkQty.compareTo(BigDecimal.ZERO) < 0)){
                                // msg is empty only before the first listed row, so the heading is
                                // added once.
                                if(msg.equals("") && type.equals("B")){
                                    msg+= EpMsg10.getMsg() + ":\n";
                                }
                                // The number is the buy row's position in the quantity order. It
                                // can skip numbers when rows are hidden. The sub campaign id and
                                // remark come from masreckey, so every row shows the same values.
                                msg+= "(" + (i+1) + ")." + EpbPosLogicEx.getSubMcId(masreckey.toBigInteger()) + "\n";
                                String subMcRemark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                                msg += subMcRemark.equals("") ? "" : subMcRemark + "\n" ;
                                // The quantity shown is the remaining quantity after subtraction,
                                // not the row's configured quantity.
                                msg+= EpMsg11.getMsg() + " = " + stkQty + "\n";
                                msg+= (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) ? "" : EpMsg12.getMsg() + " = " + posmcitembuy.getStkId() + "\n";
                                if(posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")){
                                    String sktName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitembuy.getStkId());
                                    msg+= (sktName == null || sktName.equals("")) ? "" : EpMsg13.getMsg() + " = " + sktName + "\n";
                                }
                                msg+=(posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) ? "" : EpMsg29.getMsg() + " = " + posmcitembuy.getCat1Id() + "\n";
                                msg+=(posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) ? "" : EpMsg30.getMsg() + " = " + posmcitembuy.getCat2Id() + "\n";
                                msg+=(posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) ? "" : EpMsg31.getMsg() + " = " + posmcitembuy.getCat3Id() + "\n";
                                msg+=(posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) ? "" : EpMsg32.getMsg() + " = " + posmcitembuy.getCat4Id() + "\n";
                                msg+=(posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) ? "" : EpMsg33.getMsg() + " = " + posmcitembuy.getCat5Id() + "\n";
                                msg+=(posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) ? "" : EpMsg34.getMsg() + " = " + posmcitembuy.getCat6Id() + "\n";
                                msg+=(posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) ? "" : EpMsg35.getMsg() + " = " + posmcitembuy.getCat7Id() + "\n";
                                msg+=(posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) ? "" : EpMsg36.getMsg() + " = " + posmcitembuy.getCat8Id() + "\n";
                                msg+=(posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) ? "" : EpMsg37.getMsg() + " = " + posmcitembuy.getBrandId() + "\n";
                                msg+=(posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")) ? "" : EpMsg38.getMsg() + " = " + posmcitembuy.getMcgrpId() + "\n" + 
                                     EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,posmcitembuy.getMcgrpId());
                            }
                            // The blank line is added after every buy row that has criteria,
                            // whether or not the row was listed.
                            msg+="\n";
                        }
                    }
                    
                    // This block runs only in "B" mode. For sub type "C" the text ends here,
                    // whether or not any line matched. getSubType is assumed non-null.
                    if(posmcitem.getSubType().toString().equals("C")) {
                        // A negative net price is shown as a discount of its absolute value, so
                        // -20 appears as "$ Discount = 20". Zero, positive or null is shown as the
                        // bundle total price.
                        if(posmcitem.getNetPrice() != null && posmcitem.getNetPrice().compareTo(BigDecimal.ZERO) < 0) {
                            msg += EpMsg65.getMsg() + ":\n";
                            term = "$ " + EpMsg66.getMsg() + " = " + posmcitem.getNetPrice().multiply(new BigDecimal("-1")) +"\n";
                            msg += term;
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                            return;
                        } else {
                            msg+= EpMsg14.getMsg() + " = " + posmcitem.getNetPrice();
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                            return;
                        }
                    }
                }
                
                // Buy mode with no matching line returns without touching the wizard.
                if(type.equals("B") && !isBMatch){
                    return;
                }
                
                // In "C" mode isBMatch is still false at this point, because the buy loop above is
                // not run. So this condition never holds, and the reward list is built with no
                // check on the sale.
                if(type.equals("C") && isBMatch){ 
                    for(int i = 0; i < buySize; i++) {
                        PosMcItemBuy posmcitembuy =(PosMcItemBuy) posmcitembuys.get(i);
                        // Unlike the buy loop, this test leaves the stock attributes out. A row
                        // whose only criteria are attributes counts as empty here.
                        if((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals(""))
                                && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals(""))
                                && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals(""))
                                && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals(""))
                                && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals(""))
                                && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals(""))
                                && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals(""))
                                && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals(""))
                                && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals(""))
                                && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals(""))
                                && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals(""))
                                ){
                        }else {
                            isBMatch = true;
                        }
                    }
                    if(!isBMatch){
                        return;
                    }
                }
                
                // "C" text opens with the requirements-met sentence. Other item types get only the
                // short lead-in, which follows any buy text already collected.
                if(type.equals("C")){
                    EpMsg EpMsg15 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_15","What you buy meet the requirements of our campaign",null);
                    EpMsg EpMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_16","you can enjoy as belows",null);
                    msg+= EpMsg15.getMsg() + ",\n";
                    msg+= EpMsg16.getMsg() + ":\n";
                }else{
                    EpMsg EpMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_16","you can enjoy as belows",null);
                    msg+= EpMsg16.getMsg() + ":\n";
                }
                // A sub type 1 of "A" means any one reward may be chosen. Every other value shows
                // "buy all". getSubType1 is assumed non-null.
                if(posmcitem.getSubType1().toString().equals("A")){
                    EpMsg EpMsg18 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_18","Buy any one",null);
                    term = "(" + EpMsg18.getMsg() + ")\n";
                } else{
                    EpMsg EpMsg19 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_19","Buy all",null);
                    term = "(" + EpMsg19.getMsg() + ")\n";
                }
                msg+=term;
                EpMsg EpMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_11","Quantity",null);
                EpMsg EpMsg20 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_20","Total Price",null);
                EpMsg EpMsg21 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_21","Specail Price",null);
                EpMsg EpMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_6","Discount",null);
                EpMsg EpMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_12","Stock Id",null);
                EpMsg EpMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_13","Name",null);
                EpMsg EpMsg23 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_23","Plu Id",null);
                EpMsg EpMsg24 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_24","Stkattr1",null);
                EpMsg EpMsg25 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_25","Stkattr2",null);
                EpMsg EpMsg26 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_26","Stkattr3",null);
                EpMsg EpMsg27 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_27","Stkattr4",null);
                EpMsg EpMsg28 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_28","Stkattr5",null);
                EpMsg EpMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_29","Cat1 Id",null);
                EpMsg EpMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_30","Cat2 Id",null);
                EpMsg EpMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_31","Cat3 Id",null);
                EpMsg EpMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_32","Cat4 Id",null);
                EpMsg EpMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_33","Cat5 Id",null);
                EpMsg EpMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_34","Cat6 Id",null);
                EpMsg EpMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_35","Cat7 Id",null);
                EpMsg EpMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_36","Cat8 Id",null);
                EpMsg EpMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_37","Brand Id",null);
                EpMsg EpMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_38","MC Grp Id",null);
                
                // Reward rows are listed in descending quantity order, all of them and without
                // matching.
                for(int i = 0 ; i < camSize; i++){
                    PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(i);
                    // The sub campaign id here comes from the reward row's own master key, while
                    // the remark below comes from masreckey. The query ties both to the same
                    // master, so they agree.
                    msg+= "(" + (i+1) + ")." + EpbPosLogicEx.getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                    String subMcRemark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                    msg += subMcRemark.equals("") ? "" : subMcRemark + "\n" ;
                    msg+= EpMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";
                    // A price flag of A shows a total price and B a special price. C shows the
                    // value as a percentage, and D or E as an amount. Any other flag keeps the
                    // label set for the previous row or by the sub type text. getPdtFlg is assumed
                    // non-null.
                    if(posmcitemcam.getPdtFlg().toString().equals("A")){
                        term = EpMsg20.getMsg();
                    } else if(posmcitemcam.getPdtFlg().toString().equals("B")){
                        term = EpMsg21.getMsg();
                    } else if(posmcitemcam.getPdtFlg().toString().equals("C")){
                        term = "% " + EpMsg6.getMsg();
                    } else if(posmcitemcam.getPdtFlg().toString().equals("D") || posmcitemcam.getPdtFlg().toString().equals("E")){
                        term = "$ " + EpMsg6.getMsg();
                    } 
                    msg+= term  + " = " + posmcitemcam.getNetPrice() + "\n";
                    // Only null hides the stock id here. An empty stock id still prints a label
                    // and looks up a name.
                    msg+= (posmcitemcam.getStkId() == null ? "" : EpMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                    if(posmcitemcam.getStkId() != null){
                        String stkName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                        // The name is printed only when it is non-empty. A null name throws here,
                        // which the handler below catches.
                        msg+= (stkName.equals("") ? "" : EpMsg13.getMsg() + " = " + stkName + "\n");
                    }
                    msg+=(posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("")) ? "" : EpMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n";
                    msg+=(posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("")) ? "" : EpMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n";
                    msg+=(posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("")) ? "" : EpMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n";
                    msg+=(posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("")) ? "" : EpMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n";
                    msg+=(posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("")) ? "" : EpMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n";
                    msg+=(posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("")) ? "" : EpMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n";
                    msg+=(posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("")) ? "" : EpMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n";
                    msg+=(posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("")) ? "" : EpMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n";
                    msg+=(posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("")) ? "" : EpMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n";
                    msg+=(posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("")) ? "" : EpMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n";
                    msg+=(posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("")) ? "" : EpMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n";
                    msg+=(posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("")) ? "" : EpMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n";
                    msg+=(posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("")) ? "" : EpMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n";
                    msg+=(posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("")) ? "" : EpMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n";
                    msg+=(posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("")) ? "" : EpMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n";
                    // A set group id adds the group label and then the group's item text from
                    // getPosMcGrpItemMsg.
                    msg+=(posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("")) ? "" : EpMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + 
                         EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,posmcitemcam.getMcgrpId());
                }
                EpbPosGlobal.epbPoslogic.setWizard(msg);
            }        
        }catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign for wizard failed");
        }    
    }
	// Builds the wizard message text for a head discount campaign and passes it to the POS logic.
	private void setInfoOfCampaign2ForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {
        String msg = "", term = "";
        try {
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard).equals("N")) {
                return; // wizard is switched off
            }
            
            // The status is set to "C" before any early return. It stays "C" even when the wizard
            // is off, the header is missing or the type is unknown.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
            
            // process all item camp
            // topmost header
            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosMcItem.class,
                    "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ",
                    Arrays.asList(new Object[] {headreckey}));
            // An unknown header key ends quietly, leaving the wizard text as it was.
            if (posMcItem == null) {
                return;
            }
            // below detail
            List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(
                    PosMcItemCam.class,
                    "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ",
                    Arrays.asList(new Object[] {headreckey}));
            
            // Details come back largest QTY first, so entry (1) is the highest quantity tier.
            int camSize = posmcitemcams.size();
            if (camSize <= 0) return;
            
            EpMsg epMsg60;
            // The header net price is the threshold amount quoted in the heading, not
            // headTotalAmt, which this method never reads.
            BigDecimal totalAmt = posMcItem.getNetPrice();
            // "E" and "L" differ only in the first phrase (MSG_ID_60 versus MSG_ID_4); both then
            // add MSG_ID_16 and a colon. Example: threshold 500 gives "<phrase>
            // 500,\n<MSG_ID_16>:\n".
            if (type.equals("E")) {
                epMsg60 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_60", "Total Amount exceed", null);
                term = epMsg60.getMsg();
                msg = msg + term + " " + totalAmt + ",\n";
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_16", "you can enjoy as belows", null);
                msg = msg + epMsg16.getMsg() + ":\n";
            } else if (type.equals("L")) {
                EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_4", "When Amount exceed", null);
                term = epMsg4.getMsg();
                msg = msg + term + " " + totalAmt + ",\n";
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_16", "you can enjoy as belows", null);
                msg = msg + epMsg16.getMsg() + ":\n";
            } else {
                return;
            }
            // Each label is fetched once before the loop and reused for every detail row. The
            // string argument is the fallback text passed to the lookup.
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_11", "Quantity", null);
            EpMsg epMsg20 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_20", "Total Price", null);
            EpMsg epMsg21 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_21", "Specail Price", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_6", "Discount", null);
            EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_12", "Stock Id", null);
            EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_13", "Name", null);
            EpMsg epMsg23 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_23", "Plu Id", null);
            EpMsg epMsg24 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_24", "Stkattr1", null);
            EpMsg epMsg25 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_25", "Stkattr2", null);
            EpMsg epMsg26 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_26", "Stkattr3", null);
            EpMsg epMsg27 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_27", "Stkattr4", null);
            EpMsg epMsg28 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_28", "Stkattr5", null);
            EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_29", "Cat1 Id", null);
            EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_30", "Cat2 Id", null);
            EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_31", "Cat3 Id", null);
            EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_32", "Cat4 Id", null);
            EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_33", "Cat5 Id", null);
            EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_34", "Cat6 Id", null);
            EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_35", "Cat7 Id", null);
            EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_36", "Cat8 Id", null);
            EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_37", "Brand Id", null);
            EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_38", "MC Grp Id", null);
            for (int i = 0; i < camSize; i++) {
                PosMcItemCam posmcitemcam = posmcitemcams.get(i);
                // The numbering is 1-based. The sub-campaign id is looked up from the detail's
                // master key, which equals headreckey because of the query.
                msg = msg + "(" + (i + 1) + ")." + EpbPosLogicEx.getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                // The remark uses masreckey, so every entry repeats the same remark. An empty
                // remark adds no line.
                String subMcRemark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                msg = msg + (subMcRemark.equals("") ? "" : subMcRemark + "\n");
                msg = msg + epMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";
                // PDT_FLG picks the label for the price line: A total price, B special price, C
                // percent discount, D and E amount discount. Any other flag keeps the previous
                // term, which may carry text appended at the end of the last iteration.
                if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                    term = epMsg20.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                    term = epMsg21.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                    term = "% " + epMsg6.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                    term = "$ " + epMsg6.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                    term = "$ " + epMsg6.getMsg();
                }
                // getNetPrice here is the detail's value: a price, a percentage or an amount,
                // depending on the flag.
                msg = msg + term + " = " + posmcitemcam.getNetPrice() + "\n";
                // A null stock id skips both the stock id line and the name lookup.
                msg = msg + (posmcitemcam.getStkId() == null ? "" : epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                if (posmcitemcam.getStkId() != null) {
                    String stkName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                    // The stock name line is left out when the lookup gives an empty string.
                    msg = msg + (stkName.equals("") ? "" : epMsg13.getMsg() + " = " + stkName + "\n");
                }
                // Each of the following optional fields prints only when it is non-null and
                // non-empty, in a fixed order: PLU, five stock attributes, eight categories,
                // brand, MC group.
                msg = msg + (posmcitemcam.getPluId() != null && !(posmcitemcam.getPluId().equals("")) ? epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr1() != null && !(posmcitemcam.getStkattr1().equals("")) ? epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr2() != null && !(posmcitemcam.getStkattr2().equals("")) ? epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr3() != null && !(posmcitemcam.getStkattr3().equals("")) ? epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr4() != null && !(posmcitemcam.getStkattr4().equals("")) ? epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr5() != null && !(posmcitemcam.getStkattr5().equals("")) ? epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n" : "");
                msg = msg + (posmcitemcam.getCat1Id() != null && !(posmcitemcam.getCat1Id().equals("")) ? epMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat2Id() != null && !(posmcitemcam.getCat2Id().equals("")) ? epMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat3Id() != null && !(posmcitemcam.getCat3Id().equals("")) ? epMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat4Id() != null && !(posmcitemcam.getCat4Id().equals("")) ? epMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat5Id() != null && !(posmcitemcam.getCat5Id().equals("")) ? epMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat6Id() != null && !(posmcitemcam.getCat6Id().equals("")) ? epMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat7Id() != null && !(posmcitemcam.getCat7Id().equals("")) ? epMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat8Id() != null && !(posmcitemcam.getCat8Id().equals("")) ? epMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n" : "");
                msg = msg + (posmcitemcam.getBrandId() != null && !(posmcitemcam.getBrandId().equals("")) ? epMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n" : "");
                // When set, the MC group line is followed by the group's item text, looked up by
                // the current org id.
                msg = msg + (posmcitemcam.getMcgrpId() != null && !(posmcitemcam.getMcgrpId().equals("")) ? epMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId()) : "");
                // The term grows across iterations and is appended after every entry, with no
                // newline, whether or not an MC group was printed.
                term = term + epMsg38.getMsg();
                msg = msg + term;
            }
            
            // The wizard receives the whole accumulated text in one call, only after every detail
            // has been processed.
            EpbPosGlobal.epbPoslogic.setWizard(msg);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }
    /**
     * Builds the wizard hint for a head discount campaign. It does nothing when the wizard setting
     * is N or the type is not H. Errors are logged and shown, not thrown.
     */
    private void setInfoOfHeadDiscCampaignForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt){
        String msg = "", term = "";
        
        try{
            String eachFlg = "";
            String discChr = "";
            BigDecimal discNum = BigDecimal.ZERO;
            BigDecimal discAmt = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            
            //IF WIZARD IS SWITCHED OFF
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard.equals("N")) return;
            //IF POS IS NOT HEAD DISCOUNT CAMPAIGN
            if (!type.equals("H")) return;
            
            //GET EPMSG
            EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_3", "Buy every", null);
            EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
            EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_5", "You will get the discount", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
            EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_7", "Discount(Max)", null);
            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_9", "to go", null);
            EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_8", "Now only", null);
            
            //GET INFO
            String strSql = "SELECT DISTINCT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.REC_KEY = ? AND B.REC_KEY = ? ORDER BY B.TOTAL_AMT";
            // Order must match the placeholders: master key first, then head key.
            List lstParameter = Arrays.asList(new Object[]{masreckey, headreckey});
            List<Vector> lstResult = EpbApplicationUtility.getResultList(strSql, lstParameter);
            Iterator it = lstResult.iterator();
            if(it != null) {
                //ONLY THE FIRST ROW IS USED
                while(it.hasNext()) {
                    Vector row = (Vector)it.next();
                    totalAmt = (BigDecimal)row.get(0);
                    // Null columns become empty text or zero so the message building below does
                    // not fail on them.
                    eachFlg = (row.get(1) == null) ? "" : row.get(1).toString();
                    discChr = (row.get(2) == null) ? "" : row.get(2).toString();
                    discNum = (row.get(3) == null) ? BigDecimal.ZERO : (BigDecimal)row.get(3);
                    discAmt = (row.get(4) == null) ? BigDecimal.ZERO : (BigDecimal)row.get(4);
                    
                    //INFO
                    if (eachFlg.equals("Y"))
                        term = epMsg3.getMsg();
                    else
                        term = epMsg4.getMsg();
                    msg += term + " " + totalAmt + ",\n";
                    msg += epMsg5.getMsg() + ":\n";
                    // A percent discount is shown only when a discount character is set and
                    // discNum differs from the system default discount. Otherwise the amount
                    // discount is shown, with the max label for each flag X.
                    if (discChr != null && !discChr.equals("") && discNum != null && discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) != 0)
                        term = "% " + epMsg6.getMsg() + " = " + discNum + "\n";
                    else {
                        if (eachFlg.equals("X"))
                            term = "$ " + epMsg7.getMsg() + " = " + discAmt + "\n";
                        else
                            term = "$ " + epMsg6.getMsg() + " = " + discAmt + "\n";
                    }
                    msg += term;
                    
                    //NOTE
                    if (eachFlg.equals("X")) {
                        // For each flag X, the remaining amount is shown only while the head total
                        // is still below the threshold. The other flags always show it, even when
                        // it is negative. headTotalAmt is compared before its null check, so it
                        // must not be null here.
                        if (totalAmt.compareTo(headTotalAmt)>0)
                            term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                        else
                            term = "";
                    }
                    else
                        term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                    term += epMsg9.getMsg();
                    msg += term;
                    
                    //SET WIZARD
                    EpbPosGlobal.epbPoslogic.setWizard(msg);
                    // The query holds both rec keys fixed, so the first row, the lowest TOTAL_AMT,
                    // is enough.
                    break;
                }
            }
        }
        catch(Throwable t){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
            EpbExceptionMessenger.showExceptionMessage(t);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }
    
    /**
     * Spreads a bundle amount over the lines of one sub campaign that still need distributing.
     * Returns false on any error, after it has been logged and shown.
     */
    public boolean setLineTotalAftDiscForBundleSales(String submcid, BigDecimal bundleamt, BigDecimal totalamtproportion, BigDecimal totalqtyproportion){
        try{
            int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int lstPosLinesIdx = 0;
            BigDecimal newAmt = BigDecimal.ZERO;
            
            for (int i = 0; i < size; i++){
                // getPosLine loads line i into epbPoslogic.epbPosLine, and every read and write
                // below goes through that current line.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId).equals(submcid)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute){
                    // A positive amount proportion splits the bundle by lineTotal share; zero or
                    // negative falls back to the stkQty share. totalamtproportion is dereferenced
                    // here before its own null check, so it must not be null. Example: lineTotal
                    // 30 of 120 with bundle 100 gives 25.
                    if (totalamtproportion.compareTo(BigDecimal.ZERO)==1)
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalamtproportion != null && totalamtproportion.compareTo(BigDecimal.ZERO)!=0 ? (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal).divide(totalamtproportion, 10, RoundingMode.HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    else
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalqtyproportion != null && totalqtyproportion.compareTo(BigDecimal.ZERO)!=0 ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalqtyproportion, 10, RoundingMode.HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    // Net price and discount display are derived from lineTotalAftDisc, so they
                    // must be set after it.
                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc(); //set net price
                    EpbPosLogicEx.setDisc(); //set disc display
                    
                    // Running sum of the rounded line amounts, compared with bundleamt after the
                    // loop.
                    newAmt = newAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    
                    // Clearing the flag keeps a later call for the same sub campaign from
                    // distributing this line twice.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = false;
                    
                    // Remembers the last matching line so the rounding difference lands on it.
                    lstPosLinesIdx = i;
                }
            }
            
            //PUT THE ROUNDING DIFFERENCE ON THE LAST DISTRIBUTED LINE
            if ((newAmt == null ? BigDecimal.ZERO : newAmt).compareTo(bundleamt == null ? BigDecimal.ZERO : bundleamt) != 0){
                // Only reached when the sums differ. If no line matched the sub campaign, index 0
                // is reloaded and the whole bundle amount is added to that line.
                EpbPosGlobal.epbPoslogic.getPosLine(lstPosLinesIdx);
                // Absorbs the rounding remainder so the distributed lines always add up to
                // bundleamt. Example: bundle 10.00 split three ways at 3.33 each sums to 9.99, so
                // the last line becomes 3.34.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.add((bundleamt == null ? BigDecimal.ZERO : bundleamt).subtract((newAmt == null ? BigDecimal.ZERO : newAmt)));

                EpbPosLogicEx.setNetPriceByLineTotalAftDisc(); //set net price
                EpbPosLogicEx.setDisc(); //set disc display
            }
            
            return true;
        }
        catch(Throwable t){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
            EpbExceptionMessenger.showExceptionMessage(t);
	    EpbSimpleMessenger.showSimpleMessage("Set line total for bundles sales failed");
            return false;
        }
    }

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

	/**
	 * Applies the item price rules of a campaign to the POS lines that have no campaign yet.
	 */
	private static Boolean calPoscam8(BigDecimal camRecKey, BigDecimal itemRecKey,
									  String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg,
									  String vipDiscFlg, String appCode, String camLocId, String camDocId,
									  boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion)
	{
		try
		{	
			BigDecimal netPrice = ZERO;
			int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
			int i = 0;
			List<PosMcItemPrice> itemPrices = new ArrayList<>();										
			// Rules come in QTY1-descending order, so for a line that qualifies for several rules
			// the larger quantity tiers are tried first.
			List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{itemRecKey});
			// A campaign with no item price rules counts as applied successfully.
			if(entities==null || entities.isEmpty()) {		//No item price rules 
				return true;
			}
			for(Object entity : entities) itemPrices.add((PosMcItemPrice)entity);
			
			for (i = 0; i < listSize; i++) {
				EpbPosGlobal.epbPoslogic.getPosLine(i);
				// Only lines with no campaign yet and disc type "N" are eligible; lines already
				// bound to a PB campaign are skipped when the sale-PB setting is "Y".
				if((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId==null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
						&& 	"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
						&& !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
								&& EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId!=null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))) {
					for(PosMcItemPrice posMcItemPrice : itemPrices) {
						// Every non-empty filter on the rule (stock, categories 1-8, brand, group)
						// must match the line; an empty or null filter matches anything, and any
						// mismatch skips the rule.
						if ((posMcItemPrice.getStkId()!=null && !"".equals(posMcItemPrice.getStkId())
								&& 	!posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
								||
								(posMcItemPrice.getCat1Id()!=null && !"".equals(posMcItemPrice.getCat1Id())
										&& 	!posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
								||
								(posMcItemPrice.getCat2Id()!=null && !"".equals(posMcItemPrice.getCat2Id())
										&& 	!posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
								||
								(posMcItemPrice.getCat3Id()!=null && !"".equals(posMcItemPrice.getCat3Id())
										&& 	!posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
								||
								(posMcItemPrice.getCat4Id()!=null && !"".equals(posMcItemPrice.getCat4Id())
										&& 	!posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
								||
								(posMcItemPrice.getCat5Id()!=null && !"".equals(posMcItemPrice.getCat5Id())
										&& 	!posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
								||
								(posMcItemPrice.getCat6Id()!=null && !"".equals(posMcItemPrice.getCat6Id())
										&& 	!posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
								||
								(posMcItemPrice.getCat7Id()!=null && !"".equals(posMcItemPrice.getCat7Id())
										&& 	!posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
								||
								(posMcItemPrice.getCat8Id()!=null && !"".equals(posMcItemPrice.getCat8Id())
										&& 	!posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
								||
								(posMcItemPrice.getBrandId()!=null && !"".equals(posMcItemPrice.getBrandId())
										&& 	!posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
								||
								(posMcItemPrice.getMcgrpId()!=null && !"".equals(posMcItemPrice.getMcgrpId())
										&& !EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemPrice.getMcgrpId(),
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
						}
						// A rule is applied as a flat rule (B/C/D/E) only when the line quantity
						// lies within its inclusive QTY1..QTY2 range (a null bound is open); every
						// other rule, and every 'A' rule, falls into this branch and then moves on
						// to the next rule.
						if((posMcItemPrice.getQty1()!=null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty1())<0)
								|| (posMcItemPrice.getQty2()!=null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty2())>0)
								|| (!SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())
								&& !DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))) {
							// A total-amount rule applies only when QTY1 equals QTY2, is positive
							// and does not exceed the line quantity; e.g. QTY1=QTY2=3 at net 100
							// on a line of 5 prices 3 units at 100 in total and splits off the
							// other 2.
							if(posMcItemPrice.getQty1()!=null && posMcItemPrice.getQty2()!=null && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2())==0
									&& posMcItemPrice.getQty1().compareTo(ZERO)>0
									&& posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)<=0 
									&& TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
								
								netPrice = posMcItemPrice.getNetPrice();
								// An exact quantity match prices the whole line at the rule's
								// total, so no split is needed.
								if (posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)==0) {
									// NET_PRICE here holds the total for QTY1 units, not a unit
									// price; the unit net price is derived back from the line
									// total.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
									EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
									EpbPosLogicEx.setDisc();
									
									// The head flag and VIP flag are only overwritten while they
									// are still "Y", so an earlier "N" is kept.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
									// "V" takes precedence when both the VIP and the general
									// maximum-promotion options are set.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V"
											: enjoyMaxPromotion ? "P" : null;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
									
								}else {
									netPrice = posMcItemPrice.getNetPrice();

									EpbPosLine epbPosLineTemp = new EpbPosLine();
									// This holds the same line object, not a copy, so it still
									// refers to the original line after the new line becomes
									// current.
									epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
									
									// The new line is inserted at i+1, so the loop bound grows to
									// keep the last original line in range; the split remainder is
									// then visited on the next pass and can match a rule of its
									// own.
									listSize++;
									
									// Split the remaining quantity into a new line after the current one
									EpbPosGlobal.epbPoslogic.addPosLine();
									EpbPosGlobal.epbPoslogic.insertPosLineToList(i+1);
									EpbPosGlobal.epbPoslogic.getPosLine(i+1);
									
									// The new line starts as a full copy of the original,
									// including its quantity, before the promoted units are taken
									// off.
									EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
									
									// The remainder keeps its original pricing; e.g. 5 units with
									// QTY1=3 leave 2 here, and its totals are recomputed from that
									// quantity.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(posMcItemPrice.getQty1());
									
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
									EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
									EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
									
									// The original line must be made current again before it is
									// cut down to QTY1, since all later writes go to the current
									// line.
									EpbPosGlobal.epbPoslogic.getPosLine(i);
									
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = posMcItemPrice.getQty1();
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
									EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
									EpbPosLogicEx.setDisc();
									
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V"
											: enjoyMaxPromotion ? "P" : null;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
									// Only the promoted part drops the deposit, so any deposit
									// stays on the remainder copied above.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit=BigDecimal.ZERO;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;		
									
								}
							}
							// Lines that do not qualify for a rule fall through to the next rule
							// in QTY1-descending order.
							continue;
						}
						netPrice = posMcItemPrice.getNetPrice();
						
						// The rule's net price value means a fixed unit price for 'B', a
						// percentage for 'C', and an amount taken off the current net price ('D')
						// or off the list price ('E').
						if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()))
						{
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
							EpbPosLogicEx.setDisc();
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg()))
						{
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
							EpbPosLogicEx.setNetPriceByDiscPercentage();
							
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()))
						{
							// 'D' subtracts from the current net price, so it stacks on a price
							// already changed by an earlier rule for this line.
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
							EpbPosLogicEx.setDisc();
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))
						{
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice);
							EpbPosLogicEx.setDisc();
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}
						
						// Once a flat rule has been applied, the line is stamped with this
						// campaign, yet the remaining rules are still checked against it.
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V"
								: enjoyMaxPromotion ? "P" : null;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
						
					}
					
				}
				
			}

			return true;
		}catch(Throwable th) {
			throw th;
		}
	}

    /**
     * Applies one campaign item to the shared POS line list in EpbPosGlobal.epbPoslogic, in place.
     * The current line pointer is moved as a side effect. It returns true whenever it finishes,
     * including when no price row exists, and rethrows any failure unchanged.
     */
    private static Boolean calPoscam9(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId,
            boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
        try {
            LOG.debug("calPoscam9:" + camRecKey + "," + itemRecKey);
            BigDecimal netPrice = ZERO;
            int i;

            BigDecimal totalMatchQty;               //total qty of the matched lines
            BigDecimal totalEnjoyQty;               //total qty that has already enjoyed the campaign
            BigDecimal totalAmt;                    //campaign total amount for the matched qty
            BigDecimal totalEnjoyPrice;            //total after discount already calculated, used for total price compare

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            // 0 find pos_mc_item_price table
            List<PosMcItemPrice> itemPrices = new ArrayList<>();
            // Price rows are read with the largest qty1 first, so the higher qty tiers are tried
            // before the lower ones. The pdtFlg filter limits the types to 'A' through 'E'.
            List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{itemRecKey});
            // When no price row exists for the item there is nothing to apply, and the result is
            // still true.
            if (entities == null || entities.isEmpty()) {
                return true;
            }
            entities.stream().forEach((entity) -> {
                itemPrices.add((PosMcItemPrice) entity);
            });

            totalMatchQty = ZERO;
            totalEnjoyQty = ZERO;
            totalAmt = ZERO;
            totalEnjoyPrice = ZERO;

            // The price rows are applied in turn. Lines marked by an earlier row get an mcId and
            // no longer match later rows.
            for (PosMcItemPrice posMcItemPrice : itemPrices) {
                boolean execMathCampaign;

                i = 0;

                int execCount = 0;

                // The do-while reruns matching after a split or a partial fill. execCount is
                // capped by listSize, which bounds the number of reruns even as lines are added.
                do {
                    totalMatchQty = ZERO;
                    execMathCampaign = false;
                    execCount++;

                    // 1. get matched lines group to totalMatchQty,
                    for (i = 0; i < listSize; i++) {
                        // get list posLine 
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        // if it already has mcid, poscam is useless
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                // already has disc,poscam is useless
                                && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                        || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null
                                        || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                && (posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())
                                        || posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                && (posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())
                                        || posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                && (posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())
                                        || posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                && (posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())
                                        || posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                && (posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())
                                        || posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                && (posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())
                                        || posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                && (posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())
                                        || posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                && (posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())
                                        || posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                && (posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())
                                        || posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                && (posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())
                                        || posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                && (posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())
                                        || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                            // Only the qty of lines that have no campaign, no discount and match
                            // every non-blank criterion of this price row is summed. A blank
                            // criterion matches any line.
                            totalMatchQty = totalMatchQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        }
                    }//for1 i control

                    // 2.1 qty out of range or not a per-line price type
                    if (posMcItemPrice.getQty1() != null && totalMatchQty.compareTo(posMcItemPrice.getQty1()) < 0
                            || (posMcItemPrice.getQty2() != null && totalMatchQty.compareTo(posMcItemPrice.getQty2()) > 0)
                            || (!SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())
                            && !DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())
                            && !DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))) {
                        // 2.2 total amount for exactly qty1 items
                        if (posMcItemPrice.getQty1() != null && posMcItemPrice.getQty2() != null
                                && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0
                                && posMcItemPrice.getQty1().compareTo(ZERO) > 0 && posMcItemPrice.getQty1().compareTo(totalMatchQty) <= 0
                                && TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
                            // set totalEnjoyQty as 0
                            totalEnjoyQty = ZERO;
                            // For the total-amount type, netPrice holds the price of the whole
                            // qty1 bundle, not a per-unit price.
                            totalAmt = posMcItemPrice.getNetPrice();
                            for (i = 0; i < listSize; i++) {
                                // get list posLine 
                                EpbPosGlobal.epbPoslogic.getPosLine(i);
                                // if it already has mcid, poscam is useless
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                        || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                        // already has disc,poscam is useless
                                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null
                                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                        && (posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())
                                                || posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                        && (posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())
                                                || posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                        && (posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())
                                                || posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                        && (posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())
                                                || posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                        && (posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())
                                                || posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                        && (posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())
                                                || posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                        && (posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())
                                                || posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                        && (posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())
                                                || posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                        && (posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())
                                                || posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                        && (posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())
                                                || posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                        && (posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())
                                                || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                        posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                                    // Fires only when this line would push the enjoyed qty past
                                    // qty1. The line is split so that exactly qty1 units take part
                                    // in the total amount and the surplus stays outside it.
                                    // Example: qty1 = 3, totalEnjoyQty = 1 and a line qty of 4
                                    // give gapQty = 4 - (3 - 1) = 2, so this line keeps 2 units
                                    // and a new line gets 2.
                                    if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) < 0) {
                                        // current posLine goes beyond qty1: split off the surplus qty into a new line
                                        BigDecimal gapQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(posMcItemPrice.getQty1().subtract(totalEnjoyQty));

                                        // epbPosLineTemp ends up holding the current line object
                                        // itself, not a copy. It must be taken before
                                        // addPosLine/getPosLine move epbPosLine, because it is
                                        // then the source for copyPosLineStruct.
                                        EpbPosLine epbPosLineTemp = new EpbPosLine();
                                        epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
                                        // The list grows by one here, so listSize is kept in step.
                                        // Later loops and the do-while limit then also see the
                                        // inserted surplus line.
                                        listSize = listSize + 1;
                                        // add one posLine copied from the current one
                                        EpbPosGlobal.epbPoslogic.addPosLine();
                                        // The new line is inserted right after the current one, so
                                        // the surplus stays next to the line it came from. Index i
                                        // still points to the original line afterwards.
                                        EpbPosGlobal.epbPoslogic.insertPosLineToList(i + 1);
                                        EpbPosGlobal.epbPoslogic.getPosLine(i + 1);
                                        EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                                        // The surplus line keeps every other field copied from the
                                        // original and only takes gapQty. It carries no campaign
                                        // markers and is totals-only, so a later pass can still
                                        // match it.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = gapQty;
                                        // The surplus line is flagged so that VIP or head discount
                                        // is recalculated for it later, since it does not take
                                        // part in this campaign.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                        // back to the original line
                                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                                        // The original line is cut down to the units still needed
                                        // to reach qty1, so its qty added to totalEnjoyQty equals
                                        // qty1.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(gapQty);
                                        // The last enjoyed line takes whatever is left of the
                                        // campaign total after the amounts already given to
                                        // earlier lines. This way the rounding differences of the
                                        // proportional shares end up here and the lines add up to
                                        // exactly netPrice. Example: a total of 10.00 with 3.33
                                        // already given leaves 6.67.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalAmt.subtract(totalEnjoyPrice));
                                        // The net price is derived back from the fixed line total,
                                        // so it has to follow the line total assignment and come
                                        // before setDisc, which works from the net price.
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();

                                        // headFlg and vipDiscFlg are only overridden when the line
                                        // currently has "Y". A line that already has them off
                                        // keeps them off.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                        // "V" takes precedence over "P" when both flags are set.
                                        // When neither is set the type is null.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;

                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
                                        
                                        // Campaign lines take no deposit, so any deposit reference
                                        // carried on the line is cleared.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                                        // After a split the list has changed, so the do-while runs
                                        // the whole match again for this price row. The break
                                        // leaves the line loop at once.
                                        execMathCampaign = true;
                                        break;
                                    } //if over buy

                                    // current posLine fills qty1 exactly
                                    if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) == 0) {
                                        // An exact fill also takes the exact remainder, with no
                                        // rounding, for the same reason the split path does.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = totalAmt.subtract(totalEnjoyPrice);
                                        totalEnjoyQty = posMcItemPrice.getQty1();
                                    } else {
                                        // share of the total amount in proportion to the line qty
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalMatchQty, 10, BigDecimal.ROUND_HALF_UP).multiply(totalAmt));

                                        totalEnjoyQty = totalEnjoyQty.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                    }// if it a normal posLine

                                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                    EpbPosLogicEx.setDisc();
                                    // A null line total counts as zero, so the running total never
                                    // becomes null.
                                    totalEnjoyPrice = totalEnjoyPrice.add((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null
                                            ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                                    // When qty1 has been fully used, the loop stops. A rerun is
                                    // only asked for when more lines follow, so units past the
                                    // enjoyed block can be matched against the next pass. The loop
                                    // then ends as matched lines are marked with mcId.
                                    if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty) <= 0) {
                                        if (i < listSize - 1) {
                                            execMathCampaign = true;
                                        }
                                        break;
                                    } //if complete enjoyed

                                }// check whether meet same stock item

                            } // total loop count loop
                        } // 2.2 total amount case

                    } else {
                        // 2.3 per-line price within the qty range
                        for (i = 0; i < listSize; i++) {
                            // get list posLine 
                            EpbPosGlobal.epbPoslogic.getPosLine(i);

                            // if it already has mcid, poscam is useless
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                    || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                    // already has disc,poscam is useless
                                    && "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
                                    && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null
                                            || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                    && (posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())
                                            || posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                    && (posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())
                                            || posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                    && (posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())
                                            || posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                    && (posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())
                                            || posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                    && (posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())
                                            || posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                    && (posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())
                                            || posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                    && (posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())
                                            || posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                    && (posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())
                                            || posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                    && (posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())
                                            || posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
                                    && (posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())
                                            || posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                    && (posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())
                                            || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                                    posMcItemPrice.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                // In the per-line branch, netPrice is read by type. For 'B' it is
                                // the new price, for 'C' a percentage, and for 'D' and 'E' an
                                // amount taken off the current net price or the list price.
                                netPrice = posMcItemPrice.getNetPrice();

                                // poscam begin
                                if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
                                    // The percentage is kept both as a number and as a display
                                    // string, for example 10 becomes "10%".
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // 'D' subtracts from whatever net price the line already has,
                                    // so its result depends on the earlier pricing of the line. A
                                    // large enough amount can give a negative net price, since no
                                    // floor is applied.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // 'E' works from the list price, so it ignores any earlier
                                    // change to the net price.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice);
                                    EpbPosLogicEx.setDisc();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                                }

                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
                                // poscam end

                            } // check whether meet same stock item
                        }//for pos_document_line loop  

                    } // 2.3 per-line price

                } while (execMathCampaign && execCount <= listSize);

                
            } //for check each item price criteria

            return true;

        } catch (Throwable e) {
            throw e;
        }
    }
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
    
    /**
     * Reorders the current POS lines by ascending list price. Lines with equal prices keep their
     * original relative order, because each price bucket scans the snapshot in its original order.
     */
    public static void poslineSortByListprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<BigDecimal> prices = new ArrayList();
        
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // oriLineNo records the position before sorting, so poslineSortByOriLineNo can later
            // restore this order.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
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
        // Prices are kept distinct with compareTo, so values like 1.0 and 1.00 share one bucket
        // and a line is never added twice.
        Object[] priceList = prices.toArray();
        Arrays.sort(priceList);
        // Lines are rebuilt from the copied snapshot below; clearing first means every line is
        // re-added exactly once, grouped by its price in ascending order.
        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        
        for (Object price : priceList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                if (line.listPrice.compareTo((BigDecimal) price) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    
    /**
     * Same as poslineSortByListprice, but orders by net price.
     */
    public static void poslineSortByNetprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<BigDecimal> prices = new ArrayList();
        
        for (int i = 0; i < listSize; i ++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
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
                // A null netPrice on a line is matched as zero here, but the collecting loop above
                // adds netPrice as-is, so a null net price is never placed in the price list
                // itself.
                if ((line.netPrice == null ? BigDecimal.ZERO : line.netPrice).compareTo(price instanceof BigDecimal ? (BigDecimal) price : BigDecimal.ZERO) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    
    /**
     * Restores the order saved in oriLineNo by one of the price sorts. Lines sharing an oriLineNo
     * stay together, in their current relative order.
     */
    public static void poslineSortByOriLineNo() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<Integer> oriLineNos = new ArrayList();
        
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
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
                // The Integer is unboxed here, so this compares values and not references.
                if (line.oriLineNo == (Integer) oriLineNo) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }

    
    /**
     * Returns false only when the flag is 'Y', at least one limit is positive, and the VIP's
     * cumulative points fail a limit. A zero or null limit is ignored. With no VIP, or a null or
     * negative cumPts, any active limit fails.
     */
    private static boolean checkCampaignPointControl(Character ptsControlFlg, BigDecimal ptsFrom, BigDecimal ptsTo, BigDecimal cumPtsExceed) {
        
        LOG.info("ptsControlFlg:"+ptsControlFlg+",ptsFrom:"+ptsFrom+",ptsTo:"+ptsTo+",cumPtsExceed:"+cumPtsExceed+",vipID:"+EpbPosGlobal.epbPoslogic.epbPosMas.vipID+",cumPts:"+EpbPosGlobal.epbPoslogic.epbPosMas.cumPts+",totalPts:"+EpbPosGlobal.epbPoslogic.epbPosMas.totalPts );
        if (Character.valueOf('Y').equals( ptsControlFlg)) {
            
            if ( (ptsFrom != null && ptsFrom.compareTo(ZERO) > 0)
                    || (ptsTo != null && ptsTo.compareTo(ZERO) > 0) 
                    || (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0) ) {
                
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0 
                        ||  (EpbPosGlobal.epbPoslogic.epbPosMas.cumPts == null || EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.compareTo(ZERO) < 0) ) {
                    return false;
                }
                
                // ptsFrom is a lower bound on cumPts; for example, ptsFrom 100 with cumPts 80
                // fails.
                if (ptsFrom != null && ptsFrom.compareTo(ZERO) > 0 && ptsFrom.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) > 0) {
                    return false;
                }

                // ptsTo is an upper bound on cumPts, inclusive at equality.
                if (ptsTo != null && ptsTo.compareTo(ZERO) > 0 && ptsTo.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) < 0) {
                    return false;
                }

                if (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0) {
                    
                    // Totals are recalculated first so that totalPts includes points from the
                    // current document before they are added to cumPts. For example, cumPts 80
                    // plus totalPts 30 gives 110, which passes a cumPtsExceed of 100.
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                    LOG.info("totalPts:"+EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                    if (cumPtsExceed.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts)) > 0) {
                        return false;
                    }
                    
                }
                
                return true;
                
            } else return true;
            
        }
        
        
        return true;
    }
    
    /**
     * VIP discount is blocked when a specific campaign is chosen on the header, or, with the VIP
     * discount restriction setting on, when any stock line has type "X".
     */
    private static boolean prohibitVipdisc() {
        if ( EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim().length() != 0) {
            return true;
        }
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscr)) {
            for (int i = 0;i < listSize; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) 
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) return true;
            }
        }
        return false;
    }
    
    /**
     * Appends a type "M" line carrying a header discount. discountAmt is stored as a positive
     * lineTotalDisc and netPrice with stkQty of -1, so lineTotalAftDisc is its negation; 15 gives
     * -15. This method assumes discountAmt is not null.
     */
    private static void createHeaderDiscAmtLine(BigDecimal camRecKey, String mcType, String headMcId, BigDecimal discountAmt, String ptsFlg, BigDecimal vipPointCoef, String headMcRemark){
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_40", "Head Discount", null);
        EpbPosGlobal.epbPoslogic.addPosLine();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "M";
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = (discountAmt.multiply(NEGATIVE_ONE));
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = headMcId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = mcType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = vipPointCoef;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = headMcRemark;
        // Transaction types "G" and "J" mark the discount line as not cash-and-carry.
        if("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        }else{
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }
        
        EpbPosGlobal.epbPoslogic.addPosLineToList();
        // Marks the campaign calculation state on the header as "C" after the line is added.
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
        
    }

    
    /**
     * Writes the chosen VIP discount rate to the header and to every line except stock lines of
     * type "X", then returns the VIP discount amount, or zero when none applies.
     */
    private static BigDecimal getVipDiscountAmount(){        
        BigDecimal vipDiscAmt = ZERO;
        BigDecimal defDiscNum = null;

        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        boolean prohibitVipDisc = prohibitVipdisc();
        if (prohibitVipDisc) {
            // When VIP discount is prohibited, the system default discount rate replaces the VIP's
            // own rate.
            defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = defDiscNum;
            for (int i = 0;i < listSize; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) 
                    || !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;           
            }
        } else {
            defDiscNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = defDiscNum;
            for (int i = 0;i < listSize; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) 
                    || !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;            
            }
        }
        
        // the VIP discount amount counts unless it is prohibited or already applied as a general discount
        if (!prohibitVipDisc 
            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) 
            || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc))) {
            vipDiscAmt = EpbPosLogicEx.calVipDiscTotalAmt();
        }
        
        return vipDiscAmt;
    }

    /**
     * Tries the head-discount campaigns against the current order in three tiers (percentage,
     * fixed amount, fixed amount on 'X' lines) and compares the result with vipDiscAmt. Returns
     * true only when the VIP discount line is added instead. Returns false when a head discount
     * applies, when nothing applies, on an empty order, or after any failure.
     */
    private static boolean calAdditionalCampaign(BigDecimal vipDiscAmt) {
        try {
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

            String mcgrpId = "";
            boolean wizardInfo = false;
            BigDecimal wizardHeadTotalAmt = BigDecimal.ZERO;
            BigDecimal wizardMasRecKey = null;
            BigDecimal wizardHeadRecKey = null;

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // An empty order returns before any snapshot is taken or any query runs.
            if (listSize <= 0) {
                return false;
            }
            // Snapshot of the whole order taken before any campaign marks lines. recovery2 below
            // returns to it when the VIP discount beats the head discount, so every head-discount
            // line and line flag added here is undone together.
            EpbPosLogicEx.backup2();
            BigDecimal totalHeadAmtTmp = EpbPosLogicEx.getTotalHeadAmt();
            BigDecimal totalHeadAmt = ZERO;
            BigDecimal discountAmt1 = ZERO;
            BigDecimal discountAmt2 = ZERO;
            BigDecimal discountAmt3 = ZERO;
            BigDecimal totalHeadDiscountAmt = ZERO;

            Date docDate = EpbPosLogicEx.getDocDate();
            boolean todayIsValidBirthday = EpbPosLogicEx.todayIsVipValidBirthday(docDate);

            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            // Formatting then parsing with yyyy-MM-dd drops the time of day. DATE_FROM and DATE_TO
            // are therefore compared against midnight of the document date, while the time window
            // uses the separate HH:mm string.
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);

            // bind values shared by the three campaign queries, in placeholder order
            boolean hasSpecifyMcId = EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim().length() != 0;
            // Without a pmId the queries accept only campaigns with no PM_ID. With one, they
            // accept only campaigns for that PM_ID.
            boolean hasPmId = EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
            List<Object> campaignParams = new ArrayList<>();
            if (hasSpecifyMcId) {
                campaignParams.add(EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim());
            }
            // Bind order must follow the placeholders in each query string: the optional MC_ID,
            // then date from and to, time from and to, shop and class for type AA, shop for BB,
            // class for CC, then the optional PM_ID. The three queries share this list, so any
            // change to one WHERE clause must keep the same placeholder sequence.
            campaignParams.addAll(Arrays.asList(new Object[]{currDate, currDate, currTime, currTime, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId}));
            if (hasPmId) {
                campaignParams.add(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
            }

            // percentage head discount campaigns
            List<Vector> result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM, A.MCGRP_ID, A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE != 'POSDISCPTSN' " + (hasSpecifyMcId ? "AND A.MC_ID = ? " : "") + "AND A.DATE_FROM <= ? " + "AND A.DATE_TO >= ? " + "AND A.TIME_FROM <= ? " + "AND A.TIME_TO >= ? " + "AND B.TOTAL_AMT > 0 AND B.DISC_CHR IS NOT NULL AND A.STATUS_FLG ='E' AND B.EACH_FLG !='X' " + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? " + "AND A.CLASS_ID = ?) " + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (hasPmId ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                    + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") + "ORDER BY B.TOTAL_AMT DESC", campaignParams);

            for (Vector row : result) {
                // Rows with a blank DISC_CHR give no percentage and are skipped before any other
                // column is read.
                String discChr = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                if ("".equals(discChr)) {
                    continue;
                }
                mcId = row.get(0) == null ? "" : (String) row.get(0);
                eachFlg = row.get(1) == null ? "" : (String) row.get(1);
                totalAmt = (BigDecimal) row.get(2);
                discNum = (BigDecimal) row.get(3);

                // A discount equal to the system default discount number is treated as no
                // discount, and the row is skipped.
                if (discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0) {
                    continue;
                }

                mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                camRecKey = (BigDecimal) row.get(7);

                maxPromoFlg = (String) row.get(10);
                // A missing or empty MAX_PROMOTION becomes 0, which turns off both usage-limit
                // branches below. Larger numbers are truncated by shortValue.
                maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue();
                vipBirthdayFlg = (String) row.get(12);
                ptsControlFlg = row.get(13) == null || (row.get(13) + "").length() == 0 ? null : (row.get(13) + "").charAt(0);
                ptsFrom = row.get(14) == null ? null : new BigDecimal(row.get(14) + "");
                ptsTo = row.get(15) == null ? null : new BigDecimal(row.get(15) + "");
                cumPtsExceed = row.get(16) == null ? null : new BigDecimal(row.get(16) + "");
                remark = row.get(17) == null ? null : row.get(17) + "";

                // Rows failing the points-control check are skipped before any line is touched.
                if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                    continue;
                }

                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;
                // For a birthday campaign with a usage limit, the VIP's past uses of this campaign
                // are counted. The row applies only while that count is below MAX_PROMOTION, and
                // is skipped otherwise.
                if (todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                    String sql = "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?";
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});

                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet : rowSets) {
                            while (rowSet.next()) {
                                String value = rowSet.getObject(1) + "";
                                // The count is read as text and parsed as an int, so a non-numeric
                                // value lands in the outer catch and aborts the whole calculation.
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
                    enjoyMaxPromotion = true;
                }

                // mcType is assigned only in these two cases. Otherwise it keeps the value from an
                // earlier row or its initial empty string.
                if (enjoyMaxVipPromotion) {
                    mcType = "V";
                } else if (enjoyMaxPromotion) {
                    mcType = "P";
                }

                List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{camRecKey}));
                boolean boolExceptionItem = false;

                try {
                    // Per-campaign snapshot. The finally block restores it when this campaign
                    // yields no discount, so lines tagged with headdiscMcId for a failed campaign
                    // stay free for the next row.
                    EpbPosLogicEx.backup();
                    totalHeadAmt = ZERO;
                    discountAmt1 = ZERO;
                    for (int i = 0; i < listSize; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        // A line counts only if it is head-discountable, not yet claimed by
                        // another head campaign (empty headdiscMcId), and either carries no line
                        // discount or has a discount reason that allows a head discount on top. A
                        // row processed earlier may have claimed lines, so later rows see only
                        // what is left.
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                            LOG.info("mcgrpID:" + mcgrpId + ", stkID:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                            if (mcgrpId != null && !"".equals(mcgrpId) && !EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                continue;
                            }
                            boolExceptionItem = false;
                            if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                    // Blank exception fields act as wildcards, and every non-blank
                                    // field must equal the line's value. An exception row with all
                                    // fields blank therefore excludes every line. A matching line
                                    // adds nothing to totalHeadAmt and keeps its headdiscMcId
                                    // unset.
                                    if ((posMcHeadException.getStkId() == null || "".equals(posMcHeadException.getStkId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) && (posMcHeadException.getBrandId() == null || "".equals(posMcHeadException.getBrandId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) && (posMcHeadException.getCat1Id() == null || "".equals(posMcHeadException.getCat1Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) && (posMcHeadException.getCat2Id() == null || "".equals(posMcHeadException.getCat2Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) && (posMcHeadException.getCat3Id() == null || "".equals(posMcHeadException.getCat3Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) && (posMcHeadException.getCat4Id() == null || "".equals(posMcHeadException.getCat4Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) && (posMcHeadException.getCat5Id() == null || "".equals(posMcHeadException.getCat5Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) && (posMcHeadException.getCat6Id() == null || "".equals(posMcHeadException.getCat6Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) && (posMcHeadException.getCat7Id() == null || "".equals(posMcHeadException.getCat7Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) && (posMcHeadException.getCat8Id() == null || "".equals(posMcHeadException.getCat8Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) && (posMcHeadException.getMcgrpId() == null || "".equals(posMcHeadException.getMcgrpId()) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        boolExceptionItem = true;
                                        break;
                                    }
                                }
                            }
                            if (!boolExceptionItem) {
                                // Only lines that pass the group check and match no exception add
                                // to the qualifying amount and are claimed for this campaign.
                                totalHeadAmt = totalHeadAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = mcId;
                                // Points stay on only if both the line and the campaign allow
                                // them. A null campaign PTS_FLG was read as "Y", so it leaves the
                                // line's flag unchanged.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(ptsFlg) ? "Y" : "N";
                                // Takes the coefficient of the last qualifying line, and that
                                // value is passed to createHeaderDiscAmtLine.
                                randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                            }
                        }
                        // The wizard details record the last campaign row that matched any amount,
                        // even when that amount fell short of TOTAL_AMT.
                        if (totalHeadAmt.compareTo(BigDecimal.ZERO) > 0) {
                            wizardInfo = true;
                            wizardHeadTotalAmt = totalHeadAmtTmp;
                            wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                            wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                        }
                    }
                    LOG.info("totalAmt:" + totalAmt + ",totalHeadAmt:" + totalHeadAmt);
                    // EACH_FLG "N" gives the discount once when the qualifying amount reaches
                    // TOTAL_AMT. The other branch repeats it for each whole multiple of TOTAL_AMT.
                    if ("N".equals(eachFlg)) {
                        if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                            BigDecimal singleDiscAmt;
                            // With discCalType "A", discNum is the percentage taken off. Otherwise
                            // the amount is totalHeadAmt times (1 - discNum/100). Example:
                            // totalHeadAmt 200 and discNum 10 give 20 under "A" and 180 otherwise,
                            // each passed through getSHWRMasAmount.
                            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)) {
                                singleDiscAmt = EpbPosLogicEx.getSHWRMasAmount(totalHeadAmt.multiply(discNum).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                            } else {
                                singleDiscAmt = EpbPosLogicEx.getSHWRMasAmount(totalHeadAmt.multiply(ONE.subtract(discNum.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
                            }
                            discountAmt1 = discountAmt1.add(singleDiscAmt);
                        }
                    } else if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                        BigDecimal singleDiscAmt;
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)) {
                            // The multiplier is the whole number of times TOTAL_AMT fits into the
                            // qualifying amount. Example: totalAmt 100, discNum 10 under "A" and
                            // totalHeadAmt 250 give floor(2.5) = 2, so 10 × 2 = 20. TOTAL_AMT > 0
                            // in the query keeps this divisor non-zero.
                            singleDiscAmt = totalAmt.multiply(discNum).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP).multiply(EpbPosArith.roundDown(totalHeadAmt.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        } else {
                            singleDiscAmt = totalAmt.multiply(ONE.subtract(discNum.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP))).multiply(EpbPosArith.roundDown(totalHeadAmt.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        }
                        discountAmt1 = discountAmt1.add(singleDiscAmt);
                        discountAmt1 = EpbPosLogicEx.getSHWRMasAmount(discountAmt1);
                    }
                    LOG.info("discountAmt1:" + discountAmt1);
                    if (discountAmt1.compareTo(ZERO) > 0) {
                        totalHeadDiscountAmt = totalHeadDiscountAmt.add(discountAmt1);
                        createHeaderDiscAmtLine(camRecKey, mcType, mcId, discountAmt1, ptsFlg, randomVipPointCoef, remark);
                    }
                } finally {
                    // Runs even when an exception leaves the loop. A campaign that produced no
                    // positive discount must not leave its mcId or ptsFlg on any line.
                    if (discountAmt1.compareTo(ZERO) <= 0) {
                        EpbPosLogicEx.recovery();
                    }
                }
            }

            // fixed-amount head discount campaigns
            if (totalHeadDiscountAmt.compareTo(ZERO) == 0) {
                mcId = "";
                eachFlg = "";
                ptsFlg = "";
                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE != 'POSDISCPTSN' " + (hasSpecifyMcId ? "AND A.MC_ID = ? " : "") + "AND A.DATE_FROM <= ? " + "AND A.DATE_TO >= ? " + "AND A.TIME_FROM <= ? " + "AND A.TIME_TO >= ? " + "AND B.TOTAL_AMT > 0 AND B.DISC_AMT IS NOT NULL AND A.STATUS_FLG= 'E' AND B.EACH_FLG !='X' " + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? " + "AND A.CLASS_ID = ?) " + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (hasPmId ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                        + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") + "ORDER BY B.TOTAL_AMT DESC", campaignParams);
                for (Vector row : result) {
                    totalHeadAmt = ZERO;
                    mcId = row.get(0) == null ? "" : (String) row.get(0);
                    eachFlg = row.get(1) == null ? "" : row.get(1) + "";
                    totalAmt = (BigDecimal) row.get(2);
                    discAmt = (BigDecimal) row.get(3);
                    mcgrpId = row.get(4) == null ? "" : (String) row.get(4);

                    camRecKey = (BigDecimal) row.get(7);
                    ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();

                    maxPromoFlg = (String) row.get(10);
                    maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue();
                    vipBirthdayFlg = (String) row.get(12);
                    ptsControlFlg = row.get(13) == null || (row.get(13) + "").length() == 0 ? null : (row.get(13) + "").charAt(0);
                    ptsFrom = row.get(14) == null ? null : new BigDecimal(row.get(14) + "");
                    ptsTo = row.get(15) == null ? null : new BigDecimal(row.get(15) + "");
                    cumPtsExceed = row.get(16) == null ? null : new BigDecimal(row.get(16) + "");
                    remark = row.get(17) == null ? null : row.get(17) + "";

                    if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                        continue;
                    }

                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    if (todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                        String sql = "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?";
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});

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

                        if (!enjoyMaxVipPromotion) {
                            continue;
                        }
                    } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        enjoyMaxPromotion = true;
                    }

                    if (enjoyMaxVipPromotion) {
                        mcType = "V";
                    } else if (enjoyMaxPromotion) {
                        mcType = "P";
                    }

                    List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{camRecKey}));
                    boolean boolExceptionItem = false;
                    try {
                        EpbPosLogicEx.backup();
                        totalHeadAmt = ZERO;
                        discountAmt2 = ZERO;
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);

                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {

                                if (mcgrpId == null || "".equals(mcgrpId) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {

                                    boolExceptionItem = false;
                                    if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                        for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                            if ((posMcHeadException.getStkId() == null || "".equals(posMcHeadException.getStkId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) && (posMcHeadException.getBrandId() == null || "".equals(posMcHeadException.getBrandId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) && (posMcHeadException.getCat1Id() == null || "".equals(posMcHeadException.getCat1Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) && (posMcHeadException.getCat2Id() == null || "".equals(posMcHeadException.getCat2Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) && (posMcHeadException.getCat3Id() == null || "".equals(posMcHeadException.getCat3Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) && (posMcHeadException.getCat4Id() == null || "".equals(posMcHeadException.getCat4Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) && (posMcHeadException.getCat5Id() == null || "".equals(posMcHeadException.getCat5Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) && (posMcHeadException.getCat6Id() == null || "".equals(posMcHeadException.getCat6Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) && (posMcHeadException.getCat7Id() == null || "".equals(posMcHeadException.getCat7Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) && (posMcHeadException.getCat8Id() == null || "".equals(posMcHeadException.getCat8Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) && (posMcHeadException.getMcgrpId() == null || "".equals(posMcHeadException.getMcgrpId()) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                                boolExceptionItem = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!boolExceptionItem) {
                                        totalHeadAmt = totalHeadAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = mcId;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(ptsFlg) ? "Y" : "N";
                                        randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                                    }
                                }
                            }
                        }
                        if (totalHeadAmt.compareTo(BigDecimal.ZERO) > 0) {
                            wizardInfo = true;
                            wizardHeadTotalAmt = totalHeadAmtTmp;
                            wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                            wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                        }
                        LOG.info("totalAmt:" + totalAmt + ",totalHeadAmt:" + totalHeadAmt);
                        if ("N".equals(eachFlg)) {
                            if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                                BigDecimal singleDiscAmt = discAmt;
                                discountAmt2 = discountAmt2.add(singleDiscAmt);
                            }
                        } else if (totalAmt.compareTo(totalHeadAmt) <= 0) {
                            // Same repetition for a fixed amount. Example: discAmt 15, totalAmt
                            // 100 and totalHeadAmt 250 give 15 × 2 = 30 before rounding.
                            BigDecimal singleDiscAmt = discAmt.multiply(EpbPosArith.roundDown(totalHeadAmt.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                            discountAmt2 = discountAmt2.add(singleDiscAmt);
                            discountAmt2 = EpbPosLogicEx.getSHWRMasAmount(discountAmt2);
                        }
                        LOG.info("discountAmt2:" + discountAmt2);
                        if (discountAmt2.compareTo(ZERO) > 0) {
                            totalHeadDiscountAmt = totalHeadDiscountAmt.add(discountAmt2);
                            createHeaderDiscAmtLine(camRecKey, mcType, mcId, discountAmt2, ptsFlg, randomVipPointCoef, remark);
                        }
                    } finally {
                        if (discountAmt2.compareTo(ZERO) <= 0) {
                            EpbPosLogicEx.recovery();
                        }
                    }
                }
            }

            // fixed-amount campaigns on the cheapest qualifying lines (EACH_FLG = 'X')
            if (totalHeadDiscountAmt.compareTo(ZERO) == 0) {
                mcId = "";
                eachFlg = "";
                ptsFlg = "";
                totalHeadAmt = ZERO;
                // Requires a positive order head total taken before any campaign. This query alone
                // accepts TOTAL_AMT = 0.
                if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                    result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE != 'POSDISCPTSN' " + (hasSpecifyMcId ? "AND A.MC_ID = ? " : "") + "AND A.DATE_FROM <= ? " + "AND A.DATE_TO >= ? " + "AND A.TIME_FROM <= ? " + "AND A.TIME_TO >= ? " + "AND B.TOTAL_AMT >= 0 AND B.DISC_AMT IS NOT NULL AND A.STATUS_FLG = 'E' AND B.EACH_FLG ='X' " + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? " + "AND A.CLASS_ID = ?) " + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (hasPmId ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                            + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") + "ORDER BY B.TOTAL_AMT DESC", campaignParams);
                    for (Vector row : result) {
                        totalHeadAmt = ZERO;
                        discountAmt3 = ZERO;
                        List<BigDecimal> lineTotalList = new ArrayList<BigDecimal>();
                        mcId = row.get(0) == null ? "" : (String) row.get(0);
                        eachFlg = row.get(1) == null ? "" : row.get(1) + "";
                        totalAmt = (BigDecimal) row.get(2);
                        discAmt = (BigDecimal) row.get(3);
                        mcgrpId = row.get(4) == null ? "" : (String) row.get(4);

                        camRecKey = (BigDecimal) row.get(7);
                        ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();

                        maxPromoFlg = (String) row.get(10);
                        maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue();
                        vipBirthdayFlg = (String) row.get(12);
                        ptsControlFlg = row.get(13) == null || (row.get(13) + "").length() == 0 ? null : (row.get(13) + "").charAt(0);
                        ptsFrom = row.get(14) == null ? null : new BigDecimal(row.get(14) + "");
                        ptsTo = row.get(15) == null ? null : new BigDecimal(row.get(15) + "");
                        cumPtsExceed = row.get(16) == null ? null : new BigDecimal(row.get(16) + "");
                        remark = row.get(17) == null ? null : row.get(17) + "";

                        if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                            continue;
                        }

                        boolean enjoyMaxVipPromotion = false;
                        boolean enjoyMaxPromotion = false;
                        if (todayIsValidBirthday && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                            String sql = "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?";
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});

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

                            if (!enjoyMaxVipPromotion) {
                                continue;
                            }
                        } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                            enjoyMaxPromotion = true;
                        }

                        if (enjoyMaxVipPromotion) {
                            mcType = "V";
                        } else if (enjoyMaxPromotion) {
                            mcType = "P";
                        }

                        List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{camRecKey}));
                        boolean boolExceptionItem = false;
                        try {
                            EpbPosLogicEx.backup();
                            totalHeadAmt = ZERO;
                            discountAmt3 = ZERO;
                            for (int i = 0; i < listSize; i++) {
                                EpbPosGlobal.epbPoslogic.getPosLine(i);
                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) || (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {

                                    if (mcgrpId == null || "".equals(mcgrpId) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, mcgrpId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id)) {
                                        boolExceptionItem = false;
                                        if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                            for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                                if ((posMcHeadException.getStkId() == null || "".equals(posMcHeadException.getStkId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) && (posMcHeadException.getBrandId() == null || "".equals(posMcHeadException.getBrandId()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) && (posMcHeadException.getCat1Id() == null || "".equals(posMcHeadException.getCat1Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) && (posMcHeadException.getCat2Id() == null || "".equals(posMcHeadException.getCat2Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) && (posMcHeadException.getCat3Id() == null || "".equals(posMcHeadException.getCat3Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) && (posMcHeadException.getCat4Id() == null || "".equals(posMcHeadException.getCat4Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) && (posMcHeadException.getCat5Id() == null || "".equals(posMcHeadException.getCat5Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) && (posMcHeadException.getCat6Id() == null || "".equals(posMcHeadException.getCat6Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) && (posMcHeadException.getCat7Id() == null || "".equals(posMcHeadException.getCat7Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) && (posMcHeadException.getCat8Id() == null || "".equals(posMcHeadException.getCat8Id()) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) && (posMcHeadException.getMcgrpId() == null || "".equals(posMcHeadException.getMcgrpId()) || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcHeadException.getMcgrpId(), EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                                    boolExceptionItem = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!boolExceptionItem) {
                                            totalHeadAmt = totalHeadAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = mcId;
                                            // Keeps each qualifying line amount so
                                            // getMinHeadTotalAmt can work on individual lines and
                                            // not just the sum.
                                            lineTotalList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(ptsFlg) ? "Y" : "N";
                                            randomVipPointCoef = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef;
                                        }
                                    }
                                }
                            }
                            if (totalHeadAmt.compareTo(BigDecimal.ZERO) > 0) {
                                wizardInfo = true;
                                wizardHeadTotalAmt = totalHeadAmtTmp;
                                wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                            }
                            LOG.info("totalAmt:" + totalAmt + ",totalHeadAmt:" + totalHeadAmt);

                            // The 'X' discount needs the qualifying amount to exceed TOTAL_AMT
                            // strictly. This is unlike the other tiers, which accept equality.
                            if (totalHeadAmt.compareTo(totalAmt) > 0) {
                                // A zero TOTAL_AMT needs no minimum set of lines, so the minimum
                                // is taken as zero.
                                BigDecimal minHeadTotalAmt = totalAmt.compareTo(ZERO) == 0 ? ZERO : EpbPosLogicEx.getMinHeadTotalAmt(totalAmt, lineTotalList, BigDecimal.ZERO);
                                if (minHeadTotalAmt.compareTo(ZERO) >= 0 && minHeadTotalAmt.compareTo(totalHeadAmtTmp) < 0) {
                                    // The discount is capped so the order head total cannot fall
                                    // below the minimum amount. Example: totalHeadAmtTmp 100 and
                                    // minHeadTotalAmt 30 with discAmt 20 give 20. With discAmt 80
                                    // they give 100 - 30 = 70.
                                    BigDecimal discountAmt3Tmp = totalHeadAmtTmp.compareTo(minHeadTotalAmt.add(discAmt)) >= 0 ? discAmt : totalHeadAmtTmp.subtract(minHeadTotalAmt == null ? ZERO : minHeadTotalAmt);
                                    discountAmt3 = discountAmt3 == null || ((discountAmt3Tmp == null ? ZERO : discountAmt3Tmp).compareTo(discountAmt3) > 0) ? discountAmt3Tmp : discountAmt3;
                                    // Only a discount reaching the full discAmt is kept. A capped,
                                    // smaller amount is reset to zero, so the finally block
                                    // restores the lines.
                                    if (discountAmt3.compareTo(discAmt) >= 0) {
                                        break;
                                    } else {
                                        discountAmt3 = ZERO;
                                    }
                                }
                                LOG.info("discountAmt3:" + discountAmt3);
                                if (discountAmt3.compareTo(ZERO) > 0) {
                                    totalHeadDiscountAmt = totalHeadDiscountAmt.add(discountAmt3);
                                    createHeaderDiscAmtLine(camRecKey, mcType, mcId, discountAmt3, ptsFlg, randomVipPointCoef, remark);
                                }
                            }
                        } finally {
                            if (discountAmt3.compareTo(ZERO) <= 0) {
                                EpbPosLogicEx.recovery();
                            }
                        }
                    }
                }
            }

            LOG.info("totalHeadDiscountAmt:" + totalHeadDiscountAmt);
            LOG.info("vipDiscAmt:" + vipDiscAmt);
            // The VIP discount wins only when it is strictly larger. On a tie the head discount
            // stays and no VIP line is added. Example: vipDiscAmt 20 and totalHeadDiscountAmt 20
            // keeps the head discount.
            if (vipDiscAmt.compareTo(totalHeadDiscountAmt) > 0) {
                LOG.info("Vip discount is more than head discount, apply vip discount");
                // recovery2 is needed only when a head discount was actually created. With zero
                // head discount no line was changed, so the snapshot would restore nothing.
                if (totalHeadDiscountAmt.compareTo(ZERO) > 0) {
                    EpbPosLogicEx.recovery2();
                }
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_63", "Vip Discount", null);
                // The VIP discount becomes its own line of type "Y", with quantity -1 and a
                // negative total after discount, so it reduces the order total.
                EpbPosGlobal.epbPoslogic.addPosLine();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "Y";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = vipDiscAmt.multiply(NEGATIVE_ONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = vipDiscAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipDiscAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";

                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = EpbPosGlobal.epbPoslogic.epbPosVip.vipClassRemark;
                // Transaction types "G" and "J" mark the line as not cash-and-carry. All other
                // types mark it as cash-and-carry.
                if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                }
                EpbPosGlobal.epbPoslogic.addPosLineToList();

                // Status "C" is set only when the VIP discount wins.
                EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";

                return true;
            } else if (totalHeadDiscountAmt.compareTo(ZERO) > 0) {
                LOG.info("Head discount is more than VIP discount, apply head discount");
            }
            // Wizard information is passed on only when no head discount was applied but some
            // campaign matched lines. Type "H" and the snapshot order total are sent with it.
            if (ZERO.compareTo(totalHeadDiscountAmt) == 0 && wizardInfo) {
                (new EpbPosCampaignUtl()).setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
            }
            return false;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for additional discount failed");
        }
        return false;
    }

    /**
     * Sorts BigDecimal values through Object[] by natural order and prints them, giving 2, 5, 5,
     * 10.
     */
    public static void main(String[] args) {
        List<BigDecimal> prices = new ArrayList<BigDecimal>();

        prices.add(new BigDecimal(5));
        prices.add(new BigDecimal(10));
        prices.add(new BigDecimal(5));
        prices.add(new BigDecimal(2));

        Object[] priceList = prices.toArray();

        Arrays.sort(priceList);

        for (int i = 0; i < priceList.length; i++) {
            System.out.println("i:" + priceList[i]);
        }
    }
}
