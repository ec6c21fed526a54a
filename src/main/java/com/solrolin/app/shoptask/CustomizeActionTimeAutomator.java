/*
 * Rewrites the bean's actionTime in place with the normalized form returned by
 * BusinessUtility.getTimeFormatValue. The source and target field are the same, so the automator
 * edits its own input. Blank values and values the normalizer rejects are left exactly as entered,
 * and any failure is logged and swallowed.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reformat action time (if any)
 */
class CustomizeActionTimeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeActionTimeAutomator.class);
    private final String actionTimeFieldName = "actionTime";

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#getSourceFieldName()
     */
    public String getSourceFieldName() {
        return actionTimeFieldName;
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#getTargetFieldNames()
     */
    public String[] getTargetFieldNames() {
        // The target is the source field itself, so the new value replaces the text that was read.
        return new String[]{
                    actionTimeFieldName,};
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#initialize(com.bririren.framework.ValueContext[])
     */
    public void initialize(ValueContext[] contexts) {
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#action(java.lang.Object,
     *      com.bririren.framework.ValueContext[])
     */
    public void action(Object source, ValueContext[] contexts) {
        try {
            final String actionTimeString =
                (String) PropertyUtils.getProperty(source, actionTimeFieldName);
            // Null or empty input is left alone rather than being normalized to anything.
            if (actionTimeString == null || actionTimeString.length() == 0) {
                return;
            }

            // Normalize action time
            final String normalizedTimeString =
                BusinessUtility.getTimeFormatValue(actionTimeString);
            // A null from the normalizer keeps the original text, so an unparseable time stays
            // visible for correction instead of being cleared.
            if (normalizedTimeString == null) {
                return;
            }

            // The bean is written only after a successful normalization, so a failure earlier in
            // the method leaves the bean unchanged.
            PropertyUtils.setProperty(source, actionTimeFieldName, normalizedTimeString);
        } catch (Throwable throwable) {
            // The exception is logged and not rethrown, so the caller never learns that the
            // reformat failed.
            LOG.error("error in action", throwable);
            return;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#cleanup()
     */
    public void cleanup() {
    }
}
