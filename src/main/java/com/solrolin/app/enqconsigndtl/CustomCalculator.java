/*
 * Computes one value per row for a column total. Built with the type "totalValue", it returns the
 * bean's stkQty times its netPrice as a double, with a null property read as zero. Any other type
 * gives null for every row. A failure while reading the properties is logged and also gives null.
 */
package com.solrolin.app.enqconsigndtl;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;

    }

    @Override
    protected Number calculateLine(Object bean) {
        Number stkQty;
        Number netPrice;

        try {
            if (!PROPERTY_TOTAL_VALUE.equals(calTotalType)) {
                return null;
            }

            // line value is quantity times net price, missing values count as zero
            stkQty = (PropertyUtils.getProperty(bean, PROPERTY_STK_QTY) == null) ? 0 : (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            netPrice = (PropertyUtils.getProperty(bean, PROPERTY_NET_PRICE) == null) ? 0 : (Number) PropertyUtils.getProperty(bean, PROPERTY_NET_PRICE);

            // Example: stkQty 3 and netPrice 2.5 give 7.5, and a null netPrice with stkQty 3 gives
            // 0.0.
            return (stkQty.doubleValue() * netPrice.doubleValue());

        } catch (Exception ex) {
            LOG.error("error calculating line", ex);

            return null;
        }

    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TOTAL_VALUE = "totalValue";

    private final String calTotalType;
}
