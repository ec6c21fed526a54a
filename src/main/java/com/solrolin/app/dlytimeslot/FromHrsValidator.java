/*
 * Checks that a non-empty fromHrs parses as a time. If it does not, it returns a failed Validation
 * with a localized invalid-time message; empty values pass. Any exception becomes a failed
 * Validation at the lowest possible level, carrying the exception message.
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

public class FromHrsValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(FromHrsValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String fromHrsFieldName = "fromHrs";

    public String[] getAssociatedFieldNames() {
        return new String[]{fromHrsFieldName};
    }

    public String getDescription() {
        return fromHrsFieldName;
    }

    public int getPriority() {
        return 0;
    }

    /**
     * Returning true asks the framework to stop running the remaining validators once this one
     * fails.
     */
    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public Validation validate(Object object, ValueContext[] valueContexts) {
        try {
            String value = (String) PropertyUtils.getProperty(object, fromHrsFieldName);
            // Empty values pass here, as no not-null validator is registered for fromHrs.
            if (value == null || value.length() == 0) {
                return null;
            }
            // The check uses the HHmmss formatter, not the one the time automators use; a null
            // result means the text could not be read as a time.
            value = BusinessUtility.getTimeHhmmssFormatValue(value);
            if (value != null) {
                return null;
            } else {
                return createBadCaseValidation();
            }
        } catch (Throwable t) {
            LOG.error("error validating", t);
            // Exceptions are reported as a failed validation, not thrown, so an error in the check
            // still blocks the record.
            return createExceptionValidation(t.getMessage());
        }
    }

    public void cleanup() {
    }

    private Validation createExceptionValidation(String exceptionMessage) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE keeps an exception result apart from the level-2 bad-time result.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(exceptionMessage);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        // Level 2 uses the same number as the not-null and foreign-key validators registered on
        // this block.
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_TIME"));
        return validation;
    }
}
