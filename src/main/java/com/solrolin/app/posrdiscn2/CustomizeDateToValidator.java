/*
 * Checks that a bean's dateTo property does not fall before its dateFrom property, reading both by
 * name through PropertyUtils. validate returns null when either date is missing or the order is
 * fine. It returns a level-2 result with a fixed message when dateTo is earlier, and an
 * Integer.MIN_VALUE-level result carrying the exception message when reading the properties fails.
 * The validator is tied to dateTo alone, has priority 0 and reports true from
 * suspendOthersWhenFail.
 */
package com.solrolin.app.posrdiscn2;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeDateToValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeDateToValidator.class);
    /**
     * Fixed English text; unlike the form's group labels it is not taken from a resource bundle.
     */
    private final String errorDescription = "End date must be later than start date.";
    private final String dateToFieldName = "dateTo";
    private final String dateFromFieldName = "dateFrom";

    @Override
    public String[] getAssociatedFieldNames() {

        // Only dateTo is listed, so a failure is reported against the end date even though
        // dateFrom takes part in the check.
        return new String[]{dateToFieldName};
    }

    @Override
    public String getDescription() {

        return dateToFieldName;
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
    public Validation validate(Object applicant, ValueContext[] valueContexts) {

        try {
            // Properties are read reflectively by name, so a bean without them, or holding a
            // non-Date value, throws here and ends in the catch below.
            final Date newNonZeroDateToValue = (Date) PropertyUtils.getProperty(applicant, dateToFieldName);
            final Date dateFromValue = (Date) PropertyUtils.getProperty(applicant, this.dateFromFieldName);
            if (newNonZeroDateToValue == null || dateFromValue == null) {
                return null;
            } else {
                // A blank start date passed above, like a blank end date; NotNullValidator on
                // dateFrom reports it.
                if (newNonZeroDateToValue.before(dateFromValue)) {
                    return createBadCaseValidation();
                } else {
                    return null;
                }
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String message) {

        Validation validation = new Validation();
        // Integer.MIN_VALUE keeps read failures apart from the ordinary level-2 rule failure
        // below.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;

    }

    private Validation createBadCaseValidation() {

        Validation validation = new Validation();
        // Level 2 is the same level the block's NotNullValidator and ForeignDatabaseValidator
        // entries use.
        validation.setResultLevel(2);
        validation.setResultDescription(errorDescription);
        return validation;
    }
}
