/*
 * Rewrites a row's assignTime in place. When the property is readable and non-empty, its text goes
 * through BusinessUtility.getTimeFormatValue, and a non-null result is written back to the same
 * property, which is why the source field and the only target field are both assignTime. Any
 * exception is only logged, leaving the row as it was.
 */
package com.solrolin.app.srn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Rewrites a typed assign time in the shared time format, so stored times share one form; a time
 * that cannot be read is left as typed for the validator to report.
 */
public class CustomizeAssignTimeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAssignTimeAutomator.class);
    private static final String ASSIGN_TIME = "assignTime";

    @Override
    public String getSourceFieldName() {
        return ASSIGN_TIME;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{ASSIGN_TIME};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            if (!PropertyUtils.isReadable(bean, ASSIGN_TIME)) {
                return;
            }
            final Object assignTime = PropertyUtils.getProperty(bean, ASSIGN_TIME);
            // A null or empty value is left alone, the same case AssignTimeValidator accepts
            // without checking.
            if (assignTime == null || assignTime.toString().length() == 0) {
                return;
            }
            final String normalized = BusinessUtility.getTimeFormatValue(assignTime.toString());
            if (normalized != null) {
                // The property must also be writable; a bean with only a getter throws here, the
                // error is logged below and the typed value stays.
                PropertyUtils.setProperty(bean, ASSIGN_TIME, normalized);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
