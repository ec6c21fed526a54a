/*
 * Keeps a line's credit columns consistent when its credit changes: action reads currCr, cr,
 * currDr and currRate from the target bean by property name, recomputes cr from currCr times the
 * rate, and blanks the debit pair, so the line holds either a credit or a debit. The org id used
 * for rounding comes from the ApplicationHome found in initialize, so initialize must run before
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

class CustomizeCrAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeCrAutomator.class);
    
    private final String currRateFieldName = "currRate";
    private final String currCrFieldName = "currCr";
    private final String currDrFieldName = "currDr";
    private final String crFieldName = "cr";
    private final String drFieldName = "dr";
    
    private ApplicationHome applicationHome;
    
    @Override
    public String getSourceFieldName() {
        return crFieldName;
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
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(target, crFieldName);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(target, currDrFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
            
            // Recalculation needs both currCr and cr to be non-null; a null currCr next to a set
            // cr clears the pair in the else-if below, and a null cr changes nothing.
            if (currCr != null && cr != null) {
                // a zero credit next to a non-zero debit is cleared instead of recalculated
                if (currCr.compareTo(BigDecimal.ZERO) == 0 && currDr != null && currDr.compareTo(BigDecimal.ZERO) != 0) {
                    PropertyUtils.setProperty(target, currCrFieldName, null);
                    PropertyUtils.setProperty(target, crFieldName, null);
                } else {
                    // A null rate counts as 1: currCr 100 at currRate 7.8 gives
                    // getHomeRoundedValue of 780.0, and with no rate the rounded 100 itself.
                    cr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currCr.multiply(currRate == null ? BigDecimal.ONE : currRate));
                    PropertyUtils.setProperty(target, crFieldName, cr);
                    // Writing a credit wipes both debit properties, leaving the line one-sided.
                    PropertyUtils.setProperty(target, currDrFieldName, null);
                    PropertyUtils.setProperty(target, drFieldName, null);
                }
            } else if (currCr == null && cr != null) {
                PropertyUtils.setProperty(target, currCrFieldName, null);
                PropertyUtils.setProperty(target, crFieldName, null);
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
