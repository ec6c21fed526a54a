/*
 * Converts a line's currAmt into amt and xamt using the currRate and xcurrRate captured once from
 * the value contexts in initialize, not from the target bean. Each property is written only when
 * the bean has it and both currAmt and the matching rate are present; otherwise its existing value
 * is left as it was.
 */
package com.solrolin.app.voun;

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

class CustomizeCurrAmtAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeCurrAmtAutomator.class);
    
    private final String currAmtFieldName = "currAmt";
    private final String amtFieldName = "amt";
    private final String xamtFieldName = "xamt";
    private final String currRateFieldName = "currRate";
    private final String xcurrRateFieldName = "xcurrRate";
    
    private ApplicationHome applicationHome;
    private BigDecimal lineCurrRate;
    private BigDecimal lineXcurrRate;
    
    @Override
    public String getSourceFieldName() {
        return currAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{amtFieldName, xamtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Both rates come from the contexts at initialize time, so every target handled by action
        // until the next initialize uses the same pair.
        lineCurrRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        lineXcurrRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, xcurrRateFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String orgId = applicationHome.getOrgId();
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(target, currAmtFieldName);
            // describe lists the bean's property names, so beans without amt or xamt are skipped
            // rather than failing in setProperty.
            Map logMap = PropertyUtils.describe(target);
            
            if (logMap.containsKey(amtFieldName) && currAmt != null && lineCurrRate != null) {                
                // The guard already excludes nulls, so amt always gets a value here: currAmt 50 at
                // lineCurrRate 7.8 gives getHomeRoundedValue of 390.0.
                BigDecimal amt = lineCurrRate == null || currAmt == null ? null : Calculator.getHomeRoundedValue(orgId, currAmt.multiply(lineCurrRate));
                PropertyUtils.setProperty(target, amtFieldName, amt);
            }
            
            if (logMap.containsKey(xamtFieldName) && currAmt != null && lineXcurrRate != null) {                
                // xamt goes through getXcurrRoundedValue rather than the home rounding used for
                // amt.
                BigDecimal xamt = lineXcurrRate == null || currAmt == null ? null : Calculator.getXcurrRoundedValue(orgId, currAmt.multiply(lineXcurrRate));
                PropertyUtils.setProperty(target, xamtFieldName, xamt);
            }
        } catch (Throwable error) {
            // Throwable is caught, so any failure is only logged and amt may already have been
            // written when xamt fails.
            LOG.error("error in action", error);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
