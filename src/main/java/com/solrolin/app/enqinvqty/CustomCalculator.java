/*
 * Totals a derived amount over enquiry rows. The framework calls initialize, then calculateDelta
 * with batches of row beans, and reads the running result through getCurrentValue; cleanup resets
 * it. Each row's amount is its openQty times its stkRetailNetPrice, both read reflectively by
 * calculateLine. The running count and value are shared state carried between these calls.
 */
package com.solrolin.app.enqinvqty;

import com.bririren.framework.Calculator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator implements Calculator {

    public final String getCalculatorName() {
        return calculatorName;
    }

    public final String getBoundFieldName() {
        return boundFieldName;
    }

    public final String getDisplayName() {
        // Falls back to getCalculatorName when no suggested display name was passed to the
        // constructor.
        return suggestedDisplayName == null ? getCalculatorName() : suggestedDisplayName;
    }

    /**
     * Resets the running state the same way cleanup does, so a calculator can be reused for a new
     * result set.
     */
    public void initialize(ValueContext[] valueContexts) {
        this.count = 0;
        this.value = null;
    }

    public void calculateDifference(Object originalBean, Object processedBean, ValueContext[] valueContexts) {
    }

    public final void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        try {
            // count grows by every bean in the batch, including rows later skipped for missing
            // values, so it counts rows, not priced rows.
            count += deltaBeans.length;
            // type 3: row count
            if (3 == type) {
                value = count;
                return;
            }
            for (Object bean : deltaBeans) {
                if (applicable == false) {
                    return;
                }

                // A property that is missing, unreadable or not a Number comes back null, because
                // calculateLine logs and swallows the error.
                Number qtyN = (Number) calculateLine(bean, openQtyFieldName);
                Number priceN = (Number) calculateLine(bean, stkRetailNetPriceFieldName);
                Number calculatedValue = null;
                // Both factors are needed: openQty 4 and price 2.5 give 10.0, while a null on
                // either side skips the row so it adds nothing.
                if (qtyN != null && priceN != null) {
                    calculatedValue = qtyN.doubleValue() * priceN.doubleValue();
                }
                if (calculatedValue == null) {
                    continue;
                }

                // type 0: sum, 2: min, 1: max
                if (0 == type) {
                    // The constructor fixes type at 0, so rows are summed. The first priced row
                    // seeds value, so a batch with no priced rows leaves value null rather than 0.
                    value = (value == null) ? calculatedValue : value.doubleValue() + calculatedValue.doubleValue();
                } else if (2 == type) {
                    value = (value == null) ? calculatedValue : Math.min(value.doubleValue(), calculatedValue.doubleValue());
                } else if (1 == type) {
                    value = (value == null) ? calculatedValue : Math.max(value.doubleValue(), calculatedValue.doubleValue());
                }
            }
        } catch (Exception ex) {
            LOG.error("error calculating delta", ex);
        }
    }

    public void cleanup() {
        count = 0;
        value = null;
    }

    public final Object getCurrentValue() {
        return value;
    }

    public CustomCalculator(String boundFieldName, String suggestedDisplayName) {
        this.boundFieldName = boundFieldName;
        this.type = 0;
        this.suggestedDisplayName = suggestedDisplayName;
    }

    /**
     * Reads a bean property by name through Commons BeanUtils; any failure, including a non-Number
     * result, yields null instead of propagating.
     */
    protected Number calculateLine(Object bean, String calBoundFieldName) {
        try {
            return (Number) PropertyUtils.getProperty(bean, calBoundFieldName);
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
        }
        return null;
    }
    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private final String boundFieldName;
    private final int type;
    private final String suggestedDisplayName;
    private String calculatorName = null;
    private int count = 0;
    private boolean applicable = true;
    private Number value;
    private final String openQtyFieldName = "openQty";
    private final String stkRetailNetPriceFieldName = "stkRetailNetPrice";
}
