package com.bririren.app.zpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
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

public class ZposCampaignUtility {

    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;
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

}
