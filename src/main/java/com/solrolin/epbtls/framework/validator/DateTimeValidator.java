/*
 * Checks that a bean's string property, named at construction, holds text that
 * BusinessUtility.getTimeHhmmssFormatValue accepts as a time. Null or empty values pass with a
 * null result. Values the parser rejects produce a level 2 Validation carrying the bundle's
 * MESSAGE_INVALID_TIME text. Any thrown error produces an Integer.MIN_VALUE-level Validation
 * carrying the exception message.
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

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{dateTimeFieldName};
    }

    public String getDescription() {
        return dateTimeFieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        // Always true, so a failing time check is marked as one that suspends the other
        // validators.
        return true;
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        //no initialization required for this class
    }

    @Override
    public Validation validate(Object bean, ValueContext[] contexts) {
        try {
            String timeVal = (String) PropertyUtils.getProperty(bean, dateTimeFieldName);
            // Blank values are accepted here; only non-empty text goes to the parser.
            if (timeVal == null || timeVal.length() == 0) {
                return null;
            } else {
                BusinessUtility.getTimeHhmmssFormatValue(timeVal);
                // A null return from the parser is taken as an invalid time.
                if (BusinessUtility.getTimeHhmmssFormatValue(timeVal) != null) {
                    return null;
                } else {
                    return createBadCaseValidation();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
        //no resource to be cleaned here
    }

    private Validation createExceptionValidation(String message) {
        Validation result = new Validation();
        // Integer.MIN_VALUE sets an internal error apart from the level 2 used for bad input.
        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(message);
        return result;
    }

    private Validation createBadCaseValidation() {
        Validation result = new Validation();
        result.setResultLevel(2);
        result.setResultDescription(bundle.getString("MESSAGE_INVALID_TIME"));
        return result;
    }
    /**
     * Loaded per instance from the "epbtls" bundle with the library's bundle control, so a missing
     * bundle makes construction fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public DateTimeValidator(String dateTimeFieldName) {
        super();
        this.dateTimeFieldName = dateTimeFieldName;
    }

    /**
     * The value is read through PropertyUtils, so any property expression PropertyUtils supports
     * can be used here.
     */
    private final String dateTimeFieldName;
    
}
