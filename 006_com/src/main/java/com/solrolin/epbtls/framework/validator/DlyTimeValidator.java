/*
 * Validates the optional dlyTime string property of a bean as a time value. A null or empty value
 * passes; otherwise BusinessUtility.getTimeFormatValue must return non-null, or a level-2 result
 * carrying the bundle's invalid-time message is returned. Any exception is logged and turned into
 * a result at Integer.MIN_VALUE holding the exception message. It runs at priority 0 and asks that
 * other validators be suspended when it fails.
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

public class DlyTimeValidator
implements Validator {

    private static final Log LOG =
     LogFactory.getLog(DlyTimeValidator.class);
    /**
     * Loaded once per instance from the "epbtls" bundle when the validator is constructed.
     */
    private final ResourceBundle bundle =
     ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String dlyTimeFieldName = "dlyTime";

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[] {
            dlyTimeFieldName};
    }

    @Override
    public String getDescription() {
        return dlyTimeFieldName;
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
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(
        final Object bean, final ValueContext[] valueContexts) {
        try {
            // The cast means a non-String dlyTime property throws, which the catch below turns
            // into an exception result.
            final String dlyTime = (String) PropertyUtils.getProperty(
             bean, dlyTimeFieldName);
            if (dlyTime == null || dlyTime.length() == 0) {
                return null;
            }
            else if (null == BusinessUtility.getTimeFormatValue(
             dlyTime)) {
                return createBadCaseValidation();
            }
            else {
                return null;
            }
        }
        catch (final Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(final String message) {
        final Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        final Validation validation = new Validation();
        // Level 2 is the result reported for a badly formatted time; message lookup uses the key
        // MESSAGE_INVALID_TIME.
        validation.setResultLevel(2);
        validation.setResultDescription(
         bundle.getString("MESSAGE_INVALID_TIME"));
        return validation;
    }
}
