/*
 * Static rounding helpers for the ZPOS screens. The plain methods forward unchanged to XposArith.
 * The get* methods read the live ZposSetting held in ZposGlobal.zposlogic and map its per-field
 * rounding type and decimal count onto one XposArith rule through byType. Every get* call needs
 * that setting loaded first, or it fails on the null chain before rounding.
 */
package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.XposArith;

import java.math.BigDecimal;

/**
 * Rounding of the ZPOS screens: the plain rounding rules of {@link XposArith}, and the document
 * amounts, line amounts, quantities and prices rounded as the ZPOS settings say
 * (ZposGlobal.zposlogic.zposSetting must be loaded).
 */
public class ZposArith {

    /**
     * Prices always use 4 decimals, whatever the header or detail decimal settings say.
     */
    private static final int PRICE_SCALE = 4;

    private ZposArith() {
    }

    public static BigDecimal round(BigDecimal v, int scale) {
        return XposArith.round(v, scale);
    }

    public static BigDecimal roundUp(BigDecimal v, int scale) {
        return XposArith.roundUp(v, scale);
    }

    public static BigDecimal roundDown(BigDecimal v, int scale) {
        return XposArith.roundDown(v, scale);
    }

    public static BigDecimal roundFive(BigDecimal v, int scale) {
        return XposArith.roundFive(v, scale);
    }

    public static BigDecimal roundNearestFive(BigDecimal v, int scale) {
        return XposArith.roundNearestFive(v, scale);
    }

    public static BigDecimal truncateToTen(BigDecimal v, int scale) {
        return XposArith.truncateToTen(v, scale);
    }

    public static BigDecimal roundNearestTen(BigDecimal v, int scale) {
        return XposArith.roundNearestTen(v, scale);
    }

    public static String checkNumber(String s, boolean lessZero, boolean equalZero, boolean moreZero) {
        return XposArith.checkNumber(s, lessZero, equalZero, moreZero);
    }

    public static String setNumFormat(BigDecimal data, int num) {
        return XposArith.setNumFormat(data, num);
    }

    /**
     * A document amount at the header decimals, by the header rounding type.
     */
    public static BigDecimal getRoundMasAmount(BigDecimal amount) {
        // Reads the setting on each call, so a change to zposSetting takes effect on the next
        // rounding with no cache to clear.
        ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
        return byType(amount, setting.headRoundType, setting.headPoint, true);
    }

    /**
     * A line amount at the detail decimals, by the detail rounding type.
     */
    public static BigDecimal getRoundLineTotalAftDisc(BigDecimal amount) {
        ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
        return byType(amount, setting.detailRoundType, setting.detailPoint, true);
    }

    /**
     * A quantity at the quantity decimals; there is no nearest-five rounding of quantities.
     */
    public static BigDecimal getRoundQty(BigDecimal num) {
        ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
        // Passes false, so quantity rounding type 4 falls back to half up instead of nearest five.
        return byType(num, setting.qtyRoundType, setting.qtyPoint, false);
    }

    /**
     * A price at 4 decimals: by the detail rounding type when the price follows the detail
     * rounding (setting "Y"), else always rounded up.
     */
    public static BigDecimal getRoundPrice(BigDecimal num) {
        ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
        // Only the exact string "Y" selects the detail rule; null, "N" or lowercase "y" all fall
        // to the round-up branch below.
        if ("Y".equals(setting.appSettingPriceRefToDetailType)) {
            return byType(num, setting.detailRoundType, PRICE_SCALE, true);
        }
        // For example, 1.23451 becomes 1.2346 here whatever the detail rounding type is.
        return XposArith.roundUp(num, PRICE_SCALE);
    }

    /**
     * A document amount rounded half up at the header decimals.
     */
    public static BigDecimal getSHWRMasAmount(BigDecimal amount) {
        // Ignores headRoundType, unlike getRoundMasAmount, so it always rounds half up at
        // headPoint.
        return XposArith.round(amount, ZposGlobal.zposlogic.zposSetting.headPoint);
    }

    /**
     * A tax amount rounded half up at the larger of the header and the currency decimals.
     */
    public static BigDecimal getSHWRMasTaxAmount(BigDecimal taxAmount) {
        ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
        // Uses the wider precision of the two settings: with headPoint 2 and currRoundPoint 3, a
        // tax of 1.23456 is rounded at 3 decimals to 1.235.
        return XposArith.round(taxAmount, Math.max(setting.headPoint, setting.currRoundPoint));
    }

    /**
     * Rounding types: 1 up, 2 down to a step of five, 3 down, 4 to the nearest five (where
     * allowed), any other half up.
     */
    private static BigDecimal byType(BigDecimal v, int type, int scale, boolean nearestFiveAllowed) {
        // Unknown type codes, including 0 and negatives, reach the default branch and round half
        // up rather than failing.
        switch (type) {
            case 1:
                return XposArith.roundUp(v, scale);
            case 2:
                return XposArith.roundFive(v, scale);
            case 3:
                return XposArith.roundDown(v, scale);
            case 4:
                // Type 4 works for header and detail amounts only. For quantities,
                // nearestFiveAllowed is false and this falls back to half up at the same scale.
                if (nearestFiveAllowed) {
                    return XposArith.roundNearestFive(v, scale);
                }
                return XposArith.round(v, scale);
            default:
                return XposArith.round(v, scale);
        }
    }
}
