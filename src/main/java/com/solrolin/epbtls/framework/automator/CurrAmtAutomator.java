/*
 * Works out a bean's home-currency amount from its foreign amount and exchange rate. The
 * constructors fix the three property names, getSourceFieldName names the amount as the driving
 * field, and getTargetFieldNames names the home amount as the one written. initialize stores the
 * application home, whose org id action passes to the rounding call, so initialize must run first.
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

class CurrAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CurrAmtAutomator.class);
    private final String CURR_AMT = "currAmt";
    private final String HOME_AMT = "homeAmt";
    private final String CURR_RATE = "currRate";
    protected final String currRateFieldName;
    protected final String homeAmtFieldName;
    protected final String currAmtFieldName;
    private ApplicationHome applicationHome;

    /**
     * Uses the property names currAmt, homeAmt and currRate.
     */
    public CurrAmtAutomator() {
        this.currAmtFieldName = CURR_AMT;
        this.homeAmtFieldName = HOME_AMT;
        this.currRateFieldName = CURR_RATE;
    }

    /**
     * The order of arguments is amount, rate, home amount, unlike the field declarations.
     */
    public CurrAmtAutomator(String currAmtFieldName, String currRateFieldName, String homeAmtFieldName) {
        this.currAmtFieldName = currAmtFieldName;
        this.currRateFieldName = currRateFieldName;
        this.homeAmtFieldName = homeAmtFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return currAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{homeAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        // Needed by action for the org id that selects the rounding; without it, action throws and
        // logs the error.
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        try {
            final Map<String, Object> describedBean = PropertyUtils.describe(bean);
            // Beans without a home amount property are skipped entirely, so rate and amount are
            // not even read.
            if (describedBean.containsKey(homeAmtFieldName)) {
                // Both must be BigDecimal properties; a mismatch throws ClassCastException, which
                // is logged.
                BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(bean, currRateFieldName);
                BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(bean, currAmtFieldName);
                BigDecimal homeAmt;

                // A missing amount or rate leaves the home amount as it was instead of clearing
                // it.
                if (currAmt == null || currRate == null) {
                    return;
                }

                // homeamt = currrate*curramt
                if (currRate != null && currAmt != null) {
                    // For example, amount 100.50 at rate 7.8 gives 783.900, which is then rounded
                    // by the org's home-currency rule before it is stored.
                    homeAmt = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate));
                } else {
                    homeAmt = null;
                }
                PropertyUtils.setProperty(bean, homeAmtFieldName, homeAmt);
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed, so the home amount is left as it was.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
