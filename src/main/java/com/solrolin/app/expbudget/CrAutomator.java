/*
 * Keeps credit and debit from both being set on one row: as an Automator with "cr" as its source
 * field and "dr" as its target, it clears dr whenever cr holds a value. Any exception from reading
 * or writing the properties is logged and swallowed, so the row is left as it was. DrAutomator
 * does the reverse.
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

class CrAutomator implements Automator {
    
    public CrAutomator() {
    }

    public String getSourceFieldName() {
        return crFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {drFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Only null skips the clearing, so a credit of zero still clears the debit; the cast requires
     * cr to be a BigDecimal, or the error is logged.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal amtFig = (BigDecimal)PropertyUtils.getProperty(target, crFieldName);
            if (amtFig != null) {
                PropertyUtils.setProperty(target, drFieldName, null);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(CrAutomator.class);
    
    private final String crFieldName = "cr";
    
    private final String drFieldName = "dr";
    
    private ApplicationHome applicationHome;
}
