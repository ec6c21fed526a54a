package com.solrolin.app.posn.util;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.ui.SelectValueView;
import com.solrolin.epbfrw.EpbSharedObjects;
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

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosCampaignUtl {

    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);
    
    private static final Set<String> svtypeList = new HashSet<String>();
    private static final Set<String> secondCampaignList = new HashSet<String>();
    
    public static boolean calSecondStageCampaign() {
        
        //Only WOO and EPITEX systems need to enable this logic
        if(!"WOO".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !"EPITEX".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)){
        	
            return false; 
        }
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if (listSize <= 0) {
            
            return false;
        }
        
        // The list is static and shared, so it is cleared on every call to keep earlier
        // transactions' candidates out of the selection.
        secondCampaignList.clear();

        String camAppCode = "";  
        String camLocId = "";
        String camDocId = "";
        BigDecimal camRecKey = null;
        String appCode = "";
        String mcId = "";
        Date docDate = EpbPosCampaignUtl.getEffectivePriceDate();
        boolean todayIsValidBirthday = EpbPosCheckUtility.todayIsVipValidBirthday(docDate);
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = yyyyMMddSimpleDateFormat.format(docDate);
        // Formatting and parsing back with the date-only pattern drops the time of day, so
        // DATE_FROM and DATE_TO compare against midnight of the effective price date.
        Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
        SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
        // Time is compared as an "HH:mm" string, so TIME_FROM and TIME_TO must be stored as
        // zero-padded strings for the comparison to order correctly, e.g. "09:05" is less than
        // "18:30".
        String currTime = hhmmSimpleDateFormat.format(docDate);
        boolean bSpecifyMc = false;
        // A specified campaign ID only narrows the main query when it matches an enabled-type
        // master row for this org or for no org. Otherwise it is ignored and every matching
        // campaign is considered.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null
        && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.length() != 0) {
            List<Object> entities = LocalPersistence.getResultList(PosMcMas.class, "SELECT REC_KEY FROM POS_MC_MAS WHERE "
            + "APP_CODE IN ('SHOPRDISCN', 'POSCAM7N') AND MC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
            new Object[] {EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
            if (!entities.isEmpty()) {
                bSpecifyMc = true;
            }
        }
        boolean hasPmId = EpbPosGlobal.epbPoslogic.epbPosMas.pmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
        // Parameters in the order of the placeholders in the query below
        List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[] {currDate, currDate, currTime, currTime}));
        if (bSpecifyMc) {
            params.add(EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId);
        }
        params.addAll(Arrays.asList(new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId}));
        if (hasPmId) {
            params.add(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
        }
        List<Vector> result = EpbApplicationUtility.getResultList("SELECT A.APP_CODE, A.MC_ID, "
            + "A.MCGRP_ID, A.PM_ID, A.REC_KEY, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, "
            + "A.PTS_TO, A.CUM_PTS_EXCEED, A.REMARK, A.PRIORITY_NO, "
            + "A.APP_CODE, A.LOC_ID, A.DOC_ID "
            + "FROM POS_MC_MAS_VIEW A "
            + "WHERE A.APP_CODE IN ('SHOPRDISCN', 'POSCAM7N') AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND A.STATUS_FLG ='E' " + (bSpecifyMc ? " AND A.MC_ID = ? " : "")
            + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? "
            + "AND A.CLASS_ID = ?) "
            + "OR (A.TYPE ='BB' AND A.SHOP_ID = ?) "
            + "OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " + (hasPmId ? " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
            + "ORDER BY A.PRIORITY_NO"
            , params
        );
        // First pass is a simulation only. Each campaign is tried with the simulate flag set, and
        // the ones that would apply are collected by MC_ID without committing any change.
        for (Iterator iterator = result.iterator(); iterator.hasNext();) {
            Vector row = (Vector) iterator.next();
            appCode = (row.get(0) == null ? "" : (String) row.get(0));
            mcId = (row.get(1) == null ? "" : (String) row.get(1));
            camRecKey = (BigDecimal) row.get(4);
            camAppCode = row.get(14) == null ? null : row.get(14) + "";
            camLocId = row.get(15) == null ? null : row.get(15) + "";
            camDocId = row.get(16) == null ? null : row.get(16) + "";
            if ("SHOPRDISCN".equals(appCode)) {
                boolean done = calShoprdisc(camAppCode, camLocId, camDocId, camRecKey, true);
                if (done) {
                    LOG.info("SHOPRDISCN exec successfully");
                    secondCampaignList.add(mcId);
                }
            } else if ("POSCAM7N".equals(appCode)) {
                boolean done = calShopposcam7(camRecKey, true);
                if (done) {
                    LOG.info("POSCAM7N exec successfully");
                    secondCampaignList.add(mcId);
                }
            }
        }
        
        //Show the dialog for choose campaign
        String selectedSecondCampaignId = null;
        // No applicable campaign still counts as handled and returns true. Only the customize-code
        // and empty-line guards return false.
        if (secondCampaignList.isEmpty()) {
            return true;
        } else if (secondCampaignList.size() == 1) {
            // With exactly one candidate, no dialog is shown and that campaign is applied
            // directly.
            selectedSecondCampaignId = (String) secondCampaignList.toArray()[0];
        } else {
            List<PosMcCode> pocMcCodeList = new ArrayList<PosMcCode>();
            for (Iterator it = secondCampaignList.iterator(); it.hasNext();) {
                String code = (String)it.next();
                // Candidates with no POS_MC_CODE row are dropped from the dialog list, so the user
                // may see fewer choices than were simulated.
                List<Object> entities = LocalPersistence.getResultList(PosMcCode.class, "SELECT * FROM POS_MC_CODE WHERE MC_ID = ?", new Object[] {code});
                if (!entities.isEmpty()) {
                    pocMcCodeList.add((PosMcCode) entities.get(0));
                }
            }
            
            ApplicationHome applicationHome = new ApplicationHome("POSN",
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getUserId());
		
            selectedSecondCampaignId = SelectValueView.showDialog(applicationHome, "Selected Second campaign", pocMcCodeList);
            pocMcCodeList.clear();
            // If the dialog is cancelled or returns blank, nothing is applied and the method still
            // returns true.
            if (selectedSecondCampaignId == null || selectedSecondCampaignId.isEmpty()) {
                return true;
            }
        }
        
        //Size of this list must not be 0, so re-exec campaign
        if (selectedSecondCampaignId != null && !selectedSecondCampaignId.isEmpty()) {
            // Second pass applies only the chosen campaign for real. Rows are in priority order,
            // and the first row with that MC_ID that succeeds ends the loop. A failure falls
            // through to the next row with the same ID.
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                Vector row = (Vector) iterator.next();
                appCode = (row.get(0) == null ? "" : (String) row.get(0));
                mcId = (row.get(1) == null ? "" : (String) row.get(1));
                camRecKey = (BigDecimal) row.get(4);
                if (!selectedSecondCampaignId.equals(mcId)) {
                    continue;
                }
                camAppCode = row.get(14) == null ? null : row.get(14) + "";
                camLocId = row.get(15) == null ? null : row.get(15) + "";
                camDocId = row.get(16) == null ? null : row.get(16) + "";
                if ("SHOPRDISCN".equals(appCode)) {
                    boolean done = calShoprdisc(camAppCode, camLocId, camDocId, camRecKey, false);
                    if (done) {
                        LOG.info("SHOPRDISCN exec successfully");
                        return true;
                    }
                } else if ("POSCAM7N".equals(appCode)) {
                    boolean done = calShopposcam7(camRecKey, false);
                    if (done) {
                        LOG.info("POSCAM7N exec successfully");
                        return true;
                    }
                }
            }
            return true;
        }
        return true;
    }
    
    /**
     * Tries each item of one campaign master in priority order and stops at the first item that
     * applies. In simulate mode it stops before touching the header and VIP discount flags. Any
     * throwable is logged and reported as false.
     */
    private static boolean calShopposcam7(BigDecimal masRecKey, final boolean boolSimulate) {
        try {
            boolean execDone = false;
            String mcId = "";
            String subMcId = "";
            String subMcRemark = "";
            String headFlg = "";
            String ptsFlg = "";
            String subType = "";
            String subType1 = "";
            String vipDiscFlg = "";
            String camAppCode = "";
            String camLocId = "";
            String camDocId = "";
            BigDecimal camRecKey = null;
            String maxPromoFlg = "";
            Short maxPromotion = (short)0;
            String vipBirthdayFlg = "";
            Character ptsControlFlg = null;
            BigDecimal ptsFrom = null;
            BigDecimal ptsTo = null;
            BigDecimal cumPtsExceed = null;
            List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID,"
                    + "B.REC_KEY,"
                    + "B.SUB_MC_ID,"
                    + "B.REMARK,"
                    + "B.HEAD_FLG,"
                    + "B.SUB_TYPE,"
                    + "B.SUB_TYPE1,"
                    + "B.NET_PRICE,"
                    + "B.PTS_FLG,"
                    + "B.VIP_DISC_FLG,"
                    + "A.APP_CODE,"
                    + "A.LOC_ID,"
                    + "A.DOC_ID,"
                    + "A.REC_KEY, B.PRIORITY_NO, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG, A.PTS_CONTROL_FLG, A.PTS_FROM, A.PTS_TO, A.CUM_PTS_EXCEED, B.TOTAL_TYPE,"
                    + "A.PRIORITY_NO "
                    + "FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B "
                    + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                    + " AND A.REC_KEY = ?"
                    + "ORDER BY A.PRIORITY_NO, B.PRIORITY_NO, A.REC_KEY ASC"
                    , Arrays.asList(new Object[]{masRecKey}));
            Iterator iteratorByPriority = resultByPrioritys.iterator();
            while (iteratorByPriority.hasNext()) {
                Vector row = (Vector) iteratorByPriority.next();
                mcId = (row.get(0) == null ? "" : (row.get(0)).toString());
                // A missing item key becomes zero rather than null, so the later call always
                // receives a value.
                BigDecimal recKey = (BigDecimal) (row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1));
                LOG.debug("recKey:" + recKey);
                subMcId = (row.get(2) == null ? "" : (row.get(2)).toString());
                subMcRemark = (row.get(3) == null ? "" : (row.get(3)).toString());
                headFlg = (row.get(4) == null ? "" : (row.get(4)).toString());
                subType = (row.get(5) == null ? "" : (row.get(5)).toString());
                subType1 = (row.get(6) == null ? "" : (row.get(6)).toString());
                BigDecimal bundleAmt;
                try {
                bundleAmt = (BigDecimal) (row.get(7) == null ? BigDecimal.ZERO : (BigDecimal) row.get(7));
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                // Unlike the neighbouring columns, PTS_FLG is not null-guarded. A null here
                // throws, and the outer catch turns the whole campaign into a false result.
                ptsFlg = row.get(8).toString();
                vipDiscFlg = (row.get(9) == null ? "" : (row.get(9)).toString());
                camAppCode = (row.get(10) == null ? "" : (row.get(10)).toString());
                camLocId = (row.get(11) == null ? "" : (row.get(11)).toString());
                camDocId = (row.get(12) == null ? "" : (row.get(12)).toString());
                camRecKey = (row.get(13) == null ? null : new BigDecimal(row.get(13).toString()));
				
                maxPromoFlg = (String)row.get(15);
                maxPromotion = (short) 0;
                try {
                // An unparsable MAX_PROMOTION is swallowed and leaves the limit at 0, which turns
                // off the usage-limit checks below.
                maxPromotion = (row.get(16) == null || (row.get(16) + "").length() == 0) ? (short)0 : new BigDecimal(row.get(16) + "").shortValue();
                } catch (Throwable th) {

                }
                vipBirthdayFlg = (String)row.get(17);
                ptsControlFlg = (row.get(18) == null || (row.get(18) + "").length() == 0) ? null : (row.get(18) + "").charAt(0);
                ptsFrom = (row.get(19) == null) ? null : new BigDecimal(row.get(19) + "");
                ptsTo = (row.get(20) == null) ? null : new BigDecimal(row.get(20) + "");
                cumPtsExceed = (row.get(21) == null) ? null : new BigDecimal(row.get(21) + "");
                
                String totalType = row.get(22) == null ? "" : (row.get(22) + "");
                // A blank TOTAL_TYPE defaults to "A".
                totalType = "".equals(totalType) ? "A" : totalType;
                if (!checkCampaignPointControl(ptsControlFlg, ptsFrom, ptsTo, cumPtsExceed)) {
                    continue;
                }
                boolean jumpToNextCampaign = false;
                // svtypeList is never filled in this class, so this check only excludes items when
                // other code in the class adds voucher types.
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
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;
                final Date docDate = EpbPosCampaignUtl.getEffectivePriceDate();
                boolean todayIsValidBirthday = EpbPosCheckUtility.todayIsVipValidBirthday(docDate);
                // The birthday path applies only to a birthday-flagged campaign for an identified
                // VIP on a valid birthday date. Non-birthday cases fall to the plain max-promotion
                // flag.
                if (todayIsValidBirthday && 
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && 
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 &&  
                        "Y".equals(vipBirthdayFlg)
                ) {
                    if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        //Query usage count of this vip for this campaign
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(
                            "SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?", new Object[]{camRecKey, EpbPosGlobal.epbPoslogic.epbPosMas.vipID});
                        if (rowSets != null && !rowSets.isEmpty()) {
                            for(RowSet rowSet : rowSets){
                                while(rowSet.next()){
                                    String value = rowSet.getObject(1) + "";
                                    // The item is allowed only while the VIP's logged usage count
                                    // stays below the limit, e.g. a limit of 3 with 3 logged uses
                                    // skips it. If no row comes back, enjoyMaxVipPromotion stays
                                    // false and the item is skipped.
                                    if (maxPromotion > Integer.parseInt(value)) {
                                        enjoyMaxVipPromotion = true;
                                    }
                                }
                            }
                        }
                        if (!enjoyMaxVipPromotion) {
                            continue;
                        }
                    }
                } else  if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    enjoyMaxPromotion = true;
                }
                execDone = calPoscam7Plus(camRecKey, recKey, mcId, subMcId, subMcRemark, headFlg, ptsFlg, vipDiscFlg, camAppCode, camLocId, camDocId, totalType, bundleAmt, enjoyMaxVipPromotion, enjoyMaxPromotion, boolSimulate);
                if (execDone) {
                    if (boolSimulate) {
                        return true;
                    }
                    // Header and VIP discount permissions are taken from the item that was
                    // actually applied, and only outside simulation.
                    EpbPosGlobal.epbPoslogic.epbPosMas.allowHeaderDiscount = "Y".equals(headFlg);
                    EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = "Y".equals(vipDiscFlg);
                    return true;
                }
            } //end while
            return false;
        } catch (Throwable th) {
            LOG.error("Failed to calShopposcam7", th);
            return false;
        }
    }
    
}
