/*
 * Keeps a line's debit columns consistent when its debit changes: action reads currCr, currDr, dr
 * and currRate from the target bean by property name, recomputes dr from currDr times the rate,
 * and blanks the credit pair, so the line holds either a debit or a credit. The org id used for
 * rounding comes from the ApplicationHome found in initialize, so initialize must run before
 * action.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeDrAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeDrAutomator.class);
    
    private final String currRateFieldName = "currRate";
    private final String currCrFieldName = "currCr";
    private final String currDrFieldName = "currDr";
    private final String crFieldName = "cr";
    private final String drFieldName = "dr";
    
    private ApplicationHome applicationHome;
    
    @Override
    public String getSourceFieldName() {
        return drFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // All four credit and debit properties are listed because the branches of action write
        // each of them.
        return new String[]{currCrFieldName, crFieldName, currDrFieldName, drFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(target, currCrFieldName);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(target, currDrFieldName);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(target, drFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
            
            // Recalculation needs both currDr and dr to be non-null; a null currDr next to a set
            // dr clears the pair in the else-if below, and a null dr changes nothing.
            if (currDr != null && dr != null) {
                // a zero debit next to a non-zero credit is cleared instead of recalculated
                if (currDr.compareTo(BigDecimal.ZERO) == 0 && currCr != null && currCr.compareTo(BigDecimal.ZERO) != 0) {
                    PropertyUtils.setProperty(target, currDrFieldName, null);
                    PropertyUtils.setProperty(target, drFieldName, null);
                } else {
                    // A null rate counts as 1: currDr 250 at currRate 0.5 gives
                    // getHomeRoundedValue of 125.0, and with no rate the rounded 250 itself.
                    dr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currDr.multiply(currRate == null ? BigDecimal.ONE : currRate));
                    PropertyUtils.setProperty(target, drFieldName, dr);
                    // Writing a debit wipes both credit properties, leaving the line one-sided.
                    PropertyUtils.setProperty(target, currCrFieldName, null);
                    PropertyUtils.setProperty(target, crFieldName, null);
                }
            } else if (currDr == null && dr != null) {
                PropertyUtils.setProperty(target, currDrFieldName, null);
                PropertyUtils.setProperty(target, drFieldName, null);
            }
            
        } catch (Exception ex) {
            // Any failure, such as a missing property or a value that is not a BigDecimal, is only
            // logged; properties set before it keep their new values.
            LOG.error("error in action", ex);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
