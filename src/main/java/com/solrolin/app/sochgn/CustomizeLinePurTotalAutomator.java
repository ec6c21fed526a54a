/*
 * Sets linePurTotal from purNetPrice and stkQty. purNetPrice is the only source field it declares
 * and linePurTotal the only target, so the framework hears of just that one change.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the purchase total of a line in step: when the purchase net price changes, the line's
 * purchase total becomes the purchase net price times the stock quantity.
 */
public class CustomizeLinePurTotalAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeLinePurTotalAutomator.class);
    private static final String PUR_NET_PRICE = "purNetPrice";
    private static final String STK_QTY = "stkQty";
    private static final String LINE_PUR_TOTAL = "linePurTotal";

    @Override
    public String getSourceFieldName() {
        return PUR_NET_PRICE;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{LINE_PUR_TOTAL};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            // A bean without a writable linePurTotal is left as it is.
            if (!PropertyUtils.isWriteable(bean, LINE_PUR_TOTAL)) {
                return;
            }
            final Object price = PropertyUtils.getProperty(bean, PUR_NET_PRICE);
            final Object qty = PropertyUtils.getProperty(bean, STK_QTY);
            // Both values must already be BigDecimal; null or any other type leaves the total
            // unchanged. For example, 12.50 times 4 gives 50.00, keeping the price's two decimal
            // places.
            if (price instanceof BigDecimal && qty instanceof BigDecimal) {
                PropertyUtils.setProperty(bean, LINE_PUR_TOTAL, ((BigDecimal) price).multiply((BigDecimal) qty));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
