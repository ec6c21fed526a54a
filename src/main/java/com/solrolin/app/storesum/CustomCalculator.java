/*
 * Computes each bean's line value by reading its retail list price and stock quantity through
 * reflection and multiplying them, returning null when either is missing or a read fails.
 */
package com.solrolin.app.storesum;

import com.solrolin.epbtls.framework.calculator.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {
    protected Number calculateLine(Object bean) {
        try {
            // Only the retail-list-price binding yields values; any other bound field gives null
            // for every line.
            if (!PROPERTY_RETAIL_LIST_PRICE.equals(boundFieldName)) {
                return null;
            }
            Number stdCost = (Number) PropertyUtils.getProperty(bean, PROPERTY_RETAIL_LIST_PRICE);
            Number stkQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            if (stkQty != null && stdCost != null) {
                // Both are widened to double: a price of 2.5 and a quantity of 4 give 10.0.
                return stdCost.doubleValue() * stkQty.doubleValue();
            } else {
                return null;
            }
        } catch (Exception ex) {
            // Read or cast failures are logged and turned into a null line value.
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    public void cleanup() {
        super.cleanup();
    }

    private final static Log LOG = LogFactory.getLog(CustomCalculator.class);
    private final static String PROPERTY_RETAIL_LIST_PRICE = "retailListPrice";
    private final static String PROPERTY_STK_QTY = "stkQty";

    public CustomCalculator(String boundFieldName, String suggestedDisplayName) {
        super(boundFieldName, 0, suggestedDisplayName);
    }
}
