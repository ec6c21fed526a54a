/*
 * Runs when a line's net price is edited, keeping list price and discount consistent with it, then
 * optionally recomputing a margin percentage. With a non-zero list price it derives the discount
 * number and, if needed, the discount text; with no list price it back-computes the list price
 * from the stored discount. Margin is computed only for SON or QUOTN applications whose line bean
 * carries the margin, lineType, purAccId, purNetPrice and purCurrRate properties. The MARGIN
 * application setting then selects formula A to E; any other value writes no margin.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class NetPriceAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(NetPriceAutomator.class);
    /**
     * Default price-field names, plus fixed names used only by the margin step.
     */
    private static final String LIST_PRICE = "listPrice";
    private static final String DISC_CHR = "discChr";
    private static final String DISC_NUM = "discNum";
    private static final String NET_PRICE = "netPrice";
    private static final String lineTypeFieldName = "lineType";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String purHeadDiscNumFieldName = "purHeadDiscNum";
    private static final String currRateFieldName = "currRate";
    private static final String PROPERTIES_MARGIN = "margin";
    private static final String PERCENTAGE = "%";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Lines of type 'S' are skipped by modes A and B, and get zero margin in mode D.
     */
    private static final Character STOCK_ITEM = 'S';
    private final String listPriceFieldName;
    private final String discChrFieldName;
    private final String discNumFieldName;
    private final String netPriceFieldName;

    public NetPriceAutomator() {
        listPriceFieldName = LIST_PRICE;
        discChrFieldName = DISC_CHR;
        discNumFieldName = DISC_NUM;
        netPriceFieldName = NET_PRICE;
    }

    /**
     * Only the four price fields can be renamed; the margin step always uses the fixed names.
     */
    public NetPriceAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        this.listPriceFieldName = listPriceFieldName;
        this.discChrFieldName = discChrFieldName;
        this.discNumFieldName = discNumFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return netPriceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Margin is listed as a target because action may overwrite it.
        return new String[]{listPriceFieldName, discChrFieldName, discNumFieldName, PROPERTIES_MARGIN};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        BigDecimal oriDiscNum;
        try {
            // These reads are not guarded by describe, so a missing property throws and is logged,
            // and nothing is changed.
            BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(target, listPriceFieldName);
            BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(target, netPriceFieldName);
            String oriDiscChr = (String) PropertyUtils.getProperty(target, discChrFieldName);

            // Without a net price, neither discount nor margin is touched.
            if (netPrice == null) {//NetPrice must not be null.
                return;
            }
            if (listPrice != null && ZERO.compareTo(listPrice) != 0) {
                // The existing discount text is parsed by Calculator.getNetDiscount to compare it
                // with the new number; blank text yields null.
                oriDiscNum = oriDiscChr == null || oriDiscChr.trim().length() == 0 ? null
                        : Calculator.getNetDiscount(oriDiscChr);
                // The stored discount number always follows from list and net price when a list
                // price exists.
                BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
                PropertyUtils.setProperty(target, discNumFieldName, discNum);
                // The text is replaced by the number plus "%" only when it is blank or parses to a
                // different value, so text that gives the same discount is kept; a discNum of 20
                // becomes "20%".
                if (oriDiscChr == null || oriDiscChr.trim().length() == 0 || oriDiscNum == null
                        || oriDiscNum.compareTo(discNum) != 0) {
                    PropertyUtils.setProperty(target, discChrFieldName, discNum + PERCENTAGE);
                }
            } else {
                // With a null or zero list price, the list price is rebuilt from the net price and
                // the stored discNum, and the discount fields stay as they are.
                oriDiscNum = (BigDecimal) PropertyUtils.getProperty(target, discNumFieldName);
                BigDecimal newListPrice = Calculator.getListPrice(netPrice, oriDiscNum);
                PropertyUtils.setProperty(target, listPriceFieldName, newListPrice);
            }
            // The application home is looked up on every call rather than captured in initialize.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String appCode = applicationHome.getAppCode();
            if (!"SON".equals(appCode) && !"QUOTN".equals(appCode)) {//Calculate margin only when the current document is SON or QUOTN
                return;
            }
            Map meta = PropertyUtils.describe(target);
            if (!meta.containsKey("margin") || !meta.containsKey("lineType") || !meta.containsKey(
                    "purAccId") || !meta.containsKey("purNetPrice") || !meta.containsKey("purCurrRate")) {
                return;
            }
            //Calculate margin
            String marginFlg = BusinessUtility.getAppSetting(applicationHome, "MARGIN");
            // purNetPrice and purCurrRate always exist after the check above, but their values may
            // still be null; stdCost, purUomQty and purHeadDiscNum fall back to zero only when the
            // property is absent.
            BigDecimal purNetPrice = meta.containsKey("purNetPrice") ? (BigDecimal) PropertyUtils.getProperty(target,
                    "purNetPrice") : BigDecimal.ZERO;
            BigDecimal purCurrRate = meta.containsKey("purCurrRate") ? (BigDecimal) PropertyUtils.getProperty(target,
                    "purCurrRate") : BigDecimal.ZERO;
            BigDecimal stdCost = meta.containsKey("stdCost") ? (BigDecimal) PropertyUtils.getProperty(target,
                    "stdCost") : BigDecimal.ZERO;
            BigDecimal purUomQty = meta.containsKey("purUomQty") ? (BigDecimal) PropertyUtils.getProperty(target,
                    "purUomQty") : BigDecimal.ZERO;
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            BigDecimal purHeadDiscNum = meta.containsKey(purHeadDiscNumFieldName) ? (BigDecimal) PropertyUtils.
                    getProperty(target, purHeadDiscNumFieldName) : BigDecimal.ZERO;
            // The document rate converts the sales side, and it replaces purCurrRate whenever that
            // is null.
            BigDecimal docCurrRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
            BigDecimal margin;
            // Mode A, margin on cost. For example, net 12, qty 10, doc rate 1 give sales 120;
            // purchase 8 × 10 × 1 with no head discount gives cost 80; (120 − 80) / 80 × 100 =
            // 50.00. Rounding mode 4 is BigDecimal.ROUND_HALF_UP, at scale 9 before the final 2.
            if ("A".equals(marginFlg)) {
                // (sales amount - discounted purchase cost) / discounted purchase cost * 100
                if (!STOCK_ITEM.equals(lineType)) {
                    // A zero purchase cost gives margin 0 instead of dividing by zero.
                    if (purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                        margin = netPrice.multiply(uomQty).multiply(docCurrRate).subtract(BigDecimal.ONE.subtract(
                                (purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(
                                purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))).divide(
                                BigDecimal.ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100))).multiply(
                                purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate
                                : purCurrRate)), 9, 4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        margin = BigDecimal.ZERO;
                    }
                    PropertyUtils.setProperty(target, "margin", margin);
                }
            } else if ("B".equals(marginFlg)) {
                // (sales amount - discounted purchase cost) / sales amount * 100
                if (!STOCK_ITEM.equals(lineType)) {
                    // Mode B divides by sales instead, so the same figures give (120 − 80) / 120 ×
                    // 100 = 33.33; zero sales give 0.
                    if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                        margin = netPrice.multiply(uomQty).multiply(docCurrRate).subtract(BigDecimal.ONE.subtract(
                                (purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(
                                purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))).divide(
                                netPrice.multiply(uomQty).multiply(docCurrRate), 9, 4).multiply(
                                new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        margin = BigDecimal.ZERO;
                    }
                    PropertyUtils.setProperty(target, "margin", margin);
                }
            } else if ("C".equals(marginFlg)) {
                // As B, for all line types, skipped when there is no purchase price
                if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                    // Mode C applies to every line type, and when sales are non-zero but there is
                    // no purchase price, it returns and leaves the existing margin unchanged.
                    if (purNetPrice == null || purNetPrice.compareTo(BigDecimal.ZERO) == 0) {
                        return;
                    }
                    margin = netPrice.multiply(uomQty).multiply(docCurrRate).subtract(BigDecimal.ONE.subtract(
                            (purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(
                            purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))).divide(
                            netPrice.multiply(uomQty).multiply(docCurrRate), 9, 4).multiply(
                            new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                } else {
                    margin = BigDecimal.ZERO;
                }
                PropertyUtils.setProperty(target, "margin", margin);
            } else if ("D".equals(marginFlg)) {
                //*((1-Record purHeadDiscNum/100)*Record purNetPrice*Record purUomQty *Record purCurrRate)/((PRCR DTL NetPrice * Record uomQty)*PRCR HDR purCurrRate )
                if (!STOCK_ITEM.equals(lineType)) {
                    if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                        // Mode D gives cost as a percentage of sales: 80 / 120 × 100 = 66.67. Zero
                        // sales return with the margin unchanged.
                        margin = BigDecimal.ONE.subtract((purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(
                                (purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))).divide(
                                netPrice.multiply(uomQty).multiply(docCurrRate), 9, 4).multiply(new BigDecimal(100)).
                                setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        return;
                    }
                    PropertyUtils.setProperty(target, "margin", margin);
                } else {
                    PropertyUtils.setProperty(target, "margin", BigDecimal.ZERO);
                }
            } else if ("E".equals(marginFlg)) {
                // Margin on the purchase cost, or on the standard cost (stdCost * uomRatio) when that applies
                if (uomQty.multiply(netPrice).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                    // && binds tighter than ||, so the purchase-cost formula is used when
                    // MARKUPSTD is "Y" with no standard cost, or when purNetPrice exceeds the
                    // standard cost.
                    String markupStdcostSetting = BusinessUtility.getSetting("MARKUPSTD");
                    if ("Y".equals(markupStdcostSetting) && (stdCost == null || stdCost.compareTo(
                            BigDecimal.ZERO) == 0) || purNetPrice.compareTo(
                            (stdCost == null ? BigDecimal.ZERO : stdCost)) > 0) {
                        margin = netPrice.multiply(uomQty).multiply(docCurrRate).subtract(BigDecimal.ONE.subtract((
                                purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(
                                purNetPrice).multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate
                                : purCurrRate)).divide(netPrice.multiply(uomQty).multiply(docCurrRate), 9, 4).multiply(new BigDecimal(100)).setScale(2,
                                BigDecimal.ROUND_HALF_UP);
                    } else {
                        // The standard-cost branch works per unit without quantity: net 10, rate
                        // 1, stdCost 6, uomRatio 1 give (10 − 6) / 10 × 100 = 40.00.
                        margin = (netPrice.multiply(docCurrRate).subtract(stdCost.multiply(uomRatio))).divide(
                                netPrice.multiply(docCurrRate), 9, 4).multiply(new BigDecimal(100)).setScale(2,
                                BigDecimal.ROUND_HALF_UP);
                    }
                } else {
                    // Zero sales in mode E give margin 0.
                    margin = BigDecimal.ZERO;
                }
                PropertyUtils.setProperty(target, "margin", margin);
            }
        } catch (Exception ex) {
            // Discount fields written before a failing margin step stay on the bean.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
