/*
 * A validator of one bean property that reports a failure when the property is null or a string
 * made only of whitespace. The result level and a localized description are fixed at construction.
 * It needs no initialization, keeps no state between calls and has nothing to clean up.
 */
package com.bririren.framework;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fails when the field is null, or a blank string, giving the result level it was built with
 * (usually 2, an error that stops saving).
 */
public class NotNullValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(NotNullValidator.class);

    /**
     * Loaded once per instance; both the description and the failure message come from it.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final String fieldName;
    private final int resultLevel;
    private final String description;

    public NotNullValidator(String fieldName, int resultLevel) {
        this.fieldName = fieldName;
        this.resultLevel = resultLevel;
        // Computed once: the localized validator name, then ": " and the field name.
        this.description = bundle.getString("STRING_NOT_NULL_VALIDATOR") + ": " + fieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{fieldName};
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Runs before database validators (priority 1), since a missing value makes them pointless.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        // Returns true so that a failure here can hold back the other validators.
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            final Object value = PropertyUtils.getProperty(bean, fieldName);
            // A non-null, non-blank value passes with null. An empty string or one of only spaces
            // fails, while 0 or false passes.
            if (value != null && !(value instanceof String && ((String) value).trim().isEmpty())) {
                return null;
            }
            final Validation validation = new Validation();
            validation.setResultLevel(resultLevel);
            validation.setResultDescription(bundle.getString("MESSAGE_VALUE_REQUIRED"));
            validation.setValidatorDescription(description);
            return validation;
        } catch (Exception ex) {
            // A property that cannot be read is logged and treated as passing, with no validation
            // returned.
            LOG.error("error validating not null: " + fieldName, ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getResultLevel() {
        return resultLevel;
    }
}
