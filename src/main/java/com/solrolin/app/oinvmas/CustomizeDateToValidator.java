/*
 * Checks that a record's end date is not earlier than its start date. Both dates are read from the
 * record by bean property name. validate returns null when either date is missing or the order is
 * fine. It returns a level-2 result with a bundle message when dateTo falls before dateFrom. It
 * returns a result carrying the exception message when reading or casting the properties fails.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>验证ToDate是否小于FromDate</p>
 */
public class CustomizeDateToValidator implements Validator {
    private static final Log LOG = LogFactory.getLog(CustomizeDateToValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("oinvmas", BundleControl.getAppBundleControl());
    
    /**
     * These names must match Date-typed bean properties on the checked record; a property of
     * another type makes the cast in validate throw, which is reported as an exception result.
     */
    private final String dateToFieldName = "dateTo";
    private final String dateFromFieldName = "dateFrom";

    @Override
    public String[] getAssociatedFieldNames() {
        // Only dateTo is reported as the associated field, so a failure is attached to the end
        // date even though dateFrom also takes part in the check.
        String[] fieldNames = new String[1];
        fieldNames[0] = dateToFieldName;
        return fieldNames;
    }

	@Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
        new ApplicationHomeVariable(applicationHome);
    }

    @Override
    public Validation validate(Object applicant, ValueContext[] valueContexts) {
        try {
            Date dateTo = (Date) PropertyUtils.getProperty(applicant, dateToFieldName);
            // A missing end date passes here; whether the field is required is left to other
            // validators.
            if (dateTo == null) { //there is no value on the field for validation at all
                return null;
            }  
            Date dateFrom = (Date) PropertyUtils.getProperty(applicant, dateFromFieldName);
            if (dateFrom== null) { //there is no value on the field for validation at all
                return null;
            }
            // before is strict, so equal dates pass: a start and end on the same day is accepted,
            // while an end date one day earlier than the start fails.
            if(!(dateTo.before(dateFrom))) return null;
            return createBadCaseValidation();
        } catch (Throwable ex) {
            // Any Throwable, including a ClassCastException or a missing-property error, is caught
            // here, so validate never throws to its caller.
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

	@Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE keeps exception results apart from the level 2 used for a real
        // date-order failure.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        // The message text comes from the oinvmas bundle, so the key MESSAGE_INVALID_DATETO must
        // exist there or getString throws when a bad case is found.
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_DATETO"));
        return validation;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }
}
