/*
 * Rewrites a time typed as bare digits, or with a one-digit hour, into HH:MM form in the same bean
 * field it reads. It writes only when the result passes CustomizeTimeValidator.isTime and differs
 * from the stored value.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes a time typed without its colon in the HH:MM form, for example "930" becomes "09:30" and
 * "1745" becomes "17:45"; other input is left for the time validator to report.
 */
class CustomizeTimeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTimeAutomator.class);
    private final String fieldName;

    CustomizeTimeAutomator(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String getSourceFieldName() {
        return fieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{fieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final Object value = PropertyUtils.getProperty(bean, fieldName);
            if (value == null) {
                return;
            }
            final String text = value.toString().trim();
            String formatted = null;
            // Three or four digits: "930" pads to "0930" and splits into "09:30". A result such as
            // "25:70" from "2570" is built here but is dropped by the isTime check below.
            if (text.matches("\\d{3,4}")) {
                final String padded = text.length() == 3 ? "0" + text : text;
                formatted = padded.substring(0, 2) + ":" + padded.substring(2);
            } else if (text.matches("\\d:\\d{2}")) {
                formatted = "0" + text;
            }
            if (formatted != null && CustomizeTimeValidator.isTime(formatted) && !formatted.equals(value)) {
                PropertyUtils.setProperty(bean, fieldName, formatted);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
