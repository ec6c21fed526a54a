package com.bririren.app.xpos.utl;

import com.bririren.beans.PosVipMasView;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Doublepoint;
import com.bririren.pst.entity.Pointcoef;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintModelItem;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Static helpers for the POS client. Every public method is static synchronized, so calls run one
 * at a time on the class lock, which also serialises reads of the shared XposGlobal.xposlogic
 * state.
 */
public class XposCommonUtility {

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static synchronized boolean chkDocUploaded(String docId) {
        if (docId == null || docId.isEmpty()) {
            return false;
        }
        List<Object> entities = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS "
                + "WHERE DOC_ID = ?", new Object[]{docId});
        // a non-negative record key marks the document as uploaded
        return entities != null && !entities.isEmpty() && ZERO.compareTo(((Posmas) entities.get(0)).getRecKey()) <= 0;
    }

    public static synchronized BigDecimal getVipTotalPtsOL(String vipId) {
        if (vipId == null || vipId.isEmpty()) {
            return null;
        }
        List<Object> entites = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS_VIEW "
                + "WHERE VIP_ID = ?", new Object[]{vipId}, PosVipMasView.class);
        // This is a remote lookup; the result is null for a blank id or when no VIP row comes
        // back.
        return entites != null && !entites.isEmpty() ? ((PosVipMasView) entites.get(0)).getTotalPoint() : null;
    }

    public static synchronized boolean checkExistPrintModel(String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            List<Object> beans = LocalPersistence.getResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL "
                    + "WHERE PRINTMODEL_ID = ?", new Object[]{printModelId});
            return beans != null && !beans.isEmpty();
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Returns true when there is nothing to filter on: no stock id, no items for the print model,
     * or no STKMAS row for the stock. Otherwise true only if some item's criteria all match the
     * stock.
     */
    public static synchronized boolean chkPrintStkItem(String printmodelid, String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return true;
        }
        List<Object> beans = LocalPersistence.getResultList(PosPrintModelItem.class, "SELECT * FROM POS_PRINT_MODEL_ITEM "
                + "WHERE PRINTMODEL_ID = ?", new Object[]{printmodelid});
        // beans is not null-checked here, unlike bean2s below.
        if (beans.isEmpty()) {
            return true;
        }
        List<Object> bean2s = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS "
                + "WHERE STK_ID = ?", new Object[]{stkId});
        if (bean2s == null || bean2s.isEmpty()) {
            return true;
        }
        Stkmas stkmas = (Stkmas) bean2s.get(0);
        boolean isFind = false;
        for (Object bean : beans) {
            PosPrintModelItem posPrintModelItem = (PosPrintModelItem) bean;
            // Each criterion on a print model item is a wildcard when null or empty; otherwise it
            // must equal the stock field, with a null stock field compared as "". The first item
            // passing all ten checks counts as a match.
            if (!(posPrintModelItem.getStkId() == null || posPrintModelItem.getStkId().length() == 0 || posPrintModelItem.getStkId().equals(stkmas.getStkId() == null ? "" : stkmas.getStkId()))) {
                continue;
            }
            if (!(posPrintModelItem.getBrandId() == null || posPrintModelItem.getBrandId().length() == 0 || posPrintModelItem.getBrandId().equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat1Id() == null || posPrintModelItem.getCat1Id().length() == 0 || posPrintModelItem.getCat1Id().equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat2Id() == null || posPrintModelItem.getCat2Id().length() == 0 || posPrintModelItem.getCat2Id().equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat3Id() == null || posPrintModelItem.getCat3Id().length() == 0 || posPrintModelItem.getCat3Id().equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat4Id() == null || posPrintModelItem.getCat4Id().length() == 0 || posPrintModelItem.getCat4Id().equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat5Id() == null || posPrintModelItem.getCat5Id().length() == 0 || posPrintModelItem.getCat5Id().equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat6Id() == null || posPrintModelItem.getCat6Id().length() == 0 || posPrintModelItem.getCat6Id().equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat7Id() == null || posPrintModelItem.getCat7Id().length() == 0 || posPrintModelItem.getCat7Id().equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat8Id() == null || posPrintModelItem.getCat8Id().length() == 0 || posPrintModelItem.getCat8Id().equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id()))) {
                continue;
            }
            isFind = true;
            break;
        }
        return isFind;
    }

    /**
     * True as soon as any payment line has cashBoxFlg "Y". getXpospay(i) loads entry i into
     * xpospay, so the loop reads each payment in turn. Errors yield false.
     */
    public static synchronized boolean checkIfNeedOpenDrawerOrNot() {
        try {
            for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
                XposGlobal.xposlogic.getXpospay(i);
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Takes the largest of the birthday ratio (or 1 when today is not a valid birthday) and the
     * two ref-day ratios. For example, birthday 2 with ref-day ratios 1.5 and 3 gives 3. The
     * result is never below 1 unless appSettingRuleBirthday is below 1 and neither ref-day ratio
     * beats it.
     */
    public static synchronized BigDecimal getDateMultiplyRatio() {
        Date docDate = getDocDate();

        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);

        BigDecimal ratio = todayIsValidBirthday ? XposGlobal.xposlogic.xposSetting.appSettingRuleBirthday : BigDecimal.ONE;

        BigDecimal tmpRatio = getVipRefdayRatio("1");
        if (tmpRatio.compareTo(ratio) > 0) {
            ratio = tmpRatio;
        }

        tmpRatio = getVipRefdayRatio("2");
        if (tmpRatio.compareTo(ratio) > 0) {
            ratio = tmpRatio;
        }

        return ratio;
    }

    /**
     * Returns the VIP birthday point coefficient only when today is a valid birthday and the date
     * multiply ratio is exactly 1. Any multiplier other than 1 makes this return ZERO, so a
     * birthday bonus and a date multiplier are not both applied.
     */
    public static synchronized BigDecimal getBirthdayPlusRatio(String vipId) {
        if (vipId == null || vipId.trim().length() == 0) {
            return ZERO;
        }

        BigDecimal birthdayDoubleRatio = getDateMultiplyRatio();
        Date docDate = getDocDate();

        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);

        BigDecimal ratio;
        if (todayIsValidBirthday) {
            ratio = XposGlobal.xposlogic.xposVip.vipBirthdayPointCoef;
        } else {
            ratio = ZERO;
        }

        if (birthdayDoubleRatio != null) {
            // compareTo is used rather than equals, so 1.00 counts as 1 regardless of scale.
            if (birthdayDoubleRatio.compareTo(BigDecimal.ONE) != 0) {
                return ZERO;
            }
        }

        return ratio;
    }

    /**
     * The checks run in a fixed order: 'A' when a POINTCOEF period covers the document date, else
     * 'B' when a DOUBLEPOINT row for this shop, shop type and org covers it, else 'C'. Returns
     * null for a blank vipId.
     */
    public static synchronized Character getCalVipBirthdayPtsType(String vipId) {
        if (vipId == null || vipId.trim().length() == 0) {
            return null;
        }
        Date currDate = getDocDate();
        // Both sides are compared as yyyyMMdd strings, so the time of day is ignored and string
        // order matches date order.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String currDateString = yyyyMMddSimpleDateFormat.format(currDate);

        // 'A': a point coefficient period covers today
        List<Object> pointcoefs = LocalPersistence.getResultList(Pointcoef.class, "SELECT REC_KEY FROM POINTCOEF "
                + "WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                + " AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ?", new Object[]{currDateString, currDateString});
        if (pointcoefs != null && !pointcoefs.isEmpty()) {
            return new Character('A');
        }

        // 'B': a double point setting for this shop covers today
        List<Object> doublepoints = LocalPersistence.getResultList(Doublepoint.class, "SELECT 1 FROM DOUBLEPOINT"
                + " WHERE (SHOP_ID IS NULL OR SHOP_ID = '' OR SHOP_ID = ?)"
                + " AND (SHOPTYPE_ID IS NULL OR SHOPTYPE_ID = '' OR SHOPTYPE_ID = ?)"
                + " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)"
                + " AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ?"
                + " AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ?", new Object[]{
            XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.shoptypeId, XposGlobal.xposlogic.xposSetting.orgId, currDateString, currDateString});

        if (doublepoints != null && !doublepoints.isEmpty()) {
            return new Character('B');
        }

        return new Character('C');
    }

    /**
     * Returns the line numbers that received a bundle points ratio. As a side effect it sets
     * pstRatio and linePtsAmt on those lines. It does nothing unless points are enabled and the
     * transaction type is E, A or G, and on any Throwable it returns what has been collected so
     * far.
     */
    public static synchronized List<Integer> getBundleSalesPoint() {
        List<Integer> BundleSalesList = new ArrayList<Integer>();
        try {
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize > 0) {
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                // The time window uses the wall-clock time, while the date window uses the
                // document date.
                String currTime = hhmmSimpleDateFormat.format(new Date());
                Date docDate = getDocDate();
                String pmId = XposGlobal.xposlogic.xposmas.pmId;
                List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{
                    docDate, docDate, currTime, currTime, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposVip.classId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposVip.classId}));
                if (pmId != null && !"".equals(pmId)) {
                    params.add(pmId);
                }
                List<Vector> result = EpbApplicationUtility.getResultList(
                        "SELECT A.MC_ID, A.REC_KEY, B.REC_KEY, B.EACH_FLG, B.PTS_RATIO, "
                        + "A.MCGRP_ID, A.PM_ID, B.DISC_FROM, B.DISC_TO FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                        + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                        + "AND A.APP_CODE = 'POSDISCPTSN' "
                        + "AND A.DATE_FROM <= ? AND A.DATE_TO >= ? "
                        + "AND A.TIME_FROM <= ? AND A.TIME_TO >= ? "
                        + "AND B.EACH_FLG ='A' "
                        + "AND A.STATUS_FLG ='E'  "
                        + "AND EXISTS (SELECT 1 FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = A.REC_KEY) "
                        + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                        + (pmId == null || "".equals(pmId) ? " AND (A.PM_ID IS NULL OR A.PM_ID = '') "
                        : " AND (A.PM_ID IS NULL OR A.PM_ID = '' OR A.PM_ID = ?) ")
                        + "ORDER BY A.DOC_DATE DESC", params);
                Iterator iterator = result.iterator();
                Map<Integer, BigDecimal> docLineToKeys = new HashMap<Integer, BigDecimal>();
                while (iterator.hasNext()) {
                    Map<Integer, BigDecimal> lineToKeys = new HashMap<Integer, BigDecimal>();
                    Vector row = (Vector) iterator.next();
                    BigDecimal recKey = row.get(1) == null ? ZERO : (BigDecimal) row.get(1);
                    BigDecimal lineRecKey = row.get(2) == null ? ZERO : (BigDecimal) row.get(2);
                    BigDecimal ptsRatio = row.get(4) == null ? ZERO : (BigDecimal) row.get(4);
                    BigDecimal discFrom = row.get(7) == null ? ZERO : (BigDecimal) row.get(7);
                    BigDecimal discTo = row.get(8) == null ? ZERO : (BigDecimal) row.get(8);
                    List<Object> beans = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * "
                            + "FROM POS_MC_HEAD_EXCEPTION "
                            + "WHERE MAIN_REC_KEY = ?", new Object[]{recKey});
                    for (Object bean : beans) {
                        PosMcHeadException posMcHeadException = (PosMcHeadException) bean;
                        //check if the items in exception table exist in sales transaction or not. 
                        boolean isFind = false;
                        for (int i = 0; i < listSize; i++) {
                            XposGlobal.xposlogic.getXposline(i);
                            // A line already claimed by an earlier, more recent rule (results are
                            // ordered by DOC_DATE descending) is skipped, so each line takes the
                            // points ratio of at most one rule.
                            if (docLineToKeys.containsKey(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo)) {
                                continue;
                            }
                            if (!(discFrom.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum) <= 0 && discTo.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum) >= 0)) {
                                continue;
                            }

                            if (!"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg)) {
                                continue;
                            }
                            if (!(posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                    || checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                continue;
                            }
                            isFind = true;
                            lineToKeys.put(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, lineRecKey);
                        }
                        if (!isFind) {
                            lineToKeys.clear();
                            break;
                        }
                    }
                    if (!lineToKeys.isEmpty()) {
                        for (Integer key : lineToKeys.keySet()) {
                            boolean isFind = false;
                            // This loop leaves XposGlobal.xposlogic.xposline pointing at the line
                            // with this number, which the updates below then write to.
                            for (int i = 0; i < listSize; i++) {
                                XposGlobal.xposlogic.getXposline(i);
                                if (key.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo) == 0) {
                                    isFind = true;
                                    break;
                                }
                            }
                            if (isFind) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pstRatio = ptsRatio;
                                BigDecimal vipPointCoef;
                                // X lines, and M lines without a stock id, use coefficient 1.
                                // Other lines use their own vipPointCoef, or zero when it is null.
                                // For example, lineTotalAftDisc 100, coefficient 1 and ptsRatio 2
                                // give linePtsAmt 200.
                                if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                        || ("M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                        && (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null
                                        || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)))) {
                                    vipPointCoef = BigDecimal.ONE;
                                } else {
                                    vipPointCoef = XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef == null ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef;
                                }
                                XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.multiply(vipPointCoef.multiply(ptsRatio));
                                BundleSalesList.add(key);
                            }
                        }
                        // Lines are recorded only after the rule is fully applied, so later rules
                        // skip them.
                        docLineToKeys.putAll(lineToKeys);
                    }
                }
                return BundleSalesList;
            }
            return BundleSalesList;
        }
        } catch (Throwable e) {
            return BundleSalesList;
        }
        return BundleSalesList;
    }

}
