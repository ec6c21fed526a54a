/*
 * Checks a row's assignTime property by reading it through PropertyUtils. A non-empty value passes
 * when BusinessUtility.getTimeFormatValue returns non-null for its text; otherwise the result is a
 * Validation carrying the bundle's invalid-time message. Returning null means the row passes. Any
 * exception, including one from reflection or the message lookup, is logged and turned into a
 * Validation with level Integer.MIN_VALUE, so the caller always gets a value back instead of a
 * throw. CustomizeAssignTimeAutomator applies the same utility to the same property, so a time it
 * could not rewrite is the one rejected here.
 */
package com.solrolin.app.srn;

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
 * Checks that the assign time of a row, when given, is a time the shared time format accepts.
 */
public class AssignTimeValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(AssignTimeValidator.class);
    private static final String ASSIGN_TIME = "assignTime";
    /**
     * The bundle is loaded once per validator instance, during construction, so a missing "epbtls"
     * bundle makes construction throw MissingResourceException rather than fail a validation.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{ASSIGN_TIME};
    }

    @Override
    public String getDescription() {
        return ASSIGN_TIME;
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
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(final Object bean, final ValueContext[] valueContexts) {
        try {
            // A row class without the field has nothing to check.
            if (!PropertyUtils.isReadable(bean, ASSIGN_TIME)) {
                return null;
            }
            final Object assignTime = PropertyUtils.getProperty(bean, ASSIGN_TIME);
            // An empty time is accepted; whether it is required is up to other validators.
            if (assignTime == null || assignTime.toString().length() == 0) {
                return null;
            }
            // Only whether the formatted value is non-null matters here; the formatted text is not
            // written back to the row.
            if (BusinessUtility.getTimeFormatValue(assignTime.toString()) != null) {
                return null;
            }
            final Validation validation = new Validation();
            validation.setResultLevel(2);
            // A missing MESSAGE_INVALID_TIME key throws MissingResourceException, which the catch
            // below turns into a MIN_VALUE result instead of a level 2 one.
            validation.setResultDescription(bundle.getString("MESSAGE_INVALID_TIME"));
            return validation;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            final Validation validation = new Validation();
            // Integer.MIN_VALUE keeps a failure of the check itself apart from the level 2 of a
            // bad time; the description is null when the throwable has no message.
            validation.setResultLevel(Integer.MIN_VALUE);
            validation.setResultDescription(throwable.getMessage());
            return validation;
        }
    }

    @Override
    public void cleanup() {
    }
}
