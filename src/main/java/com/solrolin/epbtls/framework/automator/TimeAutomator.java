/*
 * Normalises a time field in place. action reads the string in the configured field, passes it to
 * EpbCommonSysUtility.convertToHHmm and writes the result back, so the same field is both source
 * and target. A null conversion result clears the field.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TimeAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(TimeAutomator.class);
    private final String TIME = "time";

    @Override
    public String getSourceFieldName() {
        return timeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{timeFieldName};
    }

    @Override
    public void initialize(ValueContext[] parmValueContexts) {
        
    }

    @Override
    public void action(Object parmBean, ValueContext[] parmValueContexts) {
        try 
        {
            // The read and the cast sit inside try, so a missing property or a non-String value is
            // logged and the field keeps its value.
            String timeFrom = (String) PropertyUtils.getProperty(parmBean, timeFieldName);
            String hhMmFrom = EpbCommonSysUtility.convertToHHmm(timeFrom);
            
            if(hhMmFrom == null)
            {
                PropertyUtils.setProperty(parmBean, timeFieldName, null);
            }
            else
            {
                PropertyUtils.setProperty(parmBean, timeFieldName, hhMmFrom);
            }
            
        } 
        catch (Throwable ex) 
        {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        
    }
    
    /**
     * Set by either constructor; the no-argument one uses "time".
     */
    private final String timeFieldName;

    /**
     * Lets a caller point the automator at any String time property.
     */
    public TimeAutomator(String parmTimeFieldName) 
    {
        this.timeFieldName = parmTimeFieldName;
    }
    
   public TimeAutomator() 
    {
        this.timeFieldName = TIME;
    }
}
