/*
 * Mirrors CrAutomator: with "dr" as its source field and "cr" as its target, it clears cr whenever
 * dr holds a value, so a row never keeps both amounts. Reflection or cast failures are logged and
 * not rethrown.
 */
package com.solrolin.app.expbudget;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DrAutomator implements Automator {
    
    public DrAutomator() {
    }

    public String getSourceFieldName() {
        return drFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {crFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * A debit of zero is non-null and still clears the credit; a null debit leaves cr untouched,
     * so clearing dr never restores the other side.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal amtFig = (BigDecimal)PropertyUtils.getProperty(target, drFieldName);
            if (amtFig != null) {
                PropertyUtils.setProperty(target, crFieldName, null);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(DrAutomator.class);
    
    private final String crFieldName = "cr";
    private final String drFieldName = "dr";
    private ApplicationHome applicationHome;
}
