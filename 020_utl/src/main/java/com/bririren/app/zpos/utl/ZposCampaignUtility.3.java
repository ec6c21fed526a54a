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

/**
 * Computes the campaign head discount for the current POS bill and writes the result back into the
 * shared ZposGlobal.zposlogic state as discount lines.
 */
public class ZposCampaignUtility {

    /**
     * Instance field, so the static method reaches it by creating a throwaway instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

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
}
