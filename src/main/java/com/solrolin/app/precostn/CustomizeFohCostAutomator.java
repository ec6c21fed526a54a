/*
 * Sets totalFohCost on a bean to fohCost plus distFohCost, as CustomizeDistFohCostAutomator does,
 * but reports fohCost as its source and totalFohCost as its single target. The properties are read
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

class CustomizeFohCostAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeFohCostAutomator.class);
    private final String fohCostFieldName = "fohCost";
    private final String distFohCostFieldName = "distFohCost";
    private final String totalFohCostFieldName = "totalFohCost";

    @Override
    public String getSourceFieldName() {
        return fohCostFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{totalFohCostFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try {
            BigDecimal fohCost = (BigDecimal) PropertyUtils.getProperty(bean, fohCostFieldName);
            BigDecimal distFohCost = (BigDecimal) PropertyUtils.getProperty(bean, distFohCostFieldName);
            // A null on either side leaves totalFohCost untouched instead of being counted as
            // zero.
            if (fohCost == null || distFohCost == null) {
                return;
            }
            Map describe = PropertyUtils.describe(bean);
            // The sum is written only when the bean has a readable totalFohCost; for example, 10
            // plus 0.5 stores 10.5.
            if (describe.containsKey(totalFohCostFieldName)) {
                BigDecimal totalFohCost = fohCost.add(distFohCost);
                PropertyUtils.setProperty(bean, totalFohCostFieldName, totalFohCost);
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
