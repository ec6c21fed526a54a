/*
 * Turns discount strings, unit-of-measure quantities, and list and net prices into BigDecimal
 * values, and rounds amounts to an organisation's home currency precision. Each public static
 * method builds a throwaway Calculator and delegates to a private do-method, so no state is kept
 * between calls. All but the rounding method format their result with a shared DecimalFormat from
 * EpbSharedObjects, strip commas and parse it back, so the returned scale follows that shared
 * format. Unexpected failures are logged and shown to the user through EpbExceptionMessenger, and
 * a fallback value is returned instead of throwing.
 */
package com.solrolin.epbtls.maths;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.logging.Logger;

public class Calculator {

    //<editor-fold defaultstate="collapsed" desc="static method, getNetDiscount(String)">
    public static BigDecimal getNetDiscount(String discountString) {
        // Each call makes a new instance, and the constructor is private, so these static methods
        // are the only way in.
        return new Calculator().doGetNetDiscount(discountString);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="static method, getStkQty(BigDecimal, BigDecimal, String)">
    public static BigDecimal getStkQty(BigDecimal uomQty, BigDecimal uomRatio, String stkId) {
        return new Calculator().doGetStkQty(uomQty, uomRatio, stkId);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="static method, getUomRatio(BigDecimal, BigDecimal, String)">
    public static BigDecimal getUomRatio(BigDecimal uomQty, BigDecimal stkQty, String stkId) {
        return new Calculator().doGetUomRatio(uomQty, stkQty, stkId);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="static method, getNetPrice(BigDecimal, BigDecimal)">
    public static BigDecimal getNetPrice(BigDecimal listPrice, BigDecimal discNum) {
        return new Calculator().doGetNetPrice(listPrice, discNum);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="static method, getDiscNum(BigDecimal, BigDecimal)">
    public static BigDecimal getDiscNum(BigDecimal listPrice, BigDecimal netPrice) {
        return new Calculator().doGetDiscNum(listPrice, netPrice);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="static method, getHomeRoundedValue(String, BigDecimal)">
    public static BigDecimal getHomeRoundedValue(String orgId, BigDecimal valueToRound) {
        return new Calculator().doGetHomeRoundedValue(orgId, valueToRound);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="constructor, Calculator()">
    private Calculator() {
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doGetNetDiscount(String)">
    private BigDecimal doGetNetDiscount(String discountString) {
        // A null or empty string means no discount and is answered without parsing.
        if (discountString == null || discountString.length()==0) {
            return BigDecimal.ZERO;
        }
        try {
            // A missing trailing '%' is appended so the last number is closed off like the others;
            // for example "10%5" becomes "10%5%".
            if (discountString.charAt(discountString.length() - 1) != '%') {
                discountString += "%";
            }
            // discount holds the percentage still payable, starting at the full 100 and shrinking
            // by each chained rate.
            double discount = 100.d;
            int fromIndex = 0;
            int toIndex = discountString.indexOf('%', fromIndex);
            // Each pass takes the text between fromIndex and the next '%' as one rate. The loop
            // stops when no '%' remains or a segment is empty, as in "10%%" or a leading '%',
            // which leaves a net discount of 0.
            while (toIndex > fromIndex) {
                try {
                    // Multiplies the remaining share by (1 - rate/100), going through
                    // Double.toString so each step works on the double's decimal text: "10%5%"
                    // gives 100 × 0.90 = 90, then 90 × 0.95 = 85.5.
                    discount = new BigDecimal(Double.toString(discount)).multiply(new BigDecimal(Double.toString(BigDecimal.ONE.subtract(new BigDecimal(Double.toString(Double.valueOf(discountString.substring(fromIndex, toIndex)).doubleValue() / 100.d))).doubleValue()))).doubleValue();
                } catch (NumberFormatException numberFormatException) { // enter wrong discount format
                    // A non-numeric segment such as "abc%" makes the whole discount zero, not just
                    // that segment.
                    return BigDecimal.ZERO;
                }
                fromIndex = toIndex + 1;
                toIndex = discountString.indexOf('%', fromIndex);
            }
            // The net discount is what was taken off: 100 - 85.5 = 14.5 in the example. The double
            // constructor keeps the exact binary value, so it is cut to nine decimals, rounding
            // down, before formatting.
            BigDecimal netDiscount = new BigDecimal(100.d - discount).divide(BigDecimal.ONE, 9, BigDecimal.ROUND_DOWN);
            DecimalFormat decimalFormat = EpbSharedObjects.getLineNumberFormat();
            String fomattedNetDiscountString = decimalFormat.format(netDiscount);
            // Grouping separators from the shared format are removed so the BigDecimal constructor
            // can parse the text.
            String smoothedFormattedNetDiscountString = fomattedNetDiscountString.replaceAll(",", "");
            BigDecimal formattedNetDiscount = new BigDecimal(smoothedFormattedNetDiscountString);
            return formattedNetDiscount;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return BigDecimal.ZERO;
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doGetStkQty(BigDecimal, BigDecimal, String)">
    private BigDecimal doGetStkQty(BigDecimal uomQty, BigDecimal uomRatio, String stkId) {
        try {
            // Stock quantity is the count in the entered unit times its ratio, for example 3 × 12
            // = 36. A null argument throws, and the method then answers zero.
            BigDecimal stkQty = uomQty.multiply(uomRatio);
            // Uses the quantity format, while the ratio and price methods use the unit price
            // format.
            DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
            String fomattedStkQtyString = decimalFormat.format(stkQty);
            String smoothedFormattedStkQtyString = fomattedStkQtyString.replaceAll(",", "");
            BigDecimal formattedStkQty = new BigDecimal(smoothedFormattedStkQtyString);
            return formattedStkQty;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doGetUomRatio(BigDecimal, BigDecimal, String)">
    private BigDecimal doGetUomRatio(BigDecimal uomQty, BigDecimal stkQty, String stkId) {
        try {
            // Inverse of getStkQty: 36 / 3 = 12 at nine decimals, rounding down. A zero uomQty
            // makes divide throw ArithmeticException, which ends in the zero fallback below.
            BigDecimal uomRatio = stkQty.divide(uomQty, 9, BigDecimal.ROUND_DOWN);
            DecimalFormat decimalFormat = EpbSharedObjects.getUnitPriceFormat();
            String fomattedUomRatioString = decimalFormat.format(uomRatio);
            String smoothedFormattedUomRatioString = fomattedUomRatioString.replaceAll(",", "");
            BigDecimal formattedUomRatio = new BigDecimal(smoothedFormattedUomRatioString);
            return formattedUomRatio;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doGetNetPrice(BigDecimal, BigDecimal)">
    private BigDecimal doGetNetPrice(BigDecimal listPrice, BigDecimal discNum) {
        try {
            // The DiscFormat setting decides what discNum means: with "B" it is the percentage of
            // the list price that is paid, otherwise the percentage taken off.
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            BigDecimal discount;
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discount = discNum;
            } else {
                discount = new BigDecimal("100").subtract(discNum);
            }
            // Example with list price 200 and discNum 15: "B" gives 200 × 0.15 = 30, and any other
            // setting gives 200 × 0.85 = 170.
            BigDecimal netPrice = listPrice.multiply(discount.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN));
            DecimalFormat decimalFormat = EpbSharedObjects.getUnitPriceFormat();
            String fomattedNetPriceString = decimalFormat.format(netPrice);
            String smoothedFormattedNetPriceString = fomattedNetPriceString.replaceAll(",", "");
            BigDecimal formattedNetPrice = new BigDecimal(smoothedFormattedNetPriceString);
            return formattedNetPrice;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doGetDiscNum(BigDecimal, BigDecimal)">
    private BigDecimal doGetDiscNum(BigDecimal listPrice, BigDecimal netPrice) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            // A zero list price would make the division below fail, so it answers the value
            // meaning no discount: 100 under "B", 0 otherwise.
            if (listPrice.compareTo(new BigDecimal("0")) == 0) {
                if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                    return new BigDecimal("100");
                } else {
                    return new BigDecimal("0");
                }
            }
            BigDecimal diff = listPrice.subtract(netPrice);
            BigDecimal discNum;
            // Inverse of getNetPrice: with list 200 and net 170, "B" gives 170/200 × 100 = 85,
            // otherwise 30/200 × 100 = 15. The quotient is truncated to nine places before scaling
            // by 100.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discNum = netPrice.divide(listPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100"));
            } else {
                discNum = diff.divide(listPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100"));
            }
            DecimalFormat decimalFormat = EpbSharedObjects.getLineNumberFormat();
            String fomattedDiscNumString = decimalFormat.format(discNum);
            String smoothedFormattedDiscNumString = fomattedDiscNumString.replaceAll(",", "");
            BigDecimal formattedDiscNum = new BigDecimal(smoothedFormattedDiscNumString);
            return formattedDiscNum;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // The fallback repeats the zero-list rule and re-reads the setting, because the one
            // read in the try block is out of scope here.
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                return new BigDecimal("100");
            }
        }
        return new BigDecimal("0");
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="method > doGetHomeRoundedValue(String, BigDecimal)">
    private BigDecimal doGetHomeRoundedValue(String orgId, BigDecimal valueToRound) {
        try {
            // Looks up the organisation, then its home currency within the same organisation. If
            // either row is missing, the value comes back unrounded.
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(new Object[]{orgId}));
            if (epOrg == null) {
                return valueToRound;
            }
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{epOrg.getCurrId(), orgId}));
            if (epCurr == null) {
                return valueToRound;
            }
            // A currency without a round point falls back to two decimals; HALF_UP turns 12.345
            // into 12.35 and 12.344 into 12.34.
            int roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Reached only after an exception, returning the input unchanged.
        return valueToRound;
    }
    //</editor-fold>

    public static void main(String[] args) {
        // Prints the net discount for a single 41% rate: 100 × 0.59 = 59 stays payable, so the
        // result is 41, shaped by the line number format.
        System.out.println(getNetDiscount("41%"));
    }
}
