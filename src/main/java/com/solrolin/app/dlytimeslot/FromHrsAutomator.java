/*
 * Reformats the fromHrs text through BusinessUtility's time formatting and writes the result back
 * into the same field. Empty input is left alone, and errors are logged without being rethrown.
 */
package com.solrolin.app.dlytimeslot;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class FromHrsAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(FromHrsAutomator.class);
    private final String fromHrsFieldName = "fromHrs";

    public String getSourceFieldName() {
        return fromHrsFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{fromHrsFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        try {
            String value = (String) PropertyUtils.getProperty(object, fromHrsFieldName);
            // Null or empty input is skipped, so clearing the field never triggers formatting.
            if (value == null || value.length() == 0) {
                return;
            }
            value = BusinessUtility.getTimeFormatValue(value);
            // A null result from the formatter blanks the field; any other result replaces the raw
            // text.
            if (value == null) {
                PropertyUtils.setProperty(object, fromHrsFieldName, null);
            } else {
                PropertyUtils.setProperty(object, fromHrsFieldName, value);
            }

        } catch (Throwable t) {
            // If reading, formatting or writing throws, the field keeps whatever value it held at
            // that point.
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
    }
}
