/*
 * Accumulates, over batches of row beans, the product of each bean's openStkQty and
 * stkRetailNetPrice properties into a running total that getCurrentValue returns. initialize and
 * cleanup both reset the row count and the total, so a fresh calculation starts from null.
 * calculateDelta folds each batch into the total. calculateLine reads one property reflectively
 * and turns any read or cast failure into null, so that bean simply contributes nothing.
 */
package com.solrolin.app.enqinvval;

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
        // Falls back to the calculator name when no display name was passed in.
        return suggestedDisplayName == null ? getCalculatorName() : suggestedDisplayName;
    }

    //Build Calculator of Field
    public CustomCalculator(String boundFieldName, String suggestedDisplayName) {
        this.boundFieldName = boundFieldName;
        // 0 = sum
        this.type = 0;
        this.suggestedDisplayName = suggestedDisplayName;
    }

    public void initialize(ValueContext[] valueContexts) {
        count = 0;
        value = null;
    }

    public void calculateDifference(Object bean0, Object bean1, ValueContext[] valueContexts) {
    }

    public final void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        try {
            // The count grows by the whole batch size before any bean is read, so it also counts
            // beans that add nothing to the value.
            count += deltaBeans.length;
            // 3 = count, 0 = sum, 2 = min, 1 = max
            if (3 == type) {
                value = count;
            } else {
                for (Object delBean : deltaBeans) {
                    if (!this.applicable) {
                        return;
                    }
                    Number openStkQty = this.calculateLine(delBean, openStkQtyFieldName);
                    Number stkRetailNetPrice = this.calculateLine(delBean, stkRetailNetPriceFieldName);
                    Number lastValue = null;
                    // A bean contributes only when both properties are present; both are widened
                    // to double, e.g. quantity 10 at price 2.5 gives 25.0.
                    if ((openStkQty != null) && (stkRetailNetPrice != null)) {
                        lastValue = openStkQty.doubleValue() * stkRetailNetPrice.doubleValue();
                    }

                    if (null != lastValue) {
                        if (0 == type) {
                            // The first contributing bean sets the value and later ones add to it,
                            // e.g. 25.0 then 4 at 3.0 gives 37.0; with no contributing bean the
                            // value stays null.
                            value = (null == value) ? lastValue : Double.valueOf(value.doubleValue() + lastValue.doubleValue());
                        } else if (2 == type) {
                            value = (null == value) ? lastValue : Double.valueOf(Math.min(value.doubleValue(), lastValue.doubleValue()));
                        } else if (1 == type) {
                            value = (null == value) ? lastValue : Double.valueOf(Math.max(value.doubleValue(), lastValue.doubleValue()));
                        }
                    }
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

    protected Number calculateLine(Object delBean, String calBoundFieldName) {
        try {
            // A property that is not a Number fails the cast and is handled like a missing one.
            return (Number) PropertyUtils.getProperty(delBean, calBoundFieldName);
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private String calculatorName = null;
    private final String boundFieldName;
    private final int type;
    private final String suggestedDisplayName;
    private int count = 0;
    private Number value;
    private boolean applicable = true;
    private final String openStkQtyFieldName = "openStkQty";
    private final String stkRetailNetPriceFieldName = "stkRetailNetPrice";
}
