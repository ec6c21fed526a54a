/*
 * action reads currCr, currDr and currRate from the bean and picks one of three outcomes: clear
 * the credit, compute the home credit and clear the debit, or clear only the home credit.
 * applicationHome from initialize supplies the org used for rounding, so initialize must run
 * before action. Every write goes through PropertyUtils, and a failure is logged, leaving earlier
 * writes in place.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when currCr changes and keeps a bean on one side only: a credit amount fills the home
 * credit (amount times currRate, rounded for the org) and clears the debit pair, and a zero credit next
 * to a non-zero debit is dropped instead.
 */
class CurrCrAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CurrCrAutomator.class);
    private final String currRateFieldName = "currRate";
    private final String currCrFieldName = "currCr";
    private final String currDrFieldName = "currDr";
    private final String crFieldName = "cr";
    private final String drFieldName = "dr";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return currCrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // currCr itself is listed because action may null it, and the debit pair because action
        // may clear it.
        return new String[]{currCrFieldName, crFieldName, currDrFieldName, drFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map describe = PropertyUtils.describe(bean);
            // Beans without a currRate property are left untouched.
            if (describe.containsKey(currRateFieldName)) {
                BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(bean, currCrFieldName);
                BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(bean, currDrFieldName);
                BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(bean, currRateFieldName);
                if (currCr != null) {
                    // Example: currCr 0 with currDr 50 clears currCr and cr and keeps the debit.
                    // currCr 0 with currDr null or 0 falls through to the next branch and yields
                    // cr 0.
                    if (currCr.compareTo(BigDecimal.ZERO) == 0 && currDr != null && currDr.compareTo(BigDecimal.ZERO) != 0) {
                        PropertyUtils.setProperty(bean, currCrFieldName, null);
                        PropertyUtils.setProperty(bean, crFieldName, null);
                    } else {
                        // A missing rate counts as 1.
                        BigDecimal cr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currCr.multiply(currRate == null ? BigDecimal.ONE : currRate));
                        // Example: currCr 100 at currRate 7.8 gives 780 before rounding, and 100
                        // with no rate. The rounding uses the application's org.
                        PropertyUtils.setProperty(bean, crFieldName, cr);
                        PropertyUtils.setProperty(bean, currDrFieldName, null);
                        PropertyUtils.setProperty(bean, drFieldName, null);
                    }
                } else {
                    // A cleared credit amount clears the home credit too, but the debit pair is
                    // left as it was.
                    PropertyUtils.setProperty(bean, crFieldName, null);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
