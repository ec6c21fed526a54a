/*
 * Derives a packing line's net weight as unitWeight times stkQty and raises the gross weight to at
 * least that net weight. For unitWeight 0.5 and stkQty 20, netWt becomes 10.0; a grossWt of 12
 * stays, while a grossWt of 8 or null becomes 10.0.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the unit weight of a packing detail changes, its net weight becomes the unit weight times
 * the stock quantity, and its gross weight follows where it was not heavier already.
 */
class CustomizeUnitWeightAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeUnitWeightAutomator.class);

    @Override
    public String getSourceFieldName() {
        return "unitWeight";
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{"netWt", "grossWt"};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final Map properties = PropertyUtils.describe(bean);
            // unitWeight is the source field and is read without a key check; stkQty is optional,
            // and a bean without it ends the action here.
            final BigDecimal unitWeight = (BigDecimal) PropertyUtils.getProperty(bean, "unitWeight");
            final BigDecimal stkQty = properties.containsKey("stkQty") ? (BigDecimal) PropertyUtils.getProperty(bean, "stkQty") : null;
            if (unitWeight == null || stkQty == null) {
                return;
            }
            final BigDecimal netWt = unitWeight.multiply(stkQty);
            // Each target is written only if the bean has it, so a bean with grossWt but no netWt
            // still has its gross weight raised.
            if (properties.containsKey("netWt")) {
                PropertyUtils.setProperty(bean, "netWt", netWt);
            }
            if (properties.containsKey("grossWt")) {
                final BigDecimal grossWt = (BigDecimal) PropertyUtils.getProperty(bean, "grossWt");
                // An equal gross weight counts as not lighter and is left untouched.
                if (grossWt == null || grossWt.compareTo(netWt) < 0) {
                    PropertyUtils.setProperty(bean, "grossWt", netWt);
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
