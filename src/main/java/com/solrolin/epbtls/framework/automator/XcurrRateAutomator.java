/*
 * Recomputes a bean's converted amount from its local amount and its exchange rate whenever both
 * are present, using the property names chosen at construction. initialize stores the
 * ApplicationHome, whose org id action needs when it calls Calculator.getXcurrRoundedValue. Any
 * exception in action is logged and swallowed.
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

class XcurrRateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(XcurrRateAutomator.class);
    private final String CURR_AMT = "currAmt";
    private final String X_AMT = "xAmt";
    private final String XCURR_RATE = "xcurrRate";
    protected final String xcurrRateFieldName;
    protected final String xAmtFieldName;
    protected final String currAmtFieldName;
    private ApplicationHome applicationHome;

    public XcurrRateAutomator() {
        this.currAmtFieldName = CURR_AMT;
        this.xAmtFieldName = X_AMT;
        this.xcurrRateFieldName = XCURR_RATE;
    }

    /**
     * The parameter order is amount, rate, then converted amount, which differs from the order of
     * the field declarations.
     */
    public XcurrRateAutomator(String currAmt, String xcurrRate, String xAmt) {
        this.currAmtFieldName = currAmt;
        this.xcurrRateFieldName = xcurrRate;
        this.xAmtFieldName = xAmt;
    }

    @Override
    public String getSourceFieldName() {
        // The rate property is the source, and the converted amount is the only target.
        return xcurrRateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{xAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map describe = PropertyUtils.describe(bean);
            // Only beans that expose the converted-amount property are touched; describe is used
            // just to test whether that property exists.
            if (describe.containsKey(xAmtFieldName)) {
                BigDecimal xcurrRate = (BigDecimal) PropertyUtils.getProperty(bean, xcurrRateFieldName);
                BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(bean, currAmtFieldName);
                // When the amount or the rate is missing, xAmt keeps its previous value rather
                // than being cleared. For example, currAmt 50 with a rate of 2 rounds 100.
                if (currAmt != null && xcurrRate != null) {
                    BigDecimal xAmt = xcurrRate == null || currAmt == null ? null : Calculator.getXcurrRoundedValue(applicationHome.getOrgId(), currAmt.multiply(xcurrRate));
                    PropertyUtils.setProperty(bean, xAmtFieldName, xAmt);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
        // Do nothing
    }
}
