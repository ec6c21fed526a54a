/*
 * Checks that a bean's dateTo property does not fall before its dateFrom property, reading both
 * through PropertyUtils. A reversed pair yields a level-2 Validation with a fixed message. A
 * failed read yields an Integer.MIN_VALUE-level Validation carrying the exception message. Null
 * means the bean passes.
 */
package com.solrolin.app.poscamn2;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeDateToValidator implements Validator {

    public String[] getAssociatedFieldNames() {
        return new String[]{dateToFieldName};
    }

    public int getPriority() {
        return 0;
    }

    public String getDescription() {
        return dateToFieldName;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public Validation validate(Object bean, ValueContext[] vc) {
        try {
            // Both casts assume java.util.Date values; any other type throws ClassCastException,
            // which the catch turns into an error validation.
            Date dateTo = (Date) PropertyUtils.getProperty(bean, dateToFieldName);
            Date dateFrom = (Date) PropertyUtils.getProperty(bean, dateFromFieldName);
            // If either date is unset the range check is skipped, so missing dates are left to the
            // block's not-null validators.
            if (dateTo == null || dateFrom == null) {
                return null;
            }
            // the end date must not fall before the start date
            if (dateTo.before(dateFrom)) {
                // The comparison is strict, so an end equal to the start passes.
                return createBadCaseValidation();
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
        return null;
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeDateToValidator.class);
    private final String errorDescription = "End date must be later than start date.";
    private final String dateToFieldName = "dateTo";
    private final String dateFromFieldName = "dateFrom";

    private Validation createExceptionValidation(String desc) {
        Validation v = new Validation();
        v.setResultLevel(Integer.MIN_VALUE);
        v.setResultDescription(desc);
        return v;
    }

    private Validation createBadCaseValidation() {
        Validation v = new Validation();
        v.setResultLevel(2);
        v.setResultDescription(errorDescription);
        return v;
    }
}
