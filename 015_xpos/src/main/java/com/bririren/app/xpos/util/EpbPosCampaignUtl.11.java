package com.bririren.app.xpos.util;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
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
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosCampaignUtl {

    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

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
