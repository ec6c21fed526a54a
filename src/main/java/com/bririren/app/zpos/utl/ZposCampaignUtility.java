package com.bririren.app.zpos.utl;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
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
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.SvtypeStk;
import java.util.HashSet;
import java.util.Set;
import com.bririren.pst.entity.PosMcItemPrice;

public class ZposCampaignUtility {

    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static final String RETAIL_MIN_PRICE = "retailMinPrice";

    public static final String RETAIL_NET_PRICE = "retailNetPrice";

    /**
     * Drops campaign lines without a stock id and restores the price book
     * values on the other lines that carry campaign or membership data.
     */
    public synchronized static boolean removeCampaign() {
        try {
            // Campaign removal applies only to transaction types A, G, B and T; any other type
            // leaves the lines untouched and still returns true.
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) ||
                "G".equals(ZposGlobal.zposlogic.zposmas.transType) ||
                "B".equals(ZposGlobal.zposlogic.zposmas.transType) ||
                "T".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                int listSize = ZposGlobal.zposlogic.zposlineList.size();
                // Walks from the last index down so that removing line i never shifts the indices
                // still to be visited; an ascending loop would skip the line after each removal.
                for (int i = (listSize - 1); i >= 0; i--) {
                    // Loads line i into zposlogic.zposline, which every check and assignment below
                    // reads and writes through.
                    ZposGlobal.zposlogic.getZposline(i);
                    // Only lines with a null or empty stkId and a lineType of M, Y or Z are
                    // dropped; every other line stays and has its prices reset.
                    if ((ZposGlobal.zposlogic.zposline.structZposline.stkId == null ||
                         "".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) &&
                        ("M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) ||
                         "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) ||
                         "Z".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))) {
                        ZposGlobal.zposlogic.zposlineList.remove(i);
                    } else {
                        ZposGlobal.zposlogic.zposline.structZposline.camPrice = ZERO;
                        // camPrice is zeroed on every kept line, but the remaining fields are
                        // restored only when mcId or headMcId is non-empty.
                        if ((ZposGlobal.zposlogic.zposline.structZposline.mcId != null &&
                             !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)) ||
                            (ZposGlobal.zposlogic.zposline.structZposline.headMcId != null &&
                             !"".equals(ZposGlobal.zposlogic.zposline.structZposline.headMcId))) {
                            // The campaign and membership fields are blanked first and mcId is
                            // then set again from pbMcId further down, so a line ends up with the
                            // price book mcId rather than an empty one.
                            ZposGlobal.zposlogic.zposline.structZposline.mcId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.subMcId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.headMcId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.svId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey =
                                    null;
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType =
                                    null;
                            // Set while the other fields are being restored, so that VIP and head
                            // discounts are calculated again for this line.
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.isForceCalculateVipOrHead =
                                    true;
                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbPtsFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.
                                    vipDiscFlg =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbVipDiscFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.
                                    headFlg =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbHeadFlg;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.listPrice =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbListPrice;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.netPrice =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbNetPrice;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.discChr =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbDiscChr;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.discNum =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbDiscNum;
                            ZposGlobal.zposlogic.zposline.structZposline.mcId =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbMcId;
                            // The line total is recalculated only after the price book list price,
                            // net price and discounts are back in place; the after-discount total
                            // is then derived from it.
                            ZposGlobal.zposlogic.zposline.
                                    calDocumentLineTotal();
                            ZposGlobal.zposlogic.zposline.
                                    calDocumentLineTotalAfterDisc();
                        }
                    }
                }
                // Lines are combined only after the whole list has been processed, so merging
                // cannot interfere with the index-based loop.
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.cmbpluFlg)) {
                    ZposCommonUtility.combineZposline();
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("Remove campaign failed", ex);
            return false;
        }
    }

    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Recalculates every campaign on the current document and writes the results onto the shared
     * line list. It is synchronized because it changes global state in place. It returns true only
     * when the full pass and the follow-up discounts finish. Every skip and every failure returns
     * false. The finally block restores the original line order on every path, including the early
     * returns.
     */
    public static synchronized boolean callCampaign(boolean isCalCamPayemnt) {
        try {
            // When the calcampay setting is Y, campaigns are calculated only from the payment
            // call, so other calls leave the lines untouched.
            if (!isCalCamPayemnt
                    && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                return false;
            }
            // Transaction type E only merges return lines and never calculates campaigns. Only A
            // and G go on, and every other type returns false.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposCommonUtility.combineReturnPosLine();
                return false;
            } else if ("A".equals(ZposGlobal.zposlogic.zposmas.transType)
                    || "G".equals(ZposGlobal.zposlogic.zposmas.transType)) { // if pos sales
            } else {
                return false;
            }
            // There is nothing to match on an empty document.
            if (ZposGlobal.zposlogic.zposlineList.size() <= 0) { // if no items
                return false;
            }

            // Lines are sorted by list price before matching, so the scan order decides which
            // lines a campaign claims. The finally block sorts them back by their original line
            // number.
            poslineSortByListprice();
            Boolean match = false;
            int camSize = 0;
            Short maxPromotion = (short)0;
            Date docDate = ZposCommonUtility.getDocDate();
            
            // check VIP birthday
            boolean todayIsValidBirthday = ZposCommonUtility.todayIsVipValidBirthday(docDate);
            
            // Earlier campaign tags are cleared before the new pass. calCamStatus goes to "B" at
            // the start, and each finished campaign sets it to "C".
            removeCampaign();
            ZposGlobal.zposlogic.zposmas.calCamStatus = "B";
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            // The document date is formatted and parsed back so the time part drops to midnight,
            // letting DATE_FROM and DATE_TO compare by day. The time window is compared as an
            // HH:mm string.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);
            // Rows come out in ascending PRIORITY_NO and then master REC_KEY, so earlier rows
            // claim lines first. Lines they tag are skipped by later rows. The birthday filter is
            // appended only when today is not a valid birthday, which hides rows whose
            // VIP_BIRTHDAY_FLG is Y.
            List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID,B.REC_KEY,B.SUB_MC_ID,B.REMARK,B.HEAD_FLG,B.SUB_TYPE,B.SUB_TYPE1,B.NET_PRICE,B.PTS_FLG,B.VIP_DISC_FLG,A.APP_CODE,A.LOC_ID,A.DOC_ID,A.REC_KEY,B.PRIORITY_NO, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, B.TOTAL_TYPE FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID= ? ) OR (A.TYPE='BB' AND A.SHOP_ID = ? ) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) " + (todayIsValidBirthday ? "" : (" AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")) + "ORDER BY B.PRIORITY_NO, A.REC_KEY ASC", Arrays.asList(new Object[]{currDate, currDate, currTime, currTime, ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposmas.vipClassId}));
            Iterator iteratorByPriority = resultByPrioritys.iterator();
            while (iteratorByPriority.hasNext()) {
                Vector row = (Vector) iteratorByPriority.next();
                String mcId = row.get(0) == null ? "" : row.get(0).toString();
                BigDecimal recKey = row.get(1) == null ? BigDecimal.ZERO :  (BigDecimal) row.get(1);
                String subMcId = row.get(2) == null ? "" : row.get(2).toString();
                String subMcRemark = row.get(3) == null ? "" : row.get(3).toString();
                String headFlg = row.get(4) == null ? "" : row.get(4).toString();
                String subType = row.get(5) == null ? "" : row.get(5).toString();
                String subType1 = row.get(6) == null ? "" : row.get(6).toString();
                BigDecimal bundleAmt;
                try {
                    bundleAmt = row.get(7) == null ? BigDecimal.ZERO : (BigDecimal) row.get(7);
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                String ptsFlg = row.get(8).toString();
                String vipDiscFlg = row.get(9) == null ? "" : row.get(9).toString();
                String appCode = row.get(10) == null ? "" : row.get(10).toString();
                String camLocId = row.get(11) == null ? "" : row.get(11).toString();
                String camDocId = row.get(12) == null ? "" : row.get(12).toString();
                BigDecimal camRecKey = row.get(13) == null ? null : new BigDecimal(row.get(13).toString());
                // vip data start
                String maxPromoFlg = (String)row.get(15);
                // Reset for every row so one row's maximum cannot carry into the next. A blank
                // value or one that cannot be parsed counts as 0. shortValue keeps only the low 16
                // bits of larger numbers.
                maxPromotion = (short)0;
                try {
                    maxPromotion = row.get(16) == null || (row.get(16) + "").length() == 0 ? 0 : new BigDecimal(row.get(16) + "").shortValue();
                } catch (Throwable t) {
                    
                }
                String vipBirthdayFlg = (String)row.get(17);
                // vip data end
                String totalType = row.get(18) == null ? "" : (row.get(18) + "");
                // A blank TOTAL_TYPE is treated as "A".
                totalType = "".equals(totalType) ? "A" : totalType;
                List<Object> posmcitembuys = new ArrayList();
                List<Object> posmcitemcams = new ArrayList();
                // clear buy and cam stock qty count
                int buyStkCount = 0;
                // check vip max promotion is enjoy
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;
                // The per-VIP limit applies only on a valid birthday, with a non-blank VIP, and
                // with both flags Y and a positive maximum. The campaign is allowed while the
                // logged use count stays below the maximum. For example, with a maximum of 3, a
                // count of 2 allows it and a count of 3 skips this row entirely.
                if (todayIsValidBirthday && ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, ZposGlobal.zposlogic.zposmas.vipID});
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
                    // A birthday-limited row the VIP has used up is skipped without any matching.
                    if (!enjoyMaxVipPromotion) {
                        continue;
                    }
                } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    enjoyMaxPromotion = true;
                }
                // Only one appcode at one time.
                if ("POSCAM5N".equals(appCode)) {
                    calPoscam5(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, appCode, camLocId, camDocId, subType, subType1, bundleAmt, maxPromoFlg, maxPromotion.shortValue(), vipBirthdayFlg);
                    listSize = ZposGlobal.zposlogic.zposlineList.size();
                    continue;
                } else if ("POSCAM7N".equals(appCode)) {
                    calPoscam7(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, appCode, camLocId, camDocId, totalType, bundleAmt, enjoyMaxVipPromotion, enjoyMaxPromotion);
                    listSize = ZposGlobal.zposlogic.zposlineList.size();
                    continue;
                } else if ("POSCAM8N".equals(appCode)) {
                    calPoscam8(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, appCode, camLocId, camDocId, enjoyMaxVipPromotion, enjoyMaxPromotion);
                    listSize = ZposGlobal.zposlogic.zposlineList.size();
                    continue;
                } else if ("POSCAM9N".equals(appCode)) {
                    calPoscam9(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, appCode, camLocId, camDocId, enjoyMaxVipPromotion, enjoyMaxPromotion);
                    listSize = ZposGlobal.zposlogic.zposlineList.size();
                    continue;
                }
                // scan the lines again after each applied campaign until a full pass finds nothing more
                int i;
                // A line that takes a campaign ends the scan with a break, which leaves i below
                // listSize, so the whole list is scanned again with fresh indexes. The loop ends
                // only when one full pass reaches i == listSize without applying anything to a
                // line.
                do {
                    for (i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);
                        // if it is a full normal line
                        if (ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)) {  // check if it is a normal sales item without any campaign
                            if ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {  // check if disctype is normal  
                                String stkId = ZposGlobal.zposlogic.zposline.structZposline.stkId;
                                String stkattr1 = ZposGlobal.zposlogic.zposline.structZposline.stkattr1;
                                String stkattr2 = ZposGlobal.zposlogic.zposline.structZposline.stkattr2;
                                String stkattr3 = ZposGlobal.zposlogic.zposline.structZposline.stkattr3;
                                String stkattr4 = ZposGlobal.zposlogic.zposline.structZposline.stkattr4;
                                String stkattr5 = ZposGlobal.zposlogic.zposline.structZposline.stkattr5;
                                String cat1Id = ZposGlobal.zposlogic.zposline.structZposline.cat1Id;
                                String cat2Id = ZposGlobal.zposlogic.zposline.structZposline.cat2Id;
                                String cat3Id = ZposGlobal.zposlogic.zposline.structZposline.cat3Id;
                                String cat4Id = ZposGlobal.zposlogic.zposline.structZposline.cat4Id;
                                String cat5Id = ZposGlobal.zposlogic.zposline.structZposline.cat5Id;
                                String cat6Id = ZposGlobal.zposlogic.zposline.structZposline.cat6Id;
                                String cat7Id = ZposGlobal.zposlogic.zposline.structZposline.cat7Id;
                                String cat8Id = ZposGlobal.zposlogic.zposline.structZposline.cat8Id;
                                String brandId = ZposGlobal.zposlogic.zposline.structZposline.brandId;
                                // count the buy rules matching this line
                                Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE C.MAS_REC_KEY = ? "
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
                                        + "AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS (SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID AND ((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ? AND (D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) AND (D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?) AND (D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?) AND (D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?) AND (D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?))) AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))", Arrays.asList(new Object[]{recKey, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}));
                                BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
                                if (buyCount.compareTo(BigDecimal.ZERO) == 0) {
                                    continue;
                                }
                                // Buy rules are loaded once per campaign row and reused for every
                                // start line.
                                if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                                    posmcitembuys = LocalPersistence.getResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", new Object[]{recKey});
                                }
                                // Start to find each posmcitembuys
                                if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                                    continue;
                                }
                                if (!posmcitembuys.isEmpty()) {
                                    // The snapshot taken here is what recovery() restores when a
                                    // rule cannot be filled or a later step fails.
                                    ZposCommonUtility.backup();  //backup before finding
                                    int buySize = posmcitembuys.size();
                                    // for bundle sales
                                    BigDecimal totalProportionAmtForBundleSales = BigDecimal.ZERO;
                                    BigDecimal totalProportionQtyForBundleSales = BigDecimal.ZERO;
                                    // Every buy rule must be filled for the campaign to apply. One
                                    // failed rule undoes all of them.
                                    for (int m = 0; m < buySize; m++) {
                                        match = false;
                                        PosMcItemBuy posmcitembuy = (PosMcItemBuy) posmcitembuys.get(m);
                                        BigDecimal stkQty = posmcitembuy.getQty();
                                        BigDecimal netPrice = posmcitembuy.getNetPrice();
                                        // A positive rule quantity is filled from sale lines,
                                        // searching from the current start line onward. Return
                                        // lines (type X) are excluded.
                                        if (stkQty.compareTo(BigDecimal.ZERO) == 1) {  //if Qty is greater than 0, we check
                                            for (int n = i; n < listSize; n++) {
                                                ZposGlobal.zposlogic.getZposline(n);
                                                if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                                                        && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                                        && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                                        && (posmcitembuy.getStkId() == null || "".equals(posmcitembuy.getStkId()) || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posmcitembuy.getStkId()))
                                                        && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || posmcitembuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))
                                                        && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || posmcitembuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))
                                                        && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || posmcitembuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))
                                                        && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || posmcitembuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))
                                                        && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || posmcitembuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))
                                                        && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                        && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                        && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                        && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                        && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                        && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                        && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                        && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                        && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posmcitembuy.getBrandId()))
                                                        && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitembuy.getMcgrpId(),
                                                                ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                                ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                    // When the line holds more than the rule needs, the
                                                    // line is split. The copy inserted at n + 1 keeps
                                                    // the remainder untagged, and line n keeps exactly
                                                    // the needed quantity and takes the campaign. For
                                                    // example, a line of 5 against a need of 2 becomes
                                                    // line n with 2 (tagged) and line n + 1 with 3.
                                                    // listSize is bumped first so the new line stays
                                                    // inside the loop bounds.
                                                    if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) > 0) { //if orderQty > Qty(campaign need qty)
                                                        Zposline xposlineTemp = ZposGlobal.zposlogic.zposline;
                                                        listSize = listSize + 1;
                                                        ZposGlobal.zposlogic.addPosline();
                                                        ZposGlobal.zposlogic.insertPoslineToList(n + 1);
                                                        ZposGlobal.zposlogic.getZposline(n + 1);
                                                        ZposCommonUtility.copyPoslineStruct(xposlineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(stkQty);
                                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                        ZposGlobal.zposlogic.getZposline(n);
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                                        // headFlg and vipDiscFlg are replaced only when the
                                                        // line currently has Y. A line already at another
                                                        // value keeps it.
                                                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                                        // vip data start
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamType = (enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null));
                                                        // vip data end
                                                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                        // Price kinds from pdtFlg. B sets the net price. C
                                                        // applies a percentage. D takes an amount off the
                                                        // current net price, for example 100 minus 15 gives
                                                        // 85. E takes an amount off the list price, for
                                                        // example a list price of 100 minus 20 gives 80.
                                                        if (!subType.equals("C")) {
                                                            if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("E")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            }
                                                        } else {
                                                            // Bundle lines (subType C) are only flagged here and
                                                            // priced after all rules match. With a non-negative
                                                            // bundle amount, their totals and quantities are
                                                            // summed for the proportional spread.
                                                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                            } else {
                                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                                            }
                                                        }
                                                        // A zero remaining need marks the rule as filled.
                                                        stkQty = BigDecimal.ZERO;
                                                        match = true;
                                                        break;
                                                    } else {
                                                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                                        // In this branch ptsFlg is replaced only when the
                                                        // line has Y. In the split branch it is always
                                                        // overwritten.
                                                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg) ? ptsFlg : ZposGlobal.zposlogic.zposline.structZposline.ptsFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                                        // vip data start
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamType = (enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null));
                                                        // vip data end
                                                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                                        // cal stock qty
                                                        stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                                        if (!subType.equals("C")) {
                                                            if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("E")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            }
                                                        } else {
                                                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                            } else {
                                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                                            }
                                                        }
                                                        // cal stock qty
                                                        if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                            match = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {  //if Qty is less than 0, we check returned lines
                                            for (int n = 0; n < listSize; n++) {
                                                ZposGlobal.zposlogic.getZposline(n);
                                                if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || ZposGlobal.zposlogic.zposline.structZposline.mcId.equals(""))
                                                        && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                                        && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)
                                                        && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                                        && ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) < 0
                                                        && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posmcitembuy.getStkId()))
                                                        && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || posmcitembuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))
                                                        && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || posmcitembuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))
                                                        && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || posmcitembuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))
                                                        && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || posmcitembuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))
                                                        && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || posmcitembuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))
                                                        && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posmcitembuy.getCat1Id()))
                                                        && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posmcitembuy.getCat2Id()))
                                                        && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posmcitembuy.getCat3Id()))
                                                        && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posmcitembuy.getCat4Id()))
                                                        && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posmcitembuy.getCat5Id()))
                                                        && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posmcitembuy.getCat6Id()))
                                                        && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posmcitembuy.getCat7Id()))
                                                        && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posmcitembuy.getCat8Id()))
                                                        && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posmcitembuy.getBrandId()))
                                                        && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitembuy.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                    // Return quantities are negative, so the comparisons
                                                    // run the other way. With a need of -2, a line of -2
                                                    // is taken whole. A line of -5 compares below the
                                                    // need and is split into -2 (tagged) and -3 (the
                                                    // copy). A line of -1 compares above the need, takes
                                                    // no split or tag, and the search moves on.
                                                    if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) == 0) { //if orderQty == Qty(campaign need qty)
                                                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                                        // cal stock qty
                                                        stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                                    } else if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) < 0) {
                                                        Zposline xposlineTemp = ZposGlobal.zposlogic.zposline;
                                                        listSize = listSize + 1;
                                                        ZposGlobal.zposlogic.addPosline();
                                                        ZposGlobal.zposlogic.insertPoslineToList(n + 1);
                                                        ZposGlobal.zposlogic.getZposline(n + 1);
                                                        ZposCommonUtility.copyPoslineStruct(xposlineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(stkQty);
                                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                        ZposGlobal.zposlogic.getZposline(n);
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                                        // vip data start
                                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamType = (enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null));
                                                        // vip data end
                                                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                        stkQty = BigDecimal.ZERO;
                                                        match = true;
                                                        break;
                                                    }
                                                    // The remaining need only reaches zero or above
                                                    // after an exact or split take, and that ends the
                                                    // search for this rule.
                                                    if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                                        match = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            // A buy rule with zero quantity counts as filled
                                            // without touching any line.
                                            match = true;
                                        }
                                        if (match) { //if it finds the match then it will continue to find next item
                                            continue;
                                        }
                                        // recovery posline when can not find matched item 
                                        ZposCommonUtility.recovery();  // if cannot find any, return back to the latest snapshot
                                        // Wizard info is recorded only at one edge line: the last
                                        // line by default, or the first line when
                                        // appSettingFirstLine is Y. This keeps it to one entry per
                                        // scan.
                                        if ((i == listSize - 1 && !("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)))
                                                || (i == 0 && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine))) {
                                            ZposCampaignWizardUtility.setInfoOfCampaignForWizard("B", recKey);
                                        }
                                        listSize = ZposGlobal.zposlogic.zposlineList.size();
                                        // Any buy rule that cannot be filled abandons this start
                                        // line. recovery() has already undone the partial tagging,
                                        // and listSize is re-read because the undone splits change
                                        // the size.
                                        break;
                                    }
                                    // No full match from this start line, so the next line is
                                    // tried.
                                    if (!match) {
                                        continue;
                                    }
                                    // A bundle finishes here without any get-items stage. A
                                    // negative bundle amount is spread as a discount. Otherwise
                                    // line totals are set by their share of the summed totals.
                                    // Either failure restores the snapshot and aborts the whole
                                    // calculation with false.
                                    if (subType.equals("C")) {
                                        if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                            ZposCampaignUtility poscampUtl = new ZposCampaignUtility();
                                            if (!poscampUtl.distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt)) {
                                                ZposCommonUtility.recovery();
                                                return false;
                                            }
                                            ZposGlobal.zposlogic.zposmas.calCamStatus = "C"; // finish one campaign
                                            continue;
                                        }
                                        if (!ZposCampaignWizardUtility.setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                            ZposCommonUtility.recovery();
                                            return false;
                                        }
                                        ZposGlobal.zposlogic.zposmas.calCamStatus = "C"; // finish one campaign
                                        continue;
                                    }
                                    match = false;
                                    // Get-item rows are loaded once per campaign row, largest QTY
                                    // first.
                                    if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                                        posmcitemcams = LocalPersistence.getResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", new Object[]{recKey});
                                        camSize = posmcitemcams.size();
                                        Vector sizeVectors = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND LENGTH(STK_ID) != 0", Arrays.asList(new Object[]{recKey}));
                                        buyStkCount = ZposCommonUtility.objectCastToInteger(sizeVectors.get(0));
                                    }
                                    for (int m = 0; m < camSize; m++) {
                                        PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(m);
                                        // A row is used when its qty is positive. A zero qty
                                        // qualifies only outside bundles and when the row is not a
                                        // fixed total (pdtFlg A).
                                        if (posmcitemcam.getQty().compareTo(ZERO) >= 0
                                                && (ZERO.compareTo(posmcitemcam.getQty()) != 0
                                                || (!"C".equals(subType) && !"A".equals(posmcitemcam.getPdtFlg() + "")))) {
                                            BigDecimal stkQty = BigDecimal.ZERO;
                                            BigDecimal totalStkQty = BigDecimal.ZERO;
                                            BigDecimal totalPrice = BigDecimal.ZERO;
                                            // The helper returns the total price at index 0 and
                                            // the total quantity at index 1.
                                            List<Object> list = ZposCampaignWizardUtility.getInfoOfCampaignDetail(recKey, posmcitemcam);
                                            totalPrice = (BigDecimal) list.get(0);
                                            totalStkQty = (BigDecimal) list.get(1);
                                            stkQty = totalStkQty;
                                            BigDecimal oriStkQty = posmcitemcam.getQty();
                                            // Rows with no positive total quantity apply nothing
                                            // and only fall through to the subType1 B check.
                                            if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                                BigDecimal netPrice = ZposArith.getRoundPrice(posmcitemcam.getNetPrice());
                                                for (int n = 0; n < listSize; n++) {
                                                    ZposGlobal.zposlogic.getZposline(n);
                                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || ZposGlobal.zposlogic.zposline.structZposline.mcId.equals(""))
                                                            && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                                            && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                                            && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || posmcitemcam.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId))
                                                            && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || posmcitemcam.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))
                                                            && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || posmcitemcam.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))
                                                            && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || posmcitemcam.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))
                                                            && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || posmcitemcam.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))
                                                            && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || posmcitemcam.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))
                                                            && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || posmcitemcam.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id))
                                                            && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || posmcitemcam.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id))
                                                            && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || posmcitemcam.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id))
                                                            && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || posmcitemcam.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id))
                                                            && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || posmcitemcam.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id))
                                                            && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || posmcitemcam.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id))
                                                            && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || posmcitemcam.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id))
                                                            && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || posmcitemcam.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id))
                                                            && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || posmcitemcam.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId))
                                                            && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitemcam.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                        // The whole line is taken when it fits in the
                                                        // remaining need and the row's own qty is nonzero.
                                                        if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) <= 0
                                                                && ZERO.compareTo(oriStkQty) != 0) {
                                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                                            // vip data start
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = (enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null));
                                                            // vip data end
                                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                                            // cal stock qty
                                                            stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                                            // For a fixed total price, each taken line gets its
                                                            // share, line qty / totalStkQty * netPrice, at scale
                                                            // 10 with rounding mode 4 (HALF_UP). The line that
                                                            // empties the need gets whatever is left of
                                                            // totalPrice, so rounding leftovers land on it. For
                                                            // example, with netPrice 90 and totalStkQty 3, a
                                                            // line of 1 gets 30.
                                                            if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalPrice;
                                                                } else {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(ZposGlobal.zposlogic.zposline.structZposline.stkQty.divide(totalStkQty, 10, 4).multiply(netPrice));
                                                                }
                                                                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                                ZposCommonUtility.setDisc();
                                                                totalPrice = totalPrice.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            }
                                                        } else {
                                                            // The line is split when it holds less than one
                                                            // unit, or when the cam row's own qty is nonzero.
                                                            // With a zero cam qty and a line of at least one
                                                            // unit, the line is tagged whole below without a
                                                            // split.
                                                            if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(ONE) < 0
                                                                    || ZERO.compareTo(oriStkQty) != 0) {
                                                                Zposline epbPosLineTemp = ZposGlobal.zposlogic.zposline;
                                                                listSize = listSize + 1;
                                                                ZposGlobal.zposlogic.addPosline();
                                                                ZposGlobal.zposlogic.insertPoslineToList(n + 1);
                                                                ZposGlobal.zposlogic.getZposline(n + 1);
                                                                
                                                                ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                                                // The copy at n + 1 keeps the surplus over the
                                                                // remaining need. Line n is cut down to exactly the
                                                                // remaining need and priced, and that empties the
                                                                // need.
                                                                ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(stkQty);
                                                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                                ZposGlobal.zposlogic.getZposline(n);
                                                                ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                                                ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                                                // vip data start
                                                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType = (enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null));
                                                                // vip data end
                                                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                                if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                                    // In the split case this line takes everything still
                                                                    // left of totalPrice for a fixed-total row.
                                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(totalPrice);
                                                                    ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                                    ZposCommonUtility.setDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                                    ZposCommonUtility.setDisc();
                                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
                                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
                                                                    ZposCommonUtility.setDisc();
                                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                                }
                                                                stkQty = BigDecimal.ZERO;
                                                                break;
                                                            }
                                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                                            // vip data start
                                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = (enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null));
                                                            // vip data end
                                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                                            if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalPrice;
                                                                } else {
                                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(ZposGlobal.zposlogic.zposline.structZposline.stkQty.divide(totalStkQty, 10, 4).multiply(netPrice));
                                                                }
                                                                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                                ZposCommonUtility.setDisc();
                                                                totalPrice = totalPrice.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
                                                                ZposCommonUtility.setDisc();
                                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                            }
                                                        }
                                                        // Stop scanning lines once this row's need is used
                                                        // up.
                                                        if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                // The subType1 values set when a cam row counts. A
                                                // matches on the first applied row and stops. B
                                                // matches only once the last row has been applied,
                                                // and stops at the first row that does not qualify.
                                                // C matches whenever any row is applied.
                                                if (subType1.equals("A")
                                                        || (subType1.equals("B") && m == camSize - 1)
                                                        || subType1.equals("C")) {
                                                    match = true;
                                                }
                                                if (subType1.equals("A")) {
                                                    break;
                                                }
                                                continue;
                                            }
                                            if (subType1.equals("B")) {
                                                break;
                                            }
                                        }
                                    }
                                    // The break leaves the line scan with i below listSize, so the
                                    // do-while rescans for further matches of this campaign.
                                    if (match) {
                                        ZposGlobal.zposlogic.zposmas.calCamStatus = "C"; // finish one campaign
                                        break;
                                    }
                                    // recovery posline when can not find matched item
                                    ZposCommonUtility.recovery();  // if cannot find any, return back to the latest snapshot
                                    // Same edge-line rule as for the buy side, but recorded with
                                    // "C" for the get-items stage.
                                    if ((i == listSize - 1 && !("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)))
                                            || (i == 0 && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine))) {
                                        ZposCampaignWizardUtility.setInfoOfCampaignForWizard("C", recKey);
                                    }
                                    listSize = ZposGlobal.zposlogic.zposlineList.size();
                                }
                                if (match) {
                                    match = false;
                                    break;
                                }
                            }
                        }
                    }
                } while (i != listSize);
            }
            // Identical lines are merged only when the cmbplu setting is Y, after all tagging and
            // before the totals are recomputed.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.cmbpluFlg)) {
                ZposCommonUtility.combineZposline();
            }
            // Header totals must be current before the receipt-level or additional discounts below
            // read them.
            ZposDocumentUtility.calDocumentMasTotal(false);
            ZposCommonUtility.refreshLinePbMcId();
            // With VIP discount enabled, the additional-discount pass runs. Otherwise the total
            // receipt discount runs with empty arguments.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnableVipDisc)) {
                ZposCampaignUtility.callCampaignForAdditionalDiscount();
            } else {
                callCampaignForTotalReceiptDisc("", "");
            }
            return true;
        } catch (Throwable ex) {
            ZposCommonUtility.recovery();
            LOG.error("Calculate campaign failed", ex);
            return false;
        } finally {
            // Runs after every return, so callers always see the original line order.
            poslineSortByOriLineNo(); //sort posline back to previous after finish the campaign process
        }
    }

    /**
     * Instance field, so the static method reaches it by creating a throwaway instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());

    /**
     * Synchronized and static because it reads and rewrites the global bill and line state. Three
     * passes run in order: rate campaigns, then fixed-amount campaigns only if the rate pass gave
     * nothing, then EACH_FLG 'X' campaigns only if both gave nothing. Returns false for
     * transaction types other than A and G, for an empty bill, when distribution fails, or on any
     * exception.
     */
    public synchronized static boolean callCampaignForAdditionalDiscount() {
        try {
            // Only transaction types A and G get head discounts
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType)
                    && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }

            String mcId = "";
            String eachFlg = "";
            String ptsFlg = "";
            BigDecimal discNum = ZERO;
            BigDecimal totalAmt = ZERO;
            BigDecimal discAmt = ZERO;
            String maxPromoFlg = "";
            Short maxPromotion = (short) 0;
            String vipBirthdayFlg = "";

            Map<BigDecimal, String> recKeyToMcMappings = new HashMap<BigDecimal, String>();//记录享有最高促销的总单ID对应的促销ID
            Map<BigDecimal, String> recKeyToMcTypeMappings = new HashMap<BigDecimal, String>();//记录享有最高促销的总单ID对应的促销类型：V：生日享有最高促销，P：普通享有最高促销
            String mcgrpId = "";
            // The first row that actually grants a discount fixes this to 1 or 2. After that, rows
            // of the other kind are skipped by the continue statements below.
            int mcgrpType = 0; //Identify the head discount campaign type, 0 is unknown, 1 is promotion, 2 is promotion group, 3 is EACH_FLG 'X' campaign
            Map<Integer, String> lineToHeadMcIdMappings = new HashMap<Integer, String>();//Specified headmcid of each line when using mcgroup[line no, mcid]
            Map<String, BigDecimal> headMcIdToLeftAmtMappings = new HashMap<String, BigDecimal>();//Remaining total amount of each bill item when using mcgroup[headmcid, remaining amount]
            Map<String, BigDecimal> headMcIdToDiscAmtMappings = new HashMap<String, BigDecimal>();//Head discount amount for each promotion when using mcgroup[headmcid, headdiscamt]
            List<Integer> tempLists = new ArrayList<Integer>();//Used to store temporary line no. data
            Map<String, BigDecimal> headMcIdToVipPointCoefMappings = new HashMap<String, BigDecimal>();

            boolean wizardInfo = false;
            BigDecimal wizardHeadTotalAmt = ZERO;
            BigDecimal wizardMasRecKey = null;
            BigDecimal wizardHeadRecKey = null;

            //If we have no lines, return false right away
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                return false;
            }

            // Initialize total amounts of promotion conditions and amounts for head discounts
            BigDecimal totalHeadAmtTmp = ZposCommonUtility.getTotalHeadAmt(); //querying qualifying total amount

            BigDecimal discountAmt = ZERO;
            BigDecimal discountAmt1 = ZERO; // discount amount of campaigns with a discount rate
            BigDecimal discountAmt2 = ZERO; // discount amount of campaigns with a fixed discount amount
            BigDecimal discountAmt3 = ZERO; // discount amount of EACH_FLG 'X' campaigns
            Date docDate = ZposCommonUtility.getDocDate();
            boolean todayIsValidBirthday = ZposCommonUtility.todayIsVipValidBirthday(docDate);//Birthday campaigns are only searched on a valid VIP birthday
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            //Strip the time part of the document date
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);
            //PM_ID is bound as the last parameter when present
            List<Object> queryParams = new ArrayList<Object>(Arrays.asList(new Object[]{
                currDate,
                currDate,
                currTime,
                currTime,
                ZposGlobal.zposlogic.zposSetting.shopId,
                ZposGlobal.zposlogic.zposmas.vipClassId,
                ZposGlobal.zposlogic.zposSetting.shopId,
                ZposGlobal.zposlogic.zposmas.vipClassId
            }));
            // Both this check and the SQL suffix test pmId the same way. If they differed, the
            // parameter count would not match the placeholders.
            if (ZposGlobal.zposlogic.zposmas.pmId != null && !"".equals(ZposGlobal.zposlogic.zposmas.pmId)) {
                queryParams.add(ZposGlobal.zposlogic.zposmas.pmId);
            }
            List<Vector> result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM, A.MCGRP_ID, A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                    + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                    + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                    + "AND A.APP_CODE != 'POSDISCPTSN' "
                    + "AND A.DATE_FROM <= ? "
                    + "AND A.DATE_TO >= ? "
                    + "AND A.TIME_FROM <= ? "
                    + "AND A.TIME_TO >= ? "
                    + "AND B.TOTAL_AMT > 0 "
                    + "AND B.DISC_CHR IS NOT NULL "
                    + "AND A.STATUS_FLG ='E' "
                    + "AND B.EACH_FLG !='X' "
                    + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                    + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) "
                    + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                    + (ZposGlobal.zposlogic.zposmas.pmId != null
                    && !"".equals(ZposGlobal.zposlogic.zposmas.pmId) ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                    + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                    + "ORDER BY B.TOTAL_AMT DESC", queryParams);

            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                Vector row = (Vector) iterator.next();
                // Rows come sorted by TOTAL_AMT descending, so higher tiers are seen first. In
                // mode 1, only further tiers of the same MC_ID with the same EACH_FLG are read;
                // the first different row ends the pass.
                if (mcgrpType == 0 || mcgrpType == 2) {
                    mcId = row.get(0).toString();
                    eachFlg = row.get(1).toString();
                } else if (mcgrpType == 1) {

                    if (mcId.equals(row.get(0).toString())) {

                        if (eachFlg.equals(row.get(1).toString())) {
                            // this is a single promotion with more than one level of discount condition
                        } else // This is certainly new promotion(beyond last level of this promotion)
                        {
                            break; // break while loop
                        }
                    } else // This is certainly new promotion
                    {
                        break; // break while loop
                    }
                }

                //Check for null values in discount char columns
                //If it is empty string, skip this row.
                String discChr = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                if ("".equals(discChr)) {
                    continue; //Skip this row
                }
                totalAmt = (BigDecimal) row.get(2);
                discNum = (BigDecimal) row.get(3);
                //Skip promotions whose discount equals the default discount
                if (discNum.compareTo(ZposGlobal.zposlogic.zposSetting.defDiscNum) == 0) {
                    continue; //Skip this row
                }
                mcgrpId = (row.get(4) == null ? "" : (String) row.get(4));
                // A missing PTS_FLG defaults to "Y".
                ptsFlg = (row.get(9) == null ? "Y" : row.get(9).toString());
                BigDecimal camRecKey = (BigDecimal) row.get(7);
                maxPromoFlg = (String) row.get(10);
                // MAX_PROMOTION may be null or blank, and either counts as 0. Any other value is
                // parsed through BigDecimal and narrowed to short.
                maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue();
                vipBirthdayFlg = (String) row.get(12);

                boolean enjoyMaxVipPromotion = false;//享有生日最高促销
                boolean enjoyMaxPromotion = false;//普通最高促销

                //Birthday campaigns limited by a maximum number of uses per VIP
                if (todayIsValidBirthday && ZposGlobal.zposlogic.zposmas.vipID != null
                        && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0
                        && "Y".equals(vipBirthdayFlg)
                        && "Y".equals(maxPromoFlg)
                        && maxPromotion > 0) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, ZposGlobal.zposlogic.zposmas.vipID});
                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet : rowSets) {
                            while (rowSet.next()) {
                                String value = rowSet.getObject(1) + "";
                                // The count arrives as an object and is turned into text, so a
                                // non-numeric value throws and ends the whole calculation through
                                // the catch.
                                if (maxPromotion > Integer.parseInt(value)) {
                                    enjoyMaxVipPromotion = true;
                                }
                            }
                        }
                    }

                    if (!enjoyMaxVipPromotion) {
                        continue;//Skip this row
                    }
                } else if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    enjoyMaxPromotion = true;
                }

                // These maps let the head discount line be stamped later with the campaign record
                // key and its type, V for birthday or P for ordinary.
                if (enjoyMaxVipPromotion) {
                    recKeyToMcMappings.put(camRecKey, mcId);
                    recKeyToMcTypeMappings.put(camRecKey, "V");
                } else if (enjoyMaxPromotion) {
                    recKeyToMcMappings.put(camRecKey, mcId);
                    recKeyToMcTypeMappings.put(camRecKey, "P");
                }
                //No promotion group
                if ("".equals(mcgrpId)) {
                    // Once grouped mode is fixed, ungrouped campaigns no longer apply.
                    if (mcgrpType == 2) {
                        continue;
                    }

                    //Get MC_HEAD_EXCEPTION List
                    BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());
                    List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                    // Without exception rows, the full qualifying total from getTotalHeadAmt is
                    // used as is.
                    if (entities != null && entities.size() > 0) {
                        for (int i = 0; i < listSize; i++) {
                            ZposGlobal.zposlogic.getZposline(i);
                            // A line takes part in head discount only when headFlg is "Y" and it
                            // has no line discount type, type "N", or a discount reason that still
                            // allows head discount.
                            if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                    && (ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                    || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                    && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))) {
                                for (Object entity : entities) {
                                    PosMcHeadException posMcHeadException = (PosMcHeadException) entity;
                                    //Skip this exception if any of its attributes does not match the line
                                    if ((posMcHeadException.getStkId() != null && !"".equals(posMcHeadException.getStkId()) && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId()))
                                            || (posMcHeadException.getBrandId() != null && !"".equals(posMcHeadException.getBrandId()) && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId()))
                                            || (posMcHeadException.getCat1Id() != null && !"".equals(posMcHeadException.getCat1Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id()))
                                            || (posMcHeadException.getCat2Id() != null && !"".equals(posMcHeadException.getCat2Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id()))
                                            || (posMcHeadException.getCat3Id() != null && !"".equals(posMcHeadException.getCat3Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id()))
                                            || (posMcHeadException.getCat4Id() != null && !"".equals(posMcHeadException.getCat4Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id()))
                                            || (posMcHeadException.getCat5Id() != null && !"".equals(posMcHeadException.getCat5Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id()))
                                            || (posMcHeadException.getCat6Id() != null && !"".equals(posMcHeadException.getCat6Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id()))
                                            || (posMcHeadException.getCat7Id() != null && !"".equals(posMcHeadException.getCat7Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id()))
                                            || (posMcHeadException.getCat8Id() != null && !"".equals(posMcHeadException.getCat8Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id()))
                                            || (posMcHeadException.getMcgrpId() != null && !"".equals(posMcHeadException.getMcgrpId())
                                            && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId(),
                                            ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                            ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                        continue;
                                    } else {//If matched, should minus this item amount, breaking this loop
                                        // A line hit by an exception is taken out of the
                                        // qualifying total. The total is floored at 0, and each
                                        // line is subtracted at most once because of the break.
                                        totalHeadAmtTmp = totalHeadAmtTmp.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                        if (totalHeadAmtTmp.compareTo(ZERO) < 0) {
                                            totalHeadAmtTmp = ZERO;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } else //useGroup
                {
                    // Once ungrouped mode is fixed, grouped campaigns no longer apply.
                    if (mcgrpType == 1) {
                        continue;
                    }
                    // tempLists collects the lines matched by this row so that they can be claimed
                    // if the row grants a discount.
                    tempLists.clear();
                    //Get the list of mcgroup item accordingly
                    List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                    //Set the total amount of qualifying items in orderList to zero anyway.
                    if (entities != null && !entities.isEmpty()) {
                        // In a group, only matching lines count, so the total is rebuilt from
                        // zero. A group with no items leaves nothing qualifying.
                        totalHeadAmtTmp = ZERO;

                        //Skip lines already taken by another promotion
                        for (int i = 0; i < listSize; i++) {
                            // A line already claimed under another key is skipped. For EACH_FLG
                            // "N", any line that is already claimed is skipped.
                            if ((lineToHeadMcIdMappings.containsKey(i) && lineToHeadMcIdMappings.get(i) != null && !lineToHeadMcIdMappings.get(i).equals(mcgrpId))
                                    || ("N".equals(eachFlg) && lineToHeadMcIdMappings.containsKey(i))) {
                                continue;
                            } else {
                                ZposGlobal.zposlogic.getZposline(i);
                                if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                        && (ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                        || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                        && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))) {
                                    for (Object entity : entities) {
                                        PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                        // A group item matches on stock ID together with any
                                        // non-blank attributes, and on brand and categories. Blank
                                        // item fields act as wildcards.
                                        if ((posMcGrpItem.getStkId() != null && !"".equals(posMcGrpItem.getStkId())
                                                && (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId())
                                                || (posMcGrpItem.getStkattr1() != null && !"".equals(posMcGrpItem.getStkattr1()) && !ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                || (posMcGrpItem.getStkattr2() != null && !"".equals(posMcGrpItem.getStkattr2()) && !ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                || (posMcGrpItem.getStkattr3() != null && !"".equals(posMcGrpItem.getStkattr3()) && !ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                || (posMcGrpItem.getStkattr4() != null && !"".equals(posMcGrpItem.getStkattr4()) && !ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                || (posMcGrpItem.getStkattr5() != null && !"".equals(posMcGrpItem.getStkattr5()) && !ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                || (posMcGrpItem.getBrandId() != null && !"".equals(posMcGrpItem.getBrandId()) && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId()))
                                                || (posMcGrpItem.getCat1Id() != null && !"".equals(posMcGrpItem.getCat1Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                || (posMcGrpItem.getCat2Id() != null && !"".equals(posMcGrpItem.getCat2Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                || (posMcGrpItem.getCat3Id() != null && !"".equals(posMcGrpItem.getCat3Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                || (posMcGrpItem.getCat4Id() != null && !"".equals(posMcGrpItem.getCat4Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                || (posMcGrpItem.getCat5Id() != null && !"".equals(posMcGrpItem.getCat5Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                || (posMcGrpItem.getCat6Id() != null && !"".equals(posMcGrpItem.getCat6Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                || (posMcGrpItem.getCat7Id() != null && !"".equals(posMcGrpItem.getCat7Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                || (posMcGrpItem.getCat8Id() != null && !"".equals(posMcGrpItem.getCat8Id()) && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            continue;
                                        } else {//Find out and add it to total amount, then breaking this loop
                                            tempLists.add(i);
                                            // The line's amount is added only if the line is
                                            // unclaimed or already belongs to this campaign, so no
                                            // amount is counted twice.
                                            if (lineToHeadMcIdMappings.get(i) == null || lineToHeadMcIdMappings.get(i).equals(mcId)) {
                                                totalHeadAmtTmp = totalHeadAmtTmp.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                            }
                                            // The last matched line's VIP point coefficient is
                                            // kept for this campaign's head discount line.
                                            headMcIdToVipPointCoefMappings.put(mcId, ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        totalHeadAmtTmp = ZERO;
                    }
                }

                //This is possible only if mcgrp are used
                //If headMcIdToLeftAmtMappings has record for this mcId, apply it to totalHeadAmtTmp right away
                if (mcgrpType == 2) {
                    // Lower tiers of a grouped campaign continue from the amount left over by the
                    // higher tiers, not from a fresh sum.
                    totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                }

                //Remember this campaign for the wizard if qualified goods remain
                if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                    wizardInfo = true;
                    wizardHeadTotalAmt = totalHeadAmtTmp;
                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                }

                //EACH_FLG 'N' applies the discount once, otherwise once per multiple of TOTAL_AMT
                if (!"N".equals(eachFlg)) {
                    // A tier applies only when the qualifying amount reaches its TOTAL_AMT.
                    if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                        BigDecimal singleDiscAmt = ZERO;

                        // With discCalType "A", DISC_NUM is the percent taken off. Otherwise
                        // DISC_NUM is the percent still paid. For example, TOTAL_AMT 200 and a
                        // qualifying amount of 450 give 2 whole multiples. With "A" and DISC_NUM
                        // 10, that is 200*10%*2 = 40. In the other mode, DISC_NUM 90 gives
                        // 200*(1-0.9)*2 = 40.
                        if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                            singleDiscAmt = totalAmt.multiply(discNum).divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP).multiply(ZposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        } else {
                            singleDiscAmt = totalAmt.multiply(BigDecimal.ONE.subtract(discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))).multiply(ZposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        }
                        // The running total is rounded with getSHWRMasAmount after each tier.
                        discountAmt1 = ZposArith.getSHWRMasAmount(discountAmt1.add(singleDiscAmt));
                        //Subtract accordingly to continue its next level promotion
                        //200*ROUNDDOWN(250/200,0)=200,totalHeadAmtTmp=50
                        totalHeadAmtTmp = totalHeadAmtTmp.subtract(ZposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt));

                        //Set mcgrp type now
                        if (mcgrpType == 0) {
                            // The first tier that grants a discount decides between ungrouped mode
                            // (1) and grouped mode (2).
                            mcgrpType = "".equals(mcgrpId) ? 1 : 2;
                        }
                        if (mcgrpType == 2) //Put the data if useGroup
                        {
                            //Put head discount amount for this promotion
                            headMcIdToDiscAmtMappings.put(mcId, headMcIdToDiscAmtMappings.get(mcId) == null ? singleDiscAmt : singleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId)));

                            //Put left total amount for this promotion
                            headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);
                            // Matched lines are claimed for this campaign, so later campaigns skip
                            // them.
                            for (Integer k : tempLists) //Put line map if useGroup
                            {
                                lineToHeadMcIdMappings.put(k, mcId);
                            }
                        }
                    }
                } else {
                    //If the amount matches the campaign parameter
                    if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                        BigDecimal singleDiscAmt = ZERO;
                        if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                            // EACH_FLG "N" applies the rate once to the whole qualifying amount,
                            // not per multiple.
                            singleDiscAmt = ZposArith.getSHWRMasAmount(totalHeadAmtTmp.multiply(discNum).divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                        } else {
                            singleDiscAmt = ZposArith.getSHWRMasAmount(totalHeadAmtTmp.multiply(BigDecimal.ONE.subtract(discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
                        }
                        discountAmt1 = discountAmt1.add(singleDiscAmt);
                        //Set mcgrp type now
                        if (mcgrpType == 0) {
                            mcgrpType = "".equals(mcgrpId) ? 1 : 2;
                        }
                        if (mcgrpType == 2) //Put the data if useGroup
                        {
                            //Put head discount amount for this promotion
                            headMcIdToDiscAmtMappings.put(mcId, singleDiscAmt);

                            //Put left total amount for this promotion, it is calculated only once
                            headMcIdToLeftAmtMappings.put(mcId, ZERO);
                            for (Integer k : tempLists) //Put line map if useGroup
                            {
                                lineToHeadMcIdMappings.put(k, mcId);
                            }
                        }
                        if (mcgrpType == 1) {
                            //Without promotion group only the first matching promotion is used
                            break;
                        }
                    }
                }
            }

            //If no discount rate campaign applied, try campaigns with a fixed discount amount
            if (discountAmt1.compareTo(ZERO) == 0) {
                //Initialize total amounts of promotion conditions and amounts for head discounts if nothing acts before
                mcId = "";
                eachFlg = "";
                ptsFlg = "";
                // The qualifying total is recomputed because the rate pass may have changed or
                // zeroed it.
                totalHeadAmtTmp = ZposCommonUtility.getTotalHeadAmt(); //querying qualifying total amount
                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, "
                        + "A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                        + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                        + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                        + "AND A.APP_CODE != 'POSDISCPTSN' "
                        + "AND A.DATE_FROM <= ? "
                        + "AND A.DATE_TO >= ? "
                        + "AND A.TIME_FROM <= ? "
                        + "AND A.TIME_TO >= ? "
                        + "AND B.TOTAL_AMT > 0 "
                        + "AND B.DISC_AMT IS NOT NULL "
                        + "AND A.STATUS_FLG= 'E' "
                        + "AND B.EACH_FLG !='X' "
                        + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                        + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) "
                        + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                        + (ZposGlobal.zposlogic.zposmas.pmId != null && !ZposGlobal.zposlogic.zposmas.pmId.equals("")
                        ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                        + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                        + "ORDER BY B.TOTAL_AMT DESC", queryParams);

                iterator = result.iterator();
                while (iterator.hasNext()) {
                    // Kept so that a row which does not reach its threshold does not reduce the
                    // amount left for the next row.
                    BigDecimal totalHeadAmtTmpBak = totalHeadAmtTmp;
                    Vector row = (Vector) iterator.next();
                    if (mcgrpType == 0 || mcgrpType == 2) { //If group not applied, we shall get first only!
                        mcId = row.get(0).toString();
                        eachFlg = row.get(1).toString();
                    } else if (mcgrpType == 1) {
                        if (mcId.equals(row.get(0).toString())) {
                            if (eachFlg.equals(row.get(1).toString())) {
                                //This is a single promotion with n levels of discount condition
                            } else //This is certainly new promotion
                            {
                                break; //Break while loop
                            }
                        } else //This is certainly new promotion
                        {
                            break; //Break while loop
                        }
                    }

                    totalAmt = (BigDecimal) row.get(2);
                    // Column 3 is DISC_AMT in this query, not DISC_NUM as in the rate query.
                    discAmt = (BigDecimal) row.get(3);
                    ptsFlg = (row.get(9) == null ? "Y" : row.get(9).toString());

                    mcgrpId = (row.get(4) == null ? "" : (String) row.get(4));

                    BigDecimal camRecKey = (BigDecimal) row.get(7);
                    maxPromoFlg = (String) row.get(10);
                    maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue());
                    vipBirthdayFlg = (String) row.get(12);

                    boolean enjoyMaxVipPromotion = false;//生日享有最高促销
                    boolean enjoyMaxPromotion = false;//普通享有最高促销

                    //Birthday campaigns limited by a maximum number of uses per VIP
                    if (todayIsValidBirthday
                            && ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0
                            && "Y".equals(vipBirthdayFlg)
                            && "Y".equals(maxPromoFlg)
                            && maxPromotion > 0) {
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG "
                                + "WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, ZposGlobal.zposlogic.zposmas.vipID});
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
                            continue;//Skip this row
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

                    //No promotion group
                    if ("".equals(mcgrpId)) {
                        if (mcgrpType == 2) {
                            continue;
                        }

                        //Get MC_HEAD_EXCEPTION List
                        BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());
                        List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                        if (entities != null && entities.size() > 0) {
                            for (int i = 0; i < listSize; i++) {
                                ZposGlobal.zposlogic.getZposline(i);
                                if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                        && (ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                        || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                        && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))) {
                                    for (Object entity : entities) {
                                        PosMcHeadException posMcHeadException = (PosMcHeadException) entity;
                                        //Skip this exception if any of its attributes does not match the line
                                        if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId()))
                                                || (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId()))
                                                || (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                || (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                || (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                || (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                || (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                || (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                || (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                || (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                || (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("")
                                                && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                            continue;
                                        } else {//If matched, should minus this item amount, breaking this loop
                                            totalHeadAmtTmp = totalHeadAmtTmp.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                            if (totalHeadAmtTmp.compareTo(ZERO) < 0) {
                                                totalHeadAmtTmp = ZERO;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else //useGroup
                    {
                        if (mcgrpType == 1) {
                            continue;
                        }
                        tempLists.clear();

                        //Get the list of mcgroup item accordingly
                        List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                        //Set the total amount of qualifying items in orderList to zero anyway.
                        if (entities != null && !entities.isEmpty()) {
                            totalHeadAmtTmp = ZERO;

                            //Skip lines already taken by another promotion
                            for (int i = 0; i < listSize; i++) {
                                if ((lineToHeadMcIdMappings.containsKey(i) && lineToHeadMcIdMappings.get(i) != null && !lineToHeadMcIdMappings.get(i).equals(mcgrpId))
                                        || ("N".equals(eachFlg) && lineToHeadMcIdMappings.containsKey(i))) {
                                    continue;
                                } else {
                                    ZposGlobal.zposlogic.getZposline(i);
                                    if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                            && (ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                            || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")
                                                    && (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId())
                                                    || (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                    || (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                    || (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                    || (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                    || (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                    || (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId()))
                                                    || (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                    || (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                    || (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                    || (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                    || (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                    || (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                    || (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                    || (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue;
                                            } else {//Find out and add it to total amount, then breaking this loop
                                                tempLists.add(i);
                                                if (lineToHeadMcIdMappings.get(i) == null || lineToHeadMcIdMappings.get(i).equals(mcId)) {
                                                    totalHeadAmtTmp = totalHeadAmtTmp.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                                }
                                                headMcIdToVipPointCoefMappings.put(mcId, ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            totalHeadAmtTmp = ZERO;
                        }
                    }

                    //This is possible only if mcgrp are used
                    //If headMcIdToLeftAmtMappings has record for this mcId, apply it to totalHeadAmtTmp right away
                    if (mcgrpType == 2) {
                        totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                    }

                    //Remember this campaign for the wizard if qualified goods remain
                    if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                        wizardInfo = true;
                        wizardHeadTotalAmt = totalHeadAmtTmp;
                        wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                        wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                    }

                    //EACH_FLG 'N' applies the discount once, otherwise once per multiple of TOTAL_AMT
                    if (eachFlg.equals("N")) {
                        //If the total amount matches the campaign parameter, add the discount to the total discount
                        if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                            // EACH_FLG "N" grants DISC_AMT once, whatever the qualifying amount
                            // above the threshold.
                            BigDecimal singleDiscAmt = discAmt;
                            discountAmt2 = discountAmt2.add(singleDiscAmt);
                            //Set mcgrp type now
                            if (mcgrpType == 0) {
                                mcgrpType = "".equals(mcgrpId) ? 1 : 2;
                            }
                            if (mcgrpType == 2) //Put the data if useGroup
                            {
                                //Put head discount amount for this promotion
                                headMcIdToDiscAmtMappings.put(mcId, singleDiscAmt);

                                //Put left total amount for this promotion, it is calculated only once
                                headMcIdToLeftAmtMappings.put(mcId, ZERO);
                                for (Integer k : tempLists) //Put line map if useGroup
                                {
                                    lineToHeadMcIdMappings.put(k, mcId);
                                }
                            }
                            if (mcgrpType == 1) {
                                //Without promotion group only the first matching promotion is used
                                break;
                            }
                        } else {
                            totalHeadAmtTmp = totalHeadAmtTmpBak; //Restore the amount since no discount applied
                        }
                    } else {
                        //If the amount matches the campaign parameter, add the discount to the total discount
                        if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                            // Otherwise DISC_AMT is granted per whole multiple. For example,
                            // DISC_AMT 20, TOTAL_AMT 200, and a qualifying amount of 450 give 40.
                            BigDecimal singleDiscAmt = discAmt.multiply(ZposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                            discountAmt2 = ZposArith.getSHWRMasAmount(discountAmt2.add(singleDiscAmt));
                            //Subtract accordingly to continue its next level promotion
                            //200*ROUNDDOWN(250/200,0)=200,totalHeadAmtTmp=50
                            totalHeadAmtTmp = ZposArith.getSHWRMasAmount(totalHeadAmtTmp.subtract(ZposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt)));
                            //Set mcgrp type now
                            if (mcgrpType == 0) {
                                mcgrpType = "".equals(mcgrpId) ? 1 : 2;
                            }
                            if (mcgrpType == 2) //Put the data if useGroup
                            {
                                //Put head discount amount for this promotion
                                headMcIdToDiscAmtMappings.put(mcId, headMcIdToDiscAmtMappings.get(mcId) == null ? singleDiscAmt : singleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId)));

                                //Put left total amount for this promotion
                                headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);
                                for (Integer k : tempLists) //Put line map if useGroup
                                {
                                    lineToHeadMcIdMappings.put(k, mcId);
                                }
                            }
                        } else {
                            totalHeadAmtTmp = totalHeadAmtTmpBak; //Restore the amount since no discount applied
                        }
                    }
                }
            }

            //If still no discount applied, try EACH_FLG 'X' campaigns
            if (discountAmt1.compareTo(ZERO) == 0 && discountAmt2.compareTo(ZERO) == 0) {
                // The 'X' pass runs only when neither earlier pass gave a discount. It always
                // works in mode 3, so claims from earlier passes are cleared.
                mcgrpType = 3;

                mcId = "";
                eachFlg = "";
                ptsFlg = "";

                lineToHeadMcIdMappings.clear();
                totalHeadAmtTmp = ZposCommonUtility.getTotalHeadAmt(); //querying qualifying total amount

                //Total bill has goods qualifying
                if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                    result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, "
                            + "A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                            + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                            + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                            + "AND A.APP_CODE != 'POSDISCPTSN' "
                            + "AND A.DATE_FROM <= ? "
                            + "AND A.DATE_TO >= ? "
                            + "AND A.TIME_FROM <= ? "
                            + "AND A.TIME_TO >= ? "
                            + "AND B.TOTAL_AMT >= 0 "
                            + "AND B.DISC_AMT IS NOT NULL "
                            + "AND A.STATUS_FLG = 'E' "
                            + "AND B.EACH_FLG ='X' "
                            + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                            + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) "
                            + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                            + (ZposGlobal.zposlogic.zposmas.pmId != null && !ZposGlobal.zposlogic.zposmas.pmId.equals("")
                            ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                            + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                            + "ORDER BY B.TOTAL_AMT DESC", queryParams);

                    iterator = result.iterator();
                    while (iterator.hasNext()) {
                        //Re-initialize total amount
                        totalHeadAmtTmp = ZERO;
                        List<BigDecimal> lineTotalList = new ArrayList<BigDecimal>();
                        Vector row = (Vector) iterator.next();
                        mcId = row.get(0).toString();

                        lineToHeadMcIdMappings.clear();
                        headMcIdToDiscAmtMappings.clear();

                        totalAmt = (BigDecimal) row.get(2);
                        discAmt = (BigDecimal) row.get(3);
                        mcgrpId = (row.get(4) == null ? "" : (String) row.get(4));
                        BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());
                        ptsFlg = (row.get(9) == null ? "Y" : row.get(9).toString());

                        BigDecimal camRecKey = (BigDecimal) row.get(7);
                        maxPromoFlg = (String) row.get(10);
                        maxPromotion = (row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal(row.get(11) + "").shortValue());
                        vipBirthdayFlg = (String) row.get(12);

                        boolean enjoyMaxVipPromotion = false;//生日享有最高促销
                        boolean enjoyMaxPromotion = false;//普通享有最高促销

                        //Birthday campaigns limited by a maximum number of uses per VIP
                        if (todayIsValidBirthday
                                && ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0
                                && "Y".equals(vipBirthdayFlg)
                                && "Y".equals(maxPromoFlg)
                                && maxPromotion > 0) {
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG "
                                    + "WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, ZposGlobal.zposlogic.zposmas.vipID});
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
                                continue;//Skip this row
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

                        //Get MC_HEAD_EXCEPTION List, and MC_GRP_ITEM if any
                        List<Object> posMcHeadExceptions = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                        // With no promotion group, entities stays null, and every eligible line
                        // counts as a group item.
                        List<Object> entities = (mcgrpId == null || mcgrpId.length() == 0) ? null : LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});

                        //Looping all lines if include this stock and get the total amount itself
                        for (int i = 0; i < listSize; i++) {
                            ZposGlobal.zposlogic.getZposline(i);
                            if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                    && (ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                    || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                    && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))
                                    && ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt.compareTo(ZERO) > 0) {
                                boolean isHeadDiscItem = false;

                                //Set head discount item flag, if no goods in group, all of them are items
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                        if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")
                                                && (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId())
                                                || (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                || (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                || (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                || (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                || (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                || (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId()))
                                                || (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                || (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                || (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                || (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                || (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                || (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                || (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                || (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            continue;
                                        } else {//Found in the group, breaking this loop
                                            isHeadDiscItem = true;
                                            break;
                                        }
                                    }
                                } else {//If no goods in group, all of them are items
                                    isHeadDiscItem = true;
                                }

                                if (isHeadDiscItem) {
                                    //Whether this item belongs to exceptions
                                    if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                        for (Object object : posMcHeadExceptions) {
                                            PosMcHeadException posMcHeadException = (PosMcHeadException) object;
                                            //Skip this exception if any of its attributes does not match the line
                                            if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId()))
                                                    || (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId()))
                                                    || (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                    || (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                    || (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                    || (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                    || (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                    || (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                    || (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                    || (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                    || (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("")
                                                    && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                    ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                                continue;
                                            } else {//If matched, the item is excluded, breaking this loop
                                                isHeadDiscItem = false;
                                                break;
                                            }
                                        }
                                    }

                                    if (isHeadDiscItem) {
                                        // The per-line amounts are passed to getMinHeadTotalAmt to
                                        // find the minimum total that still reaches TOTAL_AMT.
                                        lineTotalList.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);//Add to total line list
                                        totalHeadAmtTmp = totalHeadAmtTmp.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);//Add to total amount
                                        lineToHeadMcIdMappings.put(i, mcId);//Put line map now
                                    }
                                }
                            }
                        }

                        //Qualified amount is greater than the campaign's required amount
                        if (totalHeadAmtTmp.compareTo(totalAmt) > 0) {
                            // A TOTAL_AMT of 0 needs no minimum, so the whole qualifying amount
                            // can be discounted.
                            BigDecimal minHeadTotalAmt = totalAmt.compareTo(ZERO) == 0 ? ZERO : ZposCommonUtility.getMinHeadTotalAmt(totalAmt, lineTotalList, BigDecimal.ZERO);

                            if (minHeadTotalAmt.compareTo(ZERO) >= 0 && minHeadTotalAmt.compareTo(totalHeadAmtTmp) < 0) {
                                //Discount is limited to the amount above the minimum total
                                BigDecimal discountAmt3Tmp = (totalHeadAmtTmp.compareTo(minHeadTotalAmt.add(discAmt)) >= 0 ? discAmt : totalHeadAmtTmp.subtract(minHeadTotalAmt));
                                // This keeps the larger discount found over the rows processed so
                                // far.
                                discountAmt3 = (discountAmt3 != null && (discountAmt3Tmp == null ? BigDecimal.ZERO : discountAmt3Tmp).compareTo(discountAmt3) <= 0 ? discountAmt3 : discountAmt3Tmp);
                                headMcIdToDiscAmtMappings.put(mcId, discountAmt3);
                                //Show the wizard while the full discount amount is not reached
                                if (discountAmt3.compareTo(discAmt) < 0) {
                                    wizardInfo = true;
                                    wizardHeadTotalAmt = totalHeadAmtTmp;
                                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                                } else {
                                    wizardInfo = false;
                                    wizardHeadTotalAmt = null;
                                    wizardMasRecKey = null;
                                    wizardHeadRecKey = null;
                                    //Full discount reached, no need to check further campaigns
                                    break;
                                }
                            } else if (minHeadTotalAmt.compareTo(totalHeadAmtTmp) == 0) {
                                wizardInfo = true;
                                wizardHeadTotalAmt = totalHeadAmtTmp;
                                wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                            }
                        } else //Condition not reached, still show the wizard if there are qualified goods
                            if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                                wizardInfo = true;
                                wizardHeadTotalAmt = totalHeadAmtTmp;
                                wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                            }
                    }
                }
            }

            //Compare VIP discount with the campaign head discount
            discountAmt = discountAmt1.add(discountAmt2).add(discountAmt3);
            boolean prohibitVipDisc = ZposCommonUtility.doProhibitVipdisc();
            // When VIP discount is prohibited, the bill and the lines fall back to the shop
            // default rate. Otherwise they take the VIP's rate, before the VIP total is worked
            // out.
            if (prohibitVipDisc) {
                final BigDecimal defDiscNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposmas.vipDisc = defDiscNum;

                for (int i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    //Reset VIP discount of lines
                    if (ZposGlobal.zposlogic.zposline.structZposline.stkId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)
                            || !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = defDiscNum;
                    }

                }
            } else {
                final BigDecimal defDiscNum = ZposGlobal.zposlogic.zposVip.vipDisc;
                ZposGlobal.zposlogic.zposmas.vipDisc = defDiscNum;

                for (int i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    //Reset VIP discount of lines
                    if (ZposGlobal.zposlogic.zposline.structZposline.stkId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)
                            || !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = defDiscNum;
                    }
                }
            }
            //Total VIP discount
            BigDecimal vipDiscAmt = prohibitVipDisc ? ZERO : (ZposCommonUtility.calVipDiscTotalAmt());
            System.out.println("2-vipDiscAmt:" + vipDiscAmt);
            System.out.println("3-headDiscAmt:" + discountAmt);

            //VIP discount is larger: drop head discount lines and add a VIP discount line
            if (vipDiscAmt.compareTo(discountAmt) > 0) {
                // Iterating backwards keeps the indices of the lines not yet visited valid while
                // removing earlier head discount lines (no stock ID, type "M").
                for (int i = listSize - 1; i >= 0; i--) {
                    ZposGlobal.zposlogic.getZposline(i);
                    if ((ZposGlobal.zposlogic.zposline.structZposline.stkId == null
                            || (ZposGlobal.zposlogic.zposline.structZposline.stkId.equals("")))
                            && "M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        ZposGlobal.zposlogic.zposlineList.remove(i);
                    }
                }

                //Clear distributed head discount
                ZposCommonUtility.distributeHeadDiscToLine(ZERO, "");
                //Add the VIP discount line
                ResourceBundle bundle = new ZposCampaignUtility().bundle;
                String vipDiscTitle = bundle.getString("STRING_VIP_DISC");
                ZposGlobal.zposlogic.addPosline();
                ZposGlobal.zposlogic.zposline.structZposline.name = vipDiscTitle;
                ZposGlobal.zposlogic.zposline.structZposline.lineType = "Y";
                // The discount line carries a negative total and quantity -1, so it reduces the
                // bill.
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = vipDiscAmt.multiply(ZposConstants.MINUS_ONE);
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = vipDiscAmt;
                ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.MINUS_ONE;
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = vipDiscAmt;
                ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = BigDecimal.ONE; //100% VIP points
                ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "Y";

                ZposGlobal.zposlogic.addZposlineToList();
                // "C" marks the campaign calculation as done for this bill.
                ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                return true;
            } else //Otherwise apply the head discount
            {

                //Clear vip discamt
                ZposCommonUtility.clearVipDisc();

                // compareTo returning 1 means the discount is greater than zero. With no discount,
                // only the wizard info is set, further down.
                if (discountAmt.compareTo(ZERO) == 1) {
                    if (mcgrpType == 1) {
                        for (int i = 0; i < listSize; i++) {
                            ZposGlobal.zposlogic.getZposline(i);
                            if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                    && (ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                    || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                    && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))) {
                                if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null
                                        && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)
                                        && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                                    // In ungrouped mode, the coefficient of the last eligible
                                    // stock line is used for the head discount line.
                                    headMcIdToVipPointCoefMappings.put(mcId, ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef);
                                }
                                if (discountAmt.compareTo(ZERO) == 1) {
                                    ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                }

                            }
                        }
                        // If distribution fails, the method returns false before any head discount
                        // line is added.
                        if (!ZposCommonUtility.distributeHeadDiscToLine(discountAmt, mcId)) {
                            return false;
                        }
                    } else if (mcgrpType == 2 || mcgrpType == 3) {
                        //If we have line to promotion map, flag the lines accordingly
                        if (lineToHeadMcIdMappings.size() > 0) {
                            for (int i = 0; i < listSize; i++) {
                                ZposGlobal.zposlogic.getZposline(i);
                                if (!lineToHeadMcIdMappings.containsKey(i)) {
                                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = "N";
                                } else {
                                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y";

                                    if (discountAmt.compareTo(ZERO) == 1) {
                                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                    }
                                }
                            }
                        }

                        //Distribute each head discount mapping
                        for (String mcIdLoop : headMcIdToDiscAmtMappings.keySet()) {
                            if (!ZposCommonUtility.distributeHeadDiscToLine(headMcIdToDiscAmtMappings.get(mcIdLoop), mcIdLoop)) {
                                return false;
                            }
                        }
                    }
                    ResourceBundle bundle = new ZposCampaignUtility().bundle;
                    String headerDiscTitle = bundle.getString("STRING_HEAD_DISC");
                    //Add head discount lines
                    if (mcgrpType == 1) {
                        ZposGlobal.zposlogic.addPosline();
                        ZposGlobal.zposlogic.zposline.structZposline.name = headerDiscTitle;
                        ZposGlobal.zposlogic.zposline.structZposline.lineType = "M";
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = discountAmt.multiply(ZposConstants.MINUS_ONE);
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = discountAmt;
                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;

                        BigDecimal mcKey = null;
                        // Finds the record key that was stored for this MC_ID, so the head line
                        // can carry the birthday or ordinary max-promotion marker.
                        if (recKeyToMcMappings.containsValue(mcId)) {
                            for (BigDecimal key : recKeyToMcMappings.keySet()) {
                                if (mcId.equals(recKeyToMcMappings.get(key))) {
                                    mcKey = key;
                                    break;
                                }
                            }
                        }
                        //Get the corresponding promotion type
                        if (mcKey != null && recKeyToMcTypeMappings.containsKey(mcKey)) {
                            String mcType = recKeyToMcTypeMappings.get(mcKey);
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = mcKey;
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = mcType;
                        }
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.MINUS_ONE;
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = discountAmt;
                        ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                        //Identify the corresponding VIP point coefficient
                        ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = headMcIdToVipPointCoefMappings.get(mcId) == null ? BigDecimal.ZERO : headMcIdToVipPointCoefMappings.get(mcId);
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                        ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;

                        ZposGlobal.zposlogic.addZposlineToList();

                        // Mark line status as completed
                        ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                        return true;
                    } else if (mcgrpType == 2 || mcgrpType == 3) {
                        //Generate headdisc item accordingly
                        for (String headMcId : headMcIdToDiscAmtMappings.keySet()) {
                            BigDecimal headDiscAmt = headMcIdToDiscAmtMappings.get(headMcId);
                            System.out.println("----headMcId:" + headMcId);
                            System.out.println("----headDiscAmt:" + headDiscAmt);
                            ZposGlobal.zposlogic.addPosline();
                            ZposGlobal.zposlogic.zposline.structZposline.name = headerDiscTitle;
                            ZposGlobal.zposlogic.zposline.structZposline.lineType = "M";
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = headDiscAmt.multiply(ZposConstants.MINUS_ONE);
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = headDiscAmt;
                            ZposGlobal.zposlogic.zposline.structZposline.mcId = headMcId;

                            BigDecimal mcKey = null;
                            if (recKeyToMcMappings.containsValue(mcId)) {
                                for (BigDecimal key : recKeyToMcMappings.keySet()) {
                                    if (mcId.equals(recKeyToMcMappings.get(key))) {
                                        mcKey = key;
                                        break;
                                    }
                                }
                            }

                            //Get the corresponding promotion type
                            if (mcKey != null && recKeyToMcTypeMappings.containsKey(mcKey)) {
                                String mcType = recKeyToMcTypeMappings.get(mcKey);
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = mcKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType = mcType;
                            }

                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.MINUS_ONE;
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = headDiscAmt;
                            ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                            //Identify the corresponding VIP point coefficient
                            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = headMcIdToVipPointCoefMappings.get(headMcId) == null ? BigDecimal.ZERO : headMcIdToVipPointCoefMappings.get(headMcId);
                            ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                            ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                            ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;

                            ZposGlobal.zposlogic.addZposlineToList();

                            // Mark line status as completed
                            ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                        }

                        //Set head discount wizard info for EACH_FLG 'X' campaigns
                        if (mcgrpType == 3 && wizardInfo) {
                            ZposCampaignWizardUtility.setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                        }

                        return true;
                    }

                    return true;
                }

                // No discount was applied, but qualifying goods were seen, so the wizard can
                // prompt toward a campaign.
                if (wizardInfo) {
                    ZposCampaignWizardUtility.setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                }
                return true;
            }

        } catch (Throwable ex) {
            LOG.error("Calculate campaign for head discount failed", ex);
            return false;
        }

    }

    /**
     * Applies campaign discounts to the whole receipt: it finds matching campaign
     * headers, works out the discount for each, and adds the resulting lines to the sale.
     */
    public static synchronized boolean callCampaignForTotalReceiptDisc(String svId, String svType) {
        try {

            // Only transaction types "A" and "G" get header campaigns. Every other type returns
            // false before any query runs.
            if (!("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "G".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                return false;
            }
            int discNumComp;
            String mcId = "", eachFlg = "", ptsFlg = "";
            BigDecimal camRecKey;
            String discChr, mcgrpId = "";
            BigDecimal discNum = ZERO, totalAmt = ZERO, discAmt = ZERO;
            int listSize;
            int matchLastIndex;
            String maxPromoFlg = "";
            Short maxPromotion = 0;
            String vipBirthdayFlg = "";
            Map<BigDecimal, String> recKeyToMcMappings = new HashMap<>();
            Map<BigDecimal, String> recKeyToMcTypeMappings = new HashMap<>();

            matchLastIndex = -1;
            listSize = ZposGlobal.zposlogic.zposlineList.size();
            // An empty receipt returns false. listSize is taken once here, so every pass scans
            // this many lines.
            if (!(listSize > 0)) {
                return false;
            }
            BigDecimal totalHeadAmtTmp = ZposCommonUtility.getTotalHeadAmt();
            BigDecimal discountAmt1 = ZERO;
            BigDecimal discountAmt2 = ZERO;

            Date docDate = ZposCommonUtility.getDocDate();
            boolean todayIsValidBirthday = ZposCommonUtility.todayIsVipValidBirthday(docDate);
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            // Formatting to yyyyMMdd and parsing back drops the time of day, so DATE_FROM and
            // DATE_TO compare whole days. The time window is compared separately as an "HH:mm"
            // string.
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);
            List<Vector> result;

            // the PM_ID filter is bound as the last parameter when present
            List<Object> params = new ArrayList<>(Arrays.asList(new Object[]{currDate, currDate, currTime, currTime,
                    ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposmas.vipClassId,
                    ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposmas.vipClassId}));
            // pmId is bound only when it is non-blank. This matches the SQL branch below, which
            // adds a placeholder only in that case and otherwise restricts to campaigns with no
            // PM_ID. The two conditions must stay identical or the parameter count will not match.
            if (ZposGlobal.zposlogic.zposmas.pmId != null && !"".equals(ZposGlobal.zposlogic.zposmas.pmId)) {
                params.add(ZposGlobal.zposlogic.zposmas.pmId);
            }

            result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM, A.MCGRP_ID, "
                    + "A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY "
                    + "AND A.APP_CODE != 'POSDISCPTSN' AND A.DATE_FROM <= ? " + "AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 "
                    + "AND B.DISC_CHR IS NOT NULL AND A.STATUS_FLG ='E' AND B.EACH_FLG !='X' AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                    + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                    + (ZposGlobal.zposlogic.zposmas.pmId != null && !"".equals(ZposGlobal.zposlogic.zposmas.pmId)
                    ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                    + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                    + "ORDER BY B.TOTAL_AMT DESC"
                    , params);
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                boolean enjoyCampaignValue = true;
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;
                boolean isFind;
                BigDecimal singleDiscAmt = ZERO;
                BigDecimal camTotalAmt = ZERO;
                // Every campaign row runs between a backup and, on failure, a recovery. The loop
                // below stamps headMcId and svId onto the lines it counts. If the campaign then
                // fails its threshold, recovery at the end of the row removes those stamps, so the
                // lines stay free for the next, lower-threshold campaign.
                ZposCommonUtility.backup();
                Vector row = (Vector) iterator.next();
                mcId = row.get(0).toString();
                eachFlg = row.get(1).toString();
                // A campaign without a discount character is skipped. The query already excludes
                // null, so this catches values that are blank after trimming.
                discChr = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                if ("".equals(discChr)) {
                    continue;
                }
                totalAmt = (BigDecimal) row.get(2);
                discNum = (BigDecimal) row.get(3);
                // A campaign whose discount number equals the shop default gives no discount, so
                // it is skipped before any line is touched.
                discNumComp = discNum.compareTo(ZposGlobal.zposlogic.zposSetting.defDiscNum);
                if (discNumComp == 0) {
                    continue;
                }
                mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                // A null PTS_FLG is treated as "Y", so the discount line keeps a point coefficient
                // of one unless the campaign sets a different flag.
                ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                camRecKey = (BigDecimal) row.get(7);
                maxPromoFlg = (String) row.get(10);
                // MAX_PROMOTION is read through its string form. null or "" gives 0, which
                // disables both limit paths. shortValue drops any fraction and wraps values
                // outside the short range.
                maxPromotion = (row.get(11) != null && !((row.get(11) + "").length() == 0)
                        ? new BigDecimal(row.get(11) + "").shortValue() : 0);
                vipBirthdayFlg = (String) row.get(12);
                // Birthday-limited campaigns need a valid birthday for today, a non-blank vipID,
                // VIP_BIRTHDAY_FLG "Y", MAX_PROMO_FLG "Y" and a positive MAX_PROMOTION. Otherwise
                // the row falls through to the general max-promotion check or to no limit at all.
                if (todayIsValidBirthday && ZposGlobal.zposlogic.zposmas.vipID != null
                        && !(ZposGlobal.zposlogic.zposmas.vipID.trim().length() == 0)
                        && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                    List<RowSet> rowSets;
                    rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?",
                            new Object[]{camRecKey, ZposGlobal.zposlogic.zposmas.vipID});
                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet : rowSets) {
                            while (rowSet.next()) {
                                String value = rowSet.getObject(1) + "";
                                // The campaign is allowed only while the VIP's logged use count
                                // stays below MAX_PROMOTION. Example: with MAX_PROMOTION 3, counts
                                // 0 to 2 pass and count 3 skips the row. The row is also skipped
                                // when the query returns no row sets.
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

                BigDecimal mcRecKey;
                List<Object> entities;
                // The maps record which campaign keys carry a use limit: "V" for the per-VIP
                // birthday limit and "P" for the general one. A later row with the same camRecKey
                // overwrites the earlier entry.
                if (enjoyMaxVipPromotion) {
                    recKeyToMcMappings.put(camRecKey, mcId);
                    recKeyToMcTypeMappings.put(camRecKey, "V");
                } else if (enjoyMaxPromotion) {
                    recKeyToMcMappings.put(camRecKey, mcId);
                    recKeyToMcTypeMappings.put(camRecKey, "P");
                }

                if ("".equals(mcgrpId)) {
                    mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());
                    entities = LocalPersistence.getResultList(PosMcHeadException.class,
                            "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                    if (entities != null && !entities.isEmpty()) {
                        for (int i = 0; i < listSize; i++) {
                            ZposGlobal.zposlogic.getZposline(i);
                            // A line takes part in at most one header campaign. It is skipped once
                            // headMcId is set, and it must carry headFlg "Y". The query sorts by
                            // TOTAL_AMT DESC, so campaigns with higher thresholds claim lines
                            // before lower ones see them.
                            if ((ZposGlobal.zposlogic.zposline.structZposline.headMcId == null
                                    || ZposGlobal.zposlogic.zposline.structZposline.headMcId.length() == 0)
                                    && !(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null
                                    || !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg))) {
                                // A line with no line discount (discType null or "N") is always
                                // eligible. A line that already has a discount is eligible only
                                // when its discount reason sets posDiscReasonHeadDiscFlg to "Y",
                                // so header discounts stack on such lines only by that flag.
                                if ((ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                        || ("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                        ? true : (!("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                        && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                                    // The exception list works as an exclusion list. A line counts
                                    // toward the campaign only when no exception row matches it.
                                    // isFind is reset for each line so that one line's match does
                                    // not carry over to the next.
                                    isFind = false;
                                    for (Object entity : entities) {
                                        PosMcHeadException posMcHeadException = (PosMcHeadException) entity;
                                        // In every exception field, null or "" acts as a wildcard.
                                        // A row matches a line only when each non-blank field
                                        // equals the line's value. Any single mismatch moves on to
                                        // the next exception row.
                                        if (!(posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id())))  {
                                            continue;
                                        }
                                        if (!(posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id())))  {
                                            continue;
                                        }
                                        // A non-blank mcgrpId on an exception row excludes the
                                        // line only when checkMcGroup accepts the line's stock,
                                        // attributes, brand and categories for that group under
                                        // the current orgId.
                                        if (!(posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                                || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id
                                        ))) {
                                            continue;
                                        }
                                        isFind = true;
                                        break;
                                    }
                                    // Example: the receipt has lines worth 120 and 80, and only
                                    // the 80 line matches an exception. camTotalAmt is then 120,
                                    // and only the 120 line is stamped with this mcId and svId.
                                    if (!isFind) {
                                        camTotalAmt = camTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                        ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                                        ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                                        // matchLastIndex keeps the last counted line, and the
                                        // discount line is later inserted right after it. It is
                                        // not reset between campaign rows within one pass, only
                                        // before each pass. A campaign that counts no line
                                        // therefore uses the position left by an earlier row in
                                        // the same pass.
                                        matchLastIndex = i;
                                    }
                                }
                            }
                        }
                    } else {
                        // With no exception rows, the campaign covers the whole receipt head
                        // amount. No line is stamped, so none is reserved against later campaigns.
                        camTotalAmt = totalHeadAmtTmp;
                    }
                } else {
                    entities = LocalPersistence.getResultList(PosMcGrpItem.class,
                            "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                    if (entities != null && !entities.isEmpty()) {
                        for (int i = 0; i < listSize; i++) {
                            ZposGlobal.zposlogic.getZposline(i);
                            if ((ZposGlobal.zposlogic.zposline.structZposline.headMcId == null
                                    || ZposGlobal.zposlogic.zposline.structZposline.headMcId.length() == 0)
                                    && !(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null
                                    || !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg))) {
                                if ((ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                        || ("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                        ? true : (!("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                        && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                                    // Group items work as an inclusion list. A line counts when it
                                    // matches any one item, and the break after the first match
                                    // keeps it from being added twice.
                                    for (Object entity : entities) {
                                        PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                        // The stock attributes are checked only when the item
                                        // names a stkId. An item with a blank stkId matches on
                                        // brand and categories alone, whatever the line's
                                        // attributes.
                                        if (!(posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals(""))) {
                                            if (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId())
                                                    || (!(posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())))
                                                    || (!(posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())))
                                                    || (!(posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())))
                                                    || (!(posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())))
                                                    || (!(posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))) {
                                                continue;
                                            }
                                        }
                                        if (!(posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id()))) {
                                            continue;
                                        }
                                        if (!(posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            continue;
                                        }
                                        camTotalAmt = camTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                        ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                                        ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                                        matchLastIndex = i;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // A group with no items falls back to the whole receipt head amount, the
                        // same as a campaign with no exceptions.
                        camTotalAmt = totalHeadAmtTmp;
                    }
                }
                // When eachFlg is "N", the discount is applied once. Any other value left by the
                // query ("X" is excluded there) repeats the discount for every full multiple of
                // totalAmt.
                if ("N".equals(eachFlg)) {
                    // The threshold is inclusive. A campaign with TOTAL_AMT 200 applies when the
                    // counted amount is exactly 200.
                    if (totalAmt.compareTo(camTotalAmt) <= 0) {
                        if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                            // With discCalType "A", discNum is the percentage taken off. Example:
                            // camTotalAmt 200 and discNum 10 give 200 * 10 / 100 = 20. The
                            // intermediate keeps 10 decimal places before getSHWRMasAmount rounds
                            // it.
                            singleDiscAmt = ZposArith.getSHWRMasAmount(camTotalAmt.multiply(discNum).divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                        } else {
                            // For any other discCalType, discNum is the percentage still paid, and
                            // the discount is the remainder. Example: camTotalAmt 200 and discNum
                            // 90 give 200 * (1 - 0.90) = 20.
                            singleDiscAmt = ZposArith.getSHWRMasAmount(camTotalAmt.multiply((BigDecimal.ONE).subtract(discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
                        }
                    } else {
                        enjoyCampaignValue = false;
                    }
                } else {
                    if (totalAmt.compareTo(camTotalAmt) <= 0) {
                        if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                            // For the repeating form, the multiplier is the whole number of
                            // thresholds that fit into totalHeadAmtTmp, the full receipt head
                            // amount, not the counted amount. Example: totalAmt 100, receipt head
                            // 350, discNum 10 give 100 * 10 / 100 * floor(3.5) = 10 * 3 = 30.
                            // totalAmt is never zero here because the query requires TOTAL_AMT >
                            // 0.
                            singleDiscAmt = ((totalAmt.multiply(discNum)).divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP)).multiply(ZposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        } else {
                            // This is the same repeat rule with discNum as the percentage paid.
                            // Example: totalAmt 100, discNum 90, receipt head 350 give 100 * 0.10
                            // * 3 = 30.
                            singleDiscAmt = ((totalAmt.multiply((BigDecimal.ONE).subtract(discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))))).multiply(ZposArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        }
                    } else {
                        enjoyCampaignValue = false;
                    }
                }
                if (enjoyCampaignValue) {
                    // addPosline makes a new current line. When a matching line is known, the new
                    // line is inserted directly after it. Otherwise it is appended at line 339
                    // after its fields are filled.
                    ZposGlobal.zposlogic.addPosline();
                    if (matchLastIndex >= 0) {
                        // The inserted line sits right after the last line counted, so the
                        // discount appears under the items that earned it.
                        ZposGlobal.zposlogic.insertPoslineToList(matchLastIndex+1);
                    }
                    // A new instance is created only to reach the instance-level bundle from this
                    // static method.
                    String headerDiscTitle = new ZposCampaignUtility().bundle.getString("STRING_HEAD_DISC");
                    ZposGlobal.zposlogic.zposline.structZposline.name = headerDiscTitle;
                    ZposGlobal.zposlogic.zposline.structZposline.lineType = "M";
                    // The discount line has a negative total and stkQty -1 with a positive
                    // netPrice, so it reduces the receipt by singleDiscAmt. Example: a discount of
                    // 20 gives lineTotalAftDisc -20.
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = singleDiscAmt.multiply(ZposConstants.MINUS_ONE);
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = singleDiscAmt;
                    ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                    // Setting headMcId on the discount line itself keeps later campaigns from
                    // treating it as an eligible goods line.
                    ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                    ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.MINUS_ONE;
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = singleDiscAmt;
                    ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                    // Points earned on this line follow the campaign's PTS_FLG: coefficient one
                    // for "Y", zero for anything else.
                    ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = "Y".equals(ptsFlg) ? ONE : ZERO;
                    // The discount line carries the shop's default discount values, so it does not
                    // count as a line-level discount of its own.
                    ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;

                    if (matchLastIndex < 0) {
                        ZposGlobal.zposlogic.addZposlineToList();
                    }
                    // calCamStatus "C" is set only when at least one campaign has actually added a
                    // line.
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                } else {
                    // This restores the snapshot taken at the start of this row. Lines tagged with
                    // this mcId while the amount was being gathered become untagged again. Without
                    // this step, a campaign that did not qualify would still block the lines from
                    // every later campaign.
                    ZposCommonUtility.recovery();
                }
            }

            // Each pass starts without a known position, so a pass that counts no lines does not
            // reuse an insertion point from an earlier pass.
            matchLastIndex = -1;
            // Fixed-amount header discounts
            if (discountAmt1.compareTo(BigDecimal.ZERO) == 0) {
                // This query has the same filters as the percentage pass, with DISC_AMT required
                // instead of DISC_CHR. It reuses the same params list, so the placeholder order
                // must stay the same.
                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, "
                    + "A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY "
                    + "AND A.APP_CODE != 'POSDISCPTSN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 "
                    + "AND B.DISC_AMT IS NOT NULL AND A.STATUS_FLG= 'E' AND B.EACH_FLG !='X' AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                    + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                    + (ZposGlobal.zposlogic.zposmas.pmId != null && !ZposGlobal.zposlogic.zposmas.pmId.equals("")
                            ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                    + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                    + "ORDER BY B.TOTAL_AMT DESC"
                    , params);
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    boolean enjoyCampaignValue = true;
                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    boolean isFind;
                    BigDecimal singleDiscAmt = ZERO;
                    BigDecimal camTotalAmt = ZERO;
                    ZposCommonUtility.backup();
                    Vector row = (Vector) iterator.next();
                    // Unlike the percentage pass, this pass does not check a discount character or
                    // the default discount number. Any row with a non-null DISC_AMT proceeds.
                    mcId = row.get(0).toString();
                    eachFlg = row.get(1).toString();
                    totalAmt = (BigDecimal) row.get(2);
                    discAmt = (BigDecimal) row.get(3);
                    mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                    ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                    camRecKey = (BigDecimal) row.get(7);
                    maxPromoFlg = (String) row.get(10);
                    maxPromotion = (row.get(11) != null && !((row.get(11) + "").length() == 0)
                            ? new BigDecimal(row.get(11) + "").shortValue() : 0);
                    vipBirthdayFlg = (String) row.get(12);
                    if (todayIsValidBirthday && ZposGlobal.zposlogic.zposmas.vipID != null
                            && !(ZposGlobal.zposlogic.zposmas.vipID.trim().length() == 0)
                            && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                        List<RowSet> rowSets;
                        rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?",
                                new Object[]{camRecKey, ZposGlobal.zposlogic.zposmas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            for (RowSet rowSet : rowSets) {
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

                    BigDecimal mcRecKey;
                    List<Object> entities;
                    if (enjoyMaxVipPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "V");
                    } else if (enjoyMaxPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "P");
                    }

                    if ("".equals(mcgrpId)) {
                        mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());
                        entities = LocalPersistence.getResultList(PosMcHeadException.class,
                                "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                        if (entities != null && !entities.isEmpty()) {
                            for (int i = 0; i < listSize; i++) {
                                ZposGlobal.zposlogic.getZposline(i);
                                if ((ZposGlobal.zposlogic.zposline.structZposline.headMcId == null
                                        || ZposGlobal.zposlogic.zposline.structZposline.headMcId.length() == 0)
                                        && !(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null
                                        || !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg))) {
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                            || ("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                            ? true : (!("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                                        isFind = false;
                                        for (Object entity : entities) {
                                            PosMcHeadException posMcHeadException = (PosMcHeadException) entity;
                                            if (!(posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                                    || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                    ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat8Id
                                            ))) {
                                                continue;
                                            }
                                            isFind = true;
                                            break;
                                        }
                                        if (!isFind) {
                                            camTotalAmt = camTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                            ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                                            matchLastIndex = i;
                                        }
                                    }
                                }
                            }
                        } else {
                            camTotalAmt = totalHeadAmtTmp;
                        }
                    } else {
                        entities = LocalPersistence.getResultList(PosMcGrpItem.class,
                                "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                        if (entities != null && !entities.isEmpty()) {
                            for (int i = 0; i < listSize; i++) {
                                ZposGlobal.zposlogic.getZposline(i);
                                if ((ZposGlobal.zposlogic.zposline.structZposline.headMcId == null
                                        || ZposGlobal.zposlogic.zposline.structZposline.headMcId.length() == 0)
                                        && !(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null
                                        || !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg))) {
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                            || ("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                            ? true : (!("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                                        for (Object entity : entities) {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                            if (!(posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals(""))) {
                                                if (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId())
                                                        || (!(posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())))
                                                        || (!(posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())))
                                                        || (!(posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())))
                                                        || (!(posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())))
                                                        || (!(posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))) {
                                                    continue;
                                                }
                                            }
                                            if (!(posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue;
                                            }
                                            camTotalAmt = camTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                            ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                                            matchLastIndex = i;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            camTotalAmt = totalHeadAmtTmp;
                        }
                    }
                    if ("N".equals(eachFlg)) {
                        if (totalAmt.compareTo(camTotalAmt) <= 0) {
                            // The fixed amount is granted once, whatever the size of the excess
                            // over the threshold.
                            singleDiscAmt = discAmt;
                        } else {
                            enjoyCampaignValue = false;
                        }
                    } else {
                        if (totalAmt.compareTo(camTotalAmt) <= 0) {
                            // The fixed amount repeats once per whole threshold within the counted
                            // amount. Example: discAmt 15, camTotalAmt 350, totalAmt 100 give 15 *
                            // floor(3.5) = 45. Unlike the percentage pass, this multiplier uses
                            // camTotalAmt.
                            singleDiscAmt = discAmt.multiply(ZposArith.roundDown(camTotalAmt.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        } else {
                            enjoyCampaignValue = false;
                        }
                    }
                    if (enjoyCampaignValue) {
                        ZposGlobal.zposlogic.addPosline();
                        if (matchLastIndex >= 0) {
                            ZposGlobal.zposlogic.insertPoslineToList(matchLastIndex+1);
                        }
                        String headerDiscTitle = new ZposCampaignUtility().bundle.getString("STRING_HEAD_DISC");
                        ZposGlobal.zposlogic.zposline.structZposline.name = headerDiscTitle;
                        ZposGlobal.zposlogic.zposline.structZposline.lineType = "M";
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = singleDiscAmt.multiply(ZposConstants.MINUS_ONE);
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = singleDiscAmt;
                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                        ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                        ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.MINUS_ONE;
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = singleDiscAmt;
                        ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                        ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = "Y".equals(ptsFlg) ? ONE : ZERO;
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                        ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;

                        if (matchLastIndex < 0) {
                            ZposGlobal.zposlogic.addZposlineToList();
                        }
                        ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                    } else {
                        ZposCommonUtility.recovery();
                    }
                }
            }

            matchLastIndex = -1;
            // Amount-over-threshold header discounts (EACH_FLG = 'X')
            if (discountAmt1.compareTo(BigDecimal.ZERO) == 0
                && discountAmt2.compareTo(BigDecimal.ZERO) == 0 && totalHeadAmtTmp.compareTo(BigDecimal.ZERO) > 0) {
                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, "
                    + "A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY "
                    + "AND A.APP_CODE != 'POSDISCPTSN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= 0 "
                    + "AND B.DISC_AMT IS NOT NULL AND A.STATUS_FLG = 'E' AND B.EACH_FLG ='X' AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                    + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                    + (ZposGlobal.zposlogic.zposmas.pmId != null && !ZposGlobal.zposlogic.zposmas.pmId.equals("")
                            ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ")
                    + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                    + "ORDER BY B.TOTAL_AMT DESC"
                    , params);
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    boolean enjoyCampaignValue = true;
                    boolean enjoyMaxVipPromotion = false;
                    boolean enjoyMaxPromotion = false;
                    boolean isFind;
                    BigDecimal singleDiscAmt = ZERO;
                    BigDecimal camTotalAmt = ZERO;
                    ZposCommonUtility.backup();
                    Vector row = (Vector) iterator.next();
                    mcId = row.get(0).toString();
                    eachFlg = row.get(1).toString();
                    // In this pass, index 6 holds the DISC_NUM column of this query and index 3
                    // holds DISC_AMT. A null or blank value at index 6 skips the row.
                    discChr = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                    if ("".equals(discChr)) {
                        continue;
                    }
                    totalAmt = (BigDecimal) row.get(2);
                    discNum = (BigDecimal) row.get(3);
                    // Rows whose value at index 3 equals the default discount number are skipped
                    // before any line is tagged, so no backup needs to be recovered for them.
                    discNumComp = discNum.compareTo(ZposGlobal.zposlogic.zposSetting.defDiscNum);
                    if (discNumComp == 0) {
                        continue;
                    }
                    mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                    ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                    camRecKey = (BigDecimal) row.get(7);
                    maxPromoFlg = (String) row.get(10);
                    maxPromotion = (row.get(11) != null && !((row.get(11) + "").length() == 0)
                            ? new BigDecimal(row.get(11) + "").shortValue() : 0);
                    vipBirthdayFlg = (String) row.get(12);
                    if (todayIsValidBirthday && ZposGlobal.zposlogic.zposmas.vipID != null
                            && !(ZposGlobal.zposlogic.zposmas.vipID.trim().length() == 0)
                            && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion.shortValue() > 0) {
                        List<RowSet> rowSets;
                        rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?",
                                new Object[]{camRecKey, ZposGlobal.zposlogic.zposmas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            for (RowSet rowSet : rowSets) {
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

                    BigDecimal mcRecKey;
                    List<Object> entities;
                    if (enjoyMaxVipPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "V");
                    } else if (enjoyMaxPromotion) {
                        recKeyToMcMappings.put(camRecKey, mcId);
                        recKeyToMcTypeMappings.put(camRecKey, "P");
                    }

                    if ("".equals(mcgrpId)) {
                        mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());
                        entities = LocalPersistence.getResultList(PosMcHeadException.class,
                                "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{mcRecKey});
                        if (entities != null && !entities.isEmpty()) {
                            for (int i = 0; i < listSize; i++) {
                                ZposGlobal.zposlogic.getZposline(i);
                                if ((ZposGlobal.zposlogic.zposline.structZposline.headMcId == null
                                        || ZposGlobal.zposlogic.zposline.structZposline.headMcId.length() == 0)
                                        && !(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null
                                        || !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg))) {
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                            || ("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                            ? true : (!("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                                        isFind = false;
                                        for (Object entity : entities) {
                                            PosMcHeadException posMcHeadException = (PosMcHeadException) entity;
                                            if (!(posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id())))  {
                                                continue;
                                            }
                                            if (!(posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                                    || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                    ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                    ZposGlobal.zposlogic.zposline.structZposline.cat8Id
                                            ))) {
                                                continue;
                                            }
                                            isFind = true;
                                            break;
                                        }
                                        if (!isFind) {
                                            camTotalAmt = camTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                            ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                                            matchLastIndex = i;
                                        }
                                    }
                                }
                            }
                        } else {
                            camTotalAmt = totalHeadAmtTmp;
                        }
                    } else {
                        entities = LocalPersistence.getResultList(PosMcGrpItem.class,
                                "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                        if (entities != null && !entities.isEmpty()) {
                            for (int i = 0; i < listSize; i++) {
                                ZposGlobal.zposlogic.getZposline(i);
                                if ((ZposGlobal.zposlogic.zposline.structZposline.headMcId == null
                                        || ZposGlobal.zposlogic.zposline.structZposline.headMcId.length() == 0)
                                        && !(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null
                                        || !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg))) {
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.discType == null
                                            || ("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                            ? true : (!("N").equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                                        for (Object entity : entities) {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                            if (!(posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals(""))) {
                                                if (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId())
                                                        || (!(posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())))
                                                        || (!(posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())))
                                                        || (!(posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())))
                                                        || (!(posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())))
                                                        || (!(posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))) {
                                                    continue;
                                                }
                                            }
                                            if (!(posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id()))) {
                                                continue;
                                            }
                                            if (!(posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("")) && (!ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue;
                                            }
                                            camTotalAmt = camTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                                            ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                                            matchLastIndex = i;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            camTotalAmt = totalHeadAmtTmp;
                        }
                    }
                    // Only the part above the threshold is discounted, up to discAmt. Example:
                    // camTotalAmt 250, totalAmt 200, discAmt 80 give min(50, 80) = 50. The
                    // comparison is strict, so a counted amount exactly equal to the threshold
                    // gets nothing.
                    if (camTotalAmt.compareTo(totalAmt) > 0) {
                        singleDiscAmt = ((camTotalAmt.subtract(totalAmt)).compareTo(discAmt) > 0
                                ? discAmt : camTotalAmt.subtract(totalAmt));
                    } else {
                        enjoyCampaignValue = false;
                    }
                    if (enjoyCampaignValue) {
                        ZposGlobal.zposlogic.addPosline();
                        if (matchLastIndex >= 0) {
                            ZposGlobal.zposlogic.insertPoslineToList(matchLastIndex+1);
                        }
                        String headerDiscTitle = new ZposCampaignUtility().bundle.getString("STRING_HEAD_DISC");
                        ZposGlobal.zposlogic.zposline.structZposline.name = headerDiscTitle;
                        ZposGlobal.zposlogic.zposline.structZposline.lineType = "M";
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = singleDiscAmt.multiply(ZposConstants.MINUS_ONE);
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = singleDiscAmt;
                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                        ZposGlobal.zposlogic.zposline.structZposline.headMcId = mcId;
                        ZposGlobal.zposlogic.zposline.structZposline.svId = svId;
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.MINUS_ONE;
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = singleDiscAmt;
                        ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                        ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = "Y".equals(ptsFlg) ? ONE : ZERO;
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                        ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;

                        if (matchLastIndex < 0) {
                            ZposGlobal.zposlogic.addZposlineToList();
                        }
                        ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                    } else {
                        ZposCommonUtility.recovery();
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            // Every failure is logged and ends in false, including a ClassCastException from an
            // unexpected column type or a NumberFormatException from the use count.
            LOG.error("calculate campaign for total receipt discount failed", ex);
        }
        return false;
    }
    

    /**
     * Returns a two-entry map keyed "retailNetPrice" and "retailMinPrice" for one stock item at
     * one location. pluId is not read here. When no STKMAS_LOC row exists, both entries are zero
     * rather than absent, so callers can read either key without a null check.
     */
    public static Map<String, BigDecimal> getLocSellingPrice (String locId, String vipId, String pluId, String stkId) {
        Map<String, BigDecimal> mapping = new HashMap<String, BigDecimal>();

        // If nothing is loaded yet, then read from database
        List<Object> entities = new ArrayList<Object>();
        String querystr;

        // The list is created empty just above, so this block always runs and the STKMAS_LOC
        // lookup happens on every call.
        if (entities == null || entities.isEmpty()) {
            if (vipId != null && vipId.isEmpty() == false) {
                querystr = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
                entities = LocalPersistence.getResultList(StkmasLoc.class, querystr, new Object[]{stkId, locId});
            } else {
                querystr = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
                entities = LocalPersistence.getResultList(StkmasLoc.class, querystr, new Object[]{stkId, locId});
            }

        }

        // If database return result
        if (entities != null && entities.isEmpty() == false) {
            // Only the first row is used; STK_ID plus LOC_ID is expected to pick out one location
            // price row.
            Object entity = entities.get(0);

            // If vip id is set
            if (vipId != null && vipId.isEmpty() == false) {
                mapping.put("retailNetPrice", ((StkmasLoc) entity).getRetailVipPrice());
                mapping.put("retailMinPrice", ((StkmasLoc) entity).getRetailNetPrice());
            } else {
                mapping.put("retailNetPrice", ((StkmasLoc) entity).getRetailNetPrice());
                mapping.put("retailMinPrice", ((StkmasLoc) entity).getRetailNetPrice());
            }
        } // If database no result
        else {
            mapping.put("retailNetPrice", ZERO);
            mapping.put("retailMinPrice", ZERO);

        }

        return mapping;
    }



    /**
     * Spreads a bundle discount across every line that still has needDistribute set and matches
     * mcId, subMcId and subMcRemark. Each line gets a share in proportion to its lineTotalAftDisc.
     * Its net price, discNum and discChr are then rewritten so that the group total drops by
     * exactly |discAmt|. Returns true once the lines are rewritten. Returns false when nothing is
     * done or when any exception is caught and logged. Lines already changed before an exception
     * stay changed.
     */
    private boolean distributeDiscAmtToBundleItems(String mcId, String subMcId, String subMcRemark, BigDecimal discAmt) {
        try {
            // The discount arrives as a negative amount. Zero or a positive value means there is
            // nothing to take off, so no line is touched.
            if (discAmt.compareTo(BigDecimal.ZERO) >= 0) {
                return false;
            }
            // Distribution is only done for transaction types "A" and "G".
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            BigDecimal grandTotal = BigDecimal.ZERO;
            BigDecimal grandLineTtlAftDisc = BigDecimal.ZERO;
            BigDecimal netPrice = BigDecimal.ZERO;
            BigDecimal stkQty = BigDecimal.ZERO;

            //find max net price and store its line no    
            BigDecimal maxNetPrice = BigDecimal.ZERO;
            Integer maxNetPriceLineNo = null;

            List<Integer> lineNos = new ArrayList<Integer>();

            //stage 1: find grand total
            for (int i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                // A null subMcRemark on either side counts as "", so a null remark and an empty
                // remark match each other.
                if (ZposGlobal.zposlogic.zposline.structZposline.needDistribute
                        && mcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)
                        && subMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                        && (subMcRemark == null ? "" : subMcRemark).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcRemark == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcRemark)) {
                    grandTotal = grandTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                    netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice;;                    
                    lineNos.add(i);
                    // Tracks the matching line with the largest absolute net price. Because the
                    // test is <=, a tie goes to the later line. That line absorbs the rounding
                    // remainder later.
                    if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0) {
                        maxNetPrice = netPrice;
                        maxNetPriceLineNo = i;                        
                    }
                }
            }
            // A zero or negative group total would make the ratio below meaningless or divide by
            // zero, so the method stops before any line is changed.
            if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                return false;
            }

            //stage 2: distribute discount amount by ratio
            for (int i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if (ZposGlobal.zposlogic.zposline.structZposline.needDistribute
                        && mcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)
                        && subMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                        && (subMcRemark == null ? "" : subMcRemark).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcRemark == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcRemark)) {
                    stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                    BigDecimal listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;                    
                    // This line's share of the discount is |discAmt| times lineTotalAftDisc
                    // divided by grandTotal. For example, a discount of -10 over lines of 60 and
                    // 40 (grandTotal 100) gives shares of 6 and 4, before price rounding.
                    BigDecimal discOffAmt = ZposArith.getRoundPrice(discAmt.abs().multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc).divide(grandTotal,10,BigDecimal.ROUND_HALF_UP));                    
                    // The new unit price is the reduced line total divided by quantity. Using the
                    // example above with a quantity of 3 on the 60 line, (60 - 6) / 3 = 18. A zero
                    // stkQty throws here and ends in the catch block.
                    BigDecimal newNetPrice = ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.subtract(discOffAmt).divide(stkQty,10,BigDecimal.ROUND_HALF_UP));
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, newNetPrice);
                    String discChr = discNum.toString()+"%";                    
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = discChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = discNum;
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = newNetPrice;
                    // Clearing the flag keeps the same line from taking part in a later
                    // distribution for the same campaign.
                    ZposGlobal.zposlogic.zposline.structZposline.needDistribute = false;
                    // The line total is recomputed from the rounded unit price, so the line may
                    // land a little off its exact share. grandLineTtlAftDisc collects the actual
                    // totals so the shortfall can be measured.
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                    grandLineTtlAftDisc = grandLineTtlAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                }
            }

            // Rounding each unit price and multiplying by quantity can leave the group total a few
            // cents away from grandTotal - |discAmt|. The block below pushes that difference back
            // onto the lines.
            if (grandTotal.subtract(discAmt.abs()).compareTo(grandLineTtlAftDisc) != 0) {
                //if the distribute amount is not exactly equals to grandTotal, then do modification on the item with maximum net price                
                BigDecimal diffAmt = grandTotal.subtract(discAmt.abs()).subtract(grandLineTtlAftDisc);
                BigDecimal leftDiffAmt = BigDecimal.ZERO;
                if (maxNetPriceLineNo != null) {
                    ZposGlobal.zposlogic.getZposline(maxNetPriceLineNo);
                    stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                    BigDecimal listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                    BigDecimal lineAfterDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    // The whole remaining difference is first added to the line with the largest
                    // net price and then spread over its quantity. Because the new price is
                    // rounded again, only part of the difference may be absorbed.
                    BigDecimal tempNetPrice = ZposArith.getRoundPrice(lineAfterDisc.add(diffAmt).divide(stkQty,10,BigDecimal.ROUND_HALF_UP));
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                    String discChr = discNum.toString() + "%";
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = tempNetPrice;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = discChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = discNum;
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                    // leftDiffAmt is whatever the recomputed line total did not absorb. For
                    // example, a difference of 0.05 on a line of quantity 3 can only move that
                    // line in steps of 3 times the smallest price step, so some amount may be left
                    // over.
                    leftDiffAmt = diffAmt.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.subtract(lineAfterDisc));                    
                }
                if (leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                    //if modification on the item with maximum net price do not have enough amount
                    //then do modification on other items as well
                    for (Integer k : lineNos) {
                        if(k.equals(maxNetPriceLineNo)){
                            continue;
                        }
                        if (leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                            ZposGlobal.zposlogic.getZposline(k);
                            stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                            BigDecimal listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                            BigDecimal lineAfterDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                            BigDecimal tempNetPrice = ZposArith.getRoundPrice(lineAfterDisc.add(leftDiffAmt).divide(stkQty,10,BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = tempNetPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.discChr = discChr;
                            ZposGlobal.zposlogic.zposline.structZposline.discNum = discNum;
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = leftDiffAmt.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.subtract(lineAfterDisc));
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
	

    /**
     * check replace the item in campaign to buy item
     */
    private boolean chkReplaceCamWithBuy(String orgId, PosMcItemCam posMcItemCam, Stkmas camStkmas, Stkmas buyStkmas) {
        try {
            if (posMcItemCam == null) {
                return false;
            }
            BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
            //find buy item under this campaign line
            List<Object> entities = LocalPersistence.getResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) ORDER BY REC_KEY ASC", new Object[]{recKey});
            // With no qualifying buy rows, replacement is never allowed.
            if (entities != null && !entities.isEmpty()) {
                PosMcItemBuy posMcItemBuy;
                boolean canExchange = false;
                for (Object e : entities) {
                    posMcItemBuy = (PosMcItemBuy) e;

                    //check buy item setting
                    if ((((posMcItemBuy.getCat1Id() == null || posMcItemBuy.getCat1Id().equals("") || posMcItemBuy.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id()))
                            && (posMcItemBuy.getCat2Id() == null || posMcItemBuy.getCat2Id().equals("") || posMcItemBuy.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id()))
                            && (posMcItemBuy.getCat3Id() == null || posMcItemBuy.getCat3Id().equals("") || posMcItemBuy.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id()))
                            && (posMcItemBuy.getCat4Id() == null || posMcItemBuy.getCat4Id().equals("") || posMcItemBuy.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id()))
                            && (posMcItemBuy.getCat5Id() == null || posMcItemBuy.getCat5Id().equals("") || posMcItemBuy.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id()))
                            && (posMcItemBuy.getCat6Id() == null || posMcItemBuy.getCat6Id().equals("") || posMcItemBuy.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id()))
                            && (posMcItemBuy.getCat7Id() == null || posMcItemBuy.getCat7Id().equals("") || posMcItemBuy.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id()))
                            && (posMcItemBuy.getCat8Id() == null || posMcItemBuy.getCat8Id().equals("") || posMcItemBuy.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id()))
                            && (posMcItemBuy.getBrandId() == null || posMcItemBuy.getBrandId().equals("") || posMcItemBuy.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())))
                            && (posMcItemBuy.getMcgrpId() == null || posMcItemBuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id()))) == false) {
                        continue;
                    }

                    //check campaign item setting                    
                    canExchange = false;
                    // The campaign line's own settings must also accept the buy item.
                    if ((((posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("") || posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id()))
                            && (posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("") || posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id()))
                            && (posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("") || posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id()))
                            && (posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("") || posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id()))
                            && (posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("") || posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id()))
                            && (posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("") || posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id()))
                            && (posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("") || posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id()))
                            && (posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("") || posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id()))
                            && (posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("") || posMcItemCam.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())))
                            && (posMcItemCam.getMcgrpId() == null || posMcItemCam.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id()))) == false) {
                        return canExchange;
                    }

                    //check buy item under this campaign line to campaign item                    
                    if (posMcItemBuy.getCat1Id() != null && posMcItemBuy.getCat1Id().equals("") == false && posMcItemBuy.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat2Id() != null && posMcItemBuy.getCat2Id().equals("") == false && posMcItemBuy.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat3Id() != null && posMcItemBuy.getCat3Id().equals("") == false && posMcItemBuy.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat4Id() != null && posMcItemBuy.getCat4Id().equals("") == false && posMcItemBuy.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat5Id() != null && posMcItemBuy.getCat5Id().equals("") == false && posMcItemBuy.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat6Id() != null && posMcItemBuy.getCat6Id().equals("") == false && posMcItemBuy.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat7Id() != null && posMcItemBuy.getCat7Id().equals("") == false && posMcItemBuy.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat8Id() != null && posMcItemBuy.getCat8Id().equals("") == false && posMcItemBuy.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getBrandId() != null && posMcItemBuy.getBrandId().equals("") == false && posMcItemBuy.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getMcgrpId() != null && posMcItemBuy.getMcgrpId().equals("") == false && ZposCommonUtility.checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }

                    //check campaign item setting to campaign item
                    if (posMcItemCam.getCat1Id() != null && posMcItemCam.getCat1Id().equals("") == false && posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat2Id() != null && posMcItemCam.getCat2Id().equals("") == false && posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat3Id() != null && posMcItemCam.getCat3Id().equals("") == false && posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat4Id() != null && posMcItemCam.getCat4Id().equals("") == false && posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat5Id() != null && posMcItemCam.getCat5Id().equals("") == false && posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat6Id() != null && posMcItemCam.getCat6Id().equals("") == false && posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat7Id() != null && posMcItemCam.getCat7Id().equals("") == false && posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat8Id() != null && posMcItemCam.getCat8Id().equals("") == false && posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getBrandId() != null && posMcItemCam.getBrandId().equals("") == false && posMcItemCam.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getMcgrpId() != null && posMcItemCam.getMcgrpId().equals("") == false && ZposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }
                    canExchange = true;
                    break;
                }
                return canExchange;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            return false;
        }
    }
    private static final Character YES = 'Y';
    private static final BigDecimal MIMUS_ONE = new BigDecimal(-1);

    /**
     * Returns line indexes ordered by ascending net price, using a repeated minimum search that
     * takes quadratic time. The method returns null if any error occurs, for example a null net
     * price during the compareTo call.
     */
    private List<Integer> getPoslineOrderByNetPriceAsc() {
        try {
            List<Integer> list = new ArrayList<>();
            Map<Integer, BigDecimal> map = new HashMap<>();
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            for (int i = 0; i < listSize; i++) {
                // getZposline loads line i into the shared zposline field, which must happen
                // before its struct is read.
                ZposGlobal.zposlogic.getZposline(i);
                map.put(i, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
            }

            // repeatedly pick the not yet listed line with the lowest net price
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
    
    public static void doUseVoucher(String useSvId) {
        boolean doNothing = true;
        try {
            // Vouchers apply only to a sale with a VIP, at least one voucher and one line, a
            // non-empty voucher id, and the setting enabled. A voucher already in usedVouchers is
            // not applied a second time.
            if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
                return;
            }
            int svListSize = ZposGlobal.zposlogic.zposvoucherList.size();
            int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
            if (svListSize == 0 || lineListSize == 0) {
                return;
            }
            if (useSvId == null || useSvId.length() == 0) {
                return;
            }

            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
                return;
            }

            if (ZposGlobal.zposlogic.usedVouchers.contains(useSvId)) {
                return;
            }

            // Set only after every guard has passed, so the finally block recalculates totals only
            // when lines may have been changed, including when an exception escapes midway.
            doNothing = false;

            BigDecimal discount = null;
            BigDecimal docTotalAmt = ZERO;

            for (int i = 0; i < svListSize; i++) {
                ZposGlobal.zposlogic.getZposvoucher(i);
                Character stkContFlg = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg;
                BigDecimal totalAmt = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.totalAmt;
                discount = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.discount;
                Character couponType = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.couponType;
                String svtypeId = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svtypeId;
                String svId = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId;

                // Only an enabled voucher whose id matches is applied. The loop goes on over the
                // remaining vouchers, so every enabled entry with this id is processed.
                if (useSvId.equals(svId) && ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled) {
                    if (YES.equals(stkContFlg)) {
                        List<Object> entities = LocalPersistence.getResultList(
                                SvtypeStk.class,
                                "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?",
                                new Object[]{svtypeId}
                        );

                        // If the voucher type has no stock rows, no line is tagged and no discount
                        // line is added for this voucher.
                        if (entities == null || entities.isEmpty()) {
                            continue;
                        }
                        for (int k = 0; k < lineListSize; k++) {
                            ZposGlobal.zposlogic.getZposline(k);
                            boolean isFind = false;
                            // A line already tagged with a voucher id is never counted again, so
                            // each sale line backs at least one voucher.
                            if (ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0) {
                                for (Object entity : entities) {
                                    SvtypeStk svtypeStk = (SvtypeStk) entity;
                                    // the line qualifies when it meets every restriction set on the voucher type
                                    if (!"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                            && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && (svtypeStk.getStkId() == null || "".equals(svtypeStk.getStkId()) || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(svtypeStk.getStkId()))
                                            && (svtypeStk.getCat1Id() == null || svtypeStk.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(svtypeStk.getCat1Id()))
                                            && (svtypeStk.getCat2Id() == null || svtypeStk.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(svtypeStk.getCat2Id()))
                                            && (svtypeStk.getCat3Id() == null || svtypeStk.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(svtypeStk.getCat3Id()))
                                            && (svtypeStk.getCat4Id() == null || svtypeStk.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(svtypeStk.getCat4Id()))
                                            && (svtypeStk.getCat5Id() == null || svtypeStk.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(svtypeStk.getCat5Id()))
                                            && (svtypeStk.getCat6Id() == null || svtypeStk.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(svtypeStk.getCat6Id()))
                                            && (svtypeStk.getCat7Id() == null || svtypeStk.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(svtypeStk.getCat7Id()))
                                            && (svtypeStk.getCat8Id() == null || svtypeStk.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(svtypeStk.getCat8Id()))
                                            && (svtypeStk.getBrandId() == null || svtypeStk.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(svtypeStk.getBrandId()))
                                            && (svtypeStk.getMcgrpId() == null || svtypeStk.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                            svtypeStk.getMcgrpId(),
                                            ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                            ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat8Id
                                    ))) {
                                        isFind = true;
                                        break;
                                    }
                                }
                            }
                            if (isFind) {
                                docTotalAmt = docTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                ZposGlobal.zposlogic.zposline.structZposline.svId = useSvId;
                            }
                        }
                    } else {
                        for (int k = 0; k < lineListSize; k++) {
                            ZposGlobal.zposlogic.getZposline(k);
                            if ((ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0)
                                    && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                    && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                            ) {
                                docTotalAmt = docTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                ZposGlobal.zposlogic.zposline.structZposline.svId = useSvId;
                            }
                        }
                    }

                    // The discount line is added, and the voucher marked used, only for a positive
                    // discount. With a zero discount, the matched lines keep the svId tag but the
                    // voucher is not recorded in usedVouchers.
                    if (discount.compareTo(ZERO) > 0) {
                        ZposGlobal.zposlogic.addPosline();
                        ZposGlobal.zposlogic.zposline.structZposline.pluId = useSvId;
                        ZposGlobal.zposlogic.zposline.structZposline.stkId = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkId;
                        ZposGlobal.zposlogic.zposline.structZposline.name = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkName + "-" + useSvId;
                        ZposGlobal.zposlogic.zposline.structZposline.uomId = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkUomId;
                        ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkLineType;
                        ZposGlobal.zposlogic.zposline.structZposline.discType = "P";
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotal = ZERO;
                        // The discount line carries the amount as a negative total with quantity
                        // -1. For example, a discount of 20 gives lineTotalAftDisc -20,
                        // lineTotalDisc 20, netPrice 20 and lineTotal 0.
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = discount.multiply(MIMUS_ONE);
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = discount;
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty =  MIMUS_ONE;
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = discount;
                        ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZERO;
                        ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                        ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkVipPointCoef;
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                        ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.ref1 = useSvId;
                        // A coefficient of zero still counts as earning points. Only a negative
                        // coefficient turns points off.
                        if (ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef.compareTo(ZERO) >= 0) {
                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "Y";
                        } else {
                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "N";
                        }
                        ZposGlobal.zposlogic.addZposlineToList();
                        // zposvoucher still refers to the voucher matched in this iteration,
                        // because addPosline does not change it.
                        ZposGlobal.zposlogic.zposvoucher.structXposvoucher.used = true;
                        ZposGlobal.zposlogic.usedVouchers.add(useSvId);
                    }
                }
            }

        } finally {
            // This runs even if processing throws, so document totals, voucher state and line
            // numbers stay consistent with whatever lines were already tagged or added.
            if (!doNothing) {
                ZposDocumentUtility.calDocumentMasTotal();
                ZposBussinessUtility.updateVouchers();
                ZposCommonUtility.resetXposlineNo();
            }
        }
    }

    /**
     * Clears the voucher tag from its lines and removes the discount lines. Totals are
     * recalculated only when at least one discount line was actually removed.
     */
    public static void doRemoveVoucher(String useSvId) {
        if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
            return;
        }
        int svListSize = ZposGlobal.zposlogic.zposvoucherList.size();
        int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }
        if (useSvId == null || useSvId.length() == 0) {
            return;
        }

        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
            return;
        }

        boolean isRemoved = false;

        // Walk backwards so that removing line k does not shift the indexes of lines not yet
        // visited.
        for (int k = lineListSize - 1; k >= 0; k--) {
            ZposGlobal.zposlogic.getZposline(k);
            if (useSvId.equals(ZposGlobal.zposlogic.zposline.structZposline.svId)) {
                ZposGlobal.zposlogic.zposline.structZposline.svId = "";
            }
            if (ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkId.equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
                // This removes every line carrying the voucher-tax stock id, not only the line
                // created for useSvId, so any other applied voucher loses its discount line too.
                ZposGlobal.zposlogic.zposlineList.remove(k);
                isRemoved = true;
            }
        }

        if (ZposGlobal.zposlogic.usedVouchers.contains(useSvId)) {
            ZposGlobal.zposlogic.usedVouchers.remove(useSvId);
        }

        for (int i = 0; i < svListSize; i++) {
            ZposGlobal.zposlogic.getZposvoucher(i);
            // Only the first voucher entry with this id is reset.
            if (useSvId.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId)) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.used = false;
                break;
            }
        }

        if (isRemoved) {
            ZposDocumentUtility.calDocumentMasTotal();
            ZposBussinessUtility.updateVouchers();
            ZposCommonUtility.resetXposlineNo();
        }
    }

    /**
     * Clears every voucher tag and discount line and marks all vouchers unused, under the same
     * VIP, list and setting guards as applying a voucher.
     */
    public static void doResetVouchers() {
        if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
            return;
        }
        int svListSize = ZposGlobal.zposlogic.zposvoucherList.size();
        int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
            return;
        }

        // Walk backwards so that removals do not skip the line that follows.
        for (int k = lineListSize - 1; k >= 0; k--) {
            ZposGlobal.zposlogic.getZposline(k);
            ZposGlobal.zposlogic.zposline.structZposline.svId = "";
            if (ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkId.equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
                ZposGlobal.zposlogic.zposlineList.remove(k);
            }
        }

        ZposGlobal.zposlogic.usedVouchers.clear();

        for (int i = 0; i < svListSize; i++) {
            ZposGlobal.zposlogic.getZposvoucher(i);
            ZposGlobal.zposlogic.zposvoucher.structXposvoucher.used = false;
        }

        doUpdateVouchers();

        // Totals and line numbers are recalculated last, after all lines have been removed and
        // voucher state has been reset.
        ZposDocumentUtility.calDocumentMasTotal();

        ZposCommonUtility.resetXposlineNo();
    }

    /**
     * Re-evaluates which unused vouchers may still be offered, based on the vouchers already used
     * and the lines not yet paid by a voucher. It changes only the enabled flag of unused
     * vouchers.
     */
    public static void doUpdateVouchers() {
        // Vouchers belong to a member, so with no VIP ID nothing is changed.
        if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
            return;
        }
        int svlistSize = ZposGlobal.zposlogic.zposvoucherList.size();
        int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
        // With no vouchers or no lines there is nothing to enable or disable.
        if (svlistSize == 0 || lineListSize == 0) {
            return;
        }
        // The whole check runs only when the setting is exactly "Y". Null or any other value
        // leaves every voucher as it is.
        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
            return;
        }
        BigDecimal docTotalAmt = ZERO;
        Set<String> disableSvType = new HashSet<String>();
        boolean fullEnjoy = false;
        // First pass: collect the voucher types already in use. Also note whether any used voucher
        // lacks the stock restriction flag.
        for (String svId : ZposGlobal.zposlogic.usedVouchers) {
            for (int i = 0; i < svlistSize; i++) {
                ZposGlobal.zposlogic.getZposvoucher(i);
                if (svId.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId)) {
                    disableSvType.add(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svtypeId);
                    // A used voucher without the 'Y' flag sets fullEnjoy, and then every other
                    // unused voucher is disabled below.
                    if (!YES.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg)) {
                        fullEnjoy = true;
                    }
                    // Only the first voucher with a matching svId counts for each used id.
                    break;
                }
            }
        }

        for (int i = 0; i < svlistSize; i++) {
            ZposGlobal.zposlogic.getZposvoucher(i);
            Character stkContFlg = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg;
            BigDecimal totalAmt = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.totalAmt;
            Character couponType = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.couponType;
            String svtypeId = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svtypeId;
            // Used vouchers keep their current state; only the others are re-evaluated.
            if (ZposGlobal.zposlogic.usedVouchers.contains(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId)) {
                continue;
            }
            // The order of these checks matters. The same type as a used voucher, then fullEnjoy,
            // then "restricted while something is used" each disable the voucher and skip the
            // enabling logic.
            if (disableSvType.contains(svtypeId)) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = false;
                continue;
            }
            if (fullEnjoy) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = false;
                continue;
            }
            // Once any voucher is used, no further stock-restricted voucher can be added.
            if (!ZposGlobal.zposlogic.usedVouchers.isEmpty() && YES.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg)) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = false;
                continue;
            }
            if (YES.equals(stkContFlg)) {
                // Stock-restricted vouchers need SVTYPE_STK rows. With no rows the voucher is
                // skipped and its enabled flag is left unchanged.
                List<Object> entities = LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{svtypeId});
                if (entities == null || entities.isEmpty()) {
                    continue;
                }
                for (int k = 0; k < lineListSize; k++) {
                    ZposGlobal.zposlogic.getZposline(k);
                    // Lines that already carry an svId were paid by a voucher and take no part in
                    // matching.
                    if (ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0) {
                        // look for the first stock rule that matches this line
                        for (Iterator iter = entities.iterator(); iter.hasNext();) {
                            SvtypeStk svtypeStk = (SvtypeStk) iter.next();
                            // Lines of type "X" never match a stock rule.
                            if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                                continue;
                            }
                            // Each rule field that is null or empty acts as a wildcard. A rule
                            // with only cat1Id "A" set matches every line whose cat1Id is "A",
                            // whatever its stock, brand or other categories.
                            if (svtypeStk.getStkId() != null && !"".equals(svtypeStk.getStkId())) {
                                // The line's own field is dereferenced here, so a set rule field
                                // expects a non-null value on the line.
                                if (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(svtypeStk.getStkId())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat1Id() != null && !svtypeStk.getCat1Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(svtypeStk.getCat1Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat2Id() != null && !svtypeStk.getCat2Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(svtypeStk.getCat2Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat3Id() != null && !svtypeStk.getCat3Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(svtypeStk.getCat3Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat4Id() != null && !svtypeStk.getCat4Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(svtypeStk.getCat4Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat5Id() != null && !svtypeStk.getCat5Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(svtypeStk.getCat5Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat6Id() != null && !svtypeStk.getCat6Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(svtypeStk.getCat6Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat7Id() != null && !svtypeStk.getCat7Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(svtypeStk.getCat7Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat8Id() != null && !svtypeStk.getCat8Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(svtypeStk.getCat8Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getBrandId() != null && !svtypeStk.getBrandId().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(svtypeStk.getBrandId())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getMcgrpId() != null && !svtypeStk.getMcgrpId().equals("")) {
                                // The member-group condition is decided by
                                // ZposCommonUtility.checkMcGroup from the organisation, the line's
                                // stock, attributes, brand and categories.
                                if (!ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, svtypeStk.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)) {
                                    continue;
                                }
                            }
                            // Reaching here means every set field of this rule matched, so the
                            // remaining rules are not tried.
                            break;
                        }
                    }
                    // Only coupon type 'A' is enabled, and only when docTotalAmt is at least
                    // totalAmt. The threshold is inclusive.
                    if (couponType.equals('A') && docTotalAmt.compareTo(totalAmt) >= 0) {
                        ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = true;
                    }
                }
            } else {
                // Unrestricted vouchers compare against the total after discount of all lines not
                // paid by a voucher, excluding type "X".
                for (int k = 0; k < lineListSize; k++) {
                    ZposGlobal.zposlogic.getZposline(k);
                    if ((ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0) && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        // docTotalAmt is declared outside the voucher loop, so the sum keeps
                        // growing with each unrestricted voucher processed. With lines of 30 and
                        // 20, the first such voucher sees 50 and the second sees 100.
                        docTotalAmt = docTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                    }
                }
                // A voucher with totalAmt 50 is enabled at docTotalAmt 50 but not at 49.99.
                if (couponType.equals('A') && docTotalAmt.compareTo(totalAmt) >= 0) {
                    ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = true;
                }
            }
        }
    }

    /**
     * Rebuilds zposlineList in ascending list price order. Lines with equal prices keep their
     * current relative order. Each line's lineNo is saved in oriLineNo first so
     * poslineSortByOriLineNo can restore the order later.
     */
    public static void poslineSortByListprice() {
        List<Zposline.StructZposline> newEpbPosLineList = new ArrayList<Zposline.StructZposline>();
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            ZposGlobal.zposlogic.zposline.structZposline.oriLineNo = ZposGlobal.zposlogic.zposline.structZposline.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                // compareTo, not equals, so 10.0 and 10.00 count as one price. Otherwise the same
                // lines would be added twice, once per scale.
                if (price.compareTo(ZposGlobal.zposlogic.zposline.structZposline.listPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                // The price list holds each distinct price once, so every line is re-added exactly
                // once.
                prices.add(ZposGlobal.zposlogic.zposline.structZposline.listPrice);
            }
            newEpbPosLineList.add(ZposGlobal.zposlogic.zposline.structZposline);
        }

        Object[] priceList = prices.toArray();
        // BigDecimal's natural ordering gives ascending prices. A null listPrice on a line would
        // fail in compareTo above.
        Arrays.sort(priceList);

        // The list is cleared only after every line struct has been copied into newEpbPosLineList.
        ZposGlobal.zposlogic.zposlineList.clear();
        for (Object price : priceList) {
            for (Zposline.StructZposline line : newEpbPosLineList) {
                if (line.listPrice.compareTo((BigDecimal) price) == 0) {
                    ZposGlobal.zposlogic.addOriPosLine();
                    // addOriPosLine prepares the current line holder, whose struct is then
                    // replaced by the saved line object before it is added back.
                    ZposGlobal.zposlogic.zposline.structZposline = line;
                    ZposGlobal.zposlogic.addZposlineToList(false);
                }
            }
        }
    }

    /**
     * Same procedure as poslineSortByListprice, but ordered by netPrice. It also overwrites
     * oriLineNo with the current lineNo.
     */
    public static void poslineSortByNetprice() {
        List<Zposline.StructZposline> newEpbPosLineList = new ArrayList<Zposline.StructZposline>();
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            ZposGlobal.zposlogic.zposline.structZposline.oriLineNo = ZposGlobal.zposlogic.zposline.structZposline.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                if (price.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(ZposGlobal.zposlogic.zposline.structZposline.netPrice);
            }
            newEpbPosLineList.add(ZposGlobal.zposlogic.zposline.structZposline);
        }

        Object[] priceList = prices.toArray();
        Arrays.sort(priceList);

        ZposGlobal.zposlogic.zposlineList.clear();
        for (Object price : priceList) {
            for (Zposline.StructZposline line : newEpbPosLineList) {
                if (line.netPrice.compareTo((BigDecimal) price) == 0) {
                    ZposGlobal.zposlogic.addOriPosLine();
                    ZposGlobal.zposlogic.zposline.structZposline = line;
                    ZposGlobal.zposlogic.addZposlineToList(false);
                }
            }
        }
    }

    /**
     * Restores the order saved in oriLineNo by the price sorts. It must run after one of them, or
     * oriLineNo holds whatever value was set before.
     */
    public static void poslineSortByOriLineNo() {
        List<Zposline.StructZposline> newEpbPosLineList = new ArrayList<Zposline.StructZposline>();
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        List<Integer> oriLineNos = new ArrayList<Integer>();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            // Each original line number is kept once, so lines sharing an oriLineNo are re-added
            // together in their current order.
            if (!oriLineNos.contains(ZposGlobal.zposlogic.zposline.structZposline.oriLineNo)) {
                oriLineNos.add(ZposGlobal.zposlogic.zposline.structZposline.oriLineNo);
            }
            newEpbPosLineList.add(ZposGlobal.zposlogic.zposline.structZposline);
        }
        Object[] oriLineNoList = oriLineNos.toArray();
        Arrays.sort(oriLineNoList);

        ZposGlobal.zposlogic.zposlineList.clear();
        for (Object oriLineNo : oriLineNoList) {
            for (Zposline.StructZposline line : newEpbPosLineList) {
                if (line.oriLineNo == (Integer) oriLineNo) {
                    ZposGlobal.zposlogic.addOriPosLine();
                    ZposGlobal.zposlogic.zposline.structZposline = line;
                    ZposGlobal.zposlogic.addZposlineToList(false);
                }
            }
        }
    }

    /**
     * Matches the buy and campaign items of a campaign against the POS lines that have no campaign yet,
     * splits lines where only part of their quantity is needed and applies the campaign prices.
     * The scan is repeated as long as a set of lines has been matched.
     */
    public static Boolean calPoscam5(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg,
            String appCode, String camLocId, String camDocId, String subType, String subType1, BigDecimal bundleAmt, String maxPromoFlg, int maxPromotion, String vipBirthdayFlg) {

        boolean match = false;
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
        int j;
        int buySize = 0;
        int m;
        int camSize = 0;

        List posmcitembuys = new ArrayList();
        List posmcitemcams = new ArrayList();

        BigDecimal totalProportionAmtForBundleSales = ZERO;
        BigDecimal totalProportionQtyForBundleSales = ZERO;

        boolean enjoyMaxVipPromotion = false;
        boolean enjoyMaxPromotion = false;

        do {
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            int i, n, n1;
            match = false;

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);

                if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || ("".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))) && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {

                    stkId = ZposGlobal.zposlogic.zposline.structZposline.stkId;
                    stkattr1 = ZposGlobal.zposlogic.zposline.structZposline.stkattr1;
                    stkattr2 = ZposGlobal.zposlogic.zposline.structZposline.stkattr2;
                    stkattr3 = ZposGlobal.zposlogic.zposline.structZposline.stkattr3;
                    stkattr4 = ZposGlobal.zposlogic.zposline.structZposline.stkattr4;
                    stkattr5 = ZposGlobal.zposlogic.zposline.structZposline.stkattr5;
                    cat1Id = ZposGlobal.zposlogic.zposline.structZposline.cat1Id;
                    cat2Id = ZposGlobal.zposlogic.zposline.structZposline.cat2Id;
                    cat3Id = ZposGlobal.zposlogic.zposline.structZposline.cat3Id;
                    cat4Id = ZposGlobal.zposlogic.zposline.structZposline.cat4Id;
                    cat5Id = ZposGlobal.zposlogic.zposline.structZposline.cat5Id;
                    cat6Id = ZposGlobal.zposlogic.zposline.structZposline.cat6Id;
                    cat7Id = ZposGlobal.zposlogic.zposline.structZposline.cat7Id;
                    cat8Id = ZposGlobal.zposlogic.zposline.structZposline.cat8Id;
                    brandId = ZposGlobal.zposlogic.zposline.structZposline.brandId;

                    Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE C.MAS_REC_KEY = ? AND (C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) AND (C.STKATTR1 ='' OR C.STKATTR1 IS NULL OR C.STKATTR1 = ?) AND (C.STKATTR2 ='' OR C.STKATTR2 IS NULL OR C.STKATTR2 = ?) AND (C.STKATTR3 ='' OR C.STKATTR3 IS NULL OR C.STKATTR3 = ?) AND (C.STKATTR4 ='' OR C.STKATTR4 IS NULL OR C.STKATTR4 = ?) AND (C.STKATTR5 ='' OR C.STKATTR5 IS NULL OR C.STKATTR5 = ?) AND (C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) AND (C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) AND (C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) AND (C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) AND (C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) AND (C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) AND (C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) AND (C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) AND (C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS (SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID AND ((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ? AND (D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) AND (D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?) AND (D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?) AND (D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?) AND (D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?))) AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))",
                            Arrays.asList(itemRecKey, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, stkId, stkattr1,
                            stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id));

                    BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
                    if (buyCount.compareTo(ZERO) == 0) {
                        continue;
                    }

                    if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                        posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", Arrays.asList(itemRecKey));
                    }

                    if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                        ZposCommonUtility.backup();
                        buySize = posmcitembuys.size();
                        totalProportionAmtForBundleSales = ZERO;
                        totalProportionQtyForBundleSales = ZERO;
                        match = false;

                        if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                            posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(itemRecKey));
                            camSize = posmcitemcams.size();
                        }
                        for (m = 0; m < camSize; m++) {
                            PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(m);
                            if (posmcitemcam.getQty().compareTo(ZERO) <= 0) {
                                continue;
                            }
                            stkQty = ZERO;
                            totalStkQty = ZERO;
                            totalPrice = ZERO;
                            List<Object> list = ZposCampaignWizardUtility.getInfoOfCampaignDetail(itemRecKey, posmcitemcam);

                            totalPrice = (BigDecimal) list.get(0);
                            totalStkQty = (BigDecimal) list.get(1);

                            stkQty = totalStkQty;
                            if (stkQty.compareTo(ZERO) == 1) {
                                netPrice = ZposArith.getRoundPrice(posmcitemcam.getNetPrice());
                                for (n1 = 0; n1 < listSize; n1++) {
                                    ZposGlobal.zposlogic.getZposline(n1);

                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || (posmcitemcam.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                            && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || (posmcitemcam.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1)))
                                            && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || (posmcitemcam.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2)))
                                            && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || (posmcitemcam.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3)))
                                            && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || (posmcitemcam.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4)))
                                            && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || (posmcitemcam.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5)))
                                            && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || (posmcitemcam.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                            && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || (posmcitemcam.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                            && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || (posmcitemcam.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                            && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || (posmcitemcam.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                            && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || (posmcitemcam.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                            && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || (posmcitemcam.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                            && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || (posmcitemcam.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                            && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || (posmcitemcam.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                            && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || (posmcitemcam.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                            && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitemcam.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                        if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) > 0) {
                                            //split line
                                            Zposline epbPosLineTemp = new Zposline();
                                            // This assignment replaces the new Zposline with the
                                            // current line object, so epbPosLineTemp refers to
                                            // line n1 itself and its struct is what gets copied
                                            // into the inserted line.
                                            epbPosLineTemp = ZposGlobal.zposlogic.zposline;

                                            // listSize is increased by hand because the inserted
                                            // line lengthens zposlineList, and the outer scan
                                            // bounds rely on this local count, not on the list
                                            // size.
                                            listSize += 1;
                                            ZposGlobal.zposlogic.addPosline();
                                            // The new line goes directly after n1 and keeps the
                                            // quantity that is left over, while line n1 is cut
                                            // down to exactly the campaign quantity. Example: line
                                            // qty 5 with stkQty 2 leaves qty 2 on line n1 and qty
                                            // 3 on the new line.
                                            ZposGlobal.zposlogic.insertPoslineToList((n1 + 1));
                                            ZposGlobal.zposlogic.getZposline((n1 + 1));
                                            ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);

                                            // This runs on the copy, so the copy holds the
                                            // original quantity minus what the campaign uses, and
                                            // it stays unassigned with an empty mcId so a later
                                            // pass can match it again.
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(((stkQty) == null ? BigDecimal.ZERO : stkQty));

                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            // The current line is selected again before the
                                            // campaign is applied, since getZposline changes which
                                            // line zposline points to and the fields below must
                                            // land on line n1, not on the copy.
                                            ZposGlobal.zposlogic.getZposline((n1));
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                            // headFlg and vipDiscFlg are only replaced when the
                                            // line currently has them set to "Y"; a line that
                                            // already carries another value keeps it.
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            // pbcamType stays null in this method because
                                            // enjoyMaxVipPromotion and enjoyMaxPromotion are never
                                            // set to true here.
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            // pdtFlg picks the pricing rule. "A" spreads the
                                            // campaign total over the lines, "B" sets a fixed net
                                            // price, "C" applies netPrice as a percentage
                                            // discount, "D" subtracts netPrice from the current
                                            // net price, and "E" subtracts netPrice from the list
                                            // price. Any other value keeps the recalculated totals
                                            // as they are.
                                            if ((posmcitemcam.getPdtFlg().toString()).equals("A")) {
                                                // On the split path this line takes the full
                                                // quantity still needed, so it gets all of the
                                                // totalPrice that remains.
                                                ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(totalPrice);
                                                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                ZposCommonUtility.setDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("B")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("C")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("D")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("E")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            }
                                            // A split always covers the whole quantity still
                                            // needed, so stkQty drops to zero and the scan for
                                            // this campaign item ends at the break below.
                                            stkQty = ZERO;
                                            // Fixed campaign points are added once, to the line
                                            // that completes the quantity, and only when both qty
                                            // and pts are positive.
                                            if (ZERO.compareTo(posmcitemcam.getQty()) < 0 && ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitemcam.getPts());
                                            }
                                            break;
                                        } else {
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = (ZposGlobal.zposlogic.zposline.structZposline.headFlg.equals("Y")) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            // The line is used in full, so its quantity comes off
                                            // what is still needed. Example: needed 5 with a line
                                            // qty of 2 leaves 3 for the next matching lines.
                                            stkQty = stkQty.subtract((ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty));
                                            if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                // The last line that completes the quantity gets
                                                // what is left of totalPrice, so rounding on the
                                                // earlier lines cannot change the overall total.
                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalPrice;
                                                } else {
                                                    // For each earlier line the share is line qty /
                                                    // totalStkQty × netPrice, computed with 10 decimal
                                                    // places. Example: qty 2 of 5 with netPrice 100
                                                    // gives 40. This divides by totalStkQty, which the
                                                    // outer check keeps positive.
                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc((ZposGlobal.zposlogic.zposline.structZposline.stkQty).divide(totalStkQty, 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                }
                                                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                ZposCommonUtility.setDisc();
                                                // The amount given out is taken from totalPrice, so
                                                // the last line gets whatever is left over.
                                                totalPrice = totalPrice.subtract((ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc));
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("B")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("C")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("D")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("E")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            }
                                            // Points are added and the scan stops once the needed
                                            // quantity is covered; if it is not covered, the scan
                                            // goes on to the next matching line.
                                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                if (ZERO.compareTo(posmcitemcam.getQty()) < 0 && ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitemcam.getPts());
                                                }
                                                break;
                                            }
                                        }
                                    }

                                }

                                // subType1 decides when the campaign items count as satisfied. "A"
                                // needs the first item with a positive quantity, "B" must reach
                                // the last item, and "C" accepts any item that is processed.
                                if (subType1.equals("A") || (subType1.equals("B") && (m == camSize - 1)) || subType1.equals("C")) {
                                    match = true;
                                }

                                // With "A", only the first campaign item whose quantity is
                                // positive is applied.
                                if (subType1.equals("A")) {
                                    break;
                                }
                            } else if (subType1.equals("B")) {
                                break;
                            }
                        }
                        // If the campaign items do not match, every line change made since
                        // backup() is undone and the method ends with true, meaning nothing was
                        // applied and no error occurred.
                        if (!match) {
                            ZposCommonUtility.recovery();
                            return true;
                        }
                        for (j = 0; j < buySize; j++) {
                            match = false;

                            PosMcItemBuy posmcitembuy = (PosMcItemBuy) posmcitembuys.get(j);
                            stkQty = posmcitembuy.getQty();
                            netPrice = posmcitembuy.getNetPrice();

                            if (stkQty.compareTo(ZERO) == 1) {
                                // Buy lines are scanned from the end of the list, and the size is
                                // read again on every step because the split below inserts lines.
                                for (n = (listSize = ZposGlobal.zposlogic.zposlineList.size()) - 1; n >= 0; n--, listSize = ZposGlobal.zposlogic.zposlineList.size()) {
                                    ZposGlobal.zposlogic.getZposline(n);

                                    // Lines that already belong to a campaign, lines of type "X",
                                    // and discounted lines cannot count toward a buy item.
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) || "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType))) {
                                        continue;
                                    }
                                    // The same field-by-field match is done in Java as in the
                                    // count query, where an empty or null field on the buy item
                                    // acts as a wildcard. On the line side, stkId and the category
                                    // and brand fields are dereferenced directly and must not be
                                    // null.
                                    if ((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posmcitembuy.getStkId())) && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || (posmcitembuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))) && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || (posmcitembuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))) && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || (posmcitembuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))) && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || (posmcitembuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))) && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || (posmcitembuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posmcitembuy.getCat1Id()))) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posmcitembuy.getCat2Id()))) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posmcitembuy.getCat3Id()))) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posmcitembuy.getCat4Id()))) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posmcitembuy.getCat5Id()))) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posmcitembuy.getCat6Id()))) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posmcitembuy.getCat7Id()))) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posmcitembuy.getCat8Id()))) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posmcitembuy.getBrandId()))) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitembuy.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                        if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) > 0) {
                                            //split line
                                            Zposline epbPosLineTemp = new Zposline();
                                            epbPosLineTemp = ZposGlobal.zposlogic.zposline;

                                            listSize += 1;
                                            ZposGlobal.zposlogic.addPosline();
                                            ZposGlobal.zposlogic.insertPoslineToList((n + 1));
                                            ZposGlobal.zposlogic.getZposline((n + 1));
                                            ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);

                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(((stkQty) == null ? BigDecimal.ZERO : stkQty));
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            ZposGlobal.zposlogic.getZposline((n));
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            // For bundle sales (subType "C"), no line price is set
                                            // here. Lines are marked needDistribute and the total
                                            // is handed out afterwards.
                                            if (!subType.equals("C")) {
                                                if ((posmcitembuy.getPdtFlg().toString()).equals("B")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("C")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("D")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("E")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                }
                                            } else if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                            } else {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                // For a non-negative bundleAmt, the line totals and
                                                // quantities are summed so
                                                // setLineTotalAftDiscForBundleSales can give each
                                                // line its proportional share.
                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                            }
                                            stkQty = ZERO;
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        } else {
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            // Unlike the campaign item branch, there is no null
                                            // guard on the line quantity here.
                                            stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                            if (!subType.equals("C")) {
                                                if ((posmcitembuy.getPdtFlg().toString()).equals("B")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("C")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("D")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("E")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                }
                                            } else if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                            } else {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                            }
                                            // The buy item still needs quantity, so the scan goes
                                            // on to earlier lines and match stays false for now.
                                            if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                                                continue;
                                            }
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        }
                                    }
                                }

                            } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                for (n = 0; n < listSize; n++) {
                                    ZposGlobal.zposlogic.getZposline(n);

                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) || !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || (!"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) || ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                        continue;
                                    }
                                    if ((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posmcitembuy.getStkId())) && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || (posmcitembuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))) && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || (posmcitembuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))) && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || (posmcitembuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))) && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || (posmcitembuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))) && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || (posmcitembuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posmcitembuy.getCat1Id()))) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posmcitembuy.getCat2Id()))) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posmcitembuy.getCat3Id()))) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posmcitembuy.getCat4Id()))) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posmcitembuy.getCat5Id()))) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posmcitembuy.getCat6Id()))) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posmcitembuy.getCat7Id()))) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posmcitembuy.getCat8Id()))) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posmcitembuy.getBrandId()))) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitembuy.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                        // Quantities are negative here. An equal line is used in
                                        // full, and a line with a smaller value (a larger return)
                                        // is split so the line keeps exactly the needed quantity.
                                        if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) == 0) {
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            // The equal-quantity branch sets no pbcam fields,
                                            // unlike the split branch.
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                        } else if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) < 0) {
                                            Zposline epbPosLineTemp = new Zposline();
                                            epbPosLineTemp = ZposGlobal.zposlogic.zposline;

                                            listSize += 1;
                                            ZposGlobal.zposlogic.addPosline();
                                            ZposGlobal.zposlogic.insertPoslineToList((n + 1));
                                            ZposGlobal.zposlogic.getZposline((n + 1));
                                            ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(((stkQty) == null ? BigDecimal.ZERO : stkQty));
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            ZposGlobal.zposlogic.getZposline((n));
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            stkQty = ZERO;
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        }
                                        // After an equal match stkQty is zero, which passes this
                                        // check. A line with a larger value (a smaller return)
                                        // makes stkQty positive and is also accepted as complete.
                                        if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {  // == 0
                                match = true;
                            }
                            // The first buy item that cannot be covered rolls back every change
                            // since backup() and abandons this set. listSize is then reset, since
                            // the restored list may be a different length.
                            if (!match) {
                                ZposCommonUtility.recovery();
                                listSize = ZposGlobal.zposlogic.zposlineList.size();
                                break;
                            }
                        }
                        // The failed set is skipped and the outer scan moves to the next line i.
                        // The do-while ends after this pass because match is false.
                        if (!match) {
                            continue;
                        }

                        // The bundle price is set only after every buy item matched. If
                        // distribution fails, everything is rolled back and the method returns
                        // false, which is its only failure result.
                        if (subType.equals("C")) {
                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                if (!new ZposCampaignUtility().distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt)) {
                                    ZposCommonUtility.recovery();
                                    return false;
                                }
                                // calCamStatus "C" is set on the document once a campaign has been
                                // applied.
                                ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                            } else {
                                if (!ZposCampaignWizardUtility.setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                    ZposCommonUtility.recovery();
                                    return false;
                                }
                                ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                            }
                        } else if (!match) {
                            ZposCommonUtility.recovery();

                            if (((i == listSize - 1) && (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)))
                                    || ((i == 0) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine))) {
                                ZposCampaignWizardUtility.setInfoOfCampaignForWizard("C", itemRecKey);
                            }
                            listSize = ZposGlobal.zposlogic.zposlineList.size();
                            continue;
                        } else {
                            // After a successful match the line scan stops, and the do-while runs
                            // again so the same campaign can apply to the lines still unassigned.
                            ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                            break;
                        }
                    }
                }
            }
        } while (match);
        return true;
    }

    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';

    /*
     * Applies a bundle-amount campaign: checks the buy rules against the POS lines,
     * applies the campaign item discounts, and restores the lines when the
     * campaign does not match.
     */
    private static Boolean calPoscam7(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark,
                String headFlg, String ptsFlg, String vipDiscFlg, String appCode, String camLocId, String camDocId,
                String totalType, BigDecimal bundleAmt, boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {

        try {
            int buySize = 0;
            int camSize = 0;
            BigDecimal totalPrice = ZERO;
            // Every pass below reads a line with getZposline(i) and then works on
            // ZposGlobal.zposlogic.zposline, so each field access refers to the line loaded last,
            // not to a local copy.
            int listSize = ZposGlobal.zposlogic.zposlineList.size();

            // A bundle amount of zero or below can never be reached, so the campaign is rejected
            // before any query runs or any line is touched.
            if (bundleAmt.compareTo(ZERO) <= 0) {
                return false;
            }

            totalPrice = ZERO;
            boolean previewBuyMatch = false;
            BigDecimal previewTotalPrice = ZERO;
            boolean existFindAnyItems = false;
            List<PosMcItemBuy> posmcitembuys = (List<PosMcItemBuy>) EpbApplicationUtility.getEntityBeanResultList(
                    PosMcItemBuy.class,
                    "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ",
                    Arrays.asList(new Object[]{itemRecKey}));

            buySize = posmcitembuys.size();

            listSize = ZposGlobal.zposlogic.zposlineList.size();

            // This is a preview pass and it changes no line. It only adds up what would count
            // towards the bundle amount, so the wizard can still be told how close the sale came
            // after the lines are restored.
            int i;
            // The inner for loop has no break, so i always ends equal to listSize and the do-while
            // body runs exactly once.
            do {
                i = 0;
                for (i = 0; i < listSize; i++) {

                    ZposGlobal.zposlogic.getZposline(i);

                    // A line that already carries a campaign id belongs to another campaign, so it
                    // neither counts towards this one nor gets discounted by it.
                    if (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                                    && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) {
                        continue;
                    }

                    // Only lines whose discType is "N" take part. Lines with any other discount
                    // type are left alone in every pass of this method.
                    if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                        continue;
                    }

                    boolean isFind = false;

                    // Buy rules are checked only for total types "A" and "B". For "C", and when
                    // there are no buy rules, every eligible line counts.
                    if (buySize > 0
                                    && ("A".equals(totalType) || "B".equals(totalType))) {


                        for (PosMcItemBuy posMcItemBuy : posmcitembuys) {


                            // A line fails a buy rule when any non-empty field of the rule differs
                            // from the line. A rule with all fields blank therefore matches every
                            // line, and the first matching rule ends the search.
                            if ((posMcItemBuy.getStkId() != null
                                            && !posMcItemBuy.getStkId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcItemBuy.getStkId())
                                            || (posMcItemBuy.getStkattr1() != null
                                            && !posMcItemBuy.getStkattr1().equals("")
                                            && !posMcItemBuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))
                                            || (posMcItemBuy.getStkattr2() != null
                                            && !posMcItemBuy.getStkattr2().equals("")
                                            && !posMcItemBuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))
                                            || (posMcItemBuy.getStkattr3() != null
                                            && !posMcItemBuy.getStkattr3().equals("")
                                            && !posMcItemBuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))
                                            || (posMcItemBuy.getStkattr4() != null
                                            && !posMcItemBuy.getStkattr4().equals("")
                                            && !posMcItemBuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))
                                            || (posMcItemBuy.getStkattr5() != null
                                            && !posMcItemBuy.getStkattr5().equals("")
                                            && !posMcItemBuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))
                                            || (posMcItemBuy.getBrandId() != null
                                            && !posMcItemBuy.getBrandId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcItemBuy.getBrandId()))
                                            || (posMcItemBuy.getCat1Id() != null
                                            && !posMcItemBuy.getCat1Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                            || (posMcItemBuy.getCat2Id() != null
                                            && !posMcItemBuy.getCat2Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                            || (posMcItemBuy.getCat3Id() != null
                                            && !posMcItemBuy.getCat3Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                            || (posMcItemBuy.getCat4Id() != null
                                            && !posMcItemBuy.getCat4Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                            || (posMcItemBuy.getCat5Id() != null
                                            && !posMcItemBuy.getCat5Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                            || (posMcItemBuy.getCat6Id() != null
                                            && !posMcItemBuy.getCat6Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                            || (posMcItemBuy.getCat7Id() != null
                                            && !posMcItemBuy.getCat7Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                            || (posMcItemBuy.getCat8Id() != null
                                            && !posMcItemBuy.getCat8Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                            || (posMcItemBuy.getMcgrpId() != null
                                            && !posMcItemBuy.getMcgrpId().equals("")
                                            && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                                posMcItemBuy.getMcgrpId(),
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))){
                                continue;
                            } else {
                                // For type "B", one matching line anywhere is enough to allow the
                                // threshold check below. The line itself does not have to match to
                                // be counted.
                                isFind = true;
                                if ("B".equals(totalType)) {
                                    existFindAnyItems = true;
                                }
                                break;
                            }
                        }

                    }

                    // Type "B" adds every eligible line to the total whether or not it matched a
                    // rule. Type "A" with rules adds only the lines that matched.
                    if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {
                        previewTotalPrice = previewTotalPrice.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                        // The ternary sits inside the parentheses, so the rule reads: the total
                        // reaches bundleAmt and, for type "B", at least one line has matched a buy
                        // rule. For example, with bundleAmt 100 and lines of 60 and 50, the check
                        // passes on the second line.
                        if (previewTotalPrice.compareTo(bundleAmt) >= 0
                                        && ("B".equals(totalType)
                                        && (!(existFindAnyItems && "B".equals(totalType))) ? false : true)) {
                            previewBuyMatch = true;
                        }
                    }
                }
            } while (i != listSize);


            Boolean buyMatch = false;
            Boolean camMatch = false;

            // QTY >= 0 drops negative rows. Sorting by QTY descending hands out the largest
            // required quantities first, and each campaign row must then be fully covered by the
            // lines that remain.
            List<PosMcItemCam> posMcItemCams = (List<PosMcItemCam>) EpbApplicationUtility.getEntityBeanResultList(
                    PosMcItemCam.class,
                    "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY >= 0 ORDER BY QTY DESC",
                    Arrays.asList(new Object[]{itemRecKey}));

            //find CAM items by stkId and payQty price
            if (posMcItemCams != null && posMcItemCams.size() > 0) {
                camMatch = true;
                // The backup has to come before any line is changed, because every failing path
                // below calls recovery() to put the lines back.
                ZposCommonUtility.backup();
                // The lines are walked in net-price order while quantities are assigned.
                // poslineSortByOriLineNo() later puts them back in original order before the buy
                // pass.
                poslineSortByNetprice();
                for (PosMcItemCam posMcItemCam : posMcItemCams) {
                    BigDecimal oriStkQty = posMcItemCam.getQty();
                    BigDecimal stkQty = (ZERO.compareTo(oriStkQty) == 0 ? BigDecimal.ONE : posMcItemCam.getQty());

                    // A zero-quantity row with flag A is never applied, because a fixed total has
                    // no quantity to spread over. Such a row leaves stkQty at one, so it causes
                    // camMatch to become false below.
                    while (stkQty.compareTo(ZERO) > 0 && (ZERO.compareTo(oriStkQty) == 0
                                    && TOTAL_AMT.equals(posMcItemCam.getPdtFlg()) ? false : true)) {

                        int j = 0;
                        for (j = 0; j < listSize; j++) {
                            ZposGlobal.zposlogic.getZposline(j);

                            if (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                                            && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) {
                                continue;
                            }

                            if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                                continue;
                            }
                            // Lines with no positive quantity are skipped, as are lines where a
                            // non-empty field of the campaign row does not match. Unlike the buy
                            // rules, the stkattr fields are not checked here.
                            if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) <= 0
                                            || (posMcItemCam.getStkId() != null
                                            && !posMcItemCam.getStkId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcItemCam.getStkId()))
                                            || (posMcItemCam.getBrandId() != null
                                            && !posMcItemCam.getBrandId().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcItemCam.getBrandId()))
                                            || (posMcItemCam.getCat1Id() != null
                                            && !posMcItemCam.getCat1Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcItemCam.getCat1Id()))
                                            || (posMcItemCam.getCat2Id() != null
                                            && !posMcItemCam.getCat2Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcItemCam.getCat2Id()))
                                            || (posMcItemCam.getCat3Id() != null
                                            && !posMcItemCam.getCat3Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcItemCam.getCat3Id()))
                                            || (posMcItemCam.getCat4Id() != null
                                            && !posMcItemCam.getCat4Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcItemCam.getCat4Id()))
                                            || (posMcItemCam.getCat5Id() != null
                                            && !posMcItemCam.getCat5Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcItemCam.getCat5Id()))
                                            || (posMcItemCam.getCat6Id() != null
                                            && !posMcItemCam.getCat6Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcItemCam.getCat6Id()))
                                            || (posMcItemCam.getCat7Id() != null
                                            && !posMcItemCam.getCat7Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcItemCam.getCat7Id()))
                                            || (posMcItemCam.getCat8Id() != null
                                            && !posMcItemCam.getCat8Id().equals("")
                                            && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcItemCam.getCat8Id()))
                                            || (posMcItemCam.getMcgrpId() != null
                                            && !"".equals(posMcItemCam.getMcgrpId())
                                            && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                                posMcItemCam.getMcgrpId(),
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                continue;
                            }
                            // The line is flagged so that VIP and head discounts are worked out
                            // again for it, whichever branch below ends up handling it.
                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                            // When the line quantity equals what is still needed, the whole line
                            // takes the campaign and the need drops to zero. A zero-quantity row
                            // never takes this branch.
                            if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) == 0
                                            && ZERO.compareTo(oriStkQty) != 0) {

                                // headFlg and vipDiscFlg are replaced only when the line currently
                                // holds "Y". A line already set to something else keeps its value.
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                // "V" takes precedence over "P" when both flags are set. With
                                // neither set, the type is null.
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);

                                // A-total amount / B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());
                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = netPrice;
                                    // Flag A sets the line total after discount directly. The net
                                    // price and discount are then worked back from that total, so
                                    // the call order matters.
                                    ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                    ZposCommonUtility.setDisc();
                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    // Flag C stores the row value as a percentage, for example 20
                                    // gives discNum 20 and discChr "20%". The net price is then
                                    // derived from it.
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    // Flag D takes the row value off the current net price, for
                                    // example 80 - 15 = 65. Flag E below takes it off the list
                                    // price instead.
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                // Zero marks this campaign row as fully covered, so the loop
                                // breaks once the line work is done.
                                stkQty = BigDecimal.ZERO;
                            } else if (ZERO.compareTo(oriStkQty) == 0) {

                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.headFlg.equals("Y") ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);

                                // B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());

                                if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                            } else if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) > 0) {
                                // epbPosLineTemp refers to line j itself. Its struct is copied
                                // into the new line before line j is changed.
                                Zposline epbPosLineTemp = new Zposline();
                                epbPosLineTemp = ZposGlobal.zposlogic.zposline;
                                // listSize grows with the inserted line, so the remainder at j+1
                                // is visited later. It can then meet the same row or a later one.
                                listSize = listSize + 1;
                                ZposGlobal.zposlogic.addPosline();
                                ZposGlobal.zposlogic.insertPoslineToList(j + 1);
                                ZposGlobal.zposlogic.getZposline(j + 1);
                                ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                // The new line keeps only the leftover quantity, for example 5 - 2
                                // = 3. Its totals are recalculated from that quantity.
                                ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(stkQty == null ? ZERO : stkQty);
                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                // The global line is switched back to j so that the campaign
                                // fields and discount below land on the part that was taken.
                                ZposGlobal.zposlogic.getZposline(j);
                                ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;

                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                // The line total has to be recalculated for the reduced quantity
                                // before the discount steps below use it.
                                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();

                                // A-total amount / B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());

                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = netPrice;
                                    ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                    ZposCommonUtility.setDisc();
                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                stkQty = ZERO;
                            } else if (stkQty.compareTo(ZposGlobal.zposlogic.zposline.structZposline.stkQty) >= 0) {
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;

                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType
                                                = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);

                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);

                                // A-total amount / B-special price / C-disc percent
                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? ZERO : posMcItemCam.getNetPrice());

                                if (TOTAL_AMT.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc =
                                                    ZposArith.getRoundLineTotalAftDisc(
                                                    ZposGlobal.zposlogic.zposline.structZposline.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice == null ? BigDecimal.ZERO : netPrice));
                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalPrice;
                                    ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                    ZposCommonUtility.setDisc();
                                } else if (SPECIAL_PRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemCam.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                            }

                            // Once the row is covered, no further lines are scanned for it.
                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                break;
                            }
                        }

                        // Reaching the end of the list means no line is left to supply this row.
                        // The while loop stops here instead of rescanning.
                        if (j == listSize) {
                            break;
                        }
                    }

                    // Any quantity still needed means the row cannot be covered. The campaign
                    // fails, and the lines are restored further down.
                    if (stkQty.compareTo(ZERO) > 0) {
                        camMatch = false;
                        break;
                    }
                }


                // This is the real buy pass, run after the campaign items have been discounted. It
                // sums lineTotalAftDisc again, so the discounted amounts are what count towards
                // bundleAmt.
                if (camMatch) {

                    int j;
                    poslineSortByOriLineNo();
                    existFindAnyItems = false;
                    buyMatch = false;
                    // The size is read again because splitting may have added lines.
                    listSize = ZposGlobal.zposlogic.zposlineList.size();
                    do {
                        for (j = 0; j < listSize; j++) {

                            ZposGlobal.zposlogic.getZposline(j);

                            if (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                                            && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) {
                                continue;
                            }
                            if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                                continue;
                            }

                            boolean isFind = false;
                            if (buySize > 0
                                            && ("A".equals(totalType) || "B".equals(totalType))) {


                                for (PosMcItemBuy posMcItemBuy : posmcitembuys) {

                                    if ((posMcItemBuy.getStkId() != null
                                                    && !posMcItemBuy.getStkId().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcItemBuy.getStkId())
                                                    || (posMcItemBuy.getStkattr1() != null
                                                    && !posMcItemBuy.getStkattr1().equals("")
                                                    && !posMcItemBuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))
                                                    || (posMcItemBuy.getStkattr2() != null
                                                    && !posMcItemBuy.getStkattr2().equals("")
                                                    && !posMcItemBuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))
                                                    || (posMcItemBuy.getStkattr3() != null
                                                    && !posMcItemBuy.getStkattr3().equals("")
                                                    && !posMcItemBuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))
                                                    || (posMcItemBuy.getStkattr4() != null
                                                    && !posMcItemBuy.getStkattr4().equals("")
                                                    && !posMcItemBuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))
                                                    || (posMcItemBuy.getStkattr5() != null
                                                    && !posMcItemBuy.getStkattr5().equals("")
                                                    && !posMcItemBuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))
                                                    || (posMcItemBuy.getBrandId() != null
                                                    && !posMcItemBuy.getBrandId().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcItemBuy.getBrandId()))
                                                    || (posMcItemBuy.getCat1Id() != null
                                                    && !posMcItemBuy.getCat1Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                                    || (posMcItemBuy.getCat2Id() != null
                                                    && !posMcItemBuy.getCat2Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                                    || (posMcItemBuy.getCat3Id() != null
                                                    && !posMcItemBuy.getCat3Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                                    || (posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                                    || (posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                                    || (posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                                    || (posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                                    || (posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("")
                                                    && !ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                                    || (posMcItemBuy.getMcgrpId() != null && !posMcItemBuy.getMcgrpId().equals("")
                                                    && !ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                                        posMcItemBuy.getMcgrpId(),
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                        ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                                        ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {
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

                            // Lines counted here are stamped with this campaign's ids, so other
                            // campaigns skip them, even if the total never reaches the bundle
                            // amount.
                            if (buySize == 0 || isFind || "C".equals(totalType) || "B".equals(totalType)) {

                                totalPrice = totalPrice.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                                ZposGlobal.zposlogic.zposline.structZposline.headFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.headFlg.equals("Y") ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg
                                                = (ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg);
                                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;



                                // This uses the same threshold rule as the preview. For type "B",
                                // a line must have matched a buy rule before the total can satisfy
                                // it.
                                if (totalPrice.compareTo(bundleAmt) >= 0
                                                && ("B".equals(totalType)
                                                && (!(existFindAnyItems && "B".equals(totalType))) ? false : true)) {
                                    buyMatch = true;
                                }
                            }
                        }
                    } while (j != listSize);

                    // When appSettingCam7InclSelf is "Y", a preview match is enough to keep the
                    // applied lines, even if the buy pass alone falls short.
                    if (!buyMatch && (!(previewBuyMatch
                                    && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCam7InclSelf)))) {


                        // In both branches the lines go back to the backup. Only the code and
                        // amount passed to the wizard differ, and the wizard is told nothing when
                        // the preview total is zero.
                        if (previewBuyMatch) {
                            ZposCommonUtility.recovery();
                            ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                        } else {
                            ZposCommonUtility.recovery();
                            if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                                ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                            }
                        }
                    }
                } else {
                    // At least one campaign row could not be covered, so every line change made
                    // above is undone.
                    ZposCommonUtility.recovery();
                    if (previewBuyMatch) {
                        ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("E", camRecKey, itemRecKey, previewTotalPrice);
                    } else {
                        if (previewTotalPrice.compareTo(BigDecimal.ZERO) > 0) {
                            ZposCampaignWizardUtility.setInfoOfCampaign2ForWizard("L", camRecKey, itemRecKey, previewTotalPrice);
                        }
                    }
                }
            } else {
                //pos_mc_item_cam not exists
                return true;
            }

            // The document totals are recalculated once after all line changes. The early return
            // when there are no campaign rows skips this, because nothing was changed.
            ZposDocumentUtility.calDocumentMasTotal(false);
            return true;
        } catch (Throwable ex) {
            ZposCommonUtility.recovery();
            LOG.error("Failed to calPoscam7", ex);
            return false;
        }
    }
    /**
     * Applies the item price rules of one campaign to every eligible line in the global line list,
     * in place. Each line that matches a rule is stamped with the campaign identifiers and flags
     * passed in. The method returns true on every path that ends normally.
     */
    private static Boolean calPoscam8(BigDecimal camRecKey,
	    BigDecimal itemRecKey, String mcId, String subMcId,
	    String subMcRemark, String headFlg, String ptsFlg,
	    String vipDiscFlg,String appCode,String camLocId, String camDocId,
	    boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
	try {
	    LOG.debug("calPoscam8:" + camRecKey + "," +
		    itemRecKey);
        BigDecimal netPrice = ZERO;
	    // The list size is captured here and only increased when a line is split, so lines added
	    // by splitting are visited by the loop.
	    int listSize = ZposGlobal.zposlogic.zposlineList.size();
	    int i = 0;
	    List<PosMcItemPrice> itemPrices
		    = new ArrayList<PosMcItemPrice>();

	    // Rules are ordered by QTY1 descending, so larger quantity tiers are tried first on each
	    // line. A later matching rule can still overwrite a line in the same pass, because mcId is
	    // only checked once before the rule loop.
	    List<Object> entities = LocalPersistence
		    .getResultList(PosMcItemPrice.class,
		    "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC",
		    new Object[]{itemRecKey});
	    // A campaign with no item price rules is not an error; the lines are left untouched and
	    // the method reports success.
	    if (entities == null || entities.isEmpty()) {
		return true;
	    } else {
		for (Object entity : entities) {
		    itemPrices.add((PosMcItemPrice) entity);	
		}
	    }
	    for (i = 0; i < listSize; i++) {
			ZposGlobal.zposlogic.getZposline(i);
			// Only lines without a campaign (mcId null or empty) and with discType "N" are priced.
			// A line already tagged by an earlier campaign is never overwritten within this loop.
			if (!((ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !"".equals(
				ZposGlobal.zposlogic.zposline.structZposline.mcId))
				|| !"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType))) {
				for (PosMcItemPrice posMcItemPrice : itemPrices) {
					// Each key below (stock, cat1 to cat8, brand, group) acts as a wildcard when
					// it is null or empty on the rule. Otherwise it must equal the line's value.
					if ((posMcItemPrice.getStkId() == null
						|| "".equals(posMcItemPrice.getStkId()))
						|| posMcItemPrice.getStkId().equals(
							ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
						if ((posMcItemPrice.getCat1Id() == null
							|| "".equals(posMcItemPrice.getCat1Id()))
							|| posMcItemPrice.getCat1Id().equals(
								ZposGlobal.zposlogic.zposline.structZposline.cat1Id)) {
							if ((posMcItemPrice.getCat2Id() == null
								|| "".equals(posMcItemPrice.getCat2Id()))
								|| posMcItemPrice.getCat2Id().equals(
									ZposGlobal.zposlogic.zposline.structZposline.cat2Id)) {
								if ((posMcItemPrice.getCat3Id() == null
									|| "".equals(posMcItemPrice.getCat3Id()))
									|| posMcItemPrice.getCat3Id().equals(
										ZposGlobal.zposlogic.zposline.structZposline.cat3Id)) {
									if ((posMcItemPrice.getCat4Id() == null
										|| "".equals(posMcItemPrice.getCat4Id()))
										|| posMcItemPrice.getCat4Id().equals(
											ZposGlobal.zposlogic.zposline.structZposline.cat4Id)) {
										if ((posMcItemPrice.getCat5Id() == null
											|| "".equals(posMcItemPrice.getCat5Id()))
											|| posMcItemPrice.getCat5Id().equals(
												ZposGlobal.zposlogic.zposline.structZposline.cat5Id)) {
										    if ((posMcItemPrice.getCat6Id() == null
											    || "".equals(posMcItemPrice.getCat6Id()))
											    || posMcItemPrice.getCat6Id().equals(
												    ZposGlobal.zposlogic.zposline.structZposline.cat6Id)) {
												if ((posMcItemPrice.getCat7Id() == null
													|| "".equals(posMcItemPrice.getCat7Id()))
													|| posMcItemPrice.getCat7Id().equals(
														ZposGlobal.zposlogic.zposline.structZposline.cat7Id)) {
													if ((posMcItemPrice.getCat8Id() == null
														|| "".equals(posMcItemPrice.getCat8Id()))
														|| posMcItemPrice.getCat8Id().equals(
															ZposGlobal.zposlogic.zposline.structZposline.cat8Id)) {
													    if ((posMcItemPrice.getBrandId() == null
														    || "".equals(posMcItemPrice.getBrandId()))
														    || posMcItemPrice.getBrandId().equals(
															    ZposGlobal.zposlogic.zposline.structZposline.brandId)) {
															if(posMcItemPrice.getMcgrpId() == null
																|| "".equals(posMcItemPrice.getMcgrpId())
																|| ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
																	ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, 
																	ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, 
																	ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, 
																	ZposGlobal.zposlogic.zposline.structZposline.brandId, 
																	ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, 
																	ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, 
																	ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)) {
																    // total amount rules may also apply above the quantity range by splitting the line
																    if (((posMcItemPrice.getQty1() == null
																	    || ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(posMcItemPrice.getQty1()) >= 0)
																	    && (posMcItemPrice.getQty2() == null
																	    || ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(posMcItemPrice.getQty2()) <= 0))
																	    || TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
																		// This branch is empty on purpose. It catches rules
																		// that are neither a per-unit price rule (B, C, D,
																		// E) nor a valid "Total Amount" bundle. A bundle is
																		// valid only when Qty1 == Qty2 > 0 and Qty1 <=
																		// stkQty. Such rules leave the line unchanged.
																		if ((posMcItemPrice.getQty1() == null
																			|| posMcItemPrice.getQty2() == null
																			|| posMcItemPrice.getQty1().compareTo
																			(posMcItemPrice.getQty2()) != 0
																			|| posMcItemPrice.getQty1().compareTo(ZERO) <= 0
																			|| posMcItemPrice.getQty1().compareTo
																			(ZposGlobal.zposlogic.zposline.structZposline.stkQty) > 0
																			|| !TOTAL_AMT.equals(
																				posMcItemPrice.getPdtFlg()))
																			&& !SPECIAL_PRICE.equals(
																				posMcItemPrice.getPdtFlg())
																			&& !DISCOUNT_PERCENTAGE.equals(
																				posMcItemPrice.getPdtFlg())
																			&& !DISCOUNT_AMT_BASEON_NETPRICE.equals(
																				posMcItemPrice.getPdtFlg())
																			&& !DISCOUNT_AMT_BASEON_LISTPRICE.equals(
																				posMcItemPrice.getPdtFlg())) {
																		} else if ((SPECIAL_PRICE.equals(
																			posMcItemPrice.getPdtFlg())
																			|| DISCOUNT_PERCENTAGE.equals(
																				posMcItemPrice.getPdtFlg())
																			|| DISCOUNT_AMT_BASEON_NETPRICE.equals(
																				posMcItemPrice.getPdtFlg())
																			|| DISCOUNT_AMT_BASEON_LISTPRICE.equals(
																				posMcItemPrice.getPdtFlg()))) {
																		    // For rule B netPrice is the new unit price. For
																		    // rule C it is a percentage. For rules D and E it is
																		    // an amount subtracted from the current net price or
																		    // from the list price.
																		    netPrice = posMcItemPrice.getNetPrice();
																		    if (SPECIAL_PRICE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
																			    ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    } else if (DISCOUNT_PERCENTAGE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
																				ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
																				ZposCommonUtility.setNetPriceByDiscPercentage();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				// Rule D subtracts from the line's current net
																				// price, so any discount already applied stays in
																				// effect. Rule E starts again from the list price.
																				ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
																				ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
																				ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    }
																			// headFlg and vipDiscFlg are only replaced while the
																			// line still has "Y". A line already set to another
																			// value keeps it.
																			ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
																			ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
																			ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
																			ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
																			ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
																			ZposGlobal	.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
																			// VIP takes precedence. When enjoyMaxVipPromotion is
																			// true the type is "V" whatever enjoyMaxPromotion
																			// holds; when neither is true the type is null.
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion
																				? "V" : enjoyMaxPromotion ? "P" : null;
																			ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(
																				ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
																		} else if (posMcItemPrice.getQty1() != null &&
																			posMcItemPrice.getQty2() != null &&
																			posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0 &&
																			posMcItemPrice.getQty1().compareTo(ZERO) > 0 &&
																			posMcItemPrice.getQty1().compareTo(ZposGlobal.zposlogic.zposline.structZposline.stkQty) <= 0 &&
																			TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
																		    netPrice = posMcItemPrice.getNetPrice();
																		    // When the bundle size equals the line quantity
																		    // exactly, the whole line takes the bundle total; no
																		    // split is needed.
																		    if (posMcItemPrice.getQty1().compareTo(ZposGlobal.zposlogic.zposline.structZposline.stkQty) == 0) {
																				ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(netPrice);
																				ZposCommonUtility.setNetPriceByLineTotalAftDisc();
																			    ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.headFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
																				ZposGlobal	.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion
																					? "V" : enjoyMaxPromotion ? "P" : null;
																				ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(
																					ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
																		    }else {
																				// Split case: this line keeps exactly Qty1 units at
																				// the bundle total, and a new line inserted right
																				// after it carries the remaining stkQty - Qty1
																				// units. For example, Qty1 = Qty2 = 3 with stkQty 5
																				// leaves 3 units here and 2 on the new line.
																				netPrice = posMcItemPrice.getNetPrice();
																				Zposline zposlineTemp = new Zposline();
																				// This holds a reference to the current line, not a
																				// copy; copyPoslineStruct below must run before the
																				// current line's fields are changed.
																				zposlineTemp = ZposGlobal.zposlogic.zposline;
																				// Growing listSize makes the outer loop also visit
																				// the inserted remainder line. It can match this
																				// rule again, so a remainder of 6 with a bundle of 3
																				// is split once more.
																				listSize++;
																				ZposGlobal.zposlogic.addPosline();
																				ZposGlobal.zposlogic.insertPoslineToList(i+1);
																				// The inserted line becomes the current zposline, so
																				// the next edits apply to the remainder and not to
																				// the original line.
																				ZposGlobal.zposlogic.getZposline(i+1);
	
																				ZposCommonUtility.copyPoslineStruct(zposlineTemp.structZposline,
																					ZposGlobal.zposlogic.zposline.structZposline);
																				ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(posMcItemPrice.getQty1());																				
																				ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																				// Switch back to the original line before it is
																				// reduced to the bundle quantity. Everything from
																				// here on must apply to index i, not i + 1.
																				ZposGlobal.zposlogic.getZposline(i);
																				ZposGlobal.zposlogic.zposline.structZposline.stkQty = posMcItemPrice.getQty1();
																				// netPrice here is the bundle total for Qty1 units.
																				// It is rounded as a line total, and the unit price
																				// and discount are derived from that total.
																				ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(netPrice);
																				ZposCommonUtility.setNetPriceByLineTotalAftDisc();
																			    ZposCommonUtility.setDisc();																				
																				ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.headFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
																				ZposGlobal	.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion
																					? "V" : enjoyMaxPromotion ? "P" : null;
																				ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(
																					ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;					
		
																		    }
																		}
																    }
															}
													    }
												    }
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
	    }
	    return true;
	} catch (Throwable e) {
	    // Exceptions are rethrown unchanged. A split can therefore leave the line list partly
	    // updated when a later call fails.
	    throw e;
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
    private static final String TOTALTYPE_ALL = "A";
    private static final String TOTALTYPE_EXIST = "B";
    private static final String TOTALTYPE_NONE = "C";
    
    /**
     * Applies the item price rules of one campaign to the current POS lines. Lines that take part
     * get the campaign ids and flags written on them and will not match again, because a line
     * qualifies only while its mcId is empty and discType is "N". Rules are read by qty1
     * descending, so the bigger tiers claim lines first. The method returns true whether or not
     * anything matched.
     */
    private static Boolean calPoscam9(BigDecimal camRecKey, BigDecimal itemRecKey,
            String mcId, String subMcId, String subMcRemark,
            String headFlg, String ptsFlg, String vipDiscFlg,
            String appCode, String camLocId, String camDocId,
            boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {

        try {
            LOG.debug("calPoscam9:" + camRecKey + "," + itemRecKey);
            BigDecimal netPrice = ZERO;
            // listSize is a local copy; whenever a split adds a line it has to be incremented by
            // hand.
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            int i = 0;
            List<PosMcItemPrice> itemPrices = new ArrayList<PosMcItemPrice>();
            // Only pdtFlg A to E are loaded. The descending qty1 order settles which tier gets the
            // first claim on shared lines.
            List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE "
                    + "MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{itemRecKey});
            // A campaign with no item price rules changes nothing and still counts as done.
            if (entities == null || entities.isEmpty()) {
                return true;
            }
            for (Object entity : entities) {
                itemPrices.add((PosMcItemPrice) entity);
            }

            BigDecimal totalMatchQty = ZERO;
            BigDecimal totalEnjoyQty = ZERO;
            BigDecimal totalAmt = ZERO;
            BigDecimal totalEnjoyPrice = ZERO;
            for (PosMcItemPrice posMcItemPrice : itemPrices) {
                int execCount = 0;
                boolean execMathCampaign = false;
                // Every pass counts the matched qty again from nothing, because the pass before
                // may have split lines or tied them to the campaign. The execCount limit ends the
                // loop once it has run listSize + 1 times.
                do {
                    totalMatchQty = ZERO;
                    execMathCampaign = false;
                    execCount++;
                    for (i = 0; i < listSize; i++) {
                        //Get the Posline
                        ZposGlobal.zposlogic.getZposline(i);

                        //For each item making the campaign
                        if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                                && STRING_NO.equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                && ((posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())) || (posMcItemPrice.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                && ((posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())) || (posMcItemPrice.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                && ((posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())) || (posMcItemPrice.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                && ((posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())) || (posMcItemPrice.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                && ((posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())) || (posMcItemPrice.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                && ((posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())) || (posMcItemPrice.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                && ((posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())) || (posMcItemPrice.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                && ((posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())) || (posMcItemPrice.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                && ((posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())) || (posMcItemPrice.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                && ((posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())) || (posMcItemPrice.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                && ((posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())) || (ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
                                ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {

                            // Only lines that pass every filter are added. A blank filter on the
                            // rule (stk, cat1 to cat8, brand, mcgrp) matches any line.
                            totalMatchQty = totalMatchQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                        }
                    }
                    //Outside the campaign qty range, or not a price/discount type: only mix & match may apply
                    if ((posMcItemPrice.getQty1() != null && totalMatchQty.compareTo(posMcItemPrice.getQty1()) < 0)
                            || (posMcItemPrice.getQty2() != null && totalMatchQty.compareTo(posMcItemPrice.getQty2()) > 0)
                            || (!SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))) {
                        //Mix & Match
                        if (posMcItemPrice.getQty1() != null && posMcItemPrice.getQty2() != null && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0 && posMcItemPrice.getQty1().compareTo(ZERO) > 0 && posMcItemPrice.getQty1().compareTo(totalMatchQty) <= 0) {
                            // Mix & match works only for an exact bundle size (qty1 equal to qty2,
                            // above zero, no more than the matched qty), and only pdtFlg 'A' sets
                            // a bundle total price.
                            if (TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {

                                // The running sums start again for each bundle, so every pass
                                // divides a fresh totalAmt over its own lines.
                                totalEnjoyQty = ZERO;
                                totalEnjoyPrice = ZERO;
                                // For 'A' the rule's netPrice is the amount for the whole bundle,
                                // not for one unit.
                                totalAmt = posMcItemPrice.getNetPrice();
                                for (i = 0; i < listSize; i++) {
                                    //Get the Posline
                                    ZposGlobal.zposlogic.getZposline(i);

                                    //For each item making the campaign
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                                            && STRING_NO.equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && ((posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())) || (posMcItemPrice.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                            && ((posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())) || (posMcItemPrice.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                            && ((posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())) || (posMcItemPrice.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                            && ((posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())) || (posMcItemPrice.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                            && ((posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())) || (posMcItemPrice.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                            && ((posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())) || (posMcItemPrice.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                            && ((posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())) || (posMcItemPrice.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                            && ((posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())) || (posMcItemPrice.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                            && ((posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())) || (posMcItemPrice.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                            && ((posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())) || (posMcItemPrice.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                            && ((posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())) || (ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
                                            ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {

                                        // When this line would push the enjoyed qty past qty1, it
                                        // is split in two: the part that reaches qty1 keeps the
                                        // campaign and the rest moves to a new line inserted right
                                        // after it. Example: qty1 = 3, totalEnjoyQty = 1, stkQty =
                                        // 5 gives gapQty = 5 - (3 - 1) = 3, so this line keeps 2
                                        // and the new line holds 3.
                                        if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty)) < 0) {
                                            //How much of this line lies beyond the campaign qty
                                            BigDecimal gapQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(posMcItemPrice.getQty1().subtract(totalEnjoyQty));

                                            // The new Zposline is discarded at once; zposlineTemp
                                            // only aliases the current line so its struct can be
                                            // copied into the inserted line after getZposline
                                            // moves the shared cursor.
                                            Zposline zposlineTemp = new Zposline();
                                            zposlineTemp = ZposGlobal.zposlogic.zposline;
                                            //An additional line...
                                            listSize++;
                                            //Add an additional zposline
                                            ZposGlobal.zposlogic.addPosline();
                                            // The split-off line goes at i + 1 so it sits straight
                                            // after its source line and is reached by later
                                            // passes, not skipped or looked at twice.
                                            ZposGlobal.zposlogic.insertPoslineToList(i + 1);

                                            //Get the instance just added
                                            ZposGlobal.zposlogic.getZposline(i + 1);
                                            // The copy has to happen before stkQty is overwritten,
                                            // so the remainder line takes every other field from
                                            // the source line.
                                            ZposCommonUtility.copyPoslineStruct(zposlineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                            //Set stkQty to the remaining qty, not campaign part
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = gapQty;
                                            // The remainder line has no mcId and is left outside
                                            // the campaign, so it is marked to have VIP or header
                                            // discount worked out again.
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            // getZposline changes the shared current line; this
                                            // moves it back to the source line before its qty and
                                            // totals are set.
                                            ZposGlobal.zposlogic.getZposline(i);
                                            //Set stkQty to matched part for campaign
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(gapQty);
                                            // The last matched part takes whatever is left of the
                                            // bundle amount rather than a prorated share, so the
                                            // bundle lines add up to exactly netPrice even after
                                            // earlier rounding.
                                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(totalAmt.subtract(totalEnjoyPrice));
                                            ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                            ZposCommonUtility.setDisc();

                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            // The list changed length in the middle of the scan,
                                            // so this stops the scan and asks the do-while to run
                                            // the rule again over the updated list.
                                            execMathCampaign = true;
                                            break;
                                        } else if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty)) == 0) {
                                            // Reaching qty1 exactly: this line takes the unspent
                                            // rest of the bundle amount with no further rounding,
                                            // so the total comes out exact.
                                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalAmt.subtract(totalEnjoyPrice);
                                            totalEnjoyQty = posMcItemPrice.getQty1();
                                        } else {
                                            // A line that stays under qty1 takes a prorated share
                                            // of the bundle amount. Example: totalAmt = 100,
                                            // totalMatchQty = 4, stkQty = 1 gives 0.25 × 100 = 25
                                            // before line rounding. Rounding mode 4 is
                                            // ROUND_HALF_UP at 10 places.
                                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc((ZposGlobal.zposlogic.zposline.structZposline.stkQty.divide(totalMatchQty, 10, 4)).multiply(totalAmt));
                                            totalEnjoyQty = totalEnjoyQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                        }
                                        ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                        ZposCommonUtility.setDisc();

                                        // A null lineTotalAftDisc counts as zero, so the running
                                        // total never throws and the last line still takes the
                                        // full remainder.
                                        totalEnjoyPrice = totalEnjoyPrice.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                        // headFlg and vipDiscFlg are replaced only while the line
                                        // still allows them ("Y"); a line that already said "N"
                                        // keeps "N".
                                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                        ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                        ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                        ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                        ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                        ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;

                                        // When qty1 is reached one bundle is complete. If lines
                                        // remain, another pass may form one more bundle from lines
                                        // that still have no mcId.
                                        if (posMcItemPrice.getQty1().compareTo(totalEnjoyQty) <= 0) {
                                            if (i < listSize - 1) {
                                                execMathCampaign = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //Special price or discount
                        for (i = 0; i < listSize; i++) {
                            //Get the Posline
                            ZposGlobal.zposlogic.getZposline(i);

                            //For each item making the campaign
                            if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                                    && STRING_NO.equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                    && ((posMcItemPrice.getStkId() == null || "".equals(posMcItemPrice.getStkId())) || (posMcItemPrice.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                    && ((posMcItemPrice.getCat1Id() == null || "".equals(posMcItemPrice.getCat1Id())) || (posMcItemPrice.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                    && ((posMcItemPrice.getCat2Id() == null || "".equals(posMcItemPrice.getCat2Id())) || (posMcItemPrice.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                    && ((posMcItemPrice.getCat3Id() == null || "".equals(posMcItemPrice.getCat3Id())) || (posMcItemPrice.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                    && ((posMcItemPrice.getCat4Id() == null || "".equals(posMcItemPrice.getCat4Id())) || (posMcItemPrice.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                    && ((posMcItemPrice.getCat5Id() == null || "".equals(posMcItemPrice.getCat5Id())) || (posMcItemPrice.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                    && ((posMcItemPrice.getCat6Id() == null || "".equals(posMcItemPrice.getCat6Id())) || (posMcItemPrice.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                    && ((posMcItemPrice.getCat7Id() == null || "".equals(posMcItemPrice.getCat7Id())) || (posMcItemPrice.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                    && ((posMcItemPrice.getCat8Id() == null || "".equals(posMcItemPrice.getCat8Id())) || (posMcItemPrice.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                    && ((posMcItemPrice.getBrandId() == null || "".equals(posMcItemPrice.getBrandId())) || (posMcItemPrice.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                    && ((posMcItemPrice.getMcgrpId() == null || "".equals(posMcItemPrice.getMcgrpId())) || (ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
                                    ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                    ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                    ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))) {

                                //reset current item enjoy price
                                netPrice = posMcItemPrice.getNetPrice();

                                // For 'B' the rule's netPrice is the new unit price.
                                if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())) {
                                    // For 'C' the same field holds a percentage, shown as e.g.
                                    // "10%" and turned into a net price by the utility.
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // For 'D' the amount comes off the line's present net price,
                                    // so any earlier change to the line stacks with it.
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg())) {
                                    // For 'E' the amount comes off the list price and ignores the
                                    // present net price.
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
                                    ZposCommonUtility.setDisc();
                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                }

                                // Each line that matches gets the same campaign stamp; the
                                // non-empty mcId then keeps it out of every later rule and pass.
                                ZposGlobal.zposlogic.zposline.structZposline.headFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : enjoyMaxPromotion ? "P" : null;
                                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = STRING_YES.equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                            }
                        }
                    }
                } while (execMathCampaign && execCount <= listSize);

            }
        } catch (Throwable e) {
            // Errors are thrown again unchanged so callers see the failure. Lines changed before
            // the error stay changed.
            throw e;
        }
        return true;
    }
}
