/*
 * Flags a bean time field whose trimmed text is neither blank nor a valid time of day. Null, blank
 * or whitespace-only values pass, and errors reading the field are logged and count as a pass. The
 * static isTime check is shared with CustomizeTimeAutomator, so changing it also changes what that
 * automator writes.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks that a time field of the schedule holds a time of day written as HH:MM (00:00 to
 * 23:59); an empty field passes.
 */
class CustomizeTimeValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeTimeValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    private final String fieldName;

    CustomizeTimeValidator(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{fieldName};
    }

    @Override
    public String getDescription() {
        return bundle.getString("VALIDATOR_TIME");
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            final Object value = PropertyUtils.getProperty(bean, fieldName);
            // The value is trimmed before checking, so " 09:30 " passes even though the stored
            // text keeps its spaces.
            if (value == null || value.toString().trim().length() == 0 || isTime(value.toString().trim())) {
                return null;
            }
            final Validation validation = new Validation();
            validation.setResultLevel(Validation.RESULT_LEVEL_ERROR);
            validation.setResultDescription(bundle.getString("MESSAGE_INVALID_TIME"));
            return validation;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            return null;
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Accepts one or two hour digits and exactly two minute digits. For example, "9:30" and
     * "23:59" give true, while "24:00", "12:60" and "123:00" give false.
     */
    static boolean isTime(String text) {
        // The regex guarantees two digit-only parts around a single colon, so the split and
        // parseInt below cannot fail.
        if (!text.matches("\\d{1,2}:\\d{2}")) {
            return false;
        }
        final String[] parts = text.split(":");
        final int hours = Integer.parseInt(parts[0]);
        final int minutes = Integer.parseInt(parts[1]);
        return hours >= 0 && hours <= 23 && minutes >= 0 && minutes <= 59;
    }
}
