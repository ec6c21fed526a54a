/*
 * Rewrites a bean's dlyTime string in place into the form BusinessUtility.getTimeFormatValue
 * returns, so the source and only target are the same property. A null or empty time, or a null
 * result from the formatter, leaves the value untouched, and errors are logged rather than thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DlyTimeAutomator implements Automator {
    
    public String getSourceFieldName() {
        return dlyTimeFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return (new String[] {dlyTimeFieldName});
    }
    
    public void initialize(ValueContext[] contexts) {
    }
    
    public void action(java.lang.Object target, ValueContext[] contexts) {
        try {
            String dlyTime = (String) PropertyUtils.getProperty(target, dlyTimeFieldName);
            // An empty or null time is left as is without calling the formatter.
            if (dlyTime == null || dlyTime.length() == 0) {
                return;
            }
            
            String timeFormatValue = BusinessUtility.getTimeFormatValue(dlyTime);
            // A null result means the text could not be formatted; the original input is kept
            // rather than cleared.
            if (timeFormatValue == null) {
                return;
            }
            
            PropertyUtils.setProperty(target, dlyTimeFieldName, timeFormatValue);
        } catch (Throwable t) {
            // Errors such as a bean with no dlyTime property are logged and swallowed.
            LOG.error("error in action", t);
        }
    }
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(DlyTimeAutomator.class);
    
    private final String dlyTimeFieldName = "dlyTime";
}
