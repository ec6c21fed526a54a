/*
 * Checks one string property of a bean, named at construction, as a time value by passing it to
 * BusinessUtility.getTimeHhmmssFormatValue. A null or empty value passes. A null result from that
 * call fails at level 2 with the MESSAGE_INVALID_TIME text. Any exception fails at level
 * Integer.MIN_VALUE with the exception's message. Because the property is read reflectively, a
 * missing property or a non-string value also ends in that exception path.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateTimeValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(DateTimeValidator.class);
    /**
     * Messages come from the epbtls bundle, loaded once per instance through the library's bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String dateTimeFieldName;

    public DateTimeValidator(String dateTimeFieldName) {
        this.dateTimeFieldName = dateTimeFieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{dateTimeFieldName};
    }

    @Override
    public String getDescription() {
        return dateTimeFieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public Validation validate(Object target, ValueContext[] contexts) {
        try {
            
            String time = (String) PropertyUtils.getProperty(target, dateTimeFieldName);
            // An unset field is not reported, so only non-empty text reaches the format check.
            if (time == null || time.length() == 0) {
                return null;
            }
            
            String dateTime = BusinessUtility.getTimeHhmmssFormatValue(time);
            // Any non-null result counts as a valid time, and the formatted text itself is
            // discarded.
            if (dateTime != null) {
                return null;
            }
            return createBadCaseValidation();
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String desc) {
        Validation eval = new Validation();
        // Integer.MIN_VALUE marks an error raised while validating, kept apart from level 2, which
        // is used for a bad value.
        eval.setResultLevel(Integer.MIN_VALUE);
        eval.setResultDescription(desc);
        return eval;
    }

    private Validation createBadCaseValidation() {
        Validation eval = new Validation();
        eval.setResultLevel(2);
        eval.setResultDescription(bundle.getString("MESSAGE_INVALID_TIME"));
        return eval;
    }
}
