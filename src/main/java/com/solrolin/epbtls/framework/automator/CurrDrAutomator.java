/*
 * Mirrors CurrCrAutomator with debit and credit swapped. action reads currDr, currCr and currRate
 * and then either drops the debit, computes the home debit while clearing the credit pair, or
 * clears only the home debit. initialize must run first because the rounding org comes from the
 * stored applicationHome. Errors are logged and swallowed, so a failure part way leaves earlier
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
 * Fires when currDr changes and keeps a bean on one side only: a debit amount fills the home
 * debit (amount times currRate, rounded for the org) and clears the credit pair, and a zero debit next
 * to a non-zero credit is dropped instead.
 */
class CurrDrAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CurrDrAutomator.class);
    private final String currRateFieldName = "currRate";
    private final String currDrFieldName = "currDr";
    private final String currCrFieldName = "currCr";
    private final String drFieldName = "dr";
    private final String crFieldName = "cr";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return currDrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The source is listed as a target because action can set currDr to null.
        return new String[]{currDrFieldName, drFieldName, currCrFieldName, crFieldName};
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
                BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(bean, currDrFieldName);
                BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(bean, currCrFieldName);
                BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(bean, currRateFieldName);
                if (currDr != null) {
                    // Example: currDr 0 beside currCr 25 removes currDr and dr and leaves the
                    // credit alone. currDr 0 beside a null or zero currCr goes on to compute dr 0.
                    if (currDr.compareTo(BigDecimal.ZERO) == 0 && currCr != null && currCr.compareTo(BigDecimal.ZERO) != 0) {
                        PropertyUtils.setProperty(bean, currDrFieldName, null);
                        PropertyUtils.setProperty(bean, drFieldName, null);
                    } else {
                        // A missing rate counts as 1.
                        BigDecimal dr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currDr.multiply(currRate == null ? BigDecimal.ONE : currRate));
                        // Example: currDr 40 at currRate 1.5 gives 60.0 before rounding; a null
                        // rate leaves it at 40.
                        PropertyUtils.setProperty(bean, drFieldName, dr);
                        // Clearing the credit pair keeps the bean on the debit side only;
                        // CurrCrAutomator does the same for the credit side.
                        PropertyUtils.setProperty(bean, currCrFieldName, null);
                        PropertyUtils.setProperty(bean, crFieldName, null);
                    }
                } else {
                    PropertyUtils.setProperty(bean, drFieldName, null);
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
