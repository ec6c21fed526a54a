/*
 * Computes one number per line from a bean's properties, read by reflection, for a calculator
 * bound to a field and display name. The mode string given at construction picks the result:
 * "totalCost" returns the bean's lineCost, "totalProfit" returns homeLineTotalNet minus lineCost,
 * and any other mode yields null.
 */
package com.solrolin.app.enqquot;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String PROPERTY_TOTAL_COST = "totalCost";
    private static final String PROPERTY_TOTAL_PROFIT = "totalProfit";
    private static final String PROPERTY_HOME_TOTAL_NET = "homeLineTotalNet";
    private static final String PROPERTY_HOME_TOTAL_COST = "lineCost";
    private final String calTotalType;

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            if (PROPERTY_TOTAL_COST.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_HOME_TOTAL_COST);
            } else if (!PROPERTY_TOTAL_PROFIT.equals(calTotalType)) {
                return null;
            }
            Number totalUnitNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_HOME_TOTAL_NET);
            Number totalUnitCost = (Number) PropertyUtils.getProperty(bean, PROPERTY_HOME_TOTAL_COST);
            // Missing values count as zero, so a line with net 120 and no cost gives a profit of
            // 120.0 rather than null.
            if (totalUnitNet == null) {
                totalUnitNet = BigDecimal.ZERO;
            }
            if (totalUnitCost == null) {
                totalUnitCost = BigDecimal.ZERO;
            }
            return totalUnitNet.doubleValue() - totalUnitCost.doubleValue();
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
