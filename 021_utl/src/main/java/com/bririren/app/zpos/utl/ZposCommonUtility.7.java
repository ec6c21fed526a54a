package com.bririren.app.zpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Pointcoef;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosRedemptionRate;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCommonUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    private static final Character YES = 'Y';
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static synchronized BigDecimal getVipRedeemRatio(String orgId, String classId, BigDecimal appSettingRedeemRatio, final BigDecimal point) {
        if (classId != null && !classId.isEmpty() && point != null) {
            // Matches a rate band whose PTS_FROM to PTS_TO range contains point, where either end
            // may be open but not both. If several bands match, the first row returned wins.
            List<Object> entities = LocalPersistence.getResultList(PosRedemptionRate.class, "SELECT * FROM POS_REDEMPTION_RATE WHERE CLASS_ID = ? AND ORG_ID = ? AND REDEMPTION_RATE IS NOT NULL AND (PTS_FROM IS NULL OR PTS_FROM <= ?) AND (PTS_TO IS NULL OR PTS_TO >= ?) AND (PTS_FROM IS NOT NULL OR PTS_TO IS NOT NULL)", classId, orgId, point, point);
            // With no matching band, the application setting ratio applies. The same happens when
            // classId is empty or point is null.
            return entities != null && !entities.isEmpty() ? ((PosRedemptionRate)entities.get(0)).getRedemptionRate() : appSettingRedeemRatio;
        }
        return appSettingRedeemRatio;
    }

    public static synchronized BigDecimal getPointCoef(Date currDate, BigDecimal netAmt, Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        try {
            // Any type other than 'A', including null, turns the birthday point coefficient off
            // and gives a neutral factor of 1.
            if (!new Character('A').equals(calVipBirthdayPtsType)) {
                return BigDecimal.ONE;
            }
            // Dates are compared as yyyyMMdd strings, so only the day counts and the time of day
            // is ignored on both sides.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
            List<Object> entities = LocalPersistence.getResultList(Pointcoef.class, "SELECT * FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ?  AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? AND FROM_AMT <= ? AND TO_AMT >= ? ORDER BY POINT_COEF ASC", currDateString, currDateString, netAmt, netAmt);
            if (entities != null && !entities.isEmpty()) {
                BigDecimal pointCoef = ((Pointcoef)entities.get(0)).getPointCoef() == null ? BigDecimal.ONE : ((Pointcoef)entities.get(0)).getPointCoef();
                Character birthdayPointPolicy = ((Pointcoef)entities.get(0)).getBirthdayPointPolicy();
                // Policy A gives vipPointCoef x pointCoef. Policy C gives the greater of
                // birthdayRatio and that product. Any other policy gives pointCoef x
                // birthdayRatio. Only the row with the lowest POINT_COEF is used.
                return new Character('A').equals(birthdayPointPolicy) ? ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(pointCoef) : (new Character('C').equals(birthdayPointPolicy) ? (birthdayRatio.compareTo(ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(pointCoef)) > 0 ? birthdayRatio : ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(pointCoef)) : pointCoef.multiply(birthdayRatio));
            }
            // When no POINTCOEF row covers this date and amount, birthdayRatio is returned
            // unchanged.
            return birthdayRatio;
        } catch (Throwable ex) {
            LOG.error(ex);
            // Any failure, such as a null currDate or null birthdayRatio, falls back to a factor
            // of 1 rather than stopping point calculation.
            return BigDecimal.ONE;
        }
    }

    /**
     * An org-level STKMAS_ORG row is used ahead of the STKMAS row when both settings are on. The
     * method returns null when neither setting is on or no row is found, so callers must check for
     * null. The stkattr parameters are not used.
     */
    public static synchronized Map<String, Object> getStkInfo(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingStkmasOrgDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(StkmasOrg.class, "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?", stkId, orgId);
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((StkmasOrg)entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((StkmasOrg)entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((StkmasOrg)entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingStkmasDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS WHERE STK_ID = ?", stkId);
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((Stkmas)entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((Stkmas)entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((Stkmas)entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        return null;
    }

    public static synchronized BigDecimal getOverpayAmount() {
        try {
            if (ZposGlobal.zposlogic.zposSetting.appSettingOverPay == null || ZposGlobal.zposlogic.zposSetting.appSettingOverPay.length() == 0) {
                return null;
            }
            // Thousands separators are removed before parsing, so "1,000" gives 1000. A negative
            // or unparsable value gives null, meaning no overpay limit.
            BigDecimal overpayAmount = new BigDecimal(ZposGlobal.zposlogic.zposSetting.appSettingOverPay.replaceAll(",", ""));
            return overpayAmount.compareTo(ZERO) < 0 ? null : overpayAmount;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static synchronized boolean canExcessPayAmt() {
        try {
            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoChangeCont) || ZposGlobal.zposlogic.zposSetting.appSettingNoChangeId == null || "".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoChangeId)) {
                return false;
            }
            // Excess payment is only possible when the no-change item exists as a STKMAS line of
            // type N or C. Any lookup failure gives false.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')", Arrays.asList(ZposGlobal.zposlogic.zposSetting.appSettingNoChangeId));
            if (stkmas != null) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static synchronized BigDecimal excessPayAmt() {
        if (!canExcessPayAmt()) {
            return ZERO;
        }
        // getZpospay(i) makes the i-th entry the current zpospay, and the check below reads that
        // current entry.
        boolean isFindEecessFlg = false;
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
            ZposGlobal.zposlogic.getZpospay(i);
            if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg)) {
                isFindEecessFlg = true;
                break;
            }
        }
        // Excess is counted only when some payment line has excessFlg "Y", no rounding was
        // applied, and receive minus change is more than receivable. Example: receivable 95,
        // receive 100, change 0 gives 5.
        BigDecimal excessAmt = isFindEecessFlg && ZposGlobal.zposlogic.zposmas.RoundAmt.compareTo(ZERO) == 0 && ZposGlobal.zposlogic.zposmas.receivable.compareTo(ZposGlobal.zposlogic.zposmas.receive.subtract(ZposGlobal.zposlogic.zposmas.change)) < 0 ? ZposGlobal.zposlogic.zposmas.receive.subtract(ZposGlobal.zposlogic.zposmas.receivable) : ZERO;
        return excessAmt.compareTo(ZERO) > 0 ? excessAmt : ZERO;
    }

    public static void removePospayFromList(String pmId, BigDecimal payMoney, String payRef) {
        int paySize = ZposGlobal.zposlogic.zpospayList.size();
        // The loop runs backwards, so the last added matching payment is removed first, and
        // remove(i) does not shift any index still to be visited. At most one entry is removed.
        for (int i = paySize - 1; i >= 0; i--) {
            ZposGlobal.zposlogic.zpospay = (ZposGlobal.zposlogic.zpospayList.get(i));
            if (pmId.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) && payMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney) == 0) {
                // With no payRef given, only a payment without a reference may match. With a
                // payRef given, the references must be equal.
                if (payRef == null || payRef.length() == 0) {
                    if (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.length() == 0) {
                        ZposGlobal.zposlogic.zpospayList.remove(i);
                        break;
                    }
                    continue;
                }
                if (payRef == null || payRef.length() == 0 || !payRef.equals(ZposGlobal.zposlogic.zpospay.structZpospay.payRef)) {
                    continue;
                }
                ZposGlobal.zposlogic.zpospayList.remove(i);
                break;
            }
        }
    }
    
    public static BigDecimal getWxAlipayReceive(){
        BigDecimal receive = ZERO;
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
            ZposGlobal.zposlogic.getZpospay(i);
            PosPayMethod selectedPosPayMethod = null;
            for(PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods){
                if(ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(posPayMethod.getPmId())){
                    selectedPosPayMethod = posPayMethod;
                    break;
                }
            }
            // A null selectedPosPayMethod here, meaning the pmId is not in posPayMethods, throws
            // NullPointerException. That exception is not caught.
            String payRefType = selectedPosPayMethod.getRefType()+"";
            // Amounts from online-pay methods are added up only when the online pay vendor setting
            // is "C". Otherwise the result stays zero.
            if((ZposConstants.MIXED_ONLIEY_PAY+"").equals(payRefType) || (ZposConstants.WECHAT_PAY+"").equals(payRefType) || (ZposConstants.ALIPAY+"").equals(payRefType)){
                if("C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)){
                    receive = receive.add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                }
            }
        }
        return receive;
    }
    
    public static PosPayMethod getDefaultCashPaymethod(){
        int size = ZposGlobal.zposlogic.posPayMethods.size();
        for(int i = 0; i < size; i ++){
            PosPayMethod posPayMethod = (PosPayMethod)ZposGlobal.zposlogic.posPayMethods.get(i);
            // A null refType counts as cash. The method must also allow change and use the setting
            // currency. The first match in list order is returned.
            if ((posPayMethod.getRefType() == null || posPayMethod.getRefType().equals('A')) 
                    && YES.equals(posPayMethod.getChangeFlg()) 
                    && ZposGlobal.zposlogic.zposSetting.currId.equals(posPayMethod.getCurrId())){
                return posPayMethod;
            }
        }
        return null;
    }

    public static synchronized String allowEditPosDocument() {
        int paySize = ZposGlobal.zposlogic.zpospayList.size();
        String errMsg = "";
        if (paySize > 0) {
            // A new instance is created only to reach the instance bundle field. Any payment line
            // blocks editing. An empty string means editing is allowed.
            errMsg = (new ZposCommonUtility()).bundle.getString("MESSAGE_DISALLOW_PAYMENT");
        }
        return errMsg;
    }

    public static synchronized boolean doProhibitVipdisc() {
        int i = 0;
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingVipdiscr)) {
            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                // With the Vipdiscr setting on, any line of type X with a stock id prohibits the
                // VIP discount.
                if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId) && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static synchronized BigDecimal getTotalHeadAmt() {
        try {
            int i = 0;
            BigDecimal totalHeadAmtTmp = ZERO;
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)) {
                    // A line with an item discount still counts toward the head total when its
                    // discount reason allows head discount. Any exception, such as a null
                    // lineHeadAmt, gives zero.
                    if (ZposGlobal.zposlogic.zposline.structZposline.discType == null || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) == false&& "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                        totalHeadAmtTmp = totalHeadAmtTmp.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                    }
                }
            }
            return totalHeadAmtTmp;
        } catch (Throwable ex) {
            return ZERO;
        }
    }

    /**
     * Returns the smallest line total, or sum of line totals, that is at least totalAmt, for
     * example 120 for totalAmt 100 and lines 40, 70, 50 (70+50). minAmtOverTotalAmt carries the
     * best value so far, and callers start it at zero. An empty list, or any exception such as a
     * null element, gives zero.
     */
    public static synchronized BigDecimal getMinHeadTotalAmt(final BigDecimal totalAmt, final List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        try {
            int size = lineTotalList.size();
            if (size == 0) {
                return ZERO;
            }
            for (int i = 0; i < size; i++) {
                BigDecimal currAmt = lineTotalList.get(i);
                // An exact match is the smallest possible answer, so the search stops at once and
                // the remaining lines are not examined.
                if (currAmt.compareTo(totalAmt) == 0) {
                    minAmtOverTotalAmt = currAmt;
                    break;
                }
                if (currAmt.compareTo(totalAmt) > 0) {
                    if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                        minAmtOverTotalAmt = currAmt;
                    } else if (currAmt.compareTo(minAmtOverTotalAmt) < 0) {
                        minAmtOverTotalAmt = currAmt;
                    }
                } else {
                    BigDecimal currAmt2;
                    for (int j = i + 1; j < size; ++j) {
                        // Every pair sum that reaches totalAmt is a candidate; a smaller candidate
                        // replaces the current minimum, and zero means no candidate has been found
                        // yet. Example: totalAmt 100 with lines 30, 50, 80 gives 80 directly and
                        // 30+80=110 or 50+80=130 as pairs, so 80 wins.
                        currAmt2 = currAmt.add(lineTotalList.get(j));
                        if (currAmt2.compareTo(totalAmt) >= 0) {
                            if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                                minAmtOverTotalAmt = currAmt2;
                            } else if (currAmt2.compareTo(minAmtOverTotalAmt) < 0) {
                                minAmtOverTotalAmt = currAmt2;
                            }
                        } else {
                            // A pair still below totalAmt is merged into one entry and the search
                            // recurses on the shorter list. Each level removes one element, so the
                            // recursion always ends, but the number of calls grows fast with list
                            // size.
                            List<BigDecimal> newlineTotalList = new ArrayList<BigDecimal>();
                            newlineTotalList.add(currAmt2);
                            for (int k = 0; k < size; ++k) {
                                if (k != i && k != j) {
                                    newlineTotalList.add(lineTotalList.get(k));
                                }
                            }
                            BigDecimal tmpMinAmtOverTotalAmt = getMinHeadTotalAmt(totalAmt, newlineTotalList, minAmtOverTotalAmt);
                            // A recursive result of zero means that branch found nothing, so it
                            // must not overwrite a non-zero minimum already found.
                            if ((minAmtOverTotalAmt.compareTo(ZERO) == 0 || tmpMinAmtOverTotalAmt.compareTo(minAmtOverTotalAmt) < 0) && tmpMinAmtOverTotalAmt.compareTo(ZERO) > 0) {
                                minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
                            }
                        }
                    }
                }
            }
            return minAmtOverTotalAmt;
        } catch (Throwable throwable) {
            return ZERO;
        }
    }

    public static synchronized BigDecimal calVipDiscTotalAmt() {
        try {
            int i = 0;
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            BigDecimal vipDisc = ZposGlobal.zposlogic.zposVip.vipDisc;
            // The header VIP discount is set before the vipID check, so it is updated even when no
            // VIP is attached.
            ZposGlobal.zposlogic.zposmas.vipDisc = vipDisc;
            if (ZposGlobal.zposlogic.zposmas.vipID == null || "".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                return ZERO;
            }
            BigDecimal vipDiscAmt = ZERO;
            BigDecimal vipDiscLineAmt;
            if (vipDisc != null) {
                // A rate equal to the default discount number means no VIP discount, and the total
                // stays zero.
                if ((vipDisc.compareTo(ZposGlobal.zposlogic.zposSetting.defDiscNum) != 0)) {
                    for (i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);
                        // With the NoVipDisc setting on, lines that already carry an item discount
                        // get the default rate. Redeem mode B gives the default rate to X lines.
                        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoVipDisc) && !"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                            ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        } else if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemCal) && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                            ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        } else {
                            ZposGlobal.zposlogic.zposline.structZposline.vipDisc = vipDisc;
                        }
                        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoVipDisc) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                            if (ZposGlobal.zposlogic.zposline.structZposline.lineType != null && (("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) || ("A".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemCal) && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)))) {
                                if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg)) {
                                    if (ZposGlobal.zposlogic.zposline.structZposline.discType == null || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) == false&& "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonVipDiscFlg))) {
                                        if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                                            // discCalType A treats vipDisc as the percent taken
                                            // off. Otherwise it is the percent paid. Example: qty
                                            // 2, price 50, vipDisc 90 gives 90 under A and 10
                                            // otherwise. Division keeps 10 decimal places, and
                                            // rounding mode 4 is HALF_UP.
                                            vipDiscLineAmt = ZposGlobal.zposlogic.zposline.structZposline.stkQty.multiply(ZposGlobal.zposlogic.zposline.structZposline.netPrice).multiply(ZposGlobal.zposlogic.zposline.structZposline.vipDisc.divide(ZposConstants.HUNDRED, 10, 4));
                                        } else {
                                            vipDiscLineAmt = ZposGlobal.zposlogic.zposline.structZposline.stkQty.multiply(ZposGlobal.zposlogic.zposline.structZposline.netPrice).multiply(ZposConstants.HUNDRED.subtract(ZposGlobal.zposlogic.zposline.structZposline.vipDisc).divide(ZposConstants.HUNDRED, 10, 4));
                                        }
                                        vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            return vipDiscAmt;
        } catch (Throwable ex) {
            LOG.error("Get Vip disc total amt failed!", ex);
            return ZERO;
        }
    }
}
