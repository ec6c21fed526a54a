/*
 * Recalculates a line's margin percentage whenever the field named in the constructor changes. It
 * compares the net selling price with the purchase net price, each converted by its own currency
 * rate. initialize must run first to cache the document currency rate. action reads the MARGIN app
 * setting and the line type from the value contexts and picks the formula from them; errors are
 * logged and leave the margin unchanged.
 */
package com.solrolin.app.son;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeXMarginAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeXMarginAutomator.class);
    private final String marginFieldName = "margin";
    private final String netPriceFieldName = "netPrice";
    private final String purNetPriceFieldName = "purNetPrice";
    private final String purCurrRateFieldName = "purCurrRate";
    private final String currRateFieldName = "currRate";
    private final String lineTypeFieldName = "lineType";
    protected final String xFieldName;
    /**
     * Cached by initialize; if it is null, any formula that is reached throws, and the margin
     * keeps its old value.
     */
    private BigDecimal currRate;

    public CustomizeXMarginAutomator(String xFieldName) {
        this.xFieldName = xFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return xFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{marginFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            ApplicationHome h = ValueContextUtility.findApplicationHome(valueContexts);
            String marginFlg = BusinessUtility.getAppSetting(h, "MARGIN");
            // Line type comes from the value contexts, not the bean; a missing value becomes the
            // text null, and the line is treated as non-stock.
            String lineType = ValueContextUtility.findValue(valueContexts, lineTypeFieldName) + "";
            BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(target, netPriceFieldName);
            BigDecimal purNetPrice = (BigDecimal) PropertyUtils.getProperty(target, purNetPriceFieldName);
            BigDecimal purCurrRate = (BigDecimal) PropertyUtils.getProperty(target, purCurrRateFieldName);
            BigDecimal margin;

            // For non stock lines margin is always written; a zero or null purchase price, or a
            // null net price, gives zero instead of dividing by zero.
            if (!"S".equals(lineType)) {
                if (purNetPrice == null || purNetPrice.compareTo(BigDecimal.ZERO) == 0 || netPrice == null) {
                    margin = BigDecimal.ZERO;
                } else {
                    // Setting "A" measures margin on cost: (sell - cost) * 100 / cost, e.g. sell
                    // 120, cost 100 gives 20.00. A null purchase rate falls back to the document
                    // rate.
                    if ("A".equals(marginFlg)) {
                        // Both prices are converted before comparing: sell 10 at rate 7.8 is 78
                        // and cost 8 at 7.8 is 62.4, so the result is 15.6 * 100 / 62.4 = 25.00,
                        // rounded half up to two places.
                        margin = ((netPrice.multiply(currRate)).subtract(purNetPrice.multiply(purCurrRate == null ? currRate : purCurrRate))).multiply(new BigDecimal(100)).divide((purNetPrice.multiply(purCurrRate == null ? currRate : purCurrRate)), 2, RoundingMode.HALF_UP);
                    } else {
                        // Any other setting measures margin on the selling price, (sell - cost) *
                        // 100 / sell: sell 125 and cost 100 give 20.00, and a zero selling price
                        // gives zero.
                        if (netPrice == null || netPrice.compareTo(BigDecimal.ZERO) == 0) {
                            margin = BigDecimal.ZERO;
                        } else {
                            margin = ((netPrice.multiply(currRate)).subtract(purNetPrice.multiply(purCurrRate == null ? currRate : purCurrRate))).multiply(new BigDecimal(100)).divide((netPrice.multiply(currRate)), 2, RoundingMode.HALF_UP);
                        }
                    }
                }
                PropertyUtils.setProperty(target, marginFieldName, margin);
            } else if ("S".equals(lineType) && "C".equals(marginFlg)) {
                if (purNetPrice == null || purNetPrice.compareTo(BigDecimal.ZERO) == 0 || netPrice == null || netPrice.compareTo(BigDecimal.ZERO) == 0) {
                    margin = BigDecimal.ZERO;
                } else {
                    margin = ((netPrice.multiply(currRate)).subtract(purNetPrice.multiply(purCurrRate == null ? currRate : purCurrRate))).multiply(new BigDecimal(100)).divide((netPrice.multiply(currRate)), 2, RoundingMode.HALF_UP);
                }
                PropertyUtils.setProperty(target, marginFieldName, margin);
            }
        } catch (Exception e) {
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
}
