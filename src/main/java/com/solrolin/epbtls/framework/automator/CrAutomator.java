/*
 * Recomputes the home-currency amount cr from the foreign amount currCr and the exchange rate
 * currRate. The product is rounded with Calculator.getHomeRoundedValue for the organisation of the
 * application home that initialize stores. If either input is null, cr is set to null. Exceptions
 * are logged and swallowed.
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

class CrAutomator implements Automator {

    private final String currRateFieldName = new String("currRate");
    private final String currCrFieldName = new String("currCr");
    private final String crFieldName = new String("cr");

    private static final Log LOG = LogFactory.getLog(CrAutomator.class);
    private ApplicationHome applicationHome;

    public CrAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return crFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{currCrFieldName, crFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(target, currCrFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);

            if (currCr != null && currRate != null) {
                // For example, currCr 100 and currRate 7.8 multiply to 780.0, which is then
                // rounded to the organisation's home precision before being stored in cr.
                BigDecimal cr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(),
                                                               currCr.multiply(currRate == null ? BigDecimal.ONE : currRate));;
            
                PropertyUtils.setProperty(target, crFieldName, cr);
            } else {
                // A missing amount or rate clears cr instead of leaving the previously computed
                // value.
                PropertyUtils.setProperty(target, crFieldName, null);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
