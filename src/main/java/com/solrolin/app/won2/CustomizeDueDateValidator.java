/*
 * Checks the dueDate field against startDate and reports a level-2 validation with a fixed message
 * when the start is later. A null result means the bean passed or a date is missing. Any exception
 * becomes a validation at Integer.MIN_VALUE carrying the exception message. The framework is told
 * the validator watches dueDate, has priority 0 and answers true to suspendOthersWhenFail.
 */
package com.solrolin.app.won2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * To verify if the due date is earlier than start date.
 */
public class CustomizeDueDateValidator implements Validator {

    public String[] getAssociatedFieldNames() {
        return new String[]{dueDateFieldName};
    }

    public String getDescription() {
        return dueDateFieldName;
    }

    public int getPriority() {
        return 0;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
    }

    /**
     * Both properties must hold Date values; anything else throws a cast error that ends up in the
     * exception validation.
     */
    public Validation validate(Object source, ValueContext[] valueContexts) {
        try {
            Date dueDate = (Date) PropertyUtils.getProperty(source, dueDateFieldName);
            Date startDate = (Date) PropertyUtils.getProperty(source, startDateFieldName);
            // A missing date of either kind passes, since nothing can be compared.
            if (dueDate == null || startDate == null) {
                return null;
            }
            // after is strict, so equal dates pass; a start one day after the due date fails.
            if (startDate.after(dueDate)) {
                return createBadCaseValidation();
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            // The message may be null when the exception carries none.
            return createExceptionValidation(ex.getMessage());
        }
        return null;
    }

    public void cleanup() {
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE marks a failure of the check itself, apart from the level-2 date
        // failure.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        // Level 2 paired with the errorDescription text is the result for a start date after the
        // due date.
        validation.setResultLevel(2);
        validation.setResultDescription(errorDescription);
        return validation;
    }
    private static final Log LOG = LogFactory.getLog(CustomizeDueDateValidator.class);
    private final String errorDescription = "The due date is earlier than start date.";
    private final String startDateFieldName = "startDate";
    private final String dueDateFieldName = "dueDate";
}
