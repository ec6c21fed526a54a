package com.bririren.app.xpos.utl;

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
 * Campaign calculation for the POS head (whole-transaction) discount. It works entirely on the
 * shared state in XposGlobal.xposlogic.
 */
public class XposCampaignUtility {

    /**
     * This is an instance field while the methods are static, so the code builds a throwaway
     * instance whenever it needs a bundle string.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Handles head discount promotion campaign.
     *
     * @return false if the transaction does not qualify, distributing the discount fails or the calculation fails
     */
    @SuppressWarnings("UnusedAssignment")
    public static synchronized boolean callCampaignForAdditionalDiscount() {
        List<Vector> result;
        List<RowSet> rowSets;
        try {
            // Only transaction types "A" and "G" are processed; any other type returns false
            // without changing anything.
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                String mcId = "";
                String eachFlg = "";
                String ptsFlg = "";
                String valueString;
                BigDecimal discNum = ZERO;
                BigDecimal totalAmt = ZERO;
                BigDecimal discAmt = ZERO;
                BigDecimal discountAmt = ZERO;
                BigDecimal discountAmt1 = ZERO;
                BigDecimal discountAmt2 = ZERO;
                BigDecimal discountAmt3 = ZERO;

                String maxPromoFlg = "";
                Short maxPromotion = (short) 0;
                String vipBirthdayFlg = "";
                BigDecimal camRecKey;
                Map<BigDecimal, String> recKeyToMcMappings = new HashMap<BigDecimal, String>();
                Map<BigDecimal, String> recKeyToMcTypeMappings = new HashMap<BigDecimal, String>();
                String mcgrpId = "";
                int mcgrpType = 0;
                Map<Integer, String> lineToHeadMcIdMappings = new HashMap<Integer, String>();
                Map<String, BigDecimal> headMcIdToLeftAmtMappings = new HashMap<String, BigDecimal>();
                Map<String, BigDecimal> headMcIdToDiscAmtMappings = new HashMap<String, BigDecimal>();
                List<Integer> tempLists = new ArrayList<Integer>();

                Map<String, BigDecimal> headMcIdToVipPointCoefMappings = new HashMap<String, BigDecimal>();

                boolean wizardInfo = false;
                BigDecimal wizardHeadTotalAmt = ZERO;
                BigDecimal wizardMasRecKey = null;
                BigDecimal wizardHeadRecKey = null;

                int listSize = XposGlobal.xposlogic.xposlineList.size();
                // An empty transaction cannot qualify, so the method returns false before any
                // query runs.
                if(listSize <= 0){
                    return false;
                }
                // This is the running eligible amount. Passes one and two narrow it as exceptions
                // and groups are applied, and it is reset before each pass.
                BigDecimal totalHeadAmtTmp = XposCommonUtility.getTotalHeadAmt();

                //----------- Retrieve valid campaigns to the POS -----------------
                Date docDate = XposCommonUtility.getDocDate();

                // When today is not a valid VIP birthday, the queries filter out birthday-only
                // campaigns.
                boolean todayIsValidBirthday = XposCommonUtility.todayIsVipValidBirthday(docDate);

                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                // Formatting and reparsing as yyyyMMdd drops the time of day, so the DATE_FROM and
                // DATE_TO comparisons work on the date alone.
                Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                // The time is compared as an "HH:mm" string against TIME_FROM and TIME_TO.
                String currTime = hhmmSimpleDateFormat.format(docDate);

                // PM_ID 以綁定參數傳入, 附加於其他參數之後
                List<Object> queryParams = new ArrayList<Object>(Arrays.asList(new Object[]{currDate, currDate, currTime, currTime,
                        XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId,
                        XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId}));
                // The order of parameters must follow the order of placeholders. The PM_ID
                // placeholder is the last one in all three queries, because the birthday clause
                // binds nothing. The same list is reused by every query.
                if (XposGlobal.xposlogic.xposmas.pmId != null && !"".equals(XposGlobal.xposlogic.xposmas.pmId)) {
                    queryParams.add(XposGlobal.xposlogic.xposmas.pmId);
                }

                result = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM" + ", A.MCGRP_ID, A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG " + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " + "WHERE A.REC_KEY = B.MAS_REC_KEY " + "AND A.APP_CODE != 'POSDISCPTSN' " + "AND A.DATE_FROM <= ? " +
                        "AND A.DATE_TO >= ? " + "AND A.TIME_FROM <= ? " +
                        "AND A.TIME_TO >= ? " +
                        "AND B.TOTAL_AMT > 0 " + "AND B.DISC_CHR IS NOT NULL " + "AND A.STATUS_FLG ='E' " + "AND B.EACH_FLG !='X' " + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (XposGlobal.xposlogic.xposmas.pmId != null && !"".equals(XposGlobal.xposlogic.xposmas.pmId) ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                        "ORDER BY B.TOTAL_AMT DESC", queryParams);

                //--------------------------------------------------------------
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    Vector row = (Vector) iterator.next();
                    // The variable mcgrpType drives the whole scan. 0 means no campaign has
                    // applied yet. 1 means a campaign without a product group has applied; from
                    // then on only rows with the same MC_ID and EACH_FLG are read, and the first
                    // row that differs ends the loop. 2 means a campaign with a product group has
                    // applied, and later rows are still read as new campaigns. 3 is set only for
                    // the EACH_FLG 'X' pass further down.
                    if (mcgrpType == 0 || mcgrpType == 2) {
                        mcId = row.get(0).toString();
                        eachFlg = row.get(1).toString();
                    } else if (mcgrpType == 1) {
                        // Once mcgrpType is 1, mcId and eachFlg stay fixed from the row that set
                        // it. The rows are sorted by TOTAL_AMT descending, so this keeps only
                        // lower tiers of that same campaign.
                        if (!mcId.equals(row.get(0).toString())) {
                            break;
                        }
                        if (!eachFlg.equals(row.get(1).toString())) {
                            break;
                        }
                    }

                    // Rows with no DISC_CHR are skipped, even though the query already excludes
                    // NULL ones; a value that is only spaces also ends up empty here.
                    valueString = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                    if ("".equals(valueString)) {
                        continue;
                    } else {
                        //-------Find total transaction amount qualified for the campaign-------
                        totalAmt = (BigDecimal) row.get(2);
                        discNum = (BigDecimal) row.get(3);
                        // A campaign whose percentage equals the default discount would change
                        // nothing, so it is skipped.
                        if (discNum.compareTo(XposGlobal.xposlogic.xposSetting.defDiscNum) == 0) {
                            continue;
                        }
                        mcgrpId = row.get(4) == null ? "" : (String) row.get(4);

                        //---------------- VIP Control ------------------------------
                        ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                        camRecKey = (BigDecimal) row.get(7);

                        maxPromoFlg = (String) row.get(10);
                        // A null or empty MAX_PROMOTION means 0, which turns off the use limit.
                        // Larger values are narrowed to a short.
                        maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal("" + row.get(11)).shortValue();
                        vipBirthdayFlg = (String) row.get(12);

                        boolean enjoyMaxVipPromotion = false;
                        boolean enjoyMaxPromotion = false;

                        // The remote use count is checked only for a birthday campaign with a
                        // limit, when a VIP is present and today is a valid birthday.
                        if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) &&
                                "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                            // 檢查是否已經享受過
                            rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                            // The campaign stays available only while this VIP's logged uses are
                            // fewer than MAX_PROMOTION. A count of zero with a limit of 1 passes,
                            // and a count of 1 fails. If no rows come back, the flag stays false
                            // and the row is skipped.
                            if (rowSets != null && !rowSets.isEmpty()) {
                                for (RowSet rowSet : rowSets) {
                                    while (rowSet.next()) {
                                        valueString = rowSet.getObject(1) + "";
                                        int originUseQty = Integer.parseInt(valueString);
                                        if (maxPromotion > originUseQty) {
                                            enjoyMaxVipPromotion = true;
                                        }
                                    }
                                }
                            }

                            if (!enjoyMaxVipPromotion) {
                                continue; // 已達享受次數上限, 略過此優惠
                            }
                        } else {
                            if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                // 普通優惠記算
                                enjoyMaxPromotion = true;
                            }
                        }

                        // The campaign key is recorded with "V" for a VIP-limited use or "P" for a
                        // general limited use, and later copied onto the head discount line.
                        // Campaigns without a limit are not recorded.
                        if (enjoyMaxVipPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "V");
                        } else if (enjoyMaxPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "P");
                        }

                        //---------------- VIP Control ------------------------------
                        if ("".equals(mcgrpId)) {
                            // 沒有設定特定的商品群組, 但卻有商品例外的話, 需要將不適用的例外商品排除
                            if (mcgrpType == 2) {
                                // Once a grouped campaign has applied, later campaigns without a
                                // group are ignored.
                                continue;
                            }
                            // The exceptions for a campaign are keyed by the master REC_KEY.
                            BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                            List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class,
                                    "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcRecKey});

                            if (entities != null && entities.size() > 0) {
                                for (int i = 0; i < listSize; i++) {
                                    XposGlobal.xposlogic.getXposline(i);
                                    // A line can take head discount only when headFlg is "Y" and
                                    // it has no discount type, a type of "N", or a discount reason
                                    // that allows head discount.
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcHeadException posMcHeadException = (PosMcHeadException) entity;
                                            // An exception rule matches a line only when every
                                            // non-empty field of the rule equals the line's value
                                            // and, if set, its group check passes. A non-matching
                                            // rule moves on to the next one.
                                            if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) ||
                                                    (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) ||
                                                    (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) ||
                                                    (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) ||
                                                    (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) ||
                                                    (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) ||
                                                    (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) ||
                                                    (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) ||
                                                    (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) ||
                                                    (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) ||
                                                    (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                    !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                                continue; // 檢查下一個商品例外
                                            }

                                            // The first matching exception removes that line's
                                            // head amount from the eligible total. The total is
                                            // clamped at zero so exceptions cannot make it
                                            // negative.
                                            totalHeadAmtTmp = totalHeadAmtTmp.subtract( XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt );
                                            if(totalHeadAmtTmp.compareTo(ZERO) < 0)
                                                totalHeadAmtTmp = ZERO;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (mcgrpType == 1) {
                                // Once a non-group campaign has applied, grouped campaigns are
                                // ignored.
                                continue;
                            }

                            // 有設定特定的商品群組, 必含包含該商品
                            tempLists.clear();

                            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class,
                                    "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcgrpId});
                            if (entities != null && !entities.isEmpty() ) {
                                // For a grouped campaign the eligible amount is rebuilt from the
                                // matching lines instead of narrowed from the total.
                                totalHeadAmtTmp = ZERO;

                                for (int i = 0; i < listSize; i++) {

                                    // A line already mapped to a value other than this row's
                                    // mcgrpId is skipped, so a line cannot count toward two
                                    // grouped campaigns.
                                    if (lineToHeadMcIdMappings.containsKey(i) && lineToHeadMcIdMappings.get(i) != null && !lineToHeadMcIdMappings.get(i).equals(mcgrpId)) {
                                        continue;
                                    }
                                    // When EACH_FLG is "N" (whole amount), any line that is
                                    // already mapped is left out of the eligible amount.
                                    if ("N".equals(eachFlg) && lineToHeadMcIdMappings.containsKey(i)) {
                                        continue;
                                    }

                                    XposGlobal.xposlogic.getXposline(i);
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) && //收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                            // A group item matches when its stock ID (plus any set
                                            // stock attributes) and every set brand and category
                                            // field agree with the line. An item with an empty
                                            // stock ID matches on brand and category alone.
                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("") && (!XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) ||
                                                    (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) ||
                                                    (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) ||
                                                    (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) ||
                                                    (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) ||
                                                    (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5())))) ||
                                                    (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) ||
                                                    (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) ||
                                                    (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) ||
                                                    (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) ||
                                                    (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) ||
                                                    (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) ||
                                                    (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) ||
                                                    (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) ||
                                                    (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue;
                                            }

                                            tempLists.add(i);

                                            // A line adds its amount only when it is not yet
                                            // mapped or is mapped to this same MC_ID. It is still
                                            // recorded in tempLists, so it is mapped to this
                                            // campaign if the discount applies.
                                            if (lineToHeadMcIdMappings.get(i) == null ||
                                                    lineToHeadMcIdMappings.get(i).equals(mcId)) {
                                                totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            }

                                            // 為了VIP積分系數, 需要記錄下於行上有出現的單頭優惠ID(如有)
                                            headMcIdToVipPointCoefMappings.put(
                                                    mcId, XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef);

                                            break;
                                        }
                                    }
                                }
                            } else {
                                // A group with no item rows leaves nothing eligible, so this row
                                // gives no discount.
                                totalHeadAmtTmp = ZERO;
                            } // if entities
                        }

                        // 組合單頭折扣: 沿用上一次計算後的剩餘金額
                        if (mcgrpType == 2) {
                            // For a grouped campaign already applied once, the amount left after
                            // its earlier tier replaces the freshly summed amount. Later tiers
                            // then spend only what earlier tiers left over.
                            totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                        }

                        // The wizard info holds the last row that had a positive eligible amount.
                        // The UI uses it even when the threshold was not reached.
                        if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                            wizardInfo = true;
                            wizardHeadTotalAmt = totalHeadAmtTmp;

                            wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                            wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                        }

                        if (!eachFlg.equals("N")) {
                            // 每次: 按可用金額可達門檻的次數計算折扣
                            if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                                BigDecimal singleDiscAmt = null;

                                if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                                    // Discount taken off the amount before the discount (type
                                    // "A"). The discount is TOTAL_AMT times DISC_NUM percent,
                                    // multiplied by the number of whole thresholds the eligible
                                    // amount reaches. Example: TOTAL_AMT 100, DISC_NUM 10,
                                    // eligible amount 250 gives 100*10/100 = 10, times floor(2.5)
                                    // = 2, so 20.
                                    singleDiscAmt = totalAmt.multiply(discNum).divide(XposConstants.HUNDRED,10,BigDecimal.ROUND_HALF_UP).multiply(//扣前
                                            XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0));
                                } else {
                                    // Any other calc type takes TOTAL_AMT times (1 - DISC_NUM/100)
                                    // per threshold reached. With the same figures that is 100*0.9
                                    // = 90, times 2, so 180.
                                    singleDiscAmt = totalAmt.multiply(ONE.subtract(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))).multiply(//扣後
                                            XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt,10,BigDecimal.ROUND_HALF_UP), 0));
                                }

                                discountAmt1 = XposArith.getSHWRMasAmount(discountAmt1.add(singleDiscAmt));
                                // Only the amount used by whole thresholds is consumed. Example:
                                // 250 - 2*100 leaves 50 for lower tiers of the same campaign.
                                totalHeadAmtTmp = totalHeadAmtTmp.subtract(XposArith.roundDown(totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt));

                                //--------------for multi default head disc------------------------------
                                if (mcgrpType == 0) {
                                    // After the first campaign applies, mcgrpType becomes 1 for a
                                    // non-group campaign or 2 for a grouped one, which fixes how
                                    // later rows are treated.
                                    if ("".equals(mcgrpId)) {
                                        mcgrpType = 1;
                                    } else {
                                        mcgrpType = 2;
                                    }
                                }

                                if (mcgrpType == 2) {
                                    // Discounts from several tiers of the same grouped campaign
                                    // are added together under its MC_ID.
                                    headMcIdToDiscAmtMappings.put(mcId,
                                            headMcIdToDiscAmtMappings.get(mcId) == null ? singleDiscAmt : (singleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId))));
                                    // Stores the remainder that line 314 reads back for the next
                                    // tier of this campaign.
                                    headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);

                                    // Marks the matched lines as taken by this campaign, which the
                                    // checks at 259 and 262 rely on in later rows.
                                    for (Integer k : tempLists) {
                                        lineToHeadMcIdMappings.put(k, mcId);
                                    }
                                } // default head disc

                            } // if total amount
                        } else {
                            // 整合: 以整筆可用金額計算折扣
                            if (totalAmt.compareTo(totalHeadAmtTmp) > 0) {
                                // In whole-amount mode, a row whose threshold is not reached is
                                // skipped.
                                continue;
                            }

                            BigDecimal singleDiscAmt = null;
                            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                                // Whole-amount mode applies the percentage once to the entire
                                // eligible amount, with no threshold multiple. Example: 250 at
                                // DISC_NUM 10 gives 25 under type "A", and 250*0.9 = 225
                                // otherwise.
                                singleDiscAmt = XposArith.getSHWRMasAmount(totalHeadAmtTmp.multiply(discNum).divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                            } else {
                                singleDiscAmt = XposArith.getSHWRMasAmount(totalHeadAmtTmp.multiply(ONE.subtract(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
                            }
                            discountAmt1 = discountAmt1.add(singleDiscAmt);

                            //--------------for multi default head disc------------------------------
                            if (mcgrpType == 0) {
                                if ("".equals(mcgrpId)) {
                                    mcgrpType = 1;
                                } else {
                                    mcgrpType = 2;
                                }
                            }

                            if (mcgrpType == 2) {
                                headMcIdToDiscAmtMappings.put(mcId, singleDiscAmt);
                                // In whole-amount mode the eligible amount is used up completely,
                                // so the remainder is set to zero.
                                headMcIdToLeftAmtMappings.put(mcId, ZERO);

                                for (Integer k : tempLists) {
                                    lineToHeadMcIdMappings.put(k, mcId);
                                }
                            } // default head disc

                            // A non-group campaign in whole-amount mode applies once and ends the
                            // percentage pass.
                            if (mcgrpType == 1) {
                                break;
                            }
                        }
                    }
                }

                // 沒有百分比折扣時, 改用固定金額的單頭折扣
                if (discountAmt1.compareTo(ZERO) == 0) {
                    mcId = "";
                    eachFlg = "";
                    ptsFlg = "";
                    totalHeadAmtTmp = XposCommonUtility.getTotalHeadAmt();

                    //----------- Retrieve valid campaigns to the POS -----------------
                    result = EpbApplicationUtility.getResultList(
                            "SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT"
                            + ", A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                            + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                            + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                            + "AND A.APP_CODE != 'POSDISCPTSN' "
                            + "AND A.DATE_FROM <= ? " +
                            "AND A.DATE_TO >= ? " +
                            "AND A.TIME_FROM <= ? " +
                            "AND A.TIME_TO >= ? " +
                            "AND B.TOTAL_AMT > 0 " + "AND B.DISC_AMT IS NOT NULL " + "AND A.STATUS_FLG= 'E' " + "AND B.EACH_FLG !='X' " + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (XposGlobal.xposlogic.xposmas.pmId != null && !XposGlobal.xposlogic.xposmas.pmId.equals("") ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                            "ORDER BY B.TOTAL_AMT DESC", queryParams);

                    //--------------------------------------------------------------
                    for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                        // Keeps the eligible amount from before this row, so a row whose threshold
                        // is not reached can restore it. Otherwise a grouped row that fails would
                        // leave its narrowed sum behind for the next row.
                        BigDecimal totalHeadAmtTmpBak = totalHeadAmtTmp;
                        Vector row = (Vector) iterator.next();

                        if (mcgrpType == 0 || mcgrpType == 2) {
                            mcId = row.get(0).toString();
                            eachFlg = row.get(1).toString();
                        } else if (mcgrpType == 1) {
                            if (!mcId.equals(row.get(0).toString())) {
                                break;
                            }
                            if (!eachFlg.equals(row.get(1).toString())) {
                                break;
                            }
                        }

                        //-------Find total transaction amount qualified for the campaign-------
                        totalAmt = (BigDecimal) row.get(2);
                        discAmt = (BigDecimal) row.get(3);
                        ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                        mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                        camRecKey = (BigDecimal) row.get(7);

                        //---------------- VIP Control ------------------------------
                        maxPromoFlg = (String) row.get(10);
                        maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal("" + row.get(11)).shortValue();
                        vipBirthdayFlg = (String) row.get(12);

                        boolean enjoyMaxVipPromotion = false;
                        boolean enjoyMaxPromotion = false;

                        if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) &&
                                "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                            // 檢查是否已經享受過
                            rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                            if (rowSets != null && !rowSets.isEmpty()) {
                                for (RowSet rowSet : rowSets) {
                                    while (rowSet.next()) {
                                        valueString = rowSet.getObject(1) + "";
                                        int originUseQty = Integer.parseInt(valueString);
                                        if (maxPromotion > originUseQty) {
                                            enjoyMaxVipPromotion = true;
                                        }
                                    }
                                }
                            }

                            if (!enjoyMaxVipPromotion) {
                                continue; // 已達享受次數上限, 略過此優惠
                            }
                        } else {
                            if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                // 普通優惠記算
                                enjoyMaxPromotion = true;
                            }
                        }

                        if (enjoyMaxVipPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "V");
                        } else if (enjoyMaxPromotion) {
                            recKeyToMcMappings.put(camRecKey, mcId);
                            recKeyToMcTypeMappings.put(camRecKey, "P");
                        }
                        //---------------- VIP Control ------------------------------

                        if ("".equals(mcgrpId)) {
                            // 沒有設定特定的商品群組, 但卻有商品例外的話, 需要將不適用的例外商品排除
                            if (mcgrpType == 2) {
                                continue;
                            }
                            BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                            List<Object> entities = LocalPersistence.getResultList(PosMcHeadException.class,
                                    "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcRecKey});
                            if (entities != null && entities.size() > 0) {
                                for (int i = 0; i < listSize; i++) {
                                    XposGlobal.xposlogic.getXposline(i);
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcHeadException posMcHeadException = (PosMcHeadException) entity;

                                            if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) ||
                                                    (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) ||
                                                    (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) ||
                                                    (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) ||
                                                    (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) ||
                                                    (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) ||
                                                    (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) ||
                                                    (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) ||
                                                    (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) ||
                                                    (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) ||
                                                    (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                    !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                                continue; // 檢查下一個商品例外
                                            }

                                            totalHeadAmtTmp = totalHeadAmtTmp.subtract( XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt );
                                            if(totalHeadAmtTmp.compareTo(ZERO) < 0)
                                                totalHeadAmtTmp = ZERO;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (mcgrpType == 1) {
                                continue;
                            }

                            // 有設定特定的商品群組, 必含包含該商品
                            tempLists.clear();

                            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class,
                                    "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcgrpId});
                            if (entities != null && !entities.isEmpty()) {
                                totalHeadAmtTmp = ZERO;
                                for (int i = 0; i < listSize; i++) {

                                    if (lineToHeadMcIdMappings.containsKey(i) && lineToHeadMcIdMappings.get(i) != null && !lineToHeadMcIdMappings.get(i).equals(mcgrpId)) {
                                        continue;
                                    }
                                    if (eachFlg.equals("N") && lineToHeadMcIdMappings.containsKey(i)) {
                                        continue;
                                    }

                                    XposGlobal.xposlogic.getXposline(i);
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.equals("Y") && //收了訂金的商品不可以分配單頭折扣
                                            (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                            "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                            (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                        for (Object entity : entities) {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("") && (!XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) ||
                                                    (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) ||
                                                    (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) ||
                                                    (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) ||
                                                    (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) ||
                                                    (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5())))) ||
                                                    (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) ||
                                                    (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) ||
                                                    (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) ||
                                                    (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) ||
                                                    (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) ||
                                                    (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) ||
                                                    (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) ||
                                                    (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) ||
                                                    (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue;
                                            }

                                            tempLists.add(i);

                                            if (lineToHeadMcIdMappings.get(i) == null ||
                                                    lineToHeadMcIdMappings.get(i).equals(mcId)) {
                                                totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            }

                                            // 為了VIP積分系數, 需要記錄下於行上有出現的單頭優惠ID(如有)
                                            headMcIdToVipPointCoefMappings.put(
                                                    mcId, XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef);

                                            break;
                                        }
                                    }
                                }
                            } else {
                                totalHeadAmtTmp = ZERO;
                            } // if entities
                        }

                        // 組合單頭折扣: 沿用上一次計算後的剩餘金額
                        if (mcgrpType == 2) {
                            totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                        }

                        if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                            wizardInfo = true;
                            wizardHeadTotalAmt = totalHeadAmtTmp;

                            wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                            wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                        }

                        if (!eachFlg.equals("N")) {
                            // 每次: 按可用金額可達門檻的次數計算折扣
                            if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                                // Fixed-amount mode with repeat: DISC_AMT times the number of
                                // whole thresholds reached. Example: DISC_AMT 15, TOTAL_AMT 100
                                // and 250 eligible give 15*2 = 30, leaving 50.
                                BigDecimal singleDiscAmt = discAmt.multiply(XposArith.roundDown(
                                        totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0));
                                discountAmt2 = XposArith.getSHWRMasAmount(discountAmt2.add(singleDiscAmt));
                                // The remainder is rounded with the same rule as the master
                                // amounts, so tier comparisons use stored precision.
                                totalHeadAmtTmp = XposArith.getSHWRMasAmount(totalHeadAmtTmp.subtract(XposArith.roundDown(
                                        totalHeadAmtTmp.divide(totalAmt,10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt)));

                                //--------------for multi default head disc------------------------------
                                if (mcgrpType == 0) {
                                    if ("".equals(mcgrpId)) {
                                        mcgrpType = 1;
                                    } else {
                                        mcgrpType = 2;
                                    }
                                }

                                if (mcgrpType == 2) {
                                    headMcIdToDiscAmtMappings.put(mcId,
                                            headMcIdToDiscAmtMappings.get(mcId) == null ? singleDiscAmt : (singleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId))));
                                    headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);

                                    for (Integer k : tempLists) {
                                        lineToHeadMcIdMappings.put(k, mcId);
                                    }
                                } // default head disc

                            } else {
                                // Threshold not reached: the amount from before this row is put
                                // back.
                                totalHeadAmtTmp = totalHeadAmtTmpBak;
                            }
                        } else {
                            // 整合: 達門檻便給予固定折扣金額
                            if (totalAmt.compareTo(totalHeadAmtTmp) <= 0) {
                                // Whole-amount mode with a fixed value gives DISC_AMT once when
                                // the threshold is reached, whatever the eligible amount is.
                                BigDecimal singleDiscAmt = discAmt;
                                discountAmt2 = discountAmt2.add(singleDiscAmt);

                                //--------------for multi default head disc------------------------------
                                if (mcgrpType == 0) {
                                    if ("".equals(mcgrpId)) {
                                        mcgrpType = 1;
                                    } else {
                                        mcgrpType = 2;
                                    }
                                }

                                if (mcgrpType == 2) {
                                    headMcIdToDiscAmtMappings.put(mcId, singleDiscAmt);
                                    headMcIdToLeftAmtMappings.put(mcId, ZERO);

                                    for (Integer k : tempLists) {
                                        lineToHeadMcIdMappings.put(k, mcId);
                                    }
                                } // default head disc

                                if (mcgrpType == 1) {
                                    break;
                                }

                            } else {
                                // 未達門檻, 還原本次計算前的可用金額
                                totalHeadAmtTmp = totalHeadAmtTmpBak;
                            }
                        }
                    }

                }

                // 仍沒有折扣時, 檢查 EACH_FLG 為 'X' 的單頭折扣
                if (discountAmt1.compareTo(ZERO) == 0 && discountAmt2.compareTo(ZERO) == 0) {
                    // From here on, the output logic treats the result like grouped results and
                    // distributes it by mapping.
                    mcgrpType = 3;
                    mcId = "";
                    eachFlg = "";
                    ptsFlg = "";
                    lineToHeadMcIdMappings.clear();
                    totalHeadAmtTmp = XposCommonUtility.getTotalHeadAmt();
                    if (totalHeadAmtTmp.compareTo(ZERO) > 0) {

                        //----------- Retrieve valid campaigns to the POS -----------------
                        result = EpbApplicationUtility.getResultList(
                                "SELECT DISTINCT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT"
                                + ", A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                                + "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                                + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                                + "AND A.APP_CODE != 'POSDISCPTSN' "
                                + "AND A.DATE_FROM <= ? " +
                                "AND A.DATE_TO >= ? " +
                                "AND A.TIME_FROM <= ? " +
                                "AND A.TIME_TO >= ? " +
                                "AND B.TOTAL_AMT >= 0 " + "AND B.DISC_AMT IS NOT NULL " + "AND A.STATUS_FLG = 'E' " + "AND B.EACH_FLG ='X' " + "AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " + "OR (A.TYPE = 'BB' AND A.SHOP_ID = ?) " + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (XposGlobal.xposlogic.xposmas.pmId != null && !XposGlobal.xposlogic.xposmas.pmId.equals("") ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                                "ORDER BY B.TOTAL_AMT DESC", queryParams);

                        //--------------------------------------------------------------
                        for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                            // The eligible amount is recomputed from zero for each 'X' row, unlike
                            // the earlier passes, which narrow a shared running amount.
                            totalHeadAmtTmp = ZERO;
                            List<BigDecimal> lineTotalList = new ArrayList<BigDecimal>();
                            Vector row = (Vector) iterator.next();

                            mcId = row.get(0).toString();
                            // Mappings are rebuilt for each 'X' row. Only the last row that is
                            // processed (or the one that breaks out) defines which lines and which
                            // discount get distributed.
                            lineToHeadMcIdMappings.clear();
                            headMcIdToDiscAmtMappings.clear();

                            totalAmt = (BigDecimal) row.get(2);
                            discAmt = (BigDecimal) row.get(3);
                            mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                            BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                            //---------------- VIP Control ------------------------------
                            ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();
                            camRecKey = (BigDecimal) row.get(7);

                            maxPromoFlg = (String) row.get(10);
                            maxPromotion = row.get(11) == null || (row.get(11) + "").length() == 0 ? 0 : new BigDecimal("" + row.get(11)).shortValue();
                            vipBirthdayFlg = (String) row.get(12);

                            boolean enjoyMaxVipPromotion = false;
                            boolean enjoyMaxPromotion = false;

                            if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0 && "Y".equals(vipBirthdayFlg) &&
                                    "Y".equals(maxPromoFlg) && maxPromotion > 0) {

                                // 檢查是否已經享受過
                                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                                if (rowSets != null && !rowSets.isEmpty()) {
                                    for (RowSet rowSet : rowSets) {
                                        while (rowSet.next()) {
                                            valueString = rowSet.getObject(1) + "";
                                            int originUseQty = Integer.parseInt(valueString);
                                            if (maxPromotion > originUseQty) {
                                                enjoyMaxVipPromotion = true;
                                            }
                                        }
                                    }
                                }

                                if (!enjoyMaxVipPromotion) {
                                    continue; // 已達享受次數上限, 略過此優惠
                                }
                            } else {
                                if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                                    // 普通優惠記算
                                    enjoyMaxPromotion = true;
                                }
                            }

                            if (enjoyMaxVipPromotion) {
                                recKeyToMcMappings.put(camRecKey, mcId);
                                recKeyToMcTypeMappings.put(camRecKey, "V");
                            } else if (enjoyMaxPromotion) {
                                recKeyToMcMappings.put(camRecKey, mcId);
                                recKeyToMcTypeMappings.put(camRecKey, "P");
                            }
                            //---------------- VIP Control ------------------------------

                            List<Object> posMcHeadExceptions = LocalPersistence.getResultList(PosMcHeadException.class,
                                    "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                    new Object[]{mcRecKey});

                            // An empty MCGRP_ID means no group items are loaded; see the case at
                            // 834.
                            List<Object> entities = mcgrpId == null || mcgrpId.length() == 0 ? null
                                    : LocalPersistence.getResultList(PosMcGrpItem.class,
                                            "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                            new Object[]{mcgrpId});

                            // 檢查所有行
                            for (int i = 0; i < listSize; i++) {
                                XposGlobal.xposlogic.getXposline(i);
                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                        (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                        "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                        (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                        "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))&&
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt.compareTo(ZERO) > 0) {

                                    boolean isHeadDiscItem = false;

                                    if( entities != null && !entities.isEmpty() )
                                    {
                                        for(Object entity : entities)
                                        {
                                            PosMcGrpItem posMcGrpItem = (PosMcGrpItem)entity;

                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("") && (!XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) ||
                                                    (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) ||
                                                    (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) ||
                                                    (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) ||
                                                    (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) ||
                                                    (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5())))) ||
                                                    (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) ||
                                                    (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) ||
                                                    (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) ||
                                                    (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) ||
                                                    (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) ||
                                                    (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) ||
                                                    (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) ||
                                                    (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) ||
                                                    (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                continue; // 檢查下一個群組商品
                                            }

                                            isHeadDiscItem = true;
                                            break;
                                        } // 檢查折扣商品
                                    }
                                    else
                                    {
                                        // With no group items (no MCGRP_ID or an empty group),
                                        // every eligible line counts as a discount item, subject
                                        // to the exceptions.
                                        isHeadDiscItem = true;
                                    }

                                    if( isHeadDiscItem )
                                    {
                                        if(posMcHeadExceptions != null && posMcHeadExceptions.size() > 0 )
                                        {
                                            for(Object object : posMcHeadExceptions)
                                            {
                                                PosMcHeadException posMcHeadException = (PosMcHeadException)object;

                                                if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId())) ||
                                                        (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId())) ||
                                                        (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id())) ||
                                                        (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id())) ||
                                                        (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id())) ||
                                                        (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id())) ||
                                                        (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id())) ||
                                                        (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id())) ||
                                                        (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id())) ||
                                                        (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id())) ||
                                                        (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                        !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id)))
                                                {
                                                    continue;
                                                }

                                                // A line that matches any exception rule is dropped
                                                // from the 'X' campaign.
                                                isHeadDiscItem = false;
                                                break;
                                            }
                                        }

                                        if( isHeadDiscItem )
                                        {
                                            lineTotalList.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            // Each line that qualifies is kept both in the total
                                            // and in the per-line list for the minimum
                                            // calculation, and is mapped to this MC_ID.
                                            totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                                            lineToHeadMcIdMappings.put(i, mcId);
                                        }

                                    }
                                }
                            } // each line

                            // The 'X' pass applies only when the eligible lines exceed TOTAL_AMT.
                            // getMinHeadTotalAmt is passed the per-line amounts so it can work out
                            // a minimum against TOTAL_AMT; a zero TOTAL_AMT skips that call and
                            // uses zero.
                            if (totalHeadAmtTmp.compareTo(totalAmt) > 0) {

                                BigDecimal minHeadTotalAmt = totalAmt.compareTo(ZERO) == 0 ? ZERO : XposCommonUtility.getMinHeadTotalAmt(totalAmt, lineTotalList, ZERO);

                                if (minHeadTotalAmt.compareTo(ZERO) >= 0 && minHeadTotalAmt.compareTo(totalHeadAmtTmp) < 0) {
                                    // The discount is DISC_AMT, capped at the amount above that
                                    // minimum. Example: eligible 120, minimum 100, DISC_AMT 30:
                                    // 120 is below 130, so the discount is 20.
                                    BigDecimal discountAmt3Tmp = totalHeadAmtTmp.compareTo(minHeadTotalAmt.add(discAmt)) >= 0 ? discAmt : (totalHeadAmtTmp.subtract(minHeadTotalAmt));
                                    // Across 'X' rows the larger discount is kept. A new value
                                    // replaces discountAmt3 only when it is greater, and a null
                                    // new value counts as zero in the comparison.
                                    discountAmt3 = discountAmt3 != null && (discountAmt3Tmp == null ? ZERO : discountAmt3Tmp).compareTo(discountAmt3) <= 0 ? discountAmt3 : discountAmt3Tmp;

                                    headMcIdToDiscAmtMappings.put(mcId, discountAmt3);

                                    // A partial discount records wizard info so the UI can show
                                    // what the customer is short of. Once the full DISC_AMT is
                                    // reached, the wizard info is cleared and the scan stops.
                                    if (discountAmt3.compareTo(discAmt) < 0) {
                                        wizardInfo = true;
                                        wizardHeadTotalAmt = totalHeadAmtTmp;
                                        wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                                        wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                                    } else {
                                        wizardInfo = false;
                                        wizardHeadTotalAmt = null;
                                        wizardMasRecKey = null;
                                        wizardHeadRecKey = null;
                                        break;
                                    }

                                } else if (minHeadTotalAmt.compareTo(totalHeadAmtTmp) == 0) {

                                    wizardInfo = true;
                                    wizardHeadTotalAmt = totalHeadAmtTmp;
                                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal)row.get(7);
                                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal)row.get(8);
                                }
                            } else {
                                // Eligible lines at or below TOTAL_AMT give no discount; a
                                // positive amount still feeds the wizard.
                                if (totalHeadAmtTmp.compareTo(ZERO) > 0) {
                                    wizardInfo = true;
                                    wizardHeadTotalAmt = totalHeadAmtTmp;
                                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                                }
                            }
                        }
                    }
                }
                // At most one of the three totals is non-zero in practice, because each later pass
                // runs only when the earlier ones found nothing.
                discountAmt = discountAmt1.add(discountAmt2).add(discountAmt3);
                // When VIP discount is prohibited, the default discount is written as the VIP
                // discount so the comparison at 960 uses zero.
                boolean prohibitVipDisc = XposCommonUtility.doProhibitVipdisc();
                if (prohibitVipDisc) {
                    BigDecimal defDiscNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposmas.vipDisc = defDiscNum;
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        // Every line except a stock line of type "X" gets the VIP rate.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = defDiscNum;
                        }
                    }
                } else {
                    BigDecimal defDiscNum = XposGlobal.xposlogic.xposVip.vipDisc;
                    XposGlobal.xposlogic.xposmas.vipDisc = defDiscNum;
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = defDiscNum;
                        }
                    }
                }

                // A prohibited VIP discount counts as zero, so any positive head discount wins.
                BigDecimal vipDiscAmt = prohibitVipDisc ? ZERO : XposCommonUtility.calVipDiscTotalAmt();

                System.out.println( "2-vipDiscAmt:"+vipDiscAmt );
                System.out.println( "3-headDiscAmt:"+discountAmt );

                // When the VIP discount is larger than the campaign head discount, the VIP
                // discount wins. Existing "M" lines without a stock ID are removed, the head
                // discount is distributed as zero, and a single "Y" line carrying the VIP amount
                // is added.
                if (vipDiscAmt.compareTo(discountAmt) > 0) {
                    // Removal walks backwards so deleting index i does not shift the indexes still
                    // to be visited.
                    for (int i = listSize-1; i >= 0; i--) {
                        XposGlobal.xposlogic.getXposline(i);
                        if ((XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals("")) && "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            // listSize is not refreshed after removal. The following code on this
                            // branch does not index lines with it, but any later use would see the
                            // old count.
                            XposGlobal.xposlogic.xposlineList.remove(i);
                        }
                    }

                    // Distributing zero clears any head discount previously spread over the lines
                    // before the VIP line is added.
                    XposCommonUtility.distributeHeadDiscToLine(ZERO, "");

                    String vipDiscTitle = (new XposCampaignUtility()).bundle.getString("STRING_VIP_DISC");
                    XposGlobal.xposlogic.addPosline();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.name = vipDiscTitle;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "Y";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = vipDiscAmt.multiply(XposConstants.MINUS_ONE);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = vipDiscAmt;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = vipDiscAmt;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = ONE;

                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                    XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "Y";
                    XposGlobal.xposlogic.addXposlineToList();

                    // "C" marks the campaign calculation as done.
                    XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                    return true;
                } else {
                    // The head discount won or tied, so any VIP discount applied earlier is
                    // cleared from the lines.
                    XposCommonUtility.clearVipDisc();
                }


                // compareTo returns 1 only when the value is greater, so this is a check for a
                // positive discount.
                if (discountAmt.compareTo(ZERO) == 1) {
                    if (mcgrpType == 1) {
                        // A single non-group campaign spreads its total over all lines that can
                        // take head discount, using the last MC_ID from the scan.
                        for (int i = 0; i < listSize; i++) {
                            XposGlobal.xposlogic.getXposline(i);
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg) &&//收了訂金的商品不可以分配單頭折扣
                                    (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || //折扣類別為空
                                    "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || //允許上一輪折扣再折扣
                                    (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && //不允許上一輪折扣再折扣但有單頭折扣於折扣理由
                                    "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg)))) {
                                // The VIP point coefficient is taken from stock lines only.
                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {

                                    // 為了VIP積分系數, 需要記錄下於行上有出現的單頭優惠ID(如有)
                                    headMcIdToVipPointCoefMappings.put(
                                            mcId, XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef);
                                }
                                if (discountAmt.compareTo(ZERO) == 1) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                }
                            }

                        }

                        // If distribution fails, the method stops with false; lines changed so far
                        // stay changed.
                        if (!XposCommonUtility.distributeHeadDiscToLine(discountAmt, mcId)) {
                            return false;
                        }

                    }else if (mcgrpType == 2 || mcgrpType == 3 ) {
                        // Lines in the mapping are set to take head discount and all others are
                        // set not to. That limits the distribution below to the lines matched by
                        // each campaign.
                        if( lineToHeadMcIdMappings.size() > 0 )
                        {
                            for (int i = 0; i < listSize; i++) {

                                XposGlobal.xposlogic.getXposline(i);

                                if (!lineToHeadMcIdMappings.containsKey(i)) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "N";
                                }else{

                                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "Y";

                                    if( discountAmt.compareTo(ZERO) == 1 ) {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                    }
                                }
                            }
                        }

                        // Each grouped campaign's discount is distributed on its own, keyed by its
                        // MC_ID.
                        Iterator i = headMcIdToDiscAmtMappings.keySet().iterator();
                        while (i.hasNext()) {
                            String key = (String) i.next();
                            if (!XposCommonUtility.distributeHeadDiscToLine(headMcIdToDiscAmtMappings.get(key), key)) {
                                return false;
                            }
                        }
                    }

                    // For a non-group result, one "M" line carries the whole discount.
                    String headerDiscTitle = (new XposCampaignUtility()).bundle.getString("STRING_HEAD_DISC");
                    if (mcgrpType == 1) {
                        XposGlobal.xposlogic.addPosline();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.name = headerDiscTitle;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "M";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = discountAmt.multiply(XposConstants.MINUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = discountAmt;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;

                        BigDecimal mcKey = null;
                        // Finds the campaign key recorded for this MC_ID, so the line can carry a
                        // reference and type for any use limit.
                        if (recKeyToMcMappings.containsValue(mcId)) {
                            Iterator i = recKeyToMcMappings.keySet().iterator();
                            while (i.hasNext()) {
                                BigDecimal key = (BigDecimal) i.next();
                                if (mcId.equals(recKeyToMcMappings.get(key))) {
                                    mcKey = key;
                                    break;
                                }
                            }
                        }
                        if (mcKey != null && recKeyToMcTypeMappings.containsKey(mcKey)) {
                            String mcType = recKeyToMcTypeMappings.get(mcKey);
                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = mcKey;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = mcType;
                        }

                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = discountAmt;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;

                        // Without a recorded coefficient, the discount line gets 0.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef =
                                headMcIdToVipPointCoefMappings.get(mcId) == null ? ZERO : headMcIdToVipPointCoefMappings.get(mcId);

                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                        XposGlobal.xposlogic.addXposlineToList();

                        XposGlobal.xposlogic.xposmas.calCamStatus = "C";

                    }
                    else if (mcgrpType == 2 || mcgrpType == 3) {

                        // For grouped or 'X' results, each MC_ID in the mapping gets its own "M"
                        // line for its own amount.
                        for (String headMcId : headMcIdToDiscAmtMappings.keySet()) {

                            BigDecimal headDiscAmt = headMcIdToDiscAmtMappings.get(headMcId);

                            XposGlobal.xposlogic.addPosline();
                            XposGlobal.xposlogic.xposline.structEpbPosLine.name = headerDiscTitle;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "M";
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = headDiscAmt.multiply(XposConstants.MINUS_ONE);
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = headDiscAmt;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = headMcId;

                            BigDecimal mcKey = null;
                            if (recKeyToMcMappings.containsValue(mcId)) {
                                Iterator i = recKeyToMcMappings.keySet().iterator();
                                while (i.hasNext()) {
                                    BigDecimal key = (BigDecimal) i.next();
                                    if (mcId.equals(recKeyToMcMappings.get(key))) {
                                        mcKey = key;
                                        break;
                                    }
                                }
                            }

                            if (mcKey != null && recKeyToMcTypeMappings.containsKey(mcKey)) {
                                String mcType = recKeyToMcTypeMappings.get(mcKey);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = mcKey;
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = mcType;
                            }

                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.MINUS_ONE;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = headDiscAmt;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;

                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef =
                                    headMcIdToVipPointCoefMappings.get(headMcId) == null ? ZERO : headMcIdToVipPointCoefMappings.get(headMcId);

                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                            XposGlobal.xposlogic.addXposlineToList();

                            XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                        }

                        // Even after a discount, an 'X' result can pass wizard info to the UI when
                        // only part of DISC_AMT was given.
                        if( mcgrpType == 3 ) {
                            if( wizardInfo ) {
                                XposCampaignWizardUtility.setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                            }
                        }
                    }

                }
                else
                {
                    // 檢查是否有上級推給單頭優惠的需要, 如有的話便將資料傳回界面
                    if( wizardInfo )
                            XposCampaignWizardUtility.setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                }
            } else {
                return false; // excluded from normal flow
            }

            return true;
        } catch (Throwable e) {
            LOG.error("Calculate campaign for head discount failed", e);
            return false;
        }
    }

}
