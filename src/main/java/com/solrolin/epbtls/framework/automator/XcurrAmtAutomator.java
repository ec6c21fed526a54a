/*
 * Fills a bean's xAmt property with currAmt multiplied by xcurrRate. The product is rounded by
 * Calculator.getXcurrRoundedValue using the org id of the ApplicationHome that initialize caches.
 * initialize must therefore run before action; otherwise applicationHome is null, and the
 * resulting NullPointerException is only logged. The property names are either the defaults
 * "currAmt", "xAmt" and "xcurrRate" or given to the constructor. Only beans that expose the xAmt
 * property are processed.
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

class XcurrAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(XcurrAmtAutomator.class);
    
    private final String CURR_AMT = "currAmt";
    private final String X_AMT = "xAmt";
    private final String XCURR_RATE = "xcurrRate";

    protected final String xcurrRateFieldName;
    protected final String xAmtFieldName;
    protected final String currAmtFieldName;

    /**
     * Assigned in initialize and dereferenced for every computed amount.
     */
    private ApplicationHome applicationHome;
    
    public XcurrAmtAutomator() {
        this.currAmtFieldName = CURR_AMT;
        this.xAmtFieldName = X_AMT;
        this.xcurrRateFieldName = XCURR_RATE;
    }    
    
    /**
     * The arguments come in the order amount, rate, target, which differs from the order of the
     * field declarations.
     */
    public XcurrAmtAutomator(final String currAmt, final String xcurrRate, final String xAmt) {
        this.currAmtFieldName = currAmt;
        this.xcurrRateFieldName = xcurrRate;
        this.xAmtFieldName = xAmt;
    }
    
    @Override
    public String getSourceFieldName() {
        return currAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{xAmtFieldName};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(final Object fromObject, final ValueContext[] valueContexts) {
        try {
            Map meta = PropertyUtils.describe(fromObject);
            // Only the target property is checked. A missing rate or amount property throws in
            // getProperty, and the catch logs it.
            if (meta.containsKey(xAmtFieldName)) {
                BigDecimal xcurrRate = (BigDecimal) PropertyUtils.getProperty(fromObject, xcurrRateFieldName);
                BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(fromObject, currAmtFieldName);

                // If either value is null, xAmt keeps its previous value rather than being
                // cleared.
                if (currAmt != null &&
                        xcurrRate != null) {
                    BigDecimal xAmt = null;
                    if (xcurrRate != null &&
                            currAmt != null) {
                        // For example, currAmt 100.00 and rate 1.35 multiply to 135.0000 (the
                        // scales add up to 4) before org-specific rounding.
                        xAmt = Calculator.getXcurrRoundedValue(applicationHome.getOrgId(), currAmt.multiply(xcurrRate));
                    }
                    // Overwrites any value the bean already held in xAmt.
                    PropertyUtils.setProperty(fromObject, xAmtFieldName, xAmt);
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
