/*
 * Supplies per-row totals for a SimpleCalculator. calculateLine picks a pair of amount properties
 * from calTotalType and returns their sum. Missing amounts count as zero. An unknown type, or any
 * failure while reading the properties, gives null for that row.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Totals the invoice amount of each tax row, tax included: "currTotalAmt" adds the source and tax
 * amounts in currency, "homeTotalAmt" the same in home currency. The bound field only anchors the
 * calculator.
 */
class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String CURR_TOTAL_AMT = "currTotalAmt";
    private static final String HOME_TOTAL_AMT = "homeTotalAmt";
    /**
     * Fixed at construction; it alone decides which pair of properties calculateLine adds.
     */
    private final String calTotalType;

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            String srcField;
            String taxField;
            if (CURR_TOTAL_AMT.equals(calTotalType)) {
                srcField = "srcCurrAmt";
                taxField = "currAmt";
            } else if (HOME_TOTAL_AMT.equals(calTotalType)) {
                srcField = "srcAmt";
                taxField = "amt";
            } else {
                // Any other type, null included, returns null rather than a zero total.
                return null;
            }
            // The casts need BigDecimal properties; any other type throws ClassCastException,
            // which is caught below.
            BigDecimal src = (BigDecimal) PropertyUtils.getProperty(bean, srcField);
            BigDecimal tax = (BigDecimal) PropertyUtils.getProperty(bean, taxField);
            // Example: srcAmt 250.00 and amt 17.50 give 267.50 under homeTotalAmt; with amt null
            // the result is 250.00.
            return (src == null ? BigDecimal.ZERO : src).add(tax == null ? BigDecimal.ZERO : tax);
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
        // Adds nothing of its own; the superclass does all the cleanup.
        super.cleanup();
    }
}
