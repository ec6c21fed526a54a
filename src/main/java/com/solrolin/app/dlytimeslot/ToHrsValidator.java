/*
 * Validates a bean's toHrs property as a time value. A non-empty value passes only when
 * BusinessUtility.getTimeHhmmssFormatValue returns non-null for it; otherwise the result is a
 * level-2 validation carrying the bundle's invalid-time message. Any exception while reading or
 * checking the value is logged and turned into a validation at level Integer.MIN_VALUE with the
 * exception's message.
 */
package com.solrolin.app.dlytimeslot;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The validator for {@code toHrs}.<P>
 */
public class ToHrsValidator implements Validator {
    
    private static final Log LOG = LogFactory.getLog(ToHrsValidator.class);
    /**
     * The bundle is loaded when the validator is constructed, so a missing "epbtls" bundle fails
     * construction, not validation.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String toHrsFieldName = "toHrs";
    
    @Override
    public String[] getAssociatedFieldNames() {
        return new String[] {toHrsFieldName};
    }

    @Override
    public String getDescription() {
        return toHrsFieldName;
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
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object o, ValueContext[] valueContexts) {
        try {
            // A property that is not a String throws ClassCastException here, which the catch
            // below reports.
            final String toHrs = (String)PropertyUtils.getProperty(o, toHrsFieldName);
            if (toHrs != null && toHrs.length() > 0) {
                if (null != BusinessUtility.getTimeHhmmssFormatValue(toHrs)) {
                    // Returning null means the value passed.
                    return null;
                }
                
                return createBadCaseValidation();
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
        
        // A null or empty value passes.
        return null;
    }

    @Override
    public void cleanup() {
    }
    
    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }
    
    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_TIME"));
        return validation;
    }

}
