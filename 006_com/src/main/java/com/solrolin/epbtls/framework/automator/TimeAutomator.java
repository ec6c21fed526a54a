/*
 * Normalises one string time property in place with BusinessUtility.getTimeFormatValue. It uses
 * the property named "time", or one given to the constructor, as both source and target. The
 * single field is read, converted and written back on each action, and failures are logged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TimeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(TimeAutomator.class);
    private final String TIME = "time";
    /**
     * The same name serves as the trigger and the only written field, so action overwrites the
     * value that triggered it.
     */
    private final String timeFieldName;

    public TimeAutomator() {
        this.timeFieldName = TIME;
    }

    /**
     * The given name replaces "time" for both reading and writing.
     */
    public TimeAutomator(String masTimeId) {
        this.timeFieldName = masTimeId;
    }

    @Override
    public String getSourceFieldName() {
        return timeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{timeFieldName};
    }

    @Override
    public void initialize(ValueContext[] relatedValueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] relatedValueContexts) {
        try {
            String timeFrom = (String) PropertyUtils.getProperty(target, timeFieldName);
            String timeTo = BusinessUtility.getTimeFormatValue(timeFrom);
            // A null result clears the field; any other result replaces the original text with the
            // formatted value.
            if (timeTo == null) {
                PropertyUtils.setProperty(target, timeFieldName, null);
            } else {
                PropertyUtils.setProperty(target, timeFieldName, timeTo);
            }
        } catch (Throwable t) {
            // A missing property or a non-String value ends up here, and the field keeps its old
            // value.
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
    }
}
