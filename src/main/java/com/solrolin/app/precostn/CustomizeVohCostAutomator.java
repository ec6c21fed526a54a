/*
 * Sets totalVohCost on a bean to vohCost plus distVohCost, as CustomizeDistVohCostAutomator does,
 * but reports vohCost as its source and totalVohCost as its single target. The properties are read
 * and written by name through Commons BeanUtils. Because initialize and cleanup are empty, each
 * action call stands alone.
 */
package com.solrolin.app.precostn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeVohCostAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeVohCostAutomator.class);
    private final String vohCostFieldName = "vohCost";
    private final String distVohCostFieldName = "distVohCost";
    private final String totalVohCostFieldName = "totalVohCost";

    @Override
    public String getSourceFieldName() {
        return vohCostFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{totalVohCostFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try {
            BigDecimal vohCost = (BigDecimal) PropertyUtils.getProperty(bean, vohCostFieldName);
            BigDecimal distVohCost = (BigDecimal) PropertyUtils.getProperty(bean, distVohCostFieldName);
            // If either value is null, the method returns and totalVohCost keeps whatever it held
            // before.
            if (vohCost == null || distVohCost == null) {
                return;
            }
            Map describe = PropertyUtils.describe(bean);
            // A bean without a readable totalVohCost is skipped silently; for example, 6.40 plus
            // 3.60 stores 10.00.
            if (describe.containsKey(totalVohCostFieldName)) {
                BigDecimal totalVohCost = vohCost.add(distVohCost);
                PropertyUtils.setProperty(bean, totalVohCostFieldName, totalVohCost);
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
