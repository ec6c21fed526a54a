package com.solrolin.app.posn.util;
import com.bririren.pst.entity.PosMcHeadException;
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
 * Applies additional shop-level discount campaigns (application code SHOPRDISCN) to the current
 * POS document. Line data is read from and written to the shared state in
 * EpbPosGlobal.epbPoslogic, so these methods work on one document at a time.
 */
public class EpbPosCampaignUtl {
    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);
    //全局参数
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /** 
     *Describe: SVTYPE codes of the coupons in use; campaigns that except any of them are skipped.
     */
    private static final Set<String> svtypeList = new HashSet<String>();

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
}
