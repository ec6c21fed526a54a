/*
 * Recomputes lineTotal as the sum of the bean's otherCost1 to otherCost20 whenever the cost field
 * given to the constructor changes. Each run adds up all twenty costs again rather than applying
 * only the change, so the total does not depend on earlier runs.
 */
package com.solrolin.app.son;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when one of the other costs (otherCost1 .. otherCost20) of a bill of materials row
 * changes: the row's line total becomes the sum of all its other costs.
 */
public class CustomizeOtherCostAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOtherCostAutomator.class);
    private static final String LINE_TOTAL = "lineTotal";
    private static final int OTHER_COST_COUNT = 20;
    /**
     * The cost property this instance listens to; it only decides when the action fires and does
     * not limit which costs are summed.
     */
    private final String otherCostFieldName;

    public CustomizeOtherCostAutomator(final String otherCostFieldName) {
        this.otherCostFieldName = otherCostFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return otherCostFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{LINE_TOTAL};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            // A bean without a writable lineTotal is left untouched, and no costs are read.
            if (!PropertyUtils.isWriteable(bean, LINE_TOTAL)) {
                return;
            }
            BigDecimal total = BigDecimal.ZERO;
            // Costs that are missing, unreadable, null or not BigDecimal count as zero; for
            // example otherCost1 = 2.50, otherCost2 = null and otherCost3 = 1.25 give lineTotal
            // 3.75.
            for (int i = 1; i <= OTHER_COST_COUNT; i++) {
                final String name = "otherCost" + i;
                if (PropertyUtils.isReadable(bean, name)) {
                    final Object value = PropertyUtils.getProperty(bean, name);
                    if (value instanceof BigDecimal) {
                        total = total.add((BigDecimal) value);
                    }
                }
            }
            PropertyUtils.setProperty(bean, LINE_TOTAL, total);
        } catch (Throwable throwable) {
            // Errors are logged and swallowed; lineTotal then keeps its old value, because it is
            // written only after the whole sum succeeds.
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
