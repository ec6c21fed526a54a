/*
 * Computes a home-currency amount as the currency amount times the currency rate, rounded for the
 * organisation, and writes it into the bean's home-amount property. The framework calls initialize
 * with the value contexts first, which captures the application home, then calls action for each
 * target bean. The property names come from the constructor, and each name is read through
 * PropertyUtils, so any bean exposing matching BigDecimal properties works.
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

class HomeAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(HomeAmtAutomator.class);
    /**
     * Default property names, used only by the no-argument constructor.
     */
    private final String CURR_AMT = "currAmt";
    private final String HOME_AMT = "homeAmt";
    private final String CURR_RATE = "currRate";
    protected final String currRateFieldName;
    protected final String homeAmtFieldName;
    protected final String currAmtFieldName;
    private ApplicationHome applicationHome;
    protected final String actionFieldName;

    /**
     * With the defaults, the source field and the written field are both "homeAmt".
     */
    public HomeAmtAutomator() {
        actionFieldName = HOME_AMT;
        currAmtFieldName = CURR_AMT;
        homeAmtFieldName = HOME_AMT;
        currRateFieldName = CURR_RATE;
    }

    /**
     * Parameters arrive as action, currency amount, rate, home amount, which is a different order
     * from the field declarations, so callers must pass them in this order.
     */
    public HomeAmtAutomator(String actionField, String currAmt, String currRate, String homeAmt) {
        this.actionFieldName = actionField;
        this.currAmtFieldName = currAmt;
        this.currRateFieldName = currRate;
        this.homeAmtFieldName = homeAmt;
    }

    @Override
    public String getSourceFieldName() {
        return actionFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{homeAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Must run before action, because action needs this application home's org id for
        // rounding.
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // describe is used only to test whether the bean has the home-amount property; beans
            // without it are left untouched.
            Map meta = PropertyUtils.describe(target);
            if (meta.containsKey(homeAmtFieldName)) {
                BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
                BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(target, currAmtFieldName);
                // If either input is null, homeAmt keeps its old value rather than being cleared.
                if (currAmt == null || currRate == null) {
                    return;
                }
                // For example, currAmt 100.00 at rate 7.8 gives 780.000, which is passed with the
                // org id to Calculator.getHomeRoundedValue for rounding.
                BigDecimal homeAmt = (currRate != null && currAmt != null)
                        ? Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate)) : null;
                PropertyUtils.setProperty(target, homeAmtFieldName, homeAmt);
            }
        } catch (Exception ex) {
            // Any failure, such as a missing property or a non-BigDecimal value, is logged and
            // swallowed, so the edit itself still proceeds.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
