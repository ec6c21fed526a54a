package com.solrolin.app.posn.util;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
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
    private static final Set<String> svtypeList = new HashSet();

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

}
