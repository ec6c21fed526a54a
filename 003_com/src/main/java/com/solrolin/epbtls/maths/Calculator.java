/*
 * Converts between list price, net price and discount figures, converts between unit-of-measure
 * and stock quantities, and rounds amounts to an organisation's currency precision. Each public
 * static entry point builds a throwaway instance and delegates to a private do-method. Most
 * results are rounded to a scale taken from the registered display format for a column name, then
 * formatted and parsed back through that column's NumberFormat, so the returned value matches what
 * is displayed. The "DiscFormat" setting decides whether a discount figure means percent of list
 * paid ("B") or percent off (any other value). The do-methods log failures and return a fallback
 * instead of throwing.
 */
package com.solrolin.epbtls.maths;

import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Calculator {

  /**
   * Accepts a chain of percentages such as "10%5%". With a non-"B" setting this gives
   * 100*(1-0.10)=90, then 90*(1-0.05)=85.5, and a net discount of 100-85.5=14.5. With "B" it gives
   * 100*0.10*0.05=0.5.
   */
  public static BigDecimal getNetDiscount(String discountString) {
    return new Calculator().doGetNetDiscount(discountString);
  }

  public static BigDecimal getStkQty(BigDecimal uomQty, BigDecimal uomRatio, String stkId) {
    return new Calculator().doGetStkQty(uomQty, uomRatio, stkId);
  }

  public static BigDecimal getUomRatio(BigDecimal uomQty, BigDecimal stkQty, String stkId) {
    return new Calculator().doGetUomRatio(uomQty, stkQty, stkId);
  }

  public static BigDecimal getNetPrice(BigDecimal listPrice, BigDecimal discNum) {
    return new Calculator().doGetNetPrice(listPrice, discNum);
  }

  public static BigDecimal getDiscNum(BigDecimal listPrice, BigDecimal netPrice) {
    return new Calculator().doGetDiscNum(listPrice, netPrice);
  }

  public static BigDecimal getListPrice(BigDecimal netPrice, BigDecimal discNum) {
    return new Calculator().doGetListPrice(netPrice, discNum);
  }

  public static BigDecimal getHomeRoundedValue(String orgId, BigDecimal valueToRound) {
    return new Calculator().doGetHomeRoundedValue(orgId, valueToRound);
  }

  public static BigDecimal getXcurrRoundedValue(String orgId, BigDecimal valueToRound) {
    return new Calculator().doGetXcurrRoundedValue(orgId, valueToRound);
  }

  /**
   * Instances are created only by the static entry points, and each instance serves one call.
   */
  private Calculator() {
  }
  /**
   * Shared by every do-method's catch block, which logs the cause before returning its fallback.
   */
  private static final Log LOG = LogFactory.getLog(Calculator.class);

  private BigDecimal doGetNetDiscount(String discountString) {
    if (discountString==null||discountString.length()==0) {
      return getNeutralNetDiscount();
    }
    try {
      // Terminates the last segment so the loop below sees it, e.g. "10%5" becomes "10%5%".
      if (discountString.charAt(discountString.length()-1) != '%') {
        discountString += '%';
      }
      String setId = BusinessUtility.getSetting("DiscFormat");
      double discount = 100.0;
      int fromIndex = 0;
      int toIndex = discountString.indexOf('%', fromIndex);
      // The loop ends when no further '%' is found (indexOf returns -1) or when a segment is
      // empty. In "10%%5%" only "10" is applied.
      for (; toIndex>fromIndex; fromIndex = toIndex + 1, toIndex = discountString.indexOf('%', fromIndex)) {
        try {
          if ("B".equals(setId)) {
            // Each factor is passed through Double.toString into BigDecimal, so every
            // multiplication step is done in decimal before being stored back as a double.
            discount = new BigDecimal(Double.toString(discount)).multiply(new BigDecimal(Double.toString(new BigDecimal(Double.toString(Double.valueOf(discountString.substring(fromIndex, toIndex))/100L)).doubleValue()))).doubleValue();
          } else {
            discount = new BigDecimal(Double.toString(discount)).multiply(new BigDecimal(Double.toString(BigDecimal.ONE.subtract(new BigDecimal(Double.toString(Double.valueOf(discountString.substring(fromIndex, toIndex))/100L))).doubleValue()))).doubleValue();
          }           
        } catch (NumberFormatException nfe) {
          // Any non-numeric segment returns the neutral value (100 for "B", 0 otherwise) rather
          // than applying the segments parsed so far.
          return getNeutralNetDiscount();
        }
      }
      BigDecimal netDiscount;

      int roundPoint = getRoundPoint("discNum");
      if ("B".equals(setId)) {
          netDiscount = new BigDecimal(discount).divide(BigDecimal.ONE, roundPoint, BigDecimal.ROUND_HALF_UP);
      } else {
          // The loop tracked the remaining percent paid, so for a non-"B" setting the discount is
          // its complement, e.g. 85.5 remaining gives 14.5.
          netDiscount = new BigDecimal(100.0 - discount).divide(BigDecimal.ONE, roundPoint, BigDecimal.ROUND_HALF_UP);
      }      
      
      NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
      String fomattedDiscountString = discNumNumberFormat.format(netDiscount);
      // Formatting and parsing back applies the "discNum" display pattern's precision, and the
      // result is rebuilt from a double.
      BigDecimal formattedNetDiscount = BigDecimal.valueOf(discNumNumberFormat.parse(fomattedDiscountString).doubleValue());
      return formattedNetDiscount;
    } catch (Throwable throwable) {
      LOG.error("Failed to doGetNetDiscount", throwable);
      return getNeutralNetDiscount();
    }
  }

  /**
   * Neutral means full price: 100 percent paid under "B", or 0 percent off otherwise.
   */
  private BigDecimal getNeutralNetDiscount() {
    if ("B".equals(BusinessUtility.getSetting("DiscFormat"))) {
      return new BigDecimal("100");
    }
    return BigDecimal.ZERO;
  }

  /**
   * Multiplies the quantity by the ratio, e.g. 3 units × 12 = 36, applies the item's rounding step
   * and then the "stkQty" format. A null argument throws inside the try and yields 0.
   */
  private BigDecimal doGetStkQty(BigDecimal uomQty, BigDecimal uomRatio, String stkId) {
    try {
      BigDecimal stkQty = uomQty.multiply(uomRatio);
      stkQty = getStkRoundQty(stkId, stkQty);
      NumberFormat stkQtyNumberFormat = Formatting.getRegisteredNumberFormat("stkQty");
      String fomattedStkQtyString = stkQtyNumberFormat.format(stkQty);
      BigDecimal formattedStkQty = BigDecimal.valueOf(stkQtyNumberFormat.parse(fomattedStkQtyString).doubleValue());
      return formattedStkQty;
    } catch (Throwable throwable) {
      LOG.error("Failed to doGetStkQty", throwable);
      return new BigDecimal("0");
    }
  }

  private BigDecimal doGetUomRatio(BigDecimal uomQty, BigDecimal stkQty, String stkId) {
    try {
      // A null or zero quantity yields a ratio of 1 instead of dividing by zero.
      if (uomQty==null||BigDecimal.ZERO.compareTo(uomQty)==0) {
        return BigDecimal.ONE;
      }
      int roundPoint = getRoundPoint("uomRatio");
      // E.g. stock quantity 36 over 3 units gives 12, kept to the "uomRatio" format's decimal
      // places.
      BigDecimal uomRatio = stkQty.divide(uomQty, roundPoint, BigDecimal.ROUND_HALF_UP);
      NumberFormat uomRatioNumberFormat = Formatting.getRegisteredNumberFormat("uomRatio");
      String fomattedUomRatioString = uomRatioNumberFormat.format(uomRatio);
      BigDecimal formattedUomRatio = BigDecimal.valueOf(uomRatioNumberFormat.parse(fomattedUomRatioString).doubleValue());
      return formattedUomRatio;
    } catch (Throwable throwable) {
      LOG.error("Failed to doGetUomRatio", throwable);
      return new BigDecimal("0");
    }
  }

  private BigDecimal doGetNetPrice(BigDecimal listPrice, BigDecimal discNum) {
    try {
      BigDecimal discount;
      // Under "B" the figure is already the percent paid. Otherwise it is converted from percent
      // off, e.g. 15 off becomes 85 paid.
      String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
      if (setId != null && !"".equals(setId) && "B".equals(setId)) {
          discount = discNum;
      } else {
          discount = new BigDecimal("100").subtract(discNum);
      }
      int roundPoint = getRoundPoint("netPrice");
      // The fraction paid is kept to the maximum unit price scale before multiplying, then the
      // product is rounded to the "netPrice" scale. E.g. list 200 at 85/100=0.85 gives 170.
      BigDecimal netPrice = listPrice.multiply(discount.divide(new BigDecimal("100"), SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_UP)).setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
      NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("netPrice");
      String fomattedNetPriceString = netPriceNumberFormat.format(netPrice);
      BigDecimal formattedNetPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(fomattedNetPriceString).doubleValue());
      return formattedNetPrice;
    } catch (Throwable throwable) {
      LOG.error("Failed to doGetNetPrice", throwable);
      return new BigDecimal("0");
    }
  }

  /**
   * Inverse of doGetNetPrice. With list 200 and net 170, the result is (200-170)/200*100=15 for a
   * non-"B" setting, or 170/200*100=85 under "B". The quotient is held to 9 places before scaling
   * to the "discNum" format.
   */
  private BigDecimal doGetDiscNum(BigDecimal listPrice, BigDecimal netPrice) {
    try {
      String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
      if (listPrice.compareTo(new BigDecimal("0")) == 0) {
          // Prevent zero divide exception 
          if (setId != null && !"".equals(setId) && "B".equals(setId)) {
              return new BigDecimal("100");
          } else {
              return new BigDecimal("0");
          }
      }
      BigDecimal diff = listPrice.subtract(netPrice);
      int roundPoint = getRoundPoint("discNum");
      BigDecimal discNum;
      if (setId != null && !"".equals(setId) && "B".equals(setId)) {
          discNum = netPrice.divide(listPrice, 9, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
      } else {
          discNum = diff.divide(listPrice, 9, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
      }
      NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
      String fomattedDiscountString = discNumNumberFormat.format(discNum);
      BigDecimal formattedDiscNum = BigDecimal.valueOf(discNumNumberFormat.parse(fomattedDiscountString).doubleValue());
      return formattedDiscNum;
    } catch (Throwable throwable) {
      LOG.error("Failed to doGetDiscNum", throwable);
      // The fallback matches the zero-list case: 100 under "B", 0 otherwise.
      String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
      if (setId != null && !"".equals(setId) && "B".equals(setId)) {
          return new BigDecimal("100");
      } else {
          return new BigDecimal("0");
      }
    }
  }

  /**
   * Recovers the list price as net*100/percent paid, e.g. net 170 with 15 percent off gives
   * 17000/85=200.
   */
  private BigDecimal doGetListPrice(BigDecimal netPrice, BigDecimal discNum) {
    try {
      String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
      BigDecimal discount;
      if (setId != null && !"".equals(setId) && "B".equals(setId)) {
          discount = discNum;
      } else {
          discount = new BigDecimal("100").subtract(discNum);
      }
      int roundPoint = getRoundPoint("listPrice");
      BigDecimal listPrice;
      
      // Zero net with zero percent paid yields 0. Zero percent paid with a nonzero net makes the
      // division throw, which the catch turns into 0.
      if (discount.compareTo(BigDecimal.ZERO) == 0 && netPrice.compareTo(BigDecimal.ZERO) == 0) {
          listPrice =BigDecimal.ZERO;
      } else {
          listPrice = netPrice.multiply(new BigDecimal("100")).divide(discount, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_UP).setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
      }
      
      NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
      String fomattedListPriceString = listPriceNumberFormat.format(listPrice);
      BigDecimal formattedListPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(fomattedListPriceString).doubleValue());
      return formattedListPrice;
    } catch (Throwable throwable) {
      LOG.error("Failed to doGetListPrice", throwable);
      return BigDecimal.ZERO;
    }
  }

  /**
   * Looks up the organisation's currency, then that currency's ROUND_POINT for the same
   * organisation. A missing organisation or currency returns the input unchanged. A null
   * ROUND_POINT means 2, so 12.345 becomes 12.35 under HALF_UP.
   */
  private BigDecimal doGetHomeRoundedValue(String orgId, BigDecimal valueToRound) {
    try {

      EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT CURR_ID FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(new Object[]{orgId}));
      if (epOrg == null) {
        return valueToRound;
      }
      EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT ROUND_POINT FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{epOrg.getCurrId(), orgId}));
      if (epCurr == null) {
        return valueToRound;
      }
      int roundPoint;
      if (epCurr.getRoundPoint() == null) {
        roundPoint = 2;
      } else {
        roundPoint = epCurr.getRoundPoint().intValue();
      }
      return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);

    } catch (Throwable throwable) {
      LOG.error("Failed to doGetHomeRoundedValue", throwable);
      return valueToRound;
    }
  }

  /**
   * Same lookup as doGetHomeRoundedValue but for the organisation's foreign currency.
   */
  private BigDecimal doGetXcurrRoundedValue(String orgId, BigDecimal valueToRound) {
    try {

      EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT CURR_ID, XCURR_ID FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(new Object[]{orgId}));
      if (epOrg == null) {
        return valueToRound;
      }
      // A null or empty XCURR_ID falls back to the home CURR_ID.
      String xcurrId = (epOrg.getXcurrId()==null||epOrg.getXcurrId().length()==0)?epOrg.getCurrId():epOrg.getXcurrId();
      EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT ROUND_POINT FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{xcurrId, orgId}));
      if (epCurr == null) {
        return valueToRound;
      }
      int roundPoint;
      if (epCurr.getRoundPoint() == null) {
        roundPoint = 2;
      } else {
        roundPoint = epCurr.getRoundPoint().intValue();
      }
      return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);

    } catch (Throwable throwable) {
      LOG.error("Failed to doGetXcurrRoundedValue", throwable);
      return valueToRound;
    }
  }

  /**
   * Rounds a stock quantity to the item's ROUND_QTY step. Only the six steps tested below change
   * the value; any other step, a blank id, a missing item or a missing step returns the quantity
   * unchanged.
   */
  private BigDecimal getStkRoundQty(String stkId, BigDecimal qty) {
    try {
      if (stkId == null || stkId.trim().length() == 0) {
        return qty;
      }
      Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
      if (stkmas == null || stkmas.getRoundQty() == null) {
        return qty;

      }
      BigDecimal newQty;
      if (stkmas.getRoundQty().compareTo(new BigDecimal("0.00001")) == 0) {
        // Each branch adds just under half a step before HALF_UP, so any excess above a step
        // rounds up. E.g. with step 1.00, 2.1+0.499999 gives 3, while 2.0+0.499999 stays at 2.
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
        newQty = qty.add(new BigDecimal("0.499999")).setScale(0, BigDecimal.ROUND_HALF_UP);
      } else {
        newQty = qty;
      }
      return newQty;

    } catch (Throwable throwable) {
      LOG.error("Failed to getStkRoundQty", throwable);
      return qty;
    }
  }

  /**
   * Counts the characters after the decimal separator in the column's registered format, e.g.
   * "#,##0.00" has length 8 with '.' at index 5, giving 8-5-1=2. A missing format gives 9. A
   * separator that is absent or first gives 0.
   */
  private int getRoundPoint(String colName) {
    try {
      String colNameFormat = Formatting.getRegisteredFormat(colName);
      Character decimalSeparator = getDecimalSeparator();
      if (colNameFormat == null || colNameFormat.length() == 0) {
        return 9;
      } else if (colNameFormat.indexOf(decimalSeparator.charValue()) <= 0) {
        return 0;
      } else {
        return colNameFormat.length() - colNameFormat.indexOf(decimalSeparator.charValue()) - 1;
      }
    } catch (Throwable throwable) {
      LOG.error("Failed to getRoundPoint", throwable);
      return 9;
    } 
  }

  /**
   * Uses the default locale's separator. If the locale's NumberFormat is not a DecimalFormat, the
   * cast fails and '.' is returned.
   */
  private Character getDecimalSeparator() {
    try {
      NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
      DecimalFormat dfs = ((DecimalFormat) nf);
      DecimalFormatSymbols dfs2 = dfs.getDecimalFormatSymbols();
      return dfs2.getDecimalSeparator();
    }catch (Throwable thrl) {
        return '.';
    }
  }
  
    /**
     * A single 41% segment gives a net discount of 41 under either setting before display
     * formatting.
     */
    public static void main(String[] args){
        System.out.println(getNetDiscount("41%"));
    }
}
