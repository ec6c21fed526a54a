/*
 * Converts a payment line's otherCurrAmt into otherHomeAmt using the header currency rate captured
 * when the automator is initialized. action multiplies the amount by that rate and rounds it with
 * the organisation's home rounding rule. A null amount leaves the line unchanged, and a null rate
 * clears otherHomeAmt.
 */
package com.solrolin.app.appaybankn;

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
 * Automator on the line block, triggered by changes to otherCurrAmt.
 */
class CustomizeOtherCurrAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOtherCurrAmtAutomator.class);
    private final String otherCurrAmtFieldName = "otherCurrAmt";
    private final String otherHomeAmtFieldName = "otherHomeAmt";
    private final String currRateFieldName = "currRate";
    
    private ApplicationHome applicationHome;
    private BigDecimal masCurrRate;

    public CustomizeOtherCurrAmtAutomator() {
    }

    public String getSourceFieldName() {
        return otherCurrAmtFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{otherHomeAmtFieldName};
    }

    /**
     * The rate is read from the value contexts here, once, and reused by every later action call
     * rather than read from the line.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        masCurrRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        
    }

    /**
     * Example: otherCurrAmt 100 and a stored rate of 7.8 give 780 before rounding, written to
     * otherHomeAmt after home rounding for the organisation.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal otherCurrAmt = (BigDecimal)PropertyUtils.getProperty(target, otherCurrAmtFieldName);
            
            // A null amount returns early, so an existing otherHomeAmt is kept instead of cleared.
            if (otherCurrAmt == null) {
                return;
            }
            
            Map metaInfo = PropertyUtils.describe(target);
            
            BigDecimal otherHomeAmt = (otherCurrAmt==null||masCurrRate==null)?null:Calculator.getHomeRoundedValue(applicationHome.getOrgId(), otherCurrAmt.multiply(masCurrRate));
            
            if (otherCurrAmt == null) {
                return;
            }

            // Only targets that expose otherHomeAmt are written, so other bean types pass through
            // untouched.
            if (metaInfo.containsKey(otherHomeAmtFieldName)) {
                PropertyUtils.setProperty(target, otherHomeAmtFieldName, otherHomeAmt);
            }
        } catch (Exception ex) {
            // Errors such as a non-decimal property are logged and not rethrown.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
