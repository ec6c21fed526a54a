/*
 * Copies the bean's ppAmt into its ppVal whenever ppAmt is set, acting as an automator whose
 * source field is ppAmt and whose single target is ppVal. initialize and cleanup do nothing, so
 * action does all the work and keeps no state between calls.
 */
package com.solrolin.app.ppnewn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Define the relation between ppAmt & ppVal
 * 
 */
class CustomizePpAmtAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizePpAmtAutomator.class);
    private final String ppAmtFieldName = "ppAmt";
    private final String ppValFieldName = "ppVal";
    
    
    @Override
    public String getSourceFieldName() {
        return ppAmtFieldName;
    }

    
    @Override
    public String[] getTargetFieldNames() {
        return new String[] { ppValFieldName };
    }

    
    @Override
    public void initialize(ValueContext[] vcs) {
    }

    
    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try {
            // A null ppAmt leaves ppVal as it was, and any failure, such as a missing property or
            // a value that is not a BigDecimal, is only logged.
            BigDecimal ppAmt = (BigDecimal) PropertyUtils.getProperty(bean, ppAmtFieldName);
            
            Map map = PropertyUtils.describe(bean);
            
            if (ppAmt != null) {
                // describe lists the bean's readable properties, so a bean without ppVal is
                // skipped.
                if (map.containsKey(ppValFieldName)) {
                    PropertyUtils.setProperty(bean, ppValFieldName, ppAmt);
                }
            }
        }
        catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    
    @Override
    public void cleanup() {
    }

}
