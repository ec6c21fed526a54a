/*
 * Normalises a time string held in one bean property, rewriting it in place with the value
 * BusinessUtility.getTimeFormatValue returns. The property is dlyTime by default or the name
 * passed to the second constructor, and it serves as both the source and the only target field.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DlyTimeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(DlyTimeAutomator.class);
    private final String DLY_TIME = "dlyTime";

    private final String dlyTimeFieldName;

    public DlyTimeAutomator() {
        dlyTimeFieldName = DLY_TIME;
    }

    /**
     * Lets the same formatting apply to any String time property, e.g. new
     * DlyTimeAutomator("startTime") reads and rewrites startTime.
     */
    public DlyTimeAutomator(String dateTimeFieldName) {
        this.dlyTimeFieldName = dateTimeFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return dlyTimeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dlyTimeFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try {
            String time = (String) PropertyUtils.getProperty(bean, dlyTimeFieldName);
            // A null or empty time is left as it is, and so is the original value when the
            // formatter returns null.
            if (time == null || time.length() == 0) {
                return;
            }
            String formatTime = BusinessUtility.getTimeFormatValue(time);
            if (formatTime == null) {
                return;
            }
            PropertyUtils.setProperty(bean, dlyTimeFieldName, formatTime);
        } catch (Throwable th) {
            // Errors such as a non-String property or a missing property are logged and not
            // rethrown, leaving the bean unchanged.
            LOG.error("error in action", th);
        }
    }

    @Override
    public void cleanup() {
    }
}
