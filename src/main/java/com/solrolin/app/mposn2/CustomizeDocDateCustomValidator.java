/*
 * Rejects a document date that lies after the current moment. validate reads docDate from the
 * bean, lets null pass, compares it with a fresh new Date(), and returns null to pass or a level 2
 * validation with the fixed message; an exception becomes a validation carrying its message.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeDocDateCustomValidator implements Validator {

    public CustomizeDocDateCustomValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return (new String[]{this.docDateFieldName});
    }

    @Override
    public String getDescription() {
        return docDateFieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * True asks the framework to suspend other validators while this one fails.
     */
    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome;

        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }

    }

    /**
     * Because the comparison is against the current time, a date later today also fails, while any
     * earlier or equal instant passes.
     */
    @Override
    public Validation validate(Object target, ValueContext[] valueContexts) {
        try {
            Date currDate = new Date();
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            // A missing document date is not this validator's concern and passes.
            if ((null == docDate)) {
                return (null);
            }
            if (!(docDate.after(currDate))) {
                return (null);
            } else {
                return (createBadCaseValidation());
            }
        } catch (Throwable t) {
            LOG.error("error validating", t);
            return (createExceptionValidation(t.getMessage()));
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Integer.MIN_VALUE separates an error during checking from an ordinary bad date.
     */
    private Validation createExceptionValidation(String ex) {
        final Validation result = new Validation();

        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(ex);
        return (result);
    }

    /**
     * Level 2 is the result for a document date after the current time.
     */
    private Validation createBadCaseValidation() {
        final Validation result = new Validation();

        result.setResultLevel(2);
        result.setResultDescription(errorDescription);
        return (result);
    }
    private static final Log LOG = LogFactory.getLog(CustomizeDocDateCustomValidator.class);
    private final String errorDescription = "Document date can not be later than today.";
    private final String docDateFieldName = "docDate";
}
