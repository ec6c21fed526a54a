package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Pointcoef;
import com.bririren.pst.entity.PosPayMethod;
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
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCommonUtility {

    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final Character YES = 'Y';
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Returns the point multiplier for a sale of netAmt on currDate; unless calVipBirthdayPtsType
     * is 'A' the multiplier is always one, and any failure also yields one.
     */
    public static synchronized BigDecimal getPointCoef(Date currDate, BigDecimal netAmt, Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        try {
            if (!(new Character('A').equals(calVipBirthdayPtsType))) {
                return BigDecimal.ONE;
            }
            // Dates are compared as yyyyMMdd strings so the time of day on START_DATE and END_DATE
            // does not affect the match.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
            List<Object> entities = LocalPersistence.getResultList(
                    Pointcoef.class,
                    "SELECT * FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                    + " AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? AND FROM_AMT <= ? AND TO_AMT >= ? ORDER BY POINT_COEF ASC",
                    new Object[]{
                        currDateString,
                        currDateString,
                        netAmt,
                        netAmt
                    }
            );
            // With no matching POINTCOEF row the birthday ratio is used alone.
            if (entities == null || entities.isEmpty()) {
                return birthdayRatio;
            }
            // Rows are sorted by POINT_COEF ascending, so the lowest matching coefficient is used;
            // a null coefficient counts as one.
            BigDecimal pointCoef = ((Pointcoef) entities.get(0)).getPointCoef() == null ? BigDecimal.ONE : ((Pointcoef) entities.get(0)).getPointCoef();
            Character birthdayPointPolicy = ((Pointcoef) entities.get(0)).getBirthdayPointPolicy();
            // Policy 'A' uses VIP coefficient times point coefficient, 'C' takes the larger of
            // that product and the birthday ratio, and any other value multiplies the point
            // coefficient by the birthday ratio. Example: VIP 1.5, point 2, ratio 2 gives 3 for
            // 'A' and 'C', and 4 otherwise.
            return new Character('A').equals(birthdayPointPolicy)
                    ? XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(pointCoef)
                    : new Character('C').equals(birthdayPointPolicy) ? (birthdayRatio.compareTo(XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(pointCoef)) > 0 ? birthdayRatio : XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(pointCoef)) : pointCoef.multiply(birthdayRatio);
        } catch (Throwable ex) {
            LOG.error(ex);
            return BigDecimal.ONE;
        }
    }

    /**
     * Looks up VIP point coefficient and discount flags from PLUMAS, then STKMAS_ORG, then STKMAS,
     * each only when its setting is 'Y'; the first table with a row wins, and null is returned
     * when none has one.
     */
    public static synchronized Map<String, Object> getStkInfo(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPluDiscCoef)) {
            // attribute values are bound in the same order as their conditions appear
            List<Object> params = new ArrayList<Object>();
            params.add(stkId);
            // Null, empty and "*" attributes add no parameter, matching the branches below that
            // add no placeholder for them.
            for (String stkattr : new String[]{stkattr1, stkattr2, stkattr3, stkattr4, stkattr5}) {
                if (!(stkattr == null || stkattr.length() == 0 || "*".equals(stkattr))) {
                    params.add(stkattr);
                }
            }
            List<Object> entities = LocalPersistence.getResultList(
                    Plumas.class,
                    "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM PLUMAS WHERE STK_ID = ? "
                    + (stkattr1 == null || stkattr1.length() == 0 || "*".equals(stkattr1) ? "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*')" : "AND STKATTR1 = ? ")
                    + (stkattr2 == null || stkattr2.length() == 0 || "*".equals(stkattr2) ? "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*')" : "AND STKATTR2 = ? ")
                    + (stkattr3 == null || stkattr3.length() == 0 || "*".equals(stkattr3) ? "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*')" : "AND STKATTR3 = ? ")
                    + (stkattr4 == null || stkattr4.length() == 0 || "*".equals(stkattr4) ? "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*')" : "AND STKATTR4 = ? ")
                    + (stkattr5 == null || stkattr5.length() == 0 || "*".equals(stkattr5) ? "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*')" : "AND STKATTR5 = ? ")
                    ,
                    params.toArray()
            );
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((Plumas) entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((Plumas) entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((Plumas) entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStkmasOrgDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(
                    StkmasOrg.class,
                    "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?",
                    new Object[]{
                        stkId,
                        orgId
                    }
            );
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((StkmasOrg) entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((StkmasOrg) entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((StkmasOrg) entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStkmasDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(
                    Stkmas.class,
                    "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS WHERE STK_ID = ?",
                    new Object[]{
                        stkId
                    }
            );
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((Stkmas) entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((Stkmas) entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((Stkmas) entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        return null;
    }

    /**
     * Returns the overpay setting as a number with commas removed; it is null when the setting is
     * blank, negative or not a number.
     */
    public static synchronized BigDecimal getOverpayAmount() {
        try {
            if (XposGlobal.xposlogic.xposSetting.appSettingOverPay == null || XposGlobal.xposlogic.xposSetting.appSettingOverPay.length() == 0) {
                return null;
            }
            BigDecimal overpayAmount = new BigDecimal(XposGlobal.xposlogic.xposSetting.appSettingOverPay.replaceAll(",", ""));
            return overpayAmount.compareTo(ZERO) < 0 ? null : overpayAmount;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Excess payment is allowed only when the no-change control is 'Y' and its stock id exists in
     * STKMAS with line type 'N' or 'C'; any failure means false.
     */
    public static synchronized boolean canExcessPayAmt() {
        try {
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoChangeCont)
                    || XposGlobal.xposlogic.xposSetting.appSettingNoChangeId == null
                    || "".equals(XposGlobal.xposlogic.xposSetting.appSettingNoChangeId)) {
                return false;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')",
                    Arrays.asList(new Object[]{XposGlobal.xposlogic.xposSetting.appSettingNoChangeId})
            );
            if (stkmas != null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Returns receive minus receivable only when a payment is marked excess, there is no rounding
     * amount, and receivable is below receive less change; otherwise zero, and never negative.
     */
    public static synchronized BigDecimal excessPayAmt() {
        if (!XposCommonUtility.canExcessPayAmt()) {
            return ZERO;
        }
        boolean isFindEecessFlg = false;
        for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
            // This moves the shared current payment onto entry i, so callers see the last one
            // checked afterwards.
            XposGlobal.xposlogic.getXpospay(i);
            if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.excessFlg)) {
                isFindEecessFlg = true;
                break;
            }
        }
        BigDecimal excessAmt = isFindEecessFlg
                && XposGlobal.xposlogic.xposmas.RoundAmt.compareTo(ZERO) == 0
                && XposGlobal.xposlogic.xposmas.receivable.compareTo(XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.change)) < 0
                ? XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.receivable)
                : ZERO;
        return excessAmt.compareTo(ZERO) > 0 ? excessAmt : ZERO;
    }

    /**
     * Removes the last payment matching method, amount and reference; a blank reference matches
     * only a blank stored reference. The shared current payment is left on the last entry
     * inspected.
     */
    public static void removePospayFromList(String pmId, BigDecimal payMoney, String payRef) {
        int paySize = XposGlobal.xposlogic.xpospayList.size();
        // Scanning backwards lets the removal at i happen without shifting entries still to be
        // visited.
        for (int i = paySize - 1; i >= 0; i--) {
            XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);
            if (pmId.equals(XposGlobal.xposlogic.xpospay.structXpospay.pmId)
                    && payMoney.compareTo(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney) == 0
                    && ((payRef == null || payRef.length() == 0) && ((XposGlobal.xposlogic.xpospay.structXpospay.payRef == null || XposGlobal.xposlogic.xpospay.structXpospay.payRef.length() == 0)) || payRef != null
                    && payRef.length() != 0 && payRef.equals(XposGlobal.xposlogic.xpospay.structXpospay.payRef))) {
                XposGlobal.xposlogic.xpospayList.remove(i);
                break;
            }
        }
    }

    /**
     * Returns the first payment method with change allowed whose reference type is null or 'A', or
     * null if none.
     */
    public static PosPayMethod getDefaultCashPaymethod() {
        int size = XposGlobal.xposlogic.posPayMethods.size();
        for (int i = 0; i < size; i++) {
            PosPayMethod posPayMethod = XposGlobal.xposlogic.posPayMethods.get(i);
            if ((posPayMethod.getRefType() == null || posPayMethod.getRefType().equals('A')) && YES.equals(posPayMethod.getChangeFlg())) {
                return posPayMethod;
            }
        }
        return null;
    }

    /**
     * True only when the setting is 'Y' and some line with a stock id has line type "X".
     */
    public static synchronized boolean doProhibitVipdisc() {
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingVipdiscr)) {
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);

                if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sums head amounts of lines flagged for head discount whose discount type is null or "N", or
     * whose discount reason allows head discount; any failure returns zero.
     */
    public static synchronized BigDecimal getTotalHeadAmt() {
        try {
            BigDecimal totalHeadAmtTmp = ZERO;
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)
                        && (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                        || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) == false
                        && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))) {
                    totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                }
            }
            return totalHeadAmtTmp;
        } catch (Throwable ex) {
            return ZERO;
        }
    }

    /**
     * Returns the smallest amount not below totalAmt formed from one or more entries of
     * lineTotalList; pass zero as minAmtOverTotalAmt to start a search.
     */
    public static synchronized BigDecimal getMinHeadTotalAmt(BigDecimal totalAmt, List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        try {
            int size = lineTotalList.size();
            if (size == 0) {
                return ZERO;
            }
            for (int i = 0; i < size; i++) {
                BigDecimal currAmt = lineTotalList.get(i);
                // An exact match cannot be beaten, so the search stops here without checking the
                // other lines.
                if (currAmt.compareTo(totalAmt) == 0) {
                    minAmtOverTotalAmt = currAmt;
                    return minAmtOverTotalAmt;
                } else if (currAmt.compareTo(totalAmt) > 0) {
                    if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                        minAmtOverTotalAmt = currAmt;
                    } else if (currAmt.compareTo(minAmtOverTotalAmt) < 0) {
                        minAmtOverTotalAmt = currAmt;
                    }
                } else {
                    // A line below totalAmt is added to each later line; a pair still short is
                    // merged into one entry and the shorter list is searched again, so the
                    // recursion depth is bounded by the list size. Example: totals 3, 4, 8 with
                    // totalAmt 6 give 7 from 3+4, which beats 8.
                    for (int j = i + 1; j < size; j++) {
                        BigDecimal currAmt2 = currAmt.add(lineTotalList.get(j));
                        if (currAmt2.compareTo(totalAmt) >= 0) {
                            if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                                minAmtOverTotalAmt = currAmt2;
                            } else if (currAmt2.compareTo(minAmtOverTotalAmt) < 0) {
                                minAmtOverTotalAmt = currAmt2;
                            }
                        } else {
                            List<BigDecimal> newlineTotalList = new ArrayList<BigDecimal>();
                            newlineTotalList.add(currAmt2);
                            for (int k = 0; k < size; k++) {
                                if (k != i && k != j) {
                                    newlineTotalList.add(lineTotalList.get(k));
                                }
                            }
                            // The recursive call receives the current minimum and can only return
                            // it or a smaller qualifying sum, so a zero result never replaces a
                            // value already found.
                            BigDecimal tmpMinAmtOverTotalAmt = getMinHeadTotalAmt(totalAmt, newlineTotalList, minAmtOverTotalAmt);
                            if (
                                    minAmtOverTotalAmt.compareTo(ZERO) == 0 || (tmpMinAmtOverTotalAmt.compareTo(minAmtOverTotalAmt) < 0)
                                    ) {
                                if (tmpMinAmtOverTotalAmt.compareTo(ZERO) > 0) {
                                    minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
                                }
                            }
                        }
                    }
                }
            }
            // Zero means no single total or combination reaches totalAmt; any exception also
            // yields zero.
            return minAmtOverTotalAmt;
        } catch (Throwable throwable) {
            return ZERO;
        }
    }

    /**
     * Sets the VIP discount on every line and sums its amount over qualifying lines; zero when
     * there is no VIP id, the discount is null or equals the default, or on failure.
     */
    public static synchronized BigDecimal calVipDiscTotalAmt() {
        try {
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            BigDecimal vipDisc = XposGlobal.xposlogic.xposVip.vipDisc;
            XposGlobal.xposlogic.xposmas.vipDisc = vipDisc;
            if ((XposGlobal.xposlogic.xposmas.vipID == null) || ("".equals(XposGlobal.xposlogic.xposmas.vipID))) {
                return ZERO;
            }
            BigDecimal vipDiscAmt = ZERO;
            if (((vipDisc == null) || (vipDisc.compareTo(XposGlobal.xposlogic.xposSetting.defDiscNum) == 0))) {
                return vipDiscAmt;
            }

            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                // Lines with a non-"N" discount type get the default discount when this setting is
                // 'Y', and redeem lines "X" get it when redeem calculation is 'B'.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoVipDisc) && !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                } else if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = vipDisc;
                }
                // Only sales lines "S" or "N", or redeem lines "X" under redeem setting 'A', that
                // allow VIP discount and have no other discount, or a reason that permits it, add
                // to the total.
                if (("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoVipDisc) && !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) == false
                        && XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null
                        && (("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) || ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) || ("A".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)))
                        && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) && (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) || ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) == false && ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonVipDiscFlg))))) {

                    // Type 'A' treats the discount as the share taken off, other types as the
                    // share kept. Example: qty 2, price 50, discount 10 gives 10 for 'A' and 90
                    // otherwise. The division uses scale 10 and half-up rounding.
                    BigDecimal vipDiscLineAmt = "A".equals(XposGlobal.xposlogic.xposSetting.discCalType)
                            ? XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.multiply(
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice
                            ).multiply(
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc.divide(XposConstants.HUNDRED, 10, 4)
                            ) : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice).multiply(
                            (XposConstants.HUNDRED.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc)).divide(XposConstants.HUNDRED, 10, 4));

                    vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);
                }
            }

            return vipDiscAmt;
        } catch (Throwable ex) {
            LOG.error("Get Vip disc total amt failed!", ex);
            return ZERO;
        }
    }

    /**
     * Resets the header and every line to the default discount and turns off VIP discount on each
     * line; returns false if that fails part way.
     */
    public static synchronized Boolean clearVipDisc() {
        try {
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            XposGlobal.xposlogic.xposmas.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = "N";
            }
        } catch (Throwable ex) {
            LOG.error("Clear Vip disc failed!", ex);
            return false;
        }
        return true;
    }

}
