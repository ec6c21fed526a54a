/*
 * Sets totalOptCost on a bean to distOptCost plus optCost, reading and writing the properties by
 * name through Commons BeanUtils. It reports distOptCost as its source and totalOptCost as its
 * single target. Because initialize and cleanup are empty, each action call stands alone.
 */
package com.solrolin.app.precostn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeDistOptCostAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDistOptCostAutomator.class);
    private final String optCostFieldName = "optCost";
    private final String distOptCostFieldName = "distOptCost";
    private final String totalOptCostFieldName = "totalOptCost";

    @Override
    public String getSourceFieldName() {
        return distOptCostFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{totalOptCostFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try {
            BigDecimal optCost = (BigDecimal) PropertyUtils.getProperty(bean, optCostFieldName);
            BigDecimal distOptCost = (BigDecimal) PropertyUtils.getProperty(bean, distOptCostFieldName);
            // A null on either side leaves totalOptCost untouched instead of being counted as
            // zero.
            if (optCost == null || distOptCost == null) {
                return;
            }
            Map describe = PropertyUtils.describe(bean);
            // The sum is written only when the bean has a readable totalOptCost; for example, 7.10
            // plus 2.90 stores 10.00.
            if (describe.containsKey(totalOptCostFieldName)) {
                BigDecimal totalOptCost = distOptCost.add(optCost);
                PropertyUtils.setProperty(bean, totalOptCostFieldName, totalOptCost);
            }

        } catch (Exception ex) {
            // Missing properties, values that are not BigDecimal, and failed writes are logged
            // here and not rethrown.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
