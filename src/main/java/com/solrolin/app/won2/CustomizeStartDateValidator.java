/*
 * Checks that an object's startDate does not fall after its dueDate, reading both through
 * PropertyUtils by property name. validate returns null when the dates are in order or either one
 * is missing. An inverted pair gives a Validation at level 2, and a failure while reading the
 * properties gives one at Integer.MIN_VALUE that carries the exception message.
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

public class CustomizeStartDateValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeStartDateValidator.class);
    private final String errorDescription = "The due date is earlier than start date.";
    private final String startDateFieldName = "startDate";
    private final String dueDateFieldName = "dueDate";

    /**
     * Only startDate is reported as associated, although validate also reads dueDate.
     */
    public String[] getAssociatedFieldNames() {
        return new String[]{startDateFieldName};
    }

    public String getDescription() {
        return startDateFieldName;
    }

    public int getPriority() {
        return 0;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] contexts) {
        ApplicationHome home;
        if ((home = ValueContextUtility.findApplicationHome(contexts)) == null) {
            return;
        }
    }

    /**
     * Equal dates pass because Date.after is strict: a start one day after the due date fails,
     * while the same instant for both passes. A property that is not a Date makes the cast throw,
     * and the catch block handles it.
     */
    public Validation validate(Object obj, ValueContext[] contexts) {
        try {
            Date dueDate = (Date) PropertyUtils.getProperty(obj, dueDateFieldName);
            Date startDate = (Date) PropertyUtils.getProperty(obj, startDateFieldName);

            // A missing date is not treated as an error: null is returned, so the two dates are
            // compared only once both are set.
            if (dueDate == null || startDate == null) {
                return null;
            }

            //Business logic validation
            if (startDate.after(dueDate)) {
                return createBadCaseValidation();
            }

            return null;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            return createExceptionValidation(throwable.getMessage());
        }
    }

    public void cleanup() {
    }

    private Validation createExceptionValidation(String exceptionMessage) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(exceptionMessage);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(errorDescription);
        return validation;
    }
}
