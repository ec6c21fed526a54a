/*
 * Static rounding helpers for amounts, quantities and prices, plus input checking and number
 * formatting. The seven low-level rounding methods take a value and a count of decimal places and
 * throw IllegalArgumentException for a negative scale. The getRound... and getSHWR... methods pick
 * one of them by reading round types and decimal places from XposGlobal.xposlogic.xposSetting, so
 * that global must be set before they are called. Each rounding call returns a new BigDecimal and
 * leaves its input unchanged.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Arithmetic Operations Used in Market Instruments
 */
public class XposArith {

    private static final int DEF_DIV_SCALE = 10;

    private static final BigDecimal TEN = new BigDecimal(10);
    
    private XposArith() {
    }

    /**
     * precise calculation method
     * 
     * @param v
     * @param scale
     * @return
     */
    public static BigDecimal round(BigDecimal v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale rounds half away from zero: 2.345 at scale 2 gives
        // 2.35, and -2.345 gives -2.35.
        return v.divide(one, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * round up
     * 
     * @param v
     * @param scale
     * @return
     */
    public static BigDecimal roundUp(BigDecimal v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal one = new BigDecimal("1");
        // ROUND_UP moves away from zero whenever any digit is dropped: 2.341 at scale 2 gives
        // 2.35, and -2.341 gives -2.35.
        return v.divide(one, scale, BigDecimal.ROUND_UP);
    }

    /**
     * round down
     * 
     * @param v
     * @param scale
     * @return
     */
    public static BigDecimal roundDown(BigDecimal v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal one = new BigDecimal("1");
        // ROUND_DOWN drops extra digits toward zero: 2.349 at scale 2 gives 2.34.
        return v.divide(one, scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * round five
     * 
     * @param v
     * @param scale
     * @return
     */
    public static BigDecimal roundFive(BigDecimal v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Step is 5 units of the last kept place, e.g. 0.05 at scale 2; the value is cut toward
        // zero to a whole number of steps, so 2.37 gives 47 steps and 2.35, and 13 at scale 0
        // gives 10.
        BigDecimal temp1 = new BigDecimal("5").movePointLeft(scale);
        BigDecimal temp2 = v.divide(temp1, 0, BigDecimal.ROUND_DOWN);
        return temp2.multiply(temp1);
    }

    /**
     * round to nearest five
     * 
     * @param v
     * @param scale
     * @return
     */
    public static BigDecimal roundNearestFive(BigDecimal v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Works on the last kept digit: shift right by scale places, drop the remaining fraction,
        // then move that digit to 0 or 5.
        BigDecimal temp1 = v.movePointRight(scale);
        BigDecimal one = new BigDecimal("1");
        temp1 = temp1.divide(one, 0, BigDecimal.ROUND_DOWN);

        // Digits 0-2 go down to 0, 3-5 up to 5, 6-7 down to 5, and 8-9 up to the next 0; at scale
        // 2, 2.378 has digit 7 and gives 2.35, while 2.38 gives 2.40.
        switch (temp1.intValue() % 10) {
            case 0:
            case 1:
            case 2:
                int digit = temp1.intValue() % 10;
                return temp1.subtract(new BigDecimal(digit + "")).movePointLeft(scale);
            case 3:
            case 4:
            case 5:
                digit = temp1.intValue() % 10;
                return temp1.add(new BigDecimal((5 - digit) + "")).movePointLeft(scale);
            case 6:
            case 7:
                digit = temp1.intValue() % 10;
                return temp1.subtract(new BigDecimal((digit - 5) + "")).movePointLeft(scale);
            case 8:
            case 9:
                digit = temp1.intValue() % 10;
                return temp1.add(new BigDecimal((10 - digit) + "")).movePointLeft(scale);
        }
        return temp1.movePointLeft(scale);
    }

    /**
     * truncate to Ten
     * 
     * @param v
     * @param scale
     * @return
     */
    public static BigDecimal truncateToTen(BigDecimal v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Cuts toward zero to a multiple of ten units of the last kept place: at scale 2, 2.378
        // becomes 237.8, then 23, then 230, then 2.30.
        BigDecimal temp = v.movePointRight(scale);
        temp = temp.divide(TEN, 0, BigDecimal.ROUND_DOWN);
        temp = temp.multiply(TEN);
        return temp.movePointLeft(scale);
    }

    /**
     * round to Ten
     * 
     * @param v
     * @param scale
     * @return
     */
    public static BigDecimal roundNearestTen(BigDecimal v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal temp = v.movePointRight(scale);
        
        // Same shift as truncateToTen but rounds half up: 2.378 at scale 2 goes 23.78, 24, 2.40,
        // and 2.35 goes 23.5 and also ends at 2.40.
        temp = temp.divide(TEN, 0, BigDecimal.ROUND_HALF_UP);
        temp = temp.multiply(TEN);
        
        return temp.movePointLeft(scale);
    }
    
    /**
     * Each flag turns on one rejection: lessZero rejects negatives, equalZero rejects zero and
     * moreZero rejects positives. The first matching message is returned, and an empty string
     * means the input passed. Text that cannot be parsed, including null or blank input, gets the
     * generic message.
     */
    public static String checkNumber(String s, boolean lessZero, boolean equalZero, boolean moreZero) {
        try{
            BigDecimal bd = new BigDecimal(s);
            if (lessZero&&bd.compareTo(BigDecimal.ZERO)==-1) {
                return "You can not input a nagative figure!";
            }
            if (equalZero&&bd.compareTo(BigDecimal.ZERO)==0) {
                return "You can not input zero figure!";
            }
            if (moreZero&&bd.compareTo(BigDecimal.ZERO)==1) {
                return "You can not input a positive figure!";
            }
        }catch(Exception ex){
            return "Please check what you input!";
        }
        return "";
    }
    
    /**
     * Builds a pattern with num decimal places, e.g. num 0 gives "0" and num 2 gives "0.00", and a
     * negative num behaves like 0. Formatting goes through double and DecimalFormat's default
     * half-even rounding, so the result can differ from the BigDecimal rounding above.
     */
    public static String setNumFormat(BigDecimal data, int num) {
        String format = "0";
        for (int i = 0; i < num; i++) {
            if(format.length() == 1){
                format += ".0";
            }else{
                format += "0";
            }
        }
        DecimalFormat df = new DecimalFormat(format);
        return df.format(data.doubleValue());
    }
    
    /**
     * Rounds a header amount at headPoint decimals by headRoundType: 1 rounds up, 2 cuts down to a
     * multiple of five, 3 rounds down, 4 goes to the nearest five, and any other value rounds half
     * up.
     */
    public static BigDecimal getRoundMasAmount(BigDecimal amount) {
        switch (XposGlobal.xposlogic.xposSetting.headRoundType) {
            case 1:
                amount = XposArith.roundUp(amount, XposGlobal.xposlogic.xposSetting.headPoint);
                break;
            case 2:
                amount = XposArith.roundFive(amount, XposGlobal.xposlogic.xposSetting.headPoint);
                break;
            case 3:
                amount = XposArith.roundDown(amount, XposGlobal.xposlogic.xposSetting.headPoint);
                break;
            case 4:
                amount = XposArith.roundNearestFive(amount, XposGlobal.xposlogic.xposSetting.headPoint);
                break;
            default:
                amount = XposArith.round(amount, XposGlobal.xposlogic.xposSetting.headPoint);
                break;
        }
        return amount;
    }
    
    /**
     * Same type mapping as getRoundMasAmount, but using the detail round type and detail decimal
     * places.
     */
    public static BigDecimal getRoundLineTotalAftDisc(BigDecimal amount) {
        switch (XposGlobal.xposlogic.xposSetting.detailRoundType) {
            case 1:
                amount = XposArith.roundUp(amount, XposGlobal.xposlogic.xposSetting.detailPoint);
                break;
            case 2:
                amount = XposArith.roundFive(amount, XposGlobal.xposlogic.xposSetting.detailPoint);
                break;
            case 3:
                amount = XposArith.roundDown(amount, XposGlobal.xposlogic.xposSetting.detailPoint);
                break;
            case 4:
                amount = XposArith.roundNearestFive(amount, XposGlobal.xposlogic.xposSetting.detailPoint);
                break;
            default:
                amount = XposArith.round(amount, XposGlobal.xposlogic.xposSetting.detailPoint);
                break;
        }
        return amount;
    }

    /**
     * Type 4 has no case here, so it and any other unlisted type fall to half-up rounding at
     * qtyPoint.
     */
    public static BigDecimal getRoundQty(BigDecimal num) {
        switch (XposGlobal.xposlogic.xposSetting.qtyRoundType) {
            case 1:
                num = XposArith.roundUp(num, XposGlobal.xposlogic.xposSetting.qtyPoint);
                break;
            case 2:
                num = XposArith.roundFive(num, XposGlobal.xposlogic.xposSetting.qtyPoint);
                break;
            case 3:
                num = XposArith.roundDown(num, XposGlobal.xposlogic.xposSetting.qtyPoint);
                break;
            default:
                num = XposArith.round(num, XposGlobal.xposlogic.xposSetting.qtyPoint);
                break;
        }
        return num;
    }
    
    public static BigDecimal getRoundPrice(BigDecimal num) {
        // When the setting is "Y" the price follows the detail round type, always at 4 decimals;
        // otherwise it is rounded away from zero at 4 decimals, e.g. 1.23451 becomes 1.2346.
        if("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceRefToDetailType)){
            switch (XposGlobal.xposlogic.xposSetting.detailRoundType) {
                case 1:
                    num = XposArith.roundUp(num, 4);
                    break;
                case 2:
                    num = XposArith.roundFive(num, 4);
                    break;
                case 3:
                    num = XposArith.roundDown(num, 4);
                    break;
                case 4:
                    num = XposArith.roundNearestFive(num, 4);
                    break;
                default:
                    num = XposArith.round(num, 4);
                    break;
            }
        }else{
            //保留4位小数单价
            num = XposArith.roundUp(num, 4);
        }
        return num;
    }
    
    /**
     * Ignores headRoundType and always rounds half up at headPoint.
     */
    public static BigDecimal getSHWRMasAmount(BigDecimal amount){
        return XposArith.round(amount, XposGlobal.xposlogic.xposSetting.headPoint);
    }
    
    public static BigDecimal getSHWRMasTaxAmount(BigDecimal taxamount){

        // Uses the larger of headPoint and currRoundPoint, e.g. 2 and 4 give 4 places, so tax is
        // never rounded coarser than the header.
        int maxHaedDetail = XposGlobal.xposlogic.xposSetting.headPoint >= 
                            XposGlobal.xposlogic.xposSetting.currRoundPoint
                        ?(int) XposGlobal.xposlogic.xposSetting.headPoint
                        :XposGlobal.xposlogic.xposSetting.currRoundPoint;
        return XposArith.round(taxamount, maxHaedDetail);
    }
}
