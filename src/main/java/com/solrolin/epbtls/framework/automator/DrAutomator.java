/*
 * Keeps the home-currency amount dr in step with the foreign amount currDr. It computes currDr ×
 * currRate and rounds the result for the org through Calculator. The application home is cached by
 * initialize, so initialize must run before action. If either input is null, dr is cleared
 * instead.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DrAutomator implements Automator {

    private final static Log LOG = LogFactory.getLog(DrAutomator.class);
    private final String currRateFieldName = "currRate";
    private final String currDrFieldName = "currDr";
    private final String drFieldName = "dr";
    /**
     * Set in initialize; its org id picks the rounding used in action.
     */
    private ApplicationHome applicationHome;

    
    @Override
    public String getSourceFieldName() {
        return drFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] { currDrFieldName, drFieldName };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(bean, currDrFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(bean, currRateFieldName);
            // For example, currDr 100.00 at currRate 7.8 gives 780.000, which is then rounded for
            // the home org.
            if ((currDr != null) && (currRate != null)) {
                BigDecimal dr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currDr.multiply((currRate == null) ? BigDecimal.ONE : currRate));
                PropertyUtils.setProperty(bean, drFieldName, dr);
            } else {
                // Clearing dr keeps it from showing a value computed from inputs that are now
                // missing.
                PropertyUtils.setProperty(bean, drFieldName, null);
            }
        } catch (Exception ex) {
            // On failure dr keeps whatever value it had before.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
