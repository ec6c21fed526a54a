package com.bririren.app.zpos.utl;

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

/*
 * Static helpers for point-of-sale checks and VIP point calculations: document references,
 * print model matching, cash drawer state, birthday and reference-day point ratios, and
 * bundle sales points.
 */
public class ZposCommonUtility {

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    
    /**
     * Returns true when a document that refers to docId exists with a status other than 'A'. The
     * local store is checked first and the remote source is only asked when nothing is found
     * locally. A null or empty id returns false.
     */
    public static synchronized boolean chkRefDocExists(String docId) {
        if(docId != null && !docId.isEmpty() ) {
            String sql = "SELECT * FROM POSMAS WHERE REF_DOC_ID = ? AND STATUS_FLG != 'A'";
            List<Object> entities = LocalPersistence.getResultList(Posmas.class, sql, new Object[]{docId});
            if(entities!=null && !entities.isEmpty()) {
                return true;
            } else {
                entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{docId}, Posmas.class);
                if (entities != null && !entities.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * Reads only the remote view. Returns null for a blank id or when the VIP is not found, so
     * callers must handle null.
     */
    public static synchronized BigDecimal getVipTotalPtsOL(String vipId) {
        if(vipId!=null && !vipId.isEmpty()) {
            String sql = "SELECT * FROM POS_VIP_MAS_VIEW WHERE VIP_ID = ?";
            List<Object> entites = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{vipId}, PosVipMasView.class);
            return entites != null && !entites.isEmpty() ? ((PosVipMasView)entites.get(0)).getTotalPoint() : null;
        }
        return null;
    }

    /**
     * Any failure while reading is reported as false, the same as "not found".
     */
    public static synchronized boolean checkExistPrintModel(String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            List<Object> beans = LocalPersistence.getResultList(PosPrintModel.class
                    , "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?"
                    , new Object[]{printModelId}
            );
            return beans != null && !beans.isEmpty();
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Returns true when the stock is null or the model has no item rows. Otherwise it is true when
     * at least one item row matches, where a blank field on the row acts as a wildcard and a null
     * stock field is compared as "".
     */
    public static synchronized boolean chkPrintStkItem(String printmodelid, Stkmas stkmas) {
        if (stkmas == null) {
            return true;
        }
        List<Object> beans = LocalPersistence.getResultList(PosPrintModelItem.class
                , "SELECT * FROM POS_PRINT_MODEL_ITEM WHERE PRINTMODEL_ID = ?"
                , new Object[]{printmodelid}
        );
        // Assumes getResultList returns a list, not null, because beans is used directly.
        if (beans.isEmpty()) {
            return true;
        }
        boolean isFind = false;
        for (Object bean : beans) {
            PosPrintModelItem posPrintModelItem = (PosPrintModelItem) bean;
            if ((posPrintModelItem.getStkId() == null || posPrintModelItem.getStkId().length() == 0 || posPrintModelItem.getStkId().equals(stkmas.getStkId() == null ? "" : stkmas.getStkId()))
                    && (posPrintModelItem.getBrandId() == null || posPrintModelItem.getBrandId().length() == 0 || posPrintModelItem.getBrandId().equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId()))
                    && (posPrintModelItem.getCat1Id() == null || posPrintModelItem.getCat1Id().length() == 0 || posPrintModelItem.getCat1Id().equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id()))
                    && (posPrintModelItem.getCat2Id() == null || posPrintModelItem.getCat2Id().length() == 0 || posPrintModelItem.getCat2Id().equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id()))
                    && (posPrintModelItem.getCat3Id() == null || posPrintModelItem.getCat3Id().length() == 0 || posPrintModelItem.getCat3Id().equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id()))
                    && (posPrintModelItem.getCat4Id() == null || posPrintModelItem.getCat4Id().length() == 0 || posPrintModelItem.getCat4Id().equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id()))
                    && (posPrintModelItem.getCat5Id() == null || posPrintModelItem.getCat5Id().length() == 0 || posPrintModelItem.getCat5Id().equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id()))
                    && (posPrintModelItem.getCat6Id() == null || posPrintModelItem.getCat6Id().length() == 0 || posPrintModelItem.getCat6Id().equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id()))
                    && (posPrintModelItem.getCat7Id() == null || posPrintModelItem.getCat7Id().length() == 0 || posPrintModelItem.getCat7Id().equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id()))
                    && (posPrintModelItem.getCat8Id() == null || posPrintModelItem.getCat8Id().length() == 0 || posPrintModelItem.getCat8Id().equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id()))) {
                isFind = true;
                break;
            }
        }
        return isFind;
    }

    /**
     * getZpospay(i) loads payment i into zpospay, so it must be called before the flag is read.
     * Any error is treated as "no drawer needed".
     */
    public static synchronized boolean checkIfNeedOpenDrawerOrNot() {
        try {
            for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
                ZposGlobal.zposlogic.getZpospay(i);
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

    
    /**
     * The result is the largest of the birthday ratio (1 when it is not a valid birthday) and the
     * two reference-day ratios. The ratios are not multiplied together. For example, birthday 2,
     * ref day 1 at 3 and ref day 2 at 1.5 gives 3.
     */
    public static synchronized BigDecimal getDateMultiplyRatio() {
        Date docDate = getDocDate();
        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);
        BigDecimal birthdayRatio = todayIsValidBirthday ? ZposGlobal.zposlogic.zposSetting.appSettingRuleBirthday : BigDecimal.ONE;
        BigDecimal ratio = birthdayRatio;

        BigDecimal refday1Ratio = getVipRefdayRatio("1");
        if (refday1Ratio.compareTo(ratio) > 0) {
            ratio = refday1Ratio;
        }

        BigDecimal refday2Ratio = getVipRefdayRatio("2");
        if (refday2Ratio.compareTo(ratio) > 0) {
            ratio = refday2Ratio;
        }

        return ratio;
    }
   
    /**
     * Returns 0 for a blank VIP id or when the document date is not a valid birthday.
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
            ratio = ZposGlobal.zposlogic.zposVip.vipBirthdayPointCoef;
        } else {
            ratio = ZERO;
        }

        // The birthday bonus is only added when the date multiplier is exactly 1. When a birthday
        // or reference-day multiplier is in force, it replaces the bonus instead of stacking with
        // it.
        if (birthdayDoubleRatio != null && birthdayDoubleRatio.compareTo(BigDecimal.ONE) != 0) {
            ratio = ZERO;
        }

        return ratio;
    }
    
    /**
     * Returns 'A' when a POINTCOEF period covers the document date, else 'B' when a DOUBLEPOINT
     * row for this shop, shop type and organisation covers it, else 'C'. Returns null for a blank
     * VIP id.
     */
    public static synchronized Character getCalVipBirthdayPtsType(String vipId){
        if(vipId==null || vipId.trim().length()==0){
            return null;
        }
        
        Date currDate = getDocDate();
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
        // Dates are compared as yyyyMMdd strings, so the time of day is ignored and both ends of
        // the period count as inside it.
        List<Object> pointcoefs = LocalPersistence.getResultList(Pointcoef.class, 
                "SELECT REC_KEY FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ?  AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ?", 
                new Object[]{currDateString ,currDateString});
        if(pointcoefs!=null && !pointcoefs.isEmpty()){
            return new Character('A');
        }
        
        List <Object> doublepoints = LocalPersistence.getResultList(Doublepoint.class, 
                "SELECT 1 FROM DOUBLEPOINT WHERE " +
                "(SHOP_ID IS NULL OR SHOP_ID = '' OR SHOP_ID = ?) AND " +
                "(SHOPTYPE_ID IS NULL OR SHOPTYPE_ID = '' OR SHOPTYPE_ID = ?) AND " +
                "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND " +
                "TO_CHAR(END_DATE, 'yyyyMMdd') >= ? " +
                "AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ?", 
                new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposSetting.shoptypeId, ZposGlobal.zposlogic.zposSetting.orgId, currDateString ,currDateString});
        if(doublepoints!=null && !doublepoints.isEmpty()){
            return new Character('B');
        }
        
        return new Character('C');
    }
    
    
    // Applies bundle point ratios to matching document lines and returns the line numbers that received them
    public static synchronized List<Integer> getBundleSalesPoint() {
        List<Integer> BundleSalesList = new ArrayList<Integer>();

        try {

            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)) {
                return BundleSalesList;
            }

            if (!"E".equals(ZposGlobal.zposlogic.zposmas.transType)
                    && !"A".equals(ZposGlobal.zposlogic.zposmas.transType)
                    && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return BundleSalesList;
            }

            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize > 0) {
                //目有資料才做
            } else {
                return BundleSalesList;
            }

            // The time window uses the wall-clock time, but the date window uses the document
            // date.
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(new java.util.Date());
            Date docDate = getDocDate();

            String pmId = ZposGlobal.zposlogic.zposmas.pmId;

            List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{docDate, docDate, currTime, currTime, ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposVip.classId, ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposVip.classId}));
            // The pmId parameter is only added when the SQL below has its placeholder. The list
            // length must stay in step with the '?' count in the chosen branch.
            if (pmId != null && !"".equals(pmId)) {
                params.add(pmId);
            }

            List<Vector> result;
            
            result = EpbApplicationUtility.getResultList(
                    "SELECT A.MC_ID, A.REC_KEY, B.REC_KEY" 
                    + ", B.EACH_FLG, B.PTS_RATIO"
                    + ", A.MCGRP_ID, A.PM_ID"
                    + ", B.DISC_FROM, B.DISC_TO"
                    + " FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B" 
                    + " WHERE A.REC_KEY = B.MAS_REC_KEY" 
                    + " AND A.APP_CODE = 'POSDISCPTSN'" 
                    + " AND A.DATE_FROM <= ? AND A.DATE_TO >= ?" 
                    + " AND A.TIME_FROM <= ? AND A.TIME_TO >= ?" 
                    + " AND B.EACH_FLG ='A' AND A.STATUS_FLG ='E' "
                    + " AND EXISTS (SELECT 1 FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = A.REC_KEY)"
                    + " AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                    + (pmId != null && !"".equals(pmId)
                    ? (" AND (A.PM_ID IS NULL OR A.PM_ID = '' OR A.PM_ID = ?) ")
                    : (" AND (A.PM_ID IS NULL OR A.PM_ID = '') "))
                    + "ORDER BY A.DOC_DATE DESC", 
                    params
            );

            Iterator iterator = result.iterator();
            BigDecimal recKey, lineRecKey;
            BigDecimal ptsRatio, discFrom, discTo;

            // line number -> POS_MC_HEAD record key, for lines already taken by an earlier rule
            Map<Integer, BigDecimal> docLineToKeys = new HashMap();

            while (iterator.hasNext()) {
                Vector vect = (Vector) iterator.next();

                recKey = vect.get(1) == null ? ZERO : (BigDecimal) vect.get(1);
                lineRecKey = vect.get(2) == null ? ZERO : (BigDecimal) vect.get(2);
                ptsRatio = vect.get(4) == null ? ZERO : (BigDecimal) vect.get(4);
                discFrom = vect.get(7) == null ? ZERO : (BigDecimal) vect.get(7);
                discTo = vect.get(8) == null ? ZERO : (BigDecimal) vect.get(8);

                List<Object> beans = LocalPersistence.getResultList(
                        PosMcHeadException.class,
                        "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = ?", 
                        new Object[]{recKey});

                // line number -> POS_MC_HEAD record key, for lines matched by the current rule
                Map<Integer, BigDecimal> lineToKeys = new HashMap();

                for (Object bean : beans) {

                    PosMcHeadException posMcHeadException = (PosMcHeadException) bean;

                    boolean isFind = false;
                    for (int i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);

                        // A line already given a ratio by an earlier, newer rule is skipped, so
                        // each line gets at most one bundle ratio.
                        if (docLineToKeys.containsKey(ZposGlobal.zposlogic.zposline.structZposline.lineNo)) {
                            // goTo next line
                            continue;
                        }

                        // A line matches when its discount falls within DISC_FROM..DISC_TO
                        // inclusive, it earns points, and every non-blank field on the exception
                        // row equals the line's field. A blank field on the exception row matches
                        // anything. If the row names a group, checkMcGroup must also accept the
                        // line.
                        if (discFrom.compareTo(ZposGlobal.zposlogic.zposline.structZposline.discNum) <= 0
                                && discTo.compareTo(ZposGlobal.zposlogic.zposline.structZposline.discNum) >= 0
                                && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                                && (posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId()))
                                && (posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id()))
                                && (posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id()))
                                && (posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id()))
                                && (posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id()))
                                && (posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id()))
                                && (posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id()))
                                && (posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id()))
                                && (posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id()))
                                && (posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId()))
                                && (posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                || checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId()
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkId
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr1
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr2
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr3
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr4
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr5
                                        , ZposGlobal.zposlogic.zposline.structZposline.brandId
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat1Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat2Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat3Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat4Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat5Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat6Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat7Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                            isFind = true;

                            // Matching does not stop at the first line. Every qualifying line is
                            // collected, so one exception row can bring in several lines.
                            lineToKeys.put(ZposGlobal.zposlogic.zposline.structZposline.lineNo, lineRecKey);
                            continue;
                        }
                    }

                    // every exception entry must match at least one line, otherwise the rule does not apply
                    if (!isFind) {
                        // A rule applies all or nothing. If any exception row matches no line, the
                        // lines collected so far for this rule are dropped and the rule is
                        // skipped.
                        if (!lineToKeys.isEmpty()) {
                            lineToKeys.clear();
                        }
                        break;
                    }
                } // beans

                // lineToKeys is only non-empty when every exception row found at least one line.
                if (!lineToKeys.isEmpty()) {

                    for (Integer key : lineToKeys.keySet()) {

                        boolean isFind = false;
                        // This loop only finds the line again so that zposline points at it. The
                        // fields set below are written to that line.
                        for (int i = 0; i < listSize; i++) {
                            ZposGlobal.zposlogic.getZposline(i);

                            if (key.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineNo) == 0) {
                                isFind = true;
                                break;
                            }
                        }

                        if (isFind) {
                            ZposGlobal.zposlogic.zposline.structZposline.pstRatio = ptsRatio;
                            // Lines of type 'X', and type 'M' lines without a stock id, use a
                            // coefficient of 1. Other lines use their own VIP coefficient, and a
                            // null coefficient counts as 0, which gives 0 points.
                            BigDecimal vipPointCoef = !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && (!"M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || ZposGlobal.zposlogic.zposline.structZposline.stkId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId))
                                    ? ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef
                                    : BigDecimal.ONE;
                            // For example, 100.00 after discount with a coefficient of 1.5 and a
                            // ratio of 2 gives 300.00 points.
                            ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.multiply(vipPointCoef.multiply(ptsRatio));
                            BundleSalesList.add(key);
                        }
                    }

                    // The lines are marked as taken only after this rule has been fully applied,
                    // so later rules skip them.
                    docLineToKeys.putAll(lineToKeys);
                } // !lineToKeys.isEmpty()
            } // iterator

        } catch (Throwable t) {
            return BundleSalesList;
        }

        return BundleSalesList;
    }
}
