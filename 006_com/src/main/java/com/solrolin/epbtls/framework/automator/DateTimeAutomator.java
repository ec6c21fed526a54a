/*
 * Reformats one string property of a bean in place. The value in the configured field goes through
 * BusinessUtility.getTimeHhmmssFormatValue, and the result is written back to the same field. A
 * null or empty value, or a null result, leaves the bean unchanged. Any error is logged rather
 * than thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DateTimeAutomator implements Automator{

    private final static Log LOG = LogFactory.getLog(DateTimeAutomator.class);
    private final String dateTimeFieldName;

    public DateTimeAutomator(String dateTimeFieldName) {
        this.dateTimeFieldName = dateTimeFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return dateTimeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    dateTimeFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        try {
            // The cast needs a String property; a property of another type or a missing one
            // throws, and the catch below handles it.
            String dateTime = (String) PropertyUtils.getProperty(bean, dateTimeFieldName);
            if (dateTime == null || dateTime.length() == 0) {
                return;
            }
            String formatValue = BusinessUtility.getTimeHhmmssFormatValue(dateTime);
            // A null result from the utility means the field keeps its original value.
            if (formatValue == null) {
                return;
            }
            PropertyUtils.setProperty(bean, dateTimeFieldName, formatValue);
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
    }
}
