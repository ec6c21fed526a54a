/*
 * Sets totalLbCost on a bean to distLbCost plus lbCost, reading and writing the properties by name
 * through Commons BeanUtils. It reports distLbCost as its source and totalLbCost as its single
 * target. Because initialize and cleanup are empty, no state carries from one action call to the
 * next.
 */
package com.solrolin.app.precostn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeDistLbCostAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDistLbCostAutomator.class);
    private final String distLbCostFieldName = "distLbCost";
    private final String lbCostFieldName = "lbCost";
    private final String totalLbCostFieldName = "totalLbCost";

    @Override
    public String getSourceFieldName() {
        return distLbCostFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{totalLbCostFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try {
            BigDecimal distLbCost = (BigDecimal) PropertyUtils.getProperty(bean, distLbCostFieldName);
            BigDecimal lbCost = (BigDecimal) PropertyUtils.getProperty(bean, lbCostFieldName);
            // If either value is null, the method returns and totalLbCost keeps whatever it held
            // before.
            if (lbCost == null || distLbCost == null) {
                return;
            }
            Map describe = PropertyUtils.describe(bean);
            // A bean without a readable totalLbCost is skipped silently; for example, 4.00 plus
            // 1.5 stores 5.50, keeping the larger scale.
            if (describe.containsKey(totalLbCostFieldName)) {
                BigDecimal totalLbCost = distLbCost.add(lbCost);
                PropertyUtils.setProperty(bean, totalLbCostFieldName, totalLbCost);
            }

        } catch (Exception ex) {
            // Missing properties, failed casts and failed writes end here and are only logged.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
