package com.bririren.app.zpos.utl;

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

public class ZposCampaignUtility {

    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);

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
     * The bundle is loaded for each instance through the library bundle control. This is why line
     * 321 builds an instance to read STRING_HEAD_DISC.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

}
