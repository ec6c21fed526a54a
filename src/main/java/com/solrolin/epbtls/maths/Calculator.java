/*
 * Converts between discount strings, discount percentages, list and net prices, and
 * unit-of-measure and stock quantities, and rounds amounts to an organization's currency
 * precision. Each public static method builds a fresh instance and delegates to a private worker,
 * so no state is shared between calls. Most workers compute with BigDecimal, truncate divisions to
 * nine decimals, then format and re-parse the result through a registered NumberFormat named after
 * it, which limits the result to that format's precision. Most failures are logged, shown through
 * the exception messenger and answered with a fallback value instead of an exception. Price and
 * discount conversions read the DiscFormat setting on every call; under "B" the discount number is
 * the share of list price paid, otherwise the share taken off.
 */
package com.solrolin.epbtls.maths;

import com.bririren.framework.Formatting;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * All entry points are static; the private constructor stops outside instantiation.
 */
public class Calculator {
    public static BigDecimal getNetDiscount(String discountString) {
        return new Calculator().doGetNetDiscount(discountString);
    }
    
    /**
     * Stock quantity is uomQty times uomRatio, then rounded by the item's stock-master round
     * quantity and by the stkQty format.
     */
    public static BigDecimal getStkQty(BigDecimal uomQty, BigDecimal uomRatio, String stkId) {
        return new Calculator().doGetStkQty(uomQty, uomRatio, stkId);
    }

    /**
     * Inverse of getStkQty: stkQty divided by uomQty, with one returned for a null or zero uomQty.
     */
    public static BigDecimal getUomRatio(BigDecimal uomQty, BigDecimal stkQty, String stkId) {
        return new Calculator().doGetUomRatio(uomQty, stkQty, stkId);
    } 
    
    /**
     * getNetPrice, getDiscNum and getListPrice each derive one of list price, net price and
     * discount number from the other two, under the same DiscFormat rule.
     */
    public static BigDecimal getNetPrice(BigDecimal listPrice, BigDecimal discNum) {
        return new Calculator().doGetNetPrice(listPrice, discNum);
    } 
    
    public static BigDecimal getDiscNum(BigDecimal listPrice, BigDecimal netPrice) {
        return new Calculator().doGetDiscNum(listPrice, netPrice);
    } 
    
    public static BigDecimal getListPrice(BigDecimal netPrice, BigDecimal discNum) {
        return new Calculator().doGetListPrice(netPrice, discNum);
    } 
    
    
    
    /**
     * Rounding numeric value to the home currency rounding point according to the organization ID. 
     * @param orgId
     * @param valueToRound - value to round.
     * @return the rounded value, or the original value if the rounding point cannot be found.
     */
    public static BigDecimal getHomeRoundedValue(String orgId, BigDecimal valueToRound) {
        return new Calculator().doGetHomeRoundedValue(orgId, valueToRound);             
    } 
    
    /**
     * Rounding numeric value to the rounding point of the organization's XCURR currency (home currency if none) according to the organization ID. 
     * @param orgId
     * @param valueToRound - value to round.
     * @return the rounded value, or the original value if the rounding point cannot be found.
     */
    public static BigDecimal getXcurrRoundedValue(String orgId, BigDecimal valueToRound) {
        return new Calculator().doGetXcurrRoundedValue(orgId, valueToRound);    
    } 
    
    private Calculator() {        
    }
    
    /**
     * Combines successive discounts multiplicatively, e.g. "10%5%": 100 × 0.90 = 90, 90 × 0.95 =
     * 85.5, giving a net discount of 14.5.
     */
    private BigDecimal doGetNetDiscount(String discountString) {
        if (discountString == null || discountString.length() == 0) {
            return BigDecimal.ZERO;
        } 
        try {
            // A trailing '%' is appended so the last segment is parsed like the others; "41"
            // becomes "41%".
            if (discountString.charAt(discountString.length() - 1) != '%') {
                discountString = discountString + "%";
            }
            double discount = 100;
            int fromIndex = 0;
            int toIndex = discountString.indexOf('%', fromIndex);
            // compound each '%'-terminated discount in turn
            while (toIndex > fromIndex) {
                try {
                    // Each segment is read as a double and divided by 100, and the running
                    // remaining percentage is multiplied by one minus that fraction, going through
                    // Double.toString so each factor is its short decimal form rather than its
                    // binary expansion.
                    discount = new BigDecimal(Double.toString(discount)).multiply(new BigDecimal(Double.toString(BigDecimal.ONE.subtract(new BigDecimal(Double.toString(Double.valueOf(discountString.substring(fromIndex, toIndex)) / 100))).doubleValue()))).doubleValue();                    
                } catch (NumberFormatException ex) {
                    // A non-numeric segment such as "ab%" returns zero without logging or a
                    // message.
                    return BigDecimal.ZERO;
                }
                fromIndex = toIndex + 1;
                toIndex = discountString.indexOf('%', fromIndex);
            }
            // The double constructor carries the exact binary value, so dividing by one at scale 9
            // with ROUND_DOWN truncates it to nine decimals before formatting.
            BigDecimal netDiscount = new BigDecimal(100 - discount).divide(BigDecimal.ONE, 9, BigDecimal.ROUND_DOWN);
            NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
            String fomattedDiscountString = discNumNumberFormat.format(netDiscount);
            // Formatting and re-parsing rounds the value to whatever precision the registered
            // "discNum" format allows.
            BigDecimal formattedNetDiscount = BigDecimal.valueOf(discNumNumberFormat.parse(fomattedDiscountString).doubleValue());
            return formattedNetDiscount;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return BigDecimal.ZERO;
    }
    
    private BigDecimal doGetStkQty(BigDecimal uomQty, BigDecimal uomRatio, String stkId) {
        try {
            // A null uomQty or uomRatio throws here and ends in the zero fallback below.
            BigDecimal stkQty = uomQty.multiply(uomRatio);
            stkQty = getStkRoundQty(stkId, stkQty);
            NumberFormat stkQtyNumberFormat = Formatting.getRegisteredNumberFormat("stkQty");
            String fomattedStkQtyString = stkQtyNumberFormat.format(stkQty);
            BigDecimal formattedStkQty = BigDecimal.valueOf(stkQtyNumberFormat.parse(fomattedStkQtyString).doubleValue());
            return formattedStkQty;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
    
    private BigDecimal doGetUomRatio(BigDecimal uomQty, BigDecimal stkQty, String stkId) {
        try {
            // Guards the division below; a missing or zero UOM quantity is treated as a one-to-one
            // ratio.
            if (uomQty == null || BigDecimal.ZERO.compareTo(uomQty) == 0) {
                return BigDecimal.ONE;
            }
            // Truncated, not rounded: stkQty 10 and uomQty 3 give 3.333333333 before formatting.
            BigDecimal uomRatio = stkQty.divide(uomQty, 9, BigDecimal.ROUND_DOWN);
            NumberFormat uomRatioNumberFormat = Formatting.getRegisteredNumberFormat("uomRatio");
            String fomattedUomRatioString = uomRatioNumberFormat.format(uomRatio);
            BigDecimal formattedUomRatio = BigDecimal.valueOf(uomRatioNumberFormat.parse(fomattedUomRatioString).doubleValue());
            return formattedUomRatio;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
    
    private BigDecimal doGetNetPrice(BigDecimal listPrice, BigDecimal discNum) {
        try {
            BigDecimal netPrice = null;
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            if ((setId != null) && (!"".equals(setId)) && ("B".equals(setId))) {
                // Under "B", list 200 with discNum 15 gives 200 × 0.15 = 30.
                netPrice = listPrice.multiply(discNum.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN)); 
            } else {
                // Otherwise, list 200 with discNum 15 gives 200 × 0.85 = 170; the percentage is
                // truncated to nine decimals before multiplying.
                netPrice = listPrice.multiply((new BigDecimal("100").subtract(discNum)).divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN)); 
            }
            
            NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("netPrice");
            String fomattedNetPriceString = netPriceNumberFormat.format(netPrice);
            BigDecimal formattedNetPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(fomattedNetPriceString).doubleValue());
            return formattedNetPrice;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
    
    private BigDecimal doGetDiscNum(BigDecimal listPrice, BigDecimal netPrice) {
        try {
            BigDecimal discNum;
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            
            // A zero list price would divide by zero, so it returns the value meaning no discount:
            // 100 under "B", zero otherwise.
            if (listPrice.compareTo(new BigDecimal("0")) == 0) {
                if ((setId != null) && (!"".equals(setId)) && ("B".equals(setId))) {
                    return new BigDecimal("100");
                } else {
                    return new BigDecimal("0");
                }
            }
            
            BigDecimal diff = listPrice.subtract(netPrice);
            if ((setId != null) && (!"".equals(setId)) && ("B".equals(setId))) {
                // Under "B", list 200 and net 170 give 0.85 × 100 = 85.
                discNum = netPrice.divide(listPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100"));
            } else {
                // Otherwise, list 200 and net 170 give 30 / 200 × 100 = 15.
                discNum = diff.divide(listPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100"));
            }
            NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
            String fomattedDiscountString = discNumNumberFormat.format(discNum);
            BigDecimal formattedDiscNum = BigDecimal.valueOf(discNumNumberFormat.parse(fomattedDiscountString).doubleValue());
            return formattedDiscNum;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // The fallback matches the zero-list-price case; the setting is read again here because
        // the one inside the try is out of scope.
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        if ((setId != null) && (!"".equals(setId)) && ("B".equals(setId))) {
            return new BigDecimal("100");
        }
        return new BigDecimal("0");
    } 

    private BigDecimal doGetListPrice(BigDecimal netPrice, BigDecimal discNum) {
        try {
            BigDecimal listPrice = null;
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            if ((setId != null) && (!"".equals(setId)) && ("B".equals(setId))) {
                // Under "B", net 30 and discNum 15 give 3000 / 15 = 200; a zero discNum raises
                // ArithmeticException and ends in the zero fallback.
                listPrice = netPrice.multiply(new BigDecimal("100")).divide(discNum, 9, BigDecimal.ROUND_DOWN);
            } else {
                // Otherwise, net 170 and discNum 15 give 17000 / 85 = 200; a discNum of exactly
                // 100 divides by zero and also yields zero.
                listPrice = netPrice.multiply(new BigDecimal("100")).divide(new BigDecimal("100").subtract(discNum), 9, BigDecimal.ROUND_DOWN);
            }
            NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            String fomattedListPriceString = listPriceNumberFormat.format(listPrice);
            BigDecimal formattedListPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(fomattedListPriceString).doubleValue());
            return formattedListPrice;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
    
    /**
     * Looks up the organization's home currency, then that currency's round point for the same
     * organization, and rounds half up to it: 12.345 at two places becomes 12.35.
     */
    private BigDecimal doGetHomeRoundedValue(String orgId, BigDecimal valueToRound) {
        try {
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT CURR_ID FROM EP_ORG WHERE ORG_ID = ?",         
            Arrays.asList(orgId));
            if (epOrg == null) {
                // With no matching organization or currency row the value is returned unrounded.
                return valueToRound;
            }
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT ROUND_POINT FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", 
            Arrays.asList(epOrg.getCurrId(), orgId));
            if (epCurr == null) {
                return valueToRound;
            }
            // A currency row without a round point falls back to two decimal places.
            int roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On any failure the caller gets its input back, so a null value also returns null.
            return valueToRound;
        }
    }
    
    /**
     * Same lookup and rounding as the home variant, but with the organization's XCURR_ID currency.
     */
    private BigDecimal doGetXcurrRoundedValue(String orgId, BigDecimal valueToRound) {
        try {
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT CURR_ID, XCURR_ID FROM EP_ORG WHERE ORG_ID = ?",         
            Arrays.asList(orgId));
            if (epOrg == null) {
                return valueToRound;
            }
            // A null or empty XCURR_ID falls back to the home CURR_ID.
            String xcurrId = epOrg.getXcurrId() == null || epOrg.getXcurrId().length() == 0 ? epOrg.getCurrId() : epOrg.getXcurrId();
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT ROUND_POINT FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", 
            Arrays.asList(xcurrId, orgId));
            if (epCurr == null) {
                return valueToRound;
            }
            int roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return valueToRound;
        }
    }
    
    /**
     * Rounding stock qty according to stock master round qty.
     * @param stkId
     * @param qty
     */
    private BigDecimal getStkRoundQty(String stkId, BigDecimal qty) {
        try {
            // A blank stock ID skips the lookup and leaves the quantity unrounded.
            if (stkId == null || stkId.trim().length() == 0) {
                return qty;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", 
            Arrays.asList(stkId));
            if (stkmas == null || stkmas.getRoundQty() == null) {
                return qty;
            }
            BigDecimal newQty;
            // compareTo ignores scale, so a stored 0.1 still matches the "0.10" branch.
            if (stkmas.getRoundQty().compareTo(new BigDecimal("0.00001")) == 0) {
                newQty = qty.add(new BigDecimal("0.000004")).setScale(5, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.0001")) == 0) {
                newQty = qty.add(new BigDecimal("0.000049")).setScale(4, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.001")) == 0) {
                newQty = qty.add(new BigDecimal("0.000499")).setScale(3, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.01")) == 0) {
                newQty = qty.add(new BigDecimal("0.004999")).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.10")) == 0) {
                newQty = qty.add(new BigDecimal("0.049999")).setScale(1, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("1.00")) == 0) {
                // With round quantity 1, 2.000001 becomes 2.499999 + 0.000001 = 2.5 and rounds to
                // 3, while 2.0000005 gives 2.4999995 and stays at 2.
                newQty = qty.add(new BigDecimal("0.499999")).setScale(0, BigDecimal.ROUND_HALF_UP);
            } else {
                newQty = qty;
            }
            return newQty;
            
        } catch (Throwable t) {
            // Unlike the other workers, a failure here is neither logged nor shown; the unrounded
            // quantity is returned.
            return qty;
        }
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Prints 41, since "41%" leaves 100 × 0.59 = 59 remaining, before any change by the
        // discNum format.
        System.out.println(getNetDiscount("41%"));
    }
}
