/*
 * Gives the POS code static calls for rounding, number checks and number formatting. Each passes
 * its arguments unchanged to the XposArith method of the same name and returns its result, so both
 * follow the same rules.
 */
package com.solrolin.app.posn.util;

import com.bririren.app.xpos.utl.XposArith;

import java.math.BigDecimal;

/**
 * Rounding and number checks of the POS screens: the plain arithmetic of {@link XposArith} (the
 * same rules), under the POS name.
 */
public class EpbPosArith {

    /**
     * Protected, so the class cannot be instantiated from outside its package but can still be
     * extended. All its members are static.
     */
    protected EpbPosArith() {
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

    /**
     * An empty string when s is a number of an allowed sign, else the message to show.
     */
    public static String checkNumber(String s, boolean lessZero, boolean equalZero, boolean moreZero) {
        // The three flags say which signs are allowed: below zero, zero and above zero.
        return XposArith.checkNumber(s, lessZero, equalZero, moreZero);
    }

    public static String setNumFormat(BigDecimal data, int num) {
        return XposArith.setNumFormat(data, num);
    }
}
