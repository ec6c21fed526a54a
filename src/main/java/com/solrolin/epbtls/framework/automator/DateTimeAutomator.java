/*
 * Normalises a time text held in one property named at construction. action reads the string,
 * passes it through BusinessUtility.getTimeHhmmssFormatValue, and writes the result back to the
 * same property, so that property is both the source and the only target. Null or empty input is
 * left as it is. A null result from the formatter clears the field, and errors are logged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DateTimeAutomator implements Automator {

    /**
     * Fixed for each instance, so one class can serve any time field; the target must expose it as
     * a String property, or the cast in action throws.
     */
    private final String dateTimeFieldName;

    private static final Log LOG = LogFactory.getLog(DateTimeAutomator.class);

    public DateTimeAutomator(String dateTimeFieldName) {
        this.dateTimeFieldName = dateTimeFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return dateTimeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dateTimeFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String dateTime = (String) PropertyUtils.getProperty(target, dateTimeFieldName);
            // Returning here keeps an empty field empty rather than passing "" to the formatter.
            if (dateTime == null || dateTime.length() == 0) {
                return;
            }
            String formatTime = BusinessUtility.getTimeHhmmssFormatValue(dateTime);
            if (formatTime == null) {
                PropertyUtils.setProperty(target, dateTimeFieldName, null);
            } else {
                PropertyUtils.setProperty(target, dateTimeFieldName, formatTime);
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
    }

}
