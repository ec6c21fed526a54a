/*
 * Computes a per-row value for a calculator bound to a field. Only when the bound field is stdCost
 * does a row yield stdCost times stkQty as a double; any other binding, a missing value or a
 * failed property read yields null.
 */
package com.solrolin.app.storedtl;

import com.solrolin.epbtls.framework.calculator.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    protected Number calculateLine(Object bean) {
        try {
            // For example, stdCost 2.5 and stkQty 4 give 10.0.
            if (!PROPERTY_STD_COST.equals(super.boundFieldName)) {
                return null;
            }
            Number stdCost = (Number) PropertyUtils.getProperty(bean, PROPERTY_STD_COST);
            Number stkQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            // A missing cost or quantity gives null rather than zero.
            if (stkQty == null || stdCost == null) {
                return null;
            } else {
                return stdCost.doubleValue() * stkQty.doubleValue();
            }
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }
    
    /**
     * Adds nothing to the parent cleanup.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }
    
    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String PROPERTY_STD_COST = "stdCost";
    private static final String PROPERTY_STK_QTY = "stkQty";
    
    public CustomCalculator(String boundFieldName, String suggestedDisplayName) {
        super(boundFieldName, 0, suggestedDisplayName);
    }
}
